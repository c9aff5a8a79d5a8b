package cn.galvetor.fltv.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import cn.galvetor.fltv.application.BaseApplication;

/**
 * Cache folders of the SDK: under the app's external cache folder when external storage is
 * mounted, else under its internal cache folder. The folder is created if missing.
 */
public class SDcardUtils {

    public static String getCachePath(String dirName) {
        Context context = BaseApplication.getInstance();
        File root = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            root = context.getExternalCacheDir();
        }
        if (root == null) {
            root = context.getCacheDir();
        }
        File dir = new File(root, dirName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
