/*
 * Resolves the app's channel in three layers: a static in-process cache, default
 * SharedPreferences, and a META-INF entry inside the installed APK. A channel read from the APK is
 * saved with the current versionCode. getSavedChannel accepts the saved value only while that
 * versionCode still matches, so an app update forces a fresh read from the APK.
 */
package com.fz.lib.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class FZChannelUtils {

    /**
     * Once non-empty, getChannel returns it without touching preferences or the APK; an empty
     * value left by a failed lookup counts as a miss.
     */
    private static String channel;

    /**
     * 获取app的渠道号
     */
    static String getChannel(Context context, String defaultChannel) {
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }
        channel = getSavedChannel(context);
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }
        channel = readChannelFromApk(context, "channel");
        if (!TextUtils.isEmpty(channel)) {
            saveChannel(context, channel);
            return channel;
        }
        // defaultChannel is not cached, so every call that reaches here repeats the preference and
        // APK lookups.
        return defaultChannel;
    }

    // 使用zip读取Apk文件寻找渠道信息字段
    private static String readChannelFromApk(Context context, String channelPrefix) {
        //从apk包中获取
        String channelTag = "";
        ApplicationInfo appinfo = context.getApplicationInfo();
        String sourceDir = appinfo.sourceDir;
        //注意这里：默认放在meta-inf/里， 所以需要再拼接一下
        String key = "META-INF/" + channelPrefix;
        String ret = "";
        ZipFile zipFile = null;
        try {
            // The APK is scanned as a zip for the first entry starting with "META-INF/" plus the
            // prefix; an IOException leaves ret empty.
            zipFile = new ZipFile(sourceDir);
            Enumeration<?> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                String entryName = entry.getName();
                if (entryName.startsWith(key)) {
                    ret = entryName;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The channel is the text after the first underscore: "META-INF/channel_huawei" yields
        // "huawei", "META-INF/channel_a_b" yields "a_b", and "META-INF/channel_" splits into one
        // element and yields "".
        String[] split = ret.split("_");
        if (split != null && split.length >= 2) {
            return ret.substring(split[0].length() + 1);
        }

        return channelTag;
    }

    private static void saveChannel(Context context, String channel) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString("channel", channel);
        editor.putInt("channel_version", getAppVersionCode(context));
        editor.apply();
    }

    private static String getSavedChannel(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        int currentVersion = getAppVersionCode(context);
        // Example: saved channel_version 12 with current versionCode 13 returns "", sending
        // getChannel back to the APK; an unknown or unsaved version also returns "".
        if (currentVersion == -1) {
            return "";
        }
        int lastSavedVersion = sharedPreferences.getInt("channel_version", -1);
        if (lastSavedVersion == -1) {
            return "";
        }
        if (currentVersion != lastSavedVersion) {
            return "";
        }
        return sharedPreferences.getString("channel", "");
    }

    private static int getAppVersionCode(Context context) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // -1 marks a failed package lookup; getSavedChannel treats it as having no usable saved
        // value.
        return -1;
    }

}
