/*
 * Maps the JSON reply of the settings endpoint through Gson: a success flag and message, the list
 * of ad settings, and a set of wallet, transfer, withdraw and KYC values that arrive as plain
 * integers. The class only stores and exposes these values, and callers decide what each integer
 * means. Fields absent from the JSON keep Java defaults, so ints read 0 and strings and lists read
 * null.
 */
package top.dradelor.app;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdSettingsResponse {
    @SerializedName("success") private boolean success;
    @SerializedName("message") private String message;
    /**
     * Null, not empty, when the server omits data, so a caller must check before iterating.
     */
    @SerializedName("data") private List<AdSetting> data;
    @SerializedName("m_bal") private int mBal;
    @SerializedName("min_withdraw") private int minWithdraw;
    @SerializedName("min_transfer") private int minTransfer;
    @SerializedName("transfer_fee") private int transferFee;
    @SerializedName("kyc_required") private int kycRequired;
    @SerializedName("kyc_status") private int kycStatus;
    @SerializedName("kyc_link") private String kycLink;
    @SerializedName("enable_transfer") private int enableTransfer;
    @SerializedName("transfer_button") private int transferButton;
    @SerializedName("show_wallet_address") private int showWalletAddress;
    @SerializedName("withdraw_button") private int withdrawButton;
    @SerializedName("rewarded_ad_to_claim") private int rewardedAdToClaim;
    /**
     * Although the name suggests text, privacy_text is parsed as an int, so a non-numeric JSON
     * string in this field makes Gson fail the whole parse.
     */
    @SerializedName("privacy_text") private int privacyText;
    @SerializedName("custom_messages") private List<CustomMessage> customMessages;

    public boolean isSuccess() { return success; }
    public String getMessage() { return message; }
    public List<AdSetting> getData() { return data; }
    public int getPrivacyText() { return privacyText; }
    public int getRewardedAdToClaim() { return rewardedAdToClaim; }
    public int getTransferButton() { return transferButton; }
    public int getEnableTransfer() { return enableTransfer; }
    public int getShowWalletAddress() { return showWalletAddress; }
    public int getKycStatus() { return kycStatus; }
    public int getMBal() { return mBal; }
    public String getKycLink() { return kycLink; }
    public int getKycRequired() { return kycRequired; }
    public int getTransferFee() { return transferFee; }
    public int getWithdrawButton() { return withdrawButton; }
    public int getMinWithdraw() { return minWithdraw; }
    public int getMinTransfer() { return minTransfer; }
    public List<CustomMessage> getCustomMessages() { return customMessages; }
}
