/*
 * Base list adapter that holds its rows in a list and answers count and item lookups from it,
 * leaving getView to subclasses.
 */
package com.fz.childmodule.justalk.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
	protected List<T> items = new ArrayList<T>();
	protected Context context;
	public LayoutInflater inflater;

	/**
	 * Leaves context and inflater null; subclasses that build this way must inflate rows
	 * themselves.
	 */
	public BaseListAdapter() {

	}

	public List<T> getItems() {
		return items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public T getItem(int position) {
		// Out-of-range positions, including negative ones, return null instead of throwing.
		if (position >= 0 && position < items.size())
			return items.get(position);
		return null;
	}

	public BaseListAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
	}

}
