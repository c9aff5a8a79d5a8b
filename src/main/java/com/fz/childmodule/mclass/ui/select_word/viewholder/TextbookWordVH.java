/*
 * Renders one textbook unit as a collapsible header with its words beneath as tappable chips.
 * updateView casts the item and delegates to bindData. bindData stores the item and position, sets
 * the unit title, and either builds the chips with an open icon or hides them with a closed icon.
 * Tapping the title flips the item's expand flag and calls bindData again directly, so the row
 * toggles in place without going through the adapter. Tapping a chip passes its word to the
 * OnWordListener.
 */
package com.fz.childmodule.mclass.ui.select_word.viewholder;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.TextbookWord;
import com.fz.childmodule.mclass.ui.select_word.OnWordListener;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.widget.flowlayout.FlowLayout;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class TextbookWordVH<D extends TextbookWord> extends FZBaseViewHolder implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The last bound item and position are kept so the title click can re-run bindData; the expand
     * flag is written into this item, so it stays with the item rather than with this recycled
     * holder.
     */
    public D data;
    public int position;
    public FlowLayout wordLayout;
    public TextView titleView;
    public OnWordListener listener;

    public TextbookWordVH(@NonNull OnWordListener listener) {
        this.listener = listener;
    }

    public void bindData(D data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 12804, new Class[]{TextbookWord.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.data = data;
        this.position = position;
        titleView.setText(data.getUnit());
        // Chips are shown only when the unit has words and is expanded; an expanded unit with no
        // words still gets the closed icon and a hidden layout. getWords() must not return null.
        if (data.getWords().size() != 0 && data.isExpand()) {
            titleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.child_class_icon_search_open, 0, 0, 0);
            wordLayout.setVisibility(View.VISIBLE);
            // Chips left from the previous bind are cleared, which is needed both for view
            // recycling and because every title tap rebuilds the list.
            wordLayout.removeAllViews();
            for (String word : data.getWords()) {
                TextView textView = new TextView(mContext);
                FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.rightMargin = FZUtils.dpToPx(mContext, 4);
                layoutParams.leftMargin = FZUtils.dpToPx(mContext, 4);
                layoutParams.bottomMargin = FZUtils.dpToPx(mContext, 8);
                textView.setLayoutParams(layoutParams);
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.c4));
                // getDimensionPixelSize already yields pixels, so COMPLEX_UNIT_PX avoids a second
                // scaling.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.f3));
                textView.setBackgroundResource(R.drawable.fz_bg_oval_c8);
                textView.setPadding(FZUtils.dpToPx(mContext, 21), FZUtils.dpToPx(mContext, 7), FZUtils.dpToPx(mContext, 21), FZUtils.dpToPx(mContext, 7));
                wordLayout.addView(textView);

                textView.setText(word);
                textView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12807, new Class[]{View.class}, Void.TYPE).isSupported) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        // word is the loop's own variable, so each chip reports the word it shows.
                        listener.onWordSelected(word);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        } else {
            wordLayout.setVisibility(View.GONE);
            titleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.child_class_icon_search_close, 0, 0, 0);
        }
    }

    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 12803, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        titleView = view.findViewById(R.id.tv_textbook_title);
        // The holder listens on the title only; chips get their own anonymous listeners in
        // bindData.
        titleView.setOnClickListener(this);
        wordLayout = view.findViewById(R.id.layout_flow);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_item_textbook_word;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12805, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // data is null until the first bind, so this relies on updateView having run before any
        // tap.
        if (v.getId() == R.id.tv_textbook_title) {
            // toggle the unit's word list and rebind
            data.setExpand(!data.isExpand());
            bindData(data, position);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void updateView(Object item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 12806, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The item must be a TextbookWord of the type D this holder was built for.
        final D data = (D) item;
        bindData(data, position);
    }
}
