/*
 * Subscriber for the auth-status prefetch started from readIntent: it stores the status on a
 * response with status 1 and otherwise does nothing, without opening any screen.
 */
package com.fz.childmodule.mclass.ui.schoolteacher;

import com.fz.childmodule.mclass.data.bean.FZTeacherAuthStatus;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;

public class FZClassManageActivity$7 extends FZNetBaseSubscriber<FZResponse<FZTeacherAuthStatus>> {
    public final FZClassManageActivity activity;

    public FZClassManageActivity$7(FZClassManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(String message) {
        super.onFail(message);
    }

    @Override
    public void onSuccess(FZResponse<FZTeacherAuthStatus> response) {
        super.onSuccess(response);
        // If the fetch fails or returns another status, teacherAuthStatus stays null, so the next
        // click fetches again through loadAuthStatus.
        if (response.status == 1) {
            this.activity.teacherAuthStatus = response.data;
        }

    }
}
