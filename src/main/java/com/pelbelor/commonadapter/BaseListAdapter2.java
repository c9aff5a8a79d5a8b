package com.pelbelor.commonadapter;

import java.util.List;

/**
 * {@link CommonAdapter} for list and grid views whose rows are {@link AdapterViewHolder}s.
 *
 * @param <T> data type
 */
public abstract class BaseListAdapter2<T> extends CommonAdapter<T> {

    public BaseListAdapter2() {
        super();
    }

    public BaseListAdapter2(List<T> datas) {
        super(datas);
    }

    @Override
    public abstract AdapterViewHolder<T> createViewHolder(int viewType);

    public void setData(List<T> datas) {
        setDatas(datas);
    }
}
