/*
 * Looks up people matching the "name" extra and lets the user pick one, returning the choice to
 * the caller. loadData posts the name to android_ts.asp on a background thread, turns the gh, bm
 * and xm arrays parsed from the JSON into rows, and hands them to myHandler, which fills the list
 * on the UI thread. Tapping a row returns its values with result code 10 and flag true. An empty
 * result returns flag false at once, and Back returns the first row, or flag false when the list
 * is empty.
 */
package tszx;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.JaltaVio.scud.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.Connect_hq;
import pub.JSON_hq;
import pub.NetMsg;

public class ChoiceName_Activity extends Activity {
	private ListView listView1;
	/**
	 * Backing list of the adapter; it is only modified in myHandler on the UI thread.
	 */
	private List<Map<String, String>> data;
	private SimpleAdapter adapter;
	private ProgressDialog myDialog;
	private String name;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choice_name);
		listView1 = (ListView) findViewById(R.id.listView1);
		data = new ArrayList<>();
		// Each row map's keys num, bm, gh and xm are bound to the matching views in name_show.
		adapter = new SimpleAdapter(this, data, R.layout.name_show,
				new String[] { "num", "bm", "gh", "xm" }, new int[] {
						R.id.num, R.id.bm, R.id.gh, R.id.xm });
		listView1.setAdapter(adapter);
		name = getIntent().getStringExtra("name");
		listener();
		loadData();
	}

	private void listener() {
		listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The values are read back from the tapped row's views rather than from data.
				TextView bm = (TextView) view.findViewById(R.id.bm);
				TextView gh = (TextView) view.findViewById(R.id.gh);
				TextView xm = (TextView) view.findViewById(R.id.xm);
				
				Intent intent = new Intent(ChoiceName_Activity.this,
						Tszx1Activity.class);
				intent.putExtra("flag", true);
				intent.putExtra("bm", bm.getText().toString());
				intent.putExtra("gh", gh.getText().toString());
				intent.putExtra("xm", xm.getText().toString());
				// Result code 10 is used for every return path; flag tells the caller whether bm,
				// gh and xm are present.
				ChoiceName_Activity.this.setResult(10, intent);
				finish();
			}
		});
	}

	public void loadData() {
		new Thread() {
			public void run() {
				String data = "name=" + name;
				String posturl = NetMsg.address + "android_ts.asp";
				String strJson = Connect_hq.executeHttpPost(posturl, data);

				// Rows are built only when the gh array is non-null. The loop runs to the length
				// of the xm array and reads the same index from each array.
				String[] id = JSON_hq.getdata(strJson, "name", "gh");
				String[] part = JSON_hq.getdata(strJson, "name", "bm");
				String[] name = JSON_hq.getdata(strJson, "name", "xm");
				List<Map<String, String>> rows = new ArrayList<>();
				if (id != null) {
					for (int i = 0; i < name.length; i++) {
						Map<String, String> map = new HashMap<>();
						// Numbering starts at zero, so the first row shows "0.".
						map.put("num", i + ".");
						map.put("bm", part[i]);
						map.put("gh", id[i]);
						map.put("xm", name[i]);
						rows.add(map);
					}
				}
				Message message = new Message();
				message.what = 2;
				message.obj = rows;
				myHandler.sendMessage(message);
			}
		}.start();
		// The progress dialog is shown right after the thread starts and is dismissed when message
		// 2 arrives.
		initDialog();
	}

	public void initDialog() {

		final CharSequence strdialogtitle = "请等待";
		final CharSequence strdialogbody = "正在加载数据，请稍候...";
		myDialog = new ProgressDialog(
				ChoiceName_Activity.this);
		myDialog.setTitle(strdialogtitle);
		myDialog.setMessage(strdialogbody);
		myDialog.setIndeterminate(true);
		// Being cancelable lets the user hide the dialog; loading still continues and the list
		// fills in later.
		myDialog.setCancelable(true);
		myDialog.show();

	}

	Handler myHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 2) {
				myDialog.dismiss();
				data.addAll((List<Map<String, String>>) msg.obj);
				adapter.notifyDataSetChanged();
				// With no matches, flag false is returned and the screen closes without user
				// input.
				if(data.size()==0){
					Intent intent = new Intent(ChoiceName_Activity.this,
							Tszx1Activity.class);
					intent.putExtra("flag", false);
					setResult(10, intent);
					finish();
				}
			}
		};
	};
	@Override
	 public void onBackPressed() {
		// Back counts as choosing the first row when there is at least one.
		if(data.size()>0){
			Intent intent = new Intent(ChoiceName_Activity.this,
					Tszx1Activity.class);
			Map<String, String> map = data.get(0);
			intent.putExtra("flag", true);
			intent.putExtra("bm", map.get("bm"));
			intent.putExtra("gh", map.get("gh"));
			intent.putExtra("xm", map.get("xm"));
			setResult(10, intent);
			finish();
		}else{
			Intent intent = new Intent(ChoiceName_Activity.this,
					Tszx1Activity.class);
			intent.putExtra("flag", false);
			setResult(10, intent);
			finish();
		}
	 }
}
