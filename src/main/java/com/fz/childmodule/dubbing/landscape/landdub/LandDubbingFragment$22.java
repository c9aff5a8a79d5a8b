/*
 * Watches an RxJava stream of strings where only completion matters. Values passed to onNext are
 * ignored, and errors are only logged. When the stream completes,
 * LandDubbingFragment.uploadRecording starts with the dubId, audioPath and explainVote captured at
 * construction. The subscription's Disposable is added to the fragment's subscriptions so the
 * fragment can dispose it.
 */
package com.fz.childmodule.dubbing.landscape.landdub;

import com.fz.childmodule.dubbing.data.bean.DubExplainVote;
import com.fz.lib.logger.FZLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class LandDubbingFragment$22 implements Observer<String> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String dubId;
    public final String audioPath;
    public final DubExplainVote explainVote;
    public final LandDubbingFragment fragment;

    public LandDubbingFragment$22(LandDubbingFragment fragment, String dubId, String audioPath, DubExplainVote explainVote) {
        this.fragment = fragment;
        this.dubId = dubId;
        this.audioPath = audioPath;
        this.explainVote = explainVote;
    }

    /**
     * The upload only starts after a normal completion; if the stream errors, no upload happens.
     */
    public void onComplete() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4069, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LandDubbingFragment.uploadRecording(this.fragment, this.dubId, this.audioPath, this.explainVote);
    }

    public void onError(Throwable e) {
        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 4068, new Class[]{Throwable.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        FZLogger.debug(e.toString());
    }

    /**
     * The body after the proxy check is empty, so emitted strings have no effect.
     */
    public void onNext(String value) {
        if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 4070, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
    }

    /**
     * Adding the Disposable here lets the fragment cancel the stream through its subscriptions.
     */
    public void onSubscribe(Disposable d) {
        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 4067, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
            return;
        }
        this.fragment.subscriptions.add(d);
    }
}
