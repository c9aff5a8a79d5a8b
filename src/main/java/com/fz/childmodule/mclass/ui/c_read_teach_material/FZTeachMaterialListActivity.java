/*
 * Screen for picking a textbook. It hosts a FZTeachMaterialListFragment built with the institution
 * id, fills its fields from the launch intent through ARouter injection, and in onCreate builds a
 * FZTeachMaterialListPresenter bound to that fragment with the grade and publisher values.
 * createJump writes the same extra keys that the @Autowired fields read.
 */
package com.fz.childmodule.mclass.ui.c_read_teach_material;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;

/**
 * Description：选择教材列表页面
 */
public class FZTeachMaterialListActivity extends FZBaseFragmentActivity {

    @Autowired(name = "grade")
    int mGrade;
    @Autowired(name = "publish_id")
    String mPublishId;
    @Autowired(name = "publish_name")
    String mPublishName;
    @Autowired(name = "key_id")
    public String institution_id;

    @Override
    protected Fragment createFragment() {
        return createListFragment();
    }

    public static OriginJump createJump(Context context, int grade, String publishId, String publishName,String instTutionId) {
        return new OriginJump(context, FZTeachMaterialListActivity.class)
                .putExtra("grade", grade)
                .putExtra("key_id",instTutionId)
                .putExtra("publish_id", publishId)
                .putExtra("publish_name", publishName);
    }

    @Override
    protected void initData() {
        super.initData();
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injecting before the presenter is built means mGrade, mPublishId and mPublishName
        // already hold the intent values when they are passed in below.
        ARouter.getInstance().inject(this);
        mTvTitle.setText("选择教材");
        // The cast requires mFragment to be the fragment from createFragment, which implements the
        // contract View; the presenter instance is not kept in a field here.
        new FZTeachMaterialListPresenter(
                ((FZTeachMaterialListContract.View) mFragment),
                new ClassModel(),
                mGrade,
                mPublishId,
                mPublishName
        );
    }

    protected FZTeachMaterialListFragment createListFragment() {
        return FZTeachMaterialListFragment.newInstance(institution_id);
    }


}
