/*
 * Observable that uploads the presenter's zipFile through a Qiniu task when subscribed and emits
 * the resulting key. The object name is the current user's uid, "_clickread_", the current time in
 * whole seconds and ".zip". The upload uses the user's upload_evaluetoken. On success the key is
 * stored in presenter.outputPath and then emitted. An upload error, or any exception while
 * creating the task, reaches the observer's onError.
 */
package com.fz.childmodule.mclass.ui_clickread.presenter;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.lib.trans.FZTransManager;
import com.fz.lib.trans.upload.IUploadListener;
import com.fz.lib.trans.upload.QiNiuUploadTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.qiniu.android.http.ResponseInfo;

import io.reactivex.Observable;
import io.reactivex.Observer;

import org.json.JSONObject;

public class ClickReadWorkPresenter$8$1 extends Observable<String> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ClickReadWorkPresenter$8 owner;

    public ClickReadWorkPresenter$8$1(ClickReadWorkPresenter$8 clickReadWorkPresenter$8) {
        this.owner = clickReadWorkPresenter$8;
    }

    @Override
    public void subscribeActual(final Observer<? super String> observer) {
        if (!PatchProxy.proxy(new Object[]{observer}, this, changeQuickRedirect, false, 13792, new Class[]{Observer.class}, Void.TYPE).isSupported) {
            try {
                User user = ClassProviderManager.getInstance().getUser();
                // Example name: uid 42 with currentTimeMillis 5000 gives "42_clickread_5.zip".
                QiNiuUploadTask task = FZTransManager.getInstance().newUploadTask(this.owner.presenter.zipFile, user.uid + "_clickread_" + (System.currentTimeMillis() / 1000) + ".zip", user.upload_evaluetoken);
                task.listener = new IUploadListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    // Start and progress events are ignored.
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onUploading(int progress) {
                    }

                    @Override
                    public void onDone(String key, ResponseInfo responseInfo, JSONObject response) {
                        if (!PatchProxy.proxy(new Object[]{key, responseInfo, response}, this, changeQuickRedirect, false, 13794, new Class[]{String.class, ResponseInfo.class, JSONObject.class}, Void.TYPE).isSupported) {
                            // outputPath is set before onNext, so any step reacting to the key
                            // already finds it on the presenter, where it is later sent as
                            // user_audio_zip.
                            ClickReadWorkPresenter$8$1.this.owner.presenter.outputPath = key;
                            observer.onNext(key);
                        }
                    }

                    @Override
                    public void onError(ResponseInfo responseInfo) {
                        if (!PatchProxy.proxy(new Object[]{responseInfo}, this, changeQuickRedirect, false, 13793, new Class[]{ResponseInfo.class}, Void.TYPE).isSupported) {
                            observer.onError(new Throwable("上传wavZip时发生错误"));
                        }
                    }
                };
                task.upload();
            } catch (Exception e) {
                e.printStackTrace();
                // Failures from getUser or task setup are reported under the zip failure message,
                // while upload failures use the upload error message.
                observer.onError(new Throwable("wav压缩失败"));
            }
        }
    }
}
