/*
 * Shows a form prefilled with the current user's identity from publicString, fetches that user's
 * personal details from the server, and submits a phone number with an optional attached file.
 * onCreate starts a worker thread whose reply reaches myHandler as message 1 and fills the detail
 * fields. A tap on the submit area either posts the form through Connect_hq or, when a file is
 * chosen, calls uploadFile for a multipart upload; both send message 3, which shows the reply and
 * opens a list tab. The fields sj, syb, bm, gw and wjString are set on the main thread before a
 * worker thread reads them, and the intent extra type picks the branch.
 */
package news.publish;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.JaltaVio.scud.Bl;
import com.JaltaVio.scud.Inside_Activity;
import com.JaltaVio.scud.R;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import pub.Connect_hq;
import pub.ExDialog;
import pub.JSON_hq;
import pub.ListActivity;
import pub.MyApplication;
import pub.NetMsg;
import pub.publicString;

public class Zpzx_NzzwActivity extends Activity {
	/**
	 * Filled only from the message 1 reply.
	 */
	private TextView csny, xb, xl, byyx, zy;
	/**
	 * szsyb1, bm1 and gw1 are seeded from publicString and read back on submit; sj1 supplies the
	 * number the bdsj case dials.
	 */
	private TextView szsyb1, bm1, gw1, sj1,zj1;
	private LinearLayout tj;
	/**
	 * Replaced each time a request starts and dismissed in handler cases 1 and 3, so the handler
	 * always dismisses the latest dialog.
	 */
	private ProgressDialog myDialog = null;
	/**
	 * type and bt come from the launching intent; the rest are copied from the form on each submit
	 * for the worker threads to read.
	 */
	private String sj,syb,bm,type,bt,gw;
	private TextView fj;
	private Button fjan;
	private String wjString;
	private EditText lxfsEditText;
	/**
	 * result is written by the upload thread and then posted as the message 3 payload.
	 */
	private String result,id,str;
	private TextView bdsj;
	/**
	 * Request code that onActivityResult matches for the file chooser.
	 */
	private static final int REQUEST_EX = 1;
	/**
	 * Built with the no-argument constructor, so it runs on the thread that created the activity;
	 * worker threads send it what 1 (details reply) or what 3 (submit reply).
	 */
	Handler myHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				myDialog.dismiss();
				// The raw reply is checked against the timeout text and "N" before being parsed as
				// JSON.
				if (msg.obj.toString().equals("请求超时")) {
					Toast.makeText(getApplicationContext(), "请求超时，请检查网络连接", Toast.LENGTH_LONG).show();
				} else if (msg.obj.toString().equals("N"))
					Toast.makeText(getApplicationContext(), "查无记录", Toast.LENGTH_LONG).show();
				else {
					String fhsj = (String) msg.obj;
					// Each getdata call returns an array for a key under "grxx", and only its
					// first element is shown.
					String[] CSNY = JSON_hq.getdata(fhsj, "grxx", "csny");
					csny.setText(CSNY[0]);
					String[] XB = JSON_hq.getdata(fhsj, "grxx", "xb");
					// Code "1" shows male; any other value, empty included, shows female.
					if (XB[0].equals("1"))
						xb.setText("男");
					else
						xb.setText("女");
					String[] XL = JSON_hq.getdata(fhsj, "grxx", "xl");
					xl.setText(XL[0]);
					String[] BYYX = JSON_hq.getdata(fhsj, "grxx", "byyx");
					byyx.setText(BYYX[0]);
					String[] ZY = JSON_hq.getdata(fhsj, "grxx", "zy");
					zy.setText(ZY[0]);
				}
				super.handleMessage(msg);
				break;
			case 3:
				myDialog.dismiss();
				// Null is treated as a timeout because uploadFile posts a null result when its
				// request throws.
				if (msg.obj == null || msg.obj.toString().equals("请求超时")) {
					Toast.makeText(getApplicationContext(), "请求超时，请检查网络连接", Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(getApplicationContext(), (msg.obj.toString()), Toast.LENGTH_LONG).show();
					// Type "1" opens a ListActivity tab with type1 "129" under tag zxfb_zpzx_nzzw;
					// any other type uses "130" and zxfb_zpzx_wzzw. The tab is added first so that
					// selecting it by tag finds it.
					if(type.equals("1")){
						Intent intent2=new Intent();
						intent2.putExtra("type1", "129");
						intent2.setClass(getApplicationContext(), ListActivity.class);
						Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost.newTabSpec(
								"zxfb_zpzx_nzzw").setIndicator("zxfb_zpzx_nzzw")
								.setContent(new Intent(intent2)
										.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)));
						Inside_Activity.mTabHost.setCurrentTabByTag("zxfb_zpzx_nzzw");
					}
					else{
						Intent intent2=new Intent();
						intent2.putExtra("type1", "130");
						intent2.setClass(getApplicationContext(), ListActivity.class);
						Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost.newTabSpec(
								"zxfb_zpzx_wzzw").setIndicator("zxfb_zpzx_wzzw")
								.setContent(new Intent(intent2)
										.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)));
						Inside_Activity.mTabHost.setCurrentTabByTag("zxfb_zpzx_wzzw");
					}
				}
				break;
			}			
		}
	};
	/**
	 * One listener serves several views and dispatches on the view id.
	 */
	private View.OnClickListener listener = new View.OnClickListener() {
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.tj:
				// Values are copied on the main thread before any worker thread starts, because
				// views can't be read from the worker.
				sj=lxfsEditText.getText().toString();
				wjString=fj.getText().toString();
				syb=szsyb1.getText().toString();
				bm=bm1.getText().toString();
				gw=gw1.getText().toString();
				// Checks run in order: type "2" needs a file, then the phone must be non-empty,
				// then an empty file path means a plain form post. For example, type "1" with a
				// phone and no file posts with an empty wj.
				if(type.equals("2")&&wjString.equals("")){
					Toast.makeText(getApplicationContext(), "请上传被推荐人简历！", Toast.LENGTH_SHORT).show();
					break;
				}else if(sj.equals(""))
				{
					Toast.makeText(getApplicationContext(), "请输入手机号", Toast.LENGTH_SHORT).show();
					break;
				}
				else if(wjString.equals("")){
					myDialog = ProgressDialog.show(Zpzx_NzzwActivity.this, "请等待", "正在提交数据，请稍候...", true);
					new Thread() {
						public void run() {
							// Every value except gh is URL-encoded, using the platform default
							// charset of the single-argument encode.
							String url = NetMsg.address + "android_zpzx_2.asp";
							String parameter = "gh=" + publicString.GH + "&sj="
									+ URLEncoder.encode(sj) +"&syb="+
									URLEncoder.encode(syb)+"&zw="+URLEncoder.encode(bt)
									+"&c1="+URLEncoder.encode(type)+"&bm="+
									URLEncoder.encode(bm)+"&gw="+URLEncoder.encode(gw)+"&wj="+URLEncoder.encode(wjString);
							String result = Connect_hq.executeHttpPost(url,
									parameter);
							// Posted as what 3 so the handler dismisses the dialog and shows the
							// reply.
							Message m = new Message();
							m.what = 3;
							m.obj = result;
							myHandler.sendMessage(m);
						}
					}.start();
					break;	
				}
				// Reached only with a non-empty phone and a chosen file path.
				uploadFile(wjString);
				break;
			case R.id.bdsj:
				new AlertDialog.Builder(Zpzx_NzzwActivity.this)
				.setTitle("确认")
				.setMessage("确认拨打电话吗？")
				.setPositiveButton("是", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// ACTION_CALL places the call directly, which needs the CALL_PHONE
						// permission.
						Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+sj1.getText()));
						startActivity(intent);
					}
				}).setNegativeButton("否", null).show();
				break;
			case R.id.fjan:			
				Intent intent6=new Intent();  
			    intent6.putExtra ("explorer_title", "请选择文件");  
	            // The chooser starts at /mnt and accepts any MIME type; its pick returns through
	            // onActivityResult under REQUEST_EX.
	            intent6.setDataAndType (Uri.fromFile (new File ("/mnt")), "*/*");          
		        intent6.setClass (getApplicationContext(), ExDialog.class);  
	            startActivityForResult(intent6, REQUEST_EX);  
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zpzxnzzw);
		//调用MyApplication类来加入各个activity到List中
		MyApplication.getInstance().addActivity(this);
		
		// Every row gets height 50*Bl.blh and every label width 172*Bl.blw; with Bl.blh at 1.5, a
		// row is 75 pixels high.
		LinearLayout l1=(LinearLayout) findViewById(R.id.l1);
		ViewGroup.LayoutParams lp1=l1.getLayoutParams();
		lp1.height=(int)(50*Bl.blh);
		TextView t1=(TextView) findViewById(R.id.textView1);
		ViewGroup.LayoutParams tp1=t1.getLayoutParams();
		tp1.width=(int)(172*Bl.blw);
		
		LinearLayout l2=(LinearLayout) findViewById(R.id.l2);
		ViewGroup.LayoutParams lp2=l2.getLayoutParams();
		lp2.height=(int)(50*Bl.blh);
		TextView t2=(TextView) findViewById(R.id.textView2);
		ViewGroup.LayoutParams tp2=t2.getLayoutParams();
		tp2.width=(int)(172*Bl.blw);
		
		LinearLayout l3=(LinearLayout) findViewById(R.id.l3);
		ViewGroup.LayoutParams lp3=l3.getLayoutParams();
		lp3.height=(int)(50*Bl.blh);
		TextView t3=(TextView) findViewById(R.id.textView3);
		ViewGroup.LayoutParams tp3=t3.getLayoutParams();
		tp3.width=(int)(172*Bl.blw);
		
		LinearLayout l4=(LinearLayout) findViewById(R.id.l4);
		ViewGroup.LayoutParams lp4=l4.getLayoutParams();
		lp4.height=(int)(50*Bl.blh);
		TextView t4=(TextView) findViewById(R.id.textView4);
		ViewGroup.LayoutParams tp4=t4.getLayoutParams();
		tp4.width=(int)(172*Bl.blw);	
		
		LinearLayout l5=(LinearLayout) findViewById(R.id.l5);
		ViewGroup.LayoutParams lp5=l5.getLayoutParams();
		lp5.height=(int)(50*Bl.blh);
		TextView t5=(TextView) findViewById(R.id.textView5);
		ViewGroup.LayoutParams tp5=t5.getLayoutParams();
		tp5.width=(int)(172*Bl.blw);
		
		LinearLayout l6=(LinearLayout) findViewById(R.id.l6);
		ViewGroup.LayoutParams lp6=l6.getLayoutParams();
		lp6.height=(int)(50*Bl.blh);
		TextView t6=(TextView) findViewById(R.id.textView6);
		ViewGroup.LayoutParams tp6=t6.getLayoutParams();
		tp6.width=(int)(172*Bl.blw);
		
		LinearLayout l7=(LinearLayout) findViewById(R.id.l7);
		ViewGroup.LayoutParams lp7=l7.getLayoutParams();
		lp7.height=(int)(50*Bl.blh);
		TextView t7=(TextView) findViewById(R.id.textView7);
		ViewGroup.LayoutParams tp7=t7.getLayoutParams();
		tp7.width=(int)(172*Bl.blw);
		
		LinearLayout l8=(LinearLayout) findViewById(R.id.l8);
		ViewGroup.LayoutParams lp8=l8.getLayoutParams();
		lp8.height=(int)(50*Bl.blh);
		TextView t8=(TextView) findViewById(R.id.textView8);
		ViewGroup.LayoutParams tp8=t8.getLayoutParams();
		tp8.width=(int)(172*Bl.blw);
		
		LinearLayout l9=(LinearLayout) findViewById(R.id.l9);
		ViewGroup.LayoutParams lp9=l9.getLayoutParams();
		lp9.height=(int)(50*Bl.blh);
		TextView t9=(TextView) findViewById(R.id.textView9);
		ViewGroup.LayoutParams tp9=t9.getLayoutParams();
		tp9.width=(int)(172*Bl.blw);
		
		LinearLayout l10=(LinearLayout) findViewById(R.id.l10);
		ViewGroup.LayoutParams lp10=l10.getLayoutParams();
		lp10.height=(int)(50*Bl.blh);
		TextView t10=(TextView) findViewById(R.id.textView10);
		ViewGroup.LayoutParams tp10=t10.getLayoutParams();
		tp10.width=(int)(172*Bl.blw);
		
		LinearLayout l11=(LinearLayout) findViewById(R.id.l11);
		ViewGroup.LayoutParams lp11=l11.getLayoutParams();
		lp11.height=(int)(50*Bl.blh);
		TextView t11=(TextView) findViewById(R.id.textView11);
		ViewGroup.LayoutParams tp11=t11.getLayoutParams();
		tp11.width=(int)(172*Bl.blw);
		
		LinearLayout l12=(LinearLayout) findViewById(R.id.l12);
		ViewGroup.LayoutParams lp12=l12.getLayoutParams();
		lp12.height=(int)(50*Bl.blh);
		
		LinearLayout l13=(LinearLayout) findViewById(R.id.l13);
		ViewGroup.LayoutParams lp13=l13.getLayoutParams();
		lp13.height=(int)(50*Bl.blh);
		
		TextView t12=(TextView) findViewById(R.id.textView12);
		ViewGroup.LayoutParams tp12=t12.getLayoutParams();
		tp12.width=(int)(172*Bl.blw);
		
		// The view with id l14 is a TextView.
		TextView t14=(TextView) findViewById(R.id.l14);
		ViewGroup.LayoutParams tp14=t14.getLayoutParams();
		tp14.width=(int)(172*Bl.blw);
		
		fj=(TextView) findViewById(R.id.fj);
		szsyb1=(TextView) findViewById(R.id.szsyb);
		// Header fields show the static publicString values; gh is also sent with both requests.
		szsyb1.setText(publicString.GS);
		bm1=(TextView) findViewById(R.id.bm);
		bm1.setText(publicString.BM);	
		gw1=(TextView) findViewById(R.id.gw);
		gw1.setText(publicString.GW);
		TextView xm=(TextView) findViewById(R.id.xm);
		xm.setText(publicString.XM);
		TextView gh=(TextView) findViewById(R.id.gh);
		gh.setText(publicString.GH);
		// type is compared with equals in several places, so the launching intent must carry it.
		Intent intent = this.getIntent();
		id = intent.getStringExtra("id");
		type=intent.getStringExtra("type");
		bt=intent.getStringExtra("bt");
		fjan=(Button) findViewById(R.id.fjan);
		fjan.setOnClickListener(listener);
		csny = (TextView) findViewById(R.id.csny);
		xb = (TextView) findViewById(R.id.xb);
		xl = (TextView) findViewById(R.id.xl);
		byyx = (TextView) findViewById(R.id.byyx);
		zy = (TextView) findViewById(R.id.zy);
		// Same view as tj, sized to 333 by 40 scaled units.
		LinearLayout liner = (LinearLayout) findViewById(R.id.tj);	
		ViewGroup.LayoutParams liner1 = liner.getLayoutParams();
		liner1.width = (int) (333 * Bl.blw);
		liner1.height = (int) (40 * Bl.blh);
		lxfsEditText=(EditText) findViewById(R.id.lxfs);
		tj = (LinearLayout) findViewById(R.id.tj);
		tj.setOnClickListener(listener);
		// Type "2" relabels the file row, matching the submit check that requires a file for that
		// type.
		if(type.equals("2")){
			TextView textView12=(TextView) findViewById(R.id.textView12);
			textView12.setText("被推荐人简历:");
		}
		// The details fetch starts at once; handler case 1 fills csny, xb, xl, byyx and zy.
		myDialog = ProgressDialog.show(Zpzx_NzzwActivity.this, "请等待", "正在提交数据，请稍候...", true);
		new Thread() {
			public void run() {
				String url = NetMsg.address + "android_grxx_2.asp";
				// Only the user id is sent.
				String parameter = "gh=" + publicString.GH;
				String result = Connect_hq.executeHttpPost(url,
						parameter);
				Message m = new Message();
				m.what = 1;
				m.obj = result;
				myHandler.sendMessage(m);
			}
		}.start();

	}

	/**
	 * A canceled pick leaves fj unchanged.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {  
        Uri uri;    
        if (resultCode == RESULT_OK) {    
            switch (requestCode) {    
            case REQUEST_EX:    
                uri = data.getData();
                fj.setText(uri.toString().replace("file://", ""));          	
                break;   
            }    
        }    
    }
	
	/**
	 * Back doesn't finish the activity; it switches to the tab named by Backstring and clears it.
	 */
	public void onBackPressed() {
		Inside_Activity.mTabHost.setCurrentTabByTag(Inside_Activity.Backstring);				
		Inside_Activity.Backstring = null;
	}
	/**
	 * Multipart POST: the form fields travel in the query string and the file goes in the body.
	 */
	private void uploadFile(final String path) {
		myDialog = ProgressDialog.show(Zpzx_NzzwActivity.this, "请等待", "正在提交数据，请稍候...", true);
		new Thread() {
			public void run() {
				String end = "\r\n";
				String twoHyphens = "--";
				// Fixed boundary, sent in the Content-Type header and around the single file part.
				String boundary = "******";
				// Reset so a failed run posts null, which handler case 3 treats as a timeout.
				result = null;
				HttpURLConnection httpURLConnection = null;
				DataOutputStream dos = null;
				FileInputStream fis = null;
				InputStream is = null;
				try {
					URL url = new URL(NetMsg.address + "android_zpzx_2.asp?gh=" + publicString.GH
									+ "&zw="+URLEncoder.encode(bt)
									+"&sj="+
									URLEncoder.encode(sj)+"&syb="+URLEncoder.encode(syb)+"&bm="+
									URLEncoder.encode(bm)+"&c1="+URLEncoder.encode(type)+"&gw="+URLEncoder.encode(gw)+
									"&wj="+URLEncoder.encode(wjString));
					httpURLConnection = (HttpURLConnection) url
							.openConnection();
					httpURLConnection.setDoInput(true);// 从服务器读取内容
					httpURLConnection.setDoOutput(true);// 向服务器发送内容
					httpURLConnection.setUseCaches(false);// post方式不能使用缓存
					// 设置请求头信息
					httpURLConnection.setRequestMethod("POST");
					httpURLConnection.setRequestProperty("Connection",
							"Keep-Alive");
					httpURLConnection.setRequestProperty("Charset", "utf-8");
					httpURLConnection.setRequestProperty("Content-Type",
							"multipart/form-data;" + "boundary=" + boundary);

					dos=new DataOutputStream(httpURLConnection.getOutputStream());
					// Body: "--******" CRLF, a disposition line, a blank line, the file bytes,
					// CRLF, then "--******--" CRLF. For "/mnt/sdcard/cv.doc" the filename is
					// "cv.doc", the text after the last slash.
					dos.writeBytes(twoHyphens + boundary + end);
					dos.write(("Content-Disposition: form-data; "
							+ "name=\"file\"; filename=\""
							+ path.substring(path.lastIndexOf("/") + 1)
							+ "\"" + end).getBytes("utf-8"));
					dos.writeBytes(end);

					// 取得文件的FileInputStream
					fis = new FileInputStream(path);
					// 设置每次写入8192bytes
					int bufferSize = 8192;
					// The loop copies up to 8192 bytes per read until read returns -1; an empty
					// file adds no bytes between the headers and the closing boundary.
					byte[] buffer = new byte[bufferSize];
					int length = -1;
					// 从文件读取数据到缓冲区
					while ((length = fis.read(buffer)) != -1) {
						// 将数据写入DataOutputStream中
						dos.write(buffer, 0, length);
					}
					dos.writeBytes(end);
					dos.writeBytes(twoHyphens + boundary + twoHyphens + end);
					dos.flush();

					// 从服务器获得回应的内容
					is = httpURLConnection.getInputStream();
					InputStreamReader isr = new InputStreamReader(is, "utf-8");
					BufferedReader br = new BufferedReader(isr);
					// Only the first line of the reply becomes the result.
					result = br.readLine();
				} catch (Exception e) {
					e.printStackTrace();
					// setTitle touches views, so the error text is posted to the UI thread.
					runOnUiThread(new Runnable() {
						public void run() {
							setTitle(e.getMessage());
						}
					});
				} finally {
					// Streams close before the connection disconnects; a close failure is only
					// logged.
					try {
						if (fis != null) fis.close();
						if (dos != null) dos.close();
						if (is != null) is.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
					if (httpURLConnection != null) httpURLConnection.disconnect();
				}
				// Sent on success and failure alike, so the dialog is always dismissed.
				Message m = new Message();
				m.what = 3;
				m.obj = result;
				myHandler.sendMessage(m);
			}
		}.start();
	}
}
