/*
 * Shows the fans list of the uid passed through createIntent by putting FansFragment into the
 * content area on a white background, under an action bar titled with the fans string whose back
 * button finishes the activity.
 */
package com.prilavex.child.peiyin.space;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseFragmentActivity;
import com.prilavex.child.peiyin.view.ActionBarViewHelper;

public class FansActivity extends BaseFragmentActivity implements ActionBarViewHelper.OnActionBarButtonClick{
	private ActionBarViewHelper actionBarViewHelper;
	private int uid;

	public static Intent createIntent(Context context, int uid) {
		Intent localIntent = new Intent(context, FansActivity.class);
		localIntent.putExtra("uid", uid);
		return localIntent;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing extra gives uid 0.
		uid = getIntent().getIntExtra("uid", 0);
		initActionBar();
		initFragment(savedInstanceState);
	}

	private void initActionBar(){
		actionBarViewHelper = new ActionBarViewHelper(this, getSupportActionBar(), this, getString(R.string.intl_fans), R.drawable.back, 0, null, null);
		actionBarViewHelper.show();
	}

	private void initFragment(Bundle savedInstanceState) {
		findViewById(android.R.id.content).setBackgroundColor(getResources().getColor(R.color.white));
		// The fragment is replaced on every onCreate, including after recreation;
		// savedInstanceState is passed in but not read.
		getSupportFragmentManager().beginTransaction().replace(android.R.id.content, FansFragment.newInstance(uid)).commit();
	}

	@Override
	public void onLeftButtonClick() {
		finish();
	}

	@Override
	public void onRightButtonClick() {}
}
