package com.fz.childdubbing.webview.intercept;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.fz.childdubbing.landmain.LandMainActivity;
import com.fz.childdubbing.main.MainActivity;
import com.fz.childdubbing.utils.FZLandUtils;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.utils.FZUtils;
import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

/**
 * 主页面 切换tab
 */
public class HomeIndexIntercept implements INativeIntercept {
    @Override
    public String getScheme() {
        return "kiddubbing";
    }

    @Override
    public String getHost() {
        return "home_index";
    }

    @Override
    public boolean handleAction(Context mActivity, String mScheme, Map<String, String> parameters) {
        // A toast is shown only for a non-empty toast parameter.
        String toast = parameters.get("toast");
        if (!TextUtils.isEmpty(toast)) {
            FZToast.showShortToast(mActivity, toast);
        }

        String tabId = parameters.get("tabId");
        int tab;
        // A missing or empty tabId selects tab 0, and "3" selects 3, while non-numeric text makes
        // parseInt throw NumberFormatException before any screen opens.
        if (FZUtils.isEmptyString(tabId)) {
            tab = 0;
        } else {
            tab = Integer.parseInt(tabId);
        }
        // On a pad tabId has no effect: LandMainActivity receives only the source extra.
        if (FZLandUtils.getIsPad(mActivity)){
            mActivity.startActivity(new Intent(mActivity, LandMainActivity.class)
                    .putExtra("key_jump_from", "任务"));
        }else {
            MainActivity.createJump(mActivity, 0, tab)
                    .putExtra("key_jump_from", "任务")
                    .start();
        }
        return true;
    }
}
