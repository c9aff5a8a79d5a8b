/*
 * Settings screen for two notification switches, comments and private letters. Each switch's state
 * lives as an int in the file_setting shared preferences: initView reads it to set the switch, and
 * onSelectChanged writes it back on every toggle.
 */
package com.prilavex.child.peiyin.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.welvonor.publicutils.CacheUtils;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity2;
import com.prilavex.child.peiyin.view.ActionBarViewHelper;
import com.prilavex.child.peiyin.view.SlipButton;

/**
 * 消息推送设置界面
 */
public class MessageNotifyActivity extends BaseActivity2 implements SlipButton.OnSelectChangeListener, ActionBarViewHelper.OnActionBarButtonClick{
	private ActionBarViewHelper actionBarViewHelper;
	private SlipButton sbComment, sbPrivate;
	private int isAllowComment, isAllowPrivate;

	/**
	 * Builds an explicit intent for starting this screen.
	 */
	public static Intent createIntent(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, MessageNotifyActivity.class);
		return intent;
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_message_notify);
	}

	@Override
	protected void initView() {
		actionBarViewHelper = new ActionBarViewHelper(context, getSupportActionBar(), this, 
				getString(R.string.message_push), R.drawable.back, 0, null, null);
		actionBarViewHelper.show();
		sbComment = (SlipButton) findViewById(R.id.sb_comment);
		sbPrivate = (SlipButton) findViewById(R.id.sb_private_letter);

		// Stored 1 means on; the default 0, or any other value, leaves the switch off, so a first
		// launch shows both off.
		isAllowComment = CacheUtils.getIntFromSharePrefs(context, 
				"file_setting", "key_comment_notify", 0);
		if (isAllowComment == 1) {
			sbComment.setSelectState(true);
		} else {
			sbComment.setSelectState(false);
		}
		isAllowPrivate = CacheUtils.getIntFromSharePrefs(context, 
				"file_setting", "key_private_talk_notify", 0);
		if (isAllowPrivate == 1) {
			sbPrivate.setSelectState(true);
		} else {
			sbPrivate.setSelectState(false);
		}
		
		// Listeners are attached only after the stored states are applied, so applying them cannot
		// reach onSelectChanged and rewrite the preferences.
		sbComment.setChangeListener(this);
		sbPrivate.setChangeListener(this);
	}

	@Override
	public void onSelectChanged(boolean CheckState, View v) {
		switch (v.getId()) {
		case R.id.sb_comment:
			// Saves 1 when checked and 0 otherwise, the same encoding initView reads.
			CacheUtils.saveIntToSharePrefs(context, "file_setting",
					"key_comment_notify",CheckState?1:0);
			break;
		case R.id.sb_private_letter:
			CacheUtils.saveIntToSharePrefs(context, "file_setting",
					"key_private_talk_notify", CheckState?1:0);
			break;
		}
	}

	@Override
	public void onLeftButtonClick() {
		finish();
	}

	@Override
	public void onRightButtonClick() {
	}
}
