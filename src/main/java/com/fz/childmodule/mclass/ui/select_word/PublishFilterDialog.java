/*
 * Shows a right-side filter panel where the user picks one publish filter, one of six grades and a
 * semester, then reports the choice through FilterListener on confirm. Each publish filter becomes
 * a TextView in a FlowLayout, and picking one calls selectFilter, which enables only the grades
 * listed in that filter's search volume and preselects the first of them. Grade state lives in the
 * shared items list, which the grid adapter draws through ItemVH, so each change to it is followed
 * by notifyDataSetChanged. The chosen filter id, 1-based grade and semester stay in fields across
 * dismissal, and show reapplies them each time the dialog opens. Each method first lets the Robust
 * PatchProxy take the call and returns early if it does.
 */
package com.fz.childmodule.mclass.ui.select_word;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.PublishFilter;
import com.fz.childmodule.mclass.widget.decoration.FZDecoration;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.widget.flowlayout.FlowLayout;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * function: 年级、学期筛选器
 */

public class PublishFilterDialog extends Dialog implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One entry per grade cell, in grid order; index i stands for grade number i + 1.
     */
    public List<Item> items = new ArrayList<>();
    /**
     * Filters in the same order as filterViews, so an index means the same filter in both lists,
     * which selectFilter relies on.
     */
    public List<PublishFilter> filters = new ArrayList<>();
    public List<TextView> filterViews = new ArrayList<>();
    public FlowLayout publishLayout;
    public RecyclerView gradeList;
    public String[] gradeNames;
    public CommonRecyclerAdapter<Item> adapter;
    public TextView lastSemesterView;
    public TextView nextSemesterView;
    public TextView confirmView;
    public FilterListener listener;
    /**
     * 1 selects the last-semester button; any other value, including the initial 0, selects the
     * next-semester one.
     */
    public int semesterType;
    public String selectedFilterTitle;
    public String selectedFilterId;
    /**
     * 1-based number of the chosen grade; 0 until something sets it.
     */
    public int selectedIndex;
    public Context context;

    public PublishFilterDialog(@NonNull Context context, List<PublishFilter> filters, @NonNull FilterListener listener) {
        super(context, R.style.child_class_FilterDialog);
        // Copies the caller's entries, so later changes to that list don't reach the dialog.
        this.filters.addAll(filters);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12743, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.child_class_dialog_publish_filter);
        ButterKnife.bind(this);
        context = getContext();
        publishLayout = (FlowLayout) findViewById(R.id.layout_publish);
        gradeList = (RecyclerView) findViewById(R.id.rv_grade);
        gradeNames = context.getResources().getStringArray(R.array.child_class_grade_search);
        lastSemesterView = findViewById(R.id.tv_last_semester);
        lastSemesterView.setOnClickListener(this);
        nextSemesterView = findViewById(R.id.tv_next_semester);
        nextSemesterView.setOnClickListener(this);
        confirmView = findViewById(R.id.tv_confirm);
        confirmView.setOnClickListener(this);
        findViewById(R.id.tv_reset).setOnClickListener(this);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.RIGHT);
            window.setWindowAnimations(R.style.child_class_FilterDialogAnim);
            // 325 dp wide and full height, anchored to the right edge.
            window.setLayout(FZUtils.dpToPx(getContext(), 325),
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
        setCanceledOnTouchOutside(true);
        // Builds exactly six grade items from the string array, so the array must hold at least
        // six names or this throws; all start enabled and unselected.
        for (int i = 0; i < 6; i++) {
            Item item = new Item();
            item.enabled = true;
            item.label = gradeNames[i];
            items.add(item);
        }
        adapter = new CommonRecyclerAdapter<Item>(items) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<Item> createViewHolder(int type) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 12750, new Class[]{int.class}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder<Item>) result.result;
                }
                return new ItemVH();
            }
        };
        // Three columns, so the six grades fill two rows.
        gradeList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        FZDecoration decoration = new FZDecoration(getContext());
        decoration.setSize(10);
        gradeList.addItemDecoration(decoration);
        gradeList.setAdapter(adapter);
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View view, int position) {
                if (PatchProxy.proxy(new Object[]{view, position}, this, changeQuickRedirect, false, 12751, new Class[]{View.class, int.class}, Void.TYPE).isSupported) {
                    return;
                }
                // 必须遍历全部 否则聚焦在两个
                for (int i = 0; i < items.size(); i++) {
                    // position is 0-based, so tapping the third cell stores selectedIndex 3.
                    items.get(i).selected = position == i;
                    selectedIndex = position + 1;
                }
                adapter.notifyDataSetChanged();
            }
        });
        // 添加筛选器
        for (final PublishFilter filter : filters) {
            TextView view = new TextView(context);
            FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
            params.rightMargin = FZUtils.dpToPx(context, 5);
            params.leftMargin = FZUtils.dpToPx(context, 5);
            params.bottomMargin = FZUtils.dpToPx(context, 10);
            view.setLayoutParams(params);
            view.setTextColor(ContextCompat.getColor(context, R.color.c4));
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.f3));
            view.setBackgroundResource(R.drawable.child_class_bg_filter_item);
            view.setPadding(FZUtils.dpToPx(context, 20), FZUtils.dpToPx(context, 6), FZUtils.dpToPx(context, 20), FZUtils.dpToPx(context, 6));
            publishLayout.addView(view);
            view.setText(filter.getNatureTitle());
            view.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12752, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // indexOf matches by equals, so with duplicate filters the first equal entry
                    // gets selected.
                    selectFilter(filters.indexOf(filter));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            filterViews.add(view);
        }
    }

    @Override
    public void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12744, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // super.show() must come first: on the first show it runs onCreate, which builds items,
        // filterViews and the adapter that selectFilter uses.
        super.show();
        // selectFilter overwrites selectedIndex, so the grade from the last confirm is saved here
        // first.
        int savedIndex = selectedIndex;
        for (int i = 0; i < filters.size(); i++) {
            // While selectedFilterId is still null nothing matches, so no filter is highlighted.
            if (filters.get(i).getId().equals(selectedFilterId)) {
                selectFilter(i);
                break;
            }
        }
        // Restores the saved grade on top of selectFilter, which had picked the first enabled
        // grade, then redraws the list.
        selectedIndex = savedIndex;
        for (int i = 0; i < items.size(); i++) {
            // With the initial selectedIndex of 0, no grade ends up selected.
            items.get(i).selected = i + 1 == selectedIndex;
        }
        adapter.notifyDataSetChanged();
        setSemesterSelected(semesterType);
    }

    /**
     * index must be valid in filters. Example: a search volume of {3, 5} enables the third and
     * fifth grades, selects the third and sets selectedIndex to 3; a volume naming no grade
     * disables and deselects all, and selectedIndex keeps its old value.
     */
    public final void selectFilter(int index) {
        if (PatchProxy.proxy(new Object[]{index}, this, changeQuickRedirect, false, 12746, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        PublishFilter filter = filters.get(index);
        selectedFilterId = filter.getId();
        selectedFilterTitle = filter.getNatureTitle();
        // The chosen pill is marked selected and colored c1; every other pill is deselected and
        // colored c4.
        for (int i = 0; i < filterViews.size(); i++) {
            filterViews.get(i).setSelected(index == i);
            if (index == i) {
                filterViews.get(i).setTextColor(ContextCompat.getColor(context, R.color.c1));
            } else {
                filterViews.get(i).setTextColor(ContextCompat.getColor(context, R.color.c4));
            }
        }
        boolean firstSelect = true;
        for (int i = 0; i < items.size(); i++) {
            Item item = items.get(i);
            item.enabled = filter.getSearchVolume().contains(i + 1);
            if (item.enabled && firstSelect) {
                item.selected = true;
                firstSelect = false;
                selectedIndex = i + 1;
            } else {
                item.selected = false;
            }
        }
        adapter.notifyDataSetChanged();
    }

    public final void setSemesterSelected(int type) {
        if (PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 12748, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        if (type == 1) {
            lastSemesterView.setSelected(true);
            nextSemesterView.setSelected(false);
        } else {
            lastSemesterView.setSelected(false);
            nextSemesterView.setSelected(true);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 12745, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Semester taps update the stored type and the buttons at once, but the listener hears of
        // them only on confirm.
        if (view.getId() == R.id.tv_last_semester) {
            semesterType = 1;
            setSemesterSelected(semesterType);
        } else if (view.getId() == R.id.tv_next_semester) {
            semesterType = 2;
            setSemesterSelected(semesterType);
        } else if (view.getId() == R.id.tv_reset) {
            resetFilterPublic();
        } else if (view.getId() == R.id.tv_confirm) {
            // Dismisses before reporting the filter id, 1-based grade, semester type and title;
            // these are still null or 0 if the user never picked them.
            dismiss();
            listener.onFilterChanged(selectedFilterId, selectedIndex, semesterType,selectedFilterTitle);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Goes back to the first filter with its first enabled grade and the last semester; filters
     * must not be empty, or filters.get(0) throws.
     */
    private void resetFilterPublic() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12747, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        selectFilter(0);
        semesterType = 1;
        lastSemesterView.setSelected(true);
        nextSemesterView.setSelected(false);
    }

    /**
     * enabled follows the current filter's search volume; selected marks the single chosen grade.
     */
    public static class Item {
        public static ChangeQuickRedirect changeQuickRedirect;
        public boolean enabled;
        public boolean selected;
        public String label;
    }

    /**
     * Binds an Item to one grid cell, mapping label to text and the selected and enabled flags to
     * view states, so cells follow the items after each notifyDataSetChanged.
     */
    public class ItemVH extends FZBaseViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        public TextView titleView;

        @Override
        public void findView(View itemView) {
            if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 12753, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
        }

        @Override
        public int getLayoutResId() {
            return R.layout.child_class_item_filter_item;
        }

        @Override
        public void updateView(Object object, int position) {
            if (PatchProxy.proxy(new Object[]{object, new Integer(position)}, this, changeQuickRedirect, false, 12755, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            Item item = (Item) object;
            if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 12754, new Class[]{Item.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            titleView.setText(item.label);
            titleView.setSelected(item.selected);
            titleView.setEnabled(item.enabled);
        }
    }

    /**
     * Gets the confirmed choice; gradeIndex is 1-based and semesterType is 1 for last semester,
     * otherwise next.
     */
    public interface FilterListener {
        void onFilterChanged(String filterId, int gradeIndex, int semesterType,String filterTitle);
    }
}
