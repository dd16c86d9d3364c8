/*
 * Gson-mapped body of the referrals endpoint: a success flag and message, the user's own referral
 * code, whether a code may still be entered, and the list of referred users with their commission.
 */
package top.dradelor.app;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReferralResponse {
    @SerializedName("success") private boolean success;
    @SerializedName("message") private String message;
    @SerializedName("referral_code") private String referralCode;
    @SerializedName("can_enter_code") private boolean canEnterCode;
    @SerializedName("referrals") private List<ReferralItem> referrals;

    public boolean isSuccess() { return success; }
    public String getMessage() { return message; }
    public String getReferralCode() { return referralCode; }
    public boolean canEnterCode() { return canEnterCode; }
    public List<ReferralItem> getReferrals() { return referrals; }

    public static class ReferralItem {
        @SerializedName("username") private String username;
        /**
         * Read from the JSON key "com"; being a primitive, it stays 0.0 when the key is absent.
         */
        @SerializedName("com") private double commission;

        public String getUsername() {
            return username;
        }

        public double getCommission() {
            return commission;
        }
    }
}
