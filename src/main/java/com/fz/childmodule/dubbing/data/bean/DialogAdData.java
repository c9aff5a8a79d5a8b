/*
 * A data record for a popup ad: its type, its image, its source link and how often it may show.
 */
package com.fz.childmodule.dubbing.data.bean;

import androidx.annotation.Keep;

/**
 * @description 弹层广告
 */
@Keep
public class DialogAdData {
    public String pop_type;
    /**
     * 图片链接
     */
    public String image_url;
    /**
     * 弹层广告的来源
     */
    public String link;
    /**
     * 弹层广告的频次，次数
     */
    public int frequency;
}
