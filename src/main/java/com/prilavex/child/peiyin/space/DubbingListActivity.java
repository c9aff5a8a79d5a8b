/*
 * Hosts DubbingListFragment for a user id passed in the intent, and runs in one of two modes
 * chosen by the "fromtag" extra. When that extra is "GroupChatFragment", the right action-bar
 * button confirms a picked DubbingArt and returns it through setResult. In any other case it
 * toggles the fragment's edit checkboxes. The fragment is added under the tag
 * "DubbingListFragment", and onRightButtonClick finds it again by that same tag.
 */
package com.prilavex.child.peiyin.space;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseFragmentActivity;
import com.prilavex.child.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.child.peiyin.group.wrapper.GroupChatWrapperActivity;
import com.prilavex.child.peiyin.view.ActionBarViewHelper;

public class DubbingListActivity extends BaseFragmentActivity implements ActionBarViewHelper.OnActionBarButtonClick {
	private ActionBarViewHelper actionBarViewHelper;
	private DubbingListFragment dubbingListFragment;
	private int uid;
	private TextView rightView;
	private String fromtag;

	public static Intent createIntent(Context context, int uid) {
		Intent intent = new Intent(context, DubbingListActivity.class);
		intent.putExtra("uid", uid);
		return intent;
	}

	public static Intent createIntent(Context context, int uid, String fromtag) {
		Intent intent = new Intent(context, DubbingListActivity.class);
		intent.putExtra("uid", uid);
		intent.putExtra("fromtag", fromtag);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing "uid" extra falls back to 0. fromtag is null when the one-argument
		// createIntent was used, which selects edit mode.
		this.uid = getIntent().getIntExtra("uid", 0);
		this.fromtag = getIntent().getStringExtra("fromtag");
		initActionBar();
		initFragment(savedInstanceState);
	}

	private void initActionBar() {
		
		// Picker mode labels the right button with the confirm text, and edit mode labels it with
		// the edit text.
		boolean flag = (fromtag != null && fromtag.equals("GroupChatFragment")? true:false);
		
		actionBarViewHelper = new ActionBarViewHelper(this, getSupportActionBar(), this, getString(R.string.my_dub),
				R.drawable.back, 0, null, getString(flag? R.string.certain:R.string.edit));
		actionBarViewHelper.show();
		rightView = actionBarViewHelper.getTvRight();
	}

	private void initFragment(Bundle savedInstanceState) {
		dubbingListFragment = DubbingListFragment.newInstance(uid, fromtag, true);
		findViewById(android.R.id.content).setBackgroundColor(getResources().getColor(R.color.white));
		// The fragment replaces whatever is in the content view, and the tag given here must match
		// the one used in onRightButtonClick.
		getSupportFragmentManager().beginTransaction().replace(android.R.id.content, dubbingListFragment, "DubbingListFragment").commit();
	}

	@Override
	public void onLeftButtonClick() {
		finish();
	}

	@Override
	public void onRightButtonClick() {
		if(fromtag!= null&&fromtag.equals("GroupChatFragment"))
		{
			//完成
			DubbingArt dubart = dubbingListFragment.getSelectDubArt();
	    	// With nothing selected, the tap is ignored and the activity stays open. With a
	    	// selection, the intent carrying the chosen item becomes the result.
	    	if (dubart != null)
	    	{
	    		Intent intent = GroupChatWrapperActivity.createIntent(this, dubart);
	    		setResult(RESULT_OK, intent);
	    		finish();
	    	}
			
			
		}
		else
		{
			// The fragment is looked up by tag and handed the right label, so its text can switch
			// between edit and cancel.
			DubbingListFragment dubbingListFragment = (DubbingListFragment) getSupportFragmentManager().findFragmentByTag(
					"DubbingListFragment");
			dubbingListFragment.changeCheckBoxVisible(rightView);
		}
	}
}
