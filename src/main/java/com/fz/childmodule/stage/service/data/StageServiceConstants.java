/*
 * Holds one evaluation-success action string, inlined into callers at compile time.
 */
package com.fz.childmodule.stage.service.data;

public interface StageServiceConstants {
    String ACTION_EVALUATION_SUCCESS = "com.fz.childmodule.stage.service.action.evaluation.success";
}
