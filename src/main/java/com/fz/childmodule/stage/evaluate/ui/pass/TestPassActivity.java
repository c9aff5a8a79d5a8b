/*
 * Shows the test-passed screen for the level in the "testLevel" extra, which is 0 when the extra
 * is absent. Tapping the pass button opens the evaluation for that level through the stage
 * service. It then broadcasts a request for the evaluation page to close and finishes this
 * activity 500 ms later. The back key and the back image both open the finish-test dialog instead
 * of leaving directly, passing "0" and an empty string as its third argument.
 */
package com.fz.childmodule.stage.evaluate.ui.pass;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.stage.R;
import com.fz.childmodule.stage.StageProviderManager;
import com.fz.childmodule.stage.evaluate.widget.FinishTestDialog;
import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZSystemBarUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class TestPassActivity extends FZBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView passButton;
    public ImageView backButton;
    /**
     * Passed on as a string, so level 3 reaches the stage service as "3".
     */
    public int testLevel;

    /** The level travels in the "testLevel" extra that onCreate reads. */
    public static OriginJump createJump(Context context, int level) {
        return new OriginJump(context, TestPassActivity.class).putExtra("testLevel", level);
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22420, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // super.onBackPressed is not called, so the activity stays open until the dialog acts.
        FinishTestDialog.showFinishTestDialog(this, "测试通过页", "0");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 22419, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.child_stage_activity_test_pass);
        hideToolbar();
        FZSystemBarUtils.setStatusBarAlpha(this, 0f);
        FZSystemBarUtils.setStatusBarColor(this, -1, 0f);
        // If there is no intent, testLevel keeps its default of 0.
        if (getIntent() != null){
            testLevel = getIntent().getIntExtra("testLevel", 0);
        }
        backButton = findViewById(R.id.img_back);
        passButton = findViewById(R.id.tv_pass);
        passButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Even when a patch handles the click, the click is still tracked before
                // returning.
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 22423, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                FZLogger.debug("FZWeexExamModule", testLevel+"TestPassActivity");
                // testLevel + "" turns the int into a string, for example 2 becomes "2". The page
                // name passed along comes from getTrackName.
                StageProviderManager.getInstance().mStageService.openEvaluationActivity(TestPassActivity.this,testLevel + "",getTrackName());
                // The close broadcast is sent only after the next evaluation activity has been
                // requested.
                finishWXEvaluationActivity();
                FZLogger.debug("FZWeexExamModule", "关闭finishWXEvaluationActivity");
                // The Handler is created on the click's thread, so finish runs on that thread 500
                // ms later. Until then this page stays on screen while the next page opens.
                new Handler().postDelayed(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22424, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        FZLogger.debug("FZWeexExamModule", "关闭TestPassActivity");
                        finish();
                    }
                }, 500L);
                // Tracking runs last, after the navigation work has been scheduled.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 22425, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                FinishTestDialog.showFinishTestDialog(TestPassActivity.this, "测试通过页","");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    // Asks the evaluation page to close itself
    private void finishWXEvaluationActivity() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22421, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The action string must match the one the evaluation page listens for. The intent carries
        // no extras.
        sendBroadcast(new Intent("ACTION_FINISH_WXEVALUATIONACTIVITY"));
    }

    @Override
    public String getTrackName() {
        return "测试通过";
    }
}
