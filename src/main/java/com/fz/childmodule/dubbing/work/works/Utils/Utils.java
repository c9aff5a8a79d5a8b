package com.fz.childmodule.dubbing.work.works.Utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * View helpers of the works feed, whose one video view moves from item to item.
 */
public class Utils {

    /**
     * Takes the view out of its parent so it can be added to another; a view without a parent is
     * left as it is.
     */
    public static void removeFromParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
