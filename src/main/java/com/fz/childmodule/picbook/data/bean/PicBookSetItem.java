/*
 * Book-series entry whose count, id, cover, texts, tag and age description are all stored as
 * strings.
 */
package com.fz.childmodule.picbook.data.bean;

import com.fz.lib.childbase.data.IKeep;

public class PicBookSetItem implements IKeep {

    /**
     * illustration_num : 1
     * illustration_serie_id : 1
     * is_vip : 1
     * title : 英语情景绘本(固定关键字)
     * description : 绘本描述
     * tag : 英语情景绘本
     */

    public String illustration_num;
    public String illustration_serie_id;
    public String is_vip;
    public String pic;
    public String title;
    public String description;
    public String tag;
    public String fit_age_desc;

    /**
     * Only "1" marks a VIP series, so null or any other value gives false.
     */
    public boolean isVipBook() {
        return "1".equals(is_vip);
    }
}
