/*
 * Result summary for a difficult-word session: time used, word list, error words and average
 * score.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.lib.childbase.data.IKeep;

import java.util.List;

public class FZErrorWord implements IKeep {

    public long use_time;
    public List<String> words;
    public String error_words;
    public String avg_score;

}
