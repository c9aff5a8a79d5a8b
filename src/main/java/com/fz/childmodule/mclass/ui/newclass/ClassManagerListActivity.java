/*
 * Hosts the class list for one class. Routed extras set the type and class id, and the type picks
 * the student fragment (2) or the teacher-list fragment (any other value). Type 1 also adds a
 * title action that opens disabled classes. Share results that arrive through new intents or
 * activity results are forwarded to ShareProxy.
 */
package com.fz.childmodule.mclass.ui.newclass;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.loginshare.share.ShareProxy;

public class ClassManagerListActivity extends FZBaseFragmentActivity {

    /**
     * Builds a launch that carries the same two extra keys that the routing injector reads back
     * into mType and mClassId.
     */
    public static OriginJump createJump(Context context, int type, String classId) {
        return new OriginJump(context, ClassManagerListActivity.class).putExtra(KEY_TYPE, type)
                .putExtra(KEY_CLASSID, classId);
    }

    private static final String KEY_TYPE = "KEY_TYPE";
    private static final String KEY_CLASSID = "KEY_CLASSID";

    @Autowired(name = KEY_TYPE)
    public int mType;

    @Autowired(name = KEY_CLASSID)
    public String mClassId;

    @Override
    public Fragment createFragment() {
        // Type 2 gives the student fragment. Every other value, including 0 when the extra is
        // missing and the field keeps its default, gives the teacher list.
        if (mType == 2) {
            return ClassManagerStudentFragment.newInstance(mClassId);
        }
        return ClassManagerTeacherListFragment.newInstance(mClassId);
    }

    @Override
    public void initData() {
        super.initData();
        // Injection runs after the base setup and fills mType and mClassId, which createFragment
        // and onCreate both read.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //设置标题
        mTvTitle.setText("我的班级");
        // The right title text is cleared first, so only type 1 ends up showing the disable
        // action.
        mTvTitleRight.setText("");
        if (mType == 1) {
            mTvTitleRight.setVisibility(View.VISIBLE);
            mTvTitleRight.setText("禁用班级");
            mTvTitleRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DisableClassListActivity.start(mActivity, mClassId);
                }
            });
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent is forwarded to ShareProxy with zero request and result codes, so the share
        // library still receives it.
        ShareProxy.getInstance().onActivityResult(0, 0, intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result goes to the hosted fragment first, when one exists, and then to ShareProxy.
        if (mFragment != null) {
            mFragment.onActivityResult(requestCode, resultCode, data);
        }
        ShareProxy.getInstance().onActivityResult(requestCode, resultCode, data);
    }
}
