package top.dradelor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ReferralsLeaderboardTest extends AppTestBase {
    private static final String REFERRALS = "{\"success\":true,\"referral_code\":\"ALICE1\",\"can_enter_code\":true,"
            + "\"referrals\":[{\"username\":\"bob\",\"com\":5}]}";

    @Test
    public void theReferralsScreenShowsTheCodeAndTheReferredUsers() {
        DashboardActivity activity = openReferrals();
        assertEquals("bob", rowText(activity, R.id.rvReferrals, 0, R.id.tvUsername));
        assertEquals("+5.00", rowText(activity, R.id.rvReferrals, 0, R.id.tvCommission));
        assertTrue(shown(activity, R.id.cardApplyReferral));

        activity.findViewById(R.id.btnCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ALICE1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void applyingACodeSendsItAndLoadsTheListAgain() {
        DashboardActivity activity = openReferrals();
        activity.findViewById(R.id.btnApplyReferral).performClick();
        assertEquals("Please enter a code", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.etReferralCode, "BOB2");
        new SharedPrefManager(activity).logout();
        activity.findViewById(R.id.btnApplyReferral).performClick();
        assertEquals("User not logged in", ShadowToast.getTextOfLatestToast());
        new SharedPrefManager(activity).saveUserData("1", "alice", "token");

        replies.put("POST /apply_referral.php", "{\"success\":true,\"message\":\"Referral code applied\"}");
        replies.put("GET /referrals.php", REFERRALS.replace("true", "false").replace("\"success\":false", "\"success\":true"));
        type(activity, R.id.etReferralCode, " BOB2 ");
        activity.findViewById(R.id.btnApplyReferral).performClick();

        assertEquals("POST /apply_referral.php user_id=1&referral_code=BOB2", request("POST /apply_referral.php"));
        waitUntil(() -> count("GET /referrals.php") == 2);
        waitUntil(() -> "Referral code applied".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(shown(activity, R.id.cardApplyReferral));
    }

    @Test
    public void theLeaderboardShowsTrophiesForTheFirstThreeAndNumbersAfter() {
        replies.put("GET /leaderboard.php", "{\"success\":true,\"leaderboard\":[{\"username\":\"alice\",\"balance\":900},"
                + "{\"username\":\"bob\",\"balance\":800},{\"username\":\"carol\",\"balance\":700},"
                + "{\"username\":\"dave\",\"balance\":600.5}]}");
        DashboardActivity activity = startDashboard();
        open(activity, R.id.leaderboardFragment);
        assertEquals("dave", rowText(activity, R.id.rvLeaderboard, 3, R.id.tvUsername));
        RecyclerView list = activity.findViewById(R.id.rvLeaderboard);
        for (int i = 0; i < 3; i++) {
            View row = list.getChildAt(i);
            assertEquals(View.VISIBLE, row.findViewById(R.id.ivRankIcon).getVisibility());
            assertEquals(View.GONE, row.findViewById(R.id.tvRank).getVisibility());
        }
        assertEquals("4", rowText(activity, R.id.rvLeaderboard, 3, R.id.tvRank));
        assertEquals("600.50", rowText(activity, R.id.rvLeaderboard, 3, R.id.tvBalance));
        assertEquals(View.GONE, list.getChildAt(3).findViewById(R.id.ivRankIcon).getVisibility());
    }

    @Test
    public void theLeaderboardShowsTheServersRefusal() {
        replies.put("GET /leaderboard.php", "{\"success\":false,\"message\":\"Leaderboard is closed\"}");
        DashboardActivity activity = startDashboard();
        open(activity, R.id.leaderboardFragment);
        waitUntil(() -> activity.findViewById(R.id.tvError) != null && shown(activity, R.id.tvError));
        assertEquals("Leaderboard is closed", text(activity, R.id.tvError));
        assertFalse(shown(activity, R.id.progressBar));
    }

    private DashboardActivity openReferrals() {
        replies.put("GET /referrals.php", REFERRALS);
        DashboardActivity activity = startDashboard();
        open(activity, R.id.referralsFragment);
        waitUntil(() -> activity.findViewById(R.id.tvReferralCode) != null
                && text(activity, R.id.tvReferralCode).equals("ALICE1"));
        return activity;
    }
}
