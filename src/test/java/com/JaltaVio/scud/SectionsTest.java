/*
 * Walks the remaining home tiles in Robolectric and checks each screen against server.table: news
 * tabs, job postings with their application form, the 互助基金 rules and form, the facility grid with
 * KTV booking, company pages and the 流程中心 web view. titles() and rows() compare list titles with
 * table rows chosen by c1. last() joins the final record's fields, so one assertEquals checks a
 * whole submission. attach() writes a temporary UTF-8 file and picks it through a form's file
 * button; uploaded() reads back the stored copy, whose path the table keeps in file. Tests that
 * change shared rows restore them in finally.
 */
package com.JaltaVio.scud;

import static com.JaltaVio.scud.Oa.cell;
import static com.JaltaVio.scud.Oa.page;
import static com.JaltaVio.scud.Oa.pick;
import static com.JaltaVio.scud.Oa.text;
import static com.JaltaVio.scud.Oa.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import news.publish.Zpzx_NzzwActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import pub.DetailActivity;
import pub.DtActivity;
import pub.md5;
import xxyl.XxbydActivity;
import xxyl.YqnssdetailActivity;
import xxyl.ZbxxActivity;
import zallezo.GsjjActivity;
import zallezo.SqxzdetailActivity;

/**
 * 最新发布 lists and pages, 内招职位 application, 外招职位 recommendation with a
 * résumé, 互助基金 rules, 互助基金 application, facilities, KTV booking,
 * 周边信息, 公司简介, 园区地图, 入职规章 and 入职安全, 流程中心, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SectionsTest extends StandInSession {
	/** The row titles a screen's list shows, once it has loaded. */
	private static List<String> titles(Activity screen) {
		ListView list = screen.findViewById(R.id.listView1);
		// The wait is not asserted: a list that stays empty returns no titles, and the caller's
		// comparison fails instead.
		Oa.until(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
		List<String> shown = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			shown.add(cell(list, i, R.id.t1));
		}
		return shown;
	}

	/** The titles of the stand-in's rows of a table with this c1. */
	private static List<String> rows(String table, int c1) {
		List<String> found = new ArrayList<String>();
		for (Map<String, String> row : server.table(table)) {
			// c1 is compared as text, so "" + c1 turns 11 into "11"; every row of the table must
			// carry c1, since equals is called on it.
			if (row.get("c1").equals("" + c1)) {
				found.add(row.get("title"));
			}
		}
		return found;
	}

	/** The named fields of the last record of a stand-in table, joined by spaces. */
	private static String last(String table, String... keys) {
		List<Map<String, String>> rows = server.table(table);
		String fields = "";
		for (String key : keys) {
			// Fields are joined by single spaces with none leading or trailing. For example, gh
			// 20230001 and zw 质量工程师 give "20230001 质量工程师"; a missing column shows as null.
			fields += (fields.isEmpty() ? "" : " ") + rows.get(rows.size() - 1).get(key);
		}
		return fields;
	}

	/** Writes a file and picks it in the form through its file button. */
	private static File attach(Activity form, int button, String content) throws Exception {
		// The temporary file is deleted when the JVM exits.
		File file = File.createTempFile("upload", ".txt");
		file.deleteOnExit();
		Files.write(file.toPath(), content.getBytes("UTF-8"));
		pick(form, button, file);
		return file;
	}

	/** What the stand-in keeps of the last upload to a table. */
	private static String uploaded(String table) throws Exception {
		// The file column holds a path on disk, and its bytes are decoded as UTF-8.
		return new String(Files.readAllBytes(Paths.get(last(table, "file"))), "UTF-8");
	}

	@Test
	public void eachNewsTabListsItsItemsAndOpensTheItemPage() throws Exception {
		Activity inside = Oa.signIn("20230001", "123456");
		Oa.tap(inside, R.id.zxfb);
		// Tabs are in c1 order, so tab k shows the zxfb rows with c1 = k + 1.
		int[] tabs = { R.id.xxzx, R.id.dzqk, R.id.zytz };
		for (int c1 = 1; c1 <= 3; c1++) {
			assertEquals(rows("zxfb", c1), titles(Oa.tap(inside, tabs[c1 - 1])));
		}
		// Back on the first tab, row 1 opens the item whose page is loaded with id 202.
		Activity screen = Oa.tap(inside, R.id.xxzx);
		Oa.row((ListView) screen.findViewById(R.id.listView1), 1);
		Activity info = Oa.current(inside);
		assertEquals("园区班车线路调整", text(info, R.id.bt));
		assertTrue(page(info, "android_zxfbnr.asp?id=202").contains("三号线班车增设园区北门站"));
	}

	/** Opens the first posting of 招聘资讯 row r, checks its page and opens its form. */
	private static Activity posting(Activity inside, int r, String heading, String id)
			throws Exception {
		Oa.tap(inside, R.id.zxfb);
		Activity list = Oa.tap(inside, R.id.yxyg);
		Oa.row((ListView) list.findViewById(R.id.listView1), r);
		list = Oa.current(inside);
		// Row r of 招聘资讯 leads to the gzzd rows with c1 11 + r: row 0 to 11 and row 1 to 12.
		assertEquals(rows("gzzd", 11 + r), titles(list));
		Oa.row((ListView) list.findViewById(R.id.listView1), 0);
		Activity info = Oa.current(inside);
		assertEquals(heading, text(info, R.id.textView3));
		assertTrue(page(info, "android_gzzdnr.asp?id=" + id).contains("岗位职责"));
		// fh on the posting page opens the application form rather than going back.
		info.findViewById(R.id.fh).performClick();
		Activity form = Oa.current(inside);
		assertTrue(form instanceof Zpzx_NzzwActivity);
		return form;
	}

	/** Taps the form's 提交 and waits for the stand-in's reply, which the app shows. */
	private static void apply(Activity form) {
		form.findViewById(R.id.tj).performClick();
		// The expected acceptance number is the zpzx size after the insert; for example, five rows
		// give 提交成功，受理编号5.
		assertTrue(Oa.until(() -> ("提交成功，受理编号" + server.table("zpzx").size())
				.equals(ShadowToast.getTextOfLatestToast())));
	}

	@Test
	public void internalPostingApplicationIsFilledInAndRecorded() throws Exception {
		Activity inside = Oa.signIn("20230001", "123456");
		Activity form = posting(inside, 0, "内部竞聘", "413");
		// The form fills in the employee's details after it opens, so csny is waited for before
		// the other fields are read.
		assertTrue(Oa.until(() -> text(form, R.id.csny).equals("1997-03")));
		int[] fields = { R.id.szsyb, R.id.bm, R.id.gw, R.id.xm, R.id.gh, R.id.xb, R.id.xl,
				R.id.byyx, R.id.zy };
		String shown = "";
		// Each field is followed by a space, so the expected string ends with one.
		for (int field : fields) {
			shown += text(form, field) + " ";
		}
		assertEquals("精密制造事业部 生产一部 操作员 王小明 20230001 男 高中 市第一中学 机电 ", shown);
		type(form, R.id.lxfs, "13900000001");
		apply(form);
		// The record joins the applicant, the posting's zw, c1 1 for the first 招聘资讯 row, the typed
		// phone and the employee's unit.
		assertEquals("20230001 质量工程师 1 13900000001 精密制造事业部 生产一部 操作员",
				last("zpzx", "gh", "zw", "c1", "sj", "syb", "bm", "gw"));
		// After submitting, the front screen is the c1 11 postings list again.
		assertEquals(rows("gzzd", 11), titles(Oa.current(inside)));
	}

	@Test
	public void externalRecommendationWantsAResumeAndUploadsIt() throws Exception {
		Activity inside = Oa.signIn("20230002", "654321");
		Activity form = posting(inside, 1, "内部推荐", "415");
		assertEquals("被推荐人简历:", text(form, R.id.textView12));
		type(form, R.id.lxfs, "13900000002");
		// Without a picked file, submitting is refused with a toast.
		form.findViewById(R.id.tj).performClick();
		assertEquals("请上传被推荐人简历！", ShadowToast.getTextOfLatestToast());

		File resume = attach(form, R.id.fjan, "被推荐人：陈晨");
		// The picked file's absolute path shows in fj and is stored as wj.
		assertEquals(resume.getAbsolutePath(), text(form, R.id.fj));
		apply(form);
		assertEquals("20230002 设备工程师 2 " + resume.getAbsolutePath(),
				last("zpzx", "gh", "zw", "c1", "wj"));
		assertEquals("被推荐人：陈晨", uploaded("zpzx"));
		assertEquals(rows("gzzd", 12), titles(Oa.current(inside)));
	}

	@Test
	public void resumeKeepsItsChineseNameAndAFailedUploadIsTold() throws Exception {
		Activity inside = Oa.signIn("20230002", "654321");
		Activity form = posting(inside, 1, "内部推荐", "415");
		type(form, R.id.lxfs, "13900000002");
		File resume = new File(System.getProperty("java.io.tmpdir"), "陈晨简历.txt");
		Files.write(resume.toPath(), "被推荐人：陈晨".getBytes("UTF-8"));
		pick(form, R.id.fjan, resume);
		apply(form);
		// The stored name ends with a dash and the original file name, so the Chinese name
		// survives the upload.
		assertTrue(last("zpzx", "file").endsWith("-陈晨简历.txt"));
		// 提交 once more, after the résumé was removed: not the last reply, nor a crash
		resume.delete();
		// The file is already deleted, so this submit must end in the timeout toast.
		form.findViewById(R.id.tj).performClick();
		assertTrue(Oa.until(() -> "请求超时，请检查网络连接".equals(ShadowToast.getTextOfLatestToast())));
	}

	@Test
	public void postingOpensItsOwnPageAfterANoticeOfTheSameId() throws Exception {
		// 通告 and 招聘资讯 are two tables, so a notice may carry a posting's id.
		Map<String, String> notice = new HashMap<String, String>();
		notice.put("id", "413");
		notice.put("title", "班车时刻调整通知");
		notice.put("content", "一号线班车提前十分钟发车。");
		// The notice goes into yxtb with the same id 413 as a posting.
		server.table("yxtb").add(notice);
		try {
			Activity inside = Oa.signIn("20230001", "123456");
			Oa.tap(inside, R.id.tszx);
			// Row 2 of the yxtb list is the added notice.
			Oa.row((ListView) Oa.tap(inside, R.id.yxtb).findViewById(R.id.listView1), 2);
			assertEquals("班车时刻调整通知", text(Oa.current(inside), R.id.bt));
			// Taps back until the home tab shows, so posting() can start from its tile.
			while (!"sy".equals(Inside_Activity.mTabHost.getCurrentTabTag())) {
				Oa.tap(inside, R.id.back);
			}
			// Posting 413 must still show its own 内部竞聘 page rather than the notice with the same
			// id.
			posting(inside, 0, "内部竞聘", "413");
		} finally {
			server.table("yxtb").remove(notice);
		}
	}

	@Test
	public void fundRulesShowTheirIconsAndEachRowOpensItsOwnRule() throws Exception {
		Activity inside = Oa.signIn("20230003", "111111");
		Activity rules = Oa.tap(inside, R.id.hzjj);
		assertEquals(rows("gzzd", 6), titles(rules));
		ListView list = rules.findViewById(R.id.listView1);
		// Rows 0 to 2 carry icons dd1 to dd3, in that order.
		int[] icons = { R.drawable.dd1, R.drawable.dd2, R.drawable.dd3 };
		for (int i = 0; i < icons.length; i++) {
			ImageView icon = list.getAdapter().getView(i, null, list).findViewById(R.id.tp1);
			assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
		}
		// The list hands a row view back to the adapter for another row when it recycles it.
		View row = list.getAdapter().getView(0, null, list);
		list.performItemClick(row, 0, 0);
		Activity rule = Oa.current(inside);
		assertTrue(rule instanceof SqxzdetailActivity);
		assertEquals("互助基金管理办法", text(rule, R.id.bt));
		assertTrue(page(rule, "android_gzzdnr.asp?id=406").contains("帮助遇到困难的员工"));
		rule.findViewById(R.id.fh).performClick();
		// Row 0's view is passed as convertView for row 1, so the adapter must rebind it; the rule
		// opened must be row 1's, with page id 407.
		list.performItemClick(list.getAdapter().getView(1, row, list), 1, 1);
		rule = Oa.current(inside);
		assertEquals("互助基金申请条件", text(rule, R.id.bt));
		assertTrue(page(rule, "android_gzzdnr.asp?id=407").contains("入职满六个月"));
	}

	@Test
	public void fundApplicationNeedsEveryFieldAndAFileAndIsRecorded() throws Exception {
		Activity inside = Oa.signIn("20230004", "222222");
		Oa.tap(inside, R.id.hzjj);
		Activity form = Oa.tap(inside, R.id.sqbd);
		assertEquals("王强 20230004", text(form, R.id.exm) + " " + text(form, R.id.egh));
		((Spinner) form.findViewById(R.id.spinner1)).setSelection(1);
		type(form, R.id.egs, "5000");
		type(form, R.id.esj, "13900000004");
		type(form, R.id.ejtzz, "园区宿舍B栋208");
		// Only ejtnr is empty, which gives the fill-all toast; once it is filled, the missing file
		// is the next refusal.
		form.findViewById(R.id.tj).performClick();
		assertEquals("请将各项内容填写完整！", ShadowToast.getTextOfLatestToast());
		type(form, R.id.ejtnr, "家人住院，申请医疗互助");
		form.findViewById(R.id.tj).performClick();
		assertEquals("请选择要上传资料", ShadowToast.getTextOfLatestToast());

		File proof = attach(form, R.id.tp, "住院证明");
		form.findViewById(R.id.tj).performClick();
		assertTrue(Oa.until(() -> "信息提交成功!".equals(ShadowToast.getTextOfLatestToast())));
		// Item 1 of spinner1 is stored as 医疗.
		assertEquals("20230004 医疗 5000 13900000004 园区宿舍B栋208 家人住院，申请医疗互助",
				last("hzjj", "gh", "sqlx", "sqje", "sj", "jtzz", "jtnr"));
		assertEquals("住院证明", uploaded("hzjj"));

		// The picked file is gone before a second submit: that upload fails and says so.
		assertTrue(proof.delete());
		// The picked file has been deleted, so this second submit must end in the timeout toast.
		form.findViewById(R.id.tj).performClick();
		assertTrue(Oa.until(() -> "请求超时，请检查网络连接".equals(ShadowToast.getTextOfLatestToast())));
	}

	@Test
	public void eachFacilityTileOpensItsPage() {
		Activity inside = Oa.signIn("20230001", "123456");
		Activity grid = Oa.tap(inside, R.id.xxyl);
		int[] tiles = { R.id.t1, R.id.t2, R.id.t3, R.id.t4, R.id.t5, R.id.t6, R.id.t7, R.id.t8,
				R.id.t9, R.id.t10, R.id.t11 };
		// pictures[i] is the drawable that tiles[i]'s page shows.
		int[] pictures = { R.drawable.ktv, R.drawable.ymqg1, R.drawable.ppqg1, R.drawable.tqs1,
				R.drawable.djg1, R.drawable.st1, R.drawable.cs1, R.drawable.yws1, R.drawable.xyf1,
				R.drawable.tsg1, R.drawable.ygghzx1 };
		for (int i = 0; i < tiles.length; i++) {
			grid.findViewById(tiles[i]).performClick();
			Activity page = Oa.current(inside);
			assertTrue(page instanceof YqnssdetailActivity);
			assertTrue(!text(page, R.id.jj).isEmpty() && !text(page, R.id.zysx).isEmpty()
					&& !text(page, R.id.kfsj).isEmpty());
			ImageView picture = page.findViewById(R.id.imageView1);
			assertEquals(pictures[i], shadowOf(picture.getDrawable()).getCreatedFromResId());
			// 提交 is visible only on the page of tile index 0.
			assertEquals(i == 0, page.findViewById(R.id.tj).getVisibility() == View.VISIBLE);
			// Back returns to the grid each time, so the next tile is tapped there.
			page.onBackPressed();
			assertEquals(grid, Oa.current(inside));
		}
		// Tile t1's page shows this opening-hours text.
		assertEquals("18:30-22:30(每周二休息)", text(Oa.tap(inside, R.id.t1), R.id.kfsj));
	}

	@Test
	public void ktvBookingNeedsPeopleAndIsRecorded() {
		Activity inside = Oa.signIn("20230001", "123456");
		Oa.tap(inside, R.id.xxyl);
		Oa.tap(inside, R.id.t1);
		Activity form = Oa.tap(inside, R.id.tj);
		assertTrue(form instanceof XxbydActivity);
		assertEquals("王小明 20230001", text(form, R.id.xm) + " " + text(form, R.id.gh));
		Oa.touch(form.findViewById(R.id.ydsj));
		AlertDialog time = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("选取预订时间", shadowOf(time).getTitle().toString());
		// Confirming the dialog unchanged still fills ydsj as a date, two spaces and a time.
		time.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertTrue(Oa.until(() -> text(form, R.id.ydsj).matches("\\d{4}-\\d\\d-\\d\\d  \\d\\d:\\d\\d")));
		type(form, R.id.sj, "13900000001");
		Oa.touch(form.findViewById(R.id.tj));
		// With the phone typed and no party size, 提交 is refused with a toast.
		assertEquals("请输入预订人数！", ShadowToast.getTextOfLatestToast());
		type(form, R.id.ydrs, "6");
		((Spinner) form.findViewById(R.id.bxlx)).setSelection(4);
		// Item 4 of bxlx is stored as its label text.
		Oa.touch(form.findViewById(R.id.tj));
		assertTrue(Oa.until(() -> "信息提交成功,请等待短信通知！".equals(String.valueOf(
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()))));
		assertEquals("20230001 王小明 13900000001 6 VIP5小包(4-8人) " + text(form, R.id.ydsj),
				last("xxb", "gh", "xm", "sj", "ydrs", "bxlx", "ydsj"));
		// After the success dialog, the facility page is in front again.
		assertTrue(Oa.current(inside) instanceof YqnssdetailActivity);
	}

	@Test
	public void nearbyInfoOpens() {
		Activity inside = Oa.signIn("20230001", "123456");
		Oa.tap(inside, R.id.xxyl);
		assertTrue(Oa.tap(inside, R.id.zbxx) instanceof ZbxxActivity);
	}

	@Test
	public void companyProfileShowsItsText() {
		Activity inside = Oa.signIn("20230001", "123456");
		Activity profile = Oa.tap(inside, R.id.zallezo);
		assertTrue(profile instanceof GsjjActivity);
		assertTrue(text(profile, R.id.jj).contains("注册资金6000万美元"));
	}

	@Test
	public void eachCampusPictureOpensItsMap() {
		Activity inside = Oa.signIn("20230001", "123456");
		Oa.tap(inside, R.id.zallezo);
		Activity maps = Oa.tap(inside, R.id.yqdt);
		int[] pictures = { R.id.imageView1, R.id.imageView2 };
		int[] drawn = { R.drawable.dt1, R.drawable.dt2 };
		for (int i = 0; i < 2; i++) {
			ImageView picture = maps.findViewById(pictures[i]);
			assertEquals(drawn[i], shadowOf(picture.getDrawable()).getCreatedFromResId());
			picture.performClick();
			// Tapping a picture starts DtActivity, which shows the same drawable as its only
			// content view.
			Activity map = Oa.next();
			assertTrue(map instanceof DtActivity);
			ImageView shown = (ImageView) ((ViewGroup) map.findViewById(android.R.id.content))
					.getChildAt(0);
			assertEquals(drawn[i], shadowOf(shown.getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	public void onboardingRulesAndSafetyShowTheirPages() throws Exception {
		Activity inside = Oa.signIn("20230001", "123456");
		Oa.tap(inside, R.id.zallezo);
		Activity rules = Oa.tap(inside, R.id.rzgz);
		assertTrue(rules instanceof DetailActivity);
		// rzgz loads page id 3, and rzaq loads page id 4.
		assertTrue(page(rules, "android_detail.asp?id=3").contains("试用期为三个月"));
		assertTrue(page(Oa.tap(inside, R.id.rzaq), "android_detail.asp?id=4").contains("安全鞋"));
	}

	@Test
	public void workflowSignsInThenLoadsTheToDoList() {
		Activity inside = Oa.signIn("20230002", "654321");
		Activity workflow = Oa.tap(inside, R.id.lczxbt);
		assertEquals("流程中心", text(inside, R.id.btmc));
		WebView web = workflow.findViewById(R.id.webView1);
		// The web view first loads a sign-in address carrying the gh and password as query
		// parameters.
		String signIn = "http://oa.example:8081/t?admins=20230002&passwords=654321";
		assertEquals(signIn, shadowOf(web).getLastLoadedUrl());
		WebViewClient client = shadowOf(web).getWebViewClient();
		// The client's callbacks are driven by hand: when the sign-in page finishes, the client
		// loads the to-do list.
		client.onPageStarted(web, signIn, null);
		client.onPageFinished(web, signIn);
		assertEquals("https://oa.example:8080/UIProcessor?Table=WORKFLOW_TOTASKS",
				shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void workflowSignInKeepsAPasswordWithAnAmpersand() {
		// Row 1 of employee is this account. Its pwd is set to getMD5Digest of the new password,
		// so sign-in with 65&4321 is accepted.
		Map<String, String> me = server.table("employee").get(1);
		String pwd = me.get("pwd");
		try {
			me.put("pwd", md5.getMD5Digest("65&4321"));
			Activity workflow = Oa.tap(Oa.signIn("20230002", "65&4321"), R.id.lczxbt);
			String signIn = shadowOf((WebView) workflow.findViewById(R.id.webView1)).getLastLoadedUrl();
			// Parsing the loaded address must return the whole password, so the & is encoded
			// rather than splitting the query.
			assertEquals("65&4321", Uri.parse(signIn).getQueryParameter("passwords"));
		} finally {
			// The saved digest is put back, so other tests sign in with the original password.
			me.put("pwd", pwd);
		}
	}
}
