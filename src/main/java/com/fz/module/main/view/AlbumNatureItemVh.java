/*
 * Shows the nature_title of one HomeNatureBean in a single text row. findView caches the TextView
 * and must run before any bind. updateView casts the item and hands it to onContentBound, which
 * writes the title. Every method first offers the call to PatchProxy and returns early when the
 * call is reported as handled.
 */
package com.fz.module.main.view;

import android.view.View;
import android.widget.TextView;

import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.module.main.R;
import com.fz.module.main.data.bean.HomeNatureBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AlbumNatureItemVh extends FZBaseViewHolder {
    /**
     * Static and shared by all instances, and passed to every PatchProxy.proxy check in this
     * class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public TextView mTextNature;

    @Override
    public int getLayoutResId() {
        return R.layout.m_main_view_album_nature_item;
    }

    @Override
    public void findView(View parent) {
        // When the call is handled elsewhere, the lookup is skipped and mTextNature keeps its
        // previous value.
        if (PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 34279, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        mTextNature = parent.findViewById(R.id.textNature);
    }

    @Override
    public void updateView(Object obj, int position) {
        if (PatchProxy.proxy(new Object[]{obj, new Integer(position)}, this, changeQuickRedirect, false, 34281, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast is unchecked, so any item that is not a HomeNatureBean throws
        // ClassCastException here.
        HomeNatureBean bean = (HomeNatureBean) obj;
        onContentBound(bean, position);
    }

    /**
     * Protected so that a subclass can change how the title is bound, because updateView always
     * goes through here.
     */
    protected void onContentBound(HomeNatureBean bean, int position){
        if (PatchProxy.proxy(new Object[]{bean, new Integer(position)}, this, changeQuickRedirect, false, 34280, new Class[]{HomeNatureBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null title shows empty text instead of keeping the earlier row's text.
        mTextNature.setText(bean.nature_title);
    }
}
