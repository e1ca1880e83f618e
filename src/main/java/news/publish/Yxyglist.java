/*
 * Shows a fixed list of 30 sample rows and, when any row is tapped, opens a detail screen as a tab
 * in Inside_Activity's shared mTabHost. Back navigation works through the static tag fields on
 * Inside_Activity. The first non-null of Backstring2, Backstring1 and Backstring picks the tab to
 * return to, and that field is then cleared. With none of them set, the home tab "sy" is shown.
 * The activity registers itself with MyApplication when it is created.
 */
package news.publish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.JaltaVio.scud.Bl;
import com.JaltaVio.scud.Inside_Activity;
import com.JaltaVio.scud.R;

import java.util.ArrayList;
import java.util.HashMap;

import pub.MyApplication;

public class Yxyglist extends Activity {
	private ListView listView;
	private ArrayList<HashMap<String, String>> list;
	private SimpleAdapter adapter;
	int type1;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_yxtb);
		 MyApplication.getInstance().addActivity(this);
		listView = (ListView) findViewById(R.id.listView1);
		listView.setVerticalScrollBarEnabled(false);
		list = new ArrayList<HashMap<String, String>>();
		// The one map is created before the loop and reused, so the list holds 30 references to
		// the same entry. After the loop its t3 value is "30", and only t1 is bound to the row
		// view.
		HashMap<String, String> map = new HashMap<String, String>();
		for (int i = 1; i <= 30; i++) {

			map.put("t1", "制造推进一部/组装C/张三");
			map.put("t3", String.valueOf(i));
			list.add(map);

		}
		adapter = new SimpleAdapter(Yxyglist.this, list,
				R.layout.listnodate, new String[] { "t1" },
				new int[] { R.id.t1});
		listView.setAdapter(adapter);

		listView.setDivider(null);
		listView.setOnItemClickListener(new OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {

				// The tapped position is not read, so every row opens the same tab tag "info_yxyg"
				// with cs fixed at 1.
				Intent intent = new Intent();
				intent.putExtra("cs", 1);
				intent.setClass(getApplicationContext(), YxygdetailActivity.class);
				Inside_Activity.mTabHost
						.addTab(Inside_Activity.mTabHost
								.newTabSpec("info_yxyg")
								.setIndicator("info_yxyg").setContent(intent));
				Inside_Activity.mTabHost.setCurrentTabByTag("info_yxyg");
				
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

		// The fields are checked in order: Backstring2, then Backstring1, then Backstring.
		// Whichever is used is nulled after the switch, so a second back press falls through to
		// the next level.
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
