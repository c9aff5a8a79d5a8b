/*
 * Result listener for the prize photo picker. A failed pick only shows a toast. A successful pick
 * starts an upload of the file for the fragment's current row, with a file key derived from the
 * file path and the user's upload token. The upload's result is handed to a
 * FZContestPrizeSetFragment$6 bound to that row and file. The picked file is then shown in the
 * row's image view straight away, before the upload finishes.
 */
package com.fz.childmodule.match.ui;

import com.fz.childmodule.match.MatchProviderManager;
import com.fz.childmodule.match.vh.FZContestPrizeSetVH;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.photopicker.FZPhotoPickerDialog;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.trans.FZTransManager;
import com.fz.lib.trans.upload.QiNiuUploadTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;

public class FZContestPrizeSetFragment$3 implements FZPhotoPickerDialog.OnPhotoPickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZContestPrizeSetFragment fragment;

    public FZContestPrizeSetFragment$3(FZContestPrizeSetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPhotoPickFail(String msg) {
        if (!PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 8726, new Class[]{String.class}, Void.TYPE).isSupported) {
            FZToast.showShortToast(FZContestPrizeSetFragment.getPickerActivity(this.fragment), "onPhotoPickFail");
        }
    }

    @Override
    public void onPhotoPickSuc(File file) {
        if (!PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 8725, new Class[]{File.class}, Void.TYPE).isSupported) {
            FZContestPrizeSetFragment fragment = this.fragment;
            // The holder is read once here, so the upload and its listener stay tied to this row
            // even if currentHolder changes before the upload completes.
            FZContestPrizeSetVH holder = fragment.currentHolder;
            if (!PatchProxy.proxy(new Object[]{fragment, file, holder}, null, FZContestPrizeSetFragment.changeQuickRedirect, true, 8720, new Class[]{FZContestPrizeSetFragment.class, File.class, FZContestPrizeSetVH.class}, Void.TYPE).isSupported) {
                // Uploads the picked image for the current holder
                if (!PatchProxy.proxy(new Object[]{file, holder}, fragment, FZContestPrizeSetFragment.changeQuickRedirect, false, 8715, new Class[]{File.class, FZContestPrizeSetVH.class}, Void.TYPE).isSupported) {
                    // The uploading flag is set before the task starts and is cleared by the $6
                    // listener in both onDone and onError.
                    holder.uploading = true;
                    QiNiuUploadTask task = FZTransManager.getInstance()
                        .createUploadTask(file, Utils.getFileKey(file.getPath()), MatchProviderManager.getInstance().getUser().upload_pictoken);
                    // The listener has to be attached before start() so that no result can arrive
                    // without a listener to receive it.
                    task.uploadListener = new FZContestPrizeSetFragment$6(fragment, holder, file);
                    task.start();
                }
            }
            ChildImageLoader loader = ChildImageLoader.getInstance();
            // This local preview runs whether or not the hook took over the upload. It reads
            // currentHolder again rather than the holder captured above.
            loader.loadImage(FZContestPrizeSetFragment.getHostActivity(this.fragment), this.fragment.currentHolder.prizeImage, file.getPath());
        }
    }

    @Override
    public void onPhotoCancle() {
    }
}
