/*
 * Lets the user pick a city from a grid of hot cities, a searchable sorted list or the device's
 * located city, then either sends the choice to the server or hands it back to the caller.
 * onCreate reads the intent, builds the header and list, then starts a city-load task and a
 * location request, which answer later through onLoadFinished and onLocationInfoCallback. Every
 * choice is stored in selectedCity and goes through submitCity. In change mode the change task's
 * result comes back to onLoadFinished, which finishes with the city as the "city" result extra;
 * otherwise the city is returned at once.
 */
package com.prilavex.child.peiyin.activity.maintabs.rankcity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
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

import com.welvonor.publicutils.ToastUtils2;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import com.prilavex.child.peiyin.activity.view.Sidebar;
import com.prilavex.child.peiyin.activity.view.TitleBar;
import com.prilavex.child.peiyin.activity.view.TitleBar.TitleBarListener;
import com.fz.childmodule.mine.service.data.City;
import com.prilavex.child.peiyin.model.entity.Result;
import com.prilavex.child.peiyin.model.task.OnLoadFinishListener;
import com.prilavex.child.peiyin.util.LocationUtil;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import refactor.service.location.LocationCallback;
import refactor.service.location.LocationInfo;
import refactor.service.location.LocationService;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_change_rank_city)
public class ChangeRankCityActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener, TitleBarListener,
		OnLoadFinishListener, LocationCallback {
	private ChangeRankCityActivity activity;
	@InjectView(R.id.et_search)
	private EditText searchEdit;
	@InjectView(R.id.list)
	private ListView cityList;
	private HotRankCityAdapter hotAdapter;

	private TextView gpsCityView;
	private TextView gpsLoadingView;
	private GridView hotCityGrid;

	private SearchCityAdapter cityAdapter;
	private InputMethodManager inputMethodManager;

	/**
	 * Starts as the intent's "city" extra, which may be null, and is replaced by each grid, list
	 * or located-city choice; both submitCity and the change-task result read it.
	 */
	private City selectedCity;
	/**
	 * Last non-null location received; while it is null, tapping the located city leaves
	 * selectedCity unchanged.
	 */
	private LocationInfo locationInfo;
	private LocationService locator;

	@InjectView(R.id.sidebar)
	private Sidebar sidebar;
	private View headerView;

	/**
	 * True, also the default when the extra is missing, means the choice is sent through
	 * ChangeCityTask before finishing; false returns it straight to the caller.
	 */
	private boolean changeInfo = true;
	private TitleBar titleBar;
	private List<City> cities;

	/**
	 * The intent built here carries no "city" extra, so selectedCity starts as null when the
	 * activity is opened this way.
	 */
	public static Intent newIntent(Context context, boolean isChangeInfo) {
		Intent intent = new Intent(context, ChangeRankCityActivity.class);
		intent.putExtra("key_is_change_info", isChangeInfo);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initState();
		initViews();
		// Must run after initViews, because startLocating writes to gpsLoadingView, which
		// initHeader creates.
		loadCities();
	}

	protected boolean initState() {
		activity = this;
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		selectedCity = (City) getIntent().getSerializableExtra("city");
		changeInfo = getIntent().getBooleanExtra("key_is_change_info", true);

		locator = new LocationService(this);
		return true;
	}

	protected void initViews() {

		titleBar = new TitleBar(activity, getActionBar(), this,
				getString(R.string.switch_city), R.drawable.back, 0, null,
				null);
		titleBar.init();

		setupSearch();
		// The header must be inflated here, before addHeaderView below uses headerView.
		initHeader();

		cityList.setOnItemClickListener(this);
		// The header takes list position 0, so every city row is shifted by one, which is why
		// onItemClick subtracts 1.
		cityList.addHeaderView(headerView);
		sidebar.setHeader((TextView) findViewById(R.id.floating_header));
		sidebar.setListView(cityList);

		cityList.setOnTouchListener(new View.OnTouchListener() {
			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Hide the soft keyboard while the list is being touched
				if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
						&& ChangeRankCityActivity.this.getCurrentFocus() != null) {
					inputMethodManager.hideSoftInputFromWindow(ChangeRankCityActivity.this
							.getCurrentFocus().getWindowToken(), 2);
				}
				return false;
			}
		});
	}

	private void setupSearch() {
		searchEdit.setHint(R.string.hint_search_city);
		searchEdit.setVisibility(View.VISIBLE);
		searchEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// cityAdapter stays null until the city list has loaded, so text typed before then
				// filters nothing.
				if (cityAdapter != null) {
					cityAdapter.getFilter().filter(s);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	@SuppressLint("InflateParams")
	public void initHeader() {
		headerView = LayoutInflater.from(activity).inflate(
				R.layout.adapter_header_city, null);
		gpsCityView = (TextView) headerView.findViewById(R.id.gps_city);
		gpsLoadingView = (TextView) headerView.findViewById(R.id.gps_loading);
		gpsCityView.setOnClickListener(this);
		gpsLoadingView.setOnClickListener(this);
		hotCityGrid = (GridView) headerView.findViewById(R.id.grid);
		hotAdapter = new HotRankCityAdapter(activity);
		hotCityGrid.setAdapter(hotAdapter);
		hotCityGrid.setOnItemClickListener(this);
	}

	protected void loadCities() {
		new GetCitiesTask(activity, this).execute();
		startLocating();
	}

	private void startLocating() {
		gpsLoadingView.setText(R.string.gps_locating);
		// The answer arrives in onLocationInfoCallback, because this activity was given to the
		// LocationService as its callback.
		locator.requestLocation(true);
	}

	/* ==========================OnClick========================== */

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.gps_city:
			// If no location has arrived yet, selectedCity is unchanged. It may still be the
			// intent's "city" extra, or null, in which case nothing is sent in change mode.
			useLocatedCity();
			if (changeInfo && selectedCity == null) {
				break;
			}
			submitCity();
			break;
		case R.id.gps_loading:
			// Tapping the loading label asks for the location again.
			startLocating();
			break;
		default:
			break;
		}
	}

	private void submitCity() {
		if (changeInfo) {
			// The task reports back through onLoadFinished, whose else branch finishes the
			// activity only if the result check passes.
			new ChangeCityTask(activity, selectedCity.id, this).execute();
		} else {
			setResult(
					RESULT_OK,
					new Intent().putExtra("city", selectedCity));
			finish();
		}
	}

	/* ==========================Task========================== */

	@Override
	public void onLoadFinished(String taskName, Object result) {
		// A null result is ignored, so a failed load leaves the list without an adapter and search
		// has no effect.
		if (taskName == null || result == null) {
			return;
		} else if (taskName.equals("GetCitiesTask")) {
			cities = (List<City>) result;
			// Sorting by header puts cities that share a header next to each other, for example
			// headers B, A, B become A, B, B.
			Collections.sort(cities, new Comparator<City>() {
				@Override
				public int compare(City lhs, City rhs) {
					return lhs.getHeader().compareTo(rhs.getHeader());
				}
			});
			// Hot cities are added in the sorted order, after which the id-0 entry below is placed
			// ahead of them.
			for (City city : cities) {
				if (city.is_hot == 1) {
					hotAdapter.addItem(city);
				}
			}
			// This id-0 entry is added only to the hot grid, not to the searchable list.
			City city = new City();
			city.name = "全国";
			city.id = 0;
			hotAdapter.insertItem(city, 0);
			cityAdapter = new SearchCityAdapter(activity,
					R.layout.adapter_rank_city, cities);
			cityList.setAdapter(cityAdapter);
		} else {
			// Every task name other than "GetCitiesTask" is handled here as the change-city
			// result; on a passing check it shows a toast and returns selectedCity.
			if (Result.CheckResult((Result) result, activity)
					) {
				ToastUtils2.show(activity, R.string.success);
				setResult(
						RESULT_OK,
						new Intent().putExtra("city", selectedCity));
				finish();
			}
		}
	}

	/* ==========================Listener========================== */

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The grid has no header, so its positions map straight to hotAdapter items.
		if (parent.equals(hotCityGrid)) {
			selectedCity = hotAdapter.getItem(position);
		} else {
			// The list's first row is the header view
			if (position - 1 < 0) {
				return;
			}
			selectedCity = cityAdapter.getCity(position - 1);
		}
		submitCity();
	}

	@Override
	public void onLeftClick() {
		finish();
	}

	@Override
	public void onRightClick() {
		// do nothing
	}

	@Override
	public void onLocationInfoCallback(String tag, LocationInfo info) {
		if (info != null) {
			gpsLoadingView.setText(R.string.gps_location);
			// When no city name can be resolved, a failure text is shown and the loading label is
			// cleared, but info is still stored, so a later tap builds a city that falls back to
			// the default name.
			if (TextUtils.isEmpty(LocationUtil.getCityName(activity, info.getCity()))) {
				gpsCityView.setText(getString(R.string.gps_location_fail));
				gpsLoadingView.setText("");
			} else {
				gpsCityView.setText(LocationUtil.getCityName(activity, info.getCity()));
			}
			locationInfo = info;
		}
	}

	/**
	 * Builds a new selectedCity from the last location; without a location it does nothing.
	 */
	private void useLocatedCity() {
		if (locationInfo != null) {
			selectedCity = new City();
			selectedCity.name = LocationUtil.getCityName(activity, locationInfo.getCity());
			selectedCity.prov_name = locationInfo.getProvince();
			try {
				// If the id lookup or parse throws, the id keeps whatever value a new City holds.
				selectedCity.id = Integer.parseInt(LocationUtil
						.getCityId(selectedCity.name));
			} catch (Exception e) {
			}
			if (TextUtils.isEmpty(selectedCity.name)){
				selectedCity.name = "全国";
			}
		}
		
	}

}
