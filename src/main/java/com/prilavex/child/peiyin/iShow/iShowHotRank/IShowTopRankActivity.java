/*
 * Hosts three ranking tabs, "nation", "school" and "clazz", in a TabHost driven by TabManager.
 * Each tab is backed by a fragment class that differs only in the area type it requests. onCreate
 * closes the login guide through the application object, sets up the TabHost, then registers the
 * tabs in order. A result carrying both REQUEST_CODE_SETTING and RESULT_CODE_EXIT opens the login
 * guide and closes this screen.
 */
package com.prilavex.child.peiyin.iShow.iShowHotRank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;

import com.actionbarsherlock.app.ActionBar;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseFragmentActivity;
import com.prilavex.child.peiyin.login.LoginGuideActivity;
import com.prilavex.child.peiyin.view.TabManager;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_ishowtop_rank)
public class IShowTopRankActivity extends BaseFragmentActivity
                                    implements TabManager.OnTabChangeListener
                                    , View.OnClickListener {

    /**
     * onActivityResult matches this request code and only acts when it comes together with
     * RESULT_CODE_EXIT.
     */
    public static final int REQUEST_CODE_SETTING = 67;
    public static final int RESULT_CODE_EXIT = 32;

    @InjectView(R.id.ishowTopRank_tabhost)
    private TabHost mTabHost;
    private String mCurrentTAG = "";
    private TabManager mTabManager;
    private ActionBar mActionBar;

    public static Intent createIntent(Context context){
        Intent intent = new Intent(context, IShowTopRankActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((IShowDubbingApplication)getApplication()).finishLoginGuideActivity();
        // A TabHost inflated from a layout must have setup called before any tab is added to it.
        mTabHost.setup();
        mTabManager = new TabManager(this, mTabHost, R.id.mytabcontent);
        mTabManager.setTabChangeListener(this);
        mTabHost.setCurrentTab(0);
        // Tab order fixes the tab index. "nation" (0) uses the base fragment with area type 0,
        // "school" (1) uses area type 2, and "clazz" (2) uses area type 1.
        mTabManager.addTab(mTabHost.newTabSpec("nation").setIndicator(composeLayout(R.layout.tab_nation_layout))
                , IShowTopRankFragment.class, null);
        mTabManager.addTab(mTabHost.newTabSpec("school").setIndicator(composeLayout(R.layout.tab_school_layout))
                , SchoolRankFragment.class, null);
        mTabManager.addTab(mTabHost.newTabSpec("clazz").setIndicator(composeLayout(R.layout.tab_class_layout))
                , ClassRankFragment.class, null);
    }

    private View composeLayout(int viewId){
        return LayoutInflater.from(this).inflate(viewId, null);
    }

    private void setActionBar() {
        mActionBar = getSupportActionBar();
        mActionBar.setTitle(getString(R.string.home));
        mActionBar.setDisplayShowCustomEnabled(true);
    }

    /**
     * No work is needed on a tab switch, because each fragment starts its own fetch when its view
     * is created.
     */
    @Override
    public void onTabChanged(String tabId,int tabIndex) {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.actionbar_home_btn:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match; any other result only reaches the superclass.
        if(requestCode == REQUEST_CODE_SETTING && resultCode == RESULT_CODE_EXIT){
            Intent intent = new Intent(this, LoginGuideActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
