/*
 * Item-click handler for the option row. It marks the tapped option as selected, refreshes the row
 * so the choice redraws, and passes the option to the owning holder's markWord, which fills the
 * next empty blank.
 */
package com.fz.childmodule.studypark.vh;

import android.view.View;

import com.fz.childmodule.studypark.data.javabean.FillOption;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class FillWordTestVH$2 implements CommonRecyclerAdapter.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FillWordTestVH viewHolder;
    public final CommonRecyclerAdapter optionAdapter;

    public FillWordTestVH$2(FillWordTestVH viewHolder, CommonRecyclerAdapter optionAdapter) {
        this.viewHolder = viewHolder;
        this.optionAdapter = optionAdapter;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 25432, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        FillOption option = (FillOption) this.optionAdapter.getItem(position);
        // getItem may return null for a bad position, and taps after isFinished are ignored, so no
        // option is marked once every answer is in.
        if (option != null && !this.viewHolder.isFinished()) {
            option.selected = true;
            // The whole option list is refreshed so the selected flag is redrawn.
            this.optionAdapter.notifyDataSetChanged();

            this.viewHolder.markWord(option);
        }
    }
}
