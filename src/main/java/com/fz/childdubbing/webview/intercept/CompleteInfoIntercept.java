package com.fz.childdubbing.webview.intercept;

import android.content.Context;

import com.fz.childdubbing.ProviderManager;
import com.fz.childmodule.mine.personInfo.PersonInfoActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

/**
 * 完善信息
 */

public class CompleteInfoIntercept implements INativeIntercept {

    @Override
    public String getScheme() {
        return "kiddubbing";
    }

    @Override
    public String getHost() {
        return "edit_account_page";
    }

    @Override
    public boolean handleAction(Context context, String fullUrl, Map<String, String> params) {
        // Guests stop here and never reach the profile editor. True is returned either way, so the
        // URL counts as handled.
        if (ProviderManager.getInstance().mLoginProvider.isGeusterUser(context,true)) {
            return true;
        }

        // 跳转到个人资料编辑页面
        new OriginJump(context, PersonInfoActivity.createIntent(context)).jump();
        return true;
    }
}
