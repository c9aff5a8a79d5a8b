/*
 * A two-column grid fragment that lists simple course items for one module, identified by a title
 * and a type read from its arguments. The presenter owns the list and the paging state: lazy
 * fetching, pull-to-refresh and the placeholder's retry all call refresh, and scrolling to the end
 * calls loadMore. The presenter then reports back through notifyDataChanged, showEmpty or
 * showError. Each change to the list also sends an exposure event for every course in it. Every
 * method first asks PatchProxy whether a replacement is registered on changeQuickRedirect, and
 * returns early with that result when it is supported.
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

import app.util.CommonHelper;

import com.fz.childmodule.vip.R;
import com.fz.childmodule.vip.base.MyLazyFetchFragment;
import com.fz.childmodule.vip.data.javaimpl.ISimpleCourse;
import com.fz.childmodule.vip.ui.contract.IVipModuleMoreItemContract;
import com.fz.childmodule.vip.utils.TrackDotUtil;
import com.fz.childmodule.vip.vh.SimpleCourseVH;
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

import java.util.HashMap;
import java.util.List;

public class VipModuleMoreItemFragment extends MyLazyFetchFragment<IVipModuleMoreItemContract.IPresenter> implements IVipModuleMoreItemContract.IView {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Static bridge that lets the anonymous adapter below reach the private getSpaceWidth of the
     * given fragment.
     */
    private static int spaceWidthOf(VipModuleMoreItemFragment vipModuleMoreItemFragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{vipModuleMoreItemFragment}, null, changeQuickRedirect, true, 26322, new Class[]{VipModuleMoreItemFragment.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return vipModuleMoreItemFragment.getSpaceWidth();
    }

    public SwipeRefreshRecyclerView swipeRefreshRecyclerView;
    public ChildPlaceHolderView placeHolderView;
    public String title;
    public String type;

    /**
     * Packs the title, source and type into the arguments bundle. onCreateView reads title and
     * type back from it, falling back to empty strings.
     */
    public static VipModuleMoreItemFragment newInstance(String title, String from, String type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{title, from, type}, null, changeQuickRedirect, true, 26313, new Class[]{String.class, String.class, String.class}, VipModuleMoreItemFragment.class);
        if (result.isSupported) {
            return (VipModuleMoreItemFragment) result.result;
        }
        Bundle bundle = CommonHelper.bundleOfPair("jumpFrom,", from, "title", title);
        bundle.putString("type", type);
        VipModuleMoreItemFragment vipModuleMoreItemFragment = new VipModuleMoreItemFragment();
        vipModuleMoreItemFragment.setArguments(bundle);
        return vipModuleMoreItemFragment;
    }

    @Override
    public void fetchData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26315, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ((IVipModuleMoreItemContract.IPresenter) this.mPresenter).refresh();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 26314, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View layout = inflater.inflate(R.layout.module_viparea_fragment_vipmodule_more_item, container, false);
        if (getArguments() != null) {
            getArguments().getString("jumpForm", "");
            this.title = getArguments().getString("title", "");
            this.type = getArguments().getString("type", "");
        }
        this.swipeRefreshRecyclerView = (SwipeRefreshRecyclerView) layout.findViewById(R.id.mSwipeRefreshRecyclerView);
        this.swipeRefreshRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        this.swipeRefreshRecyclerView.getXSwipeRefreshLayout().setColorSchemeColors(this.mActivity.getResources().getColor(R.color.lib_childbase_c1));
        this.swipeRefreshRecyclerView.setMoreViewHolder(new VerticalMoreViewHolder());
        this.placeHolderView = new ChildPlaceHolderView(getContext());
        this.swipeRefreshRecyclerView.setPlaceHolderView(this.placeHolderView);
        // The loading state stays visible until the presenter calls notifyDataChanged, showEmpty
        // or showError.
        this.placeHolderView.showLoading();
        this.swipeRefreshRecyclerView.setRefreshListener(new RefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26323, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                ((IVipModuleMoreItemContract.IPresenter) VipModuleMoreItemFragment.this.mPresenter).refresh();
            }

            @Override
            public void onLoadMore() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26324, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                ((IVipModuleMoreItemContract.IPresenter) VipModuleMoreItemFragment.this.mPresenter).loadMore();
            }
        });
        this.placeHolderView.retryListener = new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // The click is reported to Sensors Analytics on both paths, whether or not a patch
                // handles it.
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 26325, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                ((IVipModuleMoreItemContract.IPresenter) VipModuleMoreItemFragment.this.mPresenter).refresh();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        };
        return layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 26316, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        this.swipeRefreshRecyclerView.setAdapter(new CommonRecyclerAdapter<ISimpleCourse>(((IVipModuleMoreItemContract.IPresenter) this.mPresenter).getListData()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder createViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 26326, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                // Every item gets the same fixed channel label plus this fragment's title and
                // type. The item width is recomputed for each new view holder.
                SimpleCourseVH vh = new SimpleCourseVH("会员频道", VipModuleMoreItemFragment.this.title, VipModuleMoreItemFragment.this.type);
                vh.itemWidth = VipModuleMoreItemFragment.spaceWidthOf(VipModuleMoreItemFragment.this);
                return vh;
            }
        });
        // 5dp gaps across 2 columns, with no spacing added below the last row.
        GridDecoration decoration = new GridDecoration(FZUtils.dpToPx(getContext(), 5), 2);
        decoration.hasBottomSpacing = false;
        this.swipeRefreshRecyclerView.getRecyclerView().addItemDecoration(decoration);
    }

    @Override
    public void showEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26320, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.swipeRefreshRecyclerView.setRefreshing(false);
        this.placeHolderView.showEmpty();
    }

    @Override
    public void notifyDataChanged() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26318, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.swipeRefreshRecyclerView.showList(((IVipModuleMoreItemContract.IPresenter) this.mPresenter).hasMore());
        // Reports the whole current list, so after a loadMore the items shown earlier are sent
        // again together with the new ones.
        trackVipAlbum(((IVipModuleMoreItemContract.IPresenter) this.mPresenter).getListData());
    }

    /**
     * Sends one exposure event per course to the member_album_list_album event. list_type carries
     * this.type only when the title equals the one fixed label checked below, and is an empty
     * string otherwise. A null list returns early, and any exception thrown while building or
     * sending the events is swallowed, so tracking never interrupts the list update.
     */
    private void trackVipAlbum(List<ISimpleCourse> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 26319, new Class[]{List.class}, Void.TYPE).isSupported || data == null) {
            return;
        }
        try {
            if (data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    ISimpleCourse course = data.get(i);
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("module_name", this.title);
                    if ("会员折扣系列内容".equals(this.title)) {
                        map.put("list_type", this.type);
                    } else {
                        map.put("list_type", "");
                    }
                    map.put("nterbehavior", "曝光");
                    map.put("show_location", "会员专辑频道页");
                    map.put("commend_type", "0");
                    map.put("album_id", course.getId());
                    map.put("album_title", course.getTitle());
                    TrackDotUtil.track(map, "member_album_list_album");
                }
            }
        } catch (Exception e) {
        }
    }

    // Width of one of the two grid columns
    private int getSpaceWidth() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26317, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.swipeRefreshRecyclerView.getLayoutParams();
        return ((((FZUtils.getScreenWidth(this.mActivity) - FZUtils.dpToPx(this.mActivity, 9)) - FZUtils.dpToPx(this.mActivity, 9)) - params.leftMargin) - params.rightMargin) / 2;
    }

    @Override
    public void showError(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 26321, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.swipeRefreshRecyclerView.setRefreshing(false);
        this.placeHolderView.setErrorText(message);
    }
}
