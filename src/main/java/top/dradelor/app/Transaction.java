package top.dradelor.app;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the wallet's history; a negative amount left the wallet.
 */
public class Transaction {
    @SerializedName("description") private String description;
    @SerializedName("amount") private double amount;
    @SerializedName("created_at") private String createdAt;

    public String getDescription() { return description; }
    public double getAmount() { return amount; }
    public String getCreatedAt() { return createdAt; }
}
