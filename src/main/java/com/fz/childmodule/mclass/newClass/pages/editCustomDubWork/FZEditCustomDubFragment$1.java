/*
 * Touch handler for the hold-to-record button. A press starts recording under a 60-second
 * CountDownTimer. Lifting or cancelling the gesture stops the recording early, and the timer's
 * onFinish stops it when time runs out. The handler shares state with the fragment through its
 * public fields: recordStatusLayout visibility marks an active recording, and countDownTimer holds
 * the running timer.
 */
package com.fz.childmodule.mclass.newClass.pages.editCustomDubWork;

import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;

import com.fz.lib.permission.FZPermissionSDK;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZEditCustomDubFragment$1 implements View.OnTouchListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZEditCustomDubFragment fragment;

    public FZEditCustomDubFragment$1(FZEditCustomDubFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 9923, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Every path returns true, so the listener consumes the press and the view keeps
        // delivering the later UP or CANCEL events of the same gesture.
        switch(event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                // When this returns true, no recording starts, and the later UP finds
                // recordStatusLayout hidden and does nothing.
                if(FZPermissionSDK.requestAudioPermission("开启录音权限,才能发布语音作业哦~", FZEditCustomDubFragment.class.getSimpleName())) {
                    return true;
                }

                this.fragment.recordStatusLayout.setVisibility(View.VISIBLE);
                this.fragment.emptyLayout.setVisibility(View.GONE);
                this.fragment.recordAnimation.start();
                ((FZEditCustomDubContract.Presenter) this.fragment.mPresenter).startRecording();

                // Counts down 60 s in 1 s ticks. For example, a tick with 42,300 ms left shows 42,
                // because integer division drops the remainder.
                this.fragment.countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (PatchProxy.proxy(new Object[]{new Long(millisUntilFinished)}, this, changeQuickRedirect, false, 9924, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        fragment.countdownText.setText("" + millisUntilFinished / 1000);
                    }

                    @Override
                    public void onFinish() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9925, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        // Hiding the layout first means a finger lifted after the timeout skips
                        // the UP branch, which would otherwise call cancel on the now null timer.
                        fragment.recordStatusLayout.setVisibility(View.GONE);
                        ((FZEditCustomDubContract.Presenter) fragment.mPresenter).stopRecording();
                        fragment.recordAnimation.stop();
                        fragment.countDownTimer = null;
                    }
                };
                this.fragment.countDownTimer.start();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Visibility is the only marker of an active recording. It stops the recording
                // from being stopped twice and keeps the null timer from being used after onFinish
                // or a refused permission.
                if(this.fragment.recordStatusLayout.getVisibility() == View.VISIBLE){
                    this.fragment.recordStatusLayout.setVisibility(View.GONE);
                    ((FZEditCustomDubContract.Presenter)this.fragment.mPresenter).stopRecording();
                    this.fragment.recordAnimation.stop();
                    this.fragment.countDownTimer.cancel();
                    this.fragment.countDownTimer = null;
                }
                return true;
        }

        return true;
    }
}
