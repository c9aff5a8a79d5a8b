/*
 * Lists tasks whose row holder and tap handling depend on the presenter's identity code, with an
 * optional advert header and an empty-state panel. The presenter sends adverts to showAdvert,
 * which either passes them to the panel or adds, updates or removes an advert header.
 * showIdentityHint builds the panel inside the empty view on first use and then shows the empty
 * state. A receiver registered in onCreateView reloads the list on an edit-success broadcast and
 * is unregistered in onDestroy, while the panel is released in onDestroyView.
 */
package refactor.business.school.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelbelor.commonadapter.BaseRecyclerAdapter;
import com.welvonor.publicutils.BroadcastUtils;
import com.prilavex.child.peiyin.R;

import router.core.IntentRouter;
import refactor.business.FZIntentCreator;
import refactor.business.advert.model.AdInfo;
import refactor.business.school.activity.FZTabTaskDetailReportActivity;
import refactor.business.school.contract.FZTaskContract;
import refactor.business.school.model.bean.FZTask;
import refactor.business.school.view.viewholder.FZTaskAdVH;
import refactor.business.school.view.viewholder.FZTaskVH;
import refactor.common.base.FZListDateFragment;
import refactor.common.baseUi.BaseViewHolder;

public class FZTaskFragment extends FZListDateFragment<FZTaskContract.Presenter, FZTask> implements BroadcastUtils.BroadcastListener, FZTaskContract.TaskView {

    BroadcastReceiver receiver;
    private FZTaskAdVH adVH;
    private FZViewNoTaskClass noTaskView;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        refreshView.getSwipeRefreshLayout().setBackgroundColor(ContextCompat.getColor(mContext, R.color.c9));
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                FZTask item = adapter.getItem(position);
                if (item != null) {
                    // Identity 1 opens the report screen for the tapped task, and identity 2 opens
                    // the rank screen through showNoTaskHint; any other value does nothing.
                    if (mPresenter.getIdentity() == 1) {
                        startActivity(FZTabTaskDetailReportActivity.createIntent(mContext, item));
                    } else if (mPresenter.getIdentity() == 2) {
                        showNoTaskHint(item.getTaskId(), item.getGroupId());
                    }
                }
            }
        });
        // onBroadcastReceived checks the action itself, so intents with any other action cause no
        // reload.
        receiver = BroadcastUtils.register(mContext, new String[]{}, this);
        return rootView;
    }

    @Override
    protected BaseViewHolder<FZTask> createViewHolderFactory() {
        // The identity code is read once, when the holder is built.
        return new FZTaskVH(mPresenter.getIdentity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The panel is only created in showIdentityHint, so it may still be null here.
        if (noTaskView != null) {
            noTaskView.release();
        }
    }

    @Override
    public void showAdvert(AdInfo info, boolean isEmptyView) {
        // Advert cases: for the empty view, the advert goes only to the panel and is dropped if no
        // panel exists. A non-null advert adds the header the first time and updates it after
        // that. A null advert removes any header and clears the field, so the next advert adds a
        // new one.
        if (isEmptyView) {
            if (noTaskView != null)
                noTaskView.setAdvert(info);
        } else if (info != null) {
            if (adVH == null) {
                adVH = new FZTaskAdVH(info);
                adapter.addHeader(adVH);
            } else {
                adVH.setAdvert(info);
            }
        } else {
            if (adVH != null) {
                adapter.removeHeader(adVH);
                adVH = null;
            }
        }
    }

    @Override
    public void showIdentityHint(int tag) {
        // The panel is created and updated only when the presenter asks for it, but the empty
        // state is shown in both cases.
        if (mPresenter.isShowNoTaskClass()) {
            if (noTaskView == null) {
                // The panel is laid out in the empty view's container and gets this fragment's
                // child fragment manager, so any fragments it holds follow this fragment's
                // lifecycle.
                noTaskView = new FZViewNoTaskClass(mContext, (ViewGroup) refreshView.getEmptyView().getContainer(), getChildFragmentManager());
                refreshView.getEmptyView().addView(noTaskView.getView());
            }
            noTaskView.updateState(tag, mPresenter.getIdentity());
        }
        showEmpty();
    }

    @Override
    public void showNoTaskHint(String taskId, String groupId) {
        startActivity(IntentRouter.create(FZIntentCreator.class).taskDetailRankActivity(mContext, taskId, groupId));
    }

    @Override
    public boolean isAdvertShown() {
        // advertShown is a field inherited from the base list fragment.
        return advertShown;
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        // getString throws when the fragment is not attached, so the hint is set only while it is
        // added.
        if(isAdded())
            refreshView.getEmptyView().setHint(getString(R.string.no_task));
    }

    @Override
    public void showLoading() {
        // With more than one adapter item the current rows stay on screen and only the swipe
        // spinner shows; with zero or one item the base class's full loading state is used.
        if (adapter.getItemCount() > 1)
            refreshView.setRefreshing(true);
        else
            super.showLoading();
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        // TextUtils.equals compares the strings directly and returns false for a null action
        // instead of throwing.
        if (TextUtils.equals(intent.getAction(), "BROADCAST_EDIT_COURSE_SUCCESS")) {
            showLoading();
            mPresenter.refresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any exception from unregistering is swallowed so that destruction still completes.
        try {
            BroadcastUtils.unregister(mContext, receiver);
        } catch (Exception e) {
        }
    }
}
