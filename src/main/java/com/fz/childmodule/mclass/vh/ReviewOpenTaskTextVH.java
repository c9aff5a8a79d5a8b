/*
 * Binds the text entry of an open-task review by showing item.value in one TextView. Unlike the
 * other review holders, it has no remote or local flag and handles no clicks.
 */
package com.fz.childmodule.mclass.vh;

import android.view.View;
import android.widget.TextView;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.OpenTaskPubItem;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Describe: 点评-开放任务文本
 */

public class ReviewOpenTaskTextVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Looked up in findView; bindData assumes that lookup has already run.
     */
    public TextView textView;

    @Override
    public void findView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 16166, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 16168, new Class[]{View.class}, Void.TYPE).isSupported) {
            textView = itemView.findViewById(R.id.mTvText);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_vh_review_opentask_text;
    }

    @Override
    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 16169, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // data must be an OpenTaskPubItem; any other type throws ClassCastException.
        bindData((OpenTaskPubItem) data, position);
    }

    private void bindData(OpenTaskPubItem item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 16167, new Class[]{OpenTaskPubItem.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Uses item.value directly; mNativeUrl is never read for text entries.
        textView.setText(item.value);
    }
}
