/*
 * A generic ListView adapter base that keeps its rows in an internal ArrayList and calls
 * notifyDataSetChanged after each mutation so the attached list redraws. Subclasses supply getView
 * and can use the inflater built from the context.
 */
package com.prilavex.child.peiyin.activity.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected List<T> items = new ArrayList<T>();

    public LayoutInflater inflater;
    protected Context context;

    public BaseListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Leaves context and inflater null, so subclasses using this constructor cannot rely on them.
     */
    public BaseListAdapter() {
    }

    /**
     * Returns the live list; changes made through it do not notify the adapter.
     */
    public List<T> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        // Out-of-range positions, negatives included, give null instead of throwing.
        if (position >= 0 && position < items.size()) {
            return items.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void addItem(T item) {
        items.add(item);
        notifyDataSetChanged();
    }

    public void insertItem(T item, int location) {
        // Throws IndexOutOfBoundsException if location is negative or greater than the current
        // size.
        items.add(location, item);
        notifyDataSetChanged();
    }

    public void addItems(List<T> items) {
        // A null list is ignored without notifying; an empty list still triggers a notification.
        if (items != null) {
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    public void removeItem(T item) {
        items.remove(item);
        notifyDataSetChanged();
    }

    public void removeItemAt(int index) {
        items.remove(index);
        notifyDataSetChanged();
    }

    public void removeItems(List<T> itemsRemove) {
        // Each entry removes one equal element, so duplicates in the list need repeated entries. A
        // null argument throws NullPointerException.
        for (T i : itemsRemove) {
            if (items.contains(i))
                items.remove(i);
        }
        notifyDataSetChanged();
    }

    // 置顶操作
    public void moveToTop(T item) {
        if(item != null) {
            // An item that was not present is simply inserted, so the list grows. For [a, b, c],
            // moveToTop(c) gives [c, a, b].
            items.remove(item);
            items.add(0, item);
            notifyDataSetChanged();
        }
    }
}
