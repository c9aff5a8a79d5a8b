/*
 * Offers the ways to invite members into a group: a user search and four lists, which the view ids
 * name as fans, followed users, same city and same school. The group id arrives in the "GroupId"
 * extra and is passed on to whichever screen is opened; this screen invites no one itself.
 */
package com.prilavex.child.peiyin.group.groupEdit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import com.prilavex.child.peiyin.view.ActionBarViewHelper;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.group_invite_activity)
public class GroupInviteActivity extends BaseActivity implements View.OnClickListener, ActionBarViewHelper.OnActionBarButtonClick{
	@InjectView(R.id.search_user)
	private View searchView;
	private ActionBarViewHelper actionBarViewHelper;
    private String groupId;
	/**
	 * Callers pass the group id under "GroupId", the key that onCreate reads.
	 */
	public static Intent createIntent(Context context, String gid){
		Intent intent = new Intent(context, GroupInviteActivity.class);
        intent.putExtra("GroupId", gid);
		return intent;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        groupId = getIntent().getStringExtra("GroupId");
		initViews();
	}

	private void initViews(){
		 // The right action-bar text is null and onRightButtonClick is empty, so only the back
		 // button does anything.
		 actionBarViewHelper = new ActionBarViewHelper(this, getSupportActionBar(), this, getString(R.string.select_member), R.drawable.back, 0, null, null);
	     actionBarViewHelper.show();
		searchView.setOnClickListener(this);
		findViewById(R.id.invite_fans).setOnClickListener(this);
		findViewById(R.id.invite_attention).setOnClickListener(this);
		findViewById(R.id.invite_same_city).setOnClickListener(this);
		findViewById(R.id.invite_same_school).setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch(v.getId()){
		case R.id.search_user:{
			intent = GroupMemberInviteSearchActivity.createIntent(this, groupId);
			startActivity(intent);
			break;
		}
		case R.id.invite_fans:{
			// All four list buttons open GroupMemberInviteActivity; the third argument, 1 to 4
			// with one value per button, selects which list it shows.
			intent = GroupMemberInviteActivity.createIntent(this, groupId, 1);
			startActivity(intent);
			break;
		}
		case R.id.invite_attention:{
			intent = GroupMemberInviteActivity.createIntent(this, groupId, 2);
			startActivity(intent);
			break;
		}
		case R.id.invite_same_city:{
			intent = GroupMemberInviteActivity.createIntent(this, groupId, 3);
			startActivity(intent);
			break;
		}
		case R.id.invite_same_school:{
			intent = GroupMemberInviteActivity.createIntent(this, groupId, 4);
			startActivity(intent);
			break;
		}
		}
	}
	@Override
	public void onLeftButtonClick() {
		finish();
	}
	@Override
	public void onRightButtonClick() {
	}
}
