/*
 * Lets the user pick a province and then a city from the bundled raw JSON resource, and saves the
 * chosen city as the user's area. The "start_type" extra selects the mode: 1 lists provinces in a
 * grid, 2 lists the cities of one province in a grid, and 3 lists the entries under key "120" in a
 * list. Picking a province stores its name in a static field and opens a second instance in mode
 * 2. Picking a city runs ModifyUserInfoTask, and on success each screen finishes with RESULT_OK
 * down the chain.
 */
package com.prilavex.child.peiyin.activity.setting;

import android.annotation.SuppressLint;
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
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import com.prilavex.child.peiyin.activity.view.TitleBar;
import com.prilavex.child.peiyin.activity.view.adapter.BaseListAdapter;
import com.prilavex.child.peiyin.model.entity.User;
import com.prilavex.child.peiyin.model.task.ModifyUserInfoTask;
import com.prilavex.child.peiyin.navigation.Navigator;
import com.prilavex.child.peiyin.util.ViewUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectProvinceActivity extends BaseActivity implements
        AdapterView.OnItemClickListener, TitleBar.TitleBarListener, ModifyUserInfoTask.IOnSuccess {

    /**
     * Static, so the values outlive this screen and are shared by every instance; the mode-2
     * instance sets cityName and cityCode, and the mode-1 instance sets provinceName.
     */
    public static String cityCode;
    public static String provinceName;
    public static String cityName;
    private ListView listView;
    private int startType;
    private SelectProvinceActivity activity;
    private List<Province> items = new ArrayList<>();
    private TitleBar titleBar;
    private ProvinceAdapter adapter;
    /**
     * Raw JSON keys indexed by startType - 1, so mode 1 reads "100", mode 2 reads "101" and mode 3
     * reads "120".
     */
    private String[] jsonKeys = new String[]{"100","101","120"};
    private GridView gridView;
    private String provinceCode;
    private AsyncTask<?, ?, ?> currentTask;

    private class Province {
        String code;
        String name;

        Province(String code, String name) {
            this.code = code;
            this.name = name;
        }
    }

    /**
     * Builds one plain TextView per cell and reuses a recycled view as is, since each recycled
     * view was already styled for the current mode.
     */
    @SuppressLint("RtlHardcoded")
    private class ProvinceAdapter extends BaseListAdapter<Province> {

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            switch (startType) {
            // Modes 1 and 2 fill grid cells with centered 31dp text; mode 3 below uses
            // left-aligned 32dp rows with 10dp of left padding.
            case 1:
            case 2:
                if (convertView == null) {
                    TextView tv = new TextView(activity);
                    tv.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, ViewUtils.dp2px(31)));
                    tv.setTextColor(0xFF464646);
                    tv.setGravity(Gravity.CENTER);
                    tv.setBackgroundResource(R.drawable.stroke_bg_selector);
                    view = tv;
                } else {
                    view = convertView;
                }
                break;
            case 3:
                if (convertView == null) {
                    TextView tv = new TextView(activity);
                    tv.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, ViewUtils.dp2px(32)));
                    tv.setTextColor(0xFF464646);
                    tv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                    tv.setPadding(ViewUtils.dp2px(10), 0, 0, 0);
                    tv.setBackgroundResource(R.drawable.stroke_bg_selector);
                    view = tv;
                } else {
                    view = convertView;
                }
                break;
            default:
                view = convertView;
                break;
            }
            Province item = (Province) getItem(position);
            TextView tv = (TextView)view;
            tv.setText(item.name);
            return view;
        }
    }

    /**
     * Does not put "city_code", so readIntentExtras sets the static cityCode to null for screens
     * started through this method.
     */
    public static Intent createIntent(Context context, int startType, String provinceCode) {
        Intent intent = new Intent(context, SelectProvinceActivity.class);
        intent.putExtra("province_code", provinceCode);
        intent.putExtra("start_type", startType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_city);

        // Must run before the TitleBar is built and before loadItems, because it sets activity,
        // startType and provinceCode, which both of those use.
        readIntentExtras();
        titleBar = new TitleBar(activity, getActionBar(), this, getString(startType == 3 ? R.string.select_school : R.string.select_city), R.drawable.back, 0, null,
                null);
        titleBar.init();
        loadItems(startType);
        setupViews();
    }

    private void readIntentExtras() {
        activity = this;
        cityCode = getIntent().getStringExtra("city_code");
        startType = getIntent().getIntExtra("start_type", 1);
        provinceCode = getIntent().getStringExtra("province_code");
    }

    /**
     * Reads the whole raw resource in one read() sized by available(), decodes it with the
     * platform charset, and returns null if an IOException occurs.
     */
    public String readUnidicJson() {
        Resources r = this.getResources();
        InputStream is = null;
        try {
            is = r.openRawResource(R.raw.unidic);
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            return new String(buffer);
        } catch (IOException e) {
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
        }
        return null;
    }

    /**
     * Each key/value pair under the mode's key becomes a Province(code, name). In modes 2 and 3
     * only codes that start with provinceCode are kept; for example, with provinceCode "11",
     * "1101" is kept and "1201" is skipped. A JSONException is swallowed, which leaves items
     * partly filled or empty.
     */
    public void loadItems(int startType) {
        try {
            String jsonProvinces = new JSONObject(readUnidicJson()).getString(jsonKeys[startType-1]);

            JSONObject jo = new JSONObject(jsonProvinces);
            for (Iterator<String> it = jo.keys(); it.hasNext();) {
                String key = it.next();
                String name = jo.getString(key);
                if (startType == 1) {
                    items.add(new Province(key, name));
                } else {
                    if (key.startsWith(provinceCode)) {
                        items.add(new Province(key, name));
                    }
                }
            }
        } catch (JSONException e) {
        }
    }

    private void setupViews() {
        adapter = new ProvinceAdapter();
        // items must be complete at this point, because the adapter gets them only here.
        adapter.addItems(items);
        gridView = (GridView)findViewById(R.id.gridview);
        listView = (ListView)findViewById(R.id.list);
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

    /**
     * Taps in mode 3 fall to the default branch and do nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        switch (startType) {
        case 1:
            provinceName = ((Province) adapter.getItem(arg2)).name;
            // Opens the mode-2 screen for the tapped province's code; when that screen returns
            // RESULT_OK, onActivityResult finishes this one too.
            Navigator.getInstance().startSelectArea(activity, 2, ((Province) adapter.getItem(arg2)).code, 32);
            break;
        case 2:
            cityName = ((Province) adapter.getItem(arg2)).name;
            cityCode = ((Province) adapter.getItem(arg2)).code;
            // Only one update request runs at a time: a new ModifyUserInfoTask starts only when
            // TaskUtils.isIdle accepts the previous task. The User sent carries only the area.
            if (TaskUtils.isIdle(currentTask)) {
                User user = new User();
                user.area = cityCode;
                currentTask = new ModifyUserInfoTask(activity, user, this).execute();
            }
            break;
        default:
            break;
        }
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onActivityResult(int, int, android.content.Intent)
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child result of RESULT_OK is passed up, whatever the request code, so the province
        // screen closes after a successful city save.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onSuccess() {
        setResult(RESULT_OK);
        // Tells receivers of this action that the user's data has changed before the screen
        // closes.
        sendBroadcast(new Intent().setAction("com.prilavex.child.peiyin.intent.action.MODIFY_USERDATA"));
        finish();
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onDataEmpty() {
    }
}
