package com.pelbelor.commonadapter;

/**
 * Row holder returned by {@link BaseRecyclerAdapter#onCreateViewHolder(int)}.
 *
 * @param <T> data type
 */
public abstract class RecyclerViewHolder<T> extends AdapterViewHolder<T> {
}
