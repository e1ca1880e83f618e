/*
 * Shows a booking form with prefilled publicString.XM and publicString.GH, a date-time field, a
 * party size, a phone number and a spinner of nine room options, and posts it to the server.
 * Touches on the ydsj field and on the submit layout tj both go to onTouch, which dispatches by
 * view id. The date field opens a date and time dialog. Submit checks the inputs and posts them on
 * a worker thread. The reply comes back through myHandler, which reports the result and, when the
 * reply is "1", opens a new tab in Inside_Activity.mTabHost.
 */
package xxyl;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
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

public class XxbydActivity extends Activity implements OnTouchListener{
	/**
	 * Nine room options, shown in the bxlx spinner and sent URL-encoded as the bxlx parameter.
	 */
	private static final String[] vipOptions = { "VIP1大包(12-20人)",
        "VIP2中包(8-12人)", "VIP3中包(8-12人)", "VIP4中包(8-12人)",
        "VIP5小包(4-8人)", "VIP6小包(4-8人)", "VIP7迷你包(2-4人)", "VIP8迷你包(2-4人)",
        "VIP9迷你包(2-4人)" };
	private LinearLayout tj;
	/**
	 * Created only after submit passes validation, and dismissed when the handler receives what ==
	 * 1.
	 */
	private ProgressDialog myDialog = null;
	private Dialog dialog;
	private EditText ydsj,sj,ydrs;
	private EditText ccdd, ccsjEditText, ccsy, jssjEditText, txry;
	private ArrayAdapter<String> adapter;
	private Spinner bxlx;
	/**
	 * Created when the activity object is built, so it is bound to the main thread's looper, and
	 * the worker thread's reply is handled on the UI thread.
	 */
	Handler myHandler = new Handler() {
		public void handleMessage(Message msg) {
			// Runs before the switch, so the submit layout is enabled again for every message.
			tj.setEnabled(true);// 处理完成后恢复按钮状态
			switch (msg.what) {
			case 1:
				myDialog.dismiss();
				// The reply is compared as text: the timeout string gets a toast, "1" means
				// success, and any other text is shown as is in a dialog.
				if(msg.obj.toString().equals("请求超时")){
					Toast.makeText(getApplicationContext(), "请求超时，请检查网络连接", Toast.LENGTH_LONG).show();
				}else{
					if(msg.obj.toString().equals("1")){
						showMessageDialog("信息提交成功,请等待短信通知！");
						Intent intent = new Intent();
						intent.putExtra("cs", "1");
						intent.setClass(getApplicationContext(), YqnssdetailActivity.class);
						// Each success adds another tab with the tag xxyl_yqnss1 carrying cs=1,
						// then switches to it by that tag.
						Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost.newTabSpec("xxyl_yqnss1") 
								.setIndicator("xxyl_yqnss1") 
								.setContent(intent));
						Inside_Activity.mTabHost.setCurrentTabByTag("xxyl_yqnss1");
					}else{
						showMessageDialog(msg.obj.toString()); 
					}
				}
				super.handleMessage(msg);
				break;
			}
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_xxbyd);
		MyApplication.getInstance().addActivity(this);
		
		LinearLayout ssts = (LinearLayout) findViewById( R.id.ssts );
		LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT );
		layoutParam.setMargins( 0, (int) (11*Bl.blh), 0, 0 );
		ssts.setLayoutParams( layoutParam );
		
		// One params object is set on all six rows below, so all six rows share it.
		LinearLayout.LayoutParams layoutParam1 = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT );
		layoutParam1.setMargins( 0, (int) (14*Bl.blh), 0, 0 );
		List<LinearLayout> li = new ArrayList<LinearLayout>();
		List<TextView> te = new ArrayList<TextView>();
		List<EditText> ed = new ArrayList<EditText>();
		// Parallel arrays, so row i is paired with label i, and both get their widths scaled by
		// Bl.blw.
		String[] liStrings = {"l1","l2","l3","l4","l7","l8"};
		String[] teStrings = {"textView1","textView2","textView3","textView4","textView7","textView8"};
		for (int i = 0; i < liStrings.length; i++) {
			// Ids are looked up by name at run time, and toArray()[i] picks the view just added.
			li.add((LinearLayout)findViewById(findIdByName(liStrings[i])));
			((View) li.toArray()[i]).setLayoutParams( layoutParam1 );
			
			te.add((TextView)findViewById(findIdByName(teStrings[i])));
			((View) te.toArray()[i]).getLayoutParams().width=(int) (123*Bl.blw);
		}
		// The order matters, because indices 0 to 4 are read below as xm, gh, ydsj, ydrs and sj.
		String[] edStrings = {"xm","gh","ydsj","ydrs","sj"};
		for (int i = 0; i < edStrings.length; i++) {
			ed.add((EditText)findViewById(findIdByName(edStrings[i])));
			((View) ed.toArray()[i]).getLayoutParams().width=(int) (300*Bl.blw);
			((View) ed.toArray()[i]).getLayoutParams().height=(int) (33*Bl.blh);
		}
		
		EditText xmEditText=(EditText) ed.toArray()[0];
		xmEditText.setText(publicString.XM);
		EditText ghEditText=(EditText) ed.toArray()[1];
		ghEditText.setText(publicString.GH);
		
		ydsj = (EditText) ed.toArray()[2];
		ydrs = (EditText) ed.toArray()[3];
		sj = (EditText) ed.toArray()[4];
		
		bxlx=(Spinner) findViewById(R.id.bxlx);
		ViewGroup.LayoutParams abxlx = bxlx.getLayoutParams();
		abxlx.width = (int) (300*Bl.blw);
		abxlx.height = (int) (33*Bl.blh);
		
		tj = (LinearLayout) findViewById(R.id.tj);
		ViewGroup.LayoutParams liner1 = tj.getLayoutParams();
		liner1.width = (int) (333*Bl.blw);
		liner1.height = (int) (40*Bl.blh);
		
		//将可选内容与ArrayAdapter连接起来  
        adapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, vipOptions);
          
          
        //设置下拉列表的风格   
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);  
          
        //将adapter 添加到spinner中  
        bxlx.setAdapter(adapter);
        tj.setOnTouchListener(this);
        ydsj.setOnTouchListener(this);
	}
	/**
	 * getIdentifier returns 0 when the package has no id with that name.
	 */
	private int findIdByName(String name) {
        Resources res = getResources();
        return res.getIdentifier(name, "id", getPackageName());
    }
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only ACTION_DOWN is acted on, and the method returns true in every case, so every touch
		// is consumed. The builder and pickers are set up on each press, but only the ydsj case
		// shows them.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			AlertDialog.Builder builder= new AlertDialog.Builder(this);
			View view = View.inflate( this,R.layout.date_time_dialog,null);
			final DatePicker datePicker = (DatePicker)view.findViewById(R.id.date_picker);
			final TimePicker timePicker = (TimePicker)view.findViewById(R.id.time_picker);
			builder.setView(view);
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(System.currentTimeMillis());
			// Calendar months are zero-based, and DatePicker takes the same zero-based month, so
			// the value is passed unchanged.
			datePicker.init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE), null);
			timePicker.setIs24HourView(true);
			timePicker.setCurrentHour(cal.get(Calendar.HOUR_OF_DAY));
			timePicker.setCurrentMinute(cal.get(Calendar.MINUTE));
			switch (v.getId()) {
			case R.id.tj:
				// The fields are checked in the order time, size, phone, and only the first empty
				// one is reported. Name and XM/GH are not checked.
				if(ydsj.getText().toString().length()==0){
					Toast.makeText(getApplicationContext(), "请选择预订时间！", Toast.LENGTH_LONG).show();
				}else if(ydrs.getText().toString().length()==0){
					Toast.makeText(getApplicationContext(), "请输入预订人数！", Toast.LENGTH_LONG).show();
				}else if(sj.getText().toString().length()==0){
					Toast.makeText(getApplicationContext(), "请输入手机！", Toast.LENGTH_LONG).show();
				}else{
					CharSequence strdialogtitle = "请等待";
					CharSequence strdialogbody = "正在提交数据，请稍候...";
					//将按钮状态设置为不可用
					tj.setEnabled(false);
					myDialog = ProgressDialog.show(this, strdialogtitle,
							strdialogbody, true);
					new Thread() {
						public void run() {
							// Blocking HTTP call off the UI thread. The body is form-encoded: gh
							// goes in raw, and the other values are URL-encoded with the
							// one-argument encode, which uses the platform default charset.
							String data = Connect_hq.executeHttpPost(
									NetMsg.address + "android_xxb.asp",
									"gh=" + publicString.GH + "&xm="
											+ URLEncoder.encode(publicString.XM) + "&sj="
											+ URLEncoder.encode(sj.getText().toString()) + "&ydsj="
											+ URLEncoder.encode(ydsj.getText().toString()) + "&ydrs="
											+ URLEncoder.encode(ydrs.getText().toString())
											+ "&bxlx="
											+ URLEncoder.encode(bxlx.getSelectedItem().toString()));
							Message message = new Message();
							// what = 1 matches the only case that myHandler handles.
							message.what = 1;
							message.obj = data;
							myHandler.sendMessage(message);
						}
					}.start();
				}
				
				break;
			case R.id.ydsj:
				// The touch is forwarded with the input type briefly set to TYPE_NULL. The field
				// then takes the touch and places the cursor without opening the soft keyboard,
				// and afterwards the original input type is restored and the cursor is moved to
				// the end.
				int inType = ydsj.getInputType();
				ydsj.setInputType(InputType.TYPE_NULL);
				ydsj.onTouchEvent(event);
				ydsj.setInputType(inType);
				ydsj.setSelection(ydsj.getText().length());
				builder.setTitle("选取预订时间");
				builder.setPositiveButton("确  定", new OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						StringBuffer sb = new StringBuffer();
						// getMonth() + 1 turns the zero-based month into 1 to 12. For example,
						// month index 2, hour 9 and minute 7 give "-03-" and "09:07", and two
						// spaces separate the date from the time.
						sb.append(String.format("%d-%02d-%02d",
							datePicker.getYear(),
							datePicker.getMonth() + 1,
							datePicker.getDayOfMonth()));
						sb.append("  ");
						sb.append(String.format("%02d:%02d", timePicker.getCurrentHour(),
							timePicker.getCurrentMinute()));
						ydsj.setText(sb);
						//关闭
						dialog.cancel();
					}
				});
				// A new dialog is built on every press and stored in the field, replacing the
				// earlier reference.
				dialog = builder.create();
				dialog.show();
				break;
			default:
				break;
			}
		}
		
		return true;
	}
	@Override  
    public void onBackPressed() {
     // Back does not finish the activity. It switches the host to the tab saved in Backstring and
     // then clears that tag.
     Inside_Activity.mTabHost.setCurrentTabByTag(Inside_Activity.Backstring);
	 Inside_Activity.Backstring = null;
    	
    }
	/**
	 * A one-button message dialog, used for the submit result or the error text the server
	 * returns.
	 */
	private void showMessageDialog(String message) {  
        AlertDialog.Builder builder = new AlertDialog.Builder(this);  
        builder.setMessage(message);  
        builder.setTitle("信息");  
        builder.setPositiveButton("确定", new OnClickListener() {  
            @Override  
            public void onClick(DialogInterface dialog, int which) {  
                dialog.dismiss();  
            }  
        });   
        AlertDialog alertDialog = builder.create();  
        alertDialog.show();  
    }  
}
