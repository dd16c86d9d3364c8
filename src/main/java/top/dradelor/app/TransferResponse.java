/*
 * Holds the reply to a transfer request. Gson fills it from the JSON keys named in the
 * annotations, not from the field names. The transfer screen reads only the success flag and the
 * message; the other values are exposed through getters.
 */
package top.dradelor.app;

import com.google.gson.annotations.SerializedName;

/**
 * A key missing from the JSON leaves its field at the Java default: false, 0 or null.
 */
public class TransferResponse {

    @SerializedName("success")
    private boolean success;

    @SerializedName("message")
    private String message;

    @SerializedName("transfer_id")
    private int transferId;

    @SerializedName("amount")
    private double amount;

    @SerializedName("fee")
    private double fee;

    @SerializedName("total_deducted")
    private double totalDeducted;

    @SerializedName("receiver")
    private String receiver;

    @SerializedName("new_balance")
    private double newBalance;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public int getTransferId() {
        return transferId;
    }

    public double getAmount() {
        return amount;
    }

    public double getFee() {
        return fee;
    }

    public double getTotalDeducted() {
        return totalDeducted;
    }

    public String getReceiver() {
        return receiver;
    }

    public double getNewBalance() {
        return newBalance;
    }
}
