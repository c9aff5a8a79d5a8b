/*
 * Validates and submits a picture-book task for the chosen classes. The book list comes from the
 * view's picture-book data source, and every real book (not a placeholder) is joined into a
 * comma-separated id string. setDescription runs its checks, then uses the inherited submitting
 * flag to block a second request while one is pending. It shows progress and subscribes to
 * classModel.releaseTask, adding the subscription to mSubscriptions. On success it opens the
 * success screen and posts an FZEventTask on EventBus; on failure it only clears the flag and
 * hides progress.
 */
package com.fz.childmodule.mclass.ui.publishwork.presenter;

import com.fz.childmodule.mclass.data.bean.FZReleaseTaskSucBean;
import com.fz.childmodule.mclass.data.bean.PicBookHomeItem;
import com.fz.childmodule.mclass.data.eventbus.FZEventTask;
import com.fz.childmodule.mclass.ui.publishwork.contract.FZPublishTaskForClassContract;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class FZPublishPicbookTaskForClassPresenter extends AbsPublishTaskPresenter {
    /**
     * Returns null when the view has no data source, so callers must test for null or empty before
     * iterating.
     */
    public final ArrayList<PicBookHomeItem> getPicBookItems() {
        if (view.getPicBookDataSource() != null) {
            return view.getPicBookDataSource().getItems();
        }
        return null;
    }

    public FZPublishPicbookTaskForClassPresenter(FZPublishTaskForClassContract.IView view, int taskType) {
        super(view, taskType);
    }

    /**
     * 发布布置活动方式之画本方式
     *
     * @param description 说明文字
     */
    @Override
    public void setDescription(String description) {
        // The checks run in this order and stop at the first failure, so only one toast is shown
        // per attempt.
        // the grid always holds the add placeholder, so a list without a real book is empty too
        if (Utils.isListEmpty(getPicBookItems()) || getPicBookIds().isEmpty()) {
            FZToast.showShortToast(view.getContext(), "请先添加绘本");
            return;
        }
        if (getSelectedIdsText() == null) {
            FZToast.showShortToast(view.getContext(), "您还没有选择班级！");
            return;
        }
        // startTime and endTime are in seconds, as the comparison below with
        // System.currentTimeMillis() / 1000 shows.
        if (endTime <= startTime) {
            FZToast.showShortToast(view.getContext(), "活动发布时间必须早于截止时间哦~");
            return;
        }
        // For example, a clock of 1,700,000,000,000 ms becomes 1,700,000,000 s, so endTime must be
        // greater than that.
        if (endTime <= System.currentTimeMillis() / 1000) {
            FZToast.showShortToast(view.getContext(), "活动截止时间必须晚于当前时间哦~");
            return;
        }
        // The flag is cleared in both callbacks, so a tap while a request is in flight returns
        // silently.
        if (submitting) return;
        submitting = true;
        view.showProgress();
        // Start and end times are sent as second-based strings, and the book ids go in the slot
        // after the class ids.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(classModel.releaseTask(getSelectedIdsText(), null, getPicBookIds(), "", description, String.valueOf(startTime), String.valueOf(endTime), "", "5", "", 0), new FZNetBaseSubscriber<FZResponse<FZReleaseTaskSucBean>>() {
            @Override
            public void onSuccess(FZResponse<FZReleaseTaskSucBean> realBean) {
                super.onSuccess(realBean);
                submitting = false;
                view.hideProgress();
                // endTime * 1000 turns seconds into milliseconds for the success screen.
                view.openReleaseSuccess(realBean.data, getSelectedNames(), endTime * 1000);
                EventBus.getDefault().post(new FZEventTask(true));
            }

            @Override
            public void onFail(String errorMsg) {
                super.onFail(errorMsg);
                submitting = false;
                view.hideProgress();
            }
        }));
    }

    /**
     * Relies on setDescription having checked the list for null first, since it iterates without a
     * check. Items [3, 7, placeholder] build "3,7," and the trim gives "3,7"; only placeholders
     * give an empty string.
     */
    private String getPicBookIds() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < getPicBookItems().size(); i++) {
            if (!getPicBookItems().get(i).placeHolder) { //不是占位符就加入选中list
                sb.append(getPicBookItems().get(i).id + ",");
            }
        }
        String text = sb.toString();
        if (text.endsWith(",")) {
            text = text.substring(0, text.length() - 1);
        }
        FZLogger.debug(TAG, "getPicBookIds == " + text);
        return text;
    }

}
