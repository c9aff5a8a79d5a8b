/*
 * Holds one published task item whose key selects its content kind from the constants below, with
 * value and pic holding the content. The sole constructor sets mNativeUrl, and setKey can change
 * the kind afterwards.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class OpenTaskPubItem implements IKeep, Serializable {
    public int sort;
    public String key;
    public String value;
    public String pic;

    /**
     * 文本
     */
    public static final String KEYTEXT = "1";
    /**
     * 图片
     */
    public static final String KEYIMAGE = "2";
    /**
     * 音频
     */
    public static final String KEYAUDIO = "3";
    /**
     * 视频
     */
    public static final String KEYVIDEO = "4";
    public static ChangeQuickRedirect changeQuickRedirect;
    public String mNativeUrl;

    public OpenTaskPubItem(String nativeUrl) {
        mNativeUrl=nativeUrl;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
