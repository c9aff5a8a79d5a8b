/*
 * One daily hot-topic entry, a keyword with its picture, held in the PopularContentBean.dailyHot
 * list.
 */
package com.fz.childmodule.square.ui.squareHome.hot.bean;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

/**
 * Describe 每日热点实体类
 **/
@Keep
public class DailyHotBean implements IKeep, Serializable {

    public String keyword;// 热点关键字
    public String pic;// 热点图片
}
