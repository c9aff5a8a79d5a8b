/*
 * Hands out increasing sequence numbers from a static counter, starting at 1.
 */
package com.fz.childmodule.justalk.chat;

/**
 * Cookie生成器，每次返回递增的序号
 */
public class CookieMaker {
    private static long cookieSeq = 0;
    
    public static long nextCookie() {
        return ++cookieSeq;
    }
}
