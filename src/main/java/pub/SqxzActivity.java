/*
 * Shows a list of menu entries chosen by the integer extra type1 and opens the picked entry as a
 * new tab in Inside_Activity's shared tab host. onCreate picks a row layout, shows a progress
 * dialog and starts a worker thread. The worker builds the rows either from fixed labels or from a
 * server reply parsed into paired title and id arrays, then posts them to handler. handler appends
 * the rows to list and refreshes the adapter on the main thread. A click listener switches on the
 * same type1 to choose the target activity, its extras and its tab tag, recording the current tab
 * in Inside_Activity's static back fields, which onBackPressed later reads to return one level.
 */
package pub;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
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

import rszz.CcsqdActivity;
import rszz.JbsqdActivity;
import rszz.KqycActivity;
import rszz.KqycdjActivity;
import rszz.LzrycxActivity;
import rszz.LzsqdActivity;
import rszz.QjsqdActivity;
import rszz.ZyjlzsqddActivity;

import zallezo.SqxzdetailActivity;

public class SqxzActivity extends Activity {
	

	/**
	 * Rows shown by adapter; each map has "t1" for the label and "t3" for an id or index. Only
	 * handler adds to it, on the main thread, so the worker never touches this list directly.
	 */
	private List<Map<String, String>> list = new ArrayList<Map<String, String>>();
	private ListView listView;
	/**
	 * Set once in onCreate and read by both the worker and the click listener. The worker handles
	 * 10, 12, 14, 15, 16, 17, 18, 19, 27 and 55; any other value yields an empty list and clicks
	 * that do nothing. Type 19 fills rows but has no click case.
	 */
	private int type1;
	private String strJson;
	/**
	 * Paired by index with idss: entry i of each forms one row, title in t1 and id in t3.
	 */
	private String titless[] = null;
	private String idss[] = null;
	/**
	 * Non-null while the loading dialog is up; handler dismisses it and sets it back to null.
	 */
	private ProgressDialog myDialog = null;
	/**
	 * Prefix of the drawable names OverwriteAdapter uses for row icons, written by the worker
	 * before it posts the rows. Types 14, 15 and 19 never set it, because they use the plain
	 * SimpleAdapter, which has no icon.
	 */
	private String tpString;

	private SimpleAdapter adapter;

	/**
	 * Runs on the main thread after the worker has finished. Its rows come in msg.obj and are added
	 * to list here, right before the adapter is told about them. Cases that fill fixed rows never
	 * set message.what, so it stays 0 and no toast is shown. Only a server reply with no usable
	 * rows (what == 2) shows the "no news" toast.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 2) {
				Toast.makeText(SqxzActivity.this, "亲，没有最新消息哦!", Toast.LENGTH_SHORT)
						.show();
			}
			if (myDialog != null) {
				myDialog.dismiss();
				myDialog = null;
			}
			// msg.obj is always the rows list built by the worker, so this cast holds for every
			// message sent here.
			list.addAll((List<Map<String, String>>) msg.obj);
			// Must follow addAll, so the ListView redraws with the new rows.
			adapter.notifyDataSetChanged();
		}

	};

	private SqxzActivity ownerActivity;
	private LinearLayout zyjdLayout;
	private LinearLayout jntsLayout;
	private TextView zyjdLabel;
	private TextView jntsLabel;

	// 切换两个子页签
	private View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.zyjd:
				Inside_Activity.an1.setBackgroundResource(R.drawable.dq);
				Inside_Activity.an2.setBackgroundDrawable(null);
				Inside_Activity.mTabHost.setCurrentTabByTag("pxgl_zywx_zyjd");
				break;
			case R.id.jnts:
				zyjdLayout.setBackgroundDrawable(null);
				zyjdLabel.setTextColor(Color.parseColor("#ffffff"));
				jntsLayout.setBackgroundResource(R.drawable.dq);
				jntsLabel.setTextColor(Color.parseColor("#477bf3"));
				Inside_Activity.mTabHost.setCurrentTabByTag("pxgl_zywx_jnts");
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sqxz);
		MyApplication.getInstance().addActivity(this);


		listView = (ListView) findViewById(R.id.listView1);
		listView.setVerticalScrollBarEnabled(false);
		Intent intent = getIntent();
		String Intentstring = intent.getStringExtra("type1");
		// Integer.parseInt throws NumberFormatException if the extra is missing or not a number,
		// so every caller must pass type1 as a numeric string.
		type1 = Integer.parseInt(Intentstring);

		// The server-fed types 14, 15 and 19 use the rzxz row layout with text only. All other
		// types use OverwriteAdapter with the hzjj layout, which must contain an ImageView with id
		// tp1.
		if (type1 == 14 || type1 == 15 || type1 == 19) {
			adapter = new SimpleAdapter(this, list, R.layout.rzxz, new String[] {
					"t1", "t3" }, new int[] { R.id.t1, R.id.t3 });
		} else {
			adapter = new OverwriteAdapter(this, list, R.layout.hzjj,
					new String[] { "t1", "t3" }, new int[] { R.id.t1, R.id.t3 });
		}

		listView.setAdapter(adapter);
		listView.setDivider(null);
		// Indeterminate and shown before the worker starts; handler closes it once the rows
		// arrive, even when there are none.
		myDialog = ProgressDialog.show(this, "请等待", "正在查询数据，请稍候...", true);

		

		// The HTTP posts run here, off the main thread. rows is local to this thread and is handed
		// over only through message.obj.
		new Thread() {
			public void run() {
				// what defaults to 0, so the fixed-row cases, which never set it, post a message
				// that shows no toast.
				Message message = new Message();
				List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
				switch (type1) {
				// t3 holds a 1-based index here ("1", "2", "3"). The click case for 18 passes it
				// as the "id" extra and in the tab tag; the second row, for example, gives tag
				// "zlcx_zdcx2".
				case 18:
					String[] zdlb = { "管理类", "行政类", "技术类" };
					tpString = "gg";
					for (int i = 0; i < zdlb.length; i++) {
						HashMap<String, String> map = new HashMap<String, String>();
						map.put("t1", zdlb[i]);
						map.put("t3", String.valueOf(i + 1));
						rows.add(map);
					}
					break;

				case 55:
					String[] zplb = { "内招职位", "外招职位" };
					tpString = "gg";
					for (int i = 0; i < zplb.length; i++) {
						HashMap<String, String> map = new HashMap<String, String>();
						map.put("t1", zplb[i]);
						map.put("t3", String.valueOf(i + 1));
						rows.add(map);
					}
					break;
				// Posts c1=4 and reads the "title" and "id" arrays under "gzzd". If either array
				// is null or empty, what becomes 2, handler shows the toast and the list stays
				// empty.
				case 14:
					strJson = Connect_hq.executeHttpPost(
							NetMsg.address + "android_gzzd.asp", "c1=4");
					titless = JSON_hq.getdata(strJson, "gzzd", "title");
					idss = JSON_hq.getdata(strJson, "gzzd", "id");
					if (null != titless && null != idss && titless.length >0 && idss.length>0) {
						for (int i = 0; i < titless.length; i++) {
							Map<String, String> map = new HashMap<String, String>();
							map.put("t3", idss[i]);
							map.put("t1", titless[i]);
							rows.add(map);
						}
						message.what = 1;
					} else {
						message.what = 2;
					}
					break;
				
				case 10:
					// Unlike 14, 15 and 19, this server list uses OverwriteAdapter, so its rows
					// get icons named dd1, dd2 and so on.
					tpString = "dd";
					strJson = Connect_hq.executeHttpPost(
							NetMsg.address + "android_gzzd.asp", "c1=6");

					titless = JSON_hq.getdata(strJson, "gzzd", "title");
					idss = JSON_hq.getdata(strJson, "gzzd", "id");
					if (null != titless && null != idss && titless.length >0 && idss.length>0) {
						for (int i = 0; i < titless.length; i++) {
							Map<String, String> map = new HashMap<String, String>();
							map.put("t3", idss[i]);
							map.put("t1", titless[i]);
							rows.add(map);
						}
						message.what = 1;
					} else {
						message.what = 2;
					}
					break;

				// t3 is 0-based here, but the click case for 16 routes by position, not t3. The
				// five rows get icons gg1 to gg5.
				case 16:
					String[] zybdkjw = { "专业外训", "公共内训", "学分累计","课件共享", "视频学习" };
					tpString = "gg";
					for (int i = 0; i < zybdkjw.length; i++) {
						HashMap<String, String> map = new HashMap<String, String>();
						map.put("t1", zybdkjw[i]);
						map.put("t3", String.valueOf(i));
						rows.add(map);
					}

					break;

				case 17:
					String gggz[] = { "职业鉴定", "技能提升" };
					tpString = "gg";
					for (int i = 0; i < gggz.length; i++) {
						HashMap<String, String> map = new HashMap<String, String>();
						map.put("t1", gggz[i]);
						map.put("t3", String.valueOf(i));
						rows.add(map);
					}

					break;

				case 19:
					strJson = Connect_hq.executeHttpPost(
							NetMsg.address + "android_gzzd.asp", "c1=7");
					titless = JSON_hq.getdata(strJson, "gzzd", "title");
					idss = JSON_hq.getdata(strJson, "gzzd", "id");
					if (null != titless && null != idss && titless.length >0 && idss.length>0) {
						for (int i = 0; i < titless.length; i++) {
							Map<String, String> map = new HashMap<String, String>();
							map.put("t3", idss[i]);
							map.put("t1", titless[i]);
							rows.add(map);
						}
						message.what = 1;
					} else {
						message.what = 2;
					}
					break;
				case 27:
					String[] gmzl = { "管理类", "行政类", "技术类" };
					tpString = "gg";
					for (int i = 0; i < gmzl.length; i++) {
						HashMap<String, String> map = new HashMap<String, String>();
						map.put("t1", gmzl[i]);
						map.put("t3", String.valueOf(i + 1));
						rows.add(map);
					}

					break;

				case 15:
					strJson = Connect_hq.executeHttpPost(
							NetMsg.address + "android_gzzd.asp", "c1=5");
					titless = JSON_hq.getdata(strJson, "gzzd", "title");
					idss = JSON_hq.getdata(strJson, "gzzd", "id");
					if (null != titless && null != idss && titless.length >0 && idss.length>0) {
						for (int i = 0; i < titless.length; i++) {
							Map<String, String> map = new HashMap<String, String>();
							map.put("t3", idss[i]);
							map.put("t1", titless[i]);
							rows.add(map);
						}
						message.what = 1;
					} else {
						message.what = 2;
					}
					break;

				case 12:
					String zw1 = "";
					// The eighth entry, for the departed staff query, is added only when GW or BM
					// matches one of these values. That gives eight rows at positions 0 to 7;
					// otherwise there are seven, and the click case for position 7 cannot be
					// reached.
					if (publicString.GW.equals("招聘专员")
							|| publicString.BM.equals("第三人力行政部")) {
						zw1 = "考勤异常查看, 考勤异常登记, 实时考勤记录, 请假申请单,出差申请单, 加班申请单, 离职申请单,离职人员查询";
					} else {
						zw1 = "考勤异常查看, 考勤异常登记, 实时考勤记录, 请假申请单,出差申请单, 加班申请单, 离职申请单";
					}

					// The split is on bare commas, so every label after the first keeps its
					// leading space from the string, as shown in t1.
					String rzkq1[] = zw1.split(",");
					 tpString = "ee";
					for (int i = 0; i < rzkq1.length; i++) {
						HashMap<String, String> map = new HashMap<String, String>();
						map.put("t1", rzkq1[i]);
						map.put("t3", String.valueOf(i));
						rows.add(map);
					}

					break;

				}

				// Types with no case above post an empty list; handler still closes the dialog.
				message.obj = rows;
				handler.sendMessage(message);

			}

		}.start();

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Routing depends on the same type1 used to fill the list. Each type reads
				// either the row position or the row's t3/t1 text.
				switch (type1) {

				case 16:
					// Stored so onBackPressed can return to the tab that opened this entry.
					Inside_Activity.Backstring = Inside_Activity.mTabHost
							.getCurrentTabTag();
					switch (position) {
					case 0:// 专业外训
						Inside_Activity.name.setText("专业外训");
						Intent zywx = new Intent();
						zywx.putExtra("type1", "17");
						zywx.setClass(getApplicationContext(),
								SqxzActivity.class);
						// Opens a nested instance of this activity with type1 17, which lists two
						// fixed rows handled by the case-17 branch below.
						Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
								.newTabSpec("pxgl_zywx")
								.setIndicator("pxgl_zywx").setContent(zywx));
						Inside_Activity.mTabHost.setCurrentTabByTag("pxgl_zywx");

						break;

					case 1:// 公共内训
						Inside_Activity.name.setText("公共内训");
						// Replaces the host's dqGroup contents with the inc_ggnx sub-tab bar,
						// shows bq1 and shrinks the tab content to 664 times Bl.blh. It then adds
						// two ListActivity tabs (type1 32 and 33), but shows only the first.
						Inside_Activity.dqGroup.removeAllViews(); 
						Inside_Activity.fInflater.inflate(R.layout.inc_ggnx,
								Inside_Activity.dqGroup);
						Inside_Activity.bq1.setVisibility(View.VISIBLE);
						Inside_Activity.tabcon.height = (int) (664*Bl.blh);

						
						Intent pxjh = new Intent();
						pxjh.putExtra("type1", "32");
						pxjh.setClass(getApplicationContext(),
								ListActivity.class);
						Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
								.newTabSpec("pxgl_ggnx_pxjh1")
								.setIndicator("pxgl_ggnx_pxjh1").setContent(pxjh));
						Inside_Activity.mTabHost.setCurrentTabByTag("pxgl_ggnx_pxjh1");
						Intent grpxjl1 = new Intent();
						grpxjl1.putExtra("type1", "33");
						grpxjl1.setClass(getApplicationContext(),
								ListActivity.class);
						Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
								.newTabSpec("pxgl_ggnx_grpxjl1")
								.setIndicator("pxgl_ggnx_grpxjl1").setContent(grpxjl1));

						Inside_Activity.tabcon.height = (int) (664*Bl.blh);
						Message msg = new Message();
						msg.what = 1;
						msg.obj = "aa";
						// Sends what 1 with obj "aa" to the host's myHandler3 after both tabs
						// exist.
						Inside_Activity.myHandler3.sendMessage(msg);

						break;

					case 2:// 学分累计
						Inside_Activity.name.setText("学分累计");
						Intent xflj = new Intent();
						xflj.putExtra("type1", "31");
						xflj.setClass(getApplicationContext(), ListActivity.class);
						Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
								.newTabSpec("pxgl_xflj").setIndicator("pxgl_xflj")
								.setContent(xflj));
						Inside_Activity.mTabHost.setCurrentTabByTag("pxgl_xflj");

						break;

					case 3:// 课件共享
							// 判断权限 非相关人员提示暂无权限
						if (!publicString.RANK.equals("经理级")
								&& !publicString.RANK.equals("经理以上级")
								&& !publicString.GH.equals("20000101001")) {
							Toast.makeText(getApplicationContext(), "权限不足！",
									Toast.LENGTH_SHORT).show();
						} else {
							Inside_Activity.name.setText("课件共享");
							Intent kjgx = new Intent();
							kjgx.putExtra("type1", "26");
							kjgx.setClass(getApplicationContext(),
									ListActivity.class);
							Inside_Activity.mTabHost
									.addTab(Inside_Activity.mTabHost
											.newTabSpec("pxgl_kjgx")
											.setIndicator("pxgl_kjgx")
											.setContent(kjgx));

							Inside_Activity.mTabHost
									.setCurrentTabByTag("pxgl_kjgx");
						}
						break;

					case 4:// 视频学习
						Inside_Activity.name.setText("视频学习");
						Intent spxx = new Intent();
						spxx.putExtra("type1", "27");
						spxx.setClass(getApplicationContext(),
								SqxzActivity.class);
						// Opens a nested instance with type1 27, whose three category rows are
						// routed by the case-27 branch.
						Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
								.newTabSpec("pxgl_spxx").setIndicator("pxgl_spxx")
								.setContent(spxx));
						Inside_Activity.mTabHost.setCurrentTabByTag("pxgl_spxx");
						break;
					}
					break;

				case 10:
					Inside_Activity.Backstring = Inside_Activity.mTabHost
							.getCurrentTabTag();
					Intent zallezo_rzaq = new Intent();
					// Reads the id and title from the clicked row's views rather than from list.
					// Because the tag includes the id, each item gets its own tag; id "5", for
					// example, gives "zallezo_rzaq5".
					String s2 = ((TextView) view.findViewById(R.id.t3)).getText().toString();
					TextView t2 = (TextView) view.findViewById(R.id.t1);
					zallezo_rzaq.putExtra("stringid", s2);
					zallezo_rzaq.putExtra("title", t2.getText().toString());
					zallezo_rzaq.setClass(getApplicationContext(),
							SqxzdetailActivity.class);

					Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
							.newTabSpec("zallezo_rzaq" + s2)
							.setIndicator("zallezo_rzaq" + s2)
							.setContent(zallezo_rzaq));
					Inside_Activity.mTabHost.setCurrentTabByTag("zallezo_rzaq"
							+ s2);
					break;
				case 17:
					// Stored in Backstring1, which onBackPressed checks before Backstring. Going
					// back from here therefore hides dqGroup and restores the 714-based height,
					// undoing the sub-tab bar shown below.
					Inside_Activity.Backstring1 = Inside_Activity.mTabHost
							.getCurrentTabTag();
					switch (position) {
					// Both positions follow the same steps: inflate a sub-tab bar into dqGroup,
					// add two ListActivity tabs while showing only the first, then notify one host
					// handler. Position 0 uses type1 23 and 24 with myHandler1; position 1 uses 25
					// and 27 with myHandler2.
					case 0:
						Inside_Activity.dqGroup.removeAllViews(); 
						Inside_Activity.fInflater.inflate(R.layout.inc_zywx,
								Inside_Activity.dqGroup);
						Inside_Activity.dqGroup.setVisibility(View.VISIBLE);
						Inside_Activity.tabcon.height = (int) (664*Bl.blh);


						Intent zyjdpxjh1 = new Intent();
						zyjdpxjh1.putExtra("type1", "23");
						zyjdpxjh1.setClass(getApplicationContext(),
								ListActivity.class);
						Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
								.newTabSpec("pxgl_zywx_zyjd_pxjh1")
								.setIndicator("pxgl_zywx_zyjd_pxjh1")
								.setContent(zyjdpxjh1));
						Inside_Activity.mTabHost
								.setCurrentTabByTag("pxgl_zywx_zyjd_pxjh1");
						Intent zyjdlj2 = new Intent();
						zyjdlj2.putExtra("type1", "24");
						zyjdlj2.setClass(getApplicationContext(),
								ListActivity.class);
						Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
								.newTabSpec("pxgl_zywx_zyjd_grpxjl1")
								.setIndicator("pxgl_zywx_zyjd_grpxjl1")
								.setContent(zyjdlj2));

						Inside_Activity.tabcon.height = (int) (664*Bl.blh);
						Message msg = new Message();
						msg.what = 1;
						msg.obj = "aa";
						Inside_Activity.myHandler1.sendMessage(msg);
						break;
					case 1:
						Inside_Activity.dqGroup.removeAllViews(); 
						Inside_Activity.fInflater.inflate(R.layout.inc_zywx1,
								Inside_Activity.dqGroup);
						Inside_Activity.dqGroup.setVisibility(View.VISIBLE);
						Inside_Activity.tabcon.height = (int) (664*Bl.blh);

						Intent zyjdpxjh11 = new Intent();
						zyjdpxjh11.putExtra("type1", "25");
						zyjdpxjh11.setClass(getApplicationContext(),
								ListActivity.class);
						Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
								.newTabSpec("pxgl_zywx_jnts_pxjh1")
								.setIndicator("pxgl_zywx_jnts_pxjh1")
								.setContent(zyjdpxjh11));
						Inside_Activity.mTabHost
								.setCurrentTabByTag("pxgl_zywx_jnts_pxjh1");
						Intent zyjdlj21 = new Intent();
						zyjdlj21.putExtra("type1", "27");
						zyjdlj21.setClass(getApplicationContext(),
								ListActivity.class);
						Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
								.newTabSpec("pxgl_zywx_jnts_grpxjl1")
								.setIndicator("pxgl_zywx_jnts_grpxjl1")
								.setContent(zyjdlj21));

						Inside_Activity.tabcon.height = (int) (664*Bl.blh);
						Message msg1 = new Message();
						msg1.what = 1;
						msg1.obj = "aa";
						Inside_Activity.myHandler2.sendMessage(msg1);
						break;
					}
					break;

				case 18:
					Inside_Activity.Backstring = Inside_Activity.mTabHost
							.getCurrentTabTag();
					Intent zlcx_zd = new Intent();
					zlcx_zd.putExtra("type1", "18");

					TextView zl = (TextView) view.findViewById(R.id.t3);
					String s = zl.getText().toString();
					zlcx_zd.putExtra("id", s);
					zlcx_zd.setClass(getApplicationContext(),
							ListActivity.class);
					Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
							.newTabSpec("zlcx_zdcx" + s)
							.setIndicator("zlcx_zdcx" + s).setContent(zlcx_zd));
					Inside_Activity.mTabHost.setCurrentTabByTag("zlcx_zdcx" + s);
					break;

				case 12:
					Inside_Activity.Backstring = Inside_Activity.mTabHost
							.getCurrentTabTag();
					// Positions follow the label order in zw1 from the worker. Reordering that
					// string without changing these cases would open the wrong screens.
					switch (position) {
					case 1:
						Intent kqaqdj = new Intent();
						kqaqdj.setClass(getApplicationContext(),
								KqycdjActivity.class);
						Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
								.newTabSpec("rszz_kqycdj1")
								.setIndicator("rszz_kqycdj1")
								.setContent(kqaqdj));
						Inside_Activity.mTabHost
								.setCurrentTabByTag("rszz_kqycdj1");
						break;
					case 0:
						Intent kqycck = new Intent();
						// Positions 0 and 2 both open KqycActivity; they differ only in the cs
						// extra ("1" or "2") and the tab tag.
						kqycck.putExtra("cs", "1");
						kqycck.setClass(getApplicationContext(),
								KqycActivity.class);
						Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
								.newTabSpec("rszz_kqyc1").setIndicator("rszz_kqyc1")
								.setContent(kqycck));
						Inside_Activity.mTabHost.setCurrentTabByTag("rszz_kqyc1");

						break;
					case 2:
						Intent sskqjl = new Intent();
						sskqjl.putExtra("cs", "2");
						sskqjl.setClass(getApplicationContext(),
								KqycActivity.class);
						Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
								.newTabSpec("rszz_sskqjl1")
								.setIndicator("rszz_sskqjl1").setContent(sskqjl));
						Inside_Activity.mTabHost.setCurrentTabByTag("rszz_sskqjl1");

						break;
					case 3:
						Intent qjxjd = new Intent();
						qjxjd.setClass(getApplicationContext(),
								QjsqdActivity.class);
						Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
								.newTabSpec("rszz_qjsjd").setIndicator("rszz_qjsjd")
								.setContent(qjxjd));
						Inside_Activity.mTabHost.setCurrentTabByTag("rszz_qjsjd");

						break;

					case 4:
						Intent ccsqd = new Intent();
						ccsqd.setClass(getApplicationContext(),
								CcsqdActivity.class);
						Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
								.newTabSpec("rszz_ccsqd").setIndicator("rszz_ccsqd")
								.setContent(ccsqd));
						Inside_Activity.mTabHost.setCurrentTabByTag("rszz_ccsqd");

						break;

					case 5:
						Intent jbsqd = new Intent();
						jbsqd.setClass(getApplicationContext(),
								JbsqdActivity.class);
						Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
								.newTabSpec("rszz_jbsqd").setIndicator("rszz_jbsqd")
								.setContent(jbsqd));
						Inside_Activity.mTabHost.setCurrentTabByTag("rszz_jbsqd");

						break;
					case 6:
						Intent lzsqd = new Intent();
						// 判断登陆人员是否是作业级，是作业级登陆作业级离职审请单否则登陆专业管理级离职审请单
						if (publicString.RANK.equals("作业级")) {
							lzsqd.setClass(getApplicationContext(),
									ZyjlzsqddActivity.class);
						} else {
							lzsqd.setClass(getApplicationContext(),
									LzsqdActivity.class);
						}

						Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
								.newTabSpec("rszz_lzsqd").setIndicator("rszz_lzsqd")
								.setContent(lzsqd));
						Inside_Activity.mTabHost.setCurrentTabByTag("rszz_lzsqd");

						break;

					case 7:
						Intent lzryc = new Intent();
						lzryc.setClass(getApplicationContext(),
								LzrycxActivity.class);
						Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
								.newTabSpec("rszz_lzrycx")
								.setIndicator("rszz_lzrycx").setContent(lzryc));
						Inside_Activity.mTabHost
								.setCurrentTabByTag("rszz_lzrycx");
						break;
					}
					break;

				// Same flow as type 10 but with the tag prefix "zallezo_rzgz"; no back field is
				// recorded here.
				case 14:
					Intent zallezo_rzgz = new Intent();
					String s1 = ((TextView) view.findViewById(R.id.t3)).getText().toString();
					TextView t1 = (TextView) view.findViewById(R.id.t1);
					zallezo_rzgz.putExtra("stringid", s1);
					zallezo_rzgz.putExtra("title", t1.getText().toString());
					zallezo_rzgz.setClass(getApplicationContext(),
							SqxzdetailActivity.class);
					Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
							.newTabSpec("zallezo_rzgz" + s1)
							.setIndicator("zallezo_rzgz" + s1)
							.setContent(zallezo_rzgz));
					Inside_Activity.mTabHost.setCurrentTabByTag("zallezo_rzgz"
							+ s1);
					break;

				// Uses the same "zallezo_rzaq" tag prefix as type 10, so an equal id from either
				// list produces the same tag.
				case 15:
					Intent zallezo_rzaq11 = new Intent();
					String s211 = ((TextView) view.findViewById(R.id.t3)).getText().toString();
					TextView t211 = (TextView) view.findViewById(R.id.t1);
					zallezo_rzaq11.putExtra("stringid", s211);
					zallezo_rzaq11.putExtra("title", t211.getText().toString());
					zallezo_rzaq11.setClass(getApplicationContext(),
							SqxzdetailActivity.class);
					Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
							.newTabSpec("zallezo_rzaq" + s211)
							.setIndicator("zallezo_rzaq" + s211)
							.setContent(zallezo_rzaq11));
					Inside_Activity.mTabHost.setCurrentTabByTag("zallezo_rzaq"
							+ s211);
					break;
				case 55:// 招聘信息
					Inside_Activity.Backstring = Inside_Activity.mTabHost
							.getCurrentTabTag();
					switch (position) {
					case 0:// 内招职位
						Intent points = new Intent();
						points.putExtra("type1", "129");

						points.setClass(getApplicationContext(),
								ListActivity.class);
						// FLAG_ACTIVITY_CLEAR_TOP is added to a new Intent built from points, not
						// to points itself.
						Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
								.newTabSpec("zxfb_zpzx_nzzw").setIndicator("zxfb_zpzx_nzzw")
								.setContent(
										new Intent(points)
												.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)));
						Inside_Activity.mTabHost
								.setCurrentTabByTag("zxfb_zpzx_nzzw");
						break;

					case 1: // 外招职位
						Intent points1 = new Intent();
						points1.putExtra("type1", "130");

						points1.setClass(getApplicationContext(),
								ListActivity.class);
						Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
								.newTabSpec("zxfb_zpzx_wzzw").setIndicator("zxfb_zpzx_wzzw")
								.setContent(
										new Intent(points1)
												.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)));
						Inside_Activity.mTabHost
								.setCurrentTabByTag("zxfb_zpzx_wzzw");

						break;

					}
					break;
				case 27:
					// Stored in Backstring1, like type 17, so going back first hides dqGroup and
					// resets the height before returning to this tab.
					Inside_Activity.Backstring1 = Inside_Activity.mTabHost
							.getCurrentTabTag();
					Inside_Activity.name.setText("视频学习");
					switch (position) {
					case 0:
						Inside_Activity.name.setText("管理类");
						Intent spkegl = new Intent();
						spkegl.putExtra("type1", "28");
						spkegl.setClass(getApplicationContext(), ListActivity.class);
						Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
								.newTabSpec("pxgl_spxx_gll")
								.setIndicator("pxgl_spxx_gll").setContent(spkegl));
						Inside_Activity.mTabHost.setCurrentTabByTag("pxgl_spxx_gll");

						break;

					case 1:
						Inside_Activity.name.setText("行政类");
						Intent spkecr = new Intent();
						spkecr.putExtra("type1", "29");
						spkecr.setClass(getApplicationContext(), ListActivity.class);
						Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
								.newTabSpec("pxgl_spxx_xzl")
								.setIndicator("pxgl_spxx_xzl").setContent(spkecr));
						Inside_Activity.mTabHost.setCurrentTabByTag("pxgl_spxx_xzl");

						break;

					case 2:
						Inside_Activity.name.setText("技术类");
						Intent spkegw = new Intent();
						spkegw.putExtra("type1", "30");
						spkegw.setClass(getApplicationContext(), ListActivity.class);
						Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost
								.newTabSpec("pxgl_spxx_jsl")
								.setIndicator("pxgl_spxx_jsl").setContent(spkegw));
						Inside_Activity.mTabHost.setCurrentTabByTag("pxgl_spxx_jsl");

						break;
					}

					break;

				}

			}

		});
	}

	/**
	 * Binds t1 and t3 as SimpleAdapter does, then sets each row's tp1 icon from the drawable named
	 * tpString plus the 1-based position. For type 16, for example, row index 2 gets drawable
	 * "gg3".
	 */
	class OverwriteAdapter extends SimpleAdapter {

		public OverwriteAdapter(Context context,
				List<? extends Map<String, ?>> data, int resource,
				String[] from, int[] to) {
			super(context, data, resource, from, to);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// super binds the text fields and recycles convertView; only the icon is set
			// afterwards.
			View v = super.getView(position, convertView, parent);
			// 在这里修改相应的图片
			ImageView iv = (ImageView) v.findViewById(R.id.tp1);

			iv.setImageResource(resolveDrawableId(tpString+(position + 1)));
			return v;
		}

		/**
		 * Looks the name up among this package's drawables; Resources.getIdentifier returns 0 when
		 * no drawable has that name.
		 */
		private int resolveDrawableId(String res_name) {
			Resources resources = SqxzActivity.this.getResources();
			int resId = resources.getIdentifier(res_name, "drawable",
					getPackageName());
			return resId;
		}
	}
	/**
	 * Unwinds one level per press. Backstring2 is checked first, then Backstring1, then
	 * Backstring; the first non-null one is shown and cleared. When all are null, the header is
	 * reset and the "sy" tab is shown. super is never called, so this activity is not finished
	 * here.
	 */
	@Override
	public void onBackPressed() {

		if (myDialog != null) {
			// hide keeps the dialog object, and myDialog stays set, so handler can still dismiss
			// it when the worker finishes.
			myDialog.hide();
		}

		if (Inside_Activity.Backstring2 != null) {
			Inside_Activity.mTabHost
					.setCurrentTabByTag(Inside_Activity.Backstring2);
			Inside_Activity.Backstring2 = null;
		} else {
			if (Inside_Activity.Backstring1 != null) {
				// Backstring1 is set only by the type 17 and 27 clicks, which show dqGroup. Hiding
				// it here and restoring the 714-based height reverses that layout change.
				Inside_Activity.dqGroup.setVisibility(View.GONE);
				Inside_Activity.tabcon.height = (int) (714*Bl.blh);
				Inside_Activity.mTabHost
						.setCurrentTabByTag(Inside_Activity.Backstring1);
				Inside_Activity.Backstring1 = null;
			} else {
				if (Inside_Activity.Backstring == null) {
					// Returning to the home tab also hides bq1 and the back control and restores
					// the header title.
					Inside_Activity.bq1.setVisibility(View.GONE);
					Inside_Activity.tabcon.height = (int) (714*Bl.blh);
					Inside_Activity.back.setVisibility(View.INVISIBLE);
					Inside_Activity.name.setText("首 页");
					Inside_Activity.mTabHost.setCurrentTabByTag("sy");
				} else {
					if (Inside_Activity.Backstring == "pxgl") {
						Inside_Activity.bq1.setVisibility(View.GONE);
						Inside_Activity.tabcon.height = (int) (714*Bl.blh);
					}
					Inside_Activity.mTabHost
							.setCurrentTabByTag(Inside_Activity.Backstring);
					Inside_Activity.Backstring = null;
				}
			}
		}

	}

}
