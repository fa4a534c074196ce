/*
 * Stand-in for the Android host: no device or emulator can be had here, so this starts the app's
 * launcher activity (the one the manifest names) under Robolectric, against the SQL Server
 * stand-in (sqlserver.TdsServer, started on 127.0.0.1 unless db.server names one), and prints what
 * its first screen shows.
 */
package host;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import sqlserver.TdsServer;

/**
 * Starts a TDS server on a free local port unless db.server already names one, runs the nested
 * Launcher test under Robolectric, prints its failures, then exits with 0 only if it passed.
 * Launcher builds the package's launch activity and prints its visible views that have resource
 * ids.
 */
public final class AppHost {

    public static void main(String[] args) throws Exception {
        TdsServer server = null;
        if (System.getProperty("db.server") == null) {
            server = TdsServer.start(0);
            System.setProperty("db.server", "127.0.0.1:" + server.getPort());
        }
        System.out.println("SQL Server at " + System.getProperty("db.server"));
        Result result = new JUnitCore().run(Launcher.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        if (server != null) {
            server.stop();
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Runs inside Robolectric's sandbox: starts the launcher activity and prints its screen. */
    @RunWith(RobolectricTestRunner.class)
    public static class Launcher {
        @Test
        public void start() throws Exception {
            Context context = RuntimeEnvironment.getApplication();
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
            // The screen's AsyncTasks run on real threads; their results come back through the
            // main looper.
            for (int i = 0; i < 30; i++) {
                // A device's main looper runs all the time, but here it is only idled 30 times,
                // 100 ms apart, so results posted after about three seconds never reach the
                // printed screen.
                ShadowLooper.idleMainLooper();
                Thread.sleep(100);
            }
            System.out.println("Screen: " + screen.getSimpleName() + " (" + activity.getTitle() + ")");
            print(activity.getWindow().getDecorView(), activity, "  ");
            if (ShadowToast.getTextOfLatestToast() != null) {
                System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
            }
        }

        private static void print(View view, Activity activity, String indent) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view.getId() != View.NO_ID && view.getId() > 0x7f000000) {
                StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName())
                        .append(' ').append(activity.getResources().getResourceEntryName(view.getId()));
                if (view instanceof EditText) {
                    line.append(" [").append(((EditText) view).getText()).append("] hint \"")
                            .append(((EditText) view).getHint()).append('"');
                } else if (view instanceof TextView) {
                    line.append(" \"").append(((TextView) view).getText()).append('"');
                } else if (view.getContentDescription() != null) {
                    line.append(" (").append(view.getContentDescription()).append(')');
                }
                System.out.println(line);
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    print(group.getChildAt(i), activity, indent);
                }
            }
        }
    }
}
