/*
 * A native Weex module that the exam and practice scripts call into. It hands the scripts question
 * and flow data held in static fields of the hosting activities. It shows quit dialogs, and it
 * turns a finished exam into uploads and follow-up pages chosen by WXEvaluationActivity.examType.
 * It also checks for a newer script bundle and unzips it over mWeexLocalPath, and it downloads and
 * parses SRT subtitles into the shared mDubbingSrt list. For the cartoon exam it builds one audio
 * answer by downloading clips, decoding them to PCM, merging, encoding to AAC and uploading, then
 * posts the form. Static fields such as mLevelCountMap, mDubbingSrt and props keep state across
 * module instances, and the evaluation page is closed by broadcast rather than through a held
 * reference.
 */
package com.fz.childmodule.stage.weex.module;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.magic.service.Prop;
import com.fz.childmodule.stage.R;
import com.fz.childmodule.stage.StageProviderManager;
import com.fz.childmodule.stage.data.bean.AudioJsonItem;
import com.fz.childmodule.stage.data.bean.EvaluationResultItem;
import com.fz.childmodule.stage.data.bean.ExamReward;
import com.fz.childmodule.stage.data.bean.PrizeShareInfo;
import com.fz.childmodule.stage.data.bean.PropItem;
import com.fz.childmodule.stage.data.bean.WeexUpdateInfo;
import com.fz.childmodule.stage.dubpass.bean.PassResultUpload;
import com.fz.childmodule.stage.dubpass.bean.PieceBean;
import com.fz.childmodule.stage.evaluate.bean.TestResultBean;
import com.fz.childmodule.stage.evaluate.ui.pass.TestPassActivity;
import com.fz.childmodule.stage.evaluate.ui.result.TestResultActivity;
import com.fz.childmodule.stage.evaluate.widget.FZMainDialog;
import com.fz.childmodule.stage.net.StageModel;
import com.fz.childmodule.stage.service.data.TrackData;
import com.fz.childmodule.stage.ui.MagicPrizeShareActivity;
import com.fz.childmodule.stage.util.StageSPUtil;
import com.fz.childmodule.stage.weex.CartoonWeexViewActivity;
import com.fz.childmodule.stage.weex.VideoViewActivity;
import com.fz.childmodule.stage.weex.WXEvaluationActivity;
import com.fz.lib.childbase.anima.CommonPassActivity;
import com.fz.lib.childbase.anima.PropWrap;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.data.ChildConstants;
import com.fz.lib.childbase.data.javaimpl.IFileConstants;
import com.fz.lib.childbase.data.javaimpl.UpZipListener;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.childbase.widget.MagicSimpleDialog;
import com.fz.lib.dub.DubServiceImpl;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.trans.FZTransManager;
import com.fz.lib.trans.data.DownloadErrorInfo;
import com.fz.lib.trans.download.IDownloadListener;
import com.fz.lib.trans.upload.IUploadListener;
import com.fz.lib.ui.widget.SimpleDialog;
import com.fz.lib.utils.FZUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.milo.rxactivitylib.ActivityOnResult;
import com.qiniu.android.http.ResponseInfo;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class FZWeexExamModule extends WXModule {

    //weex文件解压后的存放路径
    public static final String mWeexLocalPath = ChildConstants.APP_WEEX_DIR + "/stage";
    public static final String SRT_SUFFIX = ".srt";
    /**
     * Downloaded follow-along clips and their decoded .pcm files live here, named after the clip
     * URL by getFilePath and getPcmFilePath.
     */
    private static final String mAudioDownloadPath = ChildConstants.APP_DUB_TEMP_RECORD + "/follow";
    /**
     * Holds share.pcm and share.aac, the merged and encoded answer audio built during
     * upLoadCartoonUpExam; both names are fixed, so each run overwrites the files of the previous
     * one.
     */
    private static final String mAudioSharePath = ChildConstants.APP_DUB_TEMP_RECORD + "/share";
    private static final String TAG = "FZWeexExamModule";
    /**
     * Created and initialised lazily in getToPcmObservable and released before the cartoon exam
     * form is posted; it stays null until the first decode is needed.
     */
    private DubServiceImpl mDubService;

    /**
     * Static, so the parsed subtitles stay reachable beyond this module instance; downloadSrt
     * clears it and startParseSrt refills it with the new file's entries.
     */
    public static List<DubbingSrt> mDubbingSrt = new ArrayList<>();

    /**
     * Reward props from the last successful cartoon exam upload, rebuilt on each success and shown
     * later by showDialog.
     */
    public static ArrayList<Prop> props = new ArrayList<>();

    /**
     * Counts the clips whose PCM file is ready during one getToPcmObservable run; it is reset to 0
     * at the start of each run so the comparison with the item count starts fresh.
     */
    private int mPcmTransCount;


    /**
     * Star label taken from the exam reward in examFinished and reused by the tracking calls made
     * when the pass page returns.
     */
    private String mStartNumStr = null;
    /**
     * Collects the subscriptions started by startParseSrt for subtitle parsing.
     */
    protected CompositeDisposable mSubscriptions = new CompositeDisposable();
    //答题类型为设定闯关时每个阶段的答题次数
    public static Map<Integer, Integer> mLevelCountMap;

    /**
     * Writes 0 for keys 1 through 7, so after a reset every level lookup in examFinished finds a
     * count. It does nothing while the map is null, which is why examFinished creates the map
     * before calling this.
     */
    public static void resetLevelCountMap() {
        FZLogger.debug(TAG, "resetLevelCountMap");
        if (mLevelCountMap == null) return;
        for (int i = 0; i < 7; i++) {
            mLevelCountMap.put(i + 1, 0);
        }
    }


    /**
     * With uiThread = false, Weex calls this on its script thread and the return value goes
     * straight back to the script; the value is WXEvaluationActivity's static list itself.
     */
    @JSMethod(uiThread = false)
    public ArrayList<String> getQuestions() {
        return WXEvaluationActivity.questions;
    }

    /**
     * Returns CartoonWeexViewActivity's static unitFlow as it stands, synchronously to the script.
     */
    @JSMethod(uiThread = false)
    public Object getUnitFlow() {
        return CartoonWeexViewActivity.unitFlow;
    }

    /**
     * Returns the best star count recorded in magicExtra, or 0 when no magic extra is set;
     * examFinished raises starBeta after practice type 1.
     */
    @JSMethod(uiThread = false)
    public int getExamState () {
        if (WXEvaluationActivity.magicExtra != null) {
            FZLogger.debug(TAG, "mMagicExtra.starBeta == " + WXEvaluationActivity.magicExtra.starBeta);
            return WXEvaluationActivity.magicExtra.starBeta;
        }
        return 0;
    }

    /**
     * Shows the quit confirmation whatever the exam type. Choosing to quit tracks the exit and
     * then hands control back to the script with an empty JSON object, instead of closing the page
     * here. invokeAndKeepAlive keeps the callback usable, so the dialog can be shown and answered
     * again later.
     */
    @JSMethod
    public void claseButtonWeexClicked(final JSCallback callback) {
        // In this dialog the cancel button is the quit choice and the confirm button is the choice
        // to keep studying.
        MagicSimpleDialog dialog = new MagicSimpleDialog(getCurActivity());
        dialog.setContent("中途退出将不保留已练习记录哦")
                .setCancelText("仍旧退出")
                .setConfirmText("继续学习")
                .setOnDialogClickListener(new SimpleDialog.OnDialogClickListener() {
                    @Override
                    public void onCancelClick(View v) {
                        // Type 0 tracks through the shared check point map. Other types read their
                        // tracking map from magicExtra, and any exception there, such as a missing
                        // magicExtra, is ignored so quitting still reaches the callback.
                        if (WXEvaluationActivity.examType == 0) {
                            trackStageClick("返回", null, true);
                        } else {
                            try {
                                Map<String, Object> map = WXEvaluationActivity.magicExtra.sensorData.getTrackMap();

                                map.put("click_location", "返回");
                                map.put("is_quit_success", "1");
                                StageProviderManager.getInstance().mTrackProvider.track("magic_study_test_click", map);
                            } catch (Exception e) {
                            }
                        }
                        JSONObject json = new JSONObject();
                        callback.invokeAndKeepAlive(json);
                    }

                    @Override
                    public void onConfirmClick(View v) {
                        // Keeping on only tracks the choice, with is_quit_success false.
                        trackStageClick("继续学习", null, false);
                    }
                }).show();
    }

    /**
     * Chooses the exit flow from examType: types 0 and 1 ask before closing, 2 closes at once, 3
     * shows the evaluation pause dialog and 5 shows a longer prompt. Any other value does nothing.
     */
    @JSMethod
    public void closeButtonClicked() {
        if (WXEvaluationActivity.examType == 0
                || WXEvaluationActivity.examType == 1) {
            MagicSimpleDialog dialog = new MagicSimpleDialog(getCurActivity());
            dialog.setContent("中途退出将不保留已练习记录哦")
                    .setCancelText("仍旧退出")
                    .setConfirmText("继续学习")
                    .setOnDialogClickListener(new SimpleDialog.OnDialogClickListener() {
                        @Override
                        public void onCancelClick(View v) {
                            if (WXEvaluationActivity.examType == 0) {
                                trackStageClick("返回", null, true);
                            } else {
                                try {
                                    Map<String, Object> map = WXEvaluationActivity.magicExtra.sensorData.getTrackMap();

                                    map.put("click_location", "返回");
                                    map.put("is_quit_success", "1");
                                    StageProviderManager.getInstance().mTrackProvider.track("magic_study_test_click", map);
                                } catch (Exception e) {
                                }
                            }

                            // Closes by sending the finish broadcast, unlike the examType 5
                            // branch, which finishes whatever getCurActivity returns.
                            finishWXEvaluationActivity();
                        }

                        @Override
                        public void onConfirmClick(View v) {
                            trackStageClick("继续学习", null, false);
                        }
                    }).show();
        } else if (WXEvaluationActivity.examType == 2) {
            //直接结束这个界面，不弹窗
            finishWXEvaluationActivity();
        } else if (WXEvaluationActivity.examType == 3) {
            //测评退出
            FZMainDialog dialog = new FZMainDialog.Builder(getCurActivity()).setTitle(R.string.child_stage_pause_test)
                    .setContent(R.string.child_stage_pause_test_content)
                    .setCancelable(true)
                    .setNegativeTextColor(ContextCompat.getColor(getCurActivity(),
                            R.color.child_stage_green))
                    .setNegativeButton(R.string.child_stage_resolve_to_decide,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Dropping the map ends the evaluation's per-level counts, so
                                    // the next evaluation starts from zero when examFinished
                                    // rebuilds the map.
                                    mLevelCountMap = null;
                                    finishWXEvaluationActivity();

                                    Map<String, Object> map = new HashMap<>();
                                    map.put("click_location", "去意已决");
                                    StageProviderManager.getInstance().mTrackProvider.track("assessment_page_pause", map);
                                }
                            })
                    .setPositiveTextColor(ContextCompat.getColor(getCurActivity(),
                            R.color.child_stage_green))
                    .setPositiveButton(R.string.child_stage_continue_test,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("click_location", "继续测试");
                                    StageProviderManager.getInstance().mTrackProvider.track("assessment_page_pause", map);
                                }
                            })
                    .build();
            dialog.show();

        } else if (WXEvaluationActivity.examType == 5) {
            MagicSimpleDialog dialog = new MagicSimpleDialog(getCurActivity());
            dialog.setContent("学习要持之以恒哦，很快就能学完了，确定要退出吗？")
                    .setCancelText("确认")
                    .setConfirmText("取消")
                    .setOnDialogClickListener(new SimpleDialog.OnDialogClickListener() {
                        @Override
                        public void onCancelClick(View v) {
                            // Here the cancel button, labelled as the confirmation, is the exit,
                            // and it finishes the current activity directly instead of
                            // broadcasting.
                            getCurActivity().finish();
                        }

                        @Override
                        public void onConfirmClick(View v) {
                            trackStageClick("继续学习", null, false);
                        }
                    }).show();
        }

    }

    /**
     * 全部闯关结束后
     */
    @JSMethod
    public void examFinished(Map<String, Object> result, final JSCallback callback) {
        // Dispatches on examType: 0 uploads the check point score and opens the reward page, 3
        // adjusts the evaluation level, 1 rates the practice and moves on to dubbing, and 2
        // uploads the magic test score. result must carry correctSum as an Integer, and types 0
        // and 3 also need questionResults as a fastjson JSONArray; the casts throw if either is
        // missing or of another type.
        if (WXEvaluationActivity.examType == 0) {
            int correctSum = (int) result.get("correctSum");
            //全部答题结果
            JSONArray questionResults = (JSONArray) result.get("questionResults");
            // Uploads examId, the correct count and the total number of answered questions; the
            // reward in the response decides the page that follows.
            FZNetBaseSubscription.subscribe(new StageModel().uploadExamResult(WXEvaluationActivity.examId, correctSum, questionResults.size()),
                    new FZNetBaseSubscriber<FZResponse<ExamReward>>() {
                        @Override
                        public void onSuccess(FZResponse<ExamReward> response) {
                            super.onSuccess(response);
                            // Tells listeners for this action that the exam is over, before the
                            // reward page opens.
                            getCurActivity().sendBroadcast(new Intent("MagicServiceConstants.ACTION.EXAM.COMPLETED")); //发个广播通知考试结束
                            final ExamReward data = response.data;
                            // Maps star 1 to 4 to its label; any other value, including 0, falls
                            // to the five-star label. Example: star 3 gives 三星, which is then sent
                            // as magic_test_result.
                            if (data.star == 1) {

                                mStartNumStr = "一星";

                            } else if (data.star == 2) {

                                mStartNumStr = "二星";
                            } else if (data.star == 3) {
                                mStartNumStr = "三星";
                            } else if (data.star == 4) {
                                mStartNumStr = "四星";
                            } else {
                                mStartNumStr = "五星";
                            }
                            try {
                                // TrackData.mCheckPosintMap is shared and changed in place, so
                                // these keys stay in it for later tracking calls.
                                Map<String, Object> map = TrackData.mCheckPosintMap;

                                map.put("click_location", "完成挑战");
                                map.put("magic_test_result", mStartNumStr);
                                StageProviderManager.getInstance().mTrackProvider.track("magic_unittest_click", map);
                            } catch (Exception e) {
                            }

                            // Builds the pass page from the star count in the reward, trophy type
                            // 1 and one prop per bonus item, then opens it with request code 100
                            // and waits for its result code.
                            PropWrap.Builder builder = new PropWrap.Builder();
                            builder.setStarNum(data.star).setTrophyType(1);
                            for (PropItem item:data.bonus) {
                                builder.addProp(item.getProp());
                            }
                            OriginJump jump = new OriginJump(getCurActivity(), CommonPassActivity
                                    .createIntent(getCurActivity(), builder.build(), true));
                            // jumpForResult needs the current activity to be an AppCompatActivity;
                            // the cast throws otherwise.
                            jump.jumpForResult((AppCompatActivity) getCurActivity(), 100, new ActivityOnResult.Callback() {
                                @Override
                                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                                    // Result codes from the pass page are 1 for return, 2 for
                                    // retry and 3 for continue. Every code, unknown ones included,
                                    // ends by sending the finish broadcast.
                                    switch (resultCode) {
                                        case 1:
                                            trackStageClick("返回", mStartNumStr, false);
                                            finishWXEvaluationActivity();
                                            break;
                                        case 2:
                                            //重试
                                            trackStageClick("重新挑战", mStartNumStr, false);
                                            finishWXEvaluationActivity();
                                            // The check point page opens on the main thread 500 ms
                                            // after the finish broadcast is sent; getCurActivity
                                            // is read when the delay ends, not now.
                                            Observable.just(1).delay(500, TimeUnit.MILLISECONDS)
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(new Consumer<Integer>() {
                                                        @Override
                                                        public void accept(Integer integer) throws Exception {
                                                            StageProviderManager.getInstance().mStageService
                                                                    .openMagicCheckPointActivity(getCurActivity(),
                                                                            WXEvaluationActivity.examId,
                                                                            WXEvaluationActivity.jumpFrom);
                                                        }
                                                    });
                                            break;
                                        case 3:
                                            //下一关
                                            trackStageClick("继续学习", mStartNumStr, false);
                                            finishWXEvaluationActivity();
                                            break;
                                        default:
                                            finishWXEvaluationActivity();
                                            break;
                                    }
                                }
                            });

                        }

                        @Override
                        public void onFail(String error) {
                            FZToast.showShortToast(getCurActivity(), error);
                        }

                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            FZToast.showShortToast(getCurActivity(), throwable.getMessage());
                        }
                    });
        } else if (WXEvaluationActivity.examType == 3) {
            //测评结束
            int correctSum = (int) result.get("correctSum");
            //全部答题结果
            JSONArray questionResults = (JSONArray) result.get("questionResults");

            // The map exists only while an evaluation runs; the first finished test of a run
            // creates it with every level at 0.
            if (mLevelCountMap == null) {
                mLevelCountMap = new HashMap<>();
                resetLevelCountMap();
            }
            //接口提交上去的答题结果对象
            List<EvaluationResultItem> evaluationResultItemList = new ArrayList<>();
            // Each answer is serialised again by fastjson and read back with Gson into
            // EvaluationResultItem, so its field names must match that class.
            for (int i = 0; i < questionResults.size(); i++) {
                String itemJson = questionResults.getJSONObject(i).toJSONString();
                evaluationResultItemList.add(new Gson().fromJson(itemJson, EvaluationResultItem.class));
            }

            // Fraction of correct answers; for example, 8 of 10 gives 0.8. A rate of exactly 0.5
            // takes the lowering branch, and 0.8 takes the raising one.
            float correctrate = ((float) correctSum * 1.0f) / questionResults.size();
            FZLogger.debug(TAG, "测评正确率:"+ correctrate);

            //分等级,上传给接口的数据
            String category = String.valueOf(StageSPUtil.getCategory(getCurActivity()));
            int level = StageSPUtil.getLevel(getCurActivity());
            FZLogger.debug(TAG, "测评等级:"+ correctrate);
            // Raising branch. The count checked is the current level's: if that level already
            // holds one test, this second one ends the evaluation there. Otherwise the level rises
            // by one, capped at 7, and the new level's count is bumped. Example: at level 3 with
            // count[3] = 0, a rate of 0.9 gives level 4 with count[4] = 1; if the test at level 4
            // then scores 0.6, count[4] + 1 = 2 and results are uploaded for level 4.
            if (correctrate >= 0.8) {
                // Levels above 7 are clamped before the map lookup, since the map holds only keys
                // 1 to 7.
                if (level >= 7) {
                    level = 7;
                }
                if (mLevelCountMap.get(level) + 1 >= 2) {
                    //这个等级测试两次，上传结果
                    openEvaluationResult(category, String.valueOf(level), getTestResultBean(evaluationResultItemList));
                    //每个等级的答题次数置空
                    resetLevelCountMap();
                    return;
                }
                // From level 6 or 7 the next level is 7, so count[7] is bumped and the level is
                // pinned there.
                if (level >= 6) {
                    mLevelCountMap.put(7, mLevelCountMap.get(7) + 1);
                    level = 7;
                } else {
                    level += 1;
                    mLevelCountMap.put(level, mLevelCountMap.get(level) + 1);
                }
                FZLogger.debug(TAG, "评分超过0.8,等级增加" + level);

            } else if (0.5 < correctrate && correctrate < 0.8) {
                //不变
                if (mLevelCountMap.get(level) + 1 >= 2) {
                    //这个等级测试两次，上传结果
                    openEvaluationResult(category, String.valueOf(level), getTestResultBean(evaluationResultItemList));
                    //每个等级的答题次数置空
                    resetLevelCountMap();
                    return;
                }
                // Middle band: the level stays the same and its count goes up, so the second test
                // counted at the same level ends the evaluation.
                mLevelCountMap.put(level, mLevelCountMap.get(level) + 1);
                FZLogger.debug(TAG, "评分0.5-0.8，次数加1开始重新测试" + level);

            } else if (correctrate <= 0.5) {
                //分等级减一
                if (mLevelCountMap.get(level) + 1 >= 2) {
                    //这个等级测试两次，上传结果
                    openEvaluationResult(category, String.valueOf(level), getTestResultBean(evaluationResultItemList));
                    //每个等级的答题次数置空
                    resetLevelCountMap();
                    return;
                }
                // Lowering branch. It bumps the current level's count before stepping down, so the
                // count belongs to the level just tested, and level 1 stays at 1. Example: level 4
                // at a rate of 0.4 with count[4] = 0 sets count[4] = 1 and moves to level 3.
                mLevelCountMap.put(level, mLevelCountMap.get(level) + 1);
                if (level == 1) {
                    //最低一级不用减少
                    level = 1;
                } else {
                    level -= 1;
                }

                FZLogger.debug(TAG, "评分低于0.5，等级减少" + level);
            }

            // The new level is stored before its pass page opens, so the next finished test reads
            // it through StageSPUtil.getLevel.
            StageSPUtil.setLevel(getCurActivity(), level);
            TestPassActivity.createJump(getCurActivity(), level).jump();

        } else if (WXEvaluationActivity.examType == 1) {
            //魔法学校练习结果页
            //正确题目数
            int correctSum = (int) result.get("correctSum");

            FZLogger.debug(TAG, "答题情况：" + correctSum + "/" + WXEvaluationActivity.questions.size());
            // Practice stars: all correct gives 2, at least half gives 1, and anything less gives
            // 0. Example: 3 of 4 is 0.75, which is one star. The denominator is the static
            // question list, not the size of the answers sent back.
            float rate = (float)correctSum * 1.0f / WXEvaluationActivity.questions.size() * 1.0f;
            int star = 0;
            if (rate == 1) {
                star = 2;
            } else if (rate >= 0.5f) {
                star = 1;
            }
            //取过去最高星级展示
            WXEvaluationActivity.magicExtra.starBeta = Math.max(star, WXEvaluationActivity.magicExtra.starBeta);

            //魔法学校进入配音组件
            Intent intent = StageProviderManager.getInstance().mDubProvider.openDubbingMagicSchool(getCurActivity(), WXEvaluationActivity.magicExtra);
            // Opens the dubbing page with the jump source attached before the evaluation page is
            // told to close.
            OriginJump jump = new OriginJump(getCurActivity(), intent);
            jump.putExtra("key_jump_from", WXEvaluationActivity.jumpFrom)
                    .jump();

            try {
                if (WXEvaluationActivity.magicExtra != null) {
                    Map<String, Object> map = WXEvaluationActivity.magicExtra.sensorData.getTrackMap();

                    map.put("click_location", "进入配音");
                    StageProviderManager.getInstance().mTrackProvider.track("magic_study_dubbing_click", map);
                }
            } catch (Exception e) {
            }
            finishWXEvaluationActivity();

        } else if (WXEvaluationActivity.examType == 2) {
            //魔法测试
            int correctSum = (int) result.get("correctSum");
            // Uploads the correct count as a string. A magic_stone flag of 1 in the response
            // switches to the piece reward flow; any other value shows a trophy chosen by the
            // count.
            FZNetBaseSubscription.subscribe(new StageModel().uploadPassResult(WXEvaluationActivity.examId, String.valueOf(correctSum)),
                    new FZNetBaseSubscriber<FZResponse<PassResultUpload>>() {
                        @Override
                        public void onSuccess(FZResponse<PassResultUpload> response) {
                            //根据接口判断执行什么操作
                            if (response.data.magic_stone == 1) {
                                //请求碎片
                                requestPieces();
                            } else {
                                PropWrap.Builder builder = new PropWrap.Builder();
                                builder.setShowStar(false);
                                // Trophy by score: 3 correct gives type 1, 2 gives type 2, and
                                // anything else gives type 3; stars are hidden on this page.
                                if (correctSum == 3) {
                                    builder.setTrophyType(1);
                                } else if (correctSum == 2) {
                                    builder.setTrophyType(2);
                                } else {
                                    builder.setTrophyType(3);
                                }
                                OriginJump jump = new OriginJump(getCurActivity(), CommonPassActivity
                                        .createIntent(getCurActivity(), builder.build(), false, false));
                                jump.jumpForResult((AppCompatActivity)getCurActivity(), 100, new ActivityOnResult.Callback() {
                                    @Override
                                    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                                        finishWXEvaluationActivity();
                                    }
                                });
                            }
                        }

                        @Override
                        public void onFail(String error) {
                            super.onFail(error);
                        }
                    });

        }

    }

    @JSMethod
    public void setWeexVersion(final String version) {
        FZLogger.debug(TAG, "做题模块weex当前版本号:" + version);
        // Asks the server for its latest bundle, with the first argument "3" passed as it is, and
        // compares that version with the one the script reports. Only a strictly newer server
        // version starts a download.
        FZNetBaseSubscription.subscribe(new StageModel().checkWeexUpdate("3", version),
                new FZNetBaseSubscriber<FZResponse<WeexUpdateInfo>>() {
                    @Override
                    public void onSuccess(FZResponse<WeexUpdateInfo> response) {
                        //判断是否有新版本
                        if (compareVersion(version, response.data.version) < 0) {
                            FZLogger.debug(TAG, "检测到weex最新版本：" + response.data.version + "，需要升级");
                            //升级
                            FZTransManager.getInstance().download(response.data.compressUrl,
                                    ChildConstants.APP_WEEX_DIR +
                                            "/" + Utils.getFileName(response.data.compressUrl)).setForceDownload(true)
                                    .setListener(new IDownloadListener() {
                                        @Override
                                        public void onPending() {

                                        }

                                        @Override
                                        public void onPause() {

                                        }

                                        @Override
                                        public void onDownloading(long totalSize, int progress) {

                                        }

                                        @Override
                                        public void onError(DownloadErrorInfo errorInfo) {
                                            FZLogger.debug(TAG, "weex文件下载错误");
                                        }

                                        @Override
                                        public void onDone(String fileUrl) {
                                            FZLogger.debug(TAG, "weex文件下载成功" + fileUrl);
                                            //删除本地旧版本
                                            final File file = new File(mWeexLocalPath);
                                            if (file.exists()) {
                                                if (file.isFile()) {
                                                    deleteFile(mWeexLocalPath);
                                                } else {
                                                    deleteDirectory(mWeexLocalPath);
                                                }
                                            }
                                            //解压
                                            Utils.unZip(new File(fileUrl), mWeexLocalPath,
                                                    new UpZipListener() {
                                                        @Override
                                                        public void upZipSuccess(String path) {
                                                            //解压成功
                                                            FZLogger.debug(TAG, "weex文件解压成功" + path);
                                                        }

                                                        @Override
                                                        public void upZipFialed(File zipFilePath, String error) {
                                                            //解压失败
                                                            FZLogger.debug(TAG, "weex解压失败");
                                                        }
                                                    });
                                        }

                                        @Override
                                        public void onCancel(boolean isCancelAll, String fileUrl) {

                                        }
                                    }).start();
                        } else {
                            //无需升级
                            FZLogger.debug(TAG, "检测到weex无需升级");
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        FZLogger.debug(TAG, "做题模块weex升级检测失败");
                    }
                });
    }

    /**
     * Compares dot-separated versions number by number, treating missing parts as 0: "1.2" and
     * "1.2.0" are equal, and "1.10" beats "1.9" because 10 > 9. In that case it returns -1, 0 or
     * 1. If any part is not a number, it falls back to plain string order, whose result can have
     * any size.
     */
    private static int compareVersion(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        try {
            for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
                int x = i < pa.length ? Integer.parseInt(pa[i].trim()) : 0;
                int y = i < pb.length ? Integer.parseInt(pb[i].trim()) : 0;
                if (x != y) return x < y ? -1 : 1;
            }
            return 0;
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }

    /**
     * Deletes only a regular file; it returns false for folders and missing paths.
     */
    public boolean deleteFile(String url) {
        boolean flag = false;
        File file = new File(url);
        // 路径为文件且不为空则进行删除
        if (file.isFile() && file.exists()) {
            flag = file.delete();
        }
        return flag;
    }

    /**
     * Deletes a folder depth first, stopping at the first child that cannot be removed and
     * returning false. The folder itself is deleted only after all its contents are gone. A
     * missing path or a plain file gives false without touching anything.
     */
    public boolean deleteDirectory(String sPath) {
        //如果sPath不以文件分隔符结尾，自动添加文件分隔符
        if (!sPath.endsWith(File.separator)) {
            sPath = sPath + File.separator;
        }
        File dirFile = new File(sPath);
        //如果dir对应的文件不存在，或者不是一个目录，则退出
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return false;
        }
        boolean flag = true;
        //删除文件夹下的所有文件(包括子目录)
        File[] files = dirFile.listFiles();
        for (int i = 0; i < files.length; i++) {
            //删除子文件
            if (files[i].isFile()) {
                flag = deleteFile(files[i].getAbsolutePath());
                if (!flag)
                    break;
            }
            //删除子目录
            else {
                flag = deleteDirectory(files[i].getAbsolutePath());
                if (!flag)
                    break;
            }
        }
        if (!flag)
            return false;
        //删除当前目录
        if (dirFile.delete()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Fetches the piece rewards, with the argument "2" passed as it is, and shows them on the pass
     * page with trophy type 1 and no stars; closing that page sends the finish broadcast. A
     * failure goes only to the base subscriber, so the evaluation page stays open.
     */
    private void requestPieces() {
        FZNetBaseSubscription.subscribe(new StageModel().getPieces("2"), new FZNetBaseSubscriber<FZResponse<List<PieceBean>>>() {

            @Override
            public void onSuccess(FZResponse<List<PieceBean>> response) {
                PropWrap.Builder builder = new PropWrap.Builder();
                builder.setShowStar(false).setTrophyType(1);
                for (PieceBean item:response.data) {
                    builder.addProp(item.getProp());
                }
                OriginJump jump = new OriginJump(getCurActivity(), CommonPassActivity
                        .createIntent(getCurActivity(), builder.build(), false, false));
                jump.jumpForResult((AppCompatActivity)getCurActivity(), 100, new ActivityOnResult.Callback() {
                    @Override
                    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                        finishWXEvaluationActivity();
                    }
                });
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }

    /**
     * Sends the six skill scores of testResultBean as strings, along with category and level.
     * Success and failure both clear mLevelCountMap, so the run ends either way; only success
     * opens the report page and closes the evaluation page.
     */
    private void openEvaluationResult(String category, String level, TestResultBean testResultBean) {
        FZNetBaseSubscription.subscribe(new StageModel().uploadEvaluationResult(category, String.valueOf(testResultBean.vocabulary),
                String.valueOf(testResultBean.audition),
                String.valueOf(testResultBean.grammar),
                String.valueOf(testResultBean.formulation),
                String.valueOf(testResultBean.pronunciation),
                String.valueOf(testResultBean.understand),
                level), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void onSuccess(FZResponse response) {
                mLevelCountMap = null;
                TestResultActivity.createJump(getCurActivity(), 1, "测评报告页").jump();
                finishWXEvaluationActivity();
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
                mLevelCountMap = null;
            }
        });
    }

    /**
     * Scores six skills, each as the share of correct answers among a fixed set of exercise types;
     * one answer can count toward several skills. vr uses types 4, 7 and 13; aur uses 4 and 11; gr
     * 7 and 8; fr 8, 10 and 13; pr 1 and 13; ur 4, 8 and 11.
     */
    private TestResultBean getTestResultBean(List<EvaluationResultItem> answers) {
        float vr = 0, vs = 0;
        for (EvaluationResultItem item:answers) {
            if (item.exercise_type == 4) {
                if (item.isCorrect) vr += 1f;
                vs += 1;
            }
            if (item.exercise_type == 7) {
                if (item.isCorrect) vr += 1f;
                vs += 1;
            }
            if (item.exercise_type == 13) {
                if (item.isCorrect) vr += 1f;
                vs += 1;
            }
        }
        // Example: a type 4 answer right, a type 7 answer wrong and a type 13 answer right give vr
        // = 2 / 3.
        vr /= vs;

        float aur = 0, aus = 0;
        for (EvaluationResultItem item:answers) {
            if (item.exercise_type == 4) {
                if (item.isCorrect) aur += 1f;
                aus += 1;
            }
            if (item.exercise_type == 11) {
                if (item.isCorrect) aur += 1f;
                aus += 1;
            }
        }
        aur /= aus;

        float gr = 0, gs = 0;
        for (EvaluationResultItem item:answers) {
            if (item.exercise_type == 7) {
                if (item.isCorrect) gr += 1f;
                gs += 1;
            }
            if (item.exercise_type == 8) {
                if (item.isCorrect) gr += 1f;
                gs += 1;
            }
        }
        gr /= gs;

        float fr = 0, fs = 0;
        for (EvaluationResultItem item:answers) {
            if (item.exercise_type == 8) {
                if (item.isCorrect) fr += 1f;
                fs += 1;
            }
            if (item.exercise_type == 13) {
                if (item.isCorrect) fr += 1f;
                fs += 1;
            }
            if (item.exercise_type == 10) {
                if (item.isCorrect) fr += 1f;
                fs += 1;
            }
        }
        fr /= fs;

        float pr = 0, ps = 0;
        for (EvaluationResultItem item:answers) {
            if (item.exercise_type == 13) {
                if (item.isCorrect) pr += 1f;
                ps += 1;
            }
            if (item.exercise_type == 1) {
                if (item.isCorrect) pr += 1f;
                ps += 1;
            }
        }
        pr /= ps;

        float ur = 0, us = 0;
        for (EvaluationResultItem item:answers) {
            if (item.exercise_type == 4) {
                if (item.isCorrect) ur += 1f;
                us += 1;
            }
            if (item.exercise_type == 8) {
                if (item.isCorrect) ur += 1f;
                us += 1;
            }
            if (item.exercise_type == 11) {
                if (item.isCorrect) ur += 1f;
                us += 1;
            }
        }
        ur /= us;

        // The six ratios go to the constructor in the order vr, aur, gr, fr, pr, ur, between two
        // empty strings.
        TestResultBean bean = new TestResultBean("", vr, aur, gr, fr, pr, ur, "");

        return bean;
    }

    /**
     * Adds to TrackData.mCheckPosintMap in place and sends it as magic_unittest_shelter. An empty
     * or null location or result is skipped rather than cleared, so a value from an earlier call
     * stays in the map: after a call with 三星, a later call with null still sends 三星. Any
     * exception, such as a null map, is swallowed.
     */
    public static void trackStageClick(String clickLocation, String testResult, boolean isQuitSuccess) {
        try {
            Map<String, Object> map = TrackData.mCheckPosintMap;
            if (!TextUtils.isEmpty(clickLocation)) {
                map.put("click_location", clickLocation);
            }
            if (!TextUtils.isEmpty(testResult)) {
                map.put("magic_test_result", testResult);
            }
            map.put("is_quit_success", isQuitSuccess);
            StageProviderManager.getInstance().mTrackProvider.track("magic_unittest_shelter", map);
        } catch (Exception e) {
        }
    }

    /**
     * Closes the evaluation page by broadcast, so no reference to that page is kept here; if no
     * receiver is registered for this action, nothing closes.
     */
    private void finishWXEvaluationActivity() {
        getCurActivity().sendBroadcast(new Intent("ACTION_FINISH_WXEVALUATIONACTIVITY"));
    }

    /**
     * The current activity is fetched from the platform provider on every call, so dialogs and
     * jumps attach to whatever activity is current when the call runs.
     */
    private Activity getCurActivity() {
        return StageProviderManager.getInstance().mPlatformProvider.getCurActivity();
    }

    /**
     * Clears the shared subtitles, downloads the file into the draft cache as id/<srtId>.srt and
     * parses it once it is on disk. The script hears isSuccess false on a refused path or a
     * download error; otherwise startParseSrt answers.
     */
    @JSMethod
    public void downloadSrt(String srtId, final String url, final JSCallback callback) {
        mDubbingSrt.clear();
        final String srtDir = IFileConstants.APP_DRAFTBOX_CACHE_DIR + File.separator + "id";
        final String srtPath = srtDir + File.separator
                + srtId + SRT_SUFFIX;
        // srtId becomes part of a path, so its canonical form must stay inside the id folder: an
        // srtId such as ../x resolves outside it and is refused before any download.
        if (!isInsideDir(new File(srtDir), new File(srtPath))) {
            JSONObject json = new JSONObject();
            json.put("isSuccess", false);
            callback.invokeAndKeepAlive(json);
            return;
        }
        FZTransManager.getInstance().download(url, srtPath).setForceDownload(true).setListener(new IDownloadListener() {

            @Override
            public void onPending() {
                FZLogger.debug(TAG, "准备下载字幕:" + url);
            }

            @Override
            public void onPause() {

            }

            @Override
            public void onDownloading(long totalSize, int progress) {
                FZLogger.debug(TAG, "字幕已下载：(" + progress + "/100)");
            }

            @Override
            public void onError(DownloadErrorInfo errorInfo) {
                // A download error answers false; a cancel sends no reply at all.
                JSONObject json = new JSONObject();
                json.put("isSuccess", false);
                callback.invokeAndKeepAlive(json);
            }

            @Override
            public void onDone(String fileUrl) {
                FZLogger.info(TAG, "字幕下载完成");
                startParseSrt(srtPath, callback);
            }

            @Override
            public void onCancel(boolean isCancelAll, String fileUrl) {

            }
        }).start();
    }

    /**
     * Appending the separator to the base stops a sibling folder such as id2 from passing the
     * prefix test, and an I/O error while resolving counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 解析字幕文件
     *
     * @param srtPath 字幕文件本地路径
     */
    private void startParseSrt(String srtPath, final JSCallback callback) {
        // No subscribeOn is set, so the file is read on the thread that calls this, which is the
        // download callback's thread; only the result handling moves to the main thread.
        FZLogger.debug(TAG, "开始解析字幕");
        mSubscriptions.add(getSrtList(srtPath)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<DubbingSrt>>() {
                    @Override
                    public void accept(List<DubbingSrt> dubbingSrtList) throws Exception {
                        // The shared list's contents are replaced, and that same list goes into
                        // the reply under mDubbingSrt with isSuccess true.
                        if (mDubbingSrt != null && mDubbingSrt.size() > 0) {
                            mDubbingSrt.clear();
                        }
                        mDubbingSrt.addAll(dubbingSrtList);
                        FZLogger.debug(TAG, "字幕解析完成");
                        JSONObject json = new JSONObject();
                        json.put("mDubbingSrt", mDubbingSrt);
                        json.put("isSuccess", true);
                        callback.invokeAndKeepAlive(json);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        FZLogger.info(TAG, "字幕解析时发生错误");
                        JSONObject json = new JSONObject();
                        json.put("isSuccess", false);
                        callback.invokeAndKeepAlive(json);
                    }
                }));
    }

    /**
     * 获取初始化字幕
     */

    public List<DubbingSrt> getdDubbingSrt() {
        return mDubbingSrt;
    }

    /**
     * 获取字幕文件
     */

    public Observable<List<DubbingSrt>> getSrtList(final String srtPath) {
        // Reads the file as UTF-8 first. If that yields no entries, it reads again with the
        // "Unicode" charset and then "ASCII", always appending into the same list, and emits the
        // resulting list.
        return Observable.create(new ObservableOnSubscribe<List<DubbingSrt>>() {

            @Override
            public void subscribe(ObservableEmitter<List<DubbingSrt>> emitter) throws Exception {
                List<DubbingSrt> dubbingList = new ArrayList<>();

                if (FZUtils.isEmptyString(srtPath)) {
                    emitter.onError(new Throwable("srtPath is empty"));
                }
                try {
                    BufferedReader br = new BufferedReader(new InputStreamReader(
                            new FileInputStream(new File(srtPath)), "UTF-8"));
                    parseSrt(br, dubbingList);

                    // A second read happens only when nothing was parsed, so a file that gives
                    // even one block in UTF-8 is never read again.
                    if (dubbingList.size() == 0) {
                        br.close();
                        br = new BufferedReader(new InputStreamReader(new FileInputStream(
                                new File(srtPath)), "Unicode"));
                        parseSrt(br, dubbingList);

                        if (dubbingList.size() == 0) {
                            br.close();
                            br = new BufferedReader(new InputStreamReader(new FileInputStream(
                                    new File(srtPath)), "ASCII"));
                            parseSrt(br, dubbingList);
                        }
                    }
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    emitter.onError(e);
                }
                emitter.onNext(dubbingList);
                emitter.onComplete();
            }
        });
    }

    /**
     * 解析字幕
     */
    public void parseSrt(BufferedReader br, List<DubbingSrt> dubbingList) {
        // Reads SRT blocks separated by blank lines, joining each block's lines with @ until a
        // blank line arrives. A block needs at least an index line, a timing line and text;
        // shorter blocks are dropped. Any exception stops parsing and keeps the entries added so
        // far.
        if (br == null) return;
        String lineStr;
        StringBuilder curItemSrtString = new StringBuilder();
        try {
            while (true) {
                lineStr = br.readLine();
                // At end of input, a pending block is flushed by treating the end as one more
                // blank line; the next read returns null again with an empty buffer and ends the
                // loop.
                if (lineStr == null) {
                    if (curItemSrtString.length() == 0)
                        break;
                    lineStr = "";
                }
                if (!lineStr.equals("")) {
                    curItemSrtString.append(lineStr).append("@");
                    continue;
                }
                String[] dubbingStrArray = curItemSrtString.toString().split("@");
                if (dubbingStrArray.length < 3) {
                    curItemSrtString.delete(0, curItemSrtString.length());
                    continue;
                }

                DubbingSrt word = new DubbingSrt();
                // Spaces are removed from the timing line so that fixed offsets apply:
                // 00:01:02,345 --> 00:01:04,000 becomes 00:01:02,345-->00:01:04,000, with the
                // start at 0 to 11 and the end at 15 to 26.
                String startTimeString = dubbingStrArray[1].trim().replace(" ", "");
                int startSecond = Integer.parseInt(startTimeString.substring(0, 2)) * 3600
                        + Integer.parseInt(startTimeString.substring(3, 5)) * 60
                        + Integer.parseInt(startTimeString.substring(6, 8));
                // Example: 00:01:02,345 gives (0 * 3600 + 60 + 2) * 1000 + 345 = 62345 ms.
                int startInt = startSecond * 1000 + Integer.parseInt(startTimeString.substring(9, 12));
                int endHour = Integer.parseInt(startTimeString.substring(15, 17)) * 3600;
                int endMinutes = Integer.parseInt(startTimeString.substring(18, 20)) * 60;
                int endSeconds = Integer.parseInt(startTimeString.substring(21, 23));
                // With an end of 00:01:04,000 the end is 64000 ms, so timeLen is 1655; a pair
                // whose end comes before its start gives timeLen 0.
                int endInt = (endHour + endMinutes + endSeconds) * 1000 + Integer.parseInt(startTimeString.substring(24, 27));
                String textEnd = "";
                // Text lines from the third part on are trimmed and joined with \r\n; the last
                // character is then cut, which removes the final \n.
                for (int i = 2; i < dubbingStrArray.length; i++) {
                    textEnd += (dubbingStrArray[i]).trim() + "\r\n";
                }
                if (textEnd.length() > 0) {
                    textEnd = textEnd.substring(0, textEnd.length() - 1);
                }
                word.beginTime = startInt;
                word.endTime = endInt;
                word.timeLen = endInt - startInt;
                if (word.timeLen < 0) {
                    word.timeLen = 0;
                }

                // Encodes the text with the platform default charset and decodes the bytes as
                // UTF-8.
                word.srtBody = new String(textEnd.getBytes(), "UTF-8");
                dubbingList.add(word);
                curItemSrtString.delete(0, curItemSrtString.length());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @JSMethod(uiThread = false)
    public void playVideoFullScreen(String url) {
        getCurActivity().startActivity(VideoViewActivity.createJump(getCurActivity(), url));
    }

    @JSMethod(uiThread = true)
    public void shareMagicSpacePic(String data) {
        // Gson yields null here when data holds no JSON value, which leads to an error toast;
        // otherwise the four texts go to the share page.
        PrizeShareInfo shareInfo = new Gson().fromJson(data, PrizeShareInfo.class);
        if (shareInfo == null) {
            FZToast.showShortToast(getCurActivity(), "分享错误");
            return;
        }

        MagicPrizeShareActivity.buildJump(getCurActivity(), shareInfo.text1, shareInfo.text2, shareInfo.text3, shareInfo.text4).jump();
    }

    /**
     * Builds one audio answer for the cartoon exam and then posts the form. It downloads each
     * item's follow_audio, decodes every clip to PCM, merges them into share.pcm, encodes
     * share.aac, uploads it and posts map with the returned key. A failure at any step still posts
     * the form with an empty audio field, so the script always gets a state reply. map must carry
     * audioJson as a JSON array of AudioJsonItem.
     */
    @JSMethod(uiThread = true)
    public void upLoadCartoonUpExam(final Map<String, String> map, final JSCallback  callback) {
        FZLogger.debug(TAG, "upLoadCartoonUpExam ..");
        final List<AudioJsonItem> audioJsonItems = new Gson().fromJson(map.get("audioJson"),
                new TypeToken<List<AudioJsonItem>>() {}.getType());
        FZLogger.debug(TAG ,"audioJosnList.size == " + audioJsonItems.size());
        final String aacPath = mAudioSharePath + "/share.aac";
        startDownload(audioJsonItems, new DownloadListener() {
            @Override
            public void onAllDownloaded() {
                //下载完成后，转码mp3为pcm
                getToPcmObservable(audioJsonItems)
                        .flatMap(new Function<Boolean, ObservableSource<String>>() {
                            @Override
                            public ObservableSource<String> apply(Boolean aBoolean)
                                    throws Exception {
                                // pcmToAac encodes the merged file from mergePcm; the numbers
                                // 44100, 64000 and 2 are passed to the encoder as they stand.
                                return mDubService.pcmToAac(mergePcm(audioJsonItems), aacPath,
                                        44100, 64000, 2);
                            }
                        })
                        //aac转码完成，上传给七牛
                        .flatMap(new Function<String, ObservableSource<String>>() {
                            @Override
                            public ObservableSource<String> apply(String s) throws Exception {
                                if (aacPath != null) {
                                    FZLogger.debug(TAG, "aac转换成功");
                                } else {
                                    FZLogger.debug(TAG, "aac转换失败");
                                }
                                // Wraps the callback-based upload in an Observable so the key
                                // flows on to the final subscriber; the key has the form
                                // uid_<seconds>.aac, built from the user's uid and the current
                                // time in seconds.
                                return new Observable<String>() {
                                    @Override
                                    protected void subscribeActual(final Observer<? super String> observer) {
                                        User user = StageProviderManager.getInstance().getUser();
                                        String key = user.uid + "_"
                                                + System.currentTimeMillis() / 1000 + ".aac";
                                        FZTransManager.getInstance().upload(aacPath, key, user.upload_token)
                                                .setListener(new IUploadListener() {
                                                    @Override
                                                    public void onDone(String key, ResponseInfo info, org.json.JSONObject response) {
                                                        FZLogger.debug(TAG, "七牛上传成功，key == " + key);
                                                        observer.onNext(key);
                                                    }

                                                    @Override
                                                    public void onError(ResponseInfo info) {
                                                        observer.onError(new Throwable("七牛上传错误"));
                                                    }

                                                    @Override
                                                    public void onStart() {

                                                    }

                                                    @Override
                                                    public void onUploading(int progress) {

                                                    }
                                                }).start();
                                    }
                                };
                            }
                        }).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String key) throws Exception {
                        // Both outcomes call the private overload: with the uploaded key on
                        // success, and with null on error.
                        upLoadCartoonUpExam(map, key, callback);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        FZLogger.debug(TAG, "error : " + throwable.getMessage());
                        upLoadCartoonUpExam(map, null, callback);
                    }
                });
            }

            @Override
            public void onDownloadFailed() {
                upLoadCartoonUpExam(map, null, callback);
            }
        });
    }

    /**
     * Posts the cartoon exam form, with compose_exercise_audio set to the upload key or to an
     * empty string when there is none. The shared temporary PCM folder is deleted and the decoder
     * released before the request.
     */
    private void upLoadCartoonUpExam(Map<String, String> map, String wavPathKey,
                                     final JSCallback callback) {
        FZLogger.debug(TAG, "上报卡通训练结果，wavPathKey == " + wavPathKey);
        FZUtils.deleteFileOrDir(FZWeexExamRecordModule.mPcmTempPath);
        map.put("compose_exercise_audio", TextUtils.isEmpty(wavPathKey) ? "" : wavPathKey);

        if (mDubService != null) {
            mDubService.release();
        }
        //给接口提交答题结果
        FZNetBaseSubscription.subscribe(new StageModel().uploadCartoonExam(map), new FZNetBaseSubscriber<FZResponse<List<PieceBean>>>() {
            @Override
            public void onSuccess(FZResponse<List<PieceBean>> response) {
                // props is refilled from the response with one Prop per piece, using its id, name
                // and num, for a later showDialog; an empty response leaves it empty.
                if (props != null && props.size() > 0) {
                    props.clear();
                }
                List<PieceBean> list = response.data;
                if (!Utils.isEmpty(list)) {
                    //转化成可以页面使用的道具类型
                    if (props == null) {
                        props = new ArrayList<>();
                    }
                    for (PieceBean item:list) {
                        props.add(new Prop(item.id, item.name, item.num));
                    }
                    FZLogger.debug(TAG, props.toString());
                }
                JSONObject json = new JSONObject();
                // The reply carries only the state; the props are used later through showDialog.
                json.put("state", "success");
                callback.invokeAndKeepAlive(json);
            }

            @Override
            public void onFail(String error) {
                JSONObject json = new JSONObject();
                json.put("state", "fail");
                callback.invokeAndKeepAlive(json);
            }
        });
    }

    @JSMethod
    public void showDialog() {
        // Opens the prop page only when the last cartoon upload left props.
        if (!Utils.isEmpty(props)) {
            OriginJump jump = new OriginJump(getCurActivity(),
                    StageProviderManager.getInstance().mMagicProvider
                            .openPropByMagic2(getCurActivity(), props));
            jump.jump();
        }
    }

    @JSMethod(uiThread = false)
    public String getTextString () {
        return "test string";
    }

    @JSMethod
    public void toastNetError() {

    }

    /**
     * Refuses the whole batch at once if any item has no follow_audio. Otherwise every clip is
     * queued against one shared listener, whose downloadCount reaches the list size only after
     * each clip has completed; each failing clip calls onDownloadFailed. With an empty list,
     * neither callback is called.
     */
    private void startDownload(final List<AudioJsonItem> audioItems, final DownloadListener listener) {
        for (AudioJsonItem item:audioItems) {
            if (TextUtils.isEmpty(item.follow_audio)) {
                listener.onDownloadFailed();
                return;
            }
        }
        FileDownloadListener fileDownloadListener = new FileDownloadListener() {
            // The counter belongs to this listener instance, so it starts at 0 for every call.
            int downloadCount = 0;

            @Override
            protected void started(BaseDownloadTask baseDownloadTask) {

            }

            @Override
            protected void progress(BaseDownloadTask baseDownloadTask,
                             int soFarBytes, int totalBytes) {
                FZLogger.debug(TAG, baseDownloadTask.getUrl() + ", " + "progress .. " + soFarBytes + "/" + totalBytes);
            }

            @Override
            protected void retry(BaseDownloadTask baseDownloadTask,
                             Throwable ex, int soFarBytes, int totalBytes) {
                FZLogger.debug(TAG, "retry .. ");
            }

            @Override
            protected void warn(BaseDownloadTask baseDownloadTask) {

            }

            @Override
            protected void completed(final BaseDownloadTask task) {
                downloadCount ++;
                FZLogger.debug(TAG, "下载成功:" + task.getPath() + ", downloadCount == " + downloadCount);
                if (downloadCount == audioItems.size()) {
                    listener.onAllDownloaded();
                }
            }

            @Override
            protected void error(BaseDownloadTask baseDownloadTask, Throwable e) {
                FZLogger.debug(TAG, "下载失败: e == " + e.getMessage());
                listener.onDownloadFailed();
            }

            @Override
            protected void pending(BaseDownloadTask baseDownloadTask,
                             int soFarBytes, int totalBytes) {

            }

            @Override
            protected void paused(BaseDownloadTask baseDownloadTask,
                             int soFarBytes, int totalBytes) {
            }

            @Override
            protected void connected(BaseDownloadTask baseDownloadTask,
                             String etag, boolean fromBreakpoint, int soFarBytes, int totalBytes) {
            }
        };
        for (AudioJsonItem item:audioItems) {
            // Each clip is saved in the download folder under the file name taken from its URL.
            FileDownloader.getImpl().create(item.follow_audio).setPath(getFilePath(item.follow_audio))
                    .setCallbackProgressTimes(0).setListener(fileDownloadListener).asInQueueTask().enqueue();
        }
        // Starts the queued tasks bound to this listener; true asks FileDownloader to run them one
        // after another.
        FileDownloader.getImpl().start(fileDownloadListener, true);
    }

    /**
     * Emits true once every item has a PCM file beside its clip. Files that already exist count at
     * once, and the rest are decoded on the io scheduler; a failed decode emits an error instead.
     */
    private Observable<Boolean> getToPcmObservable(final List<AudioJsonItem> audioItems) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> emitter) throws Exception {
                if (mDubService == null) {
                    mDubService = new DubServiceImpl();
                    mDubService.init();
                }
                mPcmTransCount = 0;
                for (final AudioJsonItem item:audioItems) {
                    // An already decoded clip is counted without decoding again, so later runs
                    // reuse earlier PCM files.
                    if (new File(getPcmFilePath(item.follow_audio)).exists()) {
                        FZLogger.debug(TAG, "需要转化的pcm已存在，无需转化");
                        mPcmTransCount ++;
                        if (mPcmTransCount == audioItems.size()) {
                            emitter.onNext(true);
                        }
                    } else {
                        mDubService.decodeToPcm(getFilePath(item.follow_audio),
                                getPcmFilePath(item.follow_audio))
                                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String pcmPath) throws Exception {
                                FZLogger.debug(TAG, "mp3转pcm成功");
                                mPcmTransCount ++;
                                if (mPcmTransCount == audioItems.size()) {
                                    emitter.onNext(true);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                FZLogger.debug(TAG, "mp3转pcm时发生错误" + getFilePath(item.follow_audio));
                                emitter.onError(new Throwable("mp3转pcm时发生错误"));
                                emitter.onComplete();
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Concatenates, for each item in order, its decoded follow clip and then its localPcmPath file
     * into share.pcm, and returns that path; any failure returns null. The old file is deleted
     * first so the output never starts with data from the last run.
     */
    private String mergePcm(final List<AudioJsonItem> audioItems) {
        final String filePath = mAudioSharePath + "/share.pcm";
        new File(filePath).delete();
        if (!new File(mAudioSharePath).exists()) {
            new File(mAudioSharePath).mkdirs();
        }
        try {
            if (!new File(filePath).exists()) {
                new File(filePath).createNewFile();
            }
            FileOutputStream out = new FileOutputStream(filePath);
            for (int i = 0; i < audioItems.size(); i++) {
                writePcmFile(out, audioItems.get(i));
            }
            Utils.closeQuietly(out);
            return filePath;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * followItem.localPcmPath must name an existing file; otherwise the FileInputStream throws and
     * mergePcm returns null.
     */
    private synchronized void writePcmFile(FileOutputStream out, AudioJsonItem followItem) throws Exception{
        int len;
        byte[] buffer = new byte[4096];
        File inFile = new File(getPcmFilePath(followItem.follow_audio));
        File inFile2 = new File(followItem.localPcmPath);

        FileInputStream in = new FileInputStream(inFile);
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        Utils.closeQuietly(in);

        in = new FileInputStream(inFile2);
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        Utils.closeQuietly(in);
    }

    private String getFilePath(String url) {
        return mAudioDownloadPath + "/"+ Utils.getUrlFileName(url);
    }

    /**
     * Maps a clip URL to its PCM path by swapping .wav or .mp3 for .pcm: a.mp3 becomes a.pcm in
     * the download folder.
     */
    private String getPcmFilePath(String url) {
        return mAudioDownloadPath + "/" + Utils.getUrlFileName(url).replace(".wav", ".pcm")
                .replace(".mp3", ".pcm");
    }

    /**
     * Outcome of startDownload: either all clips are done or a clip has failed.
     */
    interface DownloadListener {
        void onAllDownloaded();
        void onDownloadFailed();
    }

}
