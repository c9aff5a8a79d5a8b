package com.welvonor.publicutils.encrypt;

import com.welvonor.publicutils.crypto.Md5Hasher;

/**
 * MD5 of text as lower-case hex, used to sign requests.
 */
public class ChooseGradeUnbinder {

    public static String md5(String text) {
        return Md5Hasher.hash(text);
    }
}
