/*
 * Checks the more-apps screen, Apps, both as MainActivity opens it and as it handles links. It is
 * opened through onOptionsItemSelected with a menu item in group 98, once after the home menu has
 * loaded and once while the proxy gives no reply. The opened screen loads the app list page and
 * closes on up. On that page, http and https links leave the app as VIEW intents. A lemongame link
 * starts the named activity when it is installed and otherwise its market details page. Load
 * errors show the error asset.
 */
package net.lantetix.dalemon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.webkit.WebViewClient;

import java.net.ServerSocket;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowPackageManager;

public class AppsTest extends AppCase {
    @Test
    public void homeIconOpensMoreAppsWhichLoadsItsPageAndUpCloses() throws Exception {
        MainActivity home = home();
        // Only the group id is set, and the item id stays 0, so the test relies on the group alone
        // to pick the action.
        RoboMenuItem more = new RoboMenuItem(0);
        more.setGroupId(98);
        home.onOptionsItemSelected(more);
        // getNextStartedActivity takes the intent off Robolectric's queue, so each call sees the
        // next start, or null.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Apps.class.getName(), intent.getComponent().getClassName());
        Apps apps = Robolectric.buildActivity(Apps.class, intent).setup().get();
        // Read from the shadow: Robolectric's WebView records what loadUrl got without fetching
        // it.
        assertEquals("http://www.newshub.example/pad/simple/allapp_android.htm", shadowOf(apps.apps_wv).getLastLoadedUrl());
        shadowOf(apps).clickMenuItem(android.R.id.home);
        assertTrue(apps.isFinishing());
    }

    @Test
    public void iconOpensMoreAppsBeforeTheMenuHasArrived() throws Exception {
        // The http.proxyPort property points at a bound socket that is never read, so proxied
        // requests get no reply. The try block keeps the socket open for the whole test.
        try (ServerSocket silent = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(silent.getLocalPort()));
            MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
            RoboMenuItem more = new RoboMenuItem(0);
            more.setGroupId(98);
            home.onOptionsItemSelected(more);
            // Checked right after setup, without until, so the icon has to work before the menu
            // download is done.
            assertEquals(Apps.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void linksOpenOutsideStartTheAppOrItsMarketPageAndErrorsShowTheErrorPage() {
        // Built without an intent, since only its WebViewClient is exercised.
        Apps apps = Robolectric.buildActivity(Apps.class).setup().get();
        WebViewClient client = shadowOf(apps.apps_wv).getWebViewClient();
        // Both schemes go out as a VIEW intent carrying the same url as its data.
        client.shouldOverrideUrlLoading(apps.apps_wv, "http://www.newshub.example/app.htm");
        Intent out = shadowOf(apps).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("http://www.newshub.example/app.htm", out.getDataString());
        client.shouldOverrideUrlLoading(apps.apps_wv, "https://www.newshub.example/app.htm");
        assertEquals("https://www.newshub.example/app.htm", shadowOf(apps).getNextStartedActivity().getDataString());

        // checkActivities(true) makes starts fail for intents that no registered activity
        // resolves, so the lemongame steps below depend on what the package manager holds.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // A VIEW handler for the market scheme is registered so the fallback intent can resolve.
        ComponentName market = new ComponentName("com.example.market", "com.example.market.Store");
        pm.addActivityIfNotPresent(market);
        IntentFilter details = new IntentFilter(Intent.ACTION_VIEW);
        details.addCategory(Intent.CATEGORY_DEFAULT);
        details.addDataScheme("market");
        pm.addIntentFilterForActivity(market, details);
        // The host names the package and the last path part names the activity: com.example.game
        // becomes the details id, then com.example.game.GameActivity.
        String app = "lemongame://com.example.game//GameActivity";
        client.shouldOverrideUrlLoading(apps.apps_wv, app);
        // The game is not installed yet, so the link falls back to its market details page.
        assertEquals("market://details?id=com.example.game", shadowOf(apps).getNextStartedActivity().getDataString());
        // Once the activity exists, the same link starts it directly.
        pm.addActivityIfNotPresent(new ComponentName("com.example.game", "com.example.game.GameActivity"));
        client.shouldOverrideUrlLoading(apps.apps_wv, app);
        assertEquals("com.example.game.GameActivity", shadowOf(apps).getNextStartedActivity().getComponent().getClassName());

        // Whatever the code and url, the error asset replaces the page.
        client.onReceivedError(apps.apps_wv, -2, "offline", "http://www.newshub.example/pad/simple/allapp_android.htm");
        assertEquals("file:///android_asset/error.htm", shadowOf(apps.apps_wv).getLastLoadedUrl());
    }
}
