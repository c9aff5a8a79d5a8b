/*
 * Loads the detail entries of one task for one user and shows the first entry's remark as the
 * title. The target user is set with setUid, which also marks the view as a person's view, or
 * defaults to the logged-in user's uid when loading. The presenter registers on the default
 * EventBus in its constructor and unregisters in unsubscribe. While registered, a SubscribeEvent
 * whose isSubscribe is true triggers a new subscribe.
 */
package refactor.business.school.presenter;

import com.prilavex.child.peiyin.model.proxy.UserProxy;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refactor.business.event.SubscribeEvent;
import refactor.business.school.contract.FZTaskDetailContract;
import refactor.business.school.model.SchoolModel;
import refactor.business.school.model.bean.FZTaskDetail;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZResponse;
import refactor.service.net.RequestHelper;
import refactor.service.net.ResponseCallback;

/**
 * task 详情
 */

public class FZTaskDetailPresenter extends
        FZListDataPresenter<FZTaskDetailContract.TaskDetailView, SchoolModel, FZTaskDetail> implements
        FZTaskDetailContract.Presenter {
    private String mUid;
    private String mTaskId;
    private String mGroupId;
    /**
     * Becomes true only through setUid and is read by isPerson; setGroupId does not change it.
     */
    private boolean mIsPerson;

    public FZTaskDetailPresenter(FZTaskDetailContract.TaskDetailView taskDetailView, SchoolModel model,
                                 String taskId) {
        super(taskDetailView, model);

        mTaskId = taskId;

        // Pairs with the unregister in unsubscribe; without it onEvent would never receive
        // SubscribeEvent.
        EventBus.getDefault().register(this);
    }

    public void setUid(String uid) {
        mUid = uid;
        mIsPerson = true;
    }

    public void setGroupId(String groupId) {
        mGroupId = groupId;
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void loadData() {
        // Only an unset uid is filled in, so a uid from setUid wins. The numeric uid becomes a
        // String by concatenation, for example 42 becomes "42".
        if (mUid == null) {
            mUid = UserProxy.getInstance().getUser().uid + "";
        }

        mSubscriptions.add(RequestHelper.request(mModel.loadTaskDetails(mTaskId, mUid),
                new ResponseCallback<FZResponse<List<FZTaskDetail>>>() {
                    @Override
                    public void onSuccess(FZResponse<List<FZTaskDetail>> listFZResponse) {
                        super.onSuccess(listFZResponse);

                        // The title is read from mDataList after success has run, so it reflects
                        // the list as success left it; an empty list leaves the title unchanged.
                        success(listFZResponse);
                        if (!mDataList.isEmpty()) {
                            mView.showTaskTitle(mDataList.get(0).getRemark());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        mView.showError();
                    }
                }));
    }

    @Override
    public boolean isPerson() {
        return mIsPerson;
    }

    @Override
    public String getGroupId() {
        return mGroupId;
    }

    @Override
    public String getTaskId() {
        return mTaskId;
    }

    /**
     * Delivered on the main thread. A null event, or one with isSubscribe false, is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SubscribeEvent subscribeEvent) {
        if (subscribeEvent != null) {
            if (subscribeEvent.isSubscribe) {
                subscribe();
            }
        }
    }
}
