/*
 * Small file-path helpers: one swaps a file name's extension, and the other creates the parent
 * directory of a file path.
 */
package com.dorsaria.mediasdk.util;

import android.util.Log;

import java.io.File;

public class FileUtils {
    public static final String TAG = "FileUtils";

    /**
     * Keeps everything before the last dot and appends suffix, e.g. ("clip.wav", ".mp3") gives
     * "clip.mp3"; a name without a dot returns null.
     */
    public static String createFileModiysuffix(String fileName, String suffix) {
        String fileModifyName = null;
        int index = fileName.lastIndexOf(".");
        if (index == -1) {
            return fileModifyName;
        }
        fileModifyName = fileName.substring(0, index);
        fileModifyName = fileModifyName + suffix;

        return fileModifyName;
    }

    public static boolean makeFilePath(String filePath) {

        if (filePath == null) {
            Log.d(TAG, "makeFilePath filePath == null");
            return false;
        }

        int index = filePath.lastIndexOf("/");
        if (index == -1) {
            Log.d(TAG, "makeFilePath lastIndexOf == -1");
            return false;
        }

        // For "/sdcard/rec/a.wav" this gives "/sdcard/rec". mkdir creates only that last directory
        // and its result is not checked, so true means only that no exception was thrown.
        String dirPath = filePath.substring(0, index);

        Log.d(TAG, "makeFilePath dirPath:" + dirPath);

        File dirPathFile;
        try {
            dirPathFile = new File(dirPath);
            if (dirPath != null && !dirPathFile.exists()) {
                dirPathFile.mkdir();
            }
        } catch (Exception e) {
            Log.d(TAG, "makeFilePath Exception:" + e);
            return false;
        }

        return true;

    }
}
