/*
 * Shows one answer choice of a pick-the-text exercise as a RecyclerView row. findView finds the
 * text view and sizes the row from the wide flag chosen at construction, so the constructor must
 * set that flag before findView runs. updateView then sets the row spacing and text, and picks one
 * of three backgrounds by comparing the row position with correctIndex and with the item's own
 * position field.
 */
package com.fz.childmodule.studypark.vh;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.studypark.R;
import com.fz.childmodule.studypark.data.javabean.PickData;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PickTextVH<D extends PickData.Item> extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView textView;
    /**
     * Row index that gets the correct background whenever an item's correct flag is true; set once
     * in the constructor.
     */
    public int correctIndex;
    /**
     * Read only in findView to pick the 467dp or 290dp base width; stays false unless the
     * two-argument constructor sets it.
     */
    public boolean wide;

    public PickTextVH(int correctIndex) {
        this.correctIndex = correctIndex;
    }

    public PickTextVH(int correctIndex, boolean wide) {
        this.correctIndex = correctIndex;
        this.wide = wide;
    }

    @Override
    public void findView(View root) {
        // When PatchProxy reports the call as supported, the body below is skipped.
        if (PatchProxy.proxy(new Object[]{root}, this, changeQuickRedirect, false, 25593, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        textView = root.findViewById(R.id.tv_text);
        // root must already carry layout params, because the width is written into them without a
        // null check.
        ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
        // item width scales with the screen width relative to a 667dp reference
        if (wide) {
            int width = FZUtils.dpToPx(mContext, 467);
            // Multiplying before dividing keeps precision in int math: at 1334px for 667dp and a
            // 1000px screen, 934 * 1000 / 1334 gives 700px; the narrow branch gives 580 * 1000 /
            // 1334 = 434px.
            layoutParams.width = width * FZUtils.getScreenWidth(mContext) / FZUtils.dpToPx(mContext, 667);
        } else {
            int width = FZUtils.dpToPx(mContext, 290);
            layoutParams.width = width * FZUtils.getScreenWidth(mContext) / FZUtils.dpToPx(mContext, 667);
        }
        root.setLayoutParams(layoutParams);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_studypark_fz_item_lesson_test_pick_text;
    }

    @Override
    public void updateView(Object bean, int position) {
        if (PatchProxy.proxy(new Object[]{bean, new Integer(position)}, this, changeQuickRedirect, false, 25595, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        PickData.Item item = (PickData.Item) bean;
        // A second PatchProxy check on the typed signature can also skip the binding.
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 25594, new Class[]{PickData.Item.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) mItemView.getLayoutParams();
        // Only the first row sits flush; every later row gets 15dp of space above it.
        layoutParams.topMargin = position != 0 ? FZUtils.dpToPx(mContext, 15) : 0;
        mItemView.setLayoutParams(layoutParams);
        textView.setText(item.content);
        if (item.correct) {
            // This test runs before the item.position test, so a row matching both shows correct.
            // Example: correctIndex 2 and item.position 0 give row 2 correct, row 0 error and row
            // 1 normal.
            if (position == correctIndex) {
                textView.setBackgroundResource(R.drawable.module_studypark_bg_pick_text_correct);
            } else if (position == item.position) {
                textView.setBackgroundResource(R.drawable.module_studypark_bg_pick_text_error);
            } else {
                textView.setBackgroundResource(R.drawable.module_studypark_bg_pick_text_normal);
            }
        } else {
            textView.setBackgroundResource(R.drawable.module_studypark_bg_pick_text_normal);
        }
    }
}
