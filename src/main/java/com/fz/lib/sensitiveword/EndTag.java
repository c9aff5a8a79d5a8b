/*
 * Supplies the end-of-word marker: a new map holding the key "end" mapped to an empty, non-null
 * map. WordTreeCreator merges it into a word's last node, where both containsKey("end") and
 * get("end") detect it.
 */
package com.fz.lib.sensitiveword;

import android.util.ArrayMap;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public class EndTag {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 词尾标记，合并到词库树的末节点上
     */
    static Map getEndTag() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 30540, new Class[0], Map.class);
        if (result.isSupported) {
            return (Map) result.result;
        }
        Map endTag = new ArrayMap();
        endTag.put("end", new ArrayMap());

        return endTag;
    }
}
