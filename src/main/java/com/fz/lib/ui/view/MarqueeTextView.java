/*
 * Scrolls the text of a single-line TextView horizontally in a loop, using a Scroller with a
 * linear interpolator. startScroll computes a distance from the current offset to the text width,
 * and a duration scaled from rndDuration; on the first pass it waits scrollFirstDelay before
 * starting. computeScroll notices when a pass has ended: in REPEAT mode it calls stopScroll, and
 * otherwise it restarts from one view width to the left so that the text re-enters from the right
 * edge. scrollDone, firstScroll and scrollOffset are shared state between these methods.
 */
package com.fz.lib.ui.view;

import com.fz.lib.ui.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * describe:单行走马灯效果
 **/
@SuppressLint("AppCompatCustomView")
public class MarqueeTextView extends TextView {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Scroller scroller;
    /**
     * The x position where the next pass starts: 0 for the first pass, then minus the view width
     * for every later pass.
     */
    public int scrollOffset = 0;

    /**
     * Time in ms for the text to move one text width; longer distances get proportionally longer
     * durations.
     */
    public int rndDuration;
    public int scrollMode;
    public int scrollFirstDelay; // 首次显示延时时间

    /**
     * true while no pass is running; startScroll only acts when it is true, and computeScroll only
     * reacts when it is false.
     */
    public boolean scrollDone = true; // 判断是否已经scrollTo完成
    public boolean firstScroll = true; // 判断是否首次滚动，可以延时

    private static final int DEFAULT_SCROLL_MODE = 100;// default to marquee
    private static final int REPEAT = 101;

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.proxy(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, 31064, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // If attributes are missing, the defaults apply: 10000 ms per text width, mode 100 and a
        // 1000 ms first delay.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.lib_ui_MarqueeTextView);
        rndDuration = typedArray.getInt(R.styleable.lib_ui_MarqueeTextView_lib_ui_scroll_interval, 10000);
        scrollMode = typedArray.getInt(R.styleable.lib_ui_MarqueeTextView_lib_ui_scroll_mode, DEFAULT_SCROLL_MODE);
        scrollFirstDelay = typedArray.getInt(R.styleable.lib_ui_MarqueeTextView_lib_ui_scroll_first_delay, 1000);
        typedArray.recycle();
        // A single line with no ellipsis keeps the whole text on one line, so its full measured
        // width can scroll into view.
        setSingleLine();
        setEllipsize(null);
    }

    @Override
    public void computeScroll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31070, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.computeScroll();
        if (null == scroller) {
            return;
        }
        // isFinished with scrollDone still false means a pass just ended; setting scrollDone to
        // true in both branches stops this block from firing again on later frames.
        if (scroller.isFinished() && !scrollDone) {
            if (scrollMode == REPEAT) {
                stopScroll();
            } else {
                scrollDone = true;
                // A negative offset places the text start one view width to the right of the left
                // edge, so the next pass starts with the text off-screen.
                scrollOffset = -1 * this.getWidth();
                firstScroll = false;
                startScroll();
            }

        }
    }

    private void startScroll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31066, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (scrollDone) {
            // Horizontal scrolling lets the text extend past the view width instead of being cut
            // at the view bounds.
            setHorizontallyScrolling(true);
            // The Scroller is created once and handed to the TextView via setScroller, so the
            // framework applies its position while the view redraws.
            if (scroller == null) {
                scroller = new Scroller(getContext(), new LinearInterpolator());
                setScroller(scroller);
            }
            // delta = target position - current position (notice the sign)
            int textWidth = getTextWidth();
            final int deltaX = textWidth - scrollOffset;
            // The duration is rndDuration * deltaX / textWidth. With a 500 px text and a 300 px
            // view, the first pass travels 500 px in 10000 ms, and later passes travel 800 px in
            // 16000 ms.
            final int duration = Double.valueOf(rndDuration * deltaX * 1.0 / textWidth).intValue();
            // During the delay scrollDone is still true, so computeScroll ignores the idle
            // Scroller until the posted run starts the pass.
            if (firstScroll) {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31071, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        scroller.startScroll(scrollOffset, 0, deltaX, 0, duration);
                        invalidate();
                        scrollDone = false;
                    }
                }, scrollFirstDelay);
            } else {
                scroller.startScroll(scrollOffset, 0, deltaX, 0, duration);
                invalidate();
                scrollDone = false;
            }

        }
    }

    /**
     * Measure the width of the text. To keep things simplical, the format of
     * the text is not considered
     *
     * @return the width of the text
     */
    private int getTextWidth() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31069, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        TextPaint textPaint = getPaint();
        Rect bounds = new Rect();
        String text = getText().toString();
        // getTextBounds measures the plain string with the view's paint, so spans and other
        // styling do not affect the width.
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        int textWidth = bounds.width();
        return textWidth;
    }

    private void stopScroll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31068, new Class[0], Void.TYPE).isSupported || scroller == null) {
            return;
        }
        scrollDone = true;
        // A zero-length, zero-duration scroll to 0 resets the position and finishes at once;
        // because scrollDone is already true, computeScroll will not restart.
        scroller.startScroll(0, 0, 0, 0, 0);
    }

    public int getRndDuration() {
        return rndDuration;
    }

    /**
     * The new values are read only when startScroll next computes a pass, so a running pass keeps
     * its old timing.
     */
    public void setRndDuration(int rndDuration) {
        this.rndDuration = rndDuration;
    }

    public int getScrollMode() {
        return scrollMode;
    }

    public void setScrollMode(int scrollMode) {
        this.scrollMode = scrollMode;
    }

    public int getScrollFirstDelay() {
        return scrollFirstDelay;
    }

    public void setScrollFirstDelay(int scrollFirstDelay) {
        this.scrollFirstDelay = scrollFirstDelay;
    }
}
