/*
 * Row view holder for a grade-picker list. findView binds the row's views through ButterKnife.
 * updateView(Object) then casts each model to a String and shows it as the grade name. The bold
 * divider is shown only on the row whose position equals itemCount - 1.
 */
package com.fz.childmodule.login.complete_info;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.childmodule.login.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class GradeSelectVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(2131427398)
    public View boldLine;
    @BindView(2131427912)
    public TextView tvGradeName;
    /**
     * Fixed at construction and must equal the list size, or the divider lands on the wrong row or
     * on none; with itemCount 0 no position ever matches -1.
     */
    public int itemCount;
    public GradeSelectVH(int itemCount) {
        this.itemCount = itemCount;
    }

    @Override
    public void findView(View convertView) {
        // When a hot patch is registered for this method, it runs instead and the body is skipped.
        if (PatchProxy.proxy(new Object[]{convertView}, this, changeQuickRedirect, false, 7873,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        ButterKnife.bind(this, convertView);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_login_grade_select_popwindow_item;
    }

    @Override
    public void updateView(Object model, int position) {
        if (PatchProxy.proxy(new Object[]{model, new Integer(position)}, this, changeQuickRedirect, false,
                7875, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Any non-String model throws ClassCastException here; a null model passes the cast and
        // leaves the name text empty.
        String grade = (String) model;
        updateView(grade, position);
    }

    private void updateView(String grade, int position) {
        if (PatchProxy.proxy(new Object[]{grade, new Integer(position)}, this, changeQuickRedirect,
                false, 7874, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        tvGradeName.setText(grade);
        // only the last item shows the bold divider
        if (position == itemCount - 1) {
            boldLine.setVisibility(View.VISIBLE);
        } else {
            boldLine.setVisibility(View.GONE);
        }
    }
}
