/*
 * Binds a ranked list of SearchCourseHistory entries to rows that show each entry's name and its
 * 1-based rank, with a colored rank badge for the first three rows and gray for the rest. The base
 * adapter calls bindHotItem with an untyped item, which is cast and routed to the typed overload;
 * that overload reads the entry from dataList by position. Each new holder gets the adapter's item
 * and child click listeners, and initHolder registers the name text as a clickable child.
 */
package com.prilavex.child.peiyin.activity.search.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.activity.view.RecyclerView.BaseRecyclerViewAdapter;
import com.prilavex.child.peiyin.activity.view.RecyclerView.BaseRecyclerViewHolder;
import com.prilavex.child.peiyin.activity.view.RecyclerView.ItemViewHelper;
import com.prilavex.child.peiyin.model.database.searchCourseHistory.SearchCourseHistory;

/**
 * 搜索Adapter
 */

public class HotAdapter extends BaseRecyclerViewAdapter{


    public HotAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected void bindHotItem(ItemViewHelper helper, int position, Object item) {
        // The cast makes Java pick the SearchCourseHistory overload instead of this method, so
        // there is no recursion; an item of any other type throws ClassCastException here.
        bindHotItem(helper,position, (SearchCourseHistory) item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public BaseRecyclerViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // The layout is inflated without a parent, so its root layout params are not resolved
        // against the RecyclerView.
        BaseRecyclerViewHolder baseRecyclerViewHolder= new BaseRecyclerViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_item_searchcoursehot,null),itemClickListener,itemLongClickListener);
        baseRecyclerViewHolder.getHelper().setChildClickListener(childClickListener);
        baseRecyclerViewHolder.getHelper().setChildLongClickListener(childLongClickListener);
        initHolder(baseRecyclerViewHolder.getHelper());
        return baseRecyclerViewHolder;
    }

    @Override
    public void initHolder(ItemViewHelper helper) {
        super.initHolder(helper);
        // Registering the name view routes taps on it to childClickListener.
        helper.addChildClickView(R.id.search_tv_hot);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    protected void bindHotItem(ItemViewHelper helper, int position, SearchCourseHistory item) {
        // The entry comes from dataList at this position, not from the item argument; a null entry
        // leaves the row as it was last bound.
        SearchCourseHistory searchCourseHistory=dataList.get(position);
        if (searchCourseHistory!=null)
        {
            View view = helper.getConvertView();
            //热词
            TextView hot = (TextView) view.findViewById(R.id.search_tv_hot);
            TextView iv_index = (TextView) view.findViewById(R.id.iv_index);
            hot.setText(searchCourseHistory.get_name());
            // Position 0 shows 1 and position 4 shows 5. Every case below sets a background, so a
            // recycled row never keeps the color of its previous rank.
            iv_index.setText((position+1)+"");
            switch(position){
                case 0:
                    iv_index.setBackgroundResource(R.drawable.bg_text_red_4px);
                    break;
                case 1:
                    iv_index.setBackgroundResource(R.drawable.bg_text_yellow_4px);
                    break;
                case 2:
                    iv_index.setBackgroundResource(R.drawable.bg_text_green_4px);
                    break;
                default:
                    iv_index.setBackgroundResource(R.drawable.bg_text_gray_4px);
                    break;
            }
        }
    }


}
