/*
 * Adapter for the word row of the fill-in-word test. Every FillTest.Word, blank or not, is shown
 * by a LetterVH unless the patch redirect returns a holder. markWord edits these Word objects and
 * then calls notifyDataSetChanged on this adapter so the filled blank redraws.
 */
package com.fz.childmodule.studypark.vh;

import com.fz.childmodule.studypark.data.javabean.FillTest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class FillWordTestVH$3 extends CommonRecyclerAdapter<FillTest.Word> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FillWordTestVH$3(FillWordTestVH viewHolder, List<FillTest.Word> data) {
        super(data);
    }

    @Override
    public BaseViewHolder<FillTest.Word> createViewHolder(int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 25433, new Class[]{Integer.TYPE}, BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        } else {
            // viewType only reaches the patch redirect; otherwise one holder type serves every
            // word.
            return new LetterVH<>();
        }
    }
}
