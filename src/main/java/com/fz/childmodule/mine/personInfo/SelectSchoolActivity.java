/*
 * Lets the user pick a school, either by paging through the schools of an area or by searching by
 * name. A paging helper fills one adapter with 30-row pages. The search box drives a second
 * adapter, shown in a separate list, through SelectSchoolActivity$2 and $3. Tapping a school
 * either sends a profile update, whose reply SelectSchoolActivity$4 handles, or returns the school
 * to the caller and finishes, depending on isChangeInfo. areaId scopes both the paged list and the
 * searches, and canSelect blocks taps while an update is in flight.
 */
package com.fz.childmodule.mine.personInfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.CommonHelper;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.eventbus.FZEventSelectSchool;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.childmodule.mine.personInfo.changeCity.ChangeRankCityActivity;
import com.fz.childmodule.mine.service.data.City;
import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.childbase.utils.LocationUtil;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SelectSchoolActivity extends FZBaseActivity implements View.OnTouchListener, View.OnClickListener
{
    public static ChangeQuickRedirect changeQuickRedirect;

    public EditText searchEditText = null;
    /**
     * Owns the paged list view and feeds pages into schoolAdapter through listHelperCallback.
     */
    public PullToRefreshListViewLayoutHelper<SchoolAndArea> listHelper;
    public android.widget.ListView schoolListView;
    public RelativeLayout searchHintLayout;
    public RelativeLayout schoolRootLayout;
    public ImageButton deleteButton;
    /**
     * Backs the paged list inside listHelper, while searchAdapter backs schoolListView with search
     * results; both use MyAdapter, so rows look and behave the same.
     */
    public MyAdapter schoolAdapter;
    public MyAdapter searchAdapter;
    /**
     * Set by a row tap to the tapped school's name, then sent as school_str in the update request.
     */
    public String schoolName = null;
    /**
     * Kept as text for searches and update parameters, and parsed to int only for the paged list;
     * it is "0" after the fallback in initView and a city code after a city is picked.
     */
    public String areaId;
    /**
     * True means a tap sends an update request; false means the tapped school is returned to the
     * caller. It is also the default when the intent has no such extra.
     */
    public boolean isChangeInfo = true;
    public TextView gpsCityView;

    public RelativeLayout searchNoDataLayout;

    /**
     * loadNet asks for one page of schools by area with an empty name filter and page size 30,
     * matching the size given to the helper in initView. loadLocal returns null, so no local data
     * is offered.
     */
    @SuppressWarnings("rawtypes")
    public PullToRefreshListViewLayoutHelper.IHepler<SchoolAndArea> listHelperCallback = new PullToRefreshListViewLayoutHelper.IHepler<SchoolAndArea>()
    {
        @Override
        public BaseListAdapter initAdapter()
        {
            return schoolAdapter;
        }

        @Override
        public Observable<FZResponse<List<SchoolAndArea>>> loadNet(Object param, int currentPage)
        {
            // String.valueOf turns the param into the area text, so an Integer 0 becomes "0".
            return new MineModel().getSchoolAndAreas(String.valueOf(param), "", currentPage, 30);
        }

        @Override
        public List<SchoolAndArea> loadLocal(Object param)
        {
            return null;
        }

    };

    /**
     * Returns the chosen school in one of two shapes, both with RESULT_OK followed by finish. When
     * getJumpFrom() equals the fixed marker string, the caller gets three plain extras: area_code,
     * school_area_id and school_name. Otherwise a FZEventSelectSchool is posted and the whole
     * SchoolAndArea goes back under school_value.
     */
    public final void finishWithSchool(SchoolAndArea school) {
        if (PatchProxy.proxy(new Object[]{school}, this, changeQuickRedirect, false, 19263, new Class[]{SchoolAndArea.class}, Void.TYPE).isSupported) {
            return;
        }

        if ("老师认证".equals(getJumpFrom())) {
            Intent intent = new Intent();
            intent.putExtra("area_code", school.code);
            intent.putExtra("school_area_id", school.area_id);
            intent.putExtra("school_name", school.school_name);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            EventBus.getDefault().post(new FZEventSelectSchool(school));
            Intent intent = new Intent();
            intent.putExtra("school_value", school);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Caches a row's three child views in the row's tag so recycled rows skip findViewById.
     */
    public class ViewHolder
    {
        public View lineView;
        public TextView nameView;
        public TextView headerView;
    }

    /**
     * Binds SchoolAndArea rows: it shows a section header when the header changes from the
     * previous row, shows the bottom line only on the last row, and wires a tap handler on the
     * name.
     */
    public class MyAdapter extends BaseListAdapter<SchoolAndArea>
    {
        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{position, convertView, parent}, this, changeQuickRedirect, false, 19278, new Class[]{int.class, View.class, ViewGroup.class}, View.class);
            if (result.isSupported) {
                return (View) result.result;
            }

            ViewHolder vh;

            if (convertView == null)
            {
                vh = new ViewHolder();
                convertView = LayoutInflater.from(SelectSchoolActivity.this).inflate(R.layout.module_mine_adapter_rank_city, null);
                vh.nameView = convertView.findViewById(R.id.name);
                vh.headerView = convertView.findViewById(R.id.header);
                vh.lineView = convertView.findViewById(R.id.view_line);
                convertView.setTag(vh);
            }
            else
            {
                vh = (ViewHolder) convertView.getTag();
            }

            SchoolAndArea item = (SchoolAndArea) getItem(position);
            final String code = item.code;
            final String schoolName = item.school_name;
            String header = item.header;

            // Header example: with headers "A", "A", "B", row 0 shows A, row 1 matches row 0 and
            // hides its header, and row 2 differs and shows B. A changed header that is "" is
            // hidden, and a null header is always hidden except at row 0.
            if (position == 0)
            {
                vh.headerView.setVisibility(View.VISIBLE);
                vh.headerView.setText(header);
            }
            else if (header != null && !header.equals(((SchoolAndArea) getItem(position - 1)).header))
            {
                if ("".equals(header))
                {
                    vh.headerView.setVisibility(View.GONE);
                }
                else
                {
                    vh.headerView.setVisibility(View.VISIBLE);
                    vh.headerView.setText(header);
                }
            }
            else
            {
                vh.headerView.setVisibility(View.GONE);
            }

            // Only the last row shows its line; with 5 rows, only position 4 does.
            if (getCount() - 1 == position)
            {
                vh.lineView.setVisibility(View.VISIBLE);
            }
            else
            {
                vh.lineView.setVisibility(View.GONE);
            }

            vh.nameView.setText(schoolName);
            // A new listener is set on every bind so it captures this position's code, name and
            // item even when the row view is recycled.
            vh.nameView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 19279, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }

                    String schoolId = code;
                    SelectSchoolActivity.this.schoolName = schoolName;
                    // False while an update request is in flight, so repeated taps send nothing
                    // more until SelectSchoolActivity$4 resets it.
                    if (canSelect)
                    {
                        if (isChangeInfo)
                        {
                            // The current user's area and school fields are set here before the
                            // request; the stored user is then replaced on success in
                            // SelectSchoolActivity$4.
                            User user = CommonHelper.currentMineUser();
                            user.area = areaId;
                            user.school = schoolId;
                            user.school_str = SelectSchoolActivity.this.schoolName;
                            HashMap<String, String> params = CommonHelper.hashMapOfOne("school", schoolId);
                            params.put("school_str", SelectSchoolActivity.this.schoolName);
                            params.put("area", areaId);
                            requestUpdateSchool(params);
                        }
                        else
                        {
                            // The row's area_id is overwritten with the screen's current areaId
                            // before the item is returned.
                            item.area_id = areaId;
                            finishWithSchool(item);
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            return convertView;
        }
    }

    /**
     * The context is cast to Activity, so it must be one. No key_jump_from extra is set here.
     */
    public static void launchForResult(Context context, boolean isChangeInfo, int requestCode)
    {
        if (PatchProxy.proxy(new Object[]{context, new Byte(isChangeInfo ? (byte) 1 : (byte) 0), requestCode }, null, changeQuickRedirect, true, 19254, new Class[]{Context.class, boolean.class, int.class}, Void.TYPE).isSupported) {
            return;
        }

        Intent intent = new Intent(context, SelectSchoolActivity.class);
        intent.putExtra("key_is_change_info", isChangeInfo);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * Builds the intent for the caller to start; jumpFrom is what finishWithSchool later compares
     * against its marker string.
     */
    public static Intent createIntent(Context context, boolean changeInfo, String jumpFrom) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Byte(changeInfo ? (byte) 1 : (byte) 0), jumpFrom }, null, changeQuickRedirect, true, 19256, new Class[]{Context.class, boolean.class, String.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        Intent intent = new Intent(context, SelectSchoolActivity.class);
        intent.putExtra("key_is_change_info", changeInfo);
        intent.putExtra("key_jump_from", jumpFrom);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 19257, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_mine_activity_select_school);

        // initData must run first because initView hands schoolAdapter to the paging helper; in
        // the reverse order the helper would receive null.
        initData();
        initView();
    }

    private void initData()
    {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 19258, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }

        schoolAdapter = new MyAdapter();
        searchAdapter = new MyAdapter();
        isChangeInfo = getIntent().getBooleanExtra("key_is_change_info", true);
    }

    public boolean canSelect = true;

    private void initView()
    {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 19259, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }

        mTvTitle.setText(R.string.module_mine_select_school);
        schoolRootLayout = (RelativeLayout)findViewById(R.id.school_root_ryt);
        schoolRootLayout.setOnTouchListener(this);
        gpsCityView = (TextView)findViewById(R.id.gps_city);
        gpsCityView.setOnClickListener(this);
        searchNoDataLayout = (RelativeLayout)findViewById(R.id.search_no_data_ryt);
        findViewById(R.id.search_no_data_tv).setOnClickListener(this);
        findViewById(R.id.search_no_data_ibtn).setOnClickListener(this);

        // The 30 here is the page size and must match the 30 requested in loadNet.
        listHelper = new PullToRefreshListViewLayoutHelper<SchoolAndArea>(
                this, schoolAdapter, listHelperCallback, 30, false);
        listHelper.setNoDataInfo(getString(R.string.module_mine_info_no_homework), R.drawable.lib_childbase_common_nocontent);
        listHelper.getListView().setDivider(getResources().getDrawable(com.fz.childmodule.mine.R.color.transparent));
        listHelper.setCanRefreshEnable(false);

        LinearLayout listLayout = (LinearLayout) findViewById(R.id.school_container);
        schoolListView = (android.widget.ListView)findViewById(R.id.school_list);

        // The helper's paged view fills the container, while schoolListView is a separate list
        // used only for search results.
        listLayout.addView(listHelper.rootView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        schoolListView.setAdapter(searchAdapter);
        listHelper.addOnRefreshListener(null);

        searchHintLayout = (RelativeLayout) findViewById(R.id.search_hint_tv);
        deleteButton = (ImageButton) findViewById(R.id.delete_ibtn);
        deleteButton.setOnTouchListener(this);

        searchEditText = (EditText) findViewById(R.id.search_content_et);
        searchEditText.addTextChangedListener(new SelectSchoolActivity$2(this));
        // Any parse failure, including a null areaId, falls back to area "0" with a fixed label on
        // the city view, and loads the first page for area 0.
        try{
            int cityId = Integer.parseInt(areaId);
            listHelper.loadFirstPage(cityId);
        }catch (Exception e){
            gpsCityView.setText("全国");
            areaId = "0";
            listHelper.loadFirstPage(0);
        }
    }

    /**
     * Fetches the first page (0) with up to 100 matches for the trimmed name. schoolName must not
     * be null, since trim on null throws.
     */
    void requestNetwoke(String areaId, String schoolName) {
        if (PatchProxy.proxy(new Object[]{areaId, schoolName }, this, changeQuickRedirect, false, 19260, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }

        FZNetBaseSubscription.subscribe(
                new MineModel().getSchoolAndAreas(areaId, schoolName.trim(), 0, 100),
                new SelectSchoolActivity$3(this));
    }

    @SuppressWarnings("unchecked")
    void requestUpdateSchool(Map<String, String> params)
    {
        if (PatchProxy.proxy(new Object[]{params }, this, changeQuickRedirect, false, 19262, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }

        // Cleared before subscribing, so a tap made while the request runs is ignored until
        // SelectSchoolActivity$4 sets it true again.
        canSelect = false;
        FZNetBaseSubscription.subscribe(
                new MineModel().netApi.editMember(params),
                new SelectSchoolActivity$4(this));
    }

    /**
     * Always returns false, so the touch still reaches the view's normal handling. Clearing the
     * box through the delete button fires SelectSchoolActivity$2, which hides both result views.
     */
    @Override
    public boolean onTouch(View view, MotionEvent ev) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, ev }, this, changeQuickRedirect, false, 19264, new Class[]{View.class, MotionEvent.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        if (view.getId() == R.id.delete_ibtn) {
            searchEditText.setText("");
        } else if (view.getId() == R.id.search_content_et) {
            searchEditText.setCursorVisible(true);
            searchEditText.requestFocus();
            searchHintLayout.setVisibility(View.GONE);
        } else if (view.getId() == R.id.school_root_ryt) {
            // A touch on the root hides the keyboard and the cursor.
            FZUtils.hideSoftInput(searchEditText);
            searchEditText.setCursorVisible(false);
        }
        return false;
    }

    /**
     * Request codes 290 and 289 match the add-school and city-picker launches in onClick. A 290
     * result finishes at once with the returned school; because 290 is not RESULT_OK (-1), the
     * method then returns early.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data }, this, changeQuickRedirect, false, 19266, new Class[]{int.class, int.class, Intent.class}, Void.TYPE).isSupported) {
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == 290) {
            finishWithSchool((SchoolAndArea) data.getSerializableExtra("school"));
        }

        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 289) {
            City city = (City) data.getSerializableExtra("city");
            // The city label is the province name, two spaces, then the city name.
            CommonHelper.setTextBuilderString(new StringBuilder().append(city.prov_name).append("  "),city.name,gpsCityView);
            String cityId = LocationUtil.getCityCode(this, LocationUtil.stripCitySuffix(this,city.name));
            // areaId changes even when the code below fails to parse, so later searches use the
            // new code while the paged list keeps the old area.
            areaId = cityId;
            try{
                int cId = Integer.parseInt(cityId);
                listHelper.reload(cId);
            }catch (Exception e){
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 19265, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // Taps in quick succession are dropped, but the click is still tracked on every exit path.
        if (FZUtils.isFastDoubleClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        int id = v.getId();
        if (id == R.id.search_no_data_ibtn || id == R.id.search_no_data_tv)
        {
            //跳转到添加学校的界面
            startActivityForResult(FZSchoolAddActivity.createIntent(mActivity, searchEditText.getText().toString(), isChangeInfo), 290);
        }
        else if (id == R.id.gps_city)
        {
            startActivityForResult(ChangeRankCityActivity.createIntent(mActivity, false), 289);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
