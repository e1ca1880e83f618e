/*
 * Exercises the login screen end to end through Oa. It covers the remember-password toggle and how
 * it persists across launches, and refusal of wrong or empty input. It also covers the update
 * offer and download when the server's version row is raised, and the quit dialog finishing the
 * screens. The version test changes the shared server table and puts it back in finally.
 */
package com.JaltaVio.scud;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Sign-in, update check, quit, from the manifest's launcher against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends StandInSession {
	/**
	 * Returns the resource id the ImageView's drawable was created from, which tells whether pwd1
	 * or pwd2 is shown.
	 */
	private static int drawn(Activity login) {
		ImageView remember = login.findViewById(R.id.imageView2);
		return shadowOf(remember.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void employeeSignsInToHomeAndIsFilledInAtNextStart() {
		Activity login = Oa.launch();
		assertEquals(R.drawable.pwd2, drawn(login));
		login.findViewById(R.id.jzmm).performClick();
		assertEquals(R.drawable.pwd1, drawn(login));
		Oa.type(login, "20230001", "123456");
		Activity inside = Oa.next();

		assertEquals("首页", ((TextView) inside.findViewById(R.id.btmc)).getText().toString());
		assertTrue(Oa.current(inside) instanceof MainActivity);
		// A second launch finds gh and mm filled in and pwd1 shown, because the toggle was
		// switched on before signing in.
		Activity again = Oa.launch();
		assertEquals("20230001", ((EditText) again.findViewById(R.id.gh)).getText().toString());
		assertEquals("123456", ((EditText) again.findViewById(R.id.mm)).getText().toString());
		assertEquals(R.drawable.pwd1, drawn(again));
	}

	@Test
	public void wrongPasswordAndEmptyFieldAreRefused() {
		Activity login = Oa.launch();
		Oa.type(login, "20230001", "12345");
		assertTrue(Oa.until(() -> "工号或密码错误，请检查是否输入有误!".equals(
				ShadowToast.getTextOfLatestToast())));
		Oa.type(login, "20230001", "");
		// The empty password is checked without waiting, so the toast is expected at once.
		assertEquals("请将用户名和密码填写完整！", ShadowToast.getTextOfLatestToast());
		// Neither attempt may have started a screen.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void newerVersionIsOfferedAndDownloaded() throws Exception {
		Map<String, String> version = server.table("version").get(0);
		// Raising the server's version code makes the launcher offer the update; finally puts back
		// "1".
		version.put("code", "2");
		try {
			Oa.launch();
			assertTrue(Oa.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
			AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("软件更新", shadowOf(offer).getTitle().toString());
			offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

			// The download runs on a worker thread, so the test waits for the installer intent.
			assertTrue(Oa.until(() -> shadowOf(RuntimeEnvironment.getApplication())
					.peekNextStartedActivity() != null));
			Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			assertEquals("application/vnd.android.package-archive", install.getType());
			// The saved file must match the server's scud.apk byte for byte.
			assertArrayEquals(Files.readAllBytes(Paths.get("stubs/files/scud.apk")),
					Files.readAllBytes(Paths.get(install.getData().getPath())));
		} finally {
			version.put("code", "1");
		}
	}

	@Test
	public void confirmingQuitFinishesTheActivities() {
		Activity login = Oa.launch();
		Oa.type(login, "20230002", "654321");
		Activity inside = Oa.next();
		// Back on the login screen asks before quitting; confirming must finish inside as well as
		// login.
		login.onBackPressed();
		AlertDialog quit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定要退出吗？", shadowOf(quit).getMessage().toString());
		quit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertTrue(Oa.until(() -> login.isFinishing()));
		assertTrue(inside.isFinishing());
	}
}
