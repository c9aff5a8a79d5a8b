/*
 * Runs the VIP purchase screen. It shows loading until the presenter delivers prices, privileges,
 * concession and balance, then lets the user pick a price and a payment method and pay. A price
 * choice passes through onPriceSelected, which refreshes the concession, the payment rows and the
 * pay label in that order. payWay, selectedPriceIndex, payAmount and trackParams hold the state
 * that the package's listener classes read. Paying takes one of three routes: a web page for
 * monthly prices, a confirm dialog for balance, or the presenter directly. Success updates the
 * cached user, returns RESULT_OK and closes the screen.
 */
package refactor.business.me.vip_pay;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbelor.commonadapter.AdapterViewHolder;
import com.pelbelor.commonadapter.BaseRecyclerAdapter;
import com.welvonor.publicutils.ToastUtils2;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.activity.space.webview.WebViewActivity;
import com.prilavex.child.peiyin.model.entity.User;
import com.prilavex.child.peiyin.model.proxy.UserProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import router.core.IntentRouter;
import refactor.business.FZIntentCreator;
import refactor.business.event.FZEventUpdateVip;
import refactor.business.login.LoginManager;
import refactor.business.me.my_center.FZEventUpdateMyCenterInfo;
import refactor.business.me.vip_privilege.FZPrivilegeWrapper;
import refactor.business.me.vip_privilege.FZVipPrivilegeGridVH;
import refactor.common.utils.DateUtil;
import refactor.common.utils.DensityUtil;
import refactor.common.utils.StatusBarUtil;
import refactor.common.abTest.ABTestManager;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.EmptyStateView;
import refactor.common.baseUi.FZEmptyView;
import refactor.common.baseUi.widget.FZObservableScrollView;
import refactor.thirdParty.analytics.EventTracker;
import refactor.thirdParty.image.ImageLoader2;

public class FZVipPayFragment extends FZBaseFragment<FZVipPayContract.Presenter> implements FZVipPayContract.PayView {


    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.img_help)
    ImageView mImgHelp;
    @BindView(R.id.tv_pay)
    TextView mTvPay;

    private ProgressDialog progressDialog;
    private AlertDialog payDialog;
    EmptyStateView emptyView;
    @BindView(R.id.img_head)
    ImageView mImgHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.layout_wechat_pay)
    LinearLayout mLayoutWechatPay;
    @BindView(R.id.img_check_wechat)
    ImageView mImgCheckWechat;
    @BindView(R.id.layout_alipay_pay)
    LinearLayout mLayoutAlipayPay;
    @BindView(R.id.img_check_alipay)
    ImageView mImgCheckAlipay;
    @BindView(R.id.layout_balance_pay)
    LinearLayout mLayoutBalancePay;
    @BindView(R.id.img_check_balance)
    ImageView mImgCheckBalance;
    @BindView(R.id.img_check_huawei)
    ImageView mImgCheckHuaWei;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.rv_pay_price)
    RecyclerView mRvPayPrice;
    @BindView(R.id.line_alipay)
    View mLineAlipay;
    @BindView(R.id.line_balance)
    View mLineBalance;
    @BindView(R.id.layout_cover)
    View mLayoutCover;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.img_check_concession)
    ImageView mImgCheckConcession;
    @BindView(R.id.layout_concession)
    View mLayoutConcession;
    @BindView(R.id.tv_balance)
    TextView mTvBalance;
    @BindView(R.id.tv_privilege_title)
    TextView mTvPrivilegeTitle;
    @BindView(R.id.view_privilege_split)
    View mViewPrivilegeSplit;
    @BindView(R.id.rv_vip_privilege)
    RecyclerView mRvVipPrivilege;
    @BindView(R.id.view_concession_split)
    View mViewConcessionSplit;
    @BindView(R.id.tv_concession_title)
    TextView mTvConcessionTitle;
    @BindView(R.id.tv_concession_desc)
    TextView mTvConcessionDesc;
    @BindView(R.id.tv_concession_count)
    TextView mTvConcessionCount;
    @BindView(R.id.tv_my_balance)
    TextView mTvMyBalance;
    @BindView(R.id.tv_agreement)
    TextView mTvAgreement;
    @BindView(R.id.tv_yidong_tip)
    TextView mTvYiDongTip;
    @BindView(R.id.layout_huawei_pay)
    View mLayoutHuaWeiPay;
    @BindView(R.id.layout_other_pay_way)
    FrameLayout mLayoutOtherPayWay;
    @BindView(R.id.line_pay_way)
    View mLinePayWay;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.layout_title)
    View mLayoutTitle;
    @BindView(R.id.scroll_view)
    FZObservableScrollView mScrollView;

    BaseRecyclerAdapter<FZVipPayPrice> priceAdapter;

    /**
     * In this class only 0, 1 and 2 are ever assigned, and the value goes straight to
     * mPresenter.pay.
     */
    int payWay;//支付方式：0 余额，1 支付宝，2 微信
    /**
     * Position of the chosen price in the adapter list. It stays 0 until a price is applied and is
     * sent to the presenter together with payWay.
     */
    int selectedPriceIndex;

    private boolean isMoon;//判断是不是移动包月的，支付状态由网页通知
    /**
     * Captured when the monthly web page is launched. When true, onResume asks the presenter to
     * refresh the user after returning from that page.
     */
    private boolean yiDongMoon;

    /**
     * Mirrors the concession check mark, and every change is also pushed to the presenter with
     * setIsConcessionSelected.
     */
    private boolean concessionSelected;

    /**
     * Amount of the selected price as listed. The pay label, the confirm message and the success
     * tracking pass it through mPresenter.getPayPrice.
     */
    private float payAmount;

    boolean isTitleDark;//标题栏是否已切换为白色背景

    /**
     * desc of the selected price, kept for the success tracking event.
     */
    private String purchaseType;

    /**
     * Tracking properties gathered across price and pay-way choices and sent as one vip_purchase
     * event on success or failure. Keys are overwritten but never removed.
     */
    private Map<String, Object> trackParams = new HashMap<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fz_fragment_vip_pay, container, false);
        ButterKnife.bind(this, view);
        // On KitKat and above the title bar is pushed down by the status bar height. The cast
        // requires mLayoutTitle to sit inside a RelativeLayout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLayoutTitle.getLayoutParams();
            layoutParams.topMargin = StatusBarUtil.getStatusBarHeight((Context) mActivity);
            mLayoutTitle.setLayoutParams(layoutParams);
        }

        progressDialog = new ProgressDialog(mActivity);

        // Confirm dialog used only for balance payment. Its positive button calls pay with the
        // payWay and selectedPriceIndex that are current at click time.
        payDialog = new AlertDialog.Builder(mActivity)
                .setNegativeButton(cn.galvetor.fltv.R.string.cancel, null)
                .setPositiveButton(R.string.sure, new PayConfirmListener(this))
                .create();

        // Covers the root view during loading and errors, and tapping the error state reloads
        // through the presenter's subscribe.
        emptyView = new FZEmptyView(mActivity);
        emptyView.attachTo((ViewGroup) view);
        emptyView.setErrorClickListener(new SubscribeClickListener(this));

        // The pay button stays disabled until showPrices delivers data.
        mTvPay.setEnabled(false);
        priceAdapter = new PriceAdapter(this);
        mRvPayPrice.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvPayPrice.setAdapter(priceAdapter);
        mRvPayPrice.setNestedScrollingEnabled(false);
        priceAdapter.setOnItemClickListener(new PriceItemClickListener(this));

        // payWay 2, the mLayoutWechatPay row, is the default before any price is chosen.
        selectWechatPay();

        // Colours the text from the first 《 to the end. The string resource must contain 《,
        // because otherwise indexOf returns -1 and setSpan gets a negative start.
        int agreementIndex = mTvAgreement.getText().toString().indexOf("《");
        Spannable spannable = new SpannableString(mTvAgreement.getText());
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.c1)), agreementIndex, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvAgreement.setText(spannable);

        // Cover height keeps a 75:29 width-to-height ratio. Multiplying before dividing avoids the
        // integer 29/75 becoming 0; for example, a width of 1080 gives 1080*29/75 = 417.
        ViewGroup.LayoutParams layoutParams = mLayoutCover.getLayoutParams();
        layoutParams.height = DensityUtil.getScreenWidth(mActivity) * 29 / 75;
        mLayoutCover.setLayoutParams(layoutParams);

        mScrollView.setScrollViewListener(new ScrollChangeListener(this));

        // The header reads the logged-in user directly, so a user must be present. VIPs see a
        // coloured badge and the expiry date, and others see a grey badge and a not-opened tip.
        User user = LoginManager.getInstance().getUser();
        mTvName.setText(user.nickname);
        ImageLoader2.getInstance().loadAvatar(mActivity, mImgHead, user.avatar);
        if (user.isVip()) {
            mTvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.home_icon_vip_big, 0);
            mTvTip.setText(getString(R.string.expire, DateUtil.formatDate(user.vip_endtime)));
        } else {
            mTvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.home_icon_vip_big_gray, 0);
            mTvTip.setText(R.string.not_yet_opened);
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Content stays hidden behind the loading state until showPrices or onLoadFailed runs.
        mScrollView.setVisibility(View.GONE);
        emptyView.showLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        // yiDongMoon is set when the monthly page is opened, so coming back from that page reloads
        // the user.
        if (yiDongMoon) {
            mPresenter.refreshUser();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted. The only activity started for a result here is the monthly
        // web page, so RESULT_OK closes the screen with a success toast.
        if (resultCode == Activity.RESULT_OK) {
            ToastUtils2.show(mActivity, R.string.subscribe_success);
            finish();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.img_back, R.id.img_help, R.id.tv_pay, R.id.layout_wechat_pay, R.id.layout_alipay_pay, R.id.layout_balance_pay, R.id.layout_concession, R.id.tv_agreement, R.id.tv_yidong_tip, R.id.layout_other_pay_way})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                mActivity.finish();
                break;
            case R.id.img_help:
                if (!TextUtils.isEmpty(mPresenter.getHelpUrl())) {
                    startActivity(WebViewActivity.createUrlIntent(mActivity, mPresenter.getHelpUrl()));
                }
                break;
            case R.id.tv_pay:
                // Monthly prices are paid on a web page started for a result. isYiDongMoon is
                // captured first so that onResume knows to refresh the user.
                if (isMoon) {
                    yiDongMoon = mPresenter.isYiDongMoon();
                    startActivityForResult(WebViewActivity.createIntent(mActivity, mPresenter.getMoonUrl(), "", null), 0);
                } else if (payWay == 0) {
                    payDialog.setMessage(getString(R.string.balance_pay_vip_tip, mPresenter.getPayPrice(payAmount)));
                    payDialog.show();
                } else {
                    mPresenter.pay(payWay, selectedPriceIndex);
                }
                break;
            // Each payment row selects its own check mark, clears the other two and sets payWay to
            // its code.
            case R.id.layout_wechat_pay:
                mImgCheckWechat.setSelected(true);
                mImgCheckAlipay.setSelected(false);
                mImgCheckBalance.setSelected(false);
                payWay = 2;
                break;
            case R.id.layout_alipay_pay:
                mImgCheckAlipay.setSelected(true);
                mImgCheckWechat.setSelected(false);
                mImgCheckBalance.setSelected(false);
                payWay = 1;
                break;
            case R.id.layout_balance_pay:
                mImgCheckBalance.setSelected(true);
                mImgCheckWechat.setSelected(false);
                mImgCheckAlipay.setSelected(false);
                payWay = 0;
                break;
            // Toggling updates the presenter first, so that updateBalance recomputes the pay label
            // with the new concession choice.
            case R.id.layout_concession:
                concessionSelected = concessionSelected ? false : true;
                mImgCheckConcession.setSelected(concessionSelected);
                mPresenter.setIsConcessionSelected(concessionSelected);
                updateBalance(payAmount);
                break;
            case R.id.tv_agreement:
                if (!TextUtils.isEmpty(mPresenter.getAgreementUrl())) {
                    startActivity(WebViewActivity.createUrlIntent(mActivity, mPresenter.getAgreementUrl()));
                }
                break;
            case R.id.tv_yidong_tip:
                startActivity(WebViewActivity.createUrlIntent(mActivity, "http://h5.migufun.com/vip?from=CHANNEL_ID"));
                break;
            // Reveals the hidden mLayoutAlipayPay and balance rows and removes the expander. This
            // class never hides those rows again.
            case R.id.layout_other_pay_way:
                mLineAlipay.setVisibility(View.VISIBLE);
                mLineBalance.setVisibility(View.VISIBLE);
                mLayoutAlipayPay.setVisibility(View.VISIBLE);
                mLayoutBalancePay.setVisibility(View.VISIBLE);
                mLinePayWay.setVisibility(View.GONE);
                mLayoutOtherPayWay.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Sets payWay 2 and its check mark without clearing the other marks, so callers clear those
     * themselves.
     */
    private void selectWechatPay() {
        payWay = 2;
        mImgCheckWechat.setSelected(true);
    }

    /**
     * Eligibility comes from the presenter's per-price rule. An eligible concession is selected
     * automatically, an ineligible one is dimmed to 20% and deselected, and the presenter is told
     * in either case.
     */
    private void updateConcession(String priceId) {
        boolean isEnable = mPresenter.isConcessionEnable(priceId);
        mLayoutConcession.setEnabled(isEnable);
        mLayoutConcession.setAlpha(isEnable ? 1.0f : 0.2f);
        concessionSelected = isEnable;
        mImgCheckConcession.setSelected(concessionSelected);
        mPresenter.setIsConcessionSelected(concessionSelected);
    }

    /**
     * The balance row is enabled only when the presenter says the balance covers price. If it does
     * not and balance was selected, the choice falls back to payWay 2. The pay label is then
     * rebuilt from getPayPrice(payAmount), not from the price argument.
     */
    private void updateBalance(Float price) {
        boolean isEnough = mPresenter.isBalanceEnough(price);
        mLayoutBalancePay.setEnabled(isEnough);
        mTvBalance.setEnabled(isEnough);
        if (isEnough) {
            mTvBalance.setText(R.string.pay_balance);
        } else {
            if (mImgCheckBalance.isSelected()) {
                mImgCheckBalance.setSelected(false);
                selectWechatPay();
            }

            mTvBalance.setText(R.string.balance_not_enough);
        }
        float payPrice = mPresenter.getPayPrice(payAmount);
        mTvPay.setText(getString(R.string.confirm_pay_f, payPrice));
    }

    /**
     * Central handler for a price choice, reached from showPrices and from item clicks.
     * updateConcession runs before updateBalance so the presenter's concession flag is current
     * when the pay label is computed.
     */
    void onPriceSelected(FZVipPayPrice payPrice, int index) {
        this.selectedPriceIndex = index;
        isMoon = payPrice.isMoon();
        // The extra tip shows only for monthly prices that the presenter also flags with
        // isYiDongMoon.
        if (isMoon && mPresenter.isYiDongMoon()) {
            mTvYiDongTip.setVisibility(View.VISIBLE);
        } else {
            mTvYiDongTip.setVisibility(View.GONE);
        }
        payAmount = payPrice.amount;
        updateConcession(payPrice.id);
        updatePayWays(!isMoon);
        updateBalance(payAmount);

        //购买VIP，选择价格
        trackParams.put("execute_price", payAmount);
        // Appending "" turns a null desc into the text "null" instead of storing null.
        trackParams.put("purchase_type", payPrice.desc + "");
        purchaseType = payPrice.desc + "";
    }

    /**
     * show is false for monthly prices: every pay row is dimmed to 20%, disabled and unchecked,
     * and tracking records the monthly type. When show is true, the rows are restored and the
     * check for the unchanged payWay is set again, so the earlier choice returns.
     */
    private void updatePayWays(boolean show) {
        mLayoutAlipayPay.setAlpha(show ? 1.0f : 0.2f);
        mLayoutWechatPay.setAlpha(show ? 1.0f : 0.2f);
        mLayoutHuaWeiPay.setAlpha(show ? 1.0f : 0.2f);
        mLayoutBalancePay.setAlpha(show ? 1.0f : 0.2f);
        mLayoutBalancePay.setEnabled(show);
        mLayoutAlipayPay.setEnabled(show);
        mLayoutWechatPay.setEnabled(show);
        mLayoutHuaWeiPay.setEnabled(show);
        String payTypeName = "";
        if (show) {
            switch (payWay) {
                case 2:
                    mImgCheckWechat.setSelected(true);
                    payTypeName = "微信";
                    break;

                case 1:
                    mImgCheckAlipay.setSelected(true);
                    payTypeName = "支付宝";
                    break;

                case 0:
                    mImgCheckBalance.setSelected(true);
                    payTypeName = "余额";
                    break;
            }
        } else {
            mImgCheckWechat.setSelected(false);
            mImgCheckAlipay.setSelected(false);
            mImgCheckHuaWei.setSelected(false);
            mImgCheckBalance.setSelected(false);
            payTypeName = "包月";
        }
        trackParams.put("payment_method", payTypeName + "");
    }

    @Override
    public void showPrices(List<FZVipPayPrice> prices) {
        mTvPay.setEnabled(true);
        emptyView.hide();
        mScrollView.setVisibility(View.VISIBLE);
        priceAdapter.setData(prices);
        for (FZVipPayPrice payPrice : prices) {
            if (payPrice.isSelected()) {
                onPriceSelected(payPrice, prices.indexOf(payPrice));
                break;
            }
        }
        mTvPay.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPrivileges(final List<FZPrivilegeWrapper.Privilege> privileges) {
        // The privilege grid appears only for users who are not VIP yet.
        if (!LoginManager.getInstance().getUser().isVip()) {
            mTvPrivilegeTitle.setVisibility(View.VISIBLE);
            mViewPrivilegeSplit.setVisibility(View.VISIBLE);
            BaseRecyclerAdapter<FZPrivilegeWrapper.Privilege> privilegeAdapter = new BaseRecyclerAdapter<FZPrivilegeWrapper.Privilege>(privileges) {
                @Override
                public AdapterViewHolder<FZPrivilegeWrapper.Privilege> createViewHolder(int viewType) {
                    return new FZVipPrivilegeGridVH();
                }
            };
            // The grid has four columns, and scrolling is left to the outer scroll view.
            mRvVipPrivilege.setLayoutManager(new GridLayoutManager(mActivity, 4));
            mRvVipPrivilege.setAdapter(privilegeAdapter);
            mRvVipPrivilege.setNestedScrollingEnabled(false);
            privilegeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The raw ArrayList cast needs the presenter's list to be an ArrayList. The
                    // detail screen receives the whole list and the tapped position.
                    startActivity(IntentRouter.create(FZIntentCreator.class).privilegeDetailActivity(mActivity, (ArrayList) privileges, position, true));
                }
            });
        }
    }

    @Override
    public void showConcession(List<FZVipPackage.Concession> concessions, String priceId) {
        // A null or empty list leaves the concession row hidden, and only the first concession is
        // ever shown.
        if (concessions != null && concessions.size() > 0) {
            mLayoutConcession.setVisibility(View.VISIBLE);
            mViewConcessionSplit.setVisibility(View.VISIBLE);
            FZVipPackage.Concession concession = concessions.get(0);
            mTvConcessionTitle.setText(concession.title);
            mTvConcessionDesc.setText(concession.desc);
            SpannableString spannableString = new SpannableString("¥" + concession.getAmount());
            // Only the leading ¥ is shrunk to 12dp, while the amount keeps the view's own size.
            spannableString.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvConcessionCount.setText(spannableString);
            // Re-evaluates eligibility for the price id passed in, which may auto-select the
            // concession.
            updateConcession(priceId);
        }
    }

    @Override
    public void showMyBalance(float balance) {
        mTvMyBalance.setText(getString(R.string.f_yuan, balance));
    }

    @Override
    public void showMessage(String msg) {
    }

    @Override
    public void onLoadFailed() {
        emptyView.showError();
        mTvPay.setVisibility(View.GONE);
    }

    @Override
    public void onPayFailed(String causeOfFailure) {
        //购买VIP，未成功时
        trackParams.put("cause_of_failure", causeOfFailure + "");
        trackParams.put("is_success", false);
        // Stores the presenter's count plus one as text, or "0" without a presenter; for example,
        // a count of 2 records "3".
        trackParams.put("buy_history_number", (mPresenter != null ? mPresenter.getBuy_history_number() + 1 : 0) + "");
        EventTracker.track("vip_purchase", trackParams);
        progressDialog.dismiss();
    }

    @Override
    public void onPaySuccess() {
        // Tracking is wrapped so that its exceptions cannot stop the success steps below.
        try {
            EventTracker.track("vip_purchase_expire", "execute_price_new", mPresenter.getPayPrice(payAmount), "purchase_type", purchaseType, "buy_history_number", (mPresenter == null ? 0 : mPresenter.getBuy_history_number() + 1) + "");
        } catch (Exception e) {
            // 忽略统计异常
        }
        //购买VIP，成功时（跳转支付后返回）
        try {
            trackParams.put("is_success", true);
            trackParams.put("execute_price_new", mPresenter.getPayPrice(payAmount));
            trackParams.put("buy_history_number", (mPresenter == null ? 0 : mPresenter.getBuy_history_number() + 1) + "");
        } catch (Exception e) {
            // 忽略统计异常
        }
        EventTracker.track("vip_purchase", trackParams);
        progressDialog.dismiss();

        //更新个人信息中的Vip 信息
        User user = UserProxy.getInstance().getUser();
        // Only the VIP flag is changed locally, and the cached user is then stored back through
        // UserProxy.
        user.setIsVip(true);
        UserProxy.getInstance().setUser(user);

        // RESULT_OK tells the launching activity the purchase succeeded. The two events and the
        // A/B refresh let other components update.
        mActivity.setResult(Activity.RESULT_OK);
        EventBus.getDefault().post(new FZEventUpdateVip());
        EventBus.getDefault().post(new FZEventUpdateMyCenterInfo());
        ABTestManager.getInstance().refresh(mActivity);
        finish();
    }

    @Override
    public void onPayCompleted() {
        // Shows the success toast, then runs the same path as onPaySuccess.
        showToast(R.string.toast_pay_success);
        onPaySuccess();
    }

    @Override
    public void showPaying() {
        // Only changes the message of the dialog opened by showRequestOrder and does not show the
        // dialog itself.
        progressDialog.setMessage(getString(R.string.paying));
    }

    @Override
    public Activity getHostActivity() {
        // Gives the presenter the hosting activity.
        return mActivity;
    }

    @Override
    public void showRequestOrder() {
        // Opens the progress dialog that onPayFailed and onPaySuccess later dismiss.
        progressDialog.setMessage(getString(R.string.request_order));
        progressDialog.show();
    }
}
