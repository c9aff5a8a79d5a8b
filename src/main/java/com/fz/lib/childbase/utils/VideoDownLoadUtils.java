/*
 * Downloads a lesson video into the public DCIM folder after asking for storage permission. If a
 * dubbed video URL is set, that file is fetched directly. Otherwise the original video and its
 * audio are fetched one after the other, the audio is converted to AAC when needed, and the two
 * are merged. One shared instance holds the context, URLs, wait dialog, encoder and busy flag, so
 * setParams must come before requestPermissionAndDownload. Download callbacks post messages to a
 * WeakHandler that updates the dialog: 0x01 shows progress, 0x02 shows text and 0x03 closes it.
 */
package com.fz.lib.childbase.utils;

import android.Manifest;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.dorsaria.mediasdk.util.FileUtils;
import com.fz.lib.childbase.common.WeakHandler;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.data.javaimpl.IFileConstants;
import com.fz.lib.childbase.fileprovider.FileFactory;
import com.fz.lib.dub.DubServiceImpl;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.permission.FZPermissionItem;
import com.fz.lib.permission.FZPermissionSDK;
import com.fz.lib.permission.FZSimplePermissionListener;
import com.fz.lib.trans.download3.DownloadListener;
import com.fz.lib.trans.download3.FZFileDownloader;
import com.fz.lib.trans.download3.FileDownloadTask;
import com.fz.lib.ui.widget.WaitDialog;
import com.fz.lib.utils.FZUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class VideoDownLoadUtils {
    private static final String TAG = "VideoDownLoadUtils";

    /**
     * Created lazily by getInstance. setParams returns this field, so callers are expected to
     * obtain the object through getInstance first.
     */
    public static VideoDownLoadUtils instance;
    public Context context;
    public WaitDialog waitDialog;
    public String videoUrl;
    public String originUrl;
    public String audioUrl;
    public DubServiceImpl dubService;
    /**
     * Must be assigned before the original-course path reaches an audio file that does not end in
     * .aac. A null result from execute aborts the merge with an error toast.
     */
    public TransEncoder encoder; // 音频转aac的工具
    /**
     * Set to true only in onPermissionFinish. The success and error paths clear it again, which
     * lets a second request through.
     */
    public boolean downloading; // 下载中的标志，只能同时下载一个文件
    /**
     * Built once by initHandler and then kept, so later downloads reuse the same callback.
     */
    public WeakHandler handler;

    /**
     * The null check and the construction both sit inside the lock, so a thread that passes the
     * outer check creates and assigns a new object.
     */
    public static VideoDownLoadUtils getInstance() {
        if (instance == null) {
            synchronized (VideoDownLoadUtils.class) {
                instance = new VideoDownLoadUtils();
            }
        }
        return instance;
    }

    /** Lets go of the page that started the download: closes the wait dialog and forgets the context. */
    public void release() {
        if (waitDialog != null) {
            waitDialog.dismiss();
            waitDialog = null;
        }
        context = null;
    }

    /**
     * Only stores the targets, and the name argument is not kept. A non-empty videoUrl later
     * selects the direct download. Otherwise originUrl and audioUrl are both used.
     */
    public VideoDownLoadUtils setParams(Context context,
                                        String name,
                                        String videoUrl,
                                        String originUrl,
                                        String audioUrl) {
        this.context = context;
        this.videoUrl = videoUrl;
        this.originUrl = originUrl;
        this.audioUrl = audioUrl;
        return instance;
    }

    /**
     * Shared by every failure branch. It frees the busy flag, posts 0x03 to close the dialog and
     * shows the given message.
     */
    public final void resetWithError(String msg) {
        downloading = false;
        sendEmptyMessage(0x03);
        FZToast.showShortToast(context, msg);
    }

    /**
     * 下载课文视频
     */
    public void requestPermissionAndDownload() {
        // 先申请WRITE_EXTERNAL_STORAGE权限
        ArrayList<FZPermissionItem> reqPermissions = new ArrayList<>();
        FZPermissionItem storagePermission = new FZPermissionItem(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                "存储权限",
                "开启手机存储权限,才能下载视频保存到相册哦~",
                "您未打开\"小星学堂\"访问您的手机存储的权限，请在手机的设置中进行开启",
                VideoDownLoadUtils.class.getSimpleName()
        );
        reqPermissions.add(storagePermission);

        // Cancelling only shows a toast and leaves downloading untouched. Finishing starts the
        // download unless another one is still marked as running.
        FZPermissionSDK.requestPermissions(reqPermissions, new FZSimplePermissionListener() {
            @Override
            public void onPermissionCancle() {
                FZToast.showShortToast(context, "没有存储权限,视频无法下载哦~");
            }

            @Override
            public void onPermissionFinish() {
                if (downloading) {
                    FZToast.showShortToast(context, "其他视频下载中，请稍后重试");
                    return;
                }
                // 开始下载
                downloading = true;
                initHandler();
                // Any dialog left from an earlier run is closed before a new one is created for
                // the current context.
                if (waitDialog != null) {
                    waitDialog.dismiss();
                    waitDialog = null;
                }
                waitDialog = new WaitDialog(context);
                waitDialog.setMessage("资源链接中...");
                waitDialog.show();
                // An empty or null videoUrl falls through to the two-file original-course flow.
                if (!TextUtils.isEmpty(videoUrl)) {
                    downloadPeiYinCouse();
                } else {
                    downloadOriginCourse();
                }
            }
        });
    }

    private void initHandler() {
        if (handler != null) return;
        // Each message code maps to one dialog change. All three cases check waitDialog first,
        // because release() or a 0x03 may already have cleared it.
        handler = new WeakHandler(new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 0x01:
                        if (waitDialog != null) {
                            waitDialog.setMessage("已下载" + msg.arg1 + "%");
                        }
                        break;
                    case 0x02:
                        if (waitDialog != null) {
                            waitDialog.setMessage((String) msg.obj);
                        }
                        break;
                    case 0x03:
                        if (waitDialog != null) {
                            waitDialog.dismiss();
                            waitDialog = null;
                        }
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Messages are dropped silently while handler is still null, that is, before the first
     * permitted download.
     */
    public final void sendEmptyMessage(int what) {
        if (handler != null) {
            handler.sendEmptyMessage(what);
        }
    }

    private void sendMessage(Message message) {
        if (handler != null) {
            handler.sendMessage(message);
        }
    }

    private void downloadPeiYinCouse() {
        FZLogger.debug(TAG, "下载合成好的视频");
        // The saved file is named after the URL through FileFactory.getFileName. An empty result
        // aborts before any task is created.
        String destVideoPath = getDcimPath(videoUrl);
        if (TextUtils.isEmpty(destVideoPath)) {
            resetWithError("无效的下载地址");
            return;
        }
        // 1. 下载合成好的视频
        FileDownloadTask.Builder builder = FZFileDownloader.getInstance().createTaskBuilder();
        builder.url = videoUrl;
        builder.savePath = destVideoPath;
        builder.listener = new DownloadListener() {
            @Override
            public void onConnectIng() {
                Message msg = new Message();
                msg.what = 0x02;
                msg.obj = "资源连接中";
                sendMessage(msg);
            }

            @Override
            public void onGetSize(long size) {

            }

            @Override
            public void onDownloadIng(float speed, int progress) {
                FZLogger.debug(TAG, "progress == " + progress);
                Message msg = new Message();
                msg.what = 0x01;
                msg.arg1 = progress;
                sendMessage(msg);
            }

            @Override
            public void onDone(final String s) {
                // The dialog is closed twice: once through the handler and once directly if it is
                // still showing. After that, the file is passed to Utils.scanMediaFile so it can
                // appear in the gallery.
                sendEmptyMessage(0x03);
                downloading = false;

                if (waitDialog != null && waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }

                if (context != null) {
                    Utils.scanMediaFile(context, s);
                }
                FZToast.showShortToast(context, "视频已下载至手机相册");
            }

            @Override
            public void onError(String s) {
                resetWithError("下载时发生错误");
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onRepeatTask() {

            }
        };
        // start downloadCallback
        builder.build().start();
    }

    private void downloadOriginCourse() {
        // 1. 下载原课文视频
        String videoFilePath = IFileConstants.APP_COURSE_DOWNLOAD_VIDEO_DIR + "/origin_" + Utils.getLastSegment(originUrl);
        FileDownloadTask.Builder builder = FZFileDownloader.getInstance().createTaskBuilder();
        builder.url = originUrl;
        builder.savePath = videoFilePath;
        builder.listener = new DownloadListener() {
            @Override
            public void onConnectIng() {
                FZLogger.debug(TAG, "开始下载视频：" + originUrl);
                Message msg = new Message();
                msg.what = 0x02;
                msg.obj = "资源连接中";
                sendMessage(msg);
            }

            @Override
            public void onDownloadIng(float speed, int progress) {
                // 逻辑上，音频下载完毕才是100%，视频+音频的一起处理进度
                Message msg = new Message();
                msg.what = 0x01;
                // Capped at 99 because the audio download and the merge still follow. A finished
                // video at 100 therefore shows 已下载99%.
                msg.arg1 = Math.min(progress, 99);
                sendMessage(msg);
            }

            @Override
            public void onDone(String videoPath) {
                FZLogger.debug(TAG, "视频下载完成");
                // 1.1 下载原课文音频
                String audioFilePath = IFileConstants.APP_COURSE_DOWNLOAD_VIDEO_DIR + "/" + Utils.getLastSegment(audioUrl);
                FileDownloadTask.Builder builder = FZFileDownloader.getInstance().createTaskBuilder();
                builder.url = audioUrl;
                builder.savePath = audioFilePath;
                builder.listener = new DownloadListener() {
                    @Override
                    public void onConnectIng() {

                    }

                    @Override
                    public void onGetSize(long size) {

                    }

                    @Override
                    public void onDownloadIng(float speed, int progress) {

                    }

                    @Override
                    public void onRepeatTask() {

                    }

                    @Override
                    public void onDone(String s) {
                        FZLogger.debug(TAG, "音频下载完成");

                        // The merge begins as soon as the audio is saved. The audio download
                        // itself reports no progress, so the dialog stays at its last value.
                        makeMedia(videoPath, s);
                    }

                    @Override
                    public void onError(String s) {
                        resetWithError("音频下载错误");
                    }

                    @Override
                    public void onCancel() {

                    }
                };
                // start downloadCallback
                builder.build().start();
            }

            @Override
            public void onError(String s) {
                resetWithError("视频下载错误");
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onGetSize(long size) {
            }

            @Override
            public void onRepeatTask() {

            }
        };
        // start downloadCallback
        builder.build().start();
    }

    private void makeMedia(final String videoFilePath, String audioFilePath) {
        // 下载得到的原音频文件，合并结束后删除
        final String originAudioPath = audioFilePath;
        // 2. 将音频转成aac
        if (!audioFilePath.endsWith(".aac")) {
            // 把扩展名换成aac
            String newPath = audioFilePath.replaceFirst(Utils.getFileExtension(audioFilePath), "aac");
            audioFilePath = encoder.execute(audioFilePath, newPath);
            if (audioFilePath == null) {
                resetWithError("wav转aac时发生错误");
                return;
            }
        }

        // 3. 合并音视频
        if (dubService == null) {
            dubService = new DubServiceImpl();
            dubService.init();
        }
        FZLogger.debug(TAG, "音视频下载完成，开始合并");
        final String audioPath = audioFilePath;
        // The output name comes from the downloaded video path, so it ends up in DCIM as origin_
        // plus the last segment of originUrl.
        dubService.merge(videoFilePath, audioPath, getDcimPath(videoFilePath))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                               @Override
                               public void accept(String s) throws Exception {
                                   // Both callbacks remove the same temporary files: the
                                   // downloaded video, the original audio, the converted audio,
                                   // and an .m4a file that shares the original audio's base name.
                                   FZUtils.deleteFileOrDir(videoFilePath);
                                   FZUtils.deleteFileOrDir(originAudioPath);
                                   FZUtils.deleteFileOrDir(audioPath);
                                   FZUtils.deleteFileOrDir(FileUtils.createFileModiysuffix(originAudioPath, ".m4a"));
                                   sendEmptyMessage(0x03);
                                   // Cleared only after the cleanup, so a new download cannot
                                   // start while the temporary files still exist.
                                   downloading = false;
                                   if (context != null) {
                                       Utils.scanMediaFile(context, s);
                                   }

                                   if (waitDialog != null && waitDialog.isShowing()) {
                                       waitDialog.dismiss();
                                   }
                                   FZToast.showShortToast(context, "视频已下载至手机相册");
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                FZUtils.deleteFileOrDir(videoFilePath);
                                FZUtils.deleteFileOrDir(originAudioPath);
                                FZUtils.deleteFileOrDir(audioPath);
                                FZUtils.deleteFileOrDir(FileUtils.createFileModiysuffix(originAudioPath, ".m4a"));
                                // The error reset runs after the deletions, which closes the
                                // dialog and frees the busy flag even when the merge fails.
                                resetWithError("合并时发生错误");
                            }
                        });
    }

    /**
     * Builds the absolute path of the public DCIM directory, a slash and the file name taken from
     * origin. The same rule serves both URLs and local paths.
     */
    public final String getDcimPath(String origin) {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                .getAbsolutePath() + "/" + FileFactory.getFileName(origin);
    }

    /**
     * Implemented outside this class and assigned to the encoder field. The first argument is the
     * source audio path and the second is the target .aac path.
     */
    public static interface TransEncoder {
        /**
         * WAV转AAC
         *
         * @param av    原音频文件
         * @param param 转换后的aac文件地址
         * @return 转换成功返回转换后的地址，失败返回null
         */
        public abstract String execute(String av, String param);
    }

}
