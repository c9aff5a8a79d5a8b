/*
 * Wraps a list of evaluations with the total count and whether the current user has already
 * evaluated.
 */
package com.fz.childmodule.dubbing.newFm.model.bean;

import com.fz.lib.childbase.data.IKeep;

import java.util.List;

public class FZFmCourseEvaluateWrapper implements IKeep {
    public List<FZFmCourseEvaluate> list;
    public int is_evaluate;//1:我已评价
    public int total_evaluate;

    public boolean isEvaluated() {
        return is_evaluate == 1;
    }
}
