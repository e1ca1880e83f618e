/*
 * Lets the user fill in and submit a form made of a time, a place chosen from a spinner, a content
 * text and an optional attached file. onCreate sizes the views from Bl values and wires two
 * clickable layouts: one opens ExDialog to pick a file, and the other validates the form and
 * starts a background thread. With no file, that thread posts the fields as a form body through
 * Connect_hq. With a file, it uploads a multipart body instead. Both paths send a what=2 Message
 * to myHandler, which dismisses the progress dialog, shows the reply and clears the inputs.
 * onBackPressed picks the tab to return to from static fields on Inside_Activity.
 */
package tszx;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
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

import pub.Connect_hq;
import pub.ExDialog;
import pub.MyApplication;
import pub.NetMsg;
import pub.publicString;

public class SstsActivity extends Activity {
@Override
protected void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
setContentView(R.layout.activity_ssts);
MyApplication.getInstance().addActivity(this);
LinearLayout ssts=(LinearLayout)findViewById(R.id.ssts);
// Each top margin is the product truncated to an int pixel count; for example, if Bl.blh were 2.0,
// 11 * 2.0 gives a 22-pixel gap above the ssts layout.
LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);  
layoutParam.setMargins(0, (int) (11 * Bl.blh), 0, 0);  
ssts.setLayoutParams(layoutParam);
// One LayoutParams instance is shared by l1 through l5, so changing it later would move all five
// rows at once.
LinearLayout.LayoutParams layoutParam1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);  
layoutParam1.setMargins(0, (int) (14 *Bl.blh), 0, 0);  
LinearLayout li1=(LinearLayout)findViewById(R.id.l1);
li1.setLayoutParams(layoutParam1);
LinearLayout li2=(LinearLayout)findViewById(R.id.l2);
li2.setLayoutParams(layoutParam1);
LinearLayout li3=(LinearLayout)findViewById(R.id.l3);
li3.setLayoutParams(layoutParam1);
LinearLayout li4=(LinearLayout)findViewById(R.id.l4);
li4.setLayoutParams(layoutParam1);
LinearLayout li5=(LinearLayout)findViewById(R.id.l5);
li5.setLayoutParams(layoutParam1);
// Only l6 and l7 also get a bottom margin, and each needs its own params object because its values
// differ from the shared one.
LinearLayout.LayoutParams layoutParam2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);  
layoutParam2.setMargins(0, (int) (14 *Bl.blh), 0, (int) (12 *Bl.blh)); 
LinearLayout li6=(LinearLayout)findViewById(R.id.l6);
li6.setLayoutParams(layoutParam2);
LinearLayout.LayoutParams layoutParam3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);  
layoutParam3.setMargins(0, (int) (16 *Bl.blh), 0, (int) (16 *Bl.blh)); 
LinearLayout li7=(LinearLayout)findViewById(R.id.l7);
li7.setLayoutParams(layoutParam3);
// The six labels all get the same width of 123 * Bl.blw, so the input column lines up across the
// rows.
TextView ex1=(TextView)findViewById(R.id.textView1);
ViewGroup.LayoutParams lp1 =ex1.getLayoutParams();
lp1.width = (int) (123 * Bl.blw);
TextView ex2=(TextView)findViewById(R.id.textView2);
ViewGroup.LayoutParams lp2 =ex2.getLayoutParams();
lp2.width = (int) (123 * Bl.blw);
TextView ex3=(TextView)findViewById(R.id.textView3);
ViewGroup.LayoutParams lp3 =ex3.getLayoutParams();
lp3.width = (int) (123 * Bl.blw);
TextView ex4=(TextView)findViewById(R.id.textView4);
ViewGroup.LayoutParams lp4 =ex4.getLayoutParams();
lp4.width = (int) (123 * Bl.blw);
TextView ex5=(TextView)findViewById(R.id.textView5);
ViewGroup.LayoutParams lp5 =ex5.getLayoutParams();
lp5.width = (int) (123 * Bl.blw);
TextView ex6=(TextView)findViewById(R.id.textView6);
ViewGroup.LayoutParams lp6 =ex6.getLayoutParams();
lp6.width = (int) (123 * Bl.blw);
EditText editText1=(EditText)findViewById(R.id.editText1);
ViewGroup.LayoutParams ed1=editText1.getLayoutParams();
ed1.width=(int)(300* Bl.blw);
ed1.height=(int)(33* Bl.blh);
EditText editText2=(EditText)findViewById(R.id.editText2);
ViewGroup.LayoutParams ed2=editText2.getLayoutParams();
ed2.width=(int)(300* Bl.blw);
ed2.height=(int)(33* Bl.blh);
EditText editText3=(EditText)findViewById(R.id.editText3);
ViewGroup.LayoutParams ed3=editText3.getLayoutParams();
ed3.width=(int)(300* Bl.blw);
ed3.height=(int)(33* Bl.blh);
editText4 =(EditText)findViewById(R.id.editText4);
ViewGroup.LayoutParams ed4=editText4.getLayoutParams();
ed4.width=(int)(300* Bl.blw);
ed4.height=(int)(33* Bl.blh);
locationSpinner =(Spinner)findViewById(R.id.spinner1);
ViewGroup.LayoutParams ed5=locationSpinner.getLayoutParams();
ed5.width=(int)(300* Bl.blw);
ed5.height=(int)(33* Bl.blh);
// The content box is 150 * Bl.blh tall, where the single-line inputs use 33 * Bl.blh.
editText6 =(EditText)findViewById(R.id.editText6);
ViewGroup.LayoutParams ed6=editText6.getLayoutParams();
ed6.width=(int)(300*Bl.blw);
ed6.height=(int)(150 * Bl.blh);
LinearLayout tj =(LinearLayout)findViewById(R.id.tj);
ViewGroup.LayoutParams liner1=tj.getLayoutParams();
liner1.width=(int)(333* Bl.blw);
liner1.height=(int)(40* Bl.blh);
LinearLayout tp =(LinearLayout)findViewById(R.id.tp);
ViewGroup.LayoutParams tp1=tp.getLayoutParams();
tp1.width=(int)(333* Bl.blw);
tp1.height=(int)(40* Bl.blh);
LinearLayout yy =(LinearLayout)findViewById(R.id.yy);
ViewGroup.LayoutParams yy1=yy.getLayoutParams();
yy1.width=(int)(147* Bl.blw);
yy1.height=(int)(40* Bl.blh);
filePathView=(TextView)findViewById(R.id.ewj);
ViewGroup.LayoutParams aewj=filePathView.getLayoutParams();
aewj.width=(int)(250* Bl.blw);
aewj.height=(int)(50* Bl.blh);
// The spinner always has both entries of locations, so getSelectedItem in the submit path has an
// item to return.
adapter=new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,locations);
adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
locationSpinner.setAdapter(adapter);
// The first three boxes are filled from publicString. GH is also sent as the gh parameter on both
// submit paths.
editText1.setText(publicString.GS);
editText2.setText(publicString.XM);
editText3.setText(publicString.GH);


// The listeners are attached after all sizing; tj submits the form and tp opens the file picker.
LinearLayout tj2=(LinearLayout)findViewById(R.id.tj);
tj2.setOnClickListener(listen);
LinearLayout tp2=(LinearLayout)findViewById(R.id.tp);
tp2.setOnClickListener(listen);
}
@Override
public boolean onCreateOptionsMenu(Menu menu) {
getMenuInflater().inflate(R.menu.ssts, menu);
return true;
}
private ArrayAdapter<String> adapter;
private EditText editText4;
private EditText editText6;
private TextView filePathView;
private Spinner locationSpinner;
private ProgressDialog myDialog = null;
/**
 * Request code checked in onActivityResult, so that only a result from the ExDialog picker updates
 * the file path.
 */
private static final int REQUEST_EX = 1;
/**
 * These four fields are copied from the views on the UI thread just before a worker thread starts,
 * and that thread then reads them.
 */
private String time;
private String target;
private String wjString;
private String content; 

/**
 * Written by the upload thread and passed to myHandler as the message object; it stays null when
 * the upload throws.
 */
private String result;
private View.OnClickListener listen=new View.OnClickListener(){
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tp:
			Intent intent = new Intent();
			intent.putExtra("explorer_title","请选择文件");
			// The picker starts browsing at /mnt and accepts any MIME type.
			intent.setDataAndType(Uri.fromFile(new File("/mnt")), "*/*");  
			intent.setClass(SstsActivity.this, ExDialog.class);
			startActivityForResult(intent, REQUEST_EX);
		    break;
		case R.id.tj:						
			time=editText4.getText().toString();
			target=locationSpinner.getSelectedItem().toString();
			wjString=filePathView.getText().toString();
			content=editText6.getText().toString();
			// Only time and content are required: the place always has a value, and an empty file
			// path just selects the plain post.
			if (time.equals("") || content.equals("")){
				Toast.makeText(getApplicationContext(), "请将各项内容填写完整！", Toast.LENGTH_SHORT).show();
			}
			else {
			if (wjString.equals("")){
				myDialog = ProgressDialog.show(SstsActivity.this, "请等待", "正在提交数据，请稍候...", true);
				// The network call runs off the UI thread, and its reply comes back through
				// myHandler.
				new Thread(){// 新建线程进行网络访问，以免发生异常
					@Override
					public void run(){
				String url=NetMsg.address + "android_ssts_2.asp";
				// The single-argument URLEncoder.encode uses the platform default charset, and gh
				// is appended without encoding.
				String param="gh="+publicString.GH+"&tsdx="+URLEncoder.encode(target)+"&nr="+URLEncoder.encode(content)+"&sj="+URLEncoder.encode(time)+"&wj="+URLEncoder.encode(wjString);
				String result=Connect_hq.executeHttpPost(url, param);
				Message message=new Message();
				// Both submit paths use what=2, so one branch in myHandler handles either reply.
				message.what=2;
				message.obj=result;
				myHandler.sendMessage(message);
					}
				}.start();	
			}
			else{
				uploadFile(wjString);
			     }
			}
		    break;
		default:
		    break;
	   }
}};
/**
 * Created on the UI thread, so handleMessage runs there and may touch views and dismiss the dialog
 * that the worker cannot.
 */
Handler myHandler = new Handler() {
	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 2) {
		   myDialog.dismiss();
		   // A null reply or the timeout text counts as failure, and then the inputs are kept so
		   // the user can retry.
		   if (msg.obj == null || msg.obj.toString().equals("请求超时"))
		        	Toast.makeText(getApplicationContext(), "请求超时，请检查网络连接", Toast.LENGTH_LONG).show();
		        else{
			        Toast.makeText(getApplicationContext(), msg.obj.toString(),Toast.LENGTH_LONG).show();
			        // The fields are cleared only after a reply, and an empty file path means the
			        // next submit uses the plain post again.
			        editText4.setText("");
					editText6.setText("");
					filePathView.setText("");
		        }
		}
	}
};
private void uploadFile(final String path){
	myDialog = ProgressDialog.show(SstsActivity.this, "请等待", "正在提交数据，请稍候...", true);
	new Thread(){// 新建线程进行网络访问，以免发生异常
		@Override
		public void run(){
		String end = "\r\n";
		String twoHyphens = "--";
		// Resetting first means a failed upload sends null to myHandler, which shows the timeout
		// toast.
		result = null;
		HttpURLConnection httpURLConnection = null;
		FileInputStream fis = null;
		try {
		    String boundary = "******";
		    // The form fields travel in the query string, so the multipart body carries only the
		    // file part.
		    String uploadUrl =NetMsg.address + "android_ssts_2.asp?gh="+publicString.GH+"&tsdx="+URLEncoder.encode(target)+"&nr="+URLEncoder.encode(content)+"&sj="+URLEncoder.encode(time)+"&wj="+URLEncoder.encode(wjString);
		    URL url = new URL(uploadUrl);
		    httpURLConnection = (HttpURLConnection) url.openConnection();
		    httpURLConnection.setDoInput(true); 
		    httpURLConnection.setDoOutput(true);
		    httpURLConnection.setUseCaches(false);
		    httpURLConnection.setRequestMethod("POST");
		    httpURLConnection.setRequestProperty("Connection", "Keep-Alive");
		    httpURLConnection.setRequestProperty("Charset", "utf-8");
		    httpURLConnection.setRequestProperty("Content-Type","multipart/form-data;" + "boundary=" + boundary);
		    // 输出流
		 DataOutputStream dos = new DataOutputStream(httpURLConnection.getOutputStream());
		    // Multipart layout: a dash-boundary line, the part header, a blank line, the file
		    // bytes, a CRLF, then the closing boundary followed by two hyphens.
		    dos.writeBytes(twoHyphens + boundary + end);
		    // The filename is the text after the last slash; for example, "/mnt/sdcard/a.jpg"
		    // gives "a.jpg". It is encoded as UTF-8 so that non-ASCII names survive.
		    dos.write(("Content-Disposition: form-data; name=\"file\"; filename=\"" + path.substring(path.lastIndexOf("/") + 1) + "\"" + end).getBytes("utf-8"));
		    dos.writeBytes(end);
		    fis = new FileInputStream(path);//读取文件内容
		    byte[] buffer = new byte[1024 * 8];
		    int count = 0;
		    // 读取文件
		    while ((count = fis.read(buffer)) != -1) {
		        dos.write(buffer, 0, count);
		    }
		    fis.close();
		    dos.writeBytes(end);
		    dos.writeBytes(twoHyphens + boundary + twoHyphens + end);
		    dos.flush();
		    InputStream is = httpURLConnection.getInputStream();
		    InputStreamReader isr = new InputStreamReader(is, "utf-8");
		    BufferedReader br = new BufferedReader(isr);
		    // Only the first line of the server reply is kept and shown in the toast.
		    result = br.readLine();
		    dos.close();
		    is.close();
		} catch (Exception e) {
		    e.printStackTrace();
		    // The error message is shown as the activity title, and setTitle must run on the UI
		    // thread.
		    runOnUiThread(new Runnable() {
		        public void run() {
		            setTitle(e.getMessage());
		        }
		    });
		} finally {
		    // The stream and the connection are released whether the upload succeeded or threw.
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
		// The message is sent on both success and failure, so the progress dialog is always
		// dismissed.
		Message message=new Message();
		message.what=2;
		message.obj=result;
		myHandler.sendMessage(message);
		}
	}.start();	
}
@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	if(resultCode == Activity.RESULT_OK && requestCode == REQUEST_EX){
        Uri uri = data.getData();
        filePathView.setText(uri.toString().replace("file://", ""));
         }
}
private static final String[] locations={"食堂","宿舍"};
private GestureDetector detector = new GestureDetector(new GestureDetector.SimpleOnGestureListener(){
@Override
public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
		float velocityY) {
	boolean result = false;
	// Only a fling that ends more than 80 raw pixels to the right of where it began shows the
	// toast and counts as handled.
	if(e2.getRawX() - e1.getRawX() > 80) {
		Toast.makeText(getApplicationContext(), "向右", Toast.LENGTH_SHORT).show();
		result = true;
	}else{
		result = super.onFling(e1, e2, velocityX, velocityY);
	}
	return result;
}	
});
@Override
public boolean onTouchEvent(MotionEvent event) {
	// Touch events are passed to the detector and still go to the default handling, whose result
	// is returned.
	detector.onTouchEvent(event);
	return super.onTouchEvent(event);
            }
@Override
public void onBackPressed() {
// Hides any progress dialog still showing before the tab changes.
if(myDialog!=null){
		myDialog.hide();
}
// Backstring2 is checked first, then Backstring1, then Backstring, and each is cleared once used.
// super.onBackPressed is never called, so this activity is not finished here.
if ( Inside_Activity.Backstring2!= null){
	Inside_Activity.mTabHost.setCurrentTabByTag(Inside_Activity.Backstring2);
	Inside_Activity.Backstring2=null;
} 
else if ( Inside_Activity.Backstring1!= null){
	Inside_Activity.dqGroup.setVisibility(View.GONE);
	Inside_Activity.tabcon.height=(int) (Bl.blh*714);
	Inside_Activity.mTabHost.setCurrentTabByTag(Inside_Activity.Backstring1);
	Inside_Activity.Backstring1=null;
} 
else if ( Inside_Activity.Backstring== null ){
	Inside_Activity.bq1.setVisibility(View.GONE);
	Inside_Activity.tabcon.height=(int) (Bl.blh*714);
	Inside_Activity.back.setVisibility(View.INVISIBLE);
	Inside_Activity.name.setText("首 页");
	Inside_Activity.mTabHost.setCurrentTabByTag("sy");
}
else{
	// Holds only when Backstring is the same reference as the "pxgl" literal; in that case bq1 is
	// hidden and the tab content height is reset before switching.
	if(Inside_Activity.Backstring=="pxgl"){
		Inside_Activity.bq1.setVisibility(View.GONE);
		Inside_Activity.tabcon.height=(int) (Bl.blh*714);
	}
	Inside_Activity.mTabHost.setCurrentTabByTag(Inside_Activity.Backstring);Inside_Activity.Backstring=null;
}
}	
}
