/*
 * A GridView whose dispatchTouchEvent returns false without passing events on. Neither the grid
 * nor its cells react to touch, and the parent's own touch handling receives the events instead.
 */
package com.prilavex.child.peiyin.activity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class NoClickGridView extends GridView{

	public NoClickGridView(Context context) {
		super(context);
	}

	public NoClickGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NoClickGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		return false;
	}
	
	

}
