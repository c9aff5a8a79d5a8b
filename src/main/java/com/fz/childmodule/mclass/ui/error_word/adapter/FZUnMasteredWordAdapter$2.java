/*
 * Handles a tap on a word row's recording icon by playing the row's audio_key clip over its stored
 * start/end range through the adapter's shared audio listener, then reporting the click for
 * analytics. Each bind creates a fresh instance tied to that row's word info.
 */
package com.fz.childmodule.mclass.ui.error_word.adapter;

import android.text.TextUtils;
import android.view.View;

import com.fz.childmodule.mclass.data.bean.FZUnHolderWordInfo;
import com.fz.childmodule.mclass.data.impl.AudioStopListener;
import com.fz.lib.childbase.compat.FZToast;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZUnMasteredWordAdapter$2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZUnMasteredWordAdapter adapter;
    public final FZUnHolderWordInfo info;

    public FZUnMasteredWordAdapter$2(FZUnMasteredWordAdapter adapter, FZUnHolderWordInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11125, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // An empty audio key shows a short toast, but execution continues into the play call below
        // with that same key.
        if (TextUtils.isEmpty(this.info.audio_key)) {
            FZToast.showShortToast(this.adapter.context, "音频地址为空");
        }
        // The third argument is the clip length taken from the stored range: for start 1200 and
        // end 3500 it passes 1200 as start and 2300 as length.
        this.adapter.audioListener.playAudio(this.info.audio_key, this.info.start, this.info.end - this.info.start, new AudioStopListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAudioStop() {

            }
        });
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
