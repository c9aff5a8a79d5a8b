/*
 * Extracts an offline resource zip, read from the app assets or from a file path, into a target
 * directory, and skips re-extraction when nothing has changed. unzipResourceFile drives the flow:
 * it hashes the zip into zipMD5, then compares that hash and every extracted file against a
 * name-to-MD5 map. The map is kept as one JSON string under SP_SSOUND_SDK in a private
 * SharedPreferences file, and when all hashes match the directory is returned as is. Otherwise the
 * directory is deleted, free space is checked, the zip is extracted and the stored map is rebuilt.
 * zipMD5 and mOffLineEnum are set at the start of each unzipResourceFile call and read by the
 * later private helpers, so those helpers rely on that call having run first.
 */
package com.xs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.constraint.OffLineSourceEnum;
import com.constraint.ZipMD5Entity;
import com.xs.utils.AiUtil;
import com.xs.utils.LocalLog;
import com.xs.utils.MD5Utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONException;
import org.json.JSONObject;

//用于处理压缩包md5计算和判断
public class ZipMD5Manager {

    public static final String TAG = "ZipMD5Manager";
    public static final String SP_SSOUND_SDK = "ssound_sdk";
    /**
     * Minimum free space, compared with AiUtil.megabytesAvailable() before extraction. Below it
     * the unzip is skipped and OnUnzipError is notified.
     */
    public static final long SD_AVAILABLE_SIZE = 100;
    public static final int BUFFER_SIZE = 8192;
    /**
     * MD5 of the current zip, set in unzipResourceFile. It is compared with the saved value and
     * stored again next to the per-file hashes.
     */
    public String zipMD5;
    public Context mContext;
    public com.constraint.OffLineSourceEnum mOffLineEnum;
    public com.xs.ZipMD5Manager.DecErrorCallback mDecErrorCallback;
    /**
     * Notified when free space is below SD_AVAILABLE_SIZE. It may be null, in which case the
     * shortage is silent.
     */
    public com.xs.ZipMD5Manager.OnUnzipError mOnUnzipError;

    public SharedPreferences mSharedPreferences;

    public ZipMD5Manager(Context context) {
        this.mContext = context;
        String key = com.xs.ZipMD5Manager.class.toString();
        // The preferences file is named after the class's toString() text, which starts with
        // "class " followed by the fully qualified name, and is private to the app.
        mSharedPreferences = context.getSharedPreferences(key, Context.MODE_PRIVATE);
    }

    // public 把字符串的字母全部变为大写
    public static String getMd5ByFileToUpperCase(File file) throws FileNotFoundException {
        // Upper-casing makes this value comparable with the hashes that saveMD5 stores, which are
        // produced by this same method.
        String md5 = MD5Utils.getFileMD5(file);
        return md5.toUpperCase();
    }

    /**
     * Deletes a tree depth-first: each child is renamed to its path plus the current millisecond
     * time and the renamed file is deleted, then the directory itself goes the same way. A
     * non-directory argument is left untouched, and a null listing or a null entry stops the walk
     * early.
     */
    public static void removeDirectory(File file) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files == null) {
                return;
            }
            for (File file_item : files) {
                if (file_item == null) {
                    return;
                }
                if (file_item.isDirectory()) {
                    removeDirectory(file_item);
                }
                File newFile = new File(file_item.getAbsolutePath() + System.currentTimeMillis());
                boolean re = file_item.renameTo(newFile);
                re = newFile.delete();
            }
            File newFile = new File(file.getAbsolutePath() + System.currentTimeMillis());
            boolean re = file.renameTo(newFile);
            re = newFile.delete();
        }
    }

    private boolean checkMD5IsSame(File file, ZipMD5Entity zipMD5Entity) {
        LocalLog.d(TAG, "before zip md5: " + zipMD5Entity.zipMD5 + "     current zip md5: " + zipMD5);
        // The zip hash is checked first, so a changed archive fails at once without hashing any
        // extracted file.
        if (!TextUtils.equals(zipMD5, zipMD5Entity.zipMD5)) {
            // 当前压缩包和之前的md5 值不一致
            LocalLog.w(TAG, "Offline resources'MD5 don't equal, checkResourceIsExist : false");
            return false;
        }

        // The number of expected resource paths must equal the number of entries stored in
        // preferences, as counted by getCacheNum, before any file is hashed.
        List<String> paths = ZipMD5Entity.getResourcePaths(file, mOffLineEnum);
        int mathNum = paths.size();
        int cacheNum = getCacheNum();
        if (mathNum != cacheNum) {
            LocalLog.w(TAG, "Offline resources'num don't match, checkResourceIsExist : false");
            return false;
        }
        for (int i = 0; i < paths.size(); i++) {
            String path = paths.get(i);
            File eachFile = new File(path);
            LocalLog.d(TAG, "file'name: " + eachFile.getName());
            // A missing file, or a stored hash that differs from the freshly computed one, fails
            // the whole check.
            if (!eachFile.exists()) {
                LocalLog.d(TAG, "checkResourceIsExist : false");
                return false;
            }
            try {
                String md5Sp = getMd5ByMarkFromSp(eachFile);
                String fileMD5 = getMd5ByFileToUpperCase(eachFile);
                if (!md5Sp.equals(fileMD5)) {
                    return false;
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        LocalLog.d(TAG, "checkResourceIsExist : true");
        return true;

    }

    /**
     * Counts stored per-file hash entries by removing the two bookkeeping keys and splitting the
     * remaining JSON text on commas. For example, {"a.bin":"AB","b.bin":"CD","zipMD5":"EF"}
     * becomes {"a.bin":"AB","b.bin":"CD"}, which splits into 2. An empty object "{}" still splits
     * into 1, and an empty or unparseable stored string throws JSONException and gives 0.
     */
    private int getCacheNum() {
        String sdkJsonStr = mSharedPreferences.getString(SP_SSOUND_SDK, "");
        int cacheNum;
        try {
            JSONObject sdkJson = new JSONObject(sdkJsonStr);
            if (sdkJson.has("isSaveSuccess")) {
                sdkJson.remove("isSaveSuccess");
            }
            if (sdkJson.has("zipMD5")) {
                sdkJson.remove("zipMD5");
            }
            String sdkJsonStr2 = sdkJson.toString();
            String[] split = sdkJsonStr2.split(",");
            cacheNum = split.length;
        } catch (JSONException e) {
            cacheNum = 0;
            e.printStackTrace();
        }
        return cacheNum;
    }

    /**
     * 获取文件名 ： md5 对文件名和md5的映射，然后把映射表保存在本地的sharedpreference
     *
     * @param file
     * @return 保存的md5
     * @throws FileNotFoundException
     */
    private String getMd5ByMarkFromSp(File file) throws FileNotFoundException {
        // The stored hash is looked up by file name only, not by path. A name that is absent, or a
        // map that cannot be parsed, gives "".
        String sdkJsonStr = mSharedPreferences.getString(SP_SSOUND_SDK, "");
        String md5 = "";
        try {
            JSONObject sdkJson = new JSONObject(sdkJsonStr);
            String name = file.getName();
            md5 = sdkJson.optString(name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return md5;
    }

    @NonNull
    private ZipMD5Entity getResourceEntity() {
        // The isSaveSuccess and zipMD5 fields read by unzipResourceFile and checkMD5IsSame come
        // from this entity, built from the same stored JSON string.
        String sdkJsonStr = mSharedPreferences.getString(SP_SSOUND_SDK, "");
        return new ZipMD5Entity(sdkJsonStr);
    }

    // 返回资源的输入流  用来流操作
    private InputStream getResourceInputStream(String ZipPath, String nativeZipPath) {
        // An empty nativeZipPath selects the assets entry ZipPath; otherwise the file path is
        // opened, and existence or file-type problems are only logged. Any IOException, including
        // a missing file, is logged and null is returned.
        InputStream is = null;
        try {
            if (TextUtils.isEmpty(nativeZipPath)) {
                is = mContext.getAssets().open(ZipPath);
            } else {
                File dst = new File(nativeZipPath);
                if (!dst.exists()) {
                    LocalLog.e("ZipMD5Manager", "NativeZipPath is not exists, " + nativeZipPath);
                }
                if (!dst.isFile()) {
                   LocalLog.e("ZipMD5Manager", "NativeZipPath is not a file, " + nativeZipPath);
                }
                is = new FileInputStream(dst);
            }

        } catch (IOException e) {
            LocalLog.e("ZipMD5Manager", e.toString());
            e.printStackTrace();
        }
        return is;
    }

    private void saveResourceMD5(File file, ZipMD5Entity sdkJsonStr) {
        // A fresh map is built only from extracted files that exist, so entries from an earlier
        // extraction are dropped. If none of the listed files exists, nothing is written and the
        // old preference value stays.
        List<String> paths = ZipMD5Entity.getResourcePaths(file, mOffLineEnum);
        JSONObject jsonObject = new JSONObject();
        for (int i = 0; i < paths.size(); i++) {
            String path = paths.get(i);
            File eachFile = new File(path);
            LocalLog.w(TAG, "file'name : " + eachFile.getName() + "   file.exists: " + eachFile.exists());
            if (eachFile.exists()) {
                try {
                    saveMD5(eachFile, jsonObject);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * The JSONObject is shared across the calls from saveResourceMD5, and each call rewrites the
     * whole preference value with apply(). After the loop, the stored map holds every hashed file
     * plus isSaveSuccess set to true and zipMD5.
     */
    private void saveMD5(File eachFile, JSONObject jsonObject) throws FileNotFoundException {
        String name = eachFile.getName();
        String md5 = getMd5ByFileToUpperCase(eachFile);
        try {
            jsonObject.put(name, md5);
            jsonObject.put("isSaveSuccess", true);
            jsonObject.put("zipMD5", zipMD5);
            mSharedPreferences.edit().putString(SP_SSOUND_SDK, jsonObject.toString()).apply();//遍历文件 保存MD5
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 解压zip 文件到目标文件夹
     *
     * @param inZipInputStream
     * @param unzipFile        解压后的目标地址
     */
    public static void unzip(InputStream inZipInputStream, File unzipFile) throws IOException {
        // Each file entry is streamed through an 8192-byte buffer into its resolved path, and
        // missing parent directories are created first. Directory entries are only created. The
        // first entry that resolves outside unzipFile throws IOException, and entries already
        // written stay on disk.
        if (!unzipFile.exists()) {
            unzipFile.mkdirs();
        }
        ZipInputStream zipIn = new ZipInputStream(new BufferedInputStream(inZipInputStream, BUFFER_SIZE));
        ZipEntry z;
        while ((z = zipIn.getNextEntry()) != null) {
            if (z.isDirectory()) {
                File childpath = resolveZipEntry(unzipFile, z.getName());
                boolean rs = childpath.mkdirs();
                LocalLog.d(TAG, "create dir result: " + rs);
            } else {
                String zName = z.getName();
                File unzipFileTemp = resolveZipEntry(unzipFile, zName);
                File parentFile = unzipFileTemp.getParentFile();
                if (parentFile != null && !parentFile.exists()) {
                    parentFile.mkdirs();
                }
                byte[] buffer = new byte[BUFFER_SIZE];
                OutputStream out = new FileOutputStream(unzipFileTemp);
                int len;
                while ((len = zipIn.read(buffer, 0, BUFFER_SIZE)) > 0) {
                    out.write(buffer, 0, len);
                }
                out.flush();
                out.close();
                LocalLog.d(TAG, "current child file is: " + zName);
            }
        }
        zipIn.close();
        inZipInputStream.close();
    }

    private static File resolveZipEntry(File baseDir, String entryName) throws IOException {
        // Canonical paths collapse ".." segments and links, so the check uses the real location.
        // With base /data/res, the entry "../x" resolves to /data/x and is rejected. Appending the
        // separator also rejects /data/resX/a, which starts with "/data/res" but not with
        // "/data/res/".
        String basePath = baseDir.getCanonicalPath();
        File target = new File(baseDir, entryName);
        String targetPath = target.getCanonicalPath();
        if (!targetPath.equals(basePath) && !targetPath.startsWith(basePath + File.separator)) {
            throw new IOException("Zip entry is outside of the target directory: " + entryName);
        }
        return target;
    }

    private void setDecErrorCallback(DecErrorCallback decErrorCallback) {
        this.mDecErrorCallback = decErrorCallback;
    }

    private void decErrorCallback(Exception e) {
        if (mDecErrorCallback != null) {
            mDecErrorCallback.decErrorCallback(e);
        }
    }

    private void unzipFile(File file, InputStream inputStream, ZipMD5Entity sdkJsonStr, com.xs.ZipMD5Manager.DecErrorCallback decErrorCallback) {
        // Space is checked before any extraction. When space is short, the error listener is told
        // and nothing is written, but unzipResourceFile still returns the directory.
        if (SD_AVAILABLE_SIZE > AiUtil.megabytesAvailable()) {
            if (mOnUnzipError != null) {
                mOnUnzipError.unZipError();
            }
            return;
        }
        try {
            unzip(inputStream, file);
        } catch (Exception e) {
            LocalLog.w(TAG, "unzipResourceFile: failed");
            e.printStackTrace();
            if (decErrorCallback != null) {
                decErrorCallback.decErrorCallback(e);
            }
            return;
        }
        saveResourceMD5(file, sdkJsonStr);// 保存md5
    }

    public void setOnUzipErrorListener(com.xs.ZipMD5Manager.OnUnzipError onUnzipError) {
        this.mOnUnzipError = onUnzipError;
    }

    public static File externalFilesDir(Context context) {
        // Falls back to the internal files directory when external storage gives null or a
        // directory that does not exist.
        File dst = context.getExternalFilesDir(null);
        if (dst == null || !dst.exists()) {
            dst = context.getFilesDir();
        }
        return dst;
    }

    /**
     * 解压资源文件
     *
     * @param zipName
     * @param unzipPath
     * @param offlineEnum
     */
    public File unzipResourceFile(String zipName, String nativeZipPath, String unzipPath, OffLineSourceEnum offlineEnum, com.xs.ZipMD5Manager.DecErrorCallback decErrorCallback) {
        // mOffLineEnum must be set before checkMD5IsSame and saveResourceMD5 run, because both
        // pass it to ZipMD5Entity.getResourcePaths.
        this.mOffLineEnum = offlineEnum;
        File file = new File(unzipPath);
        ZipMD5Entity sdkJsonStr = getResourceEntity();// 这个就是sharepreference 返回MD5的值  还有是否保存成功判断

        // 用来计算zip资源的md5值
        zipMD5 = MD5Utils.getMD5ByInputStream(getResourceInputStream(zipName, nativeZipPath));
        // Without the saved flag, as on a first run or with empty preferences, the zip is
        // extracted without clearing the directory. With the flag, a full match returns early, and
        // any mismatch clears the directory before extracting again.
        if (sdkJsonStr.isSaveSuccess) {   // 判断MD5 是否保存成功
            if (checkMD5IsSame(file, sdkJsonStr)) {   // 计算文件的MD5是否相等
                LocalLog.w(TAG, "unzipResourceFile: success");
                return file;
            }
            removeDirectory(file);
            unzipFile(file, getResourceInputStream(zipName, nativeZipPath), sdkJsonStr, decErrorCallback);
            LocalLog.w(TAG, "unzipResourceFile: success[2]");
        } else {
            unzipFile(file, getResourceInputStream(zipName, nativeZipPath), sdkJsonStr, decErrorCallback);
            LocalLog.w(TAG, "unzipResourceFile: first success");
        }
        return file;
    }

    /**
     * 接口：解压错误回调
     */
    public interface DecErrorCallback {
        void decErrorCallback(Exception e);
    }

    public interface OnUnzipError {

        /**
         * 当解压的空间不足时调用此方法
         */
        void unZipError();

    }

}
