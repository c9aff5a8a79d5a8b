/*
 * Downloads a course video into the app's course download directory behind a wait dialog that
 * shows progress, then reports the saved path in a toast. A ready-made video at videoPath is
 * fetched in one step. Otherwise the separate video and audio URLs are chained with RxJava: the
 * video download emits the audio URL, the audio download emits the final path, and a dub service
 * merges the two files into that path. Both branches dismiss the dialog on success or error. When
 * any step of the split branch fails, it also deletes the two intermediate files.
 */
package com.fz.childmodule.mine.utils;

import android.content.Context;
import android.text.TextUtils;

import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.data.ChildConstants;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.dub.DubServiceImpl;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.trans.FZTransManager;
import com.fz.lib.trans.data.DownloadErrorInfo;
import com.fz.lib.trans.download.IDownloadListener;
import com.fz.lib.ui.widget.WaitDialog;
import com.fz.lib.utils.FZUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class DownLoadUtils {
    /**
     * The context is used for the dialog, the toasts and the media scan, and the scan is skipped
     * when it is null. An empty videoPath selects the split branch, which needs both videoUrl and
     * audioUrl non-empty or ends at once with an error toast.
     */
    public static void downloadCourseVideo(final Context context, final String videoPath, final String videoUrl, final String audioUrl) {
        // The dialog is shown before the branch is chosen, so the success, error and early-return
        // paths below each dismiss it.
        final WaitDialog dialog = new WaitDialog(context);
        dialog.show();
        //已经合成好的视频
        if (!TextUtils.isEmpty(videoPath)) {
            FZLogger.debug("DownLoadUtils", "下载合成好的视频");
            String fileName = Utils.getFileName(videoPath);
            // Keeps the source's file name, placed in the course download directory.
            final String destPath = ChildConstants.APP_COURSE_DOWNLOAD_VIDEO_DIR+"/"+ fileName;
            if(!TextUtils.isEmpty(videoPath) && !TextUtils.isEmpty(destPath))
                FZTransManager.getInstance().download(videoPath,destPath).setForce(true)
                        .setListener(new IDownloadListener() {
                            @Override
                            public void onPending() {
                                // Clears the dialog text until the first progress value arrives.
                                dialog.setMessage("");
                            }

                            @Override
                            public void onDownloading(long l, int i) {
                                dialog.setMessage(i + "");
                            }

                            @Override
                            public void onCancel(boolean b, String s) {

                            }

                            @Override
                            public void onPause() {

                            }

                            @Override
                            public void onError(DownloadErrorInfo downloadErrorInfo) {
                                dialog.dismiss();
                                FZToast.showShortToast(context,"下载时发生错误");
                            }

                            @Override
                            public void onDone(String s) {
                                dialog.dismiss();
                                // The media scan runs only when a context exists, and the toast
                                // follows either way.
                                if(context!=null)
                                    Utils.scanFile(context, destPath);
                                FZToast.showShortToast(context,"视频已下载至:"+destPath);
                            }
                        }).start();
        } else {
            //分别下载视/音频
            if (TextUtils.isEmpty(videoUrl) || TextUtils.isEmpty(audioUrl) || !audioUrl.endsWith("")) {
                dialog.dismiss();
                FZToast.showShortToast(context, "要下载的视频不存在");
                return;
            }
            FZLogger.debug("DownLoadUtils", "下载音视频分离的作品");
            // If Utils.getFileName yields clip.mp4, the raw video lands at origin_clip.mp4 and the
            // merged output at clip.mp4, so the merge input and output never share a path.
            final String originVideoPath = ChildConstants.APP_COURSE_DOWNLOAD_VIDEO_DIR + "/origin_" + Utils.getFileName(videoUrl);
            final String audioPath = ChildConstants.APP_COURSE_DOWNLOAD_VIDEO_DIR + "/" + Utils.getFileName(audioUrl);
            final String destPath = ChildConstants.APP_COURSE_DOWNLOAD_VIDEO_DIR + "/" + Utils.getFileName(videoUrl);
            // Each flatMap starts only when the step before it emits, so the audio download waits
            // for the video and the merge waits for both.
            Observable.just(videoUrl)
                    .flatMap(new Function<String, ObservableSource<String>>() {
                        @Override
                        public ObservableSource<String> apply(final String sourceUrl) throws Exception {
                            // Wraps the callback-based download in an ObservableSource so that its
                            // onDone and onError callbacks drive the stream.
                            return new ObservableSource<String>() {
                                @Override
                                public void subscribe(final Observer<? super String> observer) {
                                    FZTransManager.getInstance().download(sourceUrl, originVideoPath).setForce(true)
                                            .setListener(new IDownloadListener() {
                                                @Override
                                                public void onPending() {
                                                    FZLogger.debug("DownLoadUtils", "开始下载视频：" + sourceUrl);
                                                    dialog.setMessage("");
                                                }

                                                @Override
                                                public void onDownloading(long l, int i) {
                                                    // Capped at 99 so the dialog never reads 100 while
                                                    // the audio download and the merge are still to
                                                    // come.
                                                    dialog.setMessage(Math.min(i, 99) + "");
                                                }

                                                @Override
                                                public void onCancel(boolean b, String s) {

                                                }

                                                @Override
                                                public void onPause() {

                                                }

                                                @Override
                                                public void onError(DownloadErrorInfo downloadErrorInfo) {
                                                    // An error here skips every later step and reaches
                                                    // the error consumer, which deletes the intermediate
                                                    // files.
                                                    observer.onError(new Throwable("下载视频时发生错误"));
                                                    FZLogger.debug("DownLoadUtils", "视频下载错误");
                                                }

                                                @Override
                                                public void onDone(String s) {
                                                    FZLogger.debug("DownLoadUtils", "视频下载完成");
                                                    if (TextUtils.isEmpty(audioUrl)) {
                                                        observer.onError(new Throwable(""));
                                                    } else {
                                                        // Emitting the audio URL is what starts the next
                                                        // flatMap.
                                                        observer.onNext(audioUrl);
                                                    }
                                                }
                                            }).start();
                                }
                            };
                        }
                    }).flatMap(new Function<String, ObservableSource<String>>() {
                @Override
                public ObservableSource<String> apply(final String sourceUrl) throws Exception {
                    return new ObservableSource<String>() {
                        @Override
                        public void subscribe(final Observer<? super String> observer) {
                            FZTransManager.getInstance().download(sourceUrl, audioPath).setForce(true)
                                    .setListener(new IDownloadListener() {
                                        @Override
                                        public void onPending() {
                                            FZLogger.debug("DownLoadUtils", "开始下载音频");
                                        }

                                        // Audio progress is not shown, so the dialog keeps the
                                        // last video value during this step.
                                        @Override
                                        public void onDownloading(long l, int i) {
                                        }

                                        @Override
                                        public void onCancel(boolean b, String s) {

                                        }

                                        @Override
                                        public void onPause() {

                                        }

                                        @Override
                                        public void onError(DownloadErrorInfo downloadErrorInfo) {
                                            FZLogger.debug("DownLoadUtils", "音频下载错误");
                                            observer.onError(new Throwable("下载音频时发生错误"));
                                        }

                                        @Override
                                        public void onDone(String s) {
                                            FZLogger.debug("DownLoadUtils", "音频下载完成");
                                            // Emits the merge target rather than the audio path.
                                            // The next step ignores its argument and uses the
                                            // paths captured above.
                                            observer.onNext(destPath);
                                        }
                                    }).start();
                        }
                    };
                }
            }).flatMap(new Function<String, ObservableSource<String>>() {
                @Override
                public ObservableSource<String> apply(final String sourceUrl) throws Exception {
                    // A fresh dub service is created and initialised for each merge. Whatever its
                    // merge observable emits becomes the path that is scanned and shown in the
                    // success consumer.
                    DubServiceImpl dubService = new DubServiceImpl();
                    dubService.init();
                    FZLogger.debug("DownLoadUtils", "音视频下载完成，开始合并");
                    return dubService.merge(originVideoPath, audioPath, destPath);
                }
            }).subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                                   @Override
                                   public void accept(String s) throws Exception {
                                       dialog.dismiss();
                                       if(context!=null)
                                           Utils.scanFile(context, s);
                                       FZToast.showShortToast(context,"视频已下载至:"+s);
                                   }
                               },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // Deletes the raw video and audio paths so a failed run does
                                    // not leave intermediate pieces behind. destPath is not
                                    // touched here.
                                    FZUtils.deleteFileOrDir(originVideoPath);
                                    FZUtils.deleteFileOrDir(audioPath);
                                    dialog.dismiss();
                                    FZToast.showShortToast(context,"下载时发生错误");
                                }
                            });
        }
    }
}
