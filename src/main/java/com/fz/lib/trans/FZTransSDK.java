package com.fz.lib.trans;

import android.app.Application;
import android.content.Context;

import com.fz.lib.trans.download.IDownloadTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the Application and an initialized flag; getInstance has the same unlocked check as
 * FZTransManager.
 */
public final class FZTransSDK {

    public Application application;
    /** The context for notifications and permission checks; the application once init has run. */
    public Context context;
    /** Write the library's log lines. */
    public boolean debug;


    public FZTransSDK() {
    }


    public boolean initialized = false;

    public static FZTransSDK instance = null;
    /**
     * Private and only ever empty here; separate from FZTransManager.tasks.
     */
    private List<IDownloadTask> taskList = new ArrayList<>();

    public static FZTransSDK getInstance() {
        if (instance == null) {
            synchronized (FZTransSDK.class) {
                instance = new FZTransSDK();
            }
        }
        return instance;
    }

    /** Sets up the library with the application. */
    public void init(Application application, boolean debug) {
        this.application = application;
        this.context = application;
        this.debug = debug;
        this.initialized = true;
    }
}
