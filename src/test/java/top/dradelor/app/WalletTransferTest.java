package top.dradelor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.text.style.URLSpan;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.Navigation;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class WalletTransferTest extends AppTestBase {

    @Test
    public void walletShowsTheBalanceAddressAndTransactionsFromTheServer() {
        replies.put("GET /settings.php", SETTINGS.replace("\"custom_messages\":[]", "\"custom_messages\":["
                + "{\"fragment\":\"wallet\",\"message\":\"<b>Hi</b> there\",\"is_enable\":1}]"));
        DashboardActivity activity = startDashboard();
        waitUntil(() -> shown(activity, R.id.customMessageCard));
        assertEquals("Hi there", text(activity, R.id.tvCustomMessage));
        assertEquals("12.0", text(activity, R.id.tvEarnings));
        assertEquals("GC-ALICE", text(activity, R.id.tvWalletAddress));
        assertTrue(shown(activity, R.id.containerWalletAddress));
        assertEquals("Daily claim", rowText(activity, R.id.rvTransactions, 0, R.id.tvDescription));
        assertEquals("+10.00", rowText(activity, R.id.rvTransactions, 0, R.id.tvAmount));

        activity.findViewById(R.id.layoutWalletAddress).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("GC-ALICE", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aTransferConfirmedInTheDialogReachesTheServer() {
        replies.put("POST /transfer.php", "{\"success\":true,\"message\":\"Sent 600.00 GCOIN to bob\"}");
        DashboardActivity activity = openTransfer();
        type(activity, R.id.etRecipientWallet, "GC-BOB");
        type(activity, R.id.etAmount, "600");
        type(activity, R.id.etPassword, "secret");
        assertEquals("612.00", text(activity, R.id.tvTotalPreview));

        activity.findViewById(R.id.btnSendTransfer).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertEquals("POST /transfer.php sender_id=1&receiver_wallet=GC-BOB&amount=600.0&password=secret",
                request("POST /transfer.php"));
        waitUntil(() -> "Sent 600.00 GCOIN to bob".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(activity, R.id.etAmount));
        waitUntil(() -> count("GET /wallet/balance.php") == 3);
    }

    @Test
    public void theSettingsChooseTheFormTheKycPanelOrComingSoon() {
        DashboardActivity activity = openTransfer();
        assertFalse(shown(activity, R.id.containerKycRequired) || shown(activity, R.id.containerComingSoon));

        replies.put("GET /settings.php", SETTINGS.replace("\"kyc_status\":1", "\"kyc_status\":0"));
        navigateToTransfer(activity);
        waitUntil(() -> shown(activity, R.id.containerKycRequired));
        assertFalse(shown(activity, R.id.containerTransferForm));
        activity.findViewById(R.id.btnCompleteKyc).performClick();
        Intent kyc = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://kyc.example/verify?u=1", kyc.getDataString());

        replies.put("GET /settings.php", SETTINGS.replace("\"enable_transfer\":1", "\"enable_transfer\":0"));
        navigateToTransfer(activity);
        waitUntil(() -> shown(activity, R.id.containerComingSoon));
        assertFalse(shown(activity, R.id.containerTransferForm) || shown(activity, R.id.containerKycRequired));
    }

    @Test
    public void theChecksStopATransferBeforeTheDialog() {
        DashboardActivity activity = openTransfer();
        assertStopped(activity, "", "600", "pw", "Please enter recipient wallet address");
        assertStopped(activity, "GC-BOB", "", "pw", "Please enter amount");
        assertStopped(activity, "GC-BOB", "600", "", "Please enter your password");
        assertStopped(activity, "GC-BOB", "1.2.3", "pw", "Invalid amount");
        assertStopped(activity, "GC-BOB", "0", "pw", "Amount must be greater than 0");
        assertStopped(activity, "GC-BOB", "499", "pw", "Minimum transfer amount is 500 GCN");
        assertStopped(activity, "GC-BOB", "4950", "pw",
                "Insufficient balance. Required: 5049.00 (Amount: 4950.00 + Fee: 99.00)");
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, count("POST /transfer.php"));
    }

    @Test
    public void viewUtilsDrawsAStyledAnchorAsAButtonWithItsLinkAndKeepsAPlainLink() throws Exception {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        ViewUtils.setHtmlWithSafeLinks(view, "<a href=\"https://x.org/a?b=1&c=2\" style=\"background-color:orange\">"
                + "Go now</a> or <a href='https://y.org'>y</a>");
        Spanned text = (Spanned) view.getText();
        assertEquals("Go now or y", text.toString());

        ReplacementSpan[] buttons = text.getSpans(0, text.length(), ReplacementSpan.class);
        assertEquals(1, buttons.length);
        assertEquals(6, text.getSpanEnd(buttons[0]));
        Field background = buttons[0].getClass().getDeclaredField("bgColor");
        background.setAccessible(true);
        assertEquals(Color.rgb(0xff, 0xa6, 0x00), (int) background.get(buttons[0]) | 0xff000000);
        assertEquals("https://x.org/a?b=1&c=2", text.getSpans(0, 6, URLSpan.class)[0].getURL());

        URLSpan plain = text.getSpans(10, 11, URLSpan.class)[0];
        assertEquals("https://y.org", plain.getURL());
        plain.onClick(view);
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("https://y.org", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
    }

    private void assertStopped(Activity activity, String wallet, String amount, String password, String toast) {
        type(activity, R.id.etRecipientWallet, wallet);
        type(activity, R.id.etAmount, amount);
        type(activity, R.id.etPassword, password);
        activity.findViewById(R.id.btnSendTransfer).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** The wallet's transfer button, through the ad stand-in, to the form with the balance loaded. */
    private DashboardActivity openTransfer() {
        DashboardActivity activity = startDashboard();
        waitUntil(() -> shown(activity, R.id.btnTransfer));
        activity.findViewById(R.id.btnTransfer).performClick();
        waitUntil(() -> activity.findViewById(R.id.btnSendTransfer) != null
                && shown(activity, R.id.containerTransferForm) && text(activity, R.id.tvBalance).equals("5000.50"));
        return activity;
    }

    private void navigateToTransfer(DashboardActivity activity) {
        Navigation.findNavController(activity, R.id.nav_host_fragment_activity_main).navigate(R.id.transferFragment);
    }
}
