/*
 * Shows a two-column, pull-to-refresh grid of courses whose data list lives in the presenter, with
 * a sort bar (new, hot) and a collapsible panel of filter tag rows. Taps on the bar go to onClick,
 * which sets highlight and panel visibility through changeTag, writes a sort or filter parameter
 * into the presenter and asks it to refresh. The presenter answers through showLoading, showList,
 * showEmpty, showError and showFilterTagList. onViewCreated depends on onCreateView having run
 * initView, since it binds the adapter to the recycler view found there. Analytics events go out
 * once for the page view on creation and once per listed course after each showList.
 */
package com.fz.childmodule.vip.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonHelper;

import com.fz.childmodule.vip.R;
import com.fz.childmodule.vip.data.javabean.BlueCourseItem;
import com.fz.childmodule.vip.data.javabean.FZCourseFilterTag;
import com.fz.childmodule.vip.ui.contract.IVipMoreBlueContract;
import com.fz.childmodule.vip.utils.TrackDotUtil;
import com.fz.childmodule.vip.vh.FZSearchFilterTagVH;
import com.fz.childmodule.vip.vh.MoreBlueCourseVH;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.childbase.widget.decoration.GridDecoration;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;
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
import java.util.Iterator;
import java.util.List;

/**
 * 高清专区更多 fragment
 */

public class VipMoreBlueFragment extends FZBaseFragment<IVipMoreBlueContract.Presenter> implements IVipMoreBlueContract.View, View.OnClickListener {

    /**
     * PatchProxy reads this field. When it reports isSupported, a method returns the proxied
     * result at once and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView tvNew;
    public TextView tvHot;
    public TextView tvFilter;
    public RecyclerView filterRecyclerView;
    public LinearLayout resetOrSureLayout;
    public AppCompatTextView resetButton;
    public AppCompatTextView sureButton;
    /**
     * Built on the first showFilterTagList call; later calls only hand it new data through
     * setDatas.
     */
    public CommonRecyclerAdapter<FZCourseFilterTag> filterTagAdapter;
    public View shadowView;
    public SwipeRefreshRecyclerView swipeRefreshRecyclerView;
    public ChildPlaceHolderView placeHolderView;
    /**
     * Set from the arguments in onCreateView and used only to pick page_source for the browse
     * event; stays null when the fragment has no arguments.
     */
    public String jumpFrom;

    /**
     * Builds the fragment with jumpFrom stored under the "jumpFrom" key, which onCreateView reads
     * back.
     */
    public static VipMoreBlueFragment newInstance(String jumpFrom){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jumpFrom}, null, changeQuickRedirect, true, 26327, new Class[]{String.class}, VipMoreBlueFragment.class);
        if (result.isSupported) {
            return (VipMoreBlueFragment) result.result;
        }
        Bundle bundle = CommonHelper.bundleOf("jumpFrom", jumpFrom);
        VipMoreBlueFragment moreBlueFragment = new VipMoreBlueFragment();
        moreBlueFragment.setArguments(bundle);
        return moreBlueFragment;
    }

    /**
     * 曝光埋点：视频曝光逐条上报课程，浏览曝光上报页面来源
     */
    public final void trackExposure(String eventType) {
        if (PatchProxy.proxy(new Object[]{eventType}, this, changeQuickRedirect, false, 26333, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any exception from reading the list or from TrackDotUtil is caught and dropped, so
        // tracking never breaks the caller.
        try {
            if ("视频曝光".equals(eventType)){
                // Sends one event per course in the presenter's current list; a list of 20 courses
                // gives 20 track calls, and an empty or null list sends none.
                List<BlueCourseItem> dataList = mPresenter.getDataList();
                if (dataList != null && dataList.size()>0){
                    for (int i = 0; i < dataList.size(); i++) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("module_name", "曝光");
                        map.put("nterbehavior", "高清专区");
                        map.put("show_location", "会员视频频道页");
                        map.put("commend_type", "0");
                        map.put("course_id", dataList.get(i).id);
                        map.put("course_title", dataList.get(i).title);
                        TrackDotUtil.track(map, "member_course_list_course");
                    }
                }
            }else if ("浏览曝光".equals(eventType)){
                HashMap<String, Object> map = new HashMap<>();
                // Any other jumpFrom value, including null, still sends the browse event, only
                // without a page_source entry.
                if ("会员主页".equals(jumpFrom)) {
                    map.put("page_source", "广场会员专区");
                } else if ("会员中心".equals(jumpFrom)) {
                    map.put("page_source", "会员中心");
                }
                TrackDotUtil.track(map, "member_course_list_browse");
            }

        } catch (Exception e) {
        }
    }

    /**
     * 更改标签
     */
    public final void changeTag(int tag) {

        if (PatchProxy.proxy(new Object[]{tag}, this, changeQuickRedirect, false, 26338, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Bounds must be set by hand because setCompoundDrawables draws with the drawable's own
        // bounds rather than its intrinsic size.
        Drawable drawableNormal = mActivity.getResources().getDrawable(R.drawable.moudle_vipaarea_icon_filter_normal);
        drawableNormal.setBounds(0, 0, drawableNormal.getMinimumWidth(), drawableNormal.getMinimumHeight());
        Drawable drawableSelected = mActivity.getResources().getDrawable(R.drawable.module_viparea_icon_filter_selected);
        drawableSelected.setBounds(0, 0, drawableSelected.getMinimumWidth(), drawableSelected.getMinimumHeight());

        // 1 highlights new, 2 highlights hot, 3 highlights filter; any other value changes no
        // view.
        switch (tag) {
            case 1:
                tvNew.setTextColor(mActivity.getResources().getColor(R.color.black));
                tvHot.setTextColor(mActivity.getResources().getColor(R.color.c4));
                tvFilter.setTextColor(mActivity.getResources().getColor(R.color.c4));
                tvFilter.setCompoundDrawables(null, null, drawableNormal, null);
                filterRecyclerView.setVisibility(View.GONE);
                resetOrSureLayout.setVisibility(View.GONE);
                shadowView.setVisibility(View.GONE);
                break;
            case 2:
                tvNew.setTextColor(mActivity.getResources().getColor(R.color.c4));
                tvHot.setTextColor(mActivity.getResources().getColor(R.color.black));
                tvFilter.setTextColor(mActivity.getResources().getColor(R.color.c4));
                tvFilter.setCompoundDrawables(null, null, drawableNormal, null);
                filterRecyclerView.setVisibility(View.GONE);
                resetOrSureLayout.setVisibility(View.GONE);
                shadowView.setVisibility(View.GONE);
                break;
            case 3:
                tvNew.setTextColor(mActivity.getResources().getColor(R.color.c4));
                tvHot.setTextColor(mActivity.getResources().getColor(R.color.c4));
                tvFilter.setTextColor(mActivity.getResources().getColor(R.color.black));
                tvFilter.setCompoundDrawables(null, null, drawableNormal, null);
                // The filter tab works as a toggle: the first tap opens the panel, tag row area
                // and shade together, the next tap closes all three, and the filter text stays
                // black both times.
                if (filterRecyclerView.getVisibility() == View.VISIBLE) {
                    filterRecyclerView.setVisibility(View.GONE);
                    resetOrSureLayout.setVisibility(View.GONE);
                    shadowView.setVisibility(View.GONE);
                } else {
                    filterRecyclerView.setVisibility(View.VISIBLE);
                    resetOrSureLayout.setVisibility(View.VISIBLE);
                    shadowView.setVisibility(View.VISIBLE);
                }
                break;
        }

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The click is still passed to the analytics helper on the early-return path, so patched
        // clicks are recorded too.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26330, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v == tvNew) {
            changeTag(1);
            // Replaces any earlier sort value while leaving filter parameters in place, then
            // reloads from the first page.
            mPresenter.putParam("sort", "new");
            mPresenter.refresh();

        } else if (v == tvHot) {
            changeTag(2);
            mPresenter.putParam("sort", "hot");
            mPresenter.refresh();
        } else if (v == tvFilter) {
            // Only opens or closes the panel; no request is made until the confirm button is
            // tapped.
            changeTag(3);
        } else if (v == resetButton) {
            // Leaves the panel open and sends no request; the cleared filters take effect on the
            // next refresh.
            mPresenter.reset();
        } else if (v == sureButton) {
            // The panel is open when confirm is tapped, so changeTag(3) closes it. The refresh
            // then applies the parameters already put by onFilterTag.
            changeTag(3);
            mPresenter.refresh();
        } else if (v == shadowView) {
            // Tapping the shade closes the panel without refreshing. Any tag values picked
            // meanwhile were already put into the presenter and apply on the next refresh.
            filterRecyclerView.setVisibility(View.GONE);
            resetOrSureLayout.setVisibility(View.GONE);
            shadowView.setVisibility(View.GONE);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 26328, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View inflate = inflater.inflate(R.layout.module_viparea_fragment_more_blue, container, false);
        initView(inflate);
        // jumpFrom has to be read before trackExposure below, or the browse event would go out
        // without page_source.
        if (getArguments() != null) {
            jumpFrom = getArguments().getString("jumpFrom", "");
        }
        trackExposure("浏览曝光");
        return inflate;
    }

    private void initView(View inflate) {
        if (PatchProxy.proxy(new Object[]{inflate}, this, changeQuickRedirect, false, 26337, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        tvNew = (TextView) inflate.findViewById(R.id.mTvNew);
        tvNew.setOnClickListener(this);
        tvHot = (TextView) inflate.findViewById(R.id.mTvHot);
        tvHot.setOnClickListener(this);
        tvFilter = (TextView) inflate.findViewById(R.id.mTvFilter);
        tvFilter.setOnClickListener(this);
        filterRecyclerView = (RecyclerView) inflate.findViewById(R.id.mRvFilter);
        resetOrSureLayout = (LinearLayout) inflate.findViewById(R.id.llResetOrSureLayout);
        resetButton = (AppCompatTextView) inflate.findViewById(R.id.tvResetFilter);
        resetButton.setOnClickListener(this);
        sureButton = (AppCompatTextView) inflate.findViewById(R.id.tvSureFilter);
        sureButton.setOnClickListener(this);
        shadowView = inflate.findViewById(R.id.vShadow);
        shadowView.setOnClickListener(this);
        swipeRefreshRecyclerView = (SwipeRefreshRecyclerView) inflate.findViewById(R.id.mSwipeLayout);
        // Sets the pull-to-refresh spinner color; the placeholder below handles the loading, empty
        // and error states.
        swipeRefreshRecyclerView.getXSwipeRefreshLayout().setColorSchemeColors(mActivity.getResources().getColor(R.color.lib_childbase_c1));
        placeHolderView = new ChildPlaceHolderView(getContext());
        swipeRefreshRecyclerView.setPlaceHolderView(placeHolderView);
        // 9dp spacing for 2 columns, matching the span count of the GridLayoutManager set at the
        // end of this method.
        GridDecoration gridDecoration = new GridDecoration(FZUtils.dpToPx(getContext(), 9), 2);
        gridDecoration.showCenterDivider = true;
        swipeRefreshRecyclerView.getRecyclerView().addItemDecoration(gridDecoration);
        CommonHelper.setMoreViewHolder(swipeRefreshRecyclerView);
        // Pull-down restarts from the first page through refresh; reaching the end asks the
        // presenter for the next page.
        swipeRefreshRecyclerView.setRefreshListener(new RefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26342, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                mPresenter.refresh();
            }

            @Override
            public void onLoadMore() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26343, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                mPresenter.loadMore();

            }
        });
        swipeRefreshRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 26329, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // The grid adapter is built over the list returned by the presenter, and every viewType
        // gets a MoreBlueCourseVH.
        CommonRecyclerAdapter<BlueCourseItem> adapter = new CommonRecyclerAdapter<BlueCourseItem>(mPresenter.getDataList()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder createViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 26339, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                return new MoreBlueCourseVH();
            }
        };
        swipeRefreshRecyclerView.setAdapter(adapter);

        // Requests the filter tags and the first page, then marks the new tab. No sort parameter
        // is put here, so the first request uses whatever sort the presenter holds.
        mPresenter.loadFilterTags();
        mPresenter.refresh();
        changeTag(1);
    }

    @Override
    public void showEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26334, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        swipeRefreshRecyclerView.showEmpty();
    }

    @Override
    public void showError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26335, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        swipeRefreshRecyclerView.showError();
    }

    @Override
    public void showFilterTagList(List<FZCourseFilterTag> tagList) {
        if (PatchProxy.proxy(new Object[]{tagList}, this, changeQuickRedirect, false, 26336, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // 过滤掉 nature_id 标签
        Iterator<FZCourseFilterTag> iterator = tagList.iterator();
        while (iterator.hasNext()) {
            // Removes the matching tags in place from the caller's list before it is shown; keys
            // [grade, nature_id, type] leave [grade, type].
            if (iterator.next().key.equals("nature_id")){
               iterator.remove();
            }
        }

        // On the first call the tag adapter and its vertical layout are created; on later calls
        // only the data is swapped.
        if (filterTagAdapter == null) {
            filterTagAdapter = new CommonRecyclerAdapter<FZCourseFilterTag>(tagList) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public BaseViewHolder<FZCourseFilterTag> createViewHolder(int viewType) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 26340, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                    if (result.isSupported) {
                        return (BaseViewHolder) result.result;
                    }
                    // Each picked tag writes its key and value into the presenter's parameters at
                    // once; the grid reloads only when confirm is tapped.
                    return new FZSearchFilterTagVH(new FZSearchFilterTagVH.OnSearchFilterTagListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onFilterTag(String key, String value, String name) {
                            // The name is not needed: only key and value go into the query.
                            mPresenter.putParam(key, value);
                        }
                    });
                }
            };
            filterRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
            filterRecyclerView.setAdapter(filterTagAdapter);
        } else {
            filterTagAdapter.setDatas(tagList);
        }
    }

    @Override
    public void showList(boolean last) {
        if (PatchProxy.proxy(new Object[]{new Byte(last ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 26332, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // After the page is shown, an exposure event goes out for every item in the current list,
        // so after a load-more the earlier pages are reported again.
        swipeRefreshRecyclerView.showList(last);
        trackExposure("视频曝光");
    }

    @Override
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26331, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        swipeRefreshRecyclerView.showLoading();
    }
}
