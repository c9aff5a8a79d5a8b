/*
 * Takes the area picker's result for the edit-address screen, stores it on the fragment and writes
 * the names into the area label.
 */
package com.fz.childmodule.mine.setting.view;

import app.util.CommonHelper;

import com.fz.childmodule.mine.setting.bean.FZAddressBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZEditAddressFragment$1 implements AreaPickerView.AreaPickerViewCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZEditAddressFragment fragment;

    public FZEditAddressFragment$1(FZEditAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAreaSelected(FZAddressBean... areas) {
        // Anything other than exactly three levels is ignored. The fragment's submit step reads
        // index 0 as province, 1 as city and 2 as area, so a two-level result leaves both
        // selectedAreas and the label unchanged.
        if (PatchProxy.proxy(new Object[]{areas}, this, changeQuickRedirect, false, 20288, new Class[]{FZAddressBean[].class}, Void.TYPE).isSupported || areas == null || areas.length != 3) {
            return;
        }
        this.fragment.selectedAreas = areas;
        CommonHelper.setTextBuilderString(new StringBuilder().append(areas[0].name).append(areas[1].name), areas[2].name, this.fragment.areaText);
    }
}
