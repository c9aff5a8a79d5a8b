package com.fz.childdubbing.webview.intercept;

import android.content.Context;

import com.fz.childdubbing.ProviderManager;
import com.fz.childmodule.mine.personInfo.PersonInfoActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

public class ModifyInfoIntercept implements INativeIntercept {
    @Override
    public boolean handleAction(Context context, String url, Map<String, String> param) {
        // A guest user stops here, yet the link is still reported as handled.
        if (ProviderManager.getInstance().mLoginProvider.isGeusterUser(context, true)) {
            return true;
        }
        // OriginJump wraps the intent built from the same context and starts it.
        new OriginJump(context, PersonInfoActivity.createIntent(context))
                .jump();
        return true;
    }

    @Override
    public String getHost() {
        return "modify_info";
    }

    @Override
    public String getScheme() {
        return "kiddubbing";
    }
}
