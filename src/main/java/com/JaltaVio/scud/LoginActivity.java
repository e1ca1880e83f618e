/*
 * Login screen that also measures the screen and checks for updates. On create it fills the fields
 * from saved settings. It starts a one-second timer that keeps the login button disabled until the
 * root layout has a size, then derives the Bl ratios, and it sends a version query from a
 * background thread. Tapping login sends the user number and the MD5 of the password from another
 * thread. All results come back to myHandler as what 1 (measure), 2 (login reply) and 3 (version
 * reply). A successful login fills publicString, saves the credentials and the remember flag, and
 * opens Inside_Activity.
 */
package com.JaltaVio.scud;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.math.BigDecimal;
import java.util.Timer;
import java.util.TimerTask;

import pub.Connect_hq;
import pub.GetOrSavePramas;
import pub.JSON_hq;
import pub.MyApplication;
import pub.NetMsg;
import pub.md5;
import pub.publicString;

public class LoginActivity extends Activity {
	private md5 md5string;
	private boolean jz;
	private LinearLayout dLayout;
	private EditText ghEditText;
	private EditText mmEditText;
	private ImageView img1;
	LinearLayout loginLayout;
	private Handler myHandler;
	private Timer timer;
	/**
	 * Remember-password toggle, "1" for on and "0" for off; it is set from the saved settings and
	 * flipped by taps on the jzmm row.
	 */
	private String cString = "0";
	private ProgressDialog myDialog = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		MyApplication.getInstance().addActivity(this);
		dLayout = (LinearLayout) findViewById(R.id.dl);
		// Login stays disabled until the timer's first successful measurement, so the Bl ratios
		// are set before the next screen can use them.
		dLayout.setEnabled(false);
		LinearLayout jzmm = (LinearLayout) findViewById(R.id.jzmm);
		jzmm.setOnClickListener(listener);
		dLayout.setOnClickListener(listener);
		loginLayout = (LinearLayout) findViewById(R.id.login);
		ghEditText = (EditText) findViewById(R.id.gh);
		mmEditText = (EditText) findViewById(R.id.mm);
		// arr holds the saved user number, the password and the remember flag in that order, as
		// the casts below assume.
		Object[] arr = GetOrSavePramas.getMsg(this);
		img1 = (ImageView) findViewById(R.id.imageView2);
		ghEditText.setText((String) arr[0]);
		mmEditText.setText((String) arr[1]);
		boolean flag = (Boolean) arr[2];
		if (flag == true) {
			img1.setImageResource(R.drawable.pwd1);
			cString = "1";
		} else {
			img1.setImageResource(R.drawable.pwd2);
			cString = "0";
		}
		myHandler = new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1:
					// The width is 0 before the first layout pass; the timer keeps firing until it
					// is not.
					if (loginLayout.getWidth() != 0) {
						float width = 480;
						float height = 765;
						float layoutw = loginLayout.getWidth();
						float layouth = loginLayout.getHeight();
						Bl.w = loginLayout.getWidth();
						Bl.h = loginLayout.getHeight();
						// The ratios are against a 480x765 design and rounded to two decimals,
						// e.g. a 720x1230 layout gives 720/480 = 1.50 and 1230/765 ≈ 1.608 → 1.61,
						// then top = (int)(53 × 1.61) = 85.
						Bl.blw = (new BigDecimal(layoutw
								/ width)).setScale(2, BigDecimal.ROUND_HALF_UP)
								.doubleValue();
						Bl.blh = (new BigDecimal(layouth
								/ height)).setScale(2, BigDecimal.ROUND_HALF_UP)
								.doubleValue();
						Bl.top = (int) (53.0 * Bl.blh);
						dLayout.setEnabled(true);
						// Cancelling here makes the measurement happen only once.
						timer.cancel();
					}
					break;
				case 2:
					// myDialog is set when login is tapped, which is the only place a what=2
					// message is sent.
					myDialog.dismiss();
					// The timeout text and "0" are the two failure replies; anything else is
					// parsed as login JSON.
					if (msg.obj.toString().equals("请求超时")) {
						Toast.makeText(getApplicationContext(), "请求超时，请检查网络连接",
								Toast.LENGTH_LONG).show();
					} else if (msg.obj.toString().equals("0")) {
						Toast.makeText(getApplicationContext(),
								"工号或密码错误，请检查是否输入有误!", Toast.LENGTH_LONG)
								.show();
					} else {
						// Each getdata call returns an array for one field of the "login" object,
						// and only its first element is kept.
						String fhsj = (String) msg.obj;
						String[] xm = JSON_hq.getdata(fhsj, "login", "xm");
						String[] bm = JSON_hq.getdata(fhsj, "login", "bm");
						String[] gs = JSON_hq.getdata(fhsj, "login", "gs");
						String[] gw = JSON_hq.getdata(fhsj, "login", "gw");
						String[] rank = JSON_hq.getdata(fhsj, "login", "rank");
						// gh1 and mm1 still hold what was typed when login was tapped; the plain
						// password goes into publicString.MM, which LczxActivity reads.
						publicString.GH = gh1;
						publicString.XM = xm[0];
						publicString.MM = mm1;
						publicString.BM = bm[0];
						publicString.GS = gs[0];
						publicString.GW = gw[0];
						publicString.RANK = rank[0];
						if (cString == "0") {
							jz = false;
						} else {
							jz = true;
						}

						// Saves the number, the password and the remember flag; the last argument
						// is always false here.
						GetOrSavePramas.save(LoginActivity.this, gh1, mm1, jz, false);
						Intent intent = new Intent();
						intent.putExtra("bt", "0");// 给信息加下标
						intent.setClass(LoginActivity.this
								.getApplicationContext(),
								Inside_Activity.class);
						startActivity(intent);
						overridePendingTransition(R.anim.zoom_in,
								R.anim.zoom_out);
					}
					break;

				case 3:
					// On a timeout reply the update check is skipped without any message.
					if (!msg.obj.toString().equals("请求超时")) {
						String fhsj = (String) msg.obj;
						String[] code = JSON_hq.getdata(fhsj, "type", "code");
						String[] url = JSON_hq.getdata(fhsj, "type", "url");
						String[] name = JSON_hq.getdata(fhsj, "type", "name");
						// Integer.valueOf throws if code is not numeric, which would stop this
						// handler on the UI thread.
						publicString.versioncode = Integer.valueOf(code[0]);
						publicString.downloadurl = url[0];
						publicString.name = name[0];
						UpdateManager manager = new UpdateManager(
								LoginActivity.this);
						manager.checkUpdate();
					}
					super.handleMessage(msg);
					break;
				}

			}
		};
		timer = new Timer();
		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				Message message = new Message();
				message.what = 1;
				myHandler.sendMessage(message);
			}
		};
		// The first tick comes after 10 ms and then every second, until case 1 cancels the timer.
		timer.schedule(task, 10, 1000);
		new Thread() {
			public void run() {
				// The version query posts an empty body, and its reply arrives as what=3.
				String ip = NetMsg.address + "android_version.asp";
				String api = "";
				String fhsj = Connect_hq.executeHttpPost(ip, api);
				Message message = new Message();
				message.what = 3;
				message.obj = fhsj;
				myHandler.sendMessage(message);
			}
		}.start();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.login, menu);
		return true;
	}

	/**
	 * Copies of the typed fields, taken at tap time and read later by the request thread and by
	 * case 2 of myHandler.
	 */
	private String gh1, mm1;
	private View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {

			switch (view.getId()) {
			case R.id.jzmm:
				if (cString == "0") {
					img1.setImageResource(R.drawable.pwd1);
					cString = "1";
				} else {
					img1.setImageResource(R.drawable.pwd2);
					cString = "0";
				}
				break;
			case R.id.dl:
				
				gh1 = ghEditText.getText().toString();
				mm1 = mmEditText.getText().toString();
				// Both fields must be non-empty; otherwise a toast asks for both and no request is
				// sent.
				if (!gh1.equals("") && !mm1.equals("")) {
					myDialog = ProgressDialog.show(LoginActivity.this, "请等待",
							"正在登录，请稍候...", true);
					new Thread() {
						public void run() {
							String ip = NetMsg.address + "android_login.asp";
							// Only the MD5 digest of the password is sent, while the user number
							// goes as typed.
							String api = "gh=" + gh1 + "&pwd="
									+ md5.getMD5Digest(mm1);
							String fhsj = Connect_hq.executeHttpPost(ip, api);
							Message message = new Message();
							message.what = 2;
							message.obj = fhsj;
							myHandler.sendMessage(message);
						}
					}.start();
					
				} else {
					Toast.makeText(getApplicationContext(), "请将用户名和密码填写完整！",
							Toast.LENGTH_SHORT).show();
				}
				break;

			default:
				break;
			}

		}
	};

	@Override
	public void onBackPressed() {
		// Back asks for confirmation first; confirming exits through MyApplication, and cancelling
		// just closes the dialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(
				LoginActivity.this);
		builder.setMessage("确定要退出吗？");
		builder.setTitle("退出");
		builder.setPositiveButton("确定",
				new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						MyApplication.getInstance().exit();
					}
				});

		builder.setNegativeButton("取消",
				new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.dismiss();
					}
				});
		AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}
}
