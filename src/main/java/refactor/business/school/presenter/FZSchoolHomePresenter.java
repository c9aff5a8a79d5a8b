/*
 * Presenter for the school home screen. It reads the user's school identity at construction and
 * uses it in subscribe() to pick the first view state. It listens on EventBus for class creation,
 * class joining and task events until unsubscribe() unregisters it. Create and join events refresh
 * the cached identity and hide the loading state, and a released task event shows the empty state.
 */
package refactor.business.school.presenter;

import com.prilavex.child.peiyin.model.proxy.UserProxy;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refactor.business.event.ClassCreatedEvent;
import refactor.business.event.ClassJoinedEvent;
import refactor.business.event.TaskEvent;
import refactor.business.school.contract.FZSchoolHomeContract;
import refactor.business.school.model.SchoolModel;
import refactor.common.utils.Preconditions;
import refactor.common.base.FZBasePresenter;

/**
 * @描述 学校首页
 */
public class FZSchoolHomePresenter extends FZBasePresenter implements FZSchoolHomeContract.Presenter {
    private FZSchoolHomeContract.SchoolHomeView mView;
    private SchoolModel mModel;

    private int mIdentity;

    public FZSchoolHomePresenter(FZSchoolHomeContract.SchoolHomeView mView,
                                 SchoolModel mModel) {
        this.mView = Preconditions.checkNotNull(mView);
        this.mModel = Preconditions.checkNotNull(mModel);
        this.mView.setPresenter(this);
        mIdentity = UserProxy.getInstance().getUser().school_identity;
        // Registered here and unregistered in unsubscribe(), so events are handled only between
        // the two.
        EventBus.getDefault().register(this);
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // Identities 1 and 2 are passed to showIdentity. Any other value, such as 0, shows loading
        // until a create or join event arrives.
        switch (mIdentity) {
            case 1:
            case 2:
                mView.showIdentity(mIdentity);
                break;

            default:
                mView.showLoading();
                break;
        }
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getIdentity() {
        return mIdentity;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCreateClass(ClassCreatedEvent event) {
        if (event != null && event.data != null) {
            mIdentity = UserProxy.getInstance().getUser().school_identity;
            mView.hideLoading();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventJoinClass(ClassJoinedEvent event) {
        if (event != null && event.data != null) {
            mIdentity = UserProxy.getInstance().getUser().school_identity;
            mView.hideLoading();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTask(TaskEvent event) {
        // Only events with released set change the view.
        if (event != null && event.released) {
            mView.showEmpty();
        }
    }
}
