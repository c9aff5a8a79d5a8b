/*
 * Holds one hot-category entry of the publisher list: an id, a title and a list of integer
 * volumes, read through plain getters.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * 出版社列表- 热门分类
 */
public class PublishFilter implements IKeep{
    public static ChangeQuickRedirect changeQuickRedirect;
    public String id;
    public String nature_title;
    public List<Integer> search_volume;

    public String getId() {
        return id;
    }

    public String getNatureTitle() {
        return nature_title;
    }

    /**
     * Returns the field's own list instance, so changes a caller makes to it show up here.
     */
    public List<Integer> getSearchVolume() {
        return search_volume;
    }
}
