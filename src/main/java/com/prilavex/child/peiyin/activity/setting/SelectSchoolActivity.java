/*
 * Lets the user pick a school within a province-level area code. On start it asks LocationService
 * for the device location; the callback turns the located city into cityCode and refreshes a paged
 * list that loads all schools for that code through pageLoader. Typing a query and pressing search
 * runs SearchSchoolTask, whose result fills a separate list in onLoadFinished. Tapping a school
 * either saves it to the user through ModifyUserInfoTask and then returns to PersonInfoActivity,
 * or, when isChangeInfo is false, posts SelectSchoolEvent and returns the school as the activity
 * result. The city label opens a city picker, and the no-data hint opens the add-school screen.
 */
package com.prilavex.child.peiyin.activity.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvonor.publicutils.ClickUtils;
import com.welvonor.publicutils.TaskUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.activity.maintabs.rankcity.ChangeRankCityActivity;
import com.prilavex.child.peiyin.activity.setting.task.SchoolSearchTask;
import com.prilavex.child.peiyin.activity.view.AutoLoadListView;
import com.prilavex.child.peiyin.activity.view.adapter.BaseListAdapter;
import com.fz.childmodule.mine.service.data.City;
import com.prilavex.child.peiyin.model.entity.SchoolAndArea;
import com.prilavex.child.peiyin.model.entity.User;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.model.proxy.UserProxy;
import com.prilavex.child.peiyin.model.task.ModifyUserInfoTask;
import com.prilavex.child.peiyin.model.task.OnLoadFinishListener;
import com.prilavex.child.peiyin.util.LocationUtil;
import com.prilavex.child.peiyin.util.Logger;
import com.prilavex.child.peiyin.util.ViewUtils;

import java.util.List;

import refactor.business.event.RankRefreshEvent;
import refactor.business.event.SelectSchoolEvent;
import refactor.business.school.activity.FZSchoolAddActivity;
import refactor.common.base.FZBaseActivity;
import refactor.service.location.LocationCallback;
import refactor.service.location.LocationInfo;
import refactor.service.location.LocationService;

/**
 * 修改个人信息中所在学校
 *
 */
public class SelectSchoolActivity extends FZBaseActivity implements View.OnClickListener, View.OnTouchListener, ModifyUserInfoTask.IOnSuccess, OnLoadFinishListener, LocationCallback {

    private LocationService locationHelper;



    private RelativeLayout noDataLayout;
    private ListView schoolList;
    private SchoolAdapter searchAdapter;
    private SchoolAdapter pageAdapter;
    private AutoLoadListView<SchoolAndArea> schoolPageList;
    private List<SchoolAndArea> schools = null;
    private TextView gpsCityText;
    private EditText searchEdit = null;
    private RelativeLayout searchHintLayout;
    private ImageButton deleteButton;
    private String selectedSchoolName = null;
    private SchoolSearchTask searchTask = null;
    /**
     * Province-level code shared by the paged loader, the search task and the selection handlers;
     * it is replaced by both location and city-picker results.
     */
    private String cityCode;
    /**
     * True means a tap saves the school to the user's profile; false means the school is only
     * handed back to the caller.
     */
    private boolean isChangeInfo = true;

    /**
     * Pages are fetched by offset, not page number: offset = pager * orientation with orientation
     * items per page. For example, pager 2 with orientation 30 asks for offset 60 and count 30.
     * The empty string is passed as the search keyword.
     */
    private AutoLoadListView.ListDataSource<SchoolAndArea> pageLoader = new AutoLoadListView.ListDataSource<SchoolAndArea>() {
        @Override
        public List<SchoolAndArea> loadData(int pager, int orderType, int orientation) throws Exception {
            int offset = pager * orientation;
            int count = orientation;
            return NetInterface.getInstance().getAllSchool(cityCode, "", offset, count);
        }

        @Override
        public int getItemId(SchoolAndArea schoolAndArea) {
            return 0;
        }
    };
    private RelativeLayout rootLayout;

    /**
     * cxt must be an Activity, because it is cast to one to start for a result.
     */
    public static void launchForResult(Context cxt, boolean isChangeInfo, int requestCode){
        Intent intent = new Intent(cxt, SelectSchoolActivity.class);
        intent.putExtra("key_is_change_info", isChangeInfo);
        ((Activity)cxt).startActivityForResult(intent, requestCode);
    }


    /**
     * Always opens in return-only mode, so the selected school is passed back instead of saved.
     */
    public static Intent createIntent(Context cxt){
        Intent intent = new Intent(cxt, SelectSchoolActivity.class);
        intent.putExtra("key_is_change_info", false);
        return intent;
    }

    private static final int REQUEST_SELECT_CITY = 289;
    private static final int REQUEST_ADD_SCHOOL = 290;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_select_school);
        // Location is requested before the views are set up, and the callback writes to
        // gpsCityText and schoolPageList, which setupViews creates.
        locationHelper = new LocationService(this);
        locationHelper.startLocation(true);
        initFields();
        setupViews();

    }
    @Override
    public void onLoadFinished(String tag, Object result) {
        if(result != null){
            List<SchoolAndArea> schoolList = (List<SchoolAndArea>)result;
            if(schoolList.size() > 0 && "SearchSchoolTask".equals(tag)){
                searchAdapter.clear();
                noDataLayout.setVisibility(View.GONE);
                this.schoolList.setVisibility(View.VISIBLE);
                searchAdapter.addItems(schoolList);
            } else {
                this.schoolList.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
            }
        } else {
            this.schoolList.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLocationInfoCallback(String s, LocationInfo locationInfo) {
        if(locationInfo != null) {
            gpsCityText.setVisibility(View.VISIBLE);
            // cityCode is derived from the located city first and then overwritten in the branch
            // below when the city is empty.
            cityCode = LocationUtil.toProvinceCode(LocationUtil.findCityCode(this, locationInfo.getCity()));
            if (TextUtils.isEmpty(locationInfo.getCity())) {
                // When no city name is available, the label shows a fixed city name and the code
                // falls back to "11".
                gpsCityText.setText("\u5317\u4eac");
                cityCode = "11";
            } else {
                gpsCityText.setText(locationInfo.getProvince() + "  " + locationInfo.getCity());
            }
            // Reloads the paged school list for the new cityCode.
            schoolPageList.refresh();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(v.getId() == R.id.delete_ibtn){
            searchEdit.setText("");
        } else if(v.getId() == R.id.search_content_et){
            searchEdit.setCursorVisible(true);	//点击搜索时，显示光标
            searchEdit.requestFocus();			//获取焦点
            searchHintLayout.setVisibility(View.GONE);
        } else if (v.getId() == R.id.school_root_ryt) {
            ViewUtils.hideSoftInput(this, searchEdit);
            searchEdit.setCursorVisible(false);	//点击外，隐藏光标
        }
        // Returning false leaves the touch unconsumed, so the edit text and other views still
        // handle it as usual, for example for focus and typing.
        return false;
    }

    private void initFields(){
        pageAdapter = new SchoolAdapter();
        searchAdapter = new SchoolAdapter();
        isChangeInfo = getIntent().getBooleanExtra("key_is_change_info", true);
    }

    private void setupViews(){
        mTvTitle.setText(R.string.select_school);
        rootLayout = (RelativeLayout) findViewById(R.id.school_root_ryt);
        rootLayout.setOnTouchListener(this);
        gpsCityText = (TextView) findViewById(R.id.gps_city);
        gpsCityText.setOnClickListener(this);
        noDataLayout = (RelativeLayout) findViewById(R.id.search_no_data_ryt);
        findViewById(R.id.search_no_data_tv).setOnClickListener(this);
        findViewById(R.id.search_no_data_ibtn).setOnClickListener(this);
        // Paged list wired to pageAdapter and pageLoader, with 30 passed to its constructor; the
        // search results use the separate schoolList/searchAdapter pair.
        schoolPageList = new AutoLoadListView<SchoolAndArea>(this, pageAdapter, pageLoader, 30);
        schoolPageList.setEmptyHint(getString(R.string.info_no_homework), R.drawable.common_nocontent);
        schoolPageList.getListView().setDivider(getResources().getDrawable(R.color.transparent));
        schoolPageList.setup();
        LinearLayout schoolContainer = (LinearLayout) findViewById(R.id.school_container);
        schoolList = (ListView) findViewById(R.id.school_list);
        schoolContainer.addView(schoolPageList.getRootView(), new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        schoolList.setAdapter(searchAdapter);
        schoolPageList.setOnRefreshListener((PullToRefreshBase.c_2) null);
        searchHintLayout = (RelativeLayout) findViewById(R.id.search_hint_tv);
        deleteButton = (ImageButton) findViewById(R.id.delete_ibtn);
        deleteButton.setOnTouchListener(this);
        searchEdit = (EditText) findViewById(R.id.search_content_et);
        searchEdit.addTextChangedListener(new TextWatcher() {
            // Holds the trimmed text from onTextChanged, which runs before afterTextChanged, so
            // the delete button's visibility follows the current text.
            String searchText = null;

            @Override
            public void onTextChanged(CharSequence str, int start, int before,
                                      int count) {
                searchText = str.toString().trim();
                // A blank or whitespace-only query hides both the search results and the no-data
                // layout.
                if(searchText.length() <=0){
                    schoolList.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence str, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable edit) {
                if(searchText != null && !searchText.isEmpty()){
                    deleteButton.setVisibility(View.VISIBLE);
                } else {
                    deleteButton.setVisibility(View.INVISIBLE);
                }
            }
        });

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                Logger.log("SelectSchoolActivity", "onEditorAction:"+actionId + "," + event);
                // IME actions can arrive with a null KeyEvent, so Enter is checked only when an
                // event is present. Either path hides the keyboard and searches with the raw,
                // untrimmed text.
                if( actionId == EditorInfo.IME_ACTION_SEARCH ||
                        event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()){
                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                    new SearchSchoolTask(SelectSchoolActivity.this, cityCode, searchEdit.getText().toString(), SelectSchoolActivity.this).execute();
                    searchEdit.setCursorVisible(false);
                    Logger.log("SelectSchoolActivity", "onEditorAction:IME_ACTION_SEARCH");
                    Logger.log("SelectSchoolActivity", "onEditorAction:IME_ACTION_SEARCH====" + (event != null ? event.getKeyCode() : null));
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onSuccess() {
        org.greenrobot.eventbus.EventBus.getDefault().post(new RankRefreshEvent());
        // Posts a rank-refresh event, then after 300 ms opens PersonInfoActivity with CLEAR_TOP.
        schoolList.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(PersonInfoActivity.createIntent(SelectSchoolActivity.this).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        }, 300);
    }

    /**
     * Sends the school through both EventBus and the activity result, so event subscribers and the
     * starting screen both receive it.
     */
    private void finishWithSchool(SchoolAndArea sa) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new SelectSchoolEvent(sa));
        Intent data = new Intent();
        data.putExtra("school_value", sa);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Shared by every row's click handler, so only one profile update can start while
     * TaskUtils.isIdle rejects the running one.
     */
    private AsyncTask<?, ?, ?> currentTask;

    public class SchoolAdapter extends BaseListAdapter<SchoolAndArea> {
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SchoolViewHolder holder = null;
            if(convertView == null){
                holder = new SchoolViewHolder();
                convertView = LayoutInflater.from(SelectSchoolActivity.this)
                        .inflate(R.layout.adapter_rank_city, null);
                holder.nameView = (TextView) convertView.findViewById(R.id.name);
                holder.headerView = (TextView) convertView.findViewById(R.id.header);
                holder.dividerView = convertView.findViewById(R.id.view_line);
                convertView.setTag(holder);
            } else {
                holder = (SchoolViewHolder) convertView.getTag();
            }
            final SchoolAndArea item = (SchoolAndArea) getItem(position);
            String schoolName = item.school_name;
            String header = item.header;
            // Row 0 always shows its header. Later rows show a header only when it is non-null,
            // non-empty and differs from the previous row's. For example, headers "A","A","B" are
            // shown at rows 0 and 2.
            if( 0 == position){
                holder.headerView.setVisibility(View.VISIBLE);
                holder.headerView.setText(header);
            }else if( null != header && !header.equals(((SchoolAndArea) getItem(position-1)).header)){
                if("".equals(header)){
                    holder.headerView.setVisibility(View.GONE);
                }else{
                    holder.headerView.setVisibility(View.VISIBLE);
                    holder.headerView.setText(header);
                }
            }else{
                holder.headerView.setVisibility(View.GONE);
            }

            // Only the last row shows its divider.
            if(getCount() - 1 == position ) {
                holder.dividerView.setVisibility(View.VISIBLE);
            } else {
                holder.dividerView.setVisibility(View.GONE);
            }
            holder.nameView.setText(schoolName);
            // The listener is set again on every bind, so a recycled row always refers to the item
            // it currently shows.
            holder.nameView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    String code = item.code;
                    selectedSchoolName = item.school_name;
                    if(TaskUtils.isIdle(currentTask)){
                        // Writes area, school code and name onto the user object from UserProxy
                        // and sends it; otherwise stamps the current cityCode onto the item and
                        // returns it.
                        if(isChangeInfo){
                            User newUserInfo = UserProxy.getInstance().getUser();
                            newUserInfo.area = cityCode;
                            newUserInfo.school = code;
                            newUserInfo.school_str = selectedSchoolName;
                            currentTask = new ModifyUserInfoTask(SelectSchoolActivity.this, newUserInfo, SelectSchoolActivity.this).execute();
                        } else {
                            item.area_id = cityCode;
                            finishWithSchool(item);
                        }
                    }
                }
            });
            return convertView;
        }
    }


    private class SchoolViewHolder {
        TextView nameView;
        TextView headerView;
        View dividerView;
    }


    @Override
    public void onClick(View v) {
        // Rapid repeated clicks are ignored, so a double tap does not open two screens.
        if(!ClickUtils.isFastDoubleClick()){
            switch (v.getId()) {
                case R.id.gps_city:
                    startActivityForResult(ChangeRankCityActivity.newIntent(mActivity, false), REQUEST_SELECT_CITY);
                    break;
                case R.id.search_no_data_tv:
                case R.id.search_no_data_ibtn:
                    // Passes the current search text and mode to the add-school screen.
                    startActivityForResult(FZSchoolAddActivity.createIntent(mActivity, searchEdit.getText().toString(), isChangeInfo), REQUEST_ADD_SCHOOL);
                    break;

                default:
                    break;
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns the "school" extra from the add-school screen when the result code equals
        // REQUEST_ADD_SCHOOL.
        if(resultCode == REQUEST_ADD_SCHOOL){
            SchoolAndArea sa = (SchoolAndArea) data.getSerializableExtra("school");
            finishWithSchool(sa);
        }
        if(resultCode == RESULT_OK && requestCode == REQUEST_SELECT_CITY) {
            // On a successful city pick, the label shows the province and city, cityCode becomes
            // that city's province-level code, and the paged list reloads for it.
            City city = (City) data.getSerializableExtra("city");
            gpsCityText.setText(city.prov_name + "  "+city.name);
            cityCode = LocationUtil.toProvinceCode(LocationUtil.findCityCode(this, city.name));
            schoolPageList.reload();
        }
    }
}
