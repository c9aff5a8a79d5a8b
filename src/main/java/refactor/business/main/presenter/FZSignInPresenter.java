/*
 * Drives the sign-in calendar. It downloads the user's sign-in record and builds four month grids,
 * from two months back to next month. Each day is given a status: 1 can be signed, 2 signed, 3 can
 * be signed retroactively, 4 holds a box, and 0 is reset by test. subscribe() must finish loading
 * before the other methods are used, because initCalendar fills mDatas and mRealDays, setDayStatus
 * reads them, and setAllBox places boxes from mContinueCount and the last box-open time. A
 * retroactive sign-in uses a card, works out the new streak, moves the boxes and fetches the data
 * again so prizes can be checked.
 */
package refactor.business.main.presenter;

import android.util.SparseArray;

import com.prilavex.child.peiyin.model.proxy.UserProxy;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import refactor.business.BusinessManager;
import refactor.business.main.contract.FZSignInContract;
import refactor.business.main.model.MainModel;
import refactor.business.main.model.bean.FZPublicUrl;
import refactor.business.main.model.bean.FZSignInData;
import refactor.business.main.model.bean.FZSignInDay;
import refactor.common.utils.DateUtil;
import refactor.common.utils.Preconditions;
import refactor.common.base.FZBasePresenter;
import refactor.service.net.FZResponse;
import refactor.service.net.RequestHelper;
import refactor.service.net.ResponseCallback;

/**
 * @desc 签到界面Presenter的实现类<br></>
 */
public class FZSignInPresenter extends FZBasePresenter implements FZSignInContract.Presenter {
    private FZSignInContract.SignInView mView;
    private MainModel mModel;

    /**
     * Four lists in display order: index 0 is two months before now, 1 is last month, 2 is this
     * month and 3 is next month. Each list is padded at the front with day-0 cells so that day 1
     * falls on its weekday column.
     */
    private List<List<FZSignInDay>> mDatas = new ArrayList<>(); // 四个月的日历格子数据（月初之前的空格子day为0）
    /**
     * Values come straight from the server's record lists, and test() adds or removes
     * getTimestamp() values. setDayStatus passes each one through DateUtil.convertTime to find its
     * month and day.
     */
    private List<Long> mSignInDoneDays = new ArrayList<>(); // 签到的日子（天的时间戳，先从接口获取到的，签到的时候手动添加）

    private int mRemedyCardCount; // 补签卡的数量
    private boolean mIsTodaySignInDone; // 今天是否已经签到过了
    private long mCurrentTime; // 当前的时间戳
    private int mCurrentYear; // 当前的年份
    private int mCurrentMonth; // 当前的月份
    private int mCurrentDay; // 当前的日
    private long mStartTime; // 注册的时间戳
    private boolean mIsOpenNotify; // 是否打开通知提醒
    private long mLastOpenBoxTime; // 上次领取宝箱的时间戳

    private int mContinueCount; // 连续签到的天数
    private int mAggregateCount; // 累计签到的天数
    private int mHistoryContinueCount; // 历史连续签到的天数

    private List<FZSignInDay> mBoxDays = new ArrayList<>(); // 宝箱出现的日子
    /**
     * Keyed by month number 1 to 12 with no year. The four months built are always different, so
     * keys do not collide. Element d-1 is day d of that month, and these are the same objects as
     * the non-blank cells in mDatas, so a status set here shows in the grid.
     */
    private SparseArray<List<FZSignInDay>> mRealDays = new SparseArray<>();  // 月份 -> 该月的真实日子（从1号到最后一天）
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy年MM月", Locale.CHINA); // 时间戳转换为yyyy年MM月的格式

    private FZPublicUrl mPublicUrl;

    public FZSignInPresenter(FZSignInContract.SignInView view, MainModel model) {
        mView = Preconditions.checkNotNull(view);
        mModel = Preconditions.checkNotNull(model);
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // Only saves the URL for getIntroduceUrl. If this request fails, that method returns null.
        mSubscriptions.a(RequestHelper.request(mModel.getPublicUrl(), new ResponseCallback<FZResponse<FZPublicUrl>>() {
            @Override
            public void onSuccess(FZResponse<FZPublicUrl> response) {
                super.onSuccess(response);
                mPublicUrl = response.data;
            }
        }));

        mSubscriptions.a(RequestHelper.request(mModel.getSignInData(), new ResponseCallback<FZResponse<FZSignInData>>() {
            @Override
            public void onSuccess(FZResponse<FZSignInData> response) {
                super.onSuccess(response);
                FZSignInData signInData = response.data;
                if (signInData != null) {
                    mCurrentTime = DateUtil.convertTime(signInData.getNow_time());
                    Calendar currentC = Calendar.getInstance();
                    // The month, day and year taken here are the values that setAllBox,
                    // afterRemedyContinueCount and the month keys of mRealDays are compared
                    // against.
                    currentC.setTimeInMillis(DateUtil.convertTime(mCurrentTime));
                    mCurrentYear = currentC.get(Calendar.YEAR);
                    mCurrentMonth = currentC.get(Calendar.MONTH) + 1;
                    mCurrentDay = currentC.get(Calendar.DAY_OF_MONTH);

                    mContinueCount = signInData.getDay();
                    mAggregateCount = signInData.getTotal_day();
                    mRemedyCardCount = signInData.getCard_num();
                    mIsTodaySignInDone = signInData.getToday_sign();
                    mStartTime = signInData.getRegTime();
                    mLastOpenBoxTime = signInData.getOpenBagTime();
                    mIsOpenNotify = signInData.getIf_open();

                    FZSignInData.RecordListBean recordListBean = signInData.getRecord_list();
                    // Today is added to the now_mon list before it is flattened, so setDayStatus
                    // marks today as signed as well.
                    if (mIsTodaySignInDone) {
                        // signInData里已经签到日期列表没有今天，要手动加入
                        FZSignInData.RecordListBean.Time today = new FZSignInData.RecordListBean.Time();
                        today.setTime(mCurrentTime);
                        recordListBean.getNow_mon().add(today);
                    }
                    setSignInDoneDayList(mSignInDoneDays, recordListBean.getStart_mon());
                    setSignInDoneDayList(mSignInDoneDays, recordListBean.getSecond_mon());
                    setSignInDoneDayList(mSignInDoneDays, recordListBean.getNow_mon());
                    mHistoryContinueCount = recordListBean.getContinuite_day();

                    // The order matters: initCalendar must create the day objects in mRealDays
                    // before setDayStatus looks them up by month and day, and setDayStatus ends by
                    // placing the boxes.
                    initCalendar();
                    setDayStatus();
                    mView.onDataChanged();

                    // 检测勋章和奖品
                    checkPrize(signInData);
                } else {
                    mView.showError();
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                mView.showError();
            }
        }));

        // This call is made as soon as both requests have been issued, so the view may redraw
        // before either response has arrived.
        mView.onDataChanged();
    }

    @Override
    public List<List<FZSignInDay>> getData() {
        return mDatas;
    }

    @Override
    public int getContinueCount() {
        return mContinueCount;
    }

    @Override
    public int getAggregateCount() {
        return mAggregateCount;
    }

    @Override
    public boolean isTodaySignInDone() {
        return mIsTodaySignInDone;
    }

    @Override
    public void remedy(final FZSignInDay day) {
        // 只有状态为3（可补签）的日子才能补签
        if (day == null || day.getStatus() != 3)
            return;

        // Without a card no request is sent and the view is told instead. With a card, the card
        // count and the streak are only changed in remedySuccess, after the server accepts the
        // request.
        if (mRemedyCardCount > 0) {
            mView.showLoading();
            mSubscriptions.a(RequestHelper.request(mModel.remedySignIn(day.getTimestamp()), new ResponseCallback<FZResponse>() {
                @Override
                public void onSuccess(FZResponse response) {
                    super.onSuccess(response);
                    remedySuccess(day);
                }

                @Override
                public void onFailure(String msg) {
                    super.onFailure(msg);
                    mView.hideLoading();
                }
            }));
        } else {
            mView.showNoRemedyCard();
        }
    }

    /**
     * 计算补签之后可以获得的连续签到天数
     */
    private int afterRemedyContinueCount(FZSignInDay day) {
        // Works out what the streak would be if this day were signed. The day is marked 2 for the
        // count and set back to 3 before returning. Example: today is the 10th and signed, days 7
        // to 9 are signed, the day to remedy is the 6th and the 5th is not signed. Counting back
        // from the 9th gives 4, the gap on the 5th stops the count, and today adds 1, so the
        // result is 5.
        int continueCount = 0;
        day.setStatus(2);

        boolean dealContinue = true; // 是否需要处理连续签到的情况
        // Covers the current month and the two before it. Month numbers below 1 wrap around: when
        // the current month is 1, the loop looks at months 1, 12 and 11. Next month is never
        // looked at.
        for (int month = mCurrentMonth; month > mCurrentMonth - 4 + 1 && dealContinue; month--) {
            int newMonth = month;
            if (newMonth <= 0) {
                newMonth += 12;
            }
            List<FZSignInDay> dayList = mRealDays.get(newMonth);

            int i;
            if (month == mCurrentMonth) {
                // 第一次,从昨天开始往前判断
                i = mCurrentDay - 2;
            } else {
                i = dayList.size() - 1;
            }
            while (i >= 0) {
                if (dayList.get(i).getStatus() == 2) {
                    continueCount++;
                    i--;
                } else {
                    // 断签了，不需要再往前判断
                    dealContinue = false;
                    break;
                }
            }
        }
        if (dealContinue) {
            // Only when no gap was found in the months checked does the streak carry over the
            // server's count from before that range.
            continueCount += mHistoryContinueCount;
        }

        if (mIsTodaySignInDone) {
            continueCount++;
        }

        day.setStatus(3);
        return continueCount;
    }

    /**
     * 补签成功后，更新相关数据
     */
    private void remedySuccess(final FZSignInDay day) {
        // The streak must be computed while the day still has status 3, because
        // afterRemedyContinueCount puts status 3 back before it returns.
        mContinueCount = afterRemedyContinueCount(day);
        // 更新对应签到日期的状态
        day.setStatus(2);
        // 补签卡数量减一
        mRemedyCardCount--;
        // 累计签到数目加1
        mAggregateCount++;

        // 更新宝箱
        setAllBox();

        // 刷新日历
        mView.refreshCalendar();

        mView.hideLoading();

        // 重新获取签到数据，检测勋章和奖品
        mSubscriptions.a(RequestHelper.request(mModel.getSignInData(), new ResponseCallback<FZResponse<FZSignInData>>() {
            @Override
            public void onSuccess(FZResponse<FZSignInData> response) {
                super.onSuccess(response);
                FZSignInData signInData = response.data;
                if (signInData != null) {
                    // 检测勋章和奖品
                    checkPrize(signInData);
                }
            }
        }));
    }

    @Override
    public int getCurrentMonthIndex() {
        // With the four months built, this gives 2, the index of the current month in mDatas.
        return mDatas.size() - 1 - 1;
    }

    @Override
    public String getYearMonth(int pos) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(mCurrentTime);
        // The offset is pos - size + 2. With four months, pos 2 gives 0 (this month), pos 0 gives
        // -2 and pos 3 gives +1, which matches the order in mDatas.
        calendar.add(Calendar.MONTH, pos - mDatas.size() + 1 + 1); // 相对当前月份偏移
        return mSimpleDateFormat.format(calendar.getTime());
    }

    @Override
    public void startSignIn() {
        // When notifications are off, they are enabled on the server first and onSignIn runs only
        // if that succeeds. On failure the view gets no callback.
        if (mIsOpenNotify) {
            mView.onSignIn();
        } else {
            mSubscriptions.a(RequestHelper.request(mModel.enableNotify(), new ResponseCallback<FZResponse>() {
                @Override
                public void onSuccess(FZResponse response) {
                    super.onSuccess(response);
                    mView.onSignIn();
                }

                @Override
                public void onFailure(String msg) {
                    super.onFailure(msg);
                }
            }));
        }
    }

    @Override
    public int getAfterRemedyContinueCount(FZSignInDay day) {
        return afterRemedyContinueCount(day);
    }

    @Override
    public int getRemedyCardCount() {
        return mRemedyCardCount;
    }

    @Override
    public boolean test(FZSignInDay day) {
        // Switches one day between not signed (0) and signed (2). Any other status is left alone
        // and false is returned. The status changes only through setDayStatus, which runs again on
        // the updated list of signed days.
        if (day.getStatus() == 0) {
            mSignInDoneDays.add(day.getTimestamp());
        } else if (day.getStatus() == 2) {
            // Long.valueOf makes this call remove(Object), which removes the matching timestamp. A
            // plain long would be read as an int list index.
            mSignInDoneDays.remove(Long.valueOf(day.getTimestamp()));
            day.setStatus(0);
        } else {
            return false;
        }
        setDayStatus();
        mView.refreshCalendar();
        return true;
    }

    @Override
    public String getIntroduceUrl() {
        return mPublicUrl != null ? mPublicUrl.getSign_url() : null;
    }

    private void checkPrize(FZSignInData signInData) {
        FZSignInData.Prize prize = signInData.getPrize();
        FZSignInData.Medal medal = signInData.getMedal();
        String uid = "" + UserProxy.getInstance().getUser().uid;
        if (prize != null) {
            int id = BusinessManager.getInstance().getPrizeId("" + uid);
            // The last prize id is stored per user, so each prize is shown only once: the first
            // time it differs from the stored id. A medal with no prize is not shown here.
            if (prize.getPrize_id() != id) {
                // 第一次领奖
                BusinessManager.getInstance().savePrize(prize.getPrize_id(), uid);
                mView.showPrize(prize, medal);
            }
        }
    }


    /**
     * 获取签到日期的时间戳列表的方法
     */
    private void setSignInDoneDayList(List<Long> list, List<FZSignInData.RecordListBean.Time> times) {
        for (FZSignInData.RecordListBean.Time time : times) {
            list.add(time.getTime());
        }
    }

    /**
     * 根据签到情况构建日历
     */
    private void initCalendar() {
        // num runs from 3 down to 0, so the month offset 1-num runs -2, -1, 0, +1 and the months
        // are added to mDatas in order from oldest to next month.
        for (int num = 3; num >= 0; num--) {
            List<FZSignInDay> data = new ArrayList<>(); // 一个月纯日历
            List<FZSignInDay> signInData = new ArrayList<>(); // 一个月的数据
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(DateUtil.convertTime(mCurrentTime));
            c.add(Calendar.MONTH, 1 - num);
            // 获取该月的天数
            int maxDay = getLastDay(c);
            int month = c.get(Calendar.MONTH) + 1;
            // 当月的第一天不一定是周日
            c.set(Calendar.DAY_OF_MONTH, 1);
            int weekday = c.get(Calendar.DAY_OF_WEEK); // 返回的是周日，周一，周二。。。（1-7）
            // Day cells start after weekday-1 blank cells. A 30-day month that begins on a
            // Wednesday (weekday 4) has 3 blank cells and then days 1 to 30, 33 cells in all.
            for (int i = 1; i < maxDay + weekday; i++) {
                FZSignInDay d = new FZSignInDay();
                if (i < weekday) {
                    // 如果不是周日，前面的格子就是空的，自然也没有数据
                    d.setDay(0);
                } else {
                    d.setDay(i - weekday + 1);
                    c.set(Calendar.DAY_OF_MONTH, i - weekday + 1);
                    c.set(Calendar.HOUR_OF_DAY, 0); // 当天的00:00:00
                    c.set(Calendar.MINUTE, 0);
                    c.set(Calendar.SECOND, 0);
                    // The timestamp is local midnight of that day, in seconds.
                    d.setTimestamp(c.getTimeInMillis() / 1000);
                    signInData.add(d); // 只有真实的天数（从1号到最后一天）才加入到数据当中
                }
                data.add(d);
            }
            mDatas.add(data);
            mRealDays.put(month, signInData);
        }
    }

    /**
     * 设置日历格子的状态
     */
    private void setDayStatus() {
        // 累计签到的日子
        for (long time : mSignInDoneDays) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(DateUtil.convertTime(time));
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            List<FZSignInDay> data = mRealDays.get(month);
            if (data != null) {
                // A signed day whose month is not one of the four built finds no list and is
                // skipped.
                data.get(day - 1).setStatus(2);
            }
        }

        // 今天之前最多6天内未签到的日子（可补签）
        Calendar curCalendar = Calendar.getInstance();
        curCalendar.setTimeInMillis(mCurrentTime);
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTimeInMillis(DateUtil.convertTime(mStartTime));
        // Counts whole days since registration. The retroactive window is that count, but never
        // more than 6. Someone who registered 3 days ago gets yesterday and the two days before
        // it, and never a day before they registered.
        long diff = (curCalendar.getTimeInMillis() - startCalendar.getTimeInMillis()) / (1000 * 60 * 60 * 24L);
        int count;
        if (diff < 7) {
            count = (int) diff;
        } else {
            count = 6;
        }
        for (int i = 0; i < count; i++) {
            // 先减1，取的是昨天
            curCalendar.add(Calendar.DATE, -1);
            int day = curCalendar.get(Calendar.DAY_OF_MONTH);
            int month = curCalendar.get(Calendar.MONTH) + 1;
            FZSignInDay d = mRealDays.get(month).get(day - 1);
            if (d.getStatus() != 2) {
                // 如果是已签到的天数，需要排除掉，其余状态无所谓
                d.setStatus(3);
            }
        }

        // 可签到（今天及其以后的）
        curCalendar.setTimeInMillis(mCurrentTime);
        int day = curCalendar.get(Calendar.DAY_OF_MONTH);
        int month = curCalendar.get(Calendar.MONTH) + 1;
        // Today becomes 1 unless it is already signed, later days this month become 1 whatever
        // status they had, and every day of next month becomes 1. December wraps to January.
        for (int i = 0; i <= 1; i++) {
            // i为0表示本月，i为1表示下一月
            int newMonth = month + i;
            if (newMonth > 12) {
                newMonth -= 12;
            }
            List<FZSignInDay> dataList = mRealDays.get(newMonth);
            for (FZSignInDay d : dataList) {
                if (i > 0) {
                    // 下一月的全部天数都是可以签到的
                    d.setStatus(1);
                } else {
                    // 本月需要进行判断
                    if (d.getDay() == day) {
                        d.setToday(true);
                        if (d.getStatus() != 2) {
                            d.setStatus(1);
                        }
                    }
                    if (d.getDay() > day) {
                        d.setStatus(1);
                    }
                }
            }
        }
        // 设置宝箱
        setAllBox();
    }

    /**
     * 宝箱记录
     */
    private void setAllBox() {
        // 重置之前的宝箱记录
        for (int i = 0; i < mBoxDays.size(); i++) {
            // Every day that held a box before is set back to 1 and loses its index before the
            // boxes are placed again.
            FZSignInDay day = mBoxDays.get(i);
            day.setStatus(1);
            day.setBoxIndex(0);
        }
        mBoxDays.clear();

        // 找出上一次未领取的宝箱，并处理宝箱状态
        int lastDay = mContinueCount; // 最后一天是连续签到的天数
        if (lastDay != 0) {
            // 根据未打开宝箱的天数来判断从哪里开始
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(DateUtil.convertTime(mLastOpenBoxTime));
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH) + 1;
            int lastDay2 = c.get(Calendar.DAY_OF_MONTH); // 上次领取的天数
            // A box opened this same month, fewer than 10 days ago, moves the start to the day it
            // was opened. The start is never later than the current streak.
            if (year == mCurrentYear && month == mCurrentMonth && mCurrentDay - lastDay2 < 10) {
                // 上个宝箱领取时间在10天内，从领取那天开始算
                lastDay = mCurrentDay - lastDay2;
            }
            if (lastDay >= mContinueCount) {
                lastDay = mContinueCount;
            }
        }
        int group = lastDay / 10 + 1;
        int boxIndex = 1;
        int day;
        while (true) {
            // Boxes fall on every tenth day of the streak. With a streak of 13, today signed and
            // no recent box, group is 2, so the first box is 20-13=7 days ahead and the next ones
            // are 17 and 27 days ahead. If today is not signed yet, each offset is one day
            // smaller.
            day = group * 10 - lastDay;
            if (!mIsTodaySignInDone) {
                // 今天还没签到时往前移一天
                day--;
            }
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(mCurrentTime);
            c.add(Calendar.DATE, day);
            day = c.get(Calendar.DAY_OF_MONTH);
            int month = c.get(Calendar.MONTH) + 1;
            List<FZSignInDay> dataList = mRealDays.get(month);
            // The loop ends when a box date falls in a month that was not built. Going forward,
            // this always happens once the date passes next month.
            if (dataList == null) {
                break;
            }
            FZSignInDay d = dataList.get(day - 1);
            // Only a day that can still be signed gets a box and the next index. The day is still
            // added to mBoxDays either way, so the next call resets it to 1.
            if (d.getStatus() == 1) {
                // 设置宝箱的状态
                d.setStatus(4);
                // 设置宝箱的index
                d.setBoxIndex(boxIndex);
                boxIndex++;
            }
            mBoxDays.add(d);

            group++;
        }
    }

    /**
     * Changes c in place and leaves it on the last day of its month: it goes to day 1, adds a
     * month and steps back one day. For any date in February of a non-leap year this returns 28.
     */
    private int getLastDay(Calendar c) {
        int maxDay;
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, 1);
        c.add(Calendar.DATE, -1);
        maxDay = c.get(Calendar.DAY_OF_MONTH);
        return maxDay;
    }
}
