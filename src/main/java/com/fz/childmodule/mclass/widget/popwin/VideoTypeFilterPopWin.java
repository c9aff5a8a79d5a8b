/*
 * A full-width popup with two lists: a left list of NatureItem rows, at most ten rows tall, and a
 * right list of sub-options that the caller fills through showSubItems when a left row is picked.
 * The constructor stores the data, listener and height, and only then does init read them to build
 * the views. Clicks on left rows go straight to the caller's listener. Clicks on right rows leave
 * exactly one sub-option selected and report it along with its parent item. refreshLeftList and
 * hideSubItems let the caller redraw the shared left list and hide the right one between picks.
 */
package com.fz.childmodule.mclass.widget.popwin;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.NatureItem;
import com.fz.childmodule.mclass.data.impl.VideoFilterSubInfo;
import com.fz.childmodule.mclass.vh.FZVideoTypeFilterItemVH;
import com.fz.childmodule.mclass.vh.FZVideoTypeFilterSubItemVH;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class VideoTypeFilterPopWin extends PopupWindow {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    public List<NatureItem> items;
    public int height;
    public CommonRecyclerAdapter adapter;
    public CommonRecyclerAdapter.OnItemClickListener itemClickListener;
    public RecyclerView leftList, rightList;
    public FrameLayout rightLayout;

    /**
     * The fields must be assigned before init runs, because init reads items, height and
     * itemClickListener while it builds the views.
     */
    public VideoTypeFilterPopWin(Context context, List<NatureItem> items, int height, CommonRecyclerAdapter.OnItemClickListener itemClickListener) {
        this.context = context;
        this.items = items;
        this.height = height;
        this.itemClickListener = itemClickListener;
        init(context);
    }

    private void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 16443, new Class[]{Context.class}, void.class).isSupported) {
            return;
        }
        // The layout is inflated with no parent, so the root's own layout params carry no size;
        // the window size comes from setWidth and setHeight below.
        ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.child_class_pop_type_videofilter, null, false);
        // A click that reaches the root itself, rather than being taken by a list row, dismisses
        // the popup.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16446, new Class[]{View.class}, void.class).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        leftList = view.findViewById(R.id.mRVLeft);
        rightLayout = view.findViewById(R.id.mLayoutRight);
        rightList = view.findViewById(R.id.mRVRight);
        // Every view type in the left list uses the same holder. The adapter is given the same
        // items list the caller passed in, which is why refreshLeftList only needs to notify it.
        adapter = new CommonRecyclerAdapter(items) {
            @Override
            public BaseViewHolder createViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 16447, new Class[]{int.class}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                return new FZVideoTypeFilterItemVH();
            }
        };
        adapter.setOnItemClickListener(itemClickListener);
        leftList.setLayoutManager(new LinearLayoutManager(this.context));
        leftList.setAdapter(adapter);

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(this.height);

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) leftList.getLayoutParams();
        int itemHeight = FZUtils.dpToPx(this.context, 45);
        // Each row counts as 45dp and the list is capped at ten rows: 4 items give 180dp, 15 items
        // give 450dp, and an empty list gives height 0. The cast needs the list's parent to be a
        // ConstraintLayout.
        layoutParams.height = Math.min(items.size(), 10) * itemHeight;
        leftList.setLayoutParams(layoutParams);

        ConstraintLayout.LayoutParams rightLayoutParams = (ConstraintLayout.LayoutParams) rightLayout.getLayoutParams();
        // The right panel copies the left list's height so the two columns line up.
        rightLayoutParams.height = layoutParams.height;
        rightLayout.setLayoutParams(rightLayoutParams);

        setContentView(view);
        setFocusable(true);
        setTouchable(true);
        // The transparent background, together with outside touchability, lets a touch outside the
        // window dismiss it.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(true);
    }

    /**
     * Each call replaces the right adapter with a new one over the given list. Every element must
     * be a VideoFilterSubInfo, because the click handler casts them. The parameter named items
     * hides the left-list field of the same name.
     */
    public void showSubItems(final NatureItem item, final List<? super VideoFilterSubInfo> items, final OnVideoFilterSubVHClickListener listener) {
        if (PatchProxy.proxy(new Object[]{item, items, listener}, this, changeQuickRedirect, false, 16441,
                new Class[]{NatureItem.class, List.class, OnVideoFilterSubVHClickListener.class}, void.class).isSupported) {
            return;
        }
        rightList.setVisibility(View.VISIBLE);
        final CommonRecyclerAdapter subAdapter = new CommonRecyclerAdapter(items) {
            @Override
            public BaseViewHolder createViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 16444, new Class[]{int.class}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                return new FZVideoTypeFilterSubItemVH();
            }
        };
        subAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 16445, new Class[]{View.class, int.class}, void.class).isSupported) {
                    return;
                }
                // This gives single selection: only the clicked index ends up selected. For
                // example, clicking position 1 of three items leaves false, true, false.
                for (int i = 0; i < items.size(); i++) {
                    ((VideoFilterSubInfo) items.get(i)).setSelected(position == i);
                }
                subAdapter.notifyDataSetChanged();

                // The listener is optional. When one is given, it receives the parent left item
                // along with the clicked sub-option.
                if (null != listener) {
                    listener.onSubItemClick(position, item, (VideoFilterSubInfo) items.get(position));
                }
            }
        });
        rightList.setLayoutManager(new LinearLayoutManager(this.context));
        rightList.setAdapter(subAdapter);
    }

    public void refreshLeftList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16440, new Class[0], void.class).isSupported) {
            return;
        }
        adapter.notifyDataSetChanged();
    }

    public void hideSubItems() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16442, new Class[0], void.class).isSupported) {
            return;
        }
        // INVISIBLE, rather than GONE, keeps the right column's space so the layout does not
        // shift; showSubItems makes the list visible again.
        rightList.setVisibility(View.INVISIBLE);
    }

    public interface OnVideoFilterSubVHClickListener {
        void onSubItemClick(int position, NatureItem item, VideoFilterSubInfo info);
    }
}
