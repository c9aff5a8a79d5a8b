package com.prilavex.child.peiyin;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.fz.lib.childbase.data.ChildConstants;
import com.fz.lib.utils.FZViewUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import apiserver.ApiServer;

/**
 * The host's part of a start under Robolectric: what a phone gives the app and Robolectric does not.
 * ARouter finds its route tables by scanning the installed dex; here there is no dex, so the host
 * hands ARouter the tables' class names through the cache ARouter itself reads on a later launch.
 * The API stand-in listens on the port the manifest's API_URL_RELEASE setting names.
 */
public final class AppHost {
    public static final int API_PORT = 18080;

    private AppHost() {
    }

    /** Hands ARouter the generated route tables, then lets it load them. */
    public static void handRouteTables(Context context) throws Exception {
        Set<String> tables = new HashSet<>();
        String dir = "com/alibaba/android/arouter/routes";
        for (URL url : java.util.Collections.list(AppHost.class.getClassLoader().getResources(dir))) {
            if ("file".equals(url.getProtocol())) {
                for (String name : new File(url.toURI()).list()) {
                    if (name.endsWith(".class") && name.startsWith("ARouter$$")) {
                        tables.add(dir.replace('/', '.') + "." + name.substring(0, name.length() - 6));
                    }
                }
            }
        }
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        SharedPreferences cache = context.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE);
        cache.edit().putStringSet("ROUTER_MAP", tables)
                .putString("LAST_VERSION_NAME", info.versionName)
                .putInt("LAST_VERSION_CODE", info.versionCode)
                .commit();
        LogisticsCenter.init(context, new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>()));
        // ARouter starts once per process and keeps that Application; each Robolectric test has its own, so
        // hand it this one and let it finish its start (the interceptor service)
        Class<?> router = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
        java.lang.reflect.Field routerContext = router.getDeclaredField("mContext");
        routerContext.setAccessible(true);
        routerContext.set(null, context.getApplicationContext());
        java.lang.reflect.Method afterInit = router.getDeclaredMethod("afterInit");
        afterInit.setAccessible(true);
        afterInit.invoke(null);
        // ButterKnife re-enables clicks through a message on the main looper; a test that ends right after a
        // click leaves that message unrun (each test starts with an empty looper), so clicks start enabled
        java.lang.reflect.Field clicks = Class.forName("butterknife.internal.DebouncingOnClickListener")
                .getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        // the app's own double-tap guards keep the last tap's time for the process: an earlier test's tap is none
        FZViewUtils.lastClickTime = 0;
        com.fz.lib.childbase.utils.Utils.lastTimeWithin = 0;
        com.fz.lib.childbase.utils.Utils.lastClickTime = 0;
        com.fz.childmodule.square.utils.FZViewUtils.lastClickTime = 0;
        java.lang.reflect.Field classTap = com.fz.childmodule.mclass.util.ClassUtil.class.getDeclaredField("lastClickTime");
        classTap.setAccessible(true);
        classTap.set(null, 0L);
        // the class module's preferences stay bound to the first app start's files for the process
        com.fz.childmodule.mclass.util.ModulePreferenceHelper.instance = null;
    }

    /** Starts the API stand-in with the given records (a JSON object: path -> data). */
    public static ApiServer startApi(String records) throws Exception {
        ApiServer server = new ApiServer();
        if (records != null) {
            server.putRecords(records);
        }
        // the app reads the manifest's address once per process; a test run is one process for many app starts
        ChildConstants.API_URL = server.start(API_PORT);
        return server;
    }

    /** The texts a person sees on the activity's window. */
    public static List<String> visibleTexts(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView());
    }

    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    public static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the view into a PNG file. */
    public static void screenshot(View view, File file) throws Exception {
        int width = Math.max(view.getWidth(), 1);
        int height = Math.max(view.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
