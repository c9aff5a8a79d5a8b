/*
 * Holds the score breakdown for a dub and packs five of its fields into one comma-separated
 * string. errorWordCount and isOnlyTotalScore are never part of that string.
 */
package com.fz.childmodule.dubbing.dub.model;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

@Keep
public class DubbingScoreResult implements IKeep, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int accuracy;
    public int errorWordCount;
    public int fluency;
    public int integrity;
    public boolean isOnlyTotalScore;
    public int totalScore;
    /**
     * Defaults to 0, so the no-argument constructor yields a score string of "0,0,0,0,0".
     */
    public int visible = 0;

    public DubbingScoreResult() {
    }

    public String getScore() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3713, new Class[0], String.class);
        // The fixed order is total, accuracy, fluency, integrity, visible. This differs from the
        // constructor's parameter order: new DubbingScoreResult(90, 80, 70, 60, 1) gives
        // "90,70,80,60,1".
        return result.isSupported ? (String) result.result : this.totalScore + "," + this.accuracy + "," + this.fluency + "," + this.integrity + "," + this.visible;
    }

    /**
     * The parameters run total, fluency, accuracy, integrity, visible, and errorWordCount and
     * isOnlyTotalScore keep their defaults.
     */
    public DubbingScoreResult(int totalScore, int fluency, int accuracy, int integrity, int visible) {
        this.totalScore = totalScore;
        this.fluency = fluency;
        this.accuracy = accuracy;
        this.integrity = integrity;
        this.visible = visible;
    }
}
