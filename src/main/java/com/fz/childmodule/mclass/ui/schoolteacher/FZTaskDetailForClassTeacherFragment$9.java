/*
 * Click listener for the comment button. It opens FZInsTeacherCommentActivity for the current task
 * and waits for its result under request code 13. When that activity returns RESULT_OK, the
 * presenter reloads its data; any other result code leaves the screen as it is.
 */
package com.fz.childmodule.mclass.ui.schoolteacher;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fz.childmodule.mclass.ui.schoolteacher.contract.FZTaskDetailForClassTeacherContract;
import com.fz.childmodule.mclass.ui_institution.FZInsTeacherCommentActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.milo.rxactivitylib.ActivityOnResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZTaskDetailForClassTeacherFragment$9 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZTaskDetailForClassTeacherFragment fragment;

    public FZTaskDetailForClassTeacherFragment$9(FZTaskDetailForClassTeacherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 12441, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The numeric task id is turned into a string with + "". getTaskDetail must be
            // non-null here, since its id is read directly. The result is delivered through
            // ActivityOnResult on the fragment's holding activity.
            FZInsTeacherCommentActivity.makeJump(FZTaskDetailForClassTeacherFragment.obtainActivityForComment(this.fragment), ((FZTaskDetailForClassTeacherContract.Presenter) this.fragment.mPresenter).getTaskDetail().id + "", true).startForResult(this.fragment.getHoldingActivity(), 13, new ActivityOnResult.Callback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    if (!PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 12442, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
                        FZTaskDetailForClassTeacherFragment.obtainActivityForResult(FZTaskDetailForClassTeacherFragment$9.this.fragment);
                        // Only RESULT_OK triggers loadData. A return the platform reports as
                        // RESULT_CANCELED changes nothing.
                        if (resultCode == Activity.RESULT_OK) {
                            ((FZTaskDetailForClassTeacherContract.Presenter) FZTaskDetailForClassTeacherFragment$9.this.fragment.mPresenter).loadData();
                        }
                    }
                }
            });
            // Tracking runs right after the activity is launched, not when it returns.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
