/*
 * Watches an RxJava stream for DubbingFragment and starts an audio upload only after the stream
 * completes normally. The fragment, dub text, file and vote are captured in the constructor and
 * passed to DubbingFragment.uploadAudio in onComplete. An error is only logged, so no upload
 * follows it. Every callback first lets PatchProxy return a replacement result.
 */
package com.fz.childmodule.dubbing.dub;

import com.fz.childmodule.dubbing.data.bean.DubExplainVote;
import com.fz.lib.logger.FZLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class DubbingFragment$22 implements Observer {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final DubbingFragment fragment;
    public final String dubText;
    public final String dubFile;
    public final DubExplainVote vote;

    public DubbingFragment$22(final DubbingFragment fragment, final String dubText, final String dubFile, final DubExplainVote vote) {
        this.fragment = fragment;
        this.dubText = dubText;
        this.dubFile = dubFile;
        this.vote = vote;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 3577, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
            return;
        }
        // The subscription is added to the fragment's disposables, which ties its lifetime to the
        // fragment's collection.
        fragment.disposables.add(d);
    }

    @Override
    public void onNext(Object o) {
        if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 3580, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // Emitted items are cast to String, so the stream must emit strings.
        String json = (String) o;
    }

    @Override
    public void onError(Throwable e) {
        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 3578, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
            return;
        }
        FZLogger.info(e.toString());

    }

    @Override
    public void onComplete() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3579, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        DubbingFragment.uploadAudio(fragment, dubText, dubFile, vote);
    }
}
