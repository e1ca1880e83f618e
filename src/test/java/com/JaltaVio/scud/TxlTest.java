package com.JaltaVio.scud;

import static com.JaltaVio.scud.Oa.cell;
import static com.JaltaVio.scud.Oa.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * 通讯录 against the stand-in: 内部人员 departments, search, a person's card and the call,
 * 常用电话 listing the outside numbers and calling one.
 */
@RunWith(RobolectricTestRunner.class)
public class TxlTest extends StandInSession {
	/** Rows of lldh in the c1 group, shown as name and number. */
	private static void showsNumbers(ListView list, String c1) {
		Oa.until(() -> list.getAdapter().getCount() > 0);
		int r = 0;
		for (Map<String, String> row : server.table("lldh")) {
			if (row.get("c1").equals(c1)) {
				assertEquals(row.get("mc"), cell(list, r, R.id.t1));
				assertEquals(row.get("dh"), cell(list, r++, R.id.t2));
			}
		}
		assertEquals(r, list.getAdapter().getCount());
	}

	/** Answers 是 to 确认拨打电话吗？ and returns the number the call intent dials. */
	private static String dialled() {
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确认拨打电话吗？", shadowOf(ask).getMessage().toString());
		ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertTrue(Oa.until(() -> shadowOf(RuntimeEnvironment.getApplication())
				.peekNextStartedActivity() != null));
		Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		return call.getData().getSchemeSpecificPart();
	}

	@Test
	public void directorySearchOpensThePersonAndDialsTheirMobile() {
		Activity inside = Oa.signIn("20230001", "123456");
		Activity book = Oa.tap(inside, R.id.txl);
		ListView list = book.findViewById(R.id.listView1);
		showsNumbers(list, "1");

		EditText keyword = book.findViewById(R.id.search1);
		keyword.setText("没有这个人");
		book.findViewById(R.id.searchbtn).performClick();
		assertTrue(Oa.until(() -> "对不起，查无记录!".equals(ShadowToast.getTextOfLatestToast())));
		keyword.setText("李");
		book.findViewById(R.id.searchbtn).performClick();
		assertTrue(Oa.until(() -> list.getAdapter().getCount() == 1));
		assertEquals("质量部/李丽", cell(list, 0, R.id.t1));
		Oa.row(list, 0);

		Activity card = Oa.current(inside);
		assertEquals("李丽", text(card, R.id.xm));
		assertEquals("质量部", text(card, R.id.bm));
		assertEquals("0755-80000201", text(card, R.id.zj));
		assertEquals("13800000002", text(card, R.id.sj));
		assertEquals("精密制造事业部", text(card, R.id.gs));
		card.findViewById(R.id.bdsj).performClick();
		assertEquals("13800000002", dialled());

		// A colleague whose 外线 and 公司 are left empty: the card shows them empty.
		Oa.tap(inside, R.id.back);
		keyword.setText("陈晨");
		book.findViewById(R.id.searchbtn).performClick();
		Oa.row(list, 0);
		card = Oa.current(inside);
		assertEquals("陈晨", text(card, R.id.xm));
		assertEquals("8501", text(card, R.id.ny));
		assertEquals("", text(card, R.id.wy) + text(card, R.id.gs));
	}

	@Test
	public void commonNumbersHaveNoSearchAndDialAfterConfirming() {
		Activity inside = Oa.signIn("20230001", "123456");
		Oa.tap(inside, R.id.txl);
		Activity numbers = Oa.tap(inside, R.id.wbcydh);
		ListView list = numbers.findViewById(R.id.listView1);
		showsNumbers(list, "2");
		assertEquals(View.GONE, numbers.findViewById(R.id.lin1).getVisibility());
		Oa.row(list, 1);
		assertEquals("0755-80001120", dialled());
	}
}
