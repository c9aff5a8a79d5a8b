/*
 * Listener for the allow switch. On each toggle it shows a progress dialog and sends the new allow
 * value for the current class through ClassModel.setAllow. On success it hides the dialog and
 * shows a toast; on failure it only hides the dialog.
 */
package com.fz.childmodule.mclass.ui.schoolteacher;

import android.view.View;

import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.ui.view.SlipButton;

public class FZClassManageActivity$3 implements SlipButton.OnSelectChangeListener {
    public final FZClassManageActivity activity;

    public FZClassManageActivity$3(FZClassManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectChanged(boolean isSelected, View slipBtn) {
        FZClassManageActivity.showProgress(this.activity, "");
        // A selected switch sends 0 and an unselected one sends 1, matching initUI, which shows
        // the switch selected whenever is_allow is not 1. The subscription goes into the
        // activity's disposables so onDestroy disposes it.
        this.activity.disposables.add(FZNetBaseSubscription.subscribe((new ClassModel()).setAllow(isSelected ? 0 : 1, this.activity.classBean.id + ""), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void onSuccess(FZResponse response) {
                super.onSuccess(response);
                FZClassManageActivity.hideProgressOnSuccess(FZClassManageActivity$3.this.activity);
                FZToast.showShortToast(FZClassManageActivity$3.this.activity.mActivity, "修改成功!");
            }

            @Override
            public void onFail(String message) {
                super.onFail(message);
                FZClassManageActivity.hideProgress(FZClassManageActivity$3.this.activity);
            }
        }));
    }
}
