/*
 * Reacts only to the end of the subtitle download started by ReciteDetailSubscriber. A finished
 * download hands off to ReciteShowViewModel.parseSubtitles, while an error is only logged under
 * the view model's tag. Connection, size, progress, cancel and repeat-task events do nothing.
 */
package com.fz.childmodule.dubbing.ui.reciteshow;

import com.fz.lib.logger.FZLogger;
import com.fz.lib.trans.download3.DownloadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SrtDownloadListener implements DownloadListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ReciteShowViewModel viewModel;

    public SrtDownloadListener(ReciteShowViewModel reciteShowViewModel) {
        this.viewModel = reciteShowViewModel;
    }

    @Override
    public void onConnectIng() {
    }

    @Override
    public void onGetSize(long size) {
    }

    @Override
    public void onDownloadIng(float progress, int speed) {
    }

    @Override
    public void onDone(String path) {
        if (PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 6999, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The path argument is unused; parsing reads the view model's srtPath, which the
        // subscriber also set as the download target.
        this.viewModel.parseSubtitles();
    }

    @Override
    public void onError(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 6998, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The download message is not logged and no retry or state change follows.
        FZLogger.error(this.viewModel.tag, "字幕下载时发生错误");
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onRepeatTask() {
    }
}
