/*
 * Sets the width of a word's underline to the word's measured width once layout has run. getView
 * in the sentence tag adapter attaches this listener, because the width is not known when the item
 * is inflated.
 */
package com.fz.childmodule.stage.test.personQuest.senChooseCorrecctWord;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PersonSenChooseCorrectWordAdapter$1$1 implements ViewTreeObserver.OnGlobalLayoutListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TextView textView;
    public final View lineView;

    public PersonSenChooseCorrectWordAdapter$1$1(PersonSenChooseCorrectWordAdapter$1 tagAdapter, TextView textView, View lineView) {
        this.textView = textView;
        this.lineView = lineView;
    }

    @Override
    public void onGlobalLayout() {
        // The listener removes itself after its first run.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23177, new Class[0], Void.TYPE).isSupported) {
            // 下划线宽度与单词宽度保持一致
            int measuredWidth = this.textView.getMeasuredWidth();
            // The cast assumes the underline's parent is a LinearLayout, as in the item layout
            // that getView inflates.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.lineView.getLayoutParams();
            // Example: a word measured at 120 px gets a 120 px line. An INVISIBLE word is still
            // measured, so an empty blank's line takes the width of the text its bean holds.
            layoutParams.width = measuredWidth;
            this.lineView.setLayoutParams(layoutParams);
            this.textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
