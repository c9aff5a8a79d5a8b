package com.fz.childmodule.match.ui.contract;

import android.content.Context;

import com.fz.childmodule.match.data.javabean.FZGroupBean;
import com.fz.childmodule.match.data.javabean.FZPunchDataBean;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

import java.util.List;

/**
 * The check-in data of an activity by day, with reminders for those who have not checked in.
 */
public interface FZPunchDataContract {

    interface IView extends FZIBaseView<IPresenter> {
        Context getContext();

        void showPunchData(FZPunchDataBean bean);

        void showGroups(List<FZGroupBean> groups);

        /** Called when a reminder was sent; the sent reminder is already stored. */
        default void onRemindSuccess() {
        }
    }

    interface IPresenter extends IBasePresenter {
        long getStartTime();

        /** Picks the day whose data is shown. */
        void setStartTime(long startTime);

        long getEndTime();

        /** Reminds the members of the given tasks to check in. */
        void submitPunch(String taskIds, String title);

        String getPunchTitle();
    }
}
