/*
 * Drives the 培训管理 and 资料查询 screens through Robolectric and compares each list and detail screen
 * with rows of server.table, filtered by rows() and projected by column(). pxgl() and zlcx() sign
 * in or return to the home tab, then tap tiles and list rows. open() taps a row and returns
 * whatever Oa.current reports, so every helper relies on the previous tap having settled. shown()
 * waits until the adapter holds the expected number of rows before it reads row views. Tests that
 * add rows to a shared table remove them in finally, so later tests see the table as it was.
 */
package com.JaltaVio.scud;

import static com.JaltaVio.scud.Oa.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import pub.InfoActivity;
import pub.SqxzActivity;
import pxgl.PxgldetailActivity;

/**
 * 培训管理 and 资料查询 against the stand-in: training plans, personal training records,
 * credits with their total, courseware for managers, video learning, regulations
 * by category, qyfz documents, Q&A search.
 */
@RunWith(RobolectricTestRunner.class)
public class PxglZlcxTest extends StandInSession {
	/** The stand-in's rows of a table whose columns hold the given values (column, value, ...). */
	private static List<Map<String, String>> rows(String table, String... match) {
		// A row is kept only when every column/value pair matches; the labelled continue skips to
		// the next row at the first mismatch. With no pairs, every row of the table is returned.
		// Example: rows("pxjh", "c1", "3") keeps the rows whose c1 is "3"; a row without c1 gives
		// null, and "3".equals(null) is false, so that row is dropped.
		List<Map<String, String>> found = new ArrayList<Map<String, String>>();
		next: for (Map<String, String> row : server.table(table)) {
			for (int i = 0; i < match.length; i += 2) {
				if (!match[i + 1].equals(row.get(match[i]))) {
					continue next;
				}
			}
			found.add(row);
		}
		return found;
	}

	/**
	 * Reads one column from each row in order and keeps nulls for rows that lack it, so the result
	 * lines up index for index with what shown() reads from the list.
	 */
	private static List<String> column(List<Map<String, String>> rows, String column) {
		List<String> values = new ArrayList<String>();
		for (Map<String, String> row : rows) {
			values.add(row.get(column));
		}
		return values;
	}

	/** The texts of view id in each row of the list on screen, once it holds n rows. */
	private static List<String> shown(Activity screen, int n, int id) {
		// The list is looked up on the screen passed in; callers pass Oa.current(inside) so it is
		// the screen in front.
		ListView list = screen.findViewById(R.id.listView1);
		// Header and footer views count in the adapter, so the wait expects n plus them, and row r
		// is read at r plus the header count. Example: one header and no footer with n = 3 waits
		// for a count of 4 and reads positions 1 to 3.
		int extra = list.getHeaderViewsCount() + list.getFooterViewsCount();
		// The wait is asserted, so a list that never reaches the expected size fails the test
		// instead of being read part-filled.
		assertTrue(Oa.until(() -> list.getAdapter() != null
				&& list.getAdapter().getCount() == n + extra));
		List<String> texts = new ArrayList<String>();
		for (int r = 0; r < n; r++) {
			// Passing null as convertView makes the adapter build a fresh row, so the text read
			// belongs to that position alone.
			View row = list.getAdapter().getView(r + list.getHeaderViewsCount(), null, list);
			texts.add(((TextView) row.findViewById(id)).getText().toString());
		}
		return texts;
	}

	/** Taps row r of the list on screen and returns the screen it opens. */
	private static Activity open(Activity inside, int r) {
		// The list is taken from whatever screen is in front at the time of the tap, not from the
		// activity passed in.
		Oa.row((ListView) Oa.current(inside).findViewById(R.id.listView1), r);
		// settle lets the started screen come up before Oa.current is asked for it.
		Oa.settle();
		return Oa.current(inside);
	}

	/** Taps row 0 of the list on screen: PxgldetailActivity shows the row's columns, 暂无 for none. */
	private static void assertDetail(Activity inside, Map<String, String> row, String... columns) {
		Activity detail = open(inside, 0);
		assertTrue(detail instanceof PxgldetailActivity);
		List<String> values = shown(detail, columns.length, R.id.t2);
		for (int i = 0; i < columns.length; i++) {
			String value = row.get(columns[i]);
			// A null or empty value is expected as 暂无; a column the table lacks, such as none, is
			// null and is expected as 暂无 too.
			value = value == null || value.isEmpty() ? "暂无" : value;
			// pxsj is checked only as a prefix followed by a space, because the screen shows
			// further text after the stored value.
			if (columns[i].equals("pxsj")) {
				assertTrue(values.get(i).startsWith(value + " "));
			} else {
				assertEquals(value, values.get(i));
			}
		}
	}

	/** Signs in, taps 培训管理 and then the given rows, one screen after another. */
	private static Activity pxgl(String gh, String mm, int... rows) {
		return pxgl(Oa.signIn(gh, mm), rows);
	}

	/** Goes back to the home tab, taps 培训管理 and then the given rows, one screen after another. */
	private static Activity pxgl(Activity inside, int... rows) {
		// Taps back until the tab host reports the sy tab, so this works from any depth of screens
		// within the same signed-in session.
		while (!"sy".equals(Inside_Activity.mTabHost.getCurrentTabTag())) {
			Oa.tap(inside, R.id.back);
		}
		Oa.tap(inside, R.id.pxgl);
		// Each row is tapped on the screen the previous tap opened; for example {0, 1} opens row 0
		// and then row 1 of the list it leads to.
		for (int r : rows) {
			open(inside, r);
		}
		return inside;
	}

	/** Signs in and taps 资料查询, whose first sub-tab opens. */
	private static Activity zlcx(String gh, String mm) {
		Activity inside = Oa.signIn(gh, mm);
		Oa.tap(inside, R.id.zlcx);
		// The title in btmc confirms the 资料查询 tab is showing before callers tap its sub-tabs.
		assertEquals("资料查询", text(inside, R.id.btmc));
		return inside;
	}

	/** Taps row r of the list on screen; InfoActivity loads path?id=id, whose page is returned. */
	private static String page(Activity inside, int r, String path, String id) throws Exception {
		Activity info = open(inside, r);
		assertTrue(info instanceof InfoActivity);
		// The page is requested as path?id=id, for example android_gzzdnr.asp?id= followed by the
		// row's id, and callers check its content.
		return Oa.page(info, path + "?id=" + id);
	}

	/** The gzzd list: it shows the items of c1, and its first row opens that item's page. */
	private static void assertRegulations(Activity inside, String c1) throws Exception {
		// The list must show these gzzd titles in table order, and c1 must match at least one row,
		// because items.get(0) is read.
		List<Map<String, String>> items = rows("gzzd", "c1", c1);
		assertEquals(column(items, "title"), shown(Oa.current(inside), items.size(), R.id.t1));
		assertTrue(page(inside, 0, "android_gzzdnr.asp", items.get(0).get("id"))
				.contains(items.get(0).get("content")));
	}

	/** The category list on screen: each category row in turn, and back twice after each. */
	private static void assertCategories(Activity inside, String... c1) throws Exception {
		// The category list always shows these three titles; c1[k] is the code that category row k
		// leads to, so fewer codes visit only the first rows.
		assertEquals(Arrays.asList("管理类", "行政类", "技术类"), shown(Oa.current(inside), 3, R.id.t1));
		for (int k = 0; k < c1.length; k++) {
			open(inside, k);
			assertRegulations(inside, c1[k]);
			// Two backs leave the opened item page and then the item list, so the next pass taps
			// the category list again.
			for (int b = 0; b < 2; b++) {
				Oa.tap(inside, R.id.back);
			}
		}
	}

	/**
	 * Columns of an nlts record, in the order its detail screen shows them.
	 */
	private static final String[] RECORD = { "gs", "bm", "pxfs", "lb", "zsmc", "zshm", "dj", "zc",
			"bfjg", "fzrq", "yxrq", "fsrq", "xf" };

	@Test
	public void eachTrainingPlanListsItsItemsAndARowOpensItsDetail() {
		// 专业外训 → 职业鉴定 (c1=3), 专业外训 → 技能提升 (c1=2), 公共内训 (c1=1), in one signing-in:
		// each detail at row 0 is the row tapped, not the same row of a list seen before.
		Activity inside = Oa.signIn("20230001", "123456");
		// Path w pairs with c1 code 3 - w: {0, 0} with 3, {0, 1} with 2 and {1} with 1.
		int[][] ways = { { 0, 0 }, { 0, 1 }, { 1 } };
		for (int w = 0; w < ways.length; w++) {
			// The session stays signed in; pxgl goes back to the home tab first, so each path
			// starts from the 培训管理 tile.
			pxgl(inside, ways[w]);
			List<Map<String, String>> plans = rows("pxjh", "c1", String.valueOf(3 - w));
			assertEquals(column(plans, "pxxm"), shown(Oa.current(inside), plans.size(), R.id.t1));
			// Row 0's detail must equal the first plan of this list, which shows that the detail
			// follows the row just tapped and not an earlier list.
			assertDetail(inside, plans.get(0), "gsdw", "fs", "lb", "pxxm", "pxdx", "pxmd", "zbdw",
					"pxsj", "ks", "rs", "fybz", "kjfy", "qk", "bz");
		}
	}

	@Test
	public void personalRecordsListTheEmployeesTrainingAndARowOpensItsCertificate() {
		// 职业鉴定's second sub-tab: the zyjd records, whose certificate is zf and has no 类别
		Activity inside = pxgl("20230001", "123456", 0, 0);
		// jnts is the second sub-tab of the 职业鉴定 screen.
		Oa.tap(inside, R.id.jnts);
		// zyjd rows for this gh with lb 1. The detail passes none in the 类别 slot, so that slot is
		// expected as 暂无, and zf takes the place of zsmc.
		List<Map<String, String>> zyjd = rows("zyjd", "gh", "20230001", "lb", "1");
		assertEquals(column(zyjd, "zf"), shown(Oa.current(inside), zyjd.size(), R.id.t1));
		assertDetail(inside, zyjd.get(0), "gs", "bm", "pxfs", "none", "zf", "zshm", "dj", "zc",
				"bfjg", "fzrq", "yxrq", "fsrq", "xf");
		// 技能提升's (nlts lb=1) and 公共内训's (nlts lb=2) second sub-tabs, still signed in
		int[][] ways = { { 0, 1 }, { 1 } };
		// tabs[w] is the second sub-tab of the screen reached by ways[w]; the nlts rows checked
		// there have lb w + 1.
		int[] tabs = { R.id.jnts1, R.id.jnts2 };
		for (int w = 0; w < ways.length; w++) {
			pxgl(inside, ways[w]);
			Oa.tap(inside, tabs[w]);
			List<Map<String, String>> nlts = rows("nlts", "gh", "20230001", "lb",
					String.valueOf(w + 1));
			assertEquals(column(nlts, "pxxm"), shown(Oa.current(inside), nlts.size(), R.id.t1));
			assertDetail(inside, nlts.get(0), RECORD);
		}
	}

	@Test
	public void creditsListEachCourseWithTheTotal() {
		// Row 2 of the 培训管理 list opens 学分累计.
		Activity inside = pxgl("20230001", "123456", 2);
		assertEquals("学分累计", text(inside, R.id.btmc));
		Activity screen = Oa.current(inside);
		List<Map<String, String>> credits = rows("jflj", "gh", "20230001");
		assertEquals(column(credits, "sj"), shown(screen, credits.size(), R.id.t1));
		assertEquals(column(credits, "title"), shown(screen, credits.size(), R.id.t2));
		List<String> points = shown(screen, credits.size(), R.id.t3);
		// The unit is whatever the first row shows after its jf digits. For example, jf 3 shown as
		// 3分 gives 分, and every row and the total must then carry 分.
		String unit = points.get(0).substring(credits.get(0).get("jf").length());
		int total = 0;
		for (int i = 0; i < credits.size(); i++) {
			assertEquals(credits.get(i).get("jf") + unit, points.get(i));
			// Every jf here must be a whole number for Integer.parseInt.
			total += Integer.parseInt(credits.get(i).get("jf"));
		}
		String sum = total + unit;
		TextView zjf = screen.findViewById(R.id.zjf);
		// The total is waited for, because it may be written after the list fills.
		assertTrue(Oa.until(() -> sum.equals(zjf.getText().toString())));
	}

	@Test
	public void creditsTotalLeavesOutACourseWhosePointsAreNotGivenYet() {
		// Two courses for gh 20230003, one worth 4 and one with an empty jf.
		String[][] courses = { { "消防演练", "2026-06-01", "4" }, { "质量意识培训", "2026-07-01", "" } };
		List<Map<String, String>> added = new ArrayList<Map<String, String>>();
		for (String[] course : courses) {
			Map<String, String> row = new HashMap<String, String>();
			row.put("gh", "20230003");
			row.put("title", course[0]);
			row.put("sj", course[1]);
			row.put("jf", course[2]);
			added.add(row);
		}
		// The rows are added to the shared table and removed in finally, so other tests see the
		// table unchanged even when an assertion fails.
		server.table("jflj").addAll(added);
		try {
			Activity screen = Oa.current(pxgl("20230003", "111111", 2));
			assertEquals(Arrays.asList("消防演练", "质量意识培训"), shown(screen, 2, R.id.t2));
			TextView zjf = screen.findViewById(R.id.zjf);
			// The total is 4分: the course with an empty jf adds nothing, yet it still appears in
			// the list.
			assertTrue(Oa.until(() -> "4分".equals(zjf.getText().toString())));
		} finally {
			server.table("jflj").removeAll(added);
		}
	}

	@Test
	public void managerOpensTheCoursewareAndItsPage() throws Exception {
		// Row 3 opens 课件共享 for this account.
		Activity inside = pxgl("20230002", "654321", 3);
		assertEquals("课件共享", text(inside, R.id.btmc));
		List<Map<String, String>> kjgx = server.table("kjgx");
		assertEquals(column(kjgx, "title"), shown(Oa.current(inside), kjgx.size(), R.id.t1));
		// Row 1 is opened rather than row 0 to show that the page id follows the tapped row.
		assertTrue(page(inside, 1, "android_kjgxnr.asp", kjgx.get(1).get("id"))
				.contains(kjgx.get(1).get("content")));
	}

	@Test
	public void coursewareIsRefusedBelowManagerRank() {
		Activity inside = pxgl("20230001", "123456", 3);
		// The same row refuses this account with a toast. The SqxzActivity list stays in front and
		// the title remains 培训管理.
		assertEquals("权限不足！", ShadowToast.getTextOfLatestToast());
		assertTrue(Oa.current(inside) instanceof SqxzActivity);
		assertEquals("培训管理", text(inside, R.id.btmc));
	}

	@Test
	public void videoLearningListsEachCategorysVideosAndOpensTheirPages() throws Exception {
		Activity inside = pxgl("20230001", "123456", 4);
		assertEquals("视频学习", text(inside, R.id.btmc));
		// gzzd codes 8, 9 and 10 back the three video categories, in row order.
		assertCategories(inside, "8", "9", "10");
	}

	@Test
	public void regulationsListByCategoryAndOpenTheirPages() throws Exception {
		Activity inside = zlcx("20230003", "111111");
		// The regulation categories use gzzd codes 1 to 3.
		assertCategories(inside, "1", "2", "3");
	}

	@Test
	public void secondSubTabListsTheDocumentsAndOpensTheirPages() throws Exception {
		Activity inside = zlcx("20230004", "222222");
		// The qyfz sub-tab lists the gzzd rows with c1 7.
		Oa.tap(inside, R.id.qyfz);
		assertRegulations(inside, "7");
	}

	@Test
	public void questionsNarrowByKeywordAndOpenTheirAnswers() throws Exception {
		Activity inside = zlcx("20230001", "123456");
		// Oa.tap returns the screen the ywbd sub-tab opens, and it is used directly for its list
		// and search box.
		Activity ywbd = Oa.tap(inside, R.id.ywbd);
		List<Map<String, String>> wd = server.table("wd");
		assertEquals(column(wd, "title"), shown(ywbd, wd.size(), R.id.t1));
		((EditText) ywbd.findViewById(R.id.search1)).setText("加班");
		// After a search for 加班, only the second wd row remains, so the check uses that row's
		// title and answer page.
		ywbd.findViewById(R.id.searchbtn).performClick();
		assertEquals(Arrays.asList(wd.get(1).get("title")), shown(ywbd, 1, R.id.t1));
		assertTrue(page(inside, 0, "android_wdnr.asp", wd.get(1).get("id"))
				.contains(wd.get(1).get("content")));
	}

	@Test
	public void emptyKeywordIsRefusedAndAnUnknownQuestionIsTold() {
		Activity inside = zlcx("20230001", "123456");
		Activity ywbd = Oa.tap(inside, R.id.ywbd);
		// The full list is waited for first, so the later empty-list check reflects the search and
		// not a list still loading.
		shown(ywbd, server.table("wd").size(), R.id.t1);
		EditText box = ywbd.findViewById(R.id.search1);
		// Text of spaces only counts as empty and is refused with a toast.
		box.setText("  ");
		ywbd.findViewById(R.id.searchbtn).performClick();
		assertEquals("请先填写关键词", ShadowToast.getTextOfLatestToast());
		box.setText("年假");
		ywbd.findViewById(R.id.searchbtn).performClick();
		// 年假 matches no question: the reply toast is waited for, and the list is then expected to
		// show zero rows.
		assertTrue(Oa.until(() -> "亲，没有查到您的问题哦。".equals(ShadowToast.getTextOfLatestToast())));
		assertEquals(0, shown(ywbd, 0, R.id.t1).size());
	}
}
