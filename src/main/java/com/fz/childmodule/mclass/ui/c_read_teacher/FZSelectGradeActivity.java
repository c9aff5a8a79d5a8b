/*
 * Hosts the grade-selection fragment under a title bar whose right-hand next button stays disabled
 * until the fragment reports a grade tap through setNextEnabled. Pressing it opens the publisher
 * chooser with the fragment's selectedGrade and keyId. An OK result from the chooser is passed
 * back to this screen's caller, and then this screen closes. keyId arrives through the "key_id"
 * extra, is filled in by ARouter injection in initData, and is handed to the fragment when it is
 * created.
 */
package com.fz.childmodule.mclass.ui.c_read_teacher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mclass.ui.choose_publish.FZChoosePublisherActivity;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.milo.rxactivitylib.ActivityOnResult;

public class FZSelectGradeActivity extends FZBaseFragmentActivity {

    @Autowired(name = "key_id")
    public String keyId;

    @Override
    protected Fragment createFragment() {
        return newFragment();
    }

    protected FZSelectGradeFragment newFragment() {
        new FZSelectGradeFragment();
        return FZSelectGradeFragment.newInstance(keyId);
    }

    /**
     * "key_id" here is what the injector later copies into keyId.
     */
    public static OriginJump buildJump(Context context, String keyId) {
        return new OriginJump(context, FZSelectGradeActivity.class)
                .putExtra("key_id", keyId)
                .putExtra("key_jump_from","班级主页");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitle.setText("年级");
        mTvTitleRight.setVisibility(View.VISIBLE);
        mTvTitleRight.setText("下一步");
        // Disabled at start, so the next step waits until the fragment enables it on a grade tap.
        setNextEnabled(false);
        mTvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 100; an OK result is handed on to whoever started this activity
                // before finishing, so the whole flow closes together.
                FZChoosePublisherActivity.newChoosePublisherJump(mActivity, (((FZSelectGradeFragment) mFragment).selectedGrade), keyId,true)
                        .startForResult(FZSelectGradeActivity.this, 100, new ActivityOnResult.Callback() {
                            @Override
                            public void onActivityResult(int i, int resultCode, Intent intent) {
                                if(resultCode==RESULT_OK){
                                    mActivity.setResult(RESULT_OK);
                                    finish();
                                }

                            }
                        });
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Copies the "key_id" extra into keyId through the generated injector.
        ARouter.getInstance().inject(this);
    }
/**
 * Called by the fragment with true when a grade row is tapped.
 */
public void setNextEnabled(boolean enabled){
    mTvTitleRight.setEnabled(enabled);
}

}
