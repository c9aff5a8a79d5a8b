/*
 * A filter panel holding several groups, plus reset, confirm and a mask area. It owns the
 * selection map, which holds one chosen value per FZIFilterTag and is seeded from each tag's
 * default. The inner FZFilterTagModuleVH groups read the map through getValueFor and write it
 * through onValueSelected. Confirm builds titles and request params from the map, passes them to
 * FilterTagListener, and hides the panel. The mask only hides the panel, and reset restores the
 * defaults and redraws. attachTo inflates the panel into a parent outside any list.
 */
package com.fz.childmodule.justalk.vh;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fz.childmodule.justalk.R;
import com.fz.childmodule.justalk.data.javaimpl.FZIFilterTag;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FZFilterTagVH extends BaseViewHolder<List<FZIFilterTag>>
        implements FZFilterTagModuleVH.FilterTagModuleListener,
        View.OnClickListener {

    public interface FilterTagListener {

        void onFilterConfirmed(ArrayList<String> tagNames, HashMap<String, String> params);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_justalk_fz_view_filter_tag;
    }

    /**
     * Keyed by tag object, so lookups rely on the tags' equals and hashCode. It survives rebinding
     * and is reset only by resetSelection or by the check in updateView.
     */
    Map<FZIFilterTag, FZIFilterTag.IValue> selectedValues = new HashMap<>();

    RecyclerView recyclerView;
    TextView resetButton;
    TextView okButton;
    View maskView;

    List<FZIFilterTag> tags;
    CommonRecyclerAdapter<FZIFilterTag> adapter;
    FilterTagListener listener;

    boolean expandable;

    /**
     * Reads tags, so it needs an earlier updateView. It replaces every pick with the default.
     */
    private void resetSelection() {
        selectedValues.clear();
        selectedValues.putAll(buildDefaultValues(tags));
    }

    private void submitFilter() {
        if (null != listener) {
            ArrayList<String> titles;
            HashMap<String, String> params;
            {
                Set<FZIFilterTag> tags_ = selectedValues.keySet();
                // The array is sized by the bound list. Each pick's name goes to its tag's index
                // there, so titles follow group order whatever the map's order is. A tag with no
                // entry leaves a null slot.
                String[] titles_ = new String[tags.size()];
                params = new HashMap<>();
                for (FZIFilterTag tag : tags_) {
                    FZIFilterTag.IValue value = selectedValues.get(tag);
                    titles_[tags.indexOf(tag)] = value.getName();
                    // Tags that share a param key are merged into one comma-separated value. For
                    // example, "1" and "2" under key k give "1,2". The join order follows the
                    // HashMap key set, not the group order.
                    if (params.containsKey(tag.getParamKey())) {
                        String paramValue = params.get(tag.getParamKey());
                        paramValue += ("," + value.getParamValue());
                        params.put(tag.getParamKey(), paramValue);
                    } else {
                        params.put(tag.getParamKey(), value.getParamValue());
                    }
                }
                titles = new ArrayList<>(Arrays.asList(titles_));
            }

            // Names equal to the all-option text are dropped from the titles. The params still
            // carry that option's param value.
            listener.onFilterConfirmed(filterAllOption(titles), params);
        }
    }

    public FZFilterTagVH(FilterTagListener listener) {
        this.listener = listener;
    }

    @Override
    public void updateView(List<FZIFilterTag> source, int position) {
        if (null == source) {
            return;
        }

        tags = source;
        // Defaults are applied only while nothing is selected or the picks hold tags of another
        // list, so rebinding the same tags keeps the user's picks.
        if (selectedValues.size() <= 0 || !tags.containsAll(selectedValues.keySet())) {
            resetSelection();
        }
        // Each group holder gets this panel as its listener, so all groups share the one selection
        // map.
        adapter = new CommonRecyclerAdapter<FZIFilterTag>(tags) {
            @Override
            public BaseViewHolder<FZIFilterTag> createViewHolder(int index) {
                return new FZFilterTagModuleVH(FZFilterTagVH.this, expandable);
            }
        };
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    public void attachTo(ViewGroup parent) {
        // The view is inflated with attachToRoot false and then added by hand. Calling this twice
        // on one instance would add a view that already has a parent, which Android rejects.
        bindView(LayoutInflater.from(parent.getContext()).inflate(getLayoutResId(), parent, false));
        parent.addView(getItemView());
    }

    public void hide() {
        mItemView.setVisibility(View.GONE);
    }

    public void show() {
        mItemView.setVisibility(View.VISIBLE);
    }

    @Override
    public void findView(View itemView) {
        recyclerView = itemView.findViewById(R.id.recyclerView);
        resetButton = itemView.findViewById(R.id.resetBtn);
        resetButton.setOnClickListener(this);
        okButton = itemView.findViewById(R.id.okBtn);
        okButton.setOnClickListener(this);
        maskView = itemView.findViewById(R.id.viewClick);
        maskView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == okButton) {
            submitFilter();
            // The selection is sent before the panel hides. The map is kept, so reopening shows
            // the same picks.
            hide();
        } else if (view == maskView) {
            hide();
        } else if (view == resetButton) {
            resetSelection();
            // A redraw is needed because chips read the selection only while binding.
            adapter.notifyDataSetChanged();
        }
    }


    // 获取各类型tag 默认值
    static Map<FZIFilterTag, FZIFilterTag.IValue> buildDefaultValues(List<FZIFilterTag> tags) {
        // A tag with an empty default takes its first value, and throws if it has no values.
        // Otherwise the value whose param value equals the default is used. If several match, the
        // last wins. If none match, the tag gets no entry, and submitFilter would then fail when
        // it reads that pick's name.
        Map<FZIFilterTag, FZIFilterTag.IValue> values = new HashMap<>();
        for (FZIFilterTag tag : tags) {
            if (TextUtils.isEmpty(tag.getDefParamValue())) {
                values.put(tag, (FZIFilterTag.IValue) tag.getTags().get(0));
            } else {
                for (FZIFilterTag.IValue value : (List<FZIFilterTag.IValue>) tag.getTags()) {
                    if (tag.getDefParamValue().equals(value.getParamValue())) {
                        values.put(tag, value);
                    }
                }
            }
        }
        return values;
    }

    /**
     * Returns a new list in the original order. A null name is kept, because the equals call is
     * made on the literal.
     */
    static ArrayList<String> filterAllOption(ArrayList<String> source) {
        ArrayList<String> result = new ArrayList<>();
        for (String name : source) {
            if (!"全部".equals(name)) {
                result.add(name);
            }
        }
        return result;
    }

    @Override
    public FZIFilterTag.IValue getValueFor(FZIFilterTag tag) {
        // Returns null for a tag that has no entry in the map.
        return selectedValues.get(tag);
    }

    @Override
    public void onValueSelected(FZIFilterTag tag, FZIFilterTag.IValue value) {
        selectedValues.put(tag, value);
    }

}
