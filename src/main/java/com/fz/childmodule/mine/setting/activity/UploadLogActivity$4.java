/*
 * Completion check for a log upload batch, run on the UI thread: once the success and fail counts
 * together reach the batch total, it closes the wait dialog, and it shows a success toast only
 * when nothing failed.
 */
package com.fz.childmodule.mine.setting.activity;

import com.fz.lib.childbase.compat.FZToast;

public class UploadLogActivity$4 implements Runnable {
    public final UploadLogActivity activity;
    public final int total;

    public UploadLogActivity$4(UploadLogActivity activity, int total) {
        this.activity = activity;
        this.total = total;
    }

    @Override
    public void run() {
        if (this.activity.successCount + this.activity.failCount == this.total) {
            this.activity.uploadDialog.dismiss();
            if (this.activity.failCount == 0) {
                FZToast.showShortToast(this.activity.mActivity, "日志上传成功");
            }
        }
    }
}
