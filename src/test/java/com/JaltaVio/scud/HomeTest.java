package com.JaltaVio.scud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import oa.OaServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J4: the home strip holds the stand-in's news, each with its picture, and opens its page. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	private static final OaServer server = Oa.server;

	@Test
	public void newsStripShowsEachItemAndOpensItsPage() throws Exception {
		Activity inside = Oa.signIn("20230001", "123456");
		Activity home = ((ActivityGroup) inside).getLocalActivityManager().getCurrentActivity();
		ViewGroup strip = home.findViewById(R.id.myvp);
		assertEquals(server.table("news").size(), strip.getChildCount());
		for (int i = 0; i < strip.getChildCount(); i++) {
			ImageView page = (ImageView) strip.getChildAt(i);
			assertTrue(Oa.until(() -> page.getDrawable() instanceof BitmapDrawable));
			Bitmap picture = BitmapFactory.decodeFile("stubs/" + server.table("news").get(i).get("pic"));
			assertEquals(picture.getPixel(0, 0),
					((BitmapDrawable) page.getDrawable()).getBitmap().getPixel(0, 0));
		}

		strip.getChildAt(1).performClick();
		Activity page = Oa.next();
		String url = shadowOf((WebView) page.findViewById(R.id.webView1)).getLastLoadedUrl();
		assertEquals(server.address() + "android_newsdetail.asp?id=2", url);
		try (InputStream in = new URL(url).openStream()) {
			String html = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
			assertTrue(html.contains(server.table("news").get(1).get("content")));
		}
	}
}
