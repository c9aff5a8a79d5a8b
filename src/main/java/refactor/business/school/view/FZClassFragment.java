/*
 * Shows the user's classes as a refreshable list and switches between that list, an empty state
 * built by FZViewNoTaskClass and an embedded FZJoinClassFragment. The presenter drives it through
 * showIdentity, showEmptyView and setHasMoreData, and its getIdentity value chooses both the row
 * holder and the footer. Rows open detail, invite and all-task screens, and the detail screen's
 * result updates or removes the row in the presenter's data list.
 */
package refactor.business.school.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.helper.Navigator;

import refactor.business.FZIntentCreator;
import refactor.business.school.contract.FZClassContract;
import refactor.business.school.model.bean.FZClassBean;
import refactor.business.school.view.viewholder.FZClassFooterVH;
import refactor.business.school.view.viewholder.FZClassVH;
import refactor.common.base.FZListDateFragment;
import refactor.common.baseUi.BaseViewHolder;

public class FZClassFragment extends FZListDateFragment<FZClassContract.Presenter, FZClassBean> implements FZClassContract.ClassView {

    /**
     * Container that holds FZJoinClassFragment; made visible when that fragment is shown and
     * hidden by showEmptyView.
     */
    private View contentLayout;
    private FZClassVH classViewHolder;
    private FZClassVH.ClassItemListener itemListener;
    private FZJoinClassFragment joinClassFragment;
    private FZViewNoTaskClass noTaskView;
    /**
     * The refresh view cast to View, toggled opposite to contentLayout.
     */
    private View classWrapView;

    @Override
    protected View inflateContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fz_fragment_class_wrap, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contentLayout = view.findViewById(R.id.layout_content);
        classWrapView = (View) refreshView;

        // Created here and attached to the row holder in createViewHolderFactory.
        itemListener = new FZClassVH.ClassItemListener() {
            @Override
            public void onItemClick(FZClassBean itemData, int position) {
                // The detail screen receives the row position; onActivityResult reads a position
                // extra back to find the row.
                startActivityForResult(router.core.IntentRouter.create(FZIntentCreator.class).classDetailActivity(activity, itemData, position), 0);
            }

            @Override
            public void onInviteClick(FZClassBean itemData) {
                shareClass(itemData);
            }

            @Override
            public void onAllWorkClick(FZClassBean behindClass) {
                // The class id is turned into text before being passed to the all-task screen.
                startActivity(router.core.IntentRouter.create(FZIntentCreator.class).allTaskActivity(activity, behindClass.id + ""));
            }
        };


    }

    @Override
    protected BaseViewHolder<FZClassBean> createViewHolderFactory() {
        classViewHolder = new FZClassVH(presenter.getIdentity());
        classViewHolder.setListener(itemListener);
        return classViewHolder;
    }

    @Override
    protected void onLayoutReady() {
        refreshView.getSwipeRefreshLayout().setBackgroundColor(ContextCompat.getColor(activity, R.color.c9));

        // Load-more is off, so the list stays one page; the footer, like the rows, is chosen by
        // identity.
        refreshView.setLoadMoreEnable(false);
        adapter.addFooter(new FZClassFooterVH(presenter.getIdentity()));
    }


    @Override
    public void showIdentity(int mode) {
        // A new empty-state view is built on each call and given the mode and identity before
        // becoming the empty view.
        noTaskView = new FZViewNoTaskClass(activity, (ViewGroup) refreshView.getEmptyView().getContainer(), getChildFragmentManager());
        noTaskView.updateState(mode, presenter.getIdentity());

        // Every branch installs the empty view and shows it; only mode 2 also changes the layout:
        // identity 1 shows the list wrapper and hides contentLayout, identity 2 shows
        // contentLayout with the join fragment instead.
        switch (presenter.getIdentity()) {
            case 1:
                switch (mode) {
                    case 2:
                        classWrapView.setVisibility(View.VISIBLE);
                        contentLayout.setVisibility(View.GONE);
                        refreshView.getEmptyView().setView(noTaskView.getView());
                        showEmpty();
                        break;
                    default:
                        refreshView.getEmptyView().setView(noTaskView.getView());
                        showEmpty();
                        break;
                }
                break;
            case 2:
                switch (mode) {
                    case 2:
                        // The join fragment is added at most once; showEmptyView removes it and
                        // clears the field so a later call adds a new one.
                        if (joinClassFragment == null) {
                            joinClassFragment = new FZJoinClassFragment();
                            getChildFragmentManager().beginTransaction().add(R.id.layout_content, joinClassFragment).commitAllowingStateLoss();
                        }
                        classWrapView.setVisibility(View.GONE);
                        contentLayout.setVisibility(View.VISIBLE);
                        refreshView.getEmptyView().setView(noTaskView.getView());
                        showEmpty();
                        break;
                    default:
                        refreshView.getEmptyView().setView(noTaskView.getView());
                        showEmpty();
                        break;
                }
                break;
            default:
                refreshView.getEmptyView().setView(noTaskView.getView());
                showEmpty();
                break;
        }
    }

    @Override
    public void showEmptyView() {
        // Resubscribing is posted 50 ms later on the wrapper view, so the fragment removal and
        // visibility changes below run first.
        classWrapView.postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.subscribe();
            }
        }, 50l);
        if (joinClassFragment != null) {
            getChildFragmentManager().beginTransaction().remove(joinClassFragment).commitAllowingStateLoss();
            joinClassFragment = null;
        }
        contentLayout.setVisibility(View.GONE);
        classWrapView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean hasMore() {
        return hasMoreData;
    }

    @Override
    public void setHasMoreData(boolean hasMoreData) {
        super.setHasMoreData(hasMoreData);
        // All rows are redrawn after the flag changes; hasMore returns the same flag.
        adapter.notifyDataSetChanged();
    }

    private void shareClass(FZClassBean itemData) {
        Navigator.getInstance().share(activity, itemData.share_url);
        // The same fade animation is used for both sides of the transition into the share screen.
        activity.overridePendingTransition(R.anim.fading_in_0_1, R.anim.fading_in_0_1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For result code 1081226, the quit extra chooses between removing the row at the returned
        // position and replacing it with the returned class; position defaults to 0. Removing the
        // last row switches to showIdentity(2).
        if (resultCode == 1081226) {
            boolean isDelete = data.getBooleanExtra("quit", false);
            FZClassBean clazz = (FZClassBean) data.getSerializableExtra("class");
            int position = data.getIntExtra("position", 0);
            if (isDelete) {
                presenter.getDataList().remove(position);
                if (presenter.getDataList().isEmpty()) {
                    showIdentity(2);
                }
            } else {
                presenter.getDataList().set(position, clazz);
            }
            adapter.notifyDataSetChanged();
        } else if (resultCode == 50) {
            showLoadingView();
            presenter.refresh();
        }
    }
}
