/*
 * Drives a sign-in calendar screen. It fetches the user's sign-in record, builds day grids for
 * five months around the server's current time, and then marks each day's status and reward
 * crystals for the view to draw. subscribe loads the public URLs when they are not cached
 * globally, and it loads the record. loadSignInData fills the shared fields, then runs
 * generateDays before generateSignDays, because the second one looks days up in monthDays. The
 * view then reads the grids through the getters. countSignDays works out a streak for a chosen
 * day, and signIn spends a remedy card on a missed day and reloads everything.
 */
package com.fz.module.main.signIn;

import android.util.SparseArray;

import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.common.FZApplicationGlobalData;
import com.fz.lib.childbase.data.javabean.FZPublicUrl;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;
import com.fz.lib.utils.FZTimeUtils;
import com.fz.module.main.PreferenceHelper;
import com.fz.module.main.ProviderManager;
import com.fz.module.main.net.HomeModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class FZSignInPresenter extends FZBasePresenter implements FZSignInContract.Presenter {
    public FZSignInContract.View view;
    public HomeModel model;
    public FZPublicUrl publicUrl;

    /**
     * Current date taken from the server time; month is 1-based (1..12).
     */
    public int year, month, dayOfMonth;
    /**
     * One grid per month, oldest first: three earlier months, the current month and the next one.
     * Each grid starts with day-0 cells so that day 1 falls in its weekday column.
     */
    public List<List<FZSignInDay>> months = new ArrayList<>();
    /**
     * Sign-in timestamps from the record's start, second and current month lists; generateSignDays
     * gives status 2 to the matching days.
     */
    public List<Long> signTimes = new ArrayList<>();
    public int signDay, totalDays, cardNum;
    /**
     * Real days only, with no padding, keyed by month number 1..12, so entry d-1 is day d. The
     * five months in the window all have different numbers, so keys never collide.
     */
    public SparseArray<List<FZSignInDay>> monthDays = new SparseArray<>();
    public int continuousDays;
    public long regTime, openBagTime, nowTime;
    public boolean isOpened, signedToday;
    public SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy年MM月", Locale.CHINA);
    /**
     * Reward table read by index. generateSignDays needs exactly eight entries: index 7 serves
     * streak positions of seven or more, and the entry whose day is 0 serves missed days.
     */
    public List<FZSignInData.Medal> medals = new ArrayList<>();

    /**
     * Both arguments must be non-null; the presenter registers itself with the view so the view
     * can call back into it.
     */
    public FZSignInPresenter(FZSignInContract.View view, HomeModel model) {
        this.view = FZUtils.checkNotNull(view);
        this.model = FZUtils.checkNotNull(model);
        this.view.setPresenter(this);
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // The global cache is used when present; otherwise the URLs are fetched asynchronously, so
        // getSignUrl returns null until that response arrives. The sign-in load starts at once
        // without waiting for it.
        publicUrl = FZApplicationGlobalData.getInstance().publicUrl;
        if (publicUrl == null) {
            mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getPublicUrl(), new FZNetBaseSubscriber<FZResponse<FZPublicUrl>>() {
                @Override
                public void onSuccess(FZResponse<FZPublicUrl> data) {
                    super.onSuccess(data);
                    publicUrl = data.data;
                }
            }));
        }
        loadSignInData();
    }

    public final void loadSignInData() {
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getSignInData(), new FZNetBaseSubscriber<FZResponse<FZSignInData>>() {
            @Override
            public void onSuccess(FZResponse<FZSignInData> data) {
                super.onSuccess(data);

                // A response without payload is handled the same way as a failed request.
                if (data.data == null) {
                    view.showError();
                    return;
                }
                FZSignInData.Banner banner = data.data.banner;
                if (banner != null) {
                    view.showBanner(banner);
                }
                nowTime = FZTimeUtils.toMillis(data.data.getNow_time());

                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(FZTimeUtils.toMillis(nowTime));
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH) + 1;
                dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                signDay = data.data.getDay();
                totalDays = data.data.getTotal_day();
                cardNum = data.data.getCard_num();
                signedToday = data.data.getToday_sign();
                regTime = data.data.getRegTime();
                openBagTime = data.data.getOpenBagTime();
                isOpened = data.data.getIf_open();
                // Medals are replaced on each reload, not accumulated.
                if (medals != null && medals.size() > 0) {
                    medals.clear();
                }
                medals.addAll(data.data.getMedal());
                FZSignInData.RecordListBean recordList = data.data.getRecord_list();
                // Today's sign-in is appended to the current month's records as an entry at
                // nowTime, so today gets marked along with the other recorded days.
                if (signedToday) {
                    FZSignInData.RecordListBean.Time time = new FZSignInData.RecordListBean.Time();
                    time.setTime(nowTime);
                    recordList.getNow_mon().add(time);
                }
                addSignTimes(signTimes, recordList.getStart_mon());
                addSignTimes(signTimes, recordList.getSecond_mon());
                addSignTimes(signTimes, recordList.getNow_mon());
                continuousDays = recordList.getContinuite_day();
                // generateDays rebuilds the grids and monthDays, and generateSignDays then writes
                // statuses into those same day objects, so this order must hold before rendering.
                generateDays(FZSignInPresenter.this);
                generateSignDays(FZSignInPresenter.this);
                view.renderCalendar();

                FZSignInData.Prize prize = data.data.getPrize();
                String userId = ProviderManager.getInstance().mLoginProvider.getUser().uid + "";
                // The prize dialog appears once per prize id per user: the id is stored before the
                // dialog is shown, so a later load with the same id skips it.
                if (prize != null && prize.getPrize_id() != PreferenceHelper.instance.getLatestPrice(userId)) {
                    PreferenceHelper.instance.saveLatestPrice(prize.getPrize_id(), userId);
                    view.showPrizeDialog(prize, null);
                }
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
                view.showError();
            }
        }));
    }

    /**
     * Sets statuses on the day cells: 2 for days in signTimes, 3 for unsigned past days since
     * registration, 1 for upcoming days in the current and next month, and 4 for upcoming days
     * that carry a box. Crystals come from medals by streak position. Without exactly eight medals
     * no status is set.
     */
    private static void generateSignDays(FZSignInPresenter signInPresenter) {
        if (signInPresenter.medals.size() != 8) {
            return;
        }
        for (Long time : signInPresenter.signTimes) {
            Calendar start = Calendar.getInstance();
            start.setTimeInMillis(FZTimeUtils.toMillis(time));
            int month = start.get(Calendar.MONTH) + 1;
            int dayOfMonth = start.get(Calendar.DAY_OF_MONTH);
            List<FZSignInDay> signInDays = signInPresenter.monthDays.get(month);
            // Sign times outside the five generated months find no list and are skipped.
            if (signInDays != null) {
                signInDays.get(dayOfMonth - 1).setStatus(2);
            }
        }

        //mark unsigned past days, at most 60 days back
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(signInPresenter.nowTime);
        Calendar reg = Calendar.getInstance();
        reg.setTimeInMillis(FZTimeUtils.toMillis(signInPresenter.regTime));
        // Whole days between registration and now; for example, registration 10 days ago checks 10
        // days. Walking back at most 60 days never leaves the three earlier months built by
        // generateDays, so the lookup below always finds a list.
        long days = (now.getTimeInMillis() - reg.getTimeInMillis()) / (1000 * 3600 * 24);
        int i = (int) (days < 61 ? days : 60);
        int c;
        for (c = 0; c < i; c++) {
            now.add(Calendar.DAY_OF_MONTH, -1);
            int dayOfMonth = now.get(Calendar.DAY_OF_MONTH);
            int month = now.get(Calendar.MONTH) + 1;
            FZSignInDay signInDay = signInPresenter.monthDays.get(month).get(dayOfMonth - 1);
            if (signInDay.getStatus() != 2) {
                signInDay.setStatus(3);
                // If several medals have day 0, the last one wins.
                for (int k = 0; k < signInPresenter.medals.size(); k++) {
                    if (signInPresenter.medals.get(k).getDay() == 0) {
                        signInDay.setCrystal(signInPresenter.medals.get(k).getNums());
                    }
                }
            }
        }

        now.setTimeInMillis(signInPresenter.nowTime);
        int day = now.get(Calendar.DAY_OF_MONTH);
        int month = now.get(Calendar.MONTH) + 1;
        int last = 0;
        // c = 0 handles the current month and c = 1 the next one. last holds the current month's
        // length so next-month days continue the count; for example, today the 28th of a 30-day
        // month puts the 1st of next month 3 days ahead.
        for (c = 0; c <= 1; c++) {
            int monthInt = month + c;
            if (c > 0) {
                try {//可能没有上个月
                    last += signInPresenter.monthDays.get(monthInt - 1).size();
                } catch (Exception e) {

                }
            }
            // Wraps December + 1 to January.
            if (monthInt > 12) {
                monthInt = monthInt - 12;
            }

            List<FZSignInDay> fzSignInDays = signInPresenter.monthDays.get(monthInt);
            // Without today's sign-in, today is streak position signDay + 1, and a day k days
            // ahead is position signDay + 1 + k. That position picks the medal, with index 7 from
            // seven on, and a box appears at position 3 and at every multiple of 7.
            if (!signInPresenter.signedToday) {
                for (FZSignInDay day1 : fzSignInDays) {
                    if (c > 0) {//往后算
                        day1.setStatus(1);
                        // Example: signDay 1, today the 28th of a 30-day month. The 1st gives
                        // dayCount 3, position 5, so medals[5]. The 3rd gives position 7, so
                        // medals[7] and a box.
                        int dayCount = day1.getDay() + last - day;
                        if (dayCount < 7 - signInPresenter.signDay) {
                            day1.setCrystal(signInPresenter.medals.get(dayCount + 1 + signInPresenter.signDay).getNums());
                        } else {
                            day1.setCrystal(signInPresenter.medals.get(7).getNums());
                        }
                        if (dayCount == 2 - signInPresenter.signDay || (dayCount + 1 + signInPresenter.signDay) % 7 == 0) {
                            day1.setStatus(4);
                            day1.setBoxIndex(dayCount);
                        }
                    } else {//当月
                        // Today gets the current-day flag. If it is not yet signed, it is offered
                        // at position signDay + 1, with a box when that position is 3 or at least
                        // 7.
                        if (day1.getDay() == day) {
                            day1.setCurrentDay(true);
                            if (day1.getStatus() != 2) {
                                day1.setStatus(1);
                                int pos = signInPresenter.signDay + 1;
                                if (pos < 7) {
                                    day1.setCrystal(signInPresenter.medals.get(pos).getNums());
                                    if (signInPresenter.signDay + 1 == 3) {
                                        day1.setStatus(4);
                                    }
                                } else {//7天及以上
                                    day1.setCrystal(signInPresenter.medals.get(7).getNums());
                                    day1.setStatus(4);
                                }
                            }
                        }
                        if (day1.getDay() > day) {
                            day1.setStatus(1);
                            // Example: signDay 2, today the 10th. The 12th gives dayCount 4,
                            // position 5, so medals[5]. The 14th gives dayCount 6, position 7, so
                            // medals[7] and a box with boxIndex 6.
                            int dayCount = day1.getDay() - day + signInPresenter.signDay;
                            if (dayCount < 7) {
                                day1.setCrystal(signInPresenter.medals.get(dayCount + 1).getNums());
                            } else {
                                day1.setCrystal(signInPresenter.medals.get(7).getNums());
                            }
                            if (dayCount == 2 || (dayCount + 1) % 7 == 0) {
                                day1.setStatus(4);
                                day1.setBoxIndex(dayCount);
                            }
                        }
                    }
                }
            } else {
                // Today already counts in signDay, so a day k days ahead sits at position signDay
                // + k and uses medals[signDay + k] below 7. Boxes fall on position 3 and on
                // multiples of 7, with boxIndex k.
                for (FZSignInDay day1 : fzSignInDays) {
                    if (c > 0) {//往后算
                        day1.setStatus(1);
                        // Example: signDay 3, today the 28th of a 30-day month. The 1st gives sum
                        // 6, so medals[6]. The 2nd gives sum 7, so medals[7], a box and boxIndex
                        // 4.
                        int sum = day1.getDay() + last - day + signInPresenter.signDay;
                        if (sum < 7) {
                            day1.setCrystal(signInPresenter.medals.get(sum).getNums());
                        } else {
                            day1.setCrystal(signInPresenter.medals.get(7).getNums());
                        }
                        if (sum == 3 || sum % 7 == 0) {
                            day1.setStatus(4);
                            day1.setBoxIndex(sum - signInPresenter.signDay);
                        }
                    } else {//当月
                        if (day1.getDay() == day) {
                            day1.setCurrentDay(true);
                            if (day1.getStatus() != 2) {
                                day1.setStatus(1);
                                int pos = signInPresenter.signDay + 1;
                                if (pos < 7) {
                                    day1.setCrystal(signInPresenter.medals.get(pos).getNums());
                                } else {//7天及以上
                                    day1.setCrystal(signInPresenter.medals.get(7).getNums());
                                }
                            }
                        }
                        if (day1.getDay() > day) {
                            day1.setStatus(1);
                            int sum = day1.getDay() - day + signInPresenter.signDay;
                            if (sum < 7) {
                                day1.setCrystal(signInPresenter.medals.get(sum).getNums());
                            } else {
                                day1.setCrystal(signInPresenter.medals.get(7).getNums());
                            }
                            if (sum == 3 || sum % 7 == 0) {
                                day1.setStatus(4);
                                day1.setBoxIndex(sum - signInPresenter.signDay);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies each record's time into the given list, keeping record order.
     */
    private void addSignTimes(List<Long> signTimes, List<FZSignInData.RecordListBean.Time> times) {
        for (FZSignInData.RecordListBean.Time time : times) {
            signTimes.add(time.getTime());
        }
    }

    /**
     * Rebuilds months and monthDays for month offsets -3..+1 from nowTime. Each grid starts with
     * DAY_OF_WEEK - 1 blank cells (day 0, no time). For example, a month whose 1st is a Wednesday
     * (DAY_OF_WEEK 4) gets three blanks, then days 1..maxDay, each stamped with its local midnight
     * in seconds.
     */
    private static void generateDays(FZSignInPresenter signInPresenter) {
        if (signInPresenter.months != null) {
            signInPresenter.months.clear();
        }
        if (signInPresenter.monthDays != null) {
            signInPresenter.monthDays.clear();
        }

        int beforeMonthSize = 5;
        for (int c = beforeMonthSize - 1; c >= 0; c--) {
            List<FZSignInDay> days = new ArrayList<>();
            List<FZSignInDay> validDays = new ArrayList<>();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(FZTimeUtils.toMillis(signInPresenter.nowTime));
            calendar.add(Calendar.MONTH, 1 - c);
            // generateMaxDays leaves the calendar on the last day of the same month, so the month
            // number read next is unchanged.
            int maxDay = generateMaxDays(calendar);
            int monthInt = calendar.get(Calendar.MONTH) + 1;
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            int week = calendar.get(Calendar.DAY_OF_WEEK);
            for (int i = 1; i < maxDay + week; i++) {
                FZSignInDay day = new FZSignInDay();
                if (i < week) {
                    day.setDay(0);
                } else {
                    day.setDay(i - week + 1);
                    calendar.set(Calendar.DAY_OF_MONTH, i - week + 1);
                    calendar.set(Calendar.HOUR_OF_DAY, 0);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);
                    day.setTime(calendar.getTimeInMillis() / 1000);
                    validDays.add(day);
                }
                days.add(day);
            }
            signInPresenter.months.add(days);
            signInPresenter.monthDays.put(monthInt, validDays);
        }
    }

    /**
     * Moves the given calendar to the first of the next month, steps back one day and returns that
     * day; for example, February 2024 yields 29. The caller's calendar is changed.
     */
    private static int generateMaxDays(Calendar calendar) {
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, 1);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    public String getSignUrl() {
        return publicUrl != null ? publicUrl.getSign_url() : null;
    }

    @Override
    public String getMonthTitle(int index) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(nowTime);
        calendar.add(Calendar.MONTH, index - months.size() + 1 + 1);
        return monthFormat.format(calendar.getTime());
    }

    @Override
    public int countSignDays(final FZSignInDay day) {
        // treat the selected day as signed while counting the streak
        day.setStatus(2);
        int index = month;
        int countSign = 0;
        boolean stop = false;
        while (index > month - 5 + 1 && !stop) {
            // Wraps month numbers, so in January the loop visits months 1, 12, 11 and 10.
            int monthIndex = index <= 0 ? index + 12 : index;
            List<FZSignInDay> days = monthDays.get(monthIndex);
            // In the current month the scan starts at index dayOfMonth - 2, which is yesterday; on
            // the 1st nothing is scanned here.
            for (int i = index == month ? dayOfMonth - 2 : days.size() - 1; i >= 0; i--) {
                FZSignInDay d = days.get(i);
                if (d.getStatus() != 2) {
                    stop = true;
                    break;
                }
                countSign++;
            }
            index--;
        }
        if (!stop) {
            countSign += continuousDays;
        }
        if (signedToday) {
            countSign++;
        }
        day.setStatus(3);
        return countSign;
    }

    @Override
    public boolean isSignedToday() {
        return signedToday;
    }

    @Override
    public int getCardNum() {
        return cardNum;
    }

    @Override
    public List<List<FZSignInDay>> getMonths() {
        return months;
    }

    @Override
    public int getSignDay() {
        return signDay;
    }

    @Override
    public int getTotalDays() {
        return totalDays;
    }

    @Override
    public int getMaxIndex() {
        return months.size() - 1 - 1;
    }

    @Override
    public void signIn(final FZSignInDay day) {
        if (day == null || day.getStatus() != 3) {
            return;
        }

        if (cardNum <= 0) {
            view.showNoRemedyCardDialog();
            return;
        }

        view.showProgress();
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getByTime(day.getTime()), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void onSuccess(FZResponse data) {
                super.onSuccess(data);
                loadSignInData();
                view.showRemedyDialog();
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
                view.hideProgress();
            }
        }));
    }
}
