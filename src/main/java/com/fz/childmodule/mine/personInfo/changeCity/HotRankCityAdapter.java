package com.fz.childmodule.mine.personInfo.changeCity;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fz.childmodule.mine.personInfo.BaseListAdapter;
import com.fz.childmodule.mine.service.data.City;

/**
 * The grid of hot cities above the full list; each cell shows a city's name.
 */
public class HotRankCityAdapter extends BaseListAdapter<City> {

    public HotRankCityAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        TextView name;
        if (convertView instanceof TextView) {
            name = (TextView) convertView;
        } else {
            name = new TextView(baseContext);
            name.setGravity(Gravity.CENTER);
            int padding = (int) (8 * baseContext.getResources().getDisplayMetrics().density);
            name.setPadding(padding, padding, padding, padding);
        }
        City city = getItem(pos);
        name.setText(city.getName());
        name.setTag(city);
        return name;
    }
}
