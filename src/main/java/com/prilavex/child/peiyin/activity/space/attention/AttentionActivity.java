/*
 * Hosts AttentionFragment for one user id as the whole content view, under a title bar whose back
 * icon finishes the activity. createIntent stores the id under "uid", which onCreate reads back (0
 * if absent) before building the title bar and the fragment.
 */
package com.prilavex.child.peiyin.activity.space.attention;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import com.prilavex.child.peiyin.activity.view.TitleBar;

public class AttentionActivity extends BaseActivity implements TitleBar.TitleBarListener {

	public static Intent createIntent(Context context, int userId) {
		Intent i = new Intent(context, AttentionActivity.class);
		i.putExtra("uid", userId);
		return i;
	}

	private TitleBar titleBar;

	private int userId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = this.getIntent();
		userId = intent.getIntExtra("uid", 0);
		initTitleBar();
		initFragment(savedInstanceState);
	}

	private void initTitleBar() {
		titleBar = new TitleBar(this, getActionBar(), this, getString(R.string.intl_attention), R.drawable.back, 0, null, null);
		titleBar.show();
	}

	private void initFragment(Bundle savedInstanceState) {
		View content = findViewById(android.R.id.content);
		content.setBackgroundColor(getResources().getColor(R.color.white));
		// savedInstanceState is not checked, so each onCreate replaces any restored fragment in
		// the container with a new one.
		getSupportFragmentManager().beginTransaction().replace(android.R.id.content, AttentionFragment.newInstance(userId)).commitAllowingStateLoss();
	}

	@Override
	public void onLeftClick() {
		finish();
	}

	/**
	 * The right button has no action, matching the empty right side given to TitleBar.
	 */
	@Override
	public void onRightClick() {

	}
}
