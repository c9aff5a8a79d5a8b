package com.fz.childmodule.mclass.ui.c_read_text_book;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.lib.childbase.FZBaseFragmentActivity;

public class FZReadTextBookListActivity extends FZBaseFragmentActivity {
    @Autowired(name = "grade") int mGrade;
    @Autowired(name = "publish_id") String mPublishId;
    @Autowired(name = "publish_name") String mPublishName;

    @Override protected Fragment createFragment() {
        return newFragment();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before the presenter is built, or grade and the publish fields
        // would still hold their defaults.
        ARouter.getInstance().inject(this);
        mTvTitle.setText("选择教材");
        // The presenter attaches itself to the fragment, which is why the activity keeps no
        // reference to it.
        new FZReadTextBookListPresenter((FZReadTextBookListContract.View) mFragment, new ClassModel(), mGrade,
                mPublishId, mPublishName);
    }

    protected FZReadTextBookListFragment newFragment() {
        new FZReadTextBookListFragment();
        return FZReadTextBookListFragment.newInstance();
    }
}
