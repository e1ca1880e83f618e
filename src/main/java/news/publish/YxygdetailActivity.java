/*
 * Builds its only screen in code: a single padded TextView holding a fixed line of text on white,
 * set as the whole content view. It registers with MyApplication so that exit() can finish it.
 * Back switches the host's tab instead of finishing the Activity.
 */
package news.publish;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.TextView;

import com.JaltaVio.scud.Inside_Activity;

import pub.MyApplication;

/**
 * Detail tab opened from every row of Yxyglist (int extra "cs", always 1). Yxyglist lists one
 * fixed entry, so this page shows that entry.
 */
public class YxygdetailActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.getInstance().addActivity(this);
		// Converts 10dp to pixels; at density 2.0 this gives 20 px.
		int pad = (int) (10 * getResources().getDisplayMetrics().density);
		TextView nr = new TextView(this);
		nr.setText("制造推进一部/组装C/张三");
		nr.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		nr.setTextColor(Color.parseColor("#333333"));
		nr.setBackgroundColor(Color.parseColor("#ffffff"));
		nr.setPadding(pad, pad, pad, pad);
		setContentView(nr);
	}

	/**
	 * Back returns to the Yxyglist tab, which ListActivity opens under the tag "list_yxyg".
	 */
	@Override
	public void onBackPressed() {
		Inside_Activity.mTabHost.setCurrentTabByTag("list_yxyg");
	}
}
