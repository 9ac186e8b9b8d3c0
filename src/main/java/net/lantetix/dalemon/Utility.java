/*
 * Static helpers for verbose logging under one fixed tag, converting density-independent pixels to
 * device pixels, and resolving a content URI to a file path through the media store.
 */
package net.lantetix.dalemon;

import android.app.Activity;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.util.TypedValue;

public class Utility {
	public final static String TAG = "dalemon";
	public static void log(String msg) {
		Log.v(TAG, msg);
	}
	
	/**
	 * Scales by the display density and truncates toward zero, so at density 1.5 a value of 10
	 * gives 15 pixels.
	 */
	public static int getPixels(int dipValue, Resources r){
	    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, r.getDisplayMetrics());
	}
	
	public static String getRealPathFromURI(Uri contentUri, Activity activity) {
	    String[] proj = { MediaStore.Images.Media.DATA };
	    Cursor cursor = activity.managedQuery(contentUri, proj, null, null, null);
	    // Throws IllegalArgumentException if the query result lacks the data column.
	    int column_index = 
	            cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
	    // Reads only the first row; an empty cursor (e.g. deleted media) gives null.
	    return cursor.moveToFirst() ? cursor.getString(column_index) : null;
	}
}
