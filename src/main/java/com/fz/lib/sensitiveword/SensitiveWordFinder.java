package com.fz.lib.sensitiveword;

import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

/**
 * 敏感词查找器
 */
public class SensitiveWordFinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 在词库树中查找文本是否含有敏感词，命中时打印命中的词
     */
    public static boolean isContainedSensitiveWord(Map<String, Map> wordTree, String txt) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{wordTree, txt}, null, changeQuickRedirect, true, 30548, new Class[]{Map.class, String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (wordTree == null || wordTree.isEmpty() || StringUtils.isEmpty(txt)) {
            return false;
        } else {
            // The search starts at the root, with an empty prefix matched so far.
            String match = findMatch("", txt, wordTree, wordTree);
            if (match != null) {
                Log.i("SensitiveWordFinder", match);
            }
            return match != null;
        }
    }

    /**
     * Recursive trie walk that returns the first sensitive word found, or null if there is none.
     * Characters that start no word are skipped in a loop; other characters are consumed by recursion.
     */
    public static String findMatch(String matchStr, String txt, Map<String, Map> tree, Map<String, Map> wordTree) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{matchStr, txt, tree, wordTree}, null, changeQuickRedirect, true, 30550, new Class[]{String.class, String.class, Map.class, Map.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else if (StringUtils.isEmpty(txt)) {
            return null;
        } else {
            String curtxt = txt.substring(0, 1);
            Map subTree = (Map) tree.get(curtxt);
            if (subTree == null) {
                if (StringUtils.isEmpty(matchStr)) {
                    // No partial match is in progress, so this character and any following ones that
                    // start no word are dropped, and the search starts again after them.
                    int start = 1;
                    while (start < txt.length() && wordTree.get(txt.substring(start, start + 1)) == null) {
                        start++;
                    }
                    return findMatch("", txt.substring(start), wordTree, wordTree);
                } else {
                    String subStr = "";
                    if (matchStr.length() > 1) {
                        subStr = matchStr.substring(1);
                    }

                    // On a mismatch after a partial match, the search restarts one character after
                    // where the partial match began. For example, with matchStr "ab" and txt "cd",
                    // it rescans "bcd" from the root.
                    return findMatch("", (new StringBuilder()).append(subStr).append(txt).toString(), wordTree, wordTree);
                }
            } else {
                Map subTag = (Map) subTree.get("end");
                // Matching stops at the first end marker, so the shortest word wins; "ab" is
                // returned before "abc" is checked.
                return subTag == null ? findMatch(matchStr + curtxt, txt.substring(1), subTree, wordTree) : matchStr + curtxt;
            }
        }
    }
}
