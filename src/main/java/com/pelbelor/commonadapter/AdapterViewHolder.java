package com.pelbelor.commonadapter;

/**
 * Row holder of {@link BaseRecyclerAdapter} and {@link BaseListAdapter2}: the library's
 * {@link BaseViewHolder} under the name these adapters use.
 *
 * @param <T> data type
 */
public abstract class AdapterViewHolder<T> extends BaseViewHolder<T> {
}
