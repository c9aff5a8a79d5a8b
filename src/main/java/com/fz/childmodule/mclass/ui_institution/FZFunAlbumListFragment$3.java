/*
 * Listens for a pick in the per-row menu: it records that the delete item was picked, then asks
 * the presenter to select the album at the row position captured when the menu was built.
 */
package com.fz.childmodule.mclass.ui_institution;

import android.view.View;

import com.fz.lib.childbase.widget.MenuDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZFunAlbumListFragment$3 implements MenuDialog.OnItemClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final int position;

    public final FZFunAlbumListFragment fragment;

    public FZFunAlbumListFragment$3(FZFunAlbumListFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onItemClick(int itemIndex, View view) {
        if (PatchProxy.proxy(new Object[]{new Integer(itemIndex), view}, this, changeQuickRedirect, false, 14197, new Class[]{Integer.TYPE, View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Set before selectAlbum so the dismiss listener, which runs afterwards, reports the
        // delete label.
        fragment.deleteConfirmed = true;
        fragment.mPresenter.selectAlbum(position);
    }
}
