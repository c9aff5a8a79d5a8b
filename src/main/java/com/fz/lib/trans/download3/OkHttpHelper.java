package com.fz.lib.trans.download3;

/**
 * OkHttp 辅助类
 */
public class OkHttpHelper {
}
