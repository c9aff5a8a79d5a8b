/*
 * Binds one row of a publisher picker that is grouped by initial letter, drawing a group header
 * above the first row of each group. It compares the bound item with the one before it in the
 * publishers list passed to the constructor. That list must therefore hold the same items, in the
 * same order, as the list the adapter binds, or headers land on the wrong rows. Each row shows
 * either the header or the divider line, never both.
 */
package com.fz.childmodule.mclass.vh;

import com.fz.childmodule.mclass.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.mclass.data.bean.FZChoosePublisher;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class FZChoosePublisherVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView prefixText;
    public View lineView;
    public TextView publisherText;
    public ImageView checkImage;
    /**
     * Must match the adapter's data, because updateView reads the entry at position - 1.
     */
    public List<FZChoosePublisher> publishers;

    public FZChoosePublisherVH(List<FZChoosePublisher> publishers){
        this.publishers = publishers;
    }

    @Override
    public void findView(View rootView) { if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 15850, new Class[]{View.class}, Void.TYPE).isSupported) {
        return;
    }
        prefixText = rootView.findViewById(R.id.tv_prefix);
        lineView = rootView.findViewById(R.id.view_line);
        publisherText = rootView.findViewById(R.id.tv_publisher);
        checkImage = rootView.findViewById(R.id.img_choose);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_fz_item_choose_publisher;
    }

    @Override
    public void updateView(Object o, int position) { if (PatchProxy.proxy(new Object[]{o, new Integer(position)}, this, changeQuickRedirect, false, 15852, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
        return;
    }
        FZChoosePublisher selectPublisher = (FZChoosePublisher) o;
updateView(selectPublisher, position);
}

private void updateView(FZChoosePublisher selectPublisher, int position) { if (PatchProxy.proxy(new Object[]{selectPublisher, new Integer(position)}, this, changeQuickRedirect, false, 15851, new Class[]{FZChoosePublisher.class, Integer.TYPE}, Void.TYPE).isSupported) {
        return;
    }
        // Rows after the first look back one item. A row with a null initial falls through to the
        // else branch, which hides the header.
        if (position != 0 && selectPublisher.initial != null) {
            FZChoosePublisher privPublisher = publishers.get(position - 1);
            // A new initial starts a group: for initials A, A, B, the rows at positions 0 and 2
            // get headers and the row at position 1 gets a divider. A previous item with a null
            // initial also counts as different.
            if (!selectPublisher.initial.equals(privPublisher.initial)) {
                prefixText.setVisibility(View.VISIBLE);
                //热门出版社显示
                if (selectPublisher.initial.equals("热")) {
                    prefixText.setText("热门出版社");
                } else {
                    prefixText.setText(selectPublisher.initial);
                }
                // The header already separates this row from the one above, so the divider is
                // hidden.
                lineView.setVisibility(View.GONE);
            } else {
                lineView.setVisibility(View.VISIBLE);
                prefixText.setVisibility(View.GONE);
            }
        } else {
            // Reached for the first row, or for a later row with a null initial; a header appears
            // only when the initial is non-empty.
            if (selectPublisher.initial == null || selectPublisher.initial.isEmpty()) {
                prefixText.setVisibility(View.GONE);
                lineView.setVisibility(View.VISIBLE);
            } else {
                prefixText.setVisibility(View.VISIBLE);
                //热门出版社显示
                if (selectPublisher.initial.equals("热")) {
                    prefixText.setText("热门出版社");
                } else {
                    prefixText.setText(selectPublisher.initial);
                }
                lineView.setVisibility(View.GONE);
            }
        }
        publisherText.setText(selectPublisher.name);
        // The check image and the name share the isChose flag, so the chosen publisher is marked
        // on both.
        checkImage.setSelected(selectPublisher.isChose);
        publisherText.setSelected(selectPublisher.isChose);
    }
}
