/*
 * Gson target for claim replies: the success flag, a message to display and the list of
 * ClaimHistory rows, which stays null when the reply omits history.
 */
package top.dradelor.app;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClaimResponse {
    @SerializedName("success") private boolean success;
    @SerializedName("message") private String message;
    @SerializedName("history") private List<ClaimHistory> history;

    public boolean isSuccess() { return success; }
    public String getMessage() { return message; }
    public List<ClaimHistory> getHistory() { return history; }
}
