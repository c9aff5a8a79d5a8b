/*
 * Unpacks a zip archive, from a file path or any InputStream, into an output folder. extractZip
 * opens the file and passes the stream to extractZipStream. That method walks the entries in
 * order, creating folders for directory entries and copying file entries in 1024-byte chunks.
 * Every entry path goes through resolveEntry first.
 */
package com.fz.lib.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 解压缩工具
 */

public final class FZZipUtil {

    static void extractZipStream(InputStream stream, String outputFolder) throws Exception {
        ZipInputStream zipStream = new ZipInputStream(stream);
        ZipEntry zipEntry = null;
        while ((zipEntry = zipStream.getNextEntry()) != null) {
            String entryName = zipEntry.getName();
            if (zipEntry.isDirectory()) {
                //文件夹
                entryName = entryName.substring(0, entryName.length() - 1);
                File folder = resolveEntry(outputFolder, entryName);
                folder.mkdirs();
            } else {
                //文件
                File file = resolveEntry(outputFolder, entryName);
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                file.createNewFile();
                //写入文件内容
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                int len;
                byte[] buffer = new byte[1024];
                // read returns -1 at the end of the current entry, not of the whole archive, so
                // this loop copies exactly one entry's bytes.
                while ((len = zipStream.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, len);
                    fileOutputStream.flush();
                }
                fileOutputStream.close();
            }
        }
        //关闭流
        zipStream.close();
    }

    private static File resolveEntry(String outputFolder, String entryName) throws IOException {
        // Canonical paths resolve ".." segments and symbolic links before the comparison.
        String basePath = new File(outputFolder + File.separator).getCanonicalPath();
        File target = new File(outputFolder + File.separator + entryName);
        String targetPath = target.getCanonicalPath();
        // Appending the separator stops a sibling such as /data/out2 from passing as inside
        // /data/out. Example: base /data/out with entry "../x" resolves to /data/x, fails both
        // checks and throws.
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        if (!targetPath.equals(basePath) && !targetPath.startsWith(prefix)) {
            throw new IOException("Zip entry is outside of the output folder: " + entryName);
        }
        return target;
    }

    /**
     * 解压缩
     *
     * @param zipFilePath  zip所在路径
     * @param outputFolder 解压到哪
     */
    static void extractZip(String zipFilePath, String outputFolder) throws Exception {
        InputStream inputStream = new FileInputStream(zipFilePath);
        extractZipStream(inputStream, outputFolder);
    }


}
