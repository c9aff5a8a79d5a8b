/*
 * A PreFilter that normalises text before matching. It lower-cases the text and deletes every
 * character outside the kept set, so spaces or punctuation placed between a word's characters no
 * longer prevent a match.
 */
package com.fz.lib.sensitiveword;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 筛选掉一些非中英文的字符
 */

public class SimplePreFilter implements PreFilter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SimplePreFilter() {
    }


    String prefilter(String txt) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{txt}, this, changeQuickRedirect, false, 30552, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            String newTxt = txt.toLowerCase().replaceAll("[^(a-zA-Z0-9\\u4e00-\\u9fa5)]", "");
            return newTxt;
        }
    }

    @Override
    public String filter(String text) {
        return prefilter(text);
    }
}
