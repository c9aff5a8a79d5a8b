/*
 * Shows a list of filter categories in a RecyclerView and marks one row as selected. setData
 * replaces the list, the filter type and the selected position together, then redraws every row.
 * onCreateViewHolder inflates one row layout per holder. onBindViewHolder fills in the title, the
 * selection icon and the background, and attaches a click handler that carries the row's position
 * and category. The handler reads the listener field only at click time, so the listener can be
 * set after rows are bound.
 */
package com.fz.childmodule.mclass.ui.taskplans.adapter;

import com.fz.childmodule.mclass.R;
import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.mclass.data.bean.FZTaskPlanCategory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class TaskPlanFilterAdapter extends RecyclerView.Adapter {

    public static ChangeQuickRedirect changeQuickRedirect;
    public List<FZTaskPlanCategory> categories;
    /**
     * No row position is -1, so no row shows as selected until setData supplies another value; for
     * example, setData(list, 2, 0) marks the first row.
     */
    public int selectedPosition = -1;
    public OnClickTypeListener listener;
    public Activity activity;
    /**
     * Read by the click handler at click time, so a later setData changes the type that already
     * bound rows report.
     */
    public int type;

    public TaskPlanFilterAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * The list is stored as given, so later edits to it appear only after another notify call; a
     * null list makes getItemCount return 0.
     */
    public void setData(List<FZTaskPlanCategory> categories, int type, int selectedPosition) {
        if (PatchProxy.proxy(new Object[]{categories, new Integer(type), new Integer(selectedPosition)}, this, changeQuickRedirect, false, 13044, new Class[]{List.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.categories = categories;
        this.type = type;
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 13049, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        // A second redirect check typed to FilterViewHolder. If neither check is supported, a row
        // is inflated with attachToRoot false, leaving RecyclerView to add it to the parent
        // itself.
        PatchProxyResult createResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 13045, new Class[]{ViewGroup.class, Integer.TYPE}, FilterViewHolder.class);
        if (createResult.isSupported) {
            return (FilterViewHolder) createResult.result;
        }
        return new FilterViewHolder(LayoutInflater.from(activity).inflate(R.layout.child_class_item_task_plan_filter, parent, false));
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13047, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // A null list counts as empty, so RecyclerView asks for no rows before setData has given a
        // list.
        return this.categories != null ? this.categories.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 13048, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Assumes the holder came from onCreateViewHolder; a ViewHolder of any other class would
        // throw ClassCastException here.
        FilterViewHolder filterViewHolder = (FilterViewHolder) holder;
        if (PatchProxy.proxy(new Object[]{filterViewHolder, new Integer(position)}, this, changeQuickRedirect, false, 13046, new Class[]{FilterViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (this.categories == null) {
            return;
        }
        FZTaskPlanCategory category = this.categories.get(position);
        // A null entry returns early, so the recycled row keeps the title, icon and click listener
        // from its last bind.
        if (category == null) {
            return;
        }
        filterViewHolder.title.setText(category.title);
        // Both branches set visibility and background because holders are recycled. INVISIBLE
        // keeps the icon's space so titles stay aligned. For example, with selectedPosition 2 only
        // row 2 shows the icon, and rows 0, 1 and 3 get a #FFFFFF background.
        if (this.selectedPosition == position) {
            filterViewHolder.selectedIcon.setVisibility(View.VISIBLE);
            filterViewHolder.itemView.setBackgroundColor(Color.parseColor("#F2FCFA"));
        } else {
            filterViewHolder.selectedIcon.setVisibility(View.INVISIBLE);
            filterViewHolder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        // A new handler is made on every bind and captures the position at bind time, so a row
        // that moves without being rebound would report its old index.
        filterViewHolder.itemView.setOnClickListener(new TaskPlanFilterAdapter$1(this, position, category));
    }


    public class FilterViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView selectedIcon;

        public FilterViewHolder(@NonNull View itemView) {
            super(itemView);
            // Each holder looks up these views once, and every later bind reuses them.
            title = (TextView) itemView.findViewById(R.id.tv_title);
            selectedIcon = (ImageView) itemView.findViewById(R.id.img_selected);
        }
    }

    /**
     * cursor is the filter tab given to setData (1 category, 2 grade, 3 volume), position the
     * picked row (0 is "全部"), id that row's id ("" for "全部") and type the adapter's type.
     */
    public interface OnClickTypeListener {
        void onClickPosition(int cursor, int position, String id, int type);
    }
}
