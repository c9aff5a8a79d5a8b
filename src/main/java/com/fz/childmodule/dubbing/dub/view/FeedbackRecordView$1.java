/*
 * Receives recorded audio chunks from the recorder stream started in
 * FeedbackRecordView.startRecording and appends each chunk's bytes to the view's outputStream,
 * which that method opened on filePath just before subscribing. When the stream completes or
 * fails, the same output stream is closed, so the file is finished by whichever ends the
 * recording. Each callback is first offered to the patch proxy, and its own body runs only when
 * the proxy does not report the call as supported.
 */
package com.fz.childmodule.dubbing.dub.view;

import com.fz.lib.dub.AudioData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

public class FeedbackRecordView$1 implements Observer {
    /**
     * Patch hook read by PatchProxy.proxy in each callback below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FeedbackRecordView recordView;

    public FeedbackRecordView$1(FeedbackRecordView view) {
        this.recordView = view;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        if (!PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 3891, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
            try {
                this.recordView.outputStream.close();
            } catch (IOException e2) {
            }
        }
    }

    @Override
    public void onComplete() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3892, new Class[0], Void.TYPE).isSupported) {
            try {
                this.recordView.outputStream.close();
            } catch (IOException e) {
            }
        }
    }

    @Override
    public void onNext(Object value) {
        if (!PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 3893, new Class[]{Object.class}, Void.TYPE).isSupported) {
            AudioData audioData = (AudioData) value;
            // A second proxy check wraps the AudioData-typed body, so a patch can take over either
            // the raw callback or the typed one.
            if (!PatchProxy.proxy(new Object[]{audioData}, this, changeQuickRedirect, false, 3890, new Class[]{AudioData.class}, Void.TYPE).isSupported) {
                try {
                    this.recordView.outputStream.write(audioData.data);
                } catch (IOException e) {
                }
            }
        }
    }
}
