/*
 * Checks Utility's dp-to-pixel conversion and its content-URI path lookup under Robolectric. An
 * activity built with the hdpi qualifier supplies the resources. A test provider registered under
 * the authority media.example answers the path queries: it returns one row unless the URI's last
 * segment is deleted.
 */
package net.lantetix.dalemon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class UtilityTest {
    /** A media provider holding one image, stored at /sdcard/DCIM/lemon.jpg; "deleted" finds no row. */
    public static class Media extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The columns come from the caller's projection, so the one path value fills the first
            // column whatever its name. addRow needs the row's length to match the column count,
            // so this expects a one-column projection.
            MatrixCursor cursor = new MatrixCursor(projection);
            // getLastPathSegment gives 7 for .../images/7 and deleted for .../images/deleted. Only
            // the second gets an empty cursor, which the test expects to come back as null.
            if (!uri.getLastPathSegment().equals("deleted")) {
                cursor.addRow(new Object[] {"/sdcard/DCIM/lemon.jpg"});
            }
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void pixelsFromDpAndThePathOfAContentUri() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The hdpi qualifier sets a density of 1.5. So 10 dp gives 15 px, and 1 dp gives 1.5,
        // which the next check expects getPixels to turn into 1.
        assertEquals(15, Utility.getPixels(10, activity.getResources()));
        assertEquals(1, Utility.getPixels(1, activity.getResources()));
        // From here on, Media answers content URIs with the authority media.example.
        Robolectric.setupContentProvider(Media.class, "media.example");
        assertEquals("/sdcard/DCIM/lemon.jpg", Utility.getRealPathFromURI(Uri.parse("content://media.example/images/7"), activity));
        assertNull(Utility.getRealPathFromURI(Uri.parse("content://media.example/images/deleted"), activity));
    }
}
