/*
 * One word row with text, phonetic, meaning, mastery flag and score; reads and course_views start
 * as the string 0 rather than null.
 */
package com.fz.childmodule.dubbing.nwords.model.bean;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

public class FZNewWordsBean implements IKeep, Serializable {
    public String id;
    public String word;
    public String usphonetic;
    public String meaning;
    public int is_grasp;
    public String score;
    public String reads = "0";
    public String course_views = "0";

    public int uploaded;
}
