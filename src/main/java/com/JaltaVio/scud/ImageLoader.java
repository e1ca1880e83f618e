/*
 * Loads a remote picture into an ImageView without blocking the UI thread. DisplayImage starts a
 * new Thread for each call, load() opens the HTTP connection and decodes the stream with
 * inSampleSize, and the main-looper handler posts the bitmap back, because views may only be
 * touched on the UI thread. Nothing is cached, so every call fetches again.
 */
package com.JaltaVio.scud;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a picture on a worker thread, decodes it at 1/sampleSize of its size and sets it on the
 * view on the UI thread. A picture that can't be had leaves the view as it is.
 */
public class ImageLoader {
	private int sampleSize;
	/**
	 * Bound to the main looper, so anything posted here runs on the UI thread whichever thread
	 * posts it.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * The boolean is taken as the callers pass it (false); nothing here depends on it.
	 */
	public ImageLoader(Context context, boolean flag, int sampleSize) {
		this.sampleSize = sampleSize;
	}

	public void DisplayImage(final String url, final ImageView imageView) {
		new Thread() {
			@Override
			public void run() {
				final Bitmap bitmap = load(url);
				if (bitmap != null) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							imageView.setImageBitmap(bitmap);
						}
					});
				}
			}
		}.start();
	}

	private Bitmap load(String url) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(10 * 1000);
			InputStream in = conn.getInputStream();
			try {
				BitmapFactory.Options options = new BitmapFactory.Options();
				// A sample size of 4, for example, decodes a 400×300 picture to 100×75; a value of
				// 1 or less decodes at full size.
				options.inSampleSize = sampleSize;
				return BitmapFactory.decodeStream(in, null, options);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
