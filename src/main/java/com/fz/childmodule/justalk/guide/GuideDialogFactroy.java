/*
 * Template for guide dialogs: show creates the dialog, with the full-screen theme when isBig is
 * set, and stores it in the dialog field. Only then does it let the subclass place the circle, add
 * the known layout, and let the subclass add the touch image. That order matters because the later
 * steps read positions set by the circle step. The dialog is returned unshown.
 */
package com.fz.childmodule.justalk.guide;

import android.content.Context;
import android.util.TypedValue;

import com.fz.childmodule.justalk.JustalkProviderManager;
import com.fz.childmodule.justalk.R;

public abstract class GuideDialogFactroy {
    public static String COURSE_BRUSH = "courseBrush";
    public static String COURSE_ERASE = "courseEarse";
    public static String COURSE_CLEAN = "courseClean";
    protected GuideDialog dialog;

    protected abstract void applyCircleLocation();

    protected abstract void addTouchImageView();


    public GuideDialog show(Context context, String prefKey, int bottomOffsetDp, boolean isTouchImageToRight, String guideKnownText, boolean isBig, int gravity, int textLeftPadding) {
        if (isBig) {
            dialog = new GuideDialog(context, R.style.module_justalk_GuideDialog_Fullscreen);
        } else {
            dialog = new GuideDialog(context);
        }
        dialog.setPrefKey(prefKey);
        applyCircleLocation();
        dialog.addGuideKnownLay(bottomOffsetDp, isTouchImageToRight, gravity, textLeftPadding, guideKnownText);
        addTouchImageView();
        return dialog;
    }

    public static float dpToPx(int dp) {
        // Converts using the application's display metrics.
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, JustalkProviderManager.getInstance().getApplication().getResources().getDisplayMetrics());
    }
}
