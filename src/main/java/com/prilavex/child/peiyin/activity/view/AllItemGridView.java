/*
 * A GridView that measures itself at the height of all its rows instead of scrolling within a
 * limited height.
 */
package com.prilavex.child.peiyin.activity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class AllItemGridView extends GridView {

	public AllItemGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public AllItemGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public AllItemGridView(Context context) {
		super(context);
	}

	/**
	 * Measures with the largest AT_MOST height so that every row is laid out.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The size is shifted right by two because a MeasureSpec keeps its mode in the top two
		// bits, leaving the rest for the size.
		int expandSpec = MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
