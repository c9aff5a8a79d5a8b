/*
 * Shows one user's photo grid by placing a PhotoFragment, built with edit rights, over the whole
 * content area and driving it from a title bar. The uid from createIntent is read in onCreate and
 * passed to the fragment. The title bar's back button finishes the screen, and its right button
 * switches the fragment's edit mode. Activity results are forwarded to the fragment, which is how
 * album picks started from this activity reach it.
 */
package com.prilavex.child.peiyin.activity.space.photo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import com.prilavex.child.peiyin.activity.view.TitleBar;
import com.prilavex.child.peiyin.util.Logger;

public class PhotoActivity extends BaseActivity implements View.OnClickListener,
		TitleBar.TitleBarListener {

	private PhotoFragment fragment;
	
	private int uid;
	private TitleBar titleBar;
	
	public static Intent createIntent(Context context, int uid) {
		Intent intent = new Intent(context, PhotoActivity.class);
		intent.putExtra("uid", uid);
		return intent;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// A missing extra gives uid 0.
		uid = getIntent().getIntExtra("uid", 0);
		initTitleBar();
		addPhotoFragment(savedInstanceState);

	}

	private void initTitleBar() {
		titleBar = new TitleBar(this, this.getActionBar(), this,
				getString(R.string.intl_photo),
				R.drawable.back, 0, null, getString(R.string.app_edit));
		titleBar.init();
	}

	@Override
	public void onClick(View v) {
	
	}

	private void addPhotoFragment(Bundle savedInstanceState){
		fragment = PhotoFragment.newInstance(uid, true);
		
		// Replace swaps out any fragment already in the content container, so only this one stays
		// shown.
		getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitAllowingStateLoss();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Logger.log("PhotoActivity", "onActivityResult requestCode:" + requestCode);
		super.onActivityResult(requestCode, resultCode, data);
		// fragment is set in onCreate through addPhotoFragment, so it is present here and receives
		// every result, including album picks.
		fragment.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onLeftClick() {
		finish();
	}

	@Override
	public void onRightClick() {
		trackEvent("photo_edit", null);
		// The right label follows the state it switches to: cancel while editing, edit otherwise.
		if(fragment.isEditMode()){
			fragment.setEditMode(false);
			titleBar.getRightView().setText(R.string.edit_title);
		}else{
			fragment.setEditMode(true);
			titleBar.getRightView().setText(R.string.cancel_btn_text);
		}
	}
}
