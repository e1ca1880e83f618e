/*
 * Looks up a departed employee by a typed keyword and shows the match. onCreate scales the search
 * bar and result rows by Bl.blw and Bl.blh and attaches listener to the search panel. listener
 * shows a progress dialog and runs the POST on a new thread, sending the reply to handler as a
 * what==1 Message. handler hides the result panel on "N", shows a toast on the timeout text, and
 * otherwise fills the panel from fields under the lzrycx key. onBackPressed steers the tab host
 * back using the Inside_Activity back tags.
 */
package rszz;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.JaltaVio.scud.Bl;
import com.JaltaVio.scud.Inside_Activity;
import com.JaltaVio.scud.R;

import java.net.URLEncoder;

import pub.Connect_hq;
import pub.JSON_hq;
import pub.MyApplication;
import pub.NetMsg;

public class LzrycxActivity extends Activity {
	/**
	 * Set while a query runs; handler dismisses it and resets it to null, so the dismiss happens
	 * only once per dialog.
	 */
	private ProgressDialog myDialog=null;
	private TextView idCardView;
	private TextView employeeName;
	private TextView company;
	private TextView department;
	private TextView joinTime;
	private TextView changeTime;
	private TextView leaveTime;
	private TextView leaveReason;
	private TextView timeView;
	/**
	 * Made visible only when a reply carries data; hidden again when the server answers "N".
	 */
	private LinearLayout resultPanel;
	private String value;
	private String strJson;
	private int type1=1;
	private String [] mcstring=null;
	private String [] dhstring=null;
	private EditText searchInput;
	/**
	 * Created on the main thread without an explicit Looper, so handleMessage runs there and may
	 * update the result views.
	 */
	Handler handler=new Handler(){      
		@Override
		public void handleMessage(Message msg){
			if(msg.what==1){
				if(myDialog!=null){
					myDialog.dismiss();
					myDialog=null;
				}
				// "N" means no record; the earlier results are hidden rather than cleared.
				if(msg.obj.toString().equals("N")){
					resultPanel.setVisibility(View.INVISIBLE);
					Toast.makeText(LzrycxActivity.this.getApplicationContext(), "查无记录！", Toast.LENGTH_SHORT).show();

				}else if(msg.obj.toString().equals("请求超时")){
					Toast.makeText(LzrycxActivity.this.getApplicationContext(), "请求超时，请检查网络连接", Toast.LENGTH_SHORT).show();
				}else{
					resultPanel.setVisibility(View.VISIBLE);
					String fhsj=(String) msg.obj;
					// Each JSON_hq.getdata call reads one key under lzrycx, and only element 0 of
					// each returned array is displayed.
					String[] GS=JSON_hq.getdata(fhsj, "lzrycx", "gs");
					company.setText(GS[0]);
					String[] BM=JSON_hq.getdata(fhsj, "lzrycx", "bm");
					department.setText(BM[0]);
					String[] XM=JSON_hq.getdata(fhsj,"lzrycx","xm");
					employeeName.setText(XM[0]);
					String[] RZSJ=JSON_hq.getdata(fhsj,"lzrycx","rzsj");
					joinTime.setText(RZSJ[0]);
					String[] LZSJ=JSON_hq.getdata(fhsj,"lzrycx","lzsj");
					leaveTime.setText(LZSJ[0]);
					String[] LZYY=JSON_hq.getdata(fhsj,"lzrycx","lzyy");
					leaveReason.setText(LZYY[0]);	
				}
			}
			
		
	}   
	};
//上面定义的是全局变量，最关键的是Handler部分，他是后台返回数据得以传递到页面显示的处理方式	
	
	
	//开始响应“查询”按钮点击事件的代码段，获取页面填写的关键字去返回需要的信息
		private View.OnClickListener listener =new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
					  // The indeterminate dialog is shown before the thread starts, so it stays
					  // visible for the whole request.
					  myDialog=ProgressDialog.show(LzrycxActivity.this, "请等待","正在查询数据，请稍候...",true);
				        
				      new Thread(){
				    	  // The Message is created as a field of the anonymous Thread, on the main
				    	  // thread when the click runs, and filled in run().
				    	  Message message=new Message();
				    	  @Override
				    	  public void run(){
				    		  // The keyword is URL-encoded and sent as the only parameter.
				    		  String param="keyword="+URLEncoder.encode(searchInput.getText().toString());
				    		  // Blocking POST on the worker thread; this local strJson shadows the
				    		  // field of the same name.
				    		  String strJson =Connect_hq.executeHttpPost(NetMsg.address + "android_lzrycx_2.asp", param);
				        	  message.what=1;
				        	  message.obj=strJson;
				        	  handler.sendMessage(message);
				          }
				      }.start();
				       
				      
				         
			}
		};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lzrycx);
		MyApplication.getInstance().addActivity(LzrycxActivity.this);
		// Search bar 308 wide, input 250 and button 106, all 35 high, each multiplied by the scale
		// factors and truncated.
		LinearLayout l11=(LinearLayout) findViewById(R.id.search);
		ViewGroup.LayoutParams lp11=l11.getLayoutParams();
		lp11.width=(int)(308*Bl.blw);
		lp11.height=(int)(35*Bl.blh);
		searchInput=(EditText) this.findViewById(R.id.search1);
		ViewGroup.LayoutParams lp21=searchInput.getLayoutParams();
		lp21.width=(int)(250*Bl.blw);
		lp21.height=(int)(35*Bl.blh);
		LinearLayout btn=(LinearLayout) findViewById(R.id.searchbtn);
		ViewGroup.LayoutParams lp22=btn.getLayoutParams();
		lp22.width=(int)(106*Bl.blw);
		lp22.height=(int)(35*Bl.blh);
		// Each of the six result rows gets a 50-unit scaled height and its label a 172-unit scaled
		// width.
		LinearLayout l1=(LinearLayout) this.findViewById(R.id.l1);
		ViewGroup.LayoutParams lp1=l1.getLayoutParams();
		lp1.height=(int)(50*Bl.blh);
		TextView t1=(TextView) this.findViewById(R.id.textView11);
		ViewGroup.LayoutParams tp1=t1.getLayoutParams();
		tp1.width=(int)(172*Bl.blw);
		LinearLayout l2=(LinearLayout) this.findViewById(R.id.l2);
		ViewGroup.LayoutParams lp2=l2.getLayoutParams();
		lp2.height=(int)(50*Bl.blh);
		TextView t2=(TextView) this.findViewById(R.id.textView2);
		ViewGroup.LayoutParams tp2=t2.getLayoutParams();
		tp2.width=(int)(172*Bl.blw);
		LinearLayout l3=(LinearLayout) this.findViewById(R.id.l3);
		ViewGroup.LayoutParams lp3=l3.getLayoutParams();
		lp3.height=(int)(50*Bl.blh);
		TextView t3=(TextView) this.findViewById(R.id.textView3);
		ViewGroup.LayoutParams tp3=t3.getLayoutParams();
		tp3.width=(int)(172*Bl.blw);
		LinearLayout l4=(LinearLayout) this.findViewById(R.id.l4);
		ViewGroup.LayoutParams lp4=l4.getLayoutParams();
		lp4.height=(int)(50*Bl.blh);
		TextView t4=(TextView) this.findViewById(R.id.textView4);
		ViewGroup.LayoutParams tp4=t4.getLayoutParams();
		tp4.width=(int)(172*Bl.blw);
		LinearLayout l5=(LinearLayout) this.findViewById(R.id.l5);
		ViewGroup.LayoutParams lp5=l5.getLayoutParams();
		lp5.height=(int)(50*Bl.blh);
		TextView t5=(TextView) this.findViewById(R.id.textView5);
		ViewGroup.LayoutParams tp5=t5.getLayoutParams();
		tp5.width=(int)(172*Bl.blw);
		LinearLayout l6=(LinearLayout) this.findViewById(R.id.l6);
		ViewGroup.LayoutParams lp6=l6.getLayoutParams();
		lp6.height=(int)(50*Bl.blh);
		TextView t6=(TextView) this.findViewById(R.id.textView6);
		ViewGroup.LayoutParams tp6=t6.getLayoutParams();
		tp6.width=(int)(172*Bl.blw);
		resultPanel=(LinearLayout) findViewById(R.id.xs);
		company=(TextView) findViewById(R.id.gs);
		department=(TextView) findViewById(R.id.bm);
		employeeName=(TextView) findViewById(R.id.xm);
	    leaveTime=(TextView) findViewById(R.id.lzsj);
	    joinTime=(TextView) findViewById(R.id.rzsj);
	    leaveReason=(TextView) findViewById(R.id.lzyy);	
	    // Queries start only from this panel's click.
	    btn.setOnClickListener(listener);
	}
    
	
	
	@Override
    public void onBackPressed() {
		// The progress dialog is hidden rather than dismissed and myDialog stays set, so handler
		// still dismisses it when the reply arrives.
		if(myDialog!=null){
			myDialog.hide();
		}
		// Back tags are tried in priority order, Backstring2, then Backstring1, then Backstring,
		// and each tag is cleared once used so the next back press falls to the next level.
		if(Inside_Activity.Backstring2!=null){
			Inside_Activity.mTabHost.setCurrentTabByTag(Inside_Activity.Backstring2);
			Inside_Activity.Backstring2=null;
		}else
		if (Inside_Activity.Backstring1 != null) {
			// Leaving for a Backstring1 page hides dqGroup and restores the tab content height to
			// 714 scaled units.
			Inside_Activity.dqGroup.setVisibility(View.GONE);
			Inside_Activity.tabcon.height = (int)(Bl.blh*714);
			Inside_Activity.mTabHost
					.setCurrentTabByTag(Inside_Activity.Backstring1);
			Inside_Activity.Backstring1 = null;
		} else if (Inside_Activity.Backstring == null) {
			// With no back tag set, it goes to the home tab "sy", hides bq1 and the back button,
			// and resets the title.
			Inside_Activity.bq1.setVisibility(View.GONE);
			Inside_Activity.tabcon.height = (int)(Bl.blh*714);
			Inside_Activity.back.setVisibility(View.INVISIBLE);
			Inside_Activity.name.setText("首 页");
			Inside_Activity.mTabHost.setCurrentTabByTag("sy");
		} else {
			// For the "pxgl" tag the bq1 bar is also hidden and the content height restored before
			// switching.
			if (Inside_Activity.Backstring == "pxgl") {
				Inside_Activity.bq1.setVisibility(View.GONE);
				Inside_Activity.tabcon.height = (int)(Bl.blh*714);
			}
			Inside_Activity.mTabHost
					.setCurrentTabByTag(Inside_Activity.Backstring);
			Inside_Activity.Backstring = null;
		}

	}

}
