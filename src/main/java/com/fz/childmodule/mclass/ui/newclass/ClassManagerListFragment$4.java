package com.fz.childmodule.mclass.ui.newclass;

import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.vh.ClassManagerItemVH;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

/**
 * The adapter builds item holders using the fragment's item type, so all rows share one layout
 * type.
 */
public class ClassManagerListFragment$4 extends CommonRecyclerAdapter<FZClassBean> {
    public final ClassManagerListFragment fragment;

    public ClassManagerListFragment$4(ClassManagerListFragment fragment, List list) {
        super(list);
        this.fragment = fragment;
    }

    @Override
    public BaseViewHolder<FZClassBean> createViewHolder(int viewType) {
         return new ClassManagerItemVH(new ClassManagerItemVH.Callback() {
         }, this.fragment.getItemType());
    }
}
