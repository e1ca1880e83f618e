/*
 * Collects a business-trip request form and posts it to the server. onCreate looks up the form
 * views, sizes them by Bl.blw/Bl.blh, prefills name and staff number from publicString, and makes
 * the activity the touch listener of the two time fields and the submit area. On each finger-down,
 * onTouch either opens a date-and-time picker that writes a formatted string into the touched
 * field, or validates the form and starts a background POST. The worker thread hands the reply to
 * myHandler, which updates the UI on the main thread that created it.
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

public class CcsqdActivity extends Activity implements OnTouchListener {
	/**
	 * Spinner choices; the selected text itself, not its index, is sent as the cclx parameter.
	 */
	private static final String[]durationTypes={"短时","临时","长期"};
	private Spinner cclx;//出差类型
	private ArrayAdapter<String> adapter;
	private EditText ccdd;//出差地点
	private EditText ccsjEditText;//出差时间
	private EditText jssjEditText;//结束时间
	private EditText txry;//同行人员
	private EditText ccsy;//出差事由
	private LinearLayout submitButton;//提交button
	/**
	 * Holds the most recently built picker dialog; each touch on a time field replaces it.
	 */
	private Dialog dialog;
	/**
	 * Shown while a submission runs and dismissed by myHandler; it stays null until the first
	 * submit.
	 */
	private ProgressDialog myDialog = null;	
    Handler myHandler = new Handler() {  
           @Override
           public void handleMessage(Message msg) {               
        	   // Re-enabled for any message before the what check, so the button becomes usable
        	   // again whatever the reply was.
        	   submitButton.setEnabled(true);
               switch (msg.what) {  
	               case 1:    
                   myDialog.dismiss();  
                   Log.i("aa", msg.obj.toString());
		           // The reply string decides the outcome: the exact text 请求超时 is treated as a
		           // network timeout, "1" as success, and anything else is shown verbatim as the
		           // server's message.
		           if(msg.obj.toString().equals("请求超时")){
		        		  Toast.makeText(getApplicationContext(), "请求超时，请检查网络连接", Toast.LENGTH_LONG).show();  
		         }else {	        			  
		        	 if (msg.obj.toString().equals("1")){
		        		    // The entered fields are cleared only on success; name and staff
		        		    // number stay, and the spinner keeps its selection.
		        		    ccsjEditText.setText("");//出差时间
		        		    jssjEditText.setText("");
		        		    ccdd.setText("");
		        		    txry.setText("");
		        		    ccsy.setText("");
		        		    Toast.makeText(getApplicationContext(), "信息提交成功", Toast.LENGTH_LONG).show();
		        	 } else {
		        		 Toast.makeText(getApplicationContext(), msg.obj.toString(), Toast.LENGTH_LONG).show();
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
		setContentView(R.layout.activity_ccsqd);
		MyApplication.getInstance().addActivity(this);
		
		LinearLayout  ssts = (LinearLayout) findViewById(R.id.ssts);
		LinearLayout.LayoutParams layoutParam= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		// Margins and sizes here and below multiply a constant by Bl.blh (heights, margins) or
		// Bl.blw (widths), then truncate to int.
		layoutParam.setMargins(0, (int) (Bl.blh * 11), 0, 0);
		ssts.setLayoutParams(layoutParam);	
		
		LinearLayout.LayoutParams layoutParam1= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		layoutParam1.setMargins(0, (int) (Bl.blh * 14), 0, 0);
		List<LinearLayout > li=new ArrayList<LinearLayout>();
		List<TextView > te=new ArrayList<TextView>();
		List<EditText > ed=new ArrayList<EditText>();
		String liStrings[]={"l1","l2","l3","l4","l5","l6","l7","l8"};
		String teStrings[]={"textView1","textView2","textView3","textView4","textView5",
				"textView6","textView7","textView8"};

		// Rows l1..l8 and labels textView1..textView8 are resolved by name at run time. Every row
		// gets the same layoutParam1 instance, and every label gets the same width.
		for (int i = 0; i < liStrings.length; i++) {
			li.add((LinearLayout)findViewById(findIdByName(liStrings[i])));
			// toArray copies the list built so far, and index i is the view just added.
			li.toArray(new View[li.size()])[i].setLayoutParams(layoutParam1);
			te.add((TextView)findViewById(findIdByName(teStrings[i])));
			te.toArray(new View[te.size()])[i].getLayoutParams().width=(int) (Bl.blw * 123);
		}
		
		// Order matters: the fixed indexes 0 to 5 below pick xm, gh, ccsj, jssj, ccdd and txry
		// from this list.
		String edStrings[]={"xm","gh","ccsj","jssj","ccdd","txry"};	
		for (int i = 0; i < edStrings.length; i++) {
			ed.add((EditText)findViewById(findIdByName(edStrings[i])));
			ed.toArray(new View[ed.size()])[i].getLayoutParams().width=(int) (Bl.blw * 300);
			ed.toArray(new View[ed.size()])[i].getLayoutParams().height=(int) (Bl.blh * 33);
		}
		
		EditText xm = (EditText)ed.toArray(new View[ed.size()])[0];
		xm.setText(publicString.XM);
		EditText gh = (EditText)ed.toArray(new View[ed.size()])[1];
		gh.setText(publicString.GH);					
		
		ccsjEditText = (EditText) ed.toArray(new View[ed.size()])[2];
		jssjEditText = (EditText) ed.toArray(new View[ed.size()])[3];
		ccdd = (EditText) ed.toArray(new View[ed.size()])[4];
		txry = (EditText) ed.toArray(new View[ed.size()])[5];
		cclx=(Spinner) findViewById(R.id.cclx);
	    ViewGroup.LayoutParams cclxb = cclx.getLayoutParams();
	    cclxb.width = (int)(Bl.blw* 300);   
	    cclxb.height = (int) (Bl.blh * 33);

		ccsy =(EditText) findViewById(R.id.ccsy);
		   ViewGroup.LayoutParams aqjsy=ccsy.getLayoutParams();
		   aqjsy.width=(int) (Bl.blw*300);
		   aqjsy.height=(int) (Bl.blh*150);
		   
		submitButton= (LinearLayout) findViewById(R.id.tj);
		ViewGroup.LayoutParams liner1=submitButton.getLayoutParams();
		   liner1.width=(int) (Bl.blw*333);
		   liner1.height=(int) (Bl.blh*40);
		   
		adapter=new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,durationTypes);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		cclx.setAdapter(adapter);
		submitButton.setOnTouchListener(this);
		ccsjEditText.setOnTouchListener(this);
		jssjEditText.setOnTouchListener(this);
	}
	/**
	 * Resolves a view id from its resource name; getIdentifier returns 0 when no id of that name
	 * exists in this package.
	 */
	private int findIdByName(String name) {
		Resources res = getResources();
		int id = res.getIdentifier(name, "id", getPackageName());
		return id;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only ACTION_DOWN is acted on, and the method returns true for every event. The touched
		// views therefore never get the event through the normal path, so ccsj and jssj have it
		// replayed by hand below.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {  
		    AlertDialog.Builder builder = new AlertDialog.Builder(this); 					 
		    View view=View.inflate(this,R.layout.date_time_dialog, null);
		    final DatePicker datePicker=(DatePicker)view.findViewById(R.id.date_picker);
		    final TimePicker timePicker=(TimePicker)view.findViewById(R.id.time_picker);
		    builder.setView(view);					     	        
    	    // Both pickers start at the current local date and time each time a dialog opens, not
    	    // at the field's existing value.
    	    final Calendar cal=Calendar.getInstance();
    	    cal.setTimeInMillis(System.currentTimeMillis());
    	    datePicker.init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH),null);
    	    timePicker.setIs24HourView(true);
    	    timePicker.setCurrentHour(cal.get(Calendar.HOUR_OF_DAY));
    	    timePicker.setCurrentMinute(cal.get(Calendar.MINUTE));
    	    switch (v.getId()) {
		       case R.id.ccsj:
		    	   int inType = ccsjEditText.getInputType();
		           // The touch is replayed while the input type is TYPE_NULL, and the original
		           // type is restored afterwards. The field still takes focus and the cursor moves
		           // to its end, while the picker supplies the text.
		           ccsjEditText.setInputType(InputType.TYPE_NULL);
		           ccsjEditText.onTouchEvent(event);
		           ccsjEditText.setInputType(inType);
		           ccsjEditText.setSelection(ccsjEditText.getText().length()); 
		    	   builder.setTitle("选取起始时间");
		    	   builder.setPositiveButton("确  定", new DialogInterface.OnClickListener() {							
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// DatePicker months are zero-based, hence the +1. Month 2, day 5, hour 9
						// and minute 7 become "...-03-05  09:07", with two spaces between date and
						// time.
						StringBuffer sb=new StringBuffer();
						sb.append(String.format("%d-%02d-%02d", datePicker.getYear(),
								datePicker.getMonth()+1,datePicker.getDayOfMonth()));
						sb.append("  ");
						sb.append(String.format("%02d:%02d", timePicker.getCurrentHour(),
						timePicker.getCurrentMinute()));
						ccsjEditText.setText(sb);
						// Focus moves to the end-time field; the end-time dialog opens only when
						// that field is touched.
						jssjEditText.requestFocus();//出差时间输入完成之后光标跳到结束时间空
						dialog.cancel();
					}
				});	
				dialog = builder.create();
				dialog.show();
		           break;
		    case R.id.jssj:
		    	int inType1 = jssjEditText.getInputType();
		        jssjEditText.setInputType(InputType.TYPE_NULL);
		        jssjEditText.onTouchEvent(event);
		        jssjEditText.setInputType(inType1);
		        jssjEditText.setSelection(jssjEditText.getText().length());	    	   
		    	builder.setTitle("选取结束时间");
		    	builder.setPositiveButton("确  定", new DialogInterface.OnClickListener() {							
					@Override
					public void onClick(DialogInterface dialog, int which) {
						StringBuffer sb=new StringBuffer();
							sb.append(String.format("%d-%02d-%02d", datePicker.getYear(),
									datePicker.getMonth()+1,datePicker.getDayOfMonth()));
							sb.append("  ");
							sb.append(String.format("%02d:%02d", timePicker.getCurrentHour(),
							timePicker.getCurrentMinute()));
							jssjEditText.setText(sb);
							dialog.cancel();
						}
				});	
				dialog = builder.create();
				dialog.show();
				    break;
		    case R.id.tj:
		    	// Checks run in screen order and stop at the first empty field: start time, end
		    	// time, place, reason. Companions may be left empty.
		    	if (ccsjEditText.getText().toString().length()==0) {
		    		Toast.makeText(getApplicationContext(), "请选择出差时间！", Toast.LENGTH_LONG).show();
		    	}else if(jssjEditText.getText().toString().length()==0) {
		    		Toast.makeText(getApplicationContext(), "请选择结束时间！", Toast.LENGTH_LONG).show();
		    	} else if(ccdd.getText().toString().length()==0) {
		    		Toast.makeText(getApplicationContext(), "请输入出差地点！", Toast.LENGTH_LONG).show();
		    	} else if(ccsy.getText().toString().length()==0) {
		    		Toast.makeText(getApplicationContext(), "请输入出差事宜！", Toast.LENGTH_LONG).show();
		    	} else {		    		
					CharSequence strdialogtitle = "请等待";  
				    CharSequence strdialogbody = "正在提交数据，请稍候...";
				    // Disabled before the thread starts so onTouch is not called for it again
				    // while a post is running; myHandler turns it back on.
				    submitButton.setEnabled(false);
			        myDialog = ProgressDialog.show(this, strdialogtitle,strdialogbody, true); 
				    new Thread() { 
			                @Override
			                public void run() { 
			                    	  // Runs off the main thread, and the return value of
			                    	  // executeHttpPost reaches myHandler as msg.obj with what =
			                    	  // 1. Place, companions and reason are URL-encoded with the
			                    	  // platform default charset; type and both times are appended
			                    	  // as they are.
			                    	  String xx=Connect_hq.executeHttpPost(NetMsg.address + "android_ccsqd.asp", 
				                    	  "gh="+publicString.GH
				                    	  +"&cclx="+cclx.getSelectedItem().toString()+"&ccdd="+URLEncoder.encode(ccdd.getText().toString())
				                    	  +"&ccsj="+ccsjEditText.getText()+"&jssj="+jssjEditText.getText()
				                    	  +"&txry="+URLEncoder.encode(txry.getText().toString())+"&ccybsy="+URLEncoder.encode(ccsy.getText().toString()));
							                Message message = new Message(); 
							                message.what = 1; 
							                message.obj = xx;
							                myHandler.sendMessage(message); 
			                      } 
			                }.start(); 				    	
		    	}
		    	    break;  
		        }                
		        }return true; 
	}	
	@Override  
    public void onBackPressed() {   //重写返回键  
    	   // Back switches to the tab saved in Backstring and clears it; the activity itself is
    	   // not finished.
    	   Inside_Activity.mTabHost.setCurrentTabByTag(Inside_Activity.Backstring); 
	    	      Inside_Activity.Backstring= null;			
    } 
}
