/*
 * Marks a span of text as tappable, reporting the index it was built with to a shared
 * ClickListener and drawing that text white with no underline. TextClickUtils makes one per
 * clickable piece, so a single listener can tell the pieces apart by position.
 */
package com.fz.childmodule.login.utils;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class Clickable extends ClickableSpan implements View.OnClickListener {
    public final ClickListener listener;
    public int position;

    public Clickable(ClickListener l, int position) {
        this.listener = l;
        this.position = position;
    }

    /**
     * 重写父类点击事件
     */
    @Override
    public void onClick(View v) {
        listener.click(position);
    }


    /**
     * 重写父类updateDrawState方法  我们可以给TextView设置字体颜色,背景颜色等等...
     */
    @Override
    public void updateDrawState(TextPaint tp) {
        super.updateDrawState(tp);
        tp.setColor(Color.WHITE);
        tp.setUnderlineText(false);    //去除下划线
    }

    public interface ClickListener {
        void click(int position);
    }

}
