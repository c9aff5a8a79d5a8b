/*
 * Reports how the per-row menu ended once it is dismissed, sending the captured album's title as
 * the relational content and choosing the label from the fragment's deleteConfirmed flag.
 */
package com.fz.childmodule.mclass.ui_institution;

import android.content.DialogInterface;

import com.fz.childmodule.mclass.data.bean.FunDubAlbum;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZFunAlbumListFragment$4 implements DialogInterface.OnDismissListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final FunDubAlbum album;
    public final FZFunAlbumListFragment fragment;

    public FZFunAlbumListFragment$4(FZFunAlbumListFragment fragment, FunDubAlbum album) {
        this.fragment = fragment;
        this.album = album;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect, false, 14198, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
            return;
        }
        // Tracking happens only when the host is the album list activity; an unset flag, as when
        // the menu is closed without a pick, sends the second label.
        if (FZFunAlbumListFragment.hostActivityOf(fragment) instanceof FZFunAlbumListActivity) {
            ((FZFunAlbumListActivity) fragment.mActivity).trackElementClick(fragment.deleteConfirmed ? "删除"
                    : "取消", album.getTitle());
        }
    }
}
