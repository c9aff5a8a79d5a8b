package com.prilavex.child.peiyin.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;

import java.io.File;

/**
 * Helpers of the old screens: sizes, click listeners, keyboard, storage, network, passwords.
 */
public class ViewUtils {

    private static Drawable sCachedDrawable;

    // sizes

    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dp(float dp) {
        return dpToPx(dp);
    }

    public static int dipToPx(float dp) {
        return dpToPx(dp);
    }

    // click listeners

    public static void setOnClickListeners(int[] ids, Activity activity, View.OnClickListener listener) {
        for (int id : ids) {
            View view = activity.findViewById(id);
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }

    public static void setOnClickListeners(int[] ids, View root, View.OnClickListener listener) {
        for (int id : ids) {
            View view = root.findViewById(id);
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }

    public static void setClickListeners(int[] ids, Activity activity, View.OnClickListener listener) {
        setOnClickListeners(ids, activity, listener);
    }

    public static void setClickListeners(int[] ids, View root, View.OnClickListener listener) {
        setOnClickListeners(ids, root, listener);
    }

    public static void setOnClickListener(int[] ids, Activity activity, View.OnClickListener listener) {
        setOnClickListeners(ids, activity, listener);
    }

    public static void setOnClickListener(int[] ids, View root, View.OnClickListener listener) {
        setOnClickListeners(ids, root, listener);
    }

    // keyboard

    private static InputMethodManager imm(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = imm(context);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideKeyboard(Context context, View view) {
        hideSoftInput(context, view);
    }

    public static void showSoftInput(Context context, View view) {
        InputMethodManager imm = imm(context);
        if (imm != null && view != null) {
            view.requestFocus();
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void showKeyboard(Context context, View view) {
        showSoftInput(context, view);
    }

    public static void toggleSoftInput(Context context, View view) {
        InputMethodManager imm = imm(context);
        if (imm != null) {
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    // storage

    public static boolean hasSdCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean isSdCardMounted() {
        return hasSdCard();
    }

    public static boolean isSdCardAvailable() {
        return hasSdCard();
    }

    public static boolean hasStorage() {
        return hasSdCard();
    }

    /** Writes the picture at srcPath, scaled down and as JPEG, to dest. */
    public static boolean compressImage(String srcPath, File dest) {
        return AppUtils.compressToFile(srcPath, dest);
    }

    // network and apps

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // text

    /**
     * A password of 6 to 16 characters; otherwise the user is told and false returned.
     */
    public static boolean isValidPassword(Context context, String password) {
        if (password == null || password.length() < 6 || password.length() > 16) {
            Toast.makeText(context, R.string.password_length_error, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    public static boolean checkPassword(Context context, String password) {
        return isValidPassword(context, password);
    }

    /** The text cut to at most maxLength characters. */
    public static String limitLength(String text, int maxLength) {
        if (text == null || text.length() <= maxLength) {
            return text;
        }
        return text.substring(0, maxLength);
    }

    /** Distance between two places as "x.xkm" (or "xm" below one kilometre). */
    public static String formatDistance(Context context, double lat1, double lon1, double lon2, double lat2) {
        float[] result = new float[1];
        Location.distanceBetween(lat1, lon1, lat2, lon2, result);
        float meters = result[0];
        if (meters < 1000) {
            return ((int) meters) + "m";
        }
        return String.format(java.util.Locale.getDefault(), "%.1fkm", meters / 1000f);
    }

    public static void copyToClipboard(String text) {
        Context context = IShowDubbingApplication.getInstance();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    // drawables

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    /** Keeps a picture (e.g. a cover about to be shared) for the next screen. */
    public static void cacheDrawable(Drawable drawable) {
        sCachedDrawable = drawable;
    }

}
