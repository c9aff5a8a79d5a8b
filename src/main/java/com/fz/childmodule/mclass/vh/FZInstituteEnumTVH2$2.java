/*
 * Click listener for the channel grid: it maps a tapped position back to the channel list of the
 * FZInsMainWorkInfo it was built with and reports that channel's module to the owner's callback.
 */
package com.fz.childmodule.mclass.vh;

import android.view.View;

import com.fz.childmodule.mclass.data.bean.FZInsMainWorkInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class FZInstituteEnumTVH2$2 implements CommonRecyclerAdapter.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZInstituteEnumTVH2 owner;
    public final FZInsMainWorkInfo info;

    public FZInstituteEnumTVH2$2(FZInstituteEnumTVH2 holder, FZInsMainWorkInfo info) {
        this.owner = holder;
        this.info = info;
    }

    @Override
    public void onItemClick(View itemView, int position) {
        if (PatchProxy.proxy(new Object[]{itemView, new Integer(position)}, this, changeQuickRedirect, false, 15923, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // position indexes info.channel, the same list FZInstituteEnumTVH2$1 was built from in
        // bindData, so a grid item and its module match.
        owner.callback.onItemClick(position, this.info.channel.get(position).module);
    }
}
