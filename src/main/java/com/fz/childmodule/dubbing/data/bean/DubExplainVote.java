/*
 * A data record holding the user's vote id and an isFirst flag kept as a string.
 */
package com.fz.childmodule.dubbing.data.bean;

import com.fz.lib.childbase.data.IKeep;

public class DubExplainVote implements IKeep {

    public int userVoteId;

    public String isFirst;
}
