/*
 * Binds one home-page section that shows a title, a subtitle and a horizontal list of cartoon
 * cards. updateView reads a StudyIndexWrapper, fills the two text views and passes its cartoon
 * list to setRecyclerViewInfo. That method builds a new adapter (IndexAnimation$1) and a click
 * listener (IndexAnimation$2) around the same list. findView must run before updateView, because
 * binding writes to the views it looks up.
 */
package com.fz.childmodule.studypark.vh;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.studypark.R;
import com.fz.childmodule.studypark.data.javabean.StudyIndexWrapper;
import com.fz.childmodule.studypark.service.Cartoon;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.widget.decoration.DividerDecoration;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class IndexAnimation extends FZBaseViewHolder implements View.OnClickListener{

    public static ChangeQuickRedirect changeQuickRedirect;
    public RecyclerView recyclerView;
    public TextView titleView;
    public TextView subTitleView;
    /**
     * Kept across binds so that the spacing decoration is added to the RecyclerView only once.
     */
    public DividerDecoration decoration;
    @Override
    public void findView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 25467, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        recyclerView = itemView.findViewById(R.id.mRecyclerView);
        titleView = itemView.findViewById(R.id.tv_title);
        subTitleView = itemView.findViewById(R.id.tv_sub_title);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_studypark_vh_index_animation_list;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only reports the click to the analytics helper; no other action happens here.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void updateView(Object data, int position) {
        // Two PatchProxy checks run, the first on the Object-typed entry and the second on the
        // StudyIndexWrapper-typed form; either can take over and skip the bind.
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 25470, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        final StudyIndexWrapper indexWrapper = (StudyIndexWrapper)data;
        if (PatchProxy.proxy(new Object[]{indexWrapper, new Integer(position)}, this, changeQuickRedirect, false, 25468, new Class[]{StudyIndexWrapper.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null section returns early, leaving the views with whatever the previous bind put in
        // them.
        if(indexWrapper == null){
            return;
        }
        final List<Cartoon> cartoon = indexWrapper.cartoon;
        titleView.setText(indexWrapper.title);
        subTitleView.setText(indexWrapper.sub_title);
        setRecyclerViewInfo(cartoon);
    }

    private void setRecyclerViewInfo(final List<Cartoon> cartoons) {
        if (PatchProxy.proxy(new Object[]{cartoons}, this, changeQuickRedirect, false, 25469, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // A new horizontal, non-reversed LinearLayoutManager is set on every bind.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL,false));
        // Item decorations stack, so adding one on each bind would widen the 6 dp gaps every time
        // the holder is reused; the null check limits it to one.
        if(decoration == null) {
            decoration = new DividerDecoration(FZUtils.dpToPx(mContext, 6), 0);
            recyclerView.addItemDecoration(decoration);
        }
        // The same list is both the adapter data and the sizing source, so card widths follow the
        // number of items actually shown.
        CommonRecyclerAdapter mAdapter = new IndexAnimation$1(this, cartoons, cartoons);
        recyclerView.setAdapter(mAdapter);
        // The listener holds the same list, so the clicked position picks the cartoon the adapter
        // displayed at that spot.
        mAdapter.setOnItemClickListener(new IndexAnimation$2(this, cartoons));

    }
}
