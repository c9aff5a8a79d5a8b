package com.fz.lib.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Layout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.util.CommonHelper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.io.FileUtils;

/**
 * 工具方法汇总，委托给各个 FZ*Utils 类
 */
public class FZUtils {

    // Robust 热修复补丁入口
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Reports whether this call came less than 500 ms after the previous call, with the previous
     * time kept in the static FZViewUtils.lastClickTime rather than per view.
     */
    public static boolean isFastDoubleClick() {
        ChangeQuickRedirect changeQuickRedirect = FZUtils.changeQuickRedirect;
        Class<?>[] clsArr = new Class[0];
        PatchProxyResult proxy1 = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 31482, clsArr, Boolean.TYPE);

        if (proxy1.isSupported) {
            return ((Boolean) proxy1.result).booleanValue();
        }
        // The second check uses FZViewUtils's redirect, so when either check reports isSupported
        // its boxed Boolean is returned and the timing code below does not run.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, FZViewUtils.changeQuickRedirect, true, 31608, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        long currentTimeMillis = System.currentTimeMillis();
        long interval = currentTimeMillis - FZViewUtils.lastClickTime;
        // lastClickTime is overwritten even when the call counts as a double click, so the gap is
        // always measured from the call just before. Calls at t, t+400 and t+800 ms give true for
        // the last two. A zero or negative gap, such as two calls in the same millisecond or a
        // clock set back, gives false.
        FZViewUtils.lastClickTime = currentTimeMillis;
        return 0 < interval && interval < 500;
    }

    /**
     * Reports whether line lineCount of the view's text is cut with an ellipsis. A null view gives
     * false, and so does a view whose layout is still null because it has not been measured yet.
     */
    public static boolean isEllipsized(TextView textView, int lineCount) {
        ChangeQuickRedirect changeQuickRedirect = FZUtils.changeQuickRedirect;
        Class<?>[] clsArr = {TextView.class, Integer.TYPE};
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{textView, Integer.valueOf(lineCount)}, null, changeQuickRedirect, true, 31483, clsArr, Boolean.TYPE);

        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        PatchProxyResult proxy1 = PatchProxy.proxy(new Object[]{textView, Integer.valueOf(lineCount)}, null, FZViewUtils.changeQuickRedirect, true, 31607, new Class[]{TextView.class, Integer.TYPE}, Boolean.TYPE);
        if (proxy1.isSupported) {
            return ((Boolean) proxy1.result).booleanValue();
        }
        if (textView == null) {
            return false;
        }
        try {
            // 通过反射读取父类 TextView 的 mLayout
            Field declaredField = textView.getClass().getSuperclass().getDeclaredField("mLayout");
            declaredField.setAccessible(true);
            Layout layout = (Layout) declaredField.get(textView);
            if (layout == null) {
                return false;
            }
            // getEllipsisCount takes a zero-based line index, so lineCount is the one-based line count
            // being checked. For a maxLines of 2, line index 1 is examined.
            if (layout.getEllipsisCount(lineCount - 1) <= 0) {
                return false;
            }
        } catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Width in pixels that text would take when drawn with the view's current Paint, so it follows
     * the view's text size and typeface. Any exception, such as one from a null textView, is
     * swallowed and gives 0.
     */
    public static float measureTextWidth(TextView textView, String text) {
        PatchProxyResult proxy1 = PatchProxy.proxy(new Object[]{textView, text}, null, changeQuickRedirect, true, 31599, new Class[]{TextView.class, String.class}, Float.TYPE);
        if (proxy1.isSupported) {
            return ((Float) proxy1.result).floatValue();
        }
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{textView, text}, null, FZTextViewUtils.changeQuickRedirect, true, 31462, new Class[]{TextView.class, String.class}, Float.TYPE);
        if (proxy.isSupported) {
            return ((Float) proxy.result).floatValue();
        }
        float f = 0.0f;
        try {
            return textView.getPaint().measureText(text);
        } catch (Exception e) {
            return f;
        }
    }

    /**
     * Wraps onClickListener so that a click flagged by isFastDoubleClick is dropped. A null view
     * is ignored and no listener is set.
     */
    public static void setOnClickListenerSafe(View view, @NonNull View.OnClickListener onClickListener) {
        ChangeQuickRedirect changeQuickRedirect = FZUtils.changeQuickRedirect;
        Class<?>[] clsArr = {View.class, View.OnClickListener.class};
        if (PatchProxy.proxy(new Object[]{view, onClickListener}, null, changeQuickRedirect, true, 31485, clsArr, Void.TYPE).isSupported) {
            return;
        }
        if (!PatchProxy.proxy(new Object[]{view, onClickListener}, null, FZViewUtils.changeQuickRedirect, true, 31605, new Class[]{View.class, View.OnClickListener.class}, Void.TYPE).isSupported && view != null) {
            // isFastDoubleClick keeps one static timestamp, so a click on this view within 500 ms
            // of a click on any other wrapped view is dropped as well.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 忽略过快的重复点击
                    if (!isFastDoubleClick()) {
                        onClickListener.onClick(v);
                    }
                }
            });
        }
    }

    /**
     * Both times are milliseconds. Each is formatted as its calendar date in the default time zone
     * and the two strings are compared, so 23:59 and 00:01 of the next day give false although
     * they are only two minutes apart.
     */
    public static boolean isSameDay(long time1, long time2) {
        ChangeQuickRedirect changeQuickRedirect = FZUtils.changeQuickRedirect;
        Class<?>[] clsArr = {Long.TYPE, Long.TYPE};
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(time1), new Long(time2)}, null, changeQuickRedirect, true, 31491, clsArr, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        PatchProxyResult proxy1 = PatchProxy.proxy(new Object[]{new Long(time1), new Long(time2)}, null, FZTimeUtils.changeQuickRedirect, true, 31471, new Class[]{Long.TYPE, Long.TYPE}, Boolean.TYPE);
        return proxy1.isSupported ? ((Boolean) proxy1.result).booleanValue() : new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time1)).equals(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time2)));
    }

    /**
     * True when dateText, read as yyyy-MM-dd, has the same month and day as today, whatever its
     * year.
     */
    public static boolean isSameMonthDay(String dateText) {
        ChangeQuickRedirect changeQuickRedirect = FZUtils.changeQuickRedirect;
        Class<?>[] clsArr = {String.class};
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{dateText}, null, changeQuickRedirect, true, 31493, clsArr, Boolean.TYPE);

        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        PatchProxyResult proxy1 = PatchProxy.proxy(new Object[]{dateText}, null, FZTimeUtils.changeQuickRedirect, true, 31469, new Class[]{String.class}, Boolean.TYPE);
        if (proxy1.isSupported) {
            return ((Boolean) proxy1.result).booleanValue();
        }
        // Null, empty and texts starting with 0000 are rejected before parsing, so a zero year
        // never reaches parseDate. A null result from parseDate also gives false.
        if (TextUtils.isEmpty(dateText) || dateText.startsWith("0000")) {
            return false;
        }
        Date date = FZTimeUtils.parseDate(dateText, "yyyy-MM-dd");
        if (date == null) {
            return false;
        }
        Calendar instance = Calendar.getInstance();
        // Today's values are read before setTime overwrites the instance with the parsed date. The
        // year is ignored, so this matches anniversaries.
        int month = instance.get(Calendar.MONTH);
        int day = instance.get(Calendar.DAY_OF_MONTH);
        instance.setTime(date);
        return day == instance.get(Calendar.DAY_OF_MONTH) && month == instance.get(Calendar.MONTH);
    }

    /**
     * Returns reference unchanged so the check can sit inline in an assignment. A null reference
     * throws NullPointerException with the message String.valueOf(errorMessage), which reads
     * "null" when errorMessage itself is null.
     */
    public static <T> T checkNotNull(T reference, @Nullable Object errorMessage) {
        ChangeQuickRedirect changeQuickRedirect = FZUtils.changeQuickRedirect;
        Class<?>[] clsArr = {Object.class, Object.class};
        PatchProxyResult proxy1 = PatchProxy.proxy(new Object[]{reference, errorMessage}, null, changeQuickRedirect, true, 31535, clsArr, Object.class);
        if (proxy1.isSupported) {
            return (T) proxy1.result;
        }
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{reference, errorMessage}, null, FZPubUtils.changeQuickRedirect, true, 31391, new Class[]{Object.class, Object.class}, Object.class);
        if (proxy.isSupported) {
            return (T) proxy.result;
        }
        if (reference != null) {
            return reference;
        }
        throw new NullPointerException(String.valueOf(errorMessage));
    }

    /**
     * Same check without a message: the NullPointerException thrown for a null reference carries
     * none.
     */
    public static <T> T checkNotNull(T reference) {
        ChangeQuickRedirect changeQuickRedirect = FZUtils.changeQuickRedirect;
        Class<?>[] clsArr = {Object.class};
        PatchProxyResult proxy1 = PatchProxy.proxy(new Object[]{reference}, null, changeQuickRedirect, true, 31536, clsArr, Object.class);
        if (proxy1.isSupported) {
            return (T) proxy1.result;
        }
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{reference}, null, FZPubUtils.changeQuickRedirect, true, 31390, new Class[]{Object.class}, Object.class);
        if (proxy.isSupported) {
            return (T) proxy.result;
        }
        if (reference != null) {
            return reference;
        }
        throw new NullPointerException();
    }

    /**
     * Plain lookup through the context. A null context throws NullPointerException, and an unknown
     * id throws from the resources.
     */
    public static String getString(Context context, int resId) {
        ChangeQuickRedirect changeQuickRedirect = FZUtils.changeQuickRedirect;
        Class<?>[] clsArr = {Context.class, Integer.TYPE};
        PatchProxyResult proxy1 = PatchProxy.proxy(new Object[]{context, Integer.valueOf(resId)}, null, changeQuickRedirect, true, 31525, clsArr, String.class);
        if (proxy1.isSupported) {
            return (String) proxy1.result;
        }
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, Integer.valueOf(resId)}, null, FZResourceUtils.changeQuickRedirect, true, 31410, new Class[]{Context.class, Integer.TYPE}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return context.getString(resId);
    }

    /**
     * Resolves the colour through Resources.getColor(int), which applies no theme. The returned
     * int is the packed ARGB value, not the resource id.
     */
    public static int getColor(Context context, int resId) {
        PatchProxyResult proxy1 = PatchProxy.proxy(new Object[]{context, new Integer(resId)}, null, changeQuickRedirect, true, 31524, new Class[]{Context.class, Integer.TYPE}, Integer.TYPE);
        if (proxy1.isSupported) {
            return ((Integer) proxy1.result).intValue();
        }
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, new Integer(resId)}, null, FZResourceUtils.changeQuickRedirect, true, 31409, new Class[]{Context.class, Integer.TYPE}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return context.getResources().getColor(resId);
    }

    /**
     * Pixel width reported by the display metrics of the context's resources, not a dp value.
     */
    public static int getScreenWidth(Context context) {
        ChangeQuickRedirect changeQuickRedirect = FZUtils.changeQuickRedirect;
        Class<?>[] clsArr = {Context.class};
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 31513, clsArr, Integer.TYPE);

        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        PatchProxyResult proxy1 = PatchProxy.proxy(new Object[]{context}, null, FZScreenUtils.changeQuickRedirect, true, 31414, new Class[]{Context.class}, Integer.TYPE);
        return proxy1.isSupported ? ((Integer) proxy1.result).intValue() : context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Pixel height from the same display metrics that getScreenWidth reads.
     */
    public static int getScreenHeight(Context context) {
        ChangeQuickRedirect changeQuickRedirect = FZUtils.changeQuickRedirect;
        Class<?>[] clsArr = {Context.class};
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 31511, clsArr, Integer.TYPE);

        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        PatchProxyResult proxy1 = PatchProxy.proxy(new Object[]{context}, null, FZScreenUtils.changeQuickRedirect, true, 31416, new Class[]{Context.class}, Integer.TYPE);
        return proxy1.isSupported ? ((Integer) proxy1.result).intValue() : context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Divides by density and adds 0.5 before the int cast, which rounds to nearest for
     * non-negative input. At density 3.0, 50 px gives 16.67 + 0.5 = 17.17, cast to 17, and 1 px
     * gives 0.83, cast to 0.
     */
    public static int pxToDp(Context context, int px) {
        ChangeQuickRedirect changeQuickRedirect = FZUtils.changeQuickRedirect;
        Class<?>[] clsArr = {Context.class, Integer.TYPE};
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, Integer.valueOf(px)}, null, changeQuickRedirect, true, 31514, clsArr, Integer.TYPE);

        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        PatchProxyResult proxy1 = PatchProxy.proxy(new Object[]{context, Integer.valueOf(px)}, null, FZScreenUtils.changeQuickRedirect, true, 31413, new Class[]{Context.class, Integer.TYPE}, Integer.TYPE);
        return proxy1.isSupported ? ((Integer) proxy1.result).intValue() : (int) ((((float) px) / context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * Multiplies by density and then rounds in the same way as pxToDp. For example, 10 dp at
     * density 2.75 gives 27.5 + 0.5 = 28, and 1 dp at 1.5 gives 2.
     */
    public static int dpToPx(Context context, int dp) {
        ChangeQuickRedirect changeQuickRedirect = FZUtils.changeQuickRedirect;
        Class<?>[] clsArr = {Context.class, Integer.TYPE};
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, Integer.valueOf(dp)}, null, changeQuickRedirect, true, 31515, clsArr, Integer.TYPE);

        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        PatchProxyResult proxy1 = PatchProxy.proxy(new Object[]{context, Integer.valueOf(dp)}, null, FZScreenUtils.changeQuickRedirect, true, 31411, new Class[]{Context.class, Integer.TYPE}, Integer.TYPE);
        return proxy1.isSupported ? ((Integer) proxy1.result).intValue() : (int) ((((float) dp) * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * True when there is an active network whose NetworkInfo reports isAvailable. A missing
     * ConnectivityManager or no active network gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ChangeQuickRedirect changeQuickRedirect = FZUtils.changeQuickRedirect;
        Class<?>[] clsArr = {Context.class};
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 31568, clsArr, Boolean.TYPE);

        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        PatchProxyResult proxy1 = PatchProxy.proxy(new Object[]{context}, null, FZDeviceUtils.changeQuickRedirect, true, 31335, new Class[]{Context.class}, Boolean.TYPE);
        if (proxy1.isSupported) {
            return ((Boolean) proxy1.result).booleanValue();
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return (networkInfo == null || !networkInfo.isAvailable()) ? false : true;
    }

    /**
     * Only the active network is inspected, so Wi-Fi that is up while a different network is the
     * active one gives false.
     */
    public static boolean isWifiConnected(Context context) {
        ChangeQuickRedirect changeQuickRedirect = FZUtils.changeQuickRedirect;
        Class<?>[] clsArr = {Context.class};
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 31569, clsArr, Boolean.TYPE);

        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        PatchProxyResult proxy1 = PatchProxy.proxy(new Object[]{context}, null, FZDeviceUtils.changeQuickRedirect, true, 31336, new Class[]{Context.class}, Boolean.TYPE);
        if (proxy1.isSupported) {
            return ((Boolean) proxy1.result).booleanValue();
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Only a connected active network counts, whereas
        // isNetworkAvailable checks only isAvailable.
        return (networkInfo != null && networkInfo.isConnected()) && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Writes bytes to filePath and returns true once the stream has been flushed. Missing parent
     * folders and the file itself are created first.
     */
    public static boolean writeBytesToFile(String filePath, byte[] bytes, boolean append) throws FZNotEnoughSpace {
        ChangeQuickRedirect changeQuickRedirect = FZUtils.changeQuickRedirect;
        Class<?>[] clsArr = {String.class, byte[].class, Boolean.TYPE};
        // append travels to the proxy as a Byte of 1 or 0, while the declared parameter type stays
        // Boolean.TYPE.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{filePath, bytes, new Byte(append ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 31556, clsArr, Boolean.TYPE);

        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        PatchProxyResult proxy1 = PatchProxy.proxy(new Object[]{filePath, bytes, new Byte(append ? (byte) 1 : 0)}, null, FZFileUtils.changeQuickRedirect, true, 31352, new Class[]{String.class, byte[].class, Boolean.TYPE}, Boolean.TYPE);
        if (proxy1.isSupported) {
            return ((Boolean) proxy1.result).booleanValue();
        }
        // file and the stream start as null so that the catch and finally blocks can tell how far
        // the try got.
        File file = null;
        FileOutputStream fileOutputStream = null;
        try {
            file = new File(filePath);
            if (!file.exists()) {
                // Parent folders are made before createNewFile, because createNewFile cannot
                // create missing folders itself.
                File parentFile = file.getParentFile();

                parentFile.mkdirs();
                file.createNewFile();
            }
            // append selects append mode. When append is false, existing content is replaced.
            fileOutputStream = new FileOutputStream(file, append);
            fileOutputStream.write(bytes);
            fileOutputStream.flush();
            return true;
        } catch (Exception e) {
            if (file != null) {
                file.delete();
            }
            String message = e.getMessage();
            // Only failures whose message contains ENOSPC become FZNotEnoughSpace. Every other
            // failure is logged under FZFileUtils's simple name and gives false.
            if (message != null && message.contains("ENOSPC")) {
                throw new FZNotEnoughSpace("not enouth space in flash");
            }
            Log.e(FZFileUtils.class.getSimpleName(), "write_error: " + e.getMessage());
            return false;
        } finally {
            // Runs after success, after a logged failure and also after FZNotEnoughSpace is
            // thrown, so the stream is closed on every path.
            FZFileUtils.closeQuietly(fileOutputStream);
        }
    }

    /**
     * Only null and length 0 count as empty. A text made only of spaces is not empty here.
     */
    public static boolean isEmptyString(String text) {
        PatchProxyResult proxy1 = PatchProxy.proxy(new Object[]{text}, null, changeQuickRedirect, true, 31504, new Class[]{String.class}, Boolean.TYPE);
        if (proxy1.isSupported) {
            return ((Boolean) proxy1.result).booleanValue();
        }
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{text}, null, FZStringUtils.changeQuickRedirect, true, 31424, new Class[]{String.class}, Boolean.TYPE);

        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return text == null || text.length() == 0;
    }

    /**
     * Null and empty paths give false before CommonHelper.fileExists is called, so that helper
     * never sees them.
     */
    public static boolean isFileExists(String path) {
        ChangeQuickRedirect changeQuickRedirect = FZUtils.changeQuickRedirect;
        Class<?>[] clsArr = {String.class};
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{path}, null, changeQuickRedirect, true, 31565, clsArr, Boolean.TYPE);

        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        PatchProxyResult proxy1 = PatchProxy.proxy(new Object[]{path}, null, FZFileUtils.changeQuickRedirect, true, 31363, new Class[]{String.class}, Boolean.TYPE);
        return proxy1.isSupported ? ((Boolean) proxy1.result).booleanValue() : !(path == null || path.isEmpty() || !CommonHelper.fileExists(path));
    }

    /**
     * A regular file returns File.delete's result. Anything else that exists is treated as a
     * folder and removed, contents and all, by FileUtils.deleteDirectory. Null, empty or missing
     * paths give false.
     */
    public static boolean deleteFileOrDir(String path) {
        ChangeQuickRedirect changeQuickRedirect = FZUtils.changeQuickRedirect;
        Class<?>[] clsArr = {String.class};
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{path}, null, changeQuickRedirect, true, 31559, clsArr, Boolean.TYPE);

        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        PatchProxyResult proxy1 = PatchProxy.proxy(new Object[]{path}, null, FZFileUtils.changeQuickRedirect, true, 31355, new Class[]{String.class}, Boolean.TYPE);
        if (proxy1.isSupported) {
            return ((Boolean) proxy1.result).booleanValue();
        }
        boolean result = false;
        if (path != null && !"".equals(path)) {
            File file = new File(path);
            if (file.exists()) {
                if (file.isFile()) {
                    return file.delete();
                }
                try {
                    FileUtils.deleteDirectory(file);
                    return true;
                } catch (IOException e) {
                    e.printStackTrace();
                    return false;
                }
            }
        }
        return result;
    }

    /**
     * Deletes only the plain files directly inside path. Subfolders and their contents stay, and a
     * single file that fails to delete does not change the true result.
     */
    public static boolean deleteFilesInDir(String path) {
        ChangeQuickRedirect changeQuickRedirect = FZUtils.changeQuickRedirect;
        Class<?>[] clsArr = {String.class};
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{path}, null, changeQuickRedirect, true, 31558, clsArr, Boolean.TYPE);

        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        PatchProxyResult proxy1 = PatchProxy.proxy(new Object[]{path}, null, FZFileUtils.changeQuickRedirect, true, 31354, new Class[]{String.class}, Boolean.TYPE);
        if (proxy1.isSupported) {
            return ((Boolean) proxy1.result).booleanValue();
        }
        boolean result = false;
        if (!(path == null || "".equals(path))) {
            try {
                File[] listFiles = new File(path).listFiles();
                for (File file : listFiles) {
                    if (file.isFile()) {
                        file.delete();
                    }
                }
                return true;
            } catch (Exception unused) {
            }
        }
        return result;
    }

    /**
     * Both paths must be non-empty and the source must exist, otherwise the result is false. The
     * copying itself, including how destPath gets created, is left to
     * FZFileUtils.writeStreamToFile, and its result becomes the return value.
     */
    public static boolean copyFile(String srcPath, String destPath) {
        ChangeQuickRedirect changeQuickRedirect = FZUtils.changeQuickRedirect;
        Class<?>[] clsArr = {String.class, String.class};
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{srcPath, destPath}, null, changeQuickRedirect, true, 31554, clsArr, Boolean.TYPE);

        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        PatchProxyResult proxy1 = PatchProxy.proxy(new Object[]{srcPath, destPath}, null, FZFileUtils.changeQuickRedirect, true, 31350, new Class[]{String.class, String.class}, Boolean.TYPE);
        if (proxy1.isSupported) {
            return ((Boolean) proxy1.result).booleanValue();
        }
        boolean copied = false;
        if (srcPath != null && !"".equals(srcPath) && destPath != null && !"".equals(destPath)) {
            File file = new File(srcPath);
            if (file.exists()) {
                FileInputStream fileInputStream = null;
                try {
                    fileInputStream = new FileInputStream(file);
                    // The input stream is closed in finally whatever writeStreamToFile returns.
                    // Any failure leaves copied false.
                    copied = FZFileUtils.writeStreamToFile(fileInputStream, destPath);
                } catch (FileNotFoundException e) {
                    Log.e(FZFileUtils.class.getSimpleName(), "copyFile_path error: " + e.getMessage());
                } finally {
                    FZFileUtils.closeQuietly(fileInputStream);
                }
            }
        }
        return copied;
    }

    /**
     * True when path ends up as a folder. A missing path returns the result of mkdirs, an existing
     * folder gives true, and an existing regular file gives false.
     */
    public static boolean makeDirs(String path) {
        ChangeQuickRedirect changeQuickRedirect = FZUtils.changeQuickRedirect;
        Class<?>[] clsArr = new Class[1];
        clsArr[0] = String.class;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{path}, null, changeQuickRedirect, true, 31564, clsArr, Boolean.TYPE);

        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        boolean result = false;
        PatchProxyResult proxy1 = PatchProxy.proxy(new Object[]{path}, null, FZFileUtils.changeQuickRedirect, true, 31362, new Class[]{String.class}, Boolean.TYPE);
        if (proxy1.isSupported) {
            return ((Boolean) proxy1.result).booleanValue();
        }
        if (path == null || path.isEmpty()) {
            return false;
        }

        File file = new File(path);
        if (!file.exists()) {
            result = file.mkdirs();
        } else if (file.isDirectory()) {
            result = true;
        }
        return result;
    }

    /**
     * Lower-case hex MD5 of the UTF-8 bytes of text, 32 characters for any non-empty input. Null
     * or empty text returns an empty string without hashing.
     */
    public static String md5(String text) {
        int i = 0;
        ChangeQuickRedirect changeQuickRedirect = FZUtils.changeQuickRedirect;
        Class<?>[] clsArr = {String.class};
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{text}, null, changeQuickRedirect, true, 31544, clsArr, String.class);

        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        PatchProxyResult proxy1 = PatchProxy.proxy(new Object[]{text}, null, FZMd5Utils.changeQuickRedirect, true, 31382, new Class[]{String.class}, String.class);
        if (proxy1.isSupported) {
            return (String) proxy1.result;
        }
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            int length = digest.length;
            while (i < length) {
                // & 255 turns the signed byte into 0..255, so byte -1 becomes 255 and prints as ff
                // instead of ffffffff.
                int value = digest[i] & 255;
                // Values below 16 have a single hex digit, so a leading 0 keeps every byte two
                // characters wide; 10 becomes 0a.
                if (value < 16) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(value));
                i++;
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("Huh, MD5 should be supported?", e);
        } catch (UnsupportedEncodingException e2) {
            throw new RuntimeException("Huh, UTF-8 should be supported?", e2);
        }
    }

    /**
     * Only this class's redirect is consulted here; the calculation below is inline and calls no
     * FZ*Utils helper.
     */
    public static int[] getTimeDiff(long time1, long time2) {
        ChangeQuickRedirect changeQuickRedirect = FZUtils.changeQuickRedirect;
        Class<?>[] clsArr = {Long.TYPE, Long.TYPE};
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(time1), new Long(time2)}, null, changeQuickRedirect, true, 31496, clsArr, int[].class);
        if (proxy.isSupported) {
            return (int[]) proxy.result;
        }
        // The difference is an absolute value, so argument order does not matter. The divisors are
        // seconds, so time1 and time2 must both be in seconds. Example: a gap of 90061 gives {1, 1, 1},
        // meaning one day, one hour, one minute and one second dropped.
        long diff = time1 > time2 ? time1 - time2 : time1 < time2 ? time2 - time1 : 0;
        // Each field is what remains after the larger units are taken out. A gap of 3725 gives 0
        // days, 3725 / 3600 = 1 hour and (3725 % 3600) / 60 = 2 minutes, and a gap of 0 gives all
        // zeros.
        return new int[]{(int) (diff / 86400), (int) ((diff % 86400) / 3600), (int) ((diff % 3600) / 60)};
    }

    /**
     * Counts calendar days between two millisecond times in the default time zone, not 24-hour
     * spans: 23:00 on one day to 01:00 on the next gives 1, and two times on the same day give 0.
     */
    public static int getDaysDiff(long time1, long time2) {
        ChangeQuickRedirect changeQuickRedirect = FZUtils.changeQuickRedirect;
        Class<?>[] clsArr = {Long.TYPE, Long.TYPE};
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(time1), new Long(time2)}, null, changeQuickRedirect, true, 31489, clsArr, Integer.TYPE);

        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        PatchProxyResult proxy1 = PatchProxy.proxy(new Object[]{new Long(time1), new Long(time2)}, null, FZTimeUtils.changeQuickRedirect, true, 31474, new Class[]{Long.TYPE, Long.TYPE}, Integer.TYPE);
        if (proxy1.isSupported) {
            return ((Integer) proxy1.result).intValue();
        }
        // time1 earlier than time2 returns -1, the same value the catch returns, so callers see -1
        // in both cases.
        if (time1 < time2) {
            return -1;
        }
        try {
            Calendar instance = Calendar.getInstance();
            instance.setTimeInMillis(time1);
            Calendar instance2 = Calendar.getInstance();
            instance2.setTimeInMillis(time2);
            int year1 = instance.get(Calendar.YEAR);
            int year2 = instance2.get(Calendar.YEAR);
            int day1 = instance.get(Calendar.DAY_OF_YEAR);
            int day2 = instance2.get(Calendar.DAY_OF_YEAR);
            // Only a year boundary is handled. The days in time2's year are added to time1's day-of-year.
            // Example: 2 Jan following 31 Dec of a 365-day year gives 2 + 365 - 365 = 2, but a gap
            // of more than one year is undercounted.
            if (year1 > year2) {
                day1 += instance2.getActualMaximum(Calendar.DAY_OF_YEAR);
            }
            return day1 - day2;
        } catch (Exception unused) {
            return -1;
        }
    }

    /**
     * time is first passed through FZTimeUtils.toMillis, and the year is then read in the default
     * time zone.
     */
    public static int getYear(long time) {
        ChangeQuickRedirect changeQuickRedirect = FZUtils.changeQuickRedirect;
        Class<?>[] clsArr = {Long.TYPE};
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(time)}, null, changeQuickRedirect, true, 31497, clsArr, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        PatchProxyResult proxy1 = PatchProxy.proxy(new Object[]{new Long(time)}, null, FZTimeUtils.changeQuickRedirect, true, 31466, new Class[]{Long.TYPE}, Integer.TYPE);
        if (proxy1.isSupported) {
            return ((Integer) proxy1.result).intValue();
        }
        Calendar instance = Calendar.getInstance();
        instance.setTime(new Date(FZTimeUtils.toMillis(time)));
        return instance.get(Calendar.YEAR);
    }

    /**
     * Calendar.MONTH counts from 0, hence the + 1: January returns 1 and December returns 12.
     */
    public static int getMonth(long time) {
        ChangeQuickRedirect changeQuickRedirect = FZUtils.changeQuickRedirect;
        Class<?>[] clsArr = {Long.TYPE};
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(time)}, null, changeQuickRedirect, true, 31499, clsArr, Integer.TYPE);

        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        PatchProxyResult proxy1 = PatchProxy.proxy(new Object[]{new Long(time)}, null, FZTimeUtils.changeQuickRedirect, true, 31465, new Class[]{Long.TYPE}, Integer.TYPE);
        if (proxy1.isSupported) {
            return ((Integer) proxy1.result).intValue();
        }
        Calendar instance = Calendar.getInstance();
        instance.setTime(new Date(FZTimeUtils.toMillis(time)));
        return instance.get(Calendar.MONTH) + 1;
    }

    /**
     * One redirect check, after which the value from FZPubUtils.toMillis is returned as is.
     */
    public static long getServerTime(long time) {
        ChangeQuickRedirect changeQuickRedirect = FZUtils.changeQuickRedirect;
        Class<?>[] clsArr = {Long.TYPE};
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(time)}, null, changeQuickRedirect, true, 31528, clsArr, Long.TYPE);

        if (proxy.isSupported) {
            return ((Long) proxy.result).longValue();
        }
        return FZPubUtils.toMillis(time);
    }

    /**
     * time goes through FZPubUtils.toMillis, and the text comes from CommonHelper.format with the
     * pattern yyyy-MM-dd.
     */
    public static String formatDateYmd(long time) {
        ChangeQuickRedirect changeQuickRedirect = FZUtils.changeQuickRedirect;
        Class<?>[] clsArr = {Long.TYPE};
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(time)}, null, changeQuickRedirect, true, 31530, clsArr, String.class);

        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        PatchProxyResult proxy1 = PatchProxy.proxy(new Object[]{new Long(time)}, null, FZPubUtils.changeQuickRedirect, true, 31396, new Class[]{Long.TYPE}, String.class);
        return proxy1.isSupported ? (String) proxy1.result : CommonHelper.format("yyyy-MM-dd", new Date(FZPubUtils.toMillis(time)));
    }

    /**
     * From 10000 up, the value is divided by 10000 and shown with two decimals and the 万 suffix:
     * 12345 gives 1.2345, printed as 1.23万. Smaller values, negatives included, go through
     * CommonHelper.concatIntString. String.format uses the default locale, so the decimal mark
     * follows that locale.
     */
    public static String formatNumber(int number) {
        ChangeQuickRedirect changeQuickRedirect = FZUtils.changeQuickRedirect;
        Class<?>[] clsArr = {Integer.TYPE};
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(number)}, null, changeQuickRedirect, true, 31508, clsArr, String.class);

        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        PatchProxyResult proxy1 = PatchProxy.proxy(new Object[]{new Integer(number)}, null, FZStringUtils.changeQuickRedirect, true, 31418, new Class[]{Integer.TYPE}, String.class);
        return proxy1.isSupported ? (String) proxy1.result : number >= 10000 ? String.format("%.2f万", Float.valueOf(((float) number) / 10000.0f)) : CommonHelper.concatIntString(number, "");
    }

    /**
     * time is in milliseconds, and zero or a negative value means now. A null or invalid pattern
     * throws inside the try and gives an empty string. The default locale and time zone apply.
     */
    public static String formatDateWithPattern(long time, String pattern) {
        ChangeQuickRedirect changeQuickRedirect = FZUtils.changeQuickRedirect;
        Class<?>[] clsArr = {Long.TYPE, String.class};
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(time), pattern}, null, changeQuickRedirect, true, 31495, clsArr, String.class);

        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        PatchProxyResult proxy1 = PatchProxy.proxy(new Object[]{new Long(time), pattern}, null, FZTimeUtils.changeQuickRedirect, true, 31467, new Class[]{Long.TYPE, String.class}, String.class);
        if (proxy1.isSupported) {
            return (String) proxy1.result;
        }
        try {
            return new SimpleDateFormat(pattern).format(time <= 0 ? new Date() : new Date(time));
        } catch (Exception unused) {
            return "";
        }
    }

    /**
     * Example: an offset of -3600 gives the device time one hour earlier, in seconds.
     */
    public static long getTimestampSeconds(long offsetSeconds) {
        ChangeQuickRedirect changeQuickRedirect = FZUtils.changeQuickRedirect;
        Class<?>[] clsArr = {Long.TYPE};
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(offsetSeconds)}, null, changeQuickRedirect, true, 31490, clsArr, Long.TYPE);

        if (proxy.isSupported) {
            return ((Long) proxy.result).longValue();
        }
        PatchProxyResult proxy1 = PatchProxy.proxy(new Object[]{new Long(offsetSeconds)}, null, FZTimeUtils.changeQuickRedirect, true, 31472, new Class[]{Long.TYPE}, Long.TYPE);
        if (proxy1.isSupported) {
            return ((Long) proxy1.result).longValue();
        }
        // offsetSeconds is in seconds and is added to the device clock in seconds. The result is
        // seconds, not milliseconds.
        return offsetSeconds + (System.currentTimeMillis() / 1000);
    }

    /**
     * One redirect check, after which parsing is left to FZTimeUtils.parseDate; isSameMonthDay
     * treats a null result from that helper as no match.
     */
    public static Date parseDate(String text, String pattern) {
        ChangeQuickRedirect changeQuickRedirect = FZUtils.changeQuickRedirect;
        Class<?>[] clsArr = {String.class, String.class};
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{text, pattern}, null, changeQuickRedirect, true, 31494, clsArr, Date.class);

        return proxy.isSupported ? (Date) proxy.result : FZTimeUtils.parseDate(text, pattern);
    }

    /**
     * Builds a relative time label from resource strings by comparing the calendar fields of now
     * with those of time, in the default time zone. A zero or negative time, or a null context,
     * gives an empty string.
     */
    public static String formatTime(Context context, long time) {
        ChangeQuickRedirect changeQuickRedirect = FZUtils.changeQuickRedirect;
        Class<?>[] clsArr = {Context.class, Long.TYPE};
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, new Long(time)}, null, changeQuickRedirect, true, 31498, clsArr, String.class);

        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        PatchProxyResult proxy1 = PatchProxy.proxy(new Object[]{context, new Long(time)}, null, FZTimeUtils.changeQuickRedirect, true, 31464, new Class[]{Context.class, Long.TYPE}, String.class);
        if (proxy1.isSupported) {
            return (String) proxy1.result;
        } else if (time <= 0 || context == null) {
            return "";
        } else {
            Calendar instance = Calendar.getInstance();
            int nowYear = instance.get(Calendar.YEAR);
            int nowMonth = instance.get(Calendar.MONTH) + 1;
            int nowDay = instance.get(Calendar.DAY_OF_MONTH);
            int nowHour = instance.get(Calendar.HOUR_OF_DAY);
            int nowMinute = instance.get(Calendar.MINUTE);
            int nowSecond = instance.get(Calendar.SECOND);
            // time is converted with toMillis, so the comparisons below use milliseconds.
            long millis = FZTimeUtils.toMillis(time);
            Calendar instance2 = Calendar.getInstance();
            instance2.setTimeInMillis(millis);
            int year = instance2.get(Calendar.YEAR);
            int month = instance2.get(Calendar.MONTH) + 1;
            int day = instance2.get(Calendar.DAY_OF_MONTH);
            int hour = instance2.get(Calendar.HOUR_OF_DAY);
            int minute = instance2.get(Calendar.MINUTE);
            int second = instance2.get(Calendar.SECOND);
            Date date = new Date(millis);
            // The branches are tried in order. The same minute gives the just-now text. The same
            // hour with a minute gap of 1 to 59 gives minutes ago: now 10:30 and time 10:05 give
            // 25. The same day with an hour gap of at least 1 gives hours ago, subtracting only
            // the hour fields: 08:50 against 10:30 gives 2.
            if (year == nowYear && month == nowMonth && day == nowDay && hour == nowHour && nowMinute == minute && nowSecond - second <= 59) {
                return context.getString(R.string.fz_lib_utils_text_just_time);
            } else if (year == nowYear && month == nowMonth && day == nowDay && hour == nowHour && nowMinute - minute <= 59 && nowMinute - minute >= 1) {
                return context.getString(R.string.fz_lib_utils_text_minute_before, Integer.valueOf(nowMinute - minute));
            } else if (year == nowYear && month == nowMonth && day == nowDay && nowHour - hour >= 1 && nowHour - hour <= 24) {
                return context.getString(R.string.fz_lib_utils_text_hour_before, Integer.valueOf(nowHour - hour));
            } else if (year == nowYear && month == nowMonth && nowDay - day == 1) {
                return context.getString(R.string.fz_lib_utils_text_time_yesterday, new SimpleDateFormat("HH:mm").format(date));
            } else {
                // Anything older shows month, day and time within the current year, and a
                // two-digit year, month and day otherwise.
                return year == nowYear ? CommonHelper.format("MM-dd HH:mm", date) : CommonHelper.format("yy-MM-dd", date);
            }
        }
    }

    /**
     * Single redirect check, after which FZPubUtils.isEmpty decides; isNotEmptyList below returns
     * the exact negation of that call.
     */
    public static boolean isEmptyList(List list) {
        ChangeQuickRedirect changeQuickRedirect = FZUtils.changeQuickRedirect;
        Class<?>[] clsArr = {List.class};
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true, 31540, clsArr, Boolean.TYPE);

        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return FZPubUtils.isEmpty(list);
    }

    /**
     * Mirrors isEmptyList with its own single redirect check, so a null list is judged by
     * FZPubUtils.isEmpty here too.
     */
    public static boolean isNotEmptyList(List list) {
        ChangeQuickRedirect changeQuickRedirect = FZUtils.changeQuickRedirect;
        Class<?>[] clsArr = {List.class};
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true, 31539, clsArr, Boolean.TYPE);

        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : !FZPubUtils.isEmpty(list);
    }

    /**
     * versionName from this app's own PackageInfo. A null or empty name and any exception, which
     * is logged under VersionInfo, both give an empty string.
     */
    public static String getVersionName(Context context) {
        ChangeQuickRedirect changeQuickRedirect = FZUtils.changeQuickRedirect;
        Class<?>[] clsArr = {Context.class};
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 31593, clsArr, String.class);

        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        PatchProxyResult proxy1 = PatchProxy.proxy(new Object[]{context}, null, FZAppUtils.changeQuickRedirect, true, 31317, new Class[]{Context.class}, String.class);
        if (proxy1.isSupported) {
            return (String) proxy1.result;
        }
        String fallback = "";
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return (versionName == null || versionName.length() <= 0) ? fallback : versionName;
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
            return fallback;
        }
    }

    /**
     * Three redirect checks run before the package manager is asked: this class, FZAppUtils for
     * the context-only form, and FZAppUtils again with the package name. Any failure leaves 0.
     */
    public static int getVersionCode(Context context) {
        ChangeQuickRedirect changeQuickRedirect = FZUtils.changeQuickRedirect;
        Class<?>[] clsArr = {Context.class};
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 31595, clsArr, Integer.TYPE);

        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        PatchProxyResult proxy1 = PatchProxy.proxy(new Object[]{context}, null, FZAppUtils.changeQuickRedirect, true, 31319, new Class[]{Context.class}, Integer.TYPE);
        if (proxy1.isSupported) {
            return ((Integer) proxy1.result).intValue();
        }
        String packageName = context.getPackageName();
        PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{context, packageName}, null, FZAppUtils.changeQuickRedirect, true, 31318, new Class[]{Context.class, String.class}, Integer.TYPE);
        if (proxy2.isSupported) {
            return ((Integer) proxy2.result).intValue();
        }
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (Exception e) {
            Log.e("getAppVersionCode", e.toString());
        }
        return versionCode;
    }

    /**
     * Asks the input method to show the keyboard for this view with SHOW_IMPLICIT, which the
     * system may decline. The returned success flag is ignored.
     */
    public static void showSoftInput(@NonNull View view) {
        ChangeQuickRedirect changeQuickRedirect = FZUtils.changeQuickRedirect;
        Class<?>[] clsArr = {View.class};
        if (PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 31487, clsArr, Void.TYPE).isSupported) {
            return;
        }
        if (!PatchProxy.proxy(new Object[]{view}, null, FZViewUtils.changeQuickRedirect, true, 31603, new Class[]{View.class}, Void.TYPE).isSupported) {
            ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Hides the keyboard by the view's application window token, and only when the manager reports
     * isActive. Flags of 0 hide it however it was shown.
     */
    public static void hideSoftInput(@NonNull View view) {
        ChangeQuickRedirect changeQuickRedirect = FZUtils.changeQuickRedirect;
        Class<?>[] clsArr = {View.class};
        if (PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 31486, clsArr, Void.TYPE).isSupported) {
            return;
        }
        if (!PatchProxy.proxy(new Object[]{view}, null, FZViewUtils.changeQuickRedirect, true, 31604, new Class[]{View.class}, Void.TYPE).isSupported) {
            InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager.isActive()) {
                inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
            }
        }
    }

    /**
     * A null or empty packageName gives false without asking the package manager.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        boolean installed = false;
        ChangeQuickRedirect changeQuickRedirect = FZUtils.changeQuickRedirect;
        Class<?>[] clsArr = {Context.class, String.class};
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, packageName}, null, changeQuickRedirect, true, 31592, clsArr, Boolean.TYPE);

        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        PatchProxyResult proxy1 = PatchProxy.proxy(new Object[]{context, packageName}, null, FZAppUtils.changeQuickRedirect, true, 31316, new Class[]{Context.class, String.class}, Boolean.TYPE);
        if (proxy1.isSupported) {
            return ((Boolean) proxy1.result).booleanValue();
        }
        if (!TextUtils.isEmpty(packageName)) {
            try {
                // The package counts as installed whenever the lookup does not throw
                // NameNotFoundException.
                context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
                installed = true;
            } catch (PackageManager.NameNotFoundException e) {
                // Every miss prints a stack trace, so frequent checks for absent packages fill the
                // log.
                e.printStackTrace();
            }
        }
        return installed;
    }

    /**
     * Reads the whole file into memory in 2048-byte chunks, and ByteArrayOutputStream.toString
     * decodes the bytes with the platform default charset. A missing file throws
     * FileNotFoundException to the caller.
     */
    public static String readFileToString(File file) throws IOException {
        ChangeQuickRedirect changeQuickRedirect = FZUtils.changeQuickRedirect;
        Class<?>[] clsArr = new Class[1];
        clsArr[0] = File.class;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{file}, null, changeQuickRedirect, true, 31566, clsArr, String.class);

        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        PatchProxyResult proxy1 = PatchProxy.proxy(new Object[]{file}, null, FZFileUtils.changeQuickRedirect, true, 31364, new Class[]{File.class}, String.class);
        if (!proxy1.isSupported) {
            FileInputStream fileInputStream = new FileInputStream(file);
            byte[] bArr = new byte[2048];
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            while (true) {
                int read = fileInputStream.read(bArr);
                if (read == -1) {
                    break;
                }
                byteArrayOutputStream.write(bArr, 0, read);
            }
            return byteArrayOutputStream.toString();
        }
        return (String) proxy1.result;
    }

    /**
     * Single redirect check, after which FZIOUtils.closeQuietly does the work. writeBytesToFile
     * and copyFile call FZFileUtils.closeQuietly instead.
     */
    public static void closeQuietly(Closeable closeable) {
        ChangeQuickRedirect changeQuickRedirect = FZUtils.changeQuickRedirect;
        Class<?>[] clsArr = new Class[1];
        clsArr[0] = Closeable.class;
        if (PatchProxy.proxy(new Object[]{closeable}, null, changeQuickRedirect, true, 31597, clsArr, Void.TYPE).isSupported) {
            return;
        }
        FZIOUtils.closeQuietly(closeable);
    }

    /**
     * Adds fragment into containerViewId in one transaction. commitAllowingStateLoss lets this run
     * after the host has saved its state, but then the add is not kept when that saved state is
     * restored. The commit is scheduled and does not run at once.
     */
    public static void addFragment(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment, int containerViewId) {
        ChangeQuickRedirect changeQuickRedirect = FZUtils.changeQuickRedirect;
        Class<?>[] clsArr = new Class[3];
        clsArr[0] = FragmentManager.class;
        Class<?> cls = Fragment.class;
        clsArr[1] = cls;
        clsArr[2] = Integer.TYPE;
        if (PatchProxy.proxy(new Object[]{fragmentManager, fragment, new Integer(containerViewId)}, null, changeQuickRedirect, true, 31586, clsArr, Void.TYPE).isSupported) {
            return;
        }
        if (!PatchProxy.proxy(new Object[]{fragmentManager, fragment, new Integer(containerViewId)}, null, FZActivityUtils.changeQuickRedirect, true, 31310, new Class[]{FragmentManager.class, cls, Integer.TYPE}, Void.TYPE).isSupported) {
            FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
            beginTransaction.add(containerViewId, fragment);
            beginTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * Shows a play/view count: below 1 gives "0", from 10000 up it is shown in units of 10000.
     */
    public static String formatCount(int count) {
        // Zero and negative counts give 0 before reaching formatNumber. For example, 25000 gives
        // 2.50万, while 9999 goes to CommonHelper.concatIntString.
        if (count <= 0) {
            return "0";
        }
        return formatNumber(count);
    }

    /** The part of the path or URL after the last '/'. */
    public static String getFileName(String path) {
        // With no '/', lastIndexOf gives -1, so +1 returns the whole text, and a trailing '/'
        // gives an empty string. "a/b/c.mp3" gives "c.mp3", and any query string after the name
        // stays attached.
        return path == null ? "" : path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * Zips the folder (or file) at srcPath into the zip file at zipPath, entries named relative to
     * the folder.
     */
    public static void zipFolder(String srcPath, String zipPath) throws IOException {
        // A folder starts with an empty prefix, so its own name is left out of the entry names. A
        // single file becomes one entry named after that file.
        File src = new File(srcPath);
        // try-with-resources closes the ZipOutputStream, and that close is what writes the
        // archive's central directory.
        try (java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(new FileOutputStream(zipPath))) {
            zipEntry(out, src, src.isDirectory() ? "" : src.getName());
        }
    }

    /**
     * Walks the tree depth-first, and folders add no entry of their own, so an empty folder leaves
     * nothing in the zip. Each level adds '/' and the child's name, giving names such as
     * sub/a.txt.
     */
    private static void zipEntry(java.util.zip.ZipOutputStream out, File file, String name) throws IOException {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            // listFiles returns null for an unreadable folder, and such a folder is skipped
            // instead of failing the whole zip.
            if (children == null) {
                return;
            }
            for (File child : children) {
                zipEntry(out, child, name.isEmpty() ? child.getName() : name + "/" + child.getName());
            }
            return;
        }
        // Each file opens its own entry, copies in 8192-byte chunks and closes the entry before
        // the next one starts, because ZipOutputStream allows only one open entry at a time.
        out.putNextEntry(new java.util.zip.ZipEntry(name));
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        out.closeEntry();
    }

    /**
     * The distribution channel written into the manifest's UMENG_CHANNEL meta-data, or
     * defaultChannel when the app carries none.
     */
    public static String getChannel(Context context, String defaultChannel) {
        // Meta-data values are not always strings, since a numeric value comes back as a number,
        // so toString turns it into text. An empty text also falls back to defaultChannel.
        try {
            android.content.pm.ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object channel = info.metaData.get("UMENG_CHANNEL");
                if (channel != null && !TextUtils.isEmpty(channel.toString())) {
                    return channel.toString();
                }
            }
        } catch (Exception e) {
            // Any failure, such as a package lookup error, is logged as a warning and leads to
            // defaultChannel.
            Log.w("FZUtils", "getChannel: " + e);
        }
        return defaultChannel;
    }

    /** The items' texts joined with separator between them. */
    public static String join(Collection<?> items, String separator) {
        // A null collection gives an empty string, and StringBuilder appends a null element as the
        // text null.
        StringBuilder builder = new StringBuilder();
        if (items != null) {
            for (Object item : items) {
                if (builder.length() > 0) {
                    builder.append(separator);
                }
                builder.append(item);
            }
        }
        return builder.toString();
    }

    /**
     * The SIM card's carrier from its MCC+MNC code: China Mobile 2, China Unicom 3, China Telecom 1,
     * anything else (or no SIM) 0.
     */
    public static int getOperatorType(Context context) {
        // A missing TelephonyManager leaves operator null. Each comparison is written
        // literal.equals(operator), so null falls through every branch to 0, and any code not
        // listed also gives 0.
        android.telephony.TelephonyManager manager =
                (android.telephony.TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = manager == null ? null : manager.getSimOperator();
        if ("46000".equals(operator) || "46002".equals(operator) || "46007".equals(operator)) {
            return 2;
        } else if ("46001".equals(operator) || "46006".equals(operator)) {
            return 3;
        } else if ("46003".equals(operator) || "46005".equals(operator) || "46011".equals(operator)) {
            return 1;
        }
        return 0;
    }

    /** Midnight (local time) of the day holding time, in milliseconds. */
    public static long getDayStartMillis(long time) {
        // Uses the default time zone: a time at 14:35 returns the millis of 00:00:00.000 on that
        // same day. All four fields are cleared, because any leftover second or millisecond would
        // stay in the result.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** Whether the text is non-empty and made of letters only. */
    public static boolean isLetter(String text) {
        // matches needs the whole text to fit and + needs at least one character, so empty text
        // gives false. Only ASCII A to Z in either case count, so digits, accented letters and CJK
        // characters give false.
        return text != null && text.matches("[a-zA-Z]+");
    }

    /**
     * Makes the file at path ready to be written from the start: its folder is made and an old
     * file of that name is deleted.
     */
    public static boolean prepareFile(String path) {
        // Returns true when no file is left at path, either because none existed or because delete
        // succeeded. A path with no parent folder skips the mkdirs step.
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        return !file.exists() || file.delete();
    }

    /**
     * Sets up a list after its rows were (re)loaded: rows that change or move are redrawn in
     * place, without the cross-fade of the default item animator.
     */
    public static void setupRecyclerView(androidx.recyclerview.widget.RecyclerView recyclerView) {
        // A null list is ignored, and an animator that is not a SimpleItemAnimator is left
        // unchanged.
        if (recyclerView == null) {
            return;
        }
        androidx.recyclerview.widget.RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        if (animator instanceof androidx.recyclerview.widget.SimpleItemAnimator) {
            ((androidx.recyclerview.widget.SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
    }

    /**
     * The current time in seconds (as the server's timestamps), corrected by timeOffset: the
     * server clock minus the device clock, in seconds, as stored when the server last answered.
     */
    public static long getCurrentTime(long timeOffset) {
        // Integer division drops the milliseconds before the offset is added: 5999 ms with an
        // offset of 10 gives 5 + 10 = 15.
        return System.currentTimeMillis() / 1000 + timeOffset;
    }

    /**
     * A random code of the given length made of digits and upper-case letters (e.g. an invite
     * code such as "7KQ2M9XA").
     */
    public static String generateCode(int length) {
        // There are 36 possible characters, each picked independently with java.util.Random.
        // Length 0 gives an empty text, and a negative length makes new StringBuilder throw
        // NegativeArraySizeException.
        String chars = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        java.util.Random random = new java.util.Random();
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            builder.append(chars.charAt(random.nextInt(chars.length())));
        }
        return builder.toString();
    }
}
