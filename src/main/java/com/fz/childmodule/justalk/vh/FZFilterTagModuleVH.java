/*
 * Binds one filter group: a title row that can fold its grid of values, and the grid itself, built
 * from FZFilterTagModuleItemVH chips. The group stores no selection of its own. Chips ask it
 * through getSelectedValue, which forwards to the outer listener's getValueFor. A grid click
 * reports through onValueSelected and then redraws the grid. Fold state lives on the FZIFilterTag
 * through setSpread, so it follows the data when the group is rebound.
 */
package com.fz.childmodule.justalk.vh;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.justalk.R;
import com.fz.childmodule.justalk.data.javaimpl.FZIFilterTag;
import com.fz.lib.childbase.widget.FZNoScrollGridView;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonAdapter;

public class FZFilterTagModuleVH extends BaseViewHolder<FZIFilterTag>
        implements
        FZFilterTagModuleItemVH.FilterTagModuleItemListener,
        View.OnClickListener {

    @Override
    public int getLayoutResId() {
        return R.layout.module_justalk_fz_view_filter_tag_moudle;
    }

    public TextView titleView;

    public ImageView arrowImage;

    public View nameLayout;

    public FZNoScrollGridView gridView;

    /**
     * The group currently bound. It is set in updateView and read by title clicks, grid clicks and
     * the chips, so updateView must run before any of these.
     */
    private FZIFilterTag filterTag;

    private CommonAdapter adapter;

    public interface FilterTagModuleListener {

        FZIFilterTag.IValue getValueFor(FZIFilterTag tag);

        void onValueSelected(FZIFilterTag filterTag, FZIFilterTag.IValue value);
    }

    FilterTagModuleListener listener;
    /**
     * Fixed at construction. When false the arrow is hidden and this class never changes the
     * grid's visibility.
     */
    boolean expandable;

    public FZFilterTagModuleVH(FilterTagModuleListener listener, boolean expandable) {
        this.listener = listener;
        this.expandable = expandable;
    }

    /**
     * Runs after every bind and every title tap. The arrow icon and the grid visibility always
     * follow filterTag.isSpread().
     */
    void refreshSpreadState() {
        if (expandable) {
            if (filterTag.isSpread()) {
                arrowImage.setImageResource(R.drawable.module_justalk_dubbing_icon_close);
                gridView.setVisibility(View.VISIBLE);
            } else {
                arrowImage.setImageResource(R.drawable.module_justalk_dubbing_icon_open);
                gridView.setVisibility(View.GONE);
            }
            arrowImage.setVisibility(View.VISIBLE);
        } else {
            arrowImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void findView(View itemView) {
        titleView = itemView.findViewById(R.id.textName);
        arrowImage = itemView.findViewById(R.id.imgSpread);
        gridView = itemView.findViewById(R.id.gridView);
        nameLayout = itemView.findViewById(R.id.layoutName);

        // One listener handles the title row. onClick tells this view apart from others by
        // identity.
        nameLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == nameLayout) {
            // The fold flag is flipped on the data object itself. Any other code that holds the
            // same FZIFilterTag sees the change.
            filterTag.setSpread(!filterTag.isSpread());
            refreshSpreadState();
        }
    }

    @Override
    public void updateView(FZIFilterTag source, int position) {
        if (null == source) {
            return;
        }

        filterTag = source;
        // A new adapter is built on each bind, so a recycled holder never shows the previous
        // group's values.
        adapter = new CommonAdapter<FZIFilterTag.IValue>(filterTag.getTags()) {
            @Override
            public BaseViewHolder<FZIFilterTag.IValue> createViewHolder(int viewType) {
                return new FZFilterTagModuleItemVH(FZFilterTagModuleVH.this);
            }
        };
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The position maps straight into getTags(), so the adapter and this lookup must share
                // that list.
                FZIFilterTag.IValue value = (FZIFilterTag.IValue) filterTag.getTags().get(position);
                listener.onValueSelected(filterTag, value);
                // The outer listener is updated before the redraw. Chips read the selection while
                // redrawing, so the old highlight clears and the new one appears. Reversing the
                // order would show the previous pick.
                adapter.notifyDataSetChanged();
            }
        });
        titleView.setText(filterTag.getTitle());

        refreshSpreadState();
    }

    @Override
    public FZIFilterTag.IValue getSelectedValue() {
        // Delegates to the outer listener, which may return null for a group it has no entry for.
        return listener.getValueFor(filterTag);
    }
}
