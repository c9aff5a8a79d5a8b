package com.pelbelor.commonadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of data items; each row is drawn by a {@link BaseViewHolder}
 * that {@link #createViewHolder(int)} makes for the row's view type. Optional header and footer
 * holders sit before and after the data rows; item clicks report the adapter position, and
 * {@link #getDataRealPosition(int)} turns it into an index in the data list.
 *
 * @param <T> data type
 */
public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** View types of headers are HEADER_TYPE_BASE + index, footers FOOTER_TYPE_BASE + index. */
    public static final int HEADER_TYPE_BASE = 0x40000000;
    public static final int FOOTER_TYPE_BASE = 0x50000000;

    public List<T> mDatas;
    public final List<BaseViewHolder> mHeaders = new ArrayList<>();
    public final List<BaseViewHolder> mFooters = new ArrayList<>();
    public OnItemClickListener mOnItemClickListener;
    public OnItemLongClickListener mOnItemLongClickListener;
    /** Milliseconds between the tap and the click callback; 0 calls it at once. */
    public long mClickDelay;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(View view, int position);
    }

    /** Row holder of the adapter: keeps the BaseViewHolder that draws the row. */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder baseHolder;

        public ViewHolder(View itemView, BaseViewHolder baseHolder) {
            super(itemView);
            this.baseHolder = baseHolder;
        }
    }

    public CommonRecyclerAdapter() {
        this(null);
    }

    public CommonRecyclerAdapter(List<T> datas) {
        mDatas = datas == null ? new ArrayList<T>() : datas;
    }

    /**
     * Creates the holder that draws rows of the given view type.
     */
    public abstract BaseViewHolder<T> createViewHolder(int viewType);

    public void setDatas(List<T> datas) {
        mDatas = datas == null ? new ArrayList<T>() : datas;
        notifyDataSetChanged();
    }

    public void setData(List<T> datas) {
        setDatas(datas);
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    public void setClickDelay(long delayMillis) {
        mClickDelay = delayMillis;
    }

    public void addHeader(BaseViewHolder header) {
        mHeaders.add(header);
        notifyDataSetChanged();
    }

    public void addFooter(BaseViewHolder footer) {
        mFooters.add(footer);
        notifyDataSetChanged();
    }

    public void removeHeader(BaseViewHolder header) {
        if (mHeaders.remove(header)) {
            notifyDataSetChanged();
        }
    }

    public void removeFooter(BaseViewHolder footer) {
        if (mFooters.remove(footer)) {
            notifyDataSetChanged();
        }
    }

    public int getHeaderSize() {
        return mHeaders.size();
    }

    public int getFooterSize() {
        return mFooters.size();
    }

    public int getDataSize() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Index in the data list of the row at the given adapter position (headers come first).
     */
    public int getDataRealPosition(int position) {
        return position - mHeaders.size();
    }

    /**
     * Data item at the given adapter position, or null for a header, a footer or a position out
     * of range.
     */
    public T getItem(int position) {
        int index = getDataRealPosition(position);
        if (mDatas == null || index < 0 || index >= mDatas.size()) {
            return null;
        }
        return mDatas.get(index);
    }

    public boolean isHeader(int position) {
        return position >= 0 && position < mHeaders.size();
    }

    public boolean isFooter(int position) {
        return position >= mHeaders.size() + getDataSize() && position < getItemCount();
    }

    @Override
    public int getItemCount() {
        return mHeaders.size() + getDataSize() + mFooters.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            return HEADER_TYPE_BASE + position;
        }
        if (isFooter(position)) {
            return FOOTER_TYPE_BASE + position - mHeaders.size() - getDataSize();
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        boolean fixed = false;
        if (viewType >= FOOTER_TYPE_BASE && viewType - FOOTER_TYPE_BASE < mFooters.size()) {
            holder = mFooters.get(viewType - FOOTER_TYPE_BASE);
            fixed = true;
        } else if (viewType >= HEADER_TYPE_BASE && viewType - HEADER_TYPE_BASE < mHeaders.size()) {
            holder = mHeaders.get(viewType - HEADER_TYPE_BASE);
            fixed = true;
        } else {
            holder = createViewHolder(viewType);
        }
        View itemView = fixed ? holder.getItemView() : null;
        if (itemView != null) {
            // A header or footer keeps its one view; it leaves a parent it was in before.
            if (itemView.getParent() instanceof ViewGroup) {
                ((ViewGroup) itemView.getParent()).removeView(itemView);
            }
            return new ViewHolder(itemView, holder);
        }
        itemView = holder.getDataBindingRoot(parent.getContext(), parent);
        if (itemView == null) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(holder.getLayoutResId(), parent, false);
        }
        holder.bindView(itemView);
        return new ViewHolder(itemView, holder);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (isHeader(position) || isFooter(position)) {
            // Headers and footers are filled by their owners through their own holders.
            return;
        }
        final ViewHolder viewHolder = (ViewHolder) holder;
        int index = getDataRealPosition(position);
        viewHolder.baseHolder.updateView(mDatas.get(index), index);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (mOnItemClickListener == null) {
                    return;
                }
                if (mClickDelay <= 0) {
                    dispatchClick(viewHolder, view);
                } else {
                    view.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dispatchClick(viewHolder, view);
                        }
                    }, mClickDelay);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                int adapterPosition = viewHolder.getAdapterPosition();
                if (mOnItemLongClickListener == null || adapterPosition == RecyclerView.NO_POSITION) {
                    return false;
                }
                return mOnItemLongClickListener.onItemLongClick(view, adapterPosition);
            }
        });
    }

    /**
     * Reads the position when the click is delivered, so rows moved meanwhile report where they
     * are now; rows already removed report nothing.
     */
    public void dispatchClick(ViewHolder viewHolder, View view) {
        int adapterPosition = viewHolder.getAdapterPosition();
        if (mOnItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
            mOnItemClickListener.onItemClick(view, adapterPosition);
        }
    }
}
