/*
 * Binds City rows into a list where each row shows its name plus a section header that appears
 * only where the header changes from the row above, and supports searching and a section index for
 * fast scrolling. cityList is the list the superclass displays, and copyCityList holds the full,
 * unfiltered set. MyFilter searches the copy and writes the matches into cityList.
 * notifyDataSetChanged refreshes the copy from cityList except while the filter is publishing.
 * getSections builds the section maps that getPositionForSection and getSectionForPosition then
 * read, so it has to run before them.
 */
package com.fz.childmodule.mclass.ui.teacher_auth.adapter;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mine.service.data.City;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class CityAdapter extends ArrayAdapter implements SectionIndexer {
    /**
     * Static hook read by each method's PatchProxy.proxy call; when a patch reports isSupported,
     * its result is returned and the method body after it is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "ContactAdapter";
    /**
     * Row layout inflated for each new row in getView; it must contain TextViews with the ids name
     * and header.
     */
    public int res;
    public LayoutInflater layoutInflater;

    /**
     * The same list passed to the superclass, so clearing or filling it here changes what getCount
     * and getItem return.
     */
    public List<City> cityList;
    /**
     * Full data set that searches run against and that an empty query restores.
     */
    public List<City> copyCityList;

    public CityAdapter(Context context, int resId, List objects) {
        super(context, resId, objects);
        this.res = resId;
        cityList = objects;
        // Kept as a separate list so that the filter clearing cityList leaves the full set intact.
        copyCityList = new ArrayList<City>();
        copyCityList.addAll(cityList);
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        ChangeQuickRedirect changeQuickRedirect = CityAdapter.changeQuickRedirect;
        Class[] clsArr = new Class[0];
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13168, clsArr, Integer.TYPE);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : super.getCount();
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        ChangeQuickRedirect changeQuickRedirect = CityAdapter.changeQuickRedirect;
        Class[] clsArr = {Integer.TYPE, View.class, ViewGroup.class};
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(pos), convertView, parent}, this, changeQuickRedirect, false, 13166, clsArr, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        ViewHolder viewHolder;
        View view;
        // Views are inflated and looked up only for a fresh row; a recycled row reuses the holder
        // stored in its tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = layoutInflater.inflate(res, null);
            viewHolder.nameView = (TextView) view.findViewById(R.id.name);
            viewHolder.headerView = (TextView) view.findViewById(R.id.header);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }
        City city = getItem(pos);
        String name = city.getName();
        String catalog = city.getHeader();
        // The first row always shows its header, and later rows show one only where the header
        // differs from the row above. For example, headers A, A, B show headers on rows 0 and 2
        // only. A null or empty header is hidden on any row after the first.
        if (pos == 0) {
            viewHolder.headerView.setVisibility(View.VISIBLE);
            viewHolder.headerView.setText(catalog);
        } else if (catalog != null && !catalog.equals(getItem(pos - 1).getHeader())) {
            if ("".equals(catalog)) {
                viewHolder.headerView.setVisibility(View.GONE);
            } else {
                viewHolder.headerView.setVisibility(View.VISIBLE);
                viewHolder.headerView.setText(catalog);
            }
        } else {
            viewHolder.headerView.setVisibility(View.GONE);
        }
        viewHolder.nameView.setText(name);
        return view;
    }

    public static class ViewHolder {
        public TextView nameView;
        public TextView headerView;
    }

    /**
     * Created on the first getFilter call and reused after that.
     */
    public MyFilter myFilter;

    @Override
    public Filter getFilter() {
        ChangeQuickRedirect changeQuickRedirect = CityAdapter.changeQuickRedirect;
        Class[] clsArr = new Class[0];
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13172, clsArr, Filter.class);
        if (proxy.isSupported) {
            return (Filter) proxy.result;
        }
        if (myFilter == null) {
            // The filter holds copyCityList itself, not a copy of it, so later searches see the
            // in-place refreshes that notifyDataSetChanged makes.
            myFilter = new MyFilter(copyCityList);
        }
        return myFilter;
    }

    public class MyFilter extends Filter {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<City> cities = null;

        public MyFilter(List<City> cities) {
            this.cities = cities;
        }

        @Override
        public synchronized Filter.FilterResults performFiltering(CharSequence constraint) {
            ChangeQuickRedirect changeQuickRedirect = MyFilter.changeQuickRedirect;
            Class[] clsArr = {CharSequence.class};
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{constraint}, this, changeQuickRedirect, false, 13175, clsArr, Filter.FilterResults.class);
            if (proxy.isSupported) {
                return (Filter.FilterResults) proxy.result;
            }
            Filter.FilterResults result = new Filter.FilterResults();
            if (cities == null) {
                cities = new ArrayList<City>();
            }
            if (constraint != null && constraint.length() != 0) {
                String keyword = constraint.toString();
                int count = cities.size();
                ArrayList<City> newValues = new ArrayList<City>();
                for (int i = 0; i < count; i++) {
                    City city = cities.get(i);
                    String name = city.getName();
                    if (!name.startsWith(keyword)) {
                        String[] names = name.split(" ");

                        for (String aName : names) {
                            if (aName.startsWith(keyword)) {
                                newValues.add(city);
                                break;
                            }
                        }
                    } else {
                        newValues.add(city);
                    }
                }
                result.values = newValues;
                result.count = newValues.size();
            } else {
                // A null or empty query returns the copy itself, which brings back the full list.
                result.values = copyCityList;
                result.count = copyCityList.size();
            }
            return result;
        }

        @Override
        public synchronized void publishResults(CharSequence constraint,
                                                FilterResults results) {
            ChangeQuickRedirect changeQuickRedirect = MyFilter.changeQuickRedirect;
            Class[] clsArr = {CharSequence.class, Filter.FilterResults.class};
            if (PatchProxy.proxy(new Object[]{constraint, results}, this, changeQuickRedirect, false, 13176, clsArr, Void.TYPE).isSupported) {
                return;
            }
            // clear list
            cityList.clear();
            // cityList and copyCityList are distinct lists, so clearing cityList does not empty
            // results.values even when it is the copy.
            cityList.addAll((List<City>) results.values);
            // the flag keeps notifyDataSetChanged() from overwriting the unfiltered copy
            if (results.count > 0) {
                notiyfyByFilter = true;
                notifyDataSetChanged();
                notiyfyByFilter = false;
            } else {
                // With no matches the list is invalidated instead; notifyDataSetInvalidated is not
                // overridden here, so the copy is left as it was.
                notifyDataSetInvalidated();
            }
        }
    }

    /**
     * True only while publishResults is calling notifyDataSetChanged.
     */
    public boolean notiyfyByFilter;

    @Override
    public void notifyDataSetChanged() {
        ChangeQuickRedirect changeQuickRedirect = CityAdapter.changeQuickRedirect;
        Class[] clsArr = new Class[0];
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13173, clsArr, Void.TYPE).isSupported) {
            return;
        }
        super.notifyDataSetChanged();
        // Any change notified from outside the filter counts as new source data and is copied.
        // Code that edits cityList must therefore call this method before searches can see the
        // change.
        if (!notiyfyByFilter) {
            copyCityList.clear();
            copyCityList.addAll(cityList);
        }
    }

    public City getItem(int po) {
        ChangeQuickRedirect changeQuickRedirect = CityAdapter.changeQuickRedirect;
        Class[] clsArr = {Integer.TYPE};
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(po)}, this, changeQuickRedirect, false, 13167, clsArr, City.class);
        // Narrows the superclass item to City, so every element of the backing list must be a
        // City.
        return proxy.isSupported ? (City) proxy.result : (City) super.getItem(po);
    }

    /**
     * These maps and the section list stay null until getSections runs, and the two lookup methods
     * below read them.
     */
    public SparseIntArray positionOfSection;
    public SparseIntArray sectionOfPosition;
    public List<String> list;

    @Override
    public int getPositionForSection(int sectionIndex) {
        ChangeQuickRedirect changeQuickRedirect = CityAdapter.changeQuickRedirect;
        Class[] clsArr = {Integer.TYPE};
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(sectionIndex)}, this, changeQuickRedirect, false, 13169, clsArr, Integer.TYPE);
        // A section index with no entry makes SparseIntArray.get return 0, the first row.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : positionOfSection.get(sectionIndex);
    }

    @Override
    public int getSectionForPosition(int position) {
        ChangeQuickRedirect changeQuickRedirect = CityAdapter.changeQuickRedirect;
        Class[] clsArr = {Integer.TYPE};
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 13170, clsArr, Integer.TYPE);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : sectionOfPosition.get(position);
    }

    @Override
    public Object[] getSections() {
        ChangeQuickRedirect changeQuickRedirect = CityAdapter.changeQuickRedirect;
        Class[] clsArr = new Class[0];
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13171, clsArr, Object[].class);
        if (proxy.isSupported) {
            return (Object[]) proxy.result;
        }
        // Rebuilt from scratch on each call by walking the rows in order and opening a new section
        // whenever the header differs from the last section's. For example, headers A, A, B, C, C
        // give sections A, B, C. positionOfSection then maps 0 to 0, 1 to 2 and 2 to 3, and
        // sectionOfPosition maps the rows to 0, 0, 1, 2, 2.
        positionOfSection = new SparseIntArray();
        sectionOfPosition = new SparseIntArray();
        int count = getCount();
        list = new ArrayList<String>();
        int i = 0;
        while (i < count) {
            String letter = getItem(i).getHeader();
            int section = list.size();
            if (list.size() == 0) {
                // The first row always opens section 0, whatever its header.
                list.add(letter);
                positionOfSection.put(section, i);
            } else {
                // Once the last section's header is null, no further section is ever added, and
                // every later row maps to that last section.
                if (list.get(section - 1) != null && !list.get(section - 1).equals(letter)) {
                    list.add(letter);
                    positionOfSection.put(section, i);
                }
            }
            sectionOfPosition.put(i, list.size() - 1);
            i++;
        }
        return list.toArray(new String[list.size()]);
    }
}
