/*
 * Lets the release of the fragment's Mp4Recorder be run as a reactive source. On each subscription
 * it releases the recorder if there is one, clears the field, then emits the value 1 and
 * completes.
 */
package com.fz.childmodule.dubbing.ui;

import com.fz.lib.childbase.videopicker.provider.Mp4Recorder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;

public
class DubWholeFragment$20$1 implements ObservableSource<Integer> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The enclosing DubWholeFragment$20 instance; the fragment is reached through its fragment
     * field.
     */
    public final DubWholeFragment$20 owner;

    public DubWholeFragment$20$1(DubWholeFragment$20 owner) {
        this.owner = owner;
    }

    @Override
    public void subscribe(Observer<? super Integer> observer) {
        if (PatchProxy.proxy(new Object[]{observer}, this, changeQuickRedirect, false, 6560,
                new Class[]{Observer.class}, Void.TYPE).isSupported) {
            return;
        }
        Mp4Recorder recorder = this.owner.fragment.recorder;
        if (recorder != null) {
            recorder.release();
            // Clearing the field means a second subscription skips release. Any later use of
            // fragment.recorder, such as start() in DubWholeFragment$4, finds null.
            this.owner.fragment.recorder = null;
        }
        // The same value 1 is emitted whether or not a recorder was present to release.
        observer.onNext(Integer.valueOf(1));
        observer.onComplete();
    }
}
