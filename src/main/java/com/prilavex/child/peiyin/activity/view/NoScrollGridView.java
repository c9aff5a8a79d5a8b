/*
 * A GridView measured at its full content height, with its own press highlighting. onMeasure
 * passes a very large AT_MOST height, so every row is laid out at once, as needed inside another
 * scrolling container. Each touch first goes through normal GridView handling and then through a
 * GestureDetector, whose result becomes onTouchEvent's return value. PressGestureListener marks
 * the cell under the finger pressed and selected on show-press. It clears that state on a tap, or
 * once a move exceeds 5 pixels.
 */
package com.prilavex.child.peiyin.activity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

public class NoScrollGridView extends GridView {

	private GestureDetector gestureDetector;

	public NoScrollGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGestureDetector(new GestureDetector(context, new PressGestureListener()));

	}

	public NoScrollGridView(Context context) {
		super(context);
		setGestureDetector(new GestureDetector(context, new PressGestureListener()));
	}

	public NoScrollGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setGestureDetector(new GestureDetector(context, new PressGestureListener()));
	}

	public void setGestureDetector(GestureDetector gestureDetector) {
		this.gestureDetector = gestureDetector;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		super.onTouchEvent(ev);
		return gestureDetector.onTouchEvent(ev);

	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Integer.MAX_VALUE >> 2 keeps the size within MeasureSpec's 30-bit size field, since the
		// top two bits hold the mode.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

	public class PressGestureListener extends GestureDetector.SimpleOnGestureListener {
		private boolean pressed = false;
		private View pressedView;

		@Override
		public boolean onDown(MotionEvent e) {
			return true;
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			boolean passToparent = true;
			// A move of more than 5 px on either axis drops the highlight and returns false.
			if (e2.getAction() == MotionEvent.ACTION_MOVE
					&& (Math.abs(distanceX) > 5 || Math.abs(distanceY) > 5)) {
				passToparent = false;
				pressed = false;
				if (pressedView != null) {
					pressedView.setPressed(false);
					pressedView.setSelected(false);
				}
			}
			return passToparent;
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			return false;
		}

		@Override
		public void onLongPress(MotionEvent e) {
		}

		@Override
		public void onShowPress(MotionEvent e) {
			pressed = true;
			int x = (int) e.getX();
			int y = (int) e.getY();
			// A touch outside any cell yields INVALID_POSITION (-1), for which getChildAt returns
			// null, so nothing is highlighted.
			int index = pointToPosition(x, y);
			pressedView = getChildAt(index);
			if (pressedView != null) {
				pressedView.setPressed(true);
				pressedView.setSelected(true);
			}
		}

		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			if (pressedView != null) {
				pressedView.setPressed(false);
				pressedView.setSelected(false);
			}
			return true;
		}

		@Override
		public boolean onSingleTapConfirmed(MotionEvent e) {
			if (pressedView != null) {
				pressedView.setPressed(false);
				pressedView.setSelected(false);
			}

			if (pressed) {
				if (pressedView != null) {
				}

			}
			return true;
		}

	}
}
