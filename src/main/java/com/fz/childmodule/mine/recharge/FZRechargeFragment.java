/*
 * Runs the recharge screen: preset amounts in a three-column grid and activity offers in a list,
 * both backed by the presenter's own lists, with the amount field, the selection flags and the two
 * pay buttons kept in step. Tapping a preset or an offer fills the amount field and clears the
 * selection in the other list. Editing the field enables the pay buttons only for a positive
 * number and clamps the value. A pay button hands the parsed amount and the current activityId to
 * the presenter. Alipay reports back through a callback and WeChat through an EventBus
 * FZEventPayResult; both track the outcome, and code 1 finishes the host activity with RESULT_OK.
 */
package com.fz.childmodule.mine.recharge;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.R2;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.data.ChildConstants;
import com.fz.lib.childbase.data.event.FZEventPayResult;
import com.fz.lib.childbase.data.javabean.FZStrateBean;
import com.fz.lib.childbase.pay.FZAliPay;
import com.fz.lib.childbase.pay.FZWxPay;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.ui.view.ClearEditText;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FZRechargeFragment extends FZBaseFragment<FZRechargeContract.Presenter> implements FZRechargeContract.View {
    @BindView(R2.id.rootView)
    public RelativeLayout mRootView;
    @BindView(R2.id.rv_recharge_items)
    public RecyclerView mRvRechargeItems;
    @BindView(R2.id.et_amount)
    public ClearEditText mEtAmount;
    @BindView(R2.id.layout_alipay)
    public View mLayoutAlipay;
    @BindView(R2.id.layout_wechat)
    public View mLayoutWechatPay;
    @BindView(R2.id.rv_recharge_activities)
    public RecyclerView mRvRechargeActivities;

    /**
     * Set in onCreateView and released in onDestroyView, so it is only valid while the view
     * exists.
     */
    public Unbinder unbinder;
    public ChildPlaceHolderView placeHolderView;
    public CommonRecyclerAdapter<FZRechargeAmount> amountAdapter;
    public CommonRecyclerAdapter<FZActivityAdvert> activityAdapter;
    /**
     * Holds the text of the last tapped preset, and is overwritten with the field text at each pay
     * click; it is sent as both pay_amount and recharge_type in tracking.
     */
    public String rechargeAmount;
    /**
     * The tapped offer's id as a string, or null after a preset is tapped; it goes to the
     * presenter with every payment and is not cleared by typing in the field.
     */
    public String activityId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_mine_fragment_recharge, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The placeholder shows loading from the start and stays until the presenter calls
        // setLoadState.
        placeHolderView = new ChildPlaceHolderView(mActivity);
        placeHolderView.addChildIfAbsent(mRootView);
        placeHolderView.showLoading();

        // Retry shows loading again and re-subscribes the presenter, which leads back to
        // setLoadState.
        placeHolderView.retryListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                placeHolderView.showLoading();
                mPresenter.subscribe();
            }
        };

        // The adapter wraps the presenter's list itself rather than a copy of it. That way, a
        // notifyDataSetChanged after the presenter fills the list is enough to show the items.
        amountAdapter = new CommonRecyclerAdapter<FZRechargeAmount>(mPresenter.getDataList()) {
            @Override
            public BaseViewHolder<FZRechargeAmount> createViewHolder(int viewType) {
                return new FZRechargeAmountVH();
            }
        };
        amountAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter position is converted with getDataRealPosition before it indexes the
                // presenter's list.
                int position1 = amountAdapter.getDataRealPosition(position);
                FZRechargeAmount rechargeAmount = mPresenter.getDataList().get(position1);
                // Choosing a preset drops any selected offer, so the next payment carries no
                // activity id.
                activityId = null;
                // setText fires afterTextChanged, which re-checks the pay buttons and clamps the
                // value.
                mEtAmount.setText(rechargeAmount.getStrAmount());
                FZRechargeFragment.this.rechargeAmount = rechargeAmount.getStrAmount();
                mEtAmount.setSelection(mEtAmount.getText().length());

                // Leaves exactly one preset selected; for example, tapping index 2 of six sets
                // only that item's flag to true.
                for (int i = 0; i < mPresenter.getDataList().size(); i++) {
                    boolean selected = i == position1;
                    mPresenter.getDataList().get(i).setSelected(selected);
                }

                // Offers are unselected so that only one of the two lists shows a selection.
                for (FZActivityAdvert activityAdvert : mPresenter.getActivityAdverts()) {
                    activityAdvert.isSelected = false;
                }

                // Both adapters are refreshed because both lists' flags changed.
                amountAdapter.notifyDataSetChanged();
                activityAdapter.notifyDataSetChanged();
            }
        });
        mRvRechargeItems.setLayoutManager(new GridLayoutManager(mActivity, 3));
        mRvRechargeItems.setAdapter(amountAdapter);
        // With nested scrolling disabled, the grid scrolls with its enclosing container instead of
        // on its own.
        mRvRechargeItems.setNestedScrollingEnabled(false);


        activityAdapter = new CommonRecyclerAdapter<FZActivityAdvert>(mPresenter.getActivityAdverts()) {
            @Override
            public BaseViewHolder<FZActivityAdvert> createViewHolder(int viewType) {
                return new FZRechargeActivityVH();
            }
        };
        activityAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                int position1 = activityAdapter.getDataRealPosition(position);
                FZActivityAdvert activityAdvert = mPresenter.getActivityAdverts().get(position1);
                // The offer's condition text becomes the amount. rechargeAmount is not updated
                // here, only at the pay click.
                activityId = String.valueOf(activityAdvert.id);
                mEtAmount.setText(activityAdvert.condition);

                // Mirrors the preset handler: all presets are cleared and only the tapped offer
                // stays selected.
                for (FZRechargeAmount i : mPresenter.getDataList()) {
                    i.setSelected(false);
                }

                for (int i = 0; i < mPresenter.getActivityAdverts().size(); i++) {
                    boolean selected = i == position1;
                    mPresenter.getActivityAdverts().get(i).isSelected = selected;
                }
                amountAdapter.notifyDataSetChanged();
                activityAdapter.notifyDataSetChanged();
            }
        });
        mRvRechargeActivities.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvRechargeActivities.setAdapter(activityAdapter);
        mRvRechargeActivities.setNestedScrollingEnabled(false);

        mEtAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // hasValidAmount gates both pay layouts, so an empty field or a zero value
                // disables payment.
                boolean enable = hasValidAmount();
                mLayoutAlipay.setEnabled(enable);
                mLayoutWechatPay.setEnabled(enable);

                // Clamp the entered amount to the allowed range
                if (!TextUtils.isEmpty(s)) {
                    // Example: typing "250000" parses to 250000, which is above 100000, so the
                    // field is reset to "100000" with a toast. That setText re-enters this watcher
                    // with 100000, which passes.
                    float num = Float.parseFloat(s.toString());
                    if (num > 100000) {
                        mEtAmount.setText(String.valueOf(100000));
                        mEtAmount.setSelection(mEtAmount.getText().length());
                        Toast toast = Toast.makeText(mActivity, R.string.module_mine_toast_limit_recharge, Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                    // The minimum applies only when IS_RELEASE is set; for example, "0.5" becomes
                    // "1". In other builds, values between 0 and 1 stay and still enable payment.
                    if (ChildConstants.IS_RELEASE && num < 1) {
                        mEtAmount.setText(String.valueOf(1));
                        mEtAmount.setSelection(mEtAmount.getText().length());
                        Toast toast = Toast.makeText(mActivity, R.string.module_mine_toast_limit_min_recharge, Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                }
            }
        });

        return view;
    }

    /**
     * True only for non-empty text that parses above zero; "0" gives false and "0.01" gives true.
     */
    private boolean hasValidAmount() {
        CharSequence amount = mEtAmount.getText().toString();
        return !TextUtils.isEmpty(amount) && Float.parseFloat(amount.toString()) > 0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings; the EventBus registration stays until onDestroy.
        unbinder.unbind();
    }

    /**
     * Both layouts parse the field and pass it with activityId to the presenter. The field text is
     * then stored in rechargeAmount for the tracking sent once the result arrives.
     */
    @OnClick({R2.id.layout_alipay, R2.id.layout_wechat})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.layout_alipay) {
            mPresenter.payByAlipay(Float.parseFloat(mEtAmount.getText().toString()), activityId);
            rechargeAmount = mEtAmount.getText().toString();
        } else if (i == R.id.layout_wechat) {
            mPresenter.payByWechat(Float.parseFloat(mEtAmount.getText().toString()), activityId);
            rechargeAmount = mEtAmount.getText().toString();
        }
    }

    @Override
    public void setLoadState(boolean error) {
        // On error the placeholder shows its error state, and retry is handled by its listener.
        // Otherwise it is hidden and only the amount grid is refreshed here.
        if (error) {
            placeHolderView.showError();
        } else {
            placeHolderView.showNothing();
            amountAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setAmountText(String amountText) {
        mEtAmount.setText(amountText);
    }

    @Override
    public void startAliPay(FZStrateBean strateRecharge) {
        // The order and account fields of the bean are passed straight to pay2. The callback shows
        // the message, finishes on code 1, and tracks my_wallet_pay with purchase_is_successful
        // "1" or "0".
        new FZAliPay().pay2(mActivity, new FZAliPay.FZAliPayCallBack() {
            @Override
            public void onPayResult(int code, String msg) {
                showToast(msg);
                if (code == 1) {
                    // Tracking below still runs after finishing is requested on the host activity.
                    finishPaid(FZRechargeFragment.this);
                    try {
                        HashMap<String, Object> maps = new HashMap<>();
                        maps.put("click_location", "确认充值");
                        maps.put("pay_page", "我的钱包");
                        maps.put("pay_channel", "支付宝");
                        maps.put("pay_amount", rechargeAmount);
                        maps.put("recharge_type", rechargeAmount);
                        maps.put("purchase_is_successful", "1");
                        // page_duration is whole seconds since the presenter's start time; for
                        // example, 95400 ms gives 95.
                        maps.put("page_duration", (System.currentTimeMillis() - mPresenter.getStartTime()) / 1000);
                        MineProviderManager.getInstance().mTrackProvider.track("my_wallet_pay", maps);
                    } catch (Exception e) {
                        // Tracking failures are ignored
                    }
                } else {
                    try {
                        HashMap<String, Object> maps = new HashMap<>();
                        maps.put("click_location", "确认充值");
                        maps.put("pay_page", "我的钱包");
                        maps.put("pay_channel", "支付宝");
                        maps.put("pay_amount", rechargeAmount);
                        maps.put("recharge_type", rechargeAmount);
                        maps.put("purchase_is_successful", "0");
                        maps.put("page_duration", (System.currentTimeMillis() - mPresenter.getStartTime()) / 1000);
                        MineProviderManager.getInstance().mTrackProvider.track("my_wallet_pay", maps);
                    } catch (Exception e) {
                        // Tracking failures are ignored
                    }
                }
            }
        },
                strateRecharge.alipay_private_key,
                strateRecharge.alipay_pid,
                strateRecharge.alipay_account,
                strateRecharge.order_id,
                strateRecharge.title,
                strateRecharge.desc,
                strateRecharge.amount,
                strateRecharge.return_url);
    }

    /**
     * Static helper that only forwards to finishWithOk on the given fragment.
     */
    public static void finishPaid(FZRechargeFragment fragment) {
        fragment.finishWithOk();
    }

    /**
     * The result is set before finish so the caller receives RESULT_OK.
     */
    public final void finishWithOk() {
        mActivity.setResult(Activity.RESULT_OK);
        mActivity.finish();
    }

    @Override
    public void startWxPay(FZStrateBean strateRecharge) {
        // Only sends the request; the outcome arrives later as an FZEventPayResult in onEvent.
        new FZWxPay(mActivity).sendPayRequest(
                strateRecharge.wx_app_id,
                strateRecharge.wx_mch_account,
                strateRecharge.prepay_id,
                strateRecharge.nonce_str,
                strateRecharge.sign,
                strateRecharge.timestamp);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so pay results are still received
        // while the view is being recreated.
        EventBus.getDefault().register(this);
    }

    /**
     * Delivered on the main thread. It mirrors the Alipay callback with the WeChat channel label:
     * code 1 finishes with RESULT_OK, and both outcomes are tracked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FZEventPayResult event) {
        int resultCode = event.resultCode;
        showToast(event.msg);
        if (resultCode == 1) {
            finishWithOk();
            try {
                HashMap<String, Object> maps = new HashMap<>();
                maps.put("click_location", "确认充值");
                maps.put("pay_page", "我的钱包");
                maps.put("pay_channel", "微信");
                maps.put("pay_amount", rechargeAmount);
                maps.put("recharge_type", rechargeAmount);
                maps.put("purchase_is_successful", "1");
                maps.put("page_duration", (System.currentTimeMillis() - mPresenter.getStartTime()) / 1000);
                MineProviderManager.getInstance().mTrackProvider.track("my_wallet_pay", maps);
            } catch (Exception e) {
                // Tracking failures are ignored
            }

        } else {
            try {
                HashMap<String, Object> maps = new HashMap<>();
                maps.put("click_location", "确认充值");
                maps.put("pay_page", "我的钱包");
                maps.put("pay_channel", "微信");
                maps.put("pay_amount", rechargeAmount);
                maps.put("recharge_type", rechargeAmount);
                maps.put("purchase_is_successful", "0");
                maps.put("page_duration", (System.currentTimeMillis() - mPresenter.getStartTime()) / 1000);
                MineProviderManager.getInstance().mTrackProvider.track("my_wallet_pay", maps);
            } catch (Exception e) {
                // Tracking failures are ignored
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
