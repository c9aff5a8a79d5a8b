/*
 * Acts as the module's entry object: it answers questions about the signed-in user, opens screens
 * owned by other modules, and sets the module up at application start. Every user query goes
 * through PicBookProviderManager, either to the login provider or to getUser(), and nothing is
 * cached here, so each call reads current state. Each navigation method gets an Intent from the
 * matching provider and starts it with the caller's context. Both init overloads run the same two
 * steps: they initialise the PicBookPrefer store and then register the weex module.
 */
package com.fz.childmodule.picbook;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.fz.childmodule.picbook.data.impl.IConstantsProvider;
import com.fz.childmodule.picbook.data.impl.IJumpProvider;
import com.fz.childmodule.picbook.utils.PicBookPrefer;
import com.fz.childmodule.picbook.weex.module.FZWeexPictureBookModule;
import com.fz.lib.childbase.data.javaimpl.IModuleInit;
import com.fz.lib.childbase.data.javaimpl.ModuleConfig;

import org.apache.weex.WXSDKEngine;
import org.apache.weex.common.WXException;

public class PicBookSDK implements IConstantsProvider, IJumpProvider, IModuleInit {
    public int counter = 0;
    public static PicBookSDK instance;

    /**
     * Returns the stored instance, creating it when none exists yet.
     */
    public static PicBookSDK getInstance() {
        if(instance == null) {
            synchronized (PicBookSDK.class) {
                instance = new PicBookSDK();
            }
        }
        return instance;
    }

    // 是否是游客
    @Override
    public boolean isGuider() {
        return PicBookProviderManager.getInstance().mLoginProvider.isGeusterUser(false);
    }
    @Override
    public boolean isGuider(boolean toLogin) {
        return PicBookProviderManager.getInstance().mLoginProvider.isGeusterUser(toLogin);
    }

    // 年级带入
    @Override
    public int getGrade() {
        return PicBookProviderManager.getInstance().getUser().grade;
    }
    // uc id
    @Override
    public String getUc_id() {
        // Appending to a StringBuilder turns the uc id into text whatever its type, e.g. 1024
        // gives "1024".
        return new StringBuilder("").append(PicBookProviderManager.getInstance().getUser().getUc_id()).toString();
    }

    // 是否vip
    @Override
    public boolean isVip() {
        return PicBookProviderManager.getInstance().getUser().isVip();
    }
    // uid
    @Override
    public int getUid() {
        return PicBookProviderManager.getInstance().getUser().getUid();
    }

    // 跳转到开通vip页面
    @Override
    public void startVipCenterActivity(Context context, int mode, String tab) {
        // The provider takes the tab before the mode, which is the reverse of this method's
        // parameter order.
        Intent intent = PicBookProviderManager.getInstance().mVipProvider.createVipIntentWithMode(context, tab, mode);
        context.startActivity(intent);
    }

    // 登录/注册
    @Override
    public void startLoginActivity(Context context) {
        Intent intent = PicBookProviderManager.getInstance().mLoginProvider.startLoginWithCode(context, true);
        context.startActivity(intent);
    }

    // 跳转到个人主页
    @Override
    public void startPersonHomeActiviey(Context context, String uid) {
        Intent intent = PicBookProviderManager.getInstance().mMineProvider.getPersonHomeIntent(context, uid);
        context.startActivity(intent);
    }

    @Override
    public void onTerminate() {

    }

    @Override
    public ModuleConfig getModuleConfig() {
        // Returns null, so callers of getModuleConfig must handle a missing config.
        return null;
    }

    @Override
    public void init(Application context, ModuleConfig moduleConfig) {

        PicBookPrefer.getInstance().init(context);
        registerWeexModule();

    }

    @Override
    public void init(Application context) {
        PicBookPrefer.getInstance().init(context);
        registerWeexModule();
    }

    public final void registerWeexModule() {
        try {
            // registerModule reports success as a boolean, and the log line is written only when
            // it returns true. A WXException is caught and printed, so init still returns
            // normally. Weex pages refer to the module by the name string given here.
            if (WXSDKEngine.registerModule("FZWeexPictureBookModule", FZWeexPictureBookModule.class)) {
                Log.d("PicBookSDK", "FZWeexPictureBookModule 注册成功");
            }
        } catch (WXException e) {
            e.printStackTrace();
        }
    }
}
