/*
 * Checks the start screen, Main, and the web page screen, Wv. Main logs its start, empties the
 * image cache folder, opens the ad page in Wv with type "a", and finishes. When the ad list has a
 * short ad url or cannot be downloaded, Main opens home instead. For Wv the up arrow on an ad page
 * opens home, and on an ordinary page it only closes. The tests also check the title, the progress
 * view and the error page.
 */
package net.lantetix.dalemon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

public class MainTest extends AppCase {
    /**
     * Folder of the ad lists; a list is chosen through the start intent's url extra.
     */
    private static final String LISTS = "http://www.newshub.example/pad/news_2013/xml/";

    @Test
    public void startTracksClearsImageCacheAndOpensTheAdPage() throws Exception {
        // A leftover file in the image folder has to be gone once Main has started.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "images/old");
        cached.getParentFile().mkdirs();
        cached.createNewFile();
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        assertTrue(logged("GAV3", "程式啟動"));
        assertFalse(cached.exists());
        Intent ad = next(main);
        assertEquals(Wv.class.getName(), ad.getComponent().getClassName());
        assertEquals("http://www.newshub.example/pad/news_2013/ad/lemon_ad.htm", ad.getStringExtra("url"));
        assertEquals("請點選左方圖示，進入首頁", ad.getStringExtra("title"));
        assertEquals("a", ad.getStringExtra("type"));
        assertTrue(main.isFinishing());
    }

    @Test
    public void shortAdUrlOrFailedDownloadOpensHome() throws Exception {
        // A list with a short ad url and a list that does not exist both lead home.
        for (String list : new String[] {"noad.xml", "missing.xml"}) {
            Intent push = new Intent().putExtra("url", LISTS + list);
            Main main = Robolectric.buildActivity(Main.class, push).setup().get();
            assertEquals(MainActivity.class.getName(), next(main).getComponent().getClassName());
        }
    }

    private static Wv page(String type) {
        Intent intent = new Intent().putExtra("url", "http://www.newshub.example/pad/dalemon/about.htm")
                .putExtra("title", "關於").putExtra("type", type);
        // setup runs onCreate, so the title and the first load are in place when the screen is
        // returned.
        return Robolectric.buildActivity(Wv.class, intent).setup().get();
    }

    @Test
    public void adPageUpOpensHome() {
        Wv ad = page("a");
        shadowOf(ad).clickMenuItem(android.R.id.home);
        assertEquals(MainActivity.class.getName(), shadowOf(ad).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ad.isFinishing());
    }

    @Test
    public void webPageShowsTitleProgressErrorPageAndUpCloses() {
        // An empty type counts as an ordinary page, as a missing one does.
        Wv wv = page("");
        ShadowWebView web = shadowOf(wv.wv);
        assertEquals("關於", wv.getActionBar().getTitle());
        assertEquals("http://www.newshub.example/pad/dalemon/about.htm", web.getLastLoadedUrl());
        // The client callbacks are called by hand, since Robolectric's WebView loads nothing.
        web.getWebViewClient().onPageStarted(wv.wv, web.getLastLoadedUrl(), null);
        assertEquals(View.VISIBLE, wv.ll.getVisibility());
        web.getWebViewClient().onPageFinished(wv.wv, web.getLastLoadedUrl());
        assertEquals(View.INVISIBLE, wv.ll.getVisibility());
        web.getWebViewClient().onReceivedError(wv.wv, -2, "offline", web.getLastLoadedUrl());
        assertEquals("file:///android_asset/error.htm", web.getLastLoadedUrl());
        shadowOf(wv).clickMenuItem(android.R.id.home);
        // No activity starts for an ordinary page, unlike the ad page.
        assertEquals(null, shadowOf(wv).getNextStartedActivity());
        assertTrue(wv.isFinishing());
    }
}
