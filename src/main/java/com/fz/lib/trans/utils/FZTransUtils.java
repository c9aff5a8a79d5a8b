/*
 * Offers file helpers for the transfer library: deleting, renaming with an overwrite choice,
 * copying a stream or a file to a path, and taking the name part of a URL. copyFile_path opens the
 * source and hands it to copyStreamToFile, and both renameFile overloads end in
 * renameFileWithOverwrite. Failures come back as boolean results rather than exceptions, and copy
 * errors are logged under LibTrans.
 */
package com.fz.lib.trans.utils;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;

import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FZTransUtils {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 删除已存在的文件
     */
    public static boolean deleteFile(String fileName) {
        // Passes preLongCycleMode as false; an empty name and a file that is already gone both
        // count as success.
        return deleteFile(fileName, false);
    }

    /**
     * 关闭流，忽略关闭时的异常
     *
     * @param file
     */
    public static void closeQuietly(Closeable file) {
        if (file != null) {
            try {
                file.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * This two-argument form always lets an existing target be replaced.
     */
    public static boolean renameFile(String fromFile, String toFile) {
        return FZTransUtils.renameFileWithOverwrite(fromFile, toFile, true);
    }

    /**
     * 删除已存在的文件
     *
     * @param fileName
     */
    public static boolean deleteFile(String fileName, boolean preLongCycleMode) {
        // A null or empty name leaves nothing to delete, so the result is success.
        if (TextUtils.isEmpty(fileName))
            return true;

        boolean success = true;
        File file = new File(fileName);
        if (file.exists()) {
            success = file.delete();
        }
        return success;
    }

    /**
     * 重命名文件，目标文件已存在时按 overwrite 决定是否覆盖
     *
     * @param fromFile 源路径
     * @param toFile   目标路径
     */
    public static boolean renameFileWithOverwrite(String fromFile, String toFile, boolean overwrite) {
        boolean success = false;

        if (TextUtils.isEmpty(fromFile) || TextUtils.isEmpty(toFile)) {
            FZTransLog.logDebug("LibTrans", "oldPath 或 newPath 为空");
            return success;
        }

        File file = new File(fromFile);
        File targetFile = new File(toFile);

        // A missing source with an existing target is taken as a rename already done and returns
        // true; if neither exists the result is false.
        if (!file.exists()) {
            if (targetFile.exists()) {
                return true;
            } else {
                return false;
            }
        }
        if (targetFile.exists()) {

            if (!overwrite) {
                return false;
            }
            // The existing target is removed before renameTo; if that delete fails the method
            // returns false and the source is left untouched.
            success = targetFile.delete();
            if (!success)
                return success;

        }

        success = file.renameTo(targetFile);
        if (!success)
            FZTransLog.logWarn("LibTrans", "重命名文件失败");
        return success;
    }

    public static boolean copyStreamToFile(InputStream inputStream, String distFile) {
        if (inputStream == null || distFile == null || "".equals(distFile))
            return false;

        File file = new File(distFile);
        OutputStream outputStream = null;
        BufferedOutputStream bufferedOutputStream = null;
        boolean success = false;
        try {
            // Parent directories are created first, so a new path such as cache/a/b.bin can be
            // written.
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            outputStream = new FileOutputStream(file);

            bufferedOutputStream = new BufferedOutputStream(outputStream);
            int hasRead = 0;
            int bufferSize = 1024;
            byte[] by = new byte[bufferSize];
            // Copies in 1024-byte chunks until read returns -1; an exception anywhere leaves
            // success false and is only logged.
            while ((hasRead = inputStream.read(by)) != -1) {
                bufferedOutputStream.write(by, 0, hasRead);
            }
            bufferedOutputStream.flush();
            success = true;
        } catch (Exception e) {
            Log.e("LibTrans", "copyFile_inputStream error: " + e.getMessage());
        } finally {
            // The input stream is closed here as well, so callers should not reuse it after this
            // call, whatever the result.
            closeQuietly(bufferedOutputStream);
            closeQuietly(outputStream);
            closeQuietly(inputStream);
        }
        return success;
    }

    /** The part of the URL or path after the last '/', without a query. */
    public static String getFilenameFromUrl(String url) {
        if (url == null) {
            return "";
        }
        // The query is cut off before the last slash is found; dir/sub/file.zip?v=2 gives
        // file.zip, a string with no slash comes back whole, and one ending in a slash gives an
        // empty name.
        int query = url.indexOf('?');
        String path = query >= 0 ? url.substring(0, query) : url;
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** Copies the file at fromPath to toPath (replacing it); true when copied. */
    public static boolean copyFile_path(String fromPath, String toPath) {
        // Only an existing regular file is copied; directories and missing paths return false.
        if (TextUtils.isEmpty(fromPath) || TextUtils.isEmpty(toPath) || !new File(fromPath).isFile()) {
            return false;
        }
        try (InputStream in = new java.io.FileInputStream(fromPath)) {
            return copyStreamToFile(in, toPath);
        } catch (IOException e) {
            return false;
        }
    }

    /** Renames the file, replacing an existing target when overwrite is set. */
    public static boolean renameFile(String fromFile, String toFile, boolean overwrite) {
        return renameFileWithOverwrite(fromFile, toFile, overwrite);
    }
}
