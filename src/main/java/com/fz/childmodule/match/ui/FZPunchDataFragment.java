/*
 * Shows a check-in period as a calendar above a list of check-in records, all driven by the
 * fragment's presenter. onCreateView builds the calendar and list, with the presenter's start and
 * end times (seconds) setting the period. The presenter pushes results back through showPunchData
 * and showGroups. Clicking a day inside the period passes that day to the presenter's
 * setStartTime. Item callbacks either send a remind request or open a class popup whose choice is
 * written back into the clicked item.
 */
package com.fz.childmodule.match.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.match.R;
import com.fz.childmodule.match.calendar.CaledarAdapter;
import com.fz.childmodule.match.calendar.CalendarBean;
import com.fz.childmodule.match.calendar.CalendarDateView;
import com.fz.childmodule.match.calendar.CalendarUtil;
import com.fz.childmodule.match.calendar.CalendarView;
import com.fz.childmodule.match.data.javabean.FZGroupBean;
import com.fz.childmodule.match.data.javabean.FZPunchDataBean;
import com.fz.childmodule.match.ui.contract.FZPunchDataContract;
import com.fz.childmodule.match.ui.view.FZClassPopupWindow;
import com.fz.childmodule.match.vh.FZPunchDataVH;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FZPunchDataFragment extends FZBaseFragment<FZPunchDataContract.IPresenter> implements FZPunchDataContract.IView {
    /**
     * 数据集合
     */
    public List<FZPunchDataBean.DataBean> dataList = new ArrayList<>();
    /**
     * 数据集合对象
     */
    public FZPunchDataBean punchData;

    public CommonRecyclerAdapter<FZPunchDataBean.DataBean> adapter;

    public RecyclerView recyclerView;

    public TextView timeText;

    public CalendarDateView calendarView;

    /**
     * Filled by showGroups. The class popup is only offered while this holds at least one group.
     */
    public ArrayList<FZGroupBean> groupList = new ArrayList<>();

    public FZClassPopupWindow classPopupWindow;

    public static FZPunchDataFragment newInstance() {
        return new FZPunchDataFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_match_fragment_punch_data, container,false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        timeText = view.findViewById(R.id.mTvTime);

        calendarView = view.findViewById(R.id.calendarDateView);
        // The calendar gets the presenter's period before init and before its day adapter is set.
        calendarView.setStartTimeAndEndTime(mPresenter.getStartTime(),mPresenter.getEndTime());
        calendarView.init();
        calendarView.setAdapter(new CaledarAdapter() {
            @Override
            public View getDayView(View view, ViewGroup parentView, CalendarBean bean) {
                if (view == null) {
                    view = LayoutInflater.from(parentView.getContext()).inflate(R.layout.module_match_punch_item, null);
                }
                TextView chinaTextView = view.findViewById(R.id.chinaText);
                LinearLayout layout = view.findViewById(R.id.mLLItem);
                TextView textView = view.findViewById(R.id.text);
                textView.setText("" + bean.day);

                if (bean.monthFlag != 0) {
                    textView.setTextColor(0xff9299a1);
                }else {
                    textView.setTextColor(0xff444444);
                }

                // Dates are turned into epoch seconds so they compare directly with the
                // presenter's start and end times. A day counts as inside the period when it falls
                // between them, both ends included.
                long startTime = FZUtils.parseDate(bean.year+"-"+bean.month+"-"+bean.day,"yyyy-MM-dd").getTime()/1000;
                if (startTime >= mPresenter.getStartTime() && startTime <= mPresenter.getEndTime()) {
                    // Days in the period get the selected background and the rest get the other
                    // background. In either case a nonzero monthFlag gives the lighter text colour
                    // 0xff9299a1 and zero gives 0xff444444.
                    layout.setBackgroundResource(R.drawable.module_match_punch_select_bg);
                    if(bean.monthFlag!=0) {
                        textView.setTextColor(0xff9299a1);
                    }else {
                        textView.setTextColor(0xff444444);
                    }
                }else {
                    layout.setBackgroundResource(R.drawable.module_match_punch_current_time_bg);
                    if (bean.monthFlag != 0) {
                        textView.setTextColor(0xff9299a1);
                    }else {
                        textView.setTextColor(0xff444444);
                    }
                }
                chinaTextView.setText(bean.chinaText);
                return view;
            }
        });
        calendarView.setOnItemClickListener(new CalendarView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, CalendarBean bean) {
                // Only a day inside the check-in period has data: that day's data is loaded.
                long dayTime = FZUtils.parseDate(bean.year + "-" + bean.month + "-" + bean.day, "yyyy-MM-dd").getTime() / 1000;
                if (dayTime >= mPresenter.getStartTime() && dayTime <= mPresenter.getEndTime()) {
                    // Year and month are joined with no separator, so year 2019 and month 3
                    // display as "20193". Clicks outside the period leave both the text and the
                    // presenter unchanged.
                    timeText.setText(bean.year + "" + bean.month + "");
                    mPresenter.setStartTime(dayTime);
                }
            }
        });

        int[] ymd = CalendarUtil.getYearMonthDay(new Date());
        // Before any click, the header shows today's year and month in the same joined form.
        timeText.setText(ymd[0] + "" + ymd[1] + "");

        /**数据列表*/
        recyclerView = view.findViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new CommonRecyclerAdapter<FZPunchDataBean.DataBean>(dataList) {
            @Override
            public BaseViewHolder<FZPunchDataBean.DataBean> createViewHolder(int viewType) {
                // Each view holder gets the presenter's title and a callback that routes its
                // buttons back to this fragment.
                return new FZPunchDataVH(mPresenter.getPunchTitle(), new FZPunchDataVH.Callback() {
                    @Override
                    public void onRemindClick(String uidList, String courseId) {
                        // The members who have not checked in yet are reminded.
                        mPresenter.submitPunch(uidList, courseId);
                    }

                    @Override
                    public void onPunchClick(String courseId, int position) {
                        // Chooses the class whose check-ins the item shows.
                        showClassPopup(courseId, position);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showPunchData(FZPunchDataBean bean) {
        // A null result is ignored and the current list stays shown.
        if(bean != null) {
            punchData = bean;

            if(!Utils.isListEmpty(dataList)) {
                dataList.clear();
            }
            // The old items are replaced by the new ones inside the same list, so the adapter sees
            // the change after notifyDataSetChanged.
            dataList.addAll(punchData.data);

            /**处理punch_id*/
            for (int i = 0;i < dataList.size();i++) {
                // Each item gets the record's punch_id, so every item carries the id of the record
                // it came from.
                dataList.get(i).punch_id = punchData.punch_id;
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The popup gets the shared group list plus the id and position passed in from the item
     * callback.
     */
    private void showClassPopup(String dateTime,int punchId) {
        if(!Utils.isListEmpty(groupList)) {
            classPopupWindow = new FZClassPopupWindow(mActivity,groupList, dateTime, punchId, new FZClassPopupWindow.Callback() {
                @Override
                public void onSelectionConfirmed(String groupId, String courseId, int position) {
                    // Positions outside the current list are dropped, because the list may have
                    // been replaced while the popup was open.
                    if (position < 0 || position >= dataList.size()) {
                        return;
                    }
                    FZPunchDataBean.DataBean data = dataList.get(position);
                    data.mClassId = groupId;
                    for (FZGroupBean group : groupList) {
                        // The item takes the name of the group whose id matches the chosen one. If
                        // no group matches, the name is left as it was. If several match, the last
                        // one wins.
                        if (group.group_id != null && group.group_id.equals(groupId)) {
                            data.punch_group_name = group.group_name;
                        }
                    }
                    adapter.notifyItemChanged(position);
                    classPopupWindow.dismiss();
                }
            });

            // The popup is anchored at the bottom of the window through the header text view.
            classPopupWindow.showAtLocation(timeText,Gravity.BOTTOM,0,0);
        }
    }

    @Override
    public void showGroups(List<FZGroupBean> groupList) {
        // Groups are always fully replaced. A null or empty argument leaves no groups, which stops
        // the class popup from opening.
        if(!Utils.isListEmpty(this.groupList)) {
            this.groupList.clear();
        }

        if(!Utils.isListEmpty(groupList)) {
            this.groupList.addAll(groupList);
        }
    }

    @Override
    public void onRemindSuccess() {
        showToast("");
        // The presenter's current start time is passed back through the same setStartTime call
        // that a calendar day click uses.
        mPresenter.setStartTime(mPresenter.getStartTime());
    }
}
