/*
 * Adapter for the class list that gives each row a holder built with the fragment's item type and
 * a callback. Tapping a row's detail opens the class detail screen for that class id. Tapping
 * share opens the fragment's share dialog for that class.
 */
package com.fz.childmodule.mclass.ui.newclass;

import com.fz.childmodule.mclass.ui.institute_class.InstituteClassDetailActivity;
import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.vh.ClassManagerItemVH;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class ClassManagerListFragment$4 extends CommonRecyclerAdapter<FZClassBean> {
    public final ClassManagerListFragment fragment;

    public ClassManagerListFragment$4(ClassManagerListFragment fragment, List list) {
        // The rows come from the list passed in, which the fragment takes from its presenter's
        // getClasses.
        super(list);
        this.fragment = fragment;
    }

    @Override
    public BaseViewHolder<FZClassBean> createViewHolder(int viewType) {
         // Each holder gets its own callback bound to this adapter's fragment, so both actions act
         // on that fragment's activity.
         return new ClassManagerItemVH(new ClassManagerItemVH.Callback() {
             @Override
             public void onClickDetail(FZClassBean item) {
                 // The item type is the view the list is for: 1 teacher, 2 student.
                 InstituteClassDetailActivity.buildJump(fragment.mActivity, fragment.getItemType(), String.valueOf(item.id)).start();
             }

             @Override
             public void shareClass(FZClassBean item) {
                 ClassManagerListFragment.showShareDialog(fragment, item);
             }
         }, this.fragment.getItemType());
    }
}
