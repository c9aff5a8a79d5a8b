/*
 * Holds a word together with its meaning and US phonetic, and writes them out as a small JSON
 * object string. It is serializable, and its one method can be replaced by a Robust patch.
 */
package com.fz.childmodule.dubbing.dub.model;

import androidx.annotation.Keep;

import app.util.CommonHelper;

import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

@Keep
public class DubbingWord implements IKeep, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String word;
    public String meaning;
    public String usphonetic;

    public DubbingWord(String word, String meaning, String usphonetic) {
        this.word = word;
        this.meaning = meaning;
        this.usphonetic = usphonetic;
    }

    /**
     * The JSON is built by plain concatenation. Only meaning is URL-encoded as UTF-8, so "a cat"
     * becomes "a+cat", while word and usphonetic go in as they are. UTF-8 is always supported, so
     * in practice the declared exception is not raised.
     */
    public String getWordJson() throws UnsupportedEncodingException {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3726, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        StringBuilder sb = CommonHelper.newBuilderOf("{\"word\":\"")
                .append(word)
                .append("\",\"meaning\":\"")
                .append(URLEncoder.encode(meaning, "UTF-8"))
                .append("\",\"usphonetic\":\"");
        return CommonHelper.appendTwoString(sb, usphonetic, "\"}");
    }
}
