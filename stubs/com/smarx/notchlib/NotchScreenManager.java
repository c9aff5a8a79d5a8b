// Stand-in for NotchScreenTool's com.smarx.notchlib.NotchScreenManager: picks the notch handler for the
// device; here the Android 9+ display-cutout one (short-edges layout), none on older systems.
package com.smarx.notchlib;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

public class NotchScreenManager {
    private static final NotchScreenManager INSTANCE = new NotchScreenManager();
    private final INotchScreen notchScreen;

    private NotchScreenManager() {
        notchScreen = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? new CutoutNotchScreen() : null;
    }

    public static NotchScreenManager getInstance() {
        return INSTANCE;
    }

    public void setDisplayInNotch(Activity activity) {
        if (notchScreen != null) {
            notchScreen.setDisplayInNotch(activity);
        }
    }

    private static final class CutoutNotchScreen implements INotchScreen {
        @Override
        public void setDisplayInNotch(Activity activity) {
            WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(attributes);
        }
    }
}
