/*
 * A RecyclerView holder that registers itself as the click and long-click listener of its root
 * view and forwards both events, with the holder's adapter position, to callbacks passed in by the
 * adapter. Each constructor also creates an ItemViewHelper around the root view and binds it back
 * to this holder. The second constructor also records which of the four ITEM_TYPE kinds the row
 * is.
 */
package com.prilavex.child.peiyin.activity.view.RecyclerView;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    protected Context context;
    protected OnItemClickListener itemClickListener;
    protected OnItemLongClickListener itemLongClickListener;
    protected ItemViewHelper helper;

    /**
     * Stays null when the three-argument constructor is used.
     */
    public ITEM_TYPE itemType;

    public ItemViewHelper getHelper() {
        return helper;
    }

    public BaseRecyclerViewHolder(View itemView, OnItemClickListener itemClickListener,
                                  OnItemLongClickListener itemLongClickListener) {
        super(itemView);

        context = itemView.getContext();
        this.itemClickListener = itemClickListener;
        this.itemLongClickListener = itemLongClickListener;
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);

        helper = new ItemViewHelper(itemView);
        helper.bindHolder(this);
    }

    public BaseRecyclerViewHolder(View itemView, ITEM_TYPE itemType, OnItemClickListener itemClickListener,
                                  OnItemLongClickListener itemLongClickListener) {
        super(itemView);

        context = itemView.getContext();
        this.itemClickListener = itemClickListener;
        this.itemLongClickListener = itemLongClickListener;
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);

        helper = new ItemViewHelper(itemView);
        helper.bindHolder(this);

        this.itemType = itemType;
    }

    @Override
    public void onClick(View v) {
        // Forwards only clicks on the root view. getAdapterPosition can be
        // RecyclerView.NO_POSITION (-1) if the holder was removed while the click was pending.
        if (v.getId() == itemView.getId() && itemClickListener != null)
            itemClickListener.onItemClick(v, getAdapterPosition());
    }

    @Override
    public boolean onLongClick(View v) {
        // Returns true, consuming the long press, only when a listener exists and itself returns
        // true; otherwise the event is left unconsumed.
        return v.getId() == itemView.getId() && itemLongClickListener != null
                && itemLongClickListener.onItemLongClick(v, getAdapterPosition());
    }

    public enum ITEM_TYPE {
        BANNER, MOBILE, THEME, RECOMMEND
    }
}
