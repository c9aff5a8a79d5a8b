/*
 * Holds one shared action string whose value equals its own name.
 */
package com.fz.childmodule.stage.data;

public interface IStageConstants {
    public static final String ACTION_FINISH_WXEVALUATIONACTIVITY = "ACTION_FINISH_WXEVALUATIONACTIVITY";

}
