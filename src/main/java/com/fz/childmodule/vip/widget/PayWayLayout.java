/*
 * Shows a vertical RecyclerView of payment options, tracks which one is selected and reports taps
 * to an OnPayWaySelectListener. setPayWayItemList turns PayWay records into PayWayItem rows. It
 * splits them into a shown list that backs the adapter and a hidden list that appears when the
 * other-pay-way row is tapped. The balance option (type 0) is held separately so setBalanceEnable
 * can toggle it. The moon flag changes how enabling and revealing behave. setBalance and setIsMoon
 * take effect only when later calls read them, so they should come first.
 */
package com.fz.childmodule.vip.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.vip.R;
import com.fz.childmodule.vip.data.javabean.PayWay;
import com.fz.childmodule.vip.data.javabean.PayWayItem;
import com.fz.childmodule.vip.vh.PayWayItemVH;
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
    public CommonRecyclerAdapter<PayWayItem> adapter;
    public OnPayWaySelectListener onPayWaySelectListener;
    /**
     * Null until a default PayWay arrives or a row is tapped; while null, getPayWayType returns
     * -1.
     */
    public PayWayItem selectedPayWay;
    /**
     * Item built from the PayWay with type 0; if several have that type, the last one built wins.
     */
    public PayWayItem balancePayWay;
    /**
     * Copied into the balance item only when setPayWayItemList builds it, so setBalance must be
     * called before that.
     */
    public float balance;
    /**
     * The adapter holds this list itself, so adding to it and then notifying the adapter is how
     * new rows appear.
     */
    public List<PayWayItem> payWayItems = new ArrayList<>();
    /**
     * Items flagged hidden; they are appended to payWayItems when the other-pay-way row is tapped.
     */
    public List<PayWayItem> hiddenPayWayItems = new ArrayList<>();
    public View otherPayWayLine;
    public View otherPayWayLayout;
    public boolean moon = false;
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
        // If PatchProxy reports the call as supported, the method returns at once and none of the
        // steps below run; the same guard opens the other methods.
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 27089, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with attachToRoot false, then added below with an explicit MATCH_PARENT width
        // and WRAP_CONTENT height.
        View view = inflater.inflate(R.layout.module_viparea_item_pay_way, this, false);
        recyclerView = view.findViewById(R.id.rv_pay_way);
        otherPayWayLine = view.findViewById(R.id.line_other_pay_way);
        otherPayWayLayout = view.findViewById(R.id.layout_other_pay_way);
        addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        adapter = new CommonRecyclerAdapter<PayWayItem>(payWayItems) {
            @Override
            public BaseViewHolder<PayWayItem> createViewHolder(int viewType) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{viewType}, this, changeQuickRedirect, false, 27095, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (proxyResult.isSupported) {
                    return (BaseViewHolder<PayWayItem>) proxyResult.result;
                }
                return new PayWayItemVH();
            }
        };
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                if (PatchProxy.proxy(new Object[]{v, position}, this, changeQuickRedirect, false, 27096, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // The old item is cleared only when a different row is tapped. Tapping the
                // selected row again leaves it selected but still calls the listener.
                PayWayItem item = adapter.getItem(position);
                if (item != null) {
                    if (selectedPayWay != null) {
                        if (selectedPayWay != item) {
                            selectedPayWay.setSelected(false);
                            item.setSelected(true);
                        }
                    } else {
                        item.setSelected(true);
                    }
                    selectedPayWay = item;
                    if (onPayWaySelectListener != null) {
                        onPayWaySelectListener.select(item);
                    }
                }
                // Refreshes all rows, even when getItem returned null and nothing changed.
                notifyChanged();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        otherPayWayLayout.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 27097, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // In moon mode the revealed pay ways and the balance pay way are switched off
                for (int i = 0; i < hiddenPayWayItems.size() ;i++){
                    // The balance item is reset inside this loop, so it is switched off only when
                    // at least one hidden item exists.
                    if (moon){
                        hiddenPayWayItems.get(i).setSelected(false);
                        hiddenPayWayItems.get(i).setEnable(false);
                        hiddenPayWayItems.get(i).setBalanceEnough(false);
                        if (balancePayWay != null) {
                            balancePayWay.setBalanceEnough(false);
                            balancePayWay.setSelected(false);
                            balancePayWay.setEnable(false);
                        }
                    }
                }
                // Hiding the row and its divider stops a second reveal from the UI;
                // hiddenPayWayItems is not cleared, so the same items now sit in both lists.
                otherPayWayLayout.setVisibility(GONE);
                otherPayWayLine.setVisibility(GONE);
                payWayItems.addAll(hiddenPayWayItems);
                adapter.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    public void setPayWayItemList(List<PayWay> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 27090, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Null or empty input changes nothing. Items are appended rather than replacing earlier
        // ones, so a second call adds to the first.
        if (FZUtils.isNotEmptyList(list)) {
            for (PayWay payWay : list) {
                PayWayItem payWayItem = new PayWayItem(payWay.type, payWay.tag, payWay.description, payWay.isDefault(), payWay.gateway,payWay.name);
                payWayItem.setEnable(true);
                // If several PayWays are marked default, the last one becomes selectedPayWay, even
                // when it is hidden.
                if (payWay.isDefault()) {
                    selectedPayWay = payWayItem;
                }
                // Type 0 marks the balance option; it takes whatever balance value is held at this
                // moment.
                if (payWay.type == 0) {
                    balancePayWay = payWayItem;
                    payWayItem.setIsBalance(true);
                    balancePayWay.setBalance(balance);
                }
                if (payWay.isHide()){
                    hiddenPayWayItems.add(payWayItem);
                }else {
                    payWayItems.add(payWayItem);
                }
            }
            notifyChanged();
            // The reveal row is shown only when something was hidden; otherwise its visibility
            // stays as the inflated layout set it.
            if (hiddenPayWayItems.size() > 0){
                otherPayWayLayout.setVisibility(VISIBLE);
                otherPayWayLine.setVisibility(VISIBLE);
            }
        }
    }

    public void notifyChanged() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27092, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Does nothing when no type 0 item exists. When a selected balance item is disabled, the first
     * shown item becomes the selection. In moon mode the first shown item becomes selectedPayWay
     * in any case, without its selected flag being set. Both branches need payWayItems to be
     * non-empty. The adapter is not refreshed here, so a caller needs notifyChanged to redraw.
     */
    public void setBalanceEnable(boolean enable) {
        if (PatchProxy.proxy(new Object[]{enable ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 27091, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (balancePayWay != null) {
            if (!enable && balancePayWay.isSelected()) {
                balancePayWay.setSelected(false);
                payWayItems.get(0).setSelected(true);
                selectedPayWay = payWayItems.get(0);
            }
            if (moon){
                selectedPayWay = payWayItems.get(0);
            }
            balancePayWay.setBalanceEnough(enable);
            balancePayWay.setEnable(enable);
        }
    }

    /**
     * Returns the selected item's type, or -1 when nothing is selected.
     */
    public int getPayWayType() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27094, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        if (selectedPayWay != null) {
            return selectedPayWay.getType();
        }
        return -1;
    }

    public PayWayItem getSelectedPayWay() {
        return selectedPayWay;
    }

    /**
     * Read later by setBalanceEnable, setPayWayEnable and the reveal click; items that already
     * exist are not updated.
     */
    public void setIsMoon(boolean isMoon ) {
        moon = isMoon;
    }
    /**
     * 设置支持的支付方式
     */
    public void setPayWayEnable(boolean enable) {
        if (PatchProxy.proxy(new Object[]{enable ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 27093, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only shown items are touched; hidden ones keep their state until revealed. In moon mode
        // the enable argument is ignored: type 3 items are enabled and selected and all others are
        // disabled and deselected, while selectedPayWay stays as it was.
        for (PayWayItem item : payWayItems) {
            if (moon){
                if (item.getType() == 3) {
                    item.setEnable(true);
                    item.setSelected(true);
                }else {
                    item.setEnable(false);
                    item.setSelected(false);
                }
            }else {
                item.setEnable(enable);
            }
        }
        notifyChanged();
    }


    public void setOnPayWaySelectListener(OnPayWaySelectListener onPayWaySelectListener) {
        this.onPayWaySelectListener = onPayWaySelectListener;
    }

    /**
     * Affects only a balance item built afterwards by setPayWayItemList.
     */
    public void setBalance(float balance) {
        this.balance = balance;
    }

    /**
     * Called on every tap of a non-null row, including a tap on the row that is already selected.
     */
    public interface OnPayWaySelectListener {
        void select(PayWayItem currentPayWay);
    }
}
