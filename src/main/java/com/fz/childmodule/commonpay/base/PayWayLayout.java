/*
 * Shows a list of pay options in a RecyclerView and tracks which one is selected.
 * setPayWayItemList turns PayWay entries into PayWayItem rows and splits them between the visible
 * payWayItems list and hiddenPayWayItems; tapping the other-pay-way row brings the hidden ones
 * into view. Row clicks update the selection and report it through OnPayWaySelectListener, while
 * setPayWayEnable and setBalanceEnable change the enable flags and redraw. The adapter reads
 * payWayItems directly, so every change goes through that one list followed by a notify.
 */
package com.fz.childmodule.commonpay.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.commonpay.R;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PayWayLayout extends LinearLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    public RecyclerView recyclerView;
    public View lineOtherPayWay;
    public View layoutOtherPayWay;
    public CommonRecyclerAdapter<PayWayItem> adapter;
    /**
     * The adapter is built over this list object, so the list must be changed in place and never
     * reassigned, or rows stop updating.
     */
    public List<PayWayItem> payWayItems = new ArrayList<>();
    /**
     * Holds the entries marked hidden. They stay here even after being shown, because the reveal
     * copies them into payWayItems rather than moving them.
     */
    public List<PayWayItem> hiddenPayWayItems = new ArrayList<>();
    public PayWayItem selectedPayWayItem;
    /**
     * The entry whose PayWay type is 0. setBalanceEnable acts on it and does nothing while it is
     * null.
     */
    public PayWayItem balancePayWayItem;
    public OnPayWaySelectListener listener;
    /**
     * Balance amount handed to the balance item when the list is built. Set it through setBalance
     * before setPayWayItemList, since later changes are not pushed to an existing item.
     */
    public float balance;

    public PayWayLayout(Context context) {
        super(context);
        initView(context);
    }

    public PayWayLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PayWayLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 1400, new Class[]{Context.class}, void.class).isSupported) {
            return;
        }
        // Inflated with attachToRoot false and then added with MATCH_PARENT width and WRAP_CONTENT
        // height, so these params replace any that the layout root declares.
        View view = LayoutInflater.from(context).inflate(R.layout.module_commonpay_item_pay_way, this, false);
        recyclerView = view.findViewById(R.id.rv_pay_way);
        lineOtherPayWay = view.findViewById(R.id.line_other_pay_way);
        layoutOtherPayWay = view.findViewById(R.id.layout_other_pay_way);
        addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        adapter = new CommonRecyclerAdapter<PayWayItem>(payWayItems) {
            @Override
            public BaseViewHolder<PayWayItem> createViewHolder(int position) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 1406, new Class[]{int.class}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                return new PayWayItemVH();
            }
        };
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 1407, new Class[]{View.class, int.class}, void.class).isSupported) {
                    return;
                }
                // Clicking a new row clears the old row's flag and sets the new one, while
                // clicking the current row leaves the flags alone but still notifies the listener.
                // Example: WeChat selected, tap Alipay, so WeChat becomes false, Alipay becomes
                // true and the listener gets Alipay.
                PayWayItem item = adapter.getItem(position);
                if (item != null) {
                    if (selectedPayWayItem != null) {
                        if (selectedPayWayItem != item) {
                            selectedPayWayItem.setSelected(false);
                            item.setSelected(true);
                        }
                    } else {
                        item.setSelected(true);
                    }
                    selectedPayWayItem = item;
                    if (listener != null) {
                        listener.onPayWaySelected(item);
                    }
                }
                notifyAdapterChanged();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is off, so the list scrolls with its parent instead of on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        layoutOtherPayWay.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1408, new Class[]{View.class}, void.class).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The reveal is one-way. The entry row and its divider are hidden, and the hidden
                // items are appended after the visible ones, so they keep their original order at
                // the end of the list.
                layoutOtherPayWay.setVisibility(View.GONE);
                lineOtherPayWay.setVisibility(View.GONE);
                payWayItems.addAll(hiddenPayWayItems);
                adapter.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public PayWayItem getSelectedPayWay() {
        return selectedPayWayItem;
    }

    /**
     * Returns the selected item's type, or -1 while nothing is selected, for example before any
     * list is set or after setBalanceEnable found no other item.
     */
    public int getPayWayType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1405, new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (selectedPayWayItem != null) {
            return selectedPayWayItem.getType();
        }
        return -1;
    }

    /**
     * 支付方式是否可用
     *
     * @param enable 是否可用
     */
    public void setPayWayEnable(boolean enable) {
        if (PatchProxy.proxy(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1404, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        // Only rows in payWayItems are changed. Items still in hiddenPayWayItems keep their flag,
        // and revealing them later does not reapply it.
        for (PayWayItem item : payWayItems) {
            item.setEnable(enable);
        }
        notifyAdapterChanged();
    }

    /**
     * 余额支付方式是否可用
     *
     * @param enable 是否可用
     */
    public void setBalanceEnable(boolean enable) {
        if (PatchProxy.proxy(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1402, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        if (balancePayWayItem != null) {
            // Moves the selection to the first visible item other than the balance one, if any.
            if (!enable && balancePayWayItem.isSelected()) {
                balancePayWayItem.setSelected(false);
                selectedPayWayItem = null;
                // If payWayItems holds only the balance item, selectedPayWayItem ends up null, and
                // the listener is not told of this switch. Example: for [balance (selected),
                // WeChat, Alipay], enable false selects WeChat.
                for (PayWayItem item : payWayItems) {
                    if (item != balancePayWayItem) {
                        item.setSelected(true);
                        selectedPayWayItem = item;
                        break;
                    }
                }
            }
            // Both flags follow enable, so a re-enabled balance item is marked as having enough
            // balance again.
            balancePayWayItem.setBalanceEnough(enable);
            balancePayWayItem.setEnable(enable);
            notifyAdapterChanged();
        }
    }

    public void setPayWayItemList(List<PayWay> payWayList) {
        if (PatchProxy.proxy(new Object[]{payWayList}, this, changeQuickRedirect, false, 1401, new Class[]{List.class}, void.class).isSupported) {
            return;
        }
        // An empty list changes nothing. Items are appended, so each call adds to whatever the two
        // lists already hold.
        if (FZUtils.isNotEmptyList(payWayList)) {
            for (int i = 0; i < payWayList.size(); i++) {
                PayWay payWay = payWayList.get(i);
                PayWayItem item = new PayWayItem(payWay.type, payWay.tag, payWay.description, payWay.isDefault(), payWay.gateway, payWay.name);
                item.setEnable(true);
                // If several entries are default, the last one read here becomes
                // selectedPayWayItem.
                if (payWay.isDefault()) {
                    selectedPayWayItem = item;
                }
                if (payWay.type == 0) {
                    balancePayWayItem = item;
                    item.setIsBalance(true);
                    balancePayWayItem.setBalance(balance);
                }
                if (payWay.isHide()) {
                    hiddenPayWayItems.add(item);
                } else {
                    payWayItems.add(item);
                }
            }
            notifyAdapterChanged();
            // This is the only place that shows the reveal row. With no hidden entries, it keeps
            // whatever visibility the layout gives it.
            if (hiddenPayWayItems.size() > 0) {
                layoutOtherPayWay.setVisibility(VISIBLE);
                lineOtherPayWay.setVisibility(VISIBLE);
            }
        }
    }

    public void setOnPayWaySelectListener(OnPayWaySelectListener listener) {
        this.listener = listener;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public interface OnPayWaySelectListener {
        void onPayWaySelected(PayWayItem payWayItem);
    }

    public void notifyAdapterChanged() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1403, new Class[0], void.class).isSupported) {
            return;
        }
        adapter.notifyDataSetChanged();
    }
}
