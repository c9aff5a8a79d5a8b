/*
 * Holds the magic school card for the study index: texts for the card plus the current stage,
 * whose counts the getters format as "done/total" strings.
 */
package com.fz.childmodule.studypark.data.javabean;

import com.fz.lib.childbase.data.IKeep;

public class IndexMagicInfo implements IKeep {
    public String subTitle;
    public String buttonMsg;
    public String nullTip;
    public MagicStageInfo currentStage;

    /**
     * Example: stone "3" and total_stone "10" give "3/10"; a null currentStage throws
     * NullPointerException, and a null count prints as "null".
     */
    public String getStoneInfo() {
        return currentStage.stone + "/" + currentStage.total_stone;
    }

    public String getStarInfo() {
        return currentStage.star + "/" + currentStage.total_star;
    }

    public String getProgressInfo() {
        return currentStage.pass_stage + "/" + currentStage.total_stage;
    }
}
