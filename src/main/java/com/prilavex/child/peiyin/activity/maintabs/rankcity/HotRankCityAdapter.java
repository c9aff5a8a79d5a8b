/*
 * Shows each City in the hot-city grid as a single name cell, reusing a recycled view when one is
 * passed in and tagging the view with its City.
 */
package com.prilavex.child.peiyin.activity.maintabs.rankcity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.activity.view.adapter.BaseListAdapter;
import com.fz.childmodule.mine.service.data.City;

public class HotRankCityAdapter extends BaseListAdapter<City> {

	public HotRankCityAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = inflater.inflate(R.layout.adapter_hot_rank_city, null);
		}
		TextView nameView = (TextView) view.findViewById(R.id.name);
		City item = getItem(position);
		nameView.setText(item.getName());
		view.setTag(item);
		return view;
	}
}
