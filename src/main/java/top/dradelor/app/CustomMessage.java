/*
 * One server-defined message tied to a fragment name and parsed by Gson. isEnabled is true only
 * when is_enable is exactly 1, so a missing field counts as off.
 */
package top.dradelor.app;

import com.google.gson.annotations.SerializedName;

public class CustomMessage {
    @SerializedName("id") private int id;
    @SerializedName("fragment") private String fragment;
    @SerializedName("message") private String message;
    @SerializedName("is_enable") private int isEnable;

    public int getId() { return id; }
    public String getFragment() { return fragment; }
    public String getMessage() { return message; }
    public boolean isEnabled() { return isEnable == 1; }
}
