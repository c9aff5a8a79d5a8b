/*
 * Renders one ISelectedText item into a single TextView, taking its text, colors, size and
 * background from the item. findView must run before updateView, because updateView writes to
 * tvContent, which findView looks up in the inflated layout. Each method first offers the call to
 * PatchProxy and returns without running its own body when a patch reports the call as supported.
 */
package com.fz.childmodule.mclass.vh;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.impl.ISelectedText;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZSelectedTextVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView tvContent;

    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16041, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        tvContent = (TextView) view.findViewById(R.id.mTvContent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_vh_selected_text;
    }

    @Override
    public void updateView(Object item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 16043,
                new Class[]{Object.class, int.class}, void.class).isSupported) {
            return;
        }
        ISelectedText content = (ISelectedText)item;
        // A second patch check, on the typed signature, guards the rendering steps after the cast,
        // so a patch can replace just this part.
        if (!PatchProxy.proxy(new Object[]{content, new Integer(position)}, this, changeQuickRedirect, false, 16042,
                new Class[]{ISelectedText.class, int.class}, void.class).isSupported) {
            tvContent.setText(content.getText());
            // The color follows isSelected(), the same flag pushed to the view below, so the text
            // color and any state-dependent background agree.
            if (content.isSelected()) {
                tvContent.setTextColor(mContext.getResources().getColor(content.getTextSelectedColor()));
            } else {
                tvContent.setTextColor(mContext.getResources().getColor(content.getTextNormalColor()));
            }

            // getTextSize() is read as sp, so the text scales with the user's font-size setting.
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, content.getTextSize());
            tvContent.setBackgroundResource(content.getBackResourceId());

            // Setting the selected state lets a state-list background from getBackResourceId()
            // change its look.
            tvContent.setSelected(content.isSelected());
        }
    }
}
