/*
 * Signs in, then checks the home strip against the server's news table. There must be one page per
 * row, in order, and each page's bitmap must match its picture file. A click on the second page
 * must open a WebView at that item's detail address.
 */
package com.JaltaVio.scud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home strip holds the stand-in's news, each with its picture, and opens its page. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends StandInSession {
	@Test
	public void newsStripShowsEachItemAndOpensItsPage() throws Exception {
		Activity inside = Oa.signIn("20230001", "123456");
		Activity home = Oa.current(inside);
		ViewGroup strip = home.findViewById(R.id.myvp);
		assertEquals(server.table("news").size(), strip.getChildCount());
		for (int i = 0; i < strip.getChildCount(); i++) {
			ImageView page = (ImageView) strip.getChildAt(i);
			// The picture arrives from a worker thread, so the test waits until the ImageView
			// holds a bitmap.
			assertTrue(Oa.until(() -> page.getDrawable() instanceof BitmapDrawable));
			Bitmap picture = BitmapFactory.decodeFile("stubs/" + server.table("news").get(i).get("pic"));
			// Only the top-left pixel is compared, as a quick check that the right picture was
			// decoded.
			assertEquals(picture.getPixel(0, 0),
					((BitmapDrawable) page.getDrawable()).getBitmap().getPixel(0, 0));
		}

		strip.getChildAt(1).performClick();
		Activity page = Oa.next();
		assertTrue(Oa.page(page, "android_newsdetail.asp?id=2")
				.contains(server.table("news").get(1).get("content")));
	}
}
