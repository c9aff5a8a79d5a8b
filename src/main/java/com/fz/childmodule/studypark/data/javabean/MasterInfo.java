/*
 * Summary for one mastery category, word or sentence, picked by TYPE_WORD (1) or TYPE_SENTENCE
 * (2), with mastered, learned and total counts; all four values come through the constructor and
 * each has a setter.
 */
package com.fz.childmodule.studypark.data.javabean;

import com.fz.lib.childbase.data.IKeep;

public class MasterInfo implements IKeep {
    public static final int TYPE_WORD = 1;
    public static final int TYPE_SENTENCE = 2;

    /**
     * Meant to hold TYPE_WORD or TYPE_SENTENCE, but the constructor and setType store any int
     * without a check.
     */
    public int type;
    public int masterCount;
    public int learnedCount;
    public int total;

    public MasterInfo(int type, int masterCount, int learnedCount, int total) {
        this.type = type;
        this.masterCount = masterCount;
        this.learnedCount = learnedCount;
        this.total = total;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMasterCount() {
        return masterCount;
    }

    public void setMasterCount(int masterCount) {
        this.masterCount = masterCount;
    }

    public int getLearnedCount() {
        return learnedCount;
    }

    public void setLearnedCount(int learnedCount) {
        this.learnedCount = learnedCount;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
