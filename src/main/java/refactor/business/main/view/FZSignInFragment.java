/*
 * A monthly sign-in calendar screen driven by its presenter. The view shows a progress indicator
 * on creation, then the presenter calls setupViews, which builds one seven-column day grid per
 * month from getData() and pages them in a ViewPager. Tapping a day with status 3 opens a
 * remedy-card flow and a day with status 4 shows a countdown toast. The sign-in button hands off
 * to startSignIn, and the presenter answers through refreshCalendar, showOpenSignDialog and
 * showPrizeDialog. The fields pageViews and selectedDay link the grid clicks, the pager adapter
 * and the dialog callbacks.
 */
package refactor.business.main.view;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.activity.space.webview.WebViewActivity;
import com.prilavex.child.peiyin.activity.view.ConfirmDialog;
import com.pelbelor.commonadapter.AdapterViewHolder;
import com.pelbelor.commonadapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import router.core.IntentRouter;
import refactor.business.BusinessManager;
import refactor.business.FZIntentCreator;
import refactor.business.main.contract.FZSignInContract;
import refactor.business.main.model.bean.FZSignInData;
import refactor.business.main.model.bean.FZSignInDay;
import refactor.business.main.view.viewholder.FZSignInDayVH;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.ToastUtil;
import refactor.common.baseUi.widget.FZShadowLayout;

public class FZSignInFragment extends FZBaseFragment<FZSignInContract.Presenter> implements FZSignInContract.SignInView {
    @BindView(R.id.img_arrow_left)
    ImageView mImgArrowLeft;
    @BindView(R.id.img_arrow_right)
    ImageView mImgArrowRight;
    @BindView(R.id.tv_year_month)
    TextView mTvYearMonth;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tv_aggregate_count)
    TextView mTvAggregateCount;
    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.tv_continue_count)
    TextView mTvContinueCount;
    @BindView(R.id.img_box_point)
    ImageView mImgBoxPoint;
    @BindView(R.id.tv_sign_in)
    TextView mTvSignIn;
    @BindView(R.id.layout_shadow)
    FZShadowLayout mLayoutShadow;

    /**
     * Built with no listener and with its cancel button hidden, so it only tells the user there is
     * no remedy card.
     */
    private ConfirmDialog noRemedyDialog;
    /**
     * Created once with an empty message; each tap on a status-3 day sets the message before
     * showing it. Confirming sends selectedDay to the presenter's remedy call.
     */
    private ConfirmDialog useRemedyDialog;
    /**
     * It cannot be dismissed by the back key or by outside taps, and its cancel button is hidden,
     * so the listener is the way it is closed.
     */
    refactor.common.baseUi.ConfirmDialog openSignSuccessDialog;
    private FZPrizeDialog prizeDialog;

    /**
     * One RecyclerView per month, in the same order as mPresenter.getData(). The pager position is
     * the index into this list, and refreshCalendar walks it by that index.
     */
    private List<RecyclerView> pageViews = new ArrayList<>();
    /**
     * Kept as a field because the remedy dialog reads it only after the user confirms. A second
     * tap before confirming replaces it.
     */
    FZSignInDay selectedDay;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fz_fragment_sign_in, container, false);
        ButterKnife.bind(this, view);
        noRemedyDialog = new ConfirmDialog(mActivity,null,getString(R.string.no_remedy_card));
        noRemedyDialog.hideCancel();
        useRemedyDialog = new ConfirmDialog(mActivity, new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onRemedyConfirm() {
                mPresenter.remedy(selectedDay);
            }

            @Override
            public void onRemedyCancel() {

            }
        },"");
        openSignSuccessDialog = new refactor.common.baseUi.ConfirmDialog(mActivity, getResources().getString(R.string.open_sign_suc_title),
                getResources().getString(R.string.open_sign_suc_info), getResources().getString(R.string.app_cancel), getString(R.string.open_sign_go_dubbing), new refactor.common.baseUi.ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onGoDubbing() {
                openSignSuccessDialog.dismiss();
                finish();
            }

            @Override
            public void onCancel() {
                openSignSuccessDialog.dismiss();
            }
        });
        openSignSuccessDialog.setCancelVisible(false);
        openSignSuccessDialog.setCancelable(false);
        openSignSuccessDialog.setCanceledOnTouchOutside(false);
        prizeDialog = new FZPrizeDialog(mActivity);
        mImgBack.setColorFilter(Color.WHITE);
        // The box dot follows a flag kept in BusinessManager. Opening "my box" clears that flag,
        // so the dot stays hidden on later visits until the flag is set again.
        if (BusinessManager.getInstance().isShowBoxPoint()){
            mImgBoxPoint.setVisibility(View.VISIBLE);
        }else {
            mImgBoxPoint.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stays visible until setupViews or refreshSignInState calls hideProgress.
        showProgress();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setupViews() {
        // Called back by the presenter once data is loaded. It relies on the bound views and
        // dialogs from onCreateView, and each call appends to pageViews.
        for (List<FZSignInDay> dayList : mPresenter.getData()) {
            RecyclerView recyclerView = new RecyclerView(mActivity);
            recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 7));
            final BaseRecyclerAdapter<FZSignInDay> adapter = new BaseRecyclerAdapter<FZSignInDay>(dayList) {
                @Override
                public AdapterViewHolder<FZSignInDay> createViewHolder(int viewType) {
                    return new FZSignInDayVH();
                }
            };
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    selectedDay = adapter.getItem(position);
                    if (selectedDay != null) {
                        // A status-3 day with no remedy card shows only the notice. Otherwise it
                        // asks the presenter what the streak would be after remedying. A result of
                        // 0 picks the message without a streak count.
                        if (selectedDay.getStatus() == 3) {
                            if (mPresenter.getRemedyCardCount() == 0) {
                                showNoRemedyDialog();
                            } else {
                                int afterRemedyContinueCount = mPresenter.getAfterRemedyContinueCount(selectedDay);
                                if (afterRemedyContinueCount == 0) {
                                    useRemedyDialog.setMessage(getString(R.string.use_remedy_card_no_continue, selectedDay.getDay()));
                                } else {
                                    useRemedyDialog.setMessage(getString(R.string.use_remedy_card, selectedDay.getDay(), afterRemedyContinueCount));
                                }
                                useRemedyDialog.showDialog();
                            }
                        } else if(selectedDay.getStatus() == 4) {
                            // Example: box index 1 and a streak of 23 give 1*10 - 23%10 = 7.
                            ToastUtil.show(mActivity, mActivity.getString(R.string.open_box_day, selectedDay.getBoxIndex() * 10 - mPresenter.getContinueCount() % 10));
                        }
                    }
                }
            });
            pageViews.add(recyclerView);
        }
        final SignInPagerAdapter pagerAdapter = new SignInPagerAdapter();
        mViewPager.setAdapter(pagerAdapter);
        final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The arrows are hidden at the first and last page. Either way, ViewPager clamps
                // setCurrentItem to the valid range, so the arrow handlers cannot page past either
                // end.
                if (i == 0) {
                    mImgArrowLeft.setVisibility(View.INVISIBLE);
                } else {
                    mImgArrowLeft.setVisibility(View.VISIBLE);
                }
                if (i == pagerAdapter.getCount() - 1) {
                    mImgArrowRight.setVisibility(View.INVISIBLE);
                } else {
                    mImgArrowRight.setVisibility(View.VISIBLE);
                }
                mTvYearMonth.setText(mPresenter.getYearMonth(i));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        };
        mViewPager.setCurrentItem(mPresenter.getCurrentMonthIndex());
        // onPageSelected also sets the arrows and the month title. The listener is added after
        // setCurrentItem, so it is called once directly for the current page.
        mViewPager.addOnPageChangeListener(pageChangeListener);
        pageChangeListener.onPageSelected(mViewPager.getCurrentItem());
        updateContinueCount();
        mTvAggregateCount.setText(mActivity.getString(R.string.sign_in_aggregate_count, mPresenter.getAggregateCount()));
        // After today's sign-in the button is disabled and greyed. Otherwise it is enabled and
        // white with its accent shadow.
        if (mPresenter.isTodaySignInDone()){
            mTvSignIn.setText(R.string.btn_sign_in_done);
            mTvSignIn.setEnabled(false);
            mTvSignIn.setTextColor(ContextCompat.getColor(mActivity, R.color.c6));
            mLayoutShadow.setShadowColor(ContextCompat.getColor(mActivity, R.color.c6_shadow));
        }else {
            mTvSignIn.setText(R.string.open_sign_suc_title);
            mTvSignIn.setEnabled(true);
            mTvSignIn.setTextColor(ContextCompat.getColor(mActivity, cn.galvetor.fltv.R.color.white));
            mLayoutShadow.setShadowColor(ContextCompat.getColor(mActivity, R.color.c11_shadow));
        }
        hideProgress();
    }

    @Override
    public void refreshSignInState() {
        // This only hides the progress indicator; the calendar itself is redrawn by
        // refreshCalendar.
        hideProgress();
    }

    @Override
    public void showNoRemedyDialog() {
        noRemedyDialog.showDialog();
    }

    @Override
    public void refreshCalendar() {
        updateContinueCount();
        mTvAggregateCount.setText(mActivity.getString(R.string.sign_in_aggregate_count, mPresenter.getAggregateCount()));
        // The pager count equals pageViews.size(), so each month grid is told to rebind from its
        // list.
        for (int i = 0; i < mViewPager.getAdapter().getCount(); i++) {
            pageViews.get(i).getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void showOpenSignDialog() {
        openSignSuccessDialog.show();
    }

    @Override
    public void showPrizeDialog(FZSignInData.Prize prize, FZSignInData.Medal medal) {
        // Shows the box dot on screen without writing the BusinessManager flag.
        mImgBoxPoint.setVisibility(View.VISIBLE);
        prizeDialog.setPrizeAndMedal(prize, medal);
        prizeDialog.show();
    }

    // pads the continuous sign-in count with leading zeros
    private void updateContinueCount() {
        int count = mPresenter.getContinueCount();
        // Traced: 5 gives two zeros, "005"; 12 gives one zero, "012".
        int zeroCount = 2 - count / 10;
        String countStr = String.valueOf(count);
        if (zeroCount > 0) {
            for (int i = 0; i < zeroCount; i++) {
                countStr = '0' + countStr;
            }
        }
        mTvContinueCount.setText(countStr);
    }

    /**
     * Pages are the prebuilt RecyclerViews from pageViews, and each view is its own key.
     * Destroying a page only detaches it, so revisiting a month reattaches the same view and
     * adapter.
     */
    private class SignInPagerAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(pageViews.get(position), new ViewPager.LayoutParams());
            return pageViews.get(position);
        }

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(pageViews.get(position));
        }
    }

    @OnClick({R.id.img_back, R.id.tv_introduce, R.id.tv_my_box ,R.id.img_arrow_left, R.id.img_arrow_right, R.id.tv_sign_in})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                mActivity.finish();
                break;
            case R.id.tv_introduce:
                //签到规则
                if(!TextUtils.isEmpty(mPresenter.getIntroduceUrl())){
                    startActivity(WebViewActivity.createUrlIntent(mActivity, mPresenter.getIntroduceUrl()));
                }
                break;
            case R.id.tv_my_box:
                //我的宝箱
                startActivity(IntentRouter.create(FZIntentCreator.class).treasureBoxActivity(mActivity, mPresenter.getRemedyCardCount()));
                mImgBoxPoint.setVisibility(View.GONE);
                BusinessManager.getInstance().setShowBoxPoint(false);
                break;
            case R.id.img_arrow_left:
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
                break;
            case R.id.img_arrow_right:
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                break;
            case R.id.tv_sign_in:
                mPresenter.startSignIn();
                break;
            default:
                break;
        }
    }
}
