/*
 * Listener for the class status switch. It sends the new group status through
 * ClassModel.setGroupStatus. On success it hides the progress dialog, shows a toast, copies the
 * new value into classBean.status and posts FZEventRefreshClassList so class lists elsewhere can
 * reload. On failure it only hides the dialog.
 */
package com.fz.childmodule.mclass.ui.schoolteacher;

import android.view.View;

import com.fz.childmodule.mclass.data.eventbus.FZEventRefreshClassList;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.ui.view.SlipButton;

import org.greenrobot.eventbus.EventBus;

public class FZClassManageActivity$4 implements SlipButton.OnSelectChangeListener {
    public final FZClassManageActivity activity;

    public FZClassManageActivity$4(FZClassManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectChanged(boolean isSelected, View slipBtn) {
        FZClassManageActivity.showProgressMessage(this.activity, "");
        // Selected maps to status 2 and unselected to 1; initUI shows the switch selected for any
        // status other than 1.
        this.activity.disposables.add(FZNetBaseSubscription.subscribe((new ClassModel()).setGroupStatus(this.activity.classBean.id + "", isSelected ? 2 : 1), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void onSuccess(FZResponse response) {
                super.onSuccess(response);
                FZClassManageActivity.hideProgressAfterSave(FZClassManageActivity$4.this.activity);
                FZToast.showShortToast(FZClassManageActivity$4.this.activity.mActivity, "修改成功!");
                // Keeps the in-memory bean in step with the server, so the classBean passed later
                // to the member list carries the new status.
                FZClassManageActivity$4.this.activity.classBean.status = isSelected ? 2 : 1;
                // Posted on the default EventBus, so every registered subscriber of this event is
                // told the class data changed.
                EventBus.getDefault().post(new FZEventRefreshClassList());
            }

            @Override
            public void onFail(String message) {
                super.onFail(message);
                FZClassManageActivity.hideProgressOnFail(FZClassManageActivity$4.this.activity);
            }
        }));
    }
}
