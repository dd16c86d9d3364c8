/*
 * Gson model of the leaderboard reply: a success flag, an optional message, and a list of entries
 * that each hold a username and a balance.
 */
package top.dradelor.app;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LeaderboardResponse {
    @SerializedName("success")
    private boolean success;

    @SerializedName("leaderboard")
    private List<LeaderboardItem> leaderboard;

    @SerializedName("message")
    private String message;

    public boolean isSuccess() { return success; }
    public List<LeaderboardItem> getLeaderboard() { return leaderboard; }
    public String getMessage() { return message; }

    /**
     * Static, so Gson can build it without an outer instance. Entries carry no rank, because rank
     * comes from list order.
     */
    public static class LeaderboardItem {
        @SerializedName("username")
        private String username;

        @SerializedName("balance")
        private double balance;

        public String getUsername() { return username; }
        public double getBalance() { return balance; }
    }
}
