/*
 * Uploads a recorded audio file for an audio comment and passes the result to an RxJava observer.
 * On subscribe it builds an upload task from the owning function's audio path and the upload token
 * of the presenter's user. It then attaches a listener and starts the upload. The listener emits
 * one value on success or an error on failure. What it emits depends on the presenter's showId,
 * and the next step in the chain sends that value as the comment's audio reference.
 */
package com.fz.childmodule.mclass.ui_institution.presenter;

import android.text.TextUtils;

import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.trans.FZTransManager;
import com.fz.lib.trans.upload.IUploadListener;
import com.fz.lib.trans.upload.QiNiuUploadTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.qiniu.android.http.ResponseInfo;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;

import org.json.JSONObject;

public class FZTaskCommentPresenter$6$1 implements ObservableSource<String> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZTaskCommentPresenter$6 function;

    public FZTaskCommentPresenter$6$1(FZTaskCommentPresenter$6 function) {
        this.function = function;
    }

    @Override
    public void subscribe(final Observer<? super String> observer) {
        // When the PatchProxy hook reports isSupported, the patched code has taken over this call,
        // so no upload is started here.
        if (!PatchProxy.proxy(new Object[]{observer}, this, changeQuickRedirect, false, 15245, new Class[]{Observer.class}, Void.TYPE).isSupported) {
            // The second argument is the last segment of the audio path. The token comes from the
            // user object the presenter fetched in its constructor.
            QiNiuUploadTask task = FZTransManager.getInstance().createUploadTask(this.function.audioPath, Utils.getLastSegment(this.function.audioPath), this.function.presenter.user.upload_token);
            task.uploadListener = new IUploadListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onStart() {
                }

                @Override
                public void onDone(String key, ResponseInfo info, JSONObject response) {
                    if (!PatchProxy.proxy(new Object[]{key, info, response}, this, changeQuickRedirect, false, 15246, new Class[]{String.class, ResponseInfo.class, JSONObject.class}, Void.TYPE).isSupported) {
                        // For a task comment (empty showId) only the storage key is passed on. For
                        // a show comment the whole server response is passed on as JSON text,
                        // which later becomes the comment_audio value.
                        if (TextUtils.isEmpty(FZTaskCommentPresenter$6$1.this.function.presenter.showId)) {
                            observer.onNext(key);
                        } else {
                            observer.onNext(response.toString());
                        }
                    }
                }

                // Upload errors are forwarded, so the chain ends and the failure reaches the user.
                @Override
                public void onError(ResponseInfo info) {
                    observer.onError(new Exception(String.valueOf(info)));
                }

                @Override
                public void onUploading(int percent) {
                }
            };
            task.upload();
        }
    }
}
