/*
 * Runs a question stage: it loads the questions for the ids in the launch intent and shows one
 * fragment per supported question in a pager that cannot be swiped. Progress is shown with two
 * lock icons and a box. Answers from the fragment listeners go into the static uploadBeans list.
 * When a fragment reports finish, the answers are uploaded, the correct ones are counted, and the
 * pass result decides between a piece reward and a trophy screen; after either one, the activity
 * finishes. Requests are held in disposables until onDestroy.
 */
package com.fz.childmodule.stage.dubpass;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.stage.R;
import com.fz.childmodule.stage.dubpass.bean.PassUploadBean;
import com.fz.childmodule.stage.net.StageModel;
import com.fz.childmodule.stage.service.data.QuestBean;
import com.fz.childmodule.stage.util.StageSPUtil;
import com.fz.childmodule.stage.widget.NoScrollViewPager;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.permission.FZPermissionSDK;
import com.fz.lib.utils.FZSystemBarUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 闯关页面
 */
@Deprecated
public class PassActiviy extends AppCompatActivity {
    public NoScrollViewPager viewPager;
    public ProgressBar progressBar;
    public ImageView icon1;
    public ImageView icon2;
    public ImageView boxIcon;
    public ImageView backButton;
    public PassFragmentAdapter fragmentAdapter;
    public List<QuestBean> questBeans;
    /**
     * Count of answers recorded so far; updateProgress pre-increments it and also saves it under
     * the "progress" preference key.
     */
    public int progress = 0;
    /**
     * Number of uploaded answers with answer_results 1, added up in doUploadResult and read by
     * PassActiviy$4 to pick the trophy.
     */
    public int correctCount = 0;
    /**
     * Static, so it is shared by every instance; onCreate and onDestroy clear it, and fragment
     * listeners append to it.
     */
    public static List<PassUploadBean> uploadBeans = new ArrayList<>();
    /**
     * Holds every request subscription so onDestroy can cancel them together.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public StageModel stageModel;
    public ArrayList<String> listIds;
    public String recordId;
    public Map<String, Object> trackParams = new HashMap<>();

    /**
     * Set by ARouter.inject in onCreate through the generated syringe class;
     * updateUIForFirstLoading sends its tracking events through it.
     */
    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.child_stage_activity_exam);
        // Injection happens before requestKpList, because the question callback tracks through
        // mITrackProvider.
        ARouter.getInstance().inject(this);
        FZSystemBarUtils.setTransparentStatusBar(this);

        // initView must run before initListener and the request, since both use the views it looks
        // up.
        initView();
        stageModel = new StageModel();
        initListener();

        // Drops answers left in the static list by an earlier instance before a new run starts.
        uploadBeans.clear();
        if (getIntent() != null) {

            listIds = getIntent().getStringArrayListExtra("list_id");
            recordId = getIntent().getStringExtra("record_id");
            getIntent().getStringExtra("from");

            // The ids come from the list_id extra that createJump writes; questions are requested
            // only when an intent is present.
            requestKpList(listIds);
        }

        // Audio permission is requested on every creation, independently of the question request.
        FZPermissionSDK.requestAudioPermission("开启录音权限,才能进行配音闯关哦~", PassActiviy.class.getSimpleName());

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        uploadBeans.clear();
        // Disposing stops pending requests from delivering results to their subscribers after the
        // activity is gone.
        disposables.dispose();
    }

    private void initView() {
        progressBar = findViewById(R.id.progress_bar);
        icon1 = findViewById(R.id.img_1);
        icon2 = findViewById(R.id.img_2);
        boxIcon = findViewById(R.id.img_3);
        backButton = findViewById(R.id.img_back);
        viewPager = findViewById(R.id.view_pager);
        // Swiping is turned off so pages change only through the fragment callbacks.
        viewPager.setNoScroll(true);
    }

    private void initListener() {
        backButton.setOnClickListener(new PassActiviy$1(this));
    }

    /**
     * Subscribes PassActiviy$2 to the question list and registers the subscription for disposal.
     */
    private void requestKpList(List<String> ids) {
        disposables.add(FZNetBaseSubscription.subscribe(
                stageModel.getKpList(ids), new PassActiviy$2(this)
        ));

    }

    private void updateUIForFirstLoading(List<QuestBean> beans) {
        // A null or empty list sends no events; otherwise a stored quest_first_enter of 0, also
        // the default when the key is missing, marks a first access.
        if (beans == null || beans.size() <= 0)
            return;

        //  第一次进来   上报页面浏览事件
        if ((int) StageSPUtil.get(PassActiviy.this, "quest_first_enter", 0) == 0) {
            trackParams.put("is_first_access", true);
        } else {
            trackParams.put("is_first_access", false);
        }

        trackParams.put("page_source", "");
        trackParams.put("question_mode", "");
        // trackParams is reused, so each event carries the shared first-access fields plus this
        // question's level, difficulty, score, grasp type and question type; N questions send N
        // events.
        for (int i = 0; i < beans.size(); i++) {
            QuestBean bean = beans.get(i);
            trackParams.put("knowledge_level", bean.level);

            String questionDiff = "";

            // difficulty is trimmed before matching, so " 2" matches "2".
            if (bean.difficulty.trim().equals("1")) {
                questionDiff = "";
            } else if (bean.difficulty.trim().equals("2")) {
                questionDiff = "";
            } else if (bean.difficulty.trim().equals("3")) {
                questionDiff = "";
            }

            trackParams.put("question_difficulty", questionDiff);
            trackParams.put("question_score", bean.score);

            String grasp_type = "";
            switch (bean.grasp_type) {
                case 1:
                    grasp_type = "";
                    break;
                case 2:
                    grasp_type = "";
                    break;
                case 3:
                    grasp_type = "";
                    break;
                case 4:
                    grasp_type = "";
                    break;
                case 5:
                    grasp_type = "";
                    break;
            }

            trackParams.put("knowledge_type", grasp_type);

            String type = "";
            switch (bean.ai_exercise_type) {
                case 1:
                    type = "";
                    break;
                case 2:
                    type = "";
                    break;
                case 5:
                    type = "";
                    break;
            }
            trackParams.put("question_type", type);

            mITrackProvider.track("question_page_browse", trackParams);
        }
    }

    /**
     * Package-level bridge so PassActiviy$2, a separate class, can reach the private method; the
     * other static helpers below serve the same purpose.
     */
    static void updateUIForFirstLoading(PassActiviy activity, List<QuestBean> beans) {
        activity.updateUIForFirstLoading(beans);
    }

    private void updateProgress() {
        // Pre-increment: the first answer stores and shows 1. Example: after two answers progress
        // is 2, so both icons show unlocked and the box stays closed; at 3 the box opens, and
        // above 3 the icons keep their last images.
        StageSPUtil.put(this, "progress", ++progress);
        progressBar.setProgress(progress);
        if (progress <= 0) {
            icon1.setImageResource(R.drawable.peiy_icon_lock1);
            icon2.setImageResource(R.drawable.peiy_icon_lock2);
            boxIcon.setImageResource(R.drawable.peiy_icon_box);
        } else if (progress == 1) {
            icon1.setImageResource(R.drawable.peiy_icon_unlock1);
            icon2.setImageResource(R.drawable.peiy_icon_lock2);
            boxIcon.setImageResource(R.drawable.peiy_icon_box);
        } else if (progress == 2) {
            icon1.setImageResource(R.drawable.peiy_icon_unlock1);
            icon2.setImageResource(R.drawable.peiy_icon_unlock2);
            boxIcon.setImageResource(R.drawable.peiy_icon_box);
        } else if (progress == 3) {
            icon1.setImageResource(R.drawable.peiy_icon_unlock1);
            icon2.setImageResource(R.drawable.peiy_icon_unlock2);
            boxIcon.setImageResource(R.drawable.peiy_icon_openbox);
        }

        int currentItem = viewPager.getCurrentItem();
        // fragmentAdapter exists only once the question list has loaded, which is also when the
        // fragments that call this method are created.
        fragmentAdapter.getItem(currentItem).setUserVisibleHint(true);
    }

    public static void updateProgress(PassActiviy activity) {
        activity.updateProgress();
    }


    /**
     * Sends the whole answer list and then, without waiting for that request, uploads the pass
     * result.
     */
    private void uploadAnswers() {
        disposables.add(FZNetBaseSubscription.subscribe(
                stageModel.uploadAnswers(uploadBeans), new PassActiviy$3(this)
        ));
        doUploadResult();
    }

    public static void uploadAnswers(PassActiviy activity) {
        activity.uploadAnswers();
    }

    private void doUploadResult() {
        // Example: answer_results 1, 0, 1 adds 2 to correctCount, so the two-correct feedback
        // branch is taken.
        for (int i = 0; i < uploadBeans.size(); i++) {
            if (uploadBeans.get(i).answer_results == 1) {
                correctCount++;
            }
        }

        if (correctCount == 3) {
            trackParams.put("click_feedback", "");
        } else if (correctCount == 2) {
            trackParams.put("click_feedback", "");
        } else {
            trackParams.put("click_feedback", "");
        }

        // The count is sent as a string; PassActiviy$4 handles the response and picks the ending
        // screen.
        disposables.add(FZNetBaseSubscription.subscribe(stageModel.uploadPassResult(recordId, correctCount + ""), new PassActiviy$4(this)));
    }


    private void showPieceRewards() {
        // Requests the reward pieces; PassActiviy$5 shows them and then finishes this activity.
        disposables.add(FZNetBaseSubscription.subscribe(stageModel.getPiecesBySceneId(""), new PassActiviy$5(this)));
    }

    public static void showPieceRewards(PassActiviy activity) {
        activity.showPieceRewards();
    }

    private void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(PassActiviy activity, String msg) {
        activity.showToast(msg);
    }

    /**
     * Builds the launch for this screen; the extra keys list_id, record_id and from must match the
     * ones onCreate reads.
     */
    public static OriginJump createJump(Context context, String from, ArrayList<String> ids, String recordId) {
        return new OriginJump(context, PassActiviy.class)
                .putExtra("list_id", ids)
                .putExtra("record_id",recordId)
                .putExtra("from", from);

    }

    /**
     * super is not called, so nothing is written to outState and a recreated activity reloads its
     * questions from the intent.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // 不保存页面状态
    }
}
