/*
 * Shows a swipeable series of news articles passed in through the launching intent, one pager page
 * per article id, and lets the user share the visible article to Facebook with a chosen mood.
 * onCreate reads the parallel arrays from the extras, builds the pager adapter and the three
 * parallel mood lists, then starts the Facebook lifecycle helper. The page listener keeps
 * `position`, the action bar title and the analytics screen name in step with the visible page,
 * and the share dialog reads `position` to pick the article link. The static `me` points at the
 * latest instance that ran onCreate, onStart or onResume, and the pager fragments use it as their
 * Context.
 */
package net.lantetix.dalemon;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.facebook.widget.FacebookDialog;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

import java.util.ArrayList;

public class News_content extends FragmentActivity {

	/**
	 * Set in onCreate, onStart and onResume; the pager fragments read it to build intents and to
	 * reach the connectivity service.
	 */
	public static News_content me;
	
	ViewPager news_content_vp;
	
	String page_name;
	int  position;
	String screen_name;
	
	/**
	 * Parallel arrays indexed by article position; news_id_ary and title_ary need at least
	 * position+1 entries, since the title, subtitle and pager count read them directly.
	 */
	String []news_id_ary;
	String []title_ary;
	String []on_line_ary;
	String []icon_filename_ary;
	String []image_id_ary;
	String []image_name_ary;
	
	public ActionBar actionBar;
	MenuItem subMenu0Item;
	SubMenu subMenu0;
	/**
	 * The mood title, description and image lists are parallel: index i of each describes the same
	 * choice, and the share dialog and MyCustomAdapter index them together, so entries must be
	 * added to all three in the same order.
	 */
	private ArrayList<String> item_title_list    = new ArrayList<String>();
	private ArrayList<String> item_description_list    = new ArrayList<String>();
	private ArrayList<Integer> item_image_list = new ArrayList<Integer>();
	private UiLifecycleHelper uiHelper;
	
	EasyTracker easyTracker;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	
        setContentView(R.layout.news_content);
        
        me =this;
        easyTracker = EasyTracker.getInstance(this);
        
        Bundle bunde = getIntent().getExtras();
        position = bunde.getInt("position");
        page_name = bunde.getString("page_name");
        news_id_ary = bunde.getStringArray("news_id_ary");
        title_ary = bunde.getStringArray("title_ary");
        on_line_ary = bunde.getStringArray("on_line_ary");
        icon_filename_ary = bunde.getStringArray("icon_filename_ary");
        image_id_ary = bunde.getStringArray("image_id_ary");
        image_name_ary = bunde.getStringArray("image_name_ary");
        screen_name = bunde.getString("screen_name");
        
        actionBar = getActionBar();
        // The title shows a 1-based index: position 2 with 10 ids gives "name (3 of 10)".
        actionBar.setTitle(page_name+" ("+(position+1)+" of "+news_id_ary.length+")");
        actionBar.setSubtitle(title_ary[position]);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // The adapter must exist before setAdapter below, and findViews must run before
        // setListener, which dereferences the pager.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        
        //初始化
        findViews();
        
        setListener();
       
        news_content_vp.setAdapter(mSectionsPagerAdapter);
        news_content_vp.setCurrentItem(position);
        
        item_title_list.clear();
        item_title_list.add("酸");
        item_title_list.add("驚");
        item_title_list.add("瞎");
        item_title_list.add("暖");
        item_title_list.add("萌");
        item_title_list.add("宅");
        item_title_list.add("sexy");
        
        item_description_list.clear();
        item_description_list.add("pH值超低的XD");
        item_description_list.add("起了一身雞皮疙瘩");
        item_description_list.add("你媽知道你在這邊發廢文嗎？");
        item_description_list.add("是誰切了洋蔥〒_〒");
        item_description_list.add("這麼萌，誰受得了");
        item_description_list.add("宅是一切的原罪");
        item_description_list.add("意圖使人晚上睡不著");
        
        item_image_list.clear();
    	item_image_list.add(R.drawable.social_item_01);
    	item_image_list.add(R.drawable.social_item_02);
    	item_image_list.add(R.drawable.social_item_03);
    	item_image_list.add(R.drawable.social_item_04);
    	item_image_list.add(R.drawable.social_item_05);
    	item_image_list.add(R.drawable.social_item_06);
    	item_image_list.add(R.drawable.social_item_07);
    	
        // Created here because onActivityResult forwards share results to it and the share dialog
        // registers its pending call with it.
        uiHelper = new UiLifecycleHelper(this, callback);
        uiHelper.onCreate(savedInstanceState);

    }
    
    
    SectionsPagerAdapter mSectionsPagerAdapter;

    private void findViews() {
    	news_content_vp = (ViewPager) findViewById(R.id.news_content_vp);
    }
    
    private void setListener() {
    	news_content_vp.setOnPageChangeListener(news_content_vp_change);
    }
    
    ViewPager.OnPageChangeListener news_content_vp_change = new ViewPager.OnPageChangeListener() {

		public void onPageScrollStateChanged(int arg0) {
			
		}

		public void onPageScrolled(int arg0, float arg1, int arg2) {
			
		}

		public void onPageSelected(int pos) {
			// Also stores the page in the shared position field so a later share uses the article
			// now on screen, then reports a screen view named from the screen name, a fixed
			// segment and the article title.
			actionBar.setTitle(page_name+" ("+(pos+1)+" of "+news_id_ary.length+")");
			actionBar.setSubtitle(title_ary[pos]);
			position=pos;
			Utility.log("GAV3_screen:"+screen_name+"/"+title_ary[pos]);
			easyTracker.set("&cd", screen_name+"/內文/"+title_ary[pos]);
			easyTracker.send(MapBuilder.createAppView().build());
		}
    	
    };
    
    public boolean onOptionsItemSelected (MenuItem menuItem)    {
    	boolean result;
    	
    	// Group 98 is the share submenu added in onCreateOptionsMenu; this check runs before the
    	// switch, so that item still reaches the default branch.
    	if(menuItem.getGroupId()==98)    {
    		news_btn_menu_click();
    		Utility.log("按下右上方分享按鈕");
    	}
    	
    	switch(menuItem.getItemId())    {
    		case android.R.id.home:
    			//  actionBar的返回按鈕
    			Utility.log("按下返回鍵");
    			finish();
    			result = true;
    			break;
    		default:
    			result = super.onOptionsItemSelected(menuItem);
    	}
    	return result;
    }

    MyCustomAdapter items_adapter;
    public void news_btn_menu_click () {
    	Utility.log("position:"+position);
    	// A new adapter on each tap; its row count comes from the image list, so the dialog lists
    	// seven moods.
    	items_adapter = new MyCustomAdapter(this, position);

    	new AlertDialog.Builder(this)
		.setTitle("選表情分享至臉書")
		.setAdapter(items_adapter, new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int item)
			{	
				// item is the tapped row index and indexes all three mood lists, while the link
				// uses the article at the current position.
				Utility.log("選取：" + item +" - "+item_title_list.get(item) + "http://www.news-portal.example/app/post/"+ news_id_ary[position]);
				easyTracker.send(MapBuilder
		      			.createEvent("android", "新聞分享", item_title_list.get(item), null)
		      			.set("&sc", "start")
		      			.build());
				
				FacebookDialog shareDialog = new FacebookDialog.ShareDialogBuilder(News_content.this)
				.setDescription(item_description_list.get(item))
				.setLink("http://www.news-portal.example/app/post/"+ news_id_ary[position])
				.build();
				// The pending call is handed to the helper so the result arriving in
				// onActivityResult can be matched and reported.
				uiHelper.trackPendingDialogCall(shareDialog.present());
			}
		}).show();
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu)	{
    	// Group id 98 is what onOptionsItemSelected tests; the empty title leaves only the share
    	// icon.
    	subMenu0 = menu.addSubMenu(98, 0, 0, "");
		subMenu0Item = subMenu0.getItem();
		subMenu0Item.setIcon( R.drawable.share_btn );
		subMenu0Item.setShowAsAction( MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT );
		
		return super.onCreateOptionsMenu(menu);
	}
    
    /**
     * The lifecycle helper requires a callback; session changes are ignored.
     */
    private Session.StatusCallback callback = new Session.StatusCallback() {
		@Override
		public void call(Session session, SessionState state, Exception exception) {
			
		}
	};
    
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Lets the helper resolve a finished share dialog; both outcomes are only logged.
        uiHelper.onActivityResult(requestCode, resultCode, data, new FacebookDialog.Callback() {
            @Override
            public void onError(FacebookDialog.PendingCall pendingCall, Exception error, Bundle data) {
                Utility.log(String.format("Error: %s", error.toString()));
            }

            @Override
            public void onComplete(FacebookDialog.PendingCall pendingCall, Bundle data) {
               Utility.log("Success!");
            }
        });
    }
	
	/**
	 * Rows come from the mood lists, not from ArrayAdapter's own data; getCount is overridden so
	 * each image yields one row.
	 */
	public class MyCustomAdapter extends ArrayAdapter<String>
	{ 
		@Override
		public int getCount()
		{
			return item_image_list.size();
		}
		
		 public MyCustomAdapter(Context context, int selectedItem)
	     {
	        super(context, selectedItem);
	     }
		 
		 @Override
		 public View getView(int position, View convertView, ViewGroup parent)
		 {
			 
			 // Each call inflates a fresh row, and position picks the matching title and image.
			 LayoutInflater inflater = getLayoutInflater();
			 View row = inflater.inflate(R.layout.list_item_social, parent,false);
			 
			 ImageView img1 = (ImageView) row.findViewById(R.id.list_item_social_image1);
			 TextView tv1   = (TextView) row.findViewById(R.id.list_item_social_textView1);
			 tv1.setText( item_title_list.get(position) );
			 img1.setImageResource( item_image_list.get(position) );
			 
			 return row;
		 }
	}
	
	@Override
	protected void onStop() {
		// Paired with activityStart in onStart so analytics sees the activity's visible span.
		EasyTracker.getInstance(this).activityStop(this);
    	Utility.log("News_content onStop");
    	super.onStop();
	}
	
	@Override
	protected void onStart() {
		me =this;
		EasyTracker.getInstance(this).activityStart(this);
		super.onStart();
	}
	
	@Override
	protected void onResume() {
		me=this;
		super.onResume();
	}

	
	/**
	 * A FragmentStatePagerAdapter that returns a fragment for each news article.
	 */
	public class SectionsPagerAdapter extends FragmentStatePagerAdapter {
	
	    public SectionsPagerAdapter(FragmentManager fm) {
	        super(fm);
	    }
	
	    @Override
	    public Fragment getItem(int position) {
	    	// Each page is a new fragment built from the article id at that index; the state
	    	// adapter may destroy and recreate pages, so the fragment receives its data through
	    	// arguments.
	    	return News_content_pager_fragment.newInstance(page_name, news_id_ary[position]);
	    }
	
	    @Override
	    public int getCount() {
	    	return news_id_ary.length;
	    }
	
	    @Override
	    public CharSequence getPageTitle(int position) {
	        return title_ary[position];
	    }
	}

}
