/*
 * Handles taps on the option grid of FZCourseCategroyItem. A tap inside the option list marks that
 * option as the only selected one and then reports the group and the option to the item's
 * listener.
 */
package com.fz.childmodule.mclass.widget;

import android.view.View;
import android.widget.AdapterView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZCourseCategroyItem$4 implements AdapterView.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZCourseCategroyItem owner;

    public FZCourseCategroyItem$4(FZCourseCategroyItem owner) {
        this.owner = owner;
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 16245, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            return;
        }
        // Positions outside 0..size-1 are ignored; e.g. with 4 options only 0 to 3 pass. The tap
        // leaves the item's selectedIndex unchanged, so a later reset returns to the option found
        // in setData.
        if (position >= 0 && position <= this.owner.chooseBean.list.size() - 1) {
            FZCourseCategroyItem.selectGroupItem(this.owner, position);
            if (this.owner.listener != null) {
                this.owner.listener.onGroupItemClick(this.owner.chooseBean, this.owner.chooseBean.list.get(position));
            }
        }
        // Tracking runs for every tap, whether in range or not, and also in the PatchProxy branch
        // above.
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }
}
