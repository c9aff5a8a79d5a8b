/*
 * Startup hook for the stage module that registers its Weex extensions with the Weex SDK engine:
 * three modules by class and four components under fixed tag names. Callers get the shared object
 * from getInstance and call init(Application). The other interface methods do nothing, and
 * getModuleConfig returns null. All registrations run inside one try block, so a WXException from
 * any of them stops the ones after it and is only printed.
 */
package com.fz.childmodule.stage;

import android.app.Application;
import android.util.Log;

import com.fz.childmodule.stage.weex.component.AudioWaveComponent;
import com.fz.childmodule.stage.weex.component.FZWeexSrtRichText;
import com.fz.childmodule.stage.weex.component.RichTextViewComponent;
import com.fz.childmodule.stage.weex.component.VideoViewComponent;
import com.fz.childmodule.stage.weex.module.FZWeexExamAudioPlayerModule;
import com.fz.childmodule.stage.weex.module.FZWeexExamModule;
import com.fz.childmodule.stage.weex.module.FZWeexExamRecordModule;
import com.fz.lib.childbase.data.javaimpl.IModuleInit;
import com.fz.lib.childbase.data.javaimpl.ModuleConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.apache.weex.WXSDKEngine;
import org.apache.weex.common.WXException;

public class StageModule implements IModuleInit {
    /**
     * Shared instance, created by getInstance when none exists yet.
     */
    public static StageModule instance;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static StageModule getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 22038, new Class[0], StageModule.class);
        if (result.isSupported) {
            return (StageModule) result.result;
        }
        // Creates the instance when the field is still null and otherwise returns the stored one.
        if (instance == null) {
            synchronized (StageModule.class) {
                instance = new StageModule();
            }
        }
        return instance;
    }

    @Override
    public void init(Application application) {
        if (PatchProxy.proxy(new Object[]{application}, this, changeQuickRedirect, false, 22039, new Class[]{Application.class}, Void.TYPE).isSupported) {
            return;
        }
        // A second patch check, under its own id, guards the registration block; when it reports
        // supported, nothing is registered and init still returns normally.
        if (!PatchProxy.proxy(new Object[]{application}, this, changeQuickRedirect, false, 22040, new Class[]{Application.class}, Void.TYPE).isSupported) {
            try {
                // registerModule returns true on success; a false result only skips the log line,
                // and the remaining registrations still run.
                if (WXSDKEngine.registerModule("FZWeexExamAudioPlayerModule", FZWeexExamAudioPlayerModule.class)) {
                    Log.d("StageModule", "FZWeexExamAudioPlayerModule 注册成功");
                }
                if (WXSDKEngine.registerModule("FZWeexExamModule", FZWeexExamModule.class)) {
                    Log.d("StageModule", "FZWeexExamModule 注册成功");
                }
                if (WXSDKEngine.registerModule("FZWeexExamRecordModule", FZWeexExamRecordModule.class)) {
                    Log.d("StageModule", "FZWeexExamRecordModule 注册成功");
                }
                // The first argument is the tag name Weex pages use for the component, so renaming
                // it breaks pages that use the old tag.
                if (WXSDKEngine.registerComponent("fz-explanation-rich-label", RichTextViewComponent.class)) {
                    Log.d("StageModule", "RichTextViewComponent 注册成功");
                }
                if (WXSDKEngine.registerComponent("fz-audio-wave", AudioWaveComponent.class)) {
                    Log.d("StageModule", "AudioWaveComponent 注册成功");
                }
                if (WXSDKEngine.registerComponent("fz-video-view", VideoViewComponent.class)) {
                    Log.d("StageModule", "VideoViewComponent 注册成功");
                }
                if (WXSDKEngine.registerComponent("fz-srt-rich-text", FZWeexSrtRichText.class)) {
                    Log.d("StageModule", "FZWeexSrtRichText 注册成功");
                }
            } catch (WXException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public ModuleConfig getModuleConfig() {
        // Always null, so callers reading the module config must handle a null value.
        return null;
    }

    @Override
    public void init(Application application, ModuleConfig moduleConfig) {
    }

    @Override
    public void onTerminate() {
    }
}
