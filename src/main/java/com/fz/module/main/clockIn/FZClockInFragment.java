/*
 * Shows the user's sign-in calendar, the total and streak counts, and a list that mixes a course
 * player with medal rows, and lets the user spend a remedy card on a tapped day. The presenter
 * loads the data and calls back through the view contract. bindData fills the calendar, the counts
 * and the list; refreshMedia reloads the player; and the show methods open dialogs. A progress
 * indicator appears in onViewCreated and is hidden by bindData or showError. Date taps go through
 * onCalendarIntercept to onCalendarInterceptClick, which stores the tapped day in signInDay for
 * the remedy dialogs to use later.
 */
package com.fz.module.main.clockIn;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.crd.VsPay;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.dubbing.service.IDubProvider;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.data.event.FZEventPublishSuccess;
import com.fz.lib.childbase.widget.decoration.DividerDecoration;
import com.fz.lib.ui.view.SlipButton;
import com.fz.lib.ui.widget.SimpleDialog;
import com.fz.lib.utils.FZUtils;
import com.fz.module.main.R;
import com.fz.module.main.R2;
import com.fz.module.main.clockIn.clockview.ClockPlayerVH;
import com.fz.module.main.signIn.FZPrizeDialog;
import com.fz.module.main.signIn.FZSignInData;
import com.fz.module.main.signIn.FZSignInDay;
import com.fz.module.main.signIn.RemedyDialog;
import com.fz.module.main.signIn.SimpleAlertDialog;
import com.fz.module.main.util.TimeUtils;
import com.haibin.calendarview.BaseMonthView;
import com.haibin.calendarview.BaseWeekView;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself in onCreateView as the calendar's select, year-change and intercept listener;
 * of these, only the two intercept callbacks do any work.
 */
public class FZClockInFragment extends FZBaseFragment<FZClockInContract.Presenter> implements
        FZClockInContract.View, SlipButton.OnSelectChangeListener, CalendarView
        .OnCalendarSelectListener, CalendarView.OnYearChangeListener, CalendarView
        .OnCalendarInterceptListener {
    /**
     * The static redirect checked by PatchProxy.proxy at the top of most methods. When the check
     * reports isSupported, the result comes from the redirect and the method body is skipped;
     * otherwise the body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Header labels bound by ButterKnife in onCreateView: total days, streak, remedy card count,
     * and the year and month on show.
     */
    @BindView(R2.id.tv_aggregate_count)
    public TextView mTvAggregateCount;
    @BindView(R2.id.tv_continue_count)
    public TextView mTvContinueCount;
    @BindView(R2.id.tv_my_box)
    public TextView mTvMyBox;
    @BindView(R2.id.tv_year_month)
    public TextView mTvYearMonth;
    public RecyclerView recyclerView;

    public CommonRecyclerAdapter adapter;
    public CalendarView calendarView;

    /**
     * Built anew by each initCalendarData and handed out by the adapter for course rows. It is
     * null until the first bindData, which is why the lifecycle methods check for null.
     */
    public ClockPlayerVH clockPlayer;
    public List<RecyclerView> recyclerViews = new ArrayList<>();
    public SimpleAlertDialog noRemedyDialog;
    public SimpleAlertDialog useRemedyDialog;
    /**
     * The day from the latest intercepted tap that carried a scheme object; the use-remedy confirm
     * and showRemedySuccessDialog read it later.
     */
    public FZSignInDay signInDay;

    /**
     * Filled by ARouter.getInstance().inject in onCreateView; onSelectChanged dereferences it, so
     * it can only be used after that call.
     */
    @Autowired(name = "/dub/router/dubbing")
    public IDubProvider iDubProvider;
    public SimpleDialog openSignDialog;
    public FZPrizeDialog prizeDialog;

    /**
     * Today's month, read from the calendar in initCalendarData. The view-change listener compares
     * it with lastMonth to decide whether switching to the week view jumps back to today.
     */
    public int currentMonth;
    public int lastMonth;

    /**
     * Dispatches by view id over the five ids in the annotation. The annotation uses R2.id, the
     * ButterKnife library-module form, while the checks below compare with R.id.
     */
    @OnClick({R2.id.tv_my_box, R2.id.img_back, R2.id.img_arrow_left, R2.id.img_arrow_right, R2.id.tv_aggregate_count})
    public void onViewClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 32228, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Opens the web page only when the presenter's sign URL is non-empty.
        if (view.getId() == R.id.tv_aggregate_count) {
            if (!TextUtils.isEmpty(mPresenter.getSignUrl()))
                GlobalRouter.getInstance().startWebViewActivity(mPresenter.getSignUrl());
        } else if (view.getId() == R.id.img_back) {
            // The back button closes the hosting activity, not just this fragment.
            mActivity.finish();
        } else if (view.getId() == R.id.tv_my_box) {
            // Builds a one-button dialog for the remedy card introduction, then makes its title
            // visible and left-aligns its message through the dialog's public views.
            SimpleDialog simpleDialog = new SimpleDialog(mActivity).setTitle(mActivity.getString(R.string.m_main_remedy_card_introduce)).setMessage(mActivity.getString(R.string.m_main_remedy_card_introduce_content)).hideCancelAndDivider();
            simpleDialog.titleView.setVisibility(View.VISIBLE);
            simpleDialog.messageView.setGravity(Gravity.LEFT);
            simpleDialog.show();
        } else if (view.getId() == R.id.img_arrow_left) {
            // The calendar pages back one month (or one week or year, in those views).
            calendarView.scrollToPre();
        } else if (view.getId() == R.id.img_arrow_right) {
            calendarView.scrollToNext();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 32209, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // ButterKnife binding and ARouter injection run right after inflation, before any code
        // below touches the bound labels or iDubProvider.
        View view = inflater.inflate(R.layout.fz_fragment_clock_in, container, false);
        calendarView = view.findViewById(R.id.calendarView);
        ButterKnife.bind(this, view);
        // Runs FZClockInFragment$$ARouter$$Autowired.inject, which sets iDubProvider.
        ARouter.getInstance().inject(this);
        // The no-card dialog has no click callback and only an OK button; showNoRemedyCardDialog
        // shows this one instance each time.
        noRemedyDialog = new SimpleAlertDialog(mActivity, null, getString(R.string.m_main_no_remedy_card));
        noRemedyDialog.hideCancelButton();
        // Created with an empty message; onCalendarInterceptClick sets the message before each
        // show.
        this.useRemedyDialog = new SimpleAlertDialog(mActivity, new SimpleAlertDialog.onButtonClick() {
            @Override
            public void onConfirm() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32235, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Uses the day saved by the most recent tap on a missed day in onCalendarInterceptClick(Calendar,
                // boolean), so that tap must come before this dialog is confirmed.
                mPresenter.clickDay(FZClockInFragment.this.signInDay);
            }

            @Override
            public void onCancel() {

            }
        }, "");
        // Configured once here. Because back and outside touches cannot dismiss it, only its
        // buttons close it: cancel dismisses it, and confirm dismisses it and then calls finish().
        openSignDialog = new SimpleDialog(mActivity).setMessage(getResources().getString(R.string.m_main_open_sign_suc_info)).setCancelText(getResources().getString(R.string.m_main_app_cancel)).setConfirmText(getString(R.string.m_main_open_sign_go_dubbing));
        openSignDialog.onDialogClickListener = new SimpleDialog.OnDialogClickListener() {
            @Override
            public void onCancelClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 32236, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                openSignDialog.dismiss();
            }

            @Override
            public void onConfirmClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 32237, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                openSignDialog.dismiss();
                finish();
            }
        };
        openSignDialog.titleView.setVisibility(View.VISIBLE);
        openSignDialog.titleView.setText(getResources().getString(R.string.m_main_open_sign_suc_title));
        openSignDialog.setCancelable(false);
        openSignDialog.setCanceledOnTouchOutside(false);
        // A single prize dialog reused by showPrizeDialog, which sets the prize and medal before
        // each show.
        prizeDialog = new FZPrizeDialog(mActivity);
        CalendarLayout calendarLayout = (CalendarLayout) view.findViewById(R.id.calendarLayout);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        // The fragment itself handles the select, year-change and intercept callbacks; month and
        // view changes use the inner listeners below.
        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnYearChangeListener(this);
        calendarView.setOnCalendarInterceptListener(this);
        calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                // Remembers the shown month, which the switch back from the week view compares
                // with the current one, and shows it in the title.
                lastMonth = month;
                mTvYearMonth.setText(year + "年" + month + "月");
            }
        });
        calendarView.setOnViewChangeListener(new CalendarView.OnViewChangeListener() {
            @Override
            public void onViewChange(boolean isMonthView) {
                if (PatchProxy.proxy(new Object[]{new Byte(isMonthView ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 32239, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (!isMonthView) {
                    // Scroll the calendar back to the current date
                    if (currentMonth == lastMonth) {
                        // Today becomes the selected date and the pagers move to it; when the
                        // interceptor refuses today, it is told about the refused date and
                        // nothing moves.
                        calendarView.scrollToCurrent(false);
                    }
                }
                // clockPlayer is null until the first bindData, so a view change before then skips
                // the arrow rotation.
                if (clockPlayer != null) {
                    clockPlayer.rotateArrowForMonthBar(isMonthView);
                }
            }
        });

        // Registered here unless already registered, and unregistered in onDestroy, so a view
        // that is created again does not register again while the fragment lives on.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32212, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32217, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only the player is released with the view; initCalendarData builds a new one when
        // bindData runs again.
        super.onDestroyView();
        if (clockPlayer != null)
            clockPlayer.onDestroy();
    }

    /**
     * A publish-success event, delivered on the main thread, makes the presenter start loading
     * again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FZEventPublishSuccess successEvent) {
        if (PatchProxy.proxy(new Object[]{successEvent}, this, changeQuickRedirect, false, 32216, new Class[]{FZEventPublishSuccess.class}, Void.TYPE).isSupported) {
            return;
        }
        mPresenter.subscribe();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32213, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        if (clockPlayer != null)
            clockPlayer.onPause();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32211, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        if (clockPlayer != null)
            clockPlayer.onResume();
    }

    /**
     * Rebuilds the screen from the presenter's current data in this order: the calendar and list,
     * the streak label, the total label, and finally hiding the progress shown in onViewCreated.
     * Each call replaces the calendar schemes, the player and the adapter.
     */
    @Override
    public void bindData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32219, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (recyclerViews != null && recyclerViews.size() > 0) {
            recyclerViews.clear();
        }
        initCalendarData();
        initContinueView();
        mTvAggregateCount.setText(mActivity.getString(R.string.m_main_sign_in_aggregate_count, mPresenter.getTotalDays()));
        hideProgress();
    }


    /**
     * Redraws the list. When the presenter has a sign course, it also passes that course's
     * video_srt and pic to the shared player; without a course, only the list is redrawn.
     */
    @Override
    public void refreshMedia() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32226, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        adapter.notifyDataSetChanged();
        if (clockPlayer != null && mPresenter.getSignCourse() != null) {
            clockPlayer.initPlayer(mPresenter.getSignCourse().video_srt, mPresenter.getSignCourse().pic);
        }
    }

    /**
     * A failed load only removes the progress indicator and leaves the earlier content in place.
     */
    @Override
    public void showError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32220, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        hideProgress();
    }

    @Override
    public void showNoRemedyCardDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32221, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        noRemedyDialog.show();
    }

    @Override
    public void showRemedyCount(int count) {
        if (PatchProxy.proxy(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, 32227, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The count goes through %1s, so a count of 3 gives "补签卡：3张".
        mTvMyBox.setText(String.format("补签卡：%1s张", count));
    }

    @Override
    public void showRemedySuccessDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32225, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The reward text uses the crystal value of signInDay, the day from the latest intercepted
        // tap, so a crystal of 5 shows "+5". signInDay must have been set by such a tap before
        // this runs.
        RemedyDialog rewardDialog = new RemedyDialog(mActivity).setMessageText("获得补签奖励").setTitleText("补签成功")
                .setRewardText("+" + signInDay.getCrystal());

        rewardDialog.dialogClickListener = new SimpleDialog.OnDialogClickListener() {
            @Override
            public void onCancelClick(View view) {
            }

            @Override
            public void onConfirmClick(View view) {
            }
        };

        rewardDialog.show();
    }

    @Override
    public void showBanner(FZSignInData.Banner banner) {

    }

    /**
     * The progress indicator stays up from view creation until bindData or showError hides it.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 32214, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        showProgress();
    }

    /**
     * Turns the presenter's month days, a list of lists, into calendar marks, then sets up the
     * title and rebuilds the list with a new player and adapter.
     */
    private void initCalendarData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32218, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        int year = calendarView.getCurYear();
        int month = calendarView.getCurMonth();
        currentMonth = calendarView.getCurMonth();
        // Keys are each date's toString, the form that the calendar's setSchemeDate looks dates up
        // by; a later day with the same date replaces the earlier one.
        HashMap<String, Calendar> map = new HashMap<>();
        List<List<FZSignInDay>> signInDays = mPresenter.getMonthDays();
        for (int i = 0; i < signInDays.size(); i++) {
            for (int j = 0; j < signInDays.get(i).size(); j++) {
                long time = signInDays.get(i).get(j).getTime();
                // Days whose time is 0 or less are skipped, so those dates stay unmarked.
                if (time > 0) {
                    // The time goes through a formatted date string and back into a year, month
                    // and day triple, read at indexes 0, 1 and 2.
                    String yearMonthStr = TimeUtils.formatDate(time);
                    int[] yearMonth = TimeUtils.getYearMonthDay(yearMonthStr);
                    // Builds two equal Calendar objects, one only to produce the key.
                    map.put(createSchemeCalendar(yearMonth[0], yearMonth[1], yearMonth[2], signInDays.get(i).get(j)).toString(), createSchemeCalendar(yearMonth[0], yearMonth[1], yearMonth[2], signInDays.get(i).get(j)));
                }
            }
        }
        calendarView.setSchemeDate(map);
        // The title starts at today's year and month; onMonthChange updates it as the user pages.
        mTvYearMonth.setText(calendarView.getCurYear() + "年" + calendarView.getCurMonth() + "月");

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The guard stops repeated bindData calls from stacking a new divider each time; the
        // divider is 12dp converted to pixels.
        if (recyclerView.getItemDecorationCount() == 0)
            recyclerView.addItemDecoration(new DividerDecoration(FZUtils.dpToPx(mActivity, 12), 1));

        // The player must exist before the adapter, because the adapter hands it out for course
        // rows; it also receives whether today is already signed.
        clockPlayer = new ClockPlayerVH(new FZClockInFragment$5(this), mPresenter.isTodaySigned());
        adapter = new FZClockInFragment$6(this, mPresenter.getCourseList());
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds a date with one scheme whose object is the sign-in day; onCalendarInterceptClick reads
     * only the first scheme.
     */
    public final Calendar createSchemeCalendar(int year, int month, int day, FZSignInDay signInDay) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(year), new Integer(month), new Integer(day), signInDay}, this, changeQuickRedirect, false, 32210, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, FZSignInDay.class}, Calendar.class);
        if (proxy.isSupported) {
            return (Calendar) proxy.result;
        }
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        List<Calendar.Scheme> schemes = new ArrayList<>();
        Calendar.Scheme scheme = new Calendar.Scheme();
        scheme.setObj(signInDay);
        schemes.add(scheme);
        calendar.setSchemes(schemes);
        return calendar;
    }

    /**
     * Gives FZClockInFragment$6 access to mActivity for starting the treasure box screen.
     */
    public static Activity activityOf(FZClockInFragment f) {
        return f.mActivity;
    }

    private void initContinueView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32229, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The streak is padded to the left with diff zeros. 5 gives diff 2 and "005", 12 gives
        // diff 1 and "012", and from 20 upward diff is zero or negative, so the number shows as it
        // is.
        int continueCount = mPresenter.getSignedDays();
        // Pad the count with leading zeros
        int diff = 2 - continueCount / 10;
        String dayStr = String.valueOf(continueCount);
        if (diff > 0) {
            for (int i = 0; i < diff; i++) {
                dayStr = "0" + dayStr;
            }
        }
        mTvContinueCount.setText(dayStr);
    }

    /**
     * Runs for taps on dates that onCalendarIntercept refuses, which is every date except today.
     * Only dates built by createSchemeCalendar carry a sign-in day in their first scheme; a date
     * without schemes does nothing here.
     */
    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {
        if (PatchProxy.proxy(new Object[]{calendar, new Byte(isClick ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 32233, new Class[]{Calendar.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (calendar.getSchemes() != null && calendar.getSchemes().get(0) != null && calendar.getSchemes().get(0).getObj() != null) {
            FZSignInDay temp = (FZSignInDay) calendar.getSchemes().get(0).getObj();
            // Stored before the status check, so every tapped scheme day replaces signInDay, not
            // only the days that open a dialog.
            this.signInDay = temp;
            // A day of status 3 leads to a remedy dialog: with zero cards the no-card dialog
            // appears, otherwise the use dialog appears with its message set below.
            if (temp.getStatus() == 3) {
                if (mPresenter.getCardNum() == 0) {
                    showNoRemedyCardDialog();

                } else {
                    int num = mPresenter.getPreviousSignCount(temp);
                    // A previous-sign count of 0 chooses the message that takes only the day;
                    // otherwise both the day and the count fill the resource's format arguments.
                    if (num == 0) {
                        useRemedyDialog.setMessage(getString(R.string.m_main_use_remedy_card_no_continue, temp.getDay()));
                    } else {
                        useRemedyDialog.setMessage(getString(R.string.m_main_use_remedy_card, temp.getDay(), num));
                    }
                    useRemedyDialog.show();
                }

            }
        }
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {

    }

    @Override
    public void onYearChange(int year) {

    }

    @Override
    public void showPrizeDialog(FZSignInData.Prize prize, FZSignInData.Medal medal) {
        if (PatchProxy.proxy(new Object[]{prize, medal}, this, changeQuickRedirect, false, 32224, new Class[]{FZSignInData.Prize.class, FZSignInData.Medal.class}, Void.TYPE).isSupported) {
            return;
        }
        prizeDialog.prize = prize;
        prizeDialog.medal = medal;
        prizeDialog.show();
    }


    /**
     * Only the sign-remind switch is handled, and it sets the provider's reminder to the opposite
     * of its current state; iDubProvider must already be injected.
     */
    @Override
    public void onSelectChanged(boolean isOpen, View v) {
        if (PatchProxy.proxy(new Object[]{new Byte(isOpen ? (byte) 1 : (byte) 0), v}, this, changeQuickRedirect, false, 32230, new Class[]{Boolean.TYPE, View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (v.getId() == R.id.signRemindOnOff) {
            iDubProvider.setSignRemindOpen(!iDubProvider.isSignRemindOpen());
        }

    }

    /**
     * Returns the base-class presenter as IBasePresenter; FZClockInFragment$5 and
     * FZClockInFragment$6 cast it to FZClockInContract.Presenter.
     */
    public static IBasePresenter presenterOfPrize(FZClockInFragment f) {
        return f.mPresenter;
    }

    /**
     * Returning true blocks selection, so today is the only date that can be selected; every other
     * date goes to onCalendarInterceptClick.
     */
    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{calendar}, this, changeQuickRedirect, false, 32232, new Class[]{Calendar.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return !calendar.isCurrentDay();
    }
}
