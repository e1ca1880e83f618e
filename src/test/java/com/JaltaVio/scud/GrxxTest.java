/*
 * Drives the personal-info screens through Oa against the server's employee and xggrxx tables. It
 * checks both the toasts shown and the server rows that change. Both tests work on employee
 * 20230004's row map and restore the fields they change in finally, because the server's tables
 * outlive a single test.
 */
package com.JaltaVio.scud;

import static com.JaltaVio.scud.Oa.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 个人信息 against the stand-in: the employee's details and a new mobile, 密码修改. */
@RunWith(RobolectricTestRunner.class)
public class GrxxTest extends StandInSession {
	/**
	 * Returns the server's own row map for this gh, so changes made by the app show up in it and
	 * writes made here change the server's data.
	 */
	private static Map<String, String> employee(String gh) {
		for (Map<String, String> row : server.table("employee")) {
			if (row.get("gh").equals(gh)) {
				return row;
			}
		}
		throw new AssertionError(gh);
	}

	private static void submit(Activity form, String toast) {
		form.findViewById(R.id.tj).performClick();
		// Waits for the expected toast; if it never appears, the latest toast becomes the failure
		// message.
		assertTrue(ShadowToast.getTextOfLatestToast(),
				Oa.until(() -> toast.equals(ShadowToast.getTextOfLatestToast())));
	}

	@Test
	public void detailsShowAndTheMobileChangesOnceADay() {
		Map<String, String> me = employee("20230004");
		String mobile = me.get("sj");
		try {
			Activity details = Oa.tap(Oa.signIn("20230004", "222222"), R.id.grxx);
			EditText sj = details.findViewById(R.id.sj);
			assertTrue(Oa.until(() -> mobile.equals(sj.getText().toString())));
			assertEquals(me.get("xl"), text(details, R.id.xl));
			assertEquals(me.get("byyx"), text(details, R.id.byyx));
			assertEquals(me.get("bysj"), text(details, R.id.bysj));
			assertEquals(me.get("jtzz"), text(details, R.id.jtzz));

			sj.setText("");
			submit(details, "请输入手机号码！");
			// Ten digits are refused as a wrong number, while the eleven digits below are
			// accepted.
			sj.setText("1390000000");
			submit(details, "手机号码填写有误，请重新输入！");
			sj.setText("13900000004");
			submit(details, "信息修改成功！");
			assertEquals("13900000004", me.get("sj"));
			List<Map<String, String>> rows = server.table("xggrxx");
			assertEquals("20230004", rows.get(rows.size() - 1).get("gh"));
			// A second change on the same day is refused, and the stored mobile keeps the first
			// change.
			sj.setText("13900000044");
			submit(details, "信息提交失败，一天只能修改一次，请明天再试！");
			assertEquals("13900000004", me.get("sj"));
		} finally {
			me.put("sj", mobile);
			// Clearing xgrq lets a later run change the mobile again on the same day.
			me.put("xgrq", "");
		}
	}

	@Test
	public void passwordChangesOnlyWithTheRightOldOneAndTwoEqualNewOnes() {
		Map<String, String> me = employee("20230004");
		String pwd = me.get("pwd");
		try {
			Activity inside = Oa.signIn("20230004", "222222");
			Oa.tap(inside, R.id.grxx);
			Activity form = Oa.tap(inside, R.id.mmxg);
			EditText old = form.findViewById(R.id.ymm);
			EditText fresh = form.findViewById(R.id.xmm);
			EditText again = form.findViewById(R.id.qrmm);
			submit(form, "请将各项内容填写完整！");
			old.setText("222222");
			fresh.setText("333333");
			again.setText("333334");
			submit(form, "两次新密码输入不一致！");
			again.setText("333333");
			old.setText("222223");
			submit(form, "原密码有误");
			old.setText("222222");
			submit(form, "密码修改成功！");

			// A fresh launch that signs in with the new password shows the change reached the
			// server.
			Activity login = Oa.launch();
			Oa.type(login, "20230004", "333333");
			assertTrue(Oa.next() instanceof Inside_Activity);
		} finally {
			me.put("pwd", pwd);
		}
	}
}
