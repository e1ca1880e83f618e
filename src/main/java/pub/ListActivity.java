/*
 * Shows one of several server-backed lists inside a tab of the TabHost that Inside_Activity holds
 * in a static field, with the list picked by the integer type1 extra. onCreate chooses a row
 * layout and SimpleAdapter for the type, shows a progress dialog and starts a worker thread. That
 * thread posts to an .asp path under NetMsg.address, turns the reply into per-field String arrays
 * with JSON_hq.getdata and builds one map per row. The rows reach the main thread through handler,
 * which appends them to list, closes the dialog and refreshes the adapter. A row click saves the
 * current tab tag in one of Inside_Activity's Backstring fields, then adds and selects a tab for
 * InfoActivity, PxgldetailActivity or Yxyglist; onBackPressed reads those fields to pick the tab
 * to return to.
 */
package pub;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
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

import pxgl.PxgldetailActivity;

import news.publish.Yxyglist;

/**
 * The worker thread and the main thread share this instance. The worker writes titless, idss,
 * addtime and jfjs and reads type1. The main thread touches list, the adapter and the views,
 * through handler and the click listener. Rows cross between them only as message.obj, so every
 * change to list happens on the main thread, just before notifyDataSetChanged.
 */
public class ListActivity extends Activity {
	/**
	 * This holds one map per row, and the keys depend on the type. The handler fills it with the
	 * worker thread's rows, and the adapter and click handler read from it.
	 */
	private List<Map<String, String>> list = new ArrayList<Map<String, String>>();

	/**
	 * Built once in onCreate over list itself, so rows added to list appear after
	 * notifyDataSetChanged without rebinding. Type 22 binds title, sj and id to t1 to t3, and type
	 * 31 binds sj, title and jf. Every other type binds title and id to t1 and t2, and the click
	 * listener relies on that mapping when it reads a row's title from t1 and its id from t2.
	 */
	private SimpleAdapter adapter;
	private ListView listView;
	private String data, strJson;
	/**
	 * titless receives the title field for the id and title types and bounds their loops. Because
	 * it is a field, each response replaces the array left by the previous one.
	 */
	private String[] titless, content;

	/**
	 * Created in onCreate. The first handler message dismisses it and sets the field to null, so
	 * the second message of the same load finds null and skips the dismiss. onBackPressed only
	 * hides it and leaves the field set, so a later message still dismisses it.
	 */
	private ProgressDialog myDialog = null;
	private String[] addtime = null;
	/**
	 * Read at the same index i as titless in the id and title loops, so the i-th id pairs with the
	 * i-th title from the same response.
	 */
	private String[] idss = null;
	/**
	 * Parsed once from the type1 extra, then read in three places: the layout choice in onCreate,
	 * the worker's switch and the click listener's switch. A type has to be handled consistently
	 * in all three. For example, type 31 gets list2 with a header and footer, a jflj request, and
	 * no click branch.
	 */
	int type1;
	/**
	 * Assigned only when type1 is 31, which is also the only case in which the handler writes to
	 * it.
	 */
	private TextView zjf;
	/**
	 * Running total of the jf values for type 31, summed on the worker thread before it sends any
	 * message. Example: jf values "3", "abc" and "5" give 8, because "abc" fails the digits-only
	 * test; its row still shows "abc" with the suffix.
	 */
	private int jfjs = 0;

	/**
	 * Built with the no-argument constructor while the activity is being constructed, so it is
	 * bound to the main thread's Looper. handleMessage therefore runs on that thread, one message
	 * at a time, in the order the worker sent them.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// what == 2: the request returned no rows
			if (msg.what == 2) {
				Toast.makeText(ListActivity.this, "\u4eb2\uff0c\u6ca1\u6709\u6700\u65b0\u6d88\u606f\u54e6!",
						Toast.LENGTH_SHORT).show();
			}
			// Whichever message arrives first closes the dialog, whatever its what value is.
			if (myDialog != null) {
				myDialog.dismiss();
				myDialog = null;
			}
			// The worker's rows come with its last message and are added to list here, on the main
			// thread, right before the adapter is notified.
			if (msg.obj != null)
				list.addAll((List<Map<String, String>>) msg.obj);
			// Runs for every message, including those that carry no rows; for those it only
			// redraws the unchanged list.
			adapter.notifyDataSetChanged();
			// By the time any message is handled, the worker has finished its loop, so jfjs
			// already holds the full sum. Both messages of a type 31 load write the same text.
			if (type1 == 31) {
				zjf.setText(String.valueOf(jfjs) + "\u5206");
			}
		}
	};

	/**
	 * The adapter is assigned before the worker thread starts, because handler dereferences it
	 * when the first message arrives. Header and footer views are added before setAdapter is
	 * called near the end of this method.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_yxtb);
		MyApplication.getInstance().addActivity(this);
		listView = (ListView) findViewById(R.id.listView1);
		listView.setVerticalScrollBarEnabled(false);
		Intent intent = getIntent();
		intent.getStringExtra("sj");
		// The extra must be a decimal integer string. A missing or non-numeric value makes
		// Integer.parseInt throw NumberFormatException, and onCreate fails before the list is set
		// up.
		type1 = Integer.parseInt(intent.getStringExtra("type1"));
		// Indeterminate dialog, shown before the request starts; it stays up until handler
		// receives the first message.
		myDialog = ProgressDialog.show(ListActivity.this, "\u8bf7\u7b49\u5f85",
				"\u6b63\u5728\u67e5\u8be2\u6570\u636e\uff0c\u8bf7\u7a0d\u5019...", true);
	// The from and to arrays of each SimpleAdapter are paired by index. So "title" lands in t1 for
	// type 22, and "sj" lands in t1 for type 31. Any type not named here, including every type
	// with a click branch, falls through to listnodate.
	if(type1==22)
		adapter = new SimpleAdapter(this, list, R.layout.list1, new String[] {
				"title", "sj", "id" }, new int[] { R.id.t1, R.id.t2, R.id.t3 });
	else if(type1==31){
		// Type 31 rows carry no id key, so the three bound keys are exactly the three the worker
		// puts in each map.
		adapter = new SimpleAdapter(this, list, R.layout.list2, new String[] {
				"sj","title", "jf" }, new int[] { R.id.t1, R.id.t2, R.id.t3 });
		// Header and footer are added before setAdapter, an order that ListView requires on older
		// platform releases. With a header in place, the position reported to the click listener
		// for this type is one more than the row's index in list.
		listView.addHeaderView(LayoutInflater.from(ListActivity.this).inflate(R.layout.top_jflj, null));
		listView.addFooterView(LayoutInflater.from(ListActivity.this).inflate(R.layout.bottom_jflj, null));
	// Looked up through the activity after the header and footer views have been added to the
	// list.
	zjf=(TextView)findViewById(R.id.zjf);
	}else{
		adapter = new SimpleAdapter(this, list, R.layout.listnodate, new String[] {
				"title", "id" }, new int[] { R.id.t1, R.id.t2 });
	}
		// Loads the rows for the requested list type in the background
		new Thread() {
			@Override
			public void run() {
				// Final message of the run. The id and title branches set its what value. Types 22
				// to 33 leave it at 0 and report their result code through a separate message.
				Message message = new Message();
				// Filled only on this thread and left alone once attached to the final message, so
				// from then on the main thread is its only reader.
				List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
				// Every branch has the same shape: one POST, one getdata call per field of a named
				// JSON array, then a loop that builds one map per element. The branches differ in
				// path, form parameters, array name, which array bounds the loop, and which fields
				// become title, addtime and id.
				switch (type1) {
				case 1:
					String strJson1 = Connect_hq
							.executeHttpPost(
									NetMsg.address + "android_yxtb.asp",
									"");
					// Each getdata call reads one field from the array named "yxtb" in the same
					// reply and returns it as a String array; the null checks below cover a
					// missing result.
					titless = JSON_hq.getdata(strJson1, "yxtb", "title");

					idss = JSON_hq.getdata(strJson1, "yxtb", "id");

					// Both arrays must be non-null and non-empty for what to be 1. Otherwise what
					// is 2, rows stays empty and handler shows the toast. Example: a reply with
					// three entries gives titless and idss of length 3, three maps of id and
					// title, and what 1.
					if (titless != null && idss != null && titless.length > 0
							&& idss.length > 0) {
						for (int i = 0; i < titless.length; i++) {
							Map<String, String> map = new HashMap<String, String>();
							map.put("id", idss[i]);
							map.put("title", titless[i]);
							rows.add(map);
						}
						message.what = 1;
					} else {
						message.what = 2;
					}
					break;
				// Types 2, 3 and 4 post to the same android_zxfb.asp path and differ only in c1,
				// which is 1, 2 and 3. They read the "zxfb" array and build maps of id and title.
				case 2:
					String strJson2 = Connect_hq.executeHttpPost(
							NetMsg.address + "android_zxfb.asp",
							"c1=1");
					titless = JSON_hq.getdata(strJson2, "zxfb", "title");

					addtime = JSON_hq.getdata(strJson2, "zxfb",
							"addtime");
					idss = JSON_hq.getdata(strJson2, "zxfb", "id");

					if (titless != null && idss != null && titless.length > 0
							&& idss.length > 0) {
						for (int i = 0; i < titless.length; i++) {

							Map<String, String> map = new HashMap<String, String>();
							map.put("id", idss[i]);
							map.put("title", titless[i]);

							rows.add(map);
						}
						message.what = 1;
					} else {
						message.what = 2;
					}
					break;
				// Same as type 2, with c1=2.
				case 3:
					String strJson3 = Connect_hq.executeHttpPost(
							NetMsg.address + "android_zxfb.asp",
							"c1=2");
					titless = JSON_hq.getdata(strJson3, "zxfb", "title");

					addtime = JSON_hq.getdata(strJson3, "zxfb",
							"addtime");
					idss = JSON_hq.getdata(strJson3, "zxfb", "id");

					if (titless != null && idss != null && titless.length > 0
							&& idss.length > 0) {
						for (int i = 0; i < titless.length; i++) {
							Map<String, String> map = new HashMap<String, String>();
							map.put("id", idss[i]);
							map.put("title", titless[i]);

							rows.add(map);
						}
						message.what = 1;
					} else {
						message.what = 2;
					}
					break;
				// Same as type 2, with c1=3.
				case 4:
					String strJson4 = Connect_hq.executeHttpPost(
							NetMsg.address + "android_zxfb.asp",
							"c1=3");
					titless = JSON_hq.getdata(strJson4, "zxfb", "title");

					addtime = JSON_hq.getdata(strJson4, "zxfb",
							"addtime");
					idss = JSON_hq.getdata(strJson4, "zxfb", "id");

					if (titless != null && idss != null && titless.length > 0
							&& idss.length > 0) {
						for (int i = 0; i < titless.length; i++) {
							Map<String, String> map = new HashMap<String, String>();
							map.put("id", idss[i]);
							map.put("title", titless[i]);

							rows.add(map);
						}
						message.what = 1;
					} else {
						message.what = 2;
					}
					break;
				// Type 5 posts an empty body to android_class.asp but still reads the "zxfb"
				// array. Clicking any of its rows opens the same Yxyglist tab.
				case 5:
					String strJson5 = Connect_hq.executeHttpPost(
							NetMsg.address + "android_class.asp", "");
					titless = JSON_hq.getdata(strJson5, "zxfb", "title");

					addtime = JSON_hq.getdata(strJson5, "zxfb",
							"addtime");
					idss = JSON_hq.getdata(strJson5, "zxfb", "id");

					if (titless != null && idss != null && titless.length > 0
							&& idss.length > 0) {
						for (int i = 0; i < titless.length; i++) {
							Map<String, String> map = new HashMap<String, String>();
							map.put("id", idss[i]);
							map.put("title", titless[i]);

							rows.add(map);
						}
						message.what = 1;
					} else {
						message.what = 2;
					}
					break;
				// Type 18 is the only type that takes its c1 value from the caller, through the id
				// extra of this activity's intent.
				case 18:

					Intent intent18 = getIntent();
					// String.valueOf on a null String returns the text "null", so a missing id
					// extra makes the request body "c1=null".
					String id18 = String.valueOf(intent18.getStringExtra("id"));

					String strJson18 = Connect_hq.executeHttpPost(
							NetMsg.address + "android_gzzd.asp",
							"c1=" + id18);
					titless = JSON_hq
							.getdata(strJson18, "gzzd", "title");

					idss = JSON_hq.getdata(strJson18, "gzzd", "id");

					if (titless != null && idss != null && titless.length > 0
							&& idss.length > 0) {
						for (int i = 0; i < titless.length; i++) {
							Map<String, String> map = new HashMap<String, String>();
							map.put("id", idss[i]);
							map.put("title", titless[i]);
							rows.add(map);
						}
						message.what = 1;
					} else {
						message.what = 2;
					}
					break;
				// Types 19, 28, 29, 30, 129 and 130 post to android_gzzd.asp with fixed c1 values
				// 7, 8, 9, 10, 11 and 12. Each reads the "gzzd" array as type 18 does and builds
				// the same id and title maps.
				case 19:
					String strJson19 = Connect_hq.executeHttpPost(
							NetMsg.address + "android_gzzd.asp",
							"c1=7");
					titless = JSON_hq.getdata(strJson19, "gzzd", "title");
					idss = JSON_hq.getdata(strJson19, "gzzd", "id");

					if (titless != null && idss != null && titless.length > 0
							&& idss.length > 0) {
						for (int i = 0; i < titless.length; i++) {
							Map<String, String> map = new HashMap<String, String>();
							map.put("id", idss[i]);
							map.put("title", titless[i]);
							rows.add(map);
						}
						message.what = 1;
					} else {
						message.what = 2;
					}
					break;
				// c1=8. The click branch for this type passes type1 "28" to InfoActivity.
				case 28:

					String strJson28 = Connect_hq.executeHttpPost(
							NetMsg.address + "android_gzzd.asp",
							"c1=8");
					titless = JSON_hq
							.getdata(strJson28, "gzzd", "title");

					idss = JSON_hq.getdata(strJson28, "gzzd", "id");

					if (titless != null && idss != null && titless.length > 0
							&& idss.length > 0) {
						for (int i = 0; i < titless.length; i++) {
							Map<String, String> map = new HashMap<String, String>();
							map.put("id", idss[i]);
							map.put("title", titless[i]);
							rows.add(map);
						}
						message.what = 1;
					} else {
						message.what = 2;
					}
					break;
				// c1=9. Its click branch also passes type1 "28", but under its own tab prefix.
				case 29:

					String strJson29 = Connect_hq.executeHttpPost(
							NetMsg.address + "android_gzzd.asp",
							"c1=9");
					titless = JSON_hq
							.getdata(strJson29, "gzzd", "title");

					idss = JSON_hq.getdata(strJson29, "gzzd", "id");

					if (titless != null && idss != null && titless.length > 0
							&& idss.length > 0) {
						for (int i = 0; i < titless.length; i++) {
							Map<String, String> map = new HashMap<String, String>();
							map.put("id", idss[i]);
							map.put("title", titless[i]);
							rows.add(map);
						}
						message.what = 1;
					} else {
						message.what = 2;
					}
					break;
				// c1=10, with rows built the same way as type 29.
				case 30:

					String strJson30 = Connect_hq.executeHttpPost(
							NetMsg.address + "android_gzzd.asp",
							"c1=10");
					titless = JSON_hq
							.getdata(strJson30, "gzzd", "title");

					idss = JSON_hq.getdata(strJson30, "gzzd", "id");

					if (titless != null && idss != null && titless.length > 0
							&& idss.length > 0) {
						for (int i = 0; i < titless.length; i++) {
							Map<String, String> map = new HashMap<String, String>();
							map.put("id", idss[i]);
							map.put("title", titless[i]);
							rows.add(map);
						}
						message.what = 1;
					} else {
						message.what = 2;
					}
					break;
				// c1=11. Clicks on these rows send type1 "53".
				case 129:
					String strJson129 = Connect_hq.executeHttpPost(
							NetMsg.address + "android_gzzd.asp",
							"c1=11");
					titless = JSON_hq.getdata(strJson129, "gzzd", "title");

					idss = JSON_hq.getdata(strJson129, "gzzd", "id");

					if (titless != null && idss != null && titless.length > 0
							&& idss.length > 0) {
						for (int i = 0; i < titless.length; i++) {
							Map<String, String> map = new HashMap<String, String>();
							map.put("id", idss[i]);
							map.put("title", titless[i]);
							rows.add(map);
						}
						message.what = 1;
					} else {
						message.what = 2;
					}
					break;
				// c1=12. Clicks on these rows send type1 "54".
				case 130:
					String strJson130 = Connect_hq.executeHttpPost(
							NetMsg.address + "android_gzzd.asp",
							"c1=12");
					titless = JSON_hq.getdata(strJson130, "gzzd", "title");

					idss = JSON_hq.getdata(strJson130, "gzzd", "id");

					if (titless != null && idss != null && titless.length > 0
							&& idss.length > 0) {
						for (int i = 0; i < titless.length; i++) {
							Map<String, String> map = new HashMap<String, String>();
							map.put("id", idss[i]);
							map.put("title", titless[i]);
							rows.add(map);
						}
						message.what = 1;
					} else {
						message.what = 2;
					}
					break;

				// Types 22 and 24 send the same request, lb=1 plus gh from publicString.GH, to
				// android_zyjd.asp, and build the same maps. They differ in layout, and only type
				// 24 has a click branch.
				case 22:
					String lb = "1";
					// The body is a plain concatenation. With GH set to "007" it reads
					// "lb=1&gh=007".
					String sqlparams22 = "lb=" + lb + "&gh=" + publicString.GH;
					Message messageallpass = new Message();
					String grjljyssresult = Connect_hq.executeHttpPost(
							NetMsg.address + "android_zyjd.asp",
							sqlparams22);

					// Twelve fields are read from the "grjl" array, and the loop below indexes
					// each of them with the same i.
					String[] gs = JSON_hq.getdata(grjljyssresult, "grjl", "gs");

					String[] bm = JSON_hq.getdata(grjljyssresult, "grjl", "bm");

					String[] pxfs = JSON_hq.getdata(grjljyssresult, "grjl",
							"pxfs");

					String[] zf = JSON_hq.getdata(grjljyssresult, "grjl", "zf");

					String[] zshm = JSON_hq
							.getdata(grjljyssresult, "grjl", "zshm");

					String[] dj = JSON_hq
							.getdata(grjljyssresult, "grjl", "dj");

					String[] zc = JSON_hq
							.getdata(grjljyssresult, "grjl", "zc");

					String[] bfjg = JSON_hq.getdata(grjljyssresult, "grjl",
							"bfjg");

					String[] fzrq = JSON_hq.getdata(grjljyssresult, "grjl",
							"fzrq");

					String[] yxrq = JSON_hq.getdata(grjljyssresult, "grjl",
							"yxrq");

					String[] fsrq = JSON_hq.getdata(grjljyssresult, "grjl",
							"fsrq");

					String[] xf = JSON_hq.getdata(grjljyssresult, "grjl", "xf");
					// zshm decides whether there are rows and how many. title comes from zf and
					// addtime from fzrq, and fzrq is also kept under its own key.
					if (zshm != null && zshm.length > 0) {
						for (int i = 0; i < zshm.length; i++) {
							Map<String, String> map = new HashMap<String, String>();
							// The id is the row's index in rows before the add, so the third row
							// gets "2". It does not come from the server.
							map.put("id", String.valueOf(rows.size()));
							map.put("addtime", fzrq[i]);
							map.put("title", zf[i]);
							map.put("gs", gs[i]);
							map.put("bm", bm[i]);
							map.put("pxfs", pxfs[i]);
							map.put("zshm", zshm[i]);
							map.put("dj", dj[i]);
							map.put("zc", zc[i]);
							map.put("bfjg", bfjg[i]);
							map.put("fzrq", fzrq[i]);
							map.put("yxrq", yxrq[i]);
							map.put("fsrq", fsrq[i]);
							map.put("xf", xf[i]);
							rows.add(map);
						}

						messageallpass.what = 1;
					} else {
						messageallpass.what = 2;
					}
					// This message carries the result code but no rows; the rows arrive with the
					// trailing message sent after the switch.
					handler.sendMessage(messageallpass);
					break;
				// Types 32, 25 and 23 post to android_pxjh.asp with c1 set to 1, 2 and 3. Each
				// reads the "pxjh" array and builds the same maps, so the same 14 fields later
				// fill the detail screen.
				case 23:
					String sqlParams23 = "c1=3";
					Message messageallpass23 = new Message();
					String pxjhPxgl23 = Connect_hq.executeHttpPost(
							NetMsg.address + "android_pxjh.asp",
							sqlParams23);
					String[] gsdw23 = JSON_hq.getdata(pxjhPxgl23, "pxjh",
							"gsdw");

					String[] fs23 = JSON_hq.getdata(pxjhPxgl23, "pxjh", "fs");

					String[] lb23 = JSON_hq.getdata(pxjhPxgl23, "pxjh", "lb");

					String[] pxxm23 = JSON_hq.getdata(pxjhPxgl23, "pxjh",
							"pxxm");

					String[] pxdx23 = JSON_hq.getdata(pxjhPxgl23, "pxjh",
							"pxdx");

					String[] pxmd23 = JSON_hq.getdata(pxjhPxgl23, "pxjh",
							"pxmd");

					String[] zbdw23 = JSON_hq.getdata(pxjhPxgl23, "pxjh",
							"zbdw");

					String[] pxsj23 = JSON_hq.getdata(pxjhPxgl23, "pxjh",
							"pxsj");

					String[] ks23 = JSON_hq.getdata(pxjhPxgl23, "pxjh", "ks");

					String[] rs23 = JSON_hq.getdata(pxjhPxgl23, "pxjh", "rs");

					String[] fybz23 = JSON_hq.getdata(pxjhPxgl23, "pxjh",
							"fybz");

					String[] kjfy23 = JSON_hq.getdata(pxjhPxgl23, "pxjh",
							"kjfy");

					String[] qk23 = JSON_hq.getdata(pxjhPxgl23, "pxjh", "qk");

					String[] bz23 = JSON_hq.getdata(pxjhPxgl23, "pxjh", "bz");

					// pxxm23 bounds the loop and becomes the title; the other thirteen arrays are
					// read at the same index.
					if (pxxm23 != null && pxxm23.length > 0) {
						for (int i = 0; i < pxxm23.length; i++) {
							Map<String, String> map = new HashMap<String, String>();
							map.put("id", String.valueOf(rows.size()));
							// addtime is pxsj with a space and a fixed suffix appended, so a pxsj
							// of "5" is stored as "5", a space and that suffix. The detail screen
							// shows this combined text too.
							map.put("addtime", pxsj23[i] + " \u6708");
							map.put("title", pxxm23[i]);
							map.put("gsdw", gsdw23[i]);
							map.put("fs", fs23[i]);
							map.put("lb", lb23[i]);
							map.put("pxdx", pxdx23[i]);
							map.put("pxmd", pxmd23[i]);
							map.put("zbdw", zbdw23[i]);
							map.put("ks", ks23[i]);
							map.put("rs", rs23[i]);
							map.put("fybz", fybz23[i]);
							map.put("kjfy", kjfy23[i]);
							map.put("qk", qk23[i]);
							map.put("bz", bz23[i]);
							rows.add(map);
						}

						messageallpass23.what = 1;
					} else {
						messageallpass23.what = 2;
					}
					// Result code only; the rows travel in the trailing message.
					handler.sendMessage(messageallpass23);
					break;
				// Same request and same maps as type 22.
				case 24:
					String lb24 = "1";
					String sqlparams24 = "lb=" + lb24 + "&gh=" + publicString.GH;
					Message messageallpass24 = new Message();
					String grjljyssresult24 = Connect_hq.executeHttpPost(
							NetMsg.address + "android_zyjd.asp",
							sqlparams24);

					String[] gs24 = JSON_hq.getdata(grjljyssresult24, "grjl", "gs");

					String[] bm24 = JSON_hq.getdata(grjljyssresult24, "grjl", "bm");

					String[] pxfs24 = JSON_hq.getdata(grjljyssresult24, "grjl",
							"pxfs");

					String[] zf24 = JSON_hq
							.getdata(grjljyssresult24, "grjl", "zf");

					String[] zshm24 = JSON_hq.getdata(grjljyssresult24, "grjl",
							"zshm");

					String[] dj24 = JSON_hq.getdata(grjljyssresult24, "grjl", "dj");

					String[] zc24 = JSON_hq.getdata(grjljyssresult24, "grjl", "zc");

					String[] bfjg24 = JSON_hq.getdata(grjljyssresult24, "grjl",
							"bfjg");

					String[] fzrq24 = JSON_hq.getdata(grjljyssresult24, "grjl",
							"fzrq");

					String[] yxrq24 = JSON_hq.getdata(grjljyssresult24, "grjl",
							"yxrq");

					String[] fsrq24 = JSON_hq.getdata(grjljyssresult24, "grjl",
							"fsrq");

					String[] xf24 = JSON_hq.getdata(grjljyssresult24, "grjl", "xf");
					if (zshm24 != null && zshm24.length > 0) {
						for (int i = 0; i < zshm24.length; i++) {
							Map<String, String> map = new HashMap<String, String>();
							map.put("id", String.valueOf(rows.size()));
							map.put("addtime", fzrq24[i]);
							map.put("title", zf24[i]);
							map.put("gs", gs24[i]);
							map.put("bm", bm24[i]);
							map.put("pxfs", pxfs24[i]);
							map.put("zshm", zshm24[i]);
							map.put("dj", dj24[i]);
							map.put("zc", zc24[i]);
							map.put("bfjg", bfjg24[i]);
							map.put("fzrq", fzrq24[i]);
							map.put("yxrq", yxrq24[i]);
							map.put("fsrq", fsrq24[i]);
							map.put("xf", xf24[i]);
							rows.add(map);
						}

						messageallpass24.what = 1;
					} else {
						messageallpass24.what = 2;
					}
					handler.sendMessage(messageallpass24);
					break;
				// Same as type 23, with c1=2.
				case 25:
					String sqlparams25 = "c1=2";
					Message messageallpass25 = new Message();
					String grjljyssresult25 = Connect_hq.executeHttpPost(
							NetMsg.address + "android_pxjh.asp",
							sqlparams25);

					String[] gsdw25 = JSON_hq.getdata(grjljyssresult25, "pxjh",
							"gsdw");

					String[] fs25 = JSON_hq.getdata(grjljyssresult25, "pxjh",
							"fs");

					String[] lb25 = JSON_hq.getdata(grjljyssresult25, "pxjh",
							"lb");

					String[] pxxm25 = JSON_hq.getdata(grjljyssresult25, "pxjh",
							"pxxm");

					String[] pxdx25 = JSON_hq.getdata(grjljyssresult25, "pxjh",
							"pxdx");

					String[] pxmd25 = JSON_hq.getdata(grjljyssresult25, "pxjh",
							"pxmd");

					String[] zbdw25 = JSON_hq.getdata(grjljyssresult25, "pxjh",
							"zbdw");

					String[] pxsj25 = JSON_hq.getdata(grjljyssresult25, "pxjh", "pxsj");

					String[] ks25 = JSON_hq.getdata(grjljyssresult25, "pxjh",
							"ks");

					String[] rs25 = JSON_hq.getdata(grjljyssresult25, "pxjh",
							"rs");

					String[] fybz25 = JSON_hq.getdata(grjljyssresult25, "pxjh",
							"fybz");

					String[] kjfy25 = JSON_hq.getdata(grjljyssresult25, "pxjh",
							"kjfy");

					String[] qk25 = JSON_hq.getdata(grjljyssresult25, "pxjh",
							"qk");

					String[] bz25 = JSON_hq.getdata(grjljyssresult25, "pxjh",
							"bz");
					// As in type 23, pxxm25 decides the row count and supplies the title.
					if (pxxm25 != null && pxxm25.length > 0) {
						for (int i = 0; i < pxxm25.length; i++) {
							Map<String, String> map = new HashMap<String, String>();
							map.put("id", String.valueOf(rows.size()));
							map.put("addtime", pxsj25[i] + " \u6708");
							map.put("title", pxxm25[i]);
							map.put("gsdw", gsdw25[i]);
							map.put("fs", fs25[i]);
							map.put("lb", lb25[i]);
							map.put("pxdx", pxdx25[i]);
							map.put("pxmd", pxmd25[i]);
							map.put("zbdw", zbdw25[i]);
							map.put("ks", ks25[i]);
							map.put("rs", rs25[i]);
							map.put("fybz", fybz25[i]);
							map.put("kjfy", kjfy25[i]);
							map.put("qk", qk25[i]);
							map.put("bz", bz25[i]);
							rows.add(map);
						}

						messageallpass25.what = 1;
					} else {
						messageallpass25.what = 2;
					}
					handler.sendMessage(messageallpass25);
					break;
				// Type 26 posts an empty body to android_kjgx.asp. Only zxtitle is checked, and
				// zxids is read at the same index.
				case 26:
					Message messageZX = new Message();
					String url1_ = NetMsg.address + "android_kjgx.asp";
					String strJsonpxgl = Connect_hq
							.executeHttpPost(url1_, "");
					String[] zxtitle = JSON_hq.getdata(strJsonpxgl, "kjgx",
							"title");
					String[] zxids = JSON_hq.getdata(strJsonpxgl, "kjgx", "id");
					if (zxtitle != null && zxtitle.length > 0) {
						for (int i = 0; i < zxtitle.length; i++) {
							Map<String, String> map = new HashMap<String, String>();
							map.put("id", String.valueOf(rows.size()));
							map.put("title", zxtitle[i]);
							// This second put on "id" replaces the index stored just above, so the
							// row's id is zxids[i]. listnodate shows that value in t2, and the
							// click branch sends it as cs.
							map.put("id", zxids[i]);
							rows.add(map);
						}
						messageZX.what = 1;
					} else {
						messageZX.what = 2;
					}
					handler.sendMessage(messageZX);
					break;
				// Types 27 and 33 post to android_nlts.asp with lb=1 and lb=2 plus gh from
				// publicString.GH. Each reads twenty fields from the "nlts" array.
				case 27:
					String sqlparams27 = "lb=1&gh=" + publicString.GH;
					Message messageallpass27 = new Message();
					String grjljyssresult27 = Connect_hq.executeHttpPost(
							NetMsg.address + "android_nlts.asp",
							sqlparams27);

					String[] gs27 = JSON_hq
							.getdata(grjljyssresult27, "nlts", "gs");

					String[] bm27 = JSON_hq
							.getdata(grjljyssresult27, "nlts", "bm");

					String[] pxfs27 = JSON_hq.getdata(grjljyssresult27, "nlts",
							"pxfs");

					String[] lb27 = JSON_hq
							.getdata(grjljyssresult27, "nlts", "lb");

					String[] pxxm27 = JSON_hq.getdata(grjljyssresult27, "nlts",
							"pxxm");

					String[] kssj27 = JSON_hq.getdata(grjljyssresult27, "nlts",
							"kssj");

					String[] jssj27 = JSON_hq.getdata(grjljyssresult27, "nlts",
							"jssj");

					String[] fy27 = JSON_hq
							.getdata(grjljyssresult27, "nlts", "fy");

					String[] htqssj27 = JSON_hq.getdata(grjljyssresult27,
							"nlts", "htqssj");

					String[] htjssj27 = JSON_hq.getdata(grjljyssresult27,
							"nlts", "htjssj");

					String[] sfhqzs27 = JSON_hq.getdata(grjljyssresult27,
							"nlts", "sfhqzs");

					String[] zsmc27 = JSON_hq.getdata(grjljyssresult27, "nlts",
							"zsmc");

					String[] zshm27 = JSON_hq
							.getdata(grjljyssresult27, "nlts", "zshm");

					String[] dj27 = JSON_hq
							.getdata(grjljyssresult27, "nlts", "dj");

					String[] zc27 = JSON_hq
							.getdata(grjljyssresult27, "nlts", "zc");

					String[] bfjg27 = JSON_hq.getdata(grjljyssresult27, "nlts",
							"bfjg");

					String[] fzrq27 = JSON_hq.getdata(grjljyssresult27,
							"nlts", "fzrq");

					String[] yxrq27 = JSON_hq.getdata(grjljyssresult27,
							"nlts", "yxrq");

					String[] fsrq27 = JSON_hq.getdata(grjljyssresult27,
							"nlts", "fsrq");

					String[] xf27 = JSON_hq
							.getdata(grjljyssresult27, "nlts", "xf");
					// pxxm27 bounds the loop and becomes the title. kssj is stored both as addtime
					// and under its own key, and zsmc and fzrq are kept under their own keys for
					// the detail screen.
					if (pxxm27 != null && pxxm27.length > 0) {
						for (int i = 0; i < pxxm27.length; i++) {
							Map<String, String> map = new HashMap<String, String>();
							map.put("id", String.valueOf(rows.size()));
							map.put("addtime", kssj27[i]);
							map.put("title", pxxm27[i]);
							map.put("gs", gs27[i]);
							map.put("bm", bm27[i]);
							map.put("pxfs", pxfs27[i]);
							map.put("lb", lb27[i]);
							map.put("jssj", jssj27[i]);
							map.put("kssj", kssj27[i]);
							map.put("fy", fy27[i]);
							map.put("htqssj", htqssj27[i]);
							map.put("htjssj", htjssj27[i]);
							map.put("sfhqzs", sfhqzs27[i]);
							map.put("zsmc", zsmc27[i]);
							map.put("zshm", zshm27[i]);
							map.put("dj", dj27[i]);
							map.put("zc", zc27[i]);
							map.put("bfjg", bfjg27[i]);
							map.put("fzrq", fzrq27[i]);
							map.put("yxrq", yxrq27[i]);
							map.put("fsrq", fsrq27[i]);
							map.put("xf", xf27[i]);
							rows.add(map);
						}

						messageallpass27.what = 1;
					} else {
						messageallpass27.what = 2;
					}
					handler.sendMessage(messageallpass27);
					break;
				// Type 31 posts gh to android_jflj.asp and builds maps of title, sj and jf with no
				// id key, which match the list2 layout. It is also the only branch that adds to
				// jfjs.
				case 31:
					Message messageyxyg = new Message();
					String url3_ = NetMsg.address + "android_jflj.asp";
					String strJsonpxgl1 = Connect_hq.executeHttpPost(url3_,
							"gh=" + publicString.GH);
					String[] zxtitle1 = JSON_hq.getdata(strJsonpxgl1, "jflj",
							"title");
					String[] zxsj1 = JSON_hq.getdata(strJsonpxgl1, "jflj", "sj");
					String[] zxjf1 = JSON_hq.getdata(strJsonpxgl1, "jflj", "jf");
					// zxtitle1 alone decides whether there are rows; zxsj1 and zxjf1 are read at
					// the same index.
					if (zxtitle1 != null && zxtitle1.length > 0) {
						for (int i = 0; i < zxtitle1.length; i++) {
							Map<String, String> map = new HashMap<String, String>();
							map.put("title", zxtitle1[i]);
							map.put("sj", zxsj1[i]);
							// The displayed jf value gets a fixed suffix. A null jf shows as the
							// text "null" followed by that suffix, because string concatenation
							// turns null into "null".
							map.put("jf", zxjf1[i]+"\u5206");
							// Only values made of one or more digits 0 to 9 are summed. A sign,
							// space or decimal point excludes the value, so "-2" and "1.5" add
							// nothing.
							if(zxjf1[i] != null && zxjf1[i].matches("\\d+"))
							jfjs=jfjs+Integer.valueOf(zxjf1[i]);
							rows.add(map);
						}
						messageyxyg.what = 1;
					} else {
						messageyxyg.what = 2;
					}
					// Result code only; handler reads jfjs when this message arrives, after the
					// loop has added every value.
					handler.sendMessage(messageyxyg);
					break;
				// Same as type 23, with c1=1.
				case 32:
					String sqlParams32 = "c1=1";
					Message messageallpass32 = new Message();
					String pxjhPxgl32 = Connect_hq.executeHttpPost(
							NetMsg.address + "android_pxjh.asp",
							sqlParams32);
					String[] gsdw32 = JSON_hq.getdata(pxjhPxgl32, "pxjh",
							"gsdw");

					String[] fs32 = JSON_hq.getdata(pxjhPxgl32, "pxjh", "fs");

					String[] lb32 = JSON_hq.getdata(pxjhPxgl32, "pxjh", "lb");

					String[] pxxm32 = JSON_hq.getdata(pxjhPxgl32, "pxjh",
							"pxxm");

					String[] pxdx32 = JSON_hq.getdata(pxjhPxgl32, "pxjh",
							"pxdx");

					String[] pxmd32 = JSON_hq.getdata(pxjhPxgl32, "pxjh",
							"pxmd");

					String[] zbdw32 = JSON_hq.getdata(pxjhPxgl32, "pxjh",
							"zbdw");

					String[] pxsj32 = JSON_hq.getdata(pxjhPxgl32, "pxjh",
							"pxsj");

					String[] ks32 = JSON_hq.getdata(pxjhPxgl32, "pxjh", "ks");

					String[] rs32 = JSON_hq.getdata(pxjhPxgl32, "pxjh", "rs");

					String[] fybz32 = JSON_hq.getdata(pxjhPxgl32, "pxjh",
							"fybz");

					String[] kjfy32 = JSON_hq.getdata(pxjhPxgl32, "pxjh",
							"kjfy");

					String[] qk32 = JSON_hq.getdata(pxjhPxgl32, "pxjh", "qk");

					String[] bz32 = JSON_hq.getdata(pxjhPxgl32, "pxjh", "bz");

					if (pxxm32 != null && pxxm32.length > 0) {
						for (int i = 0; i < pxxm32.length; i++) {
							Map<String, String> map = new HashMap<String, String>();
							map.put("id", String.valueOf(rows.size()));
							map.put("addtime", pxsj32[i] + " \u6708");
							map.put("title", pxxm32[i]);
							map.put("gsdw", gsdw32[i]);
							map.put("fs", fs32[i]);
							map.put("lb", lb32[i]);
							map.put("pxdx", pxdx32[i]);
							map.put("pxmd", pxmd32[i]);
							map.put("zbdw", zbdw32[i]);
							map.put("ks", ks32[i]);
							map.put("rs", rs32[i]);
							map.put("fybz", fybz32[i]);
							map.put("kjfy", kjfy32[i]);
							map.put("qk", qk32[i]);
							map.put("bz", bz32[i]);
							rows.add(map);
						}

						messageallpass32.what = 1;
					} else {
						messageallpass32.what = 2;
					}
					handler.sendMessage(messageallpass32);
					break;
				// Same as type 27, with lb=2.
				case 33:
					String sqlparams33 = "lb=2&gh=" + publicString.GH;
					Message messageallpass33 = new Message();
					String grjljyssresult33 = Connect_hq.executeHttpPost(
							NetMsg.address + "android_nlts.asp",
							sqlparams33);

					String[] gs33 = JSON_hq.getdata(grjljyssresult33,
							"nlts", "gs");

					String[] bm33 = JSON_hq.getdata(grjljyssresult33,
							"nlts", "bm");

					String[] pxfs33 = JSON_hq.getdata(grjljyssresult33,
							"nlts", "pxfs");

					String[] lb33 = JSON_hq.getdata(grjljyssresult33,
							"nlts", "lb");

					String[] pxxm33 = JSON_hq.getdata(grjljyssresult33,
							"nlts", "pxxm");

					String[] kssj = JSON_hq.getdata(grjljyssresult33, "nlts",
							"kssj");

					String[] jssj = JSON_hq.getdata(grjljyssresult33, "nlts",
							"jssj");

					String[] fy = JSON_hq.getdata(grjljyssresult33, "nlts",
							"fy");

					String[] htqssj = JSON_hq.getdata(grjljyssresult33,
							"nlts", "htqssj");

					String[] htjssj = JSON_hq.getdata(grjljyssresult33,
							"nlts", "htjssj");

					String[] sfhqzs = JSON_hq.getdata(grjljyssresult33,
							"nlts", "sfhqzs");

					String[] zsmc = JSON_hq.getdata(grjljyssresult33, "nlts",
							"zsmc");

					String[] zshm33 = JSON_hq.getdata(grjljyssresult33,
							"nlts", "zshm");

					String[] dj33 = JSON_hq.getdata(grjljyssresult33,
							"nlts", "dj");

					String[] zc33 = JSON_hq.getdata(grjljyssresult33,
							"nlts", "zc");

					String[] bfjg33 = JSON_hq.getdata(grjljyssresult33,
							"nlts", "bfjg");

					String[] fzrq33 = JSON_hq.getdata(grjljyssresult33,
							"nlts", "fzrq");

					String[] yxrq33 = JSON_hq.getdata(grjljyssresult33,
							"nlts", "yxrq");

					String[] fsrq33 = JSON_hq.getdata(grjljyssresult33,
							"nlts", "fsrq");

					String[] xf33 = JSON_hq.getdata(grjljyssresult33,
							"nlts", "xf");

					// pxxm33 bounds the loop; the maps have the same keys as type 27's, so the
					// shared detail layout applies.
					if (pxxm33 != null && pxxm33.length > 0) {
						for (int i = 0; i < pxxm33.length; i++) {
							Map<String, String> map = new HashMap<String, String>();
							map.put("id", String.valueOf(rows.size()));
							map.put("addtime", kssj[i]);
							map.put("title", pxxm33[i]);
							map.put("gs", gs33[i]);
							map.put("bm", bm33[i]);
							map.put("pxfs", pxfs33[i]);
							map.put("lb", lb33[i]);
							map.put("jssj", jssj[i]);
							map.put("kssj", kssj[i]);
							map.put("fy", fy[i]);
							map.put("htqssj", htqssj[i]);
							map.put("htjssj", htjssj[i]);
							map.put("sfhqzs", sfhqzs[i]);
							map.put("zsmc", zsmc[i]);
							map.put("zshm", zshm33[i]);
							map.put("dj", dj33[i]);
							map.put("zc", zc33[i]);
							map.put("bfjg", bfjg33[i]);
							map.put("fzrq", fzrq33[i]);
							map.put("yxrq", yxrq33[i]);
							map.put("fsrq", fsrq33[i]);
							map.put("xf", xf33[i]);
							rows.add(map);
						}

						messageallpass33.what = 1;
					} else {
						messageallpass33.what = 2;
					}
					handler.sendMessage(messageallpass33);
					break;
				}
				// Sent after the switch for every type, with the rows. Types 22 to 33 have already
				// sent their own message, so the handler runs a second time with what 0. An unknown
				// type sends only this message: the dialog closes, no toast shows and the list stays
				// empty.
				message.obj = rows;
				// For types 22 to 33 the earlier message is handled first, so the toast and the
				// dismissal come from it. The rows are appended only when this message runs.
				handler.sendMessage(message);
			}
		}.start();

		// Bound after the thread has started. No message can be handled before this line, because
		// handler runs on this same thread and only once onCreate returns.
		listView.setAdapter(adapter);
		// Passing null removes the divider drawn between rows.
		listView.setDivider(null);

		// Types 22 and 31 have no case here, so tapping their rows does nothing. Every other
		// branch first saves the current tab tag, then adds a tab and selects it by the same tag.
		// The saved tag is what onBackPressed returns to.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long rowId) {
				// Shared by the InfoActivity branches and the Yxyglist branch; the detail branches
				// build their own intent.
				Intent intent = new Intent();
				switch (type1) {
				// Type 1 reads the title from t1 and the id from t2 of the clicked row view; under
				// listnodate these hold the row's title and id. It passes them as bt and cs, with
				// type1 "20".
				case 1:
					Inside_Activity.Backstring = Inside_Activity.mTabHost
							.getCurrentTabTag();
					TextView mTitleTextView = (TextView) view
							.findViewById(R.id.t1);
					TextView sjTextView = (TextView) view.findViewById(R.id.t2);
					String idString = sjTextView.getText().toString();
					String titlestring = mTitleTextView.getText().toString();
					intent.putExtra("bt", titlestring + "");
					intent.putExtra("cs", idString + "");
					intent.putExtra("type1", "20");
					intent.setClass(getApplicationContext(), InfoActivity.class);
					// The tag is the prefix plus the id text, so rows with different ids open
					// different tabs, and selecting afterwards uses the same string. Example: id
					// "17" gives the tag "info_yxtb17".
					Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
							.newTabSpec("info_yxtb" + idString)
							.setIndicator("info_yxtb" + idString)
							.setContent(intent));
					Inside_Activity.mTabHost
							.setCurrentTabByTag("info_yxtb" + idString);
					break;
				// Types 2, 3 and 4 all pass type1 "60" and differ only in their tag prefix.
				case 2:
					Inside_Activity.Backstring = Inside_Activity.mTabHost
							.getCurrentTabTag();
					TextView mTitleTextView2 = (TextView) view
							.findViewById(R.id.t1);
					TextView sjTextView2 = (TextView) view
							.findViewById(R.id.t2);
					String idString2 = sjTextView2.getText().toString();
					String titlestring2 = mTitleTextView2.getText()
							.toString();
					intent.putExtra("bt", titlestring2 + "");
					intent.putExtra("cs", idString2 + "");
					intent.putExtra("type1", "60");
					intent.setClass(getApplicationContext(), InfoActivity.class);
					Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
							.newTabSpec("info_xxzx" + idString2)
							.setIndicator("info_xxzx" + idString2)
							.setContent(intent));
					Inside_Activity.mTabHost
							.setCurrentTabByTag("info_xxzx" + idString2);

					break;

				case 3:
					Inside_Activity.Backstring = Inside_Activity.mTabHost
							.getCurrentTabTag();
					TextView mTitleTextView3 = (TextView) view
							.findViewById(R.id.t1);
					TextView sjTextView3 = (TextView) view
							.findViewById(R.id.t2);
					String idString3 = sjTextView3.getText().toString();
					String titlestring3 = mTitleTextView3.getText()
							.toString();
					intent.putExtra("bt", titlestring3 + "");
					intent.putExtra("cs", idString3 + "");
					intent.putExtra("type1", "60");
					intent.setClass(getApplicationContext(), InfoActivity.class);
					Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
							.newTabSpec("info_dzqk" + idString3)
							.setIndicator("info_dzqk" + idString3)
							.setContent(intent));
					Inside_Activity.mTabHost
							.setCurrentTabByTag("info_dzqk" + idString3);

					break;

				case 4:
					Inside_Activity.Backstring = Inside_Activity.mTabHost
							.getCurrentTabTag();
					TextView mTitleTextView4 = (TextView) view
							.findViewById(R.id.t1);
					TextView sjTextView4 = (TextView) view
							.findViewById(R.id.t2);
					String idString4 = sjTextView4.getText().toString();
					String titlestring4 = mTitleTextView4.getText()
							.toString();
					intent.putExtra("bt", titlestring4 + "");
					intent.putExtra("cs", idString4 + "");
					intent.putExtra("type1", "60");
					intent.setClass(getApplicationContext(), InfoActivity.class);
					Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
							.newTabSpec("info_zytz" + idString4)
							.setIndicator("info_zytz" + idString4)
							.setContent(intent));
					Inside_Activity.mTabHost
							.setCurrentTabByTag("info_zytz" + idString4);
					break;

				// Ignores which row was tapped: every row opens Yxyglist under the fixed tag
				// "list_yxyg".
				case 5:
					Inside_Activity.Backstring = Inside_Activity.mTabHost
							.getCurrentTabTag();
					// cs is put as an int here, unlike the String cs used by the InfoActivity
					// branches.
					intent.putExtra("cs", 5);
					intent.setClass(getApplicationContext(), Yxyglist.class);
					Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
							.newTabSpec("list_yxyg").setIndicator("list_yxyg")
							.setContent(intent));
					Inside_Activity.mTabHost.setCurrentTabByTag("list_yxyg");
					break;

				// Type 18 saves the tag in Backstring1 rather than Backstring, so back from here
				// takes onBackPressed's Backstring1 branch, which also hides dqGroup and resets
				// tabcon's height.
				case 18:
					Inside_Activity.Backstring1 = Inside_Activity.mTabHost
							.getCurrentTabTag();
					TextView mTitleTextView18 = (TextView) view
							.findViewById(R.id.t1);
					TextView sjTextView18 = (TextView) view.findViewById(R.id.t2);
					String idString18 = sjTextView18.getText().toString();
					String titlestring18 = mTitleTextView18.getText().toString();
					intent.putExtra("bt", titlestring18 + "");
					intent.putExtra("type1", "18");
					intent.putExtra("cs", idString18 + "");
					intent.setClass(getApplicationContext(), InfoActivity.class);
					Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
							.newTabSpec("info_zdcx" + idString18)
							.setIndicator("info_zdcx" + idString18)
							.setContent(intent));
					Inside_Activity.mTabHost
							.setCurrentTabByTag("info_zdcx" + idString18);
					break;
				// Saves into Backstring and sends type1 "19". It shares the info_zdcx prefix with
				// type 18, so the same id from either type gives the same tag.
				case 19:
					Inside_Activity.Backstring = Inside_Activity.mTabHost
							.getCurrentTabTag();
					TextView mTitleTextView19 = (TextView) view
							.findViewById(R.id.t1);
					TextView sjTextView19 = (TextView) view.findViewById(R.id.t2);
					String idString19 = sjTextView19.getText().toString();
					String titlestring19 = mTitleTextView19.getText().toString();
					intent.putExtra("bt", titlestring19 + "");
					intent.putExtra("type1", "19");
					intent.putExtra("cs", idString19 + "");
					intent.setClass(getApplicationContext(), InfoActivity.class);
					Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
							.newTabSpec("info_zdcx" + idString19)
							.setIndicator("info_zdcx" + idString19)
							.setContent(intent));
					Inside_Activity.mTabHost
							.setCurrentTabByTag("info_zdcx" + idString19);
					break;
				// Types 28, 29 and 30 save into Backstring2, which onBackPressed checks first, and
				// all send type1 "28"; only the tag prefix differs.
				case 28:

					Inside_Activity.Backstring2 = Inside_Activity.mTabHost
							.getCurrentTabTag();
					TextView mTitleTextView28 = (TextView) view
							.findViewById(R.id.t1);
					TextView sjTextView28 = (TextView) view
							.findViewById(R.id.t2);
					String idString28 = sjTextView28.getText().toString();
					String titlestring28 = mTitleTextView28.getText()
							.toString();
					intent.putExtra("type1", "28");
					intent.putExtra("bt", titlestring28 + "");
					intent.putExtra("cs", idString28 + "");
					intent.setClass(getApplicationContext(), InfoActivity.class);
					Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
							.newTabSpec("info_spxx_gll" + idString28)
							.setIndicator("info_spxx_gll" + idString28)
							.setContent(intent));
					Inside_Activity.mTabHost
							.setCurrentTabByTag("info_spxx_gll" + idString28);
					break;

				case 29:

					Inside_Activity.Backstring2 = Inside_Activity.mTabHost
							.getCurrentTabTag();
					TextView mTitleTextView29 = (TextView) view
							.findViewById(R.id.t1);
					TextView sjTextView29 = (TextView) view
							.findViewById(R.id.t2);
					String idString29 = sjTextView29.getText().toString();
					String titlestring29 = mTitleTextView29.getText()
							.toString();
					intent.putExtra("type1", "28");
					intent.putExtra("bt", titlestring29 + "");
					intent.putExtra("cs", idString29 + "");
					intent.setClass(getApplicationContext(), InfoActivity.class);
					Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
							.newTabSpec("info_spxx_xzl" + idString29)
							.setIndicator("info_spxx_xzl" + idString29)
							.setContent(intent));
					Inside_Activity.mTabHost
							.setCurrentTabByTag("info_spxx_xzl" + idString29);
					break;

				case 30:

					Inside_Activity.Backstring2 = Inside_Activity.mTabHost
							.getCurrentTabTag();
					TextView mTitleTextView30 = (TextView) view
							.findViewById(R.id.t1);
					TextView sjTextView30 = (TextView) view
							.findViewById(R.id.t2);
					String idString30 = sjTextView30.getText().toString();
					String titlestring30 = mTitleTextView30.getText()
							.toString();
					intent.putExtra("type1", "28");
					intent.putExtra("bt", titlestring30 + "");
					intent.putExtra("cs", idString30 + "");
					intent.setClass(getApplicationContext(), InfoActivity.class);
					Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
							.newTabSpec("info_spxx_jsl" + idString30)
							.setIndicator("info_spxx_jsl" + idString30)
							.setContent(intent));
					Inside_Activity.mTabHost
							.setCurrentTabByTag("info_spxx_jsl" + idString30);
					break;

				case 129:
					// Types 129 and 130 also store into Backstring1, and each opens its rows under a
					// tag prefix of its own.
					Inside_Activity.Backstring1 = Inside_Activity.mTabHost
							.getCurrentTabTag();
					TextView mTitleTextView129 = (TextView) view
							.findViewById(R.id.t1);
					TextView sjTextView129 = (TextView) view
							.findViewById(R.id.t2);
					String idString129 = sjTextView129.getText().toString();
					String titlestring129 = mTitleTextView129.getText()
							.toString();
					intent.putExtra("bt", titlestring129 + "");
					intent.putExtra("cs", idString129 + "");
					intent.putExtra("type1", "53");
					intent.setClass(getApplicationContext(), InfoActivity.class);
					Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
							.newTabSpec("info_nzzw" + idString129)
							.setIndicator("info_nzzw" + idString129)
							.setContent(intent));
					Inside_Activity.mTabHost
							.setCurrentTabByTag("info_nzzw" + idString129);
					break;
				case 130:
					Inside_Activity.Backstring1 = Inside_Activity.mTabHost
							.getCurrentTabTag();
					TextView mTitleTextView130 = (TextView) view
							.findViewById(R.id.t1);
					TextView sjTextView130 = (TextView) view
							.findViewById(R.id.t2);
					String idString130 = sjTextView130.getText().toString();
					String titlestring130 = mTitleTextView130.getText()
							.toString();
					intent.putExtra("bt", titlestring130 + "");
					intent.putExtra("cs", idString130 + "");
					intent.putExtra("type1", "54");
					intent.setClass(getApplicationContext(), InfoActivity.class);
					Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
							.newTabSpec("info_wzzw" + idString130)
							.setIndicator("info_wzzw" + idString130)
							.setContent(intent));
					Inside_Activity.mTabHost
							.setCurrentTabByTag("info_wzzw" + idString130);
					break;
				// The detail branches for types 23, 25 and 32 read the row's map rather than its
				// views. They send two parallel arrays, labels under cskey and values under csval,
				// with 14 entries each in the same order.
				case 23:
					Inside_Activity.Backstring2 = Inside_Activity.mTabHost
							.getCurrentTabTag();

					String[] csKey23 = new String[] { "\u5f52\u5c5e\u5355\u4f4d", "\u65b9    \u5f0f",
							"\u7c7b    \u522b", "\u9879\u76ee\u57f9\u8bad/\u5176\u4ed6", "\u57f9\u8bad\u5bf9\u8c61", "\u57f9\u8bad\u76ee\u6807", "\u4e3b\u529e\u5355\u4f4d",
							"\u57f9\u8bad\u65f6\u95f4", "\u8bfe\u65f6/\u9891\u5ea6H", "\u4eba\u6570(\u4eba)",
							"\u8d39\u7528\u6807\u51c6(RMB)", "\u4f1a\u8ba1\u8d39\u7528", "\u57f9\u8bad\u60c5\u51b5", "\u5907    \u6ce8" };
					// position is used directly as an index into list, which works because these
					// types add no header view.
					Map<String, String> pxglmaps23 = list.get(position);
					String[] csValue23 = new String[] { pxglmaps23.get("gsdw"),
							pxglmaps23.get("fs"), pxglmaps23.get("lb"),
							pxglmaps23.get("title"), pxglmaps23.get("pxdx"),
							pxglmaps23.get("pxmd"), pxglmaps23.get("zbdw"),
							pxglmaps23.get("addtime"), pxglmaps23.get("ks"),
							pxglmaps23.get("rs"), pxglmaps23.get("fybz"),
							pxglmaps23.get("kjfy"), pxglmaps23.get("qk"),
							pxglmaps23.get("bz") };

					Intent intent23 = new Intent();
					intent23.putExtra("cskey", csKey23);
					intent23.putExtra("csval", csValue23);
					// A fresh intent, separate from the shared one declared at the top of the
					// listener.
					intent23.setClass(getApplicationContext(),
							PxgldetailActivity.class);
					// The tag includes the row position, so each row opens under its own tab.
					Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
							.newTabSpec("pxgl_detalil_zyjd" + position)
							.setIndicator("pxgl_detalil_zyjd" + position)
							.setContent(intent23));
					Inside_Activity.mTabHost
							.setCurrentTabByTag("pxgl_detalil_zyjd" + position);
					break;
				// Type 24 sends 13 labels and 13 values. Here title holds zf and addtime holds
				// fzrq, as the worker built them for this type.
				case 24:
					Inside_Activity.Backstring2 = Inside_Activity.mTabHost
							.getCurrentTabTag();
					Inside_Activity.Backstring2 = Inside_Activity.mTabHost
							.getCurrentTabTag();

					String[] csKey24 = new String[] { "\u516c    \u53f8", "\u90e8    \u95e8",
							"\u57f9\u8bad\u65b9\u5f0f", "\u7c7b    \u522b", "\u8bc1\u4e66\u540d\u79f0", "\u8bc1\u4e66\u53f7\u7801",
							"\u7b49    \u7ea7", "\u804c    \u79f0", "\u9881\u53d1\u673a\u6784", "\u53d1\u8bc1\u65e5\u671f",
							"\u6709\u6548\u65e5\u671f", "\u590d\u5ba1\u65e5\u671f", "\u5b66    \u5206" };
					// The values come from the map at position, so they match what the worker
					// stored for that row.
					Map<String, String> pxglmaps24 = list.get(position);
					String[] csValue24 = new String[] { pxglmaps24.get("gs"),
							pxglmaps24.get("bm"), pxglmaps24.get("pxfs"),
							pxglmaps24.get("lb"), pxglmaps24.get("title"),
							pxglmaps24.get("zshm"), pxglmaps24.get("dj"),
							pxglmaps24.get("zc"), pxglmaps24.get("bfjg"),
							pxglmaps24.get("addtime"), pxglmaps24.get("yxrq"),
							pxglmaps24.get("fsrq"), pxglmaps24.get("xf") };

					Intent intent24 = new Intent();
					intent24.putExtra("cskey", csKey24);
					intent24.putExtra("csval", csValue24);
					intent24.setClass(getApplicationContext(),
							PxgldetailActivity.class);
					Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
							.newTabSpec("pxgl_detalil_zyjd_grjl" + position)
							.setIndicator("pxgl_detalil_zyjd_grjl" + position)
							.setContent(intent24));
					Inside_Activity.mTabHost
							.setCurrentTabByTag("pxgl_detalil_zyjd_grjl" + position);
					break;
				// Same as type 23, under the pxgl_detalil_jnts prefix.
				case 25:
					Inside_Activity.Backstring2 = Inside_Activity.mTabHost
							.getCurrentTabTag();

					String[] csKey25 = new String[] { "\u5f52\u5c5e\u5355\u4f4d", "\u65b9    \u5f0f",
							"\u7c7b    \u522b", "\u9879\u76ee\u57f9\u8bad/\u5176\u4ed6", "\u57f9\u8bad\u5bf9\u8c61", "\u57f9\u8bad\u76ee\u6807", "\u4e3b\u529e\u5355\u4f4d",
							"\u57f9\u8bad\u65f6\u95f4", "\u8bfe\u65f6/\u9891\u5ea6H", "\u4eba\u6570(\u4eba)",
							"\u8d39\u7528\u6807\u51c6(RMB)", "\u4f1a\u8ba1\u8d39\u7528", "\u57f9\u8bad\u60c5\u51b5", "\u5907    \u6ce8" };
					Map<String, String> pxglmaps25 = list.get(position);
					String[] csValue25 = new String[] { pxglmaps25.get("gsdw"),
							pxglmaps25.get("fs"), pxglmaps25.get("lb"),
							pxglmaps25.get("title"), pxglmaps25.get("pxdx"),
							pxglmaps25.get("pxmd"), pxglmaps25.get("zbdw"),
							pxglmaps25.get("addtime"), pxglmaps25.get("ks"),
							pxglmaps25.get("rs"), pxglmaps25.get("fybz"),
							pxglmaps25.get("kjfy"), pxglmaps25.get("qk"),
							pxglmaps25.get("bz") };

					Intent intent25 = new Intent();
					intent25.putExtra("cskey", csKey25);
					intent25.putExtra("csval", csValue25);
					intent25.setClass(getApplicationContext(),
							PxgldetailActivity.class);
					Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
							.newTabSpec("pxgl_detalil_jnts" + position)
							.setIndicator("pxgl_detalil_jnts" + position)
							.setContent(intent25));
					Inside_Activity.mTabHost
							.setCurrentTabByTag("pxgl_detalil_jnts" + position);
					break;
				// t2 shows the row's id, which for type 26 is the zxids value, so that value
				// becomes both cs and the tag suffix.
				case 26:
					Inside_Activity.Backstring = Inside_Activity.mTabHost
							.getCurrentTabTag();
					TextView mTitleTextView26 = (TextView) view
							.findViewById(R.id.t1);
					TextView sjTextView26 = (TextView) view
							.findViewById(R.id.t2);
					String idString26 = sjTextView26.getText().toString();
					String titlestring26 = mTitleTextView26.getText()
							.toString();
					intent.putExtra("type1", "26");
					intent.putExtra("bt", titlestring26 + "");
					intent.putExtra("cs", idString26 + "");
					intent.setClass(getApplicationContext(), InfoActivity.class);
					Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
							.newTabSpec("info_kjgx" + idString26)
							.setIndicator("info_kjgx" + idString26)
							.setContent(intent));
					Inside_Activity.mTabHost
							.setCurrentTabByTag("info_kjgx" + idString26);
					break;
				// Types 27 and 33 take their values from zsmc and fzrq directly rather than from
				// title and addtime, giving 13 values matched to the 13 labels.
				case 27:
					Inside_Activity.Backstring2 = Inside_Activity.mTabHost
							.getCurrentTabTag();

					String[] csKey27 = new String[] { "\u516c\u53f8", "\u90e8\u95e8", "\u57f9\u8bad\u65b9\u5f0f",
							"\u7c7b\u522b", "\u8bc1\u4e66\u540d\u79f0", "\u8bc1\u4e66\u53f7\u7801", "\u7b49\u7ea7", "\u804c\u79f0", "\u9881\u53d1\u673a\u6784",
							"\u53d1\u8bc1\u65e5\u671f", "\u6709\u6548\u65e5\u671f", "\u590d\u5ba1\u65e5\u671f", "\u5b66\u5206" };
					Map<String, String> pxglmaps27 = list.get(position);
					String[] csValue27 = new String[] { pxglmaps27.get("gs"),
							pxglmaps27.get("bm"), pxglmaps27.get("pxfs"),
							pxglmaps27.get("lb"), pxglmaps27.get("zsmc"),
							pxglmaps27.get("zshm"), pxglmaps27.get("dj"),
							pxglmaps27.get("zc"), pxglmaps27.get("bfjg"),
							pxglmaps27.get("fzrq"), pxglmaps27.get("yxrq"),
							pxglmaps27.get("fsrq"), pxglmaps27.get("xf") };

					Intent intent27 = new Intent();
					intent27.putExtra("cskey", csKey27);
					intent27.putExtra("csval", csValue27);
					intent27.setClass(getApplicationContext(),
							PxgldetailActivity.class);
					Inside_Activity.mTabHost
							.addTab(Inside_Activity.mTabHost
									.newTabSpec(
											"pxgl_detalil_jnts_grjl" + position)
									.setIndicator(
											"pxgl_detalil_jnts_grjl" + position)
									.setContent(intent27));
					Inside_Activity.mTabHost
							.setCurrentTabByTag("pxgl_detalil_jnts_grjl" + position);
					break;

				// Same as type 23, under the pxgl_detalil_ggnx prefix.
				case 32:
					Inside_Activity.Backstring2 = Inside_Activity.mTabHost
							.getCurrentTabTag();

					String[] csKey32 = new String[] { "\u5f52\u5c5e\u5355\u4f4d", "\u65b9    \u5f0f",
							"\u7c7b    \u522b", "\u9879\u76ee\u57f9\u8bad/\u5176\u4ed6", "\u57f9\u8bad\u5bf9\u8c61", "\u57f9\u8bad\u76ee\u6807", "\u4e3b\u529e\u5355\u4f4d",
							"\u57f9\u8bad\u65f6\u95f4", "\u8bfe\u65f6/\u9891\u5ea6H", "\u4eba\u6570(\u4eba)",
							"\u8d39\u7528\u6807\u51c6(RMB)", "\u4f1a\u8ba1\u8d39\u7528", "\u57f9\u8bad\u60c5\u51b5", "\u5907    \u6ce8" };
					Map<String, String> pxglmaps32 = list.get(position);
					String[] csValue32 = new String[] { pxglmaps32.get("gsdw"),
							pxglmaps32.get("fs"), pxglmaps32.get("lb"),
							pxglmaps32.get("title"), pxglmaps32.get("pxdx"),
							pxglmaps32.get("pxmd"), pxglmaps32.get("zbdw"),
							pxglmaps32.get("addtime"), pxglmaps32.get("ks"),
							pxglmaps32.get("rs"), pxglmaps32.get("fybz"),
							pxglmaps32.get("kjfy"), pxglmaps32.get("qk"),
							pxglmaps32.get("bz") };

					Intent intent32 = new Intent();
					intent32.putExtra("cskey", csKey32);
					intent32.putExtra("csval", csValue32);
					intent32.setClass(getApplicationContext(),
							PxgldetailActivity.class);
					Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
							.newTabSpec("pxgl_detalil_ggnx" + position)
							.setIndicator("pxgl_detalil_ggnx" + position)
							.setContent(intent32));
					Inside_Activity.mTabHost
							.setCurrentTabByTag("pxgl_detalil_ggnx" + position);
					break;
				// Same as type 27, under the pxgl_detalil_ggnx_grjl prefix.
				case 33:
					Inside_Activity.Backstring2 = Inside_Activity.mTabHost
							.getCurrentTabTag();

					String[] csKey33 = new String[] { "\u516c\u53f8", "\u90e8\u95e8", "\u57f9\u8bad\u65b9\u5f0f",
							"\u7c7b\u522b", "\u8bc1\u4e66\u540d\u79f0", "\u8bc1\u4e66\u53f7\u7801", "\u7b49\u7ea7", "\u804c\u79f0", "\u9881\u53d1\u673a\u6784",
							"\u53d1\u8bc1\u65e5\u671f", "\u6709\u6548\u65e5\u671f", "\u590d\u5ba1\u65e5\u671f", "\u5b66\u5206" };
					Map<String, String> pxglmaps33 = list.get(position);
					String[] csValue33 = new String[] {
							pxglmaps33.get("gs"), pxglmaps33.get("bm"),
							pxglmaps33.get("pxfs"),
							pxglmaps33.get("lb"),
							pxglmaps33.get("zsmc"),
							pxglmaps33.get("zshm"), pxglmaps33.get("dj"),
							pxglmaps33.get("zc"),
							pxglmaps33.get("bfjg"),
							pxglmaps33.get("fzrq"),
							pxglmaps33.get("yxrq"),
							pxglmaps33.get("fsrq"), pxglmaps33.get("xf") };

					Intent intent33 = new Intent();
					intent33.putExtra("cskey", csKey33);
					intent33.putExtra("csval", csValue33);
					intent33.setClass(getApplicationContext(),
							PxgldetailActivity.class);
					Inside_Activity.mTabHost
							.addTab(Inside_Activity.mTabHost
									.newTabSpec(
											"pxgl_detalil_ggnx_grjl" + position)
									.setIndicator(
											"pxgl_detalil_ggnx_grjl" + position)
									.setContent(intent33));
					Inside_Activity.mTabHost
							.setCurrentTabByTag("pxgl_detalil_ggnx_grjl" + position);
					break;
				}
			}
		});
	}

	/**
	 * Inflates the yxtb menu resource; returning true lets the menu be shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.yxtb, menu);
		return true;
	}

	/**
	 * Does not call super, so pressing back here never finishes this activity; it switches tabs
	 * instead. The saved tags are checked in a fixed order, Backstring2, then Backstring1, then
	 * Backstring, and only the first one that is set is used and cleared. Example: with
	 * Backstring2 "a" and Backstring "b" set, one press selects "a", and the next press handled
	 * here selects "b".
	 */
	@Override
	public void onBackPressed() {
		// Hides, rather than dismisses, a dialog that is still showing. The field stays non-null,
		// so the handler's later dismiss still runs.
		if (myDialog != null) {
			myDialog.hide();
		}
		// Checked first, so a tag saved by a detail or type 28 to 30 branch wins over any older
		// tag in the other two fields.
		if (Inside_Activity.Backstring2 != null) {
			Inside_Activity.mTabHost
					.setCurrentTabByTag(Inside_Activity.Backstring2);
			Inside_Activity.Backstring2 = null;

		} else if (Inside_Activity.Backstring1 != null) {
			// This branch also hides dqGroup and resets tabcon's height before switching.
			Inside_Activity.dqGroup.setVisibility(View.GONE);
			// The height is 714.0 times Bl.blh, truncated by the int cast; with blh at 1.5 it is
			// 1071.
			Inside_Activity.tabcon.height = (int) (714.0 * Bl.blh);
			Inside_Activity.mTabHost
					.setCurrentTabByTag(Inside_Activity.Backstring1);
			Inside_Activity.Backstring1 = null;
		} else if (Inside_Activity.Backstring == null) {
			Inside_Activity.bq1.setVisibility(View.GONE);
			Inside_Activity.tabcon.height = (int) (714.0 * Bl.blh);
			Inside_Activity.back.setVisibility(View.INVISIBLE);
			Inside_Activity.name.setText("\u9996 \u9875");
			Inside_Activity.mTabHost.setCurrentTabByTag("sy");
		} else {
			if (Inside_Activity.Backstring == "pxgl") {
				Inside_Activity.bq1.setVisibility(View.GONE);
				Inside_Activity.tabcon.height = (int) (714.0 * Bl.blh);
			}
			Inside_Activity.mTabHost
					.setCurrentTabByTag(Inside_Activity.Backstring);

			// Cleared after use, so the next press falls through to the "sy" branch unless a click
			// has saved a new tag.
			Inside_Activity.Backstring = null;
		}

	}
}
