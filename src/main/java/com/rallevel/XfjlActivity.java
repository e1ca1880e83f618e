/*
 * Shows a list of records for the user number in publicString.GH. onCreate shows a progress dialog
 * and starts a thread that posts to android_xfcx.asp. The thread hands the reply to myHandler,
 * which runs on the main thread, turns the reply into rows of the shared list and refreshes the
 * adapter. The adapter gives rows alternating colours. A back press moves Inside_Activity's tab
 * host to a tab chosen from its static Backstring fields.
 */
package com.rallevel;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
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

public class XfjlActivity extends Activity {
	private SimpleAdapter adapter;
	/**
	 * Backs the adapter; the handler only appends to it.
	 */
	private ArrayList<HashMap<String, String>> list;
	private ProgressDialog myDialog = null;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_xfjl);
		MyApplication.getInstance().addActivity(this);  
		
		LinearLayout xfcx = (LinearLayout)findViewById(R.id.xfcx);
		ViewGroup.LayoutParams xfcxjl= xfcx.getLayoutParams();
		xfcxjl.height = (int) (42 * Bl.blh);
		
		ListView listView = (ListView) findViewById(R.id.listView1);
		listView.setVerticalScrollBarEnabled(false);
	
		list = new ArrayList<HashMap<String, String>>();
		myDialog = ProgressDialog.show(XfjlActivity.this, "请等待", "正在查询数据，请稍候...", true);
		new Thread() {
			public void run() {
				String strjson = Connect_hq
						.executeHttpPost(
								NetMsg.address + "android_xfcx.asp",
								"gh=" + publicString.GH);
				Message message = new Message();
				message.what = 1;
				message.obj = strjson;
				myHandler.sendMessage(message);
			}
		}.start();
		// Built after the thread starts, but still safe: the handler runs on the main thread,
		// which is busy in onCreate, so the reply cannot be handled before the adapter exists.
		adapter = new OverwriteAdapter(this, list, R.layout.list, new String[] {
				"t1", "t2", "t3" }, new int[] {R.id.t1,
				R.id.t2, R.id.t3 });
		listView.setAdapter(adapter);
		listView.setDivider(null); //清除listview自带的分割线
	}

	/**
	 * Created during field setup on the main thread, so messages from the worker are handled
	 * there.
	 */
	Handler myHandler = new Handler() {
		@SuppressWarnings("unused")
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				myDialog.dismiss();
				// The reply "请求超时" and the reply "N" are checked first. Any other reply is parsed
				// as data.
				if (msg.obj.toString().equals("请求超时")) {
					Toast.makeText(getApplicationContext(), "请求超时，请检查网络连接",
							Toast.LENGTH_LONG).show();
				} else if (msg.obj.toString().equals("N")) {
					Toast.makeText(getApplicationContext(), "查无记录！",
							Toast.LENGTH_LONG).show();
				} else {
					String fhsj = (String) msg.obj;
					// The three arrays are read in parallel by index j, so dd and je must be at
					// least as long as sj.
					String[] sj = JSON_hq.getdata(fhsj, "xfcx", "sj"); 
					String[] dd = JSON_hq.getdata(fhsj, "xfcx", "dd");
					String[] je = JSON_hq.getdata(fhsj, "xfcx", "je");
					
					if (sj.length > 0) {
						for (int j = 0; j < sj.length; j++) {
							HashMap<String, String> map = new HashMap<String, String>();
							map.put("t1", sj[j]);
							map.put("t2", dd[j]);
							map.put("t3", je[j]);
							list.add(map);
						}
							adapter.notifyDataSetChanged();
					}
					else { 
						Toast.makeText(getApplicationContext(), "暂无记录",
								Toast.LENGTH_LONG).show();
					} 
				}
				super.handleMessage(msg);	
			}

		}
	};
	
	// 重写SimpleAdapter实现交替配色
		class OverwriteAdapter extends SimpleAdapter {

			public OverwriteAdapter(Context context,
					List<? extends Map<String, ?>> data, int resource,
					String[] from, int[] to) {
				super(context, data, resource, from, to);
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View view = super.getView(position, convertView, parent);
				int mycolor = XfjlActivity.this.getResources().getColor(R.color.mycolor);
				 // Even positions get mycolor and odd ones white. For example, row 0 is mycolor,
				 // row 1 is white and row 2 is mycolor.
				 if (position%2  ==1){
					 view.setBackgroundColor(Color.WHITE);
                 }
                 else  {
                      view.setBackgroundColor(mycolor);
                 }
				return view;
			}
		}

	public void onBackPressed() {
		if (myDialog != null) {
			myDialog.dismiss();
		}
		// Checked in order Backstring2, Backstring1, Backstring. Only the first that applies is
		// used, and it is cleared afterwards, so the next back press falls to the next level.
		if (Inside_Activity.Backstring2 != null) {
			Inside_Activity.mTabHost.setCurrentTabByTag(Inside_Activity.Backstring2);
			Inside_Activity.Backstring2 = null;
		} else if (Inside_Activity.Backstring1 != null) {
			Inside_Activity.dqGroup.setVisibility(View.GONE);
			Inside_Activity.tabcon.height = (int) (714 * Bl.blh);
			Inside_Activity.mTabHost.setCurrentTabByTag(Inside_Activity.Backstring1);
			Inside_Activity.Backstring1 = null;
		} else if (Inside_Activity.Backstring == null) {
			Inside_Activity.bq1.setVisibility(View.GONE);
			Inside_Activity.tabcon.height = (int) (714 * Bl.blh);
			Inside_Activity.back.setVisibility(View.INVISIBLE);
			Inside_Activity.name.setText("首 页");
			Inside_Activity.mTabHost.setCurrentTabByTag("sy");
		} else {
			if (Inside_Activity.Backstring == "pxgl") {
				Inside_Activity.bq1.setVisibility(View.GONE);
				Inside_Activity.tabcon.height = (int) (714 * Bl.blh);
			}
			Inside_Activity.mTabHost.setCurrentTabByTag(Inside_Activity.Backstring);
			Inside_Activity.Backstring = null;
		}
	}
}
