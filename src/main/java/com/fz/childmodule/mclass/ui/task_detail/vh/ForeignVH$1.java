/*
 * Plays one sentence's English text aloud when its audio area is tapped. The text is encoded into
 * a query for an online dictionary voice service, and the result is streamed through the holder's
 * single MediaPlayer, which is reused across clicks. Errors are printed and swallowed, and each
 * click is tracked with Sensors Data.
 */
package com.fz.childmodule.mclass.ui.task_detail.vh;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import com.fz.lib.childbase.data.javabean.FZDubReportHandle;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ForeignVH$1 implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final ForeignVH holder;
    public final FZDubReportHandle.Sentence sentence;

    public ForeignVH$1(ForeignVH foreignVH, FZDubReportHandle.Sentence sentence) {
        this.holder = foreignVH;
        this.sentence = sentence;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12925, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        String url = "http://dict.youdao.com/dictvoice?audio=" + Uri.encode(this.sentence.valueEn) + "&type=1";
        try {
            // reset returns the player to the idle state, where setDataSource is allowed. Without
            // it, a second tap during playback or preparation would throw IllegalStateException.
            this.holder.player.reset();
            this.holder.player.setDataSource(url);
            this.holder.player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            // prepareAsync returns at once, and playback starts in onPrepared above, so network
            // buffering does not block the UI thread.
            this.holder.player.prepareAsync();
        } catch (Exception e) {
            // Failures from the player calls are only logged; the click is tracked either way.
            e.printStackTrace();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
