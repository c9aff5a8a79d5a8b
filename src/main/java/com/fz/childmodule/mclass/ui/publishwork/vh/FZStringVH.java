/*
 * Shows one string in a simple text row. findView looks up the TextView once, and updateView casts
 * each item to String and writes it into that view. Each method can be replaced by a Robust hot
 * patch.
 */
package com.fz.childmodule.mclass.ui.publishwork.vh;

import android.view.View;
import android.widget.TextView;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.R;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZStringVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView textView;
    @Override
    public void findView(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12080, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        textView = (TextView) v.findViewById(R.id.mTvNumber);
    }
    @Override
    public int getLayoutResId() {
        return R.layout.child_class_text_vh;
    }

    @Override
    public void updateView(Object o, int position) {
        if (PatchProxy.proxy(new Object[]{o, new Integer(position)}, this, changeQuickRedirect, false, 12082, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A non-String item throws ClassCastException.
        String data = (String) o;
        // A second patch hook covers the String-typed update step. Only when no patch handles it
        // does the text get written, through a helper that receives an empty first string and the
        // data.
        if (!PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 12081, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            CommonHelper.setTextTwoStrings("", data, this.textView);
        }
    }

}
