package com.fz.childmodule.mine.personInfo.changeCity;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.service.data.City;

import java.util.ArrayList;
import java.util.List;

/**
 * The full city list grouped under letter headers, filtered by the search text (a name, or a
 * word of it, that starts with the text) and indexed by letter for the Sidebar.
 */
public class CityAdapter extends ArrayAdapter<City> implements SectionIndexer {
    public int res;
    public LayoutInflater layoutInflater;
    /**
     * The list shown; filtering refills it in place from copyCityList, the unfiltered cities.
     */
    public List<City> cityList;
    public List<City> copyCityList = new ArrayList<>();
    public CityFilter filter;
    public boolean notifyByFilter;
    public SparseIntArray positionOfSection;
    public SparseIntArray sectionOfPosition;

    public CityAdapter(Context context, int resId, List<City> objects) {
        super(context, resId, objects);
        res = resId;
        cityList = objects;
        copyCityList.addAll(objects);
        layoutInflater = LayoutInflater.from(context);
    }

    public City getCity(int position) {
        return getItem(position);
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : layoutInflater.inflate(res, parent, false);
        TextView nameView = view.findViewById(R.id.name);
        TextView headerView = view.findViewById(R.id.header);
        City city = getItem(pos);
        String header = city.getHeader();
        boolean showHeader = pos == 0
                || (header != null && !header.isEmpty() && !header.equals(getItem(pos - 1).getHeader()));
        if (headerView != null) {
            headerView.setVisibility(showHeader ? View.VISIBLE : View.GONE);
            headerView.setText(header);
        }
        if (nameView != null) {
            nameView.setText(city.getName());
        }
        return view;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new CityFilter();
        }
        return filter;
    }

    public class CityFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults result = new FilterResults();
            List<City> values = new ArrayList<>();
            if (constraint == null || constraint.length() == 0) {
                values.addAll(copyCityList);
            } else {
                String keyword = constraint.toString();
                for (City city : copyCityList) {
                    String name = city.getName() == null ? "" : city.getName();
                    boolean match = name.startsWith(keyword);
                    for (String word : name.split(" ")) {
                        match |= word.startsWith(keyword);
                    }
                    if (match) {
                        values.add(city);
                    }
                }
            }
            result.values = values;
            result.count = values.size();
            return result;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            cityList.clear();
            cityList.addAll((List<City>) results.values);
            notifyByFilter = true;
            notifyDataSetChanged();
            notifyByFilter = false;
        }
    }

    /**
     * A change not made by the filter makes the shown list the new unfiltered set.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (!notifyByFilter && copyCityList != null) {
            copyCityList.clear();
            copyCityList.addAll(cityList);
        }
    }

    @Override
    public Object[] getSections() {
        positionOfSection = new SparseIntArray();
        sectionOfPosition = new SparseIntArray();
        List<String> letters = new ArrayList<>();
        for (int i = 0; i < getCount(); i++) {
            String letter = getItem(i).getHeader();
            if (letters.isEmpty() || !TextUtils.equals(letters.get(letters.size() - 1), letter)) {
                positionOfSection.put(letters.size(), i);
                letters.add(letter);
            }
            sectionOfPosition.put(i, letters.size() - 1);
        }
        return letters.toArray(new String[0]);
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        if (positionOfSection == null) {
            getSections();
        }
        return positionOfSection.get(sectionIndex);
    }

    @Override
    public int getSectionForPosition(int position) {
        if (sectionOfPosition == null) {
            getSections();
        }
        return sectionOfPosition.get(position);
    }
}
