/*
 * Text switcher that cycles through a list of hot search strings, showing one at a time with the
 * in and out animations. setHotSearch fills the list and setTextStillTime schedules MyTask on the
 * Timer at a fixed rate. Each tick posts message 1 to the handler, so advancing the index and
 * calling setText happen on the thread that built the view, not the timer thread.
 * getCurrentHotSearch reads the same index for callers, and makeView supplies the TextViews the
 * switcher animates between.
 */
package com.fz.childmodule.square.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.fz.childmodule.square.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 不停切换显示热门搜索内容
 */
public class TextSwitcherView extends TextSwitcher implements ViewSwitcher.ViewFactory{
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    /**
     * -1 marks that nothing has been shown yet; the first tick advances it to 0.
     */
    public int currentIndex= -1;
    /**
     * initSwitcher creates it during construction, so setTextStillTime finds it non-null and
     * schedules the task on it.
     */
    public Timer timer;
    /**
     * setHotSearch never replaces this object, only clears and refills it, so the handler,
     * getNextIndex and getCurrentHotSearch all read the same list.
     */
    public ArrayList<String> hotSearchList = new ArrayList<>();
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 22036, new Class[]{Message.class}, Void.TYPE).isSupported) {
                return;
            }
            // Only message 1, posted by MyTask, causes a step; the index is advanced before
            // showing, so the first tick shows entry 0.
            if (msg.what == 1) {
                TextSwitcherView.this.currentIndex = TextSwitcherView.this.getNextIndex();
                TextSwitcherView.this.showCurrentText();
            }
        }
    };

    public class MyTask extends TimerTask{

        public MyTask() {
        }

        @Override
        public void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22037, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // Runs on the Timer's background thread, so it only posts a message and leaves every
            // view change to handleMessage.
            TextSwitcherView.this.handler.sendEmptyMessage(1);
        }
    }

    public TextSwitcherView(Context context) {
        super(context);
        this.context = context;
        initSwitcher();
    }

    public TextSwitcherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initSwitcher();
    }

    public final void initSwitcher() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22027, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The null check means the factory and animations are set only by the first call.
        if (this.timer == null) {
            this.timer = new Timer();
            // setFactory asks makeView for the switcher's TextViews, which read this.context, so
            // both constructors assign context before calling initSwitcher.
            setFactory(this);
            setInAnimation(AnimationUtils.loadAnimation(this.context, R.anim.in_animation));
            setOutAnimation(AnimationUtils.loadAnimation(this.context, R.anim.out_animation));
        }
    }

    private void showCurrentText() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22032, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // -1 means nothing has been shown yet; getNextIndex keeps any other index within the list.
        if (this.currentIndex > -1) {
            setText(this.hotSearchList.get(this.currentIndex));
        }
    }

    // 下标越过末尾后回到开头
    private int getNextIndex() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22031, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // With a list of 3, index 2 gives 3, which wraps to 0. With an empty list, -1 is returned, so
        // showCurrentText shows nothing.
        int nextIndex = this.currentIndex + 1;
        if (this.hotSearchList.isEmpty()) {
            return -1;
        }
        return nextIndex % this.hotSearchList.size();
    }

    public String getCurrentHotSearch() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22033, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Returns null until the first tick has shown an entry, and while an index left over from a
        // longer list waits for the next tick after setHotSearch shortened it.
        return this.currentIndex > -1 && this.currentIndex < this.hotSearchList.size() ? this.hotSearchList.get(this.currentIndex) : null;
    }

    @Override
    public View makeView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22028, new Class[0], View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Every child TextView gets the c4 color; text size and other styling stay at the TextView
        // defaults.
        TextView textView = new TextView(this.context);
        textView.setTextColor(this.context.getResources().getColor(R.color.c4));
        return textView;
    }

    public void setHotSearch(ArrayList<String> searchList) {
        if (PatchProxy.proxy(new Object[]{searchList}, this, changeQuickRedirect, false, 22029, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        // The entries are copied into the existing list, so later changes to searchList do not
        // reach the switcher, and a null or empty argument leaves the list empty. currentIndex is
        // not reset: with an old index of 4 and a new list of 3, the next tick gives 5 % 3 = 2.
        if (this.hotSearchList != null && this.hotSearchList.size() > 0) {
            this.hotSearchList.clear();
        }
        if (searchList != null && searchList.size() > 0) {
            this.hotSearchList.addAll(searchList);
        }
    }

    public void setTextStillTime(long time) {
        if (PatchProxy.proxy(new Object[]{Long.valueOf(time)}, this, changeQuickRedirect, false, 22030, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (this.timer == null) {
            this.timer = new Timer();
        } else {
            // The first tick comes after 1 ms and then every time ms; time must be positive or the
            // Timer throws IllegalArgumentException. Each call adds another task to the same
            // Timer, so two calls make the text step twice per period.
            this.timer.scheduleAtFixedRate(new MyTask(), 1, time);
        }
    }
}
