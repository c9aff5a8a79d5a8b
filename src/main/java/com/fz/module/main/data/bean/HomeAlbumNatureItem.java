/*
 * Holds one nature-category entry of the home feed: its id, display title and picture.
 */
package com.fz.module.main.data.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * Description 首页自然分类
 */
@Keep
public class HomeAlbumNatureItem implements Serializable {
    public String id;
    public String nature_title;
    public String pic;
}
