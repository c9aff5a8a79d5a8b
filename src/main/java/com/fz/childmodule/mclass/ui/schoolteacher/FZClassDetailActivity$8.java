/*
 * Receives the outcome of the class avatar photo picker. When a file is picked, it first previews
 * the image in the activity's imgClassAvatar, then uploads the file with the logged-in user's
 * upload token. On upload, the returned key goes to the activity's showName, which toasts and
 * loads the image from that key. Failed uploads and picker failures are reported with toasts, and
 * a cancel does nothing.
 */
package com.fz.childmodule.mclass.ui.schoolteacher;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.R;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.photopicker.FZPhotoPickerDialog;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.trans.FZTransManager;
import com.fz.lib.trans.upload.QiNiuUploadTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;

public class FZClassDetailActivity$8 implements FZPhotoPickerDialog.OnPhotoPickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

     public final  FZClassDetailActivity activity;

    public FZClassDetailActivity$8(FZClassDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPhotoPickSuc(File file) {
        if (PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 12190,
                new Class[]{File.class}, Void.TYPE).isSupported) {
            return;
        }
        ChildImageLoader.getInstance().loadImage(activity.mActivity, activity.imgClassAvatar, file.getPath());
        // The token comes from ClassProviderManager's login provider rather than the activity's
        // injected one, and the upload name is the file name taken from the path.
        QiNiuUploadTask task = FZTransManager.getInstance().createUploadTask(file.getPath(),
                Utils.getFileName(file.getPath()), ClassProviderManager.getInstance().mLoginProvider.getUser().upload_pictoken);
        // The listener is set before upload() so that no upload event is missed.
        task.uploadListener = new QiNiuUploadTask.UploadListener() {
            public void onUploaded(String key) {
                activity.showName(key);
            }

            public void onUploadFail() {
                activity.showToast(activity.getString(R.string.child_class_upload_file_error));
            }

            // The intermediate key is ignored, and only the final key in onUploaded updates the
            // view.
            public void onGetQiniuKey(String key) {
            }
        };
        task.upload();
    }

    @Override
    public void onPhotoPickFail(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 12191,
                new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Picker failures show the picker's own message unchanged.
        FZToast.showShortToast(activity, msg);
    }

    @Override
    public void onPhotoCancle() {
    }
}
