package com.prilavex.child.peiyin;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.fz.childmodule.login.service.ILoginProvider;
import com.google.gson.Gson;
import com.prilavex.child.peiyin.model.User;

import java.io.File;

import refactor.thirdParty.analytics.EventTracker;

/**
 * The old line's application object. The program's Application is {@link DubbingApplication};
 * this wraps it and keeps what the old screens share: the signed-in user, the image loader and its
 * default pictures, the current screen, a main-thread handler.
 */
public class IShowDubbingApplication extends ContextWrapper {

    private static final String PREFS = "ishow_application";
    private static final String KEY_USER = "key_user";
    private static final String LOGIN_PROVIDER_PATH = "/login/router/moduleLogin/iloginprovider";

    private static IShowDubbingApplication sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private User mUser;
    private ImageLoader mImageLoader;
    private Bitmap mPicBitmap;
    private Bitmap mHeadBitmap;

    private IShowDubbingApplication(Context base) {
        super(base);
    }

    public static synchronized IShowDubbingApplication getInstance() {
        if (sInstance == null) {
            sInstance = new IShowDubbingApplication(DubbingApplication.getApplication());
        }
        return sInstance;
    }

    public Context getContext() {
        return getBaseContext();
    }

    public Handler getHandler() {
        return mHandler;
    }

    /**
     * The screen in front, as the program's Application tracks it.
     */
    public Activity getCurActivity() {
        DubbingApplication application = DubbingApplication.getApplication();
        return application == null ? null : application.mCurActivity;
    }

    // user

    private ILoginProvider loginProvider() {
        try {
            return (ILoginProvider) ARouter.getInstance().build(LOGIN_PROVIDER_PATH).navigation();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The signed-in user: the program's signed-in user (the login module's provider; both user
     * classes carry the server's user fields, so one is copied into the other through JSON).
     * Without the login module it is kept as JSON in preferences. A visitor has uid 0.
     */
    public synchronized User getUser_2() {
        ILoginProvider provider = loginProvider();
        if (provider != null && provider.getUser() != null) {
            Gson gson = new Gson();
            mUser = gson.fromJson(gson.toJson(provider.getUser()), User.class);
            return mUser;
        }
        if (mUser == null) {
            String json = prefs().getString(KEY_USER, null);
            if (json != null) {
                try {
                    mUser = new Gson().fromJson(json, User.class);
                } catch (Exception e) {
                    mUser = null;
                }
            }
            if (mUser == null) {
                mUser = User.getVisitor(this);
            }
        }
        return mUser;
    }

    public synchronized void setUser(User user) {
        mUser = user;
        ILoginProvider provider = loginProvider();
        if (provider != null && user != null) {
            Gson gson = new Gson();
            provider.saveUser(gson.fromJson(gson.toJson(user), com.fz.childmodule.login.service.User.class));
        }
        if (user == null) {
            prefs().edit().remove(KEY_USER).apply();
        } else {
            prefs().edit().putString(KEY_USER, new Gson().toJson(user)).apply();
        }
    }

    public int getUid() {
        return getUser_2().uid;
    }

    private SharedPreferences prefs() {
        return getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Asks the user to sign in, through the program's login, with the given reason.
     */
    public void showLoginDialog(int messageRes) {
        ILoginProvider provider = loginProvider();
        if (provider != null) {
            provider.showLoginDialog(getString(messageRes));
        }
    }

    /**
     * Now on the server's clock, in seconds (the device clock).
     */
    public long getServerTime() {
        return System.currentTimeMillis() / 1000;
    }

    // statistics

    public void youmengEvent(String eventId) {
        EventTracker.track(eventId);
    }

    // images

    public synchronized ImageLoader getImageLoader() {
        if (mImageLoader == null) {
            RequestQueue queue = Volley.newRequestQueue(this);
            final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    return value.getByteCount();
                }
            };
            mImageLoader = new ImageLoader(queue, new ImageLoader.ImageCache() {
                @Override
                public Bitmap getBitmap(String url) {
                    return cache.get(url);
                }

                @Override
                public void putBitmap(String url, Bitmap bitmap) {
                    cache.put(url, bitmap);
                }
            });
        }
        return mImageLoader;
    }

    /** Picture shown while a cover loads. */
    public synchronized Bitmap getPicBitmap() {
        if (mPicBitmap == null) {
            mPicBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.default_pic);
        }
        return mPicBitmap;
    }

    /** Picture shown while an avatar loads. */
    public synchronized Bitmap getHeadBitmap() {
        if (mHeadBitmap == null) {
            mHeadBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.default_avatar);
        }
        return mHeadBitmap;
    }

    public int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Deletes the cached files (internal and external cache folders).
     */
    public void clearCache() {
        deleteContents(getCacheDir());
        deleteContents(getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        if (dir == null) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            file.delete();
        }
    }
}
