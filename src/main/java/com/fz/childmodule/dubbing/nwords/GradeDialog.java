/*
 * A dialog that shows the follow-read score of one recorded item and offers a VIP purchase.
 * showGrade opens the dialog, fills the score from the presenter's record at the given position
 * and sends an impression event. onCreate runs on the first show and assigns the views and the
 * login provider that updateScore and onClick rely on. Either button sends a click event and
 * closes the dialog, and the VIP button first starts the VIP page.
 */
package com.fz.childmodule.dubbing.nwords;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.util.CommonHelper;

import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.nwords.model.bean.ListRecordBean;
import com.fz.childmodule.dubbing.nwords.presenter.FZWordsLearnPresenter;
import com.fz.childmodule.login.service.ILoginProvider;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.module.service.router.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

public class GradeDialog extends Dialog implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TextView scoreView;
    public TextView cancelView;
    public TextView openVipView;
    public FZWordsLearnPresenter presenter;
    public ILoginProvider loginProvider;

    public GradeDialog(@NonNull Context context, FZWordsLearnPresenter presenter) {
        super(context, R.style.m_dub_AdDialog);
        this.presenter = presenter;
    }

    public void showGrade(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 5083, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }

        // show() must come first, because the first call triggers onCreate, which assigns
        // scoreView; updating earlier would hit a null view.
        super.show();
        updateScore(position);
        trackPopupDisplay();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5082, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }

        super.onCreate(savedInstanceState);
        Router.getInstance().inject(this);
        setContentView(R.layout.m_dub_new_words_grade_dialog);
        // Read once at creation; onClick later uses it without a null check.
        loginProvider = DubProviderManager.getInstance().mLoginProvider;
        scoreView = findViewById(R.id.tv_score);
        cancelView = findViewById(R.id.tv_cancel);
        openVipView = findViewById(R.id.tv_open_vip);
        cancelView.setOnClickListener(this);
        openVipView.setOnClickListener(this);
    }

    private void updateScore(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 5084, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }

        // If there is no record, or the record has no grade, the score view keeps whatever it
        // showed before.
        ListRecordBean recordBean = presenter.getRecordBean(position);
        GradeResult gradeResult = recordBean != null ? recordBean.gradeResult : null;
        if (gradeResult != null) {
            int totalScore = gradeResult.getTotalScore();
            // Clamps the score to the range 0..100, so 130 becomes 100 and -5 becomes 0.
            int trueTotalScore = totalScore > 100 ? 100 : totalScore;
            trueTotalScore = trueTotalScore < 0 ? 0 : trueTotalScore;

            scoreView.setText("");
            scoreView.setText(String.valueOf(trueTotalScore));

            // Scores below 60 clear the number and show only the dubbing_img_fighting background.
            // Scores of 60-70, 71-84 and 85-100 each get their own color and image; for example,
            // 72 uses dub_score_great.
            if (trueTotalScore < 60) {
                scoreView.setText("");
                scoreView.setBackgroundResource(R.drawable.dubbing_img_fighting);
            } else if (trueTotalScore <= 70) {
                scoreView.setTextColor(ContextCompat.getColor(getContext(), R.color.dub_score_good));
                scoreView.setBackgroundResource(R.drawable.dubbing_img_good);
            } else if (trueTotalScore <= 84) {
                scoreView.setTextColor(ContextCompat.getColor(getContext(), R.color.dub_score_great));
                scoreView.setBackgroundResource(R.drawable.dubbing_img_great);
            } else {
                scoreView.setTextColor(ContextCompat.getColor(getContext(), R.color.dub_score_excellent));
                scoreView.setBackgroundResource(R.drawable.dubbing_img_excellent);
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5085, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // Only these two views are registered with this listener, and both paths end in dismiss
        // below.
        if (cancelView == v) {
            trackPopupClick("我再想想");
        } else if (openVipView == v) {
            // The last argument is 0 for a general VIP who is not an SVIP, and 1 otherwise, which
            // includes users with no VIP at all.
            getContext().startActivity(DubProviderManager.getInstance().mIVipProvider.createVipIntent(getContext(), "跟读得分弹窗", loginProvider.getUser().isGeneralVip() && !loginProvider.getUser().isSVip() ? 0 : 1));
            trackPopupClick("开通会员");
        }

        dismiss();
        // Every path reports the click to SensorsData, including the early return above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Sends the impression event. The page and event type go in first; putPairsAndGetDub then adds
     * the popup type and name and returns the object whose mITrackProvider sends the map.
     */
    private void trackPopupDisplay() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5087, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        HashMap map = CommonHelper.hashMapOfTwo("page", "词汇学习", "event_type", "曝光");
        CommonHelper.putPairsAndGetDub(map, "popup_type", "会员弹窗", "popup_name", "查看评分").mITrackProvider
                .track("app_popup_impression", map);
    }

    /**
     * Uses the same page and popup type as the impression, and adds the tapped button's text as
     * elements_content.
     */
    public final void trackPopupClick(String elementsContent) {
        if (PatchProxy.proxy(new Object[]{elementsContent}, this, changeQuickRedirect, false, 5086, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        HashMap map = CommonHelper.hashMapOfTwo("page", "词汇学习", "event_type", "点击");
        map.put("popup_type", "会员弹窗");
        CommonHelper.putPairsAndGetDub(map, "popup_name", "生词本设置", "elements_content", elementsContent).mITrackProvider
                .track("app_popup_click", map);
    }
}
