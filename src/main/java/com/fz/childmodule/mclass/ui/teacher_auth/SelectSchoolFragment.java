/*
 * Lets the user pick a school in a pull-to-refresh list fed by SelectSchoolPresenter, which is
 * built with a city code. Refresh and load-more go to the presenter, and it calls onDataChanged so
 * the adapter takes its full list. Tapping the GPS city opens a city chooser; its result rebuilds
 * the presenter for the new city code and refreshes it. A result with code 290 carries the chosen
 * school, which is posted on EventBus and returned to the host activity before that activity
 * finishes.
 */
package com.fz.childmodule.mclass.ui.teacher_auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mine.service.data.City;
import com.fz.childmodule.mclass.data.bean.SchoolAndArea;
import com.fz.childmodule.mclass.ui.class_memberList.BaseListAdapter;
import com.fz.childmodule.mclass.ui.teacher_auth.presenter.SelectSchoolConstract;
import com.fz.childmodule.mclass.ui.teacher_auth.presenter.SelectSchoolPresenter;
import com.fz.childmodule.mclass.util.ClassUtil;
import com.fz.lib.base.fragment.MvpFragment;
import com.fz.lib.childbase.utils.LocationUtil;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshListView;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the presenter's view and as the click and touch listener for its own child views.
 */
public class SelectSchoolFragment extends MvpFragment<SelectSchoolConstract.Presenter> implements View.OnClickListener, View.OnTouchListener, SelectSchoolConstract.View {
    public EditText searchContent = null;
    public SwipeRefreshListView schoolList;
    public RelativeLayout schoolRoot;
    public RelativeLayout searchNoData;
    public ImageButton deleteButton;
    public TextView gpsCity;
    public RelativeLayout searchHint;
    /**
     * City code handed to the presenter; it is set in onActivityResult from the picked city's
     * name.
     */
    public String city;
    public MyAdapter adapter;

    @Override
    public int getContentId() {
        return R.layout.child_class_fragment_select_school;
    }

    @Override
    public void initView() {
        // The presenter must exist before the refresh listener below can call it.
        setPresenter(new SelectSchoolPresenter(city, this));
        adapter = new MyAdapter();

        new MyAdapter();
        this.mToolbar.setVisibility(View.GONE);
        this.schoolRoot = this.mRootView.findViewById(R.id.school_root_ryt);
        // Touching empty space in the root hides the keyboard (see onTouch).
        this.schoolRoot.setOnTouchListener(this);
        this.gpsCity = this.mRootView.findViewById(R.id.gps_city);
        this.gpsCity.setOnClickListener(this);
        this.gpsCity.setVisibility(View.VISIBLE);
        this.searchNoData = this.mRootView.findViewById(R.id.search_no_data_ryt);
        this.mRootView.findViewById(R.id.search_no_data_tv).setOnClickListener(this);
        this.mRootView.findViewById(R.id.search_no_data_ibtn).setOnClickListener(this);
        LinearLayout schoolContainer = this.mRootView.findViewById(R.id.school_container);

        this.schoolList = this.mRootView.findViewById(R.id.school_list);
        this.schoolList.setRefreshEnable(true);
        this.schoolList.setVisibility(View.VISIBLE);
        this.schoolList.setAdapter(adapter);
        this.searchHint = this.mRootView.findViewById(R.id.search_hint_tv);
        this.deleteButton = this.mRootView.findViewById(R.id.delete_ibtn);
        this.deleteButton.setOnTouchListener(this);
        this.searchContent = this.mRootView.findViewById(R.id.search_content_et);
        this.searchContent.addTextChangedListener(new TextWatcher() {
            public String text = null;

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Whitespace-only input counts as empty after trim, and it hides both the result list
            // and the no-data view.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                this.text = s.toString().trim();
                if (this.text.length() <= 0) {
                    SelectSchoolFragment.this.schoolList.setVisibility(View.GONE);
                    SelectSchoolFragment.this.searchNoData.setVisibility(View.GONE);
                }
            }

            public void afterTextChanged(Editable s) {
            }
        });
        this.searchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts only to the keyboard's search action or an Enter key event, and returns
                // true to consume it; any other action returns false and gets the default
                // handling.
                if (actionId != EditorInfo.IME_ACTION_SEARCH && (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {
                    return false;
                } else {
                    ((InputMethodManager) SelectSchoolFragment.this.mActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(SelectSchoolFragment.this.searchContent.getWindowToken(), 0);
                    return true;
                }
            }
        });

        // Pull-to-refresh calls refresh() and scrolling to the end calls loadData(); either way
        // the new rows arrive through onDataChanged.
        this.schoolList.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                ((SelectSchoolConstract.Presenter) SelectSchoolFragment.this.mPresenter).refresh();
            }

            @Override
            public void onLoadMore() {
                ((SelectSchoolConstract.Presenter) SelectSchoolFragment.this.mPresenter).loadData();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A resultCode of 290 carries the chosen school under "school" and is handled whatever the
        // requestCode. It must run before the RESULT_OK filter below, because 290 is not RESULT_OK.
        if (resultCode == 290) {
            // 选择完学校
            SchoolAndArea school = (SchoolAndArea) data.getSerializableExtra("school");
            selectSuccess(school);
        }
        // Any other result, such as a cancel, stops here.
        if (resultCode != Activity.RESULT_OK) return;
        // 289 is the request code onClick uses to open the city chooser.
        if (requestCode == 289) {
            City city = (City) data.getSerializableExtra("city");
            this.gpsCity.setText(city.prov_name + "  " + city.name);
            // The city suffix is stripped from the name before the name is looked up as a city
            // code.
            this.city = LocationUtil.getCityCode(mActivity, LocationUtil.stripCitySuffix(mActivity, city.name));
            // The old presenter is unsubscribed before it is replaced, so it stops calling back
            // into this view.
            this.mPresenter.unsubscribe();
            setPresenter(new SelectSchoolPresenter(this.city, this));
            ((SelectSchoolConstract.Presenter) this.mPresenter).refresh();
        }
    }

    private void selectSuccess(SchoolAndArea school) {
        // Subscribers get the school through the event before the host activity returns it under
        // "school_value" with RESULT_OK and finishes.
        EventBus.getDefault().post(new FZEventSelectSchool(school));

        Intent intent = new Intent();
        intent.putExtra("school_value", school);
        mActivity.setResult(Activity.RESULT_OK, intent);
        mActivity.finish();
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // A fast repeated click is still tracked, but it does nothing else.
        boolean fastClick = ClassUtil.isFastClick();
        if (fastClick) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // ids are not compile-time constants in a library module, so no switch
        int id = v.getId();
        // Only the GPS city view opens anything; clicks on the two no-data views are tracked and
        // nothing more.
        if (id == R.id.gps_city) {
            startActivityForResult(ChangeRankCityActivity.createJump(mActivity).intent, 289);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.delete_ibtn) {
            this.searchContent.setText("");
        } else if (v.getId() == R.id.search_content_et) {
            this.searchContent.setCursorVisible(true);
            this.searchContent.requestFocus();
            this.searchHint.setVisibility(View.GONE);
        } else if (v.getId() == R.id.school_root_ryt) {
            ClassUtil.hideKeyboard(this.mActivity, this.searchContent);
            this.searchContent.setCursorVisible(false);
        }
        // Returning false leaves the touch unconsumed, so the touched view still gets its normal
        // click and focus handling.
        return false;
    }

    @Override
    public void showError() {
        this.schoolList.showError();
    }

    @Override
    public void onDataChanged(boolean isReset) {
        // isReset is not used; the adapter always takes the presenter's whole current list.
        adapter.setDatas(((SelectSchoolConstract.Presenter) mPresenter).getListData());
    }

    public class MyAdapter extends BaseListAdapter<SchoolAndArea> {
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row reuses the ViewHolder stored in its tag, so the views are looked up
            // only once for each inflated row.
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(SelectSchoolFragment.this.mActivity).inflate(R.layout.child_class_adapter_rank_city, null);
                holder.nameView = convertView.findViewById(R.id.name);
                holder.headerView = convertView.findViewById(R.id.header);
                holder.lineView = convertView.findViewById(R.id.view_line);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            SchoolAndArea school = getItem(position);
            String name = school.school_name;
            String header = school.header;
            // The first row always shows its header, even an empty one. Later rows show a header
            // only when it is non-null, non-empty and differs from the previous row's header. For
            // example, headers "A", "A", "B" show at rows 0 and 2 only.
            if (position == 0) {
                holder.headerView.setVisibility(View.VISIBLE);
                holder.headerView.setText(header);
            } else {
                if (header != null && !header.equals(getItem(position - 1).header)) {
                    if ("".equals(header)) {
                        holder.headerView.setVisibility(View.GONE);
                    } else {
                        holder.headerView.setVisibility(View.VISIBLE);
                        holder.headerView.setText(header);
                    }
                } else {
                    holder.headerView.setVisibility(View.GONE);
                }
            }
            // The divider line shows under the last row only.
            if (getCount() - 1 == position) {
                holder.lineView.setVisibility(View.VISIBLE);
            } else {
                holder.lineView.setVisibility(View.GONE);
            }
            holder.nameView.setText(name);
            holder.nameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String code = school.code;
                }
            });
            return convertView;
        }
    }

    /**
     * Holds one row's name, header and divider views so that recycled rows skip findViewById.
     */
    public class ViewHolder {
        public TextView nameView;
        public TextView headerView;
        public View lineView;
    }
}
