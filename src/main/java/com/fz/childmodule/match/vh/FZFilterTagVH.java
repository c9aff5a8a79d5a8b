/*
 * Shows a panel of filter tags, with one row per tag built as an FZFilterTagModuleVH, and keeps
 * exactly one chosen value per tag in selectedValues. The rows read the current choice through
 * findSelectedValue and report a new choice through onValueSelected, so this class is the single
 * owner of the selection. attachTo must run before bindTags, because bindTags uses recyclerView,
 * which exists only after inflation. Reset puts the defaults back and redraws the rows. OK turns
 * the selection into ordered labels and a map of request parameters, hands both to the listener
 * and hides the panel.
 */
package com.fz.childmodule.match.vh;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.match.R;
import com.fz.childmodule.match.data.javaimpl.FZIFilterTag;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FZFilterTagVH extends FZBaseViewHolder implements FZFilterTagModuleVH.FilterTagModuleListener, View.OnClickListener {
    public RecyclerView recyclerView;
    public TextView resetButton;
    public TextView okButton;
    public View clickView;
    public String label;

    public List<FZIFilterTag> tags;
    /**
     * Holds one value per tag. Keys must be elements of tags, because confirm uses indexOf to find
     * where each label goes.
     */
    public Map<FZIFilterTag, FZIFilterTag.IValue> selectedValues = new HashMap<>();
    public FilterTagListener listener;
    /**
     * Passed to each row holder when the adapter creates it, so a change made after binding only
     * reaches rows created later.
     */
    public boolean multiSelect;
    public CommonRecyclerAdapter<FZIFilterTag> adapter;

    public FZFilterTagVH(FilterTagListener listener) {
        this.listener = listener;
    }

    @Override
    public void findView(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        resetButton = view.findViewById(R.id.resetBtn);
        resetButton.setOnClickListener(this);
        okButton = view.findViewById(R.id.okBtn);
        okButton.setOnClickListener(this);
        clickView = view.findViewById(R.id.viewClick);
        clickView.setOnClickListener(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_match_view_filter_tag;
    }

    @Override
    public void updateView(Object item, int position) {
        bindTags((List<FZIFilterTag>) item, position);
    }

    /**
     * A null list is ignored, which leaves the previous tags, adapter and selection as they were.
     */
    public void bindTags(final List<FZIFilterTag> tags, int position) {
        if (tags != null) {
            this.tags = tags;

            // reset, also when the selection holds tags of another list
            if (selectedValues.size() <= 0 || !tags.containsAll(selectedValues.keySet())) {
                resetFilters();
            }

            // A new adapter is built on every bind, so all rows are recreated and read their state
            // from selectedValues.
            adapter = new CommonRecyclerAdapter<FZIFilterTag>(this.tags) {
                @Override
                public BaseViewHolder<FZIFilterTag> createViewHolder(int position) {
                    return new FZFilterTagModuleVH(FZFilterTagVH.this, multiSelect);
                }
            };
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        }
    }

    @Override
    public void attachTo(ViewGroup container) {
        //填充界面
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        // Inflating with attachToRoot false gives bindView the layout root itself; the next line
        // then adds it to the container.
        bindView(inflater.inflate(getLayoutResId(), container, false));
        container.addView(getItemView());
    }


    public void hide() {
        mItemView.setVisibility(View.GONE);
    }

    public void show() {
        mItemView.setVisibility(View.VISIBLE);
    }



    /**
     * Uses the current tags field, so it can only run after tags has been set.
     */
    public final void resetFilters() {
        selectedValues.clear();
        selectedValues.putAll(buildDefaultSelection(tags));
    }

    @Override
    public void onClick(View view) {
        // Closes the panel without calling the listener; the selection is kept for the next time
        // the panel opens.
        if (view == clickView) {
            hide();

        } else if (view == resetButton) {
            resetFilters();
            // The rows show their checked state from findSelectedValue, so they must be redrawn to
            // show the restored defaults.
            adapter.notifyDataSetChanged();

        } else if (view == okButton) {
            confirm();
            hide();
        }
    }

    private void confirm() {
        if (listener != null) {
            Set<FZIFilterTag> keys = selectedValues.keySet();
            // Sized to the full tag list, so each label keeps its tag's position whatever order
            // the HashMap iterates in.
            String[] filterLabel = new String[tags.size()];
            HashMap<String, String> stringHashMap = new HashMap<>();
            for (FZIFilterTag k : keys) {
                FZIFilterTag.IValue v = selectedValues.get(k);
                int index = tags.indexOf(k);
                filterLabel[index] = v.getName();
                // Values of tags that share a param key are joined with commas. For example, two
                // tags keyed "grade" with values "1" and "2" give "grade" -> "1,2" or "2,1",
                // depending on HashMap order.
                if (stringHashMap.containsKey(k.getParamKey())) {
                    StringBuilder stringBuilder = new StringBuilder().append(stringHashMap.get(k.getParamKey()))
                            .append(",")
                            .append(v.getParamValue());
                    stringHashMap.put(k.getParamKey(), stringBuilder.toString());
                } else {
                    stringHashMap.put(k.getParamKey(), v.getParamValue());
                }
            }
            listener.onConfirm(removeEmptyStrings(new ArrayList<>(Arrays.asList(filterLabel))), stringHashMap);
        }
    }

    /**
     * For a tag with an empty default, picks its first value, so the tag needs at least one value.
     * Otherwise it picks the value whose param value equals the default; if several match, the
     * last one wins, and if none match, the tag is left out of the map.
     */
    public static Map<FZIFilterTag, FZIFilterTag.IValue> buildDefaultSelection(List<FZIFilterTag> tags) {
        HashMap<FZIFilterTag, FZIFilterTag.IValue> defaultData = new HashMap<>();
        for (FZIFilterTag tag : tags) {
            if (TextUtils.isEmpty(tag.getDefParamValue())) {
                defaultData.put(tag, (FZIFilterTag.IValue) tag.getTags().get(0));
            } else {
                List<FZIFilterTag.IValue> values = tag.getTags();
                for (FZIFilterTag.IValue iValue : values) {
                    if (tag.getDefParamValue().equals(iValue.getParamValue())) {
                        defaultData.put(tag, iValue);
                    }
                }
            }
        }
        return defaultData;
    }

    /**
     * The names of the values selected by default, in tag order, for the tip strip before the user
     * has filtered.
     */
    public static ArrayList<String> buildDefaultName(List<FZIFilterTag> tags) {
        ArrayList<String> names = new ArrayList<>();
        if (tags == null) {
            return names;
        }
        Map<FZIFilterTag, FZIFilterTag.IValue> selection = buildDefaultSelection(tags);
        for (FZIFilterTag tag : tags) {
            FZIFilterTag.IValue value = selection.get(tag);
            // Tags whose default matched no value are skipped, so the list can be shorter than
            // tags.
            if (value != null) {
                names.add(value.getName());
            }
        }
        return removeEmptyStrings(names);
    }

    public interface FilterTagListener {
        void onConfirm(ArrayList<String> filterLabel, HashMap<String, String> stringHashMap);
    }

    /**
     * Returns a new list with elements equal to "" dropped and the rest copied in order; the input
     * list is not changed.
     */
    public static ArrayList<String> removeEmptyStrings(ArrayList<String> al) {
        ArrayList<String> dup = new ArrayList<>();
        String element;
        for (Iterator<String> itr = al.iterator(); itr.hasNext(); ) {
            element = itr.next();
            if ("".equals(element))
                continue;
            dup.add(element);
        }
        return dup;
    }

    @Override
    public FZIFilterTag.IValue findSelectedValue(FZIFilterTag tag) {
        return this.selectedValues.get(tag);
    }

    @Override
    public void onValueSelected(FZIFilterTag tag, FZIFilterTag.IValue value) {
        selectedValues.put(tag, value);
    }
}
