/*
 * Runs a timed slideshow on top of ViewAnimator. start() resets everything, adds each view as a
 * full-size child page with one inflated dot per page, then shows page 0 and arms the timer. The
 * next Runnable moves on one page, wrapping to 0, repaints the dots and reposts itself, so the
 * cycle lasts until stopTimer() removes it. Entries in dots line up by index with the child views,
 * and showPage relies on that.
 */
package com.JaltaVio.scud;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ViewAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * Picture strip: shows one page at a time, with one dot per page, and moves on to the next page
 * every period. start() may be called again; it rebuilds the pages and the dots from scratch.
 */
public class MyImgScroll extends ViewAnimator {
	private Handler handler = new Handler(Looper.getMainLooper());
	private List<View> dots = new ArrayList<View>();
	private int period;
	private int focusedDrawable;
	private int normalDrawable;

	private Runnable next = new Runnable() {
		@Override
		public void run() {
			// With three pages and index 2 shown, (2 + 1) % 3 gives 0, so the strip wraps back to
			// the first page.
			showPage((getDisplayedChild() + 1) % getChildCount());
			handler.postDelayed(this, period);
		}
	};

	public MyImgScroll(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Shows the views as pages. For each page, dotLayout is inflated into ovalLayout and its view
	 * dotViewId gets focusedDrawable (page shown) or normalDrawable as background.
	 */
	public void start(Activity activity, List<View> views, int ms,
			LinearLayout ovalLayout, int dotLayout, int dotViewId,
			int focusedDrawable, int normalDrawable) {
		stopTimer();
		// Pages and dots are cleared together so that their indices stay aligned for showPage.
		removeAllViews();
		ovalLayout.removeAllViews();
		dots.clear();
		this.period = ms;
		this.focusedDrawable = focusedDrawable;
		this.normalDrawable = normalDrawable;
		LayoutInflater inflater = LayoutInflater.from(activity);
		for (View view : views) {
			addView(view, new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT,
					FrameLayout.LayoutParams.MATCH_PARENT));
			View item = inflater.inflate(dotLayout, ovalLayout, false);
			ovalLayout.addView(item);
			dots.add(item.findViewById(dotViewId));
		}
		showPage(0);
		startTimer();
	}

	private void showPage(int index) {
		// With no pages there is nothing to display; this also covers an empty views list passed
		// to start().
		if (getChildCount() == 0) {
			return;
		}
		setDisplayedChild(index);
		for (int i = 0; i < dots.size(); i++) {
			dots.get(i).setBackgroundResource(
					i == index ? focusedDrawable : normalDrawable);
		}
	}

	/**
	 * Moves on every period; does nothing with fewer than two pages.
	 */
	public void startTimer() {
		handler.removeCallbacks(next);
		// A period of zero or less would repost next with no delay at all, so in that case the
		// timer stays off.
		if (getChildCount() > 1 && period > 0) {
			handler.postDelayed(next, period);
		}
	}

	public void stopTimer() {
		handler.removeCallbacks(next);
	}
}
