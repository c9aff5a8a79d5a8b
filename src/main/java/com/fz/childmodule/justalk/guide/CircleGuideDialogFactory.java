/*
 * Builds a guide dialog that cuts out a circle around a target view. createCircleGuideDialog
 * measures the view on screen and derives the circle's centre and radius. Unless the dialog is
 * full screen, it also reads the status and navigation bar heights. It then calls the base show,
 * which calls back applyCircleLocation and addTouchImageView on the same factory. The returned
 * dialog is not yet shown.
 */
package com.fz.childmodule.justalk.guide;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;

public class CircleGuideDialogFactory extends GuideDialogFactroy {
    private static final String TAG = "CircleGuideDialogFactory";

    protected CircleGuideAreParam param;
    protected boolean isBig;

    public static class CircleGuideAreParam {
        public int x, y, radius, stateBarHeight, navigationBarHeight;

        @Override
        public String toString() {
            return "CircleGuideAreParam{" +
                    "x=" + x +
                    ", y=" + y +
                    ", radius=" + radius +
                    ", stateBarHeight=" + stateBarHeight +
                    ", navigationBarHeight=" + navigationBarHeight +
                    '}';
        }
    }

    public CircleGuideDialogFactory(CircleGuideAreParam param, boolean isBig) {
        this.param = param;
        this.isBig = isBig;
    }

    public static GuideDialog createCircleGuideDialog(Activity activity, View witchView, String prefKey, String guideText, boolean isBig, boolean addTouchImage, boolean isFullScreen, int gravity) {
        FZLogger.debug(TAG, "createDefaultGuideDialog,activity:" + activity.getClass().getSimpleName());
        int[] location = new int[2];
        witchView.getLocationOnScreen(location);
        int viewX = location[0];
        int viewY = location[1];
        FZLogger.debug(TAG, "createDefaultGuideDialog,x:" + viewX + ",y:" + viewY);
        CircleGuideAreParam circleGuideAreParam = new CircleGuideAreParam();
        // Radius is half the longer side: a 120x80 view gets radius 60, so the circle covers the
        // whole view.
        int radis = witchView.getWidth() > witchView.getHeight() ? witchView.getWidth() : witchView.getHeight();
        radis = radis / 2;
        circleGuideAreParam.radius = radis;
        // The centre is measured from the view's top-left corner by half of each side: a
        // 120x80 view at (100, 300) is centred at (160, 340).
        circleGuideAreParam.x = viewX + witchView.getWidth() / 2;
        circleGuideAreParam.y = viewY + witchView.getHeight() / 2;
        // In full screen both bar heights stay 0, so GuideDialog works in raw screen coordinates.
        if (!isFullScreen) {
            circleGuideAreParam.navigationBarHeight = getNavigationBarHeight(activity);
            circleGuideAreParam.stateBarHeight = getStatusBarHeight(activity);
        }
        FZLogger.debug(TAG, "createDefaultGuideDialog,circleGuideAreParam:" + circleGuideAreParam);
        FZLogger.debug(TAG, "createDefaultGuideDialog,witchView.getHeight():" + witchView.getHeight());
        CircleGuideDialogFactory factory = new CircleGuideDialogFactory(circleGuideAreParam, isBig);
        FZLogger.debug(TAG, "createDefaultGuideDialog,circleGuideAreParam:" + circleGuideAreParam);
        int padding = 0;
        // Padding is the gap from the view to the chosen screen edge: on a 1080-pixel-wide screen,
        // a 120-wide view at x 100 gets 100 for LEFT and 860 for RIGHT; any other gravity gets 0.
        if (gravity == Gravity.LEFT) {
            padding = viewX;
        } else if (gravity == Gravity.RIGHT) {
            padding = FZUtils.getScreenWidth(activity) - viewX - witchView.getWidth();
        }
        // The 50dp value becomes the known layout's margin, addTouchImage lands in the slot that
        // addGuideKnownLay reads as isBottom, and isFullScreen picks the full-screen theme.
        return factory.show(activity, prefKey, (int) dpToPx(50), addTouchImage, guideText, isFullScreen, gravity, padding);
    }

    @Override
    protected void applyCircleLocation() {
        // With no param, no circle is cut and the dialog's guide fields stay 0.
        if (param == null) {
            return;
        }
        dialog.setCircleLocation(param.x, param.y, param.radius, param.stateBarHeight, param.navigationBarHeight);

    }

    public static int getStatusBarHeight(Activity context) {
        // Looks up the platform dimen by name; if it is absent, the id is 0 and
        // getDimensionPixelSize throws Resources.NotFoundException.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        int height = context.getResources().getDimensionPixelSize(resourceId);
        Log.v("AppUtils", "getScreenStateBarHeight,height:" + height);
        return height;
    }

    @Override
    protected void addTouchImageView() {
        // Circle-style touch image with a zero right margin, its drawable chosen by isBig.
        dialog.addTouchImageView(true, 0, isBig);

    }

    public static boolean hasOnScreenNavigationBar(Context context) {
        boolean result = false;
        // Below API 14 the result is false, so the navigation bar height is 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            //判断当前设备和是是否有手机按键
            boolean hasPermanentMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
            boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            //如果没有前两个按键，说明有底部虚拟键
            if (!hasPermanentMenuKey && !hasBackKey) {
                result = true;
            }
        }
        return result;
    }

    public static int getNavigationBarHeight(Activity context) {
        FZLogger.debug("AppUtils", "getNavigationBarHeight..");
        int resourceId;
        int height;
        // The height is only read when there is no hardware menu or back key; otherwise it is 0.
        if (hasOnScreenNavigationBar(context)) {
            resourceId = context.getResources().getIdentifier("navigation_bar_height",
                    "dimen", "android");
            height = context.getResources().getDimensionPixelSize(resourceId);
            FZLogger.debug("AppUtils", "getNavigationBarHeight.." + height);
        } else {
            FZLogger.debug("AppUtils", "getNavigationBarHeight:0");
            height = 0;
        }


        return height;
    }
}
