/*
 * Row holder for a grade picker list. It shows a grade's name and shows a check image only on the
 * grade whose selected flag is set.
 */
package com.fz.childmodule.studypark.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.studypark.R;
import com.fz.childmodule.studypark.data.javabean.FZGradeSelct;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GradeSelectVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView nameView;
    public ImageView checkedView;

    @Override
    public void findView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 25438, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The views are looked up once per holder and reused for every row it binds.
        nameView = (TextView) itemView.findViewById(R.id.tvGradeName);
        checkedView = (ImageView) itemView.findViewById(R.id.imgSelceted);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_studypark_pop_grade_item;
    }

    @Override
    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 25440, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast assumes the list only holds FZGradeSelct items; any other type throws
        // ClassCastException.
        bindGradeStr((FZGradeSelct) data, position);
    }

    private void bindGradeStr(FZGradeSelct gradeSelct, int position) {
        if (PatchProxy.proxy(new Object[]{gradeSelct, new Integer(position)}, this, changeQuickRedirect, false, 25439, new Class[]{FZGradeSelct.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Text comes straight from the GradeName field of the item.
        nameView.setText(gradeSelct.GradeName);
        // GONE rather than INVISIBLE, so rows that are not selected take no space for the check
        // image.
        checkedView.setVisibility(gradeSelct.isSelct ? View.VISIBLE : View.GONE);
    }
}
