package com.welvonor.publicutils;

import com.welvonor.publicutils.crypto.Md5Hasher;

/**
 * Keys for stored or uploaded files.
 */
public class KeyUtils {

    /** A key for the file path: the MD5 of the path. */
    public static String generateKey(String path) {
        return Md5Hasher.hash(path);
    }
}
