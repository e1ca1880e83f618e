package com.JaltaVio.scud;

import static com.JaltaVio.scud.Oa.handBack;
import static com.JaltaVio.scud.Oa.page;
import static com.JaltaVio.scud.Oa.pick;
import static com.JaltaVio.scud.Oa.text;
import static com.JaltaVio.scud.Oa.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * 投诉咨询 against the stand-in: 食堂/宿舍 complaint with a file, complaint about a person
 * picked by name or about a group, the notices list opening a notice's page.
 */
@RunWith(RobolectricTestRunner.class)
public class TszxTest extends StandInSession {
	/** Taps 提交, waits for the stand-in's reply in a toast and returns the record it made. */
	private static Map<String, String> submit(Activity form, String table) {
		List<Map<String, String>> rows = server.table(table);
		int n = rows.size() + 1;
		form.findViewById(R.id.tj).performClick();
		assertTrue(Oa.until(() -> ("提交成功，受理编号" + n)
				.equals(ShadowToast.getTextOfLatestToast())));
		return rows.get(n - 1);
	}

	/**
	 * Chooses a new file through 选择文件,
	 * taps 提交 and returns the record, which holds the file's bytes.
	 */
	private static Map<String, String> submitWithFile(Activity form, String table)
			throws Exception {
		Path file = Files.createTempDirectory(Paths.get("target"), table).resolve(table + ".txt")
				.toAbsolutePath();
		Files.write(file, ("证明材料 " + table).getBytes(StandardCharsets.UTF_8));
		pick(form, R.id.tp, file.toFile());
		assertEquals(file.toString(), text(form, R.id.ewj));
		Map<String, String> row = submit(form, table);
		assertArrayEquals(Files.readAllBytes(file), Files.readAllBytes(Paths.get(row.get("file"))));
		return row;
	}

	/**
	 * Chooses a file that is gone by the time of 提交: the upload fails, the toast tells so and
	 * the form keeps the text typed.
	 */
	private static void submitGoneFile(Activity form) throws Exception {
		Path file = Files.createTempFile(Paths.get("target"), "gone", ".txt").toAbsolutePath();
		pick(form, R.id.tp, file.toFile());
		Files.delete(file);
		String typed = text(form, R.id.editText6);
		form.findViewById(R.id.tj).performClick();
		assertTrue(Oa.until(() -> "请求超时，请检查网络连接".equals(ShadowToast.getTextOfLatestToast())));
		assertEquals(typed, text(form, R.id.editText6));
	}

	@Test
	public void canteenComplaintWithFileIsRecordedAndTheFormClears() throws Exception {
		Activity inside = Oa.signIn("20230001", "123456");
		Activity ssts = Oa.tap(inside, R.id.tszx);
		assertEquals("王小明", text(ssts, R.id.editText2));
		type(ssts, R.id.editText4, "2026-12-15 12:00");
		((Spinner) ssts.findViewById(R.id.spinner1)).setSelection(1);
		ssts.findViewById(R.id.tj).performClick();
		assertEquals("请将各项内容填写完整！", ShadowToast.getTextOfLatestToast());

		type(ssts, R.id.editText6, "宿舍热水 时有时无");
		Map<String, String> row = submitWithFile(ssts, "ssts");
		assertEquals("20230001", row.get("gh"));
		assertEquals("宿舍", row.get("tsdx"));
		assertEquals("宿舍热水 时有时无", row.get("nr"));
		assertEquals("2026-12-15 12:00", row.get("sj"));
		assertEquals("", text(ssts, R.id.editText4) + text(ssts, R.id.editText6)
				+ text(ssts, R.id.ewj));

		type(ssts, R.id.editText4, "2026-12-16 08:00");
		type(ssts, R.id.editText6, "早餐供应不足");
		row = submit(ssts, "ssts");
		assertEquals("早餐供应不足", row.get("nr"));
		assertFalse(row.containsKey("file"));
	}

	@Test
	public void complaintAboutPickedPersonCarriesTheirGhAndGroupNeedsNobody() throws Exception {
		Activity inside = Oa.signIn("20230001", "123456");
		// The home tile 投诉咨询, then its second sub-tab: both have the id tszx.
		Oa.tap(inside, R.id.tszx);
		Activity form = Oa.tap(inside, R.id.tszx);
		type(form, R.id.editText4, "2026-12-14 09:30");
		type(form, R.id.editText6, "态度粗暴");
		form.findViewById(R.id.tj).performClick();
		assertEquals("请输入被投诉人！", ShadowToast.getTextOfLatestToast());

		EditText who = form.findViewById(R.id.editText8);
		who.requestFocus();
		who.setText("李丽");
		form.findViewById(R.id.editText6).requestFocus();
		Activity names = Oa.next();
		Oa.row((ListView) names.findViewById(R.id.listView1), 0);
		handBack(form, names);
		assertEquals("质量部-20230002-李丽", text(form, R.id.exxxx));
		((Spinner) form.findViewById(R.id.spinner1)).setSelection(1);
		Map<String, String> row = submitWithFile(form, "tszx");
		assertEquals("20230002", row.get("tsdx"));
		assertEquals("1", row.get("dx"));
		assertEquals("11", row.get("tslx"));
		assertEquals("态度粗暴", row.get("ly"));
		assertEquals("2026-12-14 09:30", row.get("sj"));
		assertEquals("", text(form, R.id.exxxx) + text(form, R.id.editText8));

		form.findViewById(R.id.radio2).performClick();
		type(form, R.id.editText4, "2026-12-15");
		form.findViewById(R.id.tj).performClick();
		assertEquals("请将各项内容填写完整！", ShadowToast.getTextOfLatestToast());
		type(form, R.id.editText6, "班组加班过多");
		row = submit(form, "tszx");
		assertEquals("2", row.get("dx"));
		assertEquals("班组加班过多", row.get("ly"));
		assertFalse(row.containsKey("file"));

		type(form, R.id.editText4, "2026-12-16");
		type(form, R.id.editText6, "班组排班不公");
		submitGoneFile(form);
	}

	@Test
	public void noticesListOpensTheNoticePage() throws Exception {
		Activity inside = Oa.signIn("20230001", "123456");
		Oa.tap(inside, R.id.tszx);
		Activity notices = Oa.tap(inside, R.id.yxtb);
		ListView list = notices.findViewById(R.id.listView1);
		Oa.row(list, 1);
		List<Map<String, String>> rows = server.table("yxtb");
		assertEquals(rows.size(), list.getAdapter().getCount());
		for (int r = 0; r < rows.size(); r++) {
			TextView title = list.getAdapter().getView(r, null, list).findViewById(R.id.t1);
			assertEquals(rows.get(r).get("title"), title.getText().toString());
		}
		Map<String, String> notice = rows.get(1);
		assertTrue(page(Oa.current(inside), "android_yxtbnr.asp?id=" + notice.get("id"))
				.contains(notice.get("content")));
	}
}
