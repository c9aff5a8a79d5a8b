/*
 * Hosts the photo grid screen for one user id read from the launching intent, placing a
 * PhotoFragment as the whole content view. The action bar's left button closes the screen, and the
 * right button toggles the fragment's edit mode. Activity results are passed on to the fragment,
 * because the fragment starts its album picker through this activity.
 */
package com.prilavex.child.peiyin.space.photo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseFragmentActivity;
import com.prilavex.child.peiyin.view.ActionBarViewHelper;
import com.prilavex.child.peiyin.view.CLog;

public class PhotoActivity extends BaseFragmentActivity implements View.OnClickListener, ActionBarViewHelper.OnActionBarButtonClick
{
	private final static String TAG = "PhotoActivity";
	
	private ActionBarViewHelper actionBarViewHelper;
	private int uid;
	private PhotoFragment photoFragment;
	
	/**
	 * The uid extra is read back in onCreate, where a missing extra yields 0.
	 */
	public static Intent createIntent(Context context, int uid)
	{
		Intent intent = new Intent(context, PhotoActivity.class);
		intent.putExtra("uid", uid);
		
		return intent;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		this.uid = this.getIntent().getIntExtra("uid", 0);
		
		initActionBar();
		initFragment(savedInstanceState);
	}
	
	private void initActionBar()
	{
		actionBarViewHelper = new ActionBarViewHelper(this, getSupportActionBar(), this, 
				getString(R.string.intl_photo), R.drawable.back, 0, null, getString(R.string.app_edit));
		actionBarViewHelper.show();
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.actionbar_home_btn:
			
			break;

		case R.id.actionbar_right_text:
			
			break;
		}
	}

	private void initFragment(Bundle savedInstanceState)
	{
        // The fragment is always created in my-space mode, so its grid shows the trailing add
        // cell. savedInstanceState is not consulted, and a new fragment replaces whatever occupies
        // the content frame.
        photoFragment = PhotoFragment.newInstance(uid, true);
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		ft.replace(android.R.id.content, photoFragment);
		ft.commit();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data)
	{
		CLog.d(TAG, "onActivityResult requestCode:" + requestCode);
		
		super.onActivityResult(requestCode, resultCode, data);
		
		// Needed because the album picker is started on the activity rather than the fragment, so
		// its result arrives here first and must be handed on with the same request code.
		photoFragment.onActivityResult(requestCode, resultCode, data);
		
		
	}

	@Override
	public void onLeftButtonClick()
	{
		finish();
	}

	@Override
	public void onRightButtonClick()
	{
		// The right label is swapped so it shows the action the next tap takes: it reads cancel
		// while editing and edit otherwise.
		if (photoFragment.isEditState())
		{
			photoFragment.isEditState(false);
			actionBarViewHelper.getTvRight().setText(R.string.edit_title);
		}
		else
		{
			photoFragment.isEditState(true);
			actionBarViewHelper.getTvRight().setText(R.string.cancel_btn_text);
		}
	}
}
