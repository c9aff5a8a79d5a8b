/*
 * Activity that lists the courses of one HomeCategory. createIntent stores the category under
 * "home_category", and onCreate reads it back. onCreate then sets up the action bar, titled with
 * the category's title or a fallback string, with back and search buttons. Finally it places a
 * SearchCourseFragment for the category's type and id in R.id.container. The left button closes
 * the screen, and the right one opens the course search screen.
 */
package com.prilavex.child.peiyin.dubCourse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseFragmentActivity;
import com.prilavex.child.peiyin.model.HomeCategory;
import com.prilavex.child.peiyin.search.SearchCourseContentActivity;
import com.prilavex.child.peiyin.search.SearchCourseFragment;
import com.prilavex.child.peiyin.view.ActionBarViewHelper;

import roboguice.inject.ContentView;

@ContentView(R.layout.activity_courses_layout)
public class CourseListActivity extends BaseFragmentActivity implements ActionBarViewHelper.OnActionBarButtonClick{

    private ActionBarViewHelper actionBarViewHelper;
    private HomeCategory homeCategory;

    public static Intent createIntent(Context context, HomeCategory homeCategory){
        Intent intent = new Intent(context, CourseListActivity.class);
        // This key must match the one read in onCreate.
        intent.putExtra("home_category", homeCategory);
        return intent;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        homeCategory = (HomeCategory) getIntent().getSerializableExtra("home_category");
        initActionBar();
        initFragment(savedInstanceState);
    }

    private void initActionBar() {
        // The action bar is titled with the fallback string when no category was passed.
        actionBarViewHelper = new ActionBarViewHelper(this,getSupportActionBar(),this,
                (homeCategory != null ? homeCategory.title : getResources().getString(R.string.intl_new_peiyin)),R.drawable.back,
                R.drawable.search_btn_selector,null,null);
        actionBarViewHelper.show();
    }

    private void initFragment(Bundle savedInstanceState) {
        // replace() swaps whatever fragment is already in R.id.container for a new
        // SearchCourseFragment.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container,SearchCourseFragment.newInstance(homeCategory.type,homeCategory.id)).commit();
    }

    @Override
    public void onLeftButtonClick() {
        finish();
    }

    @Override
    public void onRightButtonClick() {
        startActivity(SearchCourseContentActivity.createIntent(this));
    }
}
