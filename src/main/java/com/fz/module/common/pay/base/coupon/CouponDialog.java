/*
 * Shows the coupon list as a bottom sheet and lets the user pick one coupon that is usable at the
 * current price, or none. The dialog writes the choice straight into the selected flags of the
 * caller's Coupon objects and into noUseCheck, then dismisses; it returns nothing else. CouponVH
 * reads price back through its listener, which is this dialog, to decide how each row looks. The
 * adapter is built in onCreate, so show must let creation run before it touches the adapter.
 */
package com.fz.module.common.pay.base.coupon;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.utils.FZUtils;
import com.fz.module.common.pay.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class CouponDialog extends Dialog implements CouponVH.CouponListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The caller's list itself, not a copy, so selection changes made here show through the
     * caller's references to the same Coupon objects.
     */
    public List<Coupon> coupons;

    public CommonRecyclerAdapter<Coupon> adapter;
    /**
     * Amount that every isUsable check is made against, both for item clicks and for how CouponVH
     * draws each row.
     */
    public float price;
    /**
     * Read only once, in onCreate, to set the "do not use" check, so it must be set before the
     * first show; changes after onCreate do not reach noUseCheck from here.
     */
    public boolean couponChosen;
    public ImageView noUseCheck;

    public CouponDialog(@NonNull Context context, List<Coupon> coupons, float price) {
        super(context, R.style.lib_ui_BottomDialog);
        this.coupons = coupons;
        this.price = price;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The whole setup is skipped when the Robust redirect handles the call.
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 31835, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.module_common_pay_dialog_ticket);
            ImageView closeIV = findViewById(R.id.img_close);
            noUseCheck = findViewById(R.id.img_check_do_not_use_coupon);
            RecyclerView ticketRV = findViewById(R.id.rv_ticket);
            View doNotUseLL = findViewById(R.id.view_bg_do_not_use_coupon);
            Window window = getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.lib_ui_BottomDlgAnim);
                // Fills the screen width and 80% of the screen height, anchored to the bottom with
                // the bottom-sheet animation.
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, (int) (FZUtils.getScreenHeight(getContext()) * 0.8f));
            }
            closeIV.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31837, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    } else {
                        // Closing leaves every selected flag and noUseCheck as they were.
                        CouponDialog.this.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                }
            });
            adapter = new CommonRecyclerAdapter<Coupon>(coupons) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public BaseViewHolder<Coupon> createViewHolder(int viewType) {
                    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 31838, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                    // Every row, whatever its view type, gets a CouponVH bound to this dialog,
                    // which CouponVH relies on to read price.
                    return patchProxyResult.isSupported ? (BaseViewHolder) patchProxyResult.result : new CouponVH(CouponDialog.this);
                }
            };
            adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onItemClick(View v, int position) {
                    // A click on a coupon that is not usable at price does nothing; otherwise the
                    // loop below leaves only the clicked position selected and clears all others,
                    // and the "do not use" check is turned off before dismissing.
                    if (!PatchProxy.proxy(new Object[]{v, new Integer(position)}, this, changeQuickRedirect, false, 31839, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported && coupons.get(position).isUsable(price)) {
                        //修改选取优惠券状态
                        for (int i = 0; i < coupons.size(); i++) {
                            Coupon coupon = coupons.get(i);
                            coupon.selected = position == i;
                        }
                        noUseCheck.setSelected(false);
                        dismiss();
                    }
                }
            });
            ticketRV.setLayoutManager(new LinearLayoutManager(getContext()));
            ticketRV.setAdapter(adapter);
            ticketRV.addItemDecoration(new RecyclerView.ItemDecoration() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    if (!PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 31840, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
                        super.getItemOffsets(outRect, view, parent, state);
                        // Leaves a 13 dp gap below every row.
                        outRect.set(0, 0, 0, FZUtils.dpToPx(parent.getContext(), 13));
                    }
                }
            });

            // Checked when the caller has not marked a coupon as chosen.
            noUseCheck.setSelected(!couponChosen);
            doNotUseLL.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31841, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // Choosing no coupon clears every flag, so after dismiss no coupon in the list
                    // is selected.
                    noUseCheck.setSelected(true);
                    for (int i = 0; i < coupons.size(); i++) {
                        Coupon coupon = coupons.get(i);
                        coupon.selected = false;
                    }
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    @Override
    public void show() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31836, new Class[0], Void.TYPE).isSupported) {
            super.show();
            // Refreshes the rows so they show flags changed since the last showing. This must
            // follow super.show(): on the first show, Dialog.show runs onCreate, which is where
            // adapter is created.
            adapter.notifyDataSetChanged();
        }
    }

}
