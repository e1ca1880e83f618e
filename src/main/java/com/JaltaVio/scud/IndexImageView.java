/*
 * A plain ImageView subclass with one extra string, a title id that callers set and read back; the
 * view itself never reads it.
 */
package com.JaltaVio.scud;

import android.content.Context;
import android.widget.ImageView;

/**
 * An ImageView that carries the id of the news item it shows.
 */
public class IndexImageView extends ImageView {
	private String titleId;

	public IndexImageView(Context context) {
		super(context);
	}

	public void setTitleId(String titleId) {
		this.titleId = titleId;
	}

	public String getTitleId() {
		return titleId;
	}
}
