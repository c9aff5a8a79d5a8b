/*
 * Computes MD5 digests of streams as 32-character lowercase hex and compares a local file's digest
 * with an expected value, reporting the outcome through Md5CheckCallback. Md5Check$1 calls
 * computeMd5 to hash a downloaded stream the same way.
 */
package com.fz.lib.trans.utils;

import java.io.Closeable;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * 计算并校验MD5
 */
public class Md5Check {

    public static String computeMd5(InputStream inputStream, boolean isCloseStream) {
        if (inputStream == null) return "";
        MessageDigest digest = null;
        byte buffer[] = new byte[1024];
        try {
            digest = MessageDigest.getInstance("MD5");
            int len = 0;
            // A read error ends the loop, but the digest of the bytes read so far is still
            // returned.
            while ((len = inputStream.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if(isCloseStream)
                closeQuietly(inputStream);
        }

        if (digest == null) {
            return "";
        }
        BigInteger bigInt = new BigInteger(1, digest.digest());
        // Signum 1 keeps the value positive, and %032x puts back the leading zeros that BigInteger
        // drops, so the result is always 32 characters.
        return String.format("%032x", bigInt);
    }

    /**
     * 关闭流
     *
     * @param file
     */
    public static void closeQuietly(Closeable file) {
            try {
                file.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
    }


    public interface Md5CheckCallback {
        void onMismatch();  //md5校验不匹配

        void onMatch();  //md5校验匹配
    }

    /** Compares the file's MD5 with the expected one (case ignored) and tells the callback. */
    public void check(String expectedMd5, java.io.File file, Md5CheckCallback callback) {
        String actual = null;
        try {
            actual = computeMd5(new java.io.FileInputStream(file), true);
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }
        if (callback == null) {
            return;
        }
        // A file that cannot be opened leaves actual null, which is reported as a mismatch.
        if (actual != null && actual.equalsIgnoreCase(expectedMd5)) {
            callback.onMatch();
        } else {
            callback.onMismatch();
        }
    }
}
