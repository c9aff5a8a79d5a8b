package com.fz.childdubbing.webview.intercept;

import android.content.Context;

import com.fz.childdubbing.ProviderManager;
import com.fz.childmodule.stage.evaluate.ui.result.TestResultActivity;
import com.fz.childmodule.stage.evaluate.ui.start.TestStartActivity;
import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

/**
 * 打开等级测试
 */
public class LevelTestIntercept implements INativeIntercept {
    @Override
    public String getScheme() {
        return "kiddubbing";
    }

    @Override
    public String getHost() {
        return "levelTest";
    }

    @Override
    public boolean handleAction(Context mActivity, String mScheme, Map<String, String> parameters) {
        // For guest users the call returns true at once and no test screen opens.
        if (ProviderManager.getInstance().mLoginProvider.isGeusterUser(mActivity, true)) {
            return true;
        }
        String IsLevelTest = parameters.get("IsLevelTest");
        String form = "scheme";
        // Label results: no form key gives "scheme"; form "1" with IsLevelTest "0" gives
        // "魔法学院主页_测评弹窗"; form "1" otherwise gives " 魔法学院主页" with a leading space; any other form
        // gives "宠物空间".
        if (parameters.containsKey("form")) {
            form = "1".equals(parameters.get("form")) ? "魔法学院" : "宠物空间";
        }
        if (form.equals("魔法学院")) {
            form = "魔法学院";
            if ("0".equals(parameters.get("IsLevelTest"))) {
                form += "主页_测评弹窗";
            } else {
                form = " 魔法学院主页";
            }
        }
        if ("0".equals(IsLevelTest)) {//未测试
            TestStartActivity.createJump(mActivity, form).start();
        } else {
            TestResultActivity.createJump(mActivity, 0, form).start();
        }
        return true;
    }
}
