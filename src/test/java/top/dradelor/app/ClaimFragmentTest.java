package top.dradelor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ClaimFragmentTest extends AppTestBase {

    @Test
    public void aClaimReachesTheServerAndThenShowsInTheList() {
        DashboardActivity activity = openClaim();
        replies.put("POST /coins/claim.php", "{\"success\":true,\"message\":\"You claimed 50 coins\"}");
        replies.put("GET /coins/claim.php", "{\"success\":true,\"message\":\"Next claim in 60 min\",\"history\":"
                + "[{\"coins_claimed\":50.0,\"claimed_at\":\"2026-12-17 10:00:00\",\"username\":\"alice\"}]}");
        activity.findViewById(R.id.btnClaim).performClick();

        assertEquals("POST /coins/claim.php?user_id=1 ", request("POST /coins/claim.php"));
        assertEquals("+50", rowText(activity, R.id.rvClaimHistory, 0, R.id.tvHistoryAmount));
        assertEquals("alice", rowText(activity, R.id.rvClaimHistory, 0, R.id.tvHistoryUsername));
        assertEquals("You claimed 50 coins", ShadowToast.getTextOfLatestToast());
        waitUntil(() -> text(activity, R.id.tvClaimStatus).equals("Next claim in 60 min"));
    }

    @Test
    public void aRefusalShowsTheServersMessage() {
        DashboardActivity activity = openClaim();
        replies.put("POST /coins/claim.php", "{\"success\":false,\"message\":\"Next claim in 42 min\"}");
        activity.findViewById(R.id.btnClaim).performClick();
        waitUntil(() -> "Next claim in 42 min".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.findViewById(R.id.btnClaim).isEnabled());
    }

    private DashboardActivity openClaim() {
        replies.put("GET /coins/claim.php", "{\"success\":true,\"message\":\"You can claim 50 coins now\",\"history\":[]}");
        DashboardActivity activity = startDashboard();
        open(activity, R.id.navigation_claim);
        waitUntil(() -> activity.findViewById(R.id.tvClaimStatus) != null
                && text(activity, R.id.tvClaimStatus).equals("You can claim 50 coins now"));
        return activity;
    }
}
