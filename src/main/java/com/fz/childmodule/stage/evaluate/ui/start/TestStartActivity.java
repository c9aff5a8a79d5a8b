/*
 * Shows the evaluation start screen, where the user can start or quit a test. onCreate records the
 * entry source and whether this is the first visit, and tracks a browse event. It then requests
 * how many tests remain this month. That request's success callback fills testableBean and the
 * count text, and startTest does nothing until it has arrived. The pending request is held in
 * disposables, which onDestroy disposes, and state is kept in StageSPUtil preferences.
 */
package com.fz.childmodule.stage.evaluate.ui.start;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.stage.R;
import com.fz.childmodule.stage.evaluate.bean.TestableBean;
import com.fz.childmodule.stage.evaluate.ui.warmUpBegin.WarmUpBeginActivity;
import com.fz.childmodule.stage.evaluate.widget.FinishTestDialog;
import com.fz.childmodule.stage.net.StageNetManager;
import com.fz.childmodule.stage.util.StageSPUtil;
import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZSystemBarUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TestStartActivity extends FZBaseActivity {
    /**
     * Intent extra key for the entry source; createJump writes it and onCreate reads it.
     */
    public final static String FROM = "from";
    public final static String EVALUATE_FROM = "evaluate_from";
    public final static String EVALUATE_PAGE_BROWSE = "assessment_page_browse";
    /**
     * Preference key that reads true until the first browse event has been tracked, then is stored
     * as false.
     */
    public final static String EVALUATE_FIRST_ENTER = "evaluate_first_enter";
    public final static String EVALUATE_PAGE_CLICK = "assessment_page_click";

    public TextView countView;
    private List<Object> mAnimatorValues = new ArrayList<>();
    /**
     * Result of the isTestable request; stays null until a response with status 1 arrives.
     */
    public TestableBean testableBean;
    public CompositeDisposable disposables = new CompositeDisposable();
    public String fromSource;

    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;

    /**
     * Builds a jump to this screen that carries the given source under the FROM extra.
     */
    public static OriginJump createJump(Context context, String from) {
        return CommonHelper.originJumpWithString(context, TestStartActivity.class, FROM, from);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.child_stage_activity_learn_plan_test_start);
        // Must run before the browse event is tracked below, because it is what sets
        // mITrackProvider.
        ARouter.getInstance().inject(this);

        hideToolbar();
        FZSystemBarUtils.setStatusBarAlpha(this, 0f);
        FZSystemBarUtils.setStatusBarColor(this, Color.WHITE, 0f);
        long currentTime = System.currentTimeMillis();
        // Stores when the evaluation screen opened, in milliseconds since the epoch.
        StageSPUtil.putValue(mActivity, "test_evalution_start", currentTime);
        countView = findViewById(R.id.child_stageTextview);
        if (getIntent() != null) {
            fromSource = getIntent().getStringExtra(FROM);
            // Defaults to true when the key was never written, so the first visit after install
            // counts as first access.
            boolean isFirstEnter = (boolean) StageSPUtil.getValue(mActivity, EVALUATE_FIRST_ENTER, true);
            // A missing or empty extra becomes an empty string, so neither the stored source nor
            // the tracked page_source is null.
            if (TextUtils.isEmpty(fromSource)){
                fromSource = "";
            }
            StageSPUtil.putValue(mActivity, EVALUATE_FROM, fromSource);
            Map<String, Object> map = new HashMap<>();
            map.put("page_source", fromSource);
            if (isFirstEnter){
                map.put("is_first_access", true);
            }else {
                map.put("is_first_access", false);
            }
            mITrackProvider.track(EVALUATE_PAGE_BROWSE, map);
            // Only the first visit writes false; later visits leave the flag unchanged.
            if (isFirstEnter){
                StageSPUtil.putValue(mActivity, EVALUATE_FIRST_ENTER, !isFirstEnter);
            }
        }

        loadTestable();
        // Removes the stored level counters so a new run starts without them.
        StageSPUtil.removeValue(this, "test_level_five_count");
        StageSPUtil.removeValue(this, "test_level_five_to_eight_count");
        StageSPUtil.removeValue(this, "test_level_seven_count");
        StageSPUtil.removeValue(this, "test_level_one_count");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a still-pending isTestable subscription so its callback does not update this
        // destroyed screen.
        disposables.dispose();

        // read back but not used further
        String from = (String) StageSPUtil.getValue(mActivity, EVALUATE_FROM,"");
        int count = (int) StageSPUtil.getValue(mActivity, "evaluate_count", 0);
    }

    public void startTest(View view) {
        // Clicks are ignored until the isTestable request has succeeded.
        if (testableBean == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("page_source", fromSource);
        // For example, hasTestTimes 2 tracks assessment_is_tested true, opens WarmUpBeginActivity
        // and closes this screen; hasTestTimes 0 tracks false and only shows a toast that this
        // month's tests are used up.
        if (testableBean.hasTestTimes > 0) {
            map.put("assessment_is_tested", true);
        } else {
            map.put("assessment_is_tested", false);
        }
        map.put("click_location", "");
        mITrackProvider.track(EVALUATE_PAGE_CLICK, map);
        if (testableBean.hasTestTimes > 0) {
            Intent intent = new Intent(TestStartActivity.this, WarmUpBeginActivity.class);
            startActivity(intent);
            // Closes this screen so it is not left beneath the warm-up screen.
            finish();
        } else if (testableBean.hasTestTimes <= 0){
            Toast.makeText(mActivity, "本月测评次数已用完", Toast.LENGTH_SHORT).show();
        }
    }

    public void endTest(View view){
        FinishTestDialog.showFinishTestDialog(mActivity,"", "0");
    }

    private void loadTestable() {
        disposables.add(FZNetBaseSubscription.subscribe(StageNetManager.getInstance().stageApi.isTestable(), new FZNetBaseSubscriber<FZResponse<TestableBean>>() {
            @Override
            public void onSuccess(FZResponse<TestableBean> fzResponse) {
                // Status 1 counts as success; any other status shows the server message and leaves
                // testableBean as it was.
                if (fzResponse.status == 1) {
                    testableBean = fzResponse.data;
                    countView.setVisibility(View.VISIBLE);
                    // The prefix reads "tests remaining this month" followed by hasTestTimes and a
                    // slash; residueTestTimes and an empty suffix are passed on to
                    // setTextBuilderInt, which writes into countView.
                    CommonHelper.setTextBuilderInt(
                            CommonHelper.newBuilderOf("当月剩余测试")
                                    .append(testableBean.hasTestTimes)
                                    .append("/"),
                            testableBean.residueTestTimes,
                            "",
                            countView
                    );
                } else {
                    showToast(TestStartActivity.this, fzResponse.msg);
                }
            }

            @Override
            public void onFail(String msg) {
            }
        }));
    }

    private static void showToast(TestStartActivity activity, String msg) {
        Toast.makeText(activity.mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public int getStatusColor() {
        return R.color.transparent;
    }
}
