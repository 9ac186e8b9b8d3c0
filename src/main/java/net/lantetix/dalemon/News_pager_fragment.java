/*
 * Shows one page of news as a scrolling list: on view creation it reads its page settings from the
 * fragment arguments, logs a screen view to Google Analytics, and starts a background thread that
 * downloads and parses an XML feed. The thread fills six parallel lists, copies them into arrays
 * and signals a Handler. The Handler builds one row per news item and inserts a web ad after the
 * third row. Tapping a row opens News_content with the row's index and all six arrays. Create the
 * fragment through newInstance so that the argument keys read in onCreateView are present.
 */
package net.lantetix.dalemon;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

import java.net.URL;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import net.lantetix.lazy.ImageLoader;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class News_pager_fragment extends Fragment {
	EasyTracker easyTracker;
	//先定義全域變數
	private String page_name;
	private String url_news;
	private String url_ad;
	private String screen_name;

	RelativeLayout v;
	LinearLayout ll01;
	ProgressDialog d;
	private LayoutInflater mInflater; //XML解析器
	private ImageLoader imageLoader;
	/**
	 * Parallel arrays built from the six lists after a successful parse. Index i in each array
	 * refers to the same feed item and is also the id given to that item's row view.
	 */
	private String[] news_id_ary;
	private String[] title_ary;
	private String[] on_line_ary;
	private String[] icon_filename_ary;
	private String[] image_id_ary;
	private String[] image_name_ary;
	
	
	/**
	 * Filled by the download thread in feed order and cleared at the start of each run, so a
	 * second run does not append to an earlier result.
	 */
	private ArrayList<String> news_id_list = new ArrayList<String>();
	private ArrayList<String> title_list = new ArrayList<String>();
	private ArrayList<String> on_line_list = new ArrayList<String>();
	private ArrayList<String> icon_filename_list = new ArrayList<String>();
	private ArrayList<String> image_id_list = new ArrayList<String>();
	private ArrayList<String> image_name_list = new ArrayList<String>();


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		v = (RelativeLayout) inflater.inflate(R.layout.news_pager_fragment,
				container, false);

		imageLoader = new ImageLoader(MainActivity.me.getApplicationContext());
		// Kept as a field so that rows can still be inflated in the Handler after onCreateView has
		// returned.
		mInflater = getLayoutInflater(savedInstanceState); //XML解析器
		
		page_name = getArguments().getString("page_name");
		url_news = getArguments().getString("url_news");
		url_ad = getArguments().getString("url_ad");
		screen_name = getArguments().getString("screen_name");

		//Google Analytic
		easyTracker = EasyTracker.getInstance(MainActivity.me);
		Utility.log("GAV3_screen:"+screen_name);
		// Sets the screen name to the page's screen name plus a list suffix before sending, so the
		// app view below is recorded under that name; screen_name "sports" gives "sports/列表".
		easyTracker.set("&cd", screen_name + "/"+"列表");
		easyTracker.send(MapBuilder.createAppView().build());
				
		// ll01 is looked up before the download starts, so it is already set when the Handler adds
		// rows to it.
		findViews();
		setListener();
		thread_download_do();
		return v;
	}

	


	//宣告元件
	private void findViews() {
		ll01 = (LinearLayout) v.findViewById(R.id.news_pager_fragment_ll01);
	}

	//宣告監聽
	private void setListener() {

	}

	//執行下載
	private void thread_download_do(){
		try {
			// Thread.start throws IllegalThreadStateException if this thread object was already
			// started, for example when the view is created again. The catch then wraps the old
			// thread as a Runnable in a fresh Thread, so run executes once more.
			thread_download.start();
		} catch (Exception e) {
			thread_download = new Thread(thread_download);
			thread_download.start();
		}
	}
	//下載執行緒
	Thread thread_download = new Thread() {
		@Override
		public void run() {
			try {
				news_id_list.clear();
				title_list.clear();
				on_line_list.clear();
				icon_filename_list.clear();
				image_id_list.clear();
				image_name_list.clear();
				Utility.log("新聞  xml:"+url_news);
				URL url = new URL(url_news);
				DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
				// 不解析外部實體
				try {
					// Turns off external general and parameter entities so the parser does not
					// fetch content that the feed references. A parser that rejects these feature
					// names throws, and the empty catch leaves its defaults in place.
					dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
					dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				} catch (Exception ignored) {
				}
				DocumentBuilder db = dbf.newDocumentBuilder();
				Document document = db.parse(url.openStream());
				document.getDocumentElement().normalize();
				NodeList nodeItemList = document.getElementsByTagName("item");
				for (int i = 0; i < nodeItemList.getLength(); i++) {
					// Reads children at the fixed odd positions 1, 3, 5, 7, 9 and 11, which fits
					// items whose elements are separated by whitespace text nodes. Children in a
					// different order give the wrong fields. Too few children make item() return
					// null, and the exception that follows sends message 1.
					news_id_list.add(nodeItemList.item(i).getChildNodes().item(1)
						.getTextContent());
					title_list.add(nodeItemList.item(i).getChildNodes().item(3)
						.getTextContent());
					on_line_list.add(nodeItemList.item(i).getChildNodes().item(5)
						.getTextContent());
					icon_filename_list.add(nodeItemList.item(i).getChildNodes().item(7)
						.getTextContent());
					image_id_list.add(nodeItemList.item(i).getChildNodes().item(9)
						.getTextContent());
					image_name_list.add(nodeItemList.item(i).getChildNodes().item(11)
							.getTextContent());
					

				}

				news_id_ary = news_id_list.toArray(new String[news_id_list.size()]);
				title_ary = title_list.toArray(new String[title_list.size()]);
				on_line_ary = on_line_list.toArray(new String[on_line_list.size()]);
				icon_filename_ary = icon_filename_list.toArray(new String[icon_filename_list.size()]);
				image_id_ary = image_id_list.toArray(new String[image_id_list.size()]);
				image_name_ary = image_name_list.toArray(new String[image_name_list.size()]);
	

				// Message 0 tells the Handler that the arrays are ready. Any failure above sends 1
				// instead and leaves the arrays unchanged.
				handler_download.sendEmptyMessage(0);
			} catch (Exception e) {
				Utility.log("thread_type error:" + e);
				handler_download.sendEmptyMessage(1);
			}
		}
	};

	/**
	 * Created with the Looper of the thread that constructs the fragment, so handleMessage and
	 * every view change in it run on that thread rather than on the download thread.
	 */
	Handler handler_download = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			
			switch (msg.what) {
			case 0:
				Utility.log("handler_download "+url_news+" 成功");
				for (int i = 0; i < title_ary.length; i++) {
					RelativeLayout RL = (RelativeLayout) mInflater.inflate(
							R.layout.news_item, null);
					ImageView news_item_iv01 = (ImageView) RL
							.findViewById(R.id.news_item_iv01);
					TextView news_item_tv01 = (TextView) RL
							.findViewById(R.id.news_item_tv01);
					
					int image_id = Integer.parseInt(image_id_ary[i]);
					// Integer division gives one folder per thousand ids: image_id 12345 gives
					// folder "12". The file name then gets a "c" prefix.
					String image_folder =  image_id / 1000 + "";
					String img_url = "http://static.newsapp.example/images/"+image_folder+"/c"+ image_name_ary[i];
					imageLoader.DisplayImage(img_url, news_item_iv01);
					news_item_tv01.setText(title_ary[i]);

					// The row's id is its array index, which RL_click reads back to find the
					// tapped item.
					RL.setId(i);
					RL.setOnClickListener(RL_click);
					ll01.addView(RL);

					//要增加廣告
					if (i == 2) {
						// Adds one ad WebView after the third row (i == 2), sized 320 by 50 with a
						// top margin of 10, each value converted by Utility.getPixels. A list with
						// fewer than three items shows no ad.
						LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
								Utility.getPixels(320, MainActivity.me.getResources()),
								Utility.getPixels(50, MainActivity.me.getResources()));
						lp.topMargin = Utility.getPixels(10, MainActivity.me.getResources());

						WebView wv_ad = new WebView(MainActivity.me);
						wv_ad.setLayoutParams(lp);
						wv_ad.getSettings().setJavaScriptEnabled(true);
						wv_ad.getSettings().setPluginsEnabled(true);
						wv_ad.loadUrl(url_ad);
						wv_ad.setWebViewClient(new WebViewClient() { 
							// Returning true stops the WebView from following the link itself and
							// hands the URL to an ACTION_VIEW activity instead.
							@Override
							public boolean shouldOverrideUrlLoading(WebView view, String url) {
								Utility.log("廣告："+url);
								Intent ie = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
								startActivity(ie);
								return true;
							}
						});
						ll01.addView(wv_ad);
					}

				}break;
			// On failure no rows are added, so the list stays empty.
			case 1:
				Utility.log("handler_download 失敗 "+url_news);
				break;

			}

		}

	};

	View.OnClickListener RL_click = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			

			Utility.log(title_ary[v.getId()]);
			Intent intent = new Intent();
			intent.setClass(MainActivity.me, News_content.class);
			Bundle bundle = new Bundle();
			// Passes the tapped index together with every array, so the opened screen receives the
			// whole list without downloading it again.
			bundle.putInt("position", v.getId());
			bundle.putString("page_name", page_name);
			bundle.putStringArray("news_id_ary", news_id_ary);
			bundle.putStringArray("title_ary", title_ary);
			bundle.putStringArray("on_line_ary", on_line_ary);
			bundle.putStringArray("icon_filename_ary", icon_filename_ary);
			bundle.putStringArray("image_id_ary", image_id_ary);
			bundle.putStringArray("image_name_ary", image_name_ary);
			bundle.putString("screen_name", screen_name);
			intent.putExtras(bundle);
			startActivity(intent);
			MainActivity.me.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
		}
	};

	/**
	 * Stores the four values under the same keys that onCreateView reads back with getArguments.
	 */
	public static News_pager_fragment newInstance(String page_name, String url_news, String url_ad, String screen_name) {
		News_pager_fragment f = new News_pager_fragment();
		Bundle args = new Bundle();
		args.putString("page_name", page_name);
		args.putString("url_news", url_news);
		args.putString("url_ad", url_ad);
		args.putString("screen_name", screen_name);
		f.setArguments(args);
		return f;
	}


	@Override
	public void onStart() {
		super.onStart();
		// Starts the EasyTracker session for the host activity; onStop stops it again, following
		// the fragment's start and stop.
		EasyTracker.getInstance(MainActivity.me).activityStart(MainActivity.me);
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(MainActivity.me).activityStop(MainActivity.me);
	}



}
