/*
 * Shows a pause dialog during an assessment that offers to end it or continue, and reports either
 * choice to a tracking provider. On the first call a shared instance is created and injected so
 * the static provider field is filled. Every call then builds a fresh FZMainDialog by setting
 * Builder fields directly, shows it and returns it.
 */
package com.fz.childmodule.stage.evaluate.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.stage.R;
import com.fz.childmodule.stage.util.StageSPUtil;
import com.fz.childmodule.stage.weex.module.FZWeexExamModule;

import java.util.HashMap;

public class FinishTestDialog {
    public static FinishTestDialog instance;

    @Autowired(name = "/globalprovider/itrackprovider")
    public static ITrackProvider mITrackProvider;

    public static Dialog showFinishTestDialog(final Activity activity, final String exitLocation, final String questionId) {
        // Injection runs only once; later calls reuse the provider already stored in the static
        // field.
        if (instance == null) {
            instance = new FinishTestDialog();
            ARouter.getInstance().inject(instance);
        }
        FZMainDialog.Builder builder = new FZMainDialog.Builder(activity);
        builder.titleResId = R.string.child_stage_pause_test;
        builder.messageResId = R.string.child_stage_pause_test_content;
        builder.showButtons = true;
        builder.leftColor = ContextCompat.getColor(activity, R.color.child_stage_green);
        builder.leftTextResId = R.string.child_stage_resolve_to_decide;
        builder.leftClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //结束测评
                FZWeexExamModule.mLevelCountMap = null;
                // finish() does not stop this method, so the tracking below still runs after the
                // broadcast and the finish request.
                activity.sendBroadcast(new Intent("ACTION_FINISH_WXEVALUATIONACTIVITY"));// 通知WXEvaluationActivity结束
                activity.finish();
                long starTime = StageSPUtil.getTestStartTime(activity);
                // Gives whole seconds since the stored start, truncated: a start of 1,000,000 ms
                // with now at 1,095,900 ms gives 95.
                long doAssessmentTime = (System.currentTimeMillis() - starTime)/1000;
                HashMap<String, Object> paramMap = new HashMap<>();
                paramMap.put("exit_location", exitLocation);
                paramMap.put("duration", doAssessmentTime);
                paramMap.put("question_id", questionId);
                mITrackProvider.track("assessment_page_exit_click", paramMap);
            }
        };
        builder.rightColor = ContextCompat.getColor(activity, R.color.child_stage_green);
        builder.rightTextResId = R.string.child_stage_continue_test;
        builder.rightClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //继续测试
                HashMap paramMap = CommonHelper.hashMapOfOne("click_location", "继续测试");
                mITrackProvider.track("assessment_page_pause", paramMap);
            }
        };
        Dialog dialog = builder.build();
        // show() triggers onCreate, where the Builder fields set above are applied.
        dialog.show();
        return dialog;
    }
}
