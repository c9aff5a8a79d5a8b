/*
 * Shows the presenter's friend list in a list view that loads more items but has no
 * pull-to-refresh. The adapter is built over the list from getFriendList, and showList or
 * updateList redraw it after the presenter changes its data. Tapping a row opens that user's home
 * page. Follow buttons and the activity's follow-all both go to the presenter. A successful
 * follow-all shows a toast and calls the presenter's refresh. mPresenter must already be set when
 * onCreateView runs, because the adapter reads the presenter's list there.
 */
package com.fz.childmodule.mine.follow.moreFriends;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.follow.FZFriendInfo;
import com.fz.childmodule.mine.follow.FZFriendModuleInfo;
import com.fz.childmodule.mine.follow.FZFriendModuleVH;
import com.fz.childmodule.mine.follow.FZFriendVH;
import com.fz.childmodule.mine.personhome.person_home.FZPersonHomeActivity;
import com.fz.childmodule.mine.view.FZBaseListFragment;
import com.fz.childmodule.mine.view.FZRefreshListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonAdapter;

public class FZMoreFriendFragment extends FZBaseListFragment<FZMoreFriendContract.Presenter> implements FZMoreFriendContract.View {
    /**
     * The adapter is created in onCreateView. showList and updateList call notifyDataSetChanged on
     * it, so calling either before the view exists throws NullPointerException.
     */
    public CommonAdapter<FZFriendInfo> adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 18190, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // refreshListView is used below without a null check, so the base class must have set it
        // by this point.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view != null) {
            view.setBackgroundResource(R.color.c9);
        }
        // Pull-to-refresh is switched off, and onRefresh is empty. Only load-more at the bottom
        // reaches the presenter.
        this.refreshListView.setRefreshEnable(false);
        this.refreshListView.setLoadMoreEnable(true);
        this.refreshListView.setRefreshListener(new FZRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18196, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                ((FZMoreFriendContract.Presenter) FZMoreFriendFragment.this.mPresenter).loadMore();
            }
        });
        FZFriendModuleVH.FZFriendModuleListener listener = new FZFriendModuleVH.FZFriendModuleListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFriendClick(FZFriendInfo info) {
                if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 18197, new Class[]{FZFriendInfo.class}, Void.TYPE).isSupported) {
                    return;
                }
                // uid is turned into a String by concatenating it with "" before the home-page
                // Intent is built.
                FZMoreFriendFragment.this.startActivity(FZPersonHomeActivity.createIntent(FZMoreFriendFragment.this.mActivity, info.uid + ""));
            }

            @Override
            public void onFriendFollowClick(FZFriendInfo info) {
                if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 18198, new Class[]{FZFriendInfo.class}, Void.TYPE).isSupported) {
                    return;
                }
                ((FZMoreFriendContract.Presenter) FZMoreFriendFragment.this.mPresenter).follow(info);
            }

            // Module clicks are ignored on this screen.
            @Override
            public void onModuleClick(FZFriendModuleInfo info) {
            }
        };
        // getFriendList is read once here for the adapter and again each time a view holder is
        // created.
        this.adapter = new CommonAdapter<FZFriendInfo>(((FZMoreFriendContract.Presenter) this.mPresenter).getFriendList()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<FZFriendInfo> createViewHolder(int viewType) {
                PatchProxyResult holderResult = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 18199, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (holderResult.isSupported) {
                    return (BaseViewHolder) holderResult.result;
                }
                // Every viewType gets an FZFriendVH built with the friend list and the shared
                // listener, so viewType has no effect on the holder.
                return new FZFriendVH(((FZMoreFriendContract.Presenter) FZMoreFriendFragment.this.mPresenter).getFriendList(), listener);
            }
        };
        this.refreshListView.getListView().setAdapter(this.adapter);
        return view;
    }

    /**
     * Called from the activity's title-bar button. It only forwards to the presenter.
     */
    public void followAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18191, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ((FZMoreFriendContract.Presenter) this.mPresenter).followAll();
    }

    @Override
    public void showList(boolean refresh) {
        if (PatchProxy.proxy(new Object[]{new Byte(refresh ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 18192, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // super.showList(refresh) runs first, and then the adapter redraws its rows from the
        // current list.
        super.showList(refresh);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void updateList() {
        // Unlike showList, this notifies only the adapter and skips the base class's showList
        // step.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18193, new Class[0], Void.TYPE).isSupported) {
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFollowAllSuccess() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18194, new Class[0], Void.TYPE).isSupported) {
            // On success a toast is shown and then the presenter's refresh is called.
            showToast(R.string.module_mine_follow_all_success);
            ((FZMoreFriendContract.Presenter) this.mPresenter).refresh();
        }
    }

    @Override
    public void onFollowAllFail() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18195, new Class[0], Void.TYPE).isSupported) {
            // On failure only a toast is shown, and the list is left as it is.
            showToast(R.string.module_mine_follow_all_fail);
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
