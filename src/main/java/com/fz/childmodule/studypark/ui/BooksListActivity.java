/*
 * Shows BooksListFragment, titled 精选教材, for choosing textbooks, optionally within one institution.
 * createFragment reads the three origin extras, initData injects key_id into mInstituteId and logs
 * it, and onCreate wires the back button. initPresenter builds FZPressListPresenter from the
 * user's grade and the institution id. buildJump writes exactly the extras these methods read.
 */
package com.fz.childmodule.studypark.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.studypark.StudyProviderManager;
import com.fz.childmodule.studypark.net.ParkNetApi;
import com.fz.childmodule.studypark.ui.persenter.FZPressListPresenter;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;

public class BooksListActivity extends FZBaseFragmentActivity {
    public String pageTabFrom;
    public String pageModuleFrom;
    public String kFrom;

    @Autowired(name = "key_id")
    public String mInstituteId;

    @Override
    public void onBackPressed() {
        // When a fragment exists, back is forwarded only to it, so the fragment decides whether to
        // close. super runs only when there is no fragment.
        if (mFragment!=null){
            ((BooksListFragment)mFragment).onBackPressed();
        }else {
            super.onBackPressed();
        }
    }

    @Override
    public BooksListFragment createFragment() {
        kFrom = getIntent().getStringExtra("k_from");
        pageTabFrom = getIntent().getStringExtra("page_tab_from");
        pageModuleFrom = getIntent().getStringExtra("page_module_from");
        // A launch without k_from, such as one from createJump, falls back to the 学习乐园 label.
        if(kFrom == null){
            kFrom = "学习乐园";
        }
        return BooksListFragment.newInstance(kFrom, pageTabFrom, pageModuleFrom);
    }

    @Override
    public void initData() {
        super.initData();
        injectAndLogInstituteId();
    }

    public static OriginJump createJump(Context context){
        return new OriginJump(context, BooksListActivity.class);
    }

    public static OriginJump buildJump(Context context,String id, String kFrom, String pageTab,String pageModule){
        return CommonHelper.originJumpWithString(context, BooksListActivity.class, "key_id", id).putExtra("page_tab_from", pageTab)
                .putExtra("page_module_from", pageModule).putExtra("k_from", kFrom);
    }

    public void injectAndLogInstituteId() {
        ARouter.getInstance().inject(this);
        CommonHelper.appendObjectString(new StringBuilder().append("获取到机构id == "), mInstituteId, "BooksListActivity");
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
        initPresenter();
    }

    public void initPresenter(){
        // Casts mFragment to BooksListFragment. The grade is the study_stage_grade of the user
        // held by StudyProviderManager.
        new FZPressListPresenter((BooksListFragment)mFragment,
                new ParkNetApi(),
                StudyProviderManager.getInstance().getUser().study_stage_grade,
                mInstituteId,
                false
        ,false);
    }

}
