/*
 * Hosts a search screen where a radio group in a custom action bar switches between a course
 * fragment and a user fragment in one container. onCreate builds the action bar first and then
 * adds only the course fragment, under tag "course". The user fragment is created at once but is
 * added, under tag "user", only when its tab is first chosen. Switching hides the current fragment
 * and adds or shows the other, so both keep their views while hidden.
 */
package com.prilavex.child.peiyin.activity.search;

import android.app.ActionBar;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity;

import roboguice.inject.ContentView;

/**
 * 搜索视频和用户
 *
 */
@ContentView(R.layout.activity_courses_layout)
public class SearchActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener{
	RadioGroup titleGroup;
	private SearchCourseFragment courseFragment;
	private SearchUserFragment userFragment;
	

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);		
		initActionBar();		
		addInitialFragment(arg0);
		
	}

	private void initActionBar(){
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowCustomEnabled(true);
		View customActionbar = LayoutInflater.from(this).inflate(R.layout.search_actionbar, null);
		actionBar.setCustomView(customActionbar,new ActionBar.LayoutParams(
		        ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));
		titleGroup = (RadioGroup) customActionbar.findViewById(R.id.search_title);
		titleGroup.setOnCheckedChangeListener(this);
	}
	private void addInitialFragment(Bundle arg0){
		FragmentManager manager = getSupportFragmentManager();
		// On recreation the manager already holds fragments, so they are looked up by tag rather
		// than added twice; the user one stays null here if it was never added.
		if (arg0 != null) {
			courseFragment = (SearchCourseFragment) manager.findFragmentByTag("course");
			userFragment = (SearchUserFragment) manager.findFragmentByTag("user");
		}
		if (userFragment == null) {
			userFragment = SearchUserFragment.newInstance();
		}
		if (courseFragment == null) {
			courseFragment = SearchCourseFragment.newInstance(false);
			manager.beginTransaction().add(R.id.container,courseFragment,"course").commitAllowingStateLoss();
		}

	}
	/**
	 * Does nothing if either fragment is null. Commits allow state loss, so a switch made after
	 * state is saved may be missing after a restore.
	 */
	public void switchFragment(Fragment from, Fragment to, String tag) {
		if (from == null || to == null) {
			return;
		}

		FragmentManager manager = getSupportFragmentManager();
		if (!to.isAdded()) {
			manager.beginTransaction().hide(from).add(R.id.container, to, tag).commitAllowingStateLoss();
		} else {
			manager.beginTransaction().hide(from).show(to).commitAllowingStateLoss();
		}
	}
	
	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.actionbar_next_step:
			trackEvent("search_back",null);
			finish();
			break;
		}
	}
	/**
	 * The search text comes only from the course fragment and is empty when that fragment is
	 * absent.
	 */
	public String getSearchText(){
		return courseFragment != null?courseFragment.getSearchText():"";
	}

	@Override
	public void onCheckedChanged(RadioGroup arg0, int arg1) {
		switch (arg1) {
		case R.id.search_course:
			trackEvent("search_video",null);
			switchFragment(userFragment, courseFragment, "course");
			break;

		case R.id.search_user:
			trackEvent("search_user",null);
			switchFragment(courseFragment, userFragment, "user");
			break;

		default:
			break;
		}
	}
	
}
