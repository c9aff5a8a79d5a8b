/*
 * Mutable payload for a share, in which type selects the fields that a share path reads and
 * defaults to TYPE_IMAGE_TEXT_URL.
 */
package com.fz.lib.loginshare.share;

import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;

public class ShareEntity {
    public static final int TYPE_IMAGE_TEXT_URL = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_AUDIO = 2;
    public static final int TYPE_WE_CHAT_MINI_PROGRAM = 3;
    public int type = TYPE_IMAGE_TEXT_URL;
    public String text;
    public Bitmap coverBitmap;
    public String musicDataUrl;
    public WXMiniProgramObject wxMiniProgramObject;
    /**
     * Local image path, tried first among the three cover sources in the SDK share path.
     */
    public String coverLocal;
    public String coverUrl;
    public String title;
    public String url;
    public String appName;
}
