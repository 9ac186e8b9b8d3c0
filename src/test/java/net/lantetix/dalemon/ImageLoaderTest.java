/*
 * Checks that ImageLoader writes one file per url, named by the url's hashCode, and shows a view
 * the last url it was given. Later requests for the same url are served from the static memory
 * map, even through a new loader. clearCache empties both the memory map and the file folder.
 */
package net.lantetix.dalemon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.io.File;

import net.lantetix.lazy.ImageLoader;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ImageLoaderTest extends AppCase {
    private static final String RED = "http://static.newsapp.example/images/12/ca1.png";
    private static final String ORANGE = "http://static.newsapp.example/images/12/ca2.png";

    private static String path(ImageView view) {
        return shadowOf(((BitmapDrawable) view.getDrawable()).getBitmap()).getCreatedFromPath();
    }

    @Test
    public void imagesAreFetchedOnceKeptInMemoryAndFilesAndClearedFromBoth() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        final File files = new File(context.getCacheDir(), "images");
        ImageLoader loader = new ImageLoader(context);
        // Starts empty, because the memory map is static and the folder is shared with other
        // tests.
        loader.clearCache();
        final ImageView view = new ImageView(context);
        loader.DisplayImage(RED, view);
        // The second url replaces the first for this view, so only ORANGE may end up shown,
        // although both files are written.
        loader.DisplayImage(ORANGE, view);
        until(() -> files.list().length == 2 && view.getDrawable() != null);
        // One more wait lets any remaining post, such as RED's, run before the drawable is
        // checked.
        until(() -> true);
        assertEquals(new File(files, "" + ORANGE.hashCode()).getPath(), path(view));

        ImageView again = new ImageView(context);
        // A new loader finds RED in the static map and sets it at once, so no wait is needed.
        new ImageLoader(context).DisplayImage(RED, again);
        assertEquals(new File(files, "" + RED.hashCode()).getPath(), path(again));

        loader.clearCache();
        assertEquals(0, files.list().length);
        ImageView cleared = new ImageView(context);
        loader.DisplayImage(RED, cleared);
        // After clearing, RED has to be fetched again, so nothing shows until a download ends.
        assertNull(cleared.getDrawable());
    }
}
