/*
 * Collects a leave request: xm and gh are prefilled from publicString, the two time fields are
 * filled from a date-time dialog, and hjxs, hjts and qjsy are typed in. onCreate resolves and
 * sizes the views and sends touches on the two time fields and the tj row to onTouch. On submit,
 * onTouch checks that every field is filled, disables tj, shows a progress dialog and posts the
 * form on a worker thread. The reply reaches myHandler on the main thread, which dismisses the
 * dialog, re-enables tj and reports the outcome. Back switches the enclosing tab host instead of
 * finishing the activity.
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
import android.util.Log;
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

public class QjsqdActivity extends Activity implements View.OnTouchListener {

	/**
	 * The time, hjxs and hjts fields are bound in onCreate from the ed list by index; the handler
	 * clears them after a successful submit.
	 */
	private EditText qjsjEditText, jssjEditText, hjxs, hjts;

	/**
	 * Choices shown in the jb spinner; the selected text, not its position, is what gets posted as
	 * spinner1.
	 */
	private static final String[] leaveTypes = { "事假", "病假", "婚假", "产假",
			"丧假", "年假", "工伤假", "公假", "其他假", "调休", "停职留薪" };
	// 请假类别列表
	private ArrayAdapter<String> adapter;

	private EditText qjsj = null;
	private EditText jssj = null;
	private Spinner jb = null;
	private EditText qjsy = null;
	/**
	 * Submit row; it is disabled while a request is in flight and re-enabled by myHandler when a
	 * message arrives.
	 */
	private LinearLayout tj = null;

	/**
	 * Set in onTouch right before the worker thread starts, so it is non-null by the time a
	 * what==1 message arrives.
	 */
	private ProgressDialog myDialog = null;
	/**
	 * Created with the activity on the main thread, so messages sent from the worker thread are
	 * handled on the UI thread, where views may be changed.
	 */
	Handler myHandler = new Handler() {
		// 重写消息处理函数
		public void handleMessage(Message msg) {
			// The row is re-enabled for every message, including ones whose what is not 1.
			tj.setEnabled(true);

			// Only the submit thread sends what==1; msg.obj holds the string returned by
			// Connect_hq.executeHttpPost.
			if (msg.what == 1) {
				// 收到消息后执行相应的操作
				myDialog.dismiss();

				Log.i("aa", msg.obj.toString());
				// The reply text is compared as a whole: the timeout string gives a network hint,
				// "1" counts as success, and anything else is shown to the user as it is.
				if (msg.obj.toString().equals("请求超时")) {
					Toast.makeText(QjsqdActivity.this.getApplicationContext(),
							"请求超时，请检查网络连接", Toast.LENGTH_LONG).show();
				} else if (msg.obj.toString().equals("1")) {

					// On success the entered fields are cleared; xm, gh and the spinner choice
					// stay for the next request.
					qjsjEditText.setText("");
					jssjEditText.setText("");
					hjts.setText("");
					hjxs.setText("");
					qjsy.setText("");

					Toast.makeText(QjsqdActivity.this.getApplicationContext(),
							"信息提交成功", Toast.LENGTH_LONG).show();

				} else {
					Toast.makeText(QjsqdActivity.this.getApplicationContext(),
							msg.obj.toString(), Toast.LENGTH_LONG).show();
				}

				super.handleMessage(msg);
			}
		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qjsqd);
		MyApplication.getInstance().addActivity(this);

		// 设置调整布局
		LinearLayout ssts = (LinearLayout) findViewById(R.id.ssts);
		LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		// The top margin is scaled by Bl.blh and truncated to int; for example, a factor of 1.5
		// gives 11.0 * 1.5 = 16.5, so 16 px.
		layoutParam.setMargins(0, (int) (11.0 * Bl.blh), 0, 0);
		ssts.setLayoutParams(layoutParam);
		// One LayoutParams object is shared by all eight rows below, so a later change to it
		// affects every row.
		LinearLayout.LayoutParams layoutParam1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		layoutParam1.setMargins(0, (int) (14.0 * Bl.blh), 0, 0);
		List<LinearLayout> li = new ArrayList<LinearLayout>();
		List<TextView> te = new ArrayList<TextView>();
		List<EditText> ed = new ArrayList<EditText>();
		String[] liString = { "l1", "l2", "l3", "l4", "l5", "l6", "l7", "l8" };
		String[] teString = { "textView1", "textView2", "textView3",
				"textView4", "textView5", "textView6", "textView7", "textView8" };

		// liString and teString are walked with the same index, so both arrays must keep the same
		// length and order; findResourceId returns 0 for an unknown name, and findViewById then
		// yields null.
		for (int i = 0; i < liString.length; i++) {
			li.add((LinearLayout) findViewById(findResourceId(liString[i])));
			((View) li.toArray()[i]).setLayoutParams(layoutParam1);

			te.add((TextView) findViewById(findResourceId(teString[i])));
			((View) te.toArray()[i]).getLayoutParams().width = (int) (123.0 * Bl.blw);
		}

		// 获取部件
		String[] edString = { "xm", "gh", "qjsj", "jssj", "hjxs", "hjts" };
		// The order of edString fixes the indexes used below: 0 xm, 1 gh, 2 qjsj, 3 jssj, 4 hjxs,
		// 5 hjts.
		for (int i = 0; i < edString.length; i++) {
			ed.add((EditText) findViewById(findResourceId(edString[i])));
			((View) ed.toArray()[i]).getLayoutParams().width = (int) (300.0 * Bl.blw);
			((View) ed.toArray()[i]).getLayoutParams().height = (int) (33.0 * Bl.blh);
		}
		EditText xm = (EditText) ed.toArray()[0];
		xm.setText(publicString.XM);
		EditText gh = (EditText) ed.toArray()[1];
		gh.setText(publicString.GH);
		qjsjEditText = (EditText) ed.toArray()[2];
		jssjEditText = (EditText) ed.toArray()[3];
		hjxs = (EditText) ed.toArray()[4];
		hjts = (EditText) ed.toArray()[5];

		jb = (Spinner) findViewById(R.id.jb);
		ViewGroup.LayoutParams ajb = jb.getLayoutParams();
		ajb.width = (int) (300.0 * Bl.blw);
		ajb.height = (int) (33.0 * Bl.blh);

		qjsy = (EditText) findViewById(R.id.qjsy);
		ViewGroup.LayoutParams aqjsy = qjsy.getLayoutParams();
		aqjsy.width = (int) (300.0 * Bl.blw);
		aqjsy.height = (int) (150.0 * Bl.blh);

		tj = (LinearLayout) findViewById(R.id.tj);
		ViewGroup.LayoutParams liner1 = tj.getLayoutParams();
		liner1.width = (int) (333.0 * Bl.blw);
		liner1.height = (int) (40.0 * Bl.blh);

		// 将可选内容与ArrayAdapter连接
		adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, leaveTypes);
		// 设置下拉列表的风格
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// 将adapter 添加到spinner中
		jb.setAdapter(adapter);
		// All three listeners go to onTouch, which tells them apart by view id.
		tj.setOnTouchListener(QjsqdActivity.this);
		qjsjEditText.setOnTouchListener(QjsqdActivity.this);
		jssjEditText.setOnTouchListener(QjsqdActivity.this);

	}

	/**
	 * Looks up an id by its string name in this package's resources, which lets the loops above
	 * bind views from name arrays; getIdentifier returns 0 if no such id exists.
	 */
	private int findResourceId(String idName) {
		Resources res = getResources();
		return res.getIdentifier(idName, "id", getPackageName());
	}

	/**
	 * The last date-time dialog built by onTouch; it is overwritten each time a time field is
	 * pressed.
	 */
	private Dialog dialog;

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// Only the initial press acts, yet the method returns true for every event, so later move
		// and up events are consumed as well.
		if (MotionEvent.ACTION_DOWN == event.getAction()) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			View view = View.inflate(this, R.layout.date_time_dialog, null);
			final DatePicker datePicker = (DatePicker) view.findViewById(R.id.date_picker);
			final TimePicker timePicker = (TimePicker) view.findViewById(R.id.time_picker);
			builder.setView(view);

			// The pickers start at the current local date and time, whichever field was pressed.
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(System.currentTimeMillis());
			datePicker.init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
					cal.get(Calendar.DAY_OF_MONTH), null);
			timePicker.setIs24HourView(true);
			timePicker.setCurrentHour(cal.get(Calendar.HOUR_OF_DAY));
			timePicker.setCurrentMinute(cal.get(Calendar.MINUTE));

			switch (v.getId()) {
			case R.id.qjsj:
				// The input type is briefly set to TYPE_NULL so the field's own touch handling can
				// place focus without opening the soft keyboard; the original type is then
				// restored and the caret is moved to the end.
				int inType = qjsjEditText.getInputType(); // backup the input
															// type
				qjsjEditText.setInputType(InputType.TYPE_NULL); // disable soft
																// input
				qjsjEditText.onTouchEvent(event); // call the view's own handler
				qjsjEditText.setInputType(inType); // restore input type
				qjsjEditText.setSelection(qjsjEditText.getText().length()); // 将光标移至文字末尾

				builder.setTitle("选取起始时间");
				builder.setPositiveButton("确  定",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// Builds text as year-MM-dd, two spaces, then HH:mm; DatePicker
								// months are zero-based, so month index 0 becomes 01, and hour 9
								// minute 5 becomes 09:05.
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
								qjsjEditText.setText(sb);

								// After a start time is picked, focus moves on to the end-time
								// field.
								jssjEditText.requestFocus();
								dialog.cancel();
							}
						});
				dialog = builder.create();
				dialog.show();
				break;

			case R.id.jssj:
				int inType1 = jssjEditText.getInputType(); // backup the input
																// type
				jssjEditText.setInputType(InputType.TYPE_NULL); // disable soft
																// input
				jssjEditText.onTouchEvent(event); // call the view's own handler
				jssjEditText.setInputType(inType1); // restore input type
				jssjEditText.setSelection(jssjEditText.getText().length()); // 将光标移至文字末尾

				builder.setTitle("选取结束时间");
				builder.setPositiveButton("确  定",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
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
								// The end-time dialog writes only its own field and leaves focus
								// where it is.
								jssjEditText.setText(sb);
								dialog.cancel();
							}
						});
				dialog = builder.create();
				dialog.show();
				break;

			case R.id.tj:
				// Checks run in form order and stop at the first empty field with a toast, and
				// returning true keeps the touch consumed; the text is only checked for being
				// non-empty, not parsed.
				if (qjsjEditText.getText().toString().length() == 0) {
					Toast.makeText(getApplicationContext(), "请选择请假时间！",
							Toast.LENGTH_LONG).show();
					return true;
				}

				if (jssjEditText.getText().toString().length() == 0) {
					Toast.makeText(getApplicationContext(), "请选择结束时间！",
							Toast.LENGTH_LONG).show();
					return true;
				}
				if (hjxs.getText().toString().length() == 0) {
					Toast.makeText(getApplicationContext(), "请输入合计小时数！",
							Toast.LENGTH_LONG).show();
					return true;
				}
				if (hjts.getText().toString().length() == 0) {
					Toast.makeText(getApplicationContext(), "请输入合计天数！",
							Toast.LENGTH_LONG).show();
					return true;
				}
				if (qjsy.getText().toString().length() == 0) {
					Toast.makeText(getApplicationContext(), "请输入请假事由！",
							Toast.LENGTH_LONG).show();
					return true;
				}
				final CharSequence strdialogtitle = "请等待";
				final CharSequence strdialogbody = "正在提交数据，请稍候...";
				// Disabling the row before the thread starts is paired with the re-enable in
				// myHandler.
				tj.setEnabled(false);
				// 用show()方法显示出这个进度条目，耗时操作结束后才关闭
				myDialog = ProgressDialog.show(QjsqdActivity.this,
						strdialogtitle, strdialogbody, true);

				new Thread() {
					@Override
					public void run() {
						// Posts gh, spinner1, stime, etime, hjxs, hjts and qjsy as one form body
						// to NetMsg.address plus the script name; qjsy is passed through
						// URLEncoder.encode before it is appended.
						String data = Connect_hq
								.executeHttpPost(
										NetMsg.address + "android_qjdsq.asp",
										"gh=" + publicString.GH + "&spinner1="
												+ jb.getSelectedItem().toString()
												+ "&stime="
												+ qjsjEditText.getText().toString()
												+ "&etime="
												+ jssjEditText.getText().toString()
												+ "&hjxs=" + hjxs.getText() + "&hjts="
												+ hjts.getText() + "&qjsy="
												+ URLEncoder.encode(qjsy.getText().toString()));

						// The reply, whatever it is, goes back as what=1, so the handler always
						// dismisses the progress dialog.
						Message message = new Message();
						message.what = 1;
						message.obj = data;
						myHandler.sendMessage(message);

					}
				}.start();

			default:
				break;
			}
		}
		return true;
	}

	/**
	 * Does not call super, so the activity stays alive; the tab host returns to the tab tagged
	 * Inside_Activity.Backstring, and that tag is then cleared.
	 */
	public void onBackPressed() {
		Inside_Activity.mTabHost
				.setCurrentTabByTag(Inside_Activity.Backstring);
		Inside_Activity.Backstring = null;
	}

}
