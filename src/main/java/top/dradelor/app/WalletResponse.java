/*
 * Gson target for the wallet summary: the success flag, current balance, today's earnings and the
 * wallet string; absent numbers parse as 0.
 */
package top.dradelor.app;

import com.google.gson.annotations.SerializedName;

public class WalletResponse {
    @SerializedName("success") private boolean success;
    @SerializedName("balance") private double balance;
    @SerializedName("today_earnings") private double todayEarnings;
    @SerializedName("wallet") private String wallet;

    public boolean isSuccess() { return success; }
    public double getBalance() { return balance; }
    public double getTodayEarnings() { return todayEarnings; }
    public String getWallet() { return wallet; }
}
