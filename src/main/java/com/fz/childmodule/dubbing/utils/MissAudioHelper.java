/*
 * Holds the shared instance and the static rules for where cached files for an audio name live.
 * Both paths sit in a per-name folder under the draft-box cache directory. The video path is built
 * from the name and ".mp4", and the background-audio path from the name, "_bg" and ".mp3". The
 * numbered MissAudioHelper classes call these methods so that cache checks and downloads agree on
 * one location.
 */
package com.fz.childmodule.dubbing.utils;

import app.util.CommonHelper;

import com.fz.lib.childbase.data.javaimpl.IFileConstants;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;

/**
 * Describe 独立收集音频用的工具类
 */
public class MissAudioHelper {

    /**
     * Created lazily by getInstance and null until the first call.
     */
    public static MissAudioHelper instance;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static MissAudioHelper getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 7133, new Class[0], MissAudioHelper.class);
        if (result.isSupported) {
            return (MissAudioHelper) result.result;
        }
        if (instance == null) {
            synchronized (MissAudioHelper.class) {
                instance = new MissAudioHelper();
            }
        }
        return instance;
    }

    /**
     * Used both for the existence check and as the download target in MissAudioHelper$3, so these
     * two must keep returning the same value for a name.
     */
    public static String getVideoPath(String audioName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{audioName}, null, changeQuickRedirect, true, 7137, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return CommonHelper.appendThreeString(
                new StringBuilder().append(IFileConstants.APP_DRAFTBOX_CACHE_DIR).append(File.separator).append(audioName), File.separator, audioName, ".mp4");
    }

    public static String getBackgroundAudioPath(String audioName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{audioName}, null, changeQuickRedirect, true, 7138, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Differs from the video path only in the "_bg" part and the ".mp3" extension, so both
        // files for one name share a folder.
        return CommonHelper.appendFourString(
                new StringBuilder().append(IFileConstants.APP_DRAFTBOX_CACHE_DIR).append(File.separator).append(audioName), File.separator, audioName, "_bg", ".mp3");
    }
}
