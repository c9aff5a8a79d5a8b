/*
 * Shows the new-words settings popup: three checkboxes whose on/off state is saved through the
 * presenter, with impression and click events sent to the tracking provider. The first show() runs
 * onCreate to build the views, then fills the boxes from the presenter's stored settings and
 * records their state in popupState. Both the impression event and every later click event carry
 * popupState. VIP status of the logged-in user decides whether the last box is editable and
 * whether the VIP icon reacts to taps.
 */
package com.fz.childmodule.dubbing.nwords;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.util.CommonHelper;

import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.nwords.contract.FZNewWordsContract;
import com.fz.childmodule.dubbing.nwords.model.bean.FZNewWordsSettingBean;
import com.fz.childmodule.login.service.ILoginProvider;
import com.fz.module.service.router.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

/**
 * 设置Dialog
 */

public class SettingDialog extends Dialog implements View.OnClickListener {
    /**
     * Robust redirect checked at the top of each method; when it handles a call, the body below it
     * is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public ImageView closeView;
    public ImageView vipView;
    public TextView sureView;
    public CheckBox readGraspBox;
    public CheckBox scoreLowAddBox;
    public CheckBox scoreHighGraspBox;
    public ILoginProvider loginProvider;
    public FZNewWordsContract.Presenter presenter;
    /**
     * Three-character string of the box states taken in show(), such as "101". Click events report
     * this opening state, not the state at the moment of the click.
     */
    public String popupState;



    public SettingDialog(@NonNull Context context,  FZNewWordsContract.Presenter presenter) {
        super(context, R.style.m_dub_AdDialog);
        this.presenter = presenter;
    }

    public final void trackPopupClick(String elementsContent){
        if (PatchProxy.proxy(new Object[]{elementsContent}, this, changeQuickRedirect, false, 5176, new Class[]{String.class}, Void.TYPE).isSupported)
            return;
        // Fixed page, event_type, popup_type and popup_name values, plus popupState and
        // elements_content naming the pressed control.
        HashMap param = CommonHelper.hashMapOfTwo("page", "智能生词本", "event_type", "点击");
        param.put("popup_type", "设置弹窗");
        param.put("popup_name", "生词本设置");
        CommonHelper.putPairsAndGetDub(param, "popup_state", popupState, "elements_content", elementsContent).mITrackProvider.track("app_popup_click", param);
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5175, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Each box becomes 1 if checked and 0 otherwise, and the values go to saveScore with a
        // trailing 0. For example, only the first box checked saves (1, 0, 0, 0).
        if (sureView == view) {
            int readGrasp = readGraspBox.isChecked() ? 1 : 0;
            int scoreLowAdd = scoreLowAddBox.isChecked() ? 1 : 0;
            int scoreHighGrasp = scoreHighGraspBox.isChecked() ? 1 : 0;
            presenter.saveScore(readGrasp, scoreLowAdd, scoreHighGrasp, 0);
            trackPopupClick("确认");
        } else if (vipView == view) {
            // Mode is 0 only for a general VIP who is not a super VIP, otherwise 1. onCreate
            // attaches this listener only for non-VIP users.
            getContext().startActivity(DubProviderManager.getInstance().mIVipProvider.createVipIntentWithMode(getContext(), "生词本设置弹窗",
                    loginProvider.getUser().isGeneralVip() && !loginProvider.getUser().isSVip() ? 0 : 1));
            trackPopupClick("开通会员");
        }
        // Every click that reaches here dismisses the dialog, including the close icon, which
        // matches neither branch.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5173, new Class[]{Bundle.class}, Void.TYPE).isSupported)
            return;
        super.onCreate(savedInstanceState);
        Router.getInstance().inject(this);
        setContentView(R.layout.new_words_setting_dialog);
        closeView = (ImageView) findViewById(R.id.iv_close);
        vipView = (ImageView) findViewById(R.id.iv_vip);
        sureView = (TextView) findViewById(R.id.tv_sure);
        closeView.setOnClickListener(this);
        sureView.setOnClickListener(this);

        readGraspBox = (CheckBox) findViewById(R.id.cb_read_grasp);
        scoreLowAddBox = (CheckBox) findViewById(R.id.cb_score_low_add);
        scoreHighGraspBox = (CheckBox) findViewById(R.id.cb_score_high_grasp);
        loginProvider = DubProviderManager.getInstance().mLoginProvider;
        // Only VIP users may change the high-score box, and for them the VIP icon gets no click
        // listener.
        if (loginProvider.getUser().isVip()) {
            scoreHighGraspBox.setEnabled(true);
            vipView.setImageResource(R.drawable.ic_vip_use_dialog);
        } else {
            vipView.setImageResource(R.drawable.ic_no_vip_use_dialog);
            vipView.setOnClickListener(this);
            scoreHighGraspBox.setEnabled(false);
        }
    }

    @Override
    public void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5174, new Class[0], Void.TYPE).isSupported)
            return;
        // super.show() must come first: on first display it runs onCreate, which finds the
        // checkboxes used below; before that they are null.
        super.show();
        FZNewWordsSettingBean settingBean = presenter.getSettings();
        // Without saved settings, the boxes keep their current states and the presenter is asked
        // to refresh words instead.
        if (settingBean != null) {
            readGraspBox.setChecked(settingBean.read_grasp == 1);
            scoreLowAddBox.setChecked(settingBean.score_low_add == 1);
            scoreHighGraspBox.setChecked(settingBean.score_high_grasp == 1);
        } else {
            presenter.refreshWords();
        }
        // Concatenates the three states in box order; for example, checked, unchecked, checked
        // gives "101".
        popupState = "" + (readGraspBox.isChecked() ? 1 : 0) + (scoreLowAddBox.isChecked() ? 1 : 0) + (scoreHighGraspBox.isChecked() ? 1 : 0);
        trackPopupImpression();
    }

    private void trackPopupImpression(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5177, new Class[0], Void.TYPE).isSupported)
            return;
        HashMap param = CommonHelper.hashMapOfTwo("page", "智能生词本", "event_type", "曝光");
        param.put("popup_type", "设置弹窗");
        param.put("popup_name", "生词本设置");
        param.put("popup_state", popupState);
        DubProviderManager.getInstance().mITrackProvider.track("app_popup_impression", param);
    }
}
