/*
 * Renders one ErrorWord item as a row of tappable word chips inside a FlowLayout. findView caches
 * the flow layout from the inflated item layout. On every bind, updateView rebuilds one styled
 * TextView per string in the item's error list, and hides the layout when that list is empty.
 * Tapping a chip hands its string to the OnWordListener given at construction.
 */
package com.fz.childmodule.mclass.ui.select_word.viewholder;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.ErrorWord;
import com.fz.childmodule.mclass.ui.select_word.OnWordListener;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.widget.flowlayout.FlowLayout;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ErrorWordVH<D extends ErrorWord> extends FZBaseViewHolder {
    /**
     * Robust redirect slot that every PatchProxy.proxy guard in this class consults; when a guard
     * reports the call supported, the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public FlowLayout flowLayout;
    public OnWordListener listener;

    public ErrorWordVH(@NonNull OnWordListener listener) {
        this.listener = listener;
    }

    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 12795, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        flowLayout = view.findViewById(R.id.layout_flow);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_item_error_word;
    }

    @Override
    public void updateView(Object item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 12797, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The adapter must pass an ErrorWord whose getError() list is non-null, or the cast or the
        // size check below throws.
        final ErrorWord data = (ErrorWord) item;

        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 12796, new Class[]{ErrorWord.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        if (data.getError().size() == 0) {
            flowLayout.setVisibility(View.GONE);
        } else {
            flowLayout.setVisibility(View.VISIBLE);
            // Holders are recycled, so the previous item's chips are cleared first; otherwise
            // binding a 3-word item after a 2-word one would show 5 chips.
            flowLayout.removeAllViews();
            for (String error : data.getError()) {
                TextView textView = new TextView(mContext);
                FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.rightMargin = FZUtils.dpToPx(mContext, 4);
                layoutParams.leftMargin = FZUtils.dpToPx(mContext, 4);
                layoutParams.bottomMargin = FZUtils.dpToPx(mContext, 8);
                textView.setLayoutParams(layoutParams);
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.c4));
                // getDimensionPixelSize already yields pixels, so COMPLEX_UNIT_PX keeps the size
                // from being scaled a second time.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.f3));
                textView.setBackgroundResource(R.drawable.fz_bg_oval_c8);
                textView.setPadding(FZUtils.dpToPx(mContext, 21), FZUtils.dpToPx(mContext, 7), FZUtils.dpToPx(mContext, 21), FZUtils.dpToPx(mContext, 7));
                flowLayout.addView(textView);

                textView.setText(error);
                textView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12798, new Class[]{View.class}, Void.TYPE).isSupported) {
                            // Tracking is reported on the redirected path as well, so the tap is
                            // counted either way.
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        // Each listener captures its own loop string, so a chip passes exactly the
                        // word it displays.
                        listener.onWordSelected(error);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }
    }
}
