package com.fz.childmodule.square.helper;

import android.widget.ImageView;

import com.fz.lib.childbase.utils.FZHeadIconHelper;

public class SquareHeadIconHelper {
    /**
     * Implemented by items that report which head icon type to show.
     */
    public interface IGetType{
        int getIconType();
    }

    /** Icon type of a user's "da V" mark (the same rule as the other modules'). */
    public static int getIconType(String dav) {
        return FZHeadIconHelper.getIconType(dav);
    }

    /** Shows the item's small head icon on iconView, or hides it when the item has none. */
    public static void setIcon(ImageView iconView, IGetType item) {
        FZHeadIconHelper.applyHeadIcon(iconView, item.getIconType(), false);
    }
}
