/*
 * A ScrollView that steals a touch from its children only when the default ScrollView logic would
 * intercept and the gesture detector also reports a drag whose vertical distance is more than 1.1
 * times its horizontal distance. Mostly horizontal drags therefore stay with the children. The
 * fading edge is switched off.
 */
package com.prilavex.child.peiyin.activity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {

	private GestureDetector gestureDetector;

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector = new GestureDetector(new VerticalGestureListener());
		this.setFadingEdgeLength(0);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return super.onInterceptTouchEvent(ev) && gestureDetector.onTouchEvent(ev);
	}

	class VerticalGestureListener extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			final double d = 1.1;
			// Example: distanceY 12 against distanceX 10 gives 12 > 11, so the drag counts as
			// vertical.
			return Math.abs(distanceY) > d * Math.abs(distanceX);
		}

	}
}
