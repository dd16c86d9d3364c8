/*
 * Has no fields or methods, so an instance carries no data.
 */
package top.dradelor.app;

public class PrivacyResponse {
}
