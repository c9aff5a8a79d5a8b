/*
 * Album holder that gives the base album holder the bound item's blue_course list. After the base
 * binding, it shows or hides the header divider according to albumVisible.
 */
package com.fz.childmodule.vip.vh;

import android.view.View;
import androidx.annotation.NonNull;

import com.fz.childmodule.vip.data.javabean.BlueCourseItem;
import com.fz.childmodule.vip.data.javabean.VipModuleDataItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public class VipHomeBlueCourseVH extends AbsVipHomeAlbumVH {
    public static ChangeQuickRedirect changeQuickRedirect;

    public VipHomeBlueCourseVH(String privilegeName, @NonNull Callback vhCallback, boolean showTrialView) {
        super(privilegeName, vhCallback, showTrialView);
    }

    /**
     * Read on every bind, so it must be set before binding for the divider to follow it.
     */
    public boolean albumVisible = true;

    @Override
    public ArrayList<BlueCourseItem> getCourseList() {
        return dataItem.blue_course;
    }

    @Override
    public void bindData(VipModuleDataItem dataItem, int position) {
        // When the PatchProxy hook reports support, both the base binding and the divider update
        // are skipped.
        if (!PatchProxy.proxy(new Object[]{dataItem, new Integer(position)}, this, changeQuickRedirect, false, 27001, new Class[]{VipModuleDataItem.class, Integer.TYPE}, Void.TYPE).isSupported) {
            super.bindData(dataItem, position);
            this.headerDivider.setVisibility(this.albumVisible ? View.VISIBLE : View.GONE);
        }
    }


    @Override
    public void bind(Object item, int position) {
        bindData((VipModuleDataItem) item, position);
    }
}
