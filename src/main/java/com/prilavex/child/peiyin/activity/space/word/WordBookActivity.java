/*
 * Hosts the word book screen. It builds a title bar with a back icon and an edit label, then
 * places a WordBookFragment as the whole content area. The right title action switches the
 * fragment between browsing and multi-select editing.
 */
package com.prilavex.child.peiyin.activity.space.word;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import com.prilavex.child.peiyin.activity.view.TitleBar;

/**
 * 单词本Activity
 */
public class WordBookActivity extends BaseActivity implements TitleBar.TitleBarListener{


	private WordBookFragment fragment;
	private TitleBar titleBar;

	public static Intent createIntent(Context context){
		return new Intent(context, WordBookActivity.class);
	}


	@Override
	protected void onCreate(Bundle bundle) {

		super.onCreate(bundle);
        // 初始化titlebar
        initTitleBar();

		initFragment(bundle);

	}


	private void initTitleBar() {
		titleBar = new TitleBar(this, getActionBar(), this,getString(R.string.intl_new_word),
				R.drawable.back, 0, null, getString(R.string.app_edit));
        titleBar.show();

	}

	private void initFragment(Bundle bundle) {
        fragment = WordBookFragment
				.newInstance();
		// Replacing into android.R.id.content makes the fragment fill the activity's root area,
		// and commitAllowingStateLoss avoids an exception if state was already saved.
		getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitAllowingStateLoss();
	}


    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        trackEvent("word_edit", null);
        // The fragment owns the mode flag, so reading it here keeps the label and the list in
        // step.
        if (fragment.isEditMode()) {
            fragment.setEditMode(false);
            titleBar.getRightTextView().setText(R.string.edit_title);
        } else {
            fragment.setEditMode(true);
            titleBar.getRightTextView().setText(R.string.cancel_btn_text);
        }
    }
}
