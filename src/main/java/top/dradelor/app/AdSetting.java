/*
 * Holds one ad placement entry that Gson parses from the server's settings data: the ad network,
 * the ad type, the unit ID, and an on/off flag sent as an integer.
 */
package top.dradelor.app;

import com.google.gson.annotations.SerializedName;

public class AdSetting {
    /**
     * Known values that the ad_type string can be compared against; adType itself is not checked
     * against them here.
     */
    public static final String TYPE_APP_OPEN = "app-open";
    public static final String TYPE_INTERSTITIAL = "interstitial";
    public static final String TYPE_REWARDED = "rewarded";
    public static final String TYPE_REWARDED_INTERSTITIAL = "rewarded-interstitial";
    public static final String TYPE_NATIVE = "native";
    public static final String TYPE_BANNER = "banner";

    @SerializedName("id") private int id;
    @SerializedName("ad_network") private String adNetwork;
    @SerializedName("ad_type") private String adType;
    @SerializedName("ad_unit_id") private String adUnitId;
    @SerializedName("is_enabled") private int isEnabled;

    public int getId() { return id; }
    public String getAdNetwork() { return adNetwork; }
    public String getAdType() { return adType; }
    public String getAdUnitId() { return adUnitId; }
    /**
     * Only the exact integer 1 counts as enabled, so 0, any other number or a missing field (which
     * Gson leaves at 0) all read as disabled.
     */
    public boolean isEnabled() { return isEnabled == 1; }
}
