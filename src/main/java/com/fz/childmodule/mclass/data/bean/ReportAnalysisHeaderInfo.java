/*
 * Holds a report header's score, change, class rank and class average as strings; getScoreF turns
 * the score into a float.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ReportAnalysisHeaderInfo implements IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String score;
    public String upValue;
    public String classRank;
    public String classAvgScore;

    public float getScoreF() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9538, new Class[0], Float.TYPE);
        if (proxyResult.isSupported) {
            return ((Float) proxyResult.result).floatValue();
        } else {
            // Any failure yields 0: a null score (NullPointerException) or text like "abc" both
            // give 0, while "85.5" gives 85.5f.
            try {
                return Float.parseFloat(score);
            } catch (Exception e) {
                return 0;
            }
        }
    }
}
