/*
 * Searches question entries by keyword over HTTP, lists them, and opens a tapped entry in a new
 * tab of Inside_Activity's shared mTabHost. load posts the URL-encoded keyword on a worker thread
 * and splits the "wd" reply into id, title and content arrays. It then sends the built rows to
 * myHandler, which copies them into the adapter's data list on the main thread and closes the
 * progress dialog. onCreate runs load with an empty keyword, while the search button requires a
 * non-empty one. Back navigation steps through the static tag fields on Inside_Activity in a fixed
 * order.
 */
package zlcx;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.JaltaVio.scud.Bl;
import com.JaltaVio.scud.Inside_Activity;
import com.JaltaVio.scud.R;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.Connect_hq;
import pub.InfoActivity;
import pub.JSON_hq;
import pub.MyApplication;
import pub.NetMsg;

public class YwbdActivity extends Activity {

	
	private EditText searchInput;
	
	/**
	 * Backing list of the adapter. After onCreate it is cleared and refilled only in
	 * handleMessage, so it changes on the thread that owns the list view.
	 */
	private List<Map<String, String>> data;
	private EditText editText1;
	private String[] id;
	private String[] title;
	private ProgressDialog myDialog;
	private LinearLayout searchbtn;
	private ListView listView1;
	private String[] content;
	private SimpleAdapter adapter;
	// 1：加载完成；2：没有查到数据
	Handler myHandler = new Handler() {  
		
		public void handleMessage(Message msg) {   
			// The list is cleared before the message type is checked, so a what 2 reply, whose row
			// list is empty, empties the displayed list.
			data.clear();
			data.addAll((List<Map<String, String>>) msg.obj);
			if (msg.what == 1) {    
						
						adapter.notifyDataSetChanged();
						listView1.invalidate();
						// The dialog is nulled after it is closed, so onBackPressed skips hiding
						// it.
						if (myDialog != null){
							myDialog.cancel();
							myDialog.dismiss();
							myDialog = null;
						}
			}
			else if (msg.what == 2) {
				adapter.notifyDataSetChanged();
				listView1.invalidate();
				if (myDialog != null){
					myDialog.cancel();
					myDialog.dismiss();
					myDialog = null;
				}
				Toast.makeText(YwbdActivity.this, "亲，没有查到您的问题哦。", Toast.LENGTH_SHORT).show();
			}
			super.handleMessage(msg);  
		}  
	}; 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ywbd);
        MyApplication.getInstance().addActivity(this);
        //搜索框
        LinearLayout l1 = (LinearLayout) findViewById(R.id.search);
        // Sizes are given in base units, multiplied by Bl.blw or Bl.blh, then truncated to int.
        // For example, a width of 308 with a factor of 1.5 gives 462.
        ViewGroup.LayoutParams lp1 = l1.getLayoutParams();
        lp1.width = (int) (308 * Bl.blw);
        lp1.height = (int) (35 * Bl.blh);
        searchInput = (EditText) findViewById(R.id.search1);
        ViewGroup.LayoutParams lp21 = searchInput.getLayoutParams();
        lp21.width = (int) (250 * Bl.blw);
        lp21.height = (int) (35 * Bl.blh);
        LinearLayout btn = (LinearLayout) findViewById(R.id.searchbtn);
        ViewGroup.LayoutParams lp2 = btn.getLayoutParams();
        lp2.width = (int) (106 * Bl.blw);
        lp2.height = (int) (35 * Bl.blh);
        listView1 = (ListView) findViewById(R.id.listView1);
		data = new ArrayList<Map<String, String>>();
		adapter = new SimpleAdapter(YwbdActivity.this,
				data, R.layout.list_ywbd, new String[] {  "id", "title","content" },
				new int[] {R.id.t3,R.id.t1,R.id.t2});
		listView1.setAdapter(adapter);
		listView1.setSelector(new ColorDrawable(Color.TRANSPARENT));
		listView1.setCacheColorHint(Color.TRANSPARENT);
		listView1.setDividerHeight(4);
		LinearLayout searchbtn = (LinearLayout) findViewById(R.id.searchbtn);
		searchbtn.setOnClickListener(listener2);
		editText1 = (EditText) findViewById(R.id.search1);
		listener();
		// An empty keyword is sent at startup, unlike the search button, which rejects empty
		// input.
		load("");
	}
	
public void listener(){
		
		listView1.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> l, View v, int position,
					long rowId) {
				// Saving the current tab tag lets onBackPressed return here from the opened entry.
				Inside_Activity.Backstring = Inside_Activity.mTabHost.getCurrentTabTag();
				TextView tv = (TextView) v.findViewById(R.id.t3);
				TextView tv1 = (TextView) v.findViewById(R.id.t1);
				Intent intent = new Intent();
				String id = tv.getText().toString();
				String title = tv1.getText().toString();
				intent.putExtra("cs",id );
				intent.putExtra("type1", "25");
				intent.putExtra("bt",title);
				intent.setClass(YwbdActivity.this, InfoActivity.class);

				// The tag includes the row id, so entries with different ids open under different
				// tags.
				Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
						.newTabSpec("pxzxywbd"+id)
						.setIndicator("pxzxywbd"+id).setContent(intent));
				Inside_Activity.mTabHost.setCurrentTabByTag("pxzxywbd"+id);
			}
		});
		
		
		
	}
	
	
	
	

	private View.OnClickListener listener = new View.OnClickListener() {// 这里的参数也可以是【v】，代表点击事件的View控件，如按钮，图片，布局等
		public void onClick(View v) {
			
			Inside_Activity.mTabHost.setCurrentTabByTag("pxzx");
		}
	};

	public void searchClick(View view) {

	}

	public void load(final String cont) {

		// The network call runs off the main thread, and its results reach the views only through
		// myHandler.
		new Thread() {

			public void run() {
				List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
                String params = "keyword=" + URLEncoder.encode(cont);

				String strJson = Connect_hq.executeHttpPost(NetMsg.address + "android_wd.asp", params);

				System.out.println(strJson);
				
				// A null array from any of the three keys, or no id at all, is treated as no data (what 2).
				// Otherwise title and content are indexed by id's length.
				id = JSON_hq.getdata(strJson, "wd", "id");
				title = JSON_hq.getdata(strJson, "wd", "title");
				content = JSON_hq.getdata(strJson, "wd", "content");
				Message message = new Message();
				if(id==null||title==null||content==null||id.length==0){
					message.what = 2;
				}
				else{
				for(int i = 0 ; i<id.length;i++){
					Map<String, String> map = new HashMap<String, String>();
					map.put("id", id[i]);
					map.put("title", title[i]);
					// Strips literal "&nbsp;" entities before display.
					String cont = content[i].replaceAll("&nbsp;", "");
					map.put("content", cont);
					rows.add(map);
					// what becomes 1 only once a row is added.
					message.what = 1;
								
				}
				}
				message.obj = rows;
				myHandler.sendMessage(message);
				

			}
		}.start();
		// The dialog is built after the thread starts, yet before any reply is handled. myHandler
		// was created on the main thread, so its messages wait until this call returns.
		initDialog();
		
	}
	
	private View.OnClickListener listener2 = new View.OnClickListener() {
		// 这里的参数也可以是【v】，代表点击事件的View控件，如按钮，图片，布局等
		public void onClick(View v) {
			String cont = editText1.getText().toString().trim();

			// The text is trimmed first, so input of only spaces counts as empty and shows a
			// prompt instead of searching.
			if (cont == null || "".equals(cont)) {
				Toast.makeText(getApplicationContext(),
						"请先填写关键词", Toast.LENGTH_SHORT)
						.show();
			} else {
				load(cont);
			}
		}
	};
	
	public void initDialog(){
		CharSequence strdialogtitle = "请等待"; 
		 CharSequence strdialogbody = "正在加载数据，请稍候..."; 
		myDialog = new ProgressDialog(YwbdActivity.this);  
		myDialog.setTitle(strdialogtitle);  
		myDialog.setMessage(strdialogbody);  
		myDialog.setIndeterminate(true);
		  // A cancelable dialog can be closed by the user while loading; the worker thread keeps
		  // running and still delivers its rows.
		  myDialog.setCancelable(true);
		  myDialog.show();
	}
	@Override
	public void onBackPressed() {
		// Using hide keeps the dialog object, so myHandler can still cancel and dismiss it when
		// the reply arrives.
		if (myDialog != null ){
			myDialog.hide();
		}
		// The same fallback order applies: Backstring2, then Backstring1, then the home tab "sy"
		// when Backstring is null, otherwise the Backstring tag. The field that was used is
		// cleared afterwards.
		if (Inside_Activity.Backstring2 != null) {
			Inside_Activity.mTabHost
					.setCurrentTabByTag(Inside_Activity.Backstring2);
			Inside_Activity.Backstring2 = null;
		} else if (Inside_Activity.Backstring1 != null) {
			Inside_Activity.dqGroup.setVisibility(View.GONE);
			Inside_Activity.tabcon.height = (int) (714 * Bl.blh);
			Inside_Activity.mTabHost
					.setCurrentTabByTag(Inside_Activity.Backstring1);
			Inside_Activity.Backstring1 = null;

		}

		else if (Inside_Activity.Backstring == null) { // 如果未定义tag将跳回首页
			Inside_Activity.bq1.setVisibility(View.GONE);
			// 重新设置内容区域大小
			Inside_Activity.tabcon.height = (int) (714 * Bl.blh);
			Inside_Activity.back.setVisibility(View.INVISIBLE);
			Inside_Activity.name.setText("首 页");
			Inside_Activity.mTabHost.setCurrentTabByTag("sy");
		} else {
			if ((Inside_Activity.Backstring == "pxgl")) {
				Inside_Activity.bq1.setVisibility(View.GONE);
				// 重新设置内容区域大小
				Inside_Activity.tabcon.height = (int) (714 * Bl.blh);
			}
			Inside_Activity.mTabHost
					.setCurrentTabByTag(Inside_Activity.Backstring);
			Inside_Activity.Backstring = null;
		}

	}
}
