package top.dradelor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTestBase {

    @Test
    public void signInSavesTheSessionAndTheDashboardGreetsTheUser() {
        replies.put("POST /login.php", "{\"success\":true,\"user_id\":1,\"username\":\"alice\",\"token\":\"t1\"}");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etUsername)).setText("alice");
        ((EditText) login.findViewById(R.id.etPassword)).setText("alice123");
        login.findViewById(R.id.btnLogin).performClick();

        assertTrue(request("POST /login.php").endsWith("username=alice&password=alice123"));
        waitUntil(login::isFinishing);
        SharedPrefManager prefs = new SharedPrefManager(login);
        assertEquals("1", prefs.getUserId());
        assertEquals("t1", prefs.getToken());

        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
        waitUntil(() -> text(dashboard, R.id.tvWelcome).equals("Welcome, alice!"));
        assertTrue(request("GET /user/profile.php").contains("user_id=1"));
    }

    @Test
    public void aStoredSessionOpensTheDashboardAtOnce() {
        new SharedPrefManager(RuntimeEnvironment.getApplication()).saveUserData("1", "alice", "t1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(login.isFinishing());
        assertEquals(DashboardActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEmptyFieldSendsNothing() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etUsername)).setText("alice");
        login.findViewById(R.id.btnLogin).performClick();

        assertEquals("Please enter username and password", ShadowToast.getTextOfLatestToast());
        assertTrue(requests.isEmpty());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
