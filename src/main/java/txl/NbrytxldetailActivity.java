/*
 * Shows one directory entry passed as a colon-joined string in the "str" extra. It splits that
 * string into fields and fills the matching text views. A confirmed tap on the call view dials the
 * number in sj1. The call view is hidden when that field is empty. Back returns to the tab saved
 * in Inside_Activity.Backstring.
 */
package txl;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.JaltaVio.scud.Bl;
import com.JaltaVio.scud.Inside_Activity;
import com.JaltaVio.scud.R;

import pub.MyApplication;

public class NbrytxldetailActivity extends Activity {
	private String str;
	private TextView zj1;
	private TextView sj1;
	private TextView bdsj;
	/**
	 * Only the bdsj view is wired to this listener. Other ids fall through to default.
	 */
	private View.OnClickListener listener = new View.OnClickListener() {

		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.bdsj: {
					new AlertDialog.Builder(NbrytxldetailActivity.this)
							.setTitle("确认")
							.setMessage("确认拨打电话吗？")
							.setPositiveButton("是",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog,
										                    int which) {
											// The number is read from sj1 when the user confirms,
											// not from the passed string.
											Intent intent = new Intent(
													Intent.ACTION_CALL,
													Uri.parse("tel:" + sj1.getText()));
											startActivity(intent);
										}
									}).setNegativeButton("否", null).show();
				}
				break;

				default:
					break;

			}

		}
	};

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nbrytxldetail);
		// 添加此Activity至MyApplication进行管理
		MyApplication.getInstance().addActivity(this);
		Intent intent = getIntent();
		// The extra is required. A null value makes the split below throw.
		str = intent.getStringExtra("str");
		// A limit of -1 keeps trailing empty fields. For example, "A:1:B:2:3:N:W:" still yields
		// eight entries, so strarray[7] exists and is "". A field that itself contains ":" would
		// shift every later index.
		String[] strarray = str.split(":", -1);
		// Row heights and label widths are set from fixed sizes multiplied by Bl.blh or Bl.blw.
		LinearLayout l1 = (LinearLayout) findViewById(R.id.l1);
		ViewGroup.LayoutParams lp1 = l1.getLayoutParams();
		lp1.height = (int) (50 * Bl.blh);
		TextView t1 = (TextView) findViewById(R.id.textView1);
		ViewGroup.LayoutParams tp1 = t1.getLayoutParams();
		tp1.width = (int) (172 * Bl.blw);
		LinearLayout l2 = (LinearLayout) findViewById(R.id.l2);
		ViewGroup.LayoutParams lp2 = l2.getLayoutParams();
		lp2.height = (int) (50 * Bl.blh);
		TextView t2 = (TextView) findViewById(R.id.textView2);
		ViewGroup.LayoutParams tp2 = t2.getLayoutParams();
		tp2.width = (int) (172 * Bl.blw);
		LinearLayout l3 = (LinearLayout) findViewById(R.id.l3);
		ViewGroup.LayoutParams lp3 = l3.getLayoutParams();
		lp3.height = (int) (50 * Bl.blh);
		TextView t3 = (TextView) findViewById(R.id.textView3);
		ViewGroup.LayoutParams tp3 = t3.getLayoutParams();
		tp3.width = (int) (172 * Bl.blw);
		LinearLayout l4 = (LinearLayout) findViewById(R.id.l4);
		ViewGroup.LayoutParams lp4 = l4.getLayoutParams();
		lp4.height = (int) (50 * Bl.blh);
		TextView t4 = (TextView) findViewById(R.id.textView4);
		ViewGroup.LayoutParams tp4 = t4.getLayoutParams();
		tp4.width = (int) (172 * Bl.blw);
		zj1 = (TextView) findViewById(R.id.zj);
		ViewGroup.LayoutParams zjp1 = zj1.getLayoutParams();
		zjp1.width = (int) (125 * Bl.blw);
		sj1 = (TextView) findViewById(R.id.sj);
		ViewGroup.LayoutParams sjp1 = sj1.getLayoutParams();
		sjp1.width = (int) (125 * Bl.blw);
		LinearLayout l5 = (LinearLayout) findViewById(R.id.l5);
		ViewGroup.LayoutParams lp5 = l5.getLayoutParams();
		lp5.height = (int) (50 * Bl.blh);
		TextView t5 = (TextView) findViewById(R.id.textView5);
		ViewGroup.LayoutParams tp5 = t5.getLayoutParams();
		tp5.width = (int) (172 * Bl.blw);
		LinearLayout l6 = (LinearLayout) findViewById(R.id.l6);
		ViewGroup.LayoutParams lp6 = l6.getLayoutParams();
		lp6.height = (int) (50 * Bl.blh);
		TextView t6 = (TextView) findViewById(R.id.textView6);
		ViewGroup.LayoutParams tp6 = t6.getLayoutParams();
		tp6.width = (int) (172 * Bl.blw);
		LinearLayout l7 = (LinearLayout) findViewById(R.id.l7);
		ViewGroup.LayoutParams lp7 = l7.getLayoutParams();
		lp7.height = (int) (50 * Bl.blh);
		TextView t7 = (TextView) findViewById(R.id.textView7);
		ViewGroup.LayoutParams tp7 = t7.getLayoutParams();
		tp7.width = (int) (172 * Bl.blw);

		bdsj = (TextView) findViewById(R.id.bdsj);
		bdsj.setOnClickListener(listener);
		TextView xm = (TextView) findViewById(R.id.xm);
		// Index 1 is skipped. Fields 0 and 2 through 7 map to the views below.
		xm.setText(strarray[0]);
		TextView bm = (TextView) findViewById(R.id.bm);
		bm.setText(strarray[2]);
		TextView ny = (TextView) findViewById(R.id.ny);
		ny.setText(strarray[5]);
		TextView wy = (TextView) findViewById(R.id.wy);
		wy.setText(strarray[6]);
		TextView gs = (TextView) findViewById(R.id.gs);
		gs.setText(strarray[7]);
		zj1.setText(strarray[3]);
		// An empty fifth field leaves no number to dial, so the call view is removed from the
		// layout.
		if (strarray[4].toString().equals("")) {
			bdsj.setVisibility(View.GONE);
		}
		sj1.setText(strarray[4]);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.nbrytxldetail, menu);
		return true;
	}

	/**
	 * Switches to the tab saved by the list screen before it opened this one, then clears that
	 * tag. Inside_Activity.Backstring must therefore be set before this screen is shown.
	 */
	public void onBackPressed() {

		Inside_Activity.mTabHost.setCurrentTabByTag(Inside_Activity.Backstring);
		Inside_Activity.Backstring = null;
	}
}
