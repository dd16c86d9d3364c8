/*
 * One claim record parsed by Gson: how many coins were claimed, when, and by which user, with the
 * time kept as the raw server string.
 */
package top.dradelor.app;

import com.google.gson.annotations.SerializedName;

public class ClaimHistory {
    @SerializedName("coins_claimed")
    private double coinsClaimed;

    @SerializedName("claimed_at")
    private String claimedAt;

    @SerializedName("username")
    private String username;

    public double getCoinsClaimed() { return coinsClaimed; }
    public String getClaimedAt() { return claimedAt; }
    public String getUsername() { return username; }
}
