package com.fz.childmodule.dubbing.nwords.model.bean;

import com.fz.lib.lib_grade.CommonGradeResult;

public class ListRecordBean {

    /**
     * Index of the word in the list this record belongs to.
     */
    public int position;
    public CommonGradeResult gradeResult;
    public boolean selected;
    public String word;
    /** True while the take is being graded. */
    public boolean grading;
    /** The user tapped to see this take's score (non-VIP rows show it masked until then). */
    public boolean scoreUnlocked;
}
