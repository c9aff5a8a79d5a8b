/*
 * Hosts FZPickFilterCourseFragment for picking courses of one category, with a multi-select filter
 * panel opened from the title bar. onCreate reads the Intent extras in initData, lets ARouter
 * inject mMaxSize, lays out the status-bar spacer and titles, then builds an
 * FZPickFilterCoursePresenter that uses the fragment as its view and is seeded with category,
 * level, role, title tag and nature id. The panel lives in filterTagHolder, created lazily by
 * FZPickFilterCourseActivity$1, and a back press closes it before leaving. createIntent and
 * buildJump write extras this activity reads at start.
 */
package com.fz.childmodule.match.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.match.R;
import com.fz.childmodule.match.ui.contract.FZPickFilterCourseContract;
import com.fz.childmodule.match.ui.presenter.FZPickFilterCoursePresenter;
import com.fz.childmodule.match.vh.FZFilterTagVH;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.utils.FZSystemBarUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZPickFilterCourseActivity extends FZBaseFragmentActivity {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String title;
    public String categoryId;
    public String categoryType;
    public String level;
    public String natureId;
    public boolean isEdit;
    @Autowired(name = "KEY_MAX_SIZE")
    public int mMaxSize;

    /**
     * True only when the is_strate extra equals 1; 0, a missing extra or any other number give
     * false.
     */
    public boolean isStrate;

    /**
     * Null until the first tap on the filter button; onBackPressed checks it before use.
     */
    public FZFilterTagVH filterTagHolder;
    public FZPickFilterCoursePresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8878, new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // initData must run before initView, which reads categoryType and title; the presenter is
        // built last, after inject has set mMaxSize and super.onCreate has run.
        initData();
        ARouter.getInstance().inject(this);
        initView();

        // mFragment is cast to the contract's view, so the hosted fragment must implement
        // FZPickFilterCourseContract.IView.
        presenter = new FZPickFilterCoursePresenter((FZPickFilterCourseContract.IView) mFragment, mMaxSize);
        // The role comes straight from the Intent; neither createIntent nor buildJump writes it,
        // so those launches pass null.
        presenter.initParam(categoryType, categoryId, level, getIntent().getStringExtra("role"));
        presenter.extraTag = title;
        presenter.setNatureId(natureId);
        // Only switches selectMode on; a false isEdit leaves the presenter's default.
        if (isEdit) {
            presenter.selectMode = true;
        }
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8884, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // A second PatchProxy check can supply the fragment; otherwise newInstance creates it.
        PatchProxyResult fragmentResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8879, new Class[0], FZPickFilterCourseFragment.class);
        FZPickFilterCourseFragment fragment = fragmentResult.isSupported ? (FZPickFilterCourseFragment) fragmentResult.result : FZPickFilterCourseFragment.newInstance();
        return fragment;
    }

    protected void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8880, new Class[0], void.class).isSupported) {
            return;
        }
        title = getIntent().getStringExtra("title");
        categoryId = getIntent().getStringExtra("categoryId");
        categoryType = getIntent().getStringExtra("categoryType");
        level = getIntent().getStringExtra("level");
        natureId = getIntent().getStringExtra("natureId");
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        int is_strate = getIntent().getIntExtra("is_strate", 0);
        isStrate = is_strate == 1;
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8881, new Class[0], void.class).isSupported) {
            return;
        }
        FZSystemBarUtils.setStatusBarAlpha(this, 1.0f);
        if (FZSystemBarUtils.canChangeStatusBar()) {
            FZSystemBarUtils.setStatusBarColor(this, 0, 0.0f);
        }
        // A white view as tall as the status bar is added to the root, and the toolbar's top
        // margin is set to the same height so it sits below it.
        View statusBar = new View(this);
        statusBar.setBackgroundResource(R.color.white);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.height = FZSystemBarUtils.getStatusBarHeight(mActivity);
        statusBar.setLayoutParams(params);
        rootView.addView(statusBar);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mToolbar.getLayoutParams();
        layoutParams.topMargin = params.height;
        mToolbar.setLayoutParams(layoutParams);

        // The filter button is made visible for every category type except collectionAlbum; its
        // click listener is attached either way.
        if (!"collectionAlbum".equals(categoryType)) {
            mTvTitleRight.setVisibility(View.VISIBLE);
            mTvTitleRight.setText("筛选");
            mTvTitleRight.setTextColor(getResources().getColor(R.color.module_match_c1));
        }
        // my_album gets a fixed title; otherwise the title extra is shown, and title + "" turns a
        // missing extra into the text null.
        if (categoryType != null && categoryType.equals("my_album")) {
            mTvTitle.setText("选择教材");
        } else {
            mTvTitle.setText(title + "");
        }
        mTvTitleRight.setOnClickListener(new FZPickFilterCourseActivity$1(this));
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8883, new Class[0], void.class).isSupported) {
            return;
        }
        //筛选模块开启时 点击返回键，先隐藏筛选模块
        if (filterTagHolder != null && filterTagHolder.getItemView().getVisibility() == View.VISIBLE) {
            filterTagHolder.hide();
            return;
        }
        super.onBackPressed();
    }

    public static OriginJump buildJump(Context context, String extraTitle, String categoryId, String categoryType, int maxSize) {
        // Static, so PatchProxy gets a null target and the static flag set.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, extraTitle, categoryId, categoryType, new Integer(maxSize)}, null, changeQuickRedirect, true, 8876, new Class[]{Context.class, String.class, String.class, String.class, int.class}, OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        }
        // Builds on createIntent with no level and isEdit true, then adds KEY_MAX_SIZE for the
        // injector to copy into mMaxSize.
        return new OriginJump(createIntent(context, extraTitle, categoryId, categoryType, null, true)).putExtra("KEY_MAX_SIZE", maxSize);
    }

    public static Intent createIntent(Context context, String extraTitle, String categoryId, String categoryType, String levelId, boolean isEdit) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, extraTitle, categoryId, categoryType, levelId, new Byte(isEdit ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 8877, new Class[]{Context.class, String.class, String.class, String.class, String.class, boolean.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        // Writes the title, category id, category type and edit extras read by initData; buildJump
        // adds the max size on top.
        return new Intent(context, FZPickFilterCourseActivity.class)
                .putExtra("title", extraTitle)
                .putExtra("categoryId", categoryId)
                .putExtra("categoryType", categoryType)
                .putExtra("isEdit", true);
    }

}
