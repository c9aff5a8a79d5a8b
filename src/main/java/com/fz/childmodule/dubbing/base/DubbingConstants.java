package com.fz.childmodule.dubbing.base;

import com.fz.lib.childbase.data.ChildConstants;

public class DubbingConstants {

    /**
     * Built on the app package name, so the action string differs per app package.
     */
    /** Sent after a free practice was claimed on the course detail screen. */
    public static final String ACTION_RECEIVE_SUCCESS = ChildConstants.PACKAGENAME + ".ACTION_RECEIVE_SUCCESS";
    public static final String ACTION_SVIP_FREEALBUM_SUC = ChildConstants.PACKAGENAME + ".ACTION_SVIP_FREEALBUM_SUC";

}
