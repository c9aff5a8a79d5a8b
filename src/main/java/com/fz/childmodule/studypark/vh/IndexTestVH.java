/*
 * Shows the home ability-test card. updateView stores the bound IIndexTest and sets the title and
 * button text depending on hasTest(). onClick reads that stored object, so updateView must run
 * before the test button is tapped. The test button, when isGeusterUser(true) is false, records a
 * click and opens either the test result or a new evaluation built by mStageService. The close
 * icon opens a confirmation dialog that receives the listener given to the constructor.
 */
package com.fz.childmodule.studypark.vh;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.CommonHelper;

import com.fz.childmodule.studypark.R;
import com.fz.childmodule.studypark.StudyProviderManager;
import com.fz.childmodule.studypark.data.javaimpl.IIndexTest;
import com.fz.childmodule.studypark.ui.HideEvaluationConfirmDialog;
import com.fz.childmodule.studypark.ui.HideEvaluationDialog;
import com.fz.childmodule.studypark.utils.TrackDotUtils;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.common.OriginJump;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

/**
 * 首页能力测试的VH
 */
public class IndexTestVH extends FZBaseViewHolder implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in updateView and read in onClick to choose between the result screen and a new
     * evaluation.
     */
    public IIndexTest indexTest;
    public TextView titleText;
    public TextView testButton;
    public ImageView closeImage;
    /**
     * Supplied by the owner through the constructor and only handed on to the hide-confirmation
     * dialog.
     */
    public HideEvaluationDialog.HideEvaluationListener listener;

    public IndexTestVH(HideEvaluationDialog.HideEvaluationListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_studypark_vh_index_test;
    }

    @Override
    public void findView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 25526, new Class[]{View.class},
                Void.TYPE).isSupported) {
            return;
        }
        titleText = itemView.findViewById(R.id.mTvTestTitle);
        testButton = itemView.findViewById(R.id.mTvTest);
        closeImage = itemView.findViewById(R.id.img_close_evaluation);
        // Both clickable views share this holder as their listener, and onClick tells them apart
        // by reference.
        testButton.setOnClickListener(this);
        closeImage.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 25528, new Class[]{View.class},
                Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Views other than these two fall through to the Sensors call at the end.
        if (v == testButton) {
            if (!StudyProviderManager.getInstance().mILoginProvider.isGeusterUser(true)) {
                try {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("click_location", "点击测试");
                    TrackDotUtils.track(params, "study_fairyland_click");
                } catch (Exception e) {
                }
                // If a test already exists, the result screen opens; otherwise a new evaluation
                // starts. Both pass the same source label.
                if (indexTest.hasTest()) {
                    //测试结果
                    Intent testIntent = StudyProviderManager.getInstance().mStageService.createTestResult(mContext, "学习乐园");
                    OriginJump originJump = new OriginJump(mContext, testIntent);
                    originJump.jump();

                } else {
                    //直接测试
                    Intent testIntent = StudyProviderManager.getInstance().mStageService.createEvaluate(mContext, "学习乐园");
                    OriginJump originJump = new OriginJump(mContext, testIntent);
                    originJump.jump();
                }
            }
        } else if (closeImage == v) {
            // A new dialog is created on every tap; what happens on confirmation is left to the
            // listener.
            HideEvaluationConfirmDialog hideEvaluationConfirmDialog = new HideEvaluationConfirmDialog(mContext, listener);
            hideEvaluationConfirmDialog.show();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 25529,
                new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        IIndexTest indexTest = (IIndexTest) data;
        if (PatchProxy.proxy(new Object[]{indexTest, new Integer(position)}, this, changeQuickRedirect, false, 25527,
                new Class[]{IIndexTest.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Stored for onClick; each rebind replaces it, so taps act on the latest bound data.
        this.indexTest = indexTest;
        if (indexTest.hasTest()) {
            // With a finished test, the title appends getTestLevel() and the button offers a
            // retest; otherwise both texts prompt a first test.
            titleText.setText(CommonHelper.newBuilderOf("当前您的能力是").append(indexTest.getTestLevel()).toString());
            testButton.setText("再次测试");

        } else {
            titleText.setText("测测我的能力？");
            testButton.setText("点击测试");
        }
    }
}
