package com.fz.lib_ffmpeg.box;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.fz.lib_ffmpeg.box.impl.ICommonCallback;

/**
 * Runs ffmpeg jobs through mobile-ffmpeg and reports them through an ICommonCallback: onStart,
 * then onResult(outputPath, returnCode, message) when the command has run (code 0 is success),
 * or onError when it could not be run.
 */
public class FZFFmpegUtil {
    private static volatile FZFFmpegUtil instance;

    public static FZFFmpegUtil getInstance() {
        if (instance == null) {
            synchronized (FZFFmpegUtil.class) {
                if (instance == null) {
                    instance = new FZFFmpegUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Merges the video stream of videoPath with the audio stream of audioPath into outPath (the
     * streams are copied, the shorter input ends the output).
     */
    public void merge(String videoPath, String audioPath, String outPath, ICommonCallback callback) {
        String[] cmd = {"-y", "-i", videoPath, "-i", audioPath, "-map", "0:v:0", "-map", "1:a:0",
                "-c:v", "copy", "-c:a", "aac", "-shortest", outPath};
        execute(cmd, outPath, callback);
    }

    private void execute(String[] cmd, String outPath, ICommonCallback callback) {
        if (callback != null) {
            callback.onStart();
        }
        int code;
        try {
            code = FFmpeg.execute(cmd);
        } catch (RuntimeException e) {
            if (callback != null) {
                callback.onError(e.getMessage());
            }
            return;
        }
        if (callback != null) {
            callback.onResult(outPath, code, code == Config.RETURN_CODE_SUCCESS ? "success" : "ffmpeg failed, code " + code);
        }
    }
}
