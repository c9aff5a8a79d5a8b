/*
 * Binds one VIP module item: a title, a subtitle, a horizontal row of category tags, a horizontal
 * row of courses and a "more" link. findView stores the view references and wires the more click.
 * bindData then stores the item and its position, and shows or hides each list before building its
 * adapter. Tag adapters are kept per adapter position in a TagAdapterCache, so a reused holder
 * gets back the adapter and checked state for that position. selectedIndex follows the checked tag
 * and is read by the course holders and the more page. Most methods open with a PatchProxy check
 * that, when supported, replaces the body.
 */
package com.fz.childmodule.vip.vh;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.vip.R;
import com.fz.childmodule.vip.VipProviderManager;
import com.fz.childmodule.vip.base.MyBaseViewHolder;
import com.fz.childmodule.vip.data.javabean.VipHomeCategory;
import com.fz.childmodule.vip.data.javaenum.JumpFrom;
import com.fz.childmodule.vip.data.javaimpl.IVipModuleDataItem;
import com.fz.childmodule.vip.ui.VipModuleMoreActivity;
import com.fz.childmodule.vip.utils.TagAdapterCache;
import com.fz.childmodule.vip.utils.TrackDotUtil;
import com.fz.childmodule.vip.widget.decoration.DividerDecoration;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VipModuleDiscountVH extends MyBaseViewHolder {
    /**
     * Shared static redirect passed to every PatchProxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;//渲染VIP模块组中课程折扣模块的ViewHolder
    public Callback callback;
    public TagAdapterCache tagAdapterCache;
    public IVipModuleDataItem dataItem;//首页数据
    /**
     * Adapter position of the last bound item; it keys the tagAdapterCache lookups, including
     * those made later from the tag click listener.
     */
    public int position;
    public TextView titleView;//标题
    public TextView subTitleView;//副标题
    public RecyclerView tagRecyclerView;//标签列表
    public RecyclerView courseRecyclerView;//课程列表
    public ViewGroup moreLayout;
    /**
     * Index of the checked category, or 0 when none is checked or the list is empty; it picks the
     * category title for the course holders.
     */
    public int selectedIndex = 0;
    @JumpFrom
    public String jumpFrom;
    /**
     * Copied onto each SimpleCourseVH as fromSquare.
     */
    public boolean showFlag;

    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;

    /**
     * ARouter injection runs first, so mITrackProvider is set through the generated Autowired
     * class before the fields below are assigned.
     */
    public VipModuleDiscountVH(@JumpFrom String jumpFrom, @NonNull Callback callback, boolean showFlag) {
        ARouter.getInstance().inject(this);
        this.jumpFrom = jumpFrom;
        this.callback = callback;
        this.showFlag = showFlag;
    }

    @Override
    public void findView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 27011, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // A new cache is made for each findView, so cached tag adapters live only as long as this
        // holder's views.
        tagAdapterCache = new TagAdapterCache();
        titleView = itemView.findViewById(R.id.mTvTitle);
        subTitleView = itemView.findViewById(R.id.mTvSubTitle);
        tagRecyclerView = itemView.findViewById(R.id.mRecyclerViewTag);
        courseRecyclerView = itemView.findViewById(R.id.mRecyclerView);
        moreLayout = itemView.findViewById(R.id.mLayoutMore);
        // Tracks the click with the module title, with the event name chosen by jumpFrom, then
        // opens the more page at the currently checked category.
        moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 27021, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // Even when the body is redirected, the click is still reported to Sensors
                    // auto-tracking.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                try {
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("module_name", dataItem.getTitle());
                    hashMap.put("click_location", "查看更多");
                    // Any other jumpFrom value sends no event; tracking errors are swallowed so
                    // navigation still happens.
                    if ("会员主页".equals(jumpFrom)) {
                        TrackDotUtil.track(hashMap, "square_member_more");
                    } else if ("会员中心".equals(jumpFrom)) {
                        TrackDotUtil.track(hashMap, "member_center_more");
                    }
                } catch (Exception e) {
                }
                // The index comes from a fresh scan of the checked flags rather than from the
                // selectedIndex field; a tag click updates both, so they agree.
                VipModuleMoreActivity.buildJump(mContext, dataItem.getTitle(), jumpFrom, dataItem.getModule(), dataItem.getCategoryList(), getSelectedIndex()).start();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_viparea_vh_vipmodule_discount;
    }

    @Override
    public void bindData(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 27018, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Throws ClassCastException if data is not an IVipModuleDataItem.
        IVipModuleDataItem dataItem = (IVipModuleDataItem) data;
        // A second PatchProxy check covers the binding itself; when it is not supported, the
        // binding runs inline here.
        if (!PatchProxy.proxy(new Object[]{dataItem, new Integer(position)}, this, changeQuickRedirect, false, 27012, new Class[]{IVipModuleDataItem.class, Integer.TYPE}, Void.TYPE).isSupported) {
            this.position = position;
            titleView.setText(dataItem.getTitle());
            subTitleView.setText(dataItem.getSubTitle());
            // dataItem must be set before getSelectedIndex runs, because that method reads it.
            this.dataItem = dataItem;
            // Example: checked flags false, true, false give 1; an empty list gives 0 without any
            // scan.
            selectedIndex = FZUtils.isNotEmptyList(dataItem.getCategoryList()) ? getSelectedIndex() : 0;
            //列表为空直接隐藏
            if (!FZUtils.isNotEmptyList(dataItem.getCategoryList()) && !FZUtils.isNotEmptyList(dataItem.getSimpleCourseList())) {
                // The whole item is hidden only when both lists are empty; otherwise each list is
                // handled on its own.
                hideItemView();
            } else {
                // Tags are set up first so tagAdapterCache holds this position's categories before
                // any course holder reads them.
                if (checkDataOrHide(dataItem.getCategoryList(), tagRecyclerView)) {
                    setupTagRecyclerView(position);
                }
                if (checkDataOrHide(dataItem.getSimpleCourseList(), courseRecyclerView)) {
                    setupCourseRecyclerView(dataItem.getSimpleCourseList());
                }
            }
        }
    }

    /**
     * Returns the first index whose isChecked is true, or 0 when none is checked. Example: false,
     * false, true gives 2. It needs a bound dataItem with a non-null category list.
     */
    private int getSelectedIndex() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27016, new Class[0], Integer.TYPE);
        if (result.isSupported)
        return ((Integer) result.result).intValue();
        for (int i = 0; i < dataItem.getCategoryList().size(); i++) {
            if (dataItem.getCategoryList().get(i).isChecked) {
                return i;
            }
        }
        return 0;
    }

    private void trackCategoryClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27017, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Any failure here, such as a provider that was never set, is swallowed so the tag click
        // still completes.
        try {
            VipProviderManager.getInstance().mTrackProvider.track("membership_discountcontent_classify_click");
        } catch (Exception e) {
        }
    }

    private void setupTagRecyclerView(final int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 27013, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The layout manager is created once and kept across rebinds.
        if (null == tagRecyclerView.getLayoutManager()) {
            tagRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        }
        if (FZUtils.isNotEmptyList(dataItem.getCategoryList())) {
            // A new adapter is built only on the first bind at this position. Later binds reuse
            // the cached one, which keeps the categories and checked flags from that first bind.
            if (null == tagAdapterCache.getAdapter(position)) {
                CommonRecyclerAdapter adapter;
                // If the redirect supplies an adapter, setting the data, caching it and adding the
                // click listener are all skipped.
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27014, new Class[0], CommonRecyclerAdapter.class);
                if (result.isSupported) {
                    adapter = (CommonRecyclerAdapter) result.result;
                } else {
                    adapter = new CommonRecyclerAdapter() {
                        @Override public BaseViewHolder createViewHolder(int viewType) {
                            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 27022, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                            if (result.isSupported) {
                                return (BaseViewHolder) result.result;
                            }
                            return new VipModuleDiscountTagVH();
                        }

                    };
                    adapter.setDatas(dataItem.getCategoryList());
                    // The cache stores the adapter together with the category list; the click
                    // listener later edits that same cached list.
                    tagAdapterCache.cache(position, adapter, dataItem.getCategoryList());
                    adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
                        @Override public void onItemClick(final View vItem, final int pos) {
                            if (PatchProxy.proxy(new Object[]{vItem, new Integer(pos)}, this, changeQuickRedirect, false, 27023, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                                return;
                            }
                            // The callback gets the module and the tapped index before the local
                            // checked state changes.
                            callback.onCategoryClick(vItem, dataItem.getModule(), pos);
                            // Reads the field position at click time, not the captured parameter,
                            // so the listener acts on whichever position is bound now.
                            RecyclerView.Adapter adapter = tagAdapterCache.getAdapter(VipModuleDiscountVH.this.position);
                            ArrayList<VipHomeCategory> options = tagAdapterCache.getCategories(VipModuleDiscountVH.this.position);
                            selectedIndex = pos;
                            trackCategoryClick();
                            // Leaves only pos checked. Example: pos 2 of 4 gives false, false,
                            // true, false. notifyDataSetChanged then redraws every tag.
                            for (int i = 0; i < options.size(); i++) {
                                VipHomeCategory cs = options.get(i);
                                cs.isChecked = i == pos;
                                options.set(i, cs);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
                tagRecyclerView.setAdapter(adapter);
            } else if (tagRecyclerView.getAdapter() != tagAdapterCache.getAdapter(position)) {
                tagRecyclerView.setAdapter(tagAdapterCache.getAdapter(position));
            }
            tagRecyclerView.setVisibility(View.VISIBLE);
        } else {
            tagRecyclerView.setVisibility(View.GONE);
        }
    }

    private void setupCourseRecyclerView(final List data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 27015, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // A new layout manager is set on every bind.
        courseRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // The decoration is added only once; adding it on each rebind would stack offsets. It uses
        // a 9dp gap and a 12dp offset before the first item.
        if (0 == courseRecyclerView.getItemDecorationCount()) {
            DividerDecoration divider = new DividerDecoration(FZUtils.dpToPx(mContext, 9), 0);
            divider.applyFirstOffset = true;
            divider.firstItemOffset = FZUtils.dpToPx(mContext, 12);
            courseRecyclerView.addItemDecoration(divider);
        }
        // A new adapter is built on each bind from the passed course list.
        CommonRecyclerAdapter adapter = new CommonRecyclerAdapter(data) {
            @Override public BaseViewHolder createViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 27024, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                String categoryTitle = null;
                // Only the module whose title matches this label passes the selected category
                // title to its course holders; other modules pass null.
                if ("会员折扣系列内容".equals(dataItem.getTitle())) {
                    ArrayList<VipHomeCategory> tags = tagAdapterCache.getCategories(position);
                    if (null != tags && tags.size() > 0) {
                        // selectedIndex is read when each holder is created, so holders made
                        // earlier keep the title that applied at that time.
                        categoryTitle = tags.get(selectedIndex).title;
                    }
                }
                SimpleCourseVH simpleCourseVH = new SimpleCourseVH(jumpFrom, dataItem.getTitle(),categoryTitle);
                simpleCourseVH.fromSquare=showFlag;
                // Half the screen width minus 27dp. Example: a 1080px screen at 3x density gives
                // 540 - 81 = 459px.
                simpleCourseVH.itemWidth = FZUtils.getScreenWidth(mContext) / 2 - FZUtils.dpToPx(mContext, 27);
                return simpleCourseVH;
            }
        };
        courseRecyclerView.setAdapter(adapter);
    }

    /**
     * Lets the host react to a tag tap, receiving the tapped view, the module from dataItem and
     * the tapped index.
     */
    public interface Callback {
        void onCategoryClick(View view, String module, int position);
    }

}
