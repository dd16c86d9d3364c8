package top.dradelor.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Runs the app against a local HTTP server that answers each "METHOD /path" with the JSON that a
 * test puts in replies, and records every request with its body.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public abstract class AppTestBase {
    protected static final String SETTINGS = "{\"success\":true,\"data\":[{\"ad_type\":\"interstitial\","
            + "\"ad_unit_id\":\"unit\",\"is_enabled\":1}],\"min_transfer\":500,\"transfer_fee\":2,"
            + "\"min_withdraw\":1000,\"m_bal\":250,\"enable_transfer\":1,\"transfer_button\":1,"
            + "\"withdraw_button\":1,\"show_wallet_address\":1,\"kyc_required\":1,\"kyc_status\":1,"
            + "\"kyc_link\":\"kyc.example/verify?u=\",\"custom_messages\":[]}";

    protected final Map<String, String> replies = new ConcurrentHashMap<>();
    protected final List<String> requests = new CopyOnWriteArrayList<>();
    private MockWebServer server;

    @Before
    public void startServer() throws IOException {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String key = request.getMethod() + " " + request.getPath().split("\\?")[0];
                String body = replies.get(key);
                requests.add(request.getMethod() + " " + request.getPath() + " " + request.getBody().readUtf8());
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        server.start();
        System.setProperty("api.url", server.url("/").toString());
        replies.put("GET /settings.php", SETTINGS);
        replies.put("GET /user/profile.php", "{\"success\":true,\"username\":\"alice\"}");
        replies.put("GET /wallet/balance.php", "{\"success\":true,\"balance\":5000.5,\"today_earnings\":12.0,\"wallet\":\"GC-ALICE\"}");
        replies.put("GET /wallet/transactions.php", "{\"success\":true,\"data\":[{\"description\":\"Daily claim\",\"amount\":10,\"created_at\":\"2026-12-01 10:00:00\"}]}");
    }

    @After
    public void stopServer() throws IOException {
        server.shutdown();
    }

    /**
     * Runs the main looper until the condition holds, for at most five seconds. Its clock moves on
     * a frame at a time, so that lists lay out their rows.
     */
    protected void waitUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) fail("timed out; requests: " + requests);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The first recorded request that starts with the given "METHOD /path", waiting for it. */
    protected String request(String prefix) {
        waitUntil(() -> requests.stream().anyMatch(r -> r.startsWith(prefix)));
        return requests.stream().filter(r -> r.startsWith(prefix)).findFirst().get();
    }

    /** Signs alice in as LoginActivity would, then opens the dashboard on the wallet screen. */
    protected DashboardActivity startDashboard() {
        new SharedPrefManager(RuntimeEnvironment.getApplication()).saveUserData("1", "alice", "token");
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        waitUntil(() -> text(activity, R.id.tvBalance).equals("5000.5"));
        return activity;
    }

    /** Opens a screen from the bottom navigation, as a tap on its item would. */
    protected void open(Activity activity, int menuItemId) {
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(menuItemId);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of a view in the row at position of a list, once the list shows that row. */
    protected String rowText(Activity activity, int listId, int position, int viewId) {
        waitUntil(() -> activity.findViewById(listId) != null
                && ((RecyclerView) activity.findViewById(listId)).getChildCount() > position);
        View row = ((RecyclerView) activity.findViewById(listId)).getChildAt(position);
        return ((TextView) row.findViewById(viewId)).getText().toString();
    }

    protected static void type(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    protected static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    protected long count(String prefix) {
        return requests.stream().filter(r -> r.startsWith(prefix)).count();
    }
}
