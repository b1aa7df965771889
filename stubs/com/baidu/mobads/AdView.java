/*
 * GONE takes no layout space, unlike a real banner.
 */
package com.baidu.mobads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the Baidu ads SDK's banner, which can't be had here: an empty view that shows no
 * ad. Not part of the app's own code.
 */
public class AdView extends View {

	public AdView(Context context, String adPlaceId) {
		super(context);
		setVisibility(View.GONE);
	}
}
