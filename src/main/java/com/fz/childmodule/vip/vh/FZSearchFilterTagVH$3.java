/*
 * Spaces the rows of the tag grid by giving every cell a top offset of 6 dp, converted with the
 * outer holder's context on each call; the other sides of the rect are not set here.
 */
package com.fz.childmodule.vip.vh;

import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZSearchFilterTagVH$3 extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZSearchFilterTagVH holder;

    public FZSearchFilterTagVH$3(FZSearchFilterTagVH holder) {
        this.holder = holder;
    }

    @Override
    public void getItemOffsets(@NonNull Rect rect, int itemPosition, @NonNull RecyclerView recyclerView) {
        if (PatchProxy.proxy(new Object[]{rect, new Integer(itemPosition), recyclerView}, this, changeQuickRedirect, false, 26875, new Class[]{Rect.class, Integer.TYPE, RecyclerView.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each cell in a four-column row gets the same 6 dp, so every row, the first included,
        // sits 6 dp below what is above it.
        rect.top = FZUtils.dpToPx(this.holder.mContext, 6);
    }
}
