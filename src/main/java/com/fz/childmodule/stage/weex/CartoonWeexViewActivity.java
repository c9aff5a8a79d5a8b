/*
 * Hosts the level-detail Weex page and passes purchase success on to it. createJump keeps the
 * level id in the static packId instead of the intent, and initData may replace it from the
 * "packId" extra. getBundleUrl joins the logged-in user's uid, token and encoded nickname with
 * packId into the page query. getJsFileName prefers a copy of the script under
 * FZWeexExamModule.mWeexLocalPath. From onCreate to onDestroy the activity is registered with
 * EventBus, so onPaySuccess can fire "PackBuySuccess" into the page.
 */
package com.fz.childmodule.stage.weex;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.stage.StageProviderManager;
import com.fz.childmodule.stage.weex.module.FZWeexExamModule;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.data.event.FZEventCoursePaySuccess;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.childbase.weex.AbsWeexBaseActivity;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZSystemBarUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.apache.weex.WXSDKInstance;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Description 动画页面
 */

public class CartoonWeexViewActivity extends AbsWeexBaseActivity {

    /**
     * Shared by every instance: createJump writes it, initData may overwrite it, and getBundleUrl
     * sends it as levelId.
     */
    public static String packId;

    /** The unit's flow data the cartoon Weex page asks for through FZWeexExamModule.getUnitFlow. */
    public static Object unitFlow;

    /**
     * The id goes into a static field rather than an intent extra, so a later createJump call
     * replaces it for any page not yet built. examType 5 is set for the exercise page as well.
     */
    public static OriginJump createJump(Context context, String id) {
        OriginJump jump = new OriginJump(context, CartoonWeexViewActivity.class);
        packId = id;
        WXEvaluationActivity.examType = 5;
        return jump;
    }

    @Override
    public boolean showToolBar() {
        return false;
    }

    @Override
    public String getBundleUrl() {
        User user = StageProviderManager.getInstance().mLoginProvider.getUser();
        try {
            // Only the nickname is URL-encoded, so a name such as "Tom Lee" arrives as "Tom+Lee".
            // uid and auth_token are appended as they are.
            String enCodeUserName = URLEncoder.encode(user.nickname, "utf-8");
            return "pages/magicSchoolHomeDetail/entry.js"
                    + "?userId=" + user.uid
                    + "&authToken=" + user.auth_token
                    + "&userName=" + enCodeUserName
                    + "&levelId=" + packId;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Reached only when the encode above throws: the page then loads with no query parameters
        // at all.
        return "pages/magicSchoolHomeDetail/entry.js";
    }

    @Override
    public String getJsFileName() {
        String url = "pages/magicSchoolHomeDetail/entry.js";
        // The relative path is resolved under the local Weex folder; if a file exists there it is
        // loaded instead of the packaged script.
        String localUrl = FZWeexExamModule.mWeexLocalPath + "/" + url;
        if (Utils.isFileExist(localUrl)) {
            FZLogger.debug("CartoonWeexViewActivity", "检测到sdCard有weex文件，从sdCard加载" + localUrl);
            return localUrl;
        }
        return url;
    }

    @Override
    public void initData() {
        String bPackId = getIntent().getStringExtra("packId");
        // The extra wins only when present and not "0". With "0" or no extra, the id stored by
        // createJump stays.
        if (bPackId != null && !"0".equals(bPackId)) {
            packId = bPackId;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; onPaySuccess is only delivered while
        // registered.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(WXSDKInstance mWxsdkInstance, View mWeexView) {
        super.onViewCreated(mWxsdkInstance, mWeexView);
        FZSystemBarUtils.setImmersive(this);
        FZSystemBarUtils.setStatusBarColor(this, 0);
        FZSystemBarUtils.setStatusBarDarkFont(this);
    }

    @Override
    public void onDestroy() {
        sInstance = null;
        // Unregistered before super.onDestroy, so no pay event reaches this page once it is being
        // torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public static Object sInstance;

    /**
     * With no threadMode given, EventBus calls this on the thread that posted the event.
     */
    @Subscribe
    public void onPaySuccess(FZEventCoursePaySuccess paySuccess) {
        FZLogger.debug("CartoonWeexViewActivity", "onPaySuccess .. ");
        // Fires a global event with no parameters on the page's Weex instance, which the base
        // activity holds.
        mWxsdkInstance.fireGlobalEventCallback("PackBuySuccess", null);
    }
}
