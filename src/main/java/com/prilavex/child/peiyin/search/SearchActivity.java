/*
 * Search screen with two tabs, courses and users, chosen by a radio group inside a custom action
 * bar view. Both tabs are fragments in R.id.container, tagged "course" and "user"; the course
 * fragment is added on creation and the user fragment only on its first selection. Switching hides
 * the current fragment and adds or shows the other, so both keep their state.
 */
package com.prilavex.child.peiyin.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import com.actionbarsherlock.app.ActionBar;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseFragmentActivity;

import roboguice.inject.ContentView;

/**
 * The injected layout must contain R.id.container, which holds both fragments.
 */
@ContentView(R.layout.activity_courses_layout)
public class SearchActivity extends BaseFragmentActivity implements View.OnClickListener,RadioGroup.OnCheckedChangeListener{

    RadioGroup radioGroup;
    private SearchCourseContentFragment courseFragment;
    private SearchUserFragment userFragment;
    public static Intent createIntent(Context context){
        Intent intent = new Intent(context,SearchActivity.class);
        return intent;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActionBar();
        initFragment(savedInstanceState);
    }

    private void initActionBar() {
        ActionBar bar = getSupportActionBar();
        bar.setDisplayShowHomeEnabled(false);
        bar.setDisplayShowTitleEnabled(false);
        bar.setDisplayShowCustomEnabled(true);
        View view = LayoutInflater.from(this).inflate(R.layout.search_actionbar,null);
        // The custom view fills the whole bar, with the home icon and title hidden.
        ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,ActionBar.LayoutParams.MATCH_PARENT);
        bar.setCustomView(view,layout);
        radioGroup = (RadioGroup)view.findViewById(R.id.search_title);
        radioGroup.setOnCheckedChangeListener(this);
    }

    private void initFragment(Bundle savedInstanceState){
        courseFragment = (SearchCourseContentFragment) getSupportFragmentManager().findFragmentByTag("course");
        userFragment = (SearchUserFragment) getSupportFragmentManager().findFragmentByTag("user");
        // Fragments restored from the saved state are reused; missing ones are created anew.
        if (userFragment == null) {
            // A new user fragment is only created here; switchContent adds it later.
            userFragment = SearchUserFragment.newInstance();
        }
        if (courseFragment == null) {
            courseFragment = SearchCourseContentFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.container, courseFragment, "course").commit();
        }
    }
    /**
     * Does nothing when either fragment is null; otherwise it hides from and adds to under the
     * given tag on first use, or just shows it after that.
     */
    public void switchContent(Fragment from, Fragment to,String tag) {
        if (from == null || to == null){
            return;
        }else if (!to.isAdded()) { // 先判断是否被add过
            getSupportFragmentManager().beginTransaction().hide(from).add(R.id.container, to ,tag).commit(); // 隐藏当前的fragment，add下一个到Activity中
        } else {
            getSupportFragmentManager().beginTransaction().hide(from).show(to).commit(); // 隐藏当前的fragment，显示下一个
        }
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Every click routed here closes the screen, whatever view was pressed.
            default:
                finish();
                break;
        }

    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Each tab choice reports a click event through the application before switching; other
        // ids are ignored.
        switch (i){
            case R.id.search_user:
                IShowDubbingApplication.getInstance().youmengEvent("event_id_click_search_user");
                switchContent(courseFragment, userFragment, "user");
                break;
            case R.id.search_course:
                IShowDubbingApplication.getInstance().youmengEvent("event_id_click_search_course");
                switchContent(userFragment, courseFragment, "course");
                break;
        }
    }

}
