/*
 * A serializable game prop. The constructor maps a type code from 0 to 3 to its drawable and
 * display name and keeps the count, and PropItemVH draws these three fields.
 */
package com.fz.lib.childbase.anima;

import androidx.annotation.Keep;

import com.fz.lib.childbase.R;

import java.io.Serializable;

/**
 * description：道具
 */

@Keep
public class Prop implements Serializable {

    /**
     * 0 魔法石 1 生命草 2 月光珠 3 炫彩胶
     */
    public final static int TYPE_STONE = 0;
    public final static int TYPE_LIFE = 1;
    public final static int TYPE_MOON = 2;
    public final static int TYPE_XUAN_CAI = 3;
    public int type;
    public int resId;
    public int num;
    public String name;
    public Prop() {

    }
    /**
     * A type outside 0 to 3 sets only type and num, so resId stays 0 and name stays null.
     */
    public Prop(int type,int num) {
        this.type = type;
        this.num = num;
        if (type == TYPE_STONE) {
            resId = R.drawable.prop_img_store;
            name = "魔法石";
        } else if (type == TYPE_LIFE) {
            resId = R.drawable.prop_icon_life;
            name = name= "生命草";
        } else if (type == TYPE_MOON){
            resId =R.drawable.prop_icon_moon;
            name= "月光珠";
        } else if (type == TYPE_XUAN_CAI){
            resId =R.drawable.prop_icon_xuancai;
            name= "炫彩胶";
        }
    }
}
