/*
 * Gson target for the withdrawal history reply: a success flag and a data list of WithdrawalItem
 * rows. Each row has a whole-number amount, a status string and a creation time kept as text.
 */
package top.dradelor.app;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WithdrawResponse {
    @SerializedName("success") private boolean success;
    @SerializedName("data") private List<WithdrawalItem> data;

    public boolean isSuccess() { return success; }
    public List<WithdrawalItem> getData() { return data; }

    public static class WithdrawalItem {
        @SerializedName("amount") private int amount;
        @SerializedName("status") private String status;
        @SerializedName("created_at") private String createdAt;

        public int getAmount() { return amount; }
        public String getStatus() { return status; }
        public String getCreatedAt() { return createdAt; }
    }
}
