/*
 * Countdown timer for one cartoon card. Each tick rewrites the holder's countdown text with the
 * issue number and the time left as formatted by getText. On finish it hides that text and
 * relabels the course button. It reads countDownText, courseButton and countDownTimer from the
 * holder, so the holder's views must be bound before the timer starts.
 */
package com.fz.childmodule.studypark.vh;

import android.os.CountDownTimer;
import android.view.View;

import app.util.CommonHelper;

import com.fz.childmodule.studypark.service.Cartoon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class IndexAnimationVH$1 extends CountDownTimer {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final IndexAnimationVH holder;
    public final Cartoon cartoon;

    public IndexAnimationVH$1(IndexAnimationVH holder, long millisInFuture, long countDownInterval, Cartoon cartoon) {
        super(millisInFuture, countDownInterval);
        this.holder = holder;
        this.cartoon = cartoon;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (PatchProxy.proxy(new Object[]{new Long(millisUntilFinished)}, this, changeQuickRedirect, false, 25479, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // millisUntilFinished is formatted by IndexAnimationVH.getText; for example, 3725000 ms
        // becomes " 01:02:05" after the sort number.
        CommonHelper.setTextBuilderString(CommonHelper.newBuilderOf("第").append(cartoon.bundleInfo.sort).append("期 开班倒计时"), holder.getText(millisUntilFinished), holder.countDownText);
    }

    @Override
    public void onFinish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25480, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Writes a zeroed final text before hiding the view, so the view reads 00:00 if it is
        // shown again without a new bind.
        CommonHelper.setTextBuilderTwoStrings(CommonHelper.newBuilderOf("第"), cartoon.bundleInfo.sort, "期 开班倒计时00:00", holder.countDownText);
        holder.countDownText.setVisibility(View.GONE);
        holder.courseButton.setText("立即学习");
        holder.countDownTimer.cancel();
    }
}
