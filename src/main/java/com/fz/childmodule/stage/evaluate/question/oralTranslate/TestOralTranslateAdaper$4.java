/*
 * Listener for the end of the countdown animator that moves the question page on when time runs
 * out: onNext when the question is the last one (is_end of 1), onContinue otherwise.
 */
package com.fz.childmodule.stage.evaluate.question.oralTranslate;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TestOralTranslateAdaper$4 extends AnimatorListenerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TestOralTranslateAdaper adaper;

    public TestOralTranslateAdaper$4(TestOralTranslateAdaper adaper) {
        this.adaper = adaper;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 22281, new Class[]{Animator.class}, void.class).isSupported) {
            return;
        }
        // Calling end() on the animator also lands here, so callers that end it on purpose set
        // cancelled or finished first to keep the page from advancing.
        if (!adaper.cancelled && !adaper.finished) {
            if (adaper.quest.is_end == 1) {
                if (adaper.listener != null) {
                    adaper.listener.onNext();
                }
            } else {
                if (adaper.listener != null) {
                    adaper.listener.onContinue();
                }
            }

        }
    }
}
