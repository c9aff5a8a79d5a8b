package com.welvonor.publicutils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * File helpers: names from paths and URLs, sizes of files and folders as numbers and text,
 * deleting, and writing a bitmap.
 */
public class FileUtils {

    /** The part after the last '/', without a query. */
    public static String getFileNameFromUrl(String url) {
        if (url == null) {
            return "";
        }
        int query = url.indexOf('?');
        String path = query >= 0 ? url.substring(0, query) : url;
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public static String getFileName(String path) {
        return getFileNameFromUrl(path);
    }

    /** An upload name for the file: the MD5 of its path plus its extension. */
    public static String hashName(String path) {
        String name = getFileNameFromUrl(path);
        int dot = name.lastIndexOf('.');
        String extension = dot >= 0 ? name.substring(dot) : "";
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(path).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return hex + extension;
        } catch (NoSuchAlgorithmException e) {
            return name;
        }
    }

    /** A file name made of the account and the time, e.g. "name_20200101120000". */
    public static String generateFileName(String account, Calendar time) {
        return account + "_" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(time.getTime());
    }

    public static String orDefault(String value, String defaultValue) {
        return value == null ? defaultValue : value;
    }

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean fileExists(String path) {
        return exists(path);
    }

    /** Makes the directory and its parents; true when it exists afterwards. */
    public static boolean ensureDirectory(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    /** Deletes the file, or the folder with everything in it. */
    public static boolean deleteFile(String path) {
        return path != null && delete(new File(path));
    }

    /** Deletes everything inside the folder, keeping the folder. */
    public static void delAllFile(String path) {
        File[] children = path == null ? null : new File(path).listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    /** Bytes in the file, or in the folder and everything in it. */
    public static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getFolderSize(child);
        }
        return size;
    }

    public static long getSize(File file) {
        return getFolderSize(file);
    }

    public static long getDirWholeFileSize(File dir) {
        return getFolderSize(dir);
    }

    /** A byte count as text: "512B", "1.5KB", "2.25MB", "1.02GB". */
    public static String formatFileSize(long bytes) {
        DecimalFormat format = new DecimalFormat("#.##");
        if (bytes < 1024) {
            return bytes + "B";
        } else if (bytes < 1024 * 1024) {
            return format.format(bytes / 1024.0) + "KB";
        } else if (bytes < 1024L * 1024 * 1024) {
            return format.format(bytes / (1024.0 * 1024)) + "MB";
        }
        return format.format(bytes / (1024.0 * 1024 * 1024)) + "GB";
    }

    public static String formatSize(long bytes) {
        return formatFileSize(bytes);
    }

    public static String getFileSize(long bytes) {
        return formatFileSize(bytes);
    }

    /** Writes the bitmap as a JPEG at quality 100; true when written. */
    public static boolean writeBitmapToFile(Bitmap bitmap, String path) {
        if (bitmap == null || path == null) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }
}
