/*
 * Runs a delayed item click: it reads the holder's position when the task runs, checks that the
 * position maps to an item, and passes the row view and the wrapped data index to the adapter's
 * item click listener.
 */
package com.fz.childmodule.dubbing.common;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class AutoScrollCommonRecyclerAdapter$1$1 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AutoScrollCommonRecyclerAdapter$1 clickListener;

    public AutoScrollCommonRecyclerAdapter$1$1(AutoScrollCommonRecyclerAdapter$1 clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        // When an installed patch handles run, the whole body is skipped.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2081, new Class[0], Void.TYPE).isSupported) {
            // getAdapterPosition gives RecyclerView.NO_POSITION (-1) if the holder was unbound
            // during the delay, and the check below turns that down.
            final int index = this.clickListener.holder.getAdapterPosition();
            AutoScrollCommonRecyclerAdapter adapter = this.clickListener.adapter;
            boolean inBounds = false;
            // The bounds check is first offered to a static patch slot, then to an instance slot,
            // and the inline check runs only when neither handles it.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{adapter, new Integer(index)}, null,
                    AutoScrollCommonRecyclerAdapter.changeQuickRedirect, true, 2079,
                    new Class[]{AutoScrollCommonRecyclerAdapter.class, int.class}, boolean.class);
            if (result.isSupported) {
                inBounds = (Boolean) result.result;
            } else {
                PatchProxyResult instanceResult = PatchProxy.proxy(new Object[]{new Integer(index)}, adapter,
                        AutoScrollCommonRecyclerAdapter.changeQuickRedirect, false, 2078, new Class[]{int.class},
                        boolean.class);
                if (instanceResult.isSupported) {
                    inBounds = (Boolean) instanceResult.result;
                } else if (index >= 0 && adapter.datas.size() > 0) {
                    // Only non-negative positions are reported, wrapped onto the data list
                    inBounds = true;
                }
            }
            if (inBounds) {
                // With 3 items, position 7 reports index 7 % 3 = 1.
                this.clickListener.adapter.itemClickListener.onItemClick(this.clickListener.holder.itemView, index % adapter.datas.size());
            }
        }
    }
}
