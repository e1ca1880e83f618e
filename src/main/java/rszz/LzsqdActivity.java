/*
 * Runs a form screen for submitting a departure request and sizes its widgets by the scale factors
 * Bl.blw and Bl.blh. onCreate looks up rows, labels and inputs by resource name and fills the
 * identity fields from publicString. One touch listener handles both the time field, which opens a
 * date-and-time dialog, and the submit row. The recipient field opens ChoiceName_Activity when it
 * loses focus, and onActivityResult stores the chosen number in id and shows a summary in xxxx.
 * Submission needs that choice first, then posts the form on a worker thread and reports the reply
 * through myHandler.
 */
package rszz;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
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

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import pub.Connect_hq;
import pub.MyApplication;
import pub.NetMsg;
import pub.publicString;

import tszx.ChoiceName_Activity;

/**
 * The same onTouch instance serves the submit row and the time field, told apart by view id; the
 * recipient field uses a focus listener instead.
 */
public class LzsqdActivity extends Activity implements View.OnTouchListener {

	private EditText lzsj;
	private EditText lzyy;
	private EditText jsr;
	private EditText gzyj;
	private EditText swyj;
	private EditText jssj = null;
	private Spinner lzlx;
	private LinearLayout tj;
	private EditText hjts;
	private EditText hjxs;
	private EditText qjsjEditText;
	private EditText jssjEditText;
	private EditText qjsy;
	private TextView xxxx;
	/**
	 * Recipient number from a successful chooser result; it is sent as the jsr parameter and stays
	 * null until a pick succeeds.
	 */
	private String id;
	// 对话框文本框
	private EditText qjsj = null;

	// 定义下拉框需要的参数
	private ArrayAdapter<String> adapter;
	// 定义离职类型下拉框参数
	private static final String[] leaveTypeOptions = { "辞职", "自离", "解除劳动关系" };
	private Spinner spinner;
	private Dialog dialog;

	// 进度对话框
	private ProgressDialog myDialog = null;
	/**
	 * Runs on the main thread and re-enables the submit row for any message. Only what 1 is
	 * handled: the timeout string gives a network hint, "1" means success, and any other reply is
	 * shown as is.
	 */
	Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			tj.setEnabled(true);
			switch (msg.what) {
			case 1:
				myDialog.dismiss();
				Log.i("aa", msg.obj.toString());
				if (msg.obj.toString().equals("请求超时")) {
					Toast.makeText(getApplicationContext(), "请求超时，请检查网络连接",
							Toast.LENGTH_LONG).show();
				} else if (msg.obj.toString().equals("1")) {
					// Clears the user-entered fields but leaves department, name, number and the
					// spinner choice. Clearing xxxx means the next submit needs a fresh recipient
					// pick.
					lzsj.setText("");
					jsr.setText("");
					lzyy.setText("");
					gzyj.setText("");
					swyj.setText("");
					xxxx.setText("");
					Toast.makeText(getApplicationContext(), "信息提交成功",
							Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(getApplicationContext(), msg.obj.toString(),
							Toast.LENGTH_LONG).show();
				}
				super.handleMessage(msg);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lzsqd);

		MyApplication.getInstance().addActivity(this);

		LinearLayout ssts = (LinearLayout) this.findViewById(R.id.ssts);
		LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT,
				android.view.ViewGroup.LayoutParams.FILL_PARENT);
		layoutParam.setMargins(0, (int) (11 * Bl.blh), 0, 0);
		ssts.setLayoutParams(layoutParam);
		// This single LayoutParams instance is given to all ten rows, so each row gets the same
		// 14*Bl.blh top margin.
		LinearLayout.LayoutParams layoutParam1 = new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT,
				android.view.ViewGroup.LayoutParams.FILL_PARENT);
		layoutParam1.setMargins(0, (int) (14 * Bl.blh), 0, 0);

		List<LinearLayout> li = new ArrayList<LinearLayout>();
		List<TextView> te = new ArrayList<TextView>();
		List<EditText> ed = new ArrayList<EditText>();
		String[] liStrings = { "l1", "l2", "l3", "l4", "l5", "l6", "l7", "l8",
				"l9", "l10" };
		String[] teStrings = { "tbm", "txm", "tgh", "tlzlx", "tlzsj", "tlzyy",
				"tjsr", "txxxx", "tgzyj", "tswyj" };
		// liStrings and teStrings are paired by index and both hold ten names; toArray()[i] reads
		// back the element just added.
		for (int i = 0; i < liStrings.length; i++) {
			li.add((LinearLayout) this.findViewById(this
					.getIdByName(liStrings[i])));
			((LinearLayout) li.toArray()[i]).setLayoutParams(layoutParam1);
			te.add((TextView) this.findViewById(this.getIdByName(teStrings[i])));
			((TextView) te.toArray()[i]).getLayoutParams().width = (int) (123 * Bl.blw);
		}
		// This order fixes the indices used below: 0 bm, 1 xm, 2 gh, 3 lzsj, 4 lzyy, 5 jsr, 6
		// gzyj, 7 swyj.
		String[] edStrings = { "bm", "xm", "gh", "lzsj", "lzyy", "jsr", "gzyj",
				"swyj" };
		for (int i = 0; i < edStrings.length; i++) {
			ed.add((EditText) this.findViewById(this.getIdByName(edStrings[i])));
			((EditText) ed.toArray()[i]).getLayoutParams().width = (int) (300 * Bl.blw);
			((EditText) ed.toArray()[i]).getLayoutParams().height = (int) (33 * Bl.blh);
		}
		// The first three fields are filled from values held in publicString.
		EditText bmEditText = (EditText) ed.toArray()[0];
		bmEditText.setText(publicString.BM);
		EditText xmEditText = (EditText) ed.toArray()[1];
		xmEditText.setText(publicString.XM);
		EditText ghEditText = (EditText) ed.toArray()[2];
		ghEditText.setText(publicString.GH);
		TextView xxxxTextView = (TextView) this.findViewById(R.id.xxxx);
		android.view.ViewGroup.LayoutParams AxxxxTextView = xxxxTextView
				.getLayoutParams();
		AxxxxTextView.width = (int) (300 * Bl.blw);
		xxxx = (TextView) this.findViewById(R.id.xxxx);
		lzsj = (EditText) ed.toArray()[3];
		gzyj = (EditText) ed.toArray()[6];
		swyj = (EditText) ed.toArray()[7];
		lzyy = (EditText) ed.toArray()[4];
		jsr = (EditText) ed.toArray()[5];
		lzlx = (Spinner) this.findViewById(R.id.lzlx);
		android.view.ViewGroup.LayoutParams ajb = lzlx.getLayoutParams();
		ajb.width = (int) (300 * Bl.blw);
		ajb.height = (int) (33 * Bl.blh);
		tj = (LinearLayout) this.findViewById(R.id.tj);
		android.view.ViewGroup.LayoutParams liner1 = tj.getLayoutParams();
		liner1.width = (int) (333 * Bl.blw);
		liner1.height = (int) (40 * Bl.blh);

		// 离职类型下拉框的处理
		// 将leaveTypeOptions的值赋给ArrayAdapter
		adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, leaveTypeOptions);
		// 以下为添加style
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// 把adapter放入Spinner
		lzlx.setAdapter(adapter);
		tj.setOnTouchListener(this);
		lzsj.setOnTouchListener(this);
		jsr.setOnFocusChangeListener(editListener);
	}

	/**
	 * Resolves a view id by its name in this app's package; Resources.getIdentifier returns 0 when
	 * no id has that name.
	 */
	private int getIdByName(String resName) {
		Resources res = getResources();
		String packageName = getPackageName();
		int id = res.getIdentifier(resName, "id", packageName);
		return id;
	}

	/**
	 * 接收人文本框失去焦点时打开人员选择界面
	 */
	private View.OnFocusChangeListener editListener = new View.OnFocusChangeListener() {

		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			// Acts only when focus is lost. An empty trimmed name shows a toast and takes focus
			// back. Otherwise the name is UTF-8 URL-encoded and the chooser starts with request
			// code 100.
			if (hasFocus) return;
			String cont = jsr.getText().toString().trim();
			if ("".equals(cont)) {
				Toast.makeText(LzsqdActivity.this, "请填入接收人姓名", Toast.LENGTH_SHORT)
						.show();
				jsr.requestFocus();
			} else {
				Intent intent = new Intent(LzsqdActivity.this,
						ChoiceName_Activity.class);
				try {
					intent.putExtra("name", URLEncoder.encode(cont, "utf-8"));
					startActivityForResult(intent, 100);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
		}
	};

	/**
	 * Only ACTION_DOWN does anything, and the dialog is built before the view id is checked, even
	 * for the submit row. It always returns true, so every event is consumed.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			View view = View.inflate(this, R.layout.date_time_dialog, null);
			final DatePicker datePicker = (DatePicker) view
					.findViewById(R.id.date_picker);
			final TimePicker timePicker = (TimePicker) view
					.findViewById(R.id.time_picker);

			builder.setView(view);
			// Both pickers start at the current local date and time.
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(System.currentTimeMillis());
			datePicker.init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
					cal.get(Calendar.DAY_OF_MONTH), null);

			timePicker.setIs24HourView(true);
			timePicker.setCurrentHour(cal.get(Calendar.HOUR_OF_DAY));
			timePicker.setCurrentMinute(cal.get(Calendar.MINUTE));
			switch (v.getId()) {
			// 点击时间事件处理
			case R.id.lzsj:
				// Setting the input type to TYPE_NULL lets the touch reach the field without
				// raising the soft keyboard. The old type is then restored and the cursor moved to
				// the end.
				final int inType = lzsj.getInputType();
				lzsj.setInputType(InputType.TYPE_NULL);
				lzsj.onTouchEvent(event);
				lzsj.setInputType(inType);
				lzsj.setSelection(lzsj.getText().length());

				builder.setTitle("选取时间");
				builder.setPositiveButton("确  定",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								StringBuffer sb = new StringBuffer();
								// DatePicker months are zero-based, hence the +1. Zero padding
								// turns month 0 into "01" and 9:07 into "09:07", with two spaces
								// between the date and the time.
								sb.append(String.format("%d-%02d-%02d",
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

			// 单击提交按钮
			case R.id.tj:
				// Checks run in order: time, then reason, then recipient. The recipient check
				// needs both jsr and xxxx to be non-empty, and only a successful chooser result
				// fills xxxx.
				if (lzsj.getText().toString().length() == 0) {
					Toast.makeText(getApplicationContext(), "请选离职时间！",
							Toast.LENGTH_LONG).show();
				} else if (lzyy.getText().toString().length() == 0) {
					Toast.makeText(getApplicationContext(), "请输入离职原因！",
							Toast.LENGTH_LONG).show();
				} else if (jsr.getText().toString().length() == 0
						|| xxxx.getText().toString().length() == 0) {
					Toast.makeText(getApplicationContext(), "请输入接收人！",
							Toast.LENGTH_LONG).show();
				} else {
					final CharSequence strdialogtitle = "请等待";
					final CharSequence strdialogbody = "正在提交数据，请稍候...";
					// The submit row stays disabled until myHandler runs, so repeated taps cannot
					// start a second request.
					tj.setEnabled(false);
					myDialog = ProgressDialog.show(LzsqdActivity.this,
							strdialogtitle, strdialogbody, true);
					new Thread() {
						public void run() {
							// lzyy, gzyj and swyj go through URLEncoder.encode. gh, the spinner
							// text and the time are appended as they are, and jsr carries id
							// rather than the typed name.
							String data = "gh=" + publicString.GH + "&lzlx="
									+ lzlx.getSelectedItem().toString()
									+ "&sqlzsj="
									+ lzsj.getText().toString() + "&lzyy="
									+ URLEncoder.encode(lzyy.getText().toString()) + "&gzyj="
									+ URLEncoder.encode(gzyj.getText().toString()) + "&swyj="
									+ URLEncoder.encode(swyj.getText().toString()) + "&jsr=" + id;
							String result = Connect_hq
									.executeHttpPost(
											NetMsg.address + "android_lzsqd.asp",
											data);
							// what is set to 1, the only case myHandler handles, and obj carries
							// the raw server reply.
							Message message = new Message();
							message.what = 1;
							message.obj = result;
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
	// 当ChoiceName_Activity finish()时执行
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// flag true means the chooser returned xm, gh and bm. xxxx then shows them as bm-gh-xm, so
		// department A, number 007 and name B display as "A-007-B".
		boolean flag = data.getBooleanExtra("flag", false);
		if (flag) {// flag为true时表示数据正常
			jsr.setText(data.getStringExtra("xm"));
			id = data.getStringExtra("gh");
			String bm = data.getStringExtra("bm");
			String xm = data.getStringExtra("xm");

			String param = bm + "-" + id + "-" + xm;
			xxxx.setText(param);
		} else {
			// Focus returns to the recipient field, so the chooser opens again when that field
			// next loses focus with text in it.
			Toast.makeText(LzsqdActivity.this, "亲,没有数据哦.", Toast.LENGTH_SHORT)
					.show();
			jsr.requestFocus();
		}
	}

	@Override
	public void onBackPressed() {
		// super is not called, so the activity is not finished. Instead the tab host switches to
		// the tab tagged Backstring, and Backstring is then cleared.
		Inside_Activity.mTabHost.setCurrentTabByTag(Inside_Activity.Backstring);
		Inside_Activity.Backstring = null;
	}

}
