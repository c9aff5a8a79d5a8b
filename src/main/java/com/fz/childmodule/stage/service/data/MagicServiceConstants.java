/*
 * Holds a log tag and two action strings; classes that use these compile-time constants inline
 * them, so edits require recompiling those classes.
 */
package com.fz.childmodule.stage.service.data;

import androidx.annotation.Keep;

@Keep
public interface MagicServiceConstants {
    String TAG = "MagicServiceConstants";
    String ACTION_TRANS_COMPLETED = "MagicServiceConstantsACTION.TRANS.COMPLETED";
    String ACTION_EXAM_COMPLETED = "MagicServiceConstants.ACTION.EXAM.COMPLETED";
}
