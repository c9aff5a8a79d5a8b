/*
 * Grade-list adapter for the grade popup. It wraps the list given to its constructor and builds a
 * GradeSelectVH for every row, unless a registered patch handles createViewHolder first and
 * supplies its own holder.
 */
package com.fz.childmodule.studypark.ui;

import com.fz.childmodule.studypark.data.javabean.FZGradeSelct;
import com.fz.childmodule.studypark.vh.GradeSelectVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class BooksListFragment$11 extends CommonRecyclerAdapter<FZGradeSelct> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The fragment argument is not stored. Only the list reaches the base adapter, so later
     * changes to that same list appear after a notify.
     */
    public BooksListFragment$11(BooksListFragment fragment, List datas) {
        super(datas);
    }

    @Override
    public BaseViewHolder createViewHolder(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 24749, new Class[]{Integer.TYPE}, BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        return new GradeSelectVH();
    }
}
