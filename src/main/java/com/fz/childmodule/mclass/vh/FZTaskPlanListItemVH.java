/*
 * Fills a task-plan list row with a plan's title, description, difficulty and an optional choose
 * count. findView hands the row to ButterKnife, which builds FZTaskPlanListItemVH_ViewBinding to
 * fill the four @BindView fields, so findView must run before updateView reads them. Both methods
 * defer to PatchProxy first and skip their own body when a patch handles the call.
 */
package com.fz.childmodule.mclass.vh;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.R2;
import com.fz.childmodule.mclass.data.bean.FZTaskPlanListDetail;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZTaskPlanListItemVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R2.id.tv_plan_title) public TextView tvPlanTitle;
    @BindView(R2.id.tv_plan_desc) public TextView tvPlanDesc;
    @BindView(R2.id.tv_plan_dif) public TextView tvPlanDif;
    @BindView(R2.id.tv_choose_times) public TextView tvChooseTimes;

    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16044, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        ButterKnife.bind(this, view);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_view_taskplan_listitem;
    }

    @Override
    public void updateView(Object item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 16046,
                new Class[]{Object.class, int.class}, void.class).isSupported) {
            return;
        }
        FZTaskPlanListDetail data = (FZTaskPlanListDetail)item;
        // A second patch check, on the typed signature, guards the field writes after the cast.
        if (!PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 16045,
                new Class[]{FZTaskPlanListDetail.class, int.class}, void.class).isSupported) {
            tvPlanTitle.setText(data.title);
            tvPlanDesc.setText(data.desc);
            // The concatenation turns the level into text, so setText gets a CharSequence; for
            // example, a level of 3 shows as "3".
            tvPlanDif.setText("" + data.dif_level);
            // An empty choose_num hides the count. The else branch restores VISIBLE because
            // updateView can run again on a holder that an earlier call hid.
            if (data.choose_num.equals("")) {
                tvChooseTimes.setVisibility(View.GONE);
            }else{
                tvChooseTimes.setVisibility(View.VISIBLE);
                tvChooseTimes.setText(data.choose_num + "");
            }
        }

    }
}
