/*
 * Shows the list of users that the given uid follows by placing an AttentionFragment for that uid
 * as the whole content view, under an action bar titled with the attention string. The uid travels
 * as the "uid" intent extra built by createIntent, and onCreate reads it before the fragment is
 * created. The left back button finishes the activity, and the right button does nothing.
 */
package com.prilavex.child.peiyin.space;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseFragmentActivity;
import com.prilavex.child.peiyin.view.ActionBarViewHelper;

public class AttentionActivity extends BaseFragmentActivity implements ActionBarViewHelper.OnActionBarButtonClick{
	
	private ActionBarViewHelper actionBarViewHelper;

	private int uid;
	
	/**
	 * 
	 * @param context
	 * @param uid 本界面查看的用户的uid
	 * @return
	 */
	public static Intent createIntent(Context context, int uid){
		Intent i = new Intent(context, AttentionActivity.class);
		i.putExtra("uid", uid);
		return i;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		
		// A missing extra yields uid 0, which then goes to the fragment unchanged.
		uid = getIntent().getIntExtra("uid", 0);
		
		initActionBar();
		
		initFragment(savedInstanceState);
	}
	
	private void initActionBar(){
		actionBarViewHelper = new ActionBarViewHelper(this, getSupportActionBar(),
				this, this.getString(R.string.intl_attention), R.drawable.back, 0, null, null);
		actionBarViewHelper.show();
	}
	
	private void initFragment(Bundle savedInstanceState){
		// The white background is set on the content view itself, because the fragment is added
		// straight into android.R.id.content.
		findViewById(android.R.id.content).setBackgroundColor(getResources().getColor(R.color.white));
		// replace, not add, swaps out any fragment already in the content view, so the activity
		// always shows exactly one list for this uid.
		getSupportFragmentManager().beginTransaction().replace(android.R.id.content, AttentionFragment.newInstance(uid)).commit();
	}

	@Override
	public void onLeftButtonClick() {
		finish();
	}

	@Override
	public void onRightButtonClick() {
	}

		
}
