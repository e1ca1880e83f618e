/*
 * Shows one item in a WebView. The server page depends on the numeric "type1" extra, "cs" is the
 * id and "bt" is the heading. For types 53 and 54 the button gets its own label and opens
 * Zpzx_NzzwActivity in a new host tab. For every other type, the button, like back, returns to a
 * tab tag saved in Inside_Activity's static fields.
 */
package pub;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.JaltaVio.scud.Bl;
import com.JaltaVio.scud.Inside_Activity;
import com.JaltaVio.scud.R;

import news.publish.Zpzx_NzzwActivity;

public class InfoActivity extends Activity {
	private String cs, bt, typeString;
	private int type1;
	private TextView textView3;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_info);
		 MyApplication.getInstance().addActivity(this);
		textView3 = (TextView) findViewById(R.id.textView3);
		Intent intent = getIntent();
		bt = intent.getStringExtra("bt");
		cs = intent.getStringExtra("cs");
		// The "type1" extra must be present and, when non-empty, numeric. An empty value leaves
		// type1 at 0, which falls through to the default page.
		typeString = intent.getStringExtra("type1").toString();
		if (!typeString.equals("")){
		type1 = Integer.parseInt(typeString);
		}
		// The label checks the raw string while the page choice uses the parsed number, so "053"
		// loads the page for 53 without the label.
		if (typeString.equals("53")){
			textView3.setText("内部竞聘");
		}
		 else if(typeString.equals("54")) {
			 textView3.setText("内部推荐");
		 }
		LinearLayout nrbt = (LinearLayout) findViewById(R.id.nrbt);
		LayoutParams layoutParam = new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);
		layoutParam.setMargins(0,
				(int) (10 * Bl.blh), 0, 0);
		nrbt.setLayoutParams(layoutParam);
		// getLayoutParams returns the params just set, so these sizes replace FILL_PARENT and the
		// top margin is kept. The three blocks are 448x39, 448x540 and 333x39 before being
		// multiplied by Bl.blw and Bl.blh.
		ViewGroup.LayoutParams nrbt1 = nrbt.getLayoutParams();
		nrbt1.height = (int) (39 * Bl.blh);
		nrbt1.width = (int) (448 * Bl.blw);

		LinearLayout nr = (LinearLayout) findViewById(R.id.nr);
		LayoutParams layoutParam1 = new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);
		layoutParam1.setMargins(0, 0, 0, (int) (20 * Bl.blh));
		nr.setLayoutParams(layoutParam1);
		ViewGroup.LayoutParams nr1 = nr.getLayoutParams();
		nr1.width = (int) (448 * Bl.blw);
		nr1.height = (int) (540 * Bl.blh);
		LinearLayout fh = (LinearLayout) findViewById(R.id.fh);
		ViewGroup.LayoutParams fh1 = fh.getLayoutParams();
		fh1.width = (int) (333 * Bl.blw);
		fh1.height = (int) (39 * Bl.blh);
		TextView btstring = (TextView) findViewById(R.id.bt);
		btstring.setText(bt);
		fh.setOnClickListener(listener);
		WebView webView = (WebView) findViewById(R.id.webView1);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setLayoutAlgorithm(
				WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

		webView.getSettings().setUseWideViewPort(false);
		// Types 18, 19, 28, 53 and 54 share one page. 20, 25, 26 and 50 each have their own, and
		// any other value, including 0, gets the default page.
		switch (type1) {
		case 18:
			webView.loadUrl(NetMsg.address + "android_gzzdnr.asp?id=" + cs);
			break;
		case 20:
			webView.loadUrl(NetMsg.address + "android_yxtbnr.asp?id=" + cs);
			break;
		case 28:
			webView.loadUrl(NetMsg.address + "android_gzzdnr.asp?id=" + cs);
			break;
		case 25:
			webView.loadUrl(NetMsg.address + "android_wdnr.asp?id=" + cs);
			break;
		case 26:
			webView.loadUrl(NetMsg.address + "android_kjgxnr.asp?id=" + cs);
			break;
		case 19:
			webView.loadUrl(NetMsg.address + "android_gzzdnr.asp?id=" + cs);
			break;
		case 50:
			webView.loadUrl(NetMsg.address + "android_newsdetail.asp?id=" + cs);
			break;
		case 53:
			webView.loadUrl(NetMsg.address + "android_gzzdnr.asp?id=" + cs);
			break;
		case 54:
			webView.loadUrl(NetMsg.address + "android_gzzdnr.asp?id=" + cs);
			break;
		default:
			webView.loadUrl(NetMsg.address + "android_zxfbnr.asp?id=" + cs);
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.info, menu);
		return true;
	}

	/**
	 * The listener is created with the object, before onCreate, but it reads typeString and cs
	 * only when clicked, after onCreate has set them.
	 */
	private View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			
			if(typeString.equals("53")) {
				Intent intent = new Intent();
				intent.putExtra("id", cs);
				intent.putExtra("type","1");
				intent.putExtra("bt",bt);
				intent.setClass(getApplicationContext(), Zpzx_NzzwActivity.class);
				// The tag depends only on cs, so types 53 and 54 for the same id use the same tag.
				// The extras carry type "1" for 53 and "2" for 54.
				Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost.newTabSpec("zpzx_info_nbjp"+cs)
						.setIndicator("zpzx_info_nbjp" + cs)
						.setContent(intent));
				Inside_Activity.mTabHost.setCurrentTabByTag("zpzx_info_nbjp" + cs);
			} else if(typeString.equals("54")) {
				Intent intent = new Intent();
				intent.putExtra("id", cs);
				intent.putExtra("type","2");
				intent.putExtra("bt",bt);
				intent.setClass(getApplicationContext(), Zpzx_NzzwActivity.class);
				Inside_Activity.mTabHost.addTab(Inside_Activity.mTabHost.newTabSpec("zpzx_info_nbjp"+cs)
						.setIndicator("zpzx_info_nbjp" + cs)
						.setContent(intent));
				Inside_Activity.mTabHost.setCurrentTabByTag("zpzx_info_nbjp" + cs);
			} else {
				// Backstring1 is checked before Backstring. Whichever one is used is cleared, so
				// the next return falls back to the other.
				if (Inside_Activity.Backstring1 != null) {
					Inside_Activity.mTabHost.setCurrentTabByTag(Inside_Activity.Backstring1);
					Inside_Activity.Backstring1 = null;
				} else {
					Inside_Activity.mTabHost.setCurrentTabByTag(Inside_Activity.Backstring);
					Inside_Activity.Backstring = null;
				}
			}
			
		}

	};

	@Override
	public void onBackPressed() {
		// Applies the same return rule as the button's branch for types other than 53 and 54, but
		// for every type. super is not called, so this activity is not finished here.
		if (Inside_Activity.Backstring1 != null) {
			Inside_Activity.mTabHost.setCurrentTabByTag(Inside_Activity.Backstring1);	
			Inside_Activity.Backstring1 = null;
		} else {
			Inside_Activity.mTabHost.setCurrentTabByTag(Inside_Activity.Backstring);	
			Inside_Activity.Backstring = null;
				}
	}

}
