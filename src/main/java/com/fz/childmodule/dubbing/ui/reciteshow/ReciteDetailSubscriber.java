/*
 * Handles the reply to the recite-detail request by storing the detail in the shared
 * ReciteShowViewModel and building a per-course cache folder and subtitle path from it. It then
 * either starts a download of the subtitle file or, when that file is already on disk, asks the
 * view model to parse it right away. The download route reaches parsing later through
 * SrtDownloadListener.onDone, so both routes end in ReciteShowViewModel.parseSubtitles.
 */
package com.fz.childmodule.dubbing.ui.reciteshow;

import com.fz.childmodule.dubbing.data.bean.ReciteDetailEntity;
import com.fz.lib.childbase.data.javaimpl.IFileConstants;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.trans.download3.FZFileDownloader;
import com.fz.lib.trans.download3.FileDownloadTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;

public class ReciteDetailSubscriber extends FZNetBaseSubscriber<FZResponse<ReciteDetailEntity>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * View model this subscriber writes into; the same instance is handed to the download
     * listener.
     */
    public final ReciteShowViewModel viewModel;

    public ReciteDetailSubscriber(ReciteShowViewModel reciteShowViewModel) {
        this.viewModel = reciteShowViewModel;
    }

    @Override
    public void onSuccess(FZResponse<ReciteDetailEntity> response) {
        // When PatchProxy reports the call as supported through changeQuickRedirect, the method
        // returns before its body runs; every guarded method in these files works this way.
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 6996, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onSuccess(response);
        // detail must be set first, because the path building below and the paragraph grouping in
        // parseSubtitles both read it.
        this.viewModel.detail = response.data;
        // build the cache directory and subtitle file path for this course
        if (!PatchProxy.proxy(new Object[0], this.viewModel, ReciteShowViewModel.changeQuickRedirect, false, 6991, new Class[0], Void.TYPE).isSupported) {
            // Example: for course_id 123 this gives APP_DRAFTBOX_CACHE_DIR + "/123/", and srtPath
            // becomes that folder + "123.srt".
            this.viewModel.cacheDir = IFileConstants.APP_DRAFTBOX_CACHE_DIR + File.separator + this.viewModel.detail.course_id + File.separator;
            this.viewModel.srtPath = this.viewModel.cacheDir + this.viewModel.detail.course_id + ".srt";
        }
        // download the subtitle file if it is not cached yet, otherwise parse it right away
        if (!PatchProxy.proxy(new Object[0], this.viewModel, ReciteShowViewModel.changeQuickRedirect, false, 6993, new Class[0], Void.TYPE).isSupported) {
            if (!new File(this.viewModel.srtPath).exists()) {
                FileDownloadTask.Builder builder = FZFileDownloader.getInstance().newBuilder();
                builder.url = this.viewModel.detail.getSrt();
                builder.filePath = this.viewModel.srtPath;
                builder.listener = new SrtDownloadListener(this.viewModel);
                builder.build().start();
            } else {
                this.viewModel.parseSubtitles();
            }
        }
    }

    @Override
    public void onFail(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 6997, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the base handling runs on failure; loadingState is not changed here.
        super.onFail(message);
    }
}
