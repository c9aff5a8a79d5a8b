/*
 * Enumerates work types. Each type bundles a label held as Unicode escapes, a drawable icon and a
 * colour resource, all stored in public non-final fields.
 */
package com.fz.childmodule.mclass.data.javaenum;

import androidx.annotation.DrawableRes;

import com.fz.childmodule.mclass.R;

/**
 * <p>
 * description：布置作业枚举
 */
public enum PubWork {

    DUB("\u914d\u97f3\u6d3b\u52a8", R.drawable.jigou_icon_dubbingtask, R.color.c1),
    EXERCISE("\u914d\u5957\u6d3b\u52a8", R.drawable.jigou_icon_practice, R.color.child_class_pb_work_exercise),
    CLICKREAD("\u70b9\u8bfb\u6d3b\u52a8", R.drawable.jigou_icon_point_read, R.color.child_class_pb_work_clickread),
    CUSTOM("\u8bed\u97f3\u81ea\u5b9a\u4e49", R.drawable.jigou_icon_customtask, R.color.child_class_pb_work_custom),
    OPEN("\u5f00\u653e\u5f0f\u6d3b\u52a8", R.drawable.jigou_icon_kaifang, R.color.child_class_pb_work_open),
    PICBOOk("\u7ed8\u672c\u6d3b\u52a8", R.drawable.jigou_icon_pic_book, R.color.child_class_pb_work_picbook);

    /**
     * This field is separate from Enum.name(), which still returns the constant identifier, such
     * as DUB.
     */
    public String name;
    public int iconResId;
    /**
     * Holds an R.color resource id, not a resolved colour value, so it must be resolved before
     * drawing.
     */
    public int backgroundColor;

    private PubWork(String name, @DrawableRes int iconResId, int backgroundColor) {
        this.name = name;
        this.iconResId = iconResId;
        this.backgroundColor = backgroundColor;
    }
}
