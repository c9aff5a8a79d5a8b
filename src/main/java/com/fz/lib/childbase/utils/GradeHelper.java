package com.fz.lib.childbase.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import app.util.CommonHelper;

import com.fz.lib.lib_grade.GradeConfig;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.lib_grade.GradeEngineFactory;
import com.fz.lib.lib_grade.GradeStartConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.util.Date;

public class GradeHelper {
    public static GradeHelper instance;
    public GradeEngine engine;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Core type handed to the engine when a take starts (setMode / setGradeType); 0 by default.
     */
    public int coreType;
    /**
     * Text the next take is graded against (setReferenceText); the take starts with its first
     * audio chunk.
     */
    public String referenceText;
    public boolean started;
    /**
     * File of the last finished take.
     */
    public String audioPath;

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

    public void writeAudio(String fileName) {
        if (PatchProxy.proxy(new Object[]{fileName}, this, changeQuickRedirect, false, 28169, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        engine.writeAudio(fileName);
    }

    public int start(String content) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 28159, new Class[]{String.class}, Integer.TYPE);
        return (result.isSupported ? ((Integer) result.result).intValue() : engine.start(content, coreType, ""));
    }

    /** The core type the next take is graded with. */
    public void setMode(int mode) {
        coreType = mode;
    }

    /** The same as setMode, under the name the record dialog uses. */
    public void setGradeType(int gradeType) {
        coreType = gradeType;
    }

    /** Text the next take is graded against; grading starts with the take's first chunk. */
    public void setReferenceText(String text) {
        referenceText = text;
        started = false;
    }

    /**
     * Feeds one recorded chunk; the first chunk after setReferenceText starts the take.
     */
    public void writeAudio(byte[] data, int size) {
        if (!started && referenceText != null) {
            started = true;
            start(referenceText);
        }
        writeAudioData(data, size);
    }

    /**
     * The take saved at path is complete: the engine stops and reports its result to the listener.
     */
    public void setAudioPath(String path) {
        audioPath = path;
        stop();
    }

    /** The same as setAudioPath, under the name the record dialog uses. */
    public void finishRecord(String path) {
        setAudioPath(path);
        started = false;
    }

    /** Starts grading of one sentence; returns the engine's start code (1 when started). */
    public int startSentence(String text, GradeStartConfig config) {
        return engine.startSentence(text, config);
    }

    /** Starts grading of a paragraph; returns the engine's start code (1 when started). */
    public int startParagraph(String text, GradeStartConfig config) {
        return engine.startParagraph(text, config);
    }

    public void writeAudioData(byte[] buffer, int length) {
        if (PatchProxy.proxy(new Object[]{buffer, new Integer(length)}, this, changeQuickRedirect, false, 28168, new Class[]{byte[].class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        engine.writeAudio(buffer, length);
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
