/*
 * Plain follow-up reading test holder for FollowUpTest data. It adds no behaviour and passes its
 * listener, dub service, grade engine and seeAnswer flag straight to BaseFollowUpTestVH.
 */
package com.fz.childmodule.studypark.vh;

import androidx.annotation.NonNull;

import com.fz.childmodule.studypark.data.javabean.FollowUpTest;
import com.fz.childmodule.studypark.data.javaimpl.TestListener;
import com.fz.lib.dub.DubService;
import com.fz.lib.lib_grade.GradeEngine;

/**
 * 跟读测试——句应用
 */
public class FollowUpTestVH<D extends FollowUpTest> extends BaseFollowUpTestVH<D> {

    public FollowUpTestVH(@NonNull TestListener testListener, @NonNull DubService dubService, GradeEngine gradeEngine, boolean seeAnswer) {
        super(testListener, dubService, gradeEngine, seeAnswer);
    }
}
