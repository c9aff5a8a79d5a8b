/*
 * Shows person search results as a list in which each row can follow or unfollow the person, or
 * open that person's home page. The adapter reads the presenter's person list directly, so the
 * presenter fills the data and this fragment only tells the list to redraw. Load-more asks the
 * presenter for the next page, and onDataReload either rebuilds the adapter for a new search or
 * refreshes the current one. Unfollowing goes through a confirmation dialog whose positive button
 * reads selectedPerson, which onFollow sets just before showing it.
 */
package refactor.business.main.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.galvetor.fltv.R;

import com.pelbelor.commonadapter.AdapterViewHolder;
import com.pelbelor.commonadapter.BaseListAdapter2;

import refactor.business.main.contract.FZSearchContract;
import refactor.business.main.model.bean.FZPersonSearch;
import refactor.business.main.view.viewholder.FZPersonResultVH;
import refactor.business.me.person_home.FZPersonHomeActivity;
import refactor.common.base.FZBaseListFragment;
import refactor.common.baseUi.RefreshView;
import refactor.common.utils.ViewUtils;
import refactor.thirdParty.analytics.EventTracker;

public class FZPersonResultFragment extends FZBaseListFragment<FZSearchContract.PersonResultPresenter> implements FZSearchContract.PersonSearchView, FZPersonResultVH.OnPersonActionListener {
    private AlertDialog cancelDialog;
    private BaseListAdapter2<FZPersonSearch> adapter;
    /**
     * Person waiting for unfollow confirmation; it stays set after the dialog closes and is
     * replaced on the next tap on a followed person.
     */
    FZPersonSearch selectedPerson;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Without a presenter, cancelDialog and adapter stay null and no list listeners are set.
        if (presenter == null) return rootView;

        // The negative button has no listener, so cancelling only closes the dialog and leaves the
        // follow in place.
        cancelDialog = new AlertDialog.Builder(activity)
                .setMessage(com.prilavex.child.peiyin.R.string.sure_cancel_follow)
                .setPositiveButton(com.prilavex.child.peiyin.R.string.sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (selectedPerson != null) {
                            presenter.cancelFollow(selectedPerson.uid + "");
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
        // adapter
        adapter = createAdapter();

        refreshListView.getEmptyView().setEmptyText(getString(com.prilavex.child.peiyin.R.string.search_person_empty));
        refreshListView.getListView().setBackgroundResource(com.prilavex.child.peiyin.R.color.c9);
        refreshListView.getListView().setAdapter(adapter);
        // Pull-to-refresh is off, which is why onRefresh below is empty and only load-more reaches
        // the presenter.
        refreshListView.setRefreshEnable(false);
        refreshListView.showList();
        refreshListView.setRefreshListener(new RefreshView.RefreshListener() {
            @Override public void onRefresh() {}
            @Override public void onLoadMore() {
                presenter.searchMorePerson();
            }
        });

        refreshListView.getListView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ViewUtils.hideKeyboard(v);
                // Returning false lets the list still scroll and take taps, while any touch on it
                // also hides the keyboard.
                return false;
            }
        });
        return rootView;
    }

    @Override
    public void onDataReload(boolean is_success) {
        super.onDataReload(is_success);
        // A new search gets a fresh adapter over the presenter's list, while paging only notifies
        // the existing adapter.
        if (presenter.isReSearch()) {
            adapter = createAdapter();
            refreshListView.getListView().setAdapter(adapter);
        }else{
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFollow(FZPersonSearch person) {
        // Tapping someone already followed asks to unfollow, and tracking is counted only for a
        // real follow request.
        if (!person.isFollowing()) {
            presenter.follow(person.uid + "");

            // Tracking errors are swallowed so they cannot stop the follow request, which has
            // already been sent.
            try {
                EventTracker.track("follow", "follow_source", "搜索");

            } catch (Exception e) {
            }
        } else {
            selectedPerson = person;
            cancelDialog.show();
        }
    }

    @Override
    public void onAvatarClick(FZPersonSearch person) {
        if (person != null) {
            // uid is parsed as an int and turned back into a string, so a non-numeric uid throws
            // NumberFormatException here.
            startActivity(FZPersonHomeActivity.createIntent(activity, "" + Integer.parseInt(person.uid)));
        }
    }

    private BaseListAdapter2<FZPersonSearch> createAdapter() {
        // Every row holder gets this fragment as its listener, so row taps come back to onFollow
        // and onAvatarClick.
        return new BaseListAdapter2<FZPersonSearch>(presenter.getPersonList()) {
            @Override
            public AdapterViewHolder<FZPersonSearch> createViewHolder(int position) {
                return new FZPersonResultVH(FZPersonResultFragment.this);
            }
        };
    }
}
