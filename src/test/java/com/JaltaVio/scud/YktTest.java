package com.JaltaVio.scud;

import static com.JaltaVio.scud.Oa.cell;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 一卡通 against the stand-in: 消费查询 lists the card's transactions, 挂失 reports a lost card. */
@RunWith(RobolectricTestRunner.class)
public class YktTest extends StandInSession {
	private static void refused(Activity form, String toast) {
		form.findViewById(R.id.tj).performClick();
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void transactionsShowTimePlaceAndAmountOrNoRecord() {
		Activity card = Oa.tap(Oa.signIn("20230001", "123456"), R.id.ykt);
		ListView list = card.findViewById(R.id.listView1);
		List<Map<String, String>> rows = server.table("xfcx").stream()
				.filter(row -> row.get("gh").equals("20230001")).collect(Collectors.toList());
		assertTrue(Oa.until(() -> list.getAdapter().getCount() == rows.size()));
		for (int r = 0; r < rows.size(); r++) {
			assertEquals(rows.get(r).get("sj"), cell(list, r, R.id.t1));
			assertEquals(rows.get(r).get("dd"), cell(list, r, R.id.t2));
			assertEquals(rows.get(r).get("je"), cell(list, r, R.id.t3));
		}

		Oa.tap(Oa.signIn("20230002", "654321"), R.id.ykt);
		assertTrue(Oa.until(() -> "查无记录！".equals(ShadowToast.getTextOfLatestToast())));
	}

	@Test
	public void lostCardReportNeedsAnEighteenCharacterIdAndIsRecorded() {
		Activity inside = Oa.signIn("20230001", "123456");
		Oa.tap(inside, R.id.ykt);
		Activity form = Oa.tap(inside, R.id.yktgs);
		EditText id = form.findViewById(R.id.editText3);
		EditText phone = form.findViewById(R.id.editText5);
		refused(form, "请输入身份证号");
		id.setText("44030019900101123");
		refused(form, "请输入手机号");
		phone.setText("13800000001");
		refused(form, "身份证号填写有误");
		id.setText("44030019900101123X");
		phone.setText("1380000000");
		refused(form, "手机号填写有误");

		phone.setText("13800000001");
		int n = server.table("yktgs").size() + 1;
		form.findViewById(R.id.tj).performClick();
		assertTrue(Oa.until(() -> ("提交成功，受理编号" + n).equals(ShadowToast.getTextOfLatestToast())));
		Map<String, String> row = server.table("yktgs").get(n - 1);
		assertEquals("20230001", row.get("gh"));
		assertEquals("44030019900101123X", row.get("sfzh"));
		assertEquals("13800000001", row.get("sjh"));
		assertEquals("", id.getText().toString() + phone.getText());
	}
}
