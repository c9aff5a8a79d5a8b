/*
 * Shows a course's rankings in three tabs (nation, school and class), each backed by a fragment
 * that receives the course id taken from the launch intent. onCreate builds the custom action bar
 * first, then reads the id, prepares the TabHost and hands it to TabManager, which registers the
 * three fragments with one shared argument bundle. The tab-change and click callbacks are empty,
 * so the activity does nothing of its own when tabs switch.
 */
package com.prilavex.child.peiyin.hotRank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseFragmentActivity;
import com.prilavex.child.peiyin.iShow.iShowHotRank.ClassRankFragment;
import com.prilavex.child.peiyin.iShow.iShowHotRank.IShowTopRankFragment;
import com.prilavex.child.peiyin.iShow.iShowHotRank.SchoolRankFragment;
import com.prilavex.child.peiyin.view.TabManager;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_ishowtop_rank)
public class IShowCourseRankActivity extends BaseFragmentActivity implements TabManager.OnTabChangeListener, View.OnClickListener {

    /**
     * Builds the launch intent; the "course_id" key must match the one read in onCreate, or the
     * activity falls back to -1.
     */
    public static Intent createIntent(Context context, long course_id) {
        Intent intent = new Intent(context, IShowCourseRankActivity.class);
        intent.putExtra("course_id", course_id);
        return intent;
    }

    @InjectView(R.id.ishowTopRank_tabhost)
    private TabHost mTabHost;
    private TabManager mTabManager;
    private long course_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBar();
        // Yields -1 when the intent has no "course_id" extra, and that value is still passed
        // unchanged to every tab fragment.
        course_id = getIntent().getLongExtra("course_id", -1);
        // A TabHost found by view id rather than through a TabActivity must have setup() called
        // before any tab is added, or adding a tab throws.
        mTabHost.setup();
        mTabManager = new TabManager(this, mTabHost, R.id.mytabcontent);
        mTabManager.setTabChangeListener(this);
        mTabHost.setCurrentTab(0);
        // One bundle is shared by all three tabs, so every ranking fragment gets the same
        // course_id.
        Bundle bundle = new Bundle();
        bundle.putLong("course_id", course_id);
        //全国排行榜
        mTabManager.addTab(mTabHost.newTabSpec("nation").setIndicator(composeLayout(R.layout.tab_nation_layout)), IShowTopRankFragment.class, bundle);
        //学校排行榜
        mTabManager.addTab(mTabHost.newTabSpec("school").setIndicator(composeLayout(R.layout.tab_school_layout)), SchoolRankFragment.class, bundle);
        //班级排行榜
        mTabManager.addTab(mTabHost.newTabSpec("clazz").setIndicator(composeLayout(R.layout.tab_class_layout)), ClassRankFragment.class, bundle);

    }


    /**
     * Inflates a tab indicator layout with no parent, so it is not attached to any container when
     * handed to setIndicator.
     */
    private View composeLayout(int id) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View tab = inflater.inflate(id, null);
        return tab;
    }

    /**
     * Empty, so switching tabs triggers nothing beyond what TabManager itself does.
     */
    @Override
    public void onTabChanged(String tabId, int position) {
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * 修改actionbar布局
     */
    private void setActionBar() {
        LayoutInflater li = LayoutInflater.from(this);
        View customView = li.inflate(R.layout.actionbar_custom_view_2, null);

        ImageView backBtn = (ImageView) customView.findViewById(R.id.actionbar_home_btn);

        TextView mTitle = (TextView) customView.findViewById(R.id.actionbar_title_layout);
        mTitle.setText("课程排行榜");

        backBtn.setImageResource(R.drawable.back_select);
        // The back arrow in the custom bar closes this screen instead of using the default home
        // button.
        backBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                finish();
            }
        });


        ActionBar actionBar = getSupportActionBar();
        // Hides the default home icon and title so that only the custom view shows; the
        // MATCH_PARENT params stretch it across the whole bar.
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);

        ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        actionBar.setCustomView(customView, layout);
    }
}
