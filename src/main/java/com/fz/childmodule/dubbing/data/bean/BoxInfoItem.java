/*
 * Data for one box reward entry with a picture, a title and counts; getToastText maps the title to
 * a fixed help message.
 */
package com.fz.childmodule.dubbing.data.bean;

import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class BoxInfoItem implements IKeep {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These titles are public and not final, so assigning a new value changes which titles
     * getToastText matches.
     */
    public static String TITLE_MOON = "月光珠";
    public static String TITLE_STONE = "魔法水晶";
    public static String TITLE_GRASS = "生命草";
    public static String TITLE_COLOUR = "炫彩胶";

    public String pic;
    public String title;
    public int nums;
    public int extra_nums;

    public String getToastText() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2606, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Matching is exact; a null or unknown title returns the empty string, e.g. a title equal
        // to TITLE_GRASS returns the crafting text and any other title returns "".
        String text = "";
        if (TITLE_GRASS.equals(title)) {
            text = "生命草，是给小趣合成服饰必不可少的材料，可以在飞船内部换装界面使用";
        } else if (TITLE_MOON.equals(title)) {
            text = "月光珠，是给小趣合成服饰必不可少的材料，可以在飞船内部换装界面使用";
        } else if (TITLE_COLOUR.equals(title)) {
            text = "炫彩胶，是给小趣合成服饰必不可少的材料，可以在飞船内部换装界面使用";
        } else if (TITLE_STONE.equals(title)) {
            text = "魔法水晶，可用于购买宠物空间的建筑物和装饰物";
        }
        return text;
    }
}
