/*
 * Runs the chat package recharge page: a three-column grid of packages, a choice of WeChat, Alipay
 * or balance payment, and an entry to the SVIP purchase page. Packages, prices and balance come
 * from mPresenter, and the IView callbacks here update the grid, the balance option, the wait
 * dialog and the activity result. trackParams collects event fields from page open, package taps
 * and pay clicks, and is sent as one event on success or failure. A receiver registered in
 * onCreateView reloads the page after a VIP or SVIP purchase broadcast and is removed in
 * onDestroy.
 */
package com.fz.childmodule.justalk.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fz.childmodule.justalk.JustalkProviderManager;
import com.fz.childmodule.justalk.R;
import com.fz.childmodule.justalk.compat.FZLoginManager;
import com.fz.childmodule.justalk.ui.contract.IChatPayContract;
import com.fz.childmodule.justalk.vh.ChatPackageItemVH;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.utils.BroadCastReceiverUtil;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.childbase.widget.FZWaitDialog;
import com.fz.lib.childbase.widget.decoration.DividerDecoration;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.ui.widget.SimpleDialog;
import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * desc   : 套餐充值界面
 */
public class ChatPayFragment extends FZBaseFragment<IChatPayContract.IPresenter> implements View.OnClickListener, IChatPayContract.IView {
    public TextView payButton;
    public ViewGroup svipLayout;
    public TextView svipText;

    public RecyclerView recyclerView;

    public ViewGroup wxPayLayout;
    public ViewGroup alipayLayout;
    public ViewGroup balancePayLayout;
    /**
     * The three check images act as one radio group: every branch that changes them leaves exactly
     * one selected, and the selected one decides the pay channel when payButton is tapped.
     */
    public ImageView wxPayCheck;
    public ImageView alipayCheck;
    public ImageView balanceCheck;
    public TextView balancePayLabel;
    public TextView balanceText;
    public TextView signExpandText;

    public ChildPlaceHolderView placeHolderView;

    /**
     * Created in onCreateView; showProgress, showPayDialog, onPaySuccess and showPayError all
     * assume it already exists.
     */
    private FZWaitDialog waitDialog;
    private CommonRecyclerAdapter adapter;
    private BroadcastReceiver receiver;
    /**
     * Set in onViewCreated; page_duration is (now - startTime) / 1000 in whole seconds, e.g.
     * 95,400 ms gives 95.
     */
    private long startTime;//起始时间
    /**
     * Shared by both tracked outcomes; each put overwrites the earlier value for that key, so an
     * event carries the latest package, amount and channel chosen.
     */
    private Map<String, Object> trackParams = new HashMap<>();

    public static ChatPayFragment newInstance() {
        return new ChatPayFragment();
    }

    /**
     * Every grid cell uses ChatPackageItemVH, whatever the view type.
     */
    private CommonRecyclerAdapter createAdapter() {
        return new CommonRecyclerAdapter() {
            @Override
            public BaseViewHolder createViewHolder(int viewType) {
                return new ChatPackageItemVH();
            }
        };
    }

    /**
     * The SVIP entry is hidden only when isVip() is false and isSvip() is true; in every other
     * case it stays visible.
     */
    private void refreshVipView() {
        if (mPresenter.isVip()) {
            svipLayout.setVisibility(View.VISIBLE);
        } else if (mPresenter.isSvip()) {
            svipLayout.setVisibility(View.GONE);
        } else {
            svipLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The message is built with the selected package price; mPresenter.pay(0) runs only on
     * confirm, and cancel leaves the page as it is.
     */
    private void showBalanceConfirmDialog() {
        new SimpleDialog(getContext())
                .setMessage(getString(R.string.module_justalk_balance_pay_chat_tip, mPresenter.getSelectedPrice()))
                .setDialogClickListener(new SimpleDialog.OnDialogClickListener() {
                    @Override
                    public void onConfirmClick(View view) {
                        trackParams.put("pay_channel", "余额");
                        mPresenter.pay(0);
                    }

                    @Override
                    public void onCancelClick(View view) {

                    }
                })
                .show();

    }

    @Override
    public Activity getCurActivity() {
        return mActivity;
    }

    /**
     * Logs duration and purchase_is_successful = 1, broadcasts the recharge action, then returns
     * RESULT_OK and finishes; ChatStatisticsFragment reloads its list only when it receives
     * RESULT_OK from this page.
     */
    @Override
    public void onPaySuccess() {
        long nowTime = System.currentTimeMillis();
        trackParams.put("page_duration", (nowTime - startTime) / 1000);
        trackParams.put("purchase_is_successful", 1);
        JustalkProviderManager.getInstance().getTrackProvider().track("teacher_purchase_pay", trackParams);
        FZLogger.debug(TAG, "套餐充值成功");
        BroadCastReceiverUtil.sendBroadcast(getContext(), "com.intent.recharge.success");
        waitDialog.dismiss();
        mActivity.setResult(Activity.RESULT_OK);
        mActivity.finish();
    }

    /**
     * Only changes the text of the dialog; it shows nothing unless showProgress has already opened
     * it.
     */
    @Override
    public void showPayDialog() {
        waitDialog.setMessage("正在支付…");
    }

    /**
     * The three payment rows just move the selection; payButton then passes 3 when the WeChat
     * check is selected and 1 for Alipay, and with neither selected it falls back to balance,
     * which first asks for confirmation.
     */
    @Override
    public void onClick(View v) {
        if (v == wxPayLayout) {
            wxPayCheck.setSelected(true);
            alipayCheck.setSelected(false);
            balanceCheck.setSelected(false);
        } else if (v == alipayLayout) {
            wxPayCheck.setSelected(false);
            alipayCheck.setSelected(true);
            balanceCheck.setSelected(false);
        } else if (v == balancePayLayout) {
            wxPayCheck.setSelected(false);
            alipayCheck.setSelected(false);
            balanceCheck.setSelected(true);
        } else if (v == payButton) {
            trackParams.put("click_location", "确认支付");
            if (wxPayCheck.isSelected()) {
                mPresenter.pay(3);
                trackParams.put("pay_channel", "微信");
            } else if (alipayCheck.isSelected()) {
                mPresenter.pay(1);
                trackParams.put("pay_channel", "支付宝");
            } else {
                showBalanceConfirmDialog();
            }
        } else if (v == svipLayout) {
            // Opens the VIP purchase page with this page's track name; a completed purchase comes
            // back through the broadcast receiver below.
            new OriginJump(mActivity, JustalkProviderManager.getInstance().mIVipProvider.createVipIntent(mActivity, getTrackName(), 1)).jump();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.module_justalk_fragment_chat_pay, container, false);
        payButton = rootView.findViewById(R.id.mTvPay);
        svipLayout = rootView.findViewById(R.id.mLayoutSignSVip);
        svipText = rootView.findViewById(R.id.mTvSignSVip);
        recyclerView = rootView.findViewById(R.id.mRecyclerView);

        wxPayLayout = rootView.findViewById(R.id.mLayoutWXPay);
        alipayLayout = rootView.findViewById(R.id.mLayoutAlipay);
        balancePayLayout = rootView.findViewById(R.id.mLayoutBalancepay);
        wxPayCheck = rootView.findViewById(R.id.mImageWXPay);
        alipayCheck = rootView.findViewById(R.id.mImageAlipay);
        balanceCheck = rootView.findViewById(R.id.mImageBalance);
        balancePayLabel = rootView.findViewById(R.id.mTvBalancePay);
        balanceText = rootView.findViewById(R.id.mTvBalance);
        signExpandText = rootView.findViewById(R.id.mTvSignExpand);
        // WeChat starts selected, so the radio group has one choice before the user taps anything.
        wxPayCheck.setSelected(true);
        alipayCheck.setSelected(false);
        balanceCheck.setSelected(false);

        alipayLayout.setOnClickListener(this);
        wxPayLayout.setOnClickListener(this);
        balancePayLayout.setOnClickListener(this);
        payButton.setOnClickListener(this);
        svipLayout.setOnClickListener(this);

        // The placeholder covers the page with a loading state until refreshPackageList calls
        // showContent; retry calls loadData again.
        placeHolderView = new ChildPlaceHolderView(getContext());
        placeHolderView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.loadData();
            }
        });
        placeHolderView.getView().setBackgroundColor(Color.WHITE);
        placeHolderView.attachTo(rootView);
        placeHolderView.showLoading();

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        waitDialog = new FZWaitDialog(mActivity, android.R.style.Theme_Translucent_NoTitleBar);

        // Broadcasts with an empty action are ignored; both VIP and SVIP success actions refresh
        // the SVIP entry and reload packages.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (TextUtils.isEmpty(action)) {
                    return;
                }
                switch (action) {
                    case "com.prilavex.child.peiyin.intent.action.ACTION_SVIP_PAY_SUC":
                    case "com.prilavex.child.peiyin.intent.action.ACTION_VIP_PAY_SUC":
                        refreshVipView();
                        mPresenter.loadData();
                        break;
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.prilavex.child.peiyin.intent.action.ACTION_VIP_PAY_SUC");
        intentFilter.addAction("com.prilavex.child.peiyin.intent.action.ACTION_SVIP_PAY_SUC");
        // Registered on the hosting activity, so onDestroy unregisters it on that same activity
        // and sets it to null so it is not unregistered twice.
        mActivity.registerReceiver(receiver, intentFilter);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            mActivity.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts the first load, sets the SVIP entry, stores the fixed page fields and starts the
        // duration clock that both payment outcomes measure against.
        mPresenter.loadData();
        refreshVipView();
        trackParams.put("page_source", getJumpFrom());
        trackParams.put("pay_page", "外教购买页");
        startTime = System.currentTimeMillis();
    }

    /**
     * Opens the wait dialog that onPaySuccess or showPayError later dismisses.
     */
    @Override
    public void showProgress() {
        waitDialog.setMessage("正在请求订单…");
        waitDialog.show();
    }

    @Override
    public void setBalanceText(String text) {
        balanceText.setText(text);
    }

    /**
     * Balance payment finishes without an outside payment step, so it shows a toast and then takes
     * the same success path.
     */
    @Override
    public void payByBalance() {
        Toast.makeText(mActivity, "支付成功", Toast.LENGTH_SHORT).show();
        onPaySuccess();
    }

    @Override
    public void showError(String msg) {
        placeHolderView.showErrorMessage(msg);
    }

    /**
     * Logs purchase_is_successful = 0 with the duration and closes the dialog, but keeps the page
     * open so the user can try again.
     */
    @Override
    public void showPayError(String errorMsg) {
        long nowTime = System.currentTimeMillis();
        trackParams.put("page_duration", (nowTime - startTime) / 1000);
        trackParams.put("purchase_is_successful", 0);
        JustalkProviderManager.getInstance().getTrackProvider().track("teacher_purchase_pay", trackParams);
        waitDialog.dismiss();
        Toast.makeText(mActivity, errorMsg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The first call creates the adapter with the presenter's list and the tap handler; later
     * calls only notify the existing adapter and never set its data again.
     */
    @Override
    public void refreshPackageList() {
        placeHolderView.showContent();
        if (adapter == null) {
            adapter = createAdapter();
            adapter.setDatas(mPresenter.getDataList());
            adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    trackParams.put("teacher_purchase_type", mPresenter.getDataList().get(position).title);
                    // pay_amount is the VIP price when the logged-in user is VIP and the normal
                    // price otherwise, both read from the package at the tapped position.
                    if (FZLoginManager.getInstance().getUser().isVip()) {
                        trackParams.put("pay_amount", mPresenter.getDataList().get(position).getVipPrice());
                    } else {
                        trackParams.put("pay_amount", mPresenter.getDataList().get(position).getNormalPrice());
                    }
                    mPresenter.selectPackage(position);
                }
            });
            recyclerView.setAdapter(adapter);
            // The 10 dp and 12 dp dividers are added only when the RecyclerView has none, so they
            // are never added twice.
            if (recyclerView.getItemDecorationCount() == 0) {
                DividerDecoration horizontalDecoration = new DividerDecoration(FZUtils.dpToPx(getContext(), 10), 0);
                DividerDecoration verticalDecoration = new DividerDecoration(FZUtils.dpToPx(getContext(), 12), 1);
                recyclerView.addItemDecoration(horizontalDecoration);
                recyclerView.addItemDecoration(verticalDecoration);
            }
        } else {
            adapter.notifyDataSetChanged();
        }
        // Rewritten on every refresh so the button always shows the price of the package selected
        // now.
        payButton.setText("确认支付¥" + mPresenter.getSelectedPrice());
    }

    /**
     * Controls only the balance option: when it is turned off while balance is selected, the
     * WeChat row is clicked first, so payButton never falls through to a balance payment the user
     * cannot make.
     */
    @Override
    public void setPayButtonEnabled(boolean enabled) {
        if (enabled) {
            balancePayLayout.setEnabled(true);
            balancePayLayout.setClickable(true);
            balancePayLabel.setText("余额支付");
            balancePayLabel.setTextColor(getResources().getColor(R.color.module_justalk_c3));
        } else {
            if (balanceCheck.isSelected()) {
                wxPayLayout.performClick();
            }
            balancePayLayout.setEnabled(false);
            balancePayLayout.setClickable(false);
            balancePayLabel.setText("余额不足");
            balancePayLabel.setTextColor(getResources().getColor(R.color.module_justalk_c6));
        }
    }
}
