/*
 * Action strings for exam and translation completion, each built by prefixing the TAG value.
 */
package com.fz.childmodule.magic.service;

import android.support.annotation.Keep;

@Keep
public interface MagicServiceConstants {
    String TAG = "MagicServiceConstants";
    String ACTION_EXAM_COMPLETED = TAG + ".ACTION.EXAM.COMPLETED";
    String ACTION_TRANS_COMPLETED = TAG + "ACTION.TRANS.COMPLETED";
}
