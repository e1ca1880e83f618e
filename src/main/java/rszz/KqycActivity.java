/*
 * Shows one of two lists for the current user, chosen by the "cs" string extra: 1 loads from
 * android_kqyc.asp into four columns, and 2 loads from android_sskqjl.asp into three. onCreate
 * sets the headers, starts the post on a background thread and binds an OverwriteAdapter to an
 * empty list. myHandler later fills that same list from the JSON reply and calls
 * notifyDataSetChanged. Only the first kind of list is clickable; a tap opens SksjActivity in a
 * new tab of Inside_Activity.mTabHost and passes along the row's t4 text.
 */
package rszz;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.JaltaVio.scud.Bl;
import com.JaltaVio.scud.Inside_Activity;
import com.JaltaVio.scud.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.Connect_hq;
import pub.JSON_hq;
import pub.MyApplication;
import pub.NetMsg;
import pub.publicString;

public class KqycActivity extends Activity{
	/**
	 * Backing rows for the adapter, keyed t1 to t4; it is only modified in myHandler on the main
	 * thread.
	 */
	private ArrayList<HashMap<String, String>> list;
	private SimpleAdapter adapter;
	private ProgressDialog myDialog = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_kqyc);
		MyApplication.getInstance().addActivity(this);
		
		Intent intent1 = getIntent();
		// Integer.valueOf throws if the extra is absent or not a number; values other than 1 or 2
		// match no case below.
		int cs = Integer.valueOf(intent1.getStringExtra("cs"));

		LinearLayout xfcx = (LinearLayout) findViewById(R.id.xfcx);
		LayoutParams xfcxjl = xfcx.getLayoutParams();
		xfcxjl.height = (int)(42 * Bl.blh);
		
		TextView textView3 = (TextView) findViewById(R.id.textView3);
		TextView textView4 = (TextView) findViewById(R.id.textView4);
		TextView textView5 = (TextView) findViewById(R.id.textView5);

		ListView listView = (ListView) findViewById(R.id.listView1);
		listView.setVerticalScrollBarEnabled(false);
		list = new ArrayList<HashMap<String, String>>();

		// Shown before the switch so it covers the request; myHandler dismisses it for either
		// message, whatever the reply.
		myDialog = ProgressDialog.show(this, "请等待", "正在查询数据，请稍候...",
				true);
		
		switch (cs) {
		case 1:

			textView3.setText("时间");
			textView4.setText("出勤小时");
			textView5.setText("异常原因");
      
		    // Sends only the gh parameter; the reply returns to myHandler as message 1.
		    new Thread() {
                public void run() {
            		String data = Connect_hq.executeHttpPost(
        		    	NetMsg.address + "android_kqyc.asp",
            			"gh=" + publicString.GH);
            		Message message = new Message();
            		message.what = 1;
            		message.obj = data;
        			myHandler.sendMessage(message);
              }
            }.start();
		    
            // The adapter is bound right after the thread starts, over the still-empty list. The
            // handler runs on the main thread, so it cannot add rows before onCreate returns.
            adapter = new OverwriteAdapter(this, list, R.layout.list,
    				new String[] { "t1", "t2", "t3", "t4" }, new int[] { R.id.t1,
    						R.id.t2, R.id.t3, R.id.t4 });
	        listView.setAdapter(adapter);
			listView.setDivider(null);
	        // Only the case 1 list gets the click listener, because its rows carry the t4 value
	        // the listener reads.
	        listView.setOnItemClickListener(listener1);  
			break;
		case 2:
			textView3.setText("工号");
			textView4.setText("刷卡日期");
			textView5.setText("刷卡时间");
		    new Thread() {
                public void run() {
            		String data = Connect_hq.executeHttpPost(
        		    	NetMsg.address + "android_sskqjl.asp",
            			"gh=" + publicString.GH);
            		Message message = new Message();
            		message.what = 2;
            		message.obj = data;
        			myHandler.sendMessage(message);
                }
            }.start();
		    
            // Three columns here, so the t4 view in the row layout is not bound by this adapter.
            adapter = new OverwriteAdapter(this, list, R.layout.list,
    				new String[] { "t1", "t2", "t3" }, new int[] { R.id.t1,
    						R.id.t2, R.id.t3});
	        listView.setAdapter(adapter);
			listView.setDivider(null);
			break;
		}
	}
	
    @Override
    public void onBackPressed() {
    	// Hides the progress dialog rather than dismissing it, then returns to the tab saved in
    	// Backstring and clears it; the activity is not finished.
    	if(myDialog!=null)
    	{
    		myDialog.hide();
    	}
    	Inside_Activity.mTabHost.setCurrentTabByTag(Inside_Activity.Backstring);
        Inside_Activity.Backstring=null;
    }
    
   /**
    * Extends SimpleAdapter only to stripe the rows.
    */
   class OverwriteAdapter extends SimpleAdapter{  

		public OverwriteAdapter(Context context,
				List<? extends Map<String, ?>> data, int resource, String[] from,
				int[] to) {
			super(context, data, resource, from, to);

		}
				@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = super.getView(position, convertView, parent);
			int mycolor = getResources().getColor(R.color.mycolor);
			// alternate row colours
			if (position % 2 == 1) {
				view.setBackgroundColor(Color.WHITE); 
			} else {
				view.setBackgroundColor(mycolor);
			}
			return view;
		}  
		
	};
	
	Handler myHandler = new Handler() {
		// 2.重写消息处理函数
		public void handleMessage(Message msg) {

			switch (msg.what) {
			// 判断发送的消息
			case 1: {
				myDialog.dismiss();
				// The timeout text and "N" are checked before parsing, and both end without
				// touching the list.
				if (msg.obj.toString().equals("请求超时")) {
					Toast.makeText(getApplicationContext(),
							"请求超时，请检查网络连接", Toast.LENGTH_LONG).show();
				} else if (msg.obj.toString().equals("N")) {
					Toast.makeText(getApplicationContext(),
							"查无记录！", Toast.LENGTH_LONG)
							.show();
				} else {
					String fhsj = (String) msg.obj;
					// JSON_hq.getdata returns one array per field under the kqyc key. The loop
					// counts by xs and indexes rq, sj and yy with the same j, so each of those
					// must be at least as long as xs.
					String[] rq = JSON_hq.getdata(fhsj, "kqyc", "rq");
					String[] xs = JSON_hq.getdata(fhsj, "kqyc", "xs");
					String[] sj = JSON_hq.getdata(fhsj, "kqyc", "sj");
					String[] yy = JSON_hq.getdata(fhsj, "kqyc", "yy");
					if (xs.length > 0) {
						for (int j = 0; j < xs.length; j++) {
							HashMap<String, String> map = new HashMap<String, String>();
							map.put("t1", rq[j]);
							map.put("t2", xs[j]);
							// t3 takes yy under the third header, and t4 takes sj, which the click
							// listener later reads back.
							map.put("t3", yy[j]);
							map.put("t4", sj[j]);
							// Rows are appended to whatever the list already holds; the activity
							// queries once per creation, so it starts empty.
							list.add(map);
						}
						adapter.notifyDataSetChanged();
					} else {
						Toast.makeText(getApplicationContext(),
								"暂无记录", Toast.LENGTH_LONG)
								.show();
					}
				}
				break;
			}
			case 2:
			{
				myDialog.dismiss();
				if (msg.obj.toString().equals("请求超时")) {
					Toast.makeText(getApplicationContext(),
							"请求超时，请检查网络连接", Toast.LENGTH_LONG).show();
				} else if (msg.obj.toString().equals("N")) {
					Toast.makeText(getApplicationContext(),
							"查无记录！", Toast.LENGTH_LONG)
							.show();
				} else {
					String fhsj = (String) msg.obj;
					String[] rq = JSON_hq.getdata(fhsj, "sskqjl", "rq");
					String[] sj = JSON_hq.getdata(fhsj, "sskqjl", "sj");
					if (rq.length > 0) {
						for (int j = 0; j < rq.length; j++) {
							HashMap<String, String> map = new HashMap<String, String>();
							// t1 repeats the user's own GH on every row. rq sets the row count, so
							// sj must be at least as long.
							map.put("t1", publicString.GH);
							map.put("t2", rq[j]);
							map.put("t3", sj[j]);
							list.add(map);
						}
						adapter.notifyDataSetChanged();
					} else {
						Toast.makeText(getApplicationContext(),
								"暂无记录", Toast.LENGTH_LONG)
								.show();
					}
				}
				break;
			}
			}
			super.handleMessage(msg);
		}
	};

	private OnItemClickListener listener1 = new OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Records the current tab tag in Inside_Activity.Backstring1 before switching away
			// from it.
			Inside_Activity.Backstring1=Inside_Activity.mTabHost.getCurrentTabTag();
			
			Intent intent = new Intent();
					
			// The value is read from the clicked row's t4 view, i.e. the sj text the adapter bound
			// there.
			TextView sjTextView = (TextView) view.findViewById(R.id.t4);
			String sj = sjTextView.getText().toString();
			intent.putExtra("sj",sj);			
			intent.setClass(KqycActivity.this, SksjActivity.class);	
			// The tab tag is "sksj" plus the row position, so row 3 gives "sksj3".
			// FLAG_ACTIVITY_CLEAR_TOP is added to a copy of the intent carrying the sj extra.
			Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
					.newTabSpec("sksj"+position)
					.setIndicator("sksj"+position)
					.setContent(new Intent(intent).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)));
			Inside_Activity.mTabHost.setCurrentTabByTag("sksj"+position);			
		}
	};
	
	
}
