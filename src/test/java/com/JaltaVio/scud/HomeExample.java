/*
 * Runs as a JUnit test but only prints what it finds. It signs in with the gh and mm system
 * properties, which default to a known employee, then walks the home screen. texts() collects
 * every TextView in the section grid depth-first. Each strip page is then clicked in turn to read
 * the title and time extras from the news intent it starts.
 */
package com.JaltaVio.scud;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app in its host: starts the OA server stand-in, launches the manifest's launcher, signs in
 * with -Dgh and -Dmm and prints what the home screen shows. README gives the command.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeExample extends StandInSession {
	@Test
	public void signInAndShowHome() {
		Activity inside = Oa.signIn(System.getProperty("gh", "20230001"),
				System.getProperty("mm", "123456"));
		// signIn returns null when no Activity starts, which is what a refused sign-in looks like
		// here.
		assertNotNull("sign-in refused: check -Dgh and -Dmm against stubs/data.txt", inside);
		Activity home = Oa.current(inside);
		System.out.println("title: " + ((TextView) inside.findViewById(R.id.btmc)).getText());
		StringBuilder tiles = new StringBuilder("sections:");
		texts(home.findViewById(R.id.main), tiles);
		System.out.println(tiles);
		ViewGroup strip = home.findViewById(R.id.myvp);
		for (int i = 0; i < strip.getChildCount(); i++) {
			strip.getChildAt(i).performClick();
			// getNextStartedActivity also removes the intent, so each loop pass reads only the
			// intent started by its own click.
			Intent news = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			System.out.println("news " + (i + 1) + ": " + news.getStringExtra("bt") + " ("
					+ news.getStringExtra("addtime") + ")");
		}
	}

	private static void texts(View view, StringBuilder out) {
		if (view instanceof TextView) {
			out.append(' ').append(((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}
}
