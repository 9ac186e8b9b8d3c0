/*
 * Checks the comments list on the third tab against the served data. The first page brings 20
 * rows, each with an author, the comment text, the article title and an avatar image. Tapping the
 * more link appends 3 rows. A second tap ends in the error toast, while the link stays and the
 * progress bar is hidden. Tapping a row opens its article in Wv.
 */
package net.lantetix.dalemon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CommentsTest extends AppCase {
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void commentsLoadPageByPageFailWithAToastAndOpenTheirArticle() throws Exception {
        final MainActivity home = home();
        // Index 2 is the comments tab; idling lets the pager switch before the list is looked up.
        home.getActionBar().setSelectedNavigationItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        final LinearLayout list = (LinearLayout) home.findViewById(R.id.comments_ll01);
        until(() -> list.getChildCount() == 20);
        View row = list.getChildAt(0);
        assertEquals("網友01", text(row, R.id.comment_item_tv01));
        assertEquals("第 1 則留言，好酸！", text(row, R.id.comment_item_tv02));
        assertEquals("檸檬價格創新高", text(row, R.id.comment_item_tv03));
        // The avatar arrives after the rows, so the test waits for it instead of asserting at
        // once.
        until(() -> ((ImageView) list.getChildAt(0).findViewById(R.id.comment_item_iv01)).getDrawable() != null);
        TextView more = (TextView) home.findViewById(R.id.comments_tv01);
        more.performClick();
        until(() -> list.getChildCount() == 23);
        more.performClick();
        until(() -> home.getString(R.string.error_intent).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, more.getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.progressBar1).getVisibility());
        // Rows 20 to 22 came from the second page, so row 21 checks that appended rows open their
        // own article.
        list.getChildAt(21).performClick();
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(Wv.class.getName(), page.getComponent().getClassName());
        assertEquals("http://www.newshub.example/pad/dalemon/dalemon-iphone.php?lemon_news_id=1002", page.getStringExtra("url"));
        assertEquals("夜市新吃法：檸檬炸雞", page.getStringExtra("title"));
    }
}
