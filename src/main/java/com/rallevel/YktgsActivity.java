/*
 * Sends a form with an ID number and phone number for the current user. editText1 and editText2
 * are filled from publicString.XM and publicString.GH. When tj is clicked, the entries are
 * checked, and if they pass, a worker thread posts sfzh, sjh and gh to android_yktgs.asp.
 * myHandler then re-enables the button, closes the dialog and shows the reply. Back-press handling
 * walks Inside_Activity's Backstring fields the same way the record-list screen does.
 */
package com.rallevel;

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
import pub.publicString;

public class YktgsActivity extends Activity {
	private ProgressDialog myDialog = null;
	private LinearLayout liner;
	private EditText editText3,editText5;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_yktgs);
		MyApplication.getInstance().addActivity(this);  
		
		TextView textView1 = (TextView)findViewById(R.id.textView1);
		ViewGroup.LayoutParams lp1= textView1.getLayoutParams();
		// Widths and heights are base numbers times Bl.blw or Bl.blh truncated to int, like
		// (int)(158 * Bl.blw) here.
		lp1.width = (int) (158 * Bl.blw);
		
		TextView textView2 = (TextView)findViewById(R.id.textView2);
		ViewGroup.LayoutParams lp2= textView2.getLayoutParams();
		lp2.width = (int) (158 * Bl.blw);
		
		TextView textView3 = (TextView)findViewById(R.id.textView3);
		ViewGroup.LayoutParams lp3= textView3.getLayoutParams();
		lp3.width = (int) (158 * Bl.blw);
		
		TextView textView5 = (TextView)findViewById(R.id.textView5);
		ViewGroup.LayoutParams lp5= textView5.getLayoutParams();
		lp5.width = (int) (158 * Bl.blw);
		
		EditText editText1 = (EditText)findViewById(R.id.editText1);
		ViewGroup.LayoutParams ed1= editText1.getLayoutParams();
		ed1.width = (int) (250 * Bl.blw);
		ed1.height = (int) (33 * Bl.blh);
		
		EditText editText2 = (EditText)findViewById(R.id.editText2);
		ViewGroup.LayoutParams ed2= editText2.getLayoutParams();
		ed2.width = (int) (250 * Bl.blw);
		ed2.height = (int) (33 * Bl.blh);
		
		editText3 = (EditText)findViewById(R.id.editText3);
		ViewGroup.LayoutParams ed3= editText3.getLayoutParams();
		ed3.width = (int) (250 * Bl.blw);
		ed3.height = (int) (33 * Bl.blh);
		
		editText5 = (EditText)findViewById(R.id.editText5);
		ViewGroup.LayoutParams ed5= editText5.getLayoutParams();
		ed5.width = (int) (250 * Bl.blw);
		ed5.height = (int) (33 * Bl.blh);
		
		liner = (LinearLayout) findViewById(R.id.tj);
		ViewGroup.LayoutParams liner1 = liner.getLayoutParams();
		liner1.width = (int) (333 * Bl.blw);
		liner1.height = (int) (40 * Bl.blh);
		
		editText1.setText(publicString.XM);
		editText2.setText(publicString.GH);
		
		liner.setOnClickListener(listener);
	}
	private View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.tj:
				// Checks run in a fixed order: empty ID, empty phone, ID length not 18, phone
				// length not 11. Only lengths are checked, not characters. For example, a
				// 17-character ID with a filled phone gives "身份证号填写有误".
				if (editText3.getText().length()==0){
					Toast.makeText(getApplicationContext(),
							"请输入身份证号", Toast.LENGTH_SHORT).show();
				}
				else if (editText5.getText().length()==0){
					Toast.makeText(getApplicationContext(),
							"请输入手机号", Toast.LENGTH_SHORT).show();
				}
				else if (editText3.getText().length()!=18){
					Toast.makeText(getApplicationContext(),
							"身份证号填写有误", Toast.LENGTH_SHORT).show();
				}
				else if (editText5.getText().length()!=11){
					Toast.makeText(getApplicationContext(),
							"手机号填写有误", Toast.LENGTH_SHORT).show();
				}
				else {
					CharSequence strdialogtitle = "请等待";
					CharSequence strdialogbody = "正在提交数据，请稍候...";
					// Disabled before the request starts so a second click cannot send another
					// post; myHandler re-enables it.
					liner.setEnabled(false);
					myDialog = ProgressDialog.show(YktgsActivity.this, strdialogtitle,
							strdialogbody, true);
					new Thread() {
						public void run() {
							String strjson = Connect_hq
									.executeHttpPost(
											NetMsg.address + "android_yktgs.asp",
											"sfzh=" + editText3.getText()+ "&sjh=" + editText5.getText() + "&gh=" + publicString.GH);
							Message message = new Message();
							message.what = 1;
							message.obj = strjson;
							myHandler.sendMessage(message);
						}
					}.start();
				}
			}
		}
	};
	
	Handler myHandler = new Handler() {  
		public void handleMessage(Message msg) {
		    // Re-enabled for every message, before the what check.
		    liner.setEnabled(true);
			if (msg.what == 1) {
				myDialog.dismiss();
				if (msg.obj.toString().equals("请求超时")) {
					Toast.makeText(getApplicationContext(), "请求超时，请检查网络连接",
							Toast.LENGTH_LONG).show();
				} else {
					// Any reply other than the timeout text is shown as received, and both entry
					// fields are cleared whether or not the server accepted the data.
					Toast.makeText(getApplicationContext(), msg.obj.toString(),Toast.LENGTH_LONG).show();
					editText3.setText("");
					editText5.setText("");
				}
				super.handleMessage(msg);	
			}
		}
	};

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.yktgs, menu);
		return true;
	}
	public void onBackPressed() { 
		if (myDialog != null) {
			// Hides the dialog if one was shown, then picks the target tab in the order
			// Backstring2, Backstring1, Backstring, clearing the field it used.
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
			if (Inside_Activity.Backstring == "pxgl") {
				Inside_Activity.bq1.setVisibility(View.GONE);
				Inside_Activity.tabcon.height = (int) (714 * Bl.blh);
			}
			Inside_Activity.mTabHost.setCurrentTabByTag(Inside_Activity.Backstring);
			Inside_Activity.Backstring = null;
		}
	}
}
