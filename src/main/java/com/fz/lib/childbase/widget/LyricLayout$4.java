/*
 * Supplies the width to split the lyric against, as a single Integer. It uses the layout's
 * measured width once there is one, else the caller's maxWidth when positive, else the measured
 * width read in a Runnable posted to the layout. It calls onNext once and never onComplete.
 */
package com.fz.lib.childbase.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class LyricLayout$4 implements ObservableOnSubscribe<Integer> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final LyricLayout layout;
    public final int width;

    public LyricLayout$4(LyricLayout layout, int width) {
        this.layout = layout;
        this.width = width;
    }

    @Override
    public void subscribe(final ObservableEmitter<Integer> emitter) throws Exception {
        if (!PatchProxy.proxy(new Object[]{emitter}, this, changeQuickRedirect, false, 28964, new Class[]{ObservableEmitter.class}, Void.TYPE).isSupported) {
            if (this.layout.getMeasuredWidth() != 0) {
                emitter.onNext(Integer.valueOf(this.layout.getMeasuredWidth()));
                return;
            }
            // Nothing here switches threads, so these first two branches emit during setText
            // itself and the lines exist when it returns. The posted branch adds them later.
            if (this.width > 0) {
                emitter.onNext(Integer.valueOf(this.width));
            } else {
                // 尚未测量时，等布局完成后再取宽度
                this.layout.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28965, new Class[0], Void.TYPE).isSupported) {
                            emitter.onNext(Integer.valueOf(layout.getMeasuredWidth()));
                        }
                    }
                });
            }
        }
    }
}
