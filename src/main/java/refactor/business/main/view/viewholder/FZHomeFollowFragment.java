/*
 * Shows the home page's follow feed: a list of dynamics with a friends header at the top, loaded
 * through the follow presenter. Loading is lazy and depends on login. The first time the page
 * becomes visible, a 500 ms delayed task either shows the empty state for a guest or asks the
 * presenter for the first page. Later reloads come from retry, play clicks, resume and login
 * events. EventBus is registered in onCreateView and unregistered in onDestroyView, so login
 * events reach the fragment only while its view exists.
 */
package refactor.business.main.view.viewholder;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.activity.dubbingart.HotRankInfoActivity;
import com.prilavex.child.peiyin.util.CountdownHandler;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refactor.business.contact.activity.FZFindFriendActivity;
import refactor.business.contact.model.bean.FZFriendInfo;
import refactor.business.event.FZEventLogin;
import refactor.business.login.LoginManager;
import refactor.business.main.activity.FZBirthDayDetailActivity;
import refactor.business.main.contract.FZHomeFollowContract;
import refactor.business.main.model.bean.FZDynamicBean;
import refactor.common.base.FZListDateFragment;
import refactor.common.baseUi.BaseViewHolder;
import refactor.common.baseUi.FZEmptyView;
import refactor.thirdParty.ThirdPartyLogger;

/**
 * 关注
 */
public class FZHomeFollowFragment
        extends FZListDateFragment<FZHomeFollowContract.IPresenter, FZDynamicBean>
        implements FZHomeFollowContract.FollowView {

    FZHomeFriendsVH friendsHeader;

    boolean firstLoad = true;
    boolean needReload = false;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        EventBus.getDefault().register(this);
        // Retry reloads only when checkGuest(true) returns false; otherwise no load is started.
        refreshView.getEmptyView().setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginManager.getInstance().checkGuest(true)) {  // login
                    presenter.loadDataFrist();
                }
            }
        });
        return view;
    }

    // lazy load the first time the page becomes visible
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // firstLoad is cleared before the delayed task runs, so if the presenter or list view is
        // still missing after 500 ms this lazy load is skipped and a later trigger has to load
        // instead.
        if (isVisibleToUser && firstLoad) {
            firstLoad = false;
            new CountdownHandler().runDelayed(new Runnable() {
                @Override
                public void run() {
                    // Guards against the presenter or list view not existing when the delay ends.
                    if (presenter == null || refreshView == null) return;
                    if (LoginManager.getInstance().checkGuest(false)) {
                        showEmpty();
                    } else { // load data for time lazy
                        presenter.loadDataFrist();
                    }
                }
            }, 500);
        }
    }

    public void onPlayClick() {
        if (presenter == null || refreshView == null) return;
        presenter.loadDataFrist();
    }

    @Override
    public void showFriends(List<FZFriendInfo> friends) {
        // friendsHeader is created in setupItemClickListener, which must have run before the
        // presenter delivers friends.
        friendsHeader.setFriends(friends);
    }

    /**
     * 设置目标视具体实现
     */
    @Override
    protected BaseViewHolder<FZDynamicBean> createViewHolderFactory() {
        return new FZHomeFollowVH();
    }

    @Override
    protected void setupItemClickListener() {
        super.setupItemClickListener();

        // add the friends header
        friendsHeader = new FZHomeFriendsVH();
        // Added as an adapter header so it scrolls with the list above the dynamics.
        adapter.addHeader(friendsHeader);
    }


    @Override
    protected void onItemClick2(View view, int position) {
        // Any exception from reading the item, such as a null type or info, is logged under the
        // class name instead of crashing the tap.
        try {
            FZDynamicBean bean = adapter.getItem(position);
            // Only items whose type equals this exact literal open the birthday detail for the
            // item's uid; every other type opens the dubbing info page for info.show_id with 0 as
            // the last argument.
            if (bean.type.equals("birdthday")){
                activity.startActivity(FZBirthDayDetailActivity.newIntent(activity, bean.uid));
            } else {
                activity.startActivity(HotRankInfoActivity.createIntentForDubbing(activity,
                        bean.info.show_id, 0));
            }
        } catch (Exception e) {
            ThirdPartyLogger.log(getClass().getSimpleName(), "onItemClick-error: " + e.getMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // needReload is set by showEmpty for logged-in users and never cleared here, so from then
        // on every resume reloads the first page.
        if (needReload) {
            presenter.loadDataFrist();
        }
    }

    @Override
    public void showEmpty() {
        // Guests see an error-style prompt to log in; logged-in users with no feed see a
        // find-friends prompt instead.
        if (LoginManager.getInstance().isGuest()) { //TODO 没有登录,需要进行登录
            if (refreshView != null) {
                refreshView.getEmptyView().showError("没有登录,点击登录");
            }
        } else {
            if (refreshView != null) {
                needReload = true;
                FZEmptyView emptyView = (FZEmptyView) refreshView.getEmptyView();
                emptyView.setEmptyImage(R.drawable.default_friend);
                emptyView.setEmptyText("好朋友都加入了,你快去关注哦~");
                // The action opens the find-friends screen from whatever activity the application
                // reports as current, not from this fragment's activity.
                emptyView.setActionButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IShowDubbingApplication.getInstance().getCurActivity().startActivity(
                                FZFindFriendActivity.newIntent(IShowDubbingApplication.getInstance().getCurActivity()));
                    }
                },"发现更多好友");
            }
        }
    }

    /**
     * Delivered on the main thread; a login reloads the feed and a logout shows the guest empty
     * state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FZEventLogin event) {
        if (event.isLogin) {
            presenter.loadDataFrist();
        } else {
            showEmpty();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
