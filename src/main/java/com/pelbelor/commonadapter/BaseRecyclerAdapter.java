package com.pelbelor.commonadapter;

import android.view.View;

import java.util.List;

/**
 * {@link CommonRecyclerAdapter} with the older calls of the library: holders come from
 * {@link #createViewHolder(int)} or {@link #onCreateViewHolder(int)}, data is set with setData /
 * addData, and clicks can be limited to one per interval.
 *
 * @param <T> data type
 */
public abstract class BaseRecyclerAdapter<T> extends CommonRecyclerAdapter<T> {
    /** Clicks closer than this many milliseconds to the previous one are ignored. */
    public long mClickInterval;
    public long mLastClickTime;

    public interface ItemClickListener extends OnItemClickListener {
    }

    /**
     * Click listener handed over with {@link #setIconTypeProvider(IconTypeProvider)}.
     */
    public interface IconTypeProvider extends OnItemClickListener {
    }

    public BaseRecyclerAdapter() {
        super();
    }

    public BaseRecyclerAdapter(List<T> datas) {
        super(datas);
    }

    @Override
    public AdapterViewHolder<T> createViewHolder(int viewType) {
        return onCreateViewHolder(viewType);
    }

    /**
     * Other name of {@link #createViewHolder(int)} that some adapters override instead.
     */
    public RecyclerViewHolder<T> onCreateViewHolder(int viewType) {
        throw new IllegalStateException(getClass().getName() + " creates no holder for view type " + viewType);
    }

    public void setData(List<T> datas) {
        setDatas(datas);
    }

    /**
     * Appends the items and shows them.
     */
    public void addData(List<T> datas) {
        if (datas == null || datas.isEmpty()) {
            return;
        }
        int start = getHeaderSize() + getDataSize();
        mDatas.addAll(datas);
        notifyItemRangeInserted(start, datas.size());
    }

    public int getItemPosition(int adapterPosition) {
        return getDataRealPosition(adapterPosition);
    }

    public void setIconTypeProvider(IconTypeProvider provider) {
        setOnItemClickListener(provider);
    }

    public void setClickInterval(long interval) {
        mClickInterval = interval;
    }

    @Override
    public void dispatchClick(ViewHolder viewHolder, View view) {
        long now = System.currentTimeMillis();
        if (mClickInterval > 0 && now - mLastClickTime < mClickInterval) {
            return;
        }
        mLastClickTime = now;
        super.dispatchClick(viewHolder, view);
    }
}
