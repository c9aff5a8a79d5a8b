/*
 * A city picker screen: it loads the city list from the server, sorts it by header, and shows it
 * in a ListView with a searchable text box and an index sidebar. A header view above the list
 * holds a grid of hot cities, with a nationwide entry inserted first. Taps on the grid and on the
 * list both go to one listener, which stores selectedCity. It then either saves the city as the
 * user's area on the server or returns it to the caller as an activity result. Setup order
 * matters: the views are bound, the intent is read, the header is built, and only then is the list
 * requested.
 */
package com.fz.childmodule.mine.personInfo.changeCity;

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
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.R2;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.childmodule.mine.personInfo.PersonInfoActivity;
import com.fz.childmodule.mine.service.data.City;
import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ChangeRankCityActivity extends FZBaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {
    /**
     * Robust hot-patch hook: each method first passes its arguments and a fixed id to
     * PatchProxy.proxy, and if a patch reports isSupported, the patched result is returned instead
     * of running the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R2.id.text_search_group)
    public TextView tvTextSearch;
    @BindView(R2.id.ico_search)
    public View vIcoSearch;
    @BindView(R2.id.search_clear)
    public ImageButton clearSearch;
    @BindView(R2.id.et_search_group)
    public EditText etSearch;
    @BindView(R2.id.list)
    public ListView lvCity;
    @BindView(R2.id.sidebar)
    public Sidebar sidebar;
    /**
     * Null until requestCityList succeeds; it then holds the server list sorted by header, and the
     * same list is handed to cityAdapter.
     */
    public List<City> cities;
    /**
     * Created only in the list response, so it is null while the request is pending; the search
     * watcher checks for this.
     */
    public CityAdapter cityAdapter;
    public HotRankCityAdapter hotRankAdapter;
    public City selectedCity; //当前选中的city
    public InputMethodManager inputMethodManager;
    public GridView hotCityGrid;
    public TextView gpsCityView;
    public View headerView;
    public String toolBarTitle; //传入的toolbar标题
    /**
     * True means a tap updates the user's area on the server; false means the tapped city is
     * returned to the caller and the screen closes.
     */
    public boolean selectCityMode;



    public static OriginJump createJump(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 19281, new Class[]{Context.class}, OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        }
        return new OriginJump(context, ChangeRankCityActivity.class);
    }

    public static Intent createIntent(Context context, boolean isSelectCity) {
        // The boolean goes into the proxy argument array as a Byte, 1 or 0.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Byte(isSelectCity ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 19284, new Class[]{Context.class, Boolean.TYPE}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        Intent intent = new Intent(context, ChangeRankCityActivity.class);
        intent.putExtra("isSelectCity", isSelectCity);
        return intent;
    }

    public static Intent createIntent(Context context, boolean isSelectCity, String toolBarTitle) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Byte(isSelectCity ? (byte) 1 : (byte) 0), toolBarTitle}, null, changeQuickRedirect, true, 19283, new Class[]{Context.class, Boolean.TYPE, String.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        Intent intent = new Intent(context, ChangeRankCityActivity.class);
        intent.putExtra("isSelectCity", isSelectCity);
        intent.putExtra("toolBarTitle", toolBarTitle);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 19285, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // Must be set before initHeader and the list callback, which use mActivity to inflate
        // views and build adapters.
        mActivity = this;
        setContentView(R.layout.module_mine_activity_change_rank_city);
        // Binding has to happen before initView, which touches the search views, lvCity and
        // sidebar.
        ButterKnife.bind(this);
        // initParams returns true in the unpatched body, so the view setup and the request always
        // run unless a patch says otherwise.
        if (initParams()) {
            initView();
            initData();
        }

        super.onCreate(savedInstanceState);
    }

    /**
     * 读取intent传入的参数
     *
     * @return 是否继续初始化界面
     */
    private boolean initParams() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19290, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Neither createIntent overload puts a "city" extra, so this can be null; a tap overwrites
        // it before itemClick reads it.
        selectedCity = (City) getIntent().getSerializableExtra("city");
        selectCityMode = getIntent().getBooleanExtra("isSelectCity", false);
        toolBarTitle = getIntent().getStringExtra("toolBarTitle");
        return true;
    }

    //初始化变量、setVisiable、addView和addListener操作（不要做任何操作数据源的行为）。
    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19291, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(toolBarTitle)) {
            mTvTitle.setText("切换城市");
        } else {
            mTvTitle.setText(toolBarTitle);
        }

        initSearchTitle();
        initHeader();

        lvCity.setOnItemClickListener(this);
        // The header takes position 0 in the list, which is why onItemClick subtracts one before
        // indexing cityAdapter.
        lvCity.addHeaderView(headerView); // 在设置adapter前添加否则会报错
        sidebar.setListView(lvCity);
        lvCity.setOnTouchListener(new View.OnTouchListener() {

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 19296, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                // The keyboard is hidden only when it is not already in the hidden state and a
                // view has focus. Returning false in both branches lets the list still scroll and
                // handle clicks.
                if (getWindow().getAttributes().softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                        || getCurrentFocus() == null) {
                    return false;
                }
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                return false;
            }
        });
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19294, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        requestCityList();
    }


    /**
     * 搜索框模块
     */
    private void initSearchTitle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19292, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        tvTextSearch.setVisibility(View.GONE);
        etSearch.setHint("输入城市名或拼音查询");
        etSearch.setVisibility(View.VISIBLE);

        vIcoSearch.setVisibility(View.GONE);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (PatchProxy.proxy(new Object[]{charSequence, new Integer(start), new Integer(before),
                        new Integer(count)}, this, changeQuickRedirect, false, 19297, new Class[]{CharSequence.class,
                        Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Text typed before the list arrives is not filtered, and the clear button
                // visibility is not updated either.
                if (cityAdapter == null) {
                    return;
                }
                cityAdapter.getFilter().filter(charSequence);
                // INVISIBLE, rather than GONE, keeps the button's space in the layout when the box
                // is empty.
                if (charSequence.length() > 0) {
                    clearSearch.setVisibility(View.VISIBLE);
                } else {
                    clearSearch.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // onClick empties the box, which fires onTextChanged with length 0, resets the filter and
        // hides the button again.
        clearSearch.setOnClickListener(this);
    }


    /**
     * 网络请求：获取城市列表
     */
    private void requestCityList() {
        MineModel mineModel = new MineModel();
        FZNetBaseSubscription.subscribe(mineModel.requestCityList(), new FZNetBaseSubscriber<FZResponse<List<City>>>() {
            @Override
            public void onSuccess(FZResponse<List<City>> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 19298, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(response);
                cities = response.data;
                // 按首字母排序
                Collections.sort(cities, new Comparator() {

                    @Override
                    public int compare(Object c1, Object c2) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{c1, c2}, this, changeQuickRedirect, false, 19300, new Class[]{Object.class, Object.class}, Integer.TYPE);
                        if (result.isSupported) {
                            return (Integer) result.result;
                        }
                        City city1 = (City) c1;
                        City city2 = (City) c2;
                        return comparatorHeader(city1, city2);
                    }

                    private int comparatorHeader(City city1, City city2) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{city1, city2}, this, changeQuickRedirect, false, 19299, new Class[]{City.class, City.class}, Integer.TYPE);
                        if (result.isSupported) {
                            return (Integer) result.result;
                        }
                        return city1.getHeader().compareTo(city2.getHeader());
                    }
                });

                // Hot cities are appended in sorted order. The nationwide entry with id 0 is then
                // inserted at index 0, so with two hot cities the grid shows three items,
                // nationwide first.
                for (City city : cities) {
                    if (city.is_hot == 1) {
                        hotRankAdapter.add(city);
                    }
                }
                City nationwidCity = new City();
                nationwidCity.name = "全国";
                nationwidCity.id = 0;
                nationwidCity.prov_name = "全国";
                hotRankAdapter.add(nationwidCity, 0);
                // The adapter is built from the already sorted list. setAdapter comes after
                // addHeaderView from initView, as the header comment requires.
                cityAdapter = new CityAdapter(mActivity, R.layout.module_mine_adapter_rank_city, cities);
                lvCity.setAdapter(cityAdapter);
            }
        });
    }

    /**
     * @param l          listView
     * @param v          itemView
     * @param position   item 位置
     * @param id         item id
     */
    @SensorsDataInstrumented
    @Override
    public void onItemClick(AdapterView<?> l, View v, int position, long id) {
        if (PatchProxy.proxy(new Object[]{l, v, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 19287, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackListView(l, v, position);
            return;
        }
        // The grid in the header and lvCity share this listener; the grid's positions map straight
        // to hotRankAdapter with no header offset.
        if (l.equals(hotCityGrid)) {
            selectedCity = hotRankAdapter.getItem(position);
        } else {
            // Example: tapping the first city row gives position 1, so index 0; tapping the header
            // gives position 0, so index -1, and the method returns without selecting anything.
            int index = position - 1; // 因为header的存在，position要减一
            if (index < 0) {
                SensorsDataAutoTrackHelper.trackListView(l, v, position);
                return;
            }
            selectedCity = cityAdapter.getCity(index);
        }
        itemClick();
        SensorsDataAutoTrackHelper.trackListView(l, v, position);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 19286, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        int id = view.getId();
        // gpsCityView also sends its clicks here, but only the clear button has an action; any
        // other view is just tracked.
        if (id == R.id.search_clear) {
            etSearch.getText().clear();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void itemClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19288, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (selectCityMode) {
            User user = new User();
            // The area is sent as the city id in decimal text, so the nationwide entry sends "0".
            user.area = selectedCity.id + "";
            updateUserInfo(this, user);
        } else {
            Intent intent = new Intent();
            intent.putExtra("city", selectedCity);
            setResult(RESULT_OK, intent);
            finish();
        }
    }


    /**
     * 网络请求：修改用户信息，并将地区信息存到本地
     *
     * @param user user bean
     */
    protected void updateUserInfo(Context context, final User user) {
        if (PatchProxy.proxy(new Object[]{context, user}, this, changeQuickRedirect, false, 19289, new Class[]{Context.class, User.class}, Void.TYPE).isSupported) {
            return;
        }
        MineModel mineModel = new MineModel();
        FZNetBaseSubscription.subscribe(mineModel.updateUserInfo(user), new FZNetBaseSubscriber<FZResponse<User>>() {
            @Override
            public void onSuccess(FZResponse<User> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 19295, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(response);
                // The user returned by the server is stored locally before navigating. With
                // CLEAR_TOP, an existing PersonInfoActivity in the task is brought forward and the
                // activities above it are closed.
                MineProviderManager.getInstance().mLoginProvider.saveUser(response.data);
                startActivity(PersonInfoActivity.createIntent(ChangeRankCityActivity.this).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });
    }


    /**
     * city列表的header模块
     */
    private void initHeader() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19293, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The header is inflated without a parent, then attached to the list in initView.
        headerView = LayoutInflater.from(mActivity).inflate(R.layout.module_mine_adapter_header_city, null);
        gpsCityView = headerView.findViewById(R.id.gps_city);
        gpsCityView.setOnClickListener(this);
        // 热门城市 初始化
        hotCityGrid = headerView.findViewById(R.id.grid);
        hotRankAdapter = new HotRankCityAdapter(mActivity);
        hotCityGrid.setAdapter(hotRankAdapter);
        // The grid reports taps to onItemClick, which tells it apart from the list by comparing
        // the AdapterView.
        hotCityGrid.setOnItemClickListener(this);
    }

}
