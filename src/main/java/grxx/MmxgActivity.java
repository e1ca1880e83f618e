/*
 * Changes the password. onCreate sizes the three input fields and the tj button by multiplying
 * fixed sizes by Bl.blw and Bl.blh. Tapping tj checks the input, then posts gh with MD5 digests of
 * the old and new passwords to android_xggrxx_2.asp on a background thread. The reply returns to
 * myHandler as message 1, which dismisses the progress dialog and shows the outcome. onBackPressed
 * uses the same static Inside_Activity back state as GrxxActivity.
 */
package grxx;

import android.app.Activity;
import android.app.ProgressDialog;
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
import pub.MyApplication;
import pub.NetMsg;
import pub.md5;
import pub.publicString;

public class MmxgActivity extends Activity {

	private EditText ymm;
	private EditText xmm;
	private EditText qrmm;
	/**
	 * Each click copies the input into these fields so the worker thread can reach it. The thread
	 * reads them when it runs, not when it is created.
	 */
	private String bymm;
	private String bxmm;
	private String bqrmm;

	private ProgressDialog myDialog = null;
	/**
	 * Only what 1 is ever sent here. A reply other than the timeout text, "N" or "1" dismisses the
	 * dialog without showing any message.
	 */
	Handler myHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				myDialog.dismiss();
				if (msg.obj.toString().equals("请求超时")) {
					Toast.makeText(getApplicationContext(), "请求超时，请检查网络连接",
							Toast.LENGTH_LONG).show();
				}
				else if(msg.obj.toString().equals("N")){
					Toast.makeText(getApplicationContext(), "原密码有误",
							Toast.LENGTH_LONG).show();
				}
				else if(msg.obj.toString().equals("1")){
					Toast.makeText(getApplicationContext(), "密码修改成功！", Toast.LENGTH_LONG).show();
				}
			}

		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mmxg);
		MyApplication.getInstance().addActivity(this);
		
		TextView textView1 = (TextView) findViewById(R.id.textView1);
		ViewGroup.LayoutParams atextView1 = textView1.getLayoutParams();
		atextView1.width = (int) (158.0 * Bl.blw);
		
		TextView textView2 = (TextView) findViewById(R.id.textView2);
		ViewGroup.LayoutParams atextView2 = textView2.getLayoutParams();
		atextView2.width = (int) (158.0 * Bl.blw);
		
		TextView textView4 = (TextView) findViewById(R.id.textView4);
		ViewGroup.LayoutParams atextView4 = textView4.getLayoutParams();
		atextView4.width = (int) (158.0 * Bl.blw);
		
		ymm = (EditText) findViewById(R.id.ymm);
		ViewGroup.LayoutParams aymm = ymm.getLayoutParams();
		aymm.width = (int) (250.0 * Bl.blw);
		
		xmm = (EditText) findViewById(R.id.xmm);
		ViewGroup.LayoutParams axmm = xmm.getLayoutParams();
		axmm.width = (int) (250.0 * Bl.blw);
		
		qrmm = (EditText) findViewById(R.id.qrmm);
		ViewGroup.LayoutParams aqrmm = qrmm.getLayoutParams();
		aqrmm.width = (int) (250.0 * Bl.blw);
		
		
		// liner and tj look up the same view: the first sets its size and the second attaches the
		// listener.
		LinearLayout liner= (LinearLayout) findViewById(R.id.tj);
		ViewGroup.LayoutParams liner1 = liner.getLayoutParams();
		liner1.width = (int) (333.0 * Bl.blw);
		liner1.height = (int) (40.0 * Bl.blh);
		
		LinearLayout tj = (LinearLayout) findViewById(R.id.tj);
		tj.setOnClickListener(listener);
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.mmxg, menu);
		return true;
	}
	private View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			bymm = ymm.getText().toString();
			bxmm = xmm.getText().toString();
			bqrmm = qrmm.getText().toString();
			// The listener is attached only to tj, so the default branch is not reached from this
			// screen.
			switch (v.getId()) {
			case R.id.tj:
				// Empty fields are caught first, then a confirmation mismatch. For example, new
				// "abc1" with confirm "abc2" is rejected without sending a request.
				if (bymm.equals("") || bxmm.equals("") || bqrmm.equals("")) {
					Toast.makeText(getApplicationContext(),
							"请将各项内容填写完整！", Toast.LENGTH_SHORT).show();
				}
				else{
					if (!bxmm.equals(bqrmm)) {
						Toast.makeText(getApplicationContext(), "两次新密码输入不一致！",
								Toast.LENGTH_SHORT).show();
					}
					else {
						myDialog = ProgressDialog.show(MmxgActivity.this, "请等待",
								"正在提交数据，请稍候...", true);

						new Thread() {
							public void run() {
								// Only the digests of the old and new password are sent, and the
								// confirmation never leaves the device. An "N" reply is shown as a
								// wrong old password.
								String data = Connect_hq
										.executeHttpPost(NetMsg.address + "android_xggrxx_2.asp",
												"gh=" + publicString.GH + "&ymm=" + md5.getMD5Digest(bymm)
												+ "&xmm=" + md5.getMD5Digest(bxmm));
								Message message = new Message();
								message.what = 1;
								message.obj = data;
								myHandler.sendMessage(message);
							}
						}.start();
					}
				}
				break;

			default:
				break;
			}

		}
	};
	@Override
	public void onBackPressed() {
		// The dialog is hidden rather than dismissed, so the object remains in myDialog.
		if (myDialog != null) {
			myDialog.hide();
		}
		// Back targets are tried in the same order as in GrxxActivity, and each one is cleared
		// after use.
		if (Inside_Activity.Backstring2 != null) { 
			Inside_Activity.mTabHost
					.setCurrentTabByTag(Inside_Activity.Backstring2);
			Inside_Activity.Backstring2 = null;
		} else if (Inside_Activity.Backstring1 != null) {
			Inside_Activity.dqGroup.setVisibility(View.GONE);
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
