package com.fz.childmodule.justalk.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Adapter that hands both the count and the row views to a supplied callback working on the
 * backing list.
 */
public class BaseListAdapterWithGetViewInterface<T> extends BaseListAdapter<T> {
	public GetCountAndView<T> countAndView;

	public BaseListAdapterWithGetViewInterface(GetCountAndView<T> countAndView) {
		super();
		this.countAndView = countAndView;
	}

	@Override
	public int getCount() {
		// The callback may report a count other than items.size(), for example to add extra rows.
		return countAndView != null ? countAndView.getCount2(items) : super.getCount();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(countAndView != null){
			return countAndView.getView2(items,position,convertView,parent);
		}
		// Without a callback no view is returned, so one must be supplied before the adapter is
		// attached.
		return null;
	}

	public static interface GetCountAndView<T>{
		int getCount2(List<T> t);
		View getView2(List<T> t,int position,View convertView, ViewGroup parent);
	}
}
