/*
 * Hosts the cached-course screen. onCreate builds a title bar with a back icon and an edit action,
 * then places CourseCacheFragment in the content area under a fixed tag. The title bar calls back
 * into onLeftClick and onRightClick. The right action looks the fragment up by that tag and hands
 * it the title view, so the fragment can switch the edit and cancel label itself.
 */
package com.prilavex.child.peiyin.activity.space.coursecache;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import com.prilavex.child.peiyin.activity.view.TitleBar;

public class CourseCacheActivity extends BaseActivity implements TitleBar.TitleBarListener {
	private TitleBar titleBar;
	private TextView titleView;

	public static Intent createIntent(Context context) {
		return new Intent(context, CourseCacheActivity.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initTitleBar();
		addFragment(savedInstanceState);
	}

	private void initTitleBar() {
		titleBar = new TitleBar(this, getActionBar(), this, getString(R.string.intl_video_cache), R.drawable.back, 0, null, getString(R.string.app_edit));
		titleBar.init();
		titleView = titleBar.getTitleView();
	}

	private void addFragment(Bundle saveInstanceState) {
		// The tag string must match the lookup in onRightClick, or the cast fragment there is not
		// found.
		getSupportFragmentManager().beginTransaction().replace(android.R.id.content, CourseCacheFragment.newInstance(), "CourseCacheFragment").commitAllowingStateLoss();
	}

	@Override
	public void onLeftClick() {
		finish();
	}

	@Override
	public void onRightClick() {
		CourseCacheFragment fragment = (CourseCacheFragment) getSupportFragmentManager().findFragmentByTag("CourseCacheFragment");
		fragment.toggleEditMode(titleView);
	}
}
