/*
 * Displays a list of tip strings as a horizontal RecyclerView of FZFilterTagTipItemVH rows, and
 * hides its whole view when there is nothing to show. It can be bound as a list item or placed
 * into any ViewGroup with attachTo. setTips can be called again to refresh it. The adapter and
 * layout manager are created on the first non-empty call and reused after that.
 */
package com.fz.childmodule.match.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.match.R;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;

public class FZFilterTagTipVH extends FZBaseViewHolder<ArrayList<String>> {
    public RecyclerView recyclerView;

    public CommonRecyclerAdapter<String> adapter;
    public ArrayList<String> tips;

    @Override
    public void findView(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_match_view_filter_tag_tip;
    }

    @Override
    public void attachTo(ViewGroup viewGroup) {
        // Inflated with attachToRoot false, so the view is added exactly once, by the addView call
        // below, after bindView has run.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.module_match_view_filter_tag_tip, viewGroup, false);
        bindView(view);
        viewGroup.addView(getItemView());
    }


    @Override
    public void updateView(ArrayList<String> data, int position) {
        setTips(data, position);
    }

    public void setTips(ArrayList<String> data, int pos) {
        // A null list keeps the previously shown tips
        if (data != null) {
            tips = data;
        }
        // Also hides the view while recyclerView is still null, before the views have been looked
        // up.
        if (tips != null && tips.size() > 0 && recyclerView != null) {
            mItemView.setVisibility(View.VISIBLE);
            if (adapter == null) {
                adapter = new CommonRecyclerAdapter<String>() {
                    @Override
                    public BaseViewHolder<String> createViewHolder(int viewType) {
                        return new FZFilterTagTipItemVH();
                    }
                };
                recyclerView.setAdapter(adapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            }
            adapter.setDatas(tips);
        } else {
            mItemView.setVisibility(View.GONE);
        }
    }

}
