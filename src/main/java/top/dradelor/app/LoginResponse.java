/*
 * Gson target for the login reply; user_id arrives as a number, and LoginActivity turns it into a
 * string before storing it with the username and token.
 */
package top.dradelor.app;

import com.google.gson.annotations.SerializedName;

public class LoginResponse {
    @SerializedName("success") private boolean success;
    @SerializedName("message") private String message;
    @SerializedName("user_id") private int userId;
    @SerializedName("username") private String username;
    @SerializedName("token") private String token;

    public boolean isSuccess() { return success; }
    public String getMessage() { return message; }
    public int getUserId() { return userId; }
    public String getUsername() { return username; }
    public String getToken() { return token; }
}
