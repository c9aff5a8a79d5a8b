/*
 * Hosts the contest section as a ViewPager of list fragments (official, optionally created-by-me,
 * and joined) kept in step with a TopTabBar in both directions. The injected mShowCreate decides
 * whether the created page, its tab and the title's create button exist, so injection must run
 * before initView. The create button toggles the layoutDialog overlay. The overlay offers either a
 * cooperation page, fetched through FZHtml5UrlRequest and opened in a web view, or the create
 * screen, whose OK result refreshes the created list. Back presses close the overlay before
 * leaving.
 */
package com.fz.childmodule.match.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.match.MatchProviderManager;
import com.fz.childmodule.match.R;
import com.fz.childmodule.match.net.FZHtml5UrlRequest;
import com.fz.childmodule.match.net.MatchNetApi;
import com.fz.childmodule.match.ui.presenter.FZContestListPresenter;
import com.fz.childmodule.match.ui.presenter.FZMatchSelfJoinedPresenter;
import com.fz.childmodule.match.ui.presenter.FZMatchSelfListPresenter;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.base.adapter.BaseFragmentAdapter;
import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.data.javabean.FZPublicUrl;
import com.fz.lib.ui.view.TopTabBar;
import com.fz.lib.utils.FZUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FZContestHomeActivity extends FZBaseActivity
        implements FZHtml5UrlRequest.Html5UrlRequestListener, View.OnClickListener {

    /**
     * Filled by ARouter.inject from the KEY_SHOWCREATE extra; false unless the extra says
     * otherwise, and read when pages, tabs and the title button are built.
     */
    @Autowired(name = "KEY_SHOWCREATE")
    public boolean mShowCreate;
    /**
     * Null when launched through createJump, which never puts KEY_INS_ID; handed on to the create
     * screen.
     */
    @Autowired(name = "KEY_INS_ID")
    public String mInstituteId;

    public TopTabBar topTabBar;
    public ViewPager viewPager;
    public View textCooperation;
    public View textSelf;
    public RelativeLayout layoutDialog;
    /**
     * Set only when mShowCreate is true; the create screen's result callback calls refresh on it.
     */
    public FZMatchSelfListPresenter selfListPresenter;

    public static OriginJump createJump(Context context) {
        return createJump(context, true,"");
    }

    /**
     * key_jump_from is not one of the fields this activity's injector reads.
     */
    public static OriginJump createJump(Context context, boolean showCreate, String jumpFrom) {
        return new OriginJump(context, FZContestHomeActivity.class)
                .putExtra("KEY_SHOWCREATE", showCreate)
                .putExtra("key_jump_from",jumpFrom);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate and precede initView, because initView branches on
        // mShowCreate and later clicks read mInstituteId.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.module_match_activity_home);
        topTabBar = findViewById(R.id.topTabBar);
        viewPager = findViewById(R.id.viewPager);
        textCooperation = findViewById(R.id.textCooperation);
        textCooperation.setOnClickListener(this);
        textSelf = findViewById(R.id.textSelf);
        textSelf.setOnClickListener(this);
        layoutDialog = findViewById(R.id.layoutDialog);
        layoutDialog.setOnClickListener(this);

        initView();
        // Issued here with no listener; the cooperation click repeats the request with this
        // activity as listener, and onDestroy releases the instance.
        FZHtml5UrlRequest.getInstance().request(null);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        FZHtml5UrlRequest.getInstance().release();
    }

    private void initView() {
        mTvTitle.setText(getString(R.string.module_match_contest_section));
        mTvTitleRight.setVisibility(mShowCreate ? View.VISIBLE : View.GONE);
        mTvTitleRight.setText(getResources().getString(R.string.module_match_title_create));
        mTvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleCreateDialog();
            }
        });

        // Page order is official, then created (only with mShowCreate), then joined, and it must
        // match the title order in initTopTabBar so tab index and page index agree.
        FZContestListFragment contestListFragment = new FZContestListFragment();
        FZContestJoinedListFragment joinedListFragment = new FZContestJoinedListFragment();
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager());
        adapter.addFragment(contestListFragment);
        if (mShowCreate) {
            FZContestCreateListFragment createListFragment = FZContestCreateListFragment.newInstance();
            adapter.addFragment(createListFragment);
            selfListPresenter = new FZMatchSelfListPresenter(createListFragment, new MatchNetApi());
        }
        adapter.addFragment(joinedListFragment);
        viewPager.setAdapter(adapter);

        new FZContestListPresenter(contestListFragment, new MatchNetApi(), 1);
        new FZMatchSelfJoinedPresenter(joinedListFragment,new MatchNetApi());
        initTopTabBar();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                topTabBar.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                topTabBar.setCurrentTab(position);
                // Any exception while building or sending the tracking event is swallowed, so
                // analytics cannot disturb page selection.
                try {
                    HashMap<String, Object> params = new HashMap<>();
                    String categoryName = "";
                    // Positions 0, 1 and 2 each map to a fixed click_type label; any other
                    // position sends an empty label.
                    if(position == 0){
                        categoryName = "官方大赛";
                    }else if(position == 1){
                        categoryName = "我创建的";
                    }else if(position == 2){
                        categoryName = "我参加的";
                    }
                    params.put("click_type",categoryName);
                    MatchProviderManager.getInstance().mITrackProvider.track("match_byself_click",params);
                }catch (Exception e){}
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initTopTabBar() {
        List<String> tabStr = new ArrayList<>();
        tabStr.add(getResources().getString(R.string.module_match_contest_official));
        if(mShowCreate){
            tabStr.add(getResources().getString(R.string.module_match_contest_self_new));
        }
        tabStr.add(getResources().getString(R.string.module_match_contest_joined));
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)topTabBar.getLayoutParams();
        // On a 1080 px screen at density 3, width is 1080 - 240 = 840. width/3 is integer division
        // before the float conversion, so itemWidth is 280 and the bar becomes 280 + 480 = 760 px
        // wide. The divisor is 3 even when only two tabs exist.
        int width = FZUtils.getScreenWidth(mActivity)- FZUtils.dpToPx(mActivity,80);
        float itemWidth = width/3;
        params.width = (int)(itemWidth + FZUtils.dpToPx(mActivity,160));
        topTabBar.setLayoutParams(params);
        // With itemWidth 280 the last argument is pxToDp of 70, and the indicator line below gets
        // 280/3*2 = 93*2 = 186, since the integer division truncates first.
        topTabBar.setTabs(tabStr, 2, com.fz.lib.ui.R.color.lib_ui_c1, com.fz.lib.ui.R.color.lib_ui_c4
                , com.fz.lib.ui.R.color.lib_ui_c1, Gravity.CENTER, FZUtils.pxToDp(mActivity, (int)itemWidth/4));
        //设置指示线宽度
        topTabBar.setLineWidth(((int)itemWidth)/3*2);
        //tab点击切换
        topTabBar.setOnTopTabBarChangeListener(new TopTabBar.OnTopTabBarChangeListener() {
            @Override
            public void onTabChanged(int index) {
                viewPager.setCurrentItem(index);
            }
        });
    }

    /**
     * Shows or hides the overlay; only the showing direction records a create click event, again
     * swallowing tracking errors.
     */
    public void toggleCreateDialog(){
        if(layoutDialog.getVisibility()== View.VISIBLE){
            layoutDialog.setVisibility(View.GONE);
        }else {
            layoutDialog.setVisibility(View.VISIBLE);
            try {
                HashMap<String,Object> params = new HashMap<>();
                params.put("click_type","创建");
                MatchProviderManager.getInstance().mITrackProvider.track("match_byself_click",params);
            }catch (Exception e){}
        }
    }

    @Override
    public void onBackPressed() {
        // An open overlay consumes the back press instead of finishing the screen; the null check
        // guards an unbound overlay.
        if(layoutDialog != null && layoutDialog.getVisibility() == View.VISIBLE){
            layoutDialog.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onClick(View v) {
        // Each overlay choice hides the overlay first; tapping the overlay's own background only
        // hides it.
        if(v == textCooperation){
            layoutDialog.setVisibility(View.GONE);
            FZHtml5UrlRequest.getInstance().request(this);
        }else if(v == textSelf){
            layoutDialog.setVisibility(View.GONE);
            // Opens the create screen with null and the injected institute id. On RESULT_OK the
            // pager jumps to index 1, which is the created-contests page when mShowCreate is true,
            // and that list reloads.
            FZContestCreateActivity.createJump(this,null,mInstituteId)
                    .startForResult(this, 8080, (requestCode, resultCode, data) -> {
                        if (resultCode == Activity.RESULT_OK) {
                            viewPager.setCurrentItem(1);
                            selfListPresenter.refresh();
                        }
                    });
        }else if(v == layoutDialog){
            layoutDialog.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHtm5UrlRequestStart() {

    }

    @Override
    public void onHtm5UrlResponsed(FZPublicUrl publicUrl, String message) {
        if (publicUrl != null) {
            GlobalRouter.getInstance().startWebViewActivity(getString(R.string.module_match_contest_cooperation),publicUrl.match_apply);
        } else {
            Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
        }
    }
}
