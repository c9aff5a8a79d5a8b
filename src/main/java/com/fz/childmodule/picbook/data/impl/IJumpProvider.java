/*
 * Screens this module opens through an implementor: login, the VIP center and a person's home
 * page, each started from a Context.
 */
package com.fz.childmodule.picbook.data.impl;

import android.content.Context;

/**
 * function：跳转
 */

public interface IJumpProvider{

    void startLoginActivity(Context context);

    void startVipCenterActivity(Context context, int sourceId, String relationId);

    void startPersonHomeActiviey(Context context,String targetUid);

}
