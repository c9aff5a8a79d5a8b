/*
 * Seeks the fragment's player when the user releases the seek bar. The bar's progress is in
 * milliseconds, because initSeekBar sets its maximum to the duration. That value is copied into
 * currentPosition, and restartPlayback then seeks there and starts. Before the player is prepared,
 * the release is only tracked.
 */
package com.fz.childmodule.mine.dublist;

import android.widget.SeekBar;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PlayerSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PlayerFragment fragment;

    public PlayerSeekBarChangeListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    @SensorsDataInstrumented
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (PatchProxy.proxy(new Object[]{seekBar}, this, changeQuickRedirect, false, 17567, new Class[]{SeekBar.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
        } else if (this.fragment.mediaPlayerState.getState() == 0) {
            SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
        } else {
            try {
                // Resetting the countdown keeps the controls visible after the drag.
                this.fragment.hideCountdown = 6;
                this.fragment.currentPosition = seekBar.getProgress();
                this.fragment.restartPlayback();
            } catch (IllegalStateException e) {
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
        }
    }
}
