/*
 * Runs a question screen in two modes chosen by the KEY_TYPE extra. In mode 1, finishing every
 * question opens a dubbing screen. In mode 2, finishing asks the presenter for a star reward,
 * which is shown on a pass screen that can restart the round. onCreate injects the extras, draws
 * the star progress bar and starts loading behind a wait dialog. The presenter then calls
 * showQuestions, which mounts the stage service's question fragment and registers this activity to
 * receive its answers in onResultListener. resultHandled keeps a finished round from being handled
 * twice until a retry clears it.
 */
package com.fz.childmodule.magic.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.dubbing.service.MagicExtra;
import com.fz.childmodule.magic.MagicProviderManager;
import com.fz.childmodule.magic.R;
import com.fz.childmodule.magic.data.javabean.ExamReward;
import com.fz.childmodule.magic.data.javabean.PropItem;
import com.fz.childmodule.magic.ui.contract.MagicExampContract;
import com.fz.childmodule.magic.ui.presenter.MagicExampPresenter;
import com.fz.childdubbing.weex.module.FZWeexMagicSchoolModule;
import com.fz.childmodule.stage.service.OnQuestResultListener;
import com.fz.childmodule.stage.service.data.QuestBean;
import com.fz.childmodule.stage.service.data.QuestUploadBean;
import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.childbase.anima.CommonPassActivity;
import com.fz.lib.childbase.anima.PropWrap;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.widget.LevelProgress;
import com.fz.lib.childbase.widget.MagicSimpleDialog;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.ui.widget.SimpleDialog;
import com.fz.lib.ui.widget.WaitDialog;
import com.fz.lib.utils.FZSystemBarUtils;
import com.milo.rxactivitylib.ActivityOnResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 魔法学院习题训练（type 1）与阶段训练（type 2）的答题页
 */
public class MagicExampleActivity extends FZBaseActivity<MagicExampContract.Presenter>
        implements View.OnClickListener, MagicExampContract.View, OnQuestResultListener {

    /**
     * Filled by ARouter.inject in onCreate; 1 means training mode and 2 means exam mode.
     */
    @Autowired(name = "KEY_TYPE")
    int mType;
    @Autowired(name = "KEY_THEME_ID")
    String mThemeLevel;

    /**
     * Read from KEY_EXTRA in onCreate and dereferenced there without a check, so every launch must
     * supply it; its star fields are mutated and passed on to the dubbing screen.
     */
    MagicExtra extra;
    private Fragment contentFragment;
    private View backButton;
    private LevelProgress levelProgress;
    private WaitDialog waitDialog;
    /**
     * Set by the first finished result in either mode and cleared only when the pass screen
     * returns code 2 (retry).
     */
    boolean resultHandled = false;
    /**
     * Set by showExamReward and reused by its result callback to label the tracking events.
     */
    private String starText = null;

    /**
     * Returns the launch builder with all three extras the activity reads; theme arrives as
     * mThemeLevel.
     */
    public static OriginJump jumpTo(Context context, MagicExtra extra, @IntRange(from = 1, to = 2) int type, String theme) {
        return new OriginJump(context, MagicExampleActivity.class)
                .putExtra("KEY_EXTRA", extra)
                .putExtra("KEY_TYPE", type)
                .putExtra("KEY_THEME_ID", theme);
    }

    /**
     * super is not called, so no instance state is written to outState.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before mType is read below; without it mType stays 0.
        ARouter.getInstance().inject(this);
        extra = (MagicExtra) getIntent().getSerializableExtra("KEY_EXTRA");
        setContentView(R.layout.module_magic_activity_example);
        backButton = findViewById(R.id.mImageBack);
        backButton.setOnClickListener(this);
        levelProgress = (LevelProgress) findViewById(R.id.mLevelProgress);
        // Level 1 is always drawn as 1 star, overwriting whatever the caller passed.
        extra.starAlpha = 1;
        levelProgress.setLevel(1, extra.starAlpha);
        levelProgress.setLevel(3, extra.starGamma);
        // After the animation from 0 to 1 ends, level 2 is redrawn from starBeta.
        levelProgress.startProgress(0, 1, new LevelProgress.ProgressChangedListener() {
            @Override
            public void onProgressChanged() {
                levelProgress.updateLevel(2, extra.starBeta, true);
            }
        });
        // INVISIBLE hides the bar in exam mode but keeps its layout space.
        if (mType == 2) {
            levelProgress.setVisibility(View.INVISIBLE);
        }


        hideToolbar();
        FZSystemBarUtils.setStatusBarAlpha(this, 0.0f);
        FZSystemBarUtils.setStatusBarColor(this, 0, 0.0f);
        setDarkMode(false);
        mPresenter = new MagicExampPresenter(this);

        // Only mType 1 loads training details; any other value loads the exam.
        if (mType == 1) {
            mPresenter.loadTransDetail(extra.trainId);
        } else {
            mPresenter.loadExamDetail(extra.trainId);
        }
        // Dismissed by showQuestions or showExamError.
        waitDialog = new WaitDialog(this);
        waitDialog.show();
    }

    @Override
    protected void onDestroy() {
        // A failing unregister is only printed so that super.onDestroy still runs.
        try {
            MagicProviderManager.getInstance().mStageService.unRegisterActionListener();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * The presenter is assigned directly in onCreate, so this callback is ignored.
     */
    @Override
    public void setPresenter(MagicExampContract.Presenter presenter) {
    }

    /**
     * super is not called, so back never closes the page directly; leaving goes through the
     * dialog's cancel button.
     */
    @Override
    public void onBackPressed() {
        if (mType == 2) {
            trackUnitTestShelter("返回", null, true);
        } else {
            try {
                // getTrackMap's map is written into directly; any tracking failure is swallowed so
                // the dialog still shows.
                Map<String, Object> param = extra.sensorData.getTrackMap();
                param.put("click_location", "返回");
                MagicProviderManager.getInstance().mTrackProvider.track("magic_study_test_click", param);
            } catch (Exception e) {
            }
        }

        // The cancel button ("仍旧退出") finishes the page; the confirm button ("继续学习") only tracks
        // and keeps the user here.
        MagicSimpleDialog simpleDialog = new MagicSimpleDialog(this);
        simpleDialog.setMessage("中途退出将不保留已练习记录哦")
                .setCancelText("仍旧退出").setConfirmText("继续学习").setDialogClickListener(new SimpleDialog.OnDialogClickListener() {
            @Override
            public void onCancelClick(View view) {
                if (mType == 2) {
                    trackUnitTestShelter("返回", null, true);
                } else {
                    try {
                        Map<String, Object> param = extra.sensorData.getTrackMap();
                        param.put("click_location", "返回");
                        param.put("is_quit_success", true);
                        MagicProviderManager.getInstance().mTrackProvider.track("magic_study_test_click", param);
                    } catch (Exception e) {
                    }
                }
                finish();
            }

            @Override
            public void onConfirmClick(View view) {
                trackUnitTestShelter("重新挑战", null, false);
            }
        }).show();
    }

    /**
     * These view callbacks do nothing; loading feedback comes from waitDialog instead.
     */
    @Override
    public void showToast(String toast) {
    }

    @Override
    public void showToast(int id) {
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    /**
     * A finished exam round is sent to the presenter for a reward. Every other case, whether an
     * unfinished exam or any training callback, counts correct answers into a star score. That
     * score either updates the progress bar or, once training is finished, hands off to dubbing.
     */
    @Override
    public void onResultListener(List<QuestUploadBean> beanList, boolean isAllFinish) {
        int starNum;
        if (mType == 2 && isAllFinish) {
            if (resultHandled) return;
            resultHandled = true;
            starNum = 0;
            // An answer counts as correct only when answer_results is exactly 1; e.g. 3 correct of
            // 5 gives loadExamReward(trainId, 3, 5).
            for (QuestUploadBean bean : beanList) {
                if (bean.answer_results == 1) {
                    starNum++;
                }
            }
            mPresenter.loadExamReward(extra.trainId, starNum, beanList.size());
        } else {
            int index = 0;
            float percent;
            int star = 0;
            for (int i = 0; i < beanList.size(); i++) {
                if (beanList.get(i).answer_results == 1) {
                    index++;
                }
            }
            FZLogger.debug("MagicExampleActivity", "答题情况：" + index + "/" + beanList.size());

            // Example: 4 of 4 gives 1.0 and 2 stars, 3 of 4 gives 0.75 and 1 star, 1 of 4 gives
            // 0.25 and 0 stars; an empty list gives NaN, which fails both tests and leaves 0
            // stars.
            percent = (1f * index / beanList.size() * 1f);
            if (percent == 1f) {
                star = 2;
            } else if (percent >= 0.5f) {
                star = 1;
            }

            // Exam rounds reach this branch only while unfinished, so only a finished training
            // round opens dubbing.
            if (isAllFinish) {
                if (resultHandled) return;
                resultHandled = true;
                // The same click is tracked under two event names; each is wrapped separately so
                // one failing does not skip the other.
                try {
                    Map<String, Object> param = extra.sensorData.getTrackMap();
                    param.put("click_location", "进入配音");
                    MagicProviderManager.getInstance().mTrackProvider.track("magic_study_test_click", param);
                } catch (Exception e) {
                }

                try {
                    Map<String, Object> param = extra.sensorData.getTrackMap();
                    param.put("click_location", "进入配音");
                    MagicProviderManager.getInstance().mTrackProvider.track("magic_study_dubbing_click", param);
                } catch (Exception e) {
                }

                // The dubbing screen gets the same extra, so star values updated here travel with
                // it.
                Intent intent = MagicProviderManager.getInstance().mDubProvider.openDubbingMagicSchool(this, extra);
                new OriginJump(this, intent).putExtra("key_jump_from", getTrackName()).start();
                finish();
            } else {
                // Keeps the best score so far; e.g. starBeta 2 and a new score of 1 leaves 2.
                extra.starBeta = Math.max(star, extra.starBeta);
                levelProgress.updateLevel(2, extra.starBeta);
            }
        }
    }

    @Override
    public void onProgress(int progressValue) {
        FZLogger.debug("MagicExampleActivity", "onProgress, progressValue == " + progressValue);
    }

    @Override
    public void onClick(View view) {
        if (view == backButton) {
            onBackPressed();
        }
    }

    /**
     * Called after each load, including the reload after a retry, where an existing fragment in
     * layout_content is replaced instead of added.
     */
    @Override
    public void showQuestions(ArrayList<QuestBean> data) {
        waitDialog.dismiss();
        contentFragment = getSupportFragmentManager().findFragmentById(R.id.layout_content);
        if (contentFragment == null) {
            // The fragment's final button reads "进入配音" only in mode 1 and "完成挑战" otherwise.
            contentFragment = MagicProviderManager.getInstance().mStageService.createQuestFragment(data, 1 != mType ? "完成挑战" : "进入配音", "魔法学院");
            addFragment(getSupportFragmentManager(), contentFragment, R.id.layout_content);
        } else {
            contentFragment = MagicProviderManager.getInstance().mStageService.createQuestFragment(data, 1 != mType ? "完成挑战" : "进入配音", "魔法学院");
            replaceFragment(getSupportFragmentManager(), contentFragment, R.id.layout_content);
        }
        // Registered on every call; onDestroy unregisters it.
        MagicProviderManager.getInstance().mStageService.registerActionListener(this);
    }

    /**
     * Broadcasts completion, tracks the result, then opens the pass screen with request code 100;
     * its result code decides whether to retry or leave.
     */
    @Override
    public void showExamReward(ExamReward reward) {
        sendBroadcast(new Intent("MagicServiceConstants.ACTION.EXAM.COMPLETED"));

        // Any star value other than 1 to 4, including 0, is labelled five stars.
        if (reward.star == 1) {
            starText = "一星";
        } else if (reward.star == 2) {
            starText = "二星";
        } else if (reward.star == 3) {
            starText = "三星";
        } else if (reward.star == 4) {
            starText = "四星";
        } else {
            starText = "五星";
        }
        try {
            // mUnitMap is a static map shared with other callers and written into directly, so
            // earlier keys stay in it.
            Map<String, Object> param = FZWeexMagicSchoolModule.mUnitMap;
            param.put("click_location", "完成挑战");
            param.put("magic_test_result", starText);
            MagicProviderManager.getInstance().mTrackProvider.track("magic_unittest_click", param);
        } catch (Exception e) {
        }

        PropWrap.Builder builder = new PropWrap.Builder();
        builder.setStarNum(reward.star).setTrophyType(1);
        for (PropItem item : reward.bonus) builder.addProp(item.getProp());
        OriginJump jump = new OriginJump(this, CommonPassActivity.createIntent(this, builder.build(), true));
        jump.startForResult(this, 100, new ActivityOnResult.Callback() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                switch (resultCode) {
                    // Retry reloads the questions and clears resultHandled so the next finished
                    // round is handled again.
                    case 2:
                        ((MagicExampContract.Presenter) mPresenter).reloadQuestions();
                        trackUnitTestShelter("重新挑战", starText, false);
                        resultHandled = false;
                        break;

                    case 1:
                        trackUnitTestShelter("返回", starText, false);
                        finish();
                        break;

                    case 3:
                        trackUnitTestShelter("继续学习", starText, false);
                        finish();
                        break;

                    // Any unlisted result code, including a plain back press on the pass screen,
                    // closes this page.
                    default:
                        finish();
                        break;
                }
            }
        });
    }

    /**
     * A failed load closes the page after removing the wait dialog.
     */
    @Override
    public void showExamError() {
        waitDialog.dismiss();
        finish();
    }

    @Override
    public String getTrackName() {
        // Also sent as key_jump_from when opening dubbing.
        return mType == 2 ? "魔法学院阶段训练" : "魔法学院习题训练";
    }

    /**
     * commit is asynchronous, so the fragment is not attached when this returns.
     */
    public void addFragment(@NonNull FragmentManager fragmentManager,
                            @NonNull Fragment fragment, int frameId) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(frameId, fragment);
        transaction.commit();
    }

    public void replaceFragment(@NonNull FragmentManager fragmentManager,
                                @NonNull Fragment fragment, int frameId) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(frameId, fragment);
        transaction.commit();
    }

    /**
     * A null or empty item or result leaves the shared map's earlier value under that key;
     * is_quit_success is always overwritten. Exceptions are swallowed so tracking never interrupts
     * navigation.
     */
    private void trackUnitTestShelter(String item, String result, boolean success) {
        try {
            Map<String, Object> param = FZWeexMagicSchoolModule.mUnitMap;
            if (!TextUtils.isEmpty(item)) {
                param.put("click_location", item);
            }
            if (!TextUtils.isEmpty(result)) {
                param.put("magic_test_result", result);
            }
            param.put("is_quit_success", success);
            MagicProviderManager.getInstance().mTrackProvider.track("magic_unittest_shelter", param);
        } catch (Exception e) {
        }
    }
}
