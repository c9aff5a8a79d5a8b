/*
 * Binds one VIP-center card that lists membership privileges in a four-column grid, shows the
 * first eight when there are eight or more, and lets the user switch between that short list and
 * the full one. bindData picks the source list from dataItem, either every privilege or only those
 * not marked SVIP, and fills visiblePrivileges, which the grid's adapter displays. The more-layout
 * click handler rebuilds visiblePrivileges in place and refreshes the adapter. Item clicks open
 * the privilege page and report to the Callback, while the description view opens a description
 * page whose query string appendUrlParams builds. findView must run before bindData, because
 * bindData sets a listener on moreLayout.
 */
package com.fz.childmodule.vip.ui.vipcenter.vh;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.vip.R;
import com.fz.childmodule.vip.VipProviderManager;
import com.fz.childmodule.vip.base.MyBaseViewHolder;
import com.fz.childmodule.vip.data.javabean.VipModuleDataItem;
import com.fz.childmodule.vip.data.javabean.VipPrivilege;
import com.fz.childmodule.vip.utils.VipUtil;
import com.fz.childmodule.vip.vh.VipPrivilegeItemVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class VipRePrivilegeVH extends MyBaseViewHolder<VipModuleDataItem> {
    /**
     * Every method checks PatchProxy against this field first; when a Robust patch reports
     * isSupported, the patched result is returned or the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public TextView titleView;
    public RecyclerView topList;
    public TextView lookMoreText;
    public TextView descriptionView;
    public List<VipPrivilege> visiblePrivileges; //实际显示的Item
    public List<VipPrivilege> allPrivileges; //装入的Item列表
    /**
     * True means the grid is trimmed to eight entries. Being a field, it keeps its value across
     * rebinds, so a later bindData restores whichever mode the last click chose.
     */
    public boolean expanded = true;
    public ImageView lookMoreIcon;
    public LinearLayout moreLayout;
    public CommonRecyclerAdapter<VipPrivilege> adapter;
    /**
     * Appended to each privilege URL opened from an item click.
     */
    public int vipType;
    /**
     * Kept so that the click handlers and the list builders read the most recently bound item.
     */
    public VipModuleDataItem dataItem;
    public Callback callback;

    public VipRePrivilegeVH(String title, int vipType, Callback callback) {
        ARouter.getInstance().inject(this);
        this.callback = callback;
        this.vipType = vipType;
    }

    @Override
    public void bindData(VipModuleDataItem item, int p) {
        // Binding stops without touching any view when hasValidData rejects the item's privilege
        // list.
        if (PatchProxy.proxy(new Object[]{item, new Integer(p)}, this, changeQuickRedirect, false, 26764, new Class[]{VipModuleDataItem.class, Integer.TYPE}, Void.TYPE).isSupported || !hasValidData(item.getPrivilege())) {
            return;
        }
        this.dataItem = item;
        visiblePrivileges = new ArrayList();
        // Both builders return a new list, so clearing visiblePrivileges later never alters the
        // item's own privilege list.
        allPrivileges = dataItem.showSvipPrivilege() ? getAllPrivileges() : getNonSvipPrivileges();
        // Example: with 11 privileges and expanded true, indices 0 to 7 are shown, which fill two
        // rows of the four-column grid. With 5 privileges, all 5 are shown.
        if (expanded && allPrivileges.size() >= 8) {
            for (int i = 0; i <= 7; i++) {
                visiblePrivileges.add(allPrivileges.get(i));
            }
        } else {
            visiblePrivileges.addAll(allPrivileges);
        }
        // The adapter is built over visiblePrivileges. The toggle handler changes that list in
        // place and then calls notifyDataSetChanged.
        adapter = new CommonRecyclerAdapter<VipPrivilege>(visiblePrivileges) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<VipPrivilege> createViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 26776, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                return new VipPrivilegeItemVH(true);
            }
        };
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View view, int position) {
                if (!PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 26777, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    // The page is opened before the callback runs. Any exception raised while
                    // reading the item or running the callback is swallowed, so a failing callback
                    // cannot break the click.
                    jumpPrivilegeWeb(item, position, adapter.getItem(position));
                    if (callback != null) {
                        try {
                            VipPrivilege clickedItem = adapter.getItem(position);
                            callback.onPrivilegeClick(position, clickedItem.desc);
                        } catch (Exception e) {
                        }
                    }
                }
            }
        });
        moreLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 26778, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                } else if (expanded) {
                    expanded = false;
                    visiblePrivileges.clear();
                    List list = visiblePrivileges;
                    if (dataItem.showSvipPrivilege()) {
                        list.addAll(getAllPrivileges());
                    } else {
                        visiblePrivileges.addAll(getNonSvipPrivileges());
                    }
                    lookMoreIcon.setBackgroundResource(R.drawable.module_viparea_ic_vip_icon_arrowup);
                } else {
                    expanded = true;
                    visiblePrivileges.clear();
                    // With fewer than 8 privileges the whole list is shown again, as in bindData.
                    if (allPrivileges.size() >= 8) {
                        for (int i = 0; i <= 7; i++) {
                            visiblePrivileges.add(allPrivileges.get(i));
                        }
                    } else {
                        visiblePrivileges.addAll(allPrivileges);
                    }
                    lookMoreIcon.setBackgroundResource(R.drawable.module_viparea_ic_vip_icon_arrowdown);
                }
                // Without this call the grid would keep drawing the old rows after the list was
                // cleared and refilled.
                adapter.notifyDataSetChanged();
                // Click tracking runs on both the patched path and the normal path.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // The label counts the whole source list rather than the visible rows. Example: 11
        // privileges gives "查看全部11特权".
        lookMoreText.setText(new StringBuilder("查看全部").append(allPrivileges.size()).append("特权").toString());
        topList.setAdapter(adapter);
        // Four columns, so the eight-entry cut shows exactly two full rows.
        topList.setLayoutManager(new GridLayoutManager(mContext, 4));
        titleView.setText(dataItem.showSvipPrivilege() ? "SVIP会员特权" : "VIP会员特权");
    }

    /**
     * Copies every privilege of the bound item, SVIP entries included, into a fresh list. dataItem
     * must already be set by bindData.
     */
    public final List<VipPrivilege> getAllPrivileges() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26768, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        List<VipPrivilege> list = new ArrayList<>();
        for (int j = 0; j < dataItem.getPrivilege().size(); j++) {
            list.add(dataItem.getPrivilege().get(j));
        }
        return list;
    }

    /**
     * Keeps only the privileges whose isBelongSvip is false, in their original order. Example:
     * entries A(SVIP), B, C(SVIP) give [B].
     */
    public final List<VipPrivilege> getNonSvipPrivileges() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26769, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        List<VipPrivilege> lists = new ArrayList<>();
        for (int j = 0; j < dataItem.getPrivilege().size(); j++) {
            if (!dataItem.getPrivilege().get(j).isBelongSvip()) {
                lists.add(dataItem.getPrivilege().get(j));
            }
        }
        return lists;
    }

    private void jumpPrivilegeWeb(VipModuleDataItem item, int position, VipPrivilege privilege) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position), privilege}, this, changeQuickRedirect, false, 26765, new Class[]{VipModuleDataItem.class, Integer.TYPE, VipPrivilege.class}, Void.TYPE).isSupported) {
            return;
        }
        // The vipType parameter is added with "&", so the privilege URL is joined as is. Example:
        // with vipType 2, the suffix is "&vipType=2".
        String url = privilege.url + "&vipType=" + vipType;
        VipProviderManager.getInstance().mGlobalProvider.getFZWebViewNoHeadIntent(mContext, url);
    }

    private void jumpDescriptionWeb(VipModuleDataItem item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 26766, new Class[]{VipModuleDataItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // The description URL is the item's des URL followed by the parameters from
        // appendUrlParams.
        StringBuffer buffer = new StringBuffer();
        buffer.append(item.getDesUrl());
        buffer = appendUrlParams(item, buffer);
        VipProviderManager.getInstance().mGlobalProvider.getFZWebViewNoHeadIntent(mContext, buffer.toString());
    }

    private StringBuffer appendUrlParams(VipModuleDataItem item, StringBuffer buffer) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item, buffer}, this, changeQuickRedirect, false, 26767, new Class[]{VipModuleDataItem.class, StringBuffer.class}, StringBuffer.class);
        if (result.isSupported) {
            return (StringBuffer) result.result;
        }
        // "?from=1" is always added, so every later parameter here is joined with "&".
        buffer.append("?from=1");
        // VipUtil user checks, made without a user: false unless patched
        PatchProxyResult firstCheck = PatchProxy.proxy(new Object[]{null}, null, VipUtil.changeQuickRedirect, true, 26811, new Class[]{User.class}, Boolean.TYPE);
        // The three checks run in order and the first true one wins, so at most one vipType value,
        // 0, 1 or 2, is appended. When none holds, only "?from=1" is added.
        if (firstCheck.isSupported ? ((Boolean) firstCheck.result).booleanValue() : false) {
            buffer.append("&vipType=");
            buffer.append("0");
        } else {
            PatchProxyResult secondCheck = PatchProxy.proxy(new Object[]{null}, null, VipUtil.changeQuickRedirect, true, 26807, new Class[]{User.class}, Boolean.TYPE);
            if (secondCheck.isSupported ? ((Boolean) secondCheck.result).booleanValue() : false) {
                buffer.append("&vipType=");
                buffer.append("1");
            } else {
                PatchProxyResult thirdCheck = PatchProxy.proxy(new Object[]{null}, null, VipUtil.changeQuickRedirect, true, 26808, new Class[]{User.class}, Boolean.TYPE);
                if (thirdCheck.isSupported ? ((Boolean) thirdCheck.result).booleanValue() : false) {
                    buffer.append("&vipType=");
                    buffer.append("2");
                }
            }
        }
        return buffer;
    }

    @Override
    public void findView(View itemView) {
        if (!PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 26763, new Class[]{View.class}, Void.TYPE).isSupported) {
            // These lookups fill the fields that bindData and the click handlers later use.
            titleView = itemView.findViewById(R.id.mTvTitle);
            topList = itemView.findViewById(R.id.rv_top);
            GridView mGridView = itemView.findViewById(R.id.mGridView);
            lookMoreText = itemView.findViewById(R.id.tv_look_more);
            this.descriptionView = itemView.findViewById(R.id.vip_description);
            lookMoreIcon = itemView.findViewById(R.id.iv_look_more);
            moreLayout = itemView.findViewById(R.id.layout_more);
            this.descriptionView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 26775, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    // dataItem is read when the click happens, so the page opened belongs to the
                    // item bound most recently.
                    jumpDescriptionWeb(dataItem);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_viparea_vh_vipmodule_privilege;
    }

    /**
     * Receives the clicked grid position and that privilege's desc after its page has been opened.
     */
    public interface Callback {
        void onPrivilegeClick(int position, String desc);
    }
}
