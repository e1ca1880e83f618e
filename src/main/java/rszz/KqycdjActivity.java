/*
 * Collects an attendance-exception record for the logged-in employee and posts it to the server.
 * onCreate scales the form's margins and sizes by Bl.blh and Bl.blw, prefills number and name from
 * publicString, and makes this activity the touch listener for the time field and the submit
 * panel. onTouch either opens a date-time picker that writes the chosen time into editText4, or
 * validates the form and starts a background POST. The reply comes back as a what==1 Message to
 * myHandler, which closes the progress dialog, re-enables submit and reports the result. Back
 * switches the shared tab host to Inside_Activity.Backstring.
 */
package rszz;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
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
import java.util.Calendar;

import pub.Connect_hq;
import pub.MyApplication;
import pub.NetMsg;
import pub.publicString;

/**
 * Implements OnTouchListener itself, so a single onTouch serves both the time field and the submit
 * panel, told apart by view id.
 */
public class KqycdjActivity extends Activity implements View.OnTouchListener{
	private TextView employeeNo;
	private TextView employeeName;
	private Spinner spinner;
	/**
	 * Holds the chosen exception time as text; it is both the picker's target and a required field
	 * at submit.
	 */
	private EditText editText4=null;
	/**
	 * Free-text reason; it must be non-empty at submit and is URL-encoded into the sy parameter.
	 */
	private EditText editText6;
	/**
	 * Progress dialog for a running submit; created in onTouch and dismissed by myHandler.
	 */
	private ProgressDialog myDialog=null;
	private String returnLink;
	/**
	 * The tj panel; it is disabled while a submit is in flight and myHandler enables it again when
	 * the reply arrives.
	 */
	private LinearLayout submitButton;
	/**
	 * Most recently created date-time dialog.
	 */
	private Dialog dialog;
	/**
	 * Spinner whose selected label is sent as the spinner1 parameter.
	 */
	private Spinner spinner1;
	private ArrayAdapter<String> adapter;
	/**
	 * Labels for the exception-type spinner in display order; the selected label text itself is
	 * posted, not its index.
	 */
	private static final String[] abnormalTypes = {"漏刷卡","公差"};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kqycdj);
        MyApplication.getInstance().addActivity(this);
        //下面是布局的动态缩放代码
        
        LinearLayout ssts=(LinearLayout) findViewById(R.id.ssts);
        // Design values are multiplied by Bl.blh and truncated by the int cast, so with a factor
        // of 1.5 the 11-unit top margin becomes 16.
        LinearLayout.LayoutParams layoutParam=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParam.setMargins(0,(int)(11*Bl.blh), 0,0);
        ssts.setLayoutParams(layoutParam);
        
        // One params object is shared by rows l2 to l5, so all four get the same 14-unit top
        // margin and a change to it affects all of them.
        LinearLayout.LayoutParams layoutParam1=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParam1.setMargins(0,(int)(14*Bl.blh),0,0); 
        LinearLayout li2=(LinearLayout)findViewById(R.id.l2);
        li2.setLayoutParams(layoutParam1);
        LinearLayout li3=(LinearLayout)findViewById(R.id.l3);
        li3.setLayoutParams(layoutParam1);
        LinearLayout li4=(LinearLayout)findViewById(R.id.l4);
        li4.setLayoutParams(layoutParam1);
        LinearLayout li5=(LinearLayout)findViewById(R.id.l5);
        li5.setLayoutParams(layoutParam1);
        
        // The last row l6 also gets a 12-unit bottom margin.
        LinearLayout.LayoutParams layoutParam2=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParam2.setMargins(0,(int)(14*Bl.blh),0,(int)(12*Bl.blh)); 
        LinearLayout li6=(LinearLayout)findViewById(R.id.l6);
        li6.setLayoutParams(layoutParam2);
       
        TextView  textView2=(TextView) findViewById(R.id.textView2);
        // Params are changed in place before the first layout pass, so the new widths take effect
        // without a setLayoutParams call.
        ViewGroup.LayoutParams lp2=textView2.getLayoutParams();
        // All labels share the 123-unit scaled width so the input fields line up.
        lp2.width=(int)(123*Bl.blw);
        TextView textView3=(TextView)findViewById(R.id.textView3);
        ViewGroup.LayoutParams lp3=textView3.getLayoutParams();
        lp3.width=(int)(123*Bl.blw);
        TextView textView4=(TextView)findViewById(R.id.textView4);
        ViewGroup.LayoutParams lp4=textView4.getLayoutParams();
        lp4.width=(int)(123*Bl.blw);
        TextView textView5=(TextView)findViewById(R.id.textView5);
        ViewGroup.LayoutParams lp5=textView5.getLayoutParams();
        lp5.width=(int)(123*Bl.blw);
        TextView textView6=(TextView)findViewById(R.id.textView6);
        ViewGroup.LayoutParams lp6=textView6.getLayoutParams();
        lp6.width=(int)(123*Bl.blw);
        
        EditText  editText2=(EditText) findViewById(R.id.editText2);
        ViewGroup.LayoutParams ed2=editText2.getLayoutParams();
        ed2.width=(int)(300*Bl.blw);
        ed2.height=(int)(33*Bl.blh);
        // employeeNo refers to the same view as editText2.
        employeeNo=editText2;
        EditText  editText3=(EditText) findViewById(R.id.editText3);
        ViewGroup.LayoutParams ed3=editText3.getLayoutParams();
        ed3.width=(int)(300*Bl.blw);
        ed3.height=(int)(33*Bl.blh);
        editText4=(EditText) findViewById(R.id.editText4);
        ViewGroup.LayoutParams ed4=editText4.getLayoutParams();
        ed4.width=(int)(300*Bl.blw);
        ed4.height=(int)(33*Bl.blh);
        // This local refers to the same view later stored in spinner1; only its size is set here.
        Spinner spinner=(Spinner) findViewById(R.id.spinner1);
        ViewGroup.LayoutParams ed5=spinner.getLayoutParams();
        ed5.width=(int)(300*Bl.blw);
        ed5.height=(int)(33*Bl.blh);
        editText6=(EditText) findViewById(R.id.editText6);
        ViewGroup.LayoutParams ed6=editText6.getLayoutParams();
        ed6.width=(int)(300*Bl.blw);
        // The reason field is sized much taller than the single-line inputs.
        ed6.height=(int)(150*Bl.blh);
        
        LinearLayout tj=(LinearLayout) findViewById(R.id.tj);
        ViewGroup.LayoutParams liner1=tj.getLayoutParams();
        liner1.width=(int)(333*Bl.blw);
        liner1.height=(int)(40*Bl.blh);
        submitButton=tj;
        
        //下面完成页面设置后，进行进元素的动态填值
        //动态获取当前登陆或已登录的人员信息
        editText2.setText(publicString.GH);
        editText3.setText(publicString.XM);
        
        //开始异常时间的事件获取
        editText4.setOnTouchListener(this);
        
        tj.setOnTouchListener(this);
        spinner1=(Spinner) findViewById(R.id.spinner1);
        adapter=new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,abnormalTypes);
        //设置下拉列表的风格
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //将adapter添加到spinner中
        spinner1.setAdapter(adapter); 

        
	}
	
    
  //下面进行事件获取时间的代码
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Only ACTION_DOWN acts; move and up events reach return true untouched, so one tap
			// opens one dialog or starts one submit.
			if(event.getAction()==MotionEvent.ACTION_DOWN){
				AlertDialog.Builder builder=new AlertDialog.Builder(this);
				final View view=View.inflate(this, R.layout.date_time_dialog, null);
				final DatePicker datePicker=(DatePicker) view.findViewById(R.id.date_picker);
				final TimePicker timePicker=(TimePicker) view.findViewById(R.id.time_picker);
				builder.setView(view);
				// The pickers start at the current local date, hour and minute, with a 24-hour
				// clock.
				Calendar cal=Calendar.getInstance();
				cal.setTimeInMillis(System.currentTimeMillis());
				datePicker.init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), null);
				timePicker.setIs24HourView(true);
				timePicker.setCurrentHour(cal.get(Calendar.HOUR_OF_DAY));
				timePicker.setCurrentMinute(cal.get(Calendar.MINUTE));
				switch(v.getId()){
					case R.id.editText4:
						 // Setting TYPE_NULL for the duration of the native touch handling lets
						 // the field take focus and place its cursor without raising the soft
						 // keyboard; restoring the old type afterwards keeps normal input working.
						 int inType = editText4.getInputType(); // backup the input type
						 editText4.setInputType(InputType.TYPE_NULL); // disable soft input
						 editText4.onTouchEvent(event); // call native handler
						 editText4.setInputType(inType); // restore input type
						 editText4.setSelection(editText4.getText().length());
					builder.setTitle("选取起始时间");
					builder.setPositiveButton("确  定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        	StringBuffer sb=new StringBuffer();
                        	// DatePicker months are zero-based, hence +1, and %02d pads, so month
                        	// index 2, day 5 and time 9:07 give "-03-05 09:07" after the year.
                        	sb.append(String.format("%d-%02d-%02d", datePicker.getYear(),datePicker.getMonth()+1,
                        			datePicker.getDayOfMonth()));
                        	sb.append(" ");
                        	sb.append(String.format("%02d:%02d", timePicker.getCurrentHour(), timePicker.getCurrentMinute()));
                        	editText4.setText(sb);
                        	// Here dialog is the callback parameter, which shadows the field;
                        	// cancelling it closes the picker.
                        	dialog.cancel();
                        }
                       });
					dialog=builder.create();
					dialog.show();
					break;
					case R.id.tj:
						//开始提交
						//输入合法性校验
						if(editText4.getText().toString().length()==0){
							Toast.makeText(getApplicationContext(), "请选择异常时间！", Toast.LENGTH_LONG).show();
							break;
						}
						if(editText6.getText().toString().length()==0){
							Toast.makeText(getApplicationContext(), "请输入异常事由！", Toast.LENGTH_LONG).show();
							break;
						}
						// Disabled before the thread starts so the panel takes no further touches
						// until myHandler re-enables it.
						submitButton.setEnabled(false);
			            CharSequence strdialogtitle="请等待";
			            CharSequence strdialogbody="正在提交数据，请稍候...";
			            // Indeterminate progress dialog, kept until myHandler dismisses it.
			            myDialog=ProgressDialog.show(this, strdialogtitle, strdialogbody, true);
			            new Thread(){

							@Override
							public void run() {
								String httpUrl=NetMsg.address + "android_kqycdj.asp";
								// Only sy passes through URLEncoder before the parameters are
								// joined.
								String params="gh="+publicString.GH
										+"&spinner1="+spinner1.getSelectedItem().toString()
										+"&stime="+editText4.getText()
										+"&sy="+URLEncoder.encode(editText6.getText().toString());
								// The blocking POST runs on this worker thread; the reply travels
								// back in a Message because the views must be updated on the main
								// thread.
								String strResult=Connect_hq.executeHttpPost(httpUrl, params);
								Message message=new Message();
								// what=1 is the only code myHandler acts on.
								message.what=1;
								message.obj=strResult;
								myHandler.sendMessage(message);
							}
			        	
			            }.start();
			        break;
				}//switch
			   
				
			}//if event.getAction()
			// Always consumes the event, including non-down events.
			return true;
		}
		
		
		/**
		 * Created without an explicit Looper, so it binds to the thread that constructs the
		 * activity, the main thread, and handleMessage may update views.
		 */
		Handler myHandler=new Handler(){
			@Override
			public void handleMessage(Message msg){
				if(msg.what==1){
					// Dialog and button are restored before the reply is examined, so every
					// outcome returns the form to a usable state.
					myDialog.dismiss();
					submitButton.setEnabled(true);
					// A reply equal to the timeout text gets a network hint, exactly "1" counts as
					// success and clears time and reason, and any other reply is shown verbatim.
					if(msg.obj.toString().equals("请求超时")){
						 Toast.makeText(getApplicationContext(), "请求超时，请检查网络连接", Toast.LENGTH_LONG).show();

	                }else if(msg.obj.toString().equals("1")){
	                	editText4.setText("");
	                	editText6.setText("");
	                	Toast.makeText(getApplicationContext(), "信息提交成功", Toast.LENGTH_LONG).show();
	                }
					else{
	                	Toast.makeText(getApplicationContext(), msg.obj.toString(), Toast.LENGTH_LONG).show();
	                }
					super.handleMessage(msg);
				}//if msg.what==1
				
			}//handleMessage
		};//Handler	
		
		
		
		@Override
		public void onBackPressed() {
			// super is not called, so the activity is not finished; the tab host switches to the
			// tag in Backstring, which is then cleared.
			Inside_Activity.mTabHost.setCurrentTabByTag(Inside_Activity.Backstring);
			Inside_Activity.Backstring=null;
		}
        
		
}
