/*
 * Resolves one background-audio track for the key it was built with, and emits a two-element array
 * of the key and the absolute path. If the file already exists at the cached draft-box path, it is
 * emitted at once. Otherwise a download to that same path starts, and MissAudioHelper$5 emits the
 * pair when the download finishes or an error if it fails. Because the check and the download
 * share one path, a finished download is found on the next subscription.
 */
package com.fz.childmodule.dubbing.utils;

import com.fz.lib.logger.FZLogger;
import com.fz.lib.trans.download3.FZFileDownloader;
import com.fz.lib.trans.download3.FileDownloadTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;

import java.io.File;

//检查或下载背景音频
public class MissAudioHelper$2$1 implements ObservableSource<String[]> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MissAudioHelper$2 parent;
    public final String key;

    public MissAudioHelper$2$1(MissAudioHelper$2 parent, String key) {
        this.parent = parent;
        this.key = key;
    }

    @Override
    public void subscribe(Observer<? super String[]> observerSubscriber) {
        if (PatchProxy.proxy(new Object[]{observerSubscriber}, this, changeQuickRedirect, false, 7153, new Class[]{Observer.class}, Void.TYPE).isSupported) {
            return;
        }
        String name = this.parent.name;
        PatchProxyResult accessResult = PatchProxy.proxy(new Object[]{name}, null, MissAudioHelper.changeQuickRedirect, true,
                7141, new Class[]{String.class}, String.class);
        String audioPath = accessResult.isSupported ? (String) accessResult.result : MissAudioHelper.getBackgroundAudioPath(name);
        File audioFile = new File(audioPath);
        // Only existence is checked. Neither this branch nor MissAudioHelper$5 calls onComplete,
        // so the stream signals just the item or an error.
        if (audioFile.exists()) {
            observerSubscriber.onNext(new String[]{this.key, audioFile.getAbsolutePath()});
        } else {
            MissAudioHelper$2 parent = this.parent;
            MissAudioHelper helper = parent.helper;
            String audioName = parent.name;
            String bgUrl = parent.url;
            // The key is passed through to the listener so the emitted pair still says which track
            // the path belongs to.
            String key = this.key;
            if (!PatchProxy.proxy(new Object[]{helper, audioName, bgUrl, key, observerSubscriber}, null, MissAudioHelper.changeQuickRedirect,
                    true, 7142,
                    new Class[]{MissAudioHelper.class, String.class, String.class, String.class, Observer.class},
                    Void.TYPE).isSupported) {
                if (!PatchProxy.proxy(new Object[]{audioName, bgUrl, key, observerSubscriber}, helper, MissAudioHelper.changeQuickRedirect, false,
                        7136, new Class[]{String.class, String.class, String.class, Observer.class}, Void.TYPE).isSupported) {
                    FZLogger.debug("MissAudioHelper", "下载背景音：" + bgUrl);
                    // This is the same path the existence check above looked at, so the downloaded
                    // file lands where the next check will find it.
                    String savePath = MissAudioHelper.getBackgroundAudioPath(audioName);
                    FileDownloadTask.Builder builder = FZFileDownloader.getInstance().newBuilder();
                    builder.url = bgUrl;
                    builder.savePath = savePath;
                    // The listener holds the observer and emits the key and savePath from onDone,
                    // or an error from onError. This method returns before the download ends.
                    builder.listener = new MissAudioHelper$5(helper, observerSubscriber, key, savePath);
                    builder.build().start();
                }
            }
        }
    }
}
