/*
 * Supplies the title row for the tab indicator: one colour-flipping text title per tab entry,
 * showing the entry's name, with no indicator bar. Tapping a title moves the owning fragment's
 * pager to that index, and the pager binding then updates the highlight.
 */
package com.fz.childmodule.dubbing.work.works;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.fz.childmodule.dubbing.work.works.Utils.CustomColorFlipPagerTitleView;
import com.fz.childmodule.dubbing.work.works.data.TabListEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 顶部 tab 的标题适配器
 */
public class NewHomeWorkFragment$2 extends CommonNavigatorAdapter {

    public final NewHomeWorkFragment fragment;
    /**
     * Raw list whose items are cast to TabListEntity in getTitleView; a null list gives zero
     * titles.
     */
    public final List tabList;

    public NewHomeWorkFragment$2(NewHomeWorkFragment fragment, List tabList) {
        this.fragment = fragment;
        this.tabList = tabList;
    }

    @Override
    public int getCount() {
        return tabList == null ? 0 : tabList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        CustomColorFlipPagerTitleView simplePagerTitleView =
                new CustomColorFlipPagerTitleView(context);
        simplePagerTitleView.setText(((TabListEntity) tabList.get(index)).getName());
        simplePagerTitleView.setTextSize(16);
        // Unselected titles are grey and the selected title is near-black.
        simplePagerTitleView.setNormalColor(Color.parseColor("#FF888888"));
        simplePagerTitleView.setSelectedColor(Color.parseColor("#FF101010"));
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Switching the page lets the pager binding move the highlight; the click is then
                // reported to the analytics helper.
                fragment.viewPager.setCurrentItem(index);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });
        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // Returning null means no indicator is drawn under the titles.
        return null;
    }
}
