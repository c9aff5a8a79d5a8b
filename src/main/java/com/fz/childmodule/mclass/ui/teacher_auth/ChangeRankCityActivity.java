/*
 * Shows a city picker and returns the chosen city to the calling screen. onCreate sets up the
 * views, then fetches the area list. The network callback sorts the cities by header, fills the
 * hot-city adapter and attaches a CityAdapter to the list. Typing in the search box filters that
 * adapter. Tapping a list row, a hot-city cell or the GPS header stores the city in the result
 * under "city" and finishes. Most methods first call PatchProxy.proxy; when it reports
 * isSupported, the patch's result replaces the method body.
 */
package com.fz.childmodule.mclass.ui.teacher_auth;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mine.service.data.City;
import com.fz.childmodule.mclass.net.ClassNetManager;
import com.fz.childmodule.mclass.ui.teacher_auth.adapter.CityAdapter;
import com.fz.childmodule.mclass.ui.teacher_auth.adapter.HotRankCityAdapter;
import com.fz.childmodule.mclass.ui.teacher_auth.view.ActionBarViewHelper;
import com.fz.childmodule.mclass.widget.Sidebar;
import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ChangeRankCityActivity extends FZBaseActivity implements
        ActionBarViewHelper.OnActionBarButtonClick, View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Static redirect handle passed to each PatchProxy.proxy call in this class, including those
     * in the anonymous inner classes.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public ActionBarViewHelper actionBarHelper;
    public ListView listView;
    public EditText searchEditText;
    public GridView hotGridView;
    public View headerView;
    public TextView gpsCityView;
    /**
     * Assigned in onCreate before initViews, so it is ready when the list's touch listener fires.
     */
    public InputMethodManager inputMethodManager;

    /**
     * Null until the area list request succeeds, then sorted in place by header.
     */
    public List<City> cities;
    public HotRankCityAdapter hotRankCityAdapter;
    public CityAdapter cityAdapter;

    /**
     * Set by onItemClick just before finishWithSelectedCity; a GPS header click returns whatever
     * value it already holds, possibly null.
     */
    public City selectedCity;
    public Sidebar sidebar;

    /**
     * Builds an OriginJump that targets this activity, for callers that start it.
     */
    public static OriginJump createJump(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 13051, new Class[]{Context.class}, OriginJump.class);
        if (proxy.isSupported) {
            return (OriginJump) proxy.result;
        }
        return new OriginJump(context, ChangeRankCityActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13052, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // setContentView must come before initViews, because initViews looks up views by id in
        // this layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.child_class_activity_change_rank_city);

        ARouter.getInstance().inject(this);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        initViews();
        // initData runs after initViews so the network callback can use listView and the adapters.
        initData();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13060, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        actionBarHelper = new ActionBarViewHelper(this, getActionBar(), this,
                                                  getString(R.string.child_class_switch_city), R.drawable.child_class_ic_back, 0,
                                                  null, null);
        actionBarHelper.show();

        // These lookups must happen before initSearchView and initListView, which use
        // searchEditText and the header inflation.
        listView = findViewById(R.id.list);
        searchEditText = findViewById(R.id.et_search);
        sidebar = findViewById(R.id.sidebar);
        initSearchView();
        // initListView inflates headerView, so it has to run before addHeaderView below.
        initListView();

        listView.setOnItemClickListener(this);
        // The header takes adapter position 0, which is why onItemClick subtracts one for list
        // rows.
        listView.addHeaderView(headerView);

        TextView floatingHeader = findViewById(
                R.id.floating_header);
        // Gives the sidebar the floating header and the list it works with.
        sidebar.setHeader(floatingHeader);
        sidebar.setListView(listView);

        // Hides the soft keyboard when the list is touched, for example while scrolling after a
        // search.
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 13065, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
                if (proxy.isSupported) {
                    return ((Boolean) proxy.result).booleanValue();
                }
                // Acts only when the window's soft input mode is not "hidden" and some view holds
                // focus, since the focus window token is needed.
                if (ChangeRankCityActivity.this.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN &&
                        ChangeRankCityActivity.this.getCurrentFocus() != null)
                    inputMethodManager.hideSoftInputFromWindow(ChangeRankCityActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // Returning false leaves the touch unconsumed, so the list still scrolls and
                // clicks.
                return false;
            }
        });
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13057, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Requests the area list asynchronously; the list and adapters are filled only in
        // onSuccess.
        FZNetBaseSubscription.subscribe(ClassNetManager.getInstance().api.getAreaList(),
                new FZNetBaseSubscriber<FZResponse<List<City>>>() {
                    @Override
                    public void onSuccess(FZResponse<List<City>> cityListFZResponse) {
                        if (PatchProxy.proxy(new Object[]{cityListFZResponse}, this, changeQuickRedirect, false, 13061, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onSuccess(cityListFZResponse);

                        cities = cityListFZResponse.data;
                        // Sorts by City.getHeader() using compareTo; the raw Comparator casts and
                        // delegates to the typed overload.
                        Collections.sort(cities, new Comparator() {
                            public int compare(Object o1, Object o2) {
                                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o1, o2}, this, changeQuickRedirect, false, 13063, new Class[]{Object.class, Object.class}, Integer.TYPE);
                                if (proxy.isSupported) {
                                    return ((Integer) proxy.result).intValue();
                                }
                                return compare((City) o1, (City) o2);
                            }

                            public int compare(City lhs, City rhs) {
                                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{lhs, rhs}, this, changeQuickRedirect, false, 13062, new Class[]{City.class, City.class}, Integer.TYPE);
                                return proxy.isSupported ? ((Integer) proxy.result).intValue() : lhs.getHeader().compareTo(rhs.getHeader());
                            }
                        });
                        // Adds only cities with is_hot == 1 to the hot adapter, in their sorted
                        // order.
                        for (City city : cities) {
                            if (city.is_hot == 1) {
                                hotRankCityAdapter.add(city);
                            }
                        }

                        // Builds an extra City with id 0 and inserts it at index 0, so it leads
                        // the hot list ahead of the cities added above.
                        City city = new City();
                        city.name = "全国";
                        city.id = 0;
                        hotRankCityAdapter.add(city, 0);

                        // cityAdapter exists only from here on, which is why onTextChanged checks
                        // it for null.
                        cityAdapter = new CityAdapter(mActivity, R.layout.child_class_adapter_rank_city, cities);
                        listView.setAdapter(cityAdapter);
                    }
                });
    }

    private void initListView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13058, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Inflated with no parent; addHeaderView later attaches it to the list.
        headerView = LayoutInflater.from(this).inflate(
                R.layout.child_class_adapter_header_city, null);

        gpsCityView = headerView.findViewById(R.id.gps_city);
        gpsCityView.setOnClickListener(this);
        // Always throws a NullPointerException.
        throw null;
    }

    private void initSearchView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13059, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        searchEditText.setHint(R.string.child_class_hint_search_city);
        searchEditText.setVisibility(View.VISIBLE);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Returns early while cityAdapter is still null, so text typed before the data
                // arrives does not filter anything.
                if (PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 13064, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported || cityAdapter == null) {
                    return;
                }
                // Filters the city list by the current search text on each change.
                cityAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onBackClick() {
        // The back button simply finishes with no result set.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13053, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        finish();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Analytics tracking is recorded both when the patch handles the click and after the
        // normal path.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13054, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Only the GPS header view triggers a result; other clicked views are only tracked.
        if (v.getId() == R.id.gps_city) {
            finishWithSelectedCity();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 13055, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            return;
        }
        // Hot-grid positions map directly onto the hot adapter.
        if (parent.equals(hotGridView)) {
            selectedCity = hotRankCityAdapter.getItem(position);
        } else {
            // The list header takes position 0.
            int listPosition = position - 1;
            // A header tap selects nothing and returns without finishing.
            if (listPosition < 0) {
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                return;
            }
            selectedCity = cityAdapter.getItem(listPosition);
        }

        finishWithSelectedCity();
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    public final void finishWithSelectedCity() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13056, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Returns RESULT_OK with the selected City in the "city" extra, then closes the screen.
        setResult(RESULT_OK, new Intent().putExtra("city", selectedCity));
        finish();
    }
}
