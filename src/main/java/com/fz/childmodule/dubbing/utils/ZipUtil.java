/*
 * Writes a file or a whole folder tree into one zip archive. The zip method opens the output and
 * passes the source's parent folder and name to addToZip. addToZip then walks folders recursively,
 * so every entry name is relative to that parent. The isfull flag strips the top folder name from
 * file entries.
 */
package com.fz.childmodule.dubbing.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipUtil {


    /**
     * 压缩文件和文件夹
     * @param srcFileString 要压缩的文件或文件夹
     * @param zipFileString 压缩完成的Zip路径
     * @throws Exception
     */
    public static void zip(String srcFileString, String zipFileString,boolean isfull) throws Exception {
        // 创建Zip包
        ZipOutputStream outZip = new ZipOutputStream(new FileOutputStream(zipFileString));
        // 创建文件
        File file = new File(srcFileString);
        // 压缩
        addToZip(file.getParent() + File.separator, file.getName(), outZip,isfull);

        // 完成和关闭
        outZip.finish();
        outZip.close();
    }

    /**
     * 压缩文件
     * @throws Exception
     */
    public static void addToZip(String folderString, String fileString, ZipOutputStream zipOutputSteam,boolean isfull) throws Exception {
        if (zipOutputSteam == null)
            return;
        File file = new File(folderString + fileString);
        if (file.isFile()) {
            String name = fileString;
            // Example with isfull: a/b/c.txt keeps everything from its first separator, becoming
            // /b/c.txt. A bare name with no separator, such as the top-level file itself, is kept
            // as is.
            if (isfull && fileString.indexOf(File.separator) >= 0){
                name = fileString.substring(fileString.indexOf(File.separator),fileString.length());
            }
            ZipEntry zipEntry = new ZipEntry(name);
            FileInputStream inputStream = new FileInputStream(file);
            try {
                // Each file gets exactly one entry, and it is closed before the next entry is
                // opened.
                zipOutputSteam.putNextEntry(zipEntry);
                int len;
                byte[] buffer = new byte[4096];
                while ((len = inputStream.read(buffer)) != -1) {
                    zipOutputSteam.write(buffer, 0, len);
                }
                zipOutputSteam.closeEntry();
            } finally {
                // Closing in finally releases the input file even when reading or writing fails
                // partway.
                inputStream.close();
            }
        } else {
            String fileList[] = file.list();
            // 没有子文件和压缩
            if (fileList.length <= 0) {
                ZipEntry zipEntry = new ZipEntry(new StringBuilder(fileString).append(File.separator).toString());
                zipOutputSteam.putNextEntry(zipEntry);
                zipOutputSteam.closeEntry();
            }
            // 子文件和递归
            for (int i = 0; i < fileList.length; i++) {
                // Child names are appended to the relative path while the prefix stays fixed, so
                // nesting depth shows up only in entry names.
                addToZip(folderString, new StringBuilder(fileString).append(File.separator).append(fileList[i]).toString(), zipOutputSteam,isfull);
            }
        }
    }

}
