package com.fz.childmodule.justalk.utils;

import com.fz.lib.childbase.data.javaimpl.IFileConstants;

import java.io.File;

/**
 * Where the chat keeps its files.
 */
public class FilePathHelper {

    /** The folder of the chat's pictures (thumbnails and originals); made when missing. */
    public static String getImageDir() {
        File dir = new File(IFileConstants.APP_IMAGE_CACHE_DIR, "chat");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
