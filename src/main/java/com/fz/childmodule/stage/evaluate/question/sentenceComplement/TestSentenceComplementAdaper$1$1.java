/*
 * Sizes a word's underline to match the word once layout is known. The word-tag adapter attaches
 * this global layout listener, which copies the text view's measured width onto the line view's
 * LinearLayout parameters and then removes itself, so the line fits the word after its first
 * layout.
 */
package com.fz.childmodule.stage.evaluate.question.sentenceComplement;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TestSentenceComplementAdaper$1$1 implements ViewTreeObserver.OnGlobalLayoutListener {
  public static ChangeQuickRedirect changeQuickRedirect;

  public final TextView textView;

  public final View lineView;

  public TestSentenceComplementAdaper$1$1(TestSentenceComplementAdaper$1 tagAdapter, TextView textView, View lineView) {
    this.textView = textView;
    this.lineView = lineView;
  }

  @Override
  public void onGlobalLayout() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22310, new Class[0], Void.TYPE).isSupported) {
      return;
    }int width = this.textView.getMeasuredWidth();
    // The cast assumes the line view sits inside a LinearLayout, as in the inflated word item.
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)this.lineView.getLayoutParams();
    params.width = width;
    // The listener removes itself after its first run.
    this.lineView.setLayoutParams(params);
    this.textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
  }
}
