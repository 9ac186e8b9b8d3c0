/*
 * Checks how the article reader's WebView routes links. Share links of three services open inside
 * the app in a Wv titled after the service. Chat, mail and other web links leave the app as VIEW
 * intents. Links under PORTAL load in place, and the back key steps back in the page history. It
 * also checks that the error page appears after a page that never finishes and when there is no
 * network.
 */
package net.lantetix.dalemon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

public class ArticleLinksTest extends AppCase {
    /**
     * Links under this prefix are loaded inside the reader's own WebView.
     */
    private static final String PORTAL = "http://www.news-portal.example/pad/app/";

    @Test
    public void linksOpenTheWebPageOutsideOrInPlaceAndBackGoesBack() throws Exception {
        News_content reader = reader(0);
        // The first pager child holds the WebView whose client is exercised.
        WebView page = (WebView) reader.news_content_vp.getChildAt(0).findViewById(R.id.news_content_pager_fragment_wv01);
        WebViewClient client = shadowOf(page).getWebViewClient();
        String[][] screens = {{"https://www.facebook.com/sharer.php?u=x", "facebook"},
                {"https://plus.google.com/share?url=x", "google"}, {"http://v.t.sina.com.cn/share/share.php", "sina"}};
        for (String[] link : screens) {
            // true means the WebView does not load the link itself; the reader starts a Wv
            // instead.
            assertTrue(client.shouldOverrideUrlLoading(page, link[0]));
            Intent wv = shadowOf(reader).getNextStartedActivity();
            assertEquals(Wv.class.getName(), wv.getComponent().getClassName());
            assertEquals(link[0], wv.getStringExtra("url"));
            assertEquals(link[1], wv.getStringExtra("title"));
        }
        // Links outside the portal and the share list, mailto included, go out unchanged as the
        // intent's data.
        for (String link : new String[] {"http://line.naver.jp/R/msg/text/x", "mailto:lemon@news-portal.example", "http://other.example/"}) {
            client.shouldOverrideUrlLoading(page, link);
            Intent out = shadowOf(reader).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, out.getAction());
            assertEquals(link, out.getDataString());
        }
        client.shouldOverrideUrlLoading(page, PORTAL + "more.php");
        // No activity starts for a portal link; the page loads in the same WebView.
        assertNull(shadowOf(reader).getNextStartedActivity());
        assertEquals(PORTAL + "more.php", shadowOf(page).getLastLoadedUrl());
        // History is marked as present so that the back key has somewhere to go.
        shadowOf(page).setCanGoBack(true);
        // View has no public getter for its key listener, so the listener is read from View's
        // private fields.
        View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.getField(page, "mListenerInfo"), "mOnKeyListener");
        // Both the down and the up event are sent, with the main looper idled after each. The
        // expected single goBack means the pair must not go back twice.
        keys.onKey(page, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        keys.onKey(page, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(page).getGoBackInvocations());
    }

    @Test
    public void aPageThatNeverFinishesShowsTheErrorPageOnceTimeIsUp() throws Exception {
        News_content reader = reader(0);
        WebView page = (WebView) reader.news_content_vp.getChildAt(0).findViewById(R.id.news_content_pager_fragment_wv01);
        // Only the start is signalled. With no onPageFinished, idling the main looper for twelve
        // days runs any pending timeout.
        shadowOf(page).getWebViewClient().onPageStarted(page, PORTAL + "slow.php", null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(12));
        assertEquals("file:///android_asset/error.htm", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void offlineShowsTheErrorPage() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network, so the reader is offline before any page loads.
        shadowOf(cm).setActiveNetworkInfo(null);
        // pageUrls joins the last url of each pager page, and the first of them must be the error
        // asset.
        assertTrue(NewsTest.pageUrls(reader(0)).startsWith("file:///android_asset/error.htm"));
    }
}
