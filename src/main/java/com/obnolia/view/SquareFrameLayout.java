/*
 * A FrameLayout that makes itself and its children square, with each side equal to the width its
 * parent offers.
 */
package com.obnolia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SquareFrameLayout extends FrameLayout {

	public SquareFrameLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public SquareFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SquareFrameLayout(Context context) {
		super(context);
	}

	// 重写父类onMeasure()方法，以实现大小为正方形。
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
				getDefaultSize(0, heightMeasureSpec));

		// Children are just made to fill our space.

		int childWidthSize = getMeasuredWidth();
		getMeasuredHeight();

		// Create new MeasureSpecs and measure child views
		int newSpec = MeasureSpec.makeMeasureSpec(childWidthSize,
				MeasureSpec.EXACTLY);
		// Passing the exact width spec for both dimensions makes the final size width by width,
		// e.g. 300 wide and 500 tall offered gives 300×300.
		super.onMeasure(newSpec, newSpec);

	}
}
