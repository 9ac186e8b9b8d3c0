package net.lantetix.dalemon;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;

import java.util.concurrent.Callable;

import net.lantetix.dalemon.host.NewsServer;
import net.lantetix.dalemon.host.Start;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The app started as the launcher starts it, with the news server stand-in serving stubs/site. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {
    @Before
    public void serve() throws Exception {
        NewsServer.start();
    }

    static void until(Callable<Boolean> done) throws Exception {
        assertTrue(Start.settle(done, 8000));
    }

    /** The intent of the next activity that the given one starts, waiting for the app's threads. */
    static Intent next(Activity activity) throws Exception {
        Intent started = Start.started(activity, 8000);
        assertNotNull(started);
        return started;
    }

    static MainActivity home() throws Exception {
        final MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(() -> home.adapter != null);
        return home;
    }

    /** The first news list of the home screen, once its rows are in. */
    static LinearLayout newsList(MainActivity home) throws Exception {
        final LinearLayout list = (LinearLayout) home.findViewById(R.id.news_pager_fragment_ll01);
        until(() -> list.getChildCount() == 5);
        return list;
    }

    /** The article reader opened from the given row of the first news list. */
    static News_content reader(int row) throws Exception {
        MainActivity home = home();
        newsList(home).getChildAt(row).performClick();
        return Robolectric.buildActivity(News_content.class, next(home)).setup().get();
    }

    static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }
}
