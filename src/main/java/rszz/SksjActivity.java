/*
 * Shows a read-only screen with publicString.GH, publicString.XM and the sj string passed in the
 * launching Intent, sizing each row and field by Bl.blw and Bl.blh. Tapping the tj row and
 * pressing back do the same thing: they switch Inside_Activity.mTabHost to the tab tagged
 * Backstring1 and clear that tag.
 */
package rszz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.JaltaVio.scud.Bl;
import com.JaltaVio.scud.Inside_Activity;
import com.JaltaVio.scud.R;

import pub.MyApplication;
import pub.publicString;

public class SksjActivity extends Activity {

	/**
	 * Attached to the tj row; it does the same as onBackPressed and leaves the activity running.
	 */
	private View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// 切换回之前的tab
			Inside_Activity.mTabHost
					.setCurrentTabByTag(Inside_Activity.Backstring1);
			Inside_Activity.Backstring1 = null;
		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sksj);
		MyApplication.getInstance().addActivity(this);
		
		LinearLayout ssts = (LinearLayout) findViewById(R.id.ssts);
		LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		layoutParam.setMargins(0, (int) (11.0 * Bl.blh), 0, 0);
		ssts.setLayoutParams(layoutParam);
		// 获取传递过来的数据
		Intent intent = getIntent();
		// getStringExtra returns null when no sj extra was sent, and setText then shows an empty
		// field.
		String sj = intent.getStringExtra("sj");

		LinearLayout.LayoutParams layoutParam1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		// One params object with a top margin of 14.0 * Bl.blh is reused for rows l1 to l3.
		layoutParam1.setMargins(0, (int) (14.0 * Bl.blh), 0, 0);
		LinearLayout li1 = (LinearLayout) findViewById(R.id.l1);
		li1.setLayoutParams(layoutParam1);
		LinearLayout li2 = (LinearLayout) findViewById(R.id.l2);
		li2.setLayoutParams(layoutParam1);
		LinearLayout li3 = (LinearLayout) findViewById(R.id.l3);
		li3.setLayoutParams(layoutParam1);

		// 设置调整布局
		TextView textView1 = (TextView) findViewById(R.id.textView1);
		// The label width of 123.0 * Bl.blw and the field size of 300.0 by 33.0, both scaled, are
		// the same sizes the request form uses.
		ViewGroup.LayoutParams lp1 = textView1.getLayoutParams();
		lp1.width = (int) (123.0 * Bl.blw);

		TextView textView2 = (TextView) findViewById(R.id.textView2);
		ViewGroup.LayoutParams lp2 = textView2.getLayoutParams();
		lp2.width = (int) (123.0 * Bl.blw);

		TextView textView3 = (TextView) findViewById(R.id.textView3);
		ViewGroup.LayoutParams lp3 = textView3.getLayoutParams();
		lp3.width = (int) (123.0 * Bl.blw);

		// 获取部件
		TextView editText1 = (TextView) findViewById(R.id.editText1);
		ViewGroup.LayoutParams ed1 = editText1.getLayoutParams();
		editText1.setText(publicString.GH);
		ed1.width = (int) (300.0 * Bl.blw);
		ed1.height = (int) (33.0 * Bl.blh);

		TextView editText2 = (TextView) findViewById(R.id.editText2);
		ViewGroup.LayoutParams ed2 = editText2.getLayoutParams();
		editText2.setText(publicString.XM);
		ed2.width = (int) (300.0 * Bl.blw);
		ed2.height = (int) (33.0 * Bl.blh);

		TextView editText3 = (TextView) findViewById(R.id.editText3);
		ViewGroup.LayoutParams ed3 = editText3.getLayoutParams();
		editText3.setText(sj);
		ed3.width = (int) (300.0 * Bl.blw);
		ed3.height = (int) (33.0 * Bl.blh);

		LinearLayout liner = (LinearLayout) findViewById(R.id.tj);
		ViewGroup.LayoutParams liner1 = liner.getLayoutParams();
		liner1.width = (int) (333.0 * Bl.blw);
		liner1.height = (int) (40.0 * Bl.blh);

		// Only the tj row gets a listener; the three text fields just display values.
		liner.setOnClickListener(listener);
	}

	/**
	 * Does not call super, so back never finishes this activity; it only switches tabs, as the tj
	 * row does.
	 */
	public void onBackPressed() {
		Inside_Activity.mTabHost
				.setCurrentTabByTag(Inside_Activity.Backstring1);
		Inside_Activity.Backstring1 = null;
	}

}
