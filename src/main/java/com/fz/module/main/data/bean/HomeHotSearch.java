/*
 * One hot search entry: the keyword and its picture.
 */
package com.fz.module.main.data.bean;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

/**
 * Description 首页热门搜索
 */
public class HomeHotSearch implements Serializable, IKeep {

    public String keyword;
    public String pic;
}
