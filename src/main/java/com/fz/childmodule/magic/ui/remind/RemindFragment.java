/*
 * Builds the reminder settings screen: a greeting with the user's nickname, the saved reminder
 * time and a four-column grid of weekdays. Tapping a day flips it and saves the flag at once. The
 * time label opens a 24-hour picker that updates hour, minute and timeText. Close clears every day
 * flag and finishes. Complete saves the days and time, then schedules a daily alarm for the next
 * occurrence of that time before finishing.
 */
package com.fz.childmodule.magic.ui.remind;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.qqtheme.framework.picker.TimePicker;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.magic.MagicProviderManager;
import com.fz.childmodule.magic.R;
import com.fz.childmodule.magic.receiver.RemindNotifyReceiver;
import com.fz.childmodule.magic.utils.MagicPreferenceHelper;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.utils.FZSystemBarUtils;
import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class RemindFragment extends FZBaseFragment implements RemindContract.View {

    private TextView tvTip, tvTime, tvClose, tvComplete, tvTitle;
    private RecyclerView recyclerView;

    private CommonRecyclerAdapter<SelectDay> dayAdapter;
    private List<SelectDay> selectDays;
    /**
     * Starts empty and is set only by the time picker, so Complete saves an empty string unless a
     * time was picked during this visit.
     */
    private String timeText = "";
    /**
     * Loaded from preferences in onCreateView and overwritten by the picker. The pair 0:00 is
     * treated as "no time chosen".
     */
    private int hour, minute;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.module_magic_fragment_remind, container, false);
        tvTip = (TextView) rootView.findViewById(R.id.tvTip);
        tvTime = (TextView) rootView.findViewById(R.id.tvTime);
        tvClose = (TextView) rootView.findViewById(R.id.tvClose);
        tvComplete = (TextView) rootView.findViewById(R.id.tvComplete);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.mRecyclerView);

        // This user object is captured once and later reused by the Complete handler to save the
        // time preferences.
        User user = MagicProviderManager.getInstance().mILoginProvider.getUser();
        String nickname = user.nickname + "";
        tvTip.setText(getString(R.string.module_magic_remind_tip, nickname));
        tvTitle = (TextView) rootView.findViewById(R.id.tv_title);

        tvTime.setText(MagicPreferenceHelper.getInstance(mActivity).getRemindTimeString(user.uid));
        hour = MagicPreferenceHelper.getInstance(mActivity).getRemindHour(user.uid);
        minute = MagicPreferenceHelper.getInstance(mActivity).getRemindMinute(user.uid);

        // The activity makes the status bar transparent, so the title is pushed down by the status
        // bar height to stay clear of it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            RelativeLayout.LayoutParams layoutParams =(RelativeLayout.LayoutParams) tvTitle.getLayoutParams();
            layoutParams.topMargin = FZSystemBarUtils.getStatusBarHeight(mActivity);
            tvTitle.setLayoutParams(layoutParams);
        }

        String[] days = getResources().getStringArray(R.array.module_magic_select_days);
        selectDays = new ArrayList<>();
        for (int i = 0; i < days.length; i++) {
            SelectDay selectDay = new SelectDay();
            selectDay.day = days[i];
            // Each day's flag is read per user, with the day label itself as the preference key.
            if (!MagicPreferenceHelper.getInstance(mActivity).getBooleanOrTrue(MagicProviderManager.getInstance().getUser().uid, days[i])) {
                selectDay.isSelected = false;
            } else {
                selectDay.isSelected = true;
            }
            selectDays.add(selectDay);
        }
        dayAdapter = new CommonRecyclerAdapter<SelectDay>(selectDays) {
            @Override
            public BaseViewHolder<SelectDay> createViewHolder(int viewType) {
                return new RemindDaySelectVH();
            }
        };
        // Toggles a day and persists it immediately, so the change is kept even if the screen is
        // closed without pressing Complete.
        dayAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                SelectDay selectDay = dayAdapter.getItem(position);
                selectDay.isSelected = !selectDay.isSelected;
                int uid = MagicProviderManager.getInstance().mILoginProvider.getUser().uid;
                MagicPreferenceHelper.getInstance(mActivity).saveBoolean(uid, selectDay.day, selectDay.isSelected);
                dayAdapter.notifyDataSetChanged();
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 4));
        recyclerView.setAdapter(dayAdapter);

        tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker();
            }
        });
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes false for every day using the same per-day keys.
                for (SelectDay selectDay : selectDays) {
                    MagicPreferenceHelper.getInstance(mActivity).saveBoolean(MagicProviderManager.getInstance().getUser().uid, selectDay.day, false);
                }
                try {
                    Map<String, Object> properties = new HashMap<>();
                    properties.put("click_location", "关闭");
                    MagicProviderManager.getInstance().mTrackProvider.track("magic_academy_reminding_click", properties);
                } catch (Exception e) {}

                mActivity.finish();
            }
        });
        tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tracks the selected labels joined with a trailing "/" and the time without
                // padding. For example, 7 and 5 are sent as "7:5".
                try {
                    StringBuilder builder = new StringBuilder();
                    for (SelectDay selectDay : selectDays) {
                        if (selectDay.isSelected) {
                            builder.append(selectDay.day + "/");
                        }
                    }
                    Map properties = new HashMap<>();
                    properties.put("click_location", "完成");
                    properties.put("magic_reminding_week", builder.toString());
                    properties.put("magic_reminding_time", hour + ":" + minute);
                    MagicProviderManager.getInstance().mTrackProvider.track("magic_academy_reminding_click",  properties);
                } catch (Exception e)  {}

                // When hour and minute are both 0, the loop shows the toast and returns on its
                // first pass. Nothing is saved and no alarm is scheduled in that case.
                for (SelectDay selectDay : selectDays) {
                    if (hour == 0 && minute == 0) {
                        FZToast.showShortToast(mActivity, "还未选择时间哦～");
                        return;
                    } else {
                        MagicPreferenceHelper.getInstance(mActivity).saveBoolean(MagicProviderManager.getInstance().getUser().uid, selectDay.day, selectDay.isSelected);
                    }
                }
                // Takes the start of today from FZUtils in a GMT+8 calendar and sets the chosen
                // hour and minute. For example, pressing Complete at 20:00 with 07:30 chosen gives
                // a time already past, which moves the trigger to 07:30 tomorrow.
                Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
                calendar.setTimeInMillis(FZUtils.getDayStartMillis(System.currentTimeMillis()));
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
                    // 说明已经超时，应设置成明天的这时候
                    calendar.add(Calendar.DAY_OF_MONTH, 1);
                }
                MagicPreferenceHelper.getInstance(mActivity).saveRemindTimeString(user.uid, timeText);
                MagicPreferenceHelper.getInstance(mActivity).saveRemindTime(user.uid, hour, minute);
                // Starts the receiver at the computed trigger time, repeating every 86400000 ms,
                // which is 24 hours.
                RemindNotifyReceiver.startTiming(mActivity, calendar.getTimeInMillis(), 86400000L);
                mActivity.finish();
            }
        });
        return rootView;
    }

    /**
     * The picker opens on the current hour and minute. The callback's parameters shadow the
     * fields, which is why they are assigned through RemindFragment.this.
     */
    private void showTimePicker() {
        TimePicker picker = new TimePicker(mActivity, TimePicker.HOUR_24);
        picker.setSelectedItem(hour, minute);
        picker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
            @Override
            public void onTimePicked(String hour, String minute) {
                // Hours up to 12 keep the picker's value with the morning suffix, and later hours
                // drop 12 with the afternoon suffix. For example, "15" and "05" give "3:05  下午",
                // while "12" stays "12" with "上午".
                if (Integer.parseInt(hour) <= 12) {
                    timeText = hour + ":" + minute + "  上午";
                } else if (Integer.parseInt(hour) > 12) {
                    timeText = (Integer.parseInt(hour) - 12) + ":" + minute + "  下午";
                }
                tvTime.setText(timeText);
                RemindFragment.this.hour = Integer.parseInt(hour);
                RemindFragment.this.minute = Integer.parseInt(minute);
            }
        });
        picker.show();
    }

}
