/*
 * A ViewPager of zoomable images that splits each touch between page swiping and the current
 * image's pan, zoom and fling. Once an ImagePagerAdapter is set, onTouchEvent reads the adapter's
 * current image view and resets the previous one after a page change. It feeds a GestureDetector
 * that passes flings to CustomImageView.fling, then handles the raw action itself. Single-finger
 * moves either go to ViewPager or translate the image, depending on canScrollLeft/canScrollRight,
 * and two-finger moves scale it. Brief still taps and held presses go to the click and long-click
 * listeners. pageScrolling, set in onPageScrolled, routes events to ViewPager while a swipe is
 * under way.
 */
package com.prilavex.child.peiyin.activity.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.prilavex.child.peiyin.activity.view.adapter.ImagePagerAdapter;

public class PicViewPager extends ViewPager {
	private float touchX;
	private float touchY;
	private float lastX;
	private float lastY;
	private float lastPinchDistance;
	private float pinchCenterX;
	private float pinchCenterY;
	private int pointerCount = 0;
	private CustomImageView currentImage;
	private CustomImageView previousImage;
	private ImagePagerAdapter imageAdapter;
	private GestureDetector gestureDetector;
	private boolean ignoreNext = false;
	private OnPageLongClickListener longClickListener;
	private OnPageClickListener clickListener;
	private boolean pageScrolling = false;
	private boolean longPressReady = false;
	private int downX = 0;// 点击事件时的touch点x坐标
	private int downY = 0;// 点击事件时的touch点y点坐标
	private boolean clicking = false;// 是否为点击事件计算
	private long downTime = 0;// 点击事件开始的时间
	private GestureDetector.SimpleOnGestureListener gs = new GestureDetector.SimpleOnGestureListener() {

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			if (e1 != null && e2 != null) {
				if (!pageScrolling && currentImage != null) {
					CustomImageView.fling(currentImage, (e2.getX() + e1.getX()) / 2, (e2.getY() + e1.getY()) / 2,
							velocityX, velocityY);
				}
			}
			return true;
		}

	};

	public PicViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector = new GestureDetector(context, gs);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean handled = true;
		// Without an ImagePagerAdapter the pager behaves as a plain ViewPager.
		if (imageAdapter != null) {
			currentImage = imageAdapter.currentImageView;
			// The image is re-read on every event. When the page has changed, the image from the
			// earlier page is reset before the new one is tracked.
			if (previousImage != null && previousImage != currentImage) {
				previousImage.reset();
			}
			previousImage = currentImage;
			if (imageAdapter == null || currentImage == null) {
				return super.onTouchEvent(ev);
			} else {
				// The detector sees every event first, but only its fling callback acts, and only
				// when no page swipe is under way.
				gestureDetector.onTouchEvent(ev);
				switch (ev.getAction() & MotionEvent.ACTION_MASK) {
				case MotionEvent.ACTION_DOWN:
					pointerCount = 1;
					longPressReady = true;
					clicking = true;
					downTime = System.currentTimeMillis();
					downX = (int) ev.getX();
					downY = (int) ev.getY();
					// Each runnable calls the long-click listener only if longPressReady is still
					// true when it runs. ACTION_UP, a move beyond 20 px, a second finger or any
					// unlisted action clears the flag first.
					this.postDelayed(new Runnable() {

						@Override
						public void run() {
							if (longPressReady && longClickListener != null) {
								longClickListener.onLongClick(PicViewPager.this);
							}
						}
					}, 1000);
					this.postDelayed(new Runnable() {

						@Override
						public void run() {
							if (longPressReady && longClickListener != null) {
								longClickListener.onLongClick(PicViewPager.this);
							}
						}
					}, 100);
					// ViewPager must see the down event to be able to start a drag later.
					super.onTouchEvent(ev);
					break;
				case MotionEvent.ACTION_UP:
					pointerCount = 0;
					longPressReady = false;
					// UP is forwarded to ViewPager only during a swipe, so the pager can settle on
					// a page.
					if (pageScrolling) {
						super.onTouchEvent(ev);
					}
					pageScrolling = false;
					long clickDuration = System.currentTimeMillis() - downTime;
					// Example: a press released after 150 ms, with no move beyond 20 px and no
					// second finger, counts as a click. At 200 ms or more it does not.
					if (clicking && clickListener != null && clickDuration < 200) {
						clickListener.onClick(this);
					}
					break;
				case MotionEvent.ACTION_MOVE:
					// Moving more than 20 px from the down point on either axis cancels both the
					// click and the long press.
					if (Math.abs(downX - ev.getX()) > 20 || Math.abs(downY - ev.getY()) > 20) {
						longPressReady = false;
						clicking = false;
					}
					if (pageScrolling) {
						super.onTouchEvent(ev);
					} else {
						if (pointerCount >= 2) {// 双指
							float newDistance = pinchDistance(ev);
							// Scaling is incremental: fingers moving from 100 px apart to 120 px
							// scale the image by 1.2, and the next move is measured from 120.
							float scaleRatio = newDistance / lastPinchDistance;
							lastPinchDistance = newDistance;
							currentImage.scaleBy(scaleRatio, pinchCenterX, pinchCenterY);
						} else {// 单指
							// After a finger lifts, the next single-finger move is skipped, so the
							// stale lastX/lastY from the pinch is not applied as a pan.
							if (ignoreNext) {
								ignoreNext = false;
							} else {
								touchX = ev.getX();
								touchY = ev.getY();
								float dx = touchX - lastX;
								float dy = touchY - lastY;
								// A rightward drag (dx > 0) goes to ViewPager when canScrollLeft
								// is true, and a leftward one when canScrollRight is true. Every
								// other move, including purely vertical ones with dx 0, translates
								// the image.
								if (((dx > 0 && currentImage.canScrollLeft()) || (dx < 0 && currentImage.canScrollRight()))) {
									super.onTouchEvent(ev);
								} else {
									currentImage.translateBy(dx, dy);
								}
							}
						}
					}
					break;
				case MotionEvent.ACTION_POINTER_DOWN:
					longPressReady = false;
					pointerCount++;
					longPressReady = false;
					if (pageScrolling) {
						super.onTouchEvent(ev);
					} else {
						// Starts a pinch: the finger distance and centre fixed here are used by
						// every following two-finger move.
						lastPinchDistance = pinchDistance(ev);
						computePinchCenter(ev);
						clicking = false;
					}
					break;
				case MotionEvent.ACTION_POINTER_UP:
					longPressReady = false;
					pointerCount--;
					super.onTouchEvent(ev);
					if (!pageScrolling) {
						ignoreNext = true;
						// Lifting a finger outside a page swipe calls restoreScale on the image.
						currentImage.restoreScale();
					}
					clicking = false;
					break;
				default:
					longPressReady = false;
					break;
				}
				// lastX/lastY are updated after every action in this branch, giving the next move
				// its delta.
				lastX = ev.getX();
				lastY = ev.getY();
			}
		} else {
			handled = super.onTouchEvent(ev);
		}
		return handled;
	}

	/**
	 * Requires at least two pointers, since getX(1) is valid only while a second finger is down.
	 */
	private float pinchDistance(MotionEvent event) {
		float dx = event.getX(0) - event.getX(1);
		float dy = event.getY(0) - event.getY(1);
		Math.sqrt(dx * dx + dy * dy);
		return (float) Math.sqrt(dx * dx + dy * dy);
	}

	private void computePinchCenter(MotionEvent event) {
		pinchCenterX = event.getX(0) + (event.getX(0) - event.getX(1)) / 2;
		pinchCenterY = event.getY(0) + (event.getY(0) - event.getY(1)) / 2;
	}

	@Override
	public void setAdapter(PagerAdapter adapter) {
		// Other adapter types are passed on without changing imageAdapter.
		if (adapter instanceof ImagePagerAdapter) {
			imageAdapter = (ImagePagerAdapter) adapter;
		}
		super.setAdapter(adapter);
	}

	@Override
	protected void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// An offset of at least 1% of a page counts as swiping and routes events to ViewPager. An
		// offset of 0 means the pager rests on a page.
		pageScrolling = positionOffset >= 0.01;
		super.onPageScrolled(position, positionOffset, positionOffsetPixels);
	}

	public void setOnViewPagerLongClickListener(OnPageLongClickListener onViewPagerLongClickListener) {
		this.longClickListener = onViewPagerLongClickListener;
	}

	public void setOnViewPagerClickListener(OnPageClickListener onViewPagerClickListener) {
		this.clickListener = onViewPagerClickListener;
	}

	public interface OnPageLongClickListener {
		void onLongClick(PicViewPager viewPager);
	}

	public interface OnPageClickListener {
		void onClick(PicViewPager viewPager);
	}

}
