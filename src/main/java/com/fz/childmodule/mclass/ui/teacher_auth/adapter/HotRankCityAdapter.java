/*
 * Shows each City held by the base list adapter as a single row with its name, and tags the row
 * view with that City so that click handling can read it back from the view.
 */
package com.fz.childmodule.mclass.ui.teacher_auth.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mine.service.data.City;
import com.fz.childmodule.mclass.ui.class_memberList.BaseListAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class HotRankCityAdapter extends BaseListAdapter<City> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public HotRankCityAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        ChangeQuickRedirect changeQuickRedirect = HotRankCityAdapter.changeQuickRedirect;
        Class[] clsArr = {Integer.TYPE, View.class, ViewGroup.class};
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(pos), convertView, parent}, this, changeQuickRedirect, false, 13177, clsArr, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        if (convertView == null) {
            // A layout is inflated only when there is no recycled row to reuse.
            convertView = baseInflater.inflate(R.layout.child_class_adapter_hot_rank_city, null);
        }

        // No holder is kept, so the TextView is looked up again on every bind.
        TextView name = convertView.findViewById(R.id.name);

        City city = getItem(pos);

        name.setText(city.getName());

        // The tag holds the City itself rather than a holder, so a click listener can read the
        // row's city through getTag.
        convertView.setTag(city);

        return convertView;
    }
}
