/*
 * Drives a menu overlay that lists FZMaterialUnitInfo rows in a RecyclerView. findView locates the
 * list and makes a tap on the root view hide the overlay. updateView casts its data to a list for
 * updateList, which builds the adapter once and later only refreshes it. Tapping a row reports it
 * to the constructor's listener and then hides the overlay. show reveals the overlay and scrolls
 * to the current lesson's row. findView must run before updateList, because the adapter is
 * attached to recyclerView.
 */
package com.fz.childmodule.mclass.vh;

import com.fz.childmodule.mclass.R;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.mclass.data.bean.FZMaterialUnitInfo;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;

public class FZCollationHomeMenuVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created on the first updateList call and reused by every later call.
     */
    public CommonRecyclerAdapter<FZMaterialUnitInfo> adapter;
    /**
     * Backing list shared with the adapter; it is set once, from the first non-null list passed to
     * updateList.
     */
    public ArrayList<FZMaterialUnitInfo> items;
    public CollationHomeMenuItemClickListener itemClickListener;

    public interface CollationHomeMenuItemClickListener {
        void onCollationMenuItemClick(FZMaterialUnitInfo info, int position);
    }

    public RecyclerView recyclerView;

    public FZCollationHomeMenuVH(CollationHomeMenuItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void updateList(ArrayList<FZMaterialUnitInfo> materialUnitInfos, int currentPositionInArray) {
        if (PatchProxy.proxy(new Object[]{materialUnitInfos, new Integer(currentPositionInArray)}, this,
                changeQuickRedirect, false, 15869, new Class[]{ArrayList.class, int.class}, void.class).isSupported) {
            return;
        }

        // Once items is set, a later call with a different list does not replace it. The following
        // notifyDataSetChanged redraws only the held list, so its contents change by editing that
        // same list.
        if (null == items && materialUnitInfos != null) {
            items = materialUnitInfos;
        }

        if (null == adapter) {
            adapter = new CommonRecyclerAdapter<FZMaterialUnitInfo>(items) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public BaseViewHolder<FZMaterialUnitInfo> createViewHolder(int viewType) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this,
                            changeQuickRedirect, false, 15876, new Class[]{int.class}, BaseViewHolder.class);
                    if (result.isSupported) {
                        return (BaseViewHolder) result.result;
                    }
                    // Every row uses FZCollationHomeMenuItemVH whatever the viewType.
                    return new FZCollationHomeMenuItemVH();
                }
            };
            adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onItemClick(View view, int position) {
                    if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false,
                            15877, new Class[]{View.class, int.class}, void.class).isSupported) {
                        return;
                    }
                    // The listener runs before hide, so the menu is still visible while it handles
                    // the row. The listener is the one passed to the constructor and is not
                    // null-checked.
                    itemClickListener.onCollationMenuItemClick(adapter.getItem(position), position);
                    hide();
                }
            });
            // The adapter and layout manager are attached only on the first call; the else branch
            // relies on them already being in place.
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        } else {
            adapter.notifyDataSetChanged();
        }


    }

    @Override
    public void findView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 15868, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        recyclerView = itemView.findViewById(R.id.recyclerView);
        // A tap on the root view outside the rows closes the overlay. The analytics tracker is
        // called on both the patched and the normal path.
        itemView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 15875,
                        new Class[]{View.class}, void.class).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                hide();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_fz_view_collation_home_menu;
    }

    /**
     * Shows the unit menu scrolled to the unit of the given lesson.
     */
    public void show(String currentLessonId) {
        // The overlay becomes visible even when no list is loaded or findView has not run; only
        // the scroll is skipped then. The loop stops at the first matching lesson_id: with ids a,
        // b, b and currentLessonId b it scrolls to index 1. With no match, the position stays as
        // it was.
        mItemView.setVisibility(View.VISIBLE);
        if (items != null && recyclerView != null) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).lesson_id != null && items.get(i).lesson_id.equals(currentLessonId)) {
                    recyclerView.scrollToPosition(i);
                    break;
                }
            }
        }
    }

    public void hide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15873, new Class[0], void.class).isSupported) {
            return;
        }
        mItemView.setVisibility(View.GONE);
    }

    @Override
    public void updateView(Object itemData, int position) {
        if (PatchProxy.proxy(new Object[]{itemData, new Integer(position)}, this, changeQuickRedirect, false, 15874,
                new Class[]{Object.class, int.class}, void.class).isSupported) {
            return;
        }
        // The unchecked cast expects an ArrayList of FZMaterialUnitInfo; position is passed on as
        // currentPositionInArray.
        updateList((ArrayList<FZMaterialUnitInfo>) itemData, position);
    }
}
