/*
 * Bundles three values fixed at construction, mastery percent, accuracy rate and score, with
 * getters named like those in UnitReport; there are no setters.
 */
package com.fz.childmodule.studypark.data.javabean;

import com.fz.lib.childbase.data.IKeep;

public class UnitReportTop implements IKeep {
    public int masterPercent;
    public int accuracyRate;
    public int score;

    public UnitReportTop(int masterPercent, int accuracyRate, int score) {
        this.masterPercent = masterPercent;
        this.accuracyRate = accuracyRate;
        this.score = score;
    }

    public int getAccuracyRate() {
        return accuracyRate;
    }

    public int getMasterPercent() {
        return masterPercent;
    }

    public int getScore() {
        return score;
    }
}
