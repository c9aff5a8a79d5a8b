/*
 * Click handler for the confirm button that starts an answer. It restarts the countdown with a
 * longer duration and a later red warning, shows the waveform, stops any question audio, asks the
 * adapter to start recording, then tracks the click. It works on the adapter's shared flags, so
 * the order of flag changes around endAnimation and startAnimation matters.
 */
package com.fz.childmodule.stage.evaluate.question.oralTranslate;

import android.view.View;

import com.fz.childmodule.stage.R;
import com.fz.childmodule.stage.service.data.questType.OralOralTranslation;
import com.fz.lib.media.player.FZStaticAudioPlayer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class TestOralTranslateAdaper$2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TestOralTranslateAdaper adaper;
    public final TestOralTranslateAdaper.MyViewHolder holder;
    public final OralOralTranslation translation;

    public TestOralTranslateAdaper$2(TestOralTranslateAdaper adaper, TestOralTranslateAdaper.MyViewHolder holder, OralOralTranslation translation) {
        this.adaper = adaper;
        this.holder = holder;
        this.translation = translation;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 22279, new Class[]{View.class}, void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        String resultStr = holder.sureView.getText().toString().trim();
        if (resultStr.equals("")) {
            holder.progressBar.setProgressDrawable(adaper.activity.getResources().getDrawable(
                    R.drawable.child_stage_bar_pass_test));
            // finished and cancelled are both set before endAnimation, because ending the animator
            // fires the adapter's end listener, and with these flags set that listener skips
            // calling onNext or onContinue.
            adaper.finished = true;
            adaper.cancelled = true;
            adaper.endAnimation();
            // The bar is refilled by hand, since ending the animator leaves it at its final value
            // of zero.
            holder.progressBar.setProgress(holder.progressBar.getMax());
            // Both flags are cleared again because startAnimation does nothing while finished is
            // true.
            adaper.cancelled = false;
            adaper.finished = false;
            adaper.normalProgress = true;
            // With the bar max of 6000 set at bind time, 30000 ms and a divisor of 6 make the bar
            // turn red below 1000, which a linear fall reaches after 25 seconds.
            adaper.progressAnimator.setDuration(30000);
            adaper.warnDivisor = 6;
            adaper.startAnimation();

            holder.waveView.setVisibility(View.VISIBLE);
            holder.sureView.setText("");
            FZStaticAudioPlayer.getInstance().stop();
            // startRecord returns at once if a recording is already running.
            adaper.startRecord(holder, translation);

            adaper.trackParams.put("click_location", "");
            adaper.mITrackProvider.track("question_page_click", adaper.trackParams);
        } else if (resultStr.equals("")) {
            adaper.cancelled = true;
            adaper.finished = true;
            adaper.endAnimation();
            adaper.stopRecord();
            holder.waveView.setVisibility(View.GONE);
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
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
