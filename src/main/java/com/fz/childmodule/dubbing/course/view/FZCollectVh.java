/*
 * Binds one FZCollectSingle row of a collection list: the name, the count, and a check icon that
 * shows whether the entry is selected. findView fills the three view fields and updateView reads
 * the item. Taps on the icon go through FZCollectVh$1 to the Callback given in the constructor.
 */
package com.fz.childmodule.dubbing.course.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.CommonHelper;

import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.course.model.FZCollectSingle;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class FZCollectVh extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FZCollectSingle single;
    public ImageView selectIcon;
    public TextView collectNumText;
    public TextView singleNameText;
    /**
     * Receives the position of each tapped select icon through FZCollectVh$1.
     */
    public Callback callback;

    public FZCollectVh(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void findView(View rootView) {
        if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 2593, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        selectIcon = rootView.findViewById(R.id.mIvSelect);
        collectNumText = rootView.findViewById(R.id.mTvCollectNum);
        singleNameText = rootView.findViewById(R.id.mTvSingleName);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.m_dub_popup_window;
    }

    @Override
    public void updateView(Object data, final int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 2595, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        final FZCollectSingle single = (FZCollectSingle) data;
        if (PatchProxy.proxy(new Object[]{single, new Integer(position)}, this, changeQuickRedirect, false, 2594, new Class[]{FZCollectSingle.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null item returns early and leaves the row as the previous bind left it, including its
        // old click listener.
        if (single == null) {
            return;
        }
        this.single = single;
        singleNameText.setText(single.name);
        CommonHelper.setTextBuilderTwoStrings(new StringBuilder(), this.single.num, "", collectNumText);
        // Only the string "1" counts as selected. Any other value, including null, shows the
        // unselected icon, since equals is called on the literal.
        selectIcon.setImageResource("1".equals(this.single.is_selected) ? R.drawable.m_dub_icon_check_selected : R.drawable.m_dub_icon_check_unselected);
        // The listener is replaced on each bind so that the callback gets this bind's position.
        selectIcon.setOnClickListener(new FZCollectVh$1(this, position));
    }

    public interface Callback {
        void onItemClick(int position);
    }
}
