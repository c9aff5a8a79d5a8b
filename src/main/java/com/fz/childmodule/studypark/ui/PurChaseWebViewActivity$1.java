/*
 * Counts down to a sale time for PurChaseWebViewActivity. Each tick goes to its onTick display
 * update, and when time runs out it cancels the timer and closes the page.
 */
package com.fz.childmodule.studypark.ui;

import android.os.CountDownTimer;

public class PurChaseWebViewActivity$1 extends CountDownTimer {
    public final PurChaseWebViewActivity activity;

    public PurChaseWebViewActivity$1(PurChaseWebViewActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        this.activity.cancelCountDown();
        this.activity.finish();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        this.activity.onTick(millisUntilFinished);
    }
}
