/*
 * A horizontal scroller that snaps its single child container to item boundaries. After each
 * layout, recalculateOffsets records the left edge of every laid-out child, works out the last
 * page index maxPage and may widen the last child to fill the screen. On release, onTouchEvent
 * turns the drag distance, measured from the down x stored by onInterceptTouchEvent, into a number
 * of item widths. It then calls scrollForward or scrollBackward, which clamp currentPage to
 * 0..maxPage and smooth-scroll to the stored offset. Pushing forward from the last page notifies
 * OnLastPageListener.
 */
package com.prilavex.child.peiyin.activity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class NavigationScrollView extends HorizontalScrollView {
	private int itemWidth;
	private int screenWidth;
	private int dragRemainder;
	private int maxPage;
	private int pagesToMove;
	private int childCount = 0;
	private ViewGroup contentView = null;
	private int touchDownX = 0;
	private int currentPage = 0;
	private ArrayList<Integer> childOffsets = new ArrayList<Integer>();
	private boolean scrolling = false;

	public void setLoadMoreListen(OnLastPageListener listener) {
		this.loadMoreListener = listener;
	}

	private OnLastPageListener loadMoreListener;
	private Context context;
	public NavigationScrollView(Context context) {
		super(context);
		init(context);
	}

	public NavigationScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public NavigationScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	
	private void init(Context context){
		this.setHorizontalScrollBarEnabled(false);
		this.context = context;
		screenWidth = getResources().getDisplayMetrics().widthPixels;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (!isInEditMode()) {
			recalculateOffsets();
		}
	}

	int edgeRemainder = 0;

	/**
	 * Only children with a laid-out width above zero get an offset, so indices in childOffsets
	 * count those children only. itemWidth assumes every item is as wide as the first one with a
	 * measured width.
	 */
	public void recalculateOffsets() {
		contentView = (ViewGroup) getChildAt(0);
		if (contentView != null) {
			childCount = contentView.getChildCount();
			if (childCount > 0) {
				childOffsets.clear();
				itemWidth = contentView.getChildAt(0).getMeasuredWidth();

				for (int i = 0; i < childCount; i++) {

					if (contentView.getChildAt(i).getWidth() > 0) {
						if (itemWidth == 0) {
							itemWidth = contentView.getChildAt(i).getMeasuredWidth();
						}
						childOffsets.add(contentView.getChildAt(i).getLeft());
					}
				}
				if (childOffsets.size() > 0) {
					// Example with screenWidth 1080 and itemWidth 200: edgeRemainder is 80 and
					// five whole items fit on screen. With 10 offsets, the last lying past the
					// screen edge, maxPage becomes 10 - 5 - 1 = 4.
					if (itemWidth < screenWidth) {
						edgeRemainder = screenWidth % itemWidth;
						if (childOffsets.get(childOffsets.size() - 1) > screenWidth) {
							int maxPage1 = ((int) (screenWidth - edgeRemainder)/itemWidth);
							maxPage = childOffsets.size() - maxPage1 - 1;
						}else{
							maxPage = 0;
						}
					} else {
						// Items at least one screen wide each form their own page, so maxPage is
						// the last offset index.
						edgeRemainder = itemWidth % screenWidth;
						maxPage = childOffsets.size() -1;
					}
					// The snap target for maxPage is shifted by 65 dp. For narrow items it moves
					// right by 65 dp; for wide items it moves left by the screen width minus 65
					// dp.
					int tempOffset = childOffsets.get(maxPage);
					if (itemWidth < screenWidth) {						
						childOffsets.set(maxPage, tempOffset+com.prilavex.child.peiyin.util.ViewUtils.dpToPx(65));
					} else {						
						childOffsets.set(maxPage, tempOffset-(screenWidth-com.prilavex.child.peiyin.util.ViewUtils.dpToPx(65)));
					}
					// When even the last item starts on screen, that item gets full-height
					// LinearLayout params wide enough to fill the rest of the screen. The
					// container must therefore accept LinearLayout params.
					if (childOffsets.get( childOffsets.size() - 1) < screenWidth) {
						contentView.getChildAt(childOffsets.size() - 1);
						LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
								(int) Math.abs(screenWidth - childOffsets.get( childOffsets.size() - 1)),LinearLayout.LayoutParams.MATCH_PARENT);
						contentView.getChildAt(childOffsets.size() - 1).setLayoutParams(lp);
						invalidate();
					}
				}
			}
		}
	}

	private void snapToCurrentPage() {
		this.smoothScrollTo(childOffsets.get(currentPage), 0);
	}

	/**
	 * The listener fires before clamping, when a forward move starts while already on maxPage.
	 */
	private void scrollForward(int pages) {
		if(currentPage == maxPage&& loadMoreListener!=null){
			loadMoreListener.onLastPageReached();
		}
		if (currentPage + pages >= maxPage) {
			currentPage = maxPage;
		} else {
			currentPage += pages;
		}
		this.smoothScrollTo(childOffsets.get(currentPage), 0);

	}

	private void scrollBackward(int pages) {
		if ((currentPage - pages) <= 0) {
			currentPage = 0;
		} else {
			currentPage -= pages;
		}
		this.smoothScrollTo(childOffsets.get(currentPage), 0);

	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// The down x is recorded in the intercept pass, which sees the down event even when a
		// child goes on to handle it.
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touchDownX = (int) ev.getX();
			break;
		}

		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		switch (event.getAction()) {
		// UP and CANCEL are consumed here and never reach HorizontalScrollView.onTouchEvent, so
		// snapping replaces the default fling.
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (contentView.getChildCount() > 0) {
				int x = (int) (event.getX() - touchDownX);
				// Example with itemWidth 200 and a leftward drag of 470: x is -470, dragRemainder
				// 70 and pagesToMove (470 - 70) / 200 = 2. Since 70 is above 200 / 3 = 66,
				// pagesToMove rounds up to 3 and scrollForward(3) runs.
				if (Math.abs(event.getX() - touchDownX) > itemWidth) {
					dragRemainder = Math.abs(x % itemWidth);
					pagesToMove = ((int) Math.abs(event.getX() - touchDownX) - dragRemainder) / itemWidth;
					if (dragRemainder > itemWidth / 3) {
						pagesToMove++;
					}
					if (x > 0) {
						scrollBackward(pagesToMove);
					} else {
						scrollForward(pagesToMove);
					}

				} else {
					// A drag no longer than one item moves a single page only if it exceeds a
					// third of itemWidth. Otherwise the view springs back to the current page's
					// offset.
					if (x > 0) {
						if (Math.abs(x) > itemWidth / 3) {
							scrollBackward(1);
						} else {
							snapToCurrentPage();
						}
					} else {

						if (Math.abs(x) > itemWidth / 3) {
							scrollForward(1);
						} else {
							snapToCurrentPage();
							// A short leftward nudge while on the last page also notifies the
							// listener.
							if(currentPage == maxPage&& loadMoreListener!=null){
								loadMoreListener.onLastPageReached();
							}
						}
					}
				}
			}

			return true;
		default:
			return super.onTouchEvent(event);
		}

	}

	public interface OnLastPageListener {
		void onLastPageReached();
	}
	
}
