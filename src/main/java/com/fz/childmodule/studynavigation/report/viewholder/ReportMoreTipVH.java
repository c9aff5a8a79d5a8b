/*
 * Shows one tip string in a single TextView. findView binds mTvTip through ButterKnife, and
 * updateView sets the item, which is the tip text itself, as the view's text.
 */
package com.fz.childmodule.studynavigation.report.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.childmodule.studynavigation.R;
import com.fz.childmodule.studynavigation.R2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class ReportMoreTipVH<D extends String> extends BaseViewHolder<D> {

    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R2.id.tv_tip)
    public TextView mTvTip;

    @Override
    public void findView(View parent) {
        if (PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 24365, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        ButterKnife.bind(this, parent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_study_navigation_item_learn_report_more_tip;
    }

    @Override
    public void updateView(D d, int pos) {
        // If PatchProxy reports the call as supported, the text is not set here.
        if (PatchProxy.proxy(new Object[]{d, new Integer(pos)}, this, changeQuickRedirect, false, 24366, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The data item itself is the displayed text.
        mTvTip.setText(d);
    }
}
