/*
 * View holder for a row that shows an FZInsMainWorkInfo's channels as a grid of tappable items.
 * findView stores the RecyclerView through initView, and updateView casts the data and calls
 * bindData. On each bind, bindData builds a fresh FZInstituteEnumTVH2$1 adapter and a
 * FZInstituteEnumTVH2$2 listener, and taps come back through Callback with the item position and
 * its module name. findView must run before updateView, because bindData uses recyclerView.
 */
package com.fz.childmodule.mclass.vh;

import com.fz.childmodule.mclass.R;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.mclass.data.bean.FZInsMainWorkInfo;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class FZInstituteEnumTVH2 extends FZBaseViewHolder implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RecyclerView recyclerView;
    /**
     * Passed on to each FZInstituteEnumTItemVH that the adapter creates.
     */
    public final String sourceTag;
    public CommonRecyclerAdapter<FZInsMainWorkInfo.Channel> adapter;
    public Callback callback;

    public FZInstituteEnumTVH2(String sourceTag, Callback callback) {
        this.sourceTag = sourceTag;
        this.callback = callback;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_vh_institute_enum_t_new;
    }

    @Override
    public void findView(View convertView) {
        if (PatchProxy.proxy(new Object[]{convertView}, this, changeQuickRedirect, false, 15918, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        initView(convertView);
    }

    private void initView(View convertView) {
        if (PatchProxy.proxy(new Object[]{convertView}, this, changeQuickRedirect, false, 15920, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        recyclerView = convertView.findViewById(R.id.recycler_view);
    }

    @Override
    public void updateView(final Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 15921, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        FZInsMainWorkInfo info = (FZInsMainWorkInfo) data;

        bindData(info, position);
    }

    private void bindData(final FZInsMainWorkInfo info, int position) {
        if (PatchProxy.proxy(new Object[]{info, new Integer(position)}, this, changeQuickRedirect, false, 15919, new Class[]{FZInsMainWorkInfo.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A new adapter on every bind replaces the one for earlier data, so a recycled holder does
        // not keep showing a previous info's channels.
        adapter = new FZInstituteEnumTVH2$1(this, info.channel);

        adapter.setOnItemClickListener(new FZInstituteEnumTVH2$2(this, info));

        // one column per channel, at least one and at most four
        int count = Math.max(1, Math.min(info.channel.size(), 4));
        // For example, 6 channels give 4 columns and 2 give 2. An empty list still gives 1, since
        // GridLayoutManager needs a span count of at least one.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, count));
        recyclerView.setAdapter(adapter);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only reports the click to the Sensors Data tracker; nothing else happens here.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Receives the tapped position and the module string of that channel.
     */
    public interface Callback {
        void onItemClick(int itemPosition, String moduleName);
    }
}
