/*
 * Screen with two picture sections, each made of a header strip, a box and an image. onCreate
 * sizes them by scaling fixed values: widths and left margins by Bl.blw, heights and vertical
 * margins by Bl.blh. Tapping either image opens DtActivity with the string extra "cs" set to "1"
 * for imageView1 or "2" for imageView2, the only data passed. The back key does not finish this
 * activity. It walks the return tags in static Inside_Activity fields and switches the shared tab
 * host, resetting its layout when it falls back to the home tab.
 */
package zallezo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.JaltaVio.scud.Bl;
import com.JaltaVio.scud.Inside_Activity;
import com.JaltaVio.scud.R;

import pub.DtActivity;
import pub.MyApplication;

public class YqdtActivity extends Activity {
	/**
	 * One listener serves both images and dispatches on the view id; any other id is ignored.
	 */
	private View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.imageView1:
				Intent intent = new Intent();
				intent.putExtra("cs", "1");
				intent.setClass(YqdtActivity.this, DtActivity.class);
				startActivity(intent);
				break;
			case R.id.imageView2:
				Intent intent1 = new Intent();
				intent1.putExtra("cs", "2");
				intent1.setClass(YqdtActivity.this, DtActivity.class);
				startActivity(intent1);
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gyyq);
		MyApplication.getInstance().addActivity(this);
		LinearLayout gyyqtp = (LinearLayout) findViewById(R.id.gyyqtp);
		// New LinearLayout params replace the XML ones to add top and bottom margins of 15 times
		// Bl.blh. The width and height set right after on the same object override FILL_PARENT.
		// For example, with Bl.blh at 1.5 the strip is 45 pixels tall and each margin is 22 after
		// the int cast truncates 22.5.
		LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		layoutParam.setMargins(0, (int) (15 * Bl.blh), 0,
				(int) (15 * Bl.blh));
		gyyqtp.setLayoutParams(layoutParam);
		android.view.ViewGroup.LayoutParams agyyqtp = gyyqtp.getLayoutParams();
		agyyqtp.width = (int) (448 * Bl.blw);
		agyyqtp.height = (int) (30 * Bl.blh);

		LinearLayout gyyq = (LinearLayout) findViewById(R.id.gyyq);
		android.view.ViewGroup.LayoutParams agyyq = gyyq.getLayoutParams();
		// The box is 410 by 245 while each image is 404 by 241, so the image is 6 units narrower
		// and 4 units shorter than its box.
		agyyq.width = (int) (410 * Bl.blw);
		agyyq.height = (int) (245 * Bl.blh);

		TextView textView1 = (TextView) findViewById(R.id.textView1);
		LinearLayout.LayoutParams layoutParam1 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		layoutParam1.setMargins(0, (int) (3 * Bl.blh), 0, 0);
		textView1.setLayoutParams(layoutParam1);
		android.view.ViewGroup.LayoutParams atextView1 = textView1
				.getLayoutParams();
		// Only the width is overridden, so the height stays FILL_PARENT from the params just set.
		atextView1.width = (int) (100 * Bl.blw);

		TextView textView2 = (TextView) findViewById(R.id.textView2);
		LinearLayout.LayoutParams layoutParam2 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		// The left margin is horizontal, so it scales by Bl.blw; the top margin scales by Bl.blh.
		layoutParam2.setMargins((int) (21 * Bl.blw),
				(int) (10 * Bl.blh), 0, 0);
		textView2.setLayoutParams(layoutParam2);

		LinearLayout shyqtp = (LinearLayout) findViewById(R.id.shyqtp);
		LinearLayout.LayoutParams layoutParam3 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		layoutParam3.setMargins(0, (int) (15 * Bl.blh), 0,
				(int) (15 * Bl.blh));
		shyqtp.setLayoutParams(layoutParam);
		android.view.ViewGroup.LayoutParams ashyqtp = shyqtp.getLayoutParams();
		ashyqtp.width = (int) (448 * Bl.blw);
		ashyqtp.height = (int) (30 * Bl.blh);

		LinearLayout shyq = (LinearLayout) findViewById(R.id.shyq);
		android.view.ViewGroup.LayoutParams ashyq = shyq.getLayoutParams();
		ashyq.width = (int) (410 * Bl.blw);
		ashyq.height = (int) (245 * Bl.blh);

		TextView textView3 = (TextView) findViewById(R.id.textView3);
		LinearLayout.LayoutParams layoutParam4 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		layoutParam4.setMargins(0, (int) (3 * Bl.blh), 0, 0);
		textView3.setLayoutParams(layoutParam4);
		android.view.ViewGroup.LayoutParams atextView3 = textView3
				.getLayoutParams();
		atextView3.width = (int) (100 * Bl.blw);

		TextView textView4 = (TextView) findViewById(R.id.textView4);
		LinearLayout.LayoutParams layoutParam5 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		layoutParam5.setMargins((int) (21 * Bl.blw),
				(int) (10 * Bl.blh), 0, 0);
		textView4.setLayoutParams(layoutParam5);

		ImageView imageView2 = (ImageView) findViewById(R.id.imageView2);
		android.view.ViewGroup.LayoutParams aimageView2 = imageView2
				.getLayoutParams();
		aimageView2.width = (int) (404 * Bl.blw);
		aimageView2.height = (int) (241 * Bl.blh);

		ImageView imageView1 = (ImageView) findViewById(R.id.imageView1);
		android.view.ViewGroup.LayoutParams aimageView1 = imageView1
				.getLayoutParams();
		aimageView1.width = (int) (404 * Bl.blw);
		aimageView1.height = (int) (241 * Bl.blh);

		// Listeners are attached after all sizing is done, and both images share the one listener,
		// which decides by id.
		imageView1.setOnClickListener(listener);
		imageView2.setOnClickListener(listener);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.gyyq, menu);
		return true;
	}

	@Override
	public void onBackPressed() {
		// Backstring2 is tried first. Backstring1 comes next and also hides dqGroup and restores
		// the tabcon height. A null Backstring sends the user to the "sy" home tab; otherwise the
		// stored Backstring tab is shown. Each branch clears only the field it used.
		if (Inside_Activity.Backstring2 != null) {
			Inside_Activity.mTabHost
					.setCurrentTabByTag(Inside_Activity.Backstring2);
			Inside_Activity.Backstring2 = null;
		} else if (Inside_Activity.Backstring1 != null) {
			Inside_Activity.dqGroup.setVisibility(LinearLayout.GONE);
			Inside_Activity.tabcon.height = (int) (714 * Bl.blh);
			Inside_Activity.mTabHost
					.setCurrentTabByTag(Inside_Activity.Backstring1);
			Inside_Activity.Backstring1 = null;
		} else if (Inside_Activity.Backstring == null) {
			Inside_Activity.bq1.setVisibility(LinearLayout.GONE);
			// Each reset sets tabcon.height to 714 times Bl.blh, e.g. 1071 with Bl.blh at 1.5.
			Inside_Activity.tabcon.height = (int) (714 * Bl.blh);
			Inside_Activity.back.setVisibility(RelativeLayout.INVISIBLE);
			Inside_Activity.name.setText("首 页");
			Inside_Activity.mTabHost.setCurrentTabByTag("sy");
		} else {
			if (Inside_Activity.Backstring == "pxgl") {
				Inside_Activity.bq1.setVisibility(LinearLayout.GONE);
				Inside_Activity.tabcon.height = (int) (714 * Bl.blh);
			}
			Inside_Activity.mTabHost
					.setCurrentTabByTag(Inside_Activity.Backstring);
			Inside_Activity.Backstring = null;
		}
	}

}
