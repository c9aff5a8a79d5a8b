/*
 * Hosts LandBooksListMoreFragment under the title "我的教材". initData injects ARouter fields, which
 * sets mInstituteId from the intent. onCreate wires the back arrow and then builds an
 * FZPressListPresenter bound to the hosted fragment. That presenter gets a new ParkNetApi, the
 * current user's study stage grade and the institute id.
 */
package com.fz.childmodule.studypark.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.studypark.StudyProviderManager;
import com.fz.childmodule.studypark.net.ParkNetApi;
import com.fz.childmodule.studypark.ui.persenter.FZPressListPresenter;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;

public class LandBooksListMoreActivity extends FZBaseFragmentActivity {

    @Autowired(name = "key_id")
    public String mInstituteId;


    /**
     * Opens this screen with no extras, so mInstituteId ends up null when launched this way.
     */
    public static OriginJump createJump(Context context) {
        return new OriginJump(context, LandBooksListMoreActivity.class);
    }

    @Override
    public void initData() {
        super.initData();
        initParams();
        CommonHelper.appendObjectString(new StringBuilder().append("获取到机构id == "), mInstituteId, "BooksListMoreActivity");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // mTvTitle and mImgTitleLeft are used only after super.onCreate has run.
        mTvTitle.setText("我的教材");
        mImgTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        initPresenter();
    }

    @Override
    public Fragment createFragment() {
        LandBooksListMoreFragment fragment=LandBooksListMoreFragment.newInstance();
        return fragment;
    }

    private void initParams() {
        ARouter.getInstance().inject(this);
    }

    private void initPresenter() {
        // The cast requires the fragment returned by createFragment to be a BooksListFragment.
        BooksListFragment fragment= (BooksListFragment) mFragment;
        // The presenter is created but not stored here, and it takes mInstituteId as it stands
        // when this runs, which may be null.
        new FZPressListPresenter(fragment, new ParkNetApi(),StudyProviderManager.getInstance().getUser().study_stage_grade,mInstituteId,true,false);
    }

}
