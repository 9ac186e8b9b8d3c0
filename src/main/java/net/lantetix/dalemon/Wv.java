/*
 * Shows one web page in its own activity, taking the url, the action-bar title and the page type
 * from the starting intent's extras. PageClient shows the progress layout while a page loads,
 * hides it when loading ends, and swaps in the bundled error page when a load fails. The up arrow
 * closes the screen. For type "a" it first starts MainActivity.
 */
package net.lantetix.dalemon;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

public class Wv extends Activity {
    WebView wv;
    LinearLayout ll;
    //網頁型態, ""=一般網頁, a=廣告頁
    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wv);
        findViews();
        // The intent must carry extras, because getExtras() is dereferenced at once. The type may
        // be missing; it then stays null and the screen behaves as an ordinary page.
        Bundle bun_wv = getIntent().getExtras();
        type = bun_wv.getString("type");
        ActionBar actionBar = getActionBar();
        actionBar.setTitle(bun_wv.getString("title"));
        actionBar.setDisplayHomeAsUpEnabled(true);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.setWebViewClient(new PageClient(ll));
        wv.loadUrl(bun_wv.getString("url"));
    }

    private void findViews() {
        wv = (WebView) findViewById(R.id.wv_wv01);
        ll = (LinearLayout) findViewById(R.id.wv_ll01);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                //廣告頁按左上圖示進入首頁
                if ("a".equals(type)) {
                    startActivity(new Intent(this, MainActivity.class));
                }
                // finish runs for both page types, and returning true marks the up arrow as
                // handled.
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /** Shows the progress view while a page loads and the error page when one fails; Apps uses it too. */
    static class PageClient extends WebViewClient {
        private final View progress;

        PageClient(View progress) {
            this.progress = progress;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // The failed url is not retried: whatever errorCode was, the bundled error asset is
            // loaded in its place.
            view.loadUrl("file:///android_asset/error.htm");
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Shown on every page start and hidden only by onPageFinished, so the indicator clears
            // only when a finish follows the start.
            progress.setVisibility(View.VISIBLE);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // INVISIBLE rather than GONE, so the progress layout keeps its space.
            progress.setVisibility(View.INVISIBLE);
            super.onPageFinished(view, url);
        }
    }
}
