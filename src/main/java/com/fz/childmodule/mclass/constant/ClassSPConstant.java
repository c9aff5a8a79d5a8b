/*
 * Holds the broadcast action for deleting a class member, built from
 * IBroadCastConstants.INTENT_ACTION_HEAD and ".DELETE_CLAZZ_MEMBER" by
 * CommonHelper.appendAndBuild.
 */
package com.fz.childmodule.mclass.constant;

import app.util.CommonHelper;

import com.fz.lib.childbase.data.javaimpl.IBroadCastConstants;

public class ClassSPConstant {
    public static final String DELETE_CLAZZ_MEMBER_ACTION = CommonHelper.appendAndBuild(new StringBuilder(), IBroadCastConstants.INTENT_ACTION_HEAD, ".DELETE_CLAZZ_MEMBER");

    static {
        String head = IBroadCastConstants.INTENT_ACTION_HEAD;
    }
}
