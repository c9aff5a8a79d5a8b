/*
 * Binds a ShrinkBean to a collapse/expand toggle row. findView looks up the label, arrow and
 * divider once. updateView casts the item to ShrinkBean, shows its text, picks the arrow from the
 * shrink state and installs a click handler that reports the opposite state to the Callback. The
 * holder never flips the bean itself, so the row changes only after the callback owner updates the
 * data and binds again. Each method first asks PatchProxy whether a loaded patch handles the call,
 * and returns early if so.
 */
package com.fz.childmodule.mclass.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.ShrinkBean;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZInstituteShrinkVH extends FZBaseViewHolder {
    /**
     * Robust patch hook read by every PatchProxy.proxy check below; when a patch reports a call as
     * supported, the normal body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView shrinkText;
    public ImageView arrowImage;
    public Callback callback;
    public ShrinkBean bean;
    public View divider;
    /**
     * Read on every bind to show or hide the divider; the one-argument constructor defaults it to
     * true.
     */
    public boolean showDivider;

    public FZInstituteShrinkVH(Callback callback) {
        this.callback = callback;
        showDivider = true;
    }

    public FZInstituteShrinkVH(Callback callback, boolean showDivider) {
        this.callback = callback;
        this.showDivider = showDivider;
    }

    public interface Callback{
        /**
         * Receives the requested new shrink state, which is the negation of the bound bean's
         * current isShrink().
         */
        void onShrinkChanged(boolean shrink);
    }

    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 15958, new Class[]{View.class}, Void.TYPE).isSupported)
            return;
        initView(view);
    }

    private void initView(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 15960, new Class[]{View.class}, Void.TYPE).isSupported) {
            shrinkText = (TextView) view.findViewById(R.id.mTvShrink);
            arrowImage = (ImageView) view.findViewById(R.id.mImgShrink);
            divider = view.findViewById(R.id.mDivider);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_vh_shrink;
    }

    @Override
    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 15961, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported)
            return;
        // The cast assumes the adapter gives this holder only ShrinkBean items; any other type
        // throws ClassCastException here.
        updateShrink((ShrinkBean) data, position);
    }

    private void updateShrink(ShrinkBean data, int position) {
        if (!PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 15959, new Class[]{ShrinkBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // Kept in a field so the click listener reads the most recently bound bean when the
            // tap happens, not a captured old one.
            bean = data;
            ShrinkBean shrinkBean = bean;
            // Both branches show getShrinkStr(); only the arrow differs, pointing down when shrunk
            // and up when expanded.
            if (shrinkBean.isShrink()) {
                shrinkText.setText(shrinkBean.getShrinkStr());
                arrowImage.setImageResource(R.drawable.jigou_icon_arrowdown);
            } else {
                shrinkText.setText(shrinkBean.getShrinkStr());
                arrowImage.setImageResource(R.drawable.jigou_icon_arrowup);
            }
            divider.setVisibility(showDivider ? View.VISIBLE : View.GONE);

            // A fresh listener replaces the previous one on each bind, so a recycled holder
            // reports only the current item's state.
            mItemView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Even when a patch handles the click, the analytics click is recorded before
                    // returning, so each path tracks the tap once.
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 15962, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    if (callback != null) {
                        // Example: a bean that is currently shrunk (true) sends false, asking to
                        // expand; the bean itself is left unchanged.
                        callback.onShrinkChanged(!bean.isShrink());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
