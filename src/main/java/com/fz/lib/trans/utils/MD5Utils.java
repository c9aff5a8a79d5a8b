/*
 * Turns a string into its lowercase hex MD5 digest: md5 encodes the text with the platform default
 * charset, encrypt runs the named MessageDigest over those bytes, and encodeHex writes two
 * characters per byte.
 */
package com.fz.lib.trans.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {


    public static String md5(String plainText) throws NoSuchAlgorithmException {
            //返回字符串
        byte[] byteArray = plainText.getBytes();
        byte[] md5Bytes = encrypt(byteArray, "MD5");
        return encodeHex(md5Bytes);
    }

    private static byte[] encrypt(byte[] byteArray, String alg) throws NoSuchAlgorithmException {
        byte[] resultByte = null;
        MessageDigest messageDigest = MessageDigest.getInstance(alg);
        messageDigest.update(byteArray);
        resultByte = messageDigest.digest();
        return resultByte;
    }

    /**
     * 用字符数组表示16进制字符串
     */
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5'
            , '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    private static String encodeHex(byte[] data) {
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (int i = 0; i < data.length; i++) {
            // The high nibble is masked and then shifted with >>>, so negative bytes still give an
            // index in 0..15; byte 0xA7 appends 'a' and then '7'.
            sb.append(HEX_DIGITS[(data[i] & 0xf0) >>> 4]);
            sb.append(HEX_DIGITS[data[i] & 0x0f]);
        }
        return sb.toString();
    }
}
