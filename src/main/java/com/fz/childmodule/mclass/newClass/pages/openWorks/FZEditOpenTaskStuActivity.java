/*
 * Hosts the student-side edit screen for one open task, whose id travels in the launching intent
 * under KEY_TASK_ID. createJump records a start time on the presenter class and builds the jump.
 * initData reads the id back, and createFragment hands it to a new FZEditOpenTaskStuFragment. The
 * title bar's submit button, activity results and the back key are all forwarded to that fragment.
 */
package com.fz.childmodule.mclass.newClass.pages.openWorks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.util.CommonHelper;

import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZEditOpenTaskStuActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String taskId;

    public static OriginJump createJump(Context context, String taskId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, taskId}, null, changeQuickRedirect, true, 10061, new Class[]{Context.class, String.class}, OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        }
        // The start time goes into a static field, so every presenter instance shares it and each
        // new jump overwrites it, even before the activity has started.
        FZEditOpenTaskStuPresenter.startTime = System.currentTimeMillis();
        return CommonHelper.originJumpWithString(context, FZEditOpenTaskStuActivity.class,
                "KEY_TASK_ID", taskId);
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10067, new Class[0], Fragment.class);
        if (result.isSupported)
            return (Fragment) result.result;
        // Two patch points guard this method: the outer one can replace the whole Fragment result,
        // the inner one only the FZEditOpenTaskStuFragment; without either, the fragment is built
        // from taskId.
        PatchProxyResult fragmentResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10064, new Class[0], FZEditOpenTaskStuFragment.class);
        return fragmentResult.isSupported ? (FZEditOpenTaskStuFragment) fragmentResult.result
                : FZEditOpenTaskStuFragment.newInstance(taskId);
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10062, new Class[0], Void.TYPE).isSupported)
            return;
        super.initData();
        // The key matches the one createJump writes; if the activity is opened without that extra,
        // taskId is null.
        taskId = getIntent().getStringExtra("KEY_TASK_ID");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10063, new Class[]{Bundle.class}, Void.TYPE).isSupported)
            return;
        super.onCreate(savedInstanceState);
        mTvTitle.setText("完成活动");
        mTvTitleRight.setText("提交");
        mTvTitleRight.setVisibility(View.VISIBLE);
        // The title-bar action submits through the fragment; the cast relies on createFragment
        // having produced an FZEditOpenTaskStuFragment.
        mTvTitleRight.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Sensors click tracking runs on both the patched and the normal path, so every
                // tap is recorded.
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10068, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                ((FZEditOpenTaskStuFragment) mFragment).submitResult();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Class[] arrayOfClass = new Class[3];
        arrayOfClass[0] = int.class;
        arrayOfClass[1] = int.class;
        arrayOfClass[2] = Intent.class;
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 10066, arrayOfClass, Void.TYPE).isSupported)
            return;
        // super runs first, then the same result is passed on to the fragment.
        super.onActivityResult(requestCode, resultCode, data);
        ((FZEditOpenTaskStuFragment) mFragment).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * super.onBackPressed is not called, so leaving the screen depends on the fragment's exit,
     * which calls finish.
     */
    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10065, new Class[0], Void.TYPE).isSupported)
            return;
        ((FZEditOpenTaskStuFragment) mFragment).exit();
    }
}
