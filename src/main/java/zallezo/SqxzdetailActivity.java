/*
 * Detail screen that shows a title from the launching Intent and loads a server page for the item
 * id into a WebView. onCreate first sizes the header, content and return-button layouts by scaling
 * fixed sizes, using Bl.blw for widths and Bl.blh for heights. It then configures and loads the
 * WebView. The return button and the back key run the same tab switch: they go to the tab in
 * Inside_Activity.Backstring1 if it is set, otherwise to Inside_Activity.Backstring, and clear the
 * field used.
 */
package zallezo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.JaltaVio.scud.Bl;
import com.JaltaVio.scud.Inside_Activity;
import com.JaltaVio.scud.R;

import pub.MyApplication;
import pub.NetMsg;

public class SqxzdetailActivity extends Activity {
	private String bt;
	private String stringid;
	private String title;

	/**
	 * Attached to fhLayout. Keep it in step with onBackPressed, which repeats the same logic.
	 */
	private View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (Inside_Activity.Backstring1 != null) {
				Inside_Activity.mTabHost
						.setCurrentTabByTag(Inside_Activity.Backstring1);
				Inside_Activity.Backstring1 = null;
			} else {
				Inside_Activity.mTabHost
						.setCurrentTabByTag(Inside_Activity.Backstring);
				Inside_Activity.Backstring = null;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sqxzdetail);
		MyApplication.getInstance().addActivity(this);
		Intent intent = this.getIntent();
		bt = intent.getStringExtra("bt");
		stringid = intent.getStringExtra("stringid");
		title = intent.getStringExtra("title");
		LinearLayout nrbt = (LinearLayout) findViewById(R.id.nrbt);
		// New LinearLayout params replace the XML ones to add a top margin of 10 times Bl.blh. The
		// width and height set below on the same object then override FILL_PARENT. For example,
		// with Bl.blh at 1.5 the margin is 15 pixels and the strip is 58 tall after the int cast.
		LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		layoutParam.setMargins(0, (int) (10 * Bl.blh), 0, 0);
		nrbt.setLayoutParams(layoutParam);
		android.view.ViewGroup.LayoutParams nrbt1 = nrbt
				.getLayoutParams();
		nrbt1.height = (int) (39 * Bl.blh);
		nrbt1.width = (int) (448 * Bl.blw);

		LinearLayout nr = (LinearLayout) findViewById(R.id.nr);
		LinearLayout.LayoutParams layoutParam1 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		// The bottom margin here is 20 times Bl.blh, which keeps space below the 540-tall content
		// area.
		layoutParam1.setMargins(0, 0, 0, (int) (20 * Bl.blh));
		nr.setLayoutParams(layoutParam1);
		android.view.ViewGroup.LayoutParams nr1 = nr.getLayoutParams();
		nr1.width = (int) (448 * Bl.blw);
		nr1.height = (int) (540 * Bl.blh);

		LinearLayout fhLayout = (LinearLayout) findViewById(R.id.fh);
		android.view.ViewGroup.LayoutParams fh1 = fhLayout.getLayoutParams();
		fh1.width = (int) (333 * Bl.blw);
		fh1.height = (int) (39 * Bl.blh);

		fhLayout.setOnClickListener(listener);

		TextView btstring = (TextView) findViewById(R.id.bt);
		btstring.setText(title);
		// JavaScript and zoom are enabled. SINGLE_COLUMN fits text to the view width, and with the
		// wide viewport off the page is laid out at the view's own width.
		WebView webView = (WebView) findViewById(R.id.webView1);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setLayoutAlgorithm(
				WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webView.getSettings().setUseWideViewPort(false);
		// The page is chosen by appending the stringid extra to NetMsg.address as the id query
		// parameter.
		webView.loadUrl(NetMsg.address + "android_gzzdnr.asp?id="
				+ stringid);
	}

	@Override
	public void onBackPressed() {
		if (Inside_Activity.Backstring1 != null) {
			Inside_Activity.mTabHost
					.setCurrentTabByTag(Inside_Activity.Backstring1);
			Inside_Activity.Backstring1 = null;
		} else {
			Inside_Activity.mTabHost
					.setCurrentTabByTag(Inside_Activity.Backstring);
			Inside_Activity.Backstring = null;
		}
	}

}
