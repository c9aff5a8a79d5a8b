/*
 * Shows or hides a badge ImageView according to an integer icon type, and derives that type from a
 * university name. applyHeadIcon resets the view to wrap-content and visible, then picks a big or
 * mid drawable for types 5, 4 and 2, and hides the view for any other value. The IGetType
 * overloads read the type from an object. resolveIconType maps a non-empty name to 2, which
 * selects the lib_childbase_my_icon_master drawables, and an empty or null name to -1, which hides
 * the badge.
 */
package com.fz.lib.childbase.utils;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fz.lib.childbase.R;

public class FZHeadIconHelper {
    public static void applyHeadIcon(ImageView imageView, int headIconType, boolean isBig) {
        if (imageView == null) {
            return;
        }
        // The size is reset before the image is chosen, so a view reused for another user measures
        // itself to the new drawable.
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        imageView.setLayoutParams(layoutParams);
        imageView.setVisibility(View.VISIBLE);
        if (headIconType == 5) {
            if (isBig) {
                imageView.setImageResource(R.drawable.lib_childbase_my_icon_teacher_big);
            } else {
                imageView.setImageResource(R.drawable.lib_childbase_my_icon_teacher_mid);
            }
        } else if (headIconType == 4) {
            if (isBig) {
                imageView.setImageResource(R.drawable.lib_childbase_my_icon_authenticate_big);
            } else {
                imageView.setImageResource(R.drawable.lib_childbase_my_icon_authenticate_mid);
            }
        } else if (headIconType == 2) {
            if (isBig) {
                imageView.setImageResource(R.drawable.lib_childbase_my_icon_master_big);
            } else {
                imageView.setImageResource(R.drawable.lib_childbase_my_icon_master_mid);
            }
        } else {
            imageView.setVisibility(View.GONE);
        }

    }
    public static boolean isNotEmpty(String text){
        if(text == null || text.isEmpty()){
            return false;
        }
        return true;
    }
    /**
     * Always passes isBig as false, so callers on this path get the mid-size drawables.
     */
    public static void applyHeadIconByType(ImageView imageView,IGetType iGetType){
        applyHeadIcon(imageView,iGetType.getIconType(),false);
    }
    public static int resolveIconType(String univName){
        return TextUtils.isEmpty(univName)? -1 : 2;
    }
    /*
     * The same under the names other screens call them by.
     */

    public static void applyHeadIcon(ImageView imageView, IGetType iGetType) {
        applyHeadIconByType(imageView, iGetType);
    }

    public static void setDaVIcon(ImageView imageView, IGetType iGetType) {
        applyHeadIconByType(imageView, iGetType);
    }

    public static int getIconType(String univName) {
        return resolveIconType(univName);
    }

    /**
     * Whether the user has a "da V" mark (a non-empty dav value).
     */
    public static boolean hasDav(String dav) {
        return isNotEmpty(dav);
    }

    public interface IGetType{
        int getIconType();
    }
}
