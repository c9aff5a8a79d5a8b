/*
 * Popup listing the user's singles, with a button to create a new one. The constructor builds the
 * view and binds a DubbingSingleWindow$1 adapter to collectList, and bindData refills that list.
 * Row clicks and the create button report back only through Callback, so the owner decides what
 * adding, removing and creating do.
 */
package com.fz.childmodule.dubbing.course;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.course.model.FZCollectSingle;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class DubbingSingleWindow extends PopupWindow implements View.OnClickListener {
    public Callback callback;
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView addSingleView;
    public RecyclerView recyclerView;
    public Context context;
    public List<FZCollectSingle> collectList = new ArrayList<>();
    public CommonRecyclerAdapter<FZCollectSingle> adapter;

    public DubbingSingleWindow(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
        // context and callback are set before the patch check, so a patched constructor still has
        // them.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2455, new Class[0], void.class).isSupported) {
            return;
        }
        View contentView = LayoutInflater.from(this.context).inflate(R.layout.m_dub_dubbing_single_window, null);
        addSingleView = (TextView) contentView.findViewById(R.id.mTvAddSingle);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.mRecyclerView);
        addSingleView.setOnClickListener(this);
        adapter = new DubbingSingleWindow$1(this, collectList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        recyclerView.setAdapter(adapter);
        setContentView(contentView);
        // A width of -1 is MATCH_PARENT; the height is fixed at 300dp converted to pixels.
        setWidth(-1);
        setHeight(FZUtils.dpToPx(context, 300));
        // Focusable, so the popup takes key input such as back; outside touches are not delivered
        // as touchable.
        setFocusable(true);
        setOutsideTouchable(false);
        setBackgroundDrawable(new BitmapDrawable());
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2456, new Class[]{View.class}, void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Only the create button is handled here; row clicks go through the adapter's callback.
        if (v == addSingleView) {
            callback.createSingle();
        }
        // The click is reported to SensorsDataAutoTrackHelper on both the patched path and the
        // normal path.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface Callback {
        /**
         * Adds the course to the dubbing list classGroupId.
         */
        void addCourse(int classGroupId, View v);

        /**
         * Takes the course out of the dubbing list that holds it under collectId.
         */
        void removeCourse(String collectId);

        /**
         * Called when the create-single button is tapped.
         */
        void createSingle();
    }
    /**
     * Shows the user's singles; the adapter holds collectList, so it is refilled and notified.
     */
    public void bindData(List<FZCollectSingle> singles) {
        collectList.clear();
        // A null argument just empties the list before the adapter is notified.
        if (singles != null) {
            collectList.addAll(singles);
        }
        adapter.notifyDataSetChanged();
    }
}
