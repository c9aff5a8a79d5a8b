/*
 * Hosts the exercise and evaluation Weex page, configured through static fields that createJump
 * fills before launch. getBundleUrl turns examType, the jump source and the warm-up flag into the
 * page query. getJsFileName prefers a local copy of the script. initData registers a receiver that
 * closes the page on a finish broadcast. When questEntity is set, it also refills questionList
 * from the test level and type saved in StageSPUtil. onBackPressed picks its behaviour from
 * examType, and onDestroy unregisters the receiver and empties the shared question list.
 */
package com.fz.childmodule.stage.weex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.util.CommonHelper;

import com.fz.childmodule.dubbing.service.MagicExtra;
import com.fz.childmodule.stage.R;
import com.fz.childmodule.stage.StageProviderManager;
import com.fz.childmodule.stage.data.bean.MeasureQuestAllEntity;
import com.fz.childmodule.stage.evaluate.widget.FZMainDialog;
import com.fz.childmodule.stage.service.data.anno.WXEvaluationType;
import com.fz.childmodule.stage.util.StageSPUtil;
import com.fz.childmodule.stage.weex.module.FZWeexExamModule;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.childbase.weex.AbsWeexBaseActivity;
import com.fz.lib.childbase.widget.MagicSimpleDialog;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.ui.widget.SimpleDialog;
import com.fz.lib.utils.FZSystemBarUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.weex.WXSDKInstance;

/**
 * Description 测评页面
 */
public class WXEvaluationActivity extends AbsWeexBaseActivity {

    /**
     * Sent to the page as isWarmUp=1 or isWarmUp=0.
     */
    public static boolean isWarmUp = false;
    public static String stageName;
    public static MagicExtra magicExtra;
    /**
     * Chooses the back-button behaviour and is sent in the query.
     * CartoonWeexViewActivity.createJump sets it to 5, which onBackPressed does not handle.
     */
    public static int examType;
    public static String jumpFrom;
    /**
     * Shared by all instances; questions points at the same list object once createJump has run.
     */
    public static ArrayList<MeasureQuestAllEntity.QuestEntity> questionList = new ArrayList<>();
    /** Exam pages (examType 0) and dub passes: the exam id results are handed in under. */
    public static String examId;
    /** questionList under the name FZWeexExamModule reads (getQuestions, the practice score): createJump sets both. */
    public static ArrayList<String> questions = new ArrayList<>();

    public static OriginJump createJump(Context context, @WXEvaluationType int type, String stageId, ArrayList<MeasureQuestAllEntity.QuestEntity> list, @Nullable MagicExtra extra,String pageSource,boolean isUp, MeasureQuestAllEntity entity) {

        questionList = list;
        // A raw cast of the same object, not a copy, so questions, questionList and the caller's
        // list are one list.
        questions = (ArrayList) list;
        jumpFrom = pageSource;
        examType = type;
        isWarmUp = isUp;
        // stageName and examId both receive stageId.
        stageName = stageId;
        examId = stageId;
        magicExtra = extra;
        // A null entity leaves any earlier questEntity in place, and initData will then refill
        // questionList from it.
        if (entity != null){
            questEntity = entity;
        }
        // The page source also travels in the jump as the string extra "key_jump_from".
        return CommonHelper.originJumpWithString(context, WXEvaluationActivity.class,"key_jump_from",pageSource);
    }

    @Override
    public boolean showToolBar() {
        return false;
    }

    @Override
    public void onViewCreated(WXSDKInstance mWxsdkInstance, View mWeexView) {
        super.onViewCreated(mWxsdkInstance, mWeexView);
        FZSystemBarUtils.setImmersive(this);
        FZSystemBarUtils.setStatusBarColor(this, 0);
        FZSystemBarUtils.setStatusBarDarkFont(this);
    }


    @Override
    public String getBundleUrl() {

        // Values are not URL-encoded. Example: examType 3 with isWarmUp true gives
        // "pages/exercise/entry.js?examType=3&pageSource=" + getJumpFrom() + "&isWarmUp=1".
        return "pages/exercise/entry.js"
                + "?examType=" + examType
                + "&pageSource=" + getJumpFrom()
                + "&isWarmUp=" +  (isWarmUp ?"1" :"0");
    }


    @Override
    public String getJsFileName() {
        String url = "pages/exercise/entry.js";
        // Uses the same local-first lookup as the cartoon page: the local file is used only if it
        // exists.
        String localUrl = FZWeexExamModule.mWeexLocalPath + "/" + url;
        if (Utils.isFileExist(localUrl)) {
            FZLogger.debug("WXEvaluationActivity", "检测到sdCard有weex文件，从sdCard加载" + localUrl);
            return localUrl;
        }
        return url;
    }

    public BroadcastReceiver finishReceiver;

    @Override
    public void initData() {
        // The action is checked again inside onReceive, although the filter below admits only this
        // one action.
        finishReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("ACTION_FINISH_WXEVALUATIONACTIVITY".equals(intent.getAction())) {
                    FZLogger.debug("WXEvaluationActivity", "收到关闭广播，页面关闭");
                    finish();
                }

            }
        };

        // Without questEntity the list from createJump is used as is. With it, the list is cleared
        // and refilled in place, so questions sees the new content too.
        if (questEntity != null){
            questionList.clear();
            // Level 0, 1 and 2 select L1, L2 and L3; type 0, 1 and 2 select listen, colloquialism
            // and synthesize. For example, level 1 with type 2 loads L2.synthesize. Any other pair
            // leaves the list empty.
            int level = StageSPUtil.getTestLevel(mActivity);
            int type = StageSPUtil.getTestLevelType(mActivity);
            if (level == 0 && type == 0) {
                Log.e("aaa","L1听力");
                questionList.addAll(questEntity.L1.listen);
            } else if (level == 1 && type == 0) {
                Log.e("aaa","L2听力");
                questionList.addAll(questEntity.L2.listen);
            } else if (level == 2 && type == 0) {
                Log.e("aaa","L3听力");
                questionList.addAll(questEntity.L3.listen);
            } else if (level == 0 && type == 1) {
                Log.e("aaa","L1口语");
                questionList.addAll(questEntity.L1.colloquialism);
            } else if (level == 1 && type == 1) {
                Log.e("aaa","L2口语");
                questionList.addAll(questEntity.L2.colloquialism);
            } else if (level == 2 && type == 1) {
                Log.e("aaa","L3口语");
                questionList.addAll(questEntity.L3.colloquialism);
            } else if (level == 0 && type == 2) {
                Log.e("aaa","L1综合");
                questionList.addAll(questEntity.L1.synthesize);
            } else if (level == 1 && type == 2) {
                Log.e("aaa","L2综合");
                questionList.addAll(questEntity.L2.synthesize);
            }
            else if (level == 2 && type == 2) {
                Log.e("aaa","L3综合");
                questionList.addAll(questEntity.L3.synthesize);
            }
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_FINISH_WXEVALUATIONACTIVITY");
        // Registered in initData and released in onDestroy; finishReceiver is non-null exactly
        // while registered.
        registerReceiver(finishReceiver, filter);
    }

    /**
     * Full question set used to build questionList by level and type; the pause dialog's exit
     * button resets it to null.
     */
    public static MeasureQuestAllEntity questEntity;


    @Override
    public void onBackPressed() {
        // Types 0 and 1 confirm before leaving, 2 leaves at once, and 3 shows the pause dialog.
        // Any other examType, such as 5, ignores the back press.
        if (examType == 0 || examType == 1) {
            String mMessage = "中途退出将不保留已练习记录哦";
            String leftButton = "仍旧退出";
            String rightButton = "继续学习";
            MagicSimpleDialog mDialog = new MagicSimpleDialog(this)
                    .setMessageText(mMessage)
                    .setCancelText(leftButton)
                    .setConfirmText(rightButton);
            mDialog.listener = new SimpleDialog.OnDialogClickListener() {
                @Override
                public void onCancelClick(View v) {
                    // Both types finish on this button, but only type 0 records the click.
                    if (examType == 0) {
                        FZWeexExamModule.trackStageClick("返回", null, true);
                    }
                    finish();
                }

                @Override
                public void onConfirmClick(View v) {
                    // Only records the click; the page stays open.
                    FZWeexExamModule.trackStageClick("继续学习", null, false);
                }
            };
            mDialog.show();
        } else if (examType == 2) {
            finish();
        } else if (examType  == 3) {
            // Pause dialog for type 3. The left button closes the page, records the choice, drops
            // questEntity and resets the saved level and type to 0. The next evaluation therefore
            // starts from L1 listening.
            FZMainDialog.Builder builder = new FZMainDialog.Builder(this);
            builder.titleResId = R.string.child_stage_pause_test;
            builder.messageResId = R.string.child_stage_pause_test_content;
            builder.showButtons = true;
            builder.leftTextResId = R.string.child_stage_resolve_to_decide;
            builder.leftColor = ContextCompat.getColor(this, R.color.child_stage_green);
            builder.leftClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("click_location", "去意已决");
                    StageProviderManager.getInstance().mTrackProvider.track("assessment_page_pause", hashMap);
                    questEntity = null;
                    StageSPUtil.setTestLevelType(mActivity, 0);
                    StageSPUtil.setTestLevel(mActivity, 0);
                }
            };
            builder.rightTextResId = R.string.child_stage_continue_test;
            builder.rightColor = ContextCompat.getColor(this, R.color.child_stage_green);
            builder.rightClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records the choice to continue; the dialog is the only thing dismissed.
                    HashMap<String, Object> hashMap = CommonHelper.hashMapOfOne("click_location", "继续测试");
                    StageProviderManager.getInstance().mTrackProvider.track("assessment_page_pause", hashMap);
                }
            };
            builder.build().show();

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The configuration's string form is searched for two multi-window markers. The result is
        // only logged.
        String config = getResources().getConfiguration().toString();
        boolean inPip = config.contains("hwMultiwindow-magic") || config.contains("hw-magic-windows");
        FZLogger.debug("WXEvaluationActivity",inPip?"华为平行视界":" 没有平行视界 ---- ");
    }

    @Override
    public void onDestroy() {
        // The null check skips unregistering when initData never registered the receiver. Clearing
        // the field prevents a second unregister.
        if (finishReceiver != null) {
            unregisterReceiver(finishReceiver);
            finishReceiver = null;
        }
        // Empties the shared list object, which is also the list passed to createJump and the one
        // questions refers to.
        questionList.clear();
        super.onDestroy();
    }
}
