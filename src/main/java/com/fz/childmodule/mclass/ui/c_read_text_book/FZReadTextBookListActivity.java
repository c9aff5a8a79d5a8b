/*
 * Hosts the textbook list screen. launch builds the jump with the grade, publisher id and name.
 * onCreate injects those values back into the fields and wires a presenter, backed by a
 * ClassModel, to the hosted fragment.
 */
package com.fz.childmodule.mclass.ui.c_read_text_book;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;

import android.content.Context;

public class FZReadTextBookListActivity extends FZBaseFragmentActivity {
    /**
     * Filled only by the ARouter injection in onCreate, so it holds 0 when the grade extra is
     * missing.
     */
    @Autowired(name = "grade") int mGrade;
    @Autowired(name = "publish_id") String mPublishId;
    @Autowired(name = "publish_name") String mPublishName;

    @Override protected Fragment createFragment() {
        return newFragment();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the presenter is built, because the presenter copies grade and the
        // publisher values once in its constructor; later changes to these fields never reach it.
        ARouter.getInstance().inject(this);
        mTvTitle.setText("选择教材");
        // The presenter is not kept in a field here. The cast needs mFragment to implement the
        // View contract, as the fragment from createFragment does.
        new FZReadTextBookListPresenter((FZReadTextBookListContract.View) mFragment, new ClassModel(), mGrade,
                mPublishId, mPublishName);
    }

    /**
     * Opens the textbook list of a grade and publisher; the name is the list's heading.
     */
    public static OriginJump launch(Context context, int grade, String publishId, String publishName) {
        return new OriginJump(context, FZReadTextBookListActivity.class)
                .putExtra("grade", grade)
                .putExtra("publish_id", publishId)
                .putExtra("publish_name", publishName);
    }

    protected FZReadTextBookListFragment newFragment() {
        new FZReadTextBookListFragment();
        return FZReadTextBookListFragment.newInstance();
    }
}
