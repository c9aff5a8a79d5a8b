package com.prilavex.child.peiyin.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.prilavex.child.peiyin.IShowDubbingApplication;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Helpers of the old screens: objects cached as JSON in shared preferences, the count-change
 * broadcast (the same action and extras as the new line's screens send), the folders and file
 * names of the dubbing, chat and comment recordings, and count formatting.
 */
public class OtherUtils {

    /** Broadcast action of a count change (my dubs, favourites, cached courses...). */
    public static final String ACTION_NUM_CHANGE = "com.prilavex.child.peiyin.intent.action.NUM_CHANGE";
    public static final String KEY_NUM_EXTRA = "key_num_extra";
    public static final String KEY_NUM_VALUE = "key_num_value";

    private static final Gson GSON = new Gson();

    private static final String DIR_AUDIO = "audio";
    private static final String DIR_VIDEO = "video";
    private static final String DIR_SRT = "srt";
    private static final String DIR_CHAT = "chat";
    private static final String DIR_COMMENT = "comment";
    private static final String DIR_IMAGE = "image";

    /**
     * Saves the object as JSON under the key in the named preferences file.
     */
    public static void switchObjectToJsonAndSaveToSharePrefs(Context context, String fileName, String key, Object object) {
        SharedPreferences prefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        prefs.edit().putString(key, object == null ? null : GSON.toJson(object)).apply();
    }

    /**
     * The object saved under the key, read back as the given type; null when none is saved or it
     * does not parse.
     */
    public static Object getObjectFromJsonSharePrefs(Context context, String fileName, String key, Type type) {
        String json = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Tells the screens that show counts that the count named by key changed by value.
     */
    public static void sendBroadcastNumChange(Context context, String key, int value) {
        if (context == null || key == null) {
            return;
        }
        Intent intent = new Intent(ACTION_NUM_CHANGE);
        intent.putExtra(KEY_NUM_EXTRA, key);
        intent.putExtra(KEY_NUM_VALUE, value);
        context.sendBroadcast(intent);
    }

    /**
     * A count as shown on the page: below ten thousand as is, above in units of ten thousand with
     * one decimal (12345 gives "1.2万").
     */
    public static String getFormatNum(int num, Context context) {
        if (num < 10000) {
            return String.valueOf(num);
        }
        return String.format(java.util.Locale.ROOT, "%.1f万", num / 10000f);
    }

    private static String getDirPath(String name) {
        Context context = IShowDubbingApplication.getInstance().getContext();
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        File dir = new File(root, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static String getAudioDirPath() {
        return getDirPath(DIR_AUDIO);
    }

    public static String getChatDirPath() {
        return getDirPath(DIR_CHAT);
    }

    public static String getCommentDirPath() {
        return getDirPath(DIR_COMMENT);
    }

    /** The file of the course audio being dubbed. */
    public static String getAudioFilePath() {
        return getAudioFilePath("course_audio", ".mp3");
    }

    /** A recording file of the dubbing screen, named by the caller. */
    public static String getAudioFilePath(String name, String ext) {
        return getAudioDirPath() + File.separator + name + ext;
    }

    /** The file of the course video being dubbed. */
    public static String getVideoFilePath() {
        return getDirPath(DIR_VIDEO) + File.separator + "course_video.mp4";
    }

    /** The subtitle file of the course being dubbed. */
    public static String getSrtFilePath() {
        return getDirPath(DIR_SRT) + File.separator + "course_subtitle.srt";
    }

    public static String getChatFilePath(String name, String ext) {
        return getChatDirPath() + File.separator + name + ext;
    }

    public static String getCommentFilePath(String name, String ext) {
        return getCommentDirPath() + File.separator + name + ext;
    }

    /** A new picture file of the chat camera. */
    public static String generateFile(String name, String ext) {
        return getDirPath(DIR_IMAGE) + File.separator + name + ext;
    }

    /**
     * Reads the subtitle file into srts (appended), one entry per subtitle block.
     */
    public static void parseSrtFile(String path, List srts) {
        try {
            com.fz.childmodule.dubbing.newFm.utils.FZFmAppUtils.parseSrtFile(path, srts);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
