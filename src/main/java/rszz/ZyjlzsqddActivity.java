/*
 * Shows a leave-application form and submits it to the server. onCreate scales the rows and fields
 * by Bl.blw and Bl.blh, fills in the name and staff number from publicString, and loads the three
 * leave types into the spinner. onTouch handles two views: touching lzsj opens a date/time picker
 * that writes its choice back into lzsj, and touching tj checks the form and posts it on a
 * background thread. That thread passes the server reply to myHandler, which runs on the UI
 * thread, re-enables tj and reports the outcome. Back does not close the activity; it switches the
 * Inside_Activity tab host to the tab stored in Backstring.
 */
package rszz;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.JaltaVio.scud.Bl;
import com.JaltaVio.scud.Inside_Activity;
import com.JaltaVio.scud.R;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import pub.Connect_hq;
import pub.MyApplication;
import pub.NetMsg;
import pub.publicString;

public class ZyjlzsqddActivity extends Activity implements View.OnTouchListener{
    /**
     * Progress dialog shown while a submission is running; onTouch creates it and myHandler
     * dismisses it.
     */
    private ProgressDialog myDialog = null;
    private EditText lzsj,jssjEditText,lzyy;
    /**
     * Date/time picker dialog, rebuilt and reassigned on every touch of lzsj.
     */
    private Dialog dialog;
    private Spinner lzlx;
    /**
     * The text of the selected entry itself is sent as the lzlx value.
     */
    private static final String[] leaveTypeOptions = {"辞职","自离","解除劳动关系"};  
    private LinearLayout tj;
    private ArrayAdapter<String> adapter;  
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zyjlzsqd);
		MyApplication.getInstance().addActivity(this);
		
		LinearLayout ssts = (LinearLayout) findViewById(R.id.ssts);
		LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		// The ssts container gets a top margin of 11 scaled by Bl.blh, so spacing follows the same
		// vertical factor as every other size here.
		layoutParam.setMargins(0, (int) (11 * Bl.blh), 0, 0);
		ssts.setLayoutParams(layoutParam);
		LinearLayout.LayoutParams layoutParam1 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		// This single LayoutParams instance is shared by all five rows in the loop below.
		layoutParam1.setMargins(0, (int) (14 * Bl.blh), 0, 0);
		//布局设置
		List<LinearLayout> li = new ArrayList<LinearLayout>();
		List<TextView> te = new ArrayList<TextView>();
		List<EditText> ed = new ArrayList<EditText>();

		// These names are resolved at runtime through resourceIdOf, so each must match an id in
		// the layout; l-entries and textView-entries are paired by index.
		String[] liStrings = { "l1","l2","l3","l4","l7"};
		String[] teStrings = { "textView1","textView2","textView3","textView4","textView7"};
		
		for (int i = 0; i < liStrings.length; i++) {
			li.add((LinearLayout) findViewById(this.resourceIdOf(liStrings[i])));
			((View) li.toArray()[i]).setLayoutParams(layoutParam1);
			te.add((TextView) findViewById(this.resourceIdOf(teStrings[i])));
			((View) te.toArray()[i]).getLayoutParams().width = (int) (123 * Bl.blw);
		}
		
		// The order matters: indices 0 to 3 are read back below as name, staff number, leave time
		// and reason.
		String[] edStrings = { "xm", "gh","lzsj" ,"lzyy"};
		
		for (int i = 0; i < edStrings.length; i++) {
			ed.add((EditText) findViewById(this.resourceIdOf(edStrings[i])));
			((View) ed.toArray()[i]).getLayoutParams().width = (int) (300 * Bl.blw);
			// Index 3 is the reason field and gets a taller box, 100 instead of 33 scaled units.
			if(i==3){
				((View) ed.toArray()[i]).getLayoutParams().height = (int) (100 * Bl.blh);
			}else{
				((View) ed.toArray()[i]).getLayoutParams().height = (int) (33 * Bl.blh);
			}
		}
		EditText xmEditText = (EditText) ed.toArray()[0];
		xmEditText.setText(publicString.XM);
		
		EditText ghEditText = (EditText) ed.toArray()[1];
		ghEditText.setText(publicString.GH);
		lzsj = (EditText) ed.toArray()[2];
		lzyy = (EditText) ed.toArray()[3];
		
		lzlx = (Spinner)findViewById(R.id.lzlx);
		ViewGroup.LayoutParams alzlx = lzlx.getLayoutParams();
		alzlx.width = (int)(300*Bl.blw);
		alzlx.height = (int)(33*Bl.blh);

		tj = (LinearLayout) findViewById(R.id.tj);
		ViewGroup.LayoutParams liner1 = tj.getLayoutParams();

		liner1.width = (int) (333 * Bl.blw);
		liner1.height = (int) (40 * Bl.blh);
		
		//将可选内容与ArrayAdapter连接起来  
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, leaveTypeOptions);                    
        //设置下拉列表的风格  
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);                     
        //将adapter 添加到lzlx中  
        lzlx.setAdapter(adapter);
		// Both views share one listener; onTouch tells them apart by view id.
		tj.setOnTouchListener(this);
		lzsj.setOnTouchListener(this);
        //调用此方法获取资源id
	}	
	/**
	 * getIdentifier returns 0 when no id with that name exists in this package.
	 */
	private int resourceIdOf(String name) {
		Resources res = this.getResources();
		return res.getIdentifier(name, "id", this.getPackageName());
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only ACTION_DOWN triggers work, but true is returned for every event, so neither view
		// gets its default touch handling except through the explicit call for lzsj.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			final AlertDialog.Builder builder = new AlertDialog.Builder(this);
			View view = View.inflate(this, R.layout.date_time_dialog, null);
			final DatePicker datePicker = (DatePicker) view.findViewById(R.id.date_picker);
			final TimePicker timePicker = (TimePicker) view.findViewById(R.id.time_picker);
			builder.setView(view);

			// The builder and pickers are prepared on every touch, including one on tj, and are
			// preset to the current date and time.
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(System.currentTimeMillis());
			// Calendar.MONTH is zero-based, which is what DatePicker.init expects.
			datePicker.init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
					cal.get(Calendar.DAY_OF_MONTH), null);
			timePicker.setIs24HourView(true);
			timePicker.setCurrentHour(cal.get(Calendar.HOUR_OF_DAY));
			timePicker.setCurrentMinute(cal.get(Calendar.MINUTE));
			switch (v.getId()) {
			case R.id.lzsj:
				// With the input type briefly set to TYPE_NULL, the default handler can move the
				// cursor without opening the soft keyboard.
				int inType = lzsj.getInputType(); // backup the input type
				lzsj.setInputType(InputType.TYPE_NULL); // disable
				lzsj.onTouchEvent(event); // call default handler
				lzsj.setInputType(inType); // restore input type
				lzsj.setSelection(lzsj.getText().length());
				builder.setTitle("选取离职时间");
				builder.setPositiveButton("确  定",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// getMonth is zero-based, so 1 is added; month index 0 becomes
								// "01". Date and time are joined by two spaces.
								StringBuffer sb = new StringBuffer();
								sb.append(String
										.format("%d-%02d-%02d",
												datePicker.getYear(),
												datePicker.getMonth() + 1,
												datePicker.getDayOfMonth()));
								sb.append("  ");
								sb.append(String.format("%02d:%02d",
										timePicker.getCurrentHour(),
										timePicker.getCurrentMinute()));
								lzsj.setText(sb);
								dialog.cancel();
							}
						});
				dialog = builder.create();
				dialog.show();
				break;
			case R.id.tj:
				// The fields are checked in order, time first and then reason, and only for
				// emptiness.
				if (lzsj.getText().toString().length() == 0) {
					Toast toast = Toast.makeText(getApplicationContext(), "请选择离职时间！", Toast.LENGTH_LONG);
					toast.show();
				} else if (lzyy.getText().toString().length() == 0) {
					Toast toast = Toast.makeText(getApplicationContext(), "请输入离职原因！", Toast.LENGTH_LONG);
					toast.show();
				} else {
					final CharSequence strdialogtitle = "请等待";
					final CharSequence strdialogbody ="正在提交数据，请稍候...";
					// Disabling tj blocks a second submission until myHandler re-enables it.
					tj.setEnabled(false);
					myDialog =ProgressDialog.show(ZyjlzsqddActivity.this,strdialogtitle, strdialogbody,
									true);
					new Thread() {
						public void run() {
							String url = NetMsg.address + "android_lzsqdzyj.asp";
							// Form-encoded body; only the reason is passed through
							// URLEncoder.encode.
							String data = "gh="+ publicString.GH+"&lzlx="+lzlx.getSelectedItem().toString()+"&sj="+lzsj.getText()+"&yy="+URLEncoder.encode(lzyy.getText().toString());
							String result = Connect_hq.executeHttpPost(url, data);
							Message message = new Message();
							message.what = 1;
							message.obj = result;
							// what = 1 selects the only branch myHandler acts on.
							myHandler.sendMessage(message);
						}
					}.start();
				}
				break;
			}
		}
		return true;
	}
	/**
	 * Created as a field initializer on the main thread, so handleMessage runs on the UI thread
	 * where dialogs and views may be touched.
	 */
	Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// tj is re-enabled for any message, before the what check.
			tj.setEnabled(true);
			if(msg.what==1){
				myDialog.dismiss();
				// The reply string is compared against the timeout text that
				// Connect_hq.executeHttpPost returns.
				if (msg.obj.toString().equals("请求超时")) {
					Toast toast = Toast.makeText(getApplicationContext(),
							"请求超时，请检查网络连接",
							Toast.LENGTH_LONG);
					toast.show();
				} else {
					// A reply of "1" means success, and only time and reason are cleared; the
					// prefilled name and number stay. Any other reply is shown verbatim.
					if (msg.obj.toString().equals("1")) {
						showMessageDialog("信息提交成功！");
						lzsj.setText("");
						lzyy.setText("");
					} else {
						showMessageDialog(msg.obj.toString());
					}
				}
				super.handleMessage(msg);
			}
		}
	};
	@Override
	public void onBackPressed() {
		Inside_Activity.mTabHost
				.setCurrentTabByTag(Inside_Activity.Backstring);
		Inside_Activity.Backstring = null;
	}
	//自定义弹出窗口方法 参数为要显示的信息
	private void showMessageDialog(String s) {	
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(s);
		builder.setTitle("信息");
		builder.setPositiveButton("确定",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int which) {
						dialog.dismiss();
					}
				});
		AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}
}
