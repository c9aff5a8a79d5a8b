/*
 * Holds one institution entry for a selection popup, exposing its id, name and selected flag
 * through InstitutePopWinData. An id of "-1" marks the class area entry, which isClassMain
 * detects.
 */
package com.fz.childmodule.mclass.data.bean;

import android.text.TextUtils;

import com.fz.childmodule.mclass.data.impl.InstitutePopWinData;
import com.fz.lib.childbase.data.IKeep;

public class FZInstituteInfo implements IKeep, InstitutePopWinData {

    public static final String CLASS_ID = "-1";
    public static final String CLASS_NAME = "班级专区";
    public static final String CLASS_SHORT_NAME = "班级";

    public String id;
    public String name;
    public String short_name;
    public String logo;
    public String logo_dark;
    public boolean mIsSelected;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isSelected() {
        return mIsSelected;
    }

    public boolean isClassMain(){
        return CLASS_ID.equals(id);
    }

    /**
     * Shortens long names for display: more than four characters keeps the first four plus "...",
     * so "ABCDEFG" becomes "ABCD...". A null or empty name gives "".
     */
    public String getEllipsisName() {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        if (name.length() > 4) {
            return name.substring(0, 4) + "...";
        } else {
            return name;
        }
    }
}
