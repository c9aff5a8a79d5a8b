/*
 * Detail data for one main course: title, pictures, prices as strings, 0/1 svip and pay flags, a
 * lesson count and the list of lesson covers. The lesson count is its own field, not computed from
 * the list size. teacher_pic, routine_mini_id, routine_path and teacher_button have no accessors
 * and are read as public fields.
 */
package com.fz.childmodule.studypark.data.javabean;

import com.fz.lib.childbase.data.IKeep;

import java.util.List;

/**
 * 主课程详情数据
 */
public class MainCourseDetail implements IKeep {

    public String id;
    public String title;
    public String pic;
    public String qrcode_url;
    public String vip_price;
    public String price;
    public int is_svip;
    public int is_pay;
    public int lesson_count;
    /**
     * Has no initializer, so it stays null until set; getMainCourseCoverList returns this same
     * list object, so changes made through it show here.
     */
    public List<MainCourseCover> list;
    public String background_pic;

    public String teacher_pic;
    public String routine_mini_id;
    public String routine_path;
    public String teacher_button;

    public String getTitle() {
        return title;
    }

    /**
     * Returns pic, the same value as getPic; there is no separate introduction field.
     */
    public String getIntroduce(){
        return pic;
    }

    public int getLessonCount(){
        return lesson_count;
    }

    public List<MainCourseCover> getMainCourseCoverList(){
        return list;
    }

    public void setList(List<MainCourseCover> list) {
        this.list = list;
    }

    public String getId() {
        return id;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * vip_price is reached through camel-case getVipPrice and setVipPrice, while most other
     * accessors keep the snake-case names.
     */
    public String getVipPrice() {
        return vip_price;
    }

    public void setVipPrice(String vipPrice) {
        this.vip_price = vipPrice;
    }

    public String getQrcode_url() {
        return qrcode_url;
    }

    public void setQrcode_url(String qrcode_url) {
        this.qrcode_url = qrcode_url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * True only when is_svip is exactly 1; isBought applies the same rule to is_pay.
     */
    public boolean isSvipFreeJoin() {
        return 1 == is_svip;
    }

    public boolean isBought() {
        return is_pay == 1;
    }

    public String getBackground_pic() {
        return background_pic;
    }
}
