/*
 * Writes a file, or a whole directory tree, into an open ZipOutputStream, recursing into each
 * child. The file read from disk is osBasePath followed by dir. The entry name is dir itself, or
 * with keepSubDir the part of dir from its first separator on. An empty directory becomes an entry
 * whose name ends in the separator. The caller owns the stream and must finish and close it.
 */
package com.fz.childmodule.mclass.util;

import app.util.CommonHelper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.FileInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * dir is appended directly to osBasePath, so osBasePath must already end with a separator, or
     * dir must start with one.
     */
    public static void addToZip(String osBasePath, String dir, ZipOutputStream zos, boolean keepSubDir) throws Exception {
        if (PatchProxy.proxy(new Object[]{osBasePath, dir, zos, new Byte(keepSubDir ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15758, new Class[]{String.class, String.class, ZipOutputStream.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (zos == null) return;
        File file = new File(CommonHelper.concatTwoStrings(osBasePath, dir));
        if (file.isFile()) {
            // For example, dir "photos/a.jpg" gives the entry "/a.jpg" with keepSubDir and
            // "photos/a.jpg" without it.
            String fileName = keepSubDir ? dir.substring(dir.indexOf(File.separator), dir.length()) : dir;
            ZipEntry ze = new ZipEntry(fileName);
            // The input stream is closed in finally even when writing fails, and the exception
            // still reaches the caller.
            FileInputStream is = new FileInputStream(file);
            try {
                zos.putNextEntry(ze);
                byte[] readBuffer = new byte[4096];
                int len;
                while ((len = is.read(readBuffer)) != -1) {
                    zos.write(readBuffer, 0, len);
                }
                zos.closeEntry();
            } finally {
                is.close();
            }
        } else {
            String[] fileList = file.list();
            // Without this entry an empty directory would leave nothing in the archive.
            if (fileList.length <= 0) {
                ZipEntry ze = new ZipEntry(CommonHelper.newBuilderOf(dir).append(File.separator).toString());
                zos.putNextEntry(ze);
                zos.closeEntry();
            }
            for (int i = 0; i < fileList.length; i++) {
                // Each child path extends dir, so entry names stay relative to osBasePath at every
                // depth.
                addToZip(osBasePath, CommonHelper.newBuilderOf(dir).append(File.separator).append(fileList[i]).toString(), zos, keepSubDir);
            }
        }
    }
}
