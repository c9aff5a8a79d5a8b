/*
 * A singleton holds a character trie of sensitive words and answers two queries over it. buildTree
 * replaces the whole trie and addWords extends it; both go through WordTreeCreator under the
 * instance lock. containsSensitiveWord applies the optional PreFilter and then runs
 * SensitiveWordFinder's first-match search. replace masks matches itself, using the longest match
 * that matchLength finds at each position. The PreFilter affects only containsSensitiveWord, not
 * replace.
 */
package com.fz.lib.sensitiveword;

import android.util.ArrayMap;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class SensitiveWordFilter {
    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built object to
     * other threads.
     */
    public static volatile SensitiveWordFilter instance;
    /**
     * True while no rebuild is running. buildTree flips it to false to claim the rebuild and sets
     * it back to true afterwards.
     */
    public AtomicBoolean building = new AtomicBoolean(true);
    /**
     * Nested maps keyed by single characters. A node whose map holds the "end" key marks the end
     * of a word.
     */
    public Map<String, Map> wordTree =new ArrayMap();//词库树
    public PreFilter preFilter;//该处可进行自定义的预筛选过滤器

    public static SensitiveWordFilter getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 30542, new Class[0], SensitiveWordFilter.class);
        if (result.isSupported) {
            return (SensitiveWordFilter) result.result;
        }
        if (instance == null) {
            synchronized (SensitiveWordFilter.class) {
                if (instance == null) {
                    instance = new SensitiveWordFilter();
                }
            }
        }

        return instance;
    }


    /**
     * 构建词库树
     * @param words 词库词汇
     */
    public void buildTree(Set<String> words)
    {
        if (PatchProxy.proxy(new Object[]{words}, this, changeQuickRedirect, false, 30543, new Class[]{Set.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only one caller can win this swap. A buildTree call that arrives during another rebuild
        // returns at once, and its words are not applied.
        if (building.compareAndSet(true, false)) {
            synchronized (this) {
                // Clearing first makes the tree hold exactly the given words, which drops earlier
                // ones, including any added through addWords.
                this.wordTree.clear();
                for (String word : words) {
                    WordTreeCreator.createTree(this.wordTree, word);
                }
            }
            building.set(true);
        }
    }

    /**
     * 判断是否包含敏感字符
     * @param txt 需要判断的文本内容
     * @return   true 包含 false 不包含
     */
    public boolean containsSensitiveWord(String txt){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{txt}, this, changeQuickRedirect, false, 30544, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Null or empty text never matches.
        if(StringUtils.isEmpty(txt)){
            return false;
        }
        if(this.preFilter != null){
            // The filtered text is searched instead of the original. With SimplePreFilter, for
            // example, "a-b" becomes "ab" and matches the word "ab".
            txt = this.preFilter.filter(txt);
        }

        return SensitiveWordFinder.isContainedSensitiveWord(this.wordTree, txt);
    }

    /** Adds the words to the tree, keeping the words already in it. */
    public void addWords(Set<String> words) {
        if (words == null) {
            return;
        }
        synchronized (this) {
            for (String word : words) {
                // Null and empty entries are skipped. A word that is already stored leaves the
                // tree unchanged.
                if (word != null && !word.isEmpty()) {
                    WordTreeCreator.createTree(this.wordTree, word);
                }
            }
        }
    }

    public void setPreFilter(PreFilter preFilter) {
        this.preFilter = preFilter;
    }

    /**
     * The text with every sensitive word in it covered by the mask, once per character, for
     * example "ab" becomes "**". Matching is done on the lower-cased text.
     */
    public String replace(String txt, String mask) {
        // Returns the input unchanged, including null, when there is no text or no word to search
        // for.
        if (StringUtils.isEmpty(txt) || wordTree.isEmpty()) {
            return txt;
        }
        // Only the lower-cased text is matched against the tree, so stored words containing
        // upper-case letters never match here. Unmatched characters are copied from txt with their
        // original case.
        String lower = txt.toLowerCase();
        StringBuilder result = new StringBuilder();
        int i = 0;
        while (i < txt.length()) {
            // Taking the longest match matters when words overlap. With the words "ab" and "abc",
            // the text "abcd" and the mask "*", the result is "***d", not "**cd".
            int length = matchLength(lower, i);
            if (length > 0) {
                for (int k = 0; k < length; k++) {
                    result.append(mask);
                }
                // Jumping past the match means a word that starts inside it is not masked
                // separately.
                i += length;
            } else {
                result.append(txt.charAt(i));
                i++;
            }
        }
        return result.toString();
    }

    /** Length of the longest sensitive word starting at start, 0 when none does. */
    private int matchLength(String txt, int start) {
        Map tree = this.wordTree;
        int longest = 0;
        // The walk continues past a word end to look for longer words, and it stops at the first
        // character that has no child node.
        for (int i = start; i < txt.length(); i++) {
            Object next = tree.get(String.valueOf(txt.charAt(i)));
            if (!(next instanceof Map)) {
                break;
            }
            tree = (Map) next;
            if (tree.containsKey("end")) {
                longest = i - start + 1;
            }
        }
        return longest;
    }
}
