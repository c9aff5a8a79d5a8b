/*
 * Declares broadcast action strings, each prefixed with ChildConstants.PACKAGENAME; interface
 * fields are implicitly public static final.
 */
package com.fz.childmodule.mclass.data.constants;

import com.fz.lib.childbase.data.ChildConstants;

public interface IBroadcastConstants {

    /**
     * Each suffix after the package prefix repeats the constant's own name, which keeps the
     * actions here distinct.
     */
    String   BROADCAST_EDIT_COURSE_SUCCESS = ChildConstants.PACKAGENAME + ".BROADCAST_EDIT_COURSE_SUCCESS";

    String   BROADCAST_CLEAR_COURSE_SUCCESS = ChildConstants.PACKAGENAME + ".BROADCAST_CLEAR_COURSE_SUCCESS";

    String   BROADCAST_EDIT_CLICK_READ_COURSE_SUCCESS = ChildConstants.PACKAGENAME + ".BROADCAST_EDIT_CLICK_READ_COURSE_SUCCESS";

    String   BROADCAST_CLEAR_CLICK_READ_COURSE_SUCCESS = ChildConstants.PACKAGENAME + ".BROADCAST_CLEAR_CLICK_READ_COURSE_SUCCESS";

    String ACTION_FINISH_EXERCISE = ChildConstants.PACKAGENAME + ".ACTION_FINISH_EXERCISE";

}
