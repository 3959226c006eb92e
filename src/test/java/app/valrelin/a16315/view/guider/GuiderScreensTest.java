/*
 * Robolectric tests that open each screen, drive it as a user would, and check its views, toasts
 * and the guiders the server stores. Before each test, a GuiderServer starts on a free port,
 * api.url is pointed at it and g1 is signed in. Assertions follow straight after opening or
 * clicking, so they rely on the answers having arrived by then.
 */
package app.valrelin.a16315.view.guider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.valrelin.a16315.R;
import app.valrelin.a16315.api.ApiClient;
import app.valrelin.a16315.core.AppCache;
import app.valrelin.a16315.model.javabean.login.GuiderBean;

import backend.GuiderServer;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.u1city.androidframe.utils.json.JsonParser;
import com.u1city.module.http.HttpResult;
import com.u1city.module.http.StandardCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Each job of the four screens, run as a user runs it, against the stand-in guider server. */
@RunWith(RobolectricTestRunner.class)
public class GuiderScreensTest {

    private GuiderServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and getPort reports the one chosen.
        server = new GuiderServer(0);
        System.setProperty("api.url", "http://localhost:" + server.getPort() + "/");
        // AppCache is static and outlives a test, so each test starts by replacing the cached
        // guider.
        signIn("g1");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    static void signIn(String guiderId) {
        // The cached guider holds only its id; every other field stays unset until a screen loads
        // it.
        AppCache.setGuider(JsonParser.getInstance().fromJson("{\"guiderId\":\"" + guiderId + "\"}", GuiderBean.class));
    }

    private static <T extends RxAppCompatActivity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(RxAppCompatActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The guider as the server holds it now. */
    private static GuiderBean stored(String guiderId) {
        // A one-element array lets the anonymous callback hand its result out. It stays null on
        // onError, or if the callback has not run by the time getGuider returns.
        GuiderBean[] guider = new GuiderBean[1];
        ApiClient.getInstance().getGuider(new StandardCallback(null, false) {
            @Override
            public void onResult(HttpResult response) {
                guider[0] = JsonParser.getInstance().fromJson(response.getData(), GuiderBean.class);
            }

            @Override
            public void onError(int statusCode) {
            }
        }, guiderId, "0");
        return guider[0];
    }

    @Test
    public void profileIsRefreshedFromTheServer() {
        GuiderInfoActivity screen = open(GuiderInfoActivity.class, null);
        assertEquals("Lin Wei", text(screen, R.id.name));
        assertEquals("linw", text(screen, R.id.nick));
        assertEquals("13800000001", text(screen, R.id.mobile));
        // c1 can only come from the server, since signIn set just the id, so loading the profile
        // also refreshes the cached guider.
        assertEquals("c1", AppCache.getGuider().getCardStyle());
    }

    @Test
    public void offlineProfileShowsTheCachedGuider() {
        AppCache.getGuider().setName("Cached");
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the screen shows the toast and the cached name rather than the
        // server's.
        shadowOf(manager).setActiveNetworkInfo(null);
        GuiderInfoActivity screen = open(GuiderInfoActivity.class, null);
        assertEquals("No network connection", ShadowToast.getTextOfLatestToast());
        assertEquals("Cached", text(screen, R.id.name));
    }

    @Test
    public void failedRefreshShowsTheCachedGuider() {
        // GuiderServer has no guider called nobody and answers 404, so the refresh fails.
        signIn("nobody");
        AppCache.getGuider().setName("Cached");
        assertEquals("Cached", text(open(GuiderInfoActivity.class, null), R.id.name));
    }

    @Test
    public void guiderIsLookedUpById() {
        GuiderInfoActivity screen = open(GuiderInfoActivity.class, new Intent().putExtra(GuiderInfoActivity.EXTRA_GUIDER_ID, "g2"));
        assertEquals("Zhou Min", text(screen, R.id.name));
        assertEquals("Ask me anything", text(screen, R.id.signature));
    }

    @Test
    public void editedProfileIsSaved() {
        GuiderInfoActivity screen = open(GuiderInfoActivity.class, null);
        ((EditText) screen.findViewById(R.id.nick)).setText("wei");
        screen.findViewById(R.id.save).performClick();
        assertEquals("Profile saved", ShadowToast.getTextOfLatestToast());
        assertEquals("wei", stored("g1").getUserNick());
        // Reopening the screen reloads from the server, which shows the nick was stored and not
        // just left in the box.
        assertEquals("wei", text(open(GuiderInfoActivity.class, null), R.id.nick));
    }

    @Test
    public void cardStyleIsListedPickedAndSaved() {
        GuiderCardActivity screen = open(GuiderCardActivity.class, new Intent().putExtra(GuiderInfoActivity.EXTRA_GUIDER_ID, "g2"));
        assertTrue(text(screen, R.id.info).startsWith("Zhou Min (minz)"));
        ListView list = screen.findViewById(R.id.list);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals(View.GONE, screen.findViewById(R.id.progress).getVisibility());
        // Index 2 is the third style, c3, saved for the signed-in g1 even though g2's card is
        // shown.
        shadowOf(list).performItemClick(2);
        assertEquals("Profile saved", ShadowToast.getTextOfLatestToast());
        assertEquals("c3", stored("g1").getCardStyle());
        assertEquals("c2", stored("g2").getCardStyle());
    }

    @Test
    public void templateScreenShowsGuiderAndTemplates() {
        signIn("g3");
        TemplateGuiderActivity screen = open(TemplateGuiderActivity.class, null);
        // The name and store come from the server, since the cached g3 holds only its id.
        assertEquals("Chen Yu\nStore: 3 Hill Ave\nCard style: t1", text(screen, R.id.info));
        assertEquals("Summer", ((ListView) screen.findViewById(R.id.list)).getAdapter().getItem(1).toString());
    }

    @Test
    public void templateIsChanged() {
        TemplateUpdateActivity screen = open(TemplateUpdateActivity.class, null);
        // Index 1 is the second template, t2.
        shadowOf((ListView) screen.findViewById(R.id.list)).performItemClick(1);
        assertEquals("Template changed", ShadowToast.getTextOfLatestToast());
        assertEquals("t2", stored("g1").getCardStyle());
    }

    @Test
    public void failedTemplateChangeEndsTheLoading() {
        TemplateUpdateActivity screen = open(TemplateUpdateActivity.class, null);
        View progress = screen.findViewById(R.id.progress);
        progress.setVisibility(View.VISIBLE);
        // Switched after the list has loaded, so only the update hits an unknown path and fails.
        System.setProperty("api.url", "http://localhost:" + server.getPort() + "/missing/");
        shadowOf((ListView) screen.findViewById(R.id.list)).performItemClick(1);
        // The progress bar was made visible by hand, so GONE shows that the failed update hid it.
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void failedListHidesTheProgressBar() {
        // Set before opening, so the template list request itself fails: the bar is hidden and no
        // adapter is ever set.
        System.setProperty("api.url", "http://localhost:" + server.getPort() + "/missing/");
        TemplateUpdateActivity screen = open(TemplateUpdateActivity.class, null);
        assertEquals(View.GONE, screen.findViewById(R.id.progress).getVisibility());
        assertNull(((ListView) screen.findViewById(R.id.list)).getAdapter());
    }
}
