/*
 * Collects a request form (phone, address, amount, description, a type chosen from a spinner and
 * one file path), sizes its widgets from the screen ratios in Bl, and posts everything to the
 * server. The pick button opens ExDialog for a result, and onActivityResult writes the chosen path
 * into filePathView. The submit button copies the fields into the String members, checks them, and
 * calls uploadFile. uploadFile sends a multipart POST on a background thread and reports back
 * through myHandler, which closes the progress dialog and shows a toast. onBackPressed does not
 * close the screen; it switches Inside_Activity's tab host using its static back-target strings.
 */
package hzjj;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import pub.ExDialog;
import pub.MyApplication;
import pub.NetMsg;
import pub.publicString;

public class SqbdActivity extends Activity {

	private Spinner spinner;
	private ArrayAdapter<String> adapter;
	private EditText amountEdit;
	private EditText descriptionEdit;
	private EditText addressEdit;
	private EditText phoneEdit;
	private Spinner typeSpinner;
	private TextView filePathView;
	/**
	 * First line of the server's reply. It is reset to null before each upload and stays null when
	 * the request throws, which myHandler reports as a timeout.
	 */
	private String result;
	private ProgressDialog myDialog = null;
	/**
	 * The next six fields are a snapshot of the form, taken on the submit click. The upload thread
	 * reads them when it builds the query string.
	 */
	private String gsString;
	private String sjString;
	private String jtzzString;
	private String sqlxString;
	private String jtnrString;
	private String wjString;
	/**
	 * Request code passed to startActivityForResult and matched again in onActivityResult.
	 */
	private static final int REQUEST_EX = 1;
	/**
	 * Spinner labels; the selected label itself is what gets sent as sqlx.
	 */
	private static final String[] typeNames = { "灾害", "医疗", "助学", "家属医疗",
			"住院慰问金", "重大事故/死亡" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sqbd);
		MyApplication.getInstance().addActivity(this);
		spinner = (Spinner) findViewById(R.id.spinner1);
		// 将可选内容与ArrayAdapter连接上
		adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, typeNames);
		// 设置下拉列表的风格
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// 将adapter 添加到spinner中
		spinner.setAdapter(adapter);
		// 调整布局
		TextView tv4 = (TextView) findViewById(R.id.gs);
		ViewGroup.LayoutParams LP4 = tv4.getLayoutParams();
		// Every size below is a base value multiplied by Bl.blw or Bl.blh and truncated to int;
		// for example, with Bl.blw = 1.5 the label width becomes 158 * 1.5 = 237 px.
		LP4.width = (int) (158.0 * Bl.blw);
		ScrollView tv12 = (ScrollView) findViewById(R.id.scrollView1);
		ViewGroup.LayoutParams LP12 = tv12.getLayoutParams();
		LP12.height = (int) (650.0 * Bl.blh);
		TextView tv6 = (TextView) findViewById(R.id.xm);
		ViewGroup.LayoutParams LP6 = tv6.getLayoutParams();
		LP6.width = (int) (158.0 * Bl.blw);
		TextView tv7 = (TextView) findViewById(R.id.gh);
		ViewGroup.LayoutParams LP7 = tv7.getLayoutParams();
		LP7.width = (int) (158.0 * Bl.blw);
		TextView tv8 = (TextView) findViewById(R.id.sj);
		ViewGroup.LayoutParams LP8 = tv8.getLayoutParams();
		LP8.width = (int) (158.0 * Bl.blw);
		TextView tv9 = (TextView) findViewById(R.id.jtzz);
		ViewGroup.LayoutParams LP9 = tv9.getLayoutParams();
		LP9.width = (int) (158.0 * Bl.blw);
		TextView tv10 = (TextView) findViewById(R.id.sqlx);
		ViewGroup.LayoutParams LP10 = tv10.getLayoutParams();
		LP10.width = (int) (158.0 * Bl.blw);
		TextView tv11 = (TextView) findViewById(R.id.jtnr);
		ViewGroup.LayoutParams LP11 = tv11.getLayoutParams();
		LP11.width = (int) (158.0 * Bl.blw);
		TextView tv13 = (TextView) findViewById(R.id.wj);
		ViewGroup.LayoutParams LP13 = tv13.getLayoutParams();
		LP13.width = (int) (158.0 * Bl.blw);
		amountEdit = (EditText) findViewById(R.id.egs);
		ViewGroup.LayoutParams LP = amountEdit.getLayoutParams();
		LP.width = (int) (250.0 * Bl.blw);
		LP.height = (int) (33.0 * Bl.blh);
		EditText nameEdit = (EditText) findViewById(R.id.exm);
		ViewGroup.LayoutParams LP2 = nameEdit.getLayoutParams();
		LP2.width = (int) (250.0 * Bl.blw);
		LP2.height = (int) (33.0 * Bl.blh);
		EditText idEdit = (EditText) findViewById(R.id.egh);
		ViewGroup.LayoutParams LP3 = idEdit.getLayoutParams();
		LP3.width = (int) (250.0 * Bl.blw);
		LP3.height = (int) (33.0 * Bl.blh);
		phoneEdit = (EditText) findViewById(R.id.esj);
		ViewGroup.LayoutParams LP4_1 = phoneEdit.getLayoutParams();
		LP4_1.width = (int) (250.0 * Bl.blw);
		LP4_1.height = (int) (33.0 * Bl.blh);
		addressEdit = (EditText) findViewById(R.id.ejtzz);
		ViewGroup.LayoutParams LP5 = addressEdit.getLayoutParams();
		LP5.width = (int) (250.0 * Bl.blw);
		LP5.height = (int) (33.0 * Bl.blh);
		descriptionEdit = (EditText) findViewById(R.id.ejtnr);
		ViewGroup.LayoutParams LP_item = descriptionEdit.getLayoutParams();
		LP_item.width = (int) (250.0 * Bl.blw);
		LP_item.height = (int) (33.0 * Bl.blh);
		filePathView = (TextView) findViewById(R.id.ewj);
		ViewGroup.LayoutParams LP_item2 = filePathView.getLayoutParams();
		LP_item2.width = (int) (250.0 * Bl.blw);
		LP_item2.height = (int) (33.0 * Bl.blh);
		// Same view as spinner (both are spinner1), so its selection is the one filled by the
		// adapter above.
		typeSpinner = (Spinner) findViewById(R.id.spinner1);
		ViewGroup.LayoutParams LP_item3 = typeSpinner.getLayoutParams();
		LP_item3.width = (int) (250.0 * Bl.blw);
		LP_item3.height = (int) (33.0 * Bl.blh);
		LinearLayout submitButton = (LinearLayout) findViewById(R.id.tj);
		ViewGroup.LayoutParams LP14 = submitButton.getLayoutParams();
		LP14.width = (int) (333.0 * Bl.blw);
		LP14.height = (int) (40.0 * Bl.blh);
		LinearLayout selectButton = (LinearLayout) findViewById(R.id.tp);
		ViewGroup.LayoutParams LP15 = selectButton.getLayoutParams();
		LP15.width = (int) (333.0 * Bl.blw);
		LP15.height = (int) (40.0 * Bl.blh);
		// 按钮监听
		LinearLayout tj = (LinearLayout) findViewById(R.id.tj);
		tj.setOnClickListener(listen);
		LinearLayout tp = (LinearLayout) findViewById(R.id.tp);
		tp.setOnClickListener(listen);
		// Name and number are prefilled from publicString. Only publicString.GH is sent on upload;
		// the name box is never read back.
		nameEdit.setText(publicString.XM);
		idEdit.setText(publicString.GH);
	}
	Handler myHandler = new Handler() { 
		@Override 
		public void handleMessage(android.os.Message msg) { 
			// 2 is the only message type the upload thread sends.
			if (msg.what == 2) {
				
				myDialog.dismiss();	
				// A null reply (exception or empty body) or the literal timeout text counts as
				// failure; any other non-null reply counts as success.
				if(msg.obj == null || msg.obj.toString().equals("请求超时")){
					Toast.makeText(getApplicationContext(),
							"请求超时，请检查网络连接", Toast.LENGTH_LONG).show();
				}
				else{
				Toast.makeText(getApplicationContext(),
						"信息提交成功!", Toast.LENGTH_LONG).show();				
				}
			}
		} 
	};
	private void uploadFile(final String path) {
		
		
		// The indeterminate dialog is shown on the UI thread before the worker starts, and
		// myHandler dismisses it.
		myDialog = ProgressDialog.show(SqbdActivity.this, "请等待",
				"正在提交数据，请稍候...", true);
		result = null;
		new Thread() {
			public void run() {
				String end = "\r\n";
				String twoHyphens = "--";
				String boundary = "******";
				HttpURLConnection httpURLConnection = null;
				FileInputStream fis = null;
				try {
					// Form values travel in the URL query, each URL-encoded as UTF-8; GH is
					// appended as is.
					String urlString=NetMsg.address + "android_hzjj_2.asp?gh="
							+ publicString.GH + "&sj=" + URLEncoder.encode(sjString, "utf-8")
							+"&sqlx="+URLEncoder.encode(sqlxString, "utf-8")+"&jtzz="
							+URLEncoder.encode(jtzzString, "utf-8")+"&jtnr="+URLEncoder.encode(jtnrString, "utf-8")
							+"&sqje="+URLEncoder.encode(gsString, "utf-8")+"&wj="+URLEncoder.encode(wjString, "utf-8");
			        URL url = new URL(urlString);
					httpURLConnection = (HttpURLConnection) url
							.openConnection();
					httpURLConnection.setDoInput(true);
					httpURLConnection.setDoOutput(true);
					httpURLConnection.setUseCaches(false);
					httpURLConnection.setRequestMethod("POST");
					httpURLConnection.setRequestProperty("Connection",
							"Keep-Alive");
					httpURLConnection.setRequestProperty("Charset", "utf-8");
					httpURLConnection.setRequestProperty("Content-Type",
							"multipart/form-data;boundary=" + boundary);
					// The body is one multipart part named file: a dash-dash boundary line, the
					// disposition header, a blank line, the raw file bytes, CRLF, then the closing
					// boundary with trailing dashes.
					DataOutputStream dos = new DataOutputStream(
							httpURLConnection.getOutputStream());
					dos.writeBytes(twoHyphens + boundary + end);
					dos.write(("Content-Disposition: form-data; "
							+ "name=\"file\"; filename=\""
							+ path.substring(path.lastIndexOf("/") + 1)
							+ "\"" + end).getBytes("utf-8"));
					dos.writeBytes(end);
					fis = new FileInputStream(path);
					// The file is copied in 8 KB chunks, so it is never held in memory in full.
					byte[] buffer = new byte[8192]; // 8k
					int count = 0;
					while ((count = fis.read(buffer)) != -1) {
						dos.write(buffer, 0, count);
					}
					fis.close();
					dos.writeBytes(end);
					dos.writeBytes(twoHyphens + boundary + twoHyphens + end);
					dos.flush();
					// Reading the response sends the request and waits for the reply; only its
					// first line is kept.
					InputStream is = httpURLConnection.getInputStream();
					InputStreamReader isr = new InputStreamReader(is, "utf-8");
					BufferedReader br = new BufferedReader(isr);
					result = br.readLine();
					dos.close();
					is.close();
				} catch (final Exception e) {
					e.printStackTrace();
					runOnUiThread(new Runnable() {
						public void run() {
							setTitle(e.getMessage());
						}
					});
				} finally {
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
				// The message is sent after the finally block on every path, so the dialog is
				// dismissed whether the upload succeeded or failed.
				Message message = new Message();
				message.what = 2;
				message.obj = result;
				myHandler.sendMessage(message);		
			}
		}.start();

	}
	private View.OnClickListener listen = new View.OnClickListener() {
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.tj:
				sjString = phoneEdit.getText().toString();
				jtzzString = addressEdit.getText().toString();
				gsString = amountEdit.getText().toString();
				wjString = filePathView.getText().toString();
				sqlxString = typeSpinner.getSelectedItem().toString();
				jtnrString = descriptionEdit.getText().toString();
				

				// Text fields are checked before the file. A missing file gets its own toast, and
				// uploadFile runs only when all six values are non-empty.
				if (sjString.equals("") || jtzzString.equals("")
						|| gsString.equals("") || sqlxString.equals("")
						|| jtnrString.equals("")) {
					Toast.makeText(getApplicationContext(), "请将各项内容填写完整！",
							Toast.LENGTH_SHORT).show();

				} else {
					if (wjString.equals("")) {
						Toast.makeText(getApplicationContext(), "请选择要上传资料",
								Toast.LENGTH_SHORT).show();
					} else {
						uploadFile(wjString);
					}
				}
				break;

			case R.id.tp:
				Intent tp = new Intent();
				tp.putExtra("explorer_title", "请选择文件");
				// The file browser starts at /mnt and accepts any MIME type.
				tp.setDataAndType(Uri.fromFile(new File("/mnt")), "*/*");
				tp.setClass(SqbdActivity.this, ExDialog.class);
				startActivityForResult(tp, REQUEST_EX);
				break;
			}
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled pick returns early and keeps the previously chosen path.
		if (resultCode != Activity.RESULT_OK)
			return;
		switch (requestCode) {
		case REQUEST_EX:
			Uri dataUri = data.getData();
			filePathView.setText(dataUri.toString().replace("file://", ""));
		}
	}
	// 返回键盘监听事件
	@Override
	public void onBackPressed() {
		// The progress dialog is only hidden, not dismissed, so an upload in flight can still
		// dismiss it later.
		if (myDialog != null) {
			myDialog.hide();
		}
		// Back targets are tried in order Backstring2, then Backstring1, then Backstring, and each
		// one is cleared after use, so repeated presses walk back one level at a time.
		if (Inside_Activity.Backstring2 != null) {
			Inside_Activity.mTabHost
					.setCurrentTabByTag(Inside_Activity.Backstring2);
			Inside_Activity.Backstring2 = null;
		} else if (Inside_Activity.Backstring1 != null) {
			Inside_Activity.dqGroup.setVisibility(View.GONE);
			// Hiding dqGroup and resetting the tab content to 714 * Bl.blh restores the
			// full-height layout.
			Inside_Activity.tabcon.height = (int) (Bl.blh * 714.0);
			Inside_Activity.mTabHost
					.setCurrentTabByTag(Inside_Activity.Backstring1);
			Inside_Activity.Backstring1 = null;
		} else if (Inside_Activity.Backstring == null) {
			Inside_Activity.bq1.setVisibility(View.GONE);
			Inside_Activity.tabcon.height =  (int) (Bl.blh * 714.0);
			Inside_Activity.back.setVisibility(View.INVISIBLE);
			Inside_Activity.name.setText("首 页");
			Inside_Activity.mTabHost.setCurrentTabByTag("sy");
		} else {
			// For the "pxgl" target, bq1 is also hidden and the content height reset before the
			// tab switch.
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
