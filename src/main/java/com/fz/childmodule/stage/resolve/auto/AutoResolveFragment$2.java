/*
 * Plays the fragment's word when the phonetic text is tapped. It builds a dictionary voice URL
 * with root_en as the audio parameter and passes it to the shared static audio player. The click
 * is reported to the Sensors Data tracker whether or not a hot patch handles it.
 */
package com.fz.childmodule.stage.resolve.auto;

import android.view.View;

import app.util.CommonHelper;

import com.fz.lib.media.player.FZStaticAudioPlayer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AutoResolveFragment$2 implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final AutoResolveFragment fragment;

    public AutoResolveFragment$2(AutoResolveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 22719, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // root_en is read at click time and joined after the voice prefix with an empty second
        // string. The fragment's onDestroy releases the player this call uses.
        String url = CommonHelper.appendTwoString(CommonHelper.newBuilderOf("http://dict.youdao.com/dictvoice?audio="), fragment.autoResolve.root_en, "");
        FZStaticAudioPlayer.getInstance().play(url);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
