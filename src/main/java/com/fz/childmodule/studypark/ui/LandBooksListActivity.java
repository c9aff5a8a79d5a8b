package com.fz.childmodule.studypark.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.studypark.StudyProviderManager;
import com.fz.childmodule.studypark.net.ParkNetApi;
import com.fz.childmodule.studypark.ui.persenter.FZPressListPresenter;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;

/**
 * Landscape (pad) form of the selected textbooks screen: LandBooksListFragment with its
 * publisher-list presenter; back presses go to the fragment first.
 */
public class LandBooksListActivity extends FZBaseFragmentActivity {

    @Autowired(name = "key_id")
    public String mInstituteId;

    public static OriginJump createJump(Context context) {
        return new OriginJump(context, LandBooksListActivity.class);
    }

    @Override
    public BooksListFragment createFragment() {
        String kFrom = getIntent().getStringExtra("k_from");
        if (kFrom == null) {
            kFrom = "学习乐园";
        }
        return LandBooksListFragment.newInstance(kFrom, getIntent().getStringExtra("page_tab_from"),
                getIntent().getStringExtra("page_module_from"));
    }

    @Override
    public void initData() {
        super.initData();
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onBackPressed() {
        if (mFragment != null) {
            ((BooksListFragment) mFragment).onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitle.setText("精选教材");
        mImgTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        new FZPressListPresenter((BooksListFragment) mFragment, new ParkNetApi(),
                StudyProviderManager.getInstance().getUser().study_stage_grade, mInstituteId, true, false);
    }
}
