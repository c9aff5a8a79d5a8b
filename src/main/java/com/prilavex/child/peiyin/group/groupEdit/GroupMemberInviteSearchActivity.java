/*
 * Shows a search screen for inviting people into a group. It reads the group id from the launching
 * intent and places a `SearchGroupUserFragment` for that id in the layout's container. The action
 * bar only offers a back button that closes the screen.
 */
package com.prilavex.child.peiyin.group.groupEdit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseFragmentActivity;
import com.prilavex.child.peiyin.view.ActionBarViewHelper;

import roboguice.inject.ContentView;

@ContentView(R.layout.group_member_search_activity)
public class GroupMemberInviteSearchActivity extends BaseFragmentActivity implements ActionBarViewHelper.OnActionBarButtonClick{
	private ActionBarViewHelper actionBarViewHelper;
    private String gid;
    public static Intent createIntent(Context context,String gid){
        Intent intent = new Intent(context,GroupMemberInviteSearchActivity.class);
        intent.putExtra("GroupId",gid);
        return intent;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gid = getIntent().getStringExtra("GroupId");
        actionBarViewHelper = new ActionBarViewHelper(this,getSupportActionBar(),this,getString(R.string.intl_invite_classmem),R.drawable.back,0,null,null);
        actionBarViewHelper.show();
        initFragment(savedInstanceState);
    }
    
    /**
     * `savedInstanceState` is not consulted. On recreation a fresh fragment is committed, and
     * `replace` removes whatever fragment was restored into the container.
     */
    private void initFragment(Bundle savedInstanceState)
    {
        getSupportFragmentManager()
            .beginTransaction()
            .replace(R.id.contaner, SearchGroupUserFragment.newInstance(gid))
            .commit();
    }

	@Override
	public void onLeftButtonClick() {
		finish();
	}

	/**
	 * No right button is configured, so this stays empty.
	 */
	@Override
	public void onRightButtonClick() {
		
	}

}
