/*
 * Shows the course list for one show category: it sets up a back-button action bar and places a
 * SearchCourseFragment in the container. The fragment is given the type "ishow" and the id read
 * from the starting intent. Callers build that intent with createIntent so that the id arrives
 * under the key getIshowId reads.
 */
package com.prilavex.child.peiyin.iShow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseFragmentActivity;
import com.prilavex.child.peiyin.search.SearchCourseFragment;
import com.prilavex.child.peiyin.view.ActionBarViewHelper;

import roboguice.inject.ContentView;

@ContentView(R.layout.activity_courses_layout)
public class IShowCourseListActivity extends BaseFragmentActivity implements ActionBarViewHelper.OnActionBarButtonClick{
    /**
     * Stores the category id under "IShowId", the same key getIshowId reads.
     */
    public static Intent createIntent(Context context,int ishowId){
        Intent intent=new Intent(context,IShowCourseListActivity.class);
        intent.putExtra("IShowId",ishowId);
        return intent;
    }

    private ActionBarViewHelper actionBarViewHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActionBar();
        initFragment(savedInstanceState);
    }
    /**
     * Falls back to 0 when the intent carries no id.
     */
    private int getIshowId(){
        return getIntent().getIntExtra("IShowId",0);
    }
    private void initActionBar(){
        actionBarViewHelper = new ActionBarViewHelper(this, getSupportActionBar(),
                this, getString(R.string.course_list), R.drawable.back, 0, null, null);
        actionBarViewHelper.show();
    }
    private void initFragment(Bundle savedInstanceState){
        // Replaces the container's content on every onCreate, including after recreation, since
        // the saved state isn't consulted.
        getSupportFragmentManager().beginTransaction().replace(R.id.container,SearchCourseFragment.newInstance("ishow", getIshowId())).commit();
    }

    /**
     * The action bar's left button is the back arrow, so it closes the screen.
     */
    @Override
    public void onLeftButtonClick() {
        finish();
    }

    @Override
    public void onRightButtonClick() {

    }
}
