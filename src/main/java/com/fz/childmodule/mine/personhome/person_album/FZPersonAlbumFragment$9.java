/*
 * Receives the photo picker's result and, on success, uploads the chosen file to Qiniu storage
 * with the current user's upload token. It then hands the returned URL to the presenter's
 * setAvatar. A progress indicator is shown before the upload starts and hidden in both onDone and
 * onError, so any upload that finishes either way clears it. Pick failures appear as a toast, and
 * cancelling does nothing.
 */
package com.fz.childmodule.mine.personhome.person_album;

import app.util.CommonHelper;

import com.fz.childmodule.mine.R;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.photopicker.FZPhotoPickerDialog;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.trans.FZTransManager;
import com.fz.lib.trans.upload.IUploadListener;
import com.fz.lib.trans.upload.QiNiuUploadTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.qiniu.android.http.ResponseInfo;

import java.io.File;

import org.json.JSONObject;

public class FZPersonAlbumFragment$9 implements FZPhotoPickerDialog.OnPhotoPickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZPersonAlbumFragment fragment;

    public FZPersonAlbumFragment$9(FZPersonAlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPhotoPickFail(String errorInfo) {
        if (PatchProxy.proxy(new Object[]{errorInfo}, this, changeQuickRedirect, false, 19353, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // The picker's error text is shown as the toast message as it stands.
        FZToast.showShortToast(this.fragment.getContext(), errorInfo);
    }

    @Override
    public void onPhotoCancle() {
    }

    @Override
    public void onPhotoPickSuc(File file) {
        if (PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 19352, new Class[]{File.class}, void.class).isSupported) {
            return;
        }
        this.fragment.showProgress();
        // The upload key is the file name taken from the path, and the token is read from the
        // current user when the upload starts.
        QiNiuUploadTask task = FZTransManager.getInstance().createUploadTask(file.getPath(), Utils.getFileName(file.getPath()), CommonHelper.currentMineUser().upload_pictoken);
        // The listener must be set before task.upload() so that its callbacks reach this fragment.
        task.listener = new IUploadListener() {
            ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onStart() {
            }

            @Override
            public void onUploading(int percent) {
            }

            @Override
            public void onDone(String fileUrl, ResponseInfo info, JSONObject response) {
                if (PatchProxy.proxy(new Object[]{fileUrl, info, response}, this, changeQuickRedirect, false, 19355, new Class[]{String.class, ResponseInfo.class, JSONObject.class}, void.class).isSupported) {
                    return;
                }
                FZPersonAlbumFragment$9.this.fragment.hideProgress();
                // A null URL only hides the progress, with no toast and no presenter call.
                if (fileUrl != null) {
                    ((FZPersonAlbumContract.Presenter) FZPersonAlbumFragment.presenterOf(FZPersonAlbumFragment$9.this.fragment)).setAvatar(fileUrl);
                }
            }

            @Override
            public void onError(ResponseInfo error) {
                if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 19354, new Class[]{ResponseInfo.class}, void.class).isSupported) {
                    return;
                }
                FZPersonAlbumFragment$9.this.fragment.hideProgress();
                // The toast appends the numeric status code to the localized prefix, so a response
                // with status 401 shows the prefix followed by 401.
                FZToast.showShortToast(FZPersonAlbumFragment.activityOf(FZPersonAlbumFragment$9.this.fragment), FZPersonAlbumFragment$9.this.fragment.getString(R.string.module_mine_text_upload_failcode) + error.statusCode);
            }
        };
        task.upload();
    }
}
