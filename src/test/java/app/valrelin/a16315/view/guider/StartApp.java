/*
 * Runs as a JUnit test so that Robolectric can build a real activity. After setup, print walks the
 * decor view and lists what a user would read.
 */
package app.valrelin.a16315.view.guider;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import backend.GuiderServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app: the stand-in guider server on a free port, guider -Dguider (g1) signed in, and
 * the launcher screen, or -Dscreen=GuiderCardActivity and the like; then prints what it shows.
 * Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        GuiderServer server = new GuiderServer(0);
        System.setProperty("api.url", "http://localhost:" + server.getPort() + "/");
        GuiderScreensTest.signIn(System.getProperty("guider", "g1"));
        // The name must be a class in this package that extends Activity, or forName or asSubclass
        // throws.
        Class<?> screen = Class.forName(getClass().getPackage().getName() + "." + System.getProperty("screen", "GuiderInfoActivity"));
        Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
        System.out.println(activity.getClass().getSimpleName() + ":");
        print(activity.getWindow().getDecorView());
        server.stop();
    }

    private static void print(View view) {
        // An invisible view is skipped along with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Checked before ViewGroup because an AdapterView is one. Each item prints through
        // toString, which for the list beans is the name.
        if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
            for (int i = 0; i < ((AdapterView<?>) view).getCount(); i++) {
                System.out.println("  - " + ((AdapterView<?>) view).getItemAtPosition(i));
            }
        } else if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Edit boxes count as TextViews: an empty one prints its hint in brackets, and one
            // with neither text nor hint prints nothing.
            if (text.length() > 0 || text.getHint() != null) {
                System.out.println("  " + (text.length() > 0 ? text.getText() : "[" + text.getHint() + "]"));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
