/*
 * Opens SearchActivity with source "scheme" for the kiddubbing search link. The title value in
 * data is the search word. When it is empty, the plain search screen opens; otherwise the word is
 * passed both to createJump and as a keyword extra.
 */
package com.fz.childdubbing.webview.intercept;

import android.content.Context;

import com.fz.childmodule.square.ui.search.SearchActivity;
import com.fz.lib.utils.FZUtils;
import com.fz.lib.web.imp.INativeIntercept;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public class SearchIntercept implements INativeIntercept {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getScheme() {
        return "kiddubbing";
    }

    @Override
    public boolean handleAction(Context context, String type, Map<String, String> data) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, type, data}, this, changeQuickRedirect, false, 489,
                new Class[]{Context.class, String.class, Map.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        String word = data.get("title");
        // FZUtils.isEmptyString picks the branch. For example, title=cat takes the else branch and
        // starts the activity with keyword extra cat.
        if (FZUtils.isEmptyString(word)) {
            SearchActivity.createJump(context, "scheme").jump();
        } else {
            context.startActivity(SearchActivity.createJump(context, "scheme", word).intent.putExtra("keyword", word));
        }
        return true;
    }

    @Override
    public String getHost() {
        return "search";
    }
}
