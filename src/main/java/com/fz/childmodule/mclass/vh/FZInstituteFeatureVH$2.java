/*
 * Item click listener for FZInstituteFeatureVH: it looks up the tapped FeatureItem in the owner's
 * current info.course_after and forwards it to the owner's listener when one is set.
 */
package com.fz.childmodule.mclass.vh;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class FZInstituteFeatureVH$2 implements CommonRecyclerAdapter.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZInstituteFeatureVH owner;

    public FZInstituteFeatureVH$2(FZInstituteFeatureVH holder) {
        this.owner = holder;
    }

    @Override
    public void onItemClick(View itemView, int position) {
        if (PatchProxy.proxy(new Object[]{itemView, new Integer(position)}, this, changeQuickRedirect, false, 15931, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        if (owner.listener != null) {
            // owner.info is read at tap time, so it is the info last passed to bind, the same one
            // the adapter was built from; a null listener turns the tap into a no-op.
            owner.listener.onClick(owner.info.course_after.get(position));
        }
    }
}
