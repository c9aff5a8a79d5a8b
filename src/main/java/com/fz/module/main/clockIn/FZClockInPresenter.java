/*
 * Drives a sign-in calendar screen. It loads the user's sign-in record together with a sign
 * course, turns the record into five month grids of day cells, and marks cells as signed, as days
 * that can be made up, or as coming days that carry crystals and boxes. subscribe starts the load.
 * The zipped response fills the date fields, medal table and sign times, and only then do
 * setupMonthData and setupSignDataLater run, in that order, because the second writes statuses
 * into the cells the first creates. clickDay spends a card on a status-3 day and reloads on
 * success, and getPreviousSignCount reads the same cells to preview the streak.
 */
package com.fz.module.main.clockIn;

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
import com.fz.module.main.data.bean.HomeSignCourse;
import com.fz.module.main.net.HomeModel;
import com.fz.module.main.signIn.FZSignInData;
import com.fz.module.main.signIn.FZSignInDay;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class FZClockInPresenter extends FZBasePresenter implements FZClockInContract.Presenter {
    /**
     * PatchProxy reads this static hook at the start of the non-getter methods; when it reports a
     * call as supported, that method returns the proxy's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public HomeSignCourse signCourse;

    public FZClockInContract.View view;
    public FZPublicUrl publicUrl;
    public HomeModel model;
    public int signedDays;
    public int totalDays;
    /**
     * Padded grids for the five months, oldest first and ending with next month; each grid starts
     * with day-0 blank cells so day 1 falls under its weekday column.
     */
    public List<List<FZSignInDay>> monthDays = new ArrayList<>();
    /**
     * Sign times from the three record lists; setupSignDataLater sets status 2 on the cell of each
     * time that falls inside the five grids.
     */
    public List<Long> signTimes = new ArrayList<>();
    /**
     * Streak length from the record; getPreviousSignCount adds it only when its walk back through
     * the grids finds no break.
     */
    public int continuousDays;
    /**
     * Same cells as monthDays without the blanks, keyed by month number 1 to 12, so day d sits at
     * index d - 1; five consecutive months never share a number, so keys don't collide across a
     * year end.
     */
    public SparseArray<List<FZSignInDay>> monthDayMap = new SparseArray<>();
    /**
     * Server time of the last load; the grids, today's cell and the registration span are all
     * computed from it, not from the device clock.
     */
    public long nowTime;
    public int year;
    public int month;
    public int dayOfMonth;
    /**
     * Cards left for making up days; clickDay sends a request only while this is above zero.
     */
    public int cardNum;
    public boolean todaySigned;
    public long regTime;
    public long openBagTime;
    public boolean bagOpened;
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月", Locale.CHINA);
    /**
     * Reward table from the server; setupSignDataLater reads indexes up to 7 and does nothing
     * unless there are exactly eight entries.
     */
    public List<FZSignInData.Medal> medals=new ArrayList<>();
    /**
     * Media items for the view: index 0 is the sign course set by loadSignData, and
     * FZClockInTreasureBoxSubscriber appends the treasure-box medal list after it.
     */
    public List courseList = new ArrayList();

    public FZClockInPresenter(FZClockInContract.View view, HomeModel model) {
        this.view = FZUtils.checkNotNull(view);
        this.model = FZUtils.checkNotNull(model);
        // Registers this presenter on the view so the view can call back into it.
        this.view.setPresenter(this);
    }

    @Override
    public String getSignUrl() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32260, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // publicUrl comes from global data or from the fetch started in subscribe, so this returns
        // null until one of them has supplied it.
        if (publicUrl != null) {
            return publicUrl.getSign_url();
        }
        return null;
    }

    @Override
    public List getCourseList() {
        return courseList;
    }

    // Counts the unbroken run of signed days before the given day, as if that day were signed.
    @Override
    public int getPreviousSignCount(FZSignInDay signInDay) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{signInDay}, this, changeQuickRedirect, false, 32258, new Class[]{FZSignInDay.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        PatchProxyResult innerResult = PatchProxy.proxy(new Object[]{signInDay}, this, changeQuickRedirect, false, 32253, new Class[]{FZSignInDay.class}, Integer.TYPE);
        if (innerResult.isSupported) {
            return (Integer) innerResult.result;
        }
        // Treats the given cell as signed for the walk below; at the end the status is set to 3,
        // the status clickDay requires.
        signInDay.setStatus(2);
        int count = 0;
        boolean isIntervalAllOver = false;
        int previousMonth = this.month;
        // Walks at most four months, this month and the three before, which are the earlier grids
        // setupMonthData builds.
        while (previousMonth > (this.month - 5 + 1) && !isIntervalAllOver) {
            // Month numbers at or below zero wrap to the previous year; e.g. month 1 reads keys 1,
            // 12, 11, 10.
            int monthKey = previousMonth <= 0 ? previousMonth + 12 : previousMonth;
            List<FZSignInDay> days = monthDayMap.get(monthKey);
            // In the current month the walk starts at index dayOfMonth - 2, which is yesterday
            // because day d sits at index d - 1; in earlier months it starts at the last day.
            int a_last_index = previousMonth == this.month ? dayOfMonth - 2 : days.size() - 1;
            for (int i = a_last_index; i >= 0; i--) {
                if (days.get(i).getStatus() != 2) {
                    isIntervalAllOver = true;
                    break;
                }
                count++;
            }
            previousMonth -= 1;
        }
        // The server streak is added only if every scanned day was signed, since the run then
        // reaches past the grids.
        if (!isIntervalAllOver) {
            count = count + continuousDays;
        }
        // A signed today adds one. Example: today the 10th and signed, the 9th signed, the given
        // day the 8th, the 7th unsigned: the walk counts the 9th and 8th, then today makes 3.
        if (todaySigned) {
            count++;
        }
        signInDay.setStatus(3);
        return count;
    }

    @Override
    public int getCardNum() {
        return cardNum;
    }

    @Override
    public HomeSignCourse getSignCourse() {
        return signCourse;
    }

    @Override
    public List<List<FZSignInDay>> getMonthDays() {
        return monthDays;
    }

    @Override
    public int getSignedDays() {
        return signedDays;
    }

    @Override
    public int getTotalDays() {
        return totalDays;
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32250, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.subscribe();
        // Uses URL data already held globally; otherwise fetches it without waiting, while the
        // sign data loads in parallel.
        publicUrl = FZApplicationGlobalData.getInstance().publicUrl;
        if (publicUrl == null) {
            mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getPublicUrl(),
                    new FZNetBaseSubscriber<FZResponse<FZPublicUrl>>() {

                        @Override
                        public void onSuccess(FZResponse<FZPublicUrl> response) {
                            if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 32275, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            super.onSuccess(response);
                            publicUrl = response.data;
                        }
                    }));
        }
        loadSignData();
    }

    @Override
    public void loadSignCourse() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32261, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            // Fetches the sign course alone and replaces slot 0 of courseList, leaving the
            // treasure-box entry after it; when the list is empty the course is stored but not
            // added.
            mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getSignCourse(), new FZNetBaseSubscriber<FZResponse<HomeSignCourse>>() {
                @Override
                public void onSuccess(FZResponse<HomeSignCourse> response) {
                    if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 32285, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.onSuccess(response);
                    signCourse = response.data;
                    if (courseList.size() >= 1) {
                        courseList.set(0, signCourse);
                    }
                    view.refreshMedia();
                }

                @Override
                public void onFail(String msg) {
                    if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 32286, new Class[]{String.class}, Void.TYPE).isSupported) {
                        return;
                    } else {
                        super.onFail(msg);
                    }
                }
            }));
        }
    }

    @Override
    public boolean isTodaySigned() {
        return todaySigned;
    }

    public final void loadSignData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32251, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Zips the sign-in record with the sign course so both arrive in one success callback; the
        // course is stored on the way and the record passes through as the result.
        Observable observable = Observable.zip(model.getSignInData(), model.getSignCourse(), new BiFunction() {
            @Override
            public Object apply(Object o, Object o2) throws Exception {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{o, o2}, this, changeQuickRedirect, false, 32277, new Class[]{Object.class, Object.class}, Object.class);
                if (result.isSupported) {
                    return result.result;
                }
                FZResponse<FZSignInData> signInDataResponse = (FZResponse<FZSignInData>) o;
                FZResponse<HomeSignCourse> signCourseResponse = (FZResponse<HomeSignCourse>) o2;
                return buildResponse(signInDataResponse, signCourseResponse);

            }

            private FZResponse<FZSignInData> buildResponse(FZResponse<FZSignInData> signInDataResponse, FZResponse<HomeSignCourse> signCourseResponse) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{signInDataResponse, signCourseResponse}, this, changeQuickRedirect, false, 32276, new Class[]{FZResponse.class, FZResponse.class}, FZResponse.class);
                if (result.isSupported) {
                    return (FZResponse) result.result;
                }
                signCourse = signCourseResponse.data;
                // Resets courseList to just the course before setupAllView requests the treasure
                // box, so after each load the course stays at index 0.
                courseList.clear();
                courseList.add(signCourse);
                return signInDataResponse;
            }
        });
        mSubscriptions.add(FZNetBaseSubscription.subscribe(observable,
                new FZNetBaseSubscriber<FZResponse<FZSignInData>>() {
                    @Override
                    public void onSuccess(FZResponse<FZSignInData> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 32278, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onSuccess(response);
                        // Starts the treasure-box request first; its result is handled separately
                        // by FZClockInTreasureBoxSubscriber.
                        setupAllView();
                        FZSignInData data = response.data;
                        if (data != null) {
                            if (data.banner != null) {
                                view.showBanner(data.banner);
                            }
                            // Year, month and day of month come from the server's now_time, so the
                            // grids follow server time.
                            nowTime = FZTimeUtils.toMillis(data.getNow_time());
                            Calendar c = Calendar.getInstance();
                            c.setTimeInMillis(FZTimeUtils.toMillis(nowTime));

                            year = c.get(Calendar.YEAR);

                            month = c.get(Calendar.MONTH) + 1;
                            dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
                            signedDays = data.getDay();

                            totalDays = data.getTotal_day();
                            cardNum = data.getCard_num();
                            view.showRemedyCount(cardNum);
                            todaySigned = data.getToday_sign();
                            regTime = data.getRegTime();
                            openBagTime = data.getOpenBagTime();
                            bagOpened = data.getIf_open();

                            // The medal table is replaced, not merged, on each load.
                            if (medals != null && medals.size() > 0) {
                                medals.clear();
                            }
                            medals.addAll(data.getMedal());

                            FZSignInData.RecordListBean recordListBean = data.getRecord_list();
                            // When today is signed, a record for now is appended to this month's
                            // list so that today's cell also gets status 2.
                            if (todaySigned) {
                                FZSignInData.RecordListBean.Time timeBean = new FZSignInData.RecordListBean.Time();
                                timeBean.setTime(nowTime);
                                recordListBean.getNow_mon().add(timeBean);
                            }
                            addSignTimes(signTimes, recordListBean.getStart_mon());
                            addSignTimes(signTimes, recordListBean.getSecond_mon());
                            addSignTimes(signTimes, recordListBean.getNow_mon());
                            continuousDays = recordListBean.getContinuite_day();

                            // Order matters: setupMonthData recreates the cells and monthDayMap,
                            // setupSignDataLater then writes statuses into them, and only then
                            // does the view bind.
                            setupMonthData();
                            setupSignDataLater();

                            view.bindData();

                            checkUpdatePrize(data);
                        } else {
                            // A response without data is shown as an error, the same as a failed
                            // request.
                            view.showError();
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 32279, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        } else {
                            super.onFail(msg);
                            view.showError();
                        }
                    }
                }));
    }

    private void setupAllView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32268, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            // Requests the treasure box for the logged-in user's uid; the subscriber appends the
            // result to courseList.
            mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getTreasureBox("" + ProviderManager.getInstance().mLoginProvider.getUser().uid),
                    new FZClockInTreasureBoxSubscriber(this)));
        }
    }


    private void checkUpdatePrize(FZSignInData data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 32262, new Class[]{FZSignInData.class}, Void.TYPE).isSupported) {
            return;
        }
        FZSignInData.Prize prize = data.getPrize();
        String uid = ProviderManager.getInstance().mLoginProvider.getUser().uid + "";
        if (prize != null) {
            // The last prize id is stored per uid. The dialog shows only when the server's id
            // differs, and the new id is saved first so later loads of the same prize show
            // nothing.
            int prizeId = PreferenceHelper.instance.getLatestPrice(uid + "");
            if (prize.getPrize_id() != prizeId) {
                PreferenceHelper.instance.saveLatestPrice(prize.getPrize_id(), uid);
                view.showPrizeDialog(prize, null);
            }
        }
    }

    @Override
    public void clickDay(FZSignInDay day) {
        if (PatchProxy.proxy(new Object[]{day}, this, changeQuickRedirect, false, 32252, new Class[]{FZSignInDay.class}, Void.TYPE).isSupported) {
            return;
        }
        if (day == null) {
            return;
        }
        // Only cells at status 3, the days setupSignDataLater marked as able to be made up, react
        // to a click.
        if (day.getStatus() != 3) {
            return;
        }
        if (cardNum > 0) {
            view.showProgress();
            // The cell's time is local midnight of that day in seconds, as setupMonthData stores
            // it.
            mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getByTime(day.getTime()),
                    new FZNetBaseSubscriber<FZResponse>() {
                        @Override
                        public void onSuccess(FZResponse response) {
                            if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 32280, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            super.onSuccess(response);
                            // On success everything is reloaded, which rebuilds the grids and the
                            // card count from the server.
                            loadSignData();
                            view.showRemedySuccessDialog();
                        }

                        @Override
                        public void onFail(String msg) {
                            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 32281, new Class[]{String.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            super.onFail(msg);
                            view.hideProgress();
                        }
                    }));
        } else {
            // With no cards left, no request is made and the view shows a dialog instead.
            view.showNoRemedyCardDialog();
        }
    }

    private void addSignTimes(List<Long> signTimes, List<FZSignInData.RecordListBean.Time> timeList) {
        if (PatchProxy.proxy(new Object[]{signTimes, timeList}, this, changeQuickRedirect, false, 32263, new Class[]{List.class, List.class}, Void.TYPE).isSupported) {
            return;
        } else {
            // Appends in order without removing duplicates; a time found in two lists sets the
            // same cell twice.
            for (FZSignInData.RecordListBean.Time item : timeList) {
                signTimes.add(item.getTime());
            }
        }
    }

    // Builds the calendar grids of five months, from three months back to next month.
    private void setupMonthData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32264, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.monthDays != null) {
            this.monthDays.clear();
        }
        if (this.monthDayMap != null) {
            this.monthDayMap.clear();
        }
        // n runs from 4 down to 0, so the month offset 1 - n goes -3, -2, -1, 0, +1 and monthDays
        // ends up oldest first.
        int n = 4;
        while (n >= 0) {
            List<FZSignInDay> signInDays = new ArrayList<FZSignInDay>();
            List<FZSignInDay> signDays = new ArrayList<FZSignInDay>();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(FZTimeUtils.toMillis(this.nowTime));
            calendar.add(Calendar.MONTH, 1 - n);
            // getMaxDays moves the calendar to the last day of the same month, so the monthNo read
            // next is still that month.
            int maxDays = getMaxDays(calendar);
            int monthNo = calendar.get(Calendar.MONTH) + 1;
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            // DAY_OF_WEEK counts Sunday as 1, so firstDayOfWeek - 1 blank cells come first; e.g. a
            // 30-day month starting on Wednesday (4) gets 3 blanks and 33 cells.
            int firstDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
            for (int i = 1; i < maxDays + firstDayOfWeek; i++) {
                FZSignInDay signInDay = new FZSignInDay();
                if (i < firstDayOfWeek) {
                    signInDay.setDay(0);
                } else {
                    int day = i - firstDayOfWeek + 1;
                    signInDay.setDay(day);

                    calendar.set(Calendar.DAY_OF_MONTH, day);
                    calendar.set(Calendar.HOUR_OF_DAY, 0);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);
                    long time = calendar.getTimeInMillis();
                    signInDay.setTime(time / 1000);
                    signDays.add(signInDay);
                }
                signInDays.add(signInDay);
            }

            monthDays.add(signInDays);
            // The map keeps only real days, so index d - 1 holds day d.
            monthDayMap.put(monthNo, signDays);
            n--;
        }
    }

    private int getMaxDays(Calendar mCalendar) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mCalendar}, this, changeQuickRedirect, false, 32267, new Class[]{Calendar.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int day;
        // Goes to day 1, adds a month, then steps back one day to land on the last day of the
        // original month; e.g. any day of a 30-day month gives 30. The passed calendar is left on
        // that last day.
        mCalendar.set(Calendar.DATE, 1);
        mCalendar.add(Calendar.MONTH, 1);
        mCalendar.add(Calendar.DATE, -1);
        day = mCalendar.get(Calendar.DATE);
        return day;
    }

    // Marks signed days, days since registration (at most 60) that can be made up,
    // and the crystals and boxes of the coming days.
    private void setupSignDataLater() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32265, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Indexes 0 to 7 of medals are read below, so any other size skips all marking.
        if (medals.size() != 8) {
            return;
        }
        // Each sign time sets status 2 on its day; a time whose month isn't among the five grids
        // gives a null lookup and is skipped.
        for (Long signTime : signTimes) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(FZTimeUtils.toMillis(signTime));
            int signMonth = calendar.get(Calendar.MONTH) + 1;
            int signDay = calendar.get(Calendar.DAY_OF_MONTH);
            List<FZSignInDay> signInDays = monthDayMap.get(signMonth);
            if (signInDays != null) {
                signInDays.get(signDay - 1).setStatus(2);
            }
        }

        Calendar tempCalendar = Calendar.getInstance();
        tempCalendar.setTimeInMillis(nowTime);
        Calendar regCalendar = Calendar.getInstance();
        regCalendar.setTimeInMillis(FZTimeUtils.toMillis(regTime));
        // Whole days from registration to now, capped at 60; e.g. registering 5 days ago checks
        // yesterday back to five days ago. Sixty days back stays inside the three earlier grids,
        // which span at least 89 days, and a negative span runs no loop.
        long days = (tempCalendar.getTimeInMillis() - regCalendar.getTimeInMillis()) / 86400000L;
        int offset = days < 61 ? (int) days : 60;
        for (int i1 = 0; i1 < offset; i1++) {
            tempCalendar.add(Calendar.DAY_OF_MONTH, -1);
            int day = tempCalendar.get(Calendar.DAY_OF_MONTH);
            int month = tempCalendar.get(Calendar.MONTH) + 1;
            FZSignInDay d = monthDayMap.get(month).get(day - 1);
            if (d.getStatus() == 2) {
                continue;
            }
            d.setStatus(3);
            // Unsigned days get status 3 and the count of the medal whose day is 0; when several
            // medals have day 0, the last one wins.
            for (int i = 0; i < medals.size(); i++) {
                if (medals.get(i).getDay() == 0) {
                    d.setCrystal(medals.get(i).getNums());
                }
            }
        }

        tempCalendar.setTimeInMillis(nowTime);
        int currentDay = tempCalendar.get(Calendar.DAY_OF_MONTH);
        int currentMonth = tempCalendar.get(Calendar.MONTH) + 1;
        int c = 0;
        // This pass covers today and later in this month (x = 0) and all of next month (x = 1).
        for (int x = 0; x <= 1; x++) {
            int month = currentMonth + x;
            try {
                if (x > 0) {
                    // For next month, c is this month's day count, so next-month day d lies d + c
                    // - currentDay days ahead; month is not yet wrapped here, so December
                    // correctly reads key 12.
                    List<FZSignInDay> lastDays = monthDayMap.get(month - 1);
                    c = c + lastDays.size();
                }
            } catch (Exception ex) {
            }
            if (month > 12) {
                month -= 12;
            }
            List<FZSignInDay> signInDays = monthDayMap.get(month);
            // Here today already counts in signedDays. A cell k days ahead gets medal index k +
            // signedDays, capped at 7, and becomes a box (status 4) when that index is 3 or a
            // multiple of 7, with boxIndex k.
            if (todaySigned) {
                for (FZSignInDay signInDay : signInDays) {
                    if (x > 0) {
                        signInDay.setStatus(1);
                        // E.g. signedDays 2 and today the 30th of a 30-day month: next month's 1st
                        // gives dis 3, crystal medals[3], status 4 and boxIndex 1.
                        int dis = signInDay.getDay() + c - currentDay + this.signedDays;
                        if (dis < 7) {
                            signInDay.setCrystal(medals.get(dis).getNums());
                        } else {
                            signInDay.setCrystal(medals.get(7).getNums());
                        }
                        if (dis != 3 && dis % 7 != 0) {
                            continue;
                        }
                        signInDay.setStatus(4);
                        signInDay.setBoxIndex(dis - this.signedDays);

                        continue;
                    }

                    if (signInDay.getDay() == currentDay) {
                        signInDay.setCurrentDay(true);
                        // Today's cell carries status 2 from the record appended in loadSignData,
                        // so it normally keeps that status.
                        if (signInDay.getStatus() == 2) {
                            continue;
                        }
                        signInDay.setStatus(1);
                        int add = this.signedDays + 1;
                        if (add < 7) {
                            signInDay.setCrystal(medals.get(add).getNums());
                        } else {
                            signInDay.setCrystal(medals.get(7).getNums());
                        }
                    }

                    if (signInDay.getDay() > currentDay) {
                        signInDay.setStatus(1);
                        // E.g. signedDays 2, today the 10th: the 11th gives dis 3 and becomes a
                        // box with boxIndex 1; the 15th gives dis 7, a box with boxIndex 5 and
                        // medals[7].
                        int dis = signInDay.getDay() - currentDay + signedDays;
                        if (dis < 7) {
                            signInDay.setCrystal(medals.get(dis).getNums());
                        } else {
                            signInDay.setCrystal(medals.get(7).getNums());
                        }
                        if (dis != 3 && dis % 7 != 0) {
                            continue;
                        }
                        signInDay.setStatus(4);
                        signInDay.setBoxIndex(dis - signedDays);
                    }
                }
            } else {
                // Today is still to be signed, so every index shifts by one: a cell k days ahead
                // uses medal index k + 1 + signedDays, capped at 7, and is a box when that index
                // is 3 or a multiple of 7.
                for (FZSignInDay signInDay : signInDays) {
                    if (x > 0) {
                        signInDay.setStatus(1);
                        // dis here is only the days ahead; signedDays is added when the medal
                        // index is formed.
                        int dis = signInDay.getDay() + c - currentDay;
                        if (dis < (7 - signedDays)) {
                            signInDay.setCrystal(medals.get(dis + 1 + signedDays).getNums());
                        } else {
                            signInDay.setCrystal(medals.get(7).getNums());
                        }
                        if (dis != 2 - signedDays && ((dis + 1 + signedDays) % 7) != 0) {
                            continue;
                        }
                        signInDay.setStatus(4);
                        signInDay.setBoxIndex(dis);
                        continue;
                    }

                    if (signInDay.getDay() == currentDay) {
                        signInDay.setCurrentDay(true);
                        if (signInDay.getStatus() == 2) {
                            continue;
                        }
                        signInDay.setStatus(1);
                        int add = this.signedDays + 1;
                        if (add < 7) {
                            signInDay.setCrystal(medals.get(add).getNums());
                            // Today's cell uses index signedDays + 1 and is marked as a box at
                            // index 3 or at any index of 7 or more, without a boxIndex being set.
                            if ((this.signedDays + 1) == 3) {
                                signInDay.setStatus(4);
                            }
                        } else {
                            signInDay.setCrystal(medals.get(7).getNums());
                            signInDay.setStatus(4);
                        }
                    }

                    if (signInDay.getDay() > currentDay) {
                        signInDay.setStatus(1);
                        // E.g. signedDays 1, today the 10th and unsigned: today uses medals[2],
                        // and the 11th gives dis 2, medals[3], status 4 and boxIndex 1.
                        int dis = signInDay.getDay() - currentDay + this.signedDays;
                        if (dis < 7) {
                            signInDay.setCrystal(medals.get(dis + 1).getNums());
                        } else {
                            signInDay.setCrystal(medals.get(7).getNums());
                        }
                        if (dis != 2 && ((dis + 1) % 7) != 0) {
                            continue;
                        }
                        signInDay.setStatus(4);
                        signInDay.setBoxIndex(dis - this.signedDays);
                    }
                }
            }
        }
    }
}
