/*
 * Exercises the rows of the 人事自助 list in Robolectric. Each test signs in, taps the rszz tile and a
 * row, then fills the form and submits it. It then checks a toast, a message dialog, or the last
 * row that a server table received. The static inside holds the signed-in screen set by open(),
 * which every later Oa.current(inside) depends on. pick() and receiver() drive the date and time
 * dialog and the 接收人 name lookup. recorded() reads only the final row, so each successful submit
 * is expected to append one row.
 */
package com.JaltaVio.scud;

import static com.JaltaVio.scud.Oa.cell;
import static com.JaltaVio.scud.Oa.handBack;
import static com.JaltaVio.scud.Oa.text;
import static com.JaltaVio.scud.Oa.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TimePicker;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import rszz.KqycActivity;
import rszz.LzrycxActivity;
import rszz.SksjActivity;

/**
 * 人事自助 (SqxzActivity type 12): 考勤异常查看 and its swipe detail, 考勤异常登记, 实时考勤记录,
 * 请假申请单, 出差申请单, 加班申请单, 离职申请单 with its 接收人, 离职申请单 for 作业级 and
 * 离职人员查询, from the sign-in against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RszzTest extends StandInSession {
	/**
	 * Lambdas read this, so it is a static field rather than a local; open() or a direct sign-in
	 * must set it first.
	 */
	private static Activity inside;

	/** Signs in, taps the 人事自助 tile and its row r; returns the screen that row opens. */
	private static Activity open(String gh, String mm, int r) {
		inside = Oa.signIn(gh, mm);
		Activity rszz = Oa.tap(inside, R.id.rszz);
		Oa.row((ListView) rszz.findViewById(R.id.listView1), r);
		// Waits until the front screen differs from the list. The wait is not asserted, so a row
		// that opens nothing returns the list itself, as the 查无记录 cases expect.
		Oa.until(() -> Oa.current(inside) != rszz);
		return Oa.current(inside);
	}

	/** Touches a time field and confirms the date and time dialog at 2026-12-20 08:05. */
	private static String pick(Activity form, int id) {
		EditText field = form.findViewById(id);
		Oa.touch(field);
		// The latest dialog is taken to be the one that touching the field opened.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((DatePicker) dialog.findViewById(R.id.date_picker)).updateDate(2026, 11, 20);
		TimePicker time = dialog.findViewById(R.id.time_picker);
		time.setCurrentHour(8);
		time.setCurrentMinute(5);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Waits until the form has written the field, then returns the text exactly as formatted,
		// so callers can compare it with the stored record.
		assertTrue(Oa.until(() -> field.length() > 0));
		return field.getText().toString();
	}

	/** Waits for the toast with this text. */
	private static void toast(String text) {
		assertTrue(Oa.until(() -> text.equals(ShadowToast.getTextOfLatestToast())));
	}

	/** Touches 提交 and waits for the toast. */
	private static void submit(Activity form, String message) {
		Oa.touch(form.findViewById(R.id.tj));
		toast(message);
	}

	/** Touches 提交 and waits for the code's message dialog. */
	private static void submitToDialog(Activity form, String message) {
		// The dialog showing before the tap is kept, so an older dialog with the same message
		// cannot satisfy the wait.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		Oa.touch(form.findViewById(R.id.tj));
		assertTrue(Oa.until(() -> ShadowAlertDialog.getLatestAlertDialog() != before
				&& message.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()
						.toString())));
	}

	/** Opens row r, confirms each time field's dialog and picks item i of the spinner. */
	private static Activity fill(String gh, String mm, int r, int spinner, int i, int... times) {
		Activity form = open(gh, mm, r);
		// Time fields are filled before the spinner is set, in the order given.
		for (int id : times) {
			pick(form, id);
		}
		((Spinner) form.findViewById(spinner)).setSelection(i);
		return form;
	}

	/** Checks the stand-in's last record in a table: column, value, column, value... */
	private static void recorded(String table, String... pairs) {
		List<Map<String, String>> rows = server.table(table);
		for (int i = 0; i < pairs.length; i += 2) {
			// Each value is compared with that column of the last row only. For example, pairs gh,
			// 20230001 checks rows.get(size - 1).get("gh").
			assertEquals(pairs[i + 1], rows.get(rows.size() - 1).get(pairs[i]));
		}
	}

	/**
	 * Enters 接收人, which asks for nothing yet, types a name and leaves the field; taps row r of
	 * the names that open (none when r is -1), hands the pick back to the form and enters the
	 * field again, which opens nothing. Returns the name list.
	 */
	private static Activity receiver(Activity form, String name, int r) {
		EditText jsr = form.findViewById(R.id.jsr);
		// Entering the empty field must not raise the empty-name toast.
		jsr.requestFocus();
		assertNotEquals("请填入接收人姓名", ShadowToast.getTextOfLatestToast());
		jsr.setText(name);
		// Moving focus to gzyj leaves jsr, which starts the name list that Oa.next returns.
		form.findViewById(R.id.gzyj).requestFocus();
		Activity choice = Oa.next();
		// An r of -1 taps nothing, for a name that lists no one.
		if (r >= 0) {
			Oa.row((ListView) choice.findViewById(R.id.listView1), r);
		}
		// handBack delivers the choice screen's result to the form.
		handBack(form, choice);
		// Entering jsr again after a pick must start no further screen.
		jsr.requestFocus();
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
		return choice;
	}

	@Test
	public void attendanceExceptionsListAndOpenTheirSwipe() {
		Activity list = open("20230001", "123456", 0);
		assertTrue(list instanceof KqycActivity);
		assertEquals("时间", text(list, R.id.textView3));
		ListView rows = list.findViewById(R.id.listView1);
		// This account has two exception rows.
		assertTrue(Oa.until(() -> rows.getAdapter().getCount() == 2));
		assertEquals("2026-12-01", cell(rows, 0, R.id.t1));
		assertEquals("7.5", cell(rows, 0, R.id.t2));
		assertEquals("迟到", cell(rows, 0, R.id.t3));
		Oa.row(rows, 0);
		Activity swipe = Oa.current(inside);
		assertTrue(swipe instanceof SksjActivity);
		assertEquals("20230001", text(swipe, R.id.editText1));
		assertEquals("王小明", text(swipe, R.id.editText2));
		assertEquals("2026-12-01 08:31", text(swipe, R.id.editText3));

		// The second account has no exceptions, so the same row ends in the 查无记录 toast.
		open("20230002", "654321", 0);
		toast("查无记录！");
	}

	@Test
	public void exceptionIsRegisteredAndNeedsAReason() {
		Activity form = open("20230001", "123456", 1);
		// Fields are checked in order: the time first, then the reason, which is asked for only
		// once a time is picked.
		submit(form, "请选择异常时间！");
		String time = pick(form, R.id.editText4);
		submit(form, "请输入异常事由！");
		((Spinner) form.findViewById(R.id.spinner1)).setSelection(1);
		// The & in the reason checks that the text reaches the table whole.
		type(form, R.id.editText6, "外出办事&取件");
		submit(form, "信息提交成功");
		// A successful submit clears the time and reason fields.
		assertEquals("", text(form, R.id.editText4));
		assertEquals("", text(form, R.id.editText6));
		// Item 1 of spinner1 is stored as 公差.
		recorded("kqycdj", "gh", "20230001", "spinner1", "公差", "stime", time, "sy", "外出办事&取件");
	}

	@Test
	public void liveSwipesAreListed() {
		Activity list = open("20230001", "123456", 2);
		ListView rows = list.findViewById(R.id.listView1);
		assertTrue(Oa.until(() -> rows.getAdapter().getCount() == 2));
		assertEquals("20230001", cell(rows, 1, R.id.t1));
		assertEquals("2026-12-15", cell(rows, 1, R.id.t2));
		assertEquals("17:31:40", cell(rows, 1, R.id.t3));

		open("20230002", "654321", 2);
		toast("查无记录！");
	}

	@Test
	public void leaveRequestIsSentAndNeedsItsHours() {
		// Item 1 of jb is chosen and both times are picked, so the hours are the first thing
		// missing.
		Activity form = fill("20230001", "123456", 3, R.id.jb, 1, R.id.qjsj, R.id.jssj);
		submit(form, "请输入合计小时数！");
		type(form, R.id.hjxs, "8");
		type(form, R.id.hjts, "1");
		type(form, R.id.qjsy, "发烧");
		submit(form, "信息提交成功");
		// The jb choice is stored under spinner1 as 病假.
		recorded("qjdsq", "gh", "20230001", "spinner1", "病假", "hjxs", "8", "qjsy", "发烧");
	}

	@Test
	public void tripRequestIsSentAndNeedsItsPlace() {
		// Item 2 of cclx is stored as 长期; with the reason typed, the place is what remains
		// missing.
		Activity form = fill("20230001", "123456", 4, R.id.cclx, 2, R.id.ccsj, R.id.jssj);
		type(form, R.id.ccsy, "设备验收&调试");
		submit(form, "请输入出差地点！");
		type(form, R.id.ccdd, "苏州");
		submit(form, "信息提交成功");
		recorded("ccsqd", "gh", "20230001", "cclx", "长期", "ccdd", "苏州", "ccybsy", "设备验收&调试");
	}

	@Test
	public void overtimeRequestIsSentAndNeedsAReason() {
		Activity form = fill("20230001", "123456", 5, R.id.jblx, 1, R.id.kssj, R.id.jssj);
		submit(form, "请输入申请原因！");
		type(form, R.id.sqyy, "赶工&备料");
		// This form reports success in a dialog rather than a toast.
		submitToDialog(form, "信息提交成功！");
		recorded("jbsqd", "gh", "20230001", "jblx", "晚班", "sqyy", "赶工&备料");
	}

	@Test
	public void resignationOfAManagerNamesItsReceiver() {
		// Item 1 of lzlx is stored as 自离; the reason is typed, so the receiver is what is missing.
		Activity form = fill("20230002", "654321", 6, R.id.lzlx, 1, R.id.lzsj);
		type(form, R.id.lzyy, "深造");
		submit(form, "请输入接收人！");
		// Typing 王 lists two names. Row 1 fills jsr and xxxx, and the table stores that person's
		// gh rather than the name.
		Activity choice = receiver(form, "王", 1);
		assertEquals(2, ((ListView) choice.findViewById(R.id.listView1)).getAdapter().getCount());
		assertEquals("王强", text(form, R.id.jsr));
		assertEquals("生产二部-20230004-王强", text(form, R.id.xxxx));
		submit(form, "信息提交成功");
		recorded("lzsqd", "gh", "20230002", "lzlx", "自离", "lzyy", "深造", "jsr", "20230004");

		// A name that matches no one opens an empty choice screen, followed by a toast.
		receiver(form, "钱某", -1);
		toast("亲,没有数据哦.");
	}

	@Test
	public void resignationOfAnOperatorIsSent() {
		// Item 2 of lzlx is stored as 解除劳动关系, and the reason goes to yy in lzsqdzyj.
		Activity form = fill("20230004", "222222", 6, R.id.lzlx, 2, R.id.lzsj);
		submit(form, "请输入离职原因！");
		type(form, R.id.lzyy, "回乡&照顾家人");
		submitToDialog(form, "信息提交成功！");
		recorded("lzsqdzyj", "gh", "20230004", "lzlx", "解除劳动关系", "yy", "回乡&照顾家人");
	}

	@Test
	public void leaverSearchIsForRecruitersOnly() {
		inside = Oa.signIn("20230001", "123456");
		ListView rows = Oa.tap(inside, R.id.rszz).findViewById(R.id.listView1);
		// This account sees seven rows, numbered 0 to 6, so it has no row 7.
		assertTrue(Oa.until(() -> rows.getAdapter().getCount() == 7));

		// Another account reaches row 7, the leaver search.
		Activity search = open("20230003", "111111", 7);
		assertTrue(search instanceof LzrycxActivity);
		type(search, R.id.search1, "赵刚");
		search.findViewById(R.id.searchbtn).performClick();
		assertTrue(Oa.until(() -> text(search, R.id.xm).equals("赵刚")));
		assertEquals("精密制造事业部", text(search, R.id.gs));
		assertEquals("生产二部", text(search, R.id.bm));
		assertEquals("2019-03-01", text(search, R.id.rzsj));
		assertEquals("2026-09-30", text(search, R.id.lzsj));
		assertEquals("个人原因", text(search, R.id.lzyy));
		type(search, R.id.search1, "钱某");
		search.findViewById(R.id.searchbtn).performClick();
		// An unknown name ends in the 查无记录 toast.
		toast("查无记录！");
	}
}
