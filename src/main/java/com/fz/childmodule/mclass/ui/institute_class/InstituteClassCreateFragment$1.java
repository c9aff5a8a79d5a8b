/*
 * Handles taps on the school row of the class-creation form by listing the presenter's institutes
 * in a picker. Choosing one writes the institute's short name into schoolView, re-checks whether
 * the create button may be enabled, and records the matching institute on the presenter. Analytics
 * receives the click on every path, including the early return.
 */
package com.fz.childmodule.mclass.ui.institute_class;

import android.view.View;

import cn.qqtheme.framework.picker.OptionPicker;

import com.fz.childmodule.mclass.data.bean.FZInstituteInfo;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.childbase.widget.FZOptionPicker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class InstituteClassCreateFragment$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final InstituteClassCreateFragment fragment;

    public InstituteClassCreateFragment$1(InstituteClassCreateFragment instituteClassCreateFragment) {
        this.fragment = instituteClassCreateFragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11347, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // When getInstitutes is empty, no picker is shown and only the click is tracked.
        if (!Utils.isListEmpty(((InstituteClassCreateContract.Presenter) InstituteClassCreateFragment.getPresenter(fragment)).getInstitutes())) {
            String[] schoolArrays = new String[fragment.mPresenter.getInstitutes().size()];
            int i = 0;
            // Names are filled in list order, so a picker position equals a list position: picking
            // index 2 selects getInstitutes().get(2) below.
            for (FZInstituteInfo item : fragment.mPresenter.getInstitutes()) {
                schoolArrays[i] = item.short_name;
                i++;
            }
            new FZOptionPicker(fragment.mActivity, schoolArrays, new OptionPicker.OnOptionPickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onOptionPicked(int index, String item) {
                    if (PatchProxy.proxy(new Object[]{Integer.valueOf(index), item}, this, changeQuickRedirect, false, 11348,
                            new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // The text is set before updateButtonState runs, because that check reads
                    // schoolView.
                    fragment.schoolView.setText(item);
                    InstituteClassCreateFragment.updateButtonState(fragment);
                    fragment.mPresenter.setInstitute(fragment.mPresenter.getInstitutes().get(index));
                }
            }).show();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
