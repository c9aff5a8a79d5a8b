/*
 * Click handler for the adapter's title view that replays the question's audio through the shared
 * static player and reports the click to the analytics tracker.
 */
package com.fz.childmodule.stage.evaluate.question.oralTranslate;

import android.text.TextUtils;
import android.view.View;

import com.fz.lib.media.player.FZStaticAudioPlayer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class TestOralTranslateAdaper$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TestOralTranslateAdaper adaper;

    public TestOralTranslateAdaper$1(TestOralTranslateAdaper adaper) {
        this.adaper = adaper;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The click is reported even when the patch proxy takes over, so both exits track it.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 22278, new Class[]{View.class}, void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // A null or empty audio address plays nothing, but the click is still tracked below.
        if (!TextUtils.isEmpty(adaper.quest.audio)) {
            FZStaticAudioPlayer.getInstance().play(adaper.quest.audio);

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
