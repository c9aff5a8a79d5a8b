/*
 * Native handler for the scheme "kiddubbing" with host "lesson_id". It shows a short "点读" toast on
 * the given context and returns true in every case.
 */
package com.fz.childdubbing.webview.intercept;

import android.content.Context;
import android.widget.Toast;

import com.fz.lib.web.imp.INativeIntercept;

import java.util.Map;

public class ClickReadIntercept implements INativeIntercept {
    @Override
    public boolean handleAction(Context context, String module, Map<String, String> params) {
        String type = params.get("type");
        String bookId = params.get("book_id");
        Toast.makeText(context, "点读", Toast.LENGTH_SHORT).show();

        return true;
    }

    @Override
    public String getHost() {
        return "lesson_id";
    }

    @Override
    public String getScheme() {
        return "kiddubbing";
    }
}
