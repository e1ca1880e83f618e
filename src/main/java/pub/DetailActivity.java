/*
 * Shows one server record in a WebView, with the "cs" extra used as the id query parameter. Back
 * does not finish the activity. It resets the header and tab state held in static fields of
 * Inside_Activity, so the activity stays in its tab.
 */
package pub;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.JaltaVio.scud.Bl;
import com.JaltaVio.scud.Inside_Activity;
import com.JaltaVio.scud.R;

public class DetailActivity extends Activity {
	private String cs;

	 
  
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail);
		 MyApplication.getInstance().addActivity(this);
		build();
	}
	@SuppressLint("SetJavaScriptEnabled")
	private void build(){
		Intent intent = getIntent();
		cs = intent.getStringExtra("cs");
		LinearLayout nr = (LinearLayout) findViewById(R.id.nr);
		LayoutParams layoutParam1 = new LayoutParams(
				LayoutParams.FILL_PARENT, 
				LayoutParams.FILL_PARENT);
		// The margin is kept, but the FILL_PARENT size is replaced just below. getLayoutParams
		// returns this same object, so the width becomes 448 times Bl.blw and the height 640 times
		// Bl.blh, for example 960 when Bl.blh is 1.5.
		layoutParam1.setMargins(0, 0, 0, (int)(20*Bl.blh)); 
		nr.setLayoutParams(layoutParam1);
		ViewGroup.LayoutParams nr1 = nr.getLayoutParams();
		nr1.width = (int)(448*Bl.blw);
		nr1.height = (int)(640*Bl.blh);
		
		WebView webView = (WebView) findViewById(R.id.webView1);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);
	     webView.getSettings().setJavaScriptEnabled(true);
	     webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		 
	     webView.getSettings().setUseWideViewPort(false);
	     
	     webView.loadUrl(NetMsg.address+"android_detail.asp?id=" + cs);
	  
	}

	@Override
	public void onBackPressed() {
		 // super is not called, so back never closes this activity. It hides and resizes shared
		 // views, sets the title text and switches the host to the "sy" tab.
		 Inside_Activity.bq1.setVisibility(View.GONE);
		  Inside_Activity.tabcon.height = (int)(714*Bl.blh);
		  Inside_Activity.back.setVisibility(View.INVISIBLE);
		  Inside_Activity.name.setText("首 页");
		  Inside_Activity.mTabHost.setCurrentTabByTag("sy");
	}

 
}
