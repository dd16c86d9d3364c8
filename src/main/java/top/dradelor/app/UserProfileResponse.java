/*
 * Carries a user's profile and claim state, parsed by Gson from the JSON keys in the annotations
 * and read only through getters. UserViewModel publishes whole instances of it to its observers.
 */
package top.dradelor.app;

import com.google.gson.annotations.SerializedName;

public class UserProfileResponse {
    @SerializedName("success")
    private boolean success;
    @SerializedName("username")
    private String username;
    @SerializedName("total_coins")
    private double totalCoins;
    @SerializedName("can_claim")
    private boolean canClaim;
    /**
     * Kept as the raw server string; nothing in this class parses it.
     */
    @SerializedName("last_claim")
    private String lastClaim;
    /**
     * Parsed into a long; when the key is absent, the value stays 0.
     */
    @SerializedName("remaining_time_seconds")
    private long remainingTimeSeconds;
    @SerializedName("rank")
    private String rank;

    public boolean isSuccess() {
        return success;
    }

    public String getUsername() {
        return username;
    }

    public double getTotalCoins() {
        return totalCoins;
    }

    public boolean isCanClaim() {
        return canClaim;
    }

    public String getLastClaim() {
        return lastClaim;
    }

    public long getRemainingTimeSeconds() {
        return remainingTimeSeconds;
    }

    public String getRank() {
        return rank;
    }
}
