/*
 * Supplies the video file for a name as a single emitted absolute path. On subscribe it first
 * checks the draft-box path from MissAudioHelper.getVideoPath and emits an existing file at once.
 * Otherwise FZFileDownloader fetches url to that same path, and MissAudioHelper$4 emits the path
 * or an error. Because both branches use one path, a finished download is reused by later
 * subscriptions with the same name.
 */
package com.fz.childmodule.dubbing.utils;

import com.fz.lib.logger.FZLogger;
import com.fz.lib.trans.download3.FZFileDownloader;
import com.fz.lib.trans.download3.FileDownloadTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;

//download video
public class MissAudioHelper$3 implements ObservableOnSubscribe<String> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MissAudioHelper helper;
    public final String name;
    /**
     * The remote address of the video, read only when no file exists at the cached path.
     */
    public final String url;

    public MissAudioHelper$3(MissAudioHelper missAudioHelper, String name, String url) {
        this.helper = missAudioHelper;
        this.name = name;
        this.url = url;
    }

    @Override
    public void subscribe(ObservableEmitter<String> observerSubscriber) throws Exception {
        if (PatchProxy.proxy(new Object[]{observerSubscriber}, this, changeQuickRedirect, false, 7154, new Class[]{ObservableEmitter.class}, Void.TYPE).isSupported) {
            return;
        }
        String name = this.name;
        PatchProxyResult accessResult = PatchProxy.proxy(new Object[]{name}, null, MissAudioHelper.changeQuickRedirect, true,
                7143, new Class[]{String.class}, String.class);
        String videoPath = accessResult.isSupported ? (String) accessResult.result : MissAudioHelper.getVideoPath(name);
        File outFile = new File(videoPath);
        // Only existence is tested, not size or contents, so any file already at this path is
        // emitted as the video.
        if (outFile.exists()) {
            observerSubscriber.onNext(outFile.getAbsolutePath());
        } else {
            MissAudioHelper helper = this.helper;
            String audioName = this.name;
            String url = this.url;
            if (!PatchProxy.proxy(new Object[]{helper, audioName, url, observerSubscriber}, null, MissAudioHelper.changeQuickRedirect, true,
                    7144, new Class[]{MissAudioHelper.class, String.class, String.class, ObservableEmitter.class},
                    Void.TYPE).isSupported) {
                if (!PatchProxy.proxy(new Object[]{audioName, url, observerSubscriber}, helper, MissAudioHelper.changeQuickRedirect, false, 7135,
                        new Class[]{String.class, String.class, ObservableEmitter.class}, Void.TYPE).isSupported) {
                    FZLogger.debug("MissAudioHelper", "下载视频：" + url);
                    // This is the same path the existence check uses, so a later subscription with
                    // this name takes the shortcut above.
                    String savePath = MissAudioHelper.getVideoPath(audioName);
                    FileDownloadTask.Builder builder = FZFileDownloader.getInstance().newBuilder();
                    builder.url = url;
                    builder.savePath = savePath;
                    // The emitter goes to the listener, which emits the path when the download is
                    // done. This method returns as soon as the download starts.
                    builder.listener = new MissAudioHelper$4(helper, observerSubscriber, savePath);
                    builder.build().start();
                }
            }
        }
    }
}
