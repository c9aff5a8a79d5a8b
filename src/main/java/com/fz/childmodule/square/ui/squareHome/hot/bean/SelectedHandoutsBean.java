/*
 * One featured handout entry with picture, name and issue number. is_learn holds UN_LEARN or
 * LEARNING as text.
 */
package com.fz.childmodule.square.ui.squareHome.hot.bean;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

/**
 * Describe  讲义的实体类
 **/
@Keep
public class SelectedHandoutsBean implements IKeep, Serializable {

    /**
     * String rather than int codes, so they can be compared with the text field is_learn.
     */
    public static final String UN_LEARN = "0";
    public static final String LEARNING = "1";

    public String id;
    public String pic;// 精选讲义图片
    public String name;// 精选讲义名称
    public String volume;// 精选讲义期数
    public String is_learn;// 是否已学习 0：没学习 1：学习了
}
