/*
 * Describes one medal, where only is_get equal to 1 counts as obtained, plus an index and an image
 * resource id that have setters. getPic returns the color picture for an obtained medal and the
 * gray one otherwise.
 */
package com.fz.childmodule.mine.data.javabean;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;

@Keep
public class FZMedal implements IKeep {

    public int id;
    public int day;
    public String title;
    public String pic;
    public String gray_pic;
    public int is_get;//0未获得，1已获得

    public int index;
    public int imgResId;

    public String getPic() {
        // An is_get of 0, or of any value other than 1, returns gray_pic.
        if (isGet()) {
            return pic;
        }
        return gray_pic;
    }

    public int getDay() {
        return day;
    }

    public String getTitle() {
        return title;
    }

    public boolean isGet() {
        return is_get == 1;
    }


    public int getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getImgResId() {
        return imgResId;
    }

    public void setImgResId(int imgResId) {
        this.imgResId = imgResId;
    }
}
