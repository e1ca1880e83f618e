/*
 * Shows a list of directory entries fetched by HTTP POST and lets the user open a detail tab or
 * place a call from a row. onCreate reads the "type1" extra and starts a worker thread that loads
 * contact rows. The search button switches to mode 1 and posts the typed keyword instead. Both
 * workers send their rows to the main-thread handler, which dismisses the progress dialog and
 * appends the rows to list or list1 according to type1. Back and item navigation work through the
 * static tab host and the back-tag fields of Inside_Activity.
 */
package txl;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import pub.JSON_hq;
import pub.MyApplication;
import pub.NetMsg;

public class NbrytxlActivity extends Activity {

	private EditText searchInput;// 检索输入框
	private ProgressDialog myDialog = null;
	/**
	 * Search click. It empties list1, forces mode 1 and rebinds the ListView to a new adapter over
	 * list1 before the worker starts, so the handler's notifyDataSetChanged refreshes that
	 * adapter.
	 */
	private View.OnClickListener listener = new View.OnClickListener() {// 事件监听
		public void onClick(View v) {
			list1.clear();
			type1 = 1;
			myDialog = ProgressDialog.show(NbrytxlActivity.this, "请等待",
					"正在查询数据，请稍候...", true);
			adapter = new SimpleAdapter(NbrytxlActivity.this, list1,
					R.layout.listnodate, new String[]{"t1", "t2"}, new int[]{
					R.id.t1, R.id.t2});
			listView.setAdapter(adapter);
			new Thread() {
				// A new thread object is built on each click, so each search sends its own
				// Message.
				Message message = new Message();

				public void run() {
					List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
					// The single-argument encode uses the platform default charset.
					String param = "keyword=" + URLEncoder.encode(searchInput.getText().toString());// 获取检索内容
					String strJson = Connect_hq.executeHttpPost(
							NetMsg.address + "android_dhcx.asp", param);
					// Each field is parsed into its own array from the "dhcx" array of the same
					// response.
					String[] xm = JSON_hq.getdata(strJson, "dhcx", "xm");
					String[] gh = JSON_hq.getdata(strJson, "dhcx", "gh");
					String[] bm = JSON_hq.getdata(strJson, "dhcx", "bm");
					String[] zj = JSON_hq.getdata(strJson, "dhcx", "zj");
					String[] sj = JSON_hq.getdata(strJson, "dhcx", "sj");
					String[] ny = JSON_hq.getdata(strJson, "dhcx", "ny");
					String[] wy = JSON_hq.getdata(strJson, "dhcx", "wy");
					String[] gs = JSON_hq.getdata(strJson, "dhcx", "gs");
					// The loop indexes all eight arrays by positions of xm, so each must be at
					// least as long as xm.
					if (xm != null && xm.length > 0) {
						for (int i = 0; i < xm.length; i++) {
							Map<String, String> map = new HashMap<String, String>();
							map.put("t1", bm[i] + "/" + xm[i]);
							// Eight fields joined by colons in a fixed order.
							// NbrytxldetailActivity splits this string and reads fields by index,
							// so the order here and the indexes there must change together. For
							// example, "A:1:B:2::N:W:G" has an empty fifth field.
							map.put("t2", xm[i] + ":" + gh[i] + ":" + bm[i]
									+ ":" + zj[i] + ":" + sj[i] + ":" + ny[i]
									+ ":" + wy[i] + ":" + gs[i]);
							rows.add(map);
						}
						// what 1 means rows were found. what 2 makes the handler show the
						// no-record toast.
						message.what = 1;
					} else {
						message.what = 2;
					}
					// The list is sent even when it is empty, so the handler always dismisses the
					// dialog.
					message.obj = rows;
					handler.sendMessage(message);
				}

			}.start();
		}

	};


	private ListView listView;


	/**
	 * list backs the contact-list adapter built in onCreate, and list1 backs the search adapter
	 * built on each click.
	 */
	private List<Map<String, String>> list = new ArrayList<Map<String, String>>();
	private List<Map<String, String>> list1 = new ArrayList<Map<String, String>>();

	private SimpleAdapter adapter;
	private SimpleAdapter adapter1;

	/**
	 * Mode flag. It is written from the intent and by the search click, and read by both workers,
	 * the handler and the item click.
	 */
	private int type1 = 1;


	private String[] mcstring = null;
	private String[] dhstring = null;

	private String strJson;
	private String phoneNumber;
	
	/**
	 * Created during construction on the main thread, so handleMessage runs there and may touch
	 * views and adapters.
	 */
	Handler handler = new Handler() {

		public void handleMessage(Message msg) {
			// A message with what 0, sent when type1 is neither 6 nor 7, shows no toast but still
			// dismisses the dialog.
			if (msg.what == 2) {
				Toast.makeText(NbrytxlActivity.this,
						"对不起，查无记录!", Toast.LENGTH_SHORT).show();
			}

			if (myDialog != null) {
				myDialog.dismiss();
				myDialog = null;
			}
			(type1 == 1 ? list1 : list).addAll((List<Map<String, String>>) msg.obj);
			adapter.notifyDataSetChanged();

			
		}

	};

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nbrytxl);
		// 添加此Activity至MyApplication进行管理
		MyApplication.getInstance().addActivity(this);
		LinearLayout l1 = (LinearLayout) findViewById(R.id.search);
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
		btn.setOnClickListener(listener);
		
		listView = (ListView) findViewById(R.id.listView1);
		
		listView.setVerticalScrollBarEnabled(false);
		// Shown before the worker starts. Only the handler dismisses it.
		myDialog = ProgressDialog
				.show(NbrytxlActivity.this, "请等待", "正在查询数据，请稍候...", true);
		adapter = new SimpleAdapter(this, list, R.layout.listtel, new String[]{
				"t1", "t2"}, new int[]{R.id.t1, R.id.t2});
		Intent intent1 = this.getIntent();
		// parseInt throws if the extra is missing or not numeric.
		type1 = Integer.parseInt(intent1.getStringExtra("type1"));// 获取类别
		new Thread() {

			public void run() {
				Message message = new Message();
				List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
				// Types 6 and 7 post different c1 values to the same page. Any other type loads
				// nothing and sends an empty list with what 0.
				switch (type1) {
					case 6:
						strJson = Connect_hq.executeHttpPost(
								NetMsg.address + "android_lldh.asp", "c1=1");
						Log.i("aa", strJson);
						mcstring = JSON_hq.getdata(strJson, "lldh", "mc");// 获取名称数组
						dhstring = JSON_hq.getdata(strJson, "lldh", "dh");// 获取电话数组
						if (mcstring != null && dhstring != null
								&& mcstring.length > 0 && dhstring.length > 0) {
							// dhstring is indexed by mcstring positions, so it must be at least as
							// long as mcstring.
							for (int i = 0; i < mcstring.length; i++) {
								Map<String, String> map = new HashMap<String, String>();
								map.put("t1", mcstring[i]);
								map.put("t2", dhstring[i]);
								rows.add(map);
							}
							message.what = 1;
						} else {
							message.what = 2;
						}
						break;
					case 7:
						// View changes must run on the UI thread, so hiding lin1 is posted there
						// from the worker.
						runOnUiThread(new Runnable() {
							public void run() {
								LinearLayout l11 = (LinearLayout) findViewById(R.id.lin1);
								l11.setVisibility(View.GONE);
							}
						});

						strJson = Connect_hq.executeHttpPost(
								NetMsg.address + "android_lldh.asp", "c1=2");
						mcstring = JSON_hq.getdata(strJson, "lldh", "mc");// 获取名称数组
						dhstring = JSON_hq.getdata(strJson, "lldh", "dh");// 获取电话数组
						if (mcstring != null && dhstring != null
								&& mcstring.length > 0 && dhstring.length > 0) {
							for (int i = 0; i < mcstring.length; i++) {
								Map<String, String> map = new HashMap<String, String>();
								map.put("t1", mcstring[i]);
								map.put("t2", dhstring[i]);
								rows.add(map);
							}
							message.what = 1;
						} else {
							message.what = 2;
						}
						break;
					default:
						break;
				}
				message.obj = rows;
				handler.sendMessage(message);
			}
		}.start();
		listView.setAdapter(adapter);
		listView.setDivider(null);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
			                        int position, long id) {
				// In mode 1, row text t2 is the colon-joined string that is passed to the detail
				// activity.
				if (type1 == 1) {
					// The current tab tag is saved so that the detail screen's back press returns
					// to it.
					Inside_Activity.Backstring = Inside_Activity.mTabHost.getCurrentTabTag();
					Intent intent = new Intent();

					intent.putExtra("str", ((TextView) view.findViewById(R.id.t2))
							.getText().toString());
					intent.setClass(getApplicationContext(),
							NbrytxldetailActivity.class);

					// The tag is built from the position and the search text. Position 3 with text
					// "ab" gives "nbrytxldetail13ab". The same expression is used when selecting
					// the tab, so both must stay the same.
					Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
							.newTabSpec(
									"nbrytxldetail1" + position
											+ searchInput.getText())
							.setIndicator(
									"nbrytxldetail1" + position
											+ searchInput.getText())
							.setContent(intent));

					Inside_Activity.mTabHost.setCurrentTabByTag("nbrytxldetail1"
							+ position + searchInput.getText());
				} else {
					// Other modes store the number in field t2 of the row map, so that field is
					// dialled after confirmation.
					@SuppressWarnings("unchecked")
					HashMap<String, String> map = (HashMap<String, String>) listView
							.getItemAtPosition(position);
					// Kept in a field because the dialog callback reads it later, when the user
					// confirms.
					phoneNumber = map.get("t2");
					new AlertDialog.Builder(NbrytxlActivity.this)
							.setTitle("确认")
							.setMessage("确认拨打电话吗？")
							.setPositiveButton("是",
									new DialogInterface.OnClickListener() {

										public void onClick(DialogInterface dialog,
										                    int which) {
											Intent intent = new Intent(
													Intent.ACTION_CALL, Uri
													.parse("tel:" + phoneNumber));
											startActivity(intent);
										}
									}).setNegativeButton("否", null).show();
				}

			}
		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.nbrytxl, menu);
		return true;
	}

	/**
	 * The dialog is hidden so it does not outlive the screen change. Saved back tags are checked
	 * in order: Backstring2 first, then Backstring1, then Backstring. If none is set, the home tab
	 * "sy" is selected. Each tag is cleared after it is used.
	 */
	public void onBackPressed() {

		if (myDialog != null) {
			myDialog.hide();
		}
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
			// For the "pxgl" tag, bq1 is also hidden and the tab content height is reset before
			// the switch.
			if (Inside_Activity.Backstring == "pxgl") {
				Inside_Activity.bq1.setVisibility(View.GONE);
				Inside_Activity.tabcon.height = (int) (714 * Bl.blh);
			}
			Inside_Activity.mTabHost.setCurrentTabByTag(Inside_Activity.Backstring);
			Inside_Activity.Backstring = null;
		}
	}
}
