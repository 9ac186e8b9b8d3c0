/*
 * Hosts a navigation drawer whose entries come from a menu XML fetched over the network, and swaps
 * the main content according to the entry picked. onCreate starts a background thread that parses
 * each XML item into five parallel arrays, then posts 0 for success or 1 for failure to a handler
 * that runs on the UI thread. The handler builds the drawer rows and wires the drawer toggle, and
 * on success it opens entry 0. selectItem reads the stored status and the arrays to choose a
 * fragment, a web view activity or a restart. The static me field lets other classes reach the
 * running instance.
 */
package net.lantetix.dalemon;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import at.zalvirio.list.item.EntryAdapter;
import at.zalvirio.list.item.EntryItem;
import at.zalvirio.list.item.Item;
import at.zalvirio.list.item.SectionItem;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

import java.net.URL;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class MainActivity extends FragmentActivity{
	//公用變數

	//定義 me 的目的是讓其它activity可以直接透過 me 存取此主activity
	//因此不用再一個個丟id來丟去
	public static MainActivity me;
	
	//google 分析
    EasyTracker easyTracker;
		
    private DrawerLayout mDrawerLayout;
    private ListView mDrawerList;
    /**
     * Stays null until a download result is handled, which is why onOptionsItemSelected checks it
     * before use.
     */
    private ActionBarDrawerToggle mDrawerToggle;

    private CharSequence mDrawerTitle;
    /**
     * Title shown while the drawer is closed; the overridden setTitle stores it, so onDrawerClosed
     * restores the last chosen entry's title.
     */
    private CharSequence mTitle;
    private String[] itemTitle1_ary;  
    
    //menu
	SubMenu subMenu0;
	/**
	 * The single action-bar item, placed in group 98; onOptionsItemSelected recognises that group
	 * to open Apps.
	 */
	MenuItem subMenu0Item;
    
	//讀取 handler 後 OK 與否狀態
	int handler_download_ok;
	
    /**
     * Drawer rows built by the handler, one row appended per menu entry.
     */
    EntryAdapter adapter;
    ArrayList<Item> items = new ArrayList<Item>();

    /*
     * 更新列表資料
     */
    	
    private String[] menu_type_ary;
    /**
     * Five parallel lists are filled per XML item in the same order, so index i of each derived
     * array describes the same menu entry.
     */
    private ArrayList<String> menu_type_list =  new ArrayList<String>();
    private String[] title_ary;
    private ArrayList<String> title_list =  new ArrayList<String>();
    private String[] logo_ary;
    private ArrayList<String> logo_list =  new ArrayList<String>();
    private String[] xml_url_ary;
    private ArrayList<String> xml_url_list =  new ArrayList<String>();
    private String[] link_url_ary;
    private ArrayList<String> link_url_list =  new ArrayList<String>();
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        me = this; //定義自己    	

		//google 分析
        easyTracker = EasyTracker.getInstance(this);
        
        mTitle = mDrawerTitle = getTitle();
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawerList = (ListView) findViewById(R.id.left_drawer);
        
        itemTitle1_ary = getResources().getStringArray(R.array.itemTitle1_array);
        mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);	
        
    	//底下程式會執行不完, 所以改放到 thread 中執行新聞抓取
    	thread_download_do();    	
    }
    
    /**
     * Calling start twice on one Thread throws IllegalThreadStateException, so a repeat call wraps
     * the used thread as a Runnable in a fresh Thread and starts that, rerunning the same run
     * method.
     */
    private void thread_download_do(){
    	try{
    		thread_download.start();
    	}catch (Exception e) {
    		thread_download = new Thread(thread_download);
    		thread_download.start();
    	} 	
    }

    /**
     * Runs off the UI thread because fetching and parsing block. It only fills the lists and
     * arrays, then hands off to handler_download with what 0 on success or 1 on any exception.
     */
    Thread thread_download = new Thread() {
        // 執行緒啟動時要做的動作再呼叫 run 方法
        public void run() {
	    	try{
				//Parse XML
	    		
	    		//先清除原本資料
	    		menu_type_list.clear();
	    		// Clearing first keeps a rerun from appending to the previous result.
	    		title_list.clear();
	    		logo_list.clear();
	    		xml_url_list.clear();
	    		link_url_list.clear();
	    		
		        URL url = new URL("http://www.newsportal.example/data/app/menu/menu_1.xml");
		        DocumentBuilderFactory dbf = 
		        DocumentBuilderFactory.newInstance();
		        DocumentBuilder db = dbf.newDocumentBuilder();
		        // Opens the stream and parses it synchronously; any network or parse error lands
		        // in the catch and reports failure.
		        Document doc = db.parse(url.openStream());
		        doc.getDocumentElement().normalize();
		 
		        NodeList nodeList = doc.getElementsByTagName("item");
		        
		        // Reads the first item's first field; if the document has no item elements this
		        // throws, so an empty menu takes the failure path.
		        Utility.log(nodeList.item(0).getChildNodes().item(1).getTextContent());
		       	        
		        // Child indices 1, 3, 5, 7 and 9 skip the whitespace text nodes between elements.
		        // Each item must therefore hold five indented child elements in the order menu
		        // type, title, logo, xml url, link url; any other layout shifts or breaks every
		        // field.
		        for (int ii = 0 ; ii < nodeList.getLength(); ii++) {
			        menu_type_list.add(nodeList.item(ii).getChildNodes().item(1).getTextContent());
			        title_list.add(nodeList.item(ii).getChildNodes().item(3).getTextContent());
			        logo_list.add(nodeList.item(ii).getChildNodes().item(5).getTextContent());
			        xml_url_list.add(nodeList.item(ii).getChildNodes().item(7).getTextContent());
			        link_url_list.add(nodeList.item(ii).getChildNodes().item(9).getTextContent());		            	            
		        }
		        
		        //arraylist to string array
		        menu_type_ary = menu_type_list.toArray(new String[menu_type_list.size()]);
		        // Each list is copied into a plain array that the UI thread reads later through
		        // the handler and selectItem.
		        title_ary = title_list.toArray(new String[title_list.size()]);
		        logo_ary = logo_list.toArray(new String[logo_list.size()]);
		        xml_url_ary = xml_url_list.toArray(new String[xml_url_list.size()]);
		        link_url_ary = link_url_list.toArray(new String[link_url_list.size()]);
		        
		        //傳送空 message 過去及可
		        handler_download.sendEmptyMessage(0);
	    	}catch (Exception e) {
	    		Utility.log("thread_type error:" + e);	    		
	            //傳送空 message 過去及可
	            handler_download.sendEmptyMessage(1);
	    	}
        }
    };
 
    /**
     * Created while the activity is constructed on the main thread, so its messages are handled
     * there and it may touch views.
     */
    Handler handler_download = new Handler(){
 
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //下載完成前已關閉的頁面不再處理
            if (getSupportFragmentManager().isDestroyed()) {
            	// Without this return, the code below would set adapters and commit a fragment on
            	// a destroyed activity.
            	return;
            }
            
            // Saved so selectItem knows whether the arrays hold parsed data or only the single
            // fallback title.
            handler_download_ok = msg.what;
            
            switch (msg.what) {
                case 0:
                    Utility.log("MainActivity handler_download 側欄下載 成功");
                    
        	    	for(int i=0;i < menu_type_ary.length; i++){
        	    		Utility.log(menu_type_ary[i]);
        	    		
        	    		// Menu type "2" becomes a SectionItem with only its title; any other type
        	    		// becomes an EntryItem carrying the title and logo string. One row per
        	    		// entry, in order, keeps drawer positions equal to array indices.
        	    		if(menu_type_ary[i].equals("2")){ //標題
        	    			items.add(new SectionItem(title_ary[i]));
        	    		}else{
        	    			items.add(new EntryItem(title_ary[i], "", 0, logo_ary[i]));	
        	    		}    		
        	    	}     
        	    	
                    break;        	    
                case 1:
        	    	Utility.log("MainActivity handler_download 側欄下載 失敗");		    	
                    
        	    	//只留下側欄訊息, 所以重新賦予 title_ary, adapter 與 clicklistener
        	    	title_ary = new String[1];
        	    	// A one-element title_ary matches the single reload row added below, so
        	    	// position 0 resolves to the app name in selectItem.
        	    	title_ary[0] = getResources().getString(R.string.app_name);
        	    	
        	    	items.add(new EntryItem("檸檬壞掉了，重新載入新鮮的檸檬", "", R.drawable.ic_launcher, ""));
                    break;
            }
	    	//因無法傳參考, 所以重新設定一次
	    	adapter = new EntryAdapter(MainActivity.this, items);
	    	// The adapter and click listener are rebuilt for each result because items changed
	    	// after onCreate.
	    	mDrawerList.setAdapter(adapter);
			mDrawerList.setOnItemClickListener(new DrawerItemClickListener());
	                
	    	// enable ActionBar app icon to behave as action to toggle nav drawer
	        getActionBar().setDisplayHomeAsUpEnabled(true);
	        getActionBar().setHomeButtonEnabled(true);
	
	        // ActionBarDrawerToggle ties together the the proper interactions
	        // between the sliding drawer and the action bar app icon
	        mDrawerToggle = new ActionBarDrawerToggle(
	                MainActivity.this,       /* host Activity */
	                mDrawerLayout,           /* DrawerLayout object */
	                R.drawable.ic_drawer,    /* nav drawer image to replace 'Up' caret */
	                R.string.drawer_open,    /* "open drawer" description for accessibility */
	                R.string.drawer_close    /* "close drawer" description for accessibility */
	                ) {
	            // On close the toolbar shows the selected entry's title; on open it shows the
	            // activity title captured in onCreate.
	            public void onDrawerClosed(View view) {
	                getActionBar().setTitle(mTitle);
	                invalidateOptionsMenu(); // creates call to onPrepareOptionsMenu()
	            }
	
	            public void onDrawerOpened(View drawerView) {
	                getActionBar().setTitle(mDrawerTitle);
	                invalidateOptionsMenu(); // creates call to onPrepareOptionsMenu()
	            }
	        };
	        // The toggle is created only here, after data arrives; until then mDrawerToggle is
	        // null.
	        mDrawerLayout.setDrawerListener(mDrawerToggle);
	        // syncState aligns the toggle icon with the drawer's current open or closed state.
	        mDrawerToggle.syncState();
    		
	        //如果成功下載列表, 則顯示標題佈景
	        if(msg.what == 0){
	        	//Default
	        	selectItem(0);        
	        }
        }
    };
    	
	private String[] array(String name, String value) {
		return null;
	}
	
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
		// Group 98 tags this share-icon item, and its title is left empty.
		subMenu0 = menu.addSubMenu ( 98 , 0 , 0 , "" );			     
		subMenu0Item = subMenu0.getItem();
		subMenu0Item.setIcon(R.drawable.ic_action_share);
		subMenu0Item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS|MenuItem.SHOW_AS_ACTION_WITH_TEXT);	
		
		return super.onCreateOptionsMenu(menu);		
    }
    
    /* The click listner for ListView in the navigation drawer */
    private class DrawerItemClickListener implements ListView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            selectItem(position);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        
    	Utility.log("MenuItem 按下又上方 icon");  	
		//google 分析
    	easyTracker.send(MapBuilder.createEvent("android", "選單",
    			"", null).set("&sc", "start").build());

    	// The action bar home/up action should open or close the drawer.
        // ActionBarDrawerToggle will take care of this.
        if (mDrawerToggle != null && mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
                    
        //至 app 頁面
        if (item.getGroupId()==98) {
        	//google 分析
        	easyTracker.send(MapBuilder.createEvent("android", "APP", "", null).set("&sc", "start").build());
        	
        	// Any item in group 98 opens the Apps activity; execution then continues to the
        	// superclass call.
        	Utility.log("按下右上方更多app");
        	//開新ㄉ頁面
    		Intent intent = new Intent( this , Apps.class );
    		startActivity(intent); 
        }
        
        // Handle action buttons
        switch(item.getItemId()) {
        
        }
        return super.onOptionsItemSelected(item);
    }

    /** Swaps fragments in the main content view */
    private void selectItem(int position) {  
    	
    	// Relies on handler_download_ok and the parsed arrays already being set. position indexes
    	// the same arrays that built the drawer, so position 4 reads title_ary[4],
    	// menu_type_ary[4] and so on.
    	Utility.log("selectItem position:" + position);    

    	//google 分析
    	easyTracker.send(MapBuilder.createEvent("android", "選單",
    			title_ary[position], null).set("&sc", "start").build());
    	
        // Status 0 dispatches by entry. Position 0 shows the NewsTab tabs; otherwise type "1"
        // opens a News_pager_fragment for that entry's xml url, and type "3" launches Wv with its
        // link url. Other types only update the highlight and title. Status 1 restarts this
        // activity, which retries the download.
        switch (handler_download_ok){
	        case 0:
	        	Utility.log("selectItem xml:" + xml_url_ary[position]);
	        	
	        	if(position == 0){        		
	        		//新聞列表 fragment
	            	NewsTab content = NewsTab.newInstance(1);

	    	        // Insert the fragment by replacing any existing fragment
	    	        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
	    	        ft.replace(R.id.content_frame, content);
	    	        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
	    	        // A plain commit throws IllegalStateException once the activity state has been
	    	        // saved; this variant does not.
	    	        ft.commitAllowingStateLoss(); //下載可能在離開頁面後才完成
	        	}else if(menu_type_ary[position].equals("1") && position != 0){
	        		//新聞列表 fragment
	            	News_pager_fragment content = News_pager_fragment.newInstance(title_ary[position],
	            		xml_url_ary[position], "http://www.newsportal.example/pad/news_2013/ad/ads.php?type=android&aid=lemon_320x50_2",
	            		"android/" + title_ary[position]);
	
	    	        // Insert the fragment by replacing any existing fragment
	    	        FragmentTransaction ft = me.getSupportFragmentManager().beginTransaction();
	    	        ft.replace(R.id.content_frame, content);
	    	        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
	    	        ft.commit();
	        	}else if(menu_type_ary[position].equals("3") && position != 0){
	        		//開新Intent
					Intent int_wv = new Intent();
					int_wv.setClass(this, Wv.class);
					
					//啟動時候帶值過去
					Bundle bun_wv = new Bundle();
					// Wv receives the entry's link url, not its xml url.
					bun_wv.putString("url", link_url_ary[position]);		//新聞多頁url
					bun_wv.putString("title", title_ary[position]);		//標題
					bun_wv.putString("type", "");		//網頁型態, ""=一般網頁, index = 首頁, ent=娛樂
					int_wv.putExtras(bun_wv);
					startActivity(int_wv);        		
	        	}
	            
	            break;                    
	
	        case 1:
	        	//若讀取失敗
		    	Intent intent = new Intent();
		    	intent.setClass(this, MainActivity.class);
		    	startActivity(intent);
		    	// The slide animation makes the restart look like a page change; finish removes
		    	// the failed instance from the back stack.
		    	overridePendingTransition (android.R.anim.slide_in_left, android.R.anim.slide_out_right);        
		    	finish();
	            break;     
        }
        // Highlight the selected item, update the title, and close the drawer
        mDrawerList.setItemChecked(position, true);           
        // Goes through the override below, which also stores mTitle for the drawer toggle to
        // restore on close.
        setTitle(title_ary[position]);
        mDrawerLayout.closeDrawer(mDrawerList);
    }

    @Override
    public void setTitle(CharSequence title) {
        mTitle = title;
        getActionBar().setTitle(mTitle);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Pass any configuration change to the drawer toggles
        mDrawerToggle.onConfigurationChanged(newConfig);
    }
    
    // 為了要在其他Activity中快速取得Activity物件
    
    @Override
    protected void onStart() {
		// me is reset on each start and resume so the static field points at the visible instance
		// when more than one exists, such as during the failure restart.
		me = this;
    	//google 分析
        EasyTracker.getInstance(this).activityStart(this);
    	super.onStart();
      }
								
	@Override
	public void onStop() {
		//google 分析
   		EasyTracker.getInstance(this).activityStop(this);
		super.onStop();
	}

    @Override
    protected void onResume() {
		me = this;
    	super.onResume();
    }
        
}
