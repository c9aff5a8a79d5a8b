/*
 * Shows two switches, one for comment notifications and one for private-letter notifications. Each
 * switch's state is stored as an int, 1 for on and 0 for off, in the "file_setting" preference
 * file. Stored values set the switches when the screen opens, and each toggle writes the new value
 * at once, so there is no save step.
 */
package com.prilavex.child.peiyin.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welvonor.publicutils.PreferenceUtils2;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import com.prilavex.child.peiyin.activity.view.SlipButton;
import com.prilavex.child.peiyin.activity.view.TitleBar;

public class MessageNotifyActivity extends BaseActivity implements
		SlipButton.StateChangeListener, TitleBar.TitleBarListener {
	private SlipButton commentSwitch;
	private SlipButton privateLetterSwitch;
	private MessageNotifyActivity activity;
	private TitleBar titleBar;
	/**
	 * Hold the values read when the screen opens. Their default of 0 means off.
	 */
	private int commentNotify = 0;
	private int privateTalkNotify = 0;

	public static Intent createIntent(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, MessageNotifyActivity.class);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_notify);
		activity = this;
		setupViews();
	}

	protected void setupViews() {
		titleBar = new TitleBar(activity, getActionBar(), this,
				getString(R.string.message_push), R.drawable.back, 0, null,
				null);
		titleBar.init();
		commentSwitch = (SlipButton) findViewById(R.id.sb_comment);
		privateLetterSwitch = (SlipButton) findViewById(R.id.sb_private_letter);
		// If the key is missing, getInt returns 0 and the switch starts off. Only a stored 1 turns
		// it on.
		commentNotify = PreferenceUtils2.getInt(activity,
				"file_setting",
				"key_comment_notify", 0);
		if (commentNotify == 1) {
			commentSwitch.setSelectState(true);
		} else {
			commentSwitch.setSelectState(false);
		}

		privateTalkNotify = PreferenceUtils2.getInt(activity,
				"file_setting",
				"key_private_talk_notify", 0);
		if (privateTalkNotify == 1) {
			privateLetterSwitch.setSelectState(true);
		} else {
			privateLetterSwitch.setSelectState(false);
		}

		// The listeners are attached only after both starting states are set.
		commentSwitch.setChangeListener(this);
		privateLetterSwitch.setChangeListener(this);

	}

	@Override
	public void onStateChanged(boolean paramBoolean, View v) {
		switch (v.getId()) {// 判断是哪个按钮
		case R.id.sb_comment:
			PreferenceUtils2.putInt(activity,
					"file_setting",
					"key_comment_notify", paramBoolean ? 1 : 0);
			break;
		case R.id.sb_private_letter:
			PreferenceUtils2.putInt(activity,
					"file_setting",
					"key_private_talk_notify", paramBoolean ? 1
							: 0);
			break;
		}
	}

	@Override
	public void onLeftClick() {
		this.finish();
	}

	@Override
	public void onSave() {
	}

}
