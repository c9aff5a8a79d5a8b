/*
 * Inserts one word into the character trie. It walks from the root one character at a time,
 * reusing existing child maps and creating missing ones, then merges the end marker into the last
 * node. For example, adding "ab" and then "ac" yields a → {b → end, c → end}.
 */
package com.fz.lib.sensitiveword;

import android.util.ArrayMap;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

/**
 * 该类为敏感词生成树形词库
 */

public class WordTreeCreator {
    public static ChangeQuickRedirect changeQuickRedirect;

    static void createTree(Map<String, Map> wordTree, String word) {
        if (!PatchProxy.proxy(new Object[]{wordTree, word}, null, changeQuickRedirect, true, 30554, new Class[]{Map.class, String.class}, Void.TYPE).isSupported) {
            Object currentTree = wordTree;

            int i;
            Map subTree;
            // A word that is a prefix of a stored word only adds the end marker to an existing
            // node. Adding a duplicate replaces its marker with an equal empty one.
            for (i = 0; i < word.length(); ++i) {
                String key = String.valueOf(word.charAt(i));
                subTree = (Map) ((Map) currentTree).get(key);
                if (subTree == null) {
                    subTree = new ArrayMap();
                    ((Map) currentTree).put(key, subTree);
                }

                currentTree = subTree;
            }

            subTree = EndTag.getEndTag();
            ((Map) currentTree).putAll(subTree);
        }
    }
}
