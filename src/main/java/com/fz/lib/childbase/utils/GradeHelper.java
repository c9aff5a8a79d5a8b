package com.fz.lib.childbase.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import app.util.CommonHelper;

import com.fz.lib.lib_grade.GradeConfig;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.lib_grade.GradeEngineFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.util.Date;

public class GradeHelper {
    public static GradeHelper instance;
    public GradeEngine engine;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static GradeHelper getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 28156, new Class[0], GradeHelper.class);
        if (result.isSupported) {
            return (GradeHelper) result.result;
        }
        if (instance == null) instance = new GradeHelper();
        return instance;
    }
    public void init(Context context,int gradeType,String appId) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(gradeType), appId}, this, changeQuickRedirect, false, 28157, new Class[]{Context.class, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // the engine type comes from the stored preference, not from the argument
        int dubGradeType = PreferenceHelper.getInstance().getDubGradeType();
        File flie = FZFileManager.getAssetFile(context, "aiengine.provision");
        String logName = CommonHelper.newBuilderOf("sdk.").append(new Date().getTime()).append(".log").toString();
        String logPath = FZFileManager.getTempDir(context).getPath() + "/" + logName;
        engine = GradeEngineFactory.createGradeEngine(dubGradeType);
        GradeConfig.Builder builder = new GradeConfig.Builder()
                .setDebug(false)
                .setLogPath(logPath)
                .setIsOpenLog(true)
                .setUserId(appId);
        if (flie != null) {
            builder.setProvisionPath(flie.getAbsolutePath());
        }
        if (!PatchProxy.proxy(new Object[]{builder, new Integer(dubGradeType)}, this, changeQuickRedirect, false, 28158, new Class[]{GradeConfig.Builder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            CommonHelper.logInfoInt("", dubGradeType, "GradeHelper");
            switch (dubGradeType) {
                case 1:
                    builder.setAppKey("").setSecretKey("");
                    break;
                case 2:
                    builder.setAppKey("").setSecretKey("");
                    break;
                case 3:
                    builder.setSecretId("").setAppId("")
                            .setSoeAppId("").setSecretKey("");
                    break;
            }
        }
        engine.init(context, builder.build());
    }

    public void stop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28167, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (engine != null) {
            engine.stop();
        }
    }

    public void writeAudio(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 28169, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        engine.writeAudio(str);
    }

    public int start(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 28159, new Class[]{String.class}, Integer.TYPE);
        return (result.isSupported ? ((Integer) result.result).intValue() : engine.start(str, 0, ""));
    }

    public void writeAudioData(byte[] bArr, int i) {
        if (PatchProxy.proxy(new Object[]{bArr, new Integer(i)}, this, changeQuickRedirect, false, 28168, new Class[]{byte[].class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        engine.writeAudio(bArr, i);
    }

    public void setResultListener(@NonNull GradeEngine.ResultListener resultListener) {
        if (PatchProxy.proxy(new Object[]{resultListener}, this, changeQuickRedirect, false, 28170, new Class[]{GradeEngine.ResultListener.class}, Void.TYPE).isSupported) {
            return;
        }
        engine.setResultListener(resultListener);
    }

    public void destroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28171, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (engine != null) engine.destroy();
    }

    /**
     * Feeds recorded audio to the engine (the same as {@link #writeAudioData}).
     */
    public void write(byte[] data, int size) {
        writeAudioData(data, size);
    }

    /**
     * Frees the engine (the same as {@link #destroy()}).
     */
    public void release() {
        destroy();
    }
}
