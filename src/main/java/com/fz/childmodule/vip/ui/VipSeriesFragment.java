/*
 * Shows a two-column, pull-to-refresh grid of series whose list lives in the presenter, inside a
 * base fragment with a fetchData hook. onCreateView builds the refresh view, placeholder and
 * listeners, onViewCreated adds the adapter and spacing, and fetchData makes the first request.
 * Pull-down, load-more and a tap on the no-data text also call the presenter. It answers through
 * notifyDataChanged, showEmpty and showError, and each item holder's width comes from the screen
 * width when it is created.
 */
package com.fz.childmodule.vip.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.fz.childmodule.vip.R;
import com.fz.childmodule.vip.base.MyLazyFetchFragment;
import com.fz.childmodule.vip.data.javabean.FZSeriesBean;
import com.fz.childmodule.vip.ui.contract.IVipSeriesContact;
import com.fz.childmodule.vip.vh.SimpleSeriesVH;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.childbase.widget.decoration.GridDecoration;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.lib.ui.refreshview.VerticalMoreViewHolder;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

/**
 * 会员系列更多 fragment
 */

public class VipSeriesFragment extends MyLazyFetchFragment<IVipSeriesContact.IPresenter> implements IVipSeriesContact.IView {
    /**
     * PatchProxy reads this field; when it reports isSupported, a method returns the proxied
     * result instead of running its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public SwipeRefreshRecyclerView recyclerView;
    public ChildPlaceHolderView placeHolderView;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 26344, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View view = inflater.inflate(R.layout.module_viparea_fragment_vipmodule_more_item, container, false);
        recyclerView = (SwipeRefreshRecyclerView) view.findViewById(R.id.mSwipeRefreshRecyclerView);

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));

        recyclerView.getXSwipeRefreshLayout().setColorSchemeColors(mActivity.getResources().getColor(R.color.lib_childbase_c1));
        // Vertical footer shown at the end of the grid while more pages are loaded.
        recyclerView.setMoreViewHolder(new VerticalMoreViewHolder());
        placeHolderView = new ChildPlaceHolderView(getContext());
        recyclerView.setPlaceHolderView(placeHolderView);
        // The placeholder shows loading from creation until the presenter's first callback
        // replaces it.
        placeHolderView.showLoading();
        recyclerView.setRefreshListener(new RefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26352, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                mPresenter.refresh();
            }

            @Override
            public void onLoadMore() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26353, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                mPresenter.loadMore();
            }
        });
        // A tap on the no-data text retries by asking the presenter to reload from the first page.
        placeHolderView.onClickHasNoDataTextListener = new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26354, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                mPresenter.refresh();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        };

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 26345, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Each view holder gets its width fixed on creation, so the two-column cells size from the
        // screen rather than from their content.
        CommonRecyclerAdapter<FZSeriesBean.SingleSeries> adapter = new CommonRecyclerAdapter<FZSeriesBean.SingleSeries>(mPresenter.getListData()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder createViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 26355, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                SimpleSeriesVH seriesVH = new SimpleSeriesVH();
                seriesVH.itemWidth = getItemWidth();
                return seriesVH;
            }
        };

        recyclerView.setAdapter(adapter);
        // 5dp spacing for 2 columns, with no divider between the columns.
        GridDecoration gridDecoration = new GridDecoration(FZUtils.dpToPx(getContext(), 5), 2);
        gridDecoration.showCenterDivider = false;
        recyclerView.getRecyclerView().addItemDecoration(gridDecoration);

    }

    @Override
    public void showEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26348, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Stops the pull-to-refresh spinner before showing the empty state, so the spinner does
        // not keep turning.
        recyclerView.setRefreshing(false);
        placeHolderView.showEmpty();
    }

    @Override
    public void notifyDataChanged() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26347, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The presenter's hasMore value goes straight to showList, which decides how the list
        // footer is shown.
        recyclerView.showList(mPresenter.hasMore());
    }

    @Override
    public void showError(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 26349, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        recyclerView.setRefreshing(false);
        // Stops the spinner and puts the message on the placeholder.
        placeHolderView.setErrorText(message);
    }

    private int getItemWidth() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26346, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // The cast requires the refresh view to sit in a RelativeLayout; other parent layout
        // params would throw ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
        // Screen width minus two 9dp gaps and both margins, halved for two columns; at 1080px
        // wide, density 3 and zero margins this gives (1080 - 27 - 27) / 2 = 513px.
        return (FZUtils.getScreenWidth(mActivity) - FZUtils.dpToPx(mActivity, 9) - FZUtils.dpToPx(mActivity, 9) - layoutParams.leftMargin - layoutParams.rightMargin) / 2;
    }

    @Override
    public void fetchData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26350, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // This is the first refresh outside user gestures; onViewCreated only wires the adapter
        // and requests nothing.
        mPresenter.refresh();
    }
}
