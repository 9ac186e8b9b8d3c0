/*
 * Shows a set of news pages in a ViewPager, with matching tabs on the host activity's action bar
 * reached through MainActivity.me. newInstance stores a type in the arguments. onCreateView reads
 * that type, fills parallel lists of page names, news urls, ad urls and screen names, copies them
 * to arrays and builds a pager adapter over them. The adapter turns page 2 into a Comments
 * fragment and builds each other page as a News_pager_fragment from the same index of each array.
 * Swiping selects the matching tab, clicking a tab moves the pager, and the lifecycle methods
 * switch the action bar between tab and standard navigation.
 */
package net.lantetix.dalemon;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;

public class NewsTab extends Fragment implements ActionBar.TabListener{
	
	/**
	 * Root of the inflated news_tab layout; findViews looks up the pager inside it, so it must be
	 * set first.
	 */
	RelativeLayout v;
	
	/**
	 * Four parallel lists indexed by page position; they must stay equal in length because getItem
	 * reads each array at the same index.
	 */
	private String[] page_name_ary;
    private ArrayList<String> page_name_list =  new ArrayList<String>();
	private String[] url_news_ary;
    private ArrayList<String> url_news_list =  new ArrayList<String>();
	private String[] url_ad_ary;
    private ArrayList<String> url_ad_list =  new ArrayList<String>();
	private String[] screen_ary;
    private ArrayList<String> screen_list =  new ArrayList<String>();

    String xml_url;
    
    /**
     * Selects which fixed page set onCreateView builds; only 1 is handled, and any other value
     * leaves the lists unfilled and the pager without pages.
     */
    int newsTab_type;
    
	SectionsPagerAdapter mSectionsPagerAdapter;
	ViewPager news_vp;
	
    ProgressDialog d;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		//fragment 顯示 menu
        setHasOptionsMenu(true);
        
        //顯示 fragment 的 tab
        MainActivity.me.getActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		
		//get arguments
		newsTab_type = getArguments().getInt("newsTab_type");
		
		//先初始化
		page_name_list.clear();
		url_news_list.clear();
		url_ad_list.clear();		

		// Type 1 yields three pages. The third news url is empty because getItem serves position 2
		// with Comments instead of reading it.
		switch(newsTab_type){
			case(1):
				page_name_list.add("新鮮檸檬報");
				page_name_list.add("熱門點閱");
				page_name_list.add("最新留言");
				
				url_news_list.add("http://www.newsportal.example/data/app/dalemon/dalemon_index_news.xml");
				url_news_list.add("http://www.newsportal.example/data/app/dalemon/dalemon_hot_news.xml");
				url_news_list.add("");
			
				url_ad_list.add("http://www.newsportal.example/pad/news_2013/ad/ads.php?type=android&aid=lemon_320x50_2");
				url_ad_list.add("http://www.newsportal.example/pad/news_2013/ad/ads.php?type=android&aid=lemon_320x50_2");
				url_ad_list.add("http://www.newsportal.example/pad/news_2013/ad/ads.php?type=android&aid=lemon_320x50_2");
				
				screen_list.add("android/新鮮檸檬報");
				screen_list.add("android/熱門點閱");
				screen_list.add("android/最新留言");
				
				break;
		}

    	//arraylist to string array
        page_name_ary = page_name_list.toArray(new String[page_name_list.size()]);
        url_news_ary = url_news_list.toArray(new String[url_news_list.size()]);
        url_ad_ary = url_ad_list.toArray(new String[url_ad_list.size()]);
        screen_ary = screen_list.toArray(new String[screen_list.size()]);

        //inflate layout
        v = (RelativeLayout) inflater.inflate(R.layout.news_tab,container, false);
       	
		//PageAdapter & ViewPager
		mSectionsPagerAdapter = new SectionsPagerAdapter(getChildFragmentManager());

        // findViews needs v inflated, and makePagerAdapter needs news_vp found, so this order
        // matters.
        findViews();
        setListener();
        
        //製作 adapter
        makePagerAdapter();        
		  
		return v;
	}

    private void findViews(){
    	
    	news_vp = (ViewPager)v.findViewById(R.id.news_tab_pager);
    }
    
    private void setListener(){
    	
    }
        
    /**
     * Built on the child fragment manager, so page fragments belong to this fragment; the state
     * adapter may destroy and recreate them as the user swipes.
     */
    public class SectionsPagerAdapter extends FragmentStatePagerAdapter {

    	public SectionsPagerAdapter(FragmentManager fm) {
    		super(fm);
    	}
    	
    	@Override    	
    	public Fragment getItem(int position) {
    		Utility.log("News_pager_fragment.java > getItemgetItemgetItem:" + position);
			// Position 2 is fixed as the comments page, matching the third entry of type 1.
			if(position == 2){
				return Comments.newInstance("網友留言");
			}else{
				return News_pager_fragment.newInstance(page_name_ary[position],
					url_news_ary[position], url_ad_ary[position], screen_ary[position]);	
			}
    	}

    	@Override
    	public int getCount() {
    		// Counts the list, which holds the same entries as page_name_ary.
    		return page_name_list.size();
    	}

    	@Override
    	public CharSequence getPageTitle(int position) {
    		return page_name_ary[position];
    	}
	}
    
    //製作 adapter
	private void makePagerAdapter()
	{
		news_vp.setAdapter(mSectionsPagerAdapter);	
		
		// Clears tabs left by an earlier NewsTab, then adds one tab per page in pager order so tab
		// and page positions match.
		MainActivity.me.getActionBar().removeAllTabs();
		for (int i = 0; i < mSectionsPagerAdapter.getCount(); i++) {
			MainActivity.me.getActionBar().addTab(
					MainActivity.me.getActionBar().newTab()
							.setText(mSectionsPagerAdapter.getPageTitle(i))
							.setTabListener(this));
		}
		
		// 在 tab 與 swip 之間同步
		// call：ViewPager.setOnPageChangeListener
		news_vp.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// Keeps the selected tab equal to the swiped page; onTabSelected does the reverse,
				// so swiping to page 1 selects tab 1.
				MainActivity.me.getActionBar().setSelectedNavigationItem(position);
			}
		});
	}
	
	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}

	// * 選頁籤時, viewpager 同步點換
	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		// tab.getPosition equals the page index because tabs were added in pager order.
		news_vp.setCurrentItem(tab.getPosition());
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}

    @Override
	public void onResume() {
    	super.onResume();
      
        //顯示 tab
        MainActivity.me.getActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
    }

    @Override
	public void onPause() {
    	// Standard navigation on pause and stop hides the tabs while other content shows; onResume
    	// and onCreateView turn them back on.
    	super.onPause();

        //隱藏 tab
        MainActivity.me.getActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
    }

    @Override
	public void onStop() {
    	super.onStop();

        //隱藏 tab
        MainActivity.me.getActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
    }
    
    public static NewsTab newInstance(int newsTab_type) {
    	NewsTab f = new NewsTab();

        //Supply parameter input
        Bundle args = new Bundle();
        // This key must match the one onCreateView reads with getInt.
        args.putInt("newsTab_type", newsTab_type);
       
        f.setArguments(args);

        return f;
    }    
}
