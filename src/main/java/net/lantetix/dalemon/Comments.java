/*
 * Fragment that loads comments page by page from numbered XML files on a background thread and
 * appends one row per comment to a vertical layout. The worker fills per-page lists and also
 * appends to cumulative lists, then signals a Handler. The Handler inflates rows for the new page
 * only. Each row's view id is its index in the cumulative arrays, so a tap can open the matching
 * news page in Wv. A text view acts as a "load more" button and is shown again after each load
 * until the page limit.
 */
package net.lantetix.dalemon;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.net.URL;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import net.lantetix.lazy.ImageLoader;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class Comments extends Fragment {

    /**
     * Cumulative comm_* lists grow with every loaded page and are never cleared; their arrays back
     * the row click lookups.
     */
    private ArrayList<String> comm_name_list = new ArrayList<String>();
    private ArrayList<String> comm_comments_list = new ArrayList<String>();
    private ArrayList<String> comm_news_id_list = new ArrayList<String>();
    private ArrayList<String> comm_title_list = new ArrayList<String>();
    private ArrayList<String> comm_time_list = new ArrayList<String>();
    private ArrayList<String> comm_img_url_list = new ArrayList<String>();
    private String[] comm_name_ary;
    private String[] comm_comments_ary;
    private String[] comm_news_id_ary;
    private String[] comm_title_ary;
    private String[] comm_time_ary;
    private String[] comm_img_url_ary;
    /**
     * Per-page lists are cleared at the start of each download, so their arrays hold only the page
     * just fetched.
     */
    private ArrayList<String> name_list = new ArrayList<String>();
    private ArrayList<String> comments_list = new ArrayList<String>();
    private ArrayList<String> news_id_list = new ArrayList<String>();
    private ArrayList<String> title_list = new ArrayList<String>();
    private ArrayList<String> time_list = new ArrayList<String>();
    private ArrayList<String> img_url_list = new ArrayList<String>();
    private String[] name_ary;
    private String[] comments_ary;
    private String[] news_id_ary;
    private String[] title_ary;
    private String[] time_ary;
    private String[] img_url_ary;
    private LayoutInflater mInflater;
    private ImageLoader imageLoader;
    RelativeLayout v;
    LinearLayout ll;
    ProgressBar pb1;
    TextView tv;
    String title;
    /**
     * Number of the next page to fetch; it goes into the file name and rises only after a
     * successful load.
     */
    private int comm_page = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        v = (RelativeLayout) inflater.inflate(R.layout.comments, container, false);
        findViews();
        setListener();
        ll.removeAllViews();
        // The title comes from the arguments bundle that newInstance sets up.
        title = getArguments().getString("title");
        mInflater = getLayoutInflater(savedInstanceState);
        imageLoader = new ImageLoader(MainActivity.me.getApplicationContext());
        thread_download_do();
        return v;

    }

    private void findViews() {
        ll = (LinearLayout) v.findViewById(R.id.comments_ll01);
        tv = (TextView) v.findViewById(R.id.comments_tv01);
        pb1 = (ProgressBar) v.findViewById(R.id.progressBar1);

    }

    private void setListener() {
        tv.setOnClickListener(tv_click);
    }

    /**
     * Hides the load-more text and shows the spinner while a download runs.
     */
    private void thread_download_do() {
        tv.setVisibility(View.GONE);
        pb1.setVisibility(View.VISIBLE);

        try {

            // A Thread can be started only once, so the second call throws
            // IllegalThreadStateException; the catch then runs the same run() body in a fresh
            // Thread.
            thread_download.start();
        } catch (Exception e) {
            new Thread(thread_download).start();
        }
    }

    Thread thread_download = new Thread() {
        @Override
        public void run() {
            try {
                // Only the per-page lists are reset, so after page 0 and page 1 the comm_* lists
                // hold both pages while these hold page 1 alone.
                name_list.clear();
                comments_list.clear();
                news_id_list.clear();
                title_list.clear();
                time_list.clear();
                img_url_list.clear();

                // For example, comm_page 2 fetches dalemon_news_comments_2.xml.
                URL url = new URL("http://www.newshub.example/data/app/dalemon/dalemon_news_comments_" + comm_page + ".xml");
                DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
                try {
                    // Turning off DOCTYPE declarations makes the parser reject documents that
                    // carry one; parsers without this feature just skip it.
                    documentBuilderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                } catch (ParserConfigurationException ignored) {
                    // parser doesn't support this feature
                }
                DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
                Document document = documentBuilder.parse(url.openStream());
                document.getDocumentElement().normalize();
                NodeList nodeList = document.getElementsByTagName("news");
                // getChildNodes also returns whitespace text nodes, so in indented XML the
                // elements sit at odd positions 1, 3, … 11. Each news element is read as six
                // fields in fixed order: name, comment, news id, title, time and image URL.
                for (int i = 0; i < nodeList.getLength(); i++) {
                    comm_name_list.add(nodeList.item(i).getChildNodes().item(1).getTextContent());
                    comm_comments_list.add(nodeList.item(i).getChildNodes().item(3).getTextContent());
                    comm_news_id_list.add(nodeList.item(i).getChildNodes().item(5).getTextContent());
                    comm_title_list.add(nodeList.item(i).getChildNodes().item(7).getTextContent());
                    comm_time_list.add(nodeList.item(i).getChildNodes().item(9).getTextContent());
                    comm_img_url_list.add(nodeList.item(i).getChildNodes().item(11).getTextContent());

                    name_list.add(nodeList.item(i).getChildNodes().item(1).getTextContent());
                    comments_list.add(nodeList.item(i).getChildNodes().item(3).getTextContent());
                    news_id_list.add(nodeList.item(i).getChildNodes().item(5).getTextContent());
                    title_list.add(nodeList.item(i).getChildNodes().item(7).getTextContent());
                    time_list.add(nodeList.item(i).getChildNodes().item(9).getTextContent());
                    img_url_list.add(nodeList.item(i).getChildNodes().item(11).getTextContent());

                }

                // Array snapshots are what the Handler and click listener read, so they must be
                // taken before the message is sent.
                comm_name_ary = comm_name_list.toArray(new String[comm_name_list.size()]);
                comm_comments_ary = comm_comments_list.toArray(new String[comm_comments_list.size()]);
                comm_news_id_ary = comm_news_id_list.toArray(new String[comm_news_id_list.size()]);
                comm_title_ary = comm_title_list.toArray(new String[comm_title_list.size()]);
                comm_time_ary = comm_time_list.toArray(new String[comm_time_list.size()]);
                comm_img_url_ary = comm_img_url_list.toArray(new String[comm_img_url_list.size()]);

                name_ary = name_list.toArray(new String[name_list.size()]);
                comments_ary = comments_list.toArray(new String[comments_list.size()]);
                news_id_ary = news_id_list.toArray(new String[news_id_list.size()]);
                title_ary = title_list.toArray(new String[title_list.size()]);
                time_ary = time_list.toArray(new String[time_list.size()]);
                img_url_ary = img_url_list.toArray(new String[img_url_list.size()]);

                // The Handler was built on the thread that created the fragment, so the row
                // building in handleMessage runs there rather than on this worker.
                handler_download.sendEmptyMessage(0);
            } catch (Exception e) {
                Utility.log("thread_type error:" + e);
                handler_download.sendEmptyMessage(1);
            }
        }
    };

    Handler handler_download = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0://成功
                    Utility.log("Comments handler_download 成功");
                    RelativeLayout RL;
                    ImageView comment_item_iv01;
                    TextView comment_item_tv01;//姓名
                    TextView comment_item_tv02;//留言
                    TextView comment_item_tv03;//新聞標題
                    // view id j indexes into the comm_* arrays, which keep all loaded pages
                    for (int i = 0, j = comm_name_ary.length - title_ary.length; i < title_ary.length; i++) {
                        RL = (RelativeLayout) mInflater.inflate(R.layout.comments_item, null);
                        comment_item_iv01 = (ImageView) RL.findViewById(R.id.comment_item_iv01);
                        comment_item_tv01 = (TextView) RL.findViewById(R.id.comment_item_tv01);
                        comment_item_tv02 = (TextView) RL.findViewById(R.id.comment_item_tv02);
                        comment_item_tv03 = (TextView) RL.findViewById(R.id.comment_item_tv03);

                        imageLoader.DisplayImage(img_url_ary[i], comment_item_iv01);
                        comment_item_tv01.setText(name_ary[i]);
                        comment_item_tv02.setText(comments_ary[i]);
                        comment_item_tv03.setText(title_ary[i]);
                        // RL_click reads this id back as the index into comm_news_id_ary and
                        // comm_title_ary.
                        RL.setId(j);
                        RL.setOnClickListener(RL_click);
                        ll.addView(RL);

                        j++;
                    }
                    // The page number advances only here, on success, so after a failure a retry
                    // asks for the same file.
                    comm_page++;
                    //設定無新資料
                    tv.setVisibility(View.VISIBLE);
                    pb1.setVisibility(View.GONE);
                    // Pages 0 to 8 can be loaded; once comm_page reaches 9, the load-more text
                    // stays hidden, so no further page is requested.
                    if (comm_page >= 9) {
                        tv.setVisibility(View.GONE);
                    }

                    break;
                // On failure the load-more text comes back, so the user can retry the same page.
                case 1://失敗
                    Utility.log("Comments handler_download 失敗");
                    Toast.makeText(MainActivity.me, R.string.error_intent, Toast.LENGTH_SHORT).show();
                    tv.setVisibility(View.VISIBLE);
                    pb1.setVisibility(View.GONE);
                    break;
            }
        }
    };
    /**
     * Each tap on the text starts loading the next page.
     */
    View.OnClickListener tv_click = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            thread_download_do();

        }
    };

    View.OnClickListener RL_click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Utility.log("" + v.getId());

            Intent int_wv = new Intent();
            int_wv.setClass(MainActivity.me, Wv.class);
            Bundle bun_wv = new Bundle();
            // The clicked row's id selects the news id and title from the cumulative arrays, so
            // rows from earlier pages still map to their own entries.
            bun_wv.putString("url", "http://www.newshub.example/pad/dalemon/dalemon-iphone.php?lemon_news_id=" + comm_news_id_ary[v.getId()]);
            bun_wv.putString("title", comm_title_ary[v.getId()]);
            bun_wv.putString("type", "");
            int_wv.putExtras(bun_wv);
            startActivity(int_wv);
        }
    };

    /**
     * Factory that stores the title in the arguments bundle; onCreateView reads it back under the
     * same "title" key.
     */
    public static Comments newInstance(String title) {
        Comments f = new Comments();
        Bundle args = new Bundle();
        args.putString("title", title);
        f.setArguments(args);

        return f;
    }
}
