package com.fz.childmodule.mine;

import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * The head icon mark (the "da V" badge) of the module's users; the work is done by the shared
 * helper in com.fz.lib.childbase.utils.
 */
public class FZHeadIconHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public interface IGetType extends com.fz.lib.childbase.utils.FZHeadIconHelper.IGetType {
        int getIconType();
    }

    /** The icon type of a user with the given dav (title) text; -1 hides the icon. */
    public static int getIconType(String dav) {
        return com.fz.lib.childbase.utils.FZHeadIconHelper.getIconType(dav);
    }

    /** Shows the user's head icon mark in imageView. */
    public static void setHeadIconV2(ImageView imageView, IGetType iGetType) {
        com.fz.lib.childbase.utils.FZHeadIconHelper.applyHeadIcon(imageView, iGetType);
    }
}
