/*
 * Shows the user's learning-minutes statistics as one list that mixes a duration card, packages
 * and call history, with pull-to-refresh and load-more at the bottom. Every row is read from
 * mPresenter.getStatisticsList(), and the class of each element picks its view holder. refreshData
 * stops the spinner, swaps the placeholder for content and builds the adapter only once. The
 * duration card's buy button opens ChatPayActivity for a result and reloads the list one second
 * after RESULT_OK.
 */
package com.fz.childmodule.justalk.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fz.childmodule.justalk.R;
import com.fz.childmodule.justalk.data.javabean.CallHistoryItem;
import com.fz.childmodule.justalk.data.javabean.UserChatPackage;
import com.fz.childmodule.justalk.data.javabean.UserChatTimeInfo;
import com.fz.childmodule.justalk.ui.contract.IChatStatisticsContract;
import com.fz.childmodule.justalk.vh.ChatStatisticsDurationVH;
import com.fz.childmodule.justalk.vh.ChatStatisticsHistoryVH;
import com.fz.childmodule.justalk.vh.ChatStatisticsPackageVH;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.common.UnKnowVH;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.milo.rxactivitylib.ActivityOnResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class ChatStatisticsFragment extends FZBaseFragment<IChatStatisticsContract.IPresenter> implements
        IChatStatisticsContract.IView {
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private CommonRecyclerAdapter adapter;
    private ChildPlaceHolderView placeHolderView;

    public static ChatStatisticsFragment newInstance() {
        return new ChatStatisticsFragment();
    }

    /**
     * Types come from the element class: UserChatTimeInfo gives 1, UserChatPackage 2,
     * CallHistoryItem 3, anything else -1, which the default branch turns into UnKnowVH.
     */
    private CommonRecyclerAdapter createAdapter() {
        return new CommonRecyclerAdapter<Object>() {
            final int unknownType = -1;
            final int durationType = 1;
            final int packageType = 2;
            final int historyType = 3;

            @Override
            public BaseViewHolder createViewHolder(int viewType) {
                switch (viewType) {
                    case unknownType:
                    default:
                        return new UnKnowVH();
                    case durationType:
                        return new ChatStatisticsDurationVH(new ChatStatisticsDurationVH.Callback() {
                            @Override
                            public void onBuyClick(View updateContainer) {
                                // Starts the pay page for a result with request code 100; only
                                // RESULT_OK, which the pay page sets on success, leads to a
                                // reload.
                                ChatPayActivity.createJump(mActivity, getJumpFrom()).startForResult(getHoldingActivity(), 100, new ActivityOnResult.Callback() {
                                    @Override
                                    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                                        if (resultCode == Activity.RESULT_OK) {
                                            // The reload waits 1000 ms and runs only if the
                                            // activity still exists, the API level is 17 or higher
                                            // and the activity is not destroyed, so on older
                                            // versions it is skipped.
                                            updateContainer.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (mActivity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && !mActivity.isDestroyed()) {
                                                        mPresenter.loadData();
                                                    }
                                                }
                                            }, 1000L);
                                        }
                                    }
                                });
                            }
                        });
                    case packageType:
                        return new ChatStatisticsPackageVH();
                    case historyType:
                        return new ChatStatisticsHistoryVH();
                }
            }

            @Override
            public int getItemViewType(int position) {
                Object data = mPresenter.getStatisticsList().get(position);
                if (data instanceof UserChatTimeInfo) {
                    return durationType;
                } else if (data instanceof UserChatPackage) {
                    return packageType;
                } else if (data instanceof CallHistoryItem) {
                    return historyType;
                }
                return unknownType;
            }
        };
    }

    /**
     * True when the list size equals the last visible position plus one, e.g. 15 items with
     * position 14 visible; on an empty list findLastVisibleItemPosition returns -1, so 0 == 0 is
     * also true.
     */
    private boolean isLastItemVisible() {
        return mPresenter.getStatisticsList().size() == ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() + 1;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.module_justalk_fragment_chat_statistics, container, false);
        refreshLayout = rootView.findViewById(R.id.mSwipeRefreshLayout);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.module_justalk_c1));
        recyclerView = rootView.findViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Pull-to-refresh reloads everything; refreshData turns the spinner off when data arrives.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.loadData();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Load-more fires only once scrolling stops with the last row on screen, not
                // during a fling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && isLastItemVisible()) {
                    mPresenter.loadMore();
                }
            }
        });

        placeHolderView = new ChildPlaceHolderView(getContext());
        // Shows loading again before reloading, since showError left the error state on screen.
        placeHolderView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                placeHolderView.showLoading();
                mPresenter.loadData();
            }
        });
        placeHolderView.attachTo(rootView);
        placeHolderView.showLoading();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.loadData();
    }

    @Override
    public void showError() {
        placeHolderView.showError();
    }

    /**
     * The adapter is built only on the first call with the presenter's list; later calls just
     * notify it, and both paths end the refresh spinner and show the content.
     */
    @Override
    public void refreshData() {
        refreshLayout.setRefreshing(false);
        placeHolderView.showContent();
        if (adapter == null) {
            adapter = createAdapter();
            adapter.setDatas(mPresenter.getStatisticsList());
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }
}
