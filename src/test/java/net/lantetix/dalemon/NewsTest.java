/*
 * Checks the first news list and the article reader. The list shows rows with a title and an
 * image, plus a WebView ad after the third row whose links leave the app. The reader's title
 * counts the articles and follows the pager. The share action offers seven moods and passes both a
 * cancelled and an ok result back to its callback. Tracking is logged under GAV3. pageUrls is also
 * used by ArticleLinksTest.
 */
package net.lantetix.dalemon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

public class NewsTest extends AppCase {
    @Test
    public void listShowsRowsWithImagesAndAnAdAfterTheThird() throws Exception {
        MainActivity home = home();
        LinearLayout list = newsList(home);
        assertEquals("檸檬價格創新高", ((TextView) list.getChildAt(0).findViewById(R.id.news_item_tv01)).getText().toString());
        final ImageView image = (ImageView) list.getChildAt(0).findViewById(R.id.news_item_iv01);
        until(() -> image.getDrawable() != null);
        // newsList waits for five children: four news rows plus this ad, which sits at index 3
        // after the first three rows.
        WebView ad = (WebView) list.getChildAt(3);
        assertEquals("http://www.newsportal.example/pad/news_2013/ad/ads.php?type=android&aid=lemon_320x50_2", shadowOf(ad).getLastLoadedUrl());
        shadowOf(ad).getWebViewClient().shouldOverrideUrlLoading(ad, "http://ads.example/lemon");
        Intent out = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("http://ads.example/lemon", out.getDataString());
        // The GAV3 log has to hold the list screen's path.
        assertTrue(logged("GAV3", "&cd=android/新鮮檸檬報/列表"));
    }

    @Test
    public void rowOpensTheArticlesAndSwipingUpdatesTheTitles() throws Exception {
        // Row 1 opens the second article, hence "2 of 4" with four articles in the list.
        News_content reader = reader(1);
        assertEquals("新鮮檸檬報 (2 of 4)", reader.getActionBar().getTitle());
        assertEquals("夜市新吃法：檸檬炸雞", reader.getActionBar().getSubtitle());
        assertTrue(pageUrls(reader).contains("app-android.php?lemon_news_id=1002"));
        // Title and subtitle follow the pager without idling, and the article view is logged.
        reader.news_content_vp.setCurrentItem(2);
        assertEquals("新鮮檸檬報 (3 of 4)", reader.getActionBar().getTitle());
        assertEquals("研究：每天一顆檸檬", reader.getActionBar().getSubtitle());
        assertTrue(logged("GAV3", "android/新鮮檸檬報/內文/研究：每天一顆檸檬"));
    }

    static String pageUrls(News_content reader) {
        StringBuilder urls = new StringBuilder();
        // Covers only the pager's child views, which need not include every article.
        for (int i = 0; i < reader.news_content_vp.getChildCount(); i++) {
            View page = reader.news_content_vp.getChildAt(i).findViewById(R.id.news_content_pager_fragment_wv01);
            // A space follows each url so that contains checks never span two urls.
            urls.append(shadowOf((WebView) page).getLastLoadedUrl()).append(' ');
        }
        return urls.toString();
    }

    @Test
    public void shareMoodPresentsTheFacebookShareAndItsResultReachesTheCallback() throws Exception {
        News_content reader = reader(0);
        RoboMenuItem share = new RoboMenuItem(0);
        // Group 98 again selects the action by group; here it opens the mood picker.
        share.setGroupId(98);
        // Each pass reopens the picker, so the cancelled result and the ok result both reach the
        // callback.
        for (int result : new int[] {Activity.RESULT_CANCELED, Activity.RESULT_OK}) {
            reader.onOptionsItemSelected(share);
            AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("選表情分享至臉書", shadowOf(picker).getTitle());
            ListAdapter moods = picker.getListView().getAdapter();
            assertEquals(7, moods.getCount());
            // Position 6 is the last of the seven moods.
            View mood = moods.getView(6, null, picker.getListView());
            assertEquals("sexy", ((TextView) mood.findViewById(R.id.list_item_social_textView1)).getText().toString());
            assertTrue(((ImageView) mood.findViewById(R.id.list_item_social_image1)).getDrawable() != null);
            // Mood 0 is chosen, and its text goes before the article link in the shared text.
            shadowOf(picker).clickOnItem(0);
            shadowOf(Looper.getMainLooper()).idle();
            Intent chooser = shadowOf(reader).getNextStartedActivity();
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("pH值超低的XD\nhttp://www.news-portal.example/app/post/1001", send.getStringExtra(Intent.EXTRA_TEXT));
            // The chooser intent is returned with the result, as the system would deliver it.
            shadowOf(reader).receiveResult(chooser, result, new Intent());
        }
        assertTrue(logged("GAV3", "&ea=新聞分享") && logged("GAV3", "&el=酸"));
        // The cancelled pass logs an error and the ok pass logs success.
        assertTrue(logged("dalemon", "Error: "));
        assertTrue(logged("dalemon", "Success!"));
    }
}
