/*
 * Wraps an IndexMagicGamma data object with its module name and the two text lines shown around
 * it.
 */
package com.fz.module.main.data.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * 桌面背后页的魔法伽马
 */
@Keep
public class HomeMagicGamma implements Serializable{
    public String title;//上方文字
    public String sub_title;//下方文字
    public String module;//模块
    public IndexMagicGamma magicGamma;//数据对象
}
