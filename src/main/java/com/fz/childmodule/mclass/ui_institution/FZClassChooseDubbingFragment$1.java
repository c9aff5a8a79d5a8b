/*
 * Supplies the tab titles for the fragment's MagicIndicator, one tab per entry in the fragment's
 * collects list, each labelled with that entry's name. Each tab inflates child_class_tab and
 * restyles its text and underline when its selection changes. A click on a tab moves the
 * fragment's ViewPager to the same position, so tab index and page index must stay aligned. The
 * adapter reads collects live, so counts and titles follow whatever showCollectList last stored
 * once notifyDataSetChanged is called.
 */
package com.fz.childmodule.mclass.ui_institution;

import com.fz.childmodule.mclass.R;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class FZClassChooseDubbingFragment$1 extends CommonNavigatorAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Owning fragment; its collects and viewPager are read on each call, and initView finds the
     * pager before it creates this adapter.
     */
    public final FZClassChooseDubbingFragment fragment;

    public FZClassChooseDubbingFragment$1(FZClassChooseDubbingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14033, new Class[0], Integer.TYPE);
        if (proxy.isSupported) return (int) proxy.result;
        // Zero until showCollectList fills the shared list, so the navigator starts with no tabs.
        return fragment.collects.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, position}, this, changeQuickRedirect, false, 14034, new Class[]{Context.class, Integer.TYPE}, IPagerTitleView.class);
        if (proxy.isSupported) return (IPagerTitleView) proxy.result;
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        // Inflated without a parent and then handed to CommonPagerTitleView as its content view.
        View view = LayoutInflater.from(context).inflate(R.layout.child_class_tab, null);
        final TextView titleText = view.findViewById(R.id.tv_title);
        final View lineView = view.findViewById(R.id.view_line);
        commonPagerTitleView.setContentView(view);
        titleText.setText(fragment.collects.get(position).name);
        // The underline starts visible only on tab 0, the page a ViewPager shows first; later
        // changes come from the selection callbacks.
        if (position == 0) {
            lineView.setVisibility(View.VISIBLE);
        } else {
            lineView.setVisibility(View.GONE);
        }
        // Selection swaps the style: a selected tab gets darker bold text and its underline, and a
        // deselected one gets grey regular text and no underline; the scroll-progress callbacks
        // leave the look unchanged.
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onDeselected(int index, int totalCount) {
                if (PatchProxy.proxy(new Object[]{index, totalCount}, this, changeQuickRedirect, false, 14036, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) return;
                titleText.setTextColor(Color.parseColor("#999999"));
                titleText.setTypeface(Typeface.DEFAULT);
                lineView.setVisibility(View.GONE);
            }

            @Override
            public void onSelected(int index, int totalCount) {
                if (PatchProxy.proxy(new Object[]{index, totalCount}, this, changeQuickRedirect, false, 14035, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) return;
                titleText.setTextColor(Color.parseColor("#333333"));
                titleText.setTypeface(Typeface.DEFAULT_BOLD);
                lineView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
            }
        });
        commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // When a patch handles the click, the tap is still reported to the Sensors Data
                // auto-tracker before returning, so both paths record it.
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 14037, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // position is captured from getTitleView, so tapping tab 2 opens page 2 of the
                // fragment's pager adapter.
                fragment.viewPager.setCurrentItem(position);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        return commonPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // No separate indicator is drawn; the underline inside each title view marks the selected
        // tab instead.
        return null;
    }
}
