/*
 * A list cell that shows a two-column grid of recommended course videos, with an empty-state text
 * and a tip above it. findView must run first so the ButterKnife fields exist. updateView then
 * takes a list, and only when the list has items does it store them, set the texts and call
 * initView. initView builds a fresh adapter over a copy of the items, and the holder listens to
 * that adapter's item clicks. Each method first offers the call to a hot-patch hook and returns if
 * the patch handled it.
 */
package com.fz.childmodule.mine.purchase.view.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.R2;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FZRecommendVH<RE> extends BaseViewHolder implements CommonRecyclerAdapter.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.textEmpty)
    public TextView textEmpty;
    @BindView(R2.id.btnEmpty)
    public TextView btnEmpty;
    @BindView(R2.id.textReTip)
    public TextView textReTip;

    /**
     * Set only by updateView with a non-empty list; initView casts each element to FZICourseVideo,
     * so elements of another type throw ClassCastException.
     */
    public List<RE> items;
    /**
     * Null until initView runs, then replaced by a new adapter on each non-empty update.
     */
    public CommonRecyclerAdapter<FZICourseVideo> adapter;

    @Override public void findView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 19737,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        ButterKnife.bind(this, itemView);
        // Disabling nested scrolling keeps the grid from taking part in nested scrolling with an
        // enclosing scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override public int getLayoutResId() {
        return R.layout.module_mine_view_purchase_recommend;
    }

    @OnClick(R2.id.btnEmpty)
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 19746,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            // The click is recorded for analytics on both paths, including when the patch handled
            // it.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (view.getId() == R.id.btnEmpty) {
            // The empty-state button has no action.
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override public void updateView(Object item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this,
                changeQuickRedirect, false, 19748, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Unchecked cast: an item that is not a List throws ClassCastException here.
        List<RE> data = (List<RE>) item;
        // A null or empty list changes nothing, so a recycled holder keeps whatever it showed
        // before.
        if (!PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 19738,
                new Class[]{List.class, Integer.TYPE}, Void.TYPE).isSupported &&
                data != null && data.size() > 0) {
            items = data;
            btnEmpty.setVisibility(View.VISIBLE);
            textEmpty.setText(mContext.getString(R.string.module_mine_subcribe_data_empty));
            btnEmpty.setVisibility(View.GONE);
            textReTip.setText(mContext.getString(R.string.module_mine_subscribe_text_hot));
            initView();
        }
    }

    @Override public void onItemClick(View view, int position) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 19747,
                new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // adapter is set only after a non-empty updateView, so a click can come only from a grid
        // that initView built.
        FZICourseVideo item = adapter.getItem(position);
        if (item != null) {
        }
    }

    /**
     * 初始化界面
     */
    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19740, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Copying into a new list means that later adds or removes on the list passed to
        // updateView do not reach the adapter.
        ArrayList<FZICourseVideo> courseVideo = new ArrayList<>();
        for (FZICourseVideo imageCell : (List<FZICourseVideo>) items) {
            courseVideo.add(imageCell);
        }
        adapter = new CommonRecyclerAdapter<FZICourseVideo>(courseVideo) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<FZICourseVideo> createViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false,
                        19750, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                return new FZBaseCourseVideoVH();
            }
        };
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        // Two columns, so five items lay out as rows of 2, 2 and 1.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        adapter.notifyDataSetChanged();
    }
}
