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
 * One screen lists rows for many types, chosen by the "type1" extra. Each type loads rows from its
 * own endpoint and, when tapped, opens its own tab or detail screen.
 */
public class ListActivity extends Activity {
	/**
	 * This holds one map per row, and the keys depend on the type. The handler fills it with the
	 * worker thread's rows, and the adapter and click handler read from it.
	 */
	private List<Map<String, String>> list = new ArrayList<Map<String, String>>();

	private SimpleAdapter adapter;
	private ListView listView;
	private String data, strJson;
	private String[] titless, content;

	private ProgressDialog myDialog = null;
	private String[] addtime = null;
	private String[] idss = null;
	int type1;
	private TextView zjf;
	/**
	 * This is only ever added to, in case 31. Each activity instance loads once, so the total
	 * covers a single response.
	 */
	private int jfjs = 0;

	/**
	 * The handler is created while the activity is constructed on the main thread, so
	 * handleMessage runs there and may touch views. what 1 means rows were added, 2 means none,
	 * and 0 comes from the trailing message after the worker's switch.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// what == 2: the request returned no rows
			if (msg.what == 2) {
				Toast.makeText(ListActivity.this, "\u4eb2\uff0c\u6ca1\u6709\u6700\u65b0\u6d88\u606f\u54e6!",
						Toast.LENGTH_SHORT).show();
			}
			// Many types deliver two messages. The first one dismisses the dialog and clears the
			// field, and the null check makes the second one skip this block.
			if (myDialog != null) {
				myDialog.dismiss();
				myDialog = null;
			}
			// The worker's rows come with its last message and are added to list here, on the main
			// thread, right before the adapter is notified.
			if (msg.obj != null)
				list.addAll((List<Map<String, String>>) msg.obj);
			adapter.notifyDataSetChanged();
			// zjf is only looked up for type 31, so this type check keeps other types away from
			// it.
			if (type1 == 31) {
				// jfjs is the sum of every jf value added in case 31. For example, rows with jf
				// "5" and "12" show 17 followed by the suffix.
				zjf.setText(String.valueOf(jfjs) + "\u5206");
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_yxtb);
		MyApplication.getInstance().addActivity(this);
		listView = (ListView) findViewById(R.id.listView1);
		listView.setVerticalScrollBarEnabled(false);
		Intent intent = getIntent();
		intent.getStringExtra("sj");
		// The type1 extra is required and must be a decimal string. If it is missing or
		// non-numeric, parseInt throws and onCreate fails before any view is bound.
		type1 = Integer.parseInt(intent.getStringExtra("type1"));
		myDialog = ProgressDialog.show(ListActivity.this, "\u8bf7\u7b49\u5f85",
				"\u6b63\u5728\u67e5\u8be2\u6570\u636e\uff0c\u8bf7\u7a0d\u5019...", true);
	// The layout and keys chosen here decide what the click handler can read back. In the default
	// layout, t1 shows the title and t2 the id. Cases 1 to 4, 18, 19, 26, 28 to 30, 129 and 130
	// depend on that binding.
	if(type1==22)
		adapter = new SimpleAdapter(this, list, R.layout.list1, new String[] {
				"title", "sj", "id" }, new int[] { R.id.t1, R.id.t2, R.id.t3 });
	else if(type1==31){
		adapter = new SimpleAdapter(this, list, R.layout.list2, new String[] {
				"sj","title", "jf" }, new int[] { R.id.t1, R.id.t2, R.id.t3 });
		// Header and footer are added before setAdapter runs further down, which is the order
		// older ListView versions require. A header shifts click positions by one, but type 31 has
		// no click case, so position never indexes list for it.
		listView.addHeaderView(LayoutInflater.from(ListActivity.this).inflate(R.layout.top_jflj, null));
		listView.addFooterView(LayoutInflater.from(ListActivity.this).inflate(R.layout.bottom_jflj, null));
	// This is only assigned for type 31, and the handler guards its use with the same type check.
	zjf=(TextView)findViewById(R.id.zjf);
	}else{
		adapter = new SimpleAdapter(this, list, R.layout.listnodate, new String[] {
				"title", "id" }, new int[] { R.id.t1, R.id.t2 });
	}
		// Loads the rows for the requested list type in the background
		new Thread() {
			@Override
			public void run() {
				Message message = new Message();
				List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
				switch (type1) {
				case 1:
					String strJson111111 = Connect_hq
							.executeHttpPost(
									NetMsg.address + "android_yxtb.asp",
									"");
					titless = JSON_hq.getdata(strJson111111, "yxtb", "title");

					idss = JSON_hq.getdata(strJson111111, "yxtb", "id");

					// Both arrays must be non-empty. The loop indexes idss by title position, so
					// the response must hold at least as many ids as titles.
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
				case 2:
					// Cases 2, 3 and 4 post to the same endpoint and differ only in the c1 value.
					String strJson111111id1 = Connect_hq.executeHttpPost(
							NetMsg.address + "android_zxfb.asp",
							"c1=1");
					titless = JSON_hq.getdata(strJson111111id1, "zxfb", "title");

					addtime = JSON_hq.getdata(strJson111111id1, "zxfb",
							"addtime");
					idss = JSON_hq.getdata(strJson111111id1, "zxfb", "id");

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
				case 3:
					String strJson111111id2 = Connect_hq.executeHttpPost(
							NetMsg.address + "android_zxfb.asp",
							"c1=2");
					titless = JSON_hq.getdata(strJson111111id2, "zxfb", "title");

					addtime = JSON_hq.getdata(strJson111111id2, "zxfb",
							"addtime");
					idss = JSON_hq.getdata(strJson111111id2, "zxfb", "id");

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
				case 4:
					String strJson111111id3 = Connect_hq.executeHttpPost(
							NetMsg.address + "android_zxfb.asp",
							"c1=3");
					titless = JSON_hq.getdata(strJson111111id3, "zxfb", "title");

					addtime = JSON_hq.getdata(strJson111111id3, "zxfb",
							"addtime");
					idss = JSON_hq.getdata(strJson111111id3, "zxfb", "id");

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
				case 5:
					// This endpoint's rows are read under the same "zxfb" array name as cases 2 to
					// 4.
					String strJson111111id4 = Connect_hq.executeHttpPost(
							NetMsg.address + "android_class.asp", "");
					titless = JSON_hq.getdata(strJson111111id4, "zxfb", "title");

					addtime = JSON_hq.getdata(strJson111111id4, "zxfb",
							"addtime");
					idss = JSON_hq.getdata(strJson111111id4, "zxfb", "id");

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
				case 18:

					Intent intentio = getIntent();
					// String.valueOf turns a missing id extra into the text "null", and that text
					// is then sent as the c1 value.
					String id1p = String.valueOf(intentio.getStringExtra("id"));

					String strJson111111id18 = Connect_hq.executeHttpPost(
							NetMsg.address + "android_gzzd.asp",
							"c1=" + id1p);
					titless = JSON_hq
							.getdata(strJson111111id18, "gzzd", "title");

					idss = JSON_hq.getdata(strJson111111id18, "gzzd", "id");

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
				case 19:
					Intent intent2222 = getIntent();
					String id112 = String.valueOf(intent2222
							.getStringExtra("id"));

					// Cases 19, 28, 29, 30, 129 and 130 send a fixed c1 value rather than the id
					// extra.
					String strJson19p = Connect_hq.executeHttpPost(
							NetMsg.address + "android_gzzd.asp",
							"c1=7");
					titless = JSON_hq.getdata(strJson19p, "gzzd", "title");
					idss = JSON_hq.getdata(strJson19p, "gzzd", "id");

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
				case 28:

					Intent intentio28 = getIntent();
					String id28p = String.valueOf(intentio28
							.getStringExtra("id"));

					String strJson111111id28 = Connect_hq.executeHttpPost(
							NetMsg.address + "android_gzzd.asp",
							"c1=8");
					titless = JSON_hq
							.getdata(strJson111111id28, "gzzd", "title");

					idss = JSON_hq.getdata(strJson111111id28, "gzzd", "id");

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
				case 29:

					Intent intentio29 = getIntent();
					String id29p = String.valueOf(intentio29
							.getStringExtra("id"));

					String strJson111111id29 = Connect_hq.executeHttpPost(
							NetMsg.address + "android_gzzd.asp",
							"c1=9");
					titless = JSON_hq
							.getdata(strJson111111id29, "gzzd", "title");

					idss = JSON_hq.getdata(strJson111111id29, "gzzd", "id");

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
				case 30:

					Intent intentio30 = getIntent();
					String id30p = String.valueOf(intentio30
							.getStringExtra("id"));

					String strJson111111id30 = Connect_hq.executeHttpPost(
							NetMsg.address + "android_gzzd.asp",
							"c1=10");
					titless = JSON_hq
							.getdata(strJson111111id30, "gzzd", "title");

					idss = JSON_hq.getdata(strJson111111id30, "gzzd", "id");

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

				case 22:
					String lb = "1";
					// The gh value from publicString is sent as it is, and the rows returned
					// depend on it.
					String sqlparams1 = "lb=" + lb + "&gh=" + publicString.GH;
					Message messageallpass = new Message();
					String grjljyssresult = Connect_hq.executeHttpPost(
							NetMsg.address + "android_zyjd.asp",
							sqlparams1);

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
					// zshm sets the row count. Every other column is read with the same index, so
					// each must be at least as long as zshm.
					if (zshm != null && zshm.length > 0) {
						for (int i = 0; i < zshm.length; i++) {
							Map<String, String> map = new HashMap<String, String>();
							// The id is the row's index in rows before the add, so the third row
							// gets "2". It does not come from the server.
							map.put("id", String.valueOf(rows.size()));
							// The issue date is stored under addtime as well as fzrq. The detail
							// view reads it back from addtime.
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
					handler.sendMessage(messageallpass);
					break;
				case 23:
					String sqlParams3333 = "c1=3";
					Message messageallpass3333 = new Message();
					String pxjhPxgl3333 = Connect_hq.executeHttpPost(
							NetMsg.address + "android_pxjh.asp",
							sqlParams3333);
					String[] gsdw3333 = JSON_hq.getdata(pxjhPxgl3333, "pxjh",
							"gsdw");

					String[] fs3333 = JSON_hq.getdata(pxjhPxgl3333, "pxjh", "fs");

					String[] lb3333 = JSON_hq.getdata(pxjhPxgl3333, "pxjh", "lb");

					String[] pxxm3333 = JSON_hq.getdata(pxjhPxgl3333, "pxjh",
							"pxxm");

					String[] pxdx3333 = JSON_hq.getdata(pxjhPxgl3333, "pxjh",
							"pxdx");

					String[] pxmd3333 = JSON_hq.getdata(pxjhPxgl3333, "pxjh",
							"pxmd");

					String[] zbdw3333 = JSON_hq.getdata(pxjhPxgl3333, "pxjh",
							"zbdw");

					String[] pxsj3333 = JSON_hq.getdata(pxjhPxgl3333, "pxjh",
							"pxsj");

					String[] ks3333 = JSON_hq.getdata(pxjhPxgl3333, "pxjh", "ks");

					String[] rs3333 = JSON_hq.getdata(pxjhPxgl3333, "pxjh", "rs");

					String[] fybz3333 = JSON_hq.getdata(pxjhPxgl3333, "pxjh",
							"fybz");

					String[] kjfy3333 = JSON_hq.getdata(pxjhPxgl3333, "pxjh",
							"kjfy");

					String[] qk3333 = JSON_hq.getdata(pxjhPxgl3333, "pxjh", "qk");

					String[] bz3333 = JSON_hq.getdata(pxjhPxgl3333, "pxjh", "bz");

					// pxxm sets the row count, and every other pxjh column is read with the same
					// index.
					if (pxxm3333 != null && pxxm3333.length > 0) {
						for (int i = 0; i < pxxm3333.length; i++) {
							Map<String, String> map = new HashMap<String, String>();
							map.put("id", String.valueOf(rows.size()));
							// The month column is shown with a space and a fixed suffix character
							// appended.
							map.put("addtime", pxsj3333[i] + " \u6708");
							map.put("title", pxxm3333[i]);
							map.put("gsdw", gsdw3333[i]);
							map.put("fs", fs3333[i]);
							map.put("lb", lb3333[i]);
							map.put("pxdx", pxdx3333[i]);
							map.put("pxmd", pxmd3333[i]);
							map.put("zbdw", zbdw3333[i]);
							map.put("ks", ks3333[i]);
							map.put("rs", rs3333[i]);
							map.put("fybz", fybz3333[i]);
							map.put("kjfy", kjfy3333[i]);
							map.put("qk", qk3333[i]);
							map.put("bz", bz3333[i]);
							rows.add(map);
						}

						messageallpass3333.what = 1;
					} else {
						messageallpass3333.what = 2;
					}
					handler.sendMessage(messageallpass3333);
					break;
				case 24:
					// Case 24 sends the same request as case 22. The two types differ only in
					// layout and click handling.
					String lb2 = "1";
					String sqlparams12 = "lb=" + lb2 + "&gh=" + publicString.GH;
					Message messageallpass2 = new Message();
					String grjljyssresult2 = Connect_hq.executeHttpPost(
							NetMsg.address + "android_zyjd.asp",
							sqlparams12);

					String[] gs2 = JSON_hq.getdata(grjljyssresult2, "grjl", "gs");

					String[] bm2 = JSON_hq.getdata(grjljyssresult2, "grjl", "bm");

					String[] pxfs2 = JSON_hq.getdata(grjljyssresult2, "grjl",
							"pxfs");

					String[] zf2 = JSON_hq
							.getdata(grjljyssresult2, "grjl", "zf");

					String[] zshm2 = JSON_hq.getdata(grjljyssresult2, "grjl",
							"zshm");

					String[] dj2 = JSON_hq.getdata(grjljyssresult2, "grjl", "dj");

					String[] zc2 = JSON_hq.getdata(grjljyssresult2, "grjl", "zc");

					String[] bfjg2 = JSON_hq.getdata(grjljyssresult2, "grjl",
							"bfjg");

					String[] fzrq2 = JSON_hq.getdata(grjljyssresult2, "grjl",
							"fzrq");

					String[] yxrq2 = JSON_hq.getdata(grjljyssresult2, "grjl",
							"yxrq");

					String[] fsrq2 = JSON_hq.getdata(grjljyssresult2, "grjl",
							"fsrq");

					String[] xf2 = JSON_hq.getdata(grjljyssresult2, "grjl", "xf");
					if (zshm2 != null && zshm2.length > 0) {
						for (int i = 0; i < zshm2.length; i++) {
							Map<String, String> map = new HashMap<String, String>();
							map.put("id", String.valueOf(rows.size()));
							map.put("addtime", fzrq2[i]);
							map.put("title", zf2[i]);
							map.put("gs", gs2[i]);
							map.put("bm", bm2[i]);
							map.put("pxfs", pxfs2[i]);
							map.put("zshm", zshm2[i]);
							map.put("dj", dj2[i]);
							map.put("zc", zc2[i]);
							map.put("bfjg", bfjg2[i]);
							map.put("fzrq", fzrq2[i]);
							map.put("yxrq", yxrq2[i]);
							map.put("fsrq", fsrq2[i]);
							map.put("xf", xf2[i]);
							rows.add(map);
						}

						messageallpass2.what = 1;
					} else {
						messageallpass2.what = 2;
					}
					handler.sendMessage(messageallpass2);
					break;
				case 25:
					String sqlparams123 = "c1=2";
					Message messageallpass23 = new Message();
					String grjljyssresult23 = Connect_hq.executeHttpPost(
							NetMsg.address + "android_pxjh.asp",
							sqlparams123);

					String[] gsdw23 = JSON_hq.getdata(grjljyssresult23, "pxjh",
							"gsdw");

					String[] fs23 = JSON_hq.getdata(grjljyssresult23, "pxjh",
							"fs");

					String[] lb23 = JSON_hq.getdata(grjljyssresult23, "pxjh",
							"lb");

					String[] pxxm23 = JSON_hq.getdata(grjljyssresult23, "pxjh",
							"pxxm");

					String[] pxdx23 = JSON_hq.getdata(grjljyssresult23, "pxjh",
							"pxdx");

					String[] pxmd23 = JSON_hq.getdata(grjljyssresult23, "pxjh",
							"pxmd");

					String[] zbdw23 = JSON_hq.getdata(grjljyssresult23, "pxjh",
							"zbdw");

					String[] pxsj23 = JSON_hq.getdata(grjljyssresult23, "pxjh", "pxsj");

					String[] ks23 = JSON_hq.getdata(grjljyssresult23, "pxjh",
							"ks");

					String[] rs23 = JSON_hq.getdata(grjljyssresult23, "pxjh",
							"rs");

					String[] fybz23 = JSON_hq.getdata(grjljyssresult23, "pxjh",
							"fybz");

					String[] kjfy23 = JSON_hq.getdata(grjljyssresult23, "pxjh",
							"kjfy");

					String[] qk23 = JSON_hq.getdata(grjljyssresult23, "pxjh",
							"qk");

					String[] bz23 = JSON_hq.getdata(grjljyssresult23, "pxjh",
							"bz");
					if (pxxm23 != null && pxxm23.length > 0) {
						for (int i = 0; i < pxxm23.length; i++) {
							Map<String, String> map = new HashMap<String, String>();
							map.put("id", String.valueOf(rows.size()));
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
					handler.sendMessage(messageallpass23);
					break;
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
							// This uses the same key as the line above, so the server id replaces
							// the index. The click handler later reads that id back from t2.
							map.put("id", zxids[i]);
							rows.add(map);
						}
						messageZX.what = 1;
					} else {
						messageZX.what = 2;
					}
					handler.sendMessage(messageZX);
					break;
				case 27:
					// Cases 27 and 33 post to the same endpoint. They differ only in lb, which is
					// 1 here and 2 there.
					String sqlparams11 = "lb=1&gh=" + publicString.GH;
					Message messageallpass12 = new Message();
					String grjljyssresult12 = Connect_hq.executeHttpPost(
							NetMsg.address + "android_nlts.asp",
							sqlparams11);

					String[] gs222 = JSON_hq
							.getdata(grjljyssresult12, "nlts", "gs");

					String[] bm22 = JSON_hq
							.getdata(grjljyssresult12, "nlts", "bm");

					String[] pxfs22 = JSON_hq.getdata(grjljyssresult12, "nlts",
							"pxfs");

					String[] lb22 = JSON_hq
							.getdata(grjljyssresult12, "nlts", "lb");

					String[] pxxm22 = JSON_hq.getdata(grjljyssresult12, "nlts",
							"pxxm");

					String[] kssj22 = JSON_hq.getdata(grjljyssresult12, "nlts",
							"kssj");

					String[] jssj22 = JSON_hq.getdata(grjljyssresult12, "nlts",
							"jssj");

					String[] fy22 = JSON_hq
							.getdata(grjljyssresult12, "nlts", "fy");

					String[] htqssj22 = JSON_hq.getdata(grjljyssresult12,
							"nlts", "htqssj");

					String[] htjssj22 = JSON_hq.getdata(grjljyssresult12,
							"nlts", "htjssj");

					String[] sfhqzs22 = JSON_hq.getdata(grjljyssresult12,
							"nlts", "sfhqzs");

					String[] zsmc22 = JSON_hq.getdata(grjljyssresult12, "nlts",
							"zsmc");

					String[] zshm22 = JSON_hq
							.getdata(grjljyssresult12, "nlts", "zshm");

					String[] dj22 = JSON_hq
							.getdata(grjljyssresult12, "nlts", "dj");

					String[] zc22 = JSON_hq
							.getdata(grjljyssresult12, "nlts", "zc");

					String[] bfjg22 = JSON_hq.getdata(grjljyssresult12, "nlts",
							"bfjg");

					String[] fzrq22 = JSON_hq.getdata(grjljyssresult12,
							"nlts", "fzrq");

					String[] yxrq22 = JSON_hq.getdata(grjljyssresult12,
							"nlts", "yxrq");

					String[] fsrq22 = JSON_hq.getdata(grjljyssresult12,
							"nlts", "fsrq");

					String[] xf22 = JSON_hq
							.getdata(grjljyssresult12, "nlts", "xf");
					// pxxm sets the row count, and every other nlts column is read with the same
					// index.
					if (pxxm22 != null && pxxm22.length > 0) {
						for (int i = 0; i < pxxm22.length; i++) {
							Map<String, String> map = new HashMap<String, String>();
							map.put("id", String.valueOf(rows.size()));
							// The list time shows the start time, which is also stored under kssj.
							map.put("addtime", kssj22[i]);
							map.put("title", pxxm22[i]);
							map.put("gs", gs222[i]);
							map.put("bm", bm22[i]);
							map.put("pxfs", pxfs22[i]);
							map.put("lb", lb22[i]);
							map.put("jssj", jssj22[i]);
							map.put("kssj", kssj22[i]);
							map.put("fy", fy22[i]);
							map.put("htqssj", htqssj22[i]);
							map.put("htjssj", htjssj22[i]);
							map.put("sfhqzs", sfhqzs22[i]);
							map.put("zsmc", zsmc22[i]);
							map.put("zshm", zshm22[i]);
							map.put("dj", dj22[i]);
							map.put("zc", zc22[i]);
							map.put("bfjg", bfjg22[i]);
							map.put("fzrq", fzrq22[i]);
							map.put("yxrq", yxrq22[i]);
							map.put("fsrq", fsrq22[i]);
							map.put("xf", xf22[i]);
							rows.add(map);
						}

						messageallpass12.what = 1;
					} else {
						messageallpass12.what = 2;
					}
					handler.sendMessage(messageallpass12);
					break;
				case 31:
					Message messageyxyg = new Message();
					String url3_ = NetMsg.address + "android_jflj.asp";
					String strJsonpxgl1 = Connect_hq.executeHttpPost(url3_,
							"gh=" + publicString.GH);
					String[] zxtitle1 = JSON_hq.getdata(strJsonpxgl1, "jflj",
							"title");
					String[] zxidss1 = JSON_hq.getdata(strJsonpxgl1, "jflj", "sj");
					String[] zxjf1 = JSON_hq.getdata(strJsonpxgl1, "jflj", "jf");
					if (zxtitle1 != null && zxtitle1.length > 0) {
						for (int i = 0; i < zxtitle1.length; i++) {
							Map<String, String> map = new HashMap<String, String>();
							map.put("title", zxtitle1[i]);
							map.put("sj", zxidss1[i]);
							// The displayed jf gets a fixed suffix, while the running total below
							// adds the raw value.
							map.put("jf", zxjf1[i]+"\u5206");
							if(zxjf1[i] != null && zxjf1[i].matches("\\d+"))
							jfjs=jfjs+Integer.valueOf(zxjf1[i]);
							rows.add(map);
						}
						messageyxyg.what = 1;
					} else {
						messageyxyg.what = 2;
					}
					handler.sendMessage(messageyxyg);
					break;
				case 32:
					String sqlParams1111 = "c1=1";
					Message messageallpass1111 = new Message();
					String pxjhPxgl1111 = Connect_hq.executeHttpPost(
							NetMsg.address + "android_pxjh.asp",
							sqlParams1111);
					String[] gsdw1111 = JSON_hq.getdata(pxjhPxgl1111, "pxjh",
							"gsdw");

					String[] fs1111 = JSON_hq.getdata(pxjhPxgl1111, "pxjh", "fs");

					String[] lb1111 = JSON_hq.getdata(pxjhPxgl1111, "pxjh", "lb");

					String[] pxxm1111 = JSON_hq.getdata(pxjhPxgl1111, "pxjh",
							"pxxm");

					String[] pxdx1111 = JSON_hq.getdata(pxjhPxgl1111, "pxjh",
							"pxdx");

					String[] pxmd1111 = JSON_hq.getdata(pxjhPxgl1111, "pxjh",
							"pxmd");

					String[] zbdw1111 = JSON_hq.getdata(pxjhPxgl1111, "pxjh",
							"zbdw");

					String[] pxsj1111 = JSON_hq.getdata(pxjhPxgl1111, "pxjh",
							"pxsj");

					String[] ks1111 = JSON_hq.getdata(pxjhPxgl1111, "pxjh", "ks");

					String[] rs1111 = JSON_hq.getdata(pxjhPxgl1111, "pxjh", "rs");

					String[] fybz1111 = JSON_hq.getdata(pxjhPxgl1111, "pxjh",
							"fybz");

					String[] kjfy1111 = JSON_hq.getdata(pxjhPxgl1111, "pxjh",
							"kjfy");

					String[] qk1111 = JSON_hq.getdata(pxjhPxgl1111, "pxjh", "qk");

					String[] bz1111 = JSON_hq.getdata(pxjhPxgl1111, "pxjh", "bz");

					if (pxxm1111 != null && pxxm1111.length > 0) {
						for (int i = 0; i < pxxm1111.length; i++) {
							Map<String, String> map = new HashMap<String, String>();
							map.put("id", String.valueOf(rows.size()));
							map.put("addtime", pxsj1111[i] + " \u6708");
							map.put("title", pxxm1111[i]);
							map.put("gsdw", gsdw1111[i]);
							map.put("fs", fs1111[i]);
							map.put("lb", lb1111[i]);
							map.put("pxdx", pxdx1111[i]);
							map.put("pxmd", pxmd1111[i]);
							map.put("zbdw", zbdw1111[i]);
							map.put("ks", ks1111[i]);
							map.put("rs", rs1111[i]);
							map.put("fybz", fybz1111[i]);
							map.put("kjfy", kjfy1111[i]);
							map.put("qk", qk1111[i]);
							map.put("bz", bz1111[i]);
							rows.add(map);
						}

						messageallpass1111.what = 1;
					} else {
						messageallpass1111.what = 2;
					}
					handler.sendMessage(messageallpass1111);
					break;
				case 33:
					String sqlparams1111 = "lb=2&gh=" + publicString.GH;
					Message messageallpass11111 = new Message();
					String grjljyssresult111 = Connect_hq.executeHttpPost(
							NetMsg.address + "android_nlts.asp",
							sqlparams1111);

					String[] gs2222 = JSON_hq.getdata(grjljyssresult111,
							"nlts", "gs");

					String[] bm2222 = JSON_hq.getdata(grjljyssresult111,
							"nlts", "bm");

					String[] pxfs2222 = JSON_hq.getdata(grjljyssresult111,
							"nlts", "pxfs");

					String[] lb2222 = JSON_hq.getdata(grjljyssresult111,
							"nlts", "lb");

					String[] pxxm2222 = JSON_hq.getdata(grjljyssresult111,
							"nlts", "pxxm");

					String[] kssj = JSON_hq.getdata(grjljyssresult111, "nlts",
							"kssj");

					String[] jssj = JSON_hq.getdata(grjljyssresult111, "nlts",
							"jssj");

					String[] fy = JSON_hq.getdata(grjljyssresult111, "nlts",
							"fy");

					String[] htqssj = JSON_hq.getdata(grjljyssresult111,
							"nlts", "htqssj");

					String[] htjssj = JSON_hq.getdata(grjljyssresult111,
							"nlts", "htjssj");

					String[] sfhqzs = JSON_hq.getdata(grjljyssresult111,
							"nlts", "sfhqzs");

					String[] zsmc = JSON_hq.getdata(grjljyssresult111, "nlts",
							"zsmc");

					String[] zshm2222 = JSON_hq.getdata(grjljyssresult111,
							"nlts", "zshm");

					String[] dj2222 = JSON_hq.getdata(grjljyssresult111,
							"nlts", "dj");

					String[] zc2222 = JSON_hq.getdata(grjljyssresult111,
							"nlts", "zc");

					String[] bfjg2222 = JSON_hq.getdata(grjljyssresult111,
							"nlts", "bfjg");

					String[] fzrq2222 = JSON_hq.getdata(grjljyssresult111,
							"nlts", "fzrq");

					String[] yxrq2222 = JSON_hq.getdata(grjljyssresult111,
							"nlts", "yxrq");

					String[] fsrq2222 = JSON_hq.getdata(grjljyssresult111,
							"nlts", "fsrq");

					String[] xf2222 = JSON_hq.getdata(grjljyssresult111,
							"nlts", "xf");

					if (pxxm2222 != null && pxxm2222.length > 0) {
						for (int i = 0; i < pxxm2222.length; i++) {
							Map<String, String> map = new HashMap<String, String>();
							map.put("id", String.valueOf(rows.size()));
							map.put("addtime", kssj[i]);
							map.put("title", pxxm2222[i]);
							map.put("gs", gs2222[i]);
							map.put("bm", bm2222[i]);
							map.put("pxfs", pxfs2222[i]);
							map.put("lb", lb2222[i]);
							map.put("jssj", jssj[i]);
							map.put("kssj", kssj[i]);
							map.put("fy", fy[i]);
							map.put("htqssj", htqssj[i]);
							map.put("htjssj", htjssj[i]);
							map.put("sfhqzs", sfhqzs[i]);
							map.put("zsmc", zsmc[i]);
							map.put("zshm", zshm2222[i]);
							map.put("dj", dj2222[i]);
							map.put("zc", zc2222[i]);
							map.put("bfjg", bfjg2222[i]);
							map.put("fzrq", fzrq2222[i]);
							map.put("yxrq", yxrq2222[i]);
							map.put("fsrq", fsrq2222[i]);
							map.put("xf", xf2222[i]);
							rows.add(map);
						}

						messageallpass11111.what = 1;
					} else {
						messageallpass11111.what = 2;
					}
					handler.sendMessage(messageallpass11111);
					break;
				}
				// Sent after the switch for every type, with the rows. Types 22 to 33 have already
				// sent their own message, so the handler runs a second time with what 0. An unknown
				// type sends only this message: the dialog closes, no toast shows and the list stays
				// empty.
				message.obj = rows;
				handler.sendMessage(message);
			}
		}.start();

		listView.setAdapter(adapter);
		listView.setDivider(null);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long rowId) {
				Intent intent = new Intent();
				// Each case stores the current tab tag in Backstring, Backstring1 or Backstring2.
				// onBackPressed checks them in the order 2, 1, then plain, so the field chosen
				// here decides which return path a later back press takes. Types 22 and 31 have no
				// case, so tapping their rows does nothing.
				switch (type1) {
				case 1:
					Inside_Activity.Backstring = Inside_Activity.mTabHost
							.getCurrentTabTag();
					TextView mTitleTextView = (TextView) view
							.findViewById(R.id.t1);
					TextView sjTextView = (TextView) view.findViewById(R.id.t2);
					// For this type the row view comes from the default layout, where t2 is bound
					// to the id key.
					String idString = sjTextView.getText().toString();
					String titlestring = mTitleTextView.getText().toString();
					intent.putExtra("bt", titlestring + "");
					intent.putExtra("cs", idString + "");
					intent.putExtra("type1", "20");
					intent.setClass(getApplicationContext(), InfoActivity.class);
					// The tag embeds the row id, so each row gets its own tab. The next call
					// switches to that tab using the same string.
					Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
							.newTabSpec("info_yxtb" + idString)
							.setIndicator("info_yxtb" + idString)
							.setContent(intent));
					Inside_Activity.mTabHost
							.setCurrentTabByTag("info_yxtb" + idString);
					break;
				case 2:
					Inside_Activity.Backstring = Inside_Activity.mTabHost
							.getCurrentTabTag();
					TextView mTitleTextView11 = (TextView) view
							.findViewById(R.id.t1);
					TextView sjTextView11 = (TextView) view
							.findViewById(R.id.t2);
					String idString11 = sjTextView11.getText().toString();
					String titlestring11 = mTitleTextView11.getText()
							.toString();
					intent.putExtra("bt", titlestring11 + "");
					intent.putExtra("cs", idString11 + "");
					intent.putExtra("type1", "60");
					intent.setClass(getApplicationContext(), InfoActivity.class);
					Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
							.newTabSpec("info_xxzx" + idString11)
							.setIndicator("info_xxzx" + idString11)
							.setContent(intent));
					Inside_Activity.mTabHost
							.setCurrentTabByTag("info_xxzx" + idString11);

					break;

				case 3:
					Inside_Activity.Backstring = Inside_Activity.mTabHost
							.getCurrentTabTag();
					TextView mTitleTextView111 = (TextView) view
							.findViewById(R.id.t1);
					TextView sjTextView111 = (TextView) view
							.findViewById(R.id.t2);
					String idString111 = sjTextView111.getText().toString();
					String titlestring111 = mTitleTextView111.getText()
							.toString();
					intent.putExtra("bt", titlestring111 + "");
					intent.putExtra("cs", idString111 + "");
					intent.putExtra("type1", "60");
					intent.setClass(getApplicationContext(), InfoActivity.class);
					Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
							.newTabSpec("info_dzqk" + idString111)
							.setIndicator("info_dzqk" + idString111)
							.setContent(intent));
					Inside_Activity.mTabHost
							.setCurrentTabByTag("info_dzqk" + idString111);

					break;

				case 4:
					Inside_Activity.Backstring = Inside_Activity.mTabHost
							.getCurrentTabTag();
					TextView mTitleTextView1111 = (TextView) view
							.findViewById(R.id.t1);
					TextView sjTextView1111 = (TextView) view
							.findViewById(R.id.t2);
					String idString1111 = sjTextView1111.getText().toString();
					String titlestring1111 = mTitleTextView1111.getText()
							.toString();
					intent.putExtra("bt", titlestring1111 + "");
					intent.putExtra("cs", idString1111 + "");
					intent.putExtra("type1", "60");
					intent.setClass(getApplicationContext(), InfoActivity.class);
					Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
							.newTabSpec("info_zytz" + idString1111)
							.setIndicator("info_zytz" + idString1111)
							.setContent(intent));
					Inside_Activity.mTabHost
							.setCurrentTabByTag("info_zytz" + idString1111);
					break;

				case 5:
					Inside_Activity.Backstring = Inside_Activity.mTabHost
							.getCurrentTabTag();
					// This puts the int 5 whatever row was tapped, and every row opens the same
					// fixed tag.
					intent.putExtra("cs", 5);
					intent.setClass(getApplicationContext(), Yxyglist.class);
					Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
							.newTabSpec("list_yxyg").setIndicator("list_yxyg")
							.setContent(intent));
					Inside_Activity.mTabHost.setCurrentTabByTag("list_yxyg");
					break;

				case 18:
					// The tag is stored in Backstring1, so back from the opened tab also hides
					// dqGroup and resets the tab content height.
					Inside_Activity.Backstring1 = Inside_Activity.mTabHost
							.getCurrentTabTag();
					TextView mTitleTextView1 = (TextView) view
							.findViewById(R.id.t1);
					TextView sjTextView1 = (TextView) view.findViewById(R.id.t2);
					String idString1 = sjTextView1.getText().toString();
					String titlestring1 = mTitleTextView1.getText().toString();
					intent.putExtra("bt", titlestring1 + "");
					intent.putExtra("type1", "18");
					intent.putExtra("cs", idString1 + "");
					intent.setClass(getApplicationContext(), InfoActivity.class);
					Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
							.newTabSpec("info_zdcx" + idString1)
							.setIndicator("info_zdcx" + idString1)
							.setContent(intent));
					Inside_Activity.mTabHost
							.setCurrentTabByTag("info_zdcx" + idString1);
					break;
				case 19:
					// Unlike type 18, this type stores the tag in Backstring, so back takes the
					// plain return path.
					Inside_Activity.Backstring = Inside_Activity.mTabHost
							.getCurrentTabTag();
					TextView mTitleTextView2 = (TextView) view
							.findViewById(R.id.t1);
					TextView sjTextView2 = (TextView) view.findViewById(R.id.t2);
					String idString2 = sjTextView2.getText().toString();
					String titlestring2 = mTitleTextView2.getText().toString();
					intent.putExtra("bt", titlestring2 + "");
					intent.putExtra("type1", "19");
					intent.putExtra("cs", idString2 + "");
					intent.setClass(getApplicationContext(), InfoActivity.class);
					Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
							.newTabSpec("info_zdcx" + idString2)
							.setIndicator("info_zdcx" + idString2)
							.setContent(intent));
					Inside_Activity.mTabHost
							.setCurrentTabByTag("info_zdcx" + idString2);
					break;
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
					// Types 29 and 30 forward type "28" just as case 28 does. Only the tab tag
					// prefix tells them apart.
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
				case 23:
					Inside_Activity.Backstring2 = Inside_Activity.mTabHost
							.getCurrentTabTag();

					// Labels pair with values by index. Both arrays must keep 14 entries in the
					// same order, because the detail activity receives them as parallel "cskey"
					// and "csval" extras.
					String[] csKey2222 = new String[] { "\u5f52\u5c5e\u5355\u4f4d", "\u65b9    \u5f0f",
							"\u7c7b    \u522b", "\u9879\u76ee\u57f9\u8bad/\u5176\u4ed6", "\u57f9\u8bad\u5bf9\u8c61", "\u57f9\u8bad\u76ee\u6807", "\u4e3b\u529e\u5355\u4f4d",
							"\u57f9\u8bad\u65f6\u95f4", "\u8bfe\u65f6/\u9891\u5ea6H", "\u4eba\u6570(\u4eba)",
							"\u8d39\u7528\u6807\u51c6(RMB)", "\u4f1a\u8ba1\u8d39\u7528", "\u57f9\u8bad\u60c5\u51b5", "\u5907    \u6ce8" };
					// position indexes list directly because this type's list has no header view.
					Map<String, String> pxglmaps1 = list.get(position);
					// Each value is looked up by the key the worker used for this type. The title
					// entry holds pxxm and the time entry holds the suffixed pxsj.
					String[] csValue2222 = new String[] { pxglmaps1.get("gsdw"),
							pxglmaps1.get("fs"), pxglmaps1.get("lb"),
							pxglmaps1.get("title"), pxglmaps1.get("pxdx"),
							pxglmaps1.get("pxmd"), pxglmaps1.get("zbdw"),
							pxglmaps1.get("addtime"), pxglmaps1.get("ks"),
							pxglmaps1.get("rs"), pxglmaps1.get("fybz"),
							pxglmaps1.get("kjfy"), pxglmaps1.get("qk"),
							pxglmaps1.get("bz") };

					Intent intent2222 = new Intent();
					intent2222.putExtra("cskey", csKey2222);
					intent2222.putExtra("csval", csValue2222);
					intent2222.setClass(getApplicationContext(),
							PxgldetailActivity.class);
					// The tag includes the row position, so each row opens under its own tab.
					Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
							.newTabSpec("pxgl_detalil_zyjd" + position)
							.setIndicator("pxgl_detalil_zyjd" + position)
							.setContent(intent2222));
					Inside_Activity.mTabHost
							.setCurrentTabByTag("pxgl_detalil_zyjd" + position);
					break;
				case 24:
					Inside_Activity.Backstring2 = Inside_Activity.mTabHost
							.getCurrentTabTag();
					Inside_Activity.Backstring2 = Inside_Activity.mTabHost
							.getCurrentTabTag();

					// These 13 labels pair by index with the 13 values built below.
					String[] csKey222 = new String[] { "\u516c    \u53f8", "\u90e8    \u95e8",
							"\u57f9\u8bad\u65b9\u5f0f", "\u7c7b    \u522b", "\u8bc1\u4e66\u540d\u79f0", "\u8bc1\u4e66\u53f7\u7801",
							"\u7b49    \u7ea7", "\u804c    \u79f0", "\u9881\u53d1\u673a\u6784", "\u53d1\u8bc1\u65e5\u671f",
							"\u6709\u6548\u65e5\u671f", "\u590d\u5ba1\u65e5\u671f", "\u5b66    \u5206" };
					Map<String, String> pxglmaps2 = list.get(position);
					// The issue date is read from addtime, which the worker filled from fzrq.
					String[] csValue222 = new String[] { pxglmaps2.get("gs"),
							pxglmaps2.get("bm"), pxglmaps2.get("pxfs"),
							pxglmaps2.get("lb"), pxglmaps2.get("title"),
							pxglmaps2.get("zshm"), pxglmaps2.get("dj"),
							pxglmaps2.get("zc"), pxglmaps2.get("bfjg"),
							pxglmaps2.get("addtime"), pxglmaps2.get("yxrq"),
							pxglmaps2.get("fsrq"), pxglmaps2.get("xf") };

					Intent intent222 = new Intent();
					intent222.putExtra("cskey", csKey222);
					intent222.putExtra("csval", csValue222);
					intent222.setClass(getApplicationContext(),
							PxgldetailActivity.class);
					Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
							.newTabSpec("pxgl_detalil_zyjd_grjl" + position)
							.setIndicator("pxgl_detalil_zyjd_grjl" + position)
							.setContent(intent222));
					Inside_Activity.mTabHost
							.setCurrentTabByTag("pxgl_detalil_zyjd_grjl" + position);
					break;
				case 25:
					Inside_Activity.Backstring2 = Inside_Activity.mTabHost
							.getCurrentTabTag();

					String[] csKey26 = new String[] { "\u5f52\u5c5e\u5355\u4f4d", "\u65b9    \u5f0f",
							"\u7c7b    \u522b", "\u9879\u76ee\u57f9\u8bad/\u5176\u4ed6", "\u57f9\u8bad\u5bf9\u8c61", "\u57f9\u8bad\u76ee\u6807", "\u4e3b\u529e\u5355\u4f4d",
							"\u57f9\u8bad\u65f6\u95f4", "\u8bfe\u65f6/\u9891\u5ea6H", "\u4eba\u6570(\u4eba)",
							"\u8d39\u7528\u6807\u51c6(RMB)", "\u4f1a\u8ba1\u8d39\u7528", "\u57f9\u8bad\u60c5\u51b5", "\u5907    \u6ce8" };
					Map<String, String> pxglmaps26 = list.get(position);
					String[] csValue26 = new String[] { pxglmaps26.get("gsdw"),
							pxglmaps26.get("fs"), pxglmaps26.get("lb"),
							pxglmaps26.get("title"), pxglmaps26.get("pxdx"),
							pxglmaps26.get("pxmd"), pxglmaps26.get("zbdw"),
							pxglmaps26.get("addtime"), pxglmaps26.get("ks"),
							pxglmaps26.get("rs"), pxglmaps26.get("fybz"),
							pxglmaps26.get("kjfy"), pxglmaps26.get("qk"),
							pxglmaps26.get("bz") };

					Intent intent26 = new Intent();
					intent26.putExtra("cskey", csKey26);
					intent26.putExtra("csval", csValue26);
					intent26.setClass(getApplicationContext(),
							PxgldetailActivity.class);
					Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
							.newTabSpec("pxgl_detalil_jnts" + position)
							.setIndicator("pxgl_detalil_jnts" + position)
							.setContent(intent26));
					Inside_Activity.mTabHost
							.setCurrentTabByTag("pxgl_detalil_jnts" + position);
					break;
				case 26:
					Inside_Activity.Backstring = Inside_Activity.mTabHost
							.getCurrentTabTag();
					TextView mTitleTextView26 = (TextView) view
							.findViewById(R.id.t1);
					TextView sjTextView26 = (TextView) view
							.findViewById(R.id.t2);
					// The id read here is the server id that case 26 wrote over the row index.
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
				case 27:
					Inside_Activity.Backstring2 = Inside_Activity.mTabHost
							.getCurrentTabTag();

					String[] csKey2263 = new String[] { "\u516c\u53f8", "\u90e8\u95e8", "\u57f9\u8bad\u65b9\u5f0f",
							"\u7c7b\u522b", "\u8bc1\u4e66\u540d\u79f0", "\u8bc1\u4e66\u53f7\u7801", "\u7b49\u7ea7", "\u804c\u79f0", "\u9881\u53d1\u673a\u6784",
							"\u53d1\u8bc1\u65e5\u671f", "\u6709\u6548\u65e5\u671f", "\u590d\u5ba1\u65e5\u671f", "\u5b66\u5206" };
					Map<String, String> pxglmaps263 = list.get(position);
					String[] csValue2263 = new String[] { pxglmaps263.get("gs"),
							pxglmaps263.get("bm"), pxglmaps263.get("pxfs"),
							pxglmaps263.get("lb"), pxglmaps263.get("zsmc"),
							pxglmaps263.get("zshm"), pxglmaps263.get("dj"),
							pxglmaps263.get("zc"), pxglmaps263.get("bfjg"),
							pxglmaps263.get("fzrq"), pxglmaps263.get("yxrq"),
							pxglmaps263.get("fsrq"), pxglmaps263.get("xf") };

					Intent intent263 = new Intent();
					intent263.putExtra("cskey", csKey2263);
					intent263.putExtra("csval", csValue2263);
					intent263.setClass(getApplicationContext(),
							PxgldetailActivity.class);
					Inside_Activity.mTabHost
							.addTab(Inside_Activity.mTabHost
									.newTabSpec(
											"pxgl_detalil_jnts_grjl" + position)
									.setIndicator(
											"pxgl_detalil_jnts_grjl" + position)
									.setContent(intent263));
					Inside_Activity.mTabHost
							.setCurrentTabByTag("pxgl_detalil_jnts_grjl" + position);
					break;

				case 32:
					Inside_Activity.Backstring2 = Inside_Activity.mTabHost
							.getCurrentTabTag();

					String[] csKey11 = new String[] { "\u5f52\u5c5e\u5355\u4f4d", "\u65b9    \u5f0f",
							"\u7c7b    \u522b", "\u9879\u76ee\u57f9\u8bad/\u5176\u4ed6", "\u57f9\u8bad\u5bf9\u8c61", "\u57f9\u8bad\u76ee\u6807", "\u4e3b\u529e\u5355\u4f4d",
							"\u57f9\u8bad\u65f6\u95f4", "\u8bfe\u65f6/\u9891\u5ea6H", "\u4eba\u6570(\u4eba)",
							"\u8d39\u7528\u6807\u51c6(RMB)", "\u4f1a\u8ba1\u8d39\u7528", "\u57f9\u8bad\u60c5\u51b5", "\u5907    \u6ce8" };
					Map<String, String> pxglmaps11 = list.get(position);
					String[] csValue11 = new String[] { pxglmaps11.get("gsdw"),
							pxglmaps11.get("fs"), pxglmaps11.get("lb"),
							pxglmaps11.get("title"), pxglmaps11.get("pxdx"),
							pxglmaps11.get("pxmd"), pxglmaps11.get("zbdw"),
							pxglmaps11.get("addtime"), pxglmaps11.get("ks"),
							pxglmaps11.get("rs"), pxglmaps11.get("fybz"),
							pxglmaps11.get("kjfy"), pxglmaps11.get("qk"),
							pxglmaps11.get("bz") };

					Intent intent11 = new Intent();
					intent11.putExtra("cskey", csKey11);
					intent11.putExtra("csval", csValue11);
					intent11.setClass(getApplicationContext(),
							PxgldetailActivity.class);
					Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
							.newTabSpec("pxgl_detalil_ggnx" + position)
							.setIndicator("pxgl_detalil_ggnx" + position)
							.setContent(intent11));
					Inside_Activity.mTabHost
							.setCurrentTabByTag("pxgl_detalil_ggnx" + position);
					break;
				case 33:
					Inside_Activity.Backstring2 = Inside_Activity.mTabHost
							.getCurrentTabTag();

					String[] csKey2263111 = new String[] { "\u516c\u53f8", "\u90e8\u95e8", "\u57f9\u8bad\u65b9\u5f0f",
							"\u7c7b\u522b", "\u8bc1\u4e66\u540d\u79f0", "\u8bc1\u4e66\u53f7\u7801", "\u7b49\u7ea7", "\u804c\u79f0", "\u9881\u53d1\u673a\u6784",
							"\u53d1\u8bc1\u65e5\u671f", "\u6709\u6548\u65e5\u671f", "\u590d\u5ba1\u65e5\u671f", "\u5b66\u5206" };
					Map<String, String> pxglmaps263111 = list.get(position);
					String[] csValue2263111 = new String[] {
							pxglmaps263111.get("gs"), pxglmaps263111.get("bm"),
							pxglmaps263111.get("pxfs"),
							pxglmaps263111.get("lb"),
							pxglmaps263111.get("zsmc"),
							pxglmaps263111.get("zshm"), pxglmaps263111.get("dj"),
							pxglmaps263111.get("zc"),
							pxglmaps263111.get("bfjg"),
							pxglmaps263111.get("fzrq"),
							pxglmaps263111.get("yxrq"),
							pxglmaps263111.get("fsrq"), pxglmaps263111.get("xf") };

					Intent intent263111 = new Intent();
					intent263111.putExtra("cskey", csKey2263111);
					intent263111.putExtra("csval", csValue2263111);
					intent263111.setClass(getApplicationContext(),
							PxgldetailActivity.class);
					Inside_Activity.mTabHost
							.addTab(Inside_Activity.mTabHost
									.newTabSpec(
											"pxgl_detalil_ggnx_grjl" + position)
									.setIndicator(
											"pxgl_detalil_ggnx_grjl" + position)
									.setContent(intent263111));
					Inside_Activity.mTabHost
							.setCurrentTabByTag("pxgl_detalil_ggnx_grjl" + position);
					break;
				}
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.yxtb, menu);
		return true;
	}

	@Override
	public void onBackPressed() {
		// hide leaves myDialog set, so a message that arrives later can still dismiss it.
		if (myDialog != null) {
			myDialog.hide();
		}
		// Back targets are tried most specific first: Backstring2, then Backstring1, then
		// Backstring. Each one is cleared after use, so the next back press falls through to the
		// next level.
		if (Inside_Activity.Backstring2 != null) {
			Inside_Activity.mTabHost
					.setCurrentTabByTag(Inside_Activity.Backstring2);
			Inside_Activity.Backstring2 = null;

		} else if (Inside_Activity.Backstring1 != null) {
			Inside_Activity.dqGroup.setVisibility(View.GONE);
			// This uses the same height expression as the branch that returns home.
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

			// The tag is cleared so that a second back press from the target tab goes home.
			Inside_Activity.Backstring = null;
		}

	}
}
