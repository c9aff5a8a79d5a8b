/*
 * Row holder that shows the text of one open task entry. findView caches the single text label,
 * and updateView writes the bound OpenTaskPubItem's value into it. This holder has no delete icon
 * to hide and no click handling.
 */
package com.fz.childmodule.mclass.vh;

import com.fz.childmodule.mclass.R;
import android.view.View;
import android.widget.TextView;

import com.fz.childmodule.mclass.data.bean.OpenTaskPubItem;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CopyOpenTaskTextVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView textView;

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_vh_review_opentask_text;
    }

    @Override
    public void findView(View parent) {
        // Robust hot-patch hook: when a patch handles the call, the lookup below does not run.
        if (PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 15788, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // A second hook wraps only the lookup; if a patch takes it, textView is not assigned here.
        if (!PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 15790, new Class[]{View.class}, Void.TYPE).isSupported) {
            textView = parent.findViewById(R.id.mTvText);
        }
    }

    @Override
    public void updateView(Object obj, int position) {
        if (PatchProxy.proxy(new Object[]{obj, new Integer(position)}, this, changeQuickRedirect, false, 15791, new Class[]{Object.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // obj must be an OpenTaskPubItem, and findView must already have set textView.
        OpenTaskPubItem item = (OpenTaskPubItem) obj;
        if (!PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 15789, new Class[]{OpenTaskPubItem.class, int.class}, Void.TYPE).isSupported) {
            // value holds the entry's text here, the same field the other holders read as a URL.
            textView.setText(item.value);
        }
    }
}
