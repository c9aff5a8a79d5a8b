/*
 * Payment screen for a single main course: createJump puts the course id into the launch extras,
 * and onCreate sets the title and connects a PayMainCoursePresenter to the fragment held by the
 * base screen.
 */
package com.fz.childmodule.commonpay.payMainCourse;

import android.content.Context;
import android.os.Bundle;

import com.fz.childmodule.commonpay.R;
import com.fz.childmodule.commonpay.base.BasePayActivity;
import com.fz.childmodule.commonpay.net.ModuleCommonPayApi;
import com.fz.lib.childbase.common.OriginJump;

/**
 * 单主线课支付页面
 */

public class PayMainCourseActivity extends BasePayActivity {

    public static OriginJump createJump(Context context, String courseId) {
        OriginJump originJump = new OriginJump(context, PayMainCourseActivity.class);
        originJump.putString("id", courseId);
        return originJump;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitle.setText(R.string.module_commonpay_pay_detail);
        // This is read after super.onCreate, handed to the presenter, and returned by its
        // getStartTime.
        long startTime = System.currentTimeMillis();
        new PayMainCoursePresenter(mFragment, new ModuleCommonPayApi(), getPayId(), startTime, getJumpFrom());
    }
}
