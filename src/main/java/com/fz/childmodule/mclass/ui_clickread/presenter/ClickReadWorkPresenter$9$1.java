/*
 * ObservableSource that uploads presenter.collectAacFile on subscription and emits the stored key.
 * The name is the user's uid, "_clickread_", the time in whole seconds and ".aac". The upload uses
 * upload_token rather than the evaluation token used for the zip. The key is saved in
 * presenter.cachePath, the value later sent as audio_url. No exception handler surrounds getting
 * the user or creating the task, so errors there are thrown out of subscribe.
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

import io.reactivex.ObservableSource;
import io.reactivex.Observer;

import org.json.JSONObject;

public class ClickReadWorkPresenter$9$1 implements ObservableSource<String> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ClickReadWorkPresenter$9 owner;

    public ClickReadWorkPresenter$9$1(ClickReadWorkPresenter$9 clickReadWorkPresenter$9) {
        this.owner = clickReadWorkPresenter$9;
    }

    @Override
    public void subscribe(final Observer<? super String> observer) {
        if (!PatchProxy.proxy(new Object[]{observer}, this, changeQuickRedirect, false, 13797, new Class[]{Observer.class}, Void.TYPE).isSupported) {
            User user = ClassProviderManager.getInstance().getUser();
            QiNiuUploadTask task = FZTransManager.getInstance().newUploadTask(this.owner.presenter.collectAacFile, user.uid + "_clickread_" + (System.currentTimeMillis() / 1000) + ".aac", user.upload_token);
            task.listener = new IUploadListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onStart() {
                }

                @Override
                public void onUploading(int progress) {
                }

                @Override
                public void onDone(String key, ResponseInfo responseInfo, JSONObject response) {
                    if (!PatchProxy.proxy(new Object[]{key, responseInfo, response}, this, changeQuickRedirect, false, 13799, new Class[]{String.class, ResponseInfo.class, JSONObject.class}, Void.TYPE).isSupported) {
                        // Setting cachePath before onNext means anything reacting to the emitted
                        // key already sees it on the presenter.
                        ClickReadWorkPresenter$9$1.this.owner.presenter.cachePath = key;
                        observer.onNext(key);
                    }
                }

                @Override
                public void onError(ResponseInfo responseInfo) {
                    if (!PatchProxy.proxy(new Object[]{responseInfo}, this, changeQuickRedirect, false, 13798, new Class[]{ResponseInfo.class}, Void.TYPE).isSupported) {
                        // Upload failures arrive as a plain Throwable with a fixed message; the
                        // ResponseInfo details are not passed on.
                        observer.onError(new Throwable("上传aac时发生错误"));
                    }
                }
            };
            task.upload();
        }
    }
}
