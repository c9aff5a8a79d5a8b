package com.fz.lib.childbase.fileprovider;

import com.fz.lib.childbase.data.javaimpl.IFileConstants;

import java.io.File;

/**
 * Where the app keeps its files: one folder per kind of file ("apk", "txt", ...) under the app's
 * folder on external storage.
 */
public class FileFactory {
    public static final FileFactory instance = new FileFactory();
    public static final FileFactory INSTANCE = instance;

    /**
     * Folder of the kind, created when missing.
     */
    public String getDir(String type) {
        File dir = new File(IFileConstants.APP_ROOT_DIR, type);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public String getDirPath(String type) {
        return getDir(type);
    }

    /**
     * Sub-folder of the kind's folder, created when missing.
     */
    public String getDirPath(String type, String name) {
        File dir = new File(getDir(type), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Path of the file name.type in the kind's folder.
     */
    public String getFilePath(String type, String name) {
        return getDir(type) + File.separator + name + "." + type;
    }

    /**
     * Local path for downloading the url, in the folder of its file type; with deleteOld an
     * earlier download there is removed.
     */
    public String getFilePath(String url, boolean deleteOld) {
        String name = getFileName(url);
        int dot = name.lastIndexOf('.');
        String type = dot >= 0 ? name.substring(dot + 1) : "unspecify";
        File file = new File(getDir(type), name);
        if (deleteOld && file.exists()) {
            file.delete();
        }
        return file.getAbsolutePath();
    }

    public String getDownloadPath(String url, boolean deleteOld) {
        return getFilePath(url, deleteOld);
    }

    /**
     * File name at the end of the url, without its query.
     */
    public static String getFileName(String url) {
        if (url == null) {
            return "";
        }
        String clean = url;
        int query = clean.indexOf('?');
        if (query >= 0) {
            clean = clean.substring(0, query);
        }
        return clean.substring(clean.lastIndexOf('/') + 1);
    }
}
