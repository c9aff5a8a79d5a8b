/*
 * Paged presenter for the user's class list, built on FZListDataPresenter's start/rows paging and
 * its shared mDataList. The constructor reads the current user's school identity, which is sent
 * with every page request, and registers for EventBus events; unsubscribe() unregisters. Creating
 * or joining a class re-reads the identity and shows the empty view, and a RefreshEvent triggers
 * refresh(). loadData() fetches a page, clears the list first when refreshing, and chooses between
 * the list, identity and error states.
 */
package refactor.business.school.presenter;

import com.prilavex.child.peiyin.model.entity.User;
import com.prilavex.child.peiyin.model.proxy.UserProxy;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refactor.business.event.ClassCreatedEvent;
import refactor.business.event.ClassJoinedEvent;
import refactor.business.event.RefreshEvent;
import refactor.business.school.contract.FZClassContract;
import refactor.business.school.model.SchoolModel;
import refactor.business.school.model.bean.FZClassBean;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZResponse;
import refactor.service.net.RequestHelper;
import refactor.service.net.ResponseCallback;

public class FZClassPresenter extends FZListDataPresenter<FZClassContract.ClassView, SchoolModel, FZClassBean> implements FZClassContract.Presenter {
    /**
     * Cached school_identity. It is re-read from UserProxy after a class is created or joined,
     * since either can change it.
     */
    private int mIdentity;
    private User mUser;

    public FZClassPresenter(FZClassContract.ClassView view, SchoolModel model) {
        super(view, model);
        mUser = UserProxy.getInstance().getUser();
        mIdentity = mUser.school_identity;
        // This registration is paired with the unregister in unsubscribe(). Events are delivered
        // on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getIdentity() {
        return mIdentity;
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCreateClass(ClassCreatedEvent event) {
        if (event != null && event.data != null) {
            mIdentity = UserProxy.getInstance().getUser().school_identity;
            mView.showEmptyView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventJoinClass(ClassJoinedEvent event) {
        if (event != null && event.data != null) {
            mIdentity = UserProxy.getInstance().getUser().school_identity;
            mView.showEmptyView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(RefreshEvent event) {
        refresh();
    }

    @Override
    protected void loadData() {
        // No request is made once the view reports there are no more pages.
        if (mView.hasMore()) {
            mSubscriptions.add(RequestHelper.request(
                    ((SchoolModel) mModel).getClassList(mIdentity, mStart, mRows),
                    new ResponseCallback<FZResponse<List<FZClassBean>>>() {
                        @Override
                        public void onSuccess(FZResponse<List<FZClassBean>> response) {
                            super.onSuccess(response);
                            if (response != null) {
                                // Clearing only after a successful response keeps the old rows
                                // visible if a refresh fails.
                                if (isRefresh()) {
                                    mDataList.clear();
                                }

                                List<FZClassBean> classList = response.data;
                                if (classList != null && !classList.isEmpty()) {
                                    mDataList.addAll(classList);
                                    mView.showList(true);
                                } else {
                                    // An empty page with nothing loaded passes 2 to showIdentity.
                                    // An empty page after earlier pages calls showList(false).
                                    if (mDataList.isEmpty()) {
                                        mView.showIdentity(2);
                                    } else {
                                        mView.showList(false);
                                    }
                                }
                            } else {
                                // A null response is handled the same way as a failed request.
                                mView.showError();
                            }
                        }

                        @Override
                        public void onFail(String s) {
                            super.onFail(s);
                            mView.showError();
                        }
                    }));
        }
    }
}
