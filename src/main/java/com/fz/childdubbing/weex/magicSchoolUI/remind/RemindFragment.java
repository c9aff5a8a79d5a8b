/*
 * Builds the reminder settings screen: a greeting with the user's nickname, a tappable time label
 * and a four-column grid of weekday toggles, all seeded from PreferenceHelper by the current
 * user's uid. Tapping a day flips it and saves it at once. Tapping the time opens a TimePicker
 * whose callback updates timeString, SelectedHour and SelectedMinute. Close resets every day to
 * unselected and leaves. Complete rejects a 0:00 time, saves the days, the label, the hour and the
 * minute, then starts timing from the next occurrence of that time. Both buttons send a tracking
 * event and ignore any failure it raises.
 */
package com.fz.childdubbing.weex.magicSchoolUI.remind;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonHelper;

import cn.qqtheme.framework.picker.TimePicker;

import com.fz.childdubbing.PreferenceHelper;
import com.fz.childdubbing.ProviderManager;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.stage.service.R;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.widget.FZDateTimePicker;
import com.fz.lib.utils.FZSystemBarUtils;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class RemindFragment extends FZBaseFragment<RemindContract.Presenter> implements RemindContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TextView mTvClose;
    public TextView mTvComplete;
    public RecyclerView mRecyclerView;
    public CommonRecyclerAdapter<SelectDay> mAdapter;
    /**
     * Backing list shared by the adapter and both buttons: item clicks change its entries in
     * place, and Close and Complete loop over it to write preferences.
     */
    public List<SelectDay> selectDays;

    public TextView mTvTime;
    /**
     * Display label such as "2:05  下午". Only the picker callback sets it, and Complete saves it as
     * the remind time text.
     */
    public String timeString = "";
    /**
     * 24-hour values loaded from preferences in onCreateView and overwritten by the picker;
     * Complete treats 0 and 0 together as no time chosen.
     */
    public int SelectedHour;
    public int SelectedMinute;
    public FZDateTimePicker picker;
    public ImageView mIvBack;
    public TextView mTvTip;
    public TextView mTvTitle;

    /**
     * The picker callback only updates fields and the label; nothing reaches preferences until
     * Complete is tapped.
     */
    private void showDtaTimePicker() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1082, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        TimePicker picker = new TimePicker(this.mActivity, 3);
        // Preselect the saved hour and minute
        int hour = this.SelectedHour;
        int minute = this.SelectedMinute;
        picker.setSelectedItem(hour, minute);
        TimePicker.OnTimePickListener listener = new TimePicker.OnTimePickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onTimePicked(String hour, String minute) {
                if (PatchProxy.proxy(new Object[]{hour, minute}, this, changeQuickRedirect, false, 1090, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Hours up to 12 keep the picker's hour string and get the 上午 suffix, while later
                // hours drop by 12 and get 下午. Picking "14" and "05" gives 14 - 12 = 2, so the
                // label is "2:05  下午". The minute string is appended as given.
                if (Integer.parseInt(hour) <= 12) {
                    RemindFragment.this.timeString = hour + ":" + minute + "  上午";
                } else if (Integer.parseInt(hour) > 12) {
                    RemindFragment.this.timeString = (Integer.parseInt(hour) - 12) + ":" + minute + "  下午";
                }
                RemindFragment.this.mTvTime.setText(RemindFragment.this.timeString);
                // Stored as ints so that Complete can set the Calendar and the preferences from
                // them.
                RemindFragment.this.SelectedHour = Integer.parseInt(hour);
                RemindFragment.this.SelectedMinute = Integer.parseInt(minute);
            }
        };
        picker.setOnTimePickListener(listener);
        picker.show();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 1081, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View view = inflater.inflate(R.layout.child_activity_remind_magic_settings, container, false);
        mTvTip = (TextView) view.findViewById(R.id.tv_tip);
        mTvTime = (TextView) view.findViewById(R.id.tv_time);
        mTvClose = (TextView) view.findViewById(R.id.tv_close);
        mTvComplete = (TextView) view.findViewById(R.id.tv_complete);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);
        mIvBack = (ImageView) view.findViewById(R.id.tv_title_left);
        mIvBack.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1084, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // The click is reported to Sensors analytics on the patched path as well, so
                    // every tap is tracked whichever body runs; the other click handlers follow
                    // the same pattern.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                RemindFragment.this.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        User user = ProviderManager.getInstance().getUser();
        String nickname = CommonHelper.appendTwoString(new StringBuilder(), user.nickname, "");
        mTvTip.setText(getString(R.string.magic_academy_remind_title, nickname));
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        // The label shows the stored text as is, while the hour and minute ints are loaded
        // separately; Complete saves both together.
        mTvTime.setText(PreferenceHelper.getInstance().getRemindTime(user.uid));
        SelectedHour = PreferenceHelper.getInstance().getRemindHour(user.uid);
        SelectedMinute = PreferenceHelper.getInstance().getRemindMinute(user.uid);
        // The title is pushed down by the status bar height because the activity made the status
        // bar transparent, and the bar would otherwise overlap the title.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvTitle.getLayoutParams();
        layoutParams.topMargin = FZSystemBarUtils.getStatusBarHeight(mActivity);
        mTvTitle.setLayoutParams(layoutParams);
        // One SelectDay per entry of the select_day string array, in array order, each preselected
        // from that day's saved flag for the current uid.
        String[] data = getResources().getStringArray(R.array.select_day);
        selectDays = new ArrayList();
        for (int i = 0; i < data.length; i++) {
            SelectDay selectDay = new SelectDay();
            selectDay.day = data[i];
            if (PreferenceHelper.getInstance().getRemindDay(ProviderManager.getInstance().getUser().uid, data[i])) {
                selectDay.isSelected = true;
            } else {
                selectDay.isSelected = false;
            }
            selectDays.add(selectDay);
        }
        mAdapter = new CommonRecyclerAdapter<SelectDay>(selectDays) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<SelectDay> createViewHolder(int position) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 1085, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                return new RemindDaySelectVH();
            }
        };
        mAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View itemView, int position) {
                if (PatchProxy.proxy(new Object[]{itemView, new Integer(position)}, this, changeQuickRedirect, false, 1086, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Flips the tapped day and saves it immediately, so the choice stays saved even if
                // the user leaves by the back arrow. notifyDataSetChanged then rebinds every cell
                // to show the new state.
                SelectDay selectDay = (SelectDay) mAdapter.getItem(position);
                selectDay.isSelected = !selectDay.isSelected;
                PreferenceHelper.getInstance().setRemindDay(ProviderManager.getInstance().getUser().uid, selectDay.day, selectDay.isSelected);
                mAdapter.notifyDataSetChanged();
            }
        });
        // Four day cells per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 4);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mTvTime.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1087, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                } else {
                    RemindFragment.this.showDtaTimePicker();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            }
        });
        mTvClose.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1088, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Every day is saved as unselected, undoing toggles from this visit and earlier
                // ones. This handler does not touch the saved time and does not call
                // RemindNotifyReceiver.
                for (SelectDay selectDay : selectDays) {
                    PreferenceHelper.getInstance().setRemindDay(ProviderManager.getInstance().getUser().uid, selectDay.day, false);
                }
                // Exceptions from tracking are swallowed so that a tracking failure never stops
                // the screen from closing.
                try {
                    HashMap<String, Object> pageParamsMap = new HashMap<>();
                    pageParamsMap.put("click_location", "关闭");
                    ProviderManager.getInstance().mTrackProvider.track("magic_academy_reminding_click", pageParamsMap);
                } catch (Exception e) {
                }
                mActivity.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mTvComplete.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1089, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                try {
                    // Selected day names each get a trailing slash, so days A and C give "A/C/".
                    // The time is sent unpadded, so hour 8 and minute 5 give "8:5".
                    StringBuilder dayBuilder = new StringBuilder();
                    for (SelectDay selectDay : selectDays) {
                        if (selectDay.isSelected) {
                            dayBuilder.append(selectDay.day + "/");
                        }
                    }
                    HashMap<String, Object> pageParamsMap = new HashMap<>();
                    pageParamsMap.put("click_location", "完成");
                    pageParamsMap.put("magic_reminding_week", dayBuilder.toString());
                    pageParamsMap.put("magic_reminding_time", SelectedHour + ":" + SelectedMinute);
                    ProviderManager.getInstance().mTrackProvider.track("magic_academy_reminding_click", pageParamsMap);
                } catch (Exception e) {
                }
                for (SelectDay selectDay : selectDays) {
                    // The zero-time check sits inside the loop and runs before the first write. A
                    // 0:00 time therefore shows the toast and returns with no day saved and
                    // nothing scheduled; otherwise each day's current flag is written.
                    if (SelectedHour == 0 && SelectedMinute == 0) {
                        FZToast.showShortToast(mActivity, "还未选择时间哦～");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    PreferenceHelper.getInstance().setRemindDay(ProviderManager.getInstance().getUser().uid, selectDay.day, selectDay.isSelected);
                }
                // Builds the first trigger in GMT+8. It starts from FZUtils.getDayStartMillis of
                // now, sets the chosen hour and minute, and moves one day ahead if that moment has
                // passed. For example, at 20:00 a choice of 8:30 gives 8:30 on the next day.
                Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
                calendar.setTimeInMillis(FZUtils.getDayStartMillis(System.currentTimeMillis()));
                calendar.set(Calendar.HOUR_OF_DAY, SelectedHour);
                calendar.set(Calendar.MINUTE, SelectedMinute);
                if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
                    calendar.add(Calendar.DAY_OF_MONTH, 1);
                }
                PreferenceHelper.getInstance().setRemindTime(user.uid, timeString);
                PreferenceHelper.getInstance().setRemindTimeHourMinute(user.uid, SelectedHour, SelectedMinute);
                // 86400000 ms is 24 × 60 × 60 × 1000, one day, and is passed alongside the first
                // trigger time as the timing interval.
                RemindNotifyReceiver.startTiming(mActivity, calendar.getTimeInMillis(), 86400000L);
                mActivity.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return view;
    }
}
