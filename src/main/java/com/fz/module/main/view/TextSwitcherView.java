/*
 * Rotates hot-search keywords in a TextSwitcher using the in and out animations. A java.util.Timer
 * runs MyTask every stillTime ms on its own thread; the task only sends message 1 to handler. The
 * handler, on the thread that created the view, advances currentIndex around hotSearches, shows
 * the keyword and notifies the HomeHotSearchInterface listener. Attaching to a window rebuilds the
 * timer and restarts the schedule when stillTime is set, while detaching cancels the timer and
 * drops pending messages. setHotSearch refills the list in place without resetting currentIndex.
 */
package com.fz.module.main.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.fz.module.main.R;
import com.fz.module.main.data.bean.HomeHotSearch;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * home 首页hot search switcher
 */
public class TextSwitcherView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    /**
     * -1 means nothing is shown yet; the first tick moves it to 0.
     */
    public int currentIndex = -1;
    public Timer timer;
    /**
     * Period between switches in ms, recorded by setTextStillTime only when a timer exists, and
     * reused by onAttachedToWindow.
     */
    private long stillTime;
    public ArrayList<HomeHotSearch> hotSearches = new ArrayList<>();
    public HomeHotSearchInterface listener;
    /**
     * Handler() binds to the looper of the creating thread, so handleMessage runs there and may
     * touch views, unlike MyTask, which runs on the Timer thread.
     */
    public Handler handler = new Handler() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void handleMessage(Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 34441, new Class[]{Message.class}, Void.TYPE).isSupported) {
                return;
            }
            // Only message 1 is handled; it is the one MyTask sends and onDetachedFromWindow
            // removes.
            if (msg.what == 1) {
                currentIndex = getNextIndex(TextSwitcherView.this);
                setText();
            }
        }
    };

    /**
     * 显示当前热搜词并通知监听
     */
    private void setText() {
        if (PatchProxy.proxy(new Object[]{TextSwitcherView.this}, null, TextSwitcherView.changeQuickRedirect, true, 34440, new Class[]{TextSwitcherView.class}, Void.TYPE).isSupported) {
            return;
        }
        if (PatchProxy.proxy(new Object[0], this, TextSwitcherView.changeQuickRedirect, false, 34437, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The bounds check covers an empty list, where getNextIndex returns 0 and nothing is
        // shown.
        if (currentIndex > -1 && currentIndex < hotSearches.size()) {
            // TextSwitcher.setText switches to the other child TextView with the animations.
            setText(hotSearches.get(currentIndex).keyword);
            if (listener != null) {
                listener.onHotSearchSelected(hotSearches.get(currentIndex));
            }
        }
    }

    /**
     * Static bridge that lets the anonymous handler reach the private instance method.
     */
    public static int getNextIndex(TextSwitcherView textSwitcherView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{textSwitcherView},
                (Object) null, changeQuickRedirect, true, 34439, new Class[]{TextSwitcherView.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return textSwitcherView.getNextIndex();
    }

    private int getNextIndex() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34436, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Wraps to the start by subtracting the size once. Example: with 3 items, currentIndex 2
        // gives 3, and 3 - 3 = 0. With an empty list, -1 + 1 = 0 > -1, so 0 - 0 = 0.
        int nextIndex = currentIndex + 1;
        if (nextIndex > hotSearches.size() - 1) {
            nextIndex = nextIndex - hotSearches.size();
        }
        return nextIndex;
    }

    public HomeHotSearch getCurrentHotSearch() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0],
                this, changeQuickRedirect, false, 34438, new Class[0], HomeHotSearch.class);
        if (result.isSupported) {
            return (HomeHotSearch) result.result;
        }
        // Returns null before the first tick, and whenever the list no longer covers currentIndex.
        if (currentIndex > -1 && currentIndex < hotSearches.size()) {
            return hotSearches.get(currentIndex);
        }
        return null;
    }

    public TextSwitcherView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public TextSwitcherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public final void init() {
        if (PatchProxy.proxy(new Object[0],
                this, changeQuickRedirect, false, 34432,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only the first call builds the timer, the factory and the animations. setFactory creates
        // the two child TextViews through makeView, so it must run before any text is set.
        if (timer == null) {
            timer = new Timer();
            setFactory(this);
            Animation in = AnimationUtils.loadAnimation(context, R.anim.in_animation);
            Animation out = AnimationUtils.loadAnimation(context, R.anim.out_animation);
            setInAnimation(in);
            setOutAnimation(out);
        }
    }

    @Override
    public View makeView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0],
                this, changeQuickRedirect, false, 34433,
                new Class[0], View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Called by setFactory once for each of the switcher's two children; each uses the color
        // R.color.c4.
        TextView textView = new TextView(context);
        textView.setTextColor(context.getResources().getColor(R.color.c4));
        return textView;
    }

    public void setHomeHotSearcher(HomeHotSearchInterface listener) {
        this.listener = listener;
    }

    public void setHotSearch(ArrayList<HomeHotSearch> hotSearch) {
        if (PatchProxy.proxy(new Object[]{hotSearch}, this, changeQuickRedirect, false, 34434, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        // The items are copied, so the caller's list is not kept. Null or empty input leaves the
        // list empty, and currentIndex keeps its old position.
        if (hotSearches != null && hotSearches.size() > 0) {
            hotSearches.clear();
        }
        if (hotSearch != null && hotSearch.size() > 0) {
            hotSearches.addAll(hotSearch);
        }
    }

    public void setTextStillTime(long delayTime) {
        if (PatchProxy.proxy(new Object[]{new Long(delayTime)},
                this, changeQuickRedirect, false, 34435,
                new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // When the timer is null, as after a detach, this call only creates one: it neither
        // records delayTime nor schedules anything. While a timer exists, each call adds another
        // fixed-rate task to it.
        if (timer == null) {
            timer = new Timer();
        } else {
            stillTime = delayTime;
            // The first tick comes after 1 ms and then every delayTime ms; Timer rejects a
            // delayTime of 0 or less with IllegalArgumentException.
            timer.scheduleAtFixedRate(new MyTask(), 1, delayTime);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The timer is null here after a detach, so re-attaching resumes rotation at stillTime
        // when it is positive.
        if (timer == null) {
            timer = new Timer();
            if (stillTime > 0) {
                timer.scheduleAtFixedRate(new MyTask(), 1, stillTime);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            // A cancelled Timer cannot be scheduled again, so it is dropped and rebuilt on attach.
            timer.cancel();
            timer = null;
        }
        // Removes ticks that MyTask has already sent, so none switch the text while detached.
        handler.removeMessages(1);
    }

    /**
     * Called on the handler's thread with each item as it is shown.
     */
    public interface HomeHotSearchInterface {

        void onHotSearchSelected(HomeHotSearch homeHotSearch);
    }

    /**
     * An inner class, so run can reach the outer handler; it runs on the Timer's background thread
     * and only sends the message.
     */
    public class MyTask extends TimerTask {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void run() {
            if (PatchProxy.proxy(new Object[0],
                    this, changeQuickRedirect, false, 34442,
                    new Class[0], Void.TYPE).isSupported) {
                return;
            }
            handler.sendEmptyMessage(1);
        }
    }
}
