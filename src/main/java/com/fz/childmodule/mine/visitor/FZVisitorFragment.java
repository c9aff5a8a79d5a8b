/*
 * Shows a user's visitors in a load-more list, forwards follow, profile and paging taps to the
 * presenter, and redraws from the presenter's own visitor list. The row adapter wraps the list
 * returned by getVisitors, so the presenter changes that list in place and the view only calls
 * notifyDataSetChanged. When the presenter reports locked visitors, a footer is appended with a
 * VIP prompt, a privilege grid and a blurred preview of the locked rows. A RESULT_OK from the VIP
 * purchase screen reloads from the first page, and removeVipFooter drops the footer when a later
 * VIP load replaces it.
 */
package com.fz.childmodule.mine.visitor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.view.FZBaseListFragment;
import com.fz.childmodule.mine.view.FZRefreshListener;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonAdapter;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.Arrays;
import java.util.List;

import com.fz.childmodule.service.utils.GlobalRouter;

import jp.wasabeef.blurry.Blurry;

public class FZVisitorFragment extends FZBaseListFragment<FZVisitorContract.Presenter> implements FZVisitorContract.View {

    public CommonAdapter<FZVisitor> adapter;
    public ViewGroup rootView;
    public View vipView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);
        // Kept so showNeedVip can later change the whole screen's background.
        rootView = view;
        // Pull-to-refresh stays off; reloads come from onActivityResult, which calls subscribe
        // directly.
        refreshListView.setRefreshEnable(false);
        refreshListView.setRefreshListener(new FZRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.subscribe();
            }

            @Override
            public void onLoadMore() {
                mPresenter.loadMore();
            }
        });
        ListView list = refreshListView.getListView();
        refreshListView.setLoadMoreEnable(true);

        // One listener is shared by every row: follow passes the visitor's uid as a string to the
        // presenter, and a row tap opens that uid's home page.
        final FZVisitorVH.FollowListener followListener = new FZVisitorVH.FollowListener() {
            @Override
            public void onFollow(FZVisitor visitor) {
                mPresenter.follow(String.valueOf(visitor.visitor_uid));
            }

            @Override
            public void onVisitorPage(FZVisitor visitor) {
                startActivity(GlobalRouter.getInstance().getPersonHomeActivityIntent(mActivity, String.valueOf(visitor.visitor_uid)));
            }
        };
        // getVisitors returns the presenter's visitors field itself, so rows appear once the
        // presenter fills it and this view calls updateList.
        list.setAdapter(adapter = new CommonAdapter<FZVisitor>(mPresenter.getVisitors()) {
            @Override
            public BaseViewHolder<FZVisitor> createViewHolder(int viewType) {
                return new FZVisitorVH(followListener);
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The loading state stays until the presenter reports a list, an empty result or an error.
        showLoading();
    }

    @Override
    public void showList(boolean hasMore) {
        super.showList(hasMore);
        updateList();
    }

    @Override
    public void showFollowError(String msg) {
        // Follow-all success also comes through here with its message, and the redraw shows the
        // rows it just marked followed.
        hideProgress();
        showToast(msg);
        updateList();
    }

    @Override
    public void showFollowAllError() {
        hideProgress();
        showToast(R.string.module_mine_follow_all_fail);
    }

    @Override
    public void updateList() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showNeedVip(int visitorCount, List<FZVisitor> lockedVisitors) {
        rootView.setBackgroundResource(R.color.white);
        // Locked visitors sit in the footer, so paging stops; non-VIP loads also report
        // showList(false).
        refreshListView.setLoadMoreEnable(false);
        vipView = LayoutInflater.from(mActivity)
                .inflate(R.layout.module_mine_view_visitor_need_vip, refreshListView.getListView(), false);
        TextView countTv = vipView.findViewById(R.id.tv_visitor_count);
        // visitorCount fills the placeholder in the prompt text; the presenter passes 99.
        countTv.setText(mActivity.getString(R.string.module_mine_open_vip_see_all_visitor, visitorCount));
        vipView.findViewById(R.id.tv_open_vip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 10 is sent, but onActivityResult reloads on any RESULT_OK without
                // checking the code.
                startActivityForResult(MineProviderManager.getInstance().getmVipProvider()
                                .getVipPayIntent(mActivity, "谁看过我", "", "")
                        , 10);
            }
        });

        RecyclerView privilegeRv = vipView.findViewById(R.id.rv_vip_privilege);
        CommonRecyclerAdapter<FZEnumVipPrivilege> adapter = new CommonRecyclerAdapter<FZEnumVipPrivilege>(
                Arrays.asList(FZEnumVipPrivilege.values())) {
            @Override
            public BaseViewHolder<FZEnumVipPrivilege> createViewHolder(int viewType) {
                return new FZVipPrivilegeVH();
            }
        };
        // Every privilege enum value is laid out three per row.
        privilegeRv.setLayoutManager(new GridLayoutManager(mActivity, 3));
        privilegeRv.setAdapter(adapter);
        // Nested scrolling is off so these RecyclerViews inside the ListView footer scroll with
        // the list rather than on their own.
        privilegeRv.setNestedScrollingEnabled(false);

        final RecyclerView visitorsRv = vipView.findViewById(R.id.rv_visitors);
        CommonRecyclerAdapter<FZVisitor> visitorAdapter = new CommonRecyclerAdapter<FZVisitor>(lockedVisitors) {
            @Override
            public BaseViewHolder<FZVisitor> createViewHolder(int viewType) {
                // Locked rows get no listener and hide the follow button, so they cannot be
                // followed.
                FZVisitorVH viewHolder = new FZVisitorVH(null);
                viewHolder.hideFollow = true;
                return viewHolder;
            }
        };
        visitorsRv.setLayoutManager(new LinearLayoutManager(mActivity));
        visitorsRv.setAdapter(visitorAdapter);
        visitorsRv.setNestedScrollingEnabled(false);

        final ImageView markIv = vipView.findViewById(R.id.img_mark);
        // The capture waits for a layout pass so the locked list has a real size before it is
        // blurred.
        visitorsRv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // A further 500 ms delay runs before the list is captured and blurred into markIv.
                visitorsRv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // blur the locked visitor list asynchronously
                        Blurry.with(mActivity)
                                .async()
                                .capture(visitorsRv)
                                .into(markIv);
                    }
                }, 500);
                // The listener removes itself after the first layout, so each footer is blurred
                // once.
                visitorsRv.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        // The footer sits below the unlocked visitor rows.
        refreshListView.getListView().addFooterView(vipView);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            refreshListView.setRefreshing(true);
            mPresenter.subscribe();
        }
    }

    @Override
    public void removeVipFooter() {
        // vipView is null until showNeedVip has run, so there is nothing to remove before then.
        if (vipView != null) {
            refreshListView.getListView().removeFooterView(vipView);
        }
    }
}
