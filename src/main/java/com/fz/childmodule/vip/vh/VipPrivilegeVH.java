/*
 * Renders a VIP privilege module as two lists cut from one privilege list: entries flagged
 * isSmallPic fill a four-column GridView, and the rest fill a vertical RecyclerView.
 * moduleItem.showSvipPrivilege() picks the subset. The SVIP view takes every small entry plus the
 * large entries that belong to SVIP; the VIP view takes only entries that do not belong to SVIP.
 * bindItem drives everything through bindData, which must store moduleItem before the filter
 * methods run, because they all read it. Grid taps send a tracking event and open the detail
 * screen on the tapped entry; list taps open the detail screen with the entry's description.
 */
package com.fz.childmodule.vip.vh;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.vip.R;
import com.fz.childmodule.vip.VipProviderManager;
import com.fz.childmodule.vip.base.MyBaseViewHolder;
import com.fz.childmodule.vip.data.javabean.VipModuleDataItem;
import com.fz.childmodule.vip.data.javabean.VipPrivilege;
import com.fz.childmodule.vip.data.javaenum.JumpFrom;
import com.fz.childmodule.vip.data.javaimpl.IVipModuleDataItem;
import com.fz.childmodule.vip.ui.FZPrivilegeDetailActivity;
import com.fz.lib.ui.view.IndicatorView;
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

public class VipPrivilegeVH extends MyBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * When true, the grid adapter shows at most the first four entries on one row. When false, it
     * shows every entry and grows the grid height to fit all rows.
     */
    public boolean collapsed;
    public TextView titleText;
    public GridView gridView;
    public LinearLayout titleLayout;
    public IndicatorView indicatorView;
    public IVipModuleDataItem moduleItem;
    public RecyclerView topRecyclerView;
    public CommonRecyclerAdapter recyclerAdapter;
    public View dividerTop;

    /**
     * Large entries shown in topRecyclerView. The list is rebuilt on every bind, and the list
     * click listener indexes into it.
     */
    public List<VipPrivilege> topPrivileges;
    /**
     * Small entries shown in the grid. configGridView passes this same list object to
     * MyGridAdapter, so its size also drives the row count in getCount.
     */
    public List<VipPrivilege> smallPrivileges;
    public MyGridAdapter gridAdapter;

    /**
     * Passed into every grid cell holder that MyGridAdapter creates.
     */
    @JumpFrom
    public String jumpFrom;

    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 27048, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        titleLayout = (LinearLayout)view.findViewById(R.id.mLayoutTitle);
        titleText = (TextView)view.findViewById(R.id.mTvTitle);
        topRecyclerView = (RecyclerView) view.findViewById(R.id.rv_top);
        // The title text and the indicator are hidden here, and bindData does not show them again.
        titleText.setVisibility(View.GONE);
        dividerTop = view.findViewById(R.id.mDividerTop);
        gridView = (GridView)view.findViewById(R.id.mGridView);
        indicatorView = (IndicatorView)view.findViewById(R.id.mIndicatorView);
        indicatorView.setVisibility(View.GONE);
        indicatorView.setIndicatorColor(mContext.getResources().getColor(R.color.module_viparea_c5));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_viparea_vh_vipmodule_privilege;
    }

    @Override
    public void bindItem(Object data, int pos) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(pos)}, this, changeQuickRedirect, false, 27057, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindData((VipModuleDataItem)data, pos);

    }

    private void bindData(VipModuleDataItem dataItem, int pos) {
        if (PatchProxy.proxy(new Object[]{dataItem, new Integer(pos)}, this, changeQuickRedirect, false, 27049, new Class[]{VipModuleDataItem.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Binding stops when hasValidData rejects the privilege list. moduleItem and both lists
        // then keep whatever an earlier bind set.
        if (!hasValidData(dataItem.getPrivilege())) {
            return;
        }
        // This assignment must come first, because getSmallRights and the four filter methods all
        // read moduleItem.
        this.moduleItem = dataItem;

        smallPrivileges = getSmallRights();

        // configGridView builds its adapter from smallPrivileges, so it has to follow the
        // assignment above.
        configGridView();

        // Example: take A (small, VIP), B (small, SVIP), C (large, VIP) and D (large, SVIP). In
        // SVIP mode the grid gets A and B and the list gets D. In VIP mode the grid gets A and the
        // list gets C.
        if (moduleItem.showSvipPrivilege()) {
            topPrivileges = getSVipLargePrivileges();
        } else {
            topPrivileges = getVipLargePrivileges();
        }
        // A fresh adapter is created on each bind, and every row uses FZVipSingleRightsVH whatever
        // its view type.
        recyclerAdapter = new CommonRecyclerAdapter<VipPrivilege>(topPrivileges) {
            @Override
            public BaseViewHolder<VipPrivilege> createViewHolder(int viewType) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 27060, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (proxyResult.isSupported) {
                    return (BaseViewHolder<VipPrivilege>) proxyResult.result;
                }
                return new FZVipSingleRightsVH();
            }
        };
        recyclerAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Null entries are ignored, and entries whose isEconomize is true open nothing.
                // Any other row opens the detail screen with that entry's desc.
                if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 27061, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported || topPrivileges.get(position) == null) return;
                if (topPrivileges.get(position).isEconomize() || topPrivileges.get(position).isEconomize()) return;
                FZPrivilegeDetailActivity.jumpWithDesc(mContext, topPrivileges.get(position).desc, false).start();
            }
        });
        topRecyclerView.setAdapter(recyclerAdapter);
        topRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The top divider stays hidden after every successful bind.
        dividerTop.setVisibility(View.GONE);
    }

    /**
     * Returns the grid entries for the current mode. Each call builds a new list from moduleItem.
     */
    private List<VipPrivilege> getSmallRights(){
        List<VipPrivilege> smallPrivileges;
        if (moduleItem.showSvipPrivilege()) {
            smallPrivileges = getSVipSmallPrivileges();
        } else {
            smallPrivileges = getVipSmallPrivileges();
        }
        return smallPrivileges;
    }

    /**
     * VIP list rows are entries that are neither small nor SVIP-only, kept in source order. The
     * local name smallPrivileges only holds this method's result.
     */
    private List<VipPrivilege> getVipLargePrivileges() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27052, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List<VipPrivilege>) proxyResult.result;
        } else {
            List<VipPrivilege> smallPrivileges = new ArrayList<>();
            for (int i = 0; i < moduleItem.getPrivilege().size(); i++) {
                if (!moduleItem.getPrivilege().get(i).isSmallPic()
                        && !moduleItem.getPrivilege().get(i).isBelongSvip()) {
                    smallPrivileges.add(moduleItem.getPrivilege().get(i));
                }
            }
            return smallPrivileges;
        }
    }

    /**
     * SVIP list rows are the non-small entries that belong to SVIP, in source order.
     */
    private List<VipPrivilege> getSVipLargePrivileges() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27051, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List<VipPrivilege>) proxyResult.result;
        } else {
            List<VipPrivilege> smallPrivileges = new ArrayList<>();
            for (int i = 0; i < moduleItem.getPrivilege().size(); i++) {
                if (!moduleItem.getPrivilege().get(i).isSmallPic()
                        && moduleItem.getPrivilege().get(i).isBelongSvip()) {
                    smallPrivileges.add(moduleItem.getPrivilege().get(i));
                }
            }
            return smallPrivileges;
        }
    }

    /**
     * VIP grid cells are the small entries that do not belong to SVIP.
     */
    private List<VipPrivilege> getVipSmallPrivileges() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27054, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List<VipPrivilege>) proxyResult.result;
        } else {
            List<VipPrivilege> smallPrivileges = new ArrayList<>();
            for (VipPrivilege item : moduleItem.getPrivilege()) {
                if (!item.isBelongSvip() && item.isSmallPic()) {
                    smallPrivileges.add(item);
                }
            }
            return smallPrivileges;
        }
    }

    /**
     * SVIP grid cells are every small entry, SVIP or not, so for the same data the SVIP grid
     * contains everything in the VIP grid.
     */
    private List<VipPrivilege> getSVipSmallPrivileges() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27053, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List<VipPrivilege>) proxyResult.result;
        } else {
            List<VipPrivilege> smallPrivileges = new ArrayList<>();
            for (int i = 0; i < moduleItem.getPrivilege().size(); i++) {
                if (moduleItem.getPrivilege().get(i).isSmallPic()) {
                    smallPrivileges.add(moduleItem.getPrivilege().get(i));
                }
            }
            return smallPrivileges;
        }
    }

    /**
     * Sends one tracking event through the module's track provider, with the tapped entry's desc
     * as privilege_name and a null value under the entrance key. Any exception thrown while
     * building or sending the event is caught and dropped, so the click handler still goes on to
     * navigation.
     */
    private void trackPrivilegeClick(String privilegeName) {
        if (PatchProxy.proxy(new Object[]{privilegeName}, this, changeQuickRedirect, false, 27050, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("membership_contentpage_privilege_entrance", null);
            params.put("privilege_name", privilegeName);
            VipProviderManager.getInstance().mTrackProvider.track("membership_contentpage_privilege_click", params);
        } catch (Exception e) {
            // 埋点失败时忽略
        }
    }

    private void configGridView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27055, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Four columns match the four-per-row arithmetic in MyGridAdapter.getCount. The 3dp
        // spacing is converted to pixels for the current screen.
        gridView.setNumColumns(4);
        gridView.setVerticalScrollBarEnabled(false);
        gridView.setHorizontalSpacing(FZUtils.dpToPx(mContext, 3));
        gridAdapter = new MyGridAdapter(smallPrivileges);
        gridView.setAdapter(gridAdapter);
        gridView.setGravity(Gravity.CENTER);
        // itemList fixes the list reference at configuration time. The handler reads the tapped
        // entry from the field, but it searches itemList and passes itemList on.
        final List<VipPrivilege> itemList = smallPrivileges;
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {// 点击回调
                // When PatchProxy handles the call, the click is still reported to Sensors
                // auto-tracking before returning, as it is on the normal path.
                if (PatchProxy.proxy(new Object[]{adapterView, view, new Integer(i), new Long(l)}, this, changeQuickRedirect, false, 27063, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
                    return;
                }
                String privilegeName = smallPrivileges.get(i).desc;
                trackPrivilegeClick(privilegeName);
                String url = smallPrivileges.get(i).url;
                // A null or empty url skips navigation, but the click has already been tracked.
                // Otherwise the start position is the index of the first entry whose url equals
                // the tapped one. For example, with urls [a, b, a], a tap on position 2 opens the
                // detail screen at position 0.
                if (!TextUtils.isEmpty(url)) {
                    int initPosition = 0;
                    for (VipPrivilege type : itemList) {
                        if (url.equals(type.url)) {
                            initPosition = itemList.indexOf(type);
                            break;
                        }
                    }
                    // The cast holds because both grid filter methods build ArrayList instances.
                    FZPrivilegeDetailActivity.jumpWithPrivileges(mContext, (ArrayList) itemList, initPosition).start();
                }
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
            }
        });
    }

    /**
     * Feeds the grid from listData and reuses VipPrivilegeItemVH instances through view tags. It
     * also resizes the grid each time its count is queried.
     */
    public class MyGridAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<VipPrivilege> listData;

        public MyGridAdapter(List<VipPrivilege> listData) {
            this.listData = listData;
        }

        @Override
        public int getCount() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27064, new Class[0], Integer.TYPE);
            if (proxyResult.isSupported) {
                return ((Integer)proxyResult.result).intValue();
            } else { //如果smallPrivileges的size不能被4整除，取smallPrivileges的size/4+1作为行数，设置gridView高度
                // Collapsed gives one 90dp row and at most four cells. Expanded gives rows =
                // ceil(size / 4): 9 entries give 2 + 1 = 3 rows, or 270dp, 8 give exactly 2, and
                // an empty list gives 0 rows and zero height. The row count reads smallPrivileges
                // while the item count reads listData; configGridView passes the same list to
                // both.
                if (collapsed) {
                    setGridHeight(1);
                    return Math.min(listData.size(), 4);
                } else {
                    int n = smallPrivileges.size() / 4 + (smallPrivileges.size() % 4 != 0 ? 1 : 0);
                    setGridHeight(n);
                    return listData.size();
                }

            }
        }

        @Override
        public Object getItem(int i) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 27065, new Class[]{Integer.TYPE}, Object.class);
            if (proxyResult.isSupported) {
                return proxyResult.result;
            } else {
                return listData.get(i);
            }
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(i), view, viewGroup}, this, changeQuickRedirect, false, 27066, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            if (proxyResult.isSupported) {
                return (View) proxyResult.result;
            } else {
                VipPrivilegeItemVH viewHolder = null;
                // A new cell gets its own holder, given "svip" or "vip" by mode and the grid item
                // layout, and the holder is stored as the view's tag. A recycled view supplies its
                // holder from that tag, so the cast assumes the view was created here.
                if (view == null) {
                    viewHolder = new VipPrivilegeItemVH(true, jumpFrom, moduleItem.showSvipPrivilege() ? "svip" : "vip");
                    viewHolder.bindView(LayoutInflater.from(mContext)
                            .inflate(R.layout.module_viparea_vh_privilege_gridview_item, viewGroup, false));
                    viewHolder.getItemView().setTag(viewHolder);
                } else {
                    viewHolder = (VipPrivilegeItemVH) view.getTag();
                }
                // The holder is rebound to this position's entry on every call, so a recycled cell
                // shows the current data.
                viewHolder.updateView(listData.get(i), i);
                view = viewHolder.getItemView();
                return view;
            }
        }
    }

    private void setGridHeight(int row) {
        // The check is negated, so the body runs only when PatchProxy does not handle the call.
        // Height is rows times 90dp in pixels; for example, 2 rows give 180dp.
        if (!PatchProxy.proxy(new Object[]{new Integer(row)}, this, changeQuickRedirect, false, 27056, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            ViewGroup.LayoutParams params = gridView.getLayoutParams(); // 获取gridView的属性
            params.height = row * FZUtils.dpToPx(mContext, 90);   // 设置gridview高度
            gridView.setLayoutParams(params);
        }

    }


}
