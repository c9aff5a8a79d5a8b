/*
 * Warm-up end screen of a staged evaluation: it shows styled instructions and a start button, and
 * plays a finish sound once that sound has loaded. Pressing start runs a three-step countdown
 * before the evaluation is opened. The current test level is fetched from the network in onCreate.
 * The countdown completion and the fetch callback share testLevel and countDownFinished, so
 * whichever of the two finishes last opens the evaluation. Back and endTest show a finish-test
 * dialog instead of leaving. onDestroy cancels the timer, dismisses the dialog, releases the sound
 * pool and tracks an exit click.
 */
package com.fz.childmodule.stage.evaluate.ui.warmUpEnd;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.stage.R;
import com.fz.childmodule.stage.StageProviderManager;
import com.fz.childmodule.stage.evaluate.bean.TestLevelBean;
import com.fz.childmodule.stage.evaluate.widget.FinishTestDialog;
import com.fz.childmodule.stage.net.StageNetManager;
import com.fz.childmodule.stage.util.StageSPUtil;
import com.fz.childmodule.stage.util.StageUtils;
import com.fz.childmodule.stage.weex.module.FZWeexExamModule;
import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZSystemBarUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;

import rx.Subscriber;
import rx.Subscription;

/**
 * 热身结束页
 */
public class WarmUpEndActivity extends FZBaseActivity {
    /**
     * Hook read by every PatchProxy.proxy call in this class; when a call reports isSupported, the
     * method returns at once, with the proxy's result if it returns a value, and its own body
     * never runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView warmUpEndText;
    /**
     * Filled by ARouter.inject in onCreate from the global provider path; startTest and onDestroy
     * use it for click tracking.
     */
    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;
    public TextView warmUpDescA;
    public TextView warmUpDescB;
    public ImageView countDownView;
    public TextView startButton;
    public RelativeLayout countDownLayout;
    /**
     * Holds the level-request subscriptions made by loadTestLevel; each call adds another one.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The countdown subscription from startTest; it stays null until start is pressed and is
     * unsubscribed in onDestroy.
     */
    public Subscription timerSubscription;
    /**
     * Null until the first successful level response; whether it is null decides which path,
     * onCompleted or the response callback, opens the evaluation.
     */
    public TestLevelBean testLevel;
    public Dialog finishDialog;
    public SoundPool soundPool;
    public int soundId;
    /**
     * Set when the countdown completes, so that a level response arriving later opens the
     * evaluation itself.
     */
    public boolean countDownFinished;

    public void showToast(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 22529, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public int getStatusColor() {
        return R.color.transparent;
    }

    /**
     * Builds a jump targeting this activity, or returns the patch result when a patch applies.
     */
    @Nullable
    public static OriginJump createJump(Context cxt) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cxt}, null, changeQuickRedirect, true, 22522, new Class[]{Context.class}, OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        }
        return new OriginJump(cxt, WarmUpEndActivity.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 22523, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.child_stage_activity_warm_up_end);
        // Injection runs first so that mITrackProvider is set before startTest or onDestroy use
        // it.
        ARouter.getInstance().inject(this);
        // The level request starts now, while the user reads the page, so testLevel is often set
        // before the countdown ends.
        loadTestLevel();
        FZSystemBarUtils.setStatusBarAlpha(this, 0f);
        FZSystemBarUtils.setStatusBarColor(this, Color.WHITE, 0f);
        hideToolbar();
        initSoundPool();
        countDownView = findViewById(R.id.iv_count_down);
        countDownLayout = findViewById(R.id.layout_count_down);
        warmUpEndText = findViewById(R.id.tv_warm_up_end);
        warmUpDescA = findViewById(R.id.tv_warm_up_desc_a);
        // Characters 0 to 8 of the first description (end index 9 is exclusive) become black, bold
        // and 19sp; a string shorter than nine characters would make setSpan throw.
        SpannableString spanStringA = new SpannableString(getString(R.string.child_stage_question_prepared_desc_a));
        spanStringA.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.black)),
                0,
                9,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStringA.setSpan(new StyleSpan(Typeface.BOLD),
                0,
                9,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStringA.setSpan(new AbsoluteSizeSpan(mActivity.getResources().getDimensionPixelSize(R.dimen.child_stage_19sp)),
                0,
                9,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        warmUpDescA.setText(spanStringA);

        warmUpDescB = findViewById(R.id.tv_warm_up_desc_b);
        // The same styling is applied to the second description, over characters 2 to 7 (end index
        // 8 is exclusive).
        SpannableString spanStringB = new SpannableString(getString(R.string.child_stage_question_prepared_desc_b));
        spanStringB.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.black)),
                2,
                8,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStringB.setSpan(new AbsoluteSizeSpan(mActivity.getResources().getDimensionPixelSize(R.dimen.child_stage_19sp)),
                2,
                8,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStringB.setSpan(new StyleSpan(Typeface.BOLD),
                2,
                8,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        warmUpDescB.setText(spanStringB);
        startButton = findViewById(R.id.tv_start);
    }

    private void initSoundPool() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22524, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Allows at most three simultaneous streams on the music stream, with the quality argument
        // left at 0.
        soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
        // load returns the id at once while decoding continues, so playback waits for the
        // load-complete listener.
        soundId = soundPool.load(this, R.raw.level_test_finish_by_self, 1);
        soundPool.setOnLoadCompleteListener(new WarmUpEndActivity$1(this));
    }

    @Override
    public void onDestroy() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22526, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // The timer exists only after startTest; unsubscribing keeps a pending countdown from
        // opening the evaluation after the page is gone.
        if (timerSubscription != null) {
            timerSubscription.unsubscribe();
        }
        if (finishDialog != null) {
            finishDialog.dismiss();
        }
        // Frees the loaded sample and any streams it is playing.
        soundPool.release();
        // Reads the stored entry source (default empty) and evaluation count (default 0); any
        // count above zero marks the user as tested, e.g. count 2 gives assessment_is_tested true
        // and count 0 gives false.
        String page_source = (String) StageSPUtil.getValue(mActivity, "evaluate_from", "");
        int count = (int) StageSPUtil.getValue(mActivity, "evaluate_count", 0);
        HashMap eventMap = CommonHelper.hashMapOfOne("page_source", page_source);
        if (count > 0) {
            eventMap.put("assessment_is_tested", true);
        } else {
            eventMap.put("assessment_is_tested", false);
        }
        eventMap.put("click_location", "退出");
        mITrackProvider.track("assessment_page_click", eventMap);
    }

    @Override
    public String getTrackName() {
        return "热身结束";
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22525, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Back does not finish the page directly; it shows the same finish-test dialog as endTest,
        // passing a null view.
        endTest(null);
    }

    public void endTest(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 22527, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Kept in finishDialog so onDestroy can dismiss it if the page closes while the dialog is
        // showing.
        finishDialog = FinishTestDialog.showFinishTestDialog(mActivity, "热身结束页", "0");
    }

    /**
     * 立即开始测试
     */
    public void startTest(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 22528, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Builds the same assessment_page_click event as onDestroy, but with the start click
        // location.
        String page_source = (String) StageSPUtil.getValue(mActivity, "evaluate_from", "");
        int count = (int) StageSPUtil.getValue(mActivity, "evaluate_count", 0);
        HashMap eventMap = CommonHelper.hashMapOfOne("page_source", page_source);
        if (count > 0) {
            eventMap.put("assessment_is_tested", true);
        } else {
            eventMap.put("assessment_is_tested", false);
        }
        eventMap.put("click_location", "立即开始");
        mITrackProvider.track("assessment_page_click", eventMap);
        // Swaps the descriptions and button for the countdown layout; with the button hidden, the
        // countdown cannot be started a second time from it.
        countDownLayout.setVisibility(View.VISIBLE);
        warmUpEndText.setVisibility(View.GONE);
        warmUpDescA.setVisibility(View.GONE);
        warmUpDescB.setVisibility(View.GONE);
        startButton.setVisibility(View.GONE);

        // Counts down from 3: each onNext value picks a digit image, and onCompleted decides how
        // the evaluation is opened.
        timerSubscription = StageUtils.timerCountDown(3).subscribe(new Subscriber() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onCompleted() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22535, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Set first so that, if the level is still missing, the response to the reload
                // below sees the countdown as finished and opens the evaluation.
                countDownFinished = true;
                // With a level loaded and the page not finishing, the evaluation opens now; if the
                // page is finishing or the level is null, control goes to the reload branch.
                if (!isFinishing() && testLevel != null) {
                    // The level count map is reset before each evaluation launch, on this path and
                    // on the response path alike.
                    FZWeexExamModule.resetLevelCountMap();
                    try {
                        FZLogger.debug("FZWeexExamModule", testLevel.level + "WarmUpEndactivity");
                        StageProviderManager.getInstance().mStageService.openEvaluationActivityNew(WarmUpEndActivity.this);
                    }catch (Exception e){
                        StageProviderManager.getInstance().mStageService.openEvaluationActivityNew(WarmUpEndActivity.this);
                    }
                } else {
                    // 等级未加载完成：重新请求，请求成功后打开测评
                    loadTestLevel();
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Object o) {
                if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 22537, new Class[]{Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Values arrive untyped from the raw Subscriber and are cast to Long; a non-Long
                // value would throw ClassCastException here.
                setCountDownTime((Long) o);
            }

            /**
             * 设置倒计时间
             */
            private void setCountDownTime(Long countDownTime) {
                if (PatchProxy.proxy(new Object[]{countDownTime}, this, changeQuickRedirect, false, 22536, new Class[]{Long.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Compares after unboxing: 3 and 2 show their own digit, and any other value, such
                // as 1 or 0, shows the digit 1 image.
                if (countDownTime == 3) {
                    countDownView.setImageResource(R.drawable.ic_stage_count_num3);
                } else if (countDownTime == 2) {
                    countDownView.setImageResource(R.drawable.ic_stage_count_num2);
                } else {
                    countDownView.setImageResource(R.drawable.ic_stage_count_num1);
                }
            }
        });
    }

    /**
     * 获取当前测试的等级
     */
    private void loadTestLevel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22530, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Requests initLevelTest and keeps the subscription in disposables; a failure only shows a
        // toast and leaves testLevel as it was.
        disposables.add(FZNetBaseSubscription.subscribe(StageNetManager.getInstance().stageApi.initLevelTest(),
                new FZNetBaseSubscriber<FZResponse<TestLevelBean>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public void onFail(@NonNull String errMsg) {
                        if (PatchProxy.proxy(new Object[]{errMsg}, this, changeQuickRedirect, false, 22539, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        showToast(errMsg);
                    }

                    @Override
                    public void onSuccess(FZResponse<TestLevelBean> testLevelRes) {
                        if (PatchProxy.proxy(new Object[]{testLevelRes}, this, changeQuickRedirect, false, 22538, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Only status 1 counts as success; any other status shows the server
                        // message and leaves testLevel as it was.
                        if (testLevelRes.status == 1) {
                            // Captured before testLevel is overwritten, so only the first
                            // successful response after the countdown launches the evaluation.
                            // Example: the countdown ends with testLevel null and onCompleted
                            // calls loadTestLevel again; the first response to arrive sees
                            // levelLoaded false and countDownFinished true and opens the
                            // evaluation, while a later response sees levelLoaded true and only
                            // updates the saved id.
                            boolean levelLoaded = testLevel != null;
                            testLevel = testLevelRes.data;
                            // The evaluation id is saved on every successful response, before the
                            // launch decision is made.
                            StageSPUtil.saveEvaluationId(WarmUpEndActivity.this, testLevel.id);
                            if (countDownFinished && !levelLoaded) {
                                FZWeexExamModule.resetLevelCountMap();
                                StageProviderManager.getInstance().mStageService
                                        .openEvaluationActivity(WarmUpEndActivity.this, testLevel.level, getTrackName());
                            }
                        } else {
                            showToast(testLevelRes.msg);
                        }
                    }
                }));
    }
}
