/*
 * Shows a monthly sign-in calendar as a pager of seven-column grids, one grid per month list from
 * the presenter, along with streak counts, a banner, prize and remedy dialogs and a reminder
 * switch. onCreateView binds views, injects iDubProvider through ARouter and builds the dialogs.
 * The presenter then drives the screen by calling the View methods such as renderCalendar,
 * showBanner and showPrizeDialog. Tapping a day with status 3 checks the remedy cards and, on
 * confirm, asks the presenter to sign that day in. selectedDay carries the chosen day from the
 * item click to the dialog callbacks.
 */
package com.fz.module.main.signIn;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.dubbing.service.IDubProvider;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.widget.roudview.RoundImageView;
import com.fz.lib.ui.shadow.ShadowLayout;
import com.fz.lib.ui.view.SlipButton;
import com.fz.lib.ui.widget.SimpleDialog;
import com.fz.lib.utils.FZUtils;
import com.fz.module.main.PreferenceHelper;
import com.fz.module.main.ProviderManager;
import com.fz.module.main.R;
import com.fz.module.main.R2;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * mPresenter and mActivity are not declared here and come from FZBaseFragment, so they must be
 * ready before any of these callbacks run.
 */
public class FZSignInFragment extends FZBaseFragment<FZSignInContract.Presenter> implements
        FZSignInContract.View, SlipButton.OnSelectChangeListener {

    @BindView(R2.id.view_divider) public View mDivider;
    @BindView(R2.id.img_arrow_left) public ImageView mImgArrowLeft;
    @BindView(R2.id.img_arrow_right) public ImageView mImgArrowRight;
    @BindView(R2.id.tv_sign_in) public TextView mTvSignIn;
    @BindView(R2.id.img_back) public ImageView mImgBack;
    @BindView(R2.id.img_banner) public RoundImageView mImgBanner;
    @BindView(R2.id.img_box_point) public ImageView mImgBoxPoint;
    @BindView(R2.id.tv_aggregate_count) public TextView mTvAggregateCount;
    @BindView(R2.id.tv_continue_count) public TextView mTvContinueCount;
    @BindView(R2.id.tv_year_month) public TextView mTvYearMonth;
    @BindView(R2.id.signRemindOnOff) public SlipButton mSignRemindOnOff;
    @BindView(R2.id.layout_shadow) public ShadowLayout mLayoutShadow;
    @BindView(R2.id.view_pager) public ViewPager mViewPager;
    /**
     * Stays null until ARouter.inject in onCreateView; it holds the sign-in reminder state that
     * the switch reads and flips.
     */
    @Autowired(name = "/dub/router/dubbing")
    public IDubProvider iDubProvider;

    /**
     * Null until a calendar day is tapped; the remedy dialog's confirm and showRemedyDialog both
     * read whatever day it holds at that moment.
     */
    public FZSignInDay selectedDay;
    public FZPrizeDialog prizeDialog;
    public SimpleAlertDialog remedyDialog;
    public SimpleAlertDialog noRemedyCardDialog;
    public SimpleDialog dubbingDialog;
    /**
     * One RecyclerView per month, rebuilt by renderCalendar; CalendarAdapter serves these views by
     * position.
     */
    public List<RecyclerView> pageViews = new ArrayList<>();

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        View rootView = layoutInflater.inflate(R.layout.fz_fragment_sign_in, viewGroup, false);
        ButterKnife.bind(this, rootView);
        // Must run before the next use of iDubProvider a few lines down, which would otherwise hit
        // a null field.
        ARouter.getInstance().inject(this);
        noRemedyCardDialog = new SimpleAlertDialog(mActivity, null, getString(R.string.m_main_no_remedy_card));
        noRemedyCardDialog.hideCancelButton();
        mSignRemindOnOff.setSelectState(iDubProvider.isSignRemindOpen());
        mSignRemindOnOff.setChangeListener(this);
        // Its message is set per tap in renderCalendar before each show, so this one dialog is
        // reused for every remedy day.
        remedyDialog = new SimpleAlertDialog(mActivity, new SimpleAlertDialog.onButtonClick() {
            @Override
            public void onConfirm() {
                mPresenter.signIn(selectedDay);
            }

            @Override
            public void onCancel() {
            }
        }, "");
        // Opened by the sign-in button; confirm closes it and finishes the screen, and the two
        // lines below stop back or outside taps from dismissing it.
        dubbingDialog = new SimpleDialog(mActivity)
                .setMessage(getResources().getString(R.string.m_main_open_sign_suc_info))
                .setCancelText(getResources().getString(R.string.m_main_app_cancel))
                .setConfirmText(getString(R.string.m_main_open_sign_go_dubbing));
        dubbingDialog.onDialogClickListener = new SimpleDialog.OnDialogClickListener() {
            @Override
            public void onCancelClick(View view) {
                dubbingDialog.dismiss();
            }

            @Override
            public void onConfirmClick(View view) {
                dubbingDialog.dismiss();
                finish();
            }
        };
        dubbingDialog.titleView.setVisibility(View.VISIBLE);
        dubbingDialog.titleView.setText(getResources().getString(R.string.m_main_open_sign_suc_title));
        dubbingDialog.setCancelable(false);
        dubbingDialog.setCanceledOnTouchOutside(false);

        prizeDialog = new FZPrizeDialog(mActivity);
        mImgBack.setColorFilter(Color.WHITE);
        // The box dot's visibility is stored in preferences, so it persists across launches until
        // the box screen is opened.
        if (PreferenceHelper.instance.isBoxPointVisible()) {
            mImgBoxPoint.setVisibility(View.VISIBLE);
        } else {
            mImgBoxPoint.setVisibility(View.GONE);
        }
        // Let the calendar pager fill the screen below the divider
        mDivider.post(new Runnable() {
            @Override
            public void run() {
                // Runs after layout, which is when the divider has a real position on screen.
                int[] location = new int[2];
                mDivider.getLocationOnScreen(location);
                int screenHeight = FZUtils.getScreenHeight(mActivity);
                // For example, a 1920 px screen, a divider at y 400 and 100 dp at density 3 (300
                // px) give a pager height of 1220 px.
                int height = screenHeight - location[1] - FZUtils.dpToPx(mActivity, 100);
                ViewGroup.LayoutParams lp = mViewPager.getLayoutParams();
                lp.height = height;
                mViewPager.setLayoutParams(lp);
            }
        });
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R2.id.tv_introduce, R2.id.img_arrow_left, R2.id.img_arrow_right, R2.id.tv_sign_in, R2.id.img_back, R2.id.tv_my_box})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_introduce) {
            // The introduction page opens only when the presenter has a non-empty sign URL;
            // otherwise the tap does nothing.
            if (!TextUtils.isEmpty(mPresenter.getSignUrl())) {
                GlobalRouter.getInstance().startWebViewActivity(mPresenter.getSignUrl());
            }
        } else if (view.getId() == R.id.img_back) {
            mActivity.finish();
        } else if (view.getId() == R.id.tv_my_box) {
            startActivity(FZTreasureBoxActivity.createIntent(mActivity));
            // Both the view and the stored flag are cleared, so the dot stays hidden until
            // showPrizeDialog sets it again.
            mImgBoxPoint.setVisibility(View.GONE);
            PreferenceHelper.instance.setBoxPointVisible(false);
        } else if (view.getId() == R.id.img_arrow_left) {
            // Arrows step one page at a time; ViewPager clamps the index, so stepping past either
            // end stays on the end page.
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
        } else if (view.getId() == R.id.img_arrow_right) {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
        } else if (view.getId() == R.id.tv_sign_in) {
            handleOpenSignIn();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The progress indicator stays up until renderCalendar or showError hides it.
        showProgress();
    }

    @Override
    public void showError() {
        hideProgress();
    }

    @Override
    public void showNoRemedyCardDialog() {
        noRemedyCardDialog.show();
    }

    @Override
    public void showPrizeDialog(FZSignInData.Prize prize, FZSignInData.Medal medal) {
        // A new prize brings the box dot back. The dialog reads prize and medal from its fields,
        // so they are set before show.
        mImgBoxPoint.setVisibility(View.VISIBLE);
        prizeDialog.prize = prize;
        prizeDialog.medal = medal;
        prizeDialog.show();
    }

    @Override
    public void showBanner(final FZSignInData.Banner banner) {
        // An impression is tracked once per showBanner call, and each tap on the banner opens its
        // URL and tracks a click.
        mImgBanner.setRadius(FZUtils.dpToPx(mActivity, 8));
        ChildImageLoader.getInstance().loadImage(mActivity, mImgBanner, banner.pic);
        mImgBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GlobalRouter.getInstance().startWebViewActivity(banner.url);
                trackAd(banner.title, true);
            }
        });
        trackAd(banner.title, false);
    }

    @Override
    public void onSelectChanged(boolean isSelected, View view) {
        if (view.getId() == R.id.signRemindOnOff) {
            // The switch's isSelected is ignored; the stored value is flipped on each change
            // event, so it stays in step only while the switch and the store start equal.
            iDubProvider.setSignRemindOpen(!iDubProvider.isSignRemindOpen());
        }
    }

    @Override
    public void showRemedyDialog() {
        // A new dialog is built on each call. The reward reads "+" plus the selected day's
        // crystal, e.g. 5 gives "+5".
        RemedyDialog remedyDialog = new RemedyDialog(mActivity)
                .setMessageText("获得补签奖励")
                .setTitleText("补签成功")
                .setRewardText(new StringBuilder("+").append(selectedDay.getCrystal()).toString());
        remedyDialog.dialogClickListener = new SimpleDialog.OnDialogClickListener() {
            @Override
            public void onCancelClick(View view) {

            }

            @Override
            public void onConfirmClick(View view) {

            }
        };
        remedyDialog.show();
    }

    @Override
    public void renderCalendar() {
        final List<List<FZSignInDay>> calendarList = mPresenter.getMonths();
        // Old pages are dropped first, so a repeat call does not append a second set of months.
        if (pageViews != null && pageViews.size() > 0) {
            pageViews.clear();
        }
        for (List<FZSignInDay> dayList : calendarList) {
            RecyclerView recyclerView = new RecyclerView(mActivity);
            recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 7));
            CommonRecyclerAdapter<FZSignInDay> adapter = new CommonRecyclerAdapter<FZSignInDay>(dayList) {
                @Override
                public BaseViewHolder<FZSignInDay> createViewHolder(int viewType) {
                    return new FZSignInDayVH();
                }
            };
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    selectedDay = adapter.getItem(position);
                    if (selectedDay == null) {
                        return;
                    }
                    // Only status 3 leads anywhere. With zero remedy cards the user is told so;
                    // otherwise they are asked to confirm.
                    if (selectedDay.getStatus() == 3) {
                        int remedyCardCount = mPresenter.getCardNum();
                        if (remedyCardCount == 0) {
                            showNoRemedyCardDialog();
                        } else {
                            int cancelContinueDays = mPresenter.countSignDays(selectedDay);
                            // When the presenter counts no continuous days for this choice, the
                            // shorter message without a day count is used.
                            if (cancelContinueDays == 0) {
                                remedyDialog.setMessage(getString(R.string.m_main_use_remedy_card_no_continue, selectedDay.getDay()));
                            } else {
                                remedyDialog.setMessage(getString(R.string.m_main_use_remedy_card, selectedDay.getDay(), cancelContinueDays));
                            }
                            remedyDialog.show();
                        }
                    } else {
                        selectedDay.getStatus();
                    }
                }
            });
            pageViews.add(recyclerView);
        }

        final CalendarAdapter adapter = new CalendarAdapter();
        mViewPager.setAdapter(adapter);
        // Keeps the arrows and the year-month title in step with the shown page.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The first page hides the left arrow and the last page hides the right one; with
                // a single month both are hidden.
                if (position == 0) {
                    mImgArrowLeft.setVisibility(View.INVISIBLE);
                } else {
                    mImgArrowLeft.setVisibility(View.VISIBLE);
                }
                if (position == adapter.getCount() - 1) {
                    mImgArrowRight.setVisibility(View.INVISIBLE);
                } else {
                    mImgArrowRight.setVisibility(View.VISIBLE);
                }
                mTvYearMonth.setText(mPresenter.getMonthTitle(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Opens on the month at the presenter's max index.
        mViewPager.setCurrentItem(mPresenter.getMaxIndex());

        // Left-pad the continuous sign-in count with zeros
        int continueDays = mPresenter.getSignDay();
        // Prepends 2 minus the tens value zeros: 7 gives zeroLength 2 and "007", 42 gives 1 and
        // "042", 0 gives "000", and 123 gives -10, so no zeros are added.
        int zeroLength = 2 - continueDays / 10;
        String countText = String.valueOf(continueDays);
        if (zeroLength > 0) {
            for (int i = 0; i < zeroLength; i++) {
                countText = "0" + countText;
            }
        }
        mTvContinueCount.setText(countText);
        mTvAggregateCount.setText(mActivity.getString(R.string.m_main_sign_in_aggregate_count, mPresenter.getTotalDays()));

        // Once today is signed, the button shows the done text and is disabled, with its own text
        // and shadow colors; otherwise it is enabled with the other pair.
        if (mPresenter.isSignedToday()) {
            mTvSignIn.setText(R.string.m_main_btn_sign_in_done);
            mTvSignIn.setEnabled(false);
            mTvSignIn.setTextColor(ContextCompat.getColor(mActivity, R.color.c6));
            mLayoutShadow.setShadowColor(ContextCompat.getColor(mActivity, R.color.m_main_c6_shadow));
        } else {
            mTvSignIn.setText(R.string.m_main_open_sign_suc_title);
            mTvSignIn.setEnabled(true);
            mTvSignIn.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
            mLayoutShadow.setShadowColor(ContextCompat.getColor(mActivity, R.color.m_main_c11_shadow));
        }
        // Ends the progress started in onViewCreated once the calendar is in place.
        hideProgress();
    }

    /**
     * Sends an AD_click or AD_impression event for the one banner slot; any exception from
     * building or sending the event is swallowed, so tracking problems never reach the screen.
     */
    public final void trackAd(String name, boolean isClicked) {
        try {
            HashMap<String, Object> properties = new HashMap<>();
            properties.put("Ad_site", "打卡页");
            properties.put("Ad_name", name);
            properties.put("Ad_number", "1");
            ProviderManager.getInstance().mTrackProvider.track(isClicked ? "AD_click" : "AD_impression", properties);
        } catch (Exception e) {
        }
    }

    private void handleOpenSignIn() {
        dubbingDialog.show();
    }

    /**
     * Each page object is the RecyclerView itself, so isViewFromObject is an identity check and
     * getCount follows pageViews. pageViews must be filled before this adapter is set.
     */
    public class CalendarAdapter extends PagerAdapter {

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The same view instance is added here and removed in destroyItem, so each month view
            // sits in the container at most once.
            container.addView(pageViews.get(position), new ViewPager.LayoutParams());
            return pageViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(pageViews.get(position));
        }
    }
}
