/*
 * Shows a read-only two-column list of label/value pairs passed in through the launching Intent as
 * the parallel string arrays "cskey" and "csval". onCreate zips the arrays into row maps, and
 * OverwriteAdapter binds them to the list3 layout with alternating row shading. The back key does
 * not finish the activity. Instead it switches a tab through Inside_Activity's shared static
 * fields, using up one saved back target per press.
 */
package pxgl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.JaltaVio.scud.Bl;
import com.JaltaVio.scud.Inside_Activity;
import com.JaltaVio.scud.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.MyApplication;

public class PxgldetailActivity extends Activity {
	private ListView listView;// 声明ListView对象    

    private ListAdapter adapter;      
       
    /**
     * Row data: each map holds "key" and "val", the names the adapter binds to R.id.t1 and
     * R.id.t2.
     */
    private List<Map<String, String>> list = new ArrayList<Map<String, String>>(); 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pxgldetail);
		
		MyApplication.getInstance().addActivity(this);
		listView = (ListView) findViewById(R.id.listView1);  
	    listView.setVerticalScrollBarEnabled(false);
		Intent intent=this.getIntent(); 
		// Both arrays are required: a missing cskey throws on .length, and csval must be at least
		// as long as cskey or the loop indexes past its end.
		String cskey[]=intent.getStringArrayExtra("cskey");
		String csval[]=intent.getStringArrayExtra("csval");	
		
		for (int i = 0; i < cskey.length; i++) {
			Map<String, String> map=new HashMap<String, String>();
			String t1=cskey[i];
			String t2=csval[i];
			// Null or empty values are shown as a fixed placeholder text so no value cell is
			// blank; keys are used as given.
			if (t2==null || t2.equals("")) {
				t2="暂无";
			}
			
			map.put("key", t1);
			map.put("val", t2);
			list.add(map);
		}
		adapter = new OverwriteAdapter(this, list, R.layout.list3, new String[] { "key","val"}, new int[] { R.id.t1,R.id.t2});
		 listView.setAdapter(adapter);
		 // No divider is drawn, so rows are told apart only by the alternating backgrounds set in
		 // OverwriteAdapter.
		 listView.setDivider(null);	
	}
	@Override  
    public void onBackPressed() {   //重写返回键  
    	// Back targets are tried in the order Backstring2, Backstring1, Backstring. The one used
    	// is set to null, so a later press falls through to the next level. With all three null,
    	// the home tab "sy" is shown and the back control is hidden.
    	if (Inside_Activity.Backstring2 != null) {
		    Inside_Activity.mTabHost.setCurrentTabByTag(Inside_Activity.Backstring2);
		    Inside_Activity.Backstring2= null;
	    } else {
    		if (Inside_Activity.Backstring1 != null) {
    			Inside_Activity.dqGroup.setVisibility(View.GONE);
    			Inside_Activity.tabcon.height=(int) (Bl.blh*714);
    			Inside_Activity.mTabHost.setCurrentTabByTag(Inside_Activity.Backstring1);
    			Inside_Activity.Backstring1= null;
    		} else {
    			if (Inside_Activity.Backstring == null) {
    				Inside_Activity.bq1.setVisibility(View.GONE);
    				Inside_Activity.tabcon.height=(int) (Bl.blh*714);
    				Inside_Activity.back.setVisibility(View.INVISIBLE);
    				Inside_Activity.name.setText("首 页");
        	        Inside_Activity.mTabHost.setCurrentTabByTag("sy"); 
    	        } else {
    	        	if (Inside_Activity.Backstring == "pxgl") {
    	        		Inside_Activity.bq1.setVisibility(View.GONE);
        				Inside_Activity.tabcon.height=(int) (Bl.blh*714);
    	        	}
    	        	Inside_Activity.mTabHost.setCurrentTabByTag(Inside_Activity.Backstring);
    	        	Inside_Activity.Backstring= null;
    	        }
    		}
	    }
    } 
	class OverwriteAdapter extends SimpleAdapter { 
        
	    public OverwriteAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to) { 
	        super(context, data, resource, from, to);         
	    
	    }       
	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) { 
	        //取得该项的View 
	        View mView = super.getView(position, convertView, parent); 
	        int mycolor=PxgldetailActivity.this.getResources().getColor(R.color.mycolor); 
	      // Even positions get R.color.mycolor and odd ones get white: row 0 is tinted, row 1
	      // white, row 2 tinted. Both branches set a color, so a recycled convertView never keeps
	      // its previous shade.
	      if(position % 2==1)   
	      {   
		     mView.setBackgroundColor(Color.WHITE);   
		    }   
		    else   
		    {   
		     mView.setBackgroundColor(mycolor);  
		    } 
	        return mView; 
	    } 
	} 
}
