package net.lantetix.dalemon;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class Apps extends Activity {
    public ActionBar actionBar;
    WebView apps_wv;
    LinearLayout apps_ll;
    private ArrayList<String> url_ary_list = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.wv);
        findViews();
        ActionBar actionBar = this.getActionBar();
        actionBar.setTitle("更多 NewsHub APP");
        actionBar.setDisplayHomeAsUpEnabled(true);
        apps_wv.getSettings().setJavaScriptEnabled(true);
        apps_wv.getSettings().setPluginsEnabled(true);
        apps_wv.loadUrl("http://www.newshub.example/pad/simple/allapp_android.htm");
        apps_wv.setWebViewClient(new Wv.PageClient(apps_ll) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String[] url_ary = url.split("://");
                Utility.log("app:" + url_ary.length);
                if (url_ary[0].equals("http") || url_ary[0].equals("https")) {
                    Intent ie = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(ie);
                } else {
                    // scheme://package//activity -> [scheme, package, activity]
                    if (url_ary.length == 2) {
                        // The second split on "//" yields ["com.example.app", "Main"], and the
                        // rebuilt array is [scheme, package, activity]; url_ary_list is shared
                        // across calls, so it is cleared first.
                        String[] url_ary2 = url_ary[1].split("//");
                        url_ary_list.clear();
                        url_ary_list.add(url_ary[0]);
                        url_ary_list.add(url_ary2[0]);
                        url_ary_list.add(url_ary2[1]);
                        url_ary = url_ary_list.toArray(new String[url_ary_list.size()]);
                    }
                    try {
                        Utility.log("app:try:" + url_ary[1] + "." + url_ary[2]);
                        Intent i = new Intent();
                        // The full class name is the package, a dot and the activity, e.g.
                        // com.example.app.Main; if no such activity is installed, startActivity
                        // throws and control drops into the catch below.
                        i.setClassName(url_ary[1], url_ary[1] + "." + url_ary[2]);
                        startActivity(i);
                    } catch (Exception e) {
                        Utility.log("app:catch:market://details?id=" + url_ary[1]);
                        Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                        // The fallback opens the market details page keyed by the package name
                        // taken from element 1.
                        marketIntent.setData(Uri.parse("market://details?id=" + url_ary[1]));
                        startActivity(marketIntent);
                    }
                }
                // Returning true stops the WebView from loading any intercepted URL itself,
                // including the http ones already handed off.
                return true;
            }
        });
        super.onCreate(savedInstanceState);
    }

    private void findViews() {
        apps_wv = (WebView) findViewById(R.id.wv_wv01);
        apps_ll = (LinearLayout) findViewById(R.id.wv_ll01);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
