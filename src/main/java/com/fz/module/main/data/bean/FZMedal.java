/*
 * Holds one medal's id, title, picture, day count and obtained status, plus imgResId and index,
 * which change only through their setters.
 */
package com.fz.module.main.data.bean;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;

@Keep
public class FZMedal implements IKeep {
    public int id;
    public String title; // 名称
    public String pic;   // 图片url
    public int day;      //　未获取时提示（多少天）
    public int is_get; // 获取状态

    public int imgResId; // 图片资源id
    public int index; //　序号

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public int getDay() {
        return day;
    }

    /**
     * Only the value 1 counts as obtained; 0, 2 and any other number give false.
     */
    public boolean isGet() {
        return is_get == 1;
    }

    public int getImgResId() {
        return imgResId;
    }

    public void setImgResId(int imgResId) {
        this.imgResId = imgResId;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
