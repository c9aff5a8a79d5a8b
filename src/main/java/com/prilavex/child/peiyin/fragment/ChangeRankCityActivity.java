/*
 * Lets the user pick a city for the ranking and sends the choice to the server. initParams reads
 * the current city from the intent and creates the location helper. initView builds the search box
 * and a list header that holds the located city and a hot-city grid. getData then starts the city
 * download and a location request together. OnLoadFinished gets both task results, told apart by
 * task name: the city list fills the list and the hot grid, and a successful set-city result hands
 * the chosen city back to the caller and closes the screen. The field city is shared by every
 * selection path, and it is both what gets sent and what gets returned.
 */
package com.prilavex.child.peiyin.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.welvonor.publicutils.ToastUtils;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity2;
import com.fz.childmodule.mine.service.data.City;
import com.prilavex.child.peiyin.model.Result;
import com.prilavex.child.peiyin.services.location.BDLocation;
import com.prilavex.child.peiyin.services.location.LocationInfo;
import com.prilavex.child.peiyin.services.location.OnLocationListener;
import com.prilavex.child.peiyin.task.OnLoadFinishListener;
import com.prilavex.child.peiyin.util.LocationUtil;
import com.prilavex.child.peiyin.view.ActionBarViewHelper;
import com.prilavex.child.peiyin.view.Sidebar;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_change_rank_city)
public class ChangeRankCityActivity extends BaseActivity2 implements OnLoadFinishListener, AdapterView.OnItemClickListener, OnLocationListener, ActionBarViewHelper.OnActionBarButtonClick{
	/**
	 * Intent extra key, used both for the city passed in at launch and for the city returned in
	 * the result intent.
	 */
	private static final String CITY = "city";
	
	/**
	 * Full city list from GetCitiesTask, sorted by getHeader; null until that task reports back.
	 */
	private List<City> cities;
	/**
	 * Current selection. It starts as the city passed in, then is replaced by a tapped city or by
	 * one built from the location. SetHotRankCityTask sends it, and it is returned on success.
	 */
	private City city;
	
	private View vCityListHeader;
	private TextView tvGpsCity;
	private TextView tvGpsLoading;  // 定位中...
	private GridView gvHotCity;
	
	@InjectView(R.id.list)
	private ListView lvCity;
	
	@InjectView(R.id.sidebar)
	private Sidebar sidebar;

	private CityAdapter cityAdapter;
	private HotRankCityAdapter hotRankCityAdapter;
	
	@InjectView(R.id.text_search_group)
	private TextView tvTextSearch;
	
	@InjectView(R.id.et_search_group)
	private EditText etSearch;
	
	@InjectView(R.id.search_clear)
	private ImageButton clearSearch;
	
	@InjectView(R.id.ico_search)
	private View vIcoSearch;
	
	private InputMethodManager inputMethodManager;
	
	private ActionBarViewHelper actionBarViewHelper;
	
	private BDLocation bdLocation;
	
	/**
	 * Launch intent for this screen; initParams reads the city back with getSerializableExtra.
	 */
	public static Intent createIntent(Context context, City city) {
		Intent intent = new Intent(context, ChangeRankCityActivity.class);
		intent.putExtra(CITY, city);
		return intent;
	}
	
	@Override
	protected boolean initParams() {
		inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
		city = (City)getIntent().getSerializableExtra(CITY);
		bdLocation = new BDLocation(this);
		return true;
	}

	@Override
	protected void initView() {
		actionBarViewHelper = new ActionBarViewHelper(context, getSupportActionBar(), this, getString(R.string.switch_city), R.drawable.back, 0, null, null);
		actionBarViewHelper.show();
		
		initSearch();
		
		initHeaderView();
		
		lvCity.setOnItemClickListener(this);
		
		// The header is added before any adapter is set, since the adapter only arrives in
		// OnLoadFinished. This shifts list positions by one, which onItemClick undoes.
		lvCity.addHeaderView(vCityListHeader);
		sidebar.setListView(lvCity);
		
		// Hides the keyboard when the list is touched, unless the window's soft input mode is
		// already hidden. Returning false leaves scrolling and item clicks to the list.
		lvCity.setOnTouchListener(new View.OnTouchListener() {

			@Override
			@SuppressLint("ClickableViewAccessibility")
			public boolean onTouch(View v, MotionEvent event) {
				if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
					if (getCurrentFocus() != null)
						inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
								InputMethodManager.HIDE_NOT_ALWAYS);
				}
				return false;
			}
		});
	}
	
	/**
	 * Replaces the static search label with the editable field. Typing only filters once
	 * cityAdapter exists, so text entered before the list loads has no effect.
	 */
	private void initSearch() {
		tvTextSearch.setVisibility(View.GONE);
		etSearch.setHint(R.string.hint_search_city);
		etSearch.setVisibility(View.VISIBLE);
		vIcoSearch.setVisibility(View.GONE);
		
		etSearch.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (cityAdapter != null) {
					cityAdapter.getFilter().filter(s);
					
					// The clear button shows only while there is text; INVISIBLE keeps its space
					// in the layout.
					if (s.length() > 0)
						clearSearch.setVisibility(View.VISIBLE);
					else{
						clearSearch.setVisibility(View.INVISIBLE);
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		
		clearSearch.setOnClickListener(this);
	}
	
	@SuppressLint("InflateParams")
	public void initHeaderView() {
		vCityListHeader = LayoutInflater.from(context).inflate(R.layout.adapter_header_city, null);
		tvGpsCity = (TextView) vCityListHeader.findViewById(R.id.gps_city);
		tvGpsLoading = (TextView) vCityListHeader.findViewById(R.id.gps_loading);
		tvGpsCity.setOnClickListener(this);
		tvGpsLoading.setOnClickListener(this);
		
		gvHotCity = (GridView) vCityListHeader.findViewById(R.id.grid);
		hotRankCityAdapter = new HotRankCityAdapter(context);
		gvHotCity.setAdapter(hotRankCityAdapter);
		gvHotCity.setOnItemClickListener(this);
	}
	
	@Override
	protected void getData() {
		
		new GetCitiesTask(context, this).execute();
		getLocationFromGps();
	}
	
	private void getLocationFromGps() {
		tvGpsLoading.setText(R.string.gps_locating);
		bdLocation.getLocationInfo(true);
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.gps_city:
			// If no location has arrived yet, city stays as the one passed in, and that city is
			// sent again, or nothing when none was passed in. If the city code can't be parsed,
			// the new city keeps its default id.
			getCityFormLoactionInfo();
			if (city == null) {
				break;
			}
			new SetHotRankCityTask(context, city.id, this).execute();
			break;
		case R.id.gps_loading:
			// Tapping the loading text asks for the location again.
			getLocationFromGps();
			break;
		case R.id.search_clear:
			etSearch.getText().clear();
			break;
		default: break;
		}
	}
	
	@Override
	public void OnLoadFinished(String taskName, Object result) {
		if (taskName != null && result != null) {
			if (taskName.equals("GetCitiesTask")) {
				cities = (List<City>) result;
				
				// Sorting by getHeader keeps cities with the same header together. The hot grid
				// below is then filled in this sorted order.
				Collections.sort(cities, new Comparator<City>() {
					@Override
					public int compare(City lhs, City rhs) {
						return lhs.getHeader().compareTo(rhs.getHeader());
					}
				});
				
				for (City city : cities) {
					if (city.is_hot == 1) {
						hotRankCityAdapter.add(city);
					}
				}
				
				// Setting the adapter here is also what lets the search box start filtering.
				cityAdapter = new CityAdapter(context, R.layout.adapter_rank_city, cities);
				lvCity.setAdapter(cityAdapter);
			} else {// SetHotRankCityTask
				Result ret = (Result) result;
				if (Result.CheckResult(ret, context)) {
					ToastUtils.show(context, R.string.success);
					// Returns the city last stored in the field, which is the one that was sent.
					setResult(RESULT_OK, new Intent().putExtra(CITY, city));
					finish();
				}
			}
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Grid positions map straight to hot cities. In the list, position 0 is the header, so
		// position 3 maps to cityAdapter item 2.
		if (parent.equals(gvHotCity)) {
			city = hotRankCityAdapter.getItem(position);
		} else {
			if ((position - 1) < 0) {//HeaderView
				return;
			}
			city = cityAdapter.getItem(position - 1);
		}
		
		// Each tap sends a request at once, with no guard against repeated taps.
		new SetHotRankCityTask(context, city.id, this).execute();
	}
	
	/**
	 * Last location received; it stays null until the first callback with a non-null location.
	 */
	private LocationInfo info;

	@Override
	public void onLocationInfoCallback(String time, LocationInfo locationInfo) {
		if (locationInfo != null) {
			tvGpsLoading.setText(R.string.gps_location);
			tvGpsCity.setText(LocationUtil.getCityWithoutEnd(context, locationInfo.getCity()));
			
			info = locationInfo;
		}
	} 
	
	/**
	 * Builds a new City on every call, with the name trimmed by getCityWithoutEnd and the id
	 * looked up from that trimmed name.
	 */
	private void getCityFormLoactionInfo() {
		if (info != null) {
			city = new City();
			city.name = LocationUtil.getCityWithoutEnd(context, info.getCity());
			try {
				city.id = Integer.parseInt(LocationUtil.getCityCode(city.name));
			} catch (Exception e) {
			}
		}
	}
	
	
	@Override
	public void onLeftButtonClick() {
		finish();		
	}
	
	
	@Override
	public void onRightButtonClick() {
		
	}
}
