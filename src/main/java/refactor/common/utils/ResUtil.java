package refactor.common.utils;

import android.support.v4.content.ContextCompat;

import refactor.AppContext;

/**
 * Reads the application's resources.
 */
public class ResUtil {

    public static String getString(int resId) {
        return AppContext.getContext().getString(resId);
    }

    public static String getString(int resId, Object... formatArgs) {
        return AppContext.getContext().getString(resId, formatArgs);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(AppContext.getContext(), resId);
    }
}
