/*
 * Displays one article in a WebView, loading the portal page for the article id when a network is
 * available and a bundled error page otherwise. newInstance stores the page name and id as
 * arguments, which onCreateView reads before wiring the views, progress bar, link routing client
 * and back-key handling. Link taps are routed by substring or host: some open the in-app browser
 * activity, some go to the system, and portal links stay in this view. JavaScript is turned on in
 * onStart and onResume and off in onPause and onStop, and one handler carries both the timeout
 * runnable and the back navigation message.
 */
package net.lantetix.dalemon;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import java.util.Locale;

public class News_content_pager_fragment extends Fragment {
	
	private WebView wv;
	private ProgressBar pb;
	RelativeLayout v;
	/**
	 * Static, so shared by all instances and overwritten by each onCreateView.
	 */
	public static String news_id;
	public static String page_name;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {	
		v = (RelativeLayout)inflater.inflate(R.layout.news_content_pager_fragment, container, false);
	    page_name = this.getArguments().getString("page_name");
	    news_id = this.getArguments().getString("news_id");
	    
	    findViews();
		setListener();
		
		Utility.log("onCreateView:"+news_id+":"+page_name);
		wv.getSettings().setJavaScriptEnabled(true);
		wv.getSettings().setPluginsEnabled(true);
		// isOnline goes through News_content.me, so the activity must have run onCreate first.
		if( isOnline() ){
			wv.loadUrl( "http://www.news-portal.example/pad/app/app-android.php?lemon_news_id="+news_id );
		} else {
			wv.loadUrl( "file:///android_asset/error.htm");
		}
		
		wv.setWebChromeClient(new WebChromeClient(){
			public void onProgressChanged(WebView view, int progress){
				Utility.log(""+progress);
				// Shows the bar again when a new load begins after it was hidden, and hides it
				// once progress reaches 100.
				if(progress<100 && pb.getVisibility() == ProgressBar.GONE){
					pb.setVisibility(ProgressBar.VISIBLE);
				}
				pb.setProgress(progress);
				if(progress == 100){
					pb.setVisibility(ProgressBar.GONE);
				}
			}
		});
		wv.setWebViewClient(new WebViewClient()	{
				// Stays true until onPageFinished; onReceivedError sets it back, so a failed load
				// counts as timed out when the scheduled check runs.
				boolean timeout=true;
				//弹出
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) 	{					
					// Every URL is handled here and true is returned, so the WebView never follows
					// a link by itself; only portal links are loaded back into this view.
					Intent int_wv = new Intent();
					int_wv.setClass(News_content.me, Wv.class);
					Bundle bun_wv = new Bundle();
					bun_wv.putString("url", url);
					bun_wv.putString("type", "");
					
					// Checks run in order and match substrings anywhere in the URL, so a URL
					// containing both facebook.com and google.com takes the facebook branch.
					if( url.indexOf("facebook.com")>-1 ){
						//fb connect分享
						bun_wv.putString("title", "facebook");
						int_wv.putExtras(bun_wv);
						startActivity(int_wv);
					} else if( url.indexOf("line.naver")>-1 ){
						Intent ie = new Intent(Intent.ACTION_VIEW, Uri.parse( url ));
						startActivity(ie);
					} else if( url.indexOf("google.com")>-1 ){
						bun_wv.putString("title", "google");
						int_wv.putExtras(bun_wv);
						startActivity(int_wv);
					} else if( url.indexOf("mailto")>-1 ){
						Intent ie = new Intent(Intent.ACTION_VIEW, Uri.parse( url ));
						startActivity(ie);
					} else if( url.indexOf("v.t.sina.com.cn")>-1 ) 	{
						bun_wv.putString("title", "sina");
						int_wv.putExtras(bun_wv);
						startActivity(int_wv);
					} else if( isPortalHost(url) ) 	{
						view.loadUrl( url );
					} else 	{
						Intent ie = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
						startActivity(ie);
					}
					return true;
				}
				
				@Override
				public void onPageFinished(WebView view, String url) {
						timeout=false;
						super.onPageFinished(view, url);
				}
				@Override
				public void onPageStarted(WebView view, String url, Bitmap favicon) {
					Utility.log("onPageStarted");
					//one timeout per page, run on the UI thread
					handler.removeCallbacksAndMessages(this);
					// The runnable is tokened with this client, which lets the removal above drop
					// the previous page's pending check; onDestroyView clears everything.
					handler.postAtTime(new Runnable() {
						public void run() 	{
							if( timeout ) 	{
							  Utility.log("if timeout");
							  wv.loadUrl( "file:///android_asset/error.htm");
							}
						}
						}, this, SystemClock.uptimeMillis() + 999999*1000L);
					super.onPageStarted(view, url, favicon);
				}
				@Override
				public void onReceivedError(WebView view, int errorCode,String description, String failingUrl) {
					super.onReceivedError(view, errorCode, description, failingUrl);
					Utility.log("onReceivedError");
					timeout=true;
				}
				
			});
		//返回键的處理
		wv.setOnKeyListener(new View.OnKeyListener(){
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event)	{
				boolean bln=false;
				// Back is consumed only when there is history; the go-back is posted on key down,
				// and key up is consumed too so the activity does not also handle back.
				if( keyCode == KeyEvent.KEYCODE_BACK && wv.canGoBack() ){
					if( event.getAction() == KeyEvent.ACTION_DOWN ){
						handler.sendEmptyMessage(1);
					}
					bln=true;
				}
				return bln;
			}
		
		});
		
		return v;
	}
	
	
	/**
	 * Bound to the looper of the thread that constructs the fragment, which runs both the back
	 * message and the timeout runnable.
	 */
	private Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			switch(msg.what ) 	{
			//webview go back
			case 1:
				  webViewGoBack();
				  break;
			}
		};

		private void webViewGoBack() {
			wv.goBack();
		}
		};
	
    private void findViews() {
    	wv = (WebView)v.findViewById(R.id.news_content_pager_fragment_wv01);
    	pb = (ProgressBar)v.findViewById(R.id.wv_pb01);
	}
    
    private void setListener() {
	}

    /**
     * Accepts only http or https URLs whose host is the portal domain or a subdomain of it,
     * compared case-insensitively; a host that merely ends in the domain name without a leading
     * dot fails both tests, and a URL with no scheme or host returns false.
     */
    private static boolean isPortalHost(String url) {
    	Uri uri = Uri.parse(url);
    	String scheme = uri.getScheme();
    	String host = uri.getHost();
    	if (scheme == null || host == null) {
    		return false;
    	}
    	scheme = scheme.toLowerCase(Locale.US);
    	if (!scheme.equals("http") && !scheme.equals("https")) {
    		return false;
    	}
    	host = host.toLowerCase(Locale.US);
    	return host.equals("news-portal.example") || host.endsWith(".news-portal.example");
    }
	
	@Override
	public void onStart() {
		wv.getSettings().setJavaScriptEnabled(true);
		Utility.log("onStart:"+news_id+":"+page_name);
		super.onStart();
	}
	
	@Override
	public void onResume() {
		wv.getSettings().setJavaScriptEnabled(true);
		Utility.log("onResume:"+news_id+":"+page_name);
		super.onResume();
	}
	
	@Override
	public void onPause() {
		wv.getSettings().setJavaScriptEnabled(false);
		Utility.log("onPause:"+news_id+":"+page_name);
		super.onPause();
	}
	
	@Override
	public void onStop() {
		wv.getSettings().setJavaScriptEnabled(false);
		Utility.log("onStop:"+news_id+":"+page_name);
		super.onStop();
	}
	
	@Override
	public void onDestroyView() {
		// Drops the pending timeout check and any queued back message so none touches the WebView
		// after its view is gone.
		handler.removeCallbacksAndMessages(null);
		super.onDestroyView();
	}
	
	/**
	 * Treats a connecting network as online; no active network means offline.
	 */
	public boolean isOnline() {
		  ConnectivityManager cm = (ConnectivityManager)News_content.me.getSystemService(Context.CONNECTIVITY_SERVICE);
		  NetworkInfo netInfo = cm.getActiveNetworkInfo();
		  if (netInfo != null && netInfo.isConnectedOrConnecting())   {
		    return true;
		  } else  {
		    return false;
		  }
	}
	
/**
 * Arguments survive recreation of the fragment by the state pager adapter, unlike values set on
 * fields.
 */
public static News_content_pager_fragment newInstance(String p_name, String n_id) {
		
		News_content_pager_fragment f = new News_content_pager_fragment();
	    Bundle args = new Bundle();
	    args.putString("page_name", p_name);
	    args.putString("news_id", n_id);
	    f.setArguments(args);
		
		return f;
	}

}
