/*
 * Serializable record of one explanation entry for a course, with text, an audio clip and its
 * duration, a teacher, vote state, sort order and timestamps.
 */
package com.fz.childmodule.dubbing.dub.model;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

@Keep
public class DubbingAnalysis implements IKeep, Serializable {
    public int course_id;
    public String create_time;
    public String explain_audio;
    public String explain_audio_duration;
    public String explain_content;
    public int id;
    public boolean isCaiSelect;
    /**
     * These boolean flags sit beside the string vote fields below, and nothing in this class keeps
     * the two in step.
     */
    public boolean isZanSelect;
    public String is_user_votedown;
    public String is_user_voteup;
    public String sort;
    public String status;
    public DubbingTeacher teacher;
    public int teacher_id;
    public String update_time;
}
