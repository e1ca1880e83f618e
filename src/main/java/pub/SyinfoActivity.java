/*
 * Shows one item in a WebView, taking the server page from the "type1" extra and the id from "cs".
 * It works like InfoActivity but on its own: both the button and back just finish it.
 */
package pub;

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

import com.JaltaVio.scud.Bl;
import com.JaltaVio.scud.R;

public class SyinfoActivity extends Activity {
	private String cs, bt;

	private int type1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_syinfo);
		 MyApplication.getInstance().addActivity(this);
		Intent intent = getIntent();
		bt = intent.getStringExtra("bt");
		setTitle(bt);
		// The second call overrides the first, so the title ends up cleared.
		setTitle(null);
		cs = intent.getStringExtra("cs");

		// The "type1" extra must be present. An empty value leaves type1 at 0, which selects the
		// default page.
		String typeString = intent.getStringExtra("type1").toString();
		if (!typeString.equals("")) {
			type1 = Integer.parseInt(typeString);
		}

		LayoutParams layoutParam = new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);
		layoutParam.setMargins(0, (int) (10 * Bl.blh), 0, 0);
		LinearLayout nr = (LinearLayout) findViewById(R.id.nr);
		LayoutParams layoutParam1 = new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);
		layoutParam1.setMargins(0, 0, 0, (int) (20 * Bl.blh));
		nr.setLayoutParams(layoutParam1);
		// These overwrite the FILL_PARENT size just set on the same params object and keep the
		// bottom margin of 20 times Bl.blh. The button area is 100 by 39, multiplied by Bl.blw and
		// Bl.blh.
		ViewGroup.LayoutParams nr1 = nr.getLayoutParams();
		nr1.width = (int) (448 * Bl.blw);
		nr1.height = (int) (540 * Bl.blh);
		LinearLayout fh = (LinearLayout) findViewById(R.id.fh);
		ViewGroup.LayoutParams fh1 = fh.getLayoutParams();
		fh1.width = (int) (100 * Bl.blw);
		fh1.height = (int) (39 * Bl.blh);

		fh.setOnClickListener(listener);
		WebView webView = (WebView) findViewById(R.id.webView1);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setLayoutAlgorithm(
				WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

		webView.getSettings().setUseWideViewPort(false);
		// There are no cases for 53 and 54 here, so those types load the default page.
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
		default:
			webView.loadUrl(NetMsg.address + "android_zxfbnr.asp?id=" + cs);
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.info, menu);
		return true;
	}

	private View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			// Finishing returns to whatever was beneath this activity. No tab state is changed.
			finish();
		}

	};

	@Override
	public void onBackPressed() {
		finish();
	}

}
