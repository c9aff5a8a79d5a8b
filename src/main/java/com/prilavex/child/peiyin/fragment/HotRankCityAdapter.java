/*
 * Grid adapter for hot cities. ChangeRankCityActivity adds each city whose is_hot is 1 once the
 * full list arrives, and each cell shows that city's name.
 */
package com.prilavex.child.peiyin.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prilavex.child.peiyin.R;
import com.fz.childmodule.mine.service.data.City;
import com.prilavex.child.peiyin.activity.view.adapter.BaseListAdapter;

public class HotRankCityAdapter extends BaseListAdapter<City> {

	public HotRankCityAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled cell is reused; only a new cell is inflated. The City is stored as the tag.
		if (convertView == null) {
			convertView = baseInflater.inflate(R.layout.adapter_hot_rank_city, null);
		}
		
		TextView tvName = (TextView) convertView.findViewById(R.id.name);

		City city = getItem(position);
		tvName.setText(city.getName());
		
		convertView.setTag(city);
		
		return convertView;
	}

}
