/*
 * Loads one course's media before dubbing. After initPaths builds per-course file paths from
 * courseDetail, prepareVideo reuses a cached video or downloads it; the subtitle file is then
 * downloaded and parsed, and the background audio is downloaded, checked and turned into PCM
 * files. Each download tries the course URL first and on failure retries once, prefixing the URL's
 * path with institutionId when that is set, after which showError ends the chain. Results land in
 * shared fields and leave through the abstract hooks onDubbingSrtsLoaded, onAudioReady and
 * showError. courseDetail must be set and initPaths called before prepareVideo, since every step
 * reads these paths.
 */
package com.fz.childmodule.dubbing.ui.presenter;

import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;

import com.fz.childmodule.dubbing.course.model.CourseDetail;
import com.fz.childmodule.dubbing.dub.model.DubbingSrt;
import com.fz.childmodule.dubbing.net.DubModel;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.common.FZApplicationGlobalData;
import com.fz.lib.childbase.data.javaimpl.IFileConstants;
import com.fz.lib.childbase.utils.FZMergerHelper;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.dub.DubServiceImpl;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.media.utils.FZMediaUtils;
import com.fz.lib.media.video.FZVideoData;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.trans.download3.DownloadListener;
import com.fz.lib.trans.download3.FZFileDownloader;
import com.fz.lib.trans.download3.FileDownloadTask;
import com.fz.lib.utils.FZUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

public abstract class AbsDubPresenter extends FZBasePresenter {

    /**
     * Audio length in milliseconds, as reported by the Android metadata retriever; it is set only
     * when that metadata is present, so otherwise it keeps its earlier value.
     */
    public int audioDuration;
    /**
     * Local file paths, all filled by initPaths under one per-course cache directory; the PCM
     * paths are checked and moved by startFormatAudio.
     */
    public String videoPath, audioPath, srtPath, cacheDir, bgPcmPath, pcmPath,
            composePcmPath, bgComposePcmPath;
    public String cachePath;
    /**
     * Set by prepareVideo when it finds an existing file in the mix-video cache; left unchanged
     * otherwise.
     */
    public String cachedVideoPath;
    public CourseDetail courseDetail;
    public DubModel dubModel;
    /**
     * Nothing in this class assigns dubService; it must be set before startFormatAudio reaches the
     * composition step.
     */
    public DubServiceImpl dubService;
    /*每句字幕的配音次数*/
    public List<Integer> dubCounts;
    /**
     * Starts empty from the constructor; fillDubbingSrts only adds parsed subtitles while it is
     * still empty, so a second load keeps the first list.
     */
    public ArrayList<DubbingSrt> dubbingSrts = null;
    public int srtCount;

    /**
     * Score per subtitle by position; fillDubbingSrts copies entry i onto subtitle i when that
     * entry exists.
     */
    public List<GradeResult> gradeResults = new ArrayList<>();

    /**
     * Creates the DubModel used for subtitle parsing and the empty subtitle list that
     * fillDubbingSrts fills on first load.
     */
    public AbsDubPresenter(){
        dubModel = new DubModel();
        dubbingSrts = new ArrayList<>();
    }

    /**
     * 构造缓存路径
     * @param videoUrl 视频下载地址
     * @return 本地缓存路径
     */
    public static String buildCachePath(String videoUrl) {
        // Uses the media library's cache name for the URL, or else the last URL segment cut at its
        // first dot: a URL ending in /clip.part.mp4 with no cache name gives dir/clip.
        String dir = IFileConstants.APP_CACHE_MIX_VIDEO_DIR;
        final String path = FZMediaUtils.getCacheFileName(videoUrl);
        String name = "";
        if (TextUtils.isEmpty(path)) {
            name = videoUrl.substring(videoUrl.lastIndexOf("/") + 1);
            if (name.indexOf(".") != -1) {
                name = name.substring(0, name.indexOf("."));
            }
        } else {
            name = path;
        }

        return dir + "/" + name;
    }

    public abstract boolean canShowScore(boolean isSing);

    /**
     * 准备视频
     */
    public void prepareVideo() {
        final String video_srt = courseDetail.video_srt;
        //先检查有没有缓存，如果有就拷贝到程序使用缓存目录，如果没有就从网络下载到程序使用缓存目录
        if (courseDetail.getFZVideoData() != null) {
            //遍历数组，从最后一个地址找起
            for (int i = courseDetail.getFZVideoData().length; i > 0; i--) {
                // Index i - 1 walks from the last entry to the first, and the first existing
                // cached file wins, so with three entries the third is checked first.
                FZVideoData dat = courseDetail.getFZVideoData()[i - 1];
                File file = new File(buildCachePath(dat.url));
                if (file.exists()) {
                    cachedVideoPath = file.getAbsolutePath();
                    break;
                }
            }
        } else {
            //优先使用程序使用缓存文件
            if (!new File(videoPath).exists()) {
                //如果程序使用的缓存文件没有，就找用户缓存目录的文件
                final File file = new File(buildCachePath(courseDetail.video_srt));
                if (file.exists()) {
                    cachedVideoPath = file.getAbsolutePath();
                }
            }
        }

        // The per-course video file takes precedence; a cached copy is used only when it is
        // missing, and downloadVideo runs only when neither exists. Both non-download branches go
        // straight to the subtitle step.
        if (new File(videoPath).exists()) {
            downloadSrt(false);
        } else if (!TextUtils.isEmpty(cachedVideoPath) && new File(cachedVideoPath).exists()) {
            //如果还没有缓存，就从已经有的缓存拷贝文件过来
            FZLogger.debug(FZLogger.loganTag(TAG), "从缓存拷贝视频缓存地址到mVideoPath...");
            FZUtils.copyFile(cachedVideoPath, videoPath);
            downloadSrt(false);
        } else {
            downloadVideo(false);
        }
    }

    /**
     * 设置PCM音频的文件头
     * @param file 要写入的文件
     */
    public void writeWavHeader(final RandomAccessFile file, int channelCount) {
        // A null file is ignored. The first 44 bytes are taken as reserved for the header: data
        // length is the file size minus 44 and the RIFF length is that plus 36, so a 1044-byte
        // file gives 1000 and 1036. IO errors are only printed.
        if (file != null) {
            try {
                // Seeking to the start makes the header overwrite the reserved bytes instead of
                // being appended.
                file.seek(0);
                final long dataLength = file.getChannel().size() - 44;
                final byte[] wavHeader =
                        FZMergerHelper.buildWavHeader(dataLength, dataLength + 36, channelCount, 1,
                                32000L);
                file.write(wavHeader);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void downloadAudio(final boolean changeHost) {
        // Any existing file at audioPath is removed first, so each call downloads afresh.
        if (new File(audioPath).exists()) {
            new File(audioPath).delete();
        }
        final String audioUrl = courseDetail.getAudio();
        String host = FZApplicationGlobalData.getInstance().institutionId;
        String realUrl = audioUrl;
        // On the retry call a non-empty institutionId replaces scheme and host, with the URL's
        // path (without query) appended to it; with an empty institutionId the retry uses the
        // original URL.
        if (!FZUtils.isEmptyString(host) && changeHost) {
            realUrl = host + Uri.parse(courseDetail.getAudio()).getPath();
        }

        FZLogger.debug(FZLogger.loganTag(TAG),
                String.format("%s:%s", changeHost ? "更换域名重新下载音频" : "下载音频", realUrl));
        FileDownloadTask.Builder builder = FZFileDownloader.getInstance().newTaskBuilder();
        builder.url = realUrl;
        builder.path = audioPath;
        builder.listener = new DownloadListener() {
                            @Override
                            public void onRepeatTask() {
                            }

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
                            public void onDone(String path) {

                                // Download finished: validate the file and prepare the PCM audio.
                                startFormatAudio();
                            }

                            @Override
                            public void onError(String message) {
                                FZLogger.error(FZLogger.loganTag(TAG), "音频下载时发生错误：" + message);
                                // The first failure retries once with changeHost true; a failure
                                // on that retry reports "audio" through showError, so there are at
                                // most two attempts.
                                if (changeHost) {
                                    showError(10, "audio");
                                } else {
                                    downloadAudio(true);
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        };
        builder.build().start();
    }

    /**
     * Reads the downloaded file's duration, and only a positive duration counts as valid audio;
     * otherwise showError gets "audio". For valid audio it first moves existing files into place,
     * then either reports ready at once when composePcmPath exists or composes audio
     * asynchronously, with the callbacks ending in onAudioReady or showError.
     */
    private void startFormatAudio() {
        FZLogger.error(FZLogger.loganTag(TAG), "开始解析音频文件");
        boolean validAudio = false;
        try {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(audioPath);
            String duration =
                    mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            FZLogger.info("audio duration = "+duration);
            mediaMetadataRetriever.release();
            if (!FZUtils.isEmptyString(duration)) {
                // A non-numeric duration throws NumberFormatException, which the
                // IllegalArgumentException catch also covers, leaving validAudio false.
                audioDuration = Integer.parseInt(duration);
            }
            if (audioDuration > 0) {
                validAudio = true;
            }

        } catch (IllegalArgumentException | java.io.IOException e) {
            e.printStackTrace();
        }

        if (validAudio) {
            // Each copy-then-delete moves a file, so a PCM file found at pcmPath becomes the
            // background PCM input for composition and a composed background file becomes
            // composePcmPath.
            if (FZUtils.isFileExists(bgComposePcmPath)) {
                FZUtils.copyFile(bgComposePcmPath, composePcmPath);
                FZUtils.deleteFileOrDir(bgComposePcmPath);
            }

            if (FZUtils.isFileExists(pcmPath)) {
                FZUtils.copyFile(pcmPath, bgPcmPath);
                FZUtils.deleteFileOrDir(pcmPath);
            }

            // An existing composed file skips composition entirely.
            if (FZUtils.isFileExists(composePcmPath)) {
                onAudioReady();
            } else {
                // addComposeAudioRX takes the downloaded audio and the background PCM path; the
                // mapped step then copies that PCM file to composePcmPath and emits 2.
                Observable<Integer> observable = dubService.addComposeAudioRX(audioPath, bgPcmPath)
                        .map(new AbsDubPresenter$6(this));
                // Added to mSubscriptions from the base presenter, like the subtitle subscription.
                mSubscriptions.add(FZNetBaseSubscription.subscribe(observable,
                        new AbsDubPresenter$7(this), new AbsDubPresenter$8(this)));
            }
        } else {
            FZLogger.error(TAG, "音频解析错误");
            showError(10, "audio");
        }
    }

    public void downloadSrt(final boolean changeHost) {
        // Same pattern as downloadAudio: delete any old file, try the course URL, retry once with
        // the institution host, and report "srt" on the second failure.
        if (new File(srtPath).exists()) {
            new File(srtPath).delete();
        }
        final String srtUrl = courseDetail.getSrt();
        String host = FZApplicationGlobalData.getInstance().institutionId;
        String realUrl = srtUrl;
        if (!FZUtils.isEmptyString(host) && changeHost) {
            realUrl = host + Uri.parse(courseDetail.getSrt()).getPath();
        }

        FZLogger.debug(FZLogger.loganTag(TAG),
                String.format("%s:%s", changeHost ? "更换域名重新下载字幕" : "下载字幕", realUrl));
        FileDownloadTask.Builder builder = FZFileDownloader.getInstance().newTaskBuilder();
        builder.url = realUrl;
        builder.path = srtPath;
        builder.listener = new DownloadListener() {
                            @Override
                            public void onRepeatTask() {
                            }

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
                            public void onDone(String path) {
                                // Download finished: parse the subtitle file.
                                startFowfmatSrt();
                            }

                            @Override
                            public void onError(String message) {
                                FZLogger.error(FZLogger.loganTag(TAG), "字幕下载时发生错误:" + message);
                                if (changeHost) {
                                    showError(10, "srt");
                                } else {
                                    downloadSrt(true);
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        };
        builder.build().start();
    }

    /**
     * Parses srtPath through dubModel and delivers the result on the Android main thread, where
     * the success callback fills dubbingSrts and then starts downloadAudio, and the failure
     * callback reports the parse error.
     */
    private void startFowfmatSrt() {
        FZLogger.error(FZLogger.loganTag(TAG), "开始字幕解析...");
        mSubscriptions.add(dubModel.loadSrt(srtPath)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AbsDubPresenter$3(this), new AbsDubPresenter$4(this)));
    }

    /**
     * 把解析出的字幕放入列表，并设置每句的评分、可用状态和配音次数
     */
    void fillDubbingSrts(final List<DubbingSrt> srts) {
        // Fills the list only when it is empty, then sets srtCount and, per subtitle position,
        // scoring visibility, saved grade result, enabled flag and dub count.
        if (Utils.isEmpty(dubbingSrts)) {
            dubbingSrts.addAll(srts);
        }
        srtCount = dubbingSrts.size();
        for (DubbingSrt srt : dubbingSrts) {
            // canShowScore(false) gives every subtitle the same value.
            srt.isCanShowScore = canShowScore(false);
            // Position comes from indexOf, which uses equals; with gradeResults of size 2 and
            // three subtitles, only subtitles 0 and 1 get a grade result.
            int index = dubbingSrts.indexOf(srt);
            if (gradeResults != null && gradeResults.size() > index) {
                srt.gradeResult = gradeResults.get(index);
            }
            // Only the first subtitle starts enabled.
            srt.isEnable = dubbingSrts.indexOf(srt) == 0;
            if (dubCounts != null && dubCounts.size() > index) {
                srt.dubCount = dubCounts.get(index).intValue();
            }
        }
    }

    /**
     * Called by the subtitle callback with the filled dubbingSrts list, before the audio download
     * starts.
     */
    public abstract void onDubbingSrtsLoaded(final ArrayList<DubbingSrt> srts);

    /**
     * 下载视频文件.<br>
     * 如果中间失败了，第二次重试的时候用新域名下载
     *
     * @param changeHost 是否更换域名
     */
    public void downloadVideo(final boolean changeHost) {
        // Removes any previous video at videoPath before downloading anew.
        Utils.deleteRecursively(new File(videoPath));
        final String videoUrl = courseDetail.video_srt;
        String host = FZApplicationGlobalData.getInstance().institutionId;
        String url = videoUrl;
        // Same host swap as the other downloads, used only on the retry call.
        if (!FZUtils.isEmptyString(host) && changeHost) {
            url = host + Uri.parse(courseDetail.video_srt).getPath();
        }

        FZLogger.debug(FZLogger.loganTag(TAG),
                String.format("%s:%s", changeHost ? "更换域名重新下载视频" : "下载视频", url));
        FileDownloadTask.Builder builder = FZFileDownloader.getInstance().newTaskBuilder();
        builder.url = url;
        builder.path = videoPath;
        builder.listener = new DownloadListener() {
                            @Override
                            public void onRepeatTask() {
                            }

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
                            public void onDone(String path) {
                                // Video done: continue with the subtitle step, which after parsing
                                // leads on to the audio.
                                downloadSrt(false);
                            }

                            @Override
                            public void onError(String message) {
                                FZLogger.error(FZLogger.loganTag(TAG), "视频下载时发生错误:" + message);
                                // After the retried download also fails, "video" is reported and
                                // the chain stops.
                                if (changeHost) {
                                    showError(10, "video");
                                } else {
                                    FZLogger.error(FZLogger.loganTag(TAG), "开启重新下载");
                                    downloadVideo(true);
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        };
        builder.build().start();
    }


    /**
     * 初始化缓存路径
     */
    public void initPaths(final boolean forceShareToSing) {
        // All paths share one directory per course id: for id 42 they are 42.mp4, 42_bg.mp3,
        // 42bg.pcm, 42.pcm, 42.pcm_compose_new, 42bg.pcm_compose_new and 42.srt under the draftbox
        // directory's 42 folder.
        cacheDir = IFileConstants.APP_DRAFTBOX_CACHE_DIR + File.separator + courseDetail.getId() +
                   File.separator;
        videoPath = cacheDir + courseDetail.getId() + ".mp4";
        audioPath = cacheDir + courseDetail.getId() + "_bg.mp3";
        bgPcmPath = cacheDir + courseDetail.getId() + "bg.pcm";
        pcmPath = cacheDir + courseDetail.getId() + ".pcm";
        composePcmPath = cacheDir + courseDetail.getId() + ".pcm_compose_new";

        bgComposePcmPath = cacheDir + courseDetail.getId() + "bg.pcm_compose_new";
        srtPath = cacheDir + courseDetail.getId() + ".srt";

        //防止多媒体扫描服务扫描到我们的视频缓存目录
        final File nomediaFile = new File(IFileConstants.APP_DRAFTBOX_CACHE_DIR + File.separator +
                ".nomedia");
        // The .nomedia file sits in the draftbox root, so it covers every course directory below
        // it; mkdirs creates that root, not cacheDir, and a failed create is only printed.
        if (!nomediaFile.exists()) {
            final File parentFile = nomediaFile.getParentFile();
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            try {
                nomediaFile.createNewFile();
            } catch (final IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 显示错误信息
     */
    public abstract void showError(final int errorCode, final String message);

    /**
     * 音频已经准备就绪.
     */
    public abstract void onAudioReady();
}
