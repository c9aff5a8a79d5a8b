/*
 * Result of submitting a teacher comment: its type, duration and text.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.lib.childbase.data.IKeep;

public class FZTeacherCommitResult implements IKeep {

    public String comment_type;

    public String comment_duration;

    public String comment;

    /**
     * Only comment_type and comment are printed; comment_duration is left out of the output.
     */
    @Override
    public String toString() {
        return "FZTeacherCommitResult{" +
                "comment_type='" + comment_type + '\'' +
                ", comment='" + comment + '\'' +
                '}';
    }
}
