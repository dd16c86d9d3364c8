package top.dradelor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class WithdrawFragmentTest extends AppTestBase {
    private static final String NO_HISTORY = "{\"success\":true,\"data\":[]}";

    @Test
    public void aWithdrawalFromTheFormReachesTheServerAndShowsInTheHistory() {
        DashboardActivity activity = openWithdraw();
        assertEquals("Minimum withdrawal: 1000 GCN", text(activity, R.id.tvFeeInfo));
        assertEquals("Migrated balance: 250", text(activity, R.id.tvMigratedBalance));
        replies.put("POST /withdraw.php", "{\"success\":true,\"message\":\"Withdrawal of 1500 GCN is pending\"}");
        replies.put("GET /withdraw_history.php", "{\"success\":true,\"data\":[{\"amount\":1500,\"status\":\"pending\","
                + "\"created_at\":\"2026-12-17 10:00:00\"}]}");

        type(activity, R.id.etWalletAddress, "0xabc");
        type(activity, R.id.etAmount, "1500");
        type(activity, R.id.etPassword, "secret");
        activity.findViewById(R.id.btnSubmitWithdraw).performClick();
        assertFalse(activity.findViewById(R.id.btnSubmitWithdraw).isEnabled());

        assertEquals("POST /withdraw.php user_id=1&amount=1500&address=0xabc&password=secret",
                request("POST /withdraw.php"));
        assertEquals("1500", rowText(activity, R.id.rvWithdrawHistory, 0, R.id.tvAmount));
        assertEquals("pending", rowText(activity, R.id.rvWithdrawHistory, 0, R.id.tvStatus));
        assertEquals("Withdrawal of 1500 GCN is pending", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(activity, R.id.etWalletAddress));
        assertTrue(activity.findViewById(R.id.btnSubmitWithdraw).isEnabled());
    }

    @Test
    public void anIncompleteKycHidesTheFormAndOpensTheKycLink() {
        replies.put("GET /settings.php", SETTINGS.replace("\"kyc_status\":1", "\"kyc_status\":0"));
        DashboardActivity activity = openWithdraw();
        assertTrue(shown(activity, R.id.kycWarningCard));
        assertFalse(shown(activity, R.id.withdrawFormCard));
        activity.findViewById(R.id.btnCompleteKyc).performClick();
        assertEquals("https://kyc.example/verify?u=1", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void theChecksStopAWithdrawal() {
        DashboardActivity activity = openWithdraw();
        assertStopped(activity, "", "1500", "Please fill in all fields");
        assertStopped(activity, "0xabc", "1500.5", "Amount must be a whole number");
        assertStopped(activity, "0xabc", "999", "Minimum withdrawal is 1000 GCN");
        assertEquals(0, count("POST /withdraw.php"));
    }

    private void assertStopped(Activity activity, String address, String amount, String toast) {
        type(activity, R.id.etWalletAddress, address);
        type(activity, R.id.etAmount, amount);
        type(activity, R.id.etPassword, "secret");
        activity.findViewById(R.id.btnSubmitWithdraw).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** The wallet's withdraw button, to the withdraw screen with its settings and history loaded. */
    private DashboardActivity openWithdraw() {
        replies.put("GET /withdraw_history.php", NO_HISTORY);
        DashboardActivity activity = startDashboard();
        waitUntil(() -> shown(activity, R.id.btnWithdraw));
        activity.findViewById(R.id.btnWithdraw).performClick();
        waitUntil(() -> activity.findViewById(R.id.tvFeeInfo) != null && !text(activity, R.id.tvFeeInfo).isEmpty()
                && count("GET /withdraw_history.php") == 1);
        return activity;
    }
}
