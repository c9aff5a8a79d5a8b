/*
 * Five kinds of publishable activity, each with a display label, an icon drawable and a background
 * color resource.
 */
package com.fz.childmodule.mclass.newClass.pages.picBook;

import com.fz.childmodule.mclass.R;
import com.meituan.robust.ChangeQuickRedirect;

public enum PubWorkNewClass {
    DUB("配音活动", R.drawable.jigou_icon_dubbingtask, R.color.c1),
    EXERCISE("配套活动", R.drawable.jigou_icon_practice, R.color.child_class_pb_work_exercise),
    CLICKREAD("绘本活动", R.drawable.jigou_icon_pic_book, R.color.child_class_pb_work_clickread),
    CUSTOM("语音自定义", R.drawable.jigou_icon_customtask, R.color.child_class_pb_work_custom),
    OPEN("开放式活动", R.drawable.jigou_icon_kaifang, R.color.child_class_pb_work_open);
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds a color resource id from R.color, not a resolved color value.
     */
    public int backgroundColor;
    public int iconResId;
    public String name;

    /**
     * Arguments arrive as label, icon and color, which is the reverse of the order the fields are
     * declared in.
     */
    PubWorkNewClass(String name, int iconResId, int backgroundColor) {
        this.name = name;
        this.iconResId = iconResId;
        this.backgroundColor = backgroundColor;
    }
}
