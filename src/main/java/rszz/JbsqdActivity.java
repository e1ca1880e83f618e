/*
 * Builds an overtime-style request form: rows and fields are sized by the Bl.blw and Bl.blh
 * factors, xm and gh are prefilled from publicString, and a spinner offers two shift entries.
 * Touching kssj or jssj opens a date-and-time dialog that writes the chosen moment back into that
 * field. Touching the tj row checks that kssj, jssj and sqyy are non-empty, then posts the form on
 * a background thread. The thread hands the server reply to myHandler as message 1; the handler
 * runs on the main thread, re-enables the button, closes the progress dialog and shows the
 * outcome. onTouch is the single listener for all three views and dispatches on the view id.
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
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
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

public class JbsqdActivity extends Activity implements OnTouchListener {

	/**
	 * Spinner entries; the selected text is sent as the jblx parameter exactly as shown.
	 */
	private static final String[] shifts = { "白班", "晚班" };
	private Spinner jblx;
	private ArrayAdapter<String> adapter;
	private EditText kssj;
	private EditText sqsj;
	private EditText jssj;
	private EditText sqyy;
	/**
	 * Holds the most recent date-time dialog built by onTouch; each touch on kssj or jssj replaces
	 * it.
	 */
	private Dialog dialog;
	private LinearLayout submitButton;
	private ProgressDialog myDialog = null;
	private EditText jssjEditText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jbsqd);
		MyApplication.getInstance().addActivity(this);
		
		LinearLayout ssts = (LinearLayout) findViewById(R.id.ssts);
		LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// Top margin scales with Bl.blh, so a factor of 2 gives a 22-pixel margin.
		layoutParam.setMargins(0, (int) (11 * Bl.blh), 0, 0);
		ssts.setLayoutParams(layoutParam);

		// This one LayoutParams object is set on all six rows below, so the rows share it rather
		// than each having a copy.
		LinearLayout.LayoutParams layoutParam1 = new LinearLayout.LayoutParams(
		LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		layoutParam1.setMargins(0, (int) (14 * Bl.blh), 0, 0);
		
		List<LinearLayout> li = new ArrayList<LinearLayout>();
		List<TextView> te = new ArrayList<TextView>();
		List<EditText> ed = new ArrayList<EditText>();
		
		// Rows and labels are looked up by resource name, so liStrings and teStrings must stay
		// paired index for index. Every name must exist as an id in the layout, or getViewId
		// returns 0, no view is found and the sizing calls fail.
		String[] liStrings = { "l1", "l2", "l3", "l5", "l6","l7" };
		String[] teStrings = { "textView1", "textView2", "textView3",
				"textView5", "textView6","textView7" };
		int i;
		for (i = 0; i < liStrings.length; i++) {
			li.add((LinearLayout) findViewById(getViewId(liStrings[i])));
			((View) li.toArray()[i]).setLayoutParams(layoutParam1);

			te.add((TextView) findViewById(getViewId(teStrings[i])));
			((View) te.toArray()[i]).getLayoutParams().width = (int) (123 * Bl.blw);
		}

		// Order matters: indexes 0 to 4 are read back below as xm, gh, kssj, jssj and sqyy, and
		// only index 4 (sqyy) gets the taller 100-unit height.
		String[] edStrings = { "xm", "gh", "kssj", "jssj", "sqyy" };
		for (i = 0; i < edStrings.length; i++) {
			ed.add((EditText) findViewById(getViewId(edStrings[i])));
			((View) ed.toArray()[i]).getLayoutParams().width = (int) (300 * Bl.blw);	
			
			if(i==4)
			{
				((View) ed.toArray()[i]).getLayoutParams().height = (int)(100 * Bl.blh);
			}
			else
			{
				((View) ed.toArray()[i]).getLayoutParams().height = (int)(33 * Bl.blh);
			}
			
		}
		EditText xmEditText = (EditText) ed.toArray()[0];
		// GH also goes into the request body, so the field shows the number that will be
		// submitted.
		xmEditText.setText(publicString.XM);
		EditText ghEditText = (EditText) ed.toArray()[1];
		ghEditText.setText(publicString.GH);
		
		kssj = (EditText) ed.toArray()[2];
		jssj = (EditText) ed.toArray()[3];
		sqyy = (EditText) ed.toArray()[4];
		
		jblx = (Spinner) findViewById(R.id.jblx);
		LayoutParams ajblx = jblx.getLayoutParams();
		ajblx.width = (int) (300 * Bl.blw);
		ajblx.height = (int) (33 * Bl.blh);
		
		submitButton = (LinearLayout) findViewById(R.id.tj);
		LayoutParams liner1 = submitButton.getLayoutParams();
		liner1.width = (int) (333 * Bl.blw);
		liner1.height = (int) (40 * Bl.blh);
		
		adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, shifts);
		// 2.为适配器设置下拉列表下拉时的菜单样式。
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// 3.将适配器添加到下拉列表上
		jblx.setAdapter(adapter);

		// The activity is the touch listener for the submit row and both time fields; onTouch
		// tells them apart by id.
		submitButton.setOnTouchListener(this);

		kssj.setOnTouchListener(this);
		jssj.setOnTouchListener(this);
	}

	/**
	 * Resolves a view id from its resource name in this app's package; getIdentifier returns 0
	 * when no id has that name.
	 */
	private int getViewId(String name) {
		Resources res = this.getResources();
		return res.getIdentifier(name, "id", getPackageName());
	}

	/**
	 * Acts only on ACTION_DOWN and returns true for every event, which consumes it. The picker
	 * dialog is built on every press, including presses on tj, where it is never shown.
	 */
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			View view = View.inflate(this, R.layout.date_time_dialog, null);

			final DatePicker datePicker = (DatePicker) view
					.findViewById(R.id.date_picker);
			final TimePicker timePicker = (TimePicker) view
					.findViewById(R.id.time_picker);
			builder.setView(view);

			// Both pickers open on the current local time; at 14:05 the time picker shows 14:05 in
			// 24-hour form.
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(System.currentTimeMillis());
			datePicker.init(cal.get(Calendar.YEAR),
					cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH),
					null);
			timePicker.setIs24HourView(true);
			timePicker.setCurrentHour(cal.get(Calendar.HOUR_OF_DAY));
			timePicker.setCurrentMinute(cal.get(Calendar.MINUTE));

			switch (v.getId()) {
			case R.id.kssj:
				// Because this listener consumes the event, the field's own handler is called by
				// hand so it still gets focus and a cursor.
				int inType1 = kssj.getInputType(); // backup the input type
				kssj.setInputType(InputType.TYPE_NULL); // disable soft input
				kssj.onTouchEvent(event); // call native handler
				kssj.setInputType(inType1); // restore input type
				kssj.setSelection(kssj.getText().length()); // move cursor to end

				builder.setTitle("选取开始时间");
				builder.setPositiveButton("确  定",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								StringBuffer sb = new StringBuffer();
								// DatePicker months are zero-based, hence the +1. For example,
								// month index 2, day 5 and time 9:07 produce "-03-05  09:07", with
								// two spaces between date and time.
								sb.append(String.format("%d-%02d-%02d",
										datePicker.getYear(),
										datePicker.getMonth() + 1,
										datePicker.getDayOfMonth()));
								sb.append("  ");
								sb.append(String.format("%02d:%02d",
										timePicker.getCurrentHour(),
										timePicker
												.getCurrentMinute()));
								kssj.setText(sb);
								dialog.cancel();

							}
						});

				// The dialog field keeps only this newest dialog.
				dialog = builder.create();
				dialog.show();
				break;
			case R.id.jssj:
				int inType11 = jssj.getInputType(); // backup the input type
				jssj.setInputType(InputType.TYPE_NULL); // disable soft input
				jssj.onTouchEvent(event); // call native handler
				jssj.setInputType(inType11); // restore input type
				jssj.setSelection(jssj.getText().length()); // move cursor to end

				builder.setTitle("选取结束时间");
				builder.setPositiveButton("确  定",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// Same format as the start time, so both fields hold text in one
								// layout.
								StringBuffer sb = new StringBuffer();
								sb.append(String.format("%d-%02d-%02d",
										datePicker.getYear(),
										datePicker.getMonth() + 1,
										datePicker.getDayOfMonth()));
								sb.append("  ");
								sb.append(String.format("%02d:%02d",
										timePicker.getCurrentHour(),
										timePicker.getCurrentMinute()));
								jssj.setText(sb);
								dialog.cancel();

							}
						});

				dialog = builder.create();
				dialog.show();
				break;
			case R.id.tj:
				// Checks run in order and stop at the first empty field, so at most one toast
				// appears per press.
				if (kssj.getText().toString().length() == 0) {

					Toast.makeText(getApplicationContext(), "请选择开始时间！",
							Toast.LENGTH_LONG).show();

				} else if (jssj.getText().toString().length() == 0) {

					Toast.makeText(getApplicationContext(), "请选择结束时间！",
							Toast.LENGTH_LONG).show();

				} else if (sqyy.getText().toString().length() == 0) {

					Toast.makeText(getApplicationContext(), "请输入申请原因！",
							Toast.LENGTH_LONG).show();

				} else {
					CharSequence strdialogtitle = "请等待";
					CharSequence strdialogbody = "正在提交数据，请稍候...";
					// A disabled view no longer receives this touch listener, so further taps
					// cannot start a second post until myHandler re-enables the button.
					submitButton.setEnabled(false);
					myDialog = ProgressDialog.show(this, strdialogtitle,
							strdialogbody, true);
					new Thread() {
						public void run() {
							// Runs off the main thread because executeHttpPost returns the reply
							// synchronously. Only sqyy is passed through URLEncoder.encode; the
							// other values are appended as they are.
							String data = Connect_hq
									.executeHttpPost(
											NetMsg.address + "android_jbsqd_2.asp",
											"gh=" + publicString.GH + "&jblx="
													+ jblx.getSelectedItem().toString() + "&kssj="
													+ kssj.getText() + "&jssj="
													+ jssj.getText() + "&sqyy="
													+ URLEncoder.encode(sqyy.getText().toString()));
							// The reply goes through myHandler because views may only be changed
							// on the main thread, where the handler was created.
							Message message = new Message();
							message.what = 1;
							message.obj = data;
							myHandler.sendMessage(message);
						}
					}.start();
				}

				break;

			}
		}

		return true;
	}
	
	
    @Override
    public void onBackPressed() {
    	// Back does not finish the activity. It switches Inside_Activity.mTabHost to the tab named
    	// in Inside_Activity.Backstring, then clears that shared field.
    	Inside_Activity.mTabHost.setCurrentTabByTag(Inside_Activity.Backstring);
		Inside_Activity.Backstring=null;
    }



	/**
	 * Created with the activity on the main thread, so its messages are handled there; this class
	 * only ever sends what == 1.
	 */
	Handler myHandler = new Handler() {
		// 2.重写消息处理函数
		public void handleMessage(Message msg) {
			// The button is re-enabled before the reply is examined, so any outcome allows another
			// submission.
			submitButton.setEnabled(true);
			switch (msg.what) {
			// 判断发送的消息
			case 1: {
				myDialog.dismiss();
				// The reply is compared as plain text. The timeout string gets a network toast,
				// "1" means success, and any other text is shown as the server's message.
				if (msg.obj.toString().equals("请求超时")) {
					Toast.makeText(getApplicationContext(), "请求超时，请检查网络连接",
							Toast.LENGTH_LONG).show();
				} else if (msg.obj.toString().equals("1")) {
					showMessageDialog("信息提交成功！");
					// On success only the time fields and the reason are cleared; name, number and
					// spinner keep their values for the next request.
					kssj.setText("");
					sqyy.setText("");
					jssj.setText("");
				} else {
					showMessageDialog(msg.obj.toString());
				}
				super.handleMessage(msg);
				break;
			}
			}
		}
	};

	/**
	 * Shows a modal notice whose single button dismisses it.
	 */
	private void showMessageDialog(String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(message);
		builder.setTitle("信息");
		builder.setPositiveButton(
				"确定",
				new android.content.DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}

}
