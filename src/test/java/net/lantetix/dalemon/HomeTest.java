/*
 * Checks the home screen. It covers the drawer built from the downloaded menu and the category and
 * link entries in it. It covers the reload entry left when the menu fails, and the menu arriving
 * while the screen is stopped or destroyed. It also checks that the three action-bar tabs stay in
 * step with the pager. Drawer taps go through performItemClick followed by idling the main looper,
 * so fragment changes and started activities are in place before the checks.
 */
package net.lantetix.dalemon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class HomeTest extends AppCase {
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void tap(ListView drawer, int position) {
        // Rows are taken from the drawer's child views, so the position must already be laid out;
        // the position is also passed as the row id.
        drawer.performItemClick(drawer.getChildAt(position), position, position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void drawerComesFromTheMenuAndTheFirstItemShowsTheNewsTabs() throws Exception {
        MainActivity home = home();
        ListView drawer = (ListView) home.findViewById(R.id.left_drawer);
        // Four rows: the news entry at 0, a section header at 1, and two entries at 2 and 3, as
        // the later checks show.
        assertEquals(4, drawer.getAdapter().getCount());
        assertEquals("新鮮檸檬報", text(drawer.getChildAt(0), R.id.list_item_entry_title));
        assertEquals("分類", text(drawer.getChildAt(1), R.id.list_item_section_text));
        final ImageView logo = (ImageView) drawer.getChildAt(2).findViewById(R.id.list_item_entry_imageView);
        // Waited for, since the entry's logo can appear after setup.
        until(() -> logo.getDrawable() != null);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof NewsTab);
        assertEquals("新鮮檸檬報", home.getActionBar().getTitle());
    }

    @Test
    public void categoryShowsItsNewsListAndLinkOpensTheWebPage() throws Exception {
        MainActivity home = home();
        ListView drawer = (ListView) home.findViewById(R.id.left_drawer);
        tap(drawer, 2);
        Fragment content = home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertTrue(content instanceof News_pager_fragment);
        // The category entry hands its list url to the fragment through its arguments, under
        // url_news.
        assertEquals("http://www.newsportal.example/data/app/dalemon/dalemon_hot_news.xml", content.getArguments().getString("url_news"));
        assertEquals("熱門點閱", home.getActionBar().getTitle());
        // After the switch, the category list is the only fragment left; the tabs' pager fragments
        // must be gone too, leaving at most null slots.
        for (Fragment left : home.getSupportFragmentManager().getFragments()) {
            assertTrue("the tabs' pages go with the tabs", left == null || left == content);
        }
        // Row 3 is a link entry: it starts Wv instead of swapping fragments.
        tap(drawer, 3);
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(Wv.class.getName(), page.getComponent().getClassName());
        assertEquals("http://www.newshub.example/pad/dalemon/about.htm", page.getStringExtra("url"));
        assertEquals("關於大檸檬", page.getStringExtra("title"));
    }

    @Test
    public void menuArrivingAfterTheUserLeftShowsOnReturnAndIsDroppedOnceClosed() throws Exception {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = screen.get();
        until(() -> home.adapter != null);
        // State is saved before the menu message arrives, so a fragment commit at that point would
        // throw. The news tabs are expected to show only after restart and resume.
        screen.pause().saveInstanceState(new Bundle()).stop();
        // Message 0 is sent by hand to replay the menu arriving at this moment.
        home.handler_download.sendEmptyMessage(0);
        shadowOf(Looper.getMainLooper()).idle();
        screen.restart().resume();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof NewsTab);
        // After destroy the same message has to be dropped; the test passes as long as nothing
        // throws.
        screen.pause().stop().destroy();
        home.handler_download.sendEmptyMessage(0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void failedMenuLeavesTheReloadEntryWhichReloads() throws Exception {
        // Requests are sent to proxy port 1 so the menu download fails.
        System.setProperty("http.proxyPort", "1");
        MainActivity home = home();
        ListView drawer = (ListView) home.findViewById(R.id.left_drawer);
        // A single row: the reload entry replaces the whole menu.
        assertEquals(1, drawer.getAdapter().getCount());
        assertEquals("檸檬壞掉了，重新載入新鮮的檸檬", text(drawer.getChildAt(0), R.id.list_item_entry_title));
        tap(drawer, 0);
        // Reloading starts MainActivity again and finishes this one instead of retrying in place.
        assertEquals(MainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void tabsAndPagesFollowEachOther() throws Exception {
        MainActivity home = home();
        ActionBar bar = home.getActionBar();
        // Three tabs, in the order of the pager's pages.
        assertEquals(3, bar.getTabCount());
        assertEquals("新鮮檸檬報", bar.getTabAt(0).getText());
        assertEquals("熱門點閱", bar.getTabAt(1).getText());
        assertEquals("最新留言", bar.getTabAt(2).getText());
        ViewPager pager = (ViewPager) home.findViewById(R.id.news_tab_pager);
        // From tab to pager; idling lets the tab listener's work run.
        bar.setSelectedNavigationItem(2);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(home.findViewById(R.id.comments_ll01) != null);
        // From pager to tab: the selected tab follows without idling.
        pager.setCurrentItem(1);
        assertEquals(1, bar.getSelectedNavigationIndex());
    }
}
