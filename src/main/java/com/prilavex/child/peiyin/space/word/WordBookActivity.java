/*
 * Hosts the word book fragment as the whole screen and wires the action bar. The left button
 * closes the activity. The right button toggles the fragment's edit mode and switches its own
 * label between edit and cancel to match.
 */
package com.prilavex.child.peiyin.space.word;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseFragmentActivity;
import com.prilavex.child.peiyin.view.ActionBarViewHelper;

public class WordBookActivity extends BaseFragmentActivity implements
		ActionBarViewHelper.OnActionBarButtonClick {

	private ActionBarViewHelper actionBarViewHelper;
	/** 生词本Fragment */
	private WordBookFragment wordFragment;
	
	public static Intent createIntent(Context context) {
		Intent intent = new Intent(context, WordBookActivity.class);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initActionBar();
		// savedInstanceState is not read here. Each onCreate builds a new fragment and puts it
		// into the content root, replacing whatever fragment was there.
		initFragment(savedInstanceState);

	}

	private void initActionBar() {
		actionBarViewHelper = new ActionBarViewHelper(this,
				getSupportActionBar(), this, getString(R.string.intl_new_word),
				R.drawable.back, 0, null,getString(R.string.app_edit));
		actionBarViewHelper.show();
	}

	private void initFragment(Bundle savedInstanceState) {
		wordFragment = WordBookFragment.newInstance();
		getSupportFragmentManager().beginTransaction()
				.replace(android.R.id.content, wordFragment).commit();
	}

	@Override
	public void onLeftButtonClick() {
		finish();
	}

	@Override
	public void onRightButtonClick() {
		// The fragment's flag decides the direction of the toggle. The label is then set to the
		// action the next tap will perform.
		if (wordFragment.isEditState()) {
			wordFragment.isEditState(false);
			actionBarViewHelper.getTvRight().setText(R.string.edit_title);
		} else {
			wordFragment.isEditState(true);
			actionBarViewHelper.getTvRight().setText(R.string.cancel_btn_text);
		}
	}
}
