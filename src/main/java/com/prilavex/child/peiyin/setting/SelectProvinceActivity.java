/*
 * Lets the user pick their area from a region dictionary, with one activity reused for three modes
 * set by the START_TYPE extra: 1 lists provinces in a grid, 2 lists one province's cities in a
 * grid, and 3 lists schools in a list. Entries come from a JSON raw resource, whose section for
 * each mode is chosen through dicMapKeys. Tapping a province starts this activity again in city
 * mode. Tapping a city sends the city key as the user's area; on success that instance returns
 * RESULT_OK, and each parent passes RESULT_OK up and finishes, so the whole chain closes.
 */
package com.prilavex.child.peiyin.setting;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.welvonor.publicutils.TaskUtils;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity2;
import com.prilavex.child.peiyin.model.User;
import com.prilavex.child.peiyin.task.ModifyUserInfoTask;
import com.prilavex.child.peiyin.util.AppUtils;
import com.prilavex.child.peiyin.view.ActionBarViewHelper;
import com.prilavex.child.peiyin.activity.view.adapter.BaseListAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectProvinceActivity extends BaseActivity2 implements AdapterView.OnItemClickListener, ModifyUserInfoTask.IOnSuccess, ActionBarViewHelper.OnActionBarButtonClick {
	/**
	 * Intent extra keys; none of the three start methods here sets CITY_CODE.
	 */
	private static final String CITY_CODE = "city_code";
	private static final String START_TYPE = "start_type";
	private static final String PROVINCE_CODE = "province_code";

	public static final int REQUEST_CODE_SELECT_CITY = 32;

	/**
	 * Static, so values persist across the stacked instances: the province picked in mode 1 is
	 * still readable after the city is chosen in mode 2.
	 */
	public static String cityCode;
	public static String province;
	public static String city;
	public static String school;
	/**
	 * Defaults to 1, the province mode, when the extra is absent.
	 */
	private int startType;

	private String provinceCode;
	private ActionBarViewHelper actionBarViewHelper;

	private class StrStrMap {
		String key;
		String Value;

		StrStrMap(String key, String value) {
			this.key = key;
			this.Value = value;
		}
	}

	private MyAdapter adapter;
	private GridView gridView;
	private ListView listView;
	// 100-province; 101-city
	private String[] dicMapKeys = { "100", "101", "120" };
	/**
	 * Filled once by getStrStrMap before the adapter is built; it stays empty if the section is
	 * missing.
	 */
	private List<StrStrMap> cities = new ArrayList<StrStrMap>();
	private AsyncTask<?, ?, ?> task;

	/**
	 * Puts no START_TYPE extra, so the new instance runs in mode 1.
	 */
	public static void startSelectProvinceActivity(Context context, int requestCode) {
		((Activity) context).startActivityForResult(new Intent(context, SelectProvinceActivity.class), requestCode);
	}

	public static void startSelectCityActivity(Context context, String ProvinceCode, int requestCode) {
		((Activity) context).startActivityForResult(new Intent(context, SelectProvinceActivity.class).putExtra(PROVINCE_CODE, ProvinceCode).putExtra(START_TYPE, 2), requestCode);
	}

	public static void startSelectSchoolActivity(Context context, String provinceCode, int requestCode) {
		((Activity) context).startActivityForResult(new Intent(context, SelectProvinceActivity.class).putExtra(PROVINCE_CODE, provinceCode).putExtra(START_TYPE, 3), requestCode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_city);
		getIntentParams();
		// The title reads "select school" only in mode 3; modes 1 and 2 both say "select city".
		actionBarViewHelper = new ActionBarViewHelper(context, getSupportActionBar(), this, getString(startType == 3 ? R.string.select_school : R.string.select_city), R.drawable.back, 0, null, null);
		actionBarViewHelper.show();
		// Must run before initView2, because the adapter copies the cities list only once.
		getStrStrMap(startType);
		initView2();
	}

	private void getIntentParams() {
		// Overwrites the shared static with this intent's extra, which is null when CITY_CODE was
		// not put.
		cityCode = getIntent().getStringExtra(CITY_CODE);
		startType = getIntent().getIntExtra(START_TYPE, 1);
		provinceCode = getIntent().getStringExtra(PROVINCE_CODE);
	}

	/**
	 * Reads the whole dictionary resource into a buffer sized by available() and decodes it with
	 * the platform default charset; returns null on IOException.
	 */
	public String readRawFile() {
		Resources resources = getResources();
		InputStream is = null;
		try {
			is = resources.openRawResource(R.raw.unidic);

			byte[] buffer = new byte[is.available()];
			is.read(buffer);
			return new String(buffer);

		} catch (IOException e) {
			return null;
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/**
	 * Each section is stored as a JSON string inside the outer object, so it is parsed twice. A
	 * missing section key returns early with nothing added.
	 */
	public void getStrStrMap(int startType) {
		String citiesMap;
		try {
			JSONObject jsonObject = new JSONObject(readRawFile());
			try {
				// The mode selects the key: startType 2 reads dicMapKeys[1], "101".
				citiesMap = jsonObject.getString(dicMapKeys[startType - 1]);
				jsonObject = new JSONObject(citiesMap);
			} catch (JSONException e) {
				return;
			}
			Iterator<String> keyIter = jsonObject.keys();
			while (keyIter.hasNext()) {
				String key = keyIter.next();
				String value = jsonObject.getString(key);
				if(startType==1)
				cities.add(new StrStrMap(key, value));
				else
				{
					// Modes 2 and 3 keep only keys beginning with the province code; for example,
					// a province key "44" keeps entries whose keys start with "44".
					if (key.startsWith(provinceCode)) 
					{
						cities.add(new StrStrMap(key, value));
					}
				}
			}
		} catch (JSONException e) {
		}
	}

	private void initView2() {
		adapter = new MyAdapter();
		adapter.addList(cities);
		gridView = (GridView) findViewById(R.id.gridview);
		listView = (ListView) findViewById(R.id.list);
		// Modes 1 and 2 use the grid and mode 3 uses the list; the unused view is hidden.
		if (startType != 3) {
			listView.setVisibility(View.GONE);
			gridView.setOnItemClickListener(this);
			gridView.setAdapter(adapter);
		} else {
			gridView.setVisibility(View.GONE);
			listView.setOnItemClickListener(this);
			listView.setAdapter(adapter);
		}
	}

	private class MyAdapter extends BaseListAdapter<StrStrMap> {
		@SuppressLint("RtlHardcoded")
		@Override
		public View getView(int position, View contentView, ViewGroup parent) {
			// New rows are built only when there is no recycled view; mode 3 rows are left-aligned
			// with padding and AppUtils.getPx(32) tall, versus centred and getPx(31) for modes 1
			// and 2.
			switch (startType) {
			case 1:
			case 2:
				if (contentView == null) {
					TextView tv = new TextView(context);
					AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AppUtils.getPx(31));
					tv.setLayoutParams(layoutParams);
					tv.setTextColor(0xff464646);
					tv.setGravity(Gravity.CENTER);
					tv.setBackgroundResource(R.drawable.stroke_bg_selector);
					contentView = tv;
				}
				break;
			case 3:
				if (contentView == null) {
					TextView tv = new TextView(context);
					AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AppUtils.getPx(32));
					tv.setLayoutParams(layoutParams);
					tv.setTextColor(0xff464646);
					tv.setGravity(Gravity.LEFT | Gravity.CENTER);
					tv.setPadding(AppUtils.getPx(10), 0, 0, 0);
					tv.setBackgroundResource(R.drawable.stroke_bg_selector);
					contentView = tv;
				}
				break;
			}
			StrStrMap entity = (StrStrMap) getItem(position);
			TextView tv = (TextView) contentView;
			tv.setText(entity.Value);
			return contentView;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		switch (startType) {
		case 1:
			// Remembers the province name in the static field and passes its key on as the
			// province code for city mode.
			province = ((StrStrMap) adapter.getItem(position)).Value;
			startSelectCityActivity(context, ((StrStrMap) adapter.getItem(position)).key, REQUEST_CODE_SELECT_CITY);
			break;
		case 2:
			city = ((StrStrMap) adapter.getItem(position)).Value;
			cityCode = ((StrStrMap) adapter.getItem(position)).key;
			// Taps are ignored while an earlier area update is still running.
			if (TaskUtils.checkIfFinished(task)) {
				User user = new User();
				user.area = cityCode;
				task = new ModifyUserInfoTask(context, user, this).execute();
			}
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A child's RESULT_OK is passed up and this instance finishes too, unwinding the chain of
		// picker screens.
		if (resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			finish();
		}
	}

	@Override
	public void onSuccess() {
		// Reached only after the area update in city mode succeeds; it broadcasts a
		// modify-userdata action, then closes this step.
		setResult(RESULT_OK);
		sendBroadcast(new Intent().setAction("com.prilavex.child.peiyin.intent.action.MODIFY_USERDATA"));
		finish();
	}

	@Override
	public void onLeftButtonClick() {
		finish();
	}

	@Override
	public void onRightButtonClick() {

	}
}
