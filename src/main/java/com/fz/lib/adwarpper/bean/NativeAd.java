package com.fz.lib.adwarpper.bean;

/**
 *  native ads warpper
 */
public class NativeAd extends AdBase {
    public int videoTime;//视频时长(s)
    public String mp4Url;
}
