/*
 * List adapter over the presenter's course list, with two kinds of rows. HomeSignCourse items get
 * the fragment's one shared player holder, and every other item gets a medal row that opens the
 * treasure box. getItemViewType picks the type from the item's class, and createViewHolder maps
 * the medal type to a new MedalInClockVH and any other type to fragment.clockPlayer.
 */
package com.fz.module.main.clockIn;

import android.view.View;

import com.fz.module.main.PreferenceHelper;
import com.fz.module.main.data.bean.HomeSignCourse;
import com.fz.module.main.signIn.FZTreasureBoxActivity;
import com.fz.module.main.view.MedalInClockVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class FZClockInFragment$6 extends CommonRecyclerAdapter<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZClockInFragment fragment;
    /**
     * The type ids are fixed in the constructor: 1 for course items and 2 for everything else.
     */
    public int courseViewType;
    public int medalViewType;

    public FZClockInFragment$6(FZClockInFragment fragment, List data) {
        super(data);
        this.fragment = fragment;
        courseViewType = 1;
        medalViewType = 2;

    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 32242, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Indexes the presenter's list, not the adapter's own data; initCalendarData passes that
        // same list as the adapter's data, so both must keep the same items in the same order.
        if (((FZClockInContract.Presenter) FZClockInFragment.presenterOfPrize(fragment)).getCourseList().get(position) instanceof HomeSignCourse) {
            return courseViewType;
        } else {
            return medalViewType;
        }

    }

    @Override
    public BaseViewHolder createViewHolder(int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 32241, new Class[]{Integer.TYPE}, BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        if (viewType == medalViewType) {
            return new MedalInClockVH(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    // When the redirect handles the click, the click is still tracked before
                    // returning, just as on the normal path.
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 32243, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    fragment.startActivity(FZTreasureBoxActivity.createIntent(FZClockInFragment.activityOf(fragment)));
                    // Turns off the stored box-point flag once the box screen has been opened.
                    PreferenceHelper.instance.setBoxPointVisible(false);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        // Every non-medal type gets this single holder, so refreshMedia and the lifecycle methods
        // drive the same player the list shows.
        return fragment.clockPlayer;
    }
}
