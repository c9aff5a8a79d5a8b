/*
 * Shows the video cache screen by placing a CourseCacheFragment, under the tag
 * "CourseCacheFragment", as the whole content view. The action bar has a back button and an edit
 * text on the right. The right text view is kept at setup and passed to the fragment's
 * changeCheckBoxVisible each time it is tapped, so the fragment must be attached under that same
 * tag before any tap.
 */
package com.prilavex.child.peiyin.space;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseFragmentActivity;
import com.prilavex.child.peiyin.view.ActionBarViewHelper;

public class CourseCacheActivity extends BaseFragmentActivity implements ActionBarViewHelper.OnActionBarButtonClick{
	
	private ActionBarViewHelper actionBarViewHelper;
	private TextView rightView;
	
	public static Intent createIntent(Context context){
		Intent intent = new Intent(context, CourseCacheActivity.class);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		initActionBar();
		
		initFragment(savedInstanceState);
	}
	
	private void initActionBar(){
		actionBarViewHelper = new ActionBarViewHelper(this, getSupportActionBar(),
				this, this.getString(R.string.intl_video_cache),
				R.drawable.back, 0, null, getString(R.string.app_edit));
		actionBarViewHelper.show();
		// Kept so the fragment receives the same right-side view on every edit click.
		rightView = actionBarViewHelper.getTvRight();
	}
	
	private void initFragment(Bundle savedInstanceState){
		// This tag must match the findFragmentByTag lookup in onRightButtonClick; otherwise the
		// lookup returns null and the call there fails.
		getSupportFragmentManager().beginTransaction().replace(android.R.id.content, CourseCacheFragment.newInstance(), "CourseCacheFragment").commit();
	}

	@Override
	public void onLeftButtonClick() {
		finish();
	}

	/**
	 * Finds the fragment by tag on each click instead of storing it, so a fragment re-attached by
	 * the system is still reached.
	 */
	@Override
	public void onRightButtonClick() {
		((CourseCacheFragment)getSupportFragmentManager().findFragmentByTag("CourseCacheFragment")).changeCheckBoxVisible(rightView);
	}

}
