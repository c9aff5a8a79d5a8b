/*
 * Renders one filter group as a clickable title row, an optional expand icon and a non-scrolling
 * grid of value chips built from FZFilterTagModuleItemVH. Selection belongs to the
 * FilterTagModuleListener. Chips ask for it through getSelectedValue, which this holder forwards
 * together with its current group. The expanded state is stored on the FZIFilterTag itself, so it
 * survives rebinding. updateView must run before any click or chip bind, because filterTag is null
 * until then.
 */
package com.fz.childmodule.match.vh;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.match.R;
import com.fz.childmodule.match.data.javaimpl.FZIFilterTag;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.widget.FZNoScrollGridView;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonAdapter;

public class FZFilterTagModuleVH extends FZBaseViewHolder<FZIFilterTag> implements FZFilterTagModuleItemVH.FilterTagModuleItemListener, View.OnClickListener {
    public FilterTagModuleListener listener;
    public FZIFilterTag filterTag;

    public View nameLayout;
    public TextView nameText;
    public ImageView spreadImage;
    public FZNoScrollGridView gridView;
    public CommonAdapter<FZIFilterTag.IValue> adapter;
    /**
     * When false, the icon is hidden and neither toggling nor binding changes the grid's
     * visibility.
     */
    public boolean expandable;

    public FZFilterTagModuleVH(FilterTagModuleListener listener, boolean canSpread) {
        this.listener = listener;
        this.expandable = canSpread;
    }

    @Override
    public FZIFilterTag.IValue getSelectedValue() {
        return listener.findSelectedValue(filterTag);
    }

    public void updateSpreadIcon() {
        if (expandable) {
            if (filterTag.isSpread()) {
                spreadImage.setImageResource(R.drawable.module_match_dubbing_icon_close);
                gridView.setVisibility(View.VISIBLE);
            } else {
                spreadImage.setImageResource(R.drawable.module_match_dubbing_icon_open);
                gridView.setVisibility(View.GONE);
            }
            spreadImage.setVisibility(View.VISIBLE);
        } else {
            spreadImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void findView(View view) {
        nameLayout = view.findViewById(R.id.layoutName);
        nameLayout.setOnClickListener(this);
        nameText = (TextView) view.findViewById(R.id.textName);
        spreadImage = (ImageView) view.findViewById(R.id.imgSpread);
        gridView = (FZNoScrollGridView) view.findViewById(R.id.gridView);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_match_view_filter_tag_moudle;
    }

    @Override
    public void onClick(View v) {
        if (v == nameLayout) {
            // The title row flips the flag even when the group is not expandable; updateSpreadIcon
            // then only hides the icon.
            filterTag.setSpread(!filterTag.isSpread());
            updateSpreadIcon();
        }
    }

    @Override
    public void updateView(FZIFilterTag data, int position) {
        FZIFilterTag tag = data;
        if (tag != null) {
            filterTag = tag;
            // A new adapter is built on every bind and wired to this holder, so the chips read the
            // selection for this group.
            adapter = new CommonAdapter<FZIFilterTag.IValue>(filterTag.getTags()) {
                @Override
                public BaseViewHolder<FZIFilterTag.IValue> createViewHolder(int viewType) {
                    return new FZFilterTagModuleItemVH(FZFilterTagModuleVH.this);
                }
            };
            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Grid positions index the same getTags() list that the adapter was built
                    // from.
                    FZIFilterTag.IValue value = (FZIFilterTag.IValue) filterTag.getTags().get(position);
                    listener.onValueSelected(filterTag, value);
                    // Redraws every chip so that both the old and the new selection restyle, since
                    // each chip asks getSelectedValue again.
                    adapter.notifyDataSetChanged();
                }
            });
            nameText.setText(filterTag.getTitle());
            // Matches the icon and the grid visibility to the expanded state stored on the bound
            // tag.
            updateSpreadIcon();
        }
    }

    public interface FilterTagModuleListener {
        FZIFilterTag.IValue findSelectedValue(FZIFilterTag filterTag);

        void onValueSelected(FZIFilterTag filterTag, FZIFilterTag.IValue value);
    }

}
