package com.fz.childdubbing.grade;

import android.content.Context;

import com.fz.childdubbing.ProviderManager;
import com.fz.lib.childbase.utils.FZFileManager;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.fz.lib.lib_grade.GradeConfig;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.lib_grade.GradeEngineFactory;
import com.fz.lib.logger.FZLogger;

/**
 * Makes the speech scoring engine the app's screens use (through the global provider): the engine
 * of the given type (GradeEngineFactory's types), or of the type stored in the preferences, set up
 * for the current user with its log in the app's temp folder.
 */
public class GradeEngineHelper {
    public static final String TAG = "GradeEngineHelper";

    public static GradeEngine initGradeEngine(Context context) {
        return initGradeEngine(context, PreferenceHelper.getInstance(context).getDubGradeType());
    }

    public static GradeEngine initGradeEngine(Context context, int gradeType) {
        GradeEngine engine = GradeEngineFactory.createGradeEngine(gradeType);
        String userId = "";
        try {
            userId = String.valueOf(ProviderManager.getInstance().getUser().uid);
        } catch (Exception e) {
            FZLogger.error(TAG, "no user: " + e.getMessage());
        }
        String logPath = FZFileManager.getTempDir(context).getPath() + "/sdk." + System.currentTimeMillis() + ".log";
        GradeConfig config = new GradeConfig.Builder()
                .setDebug(false)
                .setIsOpenLog(true)
                .setLogPath(logPath)
                .setUserId(userId)
                .build();
        engine.init(context, config);
        return engine;
    }
}
