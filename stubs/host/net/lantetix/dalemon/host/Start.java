/*
 * Stand-in for the launcher, the app's host here being Robolectric. It starts Main as the launcher
 * does (with -Durl=... as the "url" extra that a push notification brings), runs the main looper while
 * the app's threads download, and starts each activity that the app asks for in turn. Where a screen
 * asks for none, it taps the action bar's up icon once, as a user would. Each screen's action-bar
 * title is printed and a PNG of it saved under target/screens. Run: see README.md.
 */
package net.lantetix.dalemon.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.Callable;

import net.lantetix.dalemon.Main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    private int shots;

    @Test
    public void launch() throws Exception {
        ShadowLog.stream = System.out;
        NewsServer.start();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), Main.class);
        if (System.getProperty("url") != null) {
            intent.putExtra("url", System.getProperty("url"));
        }
        while (intent != null && intent.getComponent() != null && shots < 10) {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            intent = next(activity, 6000);
            if (intent == null) {
                shadowOf(activity).clickMenuItem(android.R.id.home);
                intent = next(activity, 3000);
            }
        }
    }

    /** Waits for the activity to start another, then saves its screen. */
    private Intent next(Activity activity, long millis) throws Exception {
        Intent started = started(activity, millis);
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + (++shots) + "-" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("screen " + shots + ": " + activity.getClass().getSimpleName() + " \""
                + activity.getActionBar().getTitle() + "\" -> " + file);
        return started;
    }

    /** Runs the main looper while the app's threads work, until done answers true or the time is up. */
    public static boolean settle(Callable<Boolean> done, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        return true;
    }

    /** The intent of the next activity that the given one starts, or null if it starts none in time. */
    public static Intent started(final Activity activity, long millis) throws Exception {
        final Intent[] started = new Intent[1];
        settle(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                started[0] = shadowOf(activity).getNextStartedActivity();
                return started[0] != null;
            }
        }, millis);
        return started[0];
    }
}
