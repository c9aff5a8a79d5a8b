/*
 * Pull-to-refresh widget whose refreshable child is a vertical scroll view, built by
 * createScrollView and given a fixed id. The two single-letter overrides work out from the scroll
 * offset whether that child is at its top edge or its bottom edge.
 */
package com.prilavex.child.peiyin.activity.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.prilavex.child.peiyin.R;

/**
 * 以VerticalScrollView为内容的下拉刷新控件
 * 
 */
public class PullToRefreshMyScrollView extends PullToRefreshBase<VerticalScrollView> {

	@Override
	protected VerticalScrollView createRefreshableView(Context context, AttributeSet attrs) {

		return createScrollView(context, attrs);
	}

	public PullToRefreshMyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	protected VerticalScrollView createScrollView(Context context, AttributeSet attrs) {
		final VerticalScrollView scrollView;
		// overScrollBy exists only from API 9, so the subclass that overrides it is used only from
		// that level.
		if (Build.VERSION.SDK_INT >= 9) {
			scrollView = new OverScrollScrollView(context, attrs);
		} else {
			scrollView = new VerticalScrollView(context, attrs);
		}

		scrollView.setId(R.id.scrollview);
		return scrollView;
	}

	// 滚动到顶部时返回true
	@Override
	protected boolean d() {
		return getRefreshableView().getScrollY() == 0;
	}

	// 滚动到底部时返回true
	@Override
	protected boolean e() {
		View scrollViewChild = getRefreshableView().getChildAt(0);
		if (null != scrollViewChild) {
			// Bottom counts as reached once the scroll offset covers the child's height minus this
			// widget's height: a 1500 px child in a 600 px widget gives true from scrollY 900.
			// With no child, the result is false.
			return getRefreshableView().getScrollY() >= (scrollViewChild.getHeight() - getHeight());
		}
		return false;
	}

	@TargetApi(9)
	final class OverScrollScrollView extends VerticalScrollView {

		public OverScrollScrollView(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

		@Override
		protected boolean overScrollBy(int deltaX, int deltaY, int scrollX,
				int scrollY, int scrollRangeX, int scrollRangeY,
				int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {

			return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
		}
	}
}
