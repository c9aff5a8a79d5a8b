/*
 * Builds a request signature by joining appId, secret, userId and timestamp in that order and
 * hashing the result, so 12, "s", 7 and 100 hash "12s7100".
 */
package cn.galvetor.fltv.utils;

/**
 签名生成
 */
public class SignUtils {
    public static String getSign(long userId,long appId,String appSecret, long timeStamp) {
        String uid=userId+"";
        String appid=appId+"";
        String secret=appSecret;
        return MD5Utils.md5(appid+secret+uid+timeStamp);
    }
}
