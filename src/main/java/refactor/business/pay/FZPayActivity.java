/*
 * Shows the purchase screen for one paid item and drives payment through FZIPayPresenter. onCreate
 * creates FZPayPresenter, which hands itself back through setPresenter. It then reads the intent
 * extras in initData, shows a loading overlay and requests the account balance. The presenter
 * calls back onBalanceLoaded, showToast, showError and refreshPayInfo. At each step the VIP flag
 * from LoginManager decides whether vipPrice or price is shown and charged. The user picks a pay
 * type in onClick, and the pay button either calls pay at once or first asks for confirmation when
 * the balance is used.
 */
package refactor.business.pay;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.activity.dialog.LoadingDialog;

import router.core.IntentRouter;

import refactor.business.FZIntentCreator;
import refactor.business.login.LoginManager;
import refactor.common.base.FZBaseActivity;
import refactor.common.baseUi.FZEmptyView;
import refactor.common.baseUi.ToastUtil;

public class FZPayActivity extends FZBaseActivity implements FZIPayView {

    @BindView(R.id.img_cover)
    ImageView mImgCover;
    @BindView(R.id.pay_root)
    RelativeLayout pay_root;
    @BindView(R.id.tv_strategy_name)
    TextView pay_title;
    @BindView(R.id.tv_strategy_price)
    TextView pay_price;
    @BindView(R.id.pay_wxPay_choice_relative)
    View mLayoutWechat;
    @BindView(R.id.pay_wxPay_icon)
    ImageView mImgWechat;
    @BindView(R.id.pay_wxPay_title)
    TextView mTvWechat;
    @BindView(R.id.pay_wxPay_choice)
    ImageView pay_wxPay_choice;
    @BindView(R.id.pay_aliPay_choice)
    ImageView pay_aliPay_choice;
    @BindView(R.id.pay_balancePay_choice)
    ImageView pay_balancePay_choice;
    @BindView(R.id.pay_aliPay_relative)
    View mLayoutAlipayPay;
    @BindView(R.id.pay_balancePay_value)
    TextView pay_balancePay_value;
    @BindView(R.id.pay_balancePay_choice_relative)
    RelativeLayout pay_balancePay_choice_relative;
    @BindView(R.id.pay_balancePay_relative)
    RelativeLayout pay_balancePay_relative;
    @BindView(R.id.pay_btn)
    TextView pay_btn;
    @BindView(R.id.tv_member_price)
    TextView member_price;
    @BindView(R.id.rl_strategy_count)
    View mLayoutStrategyCount;
    @BindView(R.id.pay_balancePay_title)
    TextView balance_title;
    @BindView(R.id.tv_lable_count)
    TextView mTvLableCount;
    @BindView(R.id.tv_buy_stratrgy)
    TextView mTvLableTitle;
    @BindView(R.id.layout_other_pay_way)
    View mLayoutOtherPayWay;
    @BindView(R.id.rl_validity)
    View mLayoutValidity;
    @BindView(R.id.tv_validity)
    TextView mTvValidity;
    @BindView(R.id.tv_introduce)
    TextView mTvIntroduce;
    @BindView(R.id.tv_open_vip)
    TextView mTvOpenVip;

    /**
     * Read from the pay_what_tyap extra, defaulting to PAY_WHAT_TYPE_STRATEGY, and forwarded to
     * the presenter, which picks the purchase request by it.
     */
    private int payWhatType;// 0 攻略 1 专辑 3 TV
    /**
     * Overlay attached to pay_root that carries both the loading spinner and the retryable error;
     * hideProgress hides it.
     */
    private FZEmptyView emptyView;

    /**
     * Built once in onCreate; its message is set just before each show, and its positive button
     * runs pay.
     */
    private AlertDialog confirmDialog;
    private String title;
    /**
     * Set only when the loaded balance is above zero; it decides whether the balance row appears
     * after layout_other_pay_way is tapped.
     */
    private boolean balanceLoaded;// 是否加载到余额数据
    /**
     * Both come from intent extras with 0 as default; a VIP user sees and pays vipPrice, anyone
     * else price.
     */
    private float price, vipPrice;
    private String albumId;

    /**
     * initData reads the extras back under these exact keys; with no pay_what_tyap the item is
     * treated as PAY_WHAT_TYPE_STRATEGY.
     */
    public static Intent createIntent(Context context, String coursename, float price, float vipPrice, int count, String albumId) {
        Intent intent = new Intent(context, FZPayActivity.class);
        intent.putExtra("title", coursename);
        intent.putExtra("price", price);
        intent.putExtra("vip_price", vipPrice);
        intent.putExtra("count", count);
        intent.putExtra("album_id", albumId);
        return intent;
    }

    public static Intent createIntentWithoutCount(Context context, String coursename, float price, float vipPrice, String albumId) {
        Intent intent = new Intent(context, FZPayActivity.class);
        intent.putExtra("title", coursename);
        intent.putExtra("price", price);
        intent.putExtra("vip_price", vipPrice);
        intent.putExtra("album_id", albumId);
        return intent;
    }

    /**
     * Adds pay_what_tyap so the presenter sends the matching purchase request; no validity extra
     * is set, so album and collation items show permanent validity.
     */
    public static Intent createIntentWithType(Context context, String coursename, float price, float vipPrice, String albumId, int type) {
        Intent intent = createIntentWithoutCount(context, coursename, price, vipPrice, albumId);
        intent.putExtra("pay_what_tyap", type);
        return intent;
    }

    /**
     * validity is shown in months for PAY_WHAT_TYPE_ALBUM and in days for PAY_WHAT_TYPE_COLLATION;
     * a negative value shows permanent validity.
     */
    public static Intent createIntentWithValidity(Context context, String coursename, float price, float vipPrice, int count, String albumId, int type, int validity) {
        Intent intent = createIntent(context, coursename, price, vipPrice, count, albumId);
        intent.putExtra("pay_what_tyap", type);
        intent.putExtra("validity", validity);
        return intent;
    }


    /**
     * Starts at PAY_WXPAY_TYPE so a payment can begin before any choice row is tapped; only the
     * three choice cases in onClick change it.
     */
    private int payType = FZPayPresenter.PAY_WXPAY_TYPE;
    private LoadingDialog loadingDialog;
    /**
     * Assigned through setPresenter from the FZPayPresenter constructor, not directly in onCreate.
     */
    private FZIPayPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fz_activity_pay);
        ButterKnife.bind(this);
        mTvTitle.setText("购买详情");
        initEmptyView();
        // Must run before initData, which already calls presenter.setPayWhatType and
        // presenter.addTractParams.
        new FZPayPresenter(this, this);
        initData();
        // The overlay stays until onBalanceLoaded calls hideProgress, or is replaced by showError
        // when the request fails.
        showLoading();
        presenter.getAccountData();

        // Cancel just closes the dialog; the positive button confirms a balance payment by running
        // pay.
        confirmDialog = new AlertDialog.Builder(mActivity)
                .setNegativeButton(cn.galvetor.fltv.R.string.cancel, null)
                .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        pay();
                    }
                }).create();
    }

    /**
     * The error view's click shows loading again and repeats the balance request, so a failed load
     * can be retried without leaving the screen.
     */
    private void initEmptyView() {
        emptyView = new FZEmptyView(this);
        emptyView.getRootView().setBackgroundColor(getResources().getColor(R.color.c9));
        emptyView.attachTo(pay_root);
        emptyView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                presenter.getAccountData();
            }
        });
    }

    /**
     * Renders title, prices, validity and the open-VIP hint from the extras. Example: price 30 and
     * vipPrice 20 for a non-VIP user gives ¥30.00, a member line with 20.0, a button reading
     * 30.00, and buy_course_open_vip filled with 10.0.
     */
    private void initData() {
        title = getIntent().getStringExtra("title");
        payWhatType = getIntent().getIntExtra("pay_what_tyap", FZIPayPresenter.PAY_WHAT_TYPE_STRATEGY);
        // Collation items hide the count row and show the cover image instead.
        if (payWhatType == FZIPayPresenter.PAY_WHAT_TYPE_COLLATION) {
            mLayoutStrategyCount.setVisibility(View.GONE);
            mImgCover.setVisibility(View.VISIBLE);
        }
        presenter.setPayWhatType(payWhatType);
        price = getIntent().getFloatExtra("price", 0);
        vipPrice = getIntent().getFloatExtra("vip_price", 0);
        albumId = getIntent().getStringExtra("album_id");
        pay_title.setText(title);
        member_price.setText(getString(R.string.member_price, "" + vipPrice));
        pay_price.setText("¥" + String.format("%.2f", price));
        if (payWhatType == FZIPayPresenter.PAY_WHAT_TYPE_ALBUM) {
            // A missing extra reads as -1 and shows permanent validity; otherwise a value such as
            // 12 is filled into month_d.
            int validity = getIntent().getIntExtra("validity",-1);
            if (validity < 0) {
                mTvValidity.setText(R.string.permanent_validity);
            } else {
                mTvValidity.setText(getString(R.string.month_d,validity));
            }
            mLayoutValidity.setVisibility(View.VISIBLE);
        } else if (payWhatType == FZIPayPresenter.PAY_WHAT_TYPE_COLLATION) {
            // Same rule as for albums, but the number goes into d_day, for example 30 days.
            int validity = getIntent().getIntExtra("validity",-1);
            if (validity < 0) {
                mTvValidity.setText(R.string.permanent_validity);
            } else {
                mTvValidity.setText(getString(R.string.d_day,validity));
            }
            mLayoutValidity.setVisibility(View.VISIBLE);
        } else {
            mLayoutValidity.setVisibility(View.GONE);
        }
        pay_price.getPaint().setFakeBoldText(true);
        refreshPayButton();
        // Only non-VIP users see the hint; refreshPayInfo hides it again after a VIP update event.
        if (!LoginManager.getInstance().getUser().isVip()) {
            mTvOpenVip.setVisibility(View.VISIBLE);
            mTvOpenVip.setText(getString(R.string.buy_course_open_vip, price - vipPrice));
        }

        // These keys stay in the presenter's tracking map and go out with every later tract call.
        presenter.addTractParams("course_name", "" + title);
        presenter.addTractParams("course_id", "" + albumId);
    }

    /**
     * Also hides the loading overlay. A positive balance is shown, and its row is enabled only if
     * it covers the price this user would pay. For example, balance 15 with non-VIP price 20
     * disables it and shows balance_not_enough, while a VIP with vipPrice 12 keeps it enabled. A
     * balance of zero or less hides the row.
     */
    @Override
    public void onBalanceLoaded(float balance) {
        hideProgress();
        if (balance > 0) {
            balanceLoaded = true;
            boolean enabled = true;
            if (LoginManager.getInstance().getUser().isVip()) {
                if (balance < vipPrice) {
                    enabled = false;
                }
            } else {
                if (balance < price) {
                    enabled = false;
                }
            }

            pay_balancePay_value.setText(String.format("%.2f", balance));
            // A disabled view does not dispatch clicks, so its onClick case cannot select the
            // balance when it is short.
            pay_balancePay_choice_relative.setEnabled(enabled);
            balance_title.setEnabled(enabled);
            if (enabled) {
                balance_title.setText(R.string.pay_balance);
            } else {
                balance_title.setText(R.string.balance_not_enough);
            }
        } else {
            pay_balancePay_choice_relative.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPresenter(FZIPayPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Creates the loading dialog on first use and reuses it afterwards.
     */
    @Override
    public void showProgress() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, "");
        }
        loadingDialog.show();
    }

    /**
     * Closes both the dialog and the empty-view overlay, so it ends either kind of loading.
     */
    @Override
    public void hideProgress() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        emptyView.hide();
    }

    @Override
    public void onPayTypeChanged(int payType) {
    }

    /**
     * Also ends any loading, because the presenter reports pay attempt outcomes through toasts.
     */
    @Override
    public void showToast(String msg) {
        ToastUtil.show(this, msg);
        hideProgress();
    }

    @Override
    public void showError(String message) {
        emptyView.showErrorMessage(message);
    }

    public void showLoading() {
        emptyView.showLoading();
    }

    /**
     * Only PAY_WHAT_TYPE_ALBUM relabels the header and count row; other types leave the labels as
     * they are.
     */
    @Override
    public void updateForPayWhatType(int type) {
        switch (type) {
            case FZIPayPresenter.PAY_WHAT_TYPE_ALBUM:
                mTvLableTitle.setText(R.string.album_buy);
                mTvLableCount.setText(R.string.album_video);
                pay_title.setText(title);
                break;
        }
    }

    /**
     * Called by the presenter on an FZEventUpdateVip event. It hides the hint, lets the button
     * re-read the VIP flag, and checks the cached balance again against the price that now
     * applies.
     */
    @Override
    public void refreshPayInfo() {
        mTvOpenVip.setVisibility(View.GONE);
        refreshPayButton();
        onBalanceLoaded(presenter.getBalanceAvailable());
    }

    /**
     * Shows the amount pay will charge; for example a VIP with vipPrice 9.9 sees 9.90.
     */
    private void refreshPayButton() {
        if (LoginManager.getInstance().getUser().isVip()) {
            pay_btn.setText("确认支付  " + String.format("%.2f", vipPrice) + "元");
        } else {
            pay_btn.setText("确认支付  " + String.format("%.2f", price) + "元");
        }
    }

    /**
     * Each choice row sets payType and marks its own icon selected and the other two unchecked, so
     * one method shows as chosen.
     */
    @OnClick({R.id.pay_wxPay_choice_relative, R.id.tv_open_vip, R.id.pay_aliPay_choice_relative, R.id.pay_balancePay_choice_relative, R.id.layout_other_pay_way, R.id.pay_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pay_wxPay_choice_relative:
                payType = FZPayPresenter.PAY_WXPAY_TYPE;
                pay_balancePay_choice.setBackgroundResource(R.drawable.dubbing_icon_unchecked);
                pay_aliPay_choice.setBackgroundResource(R.drawable.dubbing_icon_unchecked);
                pay_wxPay_choice.setBackgroundResource(R.drawable.dubbing_icon_selected);
                break;
            case R.id.pay_aliPay_choice_relative:
                payType = FZPayPresenter.PAY_ALIPAY_TYPE;
                pay_balancePay_choice.setBackgroundResource(R.drawable.dubbing_icon_unchecked);
                pay_aliPay_choice.setBackgroundResource(R.drawable.dubbing_icon_selected);
                pay_wxPay_choice.setBackgroundResource(R.drawable.dubbing_icon_unchecked);
                break;
            case R.id.pay_balancePay_choice_relative:
                payType = FZPayPresenter.PAY_BALANCEPAY_TYPE;
                pay_balancePay_choice.setBackgroundResource(R.drawable.dubbing_icon_selected);
                pay_aliPay_choice.setBackgroundResource(R.drawable.dubbing_icon_unchecked);
                pay_wxPay_choice.setBackgroundResource(R.drawable.dubbing_icon_unchecked);
                break;
            // Reveals the alternative methods, showing the balance row only if a positive balance
            // was loaded, and hides this link.
            case R.id.layout_other_pay_way:
                mLayoutAlipayPay.setVisibility(View.VISIBLE);
                pay_balancePay_relative.setVisibility(balanceLoaded ? View.VISIBLE : View.GONE);
                mLayoutOtherPayWay.setVisibility(View.GONE);
                break;
            case R.id.pay_btn:
                // Balance payments first show the amount to be deducted and wait for confirmation;
                // every other method starts at once.
                if (payType == FZPayPresenter.PAY_BALANCEPAY_TYPE) {
                    float payPrice;
                    if (LoginManager.getInstance().getUser().isVip()) {
                        payPrice = vipPrice;
                    } else {
                        payPrice = price;
                    }
                    confirmDialog.setMessage(getString(R.string.balance_pay_courses_tip, payPrice));
                    confirmDialog.show();
                } else {
                    pay();
                }
                break;

            case R.id.tv_open_vip:
                startActivity(IntentRouter.create(FZIntentCreator.class).vipPayActivity(mActivity));
                break;
        }
    }

    /**
     * Shows progress, then charges vipPrice for VIP users and price otherwise. A VIP with vipPrice
     * 0 makes no request and calls paySuccess, which finishes the screen with the success result.
     * A non-VIP with price 0 still sends a request.
     */
    private void pay() {
        showProgress();
        if (LoginManager.getInstance().getUser().isVip()) {
            if (vipPrice == 0) {
                presenter.paySuccess();
            } else {
                presenter.payStrate(albumId, vipPrice, payType);
            }
        } else {
            presenter.payStrate(albumId, price, payType);
        }
    }

    @Override
    protected void onDestroy() {
        try {
            presenter.unsubscribe();
        } catch (Exception e) {
        }
        super.onDestroy();
    }
}
