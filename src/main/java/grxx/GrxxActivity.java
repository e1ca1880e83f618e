/*
 * Shows a profile screen. onCreate sizes the labels and fields by multiplying fixed widths and
 * heights by Bl.blw and Bl.blh, fills the two read-only fields from publicString, then posts gh to
 * android_grxx_2.asp on a background thread. The reply reaches myHandler as message 1, which
 * dismisses the progress dialog and fills the fields from the grxx JSON. Tapping tj checks the sj
 * field and posts it to android_xggrxx.asp, and that reply arrives as message 2. myDialog is
 * shared by both requests, and onBackPressed walks static tab state kept on Inside_Activity.
 */
package grxx;

import android.app.Activity;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.JaltaVio.scud.Bl;
import com.JaltaVio.scud.Inside_Activity;
import com.JaltaVio.scud.R;

import pub.Connect_hq;
import pub.JSON_hq;
import pub.MyApplication;
import pub.NetMsg;
import pub.publicString;

public class GrxxActivity extends Activity {

	private TextView sj;
	private TextView xl;
	private TextView byyx;
	private TextView bysj;
	private TextView jtzz;
	private TextView xm;
	private TextView gh;

	private ProgressDialog myDialog = null;
	/**
	 * Runs on the main thread, so the worker threads pass their replies here as Message objects
	 * instead of touching views themselves. what 1 is the initial load and what 2 is the submit.
	 */
	Handler myHandler = new Handler() {
		public void handleMessage(Message msg) {
			// Each reply first dismisses myDialog, which was shown just before the matching thread
			// started.
			if (msg.what == 1) {
				myDialog.dismiss();
				// The timeout text and "N" are checked before any parsing, so only other replies
				// reach JSON_hq.
				if (msg.obj.toString().equals("请求超时")) {
					Toast.makeText(getApplicationContext(), "请求超时，请检查网络连接",
							Toast.LENGTH_LONG).show();
				}
				else if(msg.obj.toString().equals("N")){
					Toast.makeText(getApplicationContext(), "查无记录",
							Toast.LENGTH_LONG).show();
				}
				else {
					
					// Each getdata call reads one key from the grxx section of the same reply, and
					// only element 0 of each result is shown, so every key must yield at least one
					// element.
					String fhsj = (String) msg.obj;
					String[] SJ = JSON_hq.getdata(fhsj, "grxx","sj");
					sj.setText(SJ[0]);
					String[] XL = JSON_hq.getdata(fhsj, "grxx","xl");
					xl.setText(XL[0]);
					String[] BYYX = JSON_hq.getdata(fhsj, "grxx","byyx");
					byyx.setText(BYYX[0]);
					String[] BYSJ = JSON_hq.getdata(fhsj, "grxx","bysj");
					bysj.setText(BYSJ[0]);
					String[] JTZZ = JSON_hq.getdata(fhsj, "grxx","jtzz");
					jtzz.setText(JTZZ[0]);
				}

				super.handleMessage(msg);
			}
			else if(msg.what==2){
				myDialog.dismiss();
				if (msg.obj.toString().equals("请求超时")) {
					Toast.makeText(getApplicationContext(), "请求超时，请检查网络连接",
							Toast.LENGTH_LONG).show();
				}
				else if(msg.obj.toString().equals("N")){
					// For the submit, "N" is shown as a refusal, and the message tells the user
					// that only one change per day is accepted.
					Toast.makeText(getApplicationContext(), "信息提交失败，一天只能修改一次，请明天再试！",
							Toast.LENGTH_LONG).show();
				}
				else {
					Toast.makeText(getApplicationContext(), "信息修改成功！",
							Toast.LENGTH_LONG).show();
				}
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_grxx);
		MyApplication.getInstance().addActivity(this);
		
		TextView textView11 = (TextView) findViewById(R.id.textView11);
		ViewGroup.LayoutParams lp11 = textView11.getLayoutParams();
		// The width is 158 times Bl.blw, truncated by the int cast, so a product of 236.9 becomes
		// 236. The params object is changed in place before the first layout pass.
		lp11.width = (int) (158.0 * Bl.blw);
		
		TextView textView2 = (TextView) findViewById(R.id.textView2);
		ViewGroup.LayoutParams lp2 = textView2.getLayoutParams();
		lp2.width = (int) (158.0 * Bl.blw);
		
		TextView textView3 = (TextView) findViewById(R.id.textView3);
		ViewGroup.LayoutParams lp3 = textView3.getLayoutParams();
		lp3.width = (int) (158.0 * Bl.blw);
		
		TextView textView4 = (TextView) findViewById(R.id.textView4);
		ViewGroup.LayoutParams lp4 = textView4.getLayoutParams();
		lp4.width = (int) (158.0 * Bl.blw);
		
		TextView textView5 = (TextView) findViewById(R.id.textView5);
		ViewGroup.LayoutParams lp5 = textView5.getLayoutParams();
		lp5.width = (int) (158.0 * Bl.blw);
		
		TextView textView56 = (TextView) findViewById(R.id.textView56);
		ViewGroup.LayoutParams lp56 = textView56.getLayoutParams();
		lp56.width = (int) (158.0 * Bl.blw);
		
		TextView cxm = (TextView) findViewById(R.id.cxm);
		ViewGroup.LayoutParams acxm = cxm.getLayoutParams();
		acxm.width = (int) (158.0 * Bl.blw);
		
		TextView cgh = (TextView) findViewById(R.id.cgh);
		ViewGroup.LayoutParams acgh = cgh.getLayoutParams();
		acgh.width = (int) (158.0 * Bl.blw);
		
		
		
		// The value fields use 250 instead of 158, and the editable ones also get a height of 33
		// times Bl.blh.
		xm = (TextView) findViewById(R.id.xm);
		ViewGroup.LayoutParams axm = xm.getLayoutParams();
		axm.width = (int) (250.0 * Bl.blw);
		
		gh = (TextView) findViewById(R.id.gh);
		ViewGroup.LayoutParams agh = gh.getLayoutParams();
		agh.width = (int) (250.0 * Bl.blw);
		
		// sj is declared as a TextView but holds the EditText that the click listener reads the
		// phone number from.
		sj = (EditText) findViewById(R.id.sj);
		ViewGroup.LayoutParams asj = sj.getLayoutParams();
		asj.width = (int) (250.0 * Bl.blw);
		asj.height = (int) (33.0 * Bl.blh);
		
		xl = (TextView) findViewById(R.id.xl);
		ViewGroup.LayoutParams axl = xl.getLayoutParams();
		axl.width = (int) (250.0 * Bl.blw);
		axl.height = (int) (33.0 * Bl.blh);
		
		byyx = (TextView) findViewById(R.id.byyx);
		ViewGroup.LayoutParams abyyx = byyx.getLayoutParams();
		abyyx.width = (int) (250.0 * Bl.blw);
		abyyx.height = (int) (33.0 * Bl.blh);
		
		bysj = (TextView) findViewById(R.id.bysj);
		ViewGroup.LayoutParams abysj = bysj.getLayoutParams();
		abysj.width = (int) (250.0 * Bl.blw);
		abysj.height = (int) (33.0 * Bl.blh);
		
		jtzz = (TextView) findViewById(R.id.jtzz);
		ViewGroup.LayoutParams ajtzz = jtzz.getLayoutParams();
		ajtzz.width = (int) (250.0 * Bl.blw);
		
		LinearLayout liner= (LinearLayout) findViewById(R.id.tj);
		ViewGroup.LayoutParams liner1 = liner.getLayoutParams();
		liner1.width = (int) (333.0 * Bl.blw);
		liner1.height = (int) (40.0 * Bl.blh);
		
		
		// Both values come from static publicString fields, so they are shown without waiting for
		// the request.
		gh.setText(publicString.GH);
		xm.setText(publicString.XM);
		
		LinearLayout tj = (LinearLayout) findViewById(R.id.tj);
		// listener is set by a field initializer, so it is already assigned when onCreate runs
		// even though it is declared later.
		tj.setOnClickListener(listener);
		
		// The dialog is shown before the thread starts so that message 1 always has a dialog to
		// dismiss.
		myDialog = ProgressDialog.show(GrxxActivity.this, "请等待",
				"正在提交数据，请稍候...", true);

		new Thread() {
			public void run() {
				String data = Connect_hq
						.executeHttpPost(NetMsg.address + "android_grxx_2.asp",
								"gh=" + publicString.GH);
				Message message = new Message();
				message.what = 1;
				message.obj = data;
				myHandler.sendMessage(message);
			}
		}.start();

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.grxx, menu);
		return true;
	}

	private View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			// Only emptiness and length are checked. "13812345678" has 11 characters and is sent,
			// a 10-character entry is rejected, and non-digits are not examined.
			String sjhm = sj.getText().toString();
			if (sjhm.equals("")) {
				Toast.makeText(getApplicationContext(),
						"请输入手机号码！", Toast.LENGTH_SHORT).show();
			} else if (sjhm.length() != 11) {
				Toast.makeText(getApplicationContext(),
						"手机号码填写有误，请重新输入！", Toast.LENGTH_SHORT).show();
			} else {
				// Reassigning myDialog here means message 2 dismisses this dialog.
				myDialog = ProgressDialog.show(GrxxActivity.this, "请等待",
						"正在提交数据，请稍候...", true);

				new Thread() {
					public void run() {
						// the phone number is user input, so it is encoded before going into the form body
						String data = Connect_hq
								.executeHttpPost(NetMsg.address + "android_xggrxx.asp",
										"gh=" + publicString.GH + "&sj="
												+ Uri.encode(sj.getText().toString()));
						Message message = new Message();
						message.what = 2;
						message.obj = data;
						myHandler.sendMessage(message);
					}
				}.start();
			}

		}
	};
	@Override
	public void onBackPressed() {
		if (myDialog != null) {
			myDialog.hide();
		}
		// Back targets are tried in order: Backstring2, then Backstring1, then Backstring. Each
		// target that is used is cleared, so the next press falls to the next level. When none is
		// set, the home tab "sy" is restored.
		if (Inside_Activity.Backstring2 != null) { 
			Inside_Activity.mTabHost
					.setCurrentTabByTag(Inside_Activity.Backstring2);
			Inside_Activity.Backstring2 = null;
		} else if (Inside_Activity.Backstring1 != null) {
			Inside_Activity.dqGroup.setVisibility(View.GONE);
			// When dqGroup is hidden, the tabcon height goes back to 714 times Bl.blh.
			Inside_Activity.tabcon.height = (int) (Bl.blh * 714.0);
			Inside_Activity.mTabHost
					.setCurrentTabByTag(Inside_Activity.Backstring1);
			Inside_Activity.Backstring1 = null;

		} else if (Inside_Activity.Backstring == null) {
			Inside_Activity.bq1.setVisibility(View.GONE);
			Inside_Activity.tabcon.height = (int) (Bl.blh * 714.0);
			Inside_Activity.back.setVisibility(View.INVISIBLE);
			Inside_Activity.name.setText("首 页");
			Inside_Activity.mTabHost.setCurrentTabByTag("sy");
		} else {
			if (Inside_Activity.Backstring == "pxgl") {
				Inside_Activity.bq1.setVisibility(View.GONE);
				Inside_Activity.tabcon.height = (int) (Bl.blh * 714.0);
			}
			Inside_Activity.mTabHost
					.setCurrentTabByTag(Inside_Activity.Backstring);
			Inside_Activity.Backstring = null;
		}
	} 

}
