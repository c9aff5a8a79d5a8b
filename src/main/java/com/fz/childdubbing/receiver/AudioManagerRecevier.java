/*
 * Broadcast receiver that stops or releases the two shared audio players, the Weex player helper
 * and FZAudioHelper2, depending on the intent action; every action is logged, and any other action
 * is otherwise ignored.
 */
package com.fz.childdubbing.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fz.childmodule.stage.weex.module.WeexPlayerHelper;
import com.fz.lib.childbase.utils.FZAudioHelper2;
import com.fz.lib.logger.FZLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 描述：音频停止和销毁
 */
public class AudioManagerRecevier extends BroadcastReceiver {
    public static final String TAG = "AudioManagerRecevier";
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onReceive(Context context, Intent intent) {
        // When a Robust patch in changeQuickRedirect reports that it handles this method, the
        // patched code runs and this body is skipped.
        if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 278, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        FZLogger.debug(TAG, "onReceive .. action " + intent.getAction());
        String action = intent.getAction();
        if ("ACTION_AUDIO_STOP".equals(action)) {
            // For both actions the Weex helper is handled first, then FZAudioHelper2.
            WeexPlayerHelper.getInstance().stop();
            FZAudioHelper2.getInstance().stop();
        } else if ("ACTION_AUDIO_RELEASE".equals(action)) {
            WeexPlayerHelper.getInstance().release();
            FZAudioHelper2.getInstance().release();
        }
    }
}
