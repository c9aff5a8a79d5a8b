/*
 * Holds one sentence with its id and score text, and joins the sentence and score into a single
 * string.
 */
package com.fz.childmodule.dubbing.dub.model;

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
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3714, new Class[0], String.class);
        // The result is "sentence:score" and not JSON: "Hello" with score "85" gives "Hello:85",
        // null fields print as "null", the id is left out, and a colon inside the sentence is not
        // escaped.
        return result.isSupported ? (String) result.result : this.sentence + ":" + this.score;
    }
}
