/*
 * One album inside the cartoon-stars bag, held in CartoonStarsWrapper.album_bag; every field is
 * text.
 */
package com.fz.childmodule.square.ui.squareHome.hot.bean;

import androidx.annotation.Keep;

/**
 * 动漫明星包包里面的专辑对象
 */
@Keep
public class CartoonStarsAlbum {

    public String id;
    public String title;
    public String pic;
    public String create_time;
}
