/*
 * List adapter whose row count and row views both come from a callback object given at
 * construction.
 */
package com.fz.childmodule.justalk.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class BaseListAdapterWithGetViewInterface<T> extends BaseListAdapter<T> {
	public GetCountAndView<T> countAndView;

	public BaseListAdapterWithGetViewInterface(GetCountAndView<T> countAndView) {
		super();
		this.countAndView = countAndView;
	}

	@Override
	public int getCount() {
		// Without a callback the count falls back to the item list size, but getView then returns
		// null for every row.
		return countAndView != null ? countAndView.getCount(items) : super.getCount();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(countAndView != null){
			return countAndView.getView(items,position,convertView,parent);
		}
		return null;
	}

	public static interface GetCountAndView<T>{
		int getCount(List<T> t);
		View getView(List<T> t,int position,View convertView, ViewGroup parent);
	}
}
