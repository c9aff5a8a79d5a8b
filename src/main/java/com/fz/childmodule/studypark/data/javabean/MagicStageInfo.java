/*
 * Counts for the current magic school stage, all strings; IndexMagicInfo joins each count with its
 * total as "n/total".
 */
package com.fz.childmodule.studypark.data.javabean;

import com.fz.lib.childbase.data.IKeep;

public class MagicStageInfo implements IKeep {
    public String level;
    public String stone;
    public String total_stone;
    public String star;
    public String total_star;
    public String pass_stage;
    public String total_stage;
    public String title;
}
