/*
 * Merges two file paths into one .mp4 with FFmpeg and reports the merged path to a single
 * Observer. On subscribe it builds the output path from the parent function's audioName, creates
 * that file's parent folder, then passes urls[0] and urls[1] to FZFFmpegUtil.merge. The merge
 * callback either emits the result path and completes, or ends the stream with an error. Every
 * method first asks PatchProxy, and when a patch claims the call, the patch's result replaces the
 * local code.
 */
package com.fz.childmodule.dubbing.utils;

import app.util.CommonHelper;

import com.fz.lib.childbase.data.javaimpl.IFileConstants;
import com.fz.lib.utils.FZUtils;
import com.fz.lib_ffmpeg.box.FZFFmpegUtil;
import com.fz.lib_ffmpeg.box.impl.ICommonCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;

import java.io.File;

//合并下载好的两个文件
public class MissAudioHelper$1$1 implements ObservableSource<String> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MissAudioHelper$1 parent;
    /**
     * Only indexes 0 and 1 are read, so an array shorter than two throws at subscribe time, before
     * any merge starts.
     */
    public final String[] urls;

    public MissAudioHelper$1$1(MissAudioHelper$1 parent, String[] urls) {
        this.parent = parent;
        this.urls = urls;
    }

    @Override
    public void subscribe(final Observer<? super String> observerSubscriber) {
        if (PatchProxy.proxy(new Object[]{observerSubscriber}, this, changeQuickRedirect, false, 7147, new Class[]{Observer.class}, Void.TYPE).isSupported) {
            return;
        }
        String audioName = this.parent.audioName;
        PatchProxyResult accessResult = PatchProxy.proxy(new Object[]{audioName}, null, MissAudioHelper.changeQuickRedirect, true,
                7140, new Class[]{String.class}, String.class);
        String outPath;
        if (accessResult.isSupported) {
            outPath = (String) accessResult.result;
        } else {
            PatchProxyResult pathResult = PatchProxy.proxy(new Object[]{audioName}, null, MissAudioHelper.changeQuickRedirect,
                    true, 7139, new Class[]{String.class}, String.class);
            // The fallback path is built by CommonHelper.appendFourString from the course download
            // directory, the name, the separator, "an_", the name again and ".mp4", so each name
            // gets its own subfolder.
            outPath = pathResult.isSupported ? (String) pathResult.result
                    : CommonHelper.appendFourString(new StringBuilder().append(IFileConstants.APP_COURSE_DOWNLOAD_DIR)
                    .append(File.separator).append(audioName), File.separator, "an_", audioName, ".mp4");
        }
        File outFile = new File(outPath);
        // The output sits in a per-name subfolder, which is created here so the merge has a folder
        // to write into.
        FZUtils.makeDirs(outFile.getParent());
        FZFFmpegUtil.getInstance().merge(this.urls[0], this.urls[1], outFile.getAbsolutePath(), new ICommonCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onStart() {
            }

            @Override
            public void onResult(Object returnData, int retCode, String retMsg) {
                if (PatchProxy.proxy(new Object[]{returnData, new Integer(retCode), retMsg}, this, changeQuickRedirect, false, 7150, new Class[]{Object.class, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                String resultPath = (String) returnData;
                if (!PatchProxy.proxy(new Object[]{resultPath, new Integer(retCode), retMsg}, this, changeQuickRedirect, false, 7149, new Class[]{String.class, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                    // Only retCode 0 counts as success. returnData is then cast to String and
                    // emitted as the merged path, and any other code turns retMsg into the error.
                    if (retCode == 0) {
                        observerSubscriber.onNext(resultPath);
                    } else {
                        observerSubscriber.onError(new Throwable(retMsg));
                        return;
                    }
                    // Complete follows the result; an error has ended the stream already.
                    observerSubscriber.onComplete();
                }
            }

            @Override
            public void onError(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 7148, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A failure reported here ends the stream with an error, and onComplete is never
                // called after it.
                observerSubscriber.onError(new Throwable(msg));
            }
        });
    }
}
