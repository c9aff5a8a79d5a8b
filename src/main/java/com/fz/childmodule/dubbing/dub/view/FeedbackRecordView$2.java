/*
 * Ticks of the 200 ms interval started in startRecording arrive here on the main thread. Each tick
 * adds 200 to the view's recordDuration, reports the new value to the listener, and ends the take
 * itself once the value reaches 60000. The interval's first tick fires at 0 ms, so after n ticks
 * recordDuration is 200·n, and the cap is reached on the 300th tick, about 59.8 s after the press.
 */
package com.fz.childmodule.dubbing.dub.view;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.functions.Consumer;

import java.util.Random;

public class FeedbackRecordView$2 implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FeedbackRecordView recordView;

    public FeedbackRecordView$2(FeedbackRecordView view) {
        this.recordView = view;
    }

    @Override
    public void accept(Object value) throws Exception {
        if (!PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 3895, new Class[]{Object.class}, Void.TYPE).isSupported) {
            accept((Long) value);
        }
    }

    public void accept(Long value) {
        if (!PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 3894, new Class[]{Long.class}, Void.TYPE).isSupported) {
            this.recordView.recordDuration += 200;
            // The volume argument is random, 2 to 7 from nextInt(6)+2, and is not measured.
            // isTouchInside is refreshed only on ACTION_MOVE, so before any move it holds its last
            // value.
            this.recordView.feedbackListener.onRecordCancel(!this.recordView.isTouchInside, new Random().nextInt(6) + 2, this.recordView.recordDuration);
            if (this.recordView.recordDuration >= 60000) {
                if (!PatchProxy.proxy(new Object[]{this.recordView}, null, FeedbackRecordView.changeQuickRedirect, true, 3889, new Class[]{FeedbackRecordView.class}, Void.TYPE).isSupported) {
                    this.recordView.stopRecording();
                }
                this.recordView.setPressed(false);
                this.recordView.feedbackListener.onRecordSuccess(this.recordView.filePath, this.recordView.recordDuration);
            }
        }
    }
}
