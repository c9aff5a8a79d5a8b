/*
 * Hosts the collected-courses list in either browsing mode or course-picking mode, chosen by the
 * "isSelected" extra. onCreate reads that flag first, then registers four broadcast actions,
 * builds the title bar and places a CourseCollectFragment that carries the same flag in its
 * arguments. The title bar's right button either abandons picking or toggles the fragment's edit
 * mode. Incoming broadcasts remove a list row, refresh the picking state or close the screen.
 */
package com.prilavex.child.peiyin.activity.space.coursecollect;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.welvonor.publicutils.BroadcastUtils;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import com.prilavex.child.peiyin.activity.view.TitleBar;

public class CourseCollectActivity extends BaseActivity implements BroadcastUtils.BroadcastListener,
		TitleBar.TitleBarListener {

	private TitleBar titleBar;
	private TextView titleView;
	private CourseCollectFragment collectFragment;

	private boolean selected = false;

	public boolean isSelected() {
		return selected;
	}

	/**
	 * The extra key must match the one onCreate reads back, or the screen silently opens in
	 * browsing mode.
	 */
	public static Intent newIntent(Context context, boolean isSelected) {
		Intent intent = new Intent(context, CourseCollectActivity.class);
		intent.putExtra("isSelected", isSelected);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read before initTitleBar and initFragment, because the right button label and the
		// fragment arguments both depend on it.
		selected = getIntent().getBooleanExtra("isSelected", false);
		String[] params = { "broadcast_cancel_collect","add_course_success","add_album_success", "add_course_cancel"};
		registerBroadcastReceivers(params, this);
		initTitleBar();
		initFragment(savedInstanceState);
	}

	private void initTitleBar() {
		// The right label is Cancel in picking mode and Edit otherwise; titleView keeps a handle
		// on it so the fragment can rewrite it when edit mode toggles.
		titleBar = new TitleBar(this, getActionBar(), this, getString(R.string.intl_my_collect), R.drawable.back, 0,
				null, selected ? getString(R.string.app_cancel) : getString(R.string.app_edit));
		titleBar.init();
		titleView = titleBar.getRightTextView();
	}

	private void initFragment(Bundle savedInstanceState) {
		findViewById(android.R.id.content).setBackgroundColor(getResources().getColor(R.color.white));
		collectFragment = CourseCollectFragment.newInstance();
		Bundle bundle = new Bundle();
		bundle.putBoolean("isSelected", selected);
		collectFragment.setArguments(bundle);
		
		// This tag is what onRightClick looks up later, so both strings must stay identical.
		getSupportFragmentManager().beginTransaction()
		.replace(android.R.id.content, collectFragment, "CourseCollectFragment").commitAllowingStateLoss();
	}

	@Override
	public void onLeftClick() {
		finish();
	}

	@Override
	public void onRightClick() {
		// In picking mode the button abandons the selection, announcing "add_course_cancel" before
		// closing.
		if (selected) {
			BroadcastUtils.sendBroadcast(CourseCollectActivity.this, "add_course_cancel");
			CourseCollectActivity.this.finish();
		} else {
			trackEvent("video_collect_edit", null);
			CourseCollectFragment fragment = (CourseCollectFragment) getSupportFragmentManager().findFragmentByTag(
					"CourseCollectFragment");
			fragment.toggleEditMode(titleView);
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("broadcast_cancel_collect")) {
			Bundle bundle = intent.getExtras();
			// A missing "item_index" yields -1, which the check below ignores.
			int index = bundle.getInt("item_index", -1);
			if (collectFragment != null && index >= 0) {
				collectFragment.removeItem(index);
			}
		}
		// Both a finished pick and an abandoned pick close this screen.
		if(intent.getAction().equals("add_course_success")||TextUtils.equals(intent.getAction(),"add_course_cancel")){
			finish();
		}
		// Adding an album changes the shared selection, so the fragment redraws its checks and the
		// sure button.
		if(TextUtils.equals(intent.getAction(),"add_album_success")){
			if(collectFragment != null){
				collectFragment.refreshSelection();
			}
		}
	}
}
