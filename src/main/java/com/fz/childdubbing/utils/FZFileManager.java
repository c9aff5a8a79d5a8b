/*
 * Wraps java.io and commons-io file operations in static helpers that signal failure with a false,
 * null or -1 result instead of throwing. The two write overloads are the exception: when the error
 * message carries ENOSPC, they throw FZNotEnoughSpace. Path-based helpers reject null or empty
 * paths and create missing parent directories before delegating. For example,
 * copyFile(String,String) opens the source and passes the stream to copyFile(InputStream,String),
 * and copyDir recurses into copyFile. Streams are released through closeInputStream and
 * closeOutputStream, which swallow close errors. Every method first offers the call to the Robust
 * PatchProxy.
 */
package com.fz.childdubbing.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.StatFs;

import com.fz.lib.childbase.fileprovider.FileFactory;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZNotEnoughSpace;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.io.FileUtils;

public class FZFileManager {
    /**
     * Every method passes this to PatchProxy.proxy; when a loaded patch reports isSupported, the
     * method returns the patch's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static Object synObj = new Object();

    /**
     * 关闭inputStream
     *
     * @param inputStream
     */
    public static void closeInputStream(InputStream inputStream) {
        if (PatchProxy.proxy(new Object[]{inputStream}, null, changeQuickRedirect, true, 338, new Class[]{InputStream.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null stream is ignored and any close exception is discarded, so this can run in
        // finally blocks without hiding the original error.
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * 关闭outputStream
     *
     * @param outputStream
     */
    public static void closeOutputStream(OutputStream outputStream) {
        if (PatchProxy.proxy(new Object[]{outputStream}, null, changeQuickRedirect, true, 339, new Class[]{OutputStream.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same null and error handling as closeInputStream.
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (Exception e) {
            }
        }
    }

    public static void copyDir(String srcPath, String desPath) {
        if (PatchProxy.proxy(new Object[]{srcPath, desPath}, null, changeQuickRedirect, true, 345, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // list() returns bare names, so each child path is rebuilt by joining it to srcPath with
        // File.separator.
        String files[] = new File(srcPath).list();
        // mkdir creates only the last level, so the parent of desPath must already exist; copyFile
        // does create parents for the files it writes.
        if (!new File(desPath).exists()) {
            File destdir = new File(desPath);
            destdir.mkdir();
        }
        // A child that is a directory is copied by recursion, and a regular file is copied with
        // copyFile. The boolean results of copyFile are not checked, so a partial copy gives no
        // signal.
        for (String file : files) {
            File srcFile = new File(srcPath + File.separator + file);
            if (srcFile.isDirectory()) {
                copyDir(srcPath + File.separator + file, desPath + File.separator + file);
            }
            srcFile = new File(srcPath + File.separator + file);
            if (srcFile.isFile()) {
                copyFile(srcPath + File.separator + file, desPath + File.separator + file);
            }
        }
    }

    public static boolean copyFile(String srcPath, String desPath) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{srcPath, desPath}, null, changeQuickRedirect, true, 332, new Class[]{String.class, String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else if (srcPath == null || "".equals(srcPath)) {
            return false;
        } else {
            if (desPath == null || "".equals(desPath)) {
                return false;
            }
            File file = new File(srcPath);
            if (!file.exists()) {
                return false;
            }
            FileInputStream fileInputStream = null;
            try {
                // The delegate closes this stream itself; the finally call closes it again, which
                // does no harm because closeInputStream discards errors.
                fileInputStream = new FileInputStream(file);
                return copyFile(fileInputStream, desPath);
            } catch (FileNotFoundException e) {
                FZLogger.error(FZFileManager.class.getSimpleName(), "copyFile_path error: " + e.getMessage());
                return false;
            } finally {
                closeInputStream(fileInputStream);
            }
        }
    }

    public static boolean write(String filePath, byte[] data, boolean append) throws FZNotEnoughSpace {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{filePath, data, new Byte(append ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 334, new Class[]{String.class, byte[].class, Boolean.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        File file = null;
        FileOutputStream fileOutputStream = null;
        try {
            // For a missing file, parents are created and an empty file is made before opening, so
            // a path like a/b/c.dat works when only a exists.
            file = new File(filePath);
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            // append true adds to the end; false truncates any existing content.
            fileOutputStream = new FileOutputStream(file, append);
            fileOutputStream.write(data);
            fileOutputStream.flush();
            return true;
        } catch (Exception e) {
            // On any failure the target file is deleted, in append mode too, so content that was
            // there before is removed as well.
            if (file != null) {
                file.delete();
            }
            String errMsg = e.getMessage();
            // The no-space case is recognised only by the ENOSPC text in the exception message and
            // rethrown as FZNotEnoughSpace. Other errors are logged and return false. The finally
            // block still closes the stream before the throw propagates.
            if (errMsg != null && errMsg.contains("ENOSPC")) {
                throw new FZNotEnoughSpace("not enouth space in flash");
            }
            FZLogger.error(FZFileManager.class.getSimpleName(), "write_error: " + e.getMessage());
            return false;
        } finally {
            closeOutputStream(fileOutputStream);
        }
    }

    public static boolean mkdir(String dirPath) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{dirPath}, null, changeQuickRedirect, true, 342, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        boolean result = false;
        // Returns true when the directory was created or already exists as a directory. It returns
        // false for null or empty input, for an existing regular file at the path, or when mkdirs
        // fails.
        if (!(dirPath == null || dirPath.isEmpty())) {
            File dir = new File(dirPath);
            if (!dir.exists()) {
                result = dir.mkdirs();
            } else if (dir.isDirectory()) {
                result = true;
            }
        }
        return result;
    }

    public static boolean isExist(String path) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{path}, null, changeQuickRedirect, true, 343, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else if (path == null || path.isEmpty()) {
            return false;
        } else {
            // Any existing entry counts, whether it is a file or a directory.
            if (new File(path).exists()) {
                return true;
            }
            return false;
        }
    }

    public static boolean copyFile(InputStream inputStream, String desPath) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inputStream, desPath}, null, changeQuickRedirect, true, 333, new Class[]{InputStream.class, String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else if (inputStream == null) {
            return false;
        } else {
            if (desPath == null || "".equals(desPath)) {
                return false;
            }
            OutputStream outputStream = null;
            BufferedOutputStream bufferedOutputStream = null;
            try {
                File file = new File(desPath);
                // Parents are created as in write; new FileOutputStream(file) then truncates any
                // existing content.
                if (!file.exists()) {
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                }
                outputStream = new FileOutputStream(file);
                bufferedOutputStream = new BufferedOutputStream(outputStream);
                // Copies in 1 KB chunks until read returns -1; a 2,500-byte stream takes reads of
                // 1024, 1024 and 452 bytes.
                byte[] data = new byte[1024];
                while (true) {
                    int i = inputStream.read(data);
                    if (i == -1) {
                        break;
                    }
                    bufferedOutputStream.write(data, 0, i);
                }
                bufferedOutputStream.flush();
                return true;
            } catch (Exception e) {
                FZLogger.error(FZFileManager.class.getSimpleName(), "copyFile_inputStream error: " + e.getMessage());
                return false;
            } finally {
                // The buffered wrapper is closed first so it flushes into outputStream. The input
                // stream is closed here as well, so the caller gives up ownership of it.
                closeOutputStream(bufferedOutputStream);
                closeOutputStream(outputStream);
                closeInputStream(inputStream);
            }
        }
    }

    public static boolean delFileOrDir(String filePath) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{filePath}, null, changeQuickRedirect, true, 337, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else if (filePath == null || "".equals(filePath)) {
            return false;
        } else {
            File file = new File(filePath);
            // A missing path returns false, so callers cannot tell "already gone" apart from a
            // failed delete.
            if (!file.exists()) {
                return false;
            }
            if (file.isFile()) {
                return file.delete();
            }
            try {
                // commons-io deleteDirectory removes the directory together with all its contents;
                // an IOException partway through can leave part of the tree deleted.
                FileUtils.deleteDirectory(file);
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    /**
     * With append false the target is truncated first. The inputStream is closed in finally.
     */
    public static boolean write(String filePath, InputStream inputStream, boolean append) throws FZNotEnoughSpace {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{filePath, inputStream, new Byte(append ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 335, new Class[]{String.class, InputStream.class, Boolean.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        File file = null;
        FileOutputStream fileOutputStream = null;
        try {
            file = new File(filePath);
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            fileOutputStream = new FileOutputStream(file, append);
            // Copies in 20 KB chunks and flushes after each one. Once read reports -1 the method
            // returns true from inside the loop, and finally then closes both streams.
            byte[] data = new byte[20480];
            while (true) {
                int i = inputStream.read(data);
                if (i == -1) {
                    return true;
                }
                fileOutputStream.write(data, 0, i);
                fileOutputStream.flush();
            }
        } catch (Exception e) {
            // Failure handling matches the byte-array overload: the file is deleted and an ENOSPC
            // message becomes FZNotEnoughSpace.
            if (file != null) {
                file.delete();
            }
            String errMsg = e.getMessage();
            if (errMsg != null && errMsg.contains("ENOSPC")) {
                throw new FZNotEnoughSpace("not enouth space in flash");
            }
            FZLogger.error(FZFileManager.class.getSimpleName(), "write-inputStream-error: " + e.getMessage());
            return false;
        } finally {
            closeOutputStream(fileOutputStream);
            closeInputStream(inputStream);
        }
    }

    public static File extractProvisionOnce(Context context, String assetName) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, assetName}, null, changeQuickRedirect, true, 328, new Class[]{Context.class, String.class}, File.class);
        if (proxyResult.isSupported) {
            return (File) proxyResult.result;
        }
        try {
            // The asset is copied into getFilesDir under the same name on every call, overwriting
            // any earlier copy. Any failure, such as a missing asset, returns null.
            File extractedFile = new File(getFilesDir(context), assetName);
            copyInputStreamToFile(context.getAssets().open(assetName), extractedFile);
            return extractedFile;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void copyInputStreamToFile(InputStream in, File file) throws Exception {
        if (PatchProxy.proxy(new Object[]{in, file}, null, changeQuickRedirect, true, 329, new Class[]{InputStream.class, File.class}, Void.TYPE).isSupported) {
            return;
        }
        // Copies in 4 KB chunks, and a read of 0 or -1 ends the loop. FileOutputStream truncates
        // the target. Both streams are closed only after the loop completes; an exception
        // propagates to the caller.
        byte[] buf = new byte[4096];
        FileOutputStream out = new FileOutputStream(file);
        while (true) {
            int len = in.read(buf, 0, buf.length);
            if (len <= 0) {
                break;
            }
            out.write(buf, 0, len);
        }
        in.close();
        out.close();
    }

    public static String saveBitmapToFile(Bitmap bitmap, String path) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bitmap, path}, null, changeQuickRedirect, true, 331, new Class[]{Bitmap.class, String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        try {
            // Writes a JPEG at quality 90, replacing any existing file at path. Unlike the other
            // helpers, null here means success and a non-null string is the error message.
            FileOutputStream fos = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.close();
            return null;
        } catch (Exception e) {
            FZLogger.error(FZFileManager.class.getSimpleName(), e.getMessage());
            return e.getMessage();
        }
    }

    public static File getFilesDir(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 330, new Class[]{Context.class}, File.class);
        if (proxyResult.isSupported) {
            return (File) proxyResult.result;
        }
        File filesDir = null;
        // "mounted" is the Environment.MEDIA_MOUNTED state; only in that state is the FileFactory
        // directory used, and it is created if needed.
        boolean state = Environment.getExternalStorageState().equals("mounted");
        if (state) {
            filesDir = new File(FileFactory.INSTANCE.getDirPath("unspecify", "files"));
            if (!filesDir.exists()) {
                filesDir.mkdirs();
            }
        }
        // Falls back to internal app storage when external storage is not mounted or the external
        // directory could not be created.
        if (filesDir == null || !filesDir.exists()) {
            return context.getFilesDir();
        }
        return filesDir;
    }

    /**
     * 获取SD卡的剩余容量 单位byte
     */
    @SuppressLint({"NewApi"})
    public static long getAvailableSDMemorySize(String path) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{path}, null, changeQuickRedirect, true, 340, new Class[]{String.class}, Long.TYPE);
        if (proxyResult.isSupported) {
            return (Long) proxyResult.result;
        }
        try {
            // Free bytes are the available blocks times the block size; for example, 250,000
            // blocks of 4,096 bytes give 1,024,000,000 bytes. Any exception, such as an invalid
            // path, returns -1, which callers must tell apart from a real 0.
            StatFs stat = new StatFs(path);
            long blockSize = stat.getBlockSizeLong();
            long availableBlocks = stat.getAvailableBlocksLong();
            return availableBlocks * blockSize;
        } catch (Exception e) {
            return -1;
        }
    }

    public static long getDirFilesSize(File folder) throws Exception {
        long foldersize = 0;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{folder}, null, changeQuickRedirect, true, 341, new Class[]{File.class}, Long.TYPE);
        if (proxyResult.isSupported) {
            return (Long) proxyResult.result;
        }
        // Sums only regular files directly inside folder; the contents of subdirectories are not
        // counted. With a.txt of 100 bytes, b.txt of 50 and a subfolder holding 1,000 bytes, the
        // result is 150. A null or missing folder gives 0.
        if (folder != null && folder.exists()) {
            File[] filelist = folder.listFiles();
            for (int i = 0; i < filelist.length; i++) {
                if (filelist[i].isFile()) {
                    foldersize += filelist[i].length();
                }
            }
        }
        return foldersize;
    }

    public static String read(File file) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{file}, null, changeQuickRedirect, true, 344, new Class[]{File.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Reads the whole file into memory in 2 KB chunks; toString decodes the bytes with the
        // platform default charset.
        FileInputStream is = new FileInputStream(file);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buffer = new byte[2048];
        while (true) {
            int read = is.read(buffer);
            if (read == -1) {
                return bos.toString();
            }
            bos.write(buffer, 0, read);
        }
    }

    public static boolean delDirFiles(String dirPath) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{dirPath}, null, changeQuickRedirect, true, 336, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else if (dirPath == null || "".equals(dirPath)) {
            return false;
        } else {
            try {
                // Deletes only regular files directly inside dirPath and leaves subdirectories in
                // place. Individual delete results are ignored, so true does not mean every file
                // was removed. If the path is not a readable directory, listFiles yields null and
                // the resulting exception returns false.
                for (File file : new File(dirPath).listFiles()) {
                    if (file.isFile()) {
                        file.delete();
                    }
                }
                return true;
            } catch (Exception e) {
                return false;
            }
        }
    }
}
