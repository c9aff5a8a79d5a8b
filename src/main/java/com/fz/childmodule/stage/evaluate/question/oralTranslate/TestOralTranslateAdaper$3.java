/*
 * Per-frame listener for the countdown animator. It copies each animated value into the progress
 * bar and swaps in the red drawable once, when the value first drops under the warning threshold,
 * which is the bar's max divided by the adapter's warnDivisor.
 */
package com.fz.childmodule.stage.evaluate.question.oralTranslate;

import android.animation.ValueAnimator;
import android.widget.ProgressBar;

import com.fz.childmodule.stage.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TestOralTranslateAdaper$3 implements ValueAnimator.AnimatorUpdateListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TestOralTranslateAdaper adaper;
    public final ProgressBar progressBar;

    public TestOralTranslateAdaper$3(TestOralTranslateAdaper adaper, ProgressBar progressBar) {
        this.adaper = adaper;
        this.progressBar = progressBar;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 22280, new Class[]{ValueAnimator.class}, void.class).isSupported) {
            return;
        }
        int current = (Integer) animation.getAnimatedValue();
        int total = progressBar.getMax();
        // Integer division, so warnDivisor must be nonzero. Example: max 6000 and divisor 3 give
        // 2000; counting down from 6000 over 15 seconds, that is reached after 10 seconds.
        // normalProgress turns false here so the drawable is set only once, and cancelled keeps
        // the bar from turning red while the animator is being ended.
        if (current < total / adaper.warnDivisor && !adaper.cancelled && adaper.normalProgress) {
            progressBar.setProgressDrawable(adaper.activity.getResources().getDrawable(R.drawable.child_stage_bar_pass_test_red));
            adaper.normalProgress = false;
        }
        progressBar.setProgress((Integer) animation.getAnimatedValue());
    }
}
