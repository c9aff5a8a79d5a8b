package com.fz.lib.childbase.utils;

import android.content.Context;
import android.os.Environment;

import com.fz.lib.childbase.data.javaimpl.IFileConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * 下载文件管理方法
 */

public class FZFileManager {

    /**
     * Reads in 4096-byte chunks until read returns zero or less, then closes both streams; on an
     * exception neither stream is closed here.
     */
    public static void copyStreamToFile(InputStream ins, File file) throws Exception {
        byte[] bytes = new byte[4096];
        int count = 0;
        FileOutputStream fos = new FileOutputStream(file);
        while ((count = ins.read(bytes, 0, 4096)) > 0) {
            fos.write(bytes, 0, count);
        }
        ins.close();
        fos.close();
    }

    public static File getTempDir(Context context) {
        File tempDir = null;
        // External storage is used only when mounted; if the directory still does not exist, it
        // falls back to the internal files directory, so the result is not null.
        boolean SDCardExist = Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
        if (SDCardExist) {
            tempDir = new File(IFileConstants.APP_TEMP_DIR);
            if (!tempDir.exists()) {
                tempDir.mkdirs();
            }
        }

        if (tempDir == null || !tempDir.exists()) {
            tempDir = context.getFilesDir();
        }

        return tempDir;
    }

    /**
     * The app asset named name as a file (copied once into the app's files folder), for engines
     * that read their data from a path; null when the app has no such asset.
     */
    public static File getAssetFile(Context context, String name) {
        File file = new File(context.getFilesDir(), name);
        if (file.isFile() && file.length() > 0) {
            return file;
        }
        try {
            copyStreamToFile(context.getAssets().open(name), file);
            return file;
        } catch (Exception e) {
            file.delete();
            return null;
        }
    }
}
