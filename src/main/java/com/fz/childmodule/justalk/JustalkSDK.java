/*
 * Entry point of the justalk module: a singleton whose init(Application) hands setup to
 * JustalkInitHelper, while the no-argument init calls JustalkInitHelper.terminate.
 */
package com.fz.childmodule.justalk;

import android.app.Application;

import com.fz.childmodule.justalk.init.JustalkInitHelper;

/**
 * SDK入口类
 */

public class JustalkSDK {

    private static JustalkSDK instance;

    private JustalkSDK() {
    }

    public static JustalkSDK getInstance() {
        if (instance == null) {
            synchronized (JustalkSDK.class) {
                instance = new JustalkSDK();
            }
        }

        return instance;
    }

    /**
     * 初始化JustalkSDK
     */
    public void init(Application application) {
        JustalkInitHelper.initialize(application);
    }


    public void init() {
        JustalkInitHelper.terminate();
    }
}
