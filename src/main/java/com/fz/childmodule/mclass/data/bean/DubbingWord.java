/*
 * A vocabulary word with its meaning and US phonetic, which getWordJson writes out as text laid
 * out as a JSON object.
 */
package com.fz.childmodule.mclass.data.bean;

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
    public String meaning;
    public String usphonetic;
    public String word;

    public DubbingWord(String word, String meaning, String usphonetic) {
        this.word = word;
        this.meaning = meaning;
        this.usphonetic = usphonetic;
    }

    public String getWordJson() throws UnsupportedEncodingException {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9421, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The literal pieces give a JSON object with keys word, meaning and usphonetic, in that
        // order.
        StringBuilder builder = CommonHelper.newBuilderOf("{\"word\":\"").append(this.word).append("\",\"meaning\":\"");
        // Only the meaning is URL-encoded as UTF-8, so "a pet" is written as "a+pet"; word and
        // usphonetic are inserted as they are.
        builder.append(URLEncoder.encode(this.meaning, "UTF-8"));
        builder.append("\",\"usphonetic\":\"");
        return CommonHelper.appendAndBuild(builder, this.usphonetic, "\"}");
    }
}
