/*
 * Start-up activity. It records a launch event, clears the image cache and picks a feed URL: the
 * "url" extra from the launching intent if there is one, otherwise a default XML address. A
 * background thread waits two seconds, parses the XML at that URL and takes the text of the first
 * item's first element as the address to open. The Handler then opens that address in Wv, or opens
 * MainActivity when the address is shorter than 10 characters or the download failed. Either way,
 * this activity finishes itself.
 */
package net.lantetix.dalemon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import net.lantetix.lazy.ImageLoader;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class Main extends Activity {
    ImageLoader imageLoader;
    private String ad_url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        EasyTracker easyTracker = EasyTracker.getInstance(this);
        easyTracker.send(MapBuilder.createEvent("android", "程式啟動", "", null).set("&sc", "start").build());

        imageLoader = new ImageLoader(this);
        imageLoader.clearCache();

        //底下這段用來判斷是否是用推播過來的，如果不是會報錯，讓 ad_url 等於原網址
        try {
            // With no extras, getExtras() returns null and the call throws, so the catch supplies
            // the default feed. A missing "url" key gives null here, and new URL(null) later
            // throws, which ends on the failure path.
            ad_url = this.getIntent().getExtras().getString("url");
            Utility.log("Main 有推播");
        } catch (Exception e) {
            ad_url = "http://www.newshub.example/pad/news_2013/xml/dalemon.xml";
            Utility.log("Main 沒有推播過來的資料：" + e);
        }
        Utility.log("Main 推播或廣告的url:" + ad_url);
        thread_download_do();
    }

    private void thread_download_do() {
        try {

            thread_download.start();
        } catch (Exception e) {
            // Replaces the field with a new Thread that runs the old one's body, because a Thread
            // cannot be started twice.
            thread_download = new Thread(thread_download);
            thread_download.start();
        }
    }

    Thread thread_download = new Thread() {
        @Override
        public void run() {
            try {
                // Navigation therefore happens no sooner than two seconds after start.
                sleep(2000);
                URL url = new URL(ad_url);
                DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
                try {
                    documentBuilderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                } catch (ParserConfigurationException ignored) {
                    // parser doesn't support this feature
                }
                DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
                Document document = documentBuilder.parse(url.openStream());
                document.getDocumentElement().normalize();
                NodeList nodeList = document.getElementsByTagName("item");
                Utility.log(nodeList.item(0).getChildNodes().item(1).getTextContent());

                // Child 1 is the first element under the first item, since position 0 is
                // whitespace text in indented XML. If there is no item, item(0) is null and the
                // NullPointerException sends message 1.
                ad_url = nodeList.item(0).getChildNodes().item(1).getTextContent();

                handler_download.sendEmptyMessage(0);//成功
            } catch (Exception e) {
                Utility.log("thread_type error:" + e);
                handler_download.sendEmptyMessage(1);//失敗
            }
        }
    };

    Handler handler_download = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0://成功

                    // An address under 10 characters, such as empty text in the feed, is treated
                    // as invalid and leads to the main screen.
                    if (ad_url.length() < 10) {
                        Utility.log("無效的網址:" + ad_url);
                        Intent intent = new Intent();
                        intent.setClass(Main.this, MainActivity.class);
                        startActivity(intent);
                        Main.this.finish();
                    } else {
                        Utility.log("main handler_download 成功");
                        Intent int_wv = new Intent();
                        int_wv.setClass(Main.this, Wv.class);
                        Bundle bun_wv = new Bundle();
                        bun_wv.putString("url", ad_url);
                        bun_wv.putString("title", "請點選左方圖示，進入首頁");
                        bun_wv.putString("type", "a");
                        int_wv.putExtras(bun_wv);
                        // Wv receives the address together with a title and a type flag, and
                        // finishing here keeps this screen out of the back stack.
                        startActivity(int_wv);
                        Main.this.finish();
                    }
                    break;
                case 1://失敗
                    Utility.log("main handler_download 失敗");
                    // A failed download, for any reason caught above, falls back to the main
                    // screen.
                    Intent intent = new Intent();
                    intent.setClass(Main.this, MainActivity.class);
                    startActivity(intent);
                    Main.this.finish();
                    break;
            }
        }
    };


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

}
