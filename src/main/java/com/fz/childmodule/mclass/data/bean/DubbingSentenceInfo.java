/*
 * One dubbed sentence with its id and score, which getJson turns into a single "sentence:score"
 * string.
 */
package com.fz.childmodule.mclass.data.bean;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

@Keep
public class DubbingSentenceInfo implements IKeep, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int id;
    public String score;
    public String sentence;

    public String getJson() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9420, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Joins the two fields with a colon, so sentence "Hi" and score "90" give "Hi:90"; a null
        // field appears as the text "null".
        StringBuilder sb = new StringBuilder();
        sb.append(this.sentence);
        sb.append(":");
        sb.append(this.score);
        return sb.toString();
    }
}
