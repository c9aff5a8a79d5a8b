/*
 * Subscriber for the auth-status fetch that loadAuthStatus starts on a click. It records the
 * status when the response reports status 1, then always continues to openAfterAuth with the
 * remembered screen choice, whether the request succeeded or failed.
 */
package com.fz.childmodule.mclass.ui.schoolteacher;

import com.fz.childmodule.mclass.data.bean.FZTeacherAuthStatus;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;

public class FZClassManageActivity$6 extends FZNetBaseSubscriber<FZResponse<FZTeacherAuthStatus>> {
    public final FZClassManageActivity activity;
    /**
     * true leads to the set-manager screen, false to the member list.
     */
    public final boolean navigateToSetManager;

    public FZClassManageActivity$6(FZClassManageActivity activity, boolean isSetManager) {
        this.activity = activity;
        this.navigateToSetManager = isSetManager;
    }

    @Override
    public void onFail(String message) {
        super.onFail(message);
        // Navigation still runs on failure; with teacherAuthStatus left null, openAfterAuth shows
        // the "certify first" toast instead of opening a screen.
        FZClassManageActivity.navigateAfterAuth(this.activity, this.navigateToSetManager);
    }

    @Override
    public void onSuccess(FZResponse<FZTeacherAuthStatus> response) {
        super.onSuccess(response);
        // Data is stored only when the response status is 1; otherwise the field keeps its earlier
        // value.
        if (response.status == 1) {
            this.activity.teacherAuthStatus = response.data;
        }

        FZClassManageActivity.navigateAfterAuth(this.activity, this.navigateToSetManager);
    }
}
