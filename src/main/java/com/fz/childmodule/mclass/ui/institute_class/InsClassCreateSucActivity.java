/*
 * Shows the success screen after an institution class is created. newIntent packs the class bean
 * into the intent, initData reads it back, and createFragment passes it to the content fragment. A
 * Finish button in the title bar closes the screen.
 */
package com.fz.childmodule.mclass.ui.institute_class;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.lib.childbase.FZBaseFragmentActivity;

/**
 * @apiNote 机构班级创建成功页面
 */
public class InsClassCreateSucActivity extends FZBaseFragmentActivity {

    public FZClassBean classBean;

    /**
     * The extra key must match the one initData reads.
     */
    public static Intent newIntent(Context context, FZClassBean classBean) {
        Intent intent = new Intent(context, InsClassCreateSucActivity.class);
        intent.putExtra("key_class_data", classBean);
        return intent;
    }

    @Override
    public void initData() {
        super.initData();
        // Must run before createFragment, which hands this value to the fragment.
        classBean = (FZClassBean) getIntent().getSerializableExtra("key_class_data");
    }

    @Override
    public Fragment createFragment() {
        return InsClassCreateSucFragment.newInstance(classBean);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title views are inherited from the base class.
        mTvTitle.setText(R.string.child_class_create_clazz_sucess);

        mTvTitleRight.setVisibility(View.VISIBLE);
        mTvTitleRight.setText(R.string.child_class_app_finish);
        // Finish only closes this activity; nothing is returned to the caller.
        mTvTitleRight.setOnClickListener(v-> finish());
    }
}
