/*
 * Describes one illustration item, the element type of HomeIllustrationModule.illustration. Each
 * field is a string with a plain getter and setter pair, and isVip is the only method that derives
 * a value.
 */
package com.fz.module.main.data.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class HomeIllustration implements Serializable {

    /**
     * id : 5
     * difficulty_id : 3
     * title : 三次方
     * description : 测试测试
     * is_vip : 2
     * is_listened : 0
     * difficultyTitle : 入门级
     */

    public String id;
    public String difficulty_id;
    public String title;
    public String pic;
    public String description;
    public String is_vip;
    /**
     * is_needbuy has no boolean helper here, unlike is_vip; its getter and setter sit at the end
     * of the class.
     */
    public String is_needbuy;
    /**
     * Flags like is_listened and is_read stay strings, so the sample value 0 arrives as "0" and
     * must be compared as text.
     */
    public String is_listened;
    public String difficultyTitle;
    public String is_read;
    public String explain_switch;

    /**
     * These accessors read and write the public fields directly with no checks or conversion, so
     * null can be set and returned.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDifficulty_id() {
        return difficulty_id;
    }

    public void setDifficulty_id(String difficulty_id) {
        this.difficulty_id = difficulty_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    public String getIs_listened() {
        return is_listened;
    }

    public void setIs_listened(String is_listened) {
        this.is_listened = is_listened;
    }

    public String getDifficultyTitle() {
        return difficultyTitle;
    }

    public void setDifficultyTitle(String difficultyTitle) {
        this.difficultyTitle = difficultyTitle;
    }

    public String getIs_read() {
        return is_read;
    }

    public void setIs_read(String is_read) {
        this.is_read = is_read;
    }

    /**
     * Only "1" counts as VIP; the sample value "2" above, null, or any other string gives false.
     */
    public boolean isVip() {
        return "1".equals(is_vip);
    }

    public String getExplain_switch() {
        return explain_switch;
    }

    public void setExplain_switch(String explain_switch) {
        this.explain_switch = explain_switch;
    }

    public void setIs_needbuy(String is_needbuy) {
        this.is_needbuy = is_needbuy;
    }

    public String getIs_needbuy() {
        return is_needbuy;
    }
}
