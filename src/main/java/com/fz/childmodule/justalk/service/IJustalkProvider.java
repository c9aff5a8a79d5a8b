/*
 * Declares an ARouter provider contract through which other code attaches an activity and gets
 * intents for calls, packages and chats.
 */
package com.fz.childmodule.justalk.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IJustalkProvider extends IProvider {
	void attachActivity(Activity activity);

	Intent buildCallIntent(Context context, String mobile);

	Intent buildPackageIntent(Context context, String courseId);

	Intent buildChatIntent(Context context, String mobile, int teacherType, boolean isAutoPlay);

}
