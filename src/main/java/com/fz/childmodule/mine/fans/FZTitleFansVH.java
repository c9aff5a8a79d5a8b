/*
 * Renders a section header row in the fans list. findView binds tv_title through ButterKnife, and
 * updateView casts the item to FZTextTitle and passes it to bindTitle, which writes the text.
 * PatchProxy can replace updateView and bindTitle separately.
 */
package com.fz.childmodule.mine.fans;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.R2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class FZTitleFansVH<T extends FZTextTitle> extends BaseViewHolder {

    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R2.id.tv_title)
    public TextView mTvTitle;

    @Override
    public void findView(View rootView) {
        if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 17921, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        ButterKnife.bind(this, rootView);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_mine_item_fans_title;
    }

    @Override
    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 17923, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Item must be a FZTextTitle; another type throws ClassCastException, and a null item
        // fails in bindTitle when it reads title.
        bindTitle((FZTextTitle) data, position);
    }
    private void bindTitle(FZTextTitle data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 17922, new Class[]{FZTextTitle.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null title leaves the header empty, because TextView shows null as empty text.
        mTvTitle.setText(data.title);
    }
}
