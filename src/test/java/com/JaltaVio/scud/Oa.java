/*
 * Shared test driver. The static block starts OaServer from the stubs folder and publishes its
 * address as a system property before any app class loads. settle waits out worker threads and
 * idles the Robolectric main looper, and until polls a condition between settles. next and start
 * turn the app's last startActivity intent into a live Activity. launch, type, signIn, tap and
 * pick build on these to act as a user would.
 */
package com.JaltaVio.scud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Paths;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import oa.OaServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The OA server stand-in, started once in-process on a free loopback port, and the steps a user
 * takes through the app. NetMsg reads oa.address once, when it loads: test classes extend
 * StandInSession, which touches this class (Oa.server) before anything of the app's.
 */
public final class Oa {
	public static final OaServer server;
	static {
		try {
			// Port 0 lets the system choose a free port; address() reports the one chosen.
			server = OaServer.start("127.0.0.1", 0, Paths.get("stubs"));
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		System.setProperty("oa.address", server.address());
	}

	private Oa() {
	}

	/** Runs the main looper until the condition holds, for at most ten seconds. */
	public static boolean until(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		// The condition is checked first, so one that already holds returns at once without idling
		// the looper.
		while (!condition.getAsBoolean()) {
			// Returns false on timeout, so callers wrap until in assertTrue to fail the test.
			if (System.currentTimeMillis() > end) {
				return false;
			}
			settle();
			pause(20);
		}
		return true;
	}

	/**
	 * Waits, for at most ten seconds, until the app's workers (each a new Thread) have ended, then
	 * runs what they posted on the main looper. No reply of one test may reach the next one's
	 * screens: StandInSession calls this after each test.
	 */
	public static void settle() {
		long end = System.currentTimeMillis() + 10000;
		// Worker threads are recognised by the JVM's default name for unnamed threads, "Thread-"
		// plus a number; any other thread named that way also delays settle.
		while (System.currentTimeMillis() < end && Thread.getAllStackTraces().keySet().stream()
				.anyMatch(thread -> thread.getName().matches("Thread-\\d+"))) {
			pause(5);
		}
		// Runs everything queued on the main looper, including the handler posts the workers left
		// behind.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void pause(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	/** Starts the manifest's launcher, as the home screen would, and waits until it can sign in. */
	public static Activity launch() {
		Application app = RuntimeEnvironment.getApplication();
		Activity login = start(app.getPackageManager().getLaunchIntentForPackage(
				app.getPackageName()));
		// Waits up to ten seconds for the dl button to be enabled; the result is ignored, so the
		// screen is returned either way.
		until(() -> login.findViewById(R.id.dl).isEnabled());
		return login;
	}

	/** Types 工号 and 密码 into the login screen and taps 登录. */
	public static void type(Activity login, String gh, String mm) {
		((EditText) login.findViewById(R.id.gh)).setText(gh);
		((EditText) login.findViewById(R.id.mm)).setText(mm);
		login.findViewById(R.id.dl).performClick();
	}

	/**
	 * Signs in from the launcher and returns the screen that opens (Inside_Activity). The back tags
	 * of Inside_Activity are static and outlive the test that set them in this one sandbox, so they
	 * are unset first, as a new process has them.
	 */
	public static Activity signIn(String gh, String mm) {
		Inside_Activity.Backstring = Inside_Activity.Backstring1 = Inside_Activity.Backstring2 = null;
		Activity login = launch();
		type(login, gh, mm);
		return next();
	}

	/** The screen that Inside_Activity shows now: the section a home tile or a sub-tab opened. */
	public static Activity current(Activity inside) {
		return ((ActivityGroup) inside).getLocalActivityManager().getCurrentActivity();
	}

	/** Taps the home tile or sub-tab button with this id, and returns the screen it shows. */
	public static Activity tap(Activity inside, int id) {
		// Looks in the current section first and falls back to Inside_Activity's own views.
		View view = current(inside).findViewById(id);
		(view != null ? view : inside.findViewById(id)).performClick();
		// settle lets the tap's workers finish and their results reach the screen before it is
		// returned.
		settle();
		return current(inside);
	}

	/** A finger's touch, for the views that act on an OnTouchListener's ACTION_DOWN. */
	public static void touch(View view) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
	}

	/** Taps row r of a list, once the list holds it. */
	public static void row(ListView list, int r) {
		until(() -> list.getAdapter() != null && list.getAdapter().getCount() > r);
		// getView builds a fresh row view for the click, with position and id both set to r.
		list.performItemClick(list.getAdapter().getView(r, null, list), r, r);
	}

	/** The text that the view with this id shows. */
	public static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** The text of the view with this id in row r of a list. */
	public static String cell(ListView list, int r, int id) {
		return ((TextView) list.getAdapter().getView(r, null, list).findViewById(id)).getText()
				.toString();
	}

	/** Types text into the field with this id. */
	public static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	/** Checks the address the screen's WebView loaded and returns that page from the stand-in. */
	public static String page(Activity screen, String path) throws IOException {
		String url = shadowOf((WebView) screen.findViewById(R.id.webView1)).getLastLoadedUrl();
		assertEquals(server.address() + path, url);
		try (InputStream in = new URL(url).openStream()) {
			// The \A delimiter makes next() return the whole stream as one token.
			return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		}
	}

	/** Hands the result of a screen started for a result back to the form that started it. */
	public static void handBack(Activity form, Activity started) {
		assertTrue(until(() -> started.isFinishing()));
		// Passes the started screen's result code and data to form as if that screen had returned.
		shadowOf(form).receiveResult(started.getIntent(), shadowOf(started).getResultCode(),
				shadowOf(started).getResultIntent());
	}

	/** Taps the button that opens ExDialog, walks it from its folder to the file and hands it back. */
	public static void pick(Activity form, int button, File file) {
		form.findViewById(button).performClick();
		Activity picker = next();
		ListView list = ((android.app.ListActivity) picker).getListView();
		// The ".." prefix makes the first segment climb one folder. For a picker opened at
		// /sdcard, "../sdcard/a.txt" splits into "..", "sdcard" and "a.txt". Each segment is
		// matched to a row label by its name, or its name plus "/".
		String path = ".." + file.getAbsolutePath();
		for (String name : path.split("/")) {
			ListAdapter items = list.getAdapter();
			for (int i = 0; i < items.getCount(); i++) {
				if (name.equals(items.getItem(i)) || (name + "/").equals(items.getItem(i))) {
					list.performItemClick(items.getView(i, null, list), i, i);
					// Only the first matching row is clicked; a segment with no matching row is
					// skipped silently.
					break;
				}
			}
		}
		handBack(form, picker);
	}

	/** Starts the activity that the app asked for last, once it has asked (null if it doesn't). */
	public static Activity next() {
		Application app = RuntimeEnvironment.getApplication();
		// Waits up to ten seconds; if nothing was started, getNextStartedActivity gives null, and
		// so does next.
		until(() -> shadowOf(app).peekNextStartedActivity() != null);
		Intent intent = shadowOf(app).getNextStartedActivity();
		return intent == null ? null : start(intent);
	}

	private static Activity start(Intent intent) {
		try {
			// Builds the class named in the intent's component with that intent and takes it
			// through setup, which creates, starts, resumes and shows it.
			return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class), intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}
}
