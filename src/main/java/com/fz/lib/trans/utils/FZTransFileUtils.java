/*
 * Static, stateless helpers for transfer files: temp-path naming, file-name extraction, rename,
 * free-space lookup and deletion. The temp name for savePath is savePath + "_tmp".
 * deleteFileOrTemp(savePath, true) rebuilds that same name, so a temp file can be removed by
 * passing the plain path.
 */
package com.fz.lib.trans.utils;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

public class FZTransFileUtils {

    /**
     * Example: "/sdcard/a.mp4" gives "/sdcard/a.mp4_tmp"; a null savePath gives "null_tmp" through
     * string concatenation.
     */
    public static String getTempPath(String savePath) {
        return savePath + "_tmp";
    }

    public static String getFileName(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return "";
        }
        if (!TextUtils.isEmpty(filePath) && !filePath.contains("/")) {
            return filePath;
        }
        // Returns everything after the last slash, so "a/b/c.mp3" gives "c.mp3" and a path ending
        // in "/" gives an empty string.
        return filePath.substring(filePath.lastIndexOf("/") + 1);
    }

    /**
     * 重命名保存文件
     *
     * @param oldPath          原文件路径
     * @param newPath          新文件路径
     * @param removeExistFiles 是否删除存在的文件
     */
    public static boolean renameFile(String oldPath, String newPath, boolean removeExistFiles) {
        if (TextUtils.isEmpty(oldPath) || TextUtils.isEmpty(newPath)) {
            FZTransLog.logDebug("LibTrans", "oldPath 或 newPath 为空");
            return false;
        }
        File fileOld = new File(oldPath);
        File fileNew = new File(newPath);
        if (!fileOld.exists()) {
            // When the old file is gone but the new one exists, the rename is treated as already
            // done and reported as success.
            if (fileNew.exists()) {
                FZTransLog.logDebug("LibTrans", "新文件已存在 : " + newPath);
                return true;
            }
            FZTransLog.logDebug("LibTrans", "旧文件不存在 : " + oldPath);
            return false;
        }

        // An existing target is deleted only when removeExistFiles is true; otherwise the call
        // fails without touching either file.
        if (fileNew.exists()) {
            FZTransLog.logError("LibTrans", "新文件已存在 : " + newPath);
            if (removeExistFiles) {
                if (!fileNew.delete()) {
                    FZTransLog.logError("LibTrans", "文件删除失败 : " + newPath);
                    return false;
                }
            } else {
                return false;
            }
        }
        boolean success = fileOld.renameTo(fileNew);
        if (!success) {
            FZTransLog.logError("LibTrans", "重命名文件失败");
        }
        return success;
    }

    /**
     * @return 外部存储可用空间大小
     */
    public static long getExternalUsableSpace() {
        File sdcardDir = Environment.getExternalStorageDirectory();
        return sdcardDir.getUsableSpace();
    }

    public static boolean deleteFile(String filePath) {
        return deleteFileOrTemp(filePath, false);
    }

    /**
     * Empty paths and missing files count as already deleted and return true; only a failed
     * File.delete returns false.
     */
    public static boolean deleteFileOrTemp(String filePath, boolean isTemp) {
        if (TextUtils.isEmpty(filePath)) {
            return true;
        } else {
            if (isTemp) {
                filePath += "_tmp";
            }
            File file = new File(filePath);
            if (!file.exists()) {
                return true;
            } else {
                return file.delete();
            }
        }
    }
}
