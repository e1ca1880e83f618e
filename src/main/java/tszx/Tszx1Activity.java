/*
 * Shows a feedback form (complaint, suggestion, inquiry or other) and sends it to a server page
 * under NetMsg.address, with branch, name and staff number prefilled from publicString. onCreate
 * scales rows, labels and inputs by Bl.blw and Bl.blh and attaches the listeners. The radio group
 * decides whether a single person is the target; leaving the name field opens ChoiceName_Activity,
 * whose reply sets id and the info label. Submitting either posts form fields through Connect_hq
 * on a worker thread or, when ExDialog returned a file, streams a multipart upload in uploadFile.
 * Both paths end with a what=2 Message that myHandler turns into a toast and a cleared form.
 */
package tszx;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.JaltaVio.scud.Bl;
import com.JaltaVio.scud.Inside_Activity;
import com.JaltaVio.scud.R;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import pub.Connect_hq;
import pub.ExDialog;
import pub.MyApplication;
import pub.NetMsg;
import pub.publicString;

public class Tszx1Activity extends Activity {

	private EditText editText4;
	private Spinner complaintTypeSpinner;
	private EditText editText6;
	private LinearLayout victimRow;          // 被投诉人行
	private LinearLayout victimDetailRow;    // 被投诉人详细信息行
	private ArrayAdapter<String> adapter;
	private String reportTime, complaintType, wjString, complaintContent;
	private static final int REQUEST_EX = 1;// 用来区分返回的数据是哪一个返回的。因为当你的Activity启动其他的Activity的时候就需要对其进行区分了
	private EditText editText8;
	private TextView filePathView;          // 附件文件路径
	private RadioGroup radioGroup;
	private TextView personInfoView;        // 被投诉人信息标签
	private EditText unusedContentField;  // 未使用
	private EditText unusedEgsField;      // 未使用
	private EditText unusedAddressField;  // 未使用
	private EditText unusedTimeField;     // 未使用
	/**
	 * First response line from the multipart upload, written by the upload thread and read when it
	 * posts its Message; it is reset to null first, so a failed upload reaches the handler as
	 * null.
	 */
	private String result;
	/**
	 * Created by whichever submit path runs and dismissed by myHandler; onBackPressed only hides
	 * it.
	 */
	private ProgressDialog myDialog = null;
	/**
	 * Stays null until ChoiceName_Activity answers with flag true; string concatenation sends it
	 * as the text "null" in tsdx when nothing was chosen.
	 */
	private String id = null; // 选择的被投诉人工号

	// 投诉类型
	private static final String[] complaintTypes = { "投诉", "建议", "咨询", "其他" };

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// setContentView must come before every findViewById below, or the lookups return null.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tszx1);
		MyApplication
		.getInstance().addActivity(this);
		LinearLayout ssts = (LinearLayout) findViewById(R.id.ssts);
		// Margins are design units times Bl.blh, truncated by the int cast: 11 with blh 1.5 gives
		// 16.5, so 16 pixels.
		LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		layoutParam.setMargins(0, (int) (11 * Bl.blh), 0, 0);
		ssts.setLayoutParams(layoutParam);

		// One params instance is shared by rows l1 to l5, so a later change to it would move all
		// five rows together.
		LinearLayout.LayoutParams layoutParam1 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		layoutParam1.setMargins(0, (int) (14 * Bl.blh), 0, 0);
		LinearLayout li1 = (LinearLayout) findViewById(R.id.l1);
		li1.setLayoutParams(layoutParam1);
		LinearLayout li2 = (LinearLayout) findViewById(R.id.l2);
		li2.setLayoutParams(layoutParam1);
		LinearLayout li3 = (LinearLayout) findViewById(R.id.l3);
		li3.setLayoutParams(layoutParam1);
		LinearLayout li4 = (LinearLayout) findViewById(R.id.l4);
		li4.setLayoutParams(layoutParam1);
		LinearLayout li5 = (LinearLayout) findViewById(R.id.l5);
		li5.setLayoutParams(layoutParam1);

		LinearLayout.LayoutParams layoutParam2 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		layoutParam2.setMargins(0, (int) (14 * Bl.blh), 0,
				(int) (12 * Bl.blh));
		LinearLayout li6 = (LinearLayout) findViewById(R.id.l6);
		li6.setLayoutParams(layoutParam2);

		LinearLayout.LayoutParams layoutParam3 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		layoutParam3.setMargins(0, (int) (16 * Bl.blh), 0,
				(int) (16 * Bl.blh));
		LinearLayout li7 = (LinearLayout) findViewById(R.id.l7);
		li7.setLayoutParams(layoutParam3);

		// getLayoutParams returns the view's live params; setting width here, before the first
		// layout pass, resizes the label without a setLayoutParams call. Every label is 123 units
		// wide, and the person info label is 300.
		ViewGroup.LayoutParams lp1 = ((TextView) findViewById(R.id.textView1))
				.getLayoutParams();
		lp1.width = (int) (123 * Bl.blw);
		ViewGroup.LayoutParams lp2 = ((TextView) findViewById(R.id.textView2))
				.getLayoutParams();
		lp2.width = (int) (123 * Bl.blw);
		ViewGroup.LayoutParams lp3 = ((TextView) findViewById(R.id.textView3))
				.getLayoutParams();
		lp3.width = (int) (123 * Bl.blw);
		ViewGroup.LayoutParams lp4 = ((TextView) findViewById(R.id.textView4))
				.getLayoutParams();
		lp4.width = (int) (123 * Bl.blw);
		ViewGroup.LayoutParams axxxx = ((TextView) findViewById(R.id.xxxx))
				.getLayoutParams();
		axxxx.width = (int) (123 * Bl.blw);
		personInfoView = (TextView) findViewById(R.id.exxxx);
		ViewGroup.LayoutParams aexxxx = personInfoView.getLayoutParams();
		aexxxx.width = (int) (300 * Bl.blw);
		ViewGroup.LayoutParams lp5 = ((TextView) findViewById(R.id.textView5))
				.getLayoutParams();
		lp5.width = (int) (123 * Bl.blw);
		ViewGroup.LayoutParams lp6 = ((TextView) findViewById(R.id.textView6))
				.getLayoutParams();
		lp6.width = (int) (123 * Bl.blw);
		ViewGroup.LayoutParams lp7 = ((TextView) findViewById(R.id.textView7))
				.getLayoutParams();
		lp7.width = (int) (123 * Bl.blw);
		ViewGroup.LayoutParams lp8 = ((TextView) findViewById(R.id.textView8))
				.getLayoutParams();
		lp8.width = (int) (123 * Bl.blw);

		// Inputs are 300 by 33 units, and the content box (editText6) is 100 units high so it can
		// hold several lines.
		EditText editText1 = (EditText) findViewById(R.id.editText1);
		ViewGroup.LayoutParams ed1 = editText1.getLayoutParams();
		ed1.width = (int) (300 * Bl.blw);
		ed1.height = (int) (33 * Bl.blh);
		EditText editText2 = (EditText) findViewById(R.id.editText2);
		ViewGroup.LayoutParams ed2 = editText2.getLayoutParams();
		ed2.width = (int) (300 * Bl.blw);
		ed2.height = (int) (33 * Bl.blh);
		EditText editText3 = (EditText) findViewById(R.id.editText3);
		ViewGroup.LayoutParams ed3 = editText3.getLayoutParams();
		ed3.width = (int) (300 * Bl.blw);
		ed3.height = (int) (33 * Bl.blh);
		editText8 = (EditText) findViewById(R.id.editText8);
		ViewGroup.LayoutParams ed8 = editText8.getLayoutParams();
		ed8.width = (int) (300 * Bl.blw);
		ed8.height = (int) (33 * Bl.blh);
		radioGroup = (RadioGroup) findViewById(R.id.group);
		ViewGroup.LayoutParams radioGroup1 = radioGroup.getLayoutParams();
		radioGroup1.width = (int) (300 * Bl.blw);
		radioGroup1.height = (int) (40 * Bl.blh);
		editText4 = (EditText) findViewById(R.id.editText4);
		ViewGroup.LayoutParams ed4 = editText4.getLayoutParams();
		ed4.width = (int) (300 * Bl.blw);
		ed4.height = (int) (33 * Bl.blh);
		complaintTypeSpinner = (Spinner) findViewById(R.id.spinner1);
		ViewGroup.LayoutParams ed5 = complaintTypeSpinner.getLayoutParams();
		ed5.width = (int) (300 * Bl.blw);
		ed5.height = (int) (33 * Bl.blh);
		editText6 = (EditText) findViewById(R.id.editText6);
		ViewGroup.LayoutParams ed6 = editText6.getLayoutParams();
		ed6.width = (int) (300 * Bl.blw);
		ed6.height = (int) (100 * Bl.blh);

		ViewGroup.LayoutParams liner1 = ((LinearLayout) findViewById(R.id.tj))
				.getLayoutParams();
		liner1.width = (int) (333 * Bl.blw);
		liner1.height = (int) (40 * Bl.blh);
		LinearLayout tp = (LinearLayout) findViewById(R.id.tp);
		ViewGroup.LayoutParams tp1 = tp.getLayoutParams();
		tp1.width = (int) (333 * Bl.blw);
		tp1.height = (int) (40 * Bl.blh);
		ViewGroup.LayoutParams yy1 = ((LinearLayout) findViewById(R.id.yy))
				.getLayoutParams();
		yy1.width = (int) (147 * Bl.blw);
		yy1.height = (int) (40 * Bl.blh);

		// Holds the attachment path chosen in ExDialog; its text decides which submit path is
		// used.
		filePathView = (TextView) findViewById(R.id.ewj);
		ViewGroup.LayoutParams aewj = filePathView.getLayoutParams();
		aewj.width = (int) (250 * Bl.blw);
		aewj.height = (int) (50 * Bl.blh);

		// 被投诉人相关控件
		this.victimRow = (LinearLayout) this.findViewById(R.id.l8);
		this.victimDetailRow = (LinearLayout) this.findViewById(R.id.l10);

		// 下拉的投诉类型
		this.adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item,
				Tszx1Activity.complaintTypes);

		// 设置下拉样式
		this.adapter
		.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// 为投诉类型的Spinner控件绑定Adapter
		this.complaintTypeSpinner.setAdapter(this.adapter);

		// 所属分公司
		editText1.setText(publicString.GS);

		editText2.setText(publicString.XM);

		// 员工工号
		editText3.setText(publicString.GH);

		// Submit (tj) and attachment (tp) share one listener, which switches on the view id.
		LinearLayout tj = (LinearLayout) this.findViewById(R.id.tj);
		tj.setOnClickListener(this.listen);

		
		tp.setOnClickListener(this.listen);

		// 被投诉人姓名的焦点事件
		this.editText8.setOnFocusChangeListener(this.editListener);

		// 投诉对象类型的切换事件
		this.radioGroup.setOnCheckedChangeListener(this.listener);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.ssts, menu);
		return true;
	}

	// 上传文件服务器
	@SuppressWarnings("deprecation")
	private void uploadFile(final String wjString) {
		myDialog = ProgressDialog.show(Tszx1Activity.this, "请等待",
				"正在提交数据，请稍候...", true);

		// 另开一个线程,负责把附件和投诉数据上传到服务器
		new Thread() {
			@SuppressWarnings("resource")
			@Override
			public void run() {
				String end = "\r\n";
				String twoHyphens = "--";
				String boundary = "******"; // 数据分隔线
				Tszx1Activity.this.result = null;
				HttpURLConnection httpURLConnection = null;
				FileInputStream fis = null;
				try {

					

					int thesingle;
					// dx is 1 when radio1 (single person) is checked, otherwise 2.
					if (Tszx1Activity.this.radioGroup.getCheckedRadioButtonId() == R.id.radio1) {
						thesingle = 1;
					} else {
						thesingle = 2;
					}
					// All form fields travel in the query string while the body carries only the
					// file. tslx is the spinner position followed by a literal "1", so position 2
					// sends "21". ly, sj and wj are encoded with the one-argument
					// URLEncoder.encode; tsdx is id as is.
					String url1 = NetMsg.address + "android_tszx_2.asp?gh="
							+ publicString.GH
							+ "&dx="
							+ thesingle
							+ "&tslx="
							+ Tszx1Activity.this.complaintTypeSpinner
							.getSelectedItemPosition() + "1" + "&ly="
							+ URLEncoder.encode(complaintContent) + "&sj="
							+ URLEncoder.encode(reportTime) + "&wj="
							+ URLEncoder.encode(Tszx1Activity.this.wjString) + "&tsdx=" + id;
					URL url = new URL(url1);
					httpURLConnection = (HttpURLConnection) url
							.openConnection();
					httpURLConnection.setDoInput(true);
					httpURLConnection.setDoOutput(true);
					httpURLConnection.setUseCaches(false);
					httpURLConnection.setRequestMethod("POST"); // 设置请求方式
					httpURLConnection.setRequestProperty("Connection",
							"Keep-Alive"); // 设置Header.
					httpURLConnection.setRequestProperty("Charset", "utf-8"); // 设置编码
					// The same boundary string must open the part and close the body below.
					httpURLConnection.setRequestProperty("Content-Type",
							"multipart/form-data;boundary=" + boundary);

					DataOutputStream dos = new DataOutputStream(
							httpURLConnection.getOutputStream()); // 输出流
					// The filename is the text after the last '/', so "/mnt/sdcard/a.jpg" gives
					// "a.jpg". The header is written as UTF-8 bytes because writeBytes keeps only
					// the low byte of each char and would garble non-ASCII names.
					dos.writeBytes(twoHyphens + boundary + end);
					dos.write(("Content-Disposition: form-data; "
							+ "name=\"file\"; filename=\""
							+ wjString.substring(wjString.lastIndexOf("/") + 1)
							+ "\"" + end).getBytes("utf-8"));
					// The empty line ends the part headers; no Content-Type header is sent for the
					// part.
					dos.writeBytes(end);

					fis = new FileInputStream(wjString);
					byte[] buffer = new byte[8192]; // 8k
					int count = 0;
					// Copies the file in 8 KB chunks until read returns -1.
					while ((count = fis.read(buffer)) != -1) {
						dos.write(buffer, 0, count);
					}
					fis.close();

					// CRLF ends the file data, then the boundary with trailing "--" closes the
					// multipart body.
					dos.writeBytes(end);
					dos.writeBytes(twoHyphens + boundary + twoHyphens + end);
					dos.flush();

					// getInputStream sends the request and waits for the reply; only the first
					// line is kept.
					InputStream is = httpURLConnection.getInputStream();
					InputStreamReader isr = new InputStreamReader(is, "utf-8"); // UTF-8
					BufferedReader br = new BufferedReader(isr);
					Tszx1Activity.this.result = br.readLine();
					dos.close();
					is.close();

				} catch (Exception e) {
					e.printStackTrace();
					runOnUiThread(new Runnable() {
						public void run() {
							setTitle(e.getMessage());
						}
					});
				} finally {
					// On success fis was already closed; closing a FileInputStream a second time
					// does nothing.
					try {
						if (fis != null) {
							fis.close();
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
					if (httpURLConnection != null) {
						httpURLConnection.disconnect();
					}
				}

				// 上传完成后交由主线程显示结果。
				Message message = new Message();
				message.what = 2;
				message.obj = Tszx1Activity.this.result;
				myHandler.sendMessage(message);
			}
		}.start();
	}

	// 定义Handler负责更新显示信息
	Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 2) {
				myDialog.dismiss();
				// A null result or the literal timeout text keeps the form unchanged so the user
				// can resubmit.
				if (msg.obj == null || msg.obj.toString().equals("请求超时")) {
					Toast.makeText(getApplicationContext(), "请求超时，请检查网络连接",
							Toast.LENGTH_LONG).show();
				} else {
					// Any other reply counts as accepted: target, date, name, content and
					// attachment are cleared and the attachment row hidden; the complaint type and
					// radio choice stay as they were. The server's text is shown as the toast.
					Tszx1Activity.this.personInfoView.setText("");
					Tszx1Activity.this.id = null;
					Tszx1Activity.this.editText4.setText("");

					Tszx1Activity.this.editText8.setText("");
					editText6.setText("");
					Tszx1Activity.this.filePathView.setText("");
					Toast.makeText(getApplicationContext(), msg.obj.toString(),
							Toast.LENGTH_LONG).show();
					LinearLayout lwj = (LinearLayout) findViewById(R.id.lwj);
					lwj.setVisibility(View.GONE);

				}

			}
		};
	};

	// 按钮的监听
	private View.OnClickListener listen = new View.OnClickListener() {

		public void onClick(View v) {
			switch (v.getId()) {
			// 提交(通过线程)
			case R.id.tj:

				// 反馈日期
				Tszx1Activity.this.reportTime = Tszx1Activity.this.editText4
				.getText().toString();

				// 投诉类型
				Tszx1Activity.this.complaintType = Tszx1Activity.this.complaintTypeSpinner
				.getSelectedItem().toString();

				// 附件路径
				Tszx1Activity.this.wjString = Tszx1Activity.this.filePathView
				.getText().toString();

				// 投诉内容
				complaintContent = Tszx1Activity.this.editText6.getText()
				.toString();

				int thesingle;
				if (Tszx1Activity.this.radioGroup.getCheckedRadioButtonId() == R.id.radio1) {
					thesingle = 1;
				} else {
					thesingle = 2;
				}
				// Checks run in order: a single-person complaint needs a chosen id, then date and
				// content must be non-empty; the attachment is optional.
				if (Tszx1Activity.this.id == null && thesingle == 1) {
					Toast.makeText(getApplicationContext(), "请输入被投诉人！",
							Toast.LENGTH_SHORT).show();

				} else if (Tszx1Activity.this.reportTime.equals("")
						|| complaintContent.equals("")) {
					Toast.makeText(getApplicationContext(), "请将各项内容填写完整！",
							Toast.LENGTH_SHORT).show();
				} else {

					// An empty path posts plain form fields; a non-empty one goes through the
					// multipart upload.
					if (Tszx1Activity.this.wjString.equals("")) {
						myDialog = ProgressDialog.show(Tszx1Activity.this,
								"请等待", "正在提交数据，请稍候...", true);
						new Thread() {
							@Override
							public void run() {
								int thesingle;
								if (Tszx1Activity.this.radioGroup
										.getCheckedRadioButtonId() == R.id.radio1) {
									thesingle = 1;
								} else {
									thesingle = 2;
								}

								// Same fields as the upload path, sent as a form body. Here sj is
								// inserted as typed, while ly and wj are URL-encoded.
								String result = Connect_hq
										.executeHttpPost(
												NetMsg.address + "android_tszx_2.asp",
												"gh=" + publicString.GH + "&dx="
												+ thesingle + "&tslx="
												+ Tszx1Activity.this.complaintTypeSpinner
												.getSelectedItemPosition() + "1"
												+ "&ly="
												+ URLEncoder
												.encode(complaintContent)
												+ "&sj=" + reportTime
												+ "&wj="
												+ URLEncoder
												.encode(Tszx1Activity.this.wjString)
												+ "&tsdx=" + id);

								Message message = new Message();
								message.what = 2;
								message.obj = result;
								myHandler.sendMessage(message);
							}
						}.start();
					} else {
						uploadFile(Tszx1Activity.this.wjString);
					}

				}
				break;
			// 选择附件
			case R.id.tp:
				// Opens the ExDialog file picker at /mnt for any MIME type; its answer returns
				// through onActivityResult with REQUEST_EX.
				Intent intent2 = new Intent(); //跳转界面
				intent2.putExtra("explorer_title", "请选择文件"); // 通过getIntent().getString("explorer_title")来传值
				intent2.setDataAndType(Uri.fromFile(new File("/mnt")), "*/*");

				intent2.setClass(Tszx1Activity.this, ExDialog.class);
				Tszx1Activity.this.startActivityForResult(intent2, REQUEST_EX);
				break;
			}
		}
	};

	// 选择是投诉个人还是团体
	private RadioGroup.OnCheckedChangeListener listener = new RadioGroup.OnCheckedChangeListener() {
		public void onCheckedChanged(RadioGroup group, int checkedId) {

			// Reads the group's checked id, which equals checkedId. Hiding the rows does not reset
			// id or the name field.
			switch (group.getCheckedRadioButtonId()) {
			case R.id.radio1:
				Tszx1Activity.this.victimRow.setVisibility(View.VISIBLE);
				Tszx1Activity.this.victimDetailRow.setVisibility(View.VISIBLE);
				break;
			case R.id.radio2:
				Tszx1Activity.this.victimRow.setVisibility(View.GONE);
				Tszx1Activity.this.victimDetailRow.setVisibility(View.GONE);

			}
		}

	};

	// 被投诉人姓名输入框的焦点监听
	private View.OnFocusChangeListener editListener = new View.OnFocusChangeListener() {

		public void onFocusChange(View v, boolean hasFocus) {

			// Only runs when focus leaves the name field while a single person is the target.
			if (!hasFocus && Tszx1Activity.this.radioGroup.getCheckedRadioButtonId() == R.id.radio1) {
				String cont = Tszx1Activity.this.editText8.getText().toString()
				.trim();
				// An empty name shows a toast and pulls focus back into the field.
				if ("".equals(cont)) {
					Toast.makeText(Tszx1Activity.this, "请填入投诉姓名", Toast.LENGTH_SHORT).show();
					Tszx1Activity.this.editText8.requestFocus();
				} else {
					Intent intent = new Intent(Tszx1Activity.this,
							ChoiceName_Activity.class);

					try {
						// The name is URL-encoded as UTF-8 before it is passed; the reply is
						// recognised by resultCode 10, not by request code 100.
						intent.putExtra("name",
								URLEncoder.encode(cont, "utf-8"));
						startActivityForResult(intent, 100); // 跳转返回页面
					} catch (UnsupportedEncodingException e) {

						e.printStackTrace();
					}
				}

			}

		}
	};

	// 处理事件返回的数据
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			final Intent data) {

		// resultCode 10 is handled for any request code. flag true means xm, gh and bm came back;
		// bm "A", gh "1001" and xm "B" make the label "A-1001-B".
		if (resultCode == 10) {
			boolean flag = data.getBooleanExtra("flag", false);
			if (flag) {
				Tszx1Activity.this.editText8.setText(data.getStringExtra("xm"));
				Tszx1Activity.this.id = data.getStringExtra("gh");
				String s1 = data.getStringExtra("bm");
				String s2 = data.getStringExtra("xm");
				String ss = s1 + "-" + id + "-" + s2;
				personInfoView.setText(ss);

			} else {
				// With no match, focus returns to the name field, and leaving it again repeats the
				// lookup.
				Toast.makeText(Tszx1Activity.this, "亲,没有数据哦.", Toast.LENGTH_SHORT).show();
				Tszx1Activity.this.editText8.requestFocus();
			}

		}
		else if (resultCode == RESULT_OK && requestCode == REQUEST_EX) {
			Uri uri =data.getData(); // 获取到用户所点击的文件的路径uri
			LinearLayout lwj = (LinearLayout) findViewById(R.id.lwj);
			lwj.setVisibility(View.VISIBLE);
			this.filePathView.setText(uri.toString().replace("file://", ""));	
		}
	}
	@Override
	public void onBackPressed() {

		// Hides a progress dialog that may still be showing while a submit runs.
		if (myDialog != null) {
			myDialog.hide();
		}

		// The pending targets are checked in order Backstring2, Backstring1, Backstring; each is
		// set to null once used, so the next back press goes one level further.
		if (Inside_Activity.Backstring2 != null) {

			Inside_Activity.mTabHost
			.setCurrentTabByTag(Inside_Activity.Backstring2);
			Inside_Activity.Backstring2 = null;
		} else {
			if (Inside_Activity.Backstring1 != null) {
				Inside_Activity.dqGroup.setVisibility(View.GONE);
				// Tab content goes back to 714 scaled units once the extra group bar is hidden.
				Inside_Activity.tabcon.height = (int) (714 * Bl.blh);
				Inside_Activity.mTabHost
				.setCurrentTabByTag(Inside_Activity.Backstring1);
				Inside_Activity.Backstring1 = null;

			} else if (Inside_Activity.Backstring == null) {
				// With no pending target, back returns to the home tab "sy", hides the back
				// control and resets the title.
				Inside_Activity.bq1.setVisibility(View.GONE);
				Inside_Activity.tabcon.height = (int) (714 * Bl.blh);
				Inside_Activity.back.setVisibility(View.INVISIBLE);
				Inside_Activity.name.setText("首 页");
				Inside_Activity.mTabHost.setCurrentTabByTag("sy");
			} else {
				// Only the "pxgl" target also hides bq1 and restores the content height before
				// switching tabs.
				if (Inside_Activity.Backstring == "pxgl") {

					Inside_Activity.bq1.setVisibility(View.GONE);
					Inside_Activity.tabcon.height = (int) (714 * Bl.blh);
				}
				Inside_Activity.mTabHost
				.setCurrentTabByTag(Inside_Activity.Backstring);
				Inside_Activity.Backstring = null;
			}
		}

	}

}
