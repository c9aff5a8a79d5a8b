/*
 * Extends the SDK evaluation param with the caller's index, returned with results.
 */
package com.fz.lib.lib_grade.tencent;

import com.tencent.taisdk.TAIOralEvaluationParam;

public class TencentStartParam extends TAIOralEvaluationParam {
    public int index;
}
