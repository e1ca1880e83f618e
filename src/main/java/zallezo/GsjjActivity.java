/*
 * Shows a fixed block of descriptive text in one TextView and handles the back key by switching
 * tabs in the shared Inside_Activity host instead of finishing. The text goes through ToDBC and
 * then Html.fromHtml before display. Back navigation reads and clears static Inside_Activity
 * fields, so its result depends on what earlier screens left there.
 */
package zallezo;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.JaltaVio.scud.Bl;
import com.JaltaVio.scud.Inside_Activity;
import com.JaltaVio.scud.R;

import pub.MyApplication;

public class GsjjActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gsjj);
		MyApplication.getInstance().addActivity(this);
		TextView jjTextView = (TextView) findViewById(R.id.jj);
		LinearLayout qyjj = (LinearLayout) findViewById(R.id.qyjj);
		android.view.ViewGroup.LayoutParams aqyjj = qyjj.getLayoutParams();
		// The height is changed on the existing params object without setLayoutParams; this works
		// because onCreate runs before the first layout pass.
		aqyjj.height = (int) (32 * Bl.blh);
		jjTextView
				.setText(Html
						.fromHtml(ToDBC("星辰集团有限公司(香港联交所股票代号:01399)(「本公司」，连同其附属公司为「本集团」)是一家在中华人民共和国从事各类二次充电锂离子电池模组研发、设计、生产及销售的企业。集团成立于1997年，注册资金6000万美元，工业园占地17万平方米，星辰集团在国内电池行业中, 是一家拥有独立强大品牌销售网络以及最具先进制造规模，为移动数码产品提供全面电池解决方案的最具品牌价值企业。「NOVA星辰」品牌的锂离子电池模组产品在业界享有高安全性及高质量的口碑，2004年「NOVA星辰」品牌获得“中国品牌”称号，2005年「NOVA星辰」品牌成功入选中国最具价值品牌，2006年「NOVA星辰」品牌被认定为中国驰名商标。2006年星辰集团有限公司于香港证券交易所主板成功上市，为星辰集团揭开了新的历史篇章。锂离子电池目前是全球便携式电子产品、动力电池与储能应用市场主要的电池技术，其中集团产业链主要生产活动与业务可大分为电池材料、电芯制造、电池模组组装三大环节。而电池模组泛指由电芯、电源管理系统、精密结构件及辅料等组成的单元，是广泛适用于各式便携式电子产品的电池或备用电池产品。集团一直专注于锂离子电池业务的发展，为了提升产品的市场竞争力，积极加大锂离子电池模组以及电源管理系统的研发投入，锂离子电池的主要部件电源管理系统由集团自行生产，星辰已成为国内锂离子电池领域设计能力最强、配套能力完善的专业锂离子电池模组制造商之一。")));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.gsjj, menu);
		return true;
	}

	// Converts full-width characters to their half-width forms
	public static String ToDBC(String input) {
		// Works on a copy of the characters. 12288 (ideographic space) becomes 32, and 65281 to
		// 65374 shift down by 65248 into 33 to 126, e.g. 65292 (full-width comma) becomes 44 ','.
		// CJK text, corner brackets and all other characters pass through unchanged, and a null
		// input throws.
		char[] c = input.toCharArray();
		for (int i = 0; i < c.length; i++) {
			if (c[i] == 12288) {
				c[i] = (char) 32;
				continue;
			}
			if (c[i] > 65280 && c[i] < 65375)
				c[i] = (char) (c[i] - 65248);
		}
		return new String(c);
	}

	@Override
	public void onBackPressed() {
		// Return tags are tried from innermost to outermost: Backstring2, then Backstring1, then
		// Backstring. Only the field that was used is cleared, so the next press falls to the
		// level below.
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
