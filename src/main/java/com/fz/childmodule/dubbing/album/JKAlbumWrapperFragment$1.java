/*
 * Observes the view model's response LiveData and drives the placeholder and pager from it. A
 * failed status shows the error view. A success rebuilds levels from the response data, then
 * either shows the empty view or hides the placeholder and refreshes the pager adapter. LiveData
 * delivers each change on the main thread, so levels is changed there.
 */
package com.fz.childmodule.dubbing.album;

import androidx.lifecycle.Observer;

import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collection;
import java.util.List;

public class JKAlbumWrapperFragment$1 implements Observer {
    public final JKAlbumWrapperFragment fragment;
    
    public JKAlbumWrapperFragment$1(final JKAlbumWrapperFragment fragment) {
        this.fragment = fragment;
    }
    
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onChanged(final Object o) {
        if (!PatchProxy.proxy(new Object[] { o }, this, JKAlbumWrapperFragment$1.changeQuickRedirect, false, 1936, new Class[] { Object.class }, Void.TYPE).isSupported) {
                if (!PatchProxy.proxy(new Object[] { o }, this, JKAlbumWrapperFragment$1.changeQuickRedirect, false, 1935, new Class[] { FZResponse.class }, Void.TYPE).isSupported) {
                    // Only status 1 counts as success. Any other value shows the error view and
                    // leaves levels and the pager as they were.
                    if (((FZResponse)o).status != 1) {
                        fragment.placeHolderView.showError();
                    }
                    else {
                        // Clearing first makes a repeated delivery replace the tab list rather
                        // than append to it.
                        fragment.levels.clear();
                        if (Utils.isEmpty((List)((FZResponse)o).data)) {
                            fragment.placeHolderView.showEmpty();
                        }
                        else {
                            fragment.placeHolderView.hide();
                            fragment.levels.addAll((Collection)((FZResponse)o).data);
                            fragment.pagerAdapter.notifyDataSetChanged();
                        }
                    }
                }
        }
    }
}
