/*
 * Holds one home tab's display data: the tab name, whether it is drawn as pictures with unselected
 * and selected image URLs, and its id, sort and resource flag, all set by the constructor. The
 * constructor leaves show_subcate and the sub-category list unset, and isShowCategory reads
 * show_subcate.
 */
package com.fz.module.main.data.bean;

import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class HomeTabEntity implements IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;

    public boolean isResource;
    public boolean isPic;
    public String mUnSelectPic;
    public String mSelectPic;

    public String tabName;

    public List<NatureEntity> show_subcate_list;
    public int show_subcate;
    public String sort;
    public String id;

    public HomeTabEntity(String tabName, boolean isPic,  String unSelectPic,
                         String selectPic, String id, boolean isResource, String sort) {
        this.tabName = tabName;
        this.isPic   = isPic;
        mUnSelectPic = unSelectPic;
        mSelectPic   = selectPic;
        this.id = id;
        this.isResource = isResource;
        this.sort = sort;
    }

    /**
     * Only a show_subcate of exactly 1 shows sub-categories; the default 0 or any other value
     * returns false.
     */
    public boolean isShowCategory() {
        return show_subcate == 1;
    }

    public static class NatureEntity implements IKeep {
        public String nature_id;
        public String nature_title;
    }
}
