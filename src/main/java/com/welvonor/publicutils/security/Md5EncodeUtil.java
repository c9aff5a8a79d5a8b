package com.welvonor.publicutils.security;

import com.welvonor.publicutils.crypto.Md5Hasher;

/**
 * MD5 of text as lower-case hex.
 */
public class Md5EncodeUtil {

    public static String getMD5Str(String text) {
        return Md5Hasher.hash(text);
    }
}
