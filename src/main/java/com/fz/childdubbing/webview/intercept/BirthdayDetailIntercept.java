/*
 * Native handler for the scheme "kiddubbing" with host "birthday_detail". It shows a short "生日详情"
 * toast on the given context and returns true in every case.
 */
package com.fz.childdubbing.webview.intercept;

import android.content.Context;
import android.widget.Toast;

import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

public class BirthdayDetailIntercept implements INativeIntercept {
    @Override
    public boolean handleAction(Context context, String module, Map<String, String> params) {
        String uid = params.get("uid");
        Toast.makeText(context, "生日详情", Toast.LENGTH_SHORT).show();

        return true;
    }

    @Override
    public String getHost() {
        return "birthday_detail";
    }

    @Override
    public String getScheme() {
        return "kiddubbing";
    }
}
