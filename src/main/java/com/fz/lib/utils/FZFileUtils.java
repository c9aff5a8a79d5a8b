package com.fz.lib.utils;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * File helpers that FZUtils hands on to.
 */
public class FZFileUtils {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static void closeQuietly(Closeable closeable) {
        FZIOUtils.closeQuietly(closeable);
    }

    /**
     * Copies the whole stream into the file at path (replacing it) and reports whether it worked.
     */
    public static boolean writeStreamToFile(InputStream inputStream, String path) {
        if (inputStream == null || path == null) {
            return false;
        }
        FileOutputStream outputStream = null;
        try {
            File file = new File(path);
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            outputStream = new FileOutputStream(file, false);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            outputStream.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            closeQuietly(outputStream);
        }
    }
}
