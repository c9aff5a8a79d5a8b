/*
 * Shows a student one class task: the task remark, the list of task items, and a report. The
 * report holds the teacher's comment, a class-star mark, the student's and the average score, a
 * level image, and short lists of weak words and weak sentences. newInstance creates the presenter
 * with this fragment and keeps no reference to it, yet initView already reads mPresenter. The
 * presenter's results arrive through showTaskDetail, reloadTaskDetail, showReport, showWords and
 * showSentences, and the fragment asks for data by task id and user uid. onCreate must inject the
 * providers before onCreateView runs. showTaskDetail sets showScore, which the report, word and
 * sentence views read when they run.
 */
package com.fz.childmodule.mclass.ui.task_detail;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.login.service.ILoginProvider;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.ui.task_detail.bean.FZStudentTaskDetail;
import com.fz.childmodule.mclass.ui.task_detail.bean.TaskDetailReport;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.stage.service.IStagePropGetListener;
import com.fz.childmodule.stage.service.IStageService;
import com.fz.childmodule.stage.service.data.Prop;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.data.event.FZEventUpdateTaskInfo;
import com.fz.lib.childbase.data.javabean.FZDubReportHandle;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.logger.FZLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 学生端课堂详情
 */
public class FZDubTaskDetailForClassStudentFragment extends FZBaseFragment<FZTaskDetailStudentConstract.Presenter> implements FZTaskDetailStudentConstract.View {
    /**
     * Shared by all instances; each method passes it to PatchProxy, and a handled call skips the
     * method's own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The three providers stay null until ARouter.inject in onCreate fills them by route path.
     */
    @Autowired(name = "/login/router/moduleLogin/iloginprovider")
    public ILoginProvider mILoginProvider;
    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;
    @Autowired(name = "/stage/router/IStageService")
    public IStageService mIStageProvider;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroy.
     */
    public Unbinder unbinder;
    public LinearLayout layoutTaskDesc;
    public TextView tvTaskDesc;
    public RecyclerView recyclerMyTasks;
    public TextView tvTasksOpen;

    public LinearLayout layoutReport;
    public LinearLayout layoutTeacherCommit;
    public RelativeLayout rlTeacherCommit;
    public TextView tvTeacherCommit;
    public TextView tvTeacherCommitAudio;
    public LinearLayout layoutScore;
    public ImageView imgLevel;
    public TextView tvDubbingCore;
    public TextView tvDubbingCoreTitle;
    public TextView tvAvgCore;
    public ImageView ivClassStar;

    public LinearLayout layoutAi;
    public RecyclerView recyclerCorrectSound;
    public TextView tvCorrectSoundOpen;

    public LinearLayout layoutForeign;
    public RecyclerView recyclerForeign;
    public TextView tvForeignOpen;
    /**
     * Created after initView in onCreateView. It starts in loading state, showTaskDetail switches
     * it to content, and the retry handler sets loading again.
     */
    public ChildPlaceHolderView placeHolderView;

    /**
     * True when the presenter passes isShowScore or the user is VIP; set in showTaskDetail. While
     * it stays false, showReport shows "--" for the student's score, and showWords and
     * showSentences hide their sections.
     */
    public boolean showScore = false;
    /**
     * The task list adapter reads the presenter's list; the word and sentence adapters receive
     * lists through setDatas.
     */
    public CommonRecyclerAdapter<FZStudentTaskDetail.TaskDetail> taskDetailAdapter;
    public CommonRecyclerAdapter<FZDubReportHandle.Word> wordAdapter;
    public CommonRecyclerAdapter<FZDubReportHandle.Sentence> sentenceAdapter;

    /**
     * The full weak lists kept for the "see more" handlers; each stays null until a non-empty list
     * arrives in showWords or showSentences.
     */
    public ArrayList<FZDubReportHandle.Word> words;
    public ArrayList<FZDubReportHandle.Sentence> sentences;

    /**
     * Set from the login provider at the end of initView; its uid, turned into a string, is the
     * user id passed to the presenter.
     */
    public User user;
    /**
     * Created in initView. showReport gives it the audio comment as its source, the audio click
     * starts it, and onDestroy stops, releases and nulls it.
     */
    public MediaPlayer mediaPlayer;

    /**
     * These static accessors let the click handlers and adapters reach the fragment's mActivity,
     * mPresenter and TAG.
     */
    public static Activity getCorrectSoundActivity(FZDubTaskDetailForClassStudentFragment fragment) {
        return fragment.mActivity;
    }

    public static Activity getForeignActivity(FZDubTaskDetailForClassStudentFragment fragment) {
        return fragment.mActivity;
    }

    public static Activity getTaskVideoActivity(FZDubTaskDetailForClassStudentFragment fragment) {
        return fragment.mActivity;
    }

    public static IBasePresenter getRetryPresenter(FZDubTaskDetailForClassStudentFragment fragment) {
        return fragment.mPresenter;
    }

    public static Activity getWordMoreActivity(FZDubTaskDetailForClassStudentFragment fragment) {
        return fragment.mActivity;
    }

    public static Activity getSentenceMoreActivity(FZDubTaskDetailForClassStudentFragment fragment) {
        return fragment.mActivity;
    }

    public static IBasePresenter getTaskPresenter(FZDubTaskDetailForClassStudentFragment fragment) {
        return fragment.mPresenter;
    }

    public static String getLogTag(FZDubTaskDetailForClassStudentFragment fragment) {
        return fragment.TAG;
    }

    /**
     * taskId, classId and dubSentenceCount go only to the presenter, not to the fragment's
     * arguments.
     */
    public static FZDubTaskDetailForClassStudentFragment newInstance(String taskId, String classId, String dubSentenceCount) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{taskId, classId, dubSentenceCount}, null, changeQuickRedirect, true, 12813,
                new Class[]{String.class, String.class, String.class}, FZDubTaskDetailForClassStudentFragment.class);
        if (result.isSupported) {
            return (FZDubTaskDetailForClassStudentFragment) result.result;
        }
        FZDubTaskDetailForClassStudentFragment fragment = new FZDubTaskDetailForClassStudentFragment();
        new FZTaskDetailStudentPresenter(fragment, taskId, classId, dubSentenceCount);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12814, new Class[]{Bundle.class},
                void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Fills the three @Autowired providers. This must come before onCreateView, because
        // initView calls mILoginProvider.getUser().
        ARouter.getInstance().inject(this);
        // Registers for FZEventUpdateTaskInfo; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect,
                false, 12815, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View view = LayoutInflater.from(mActivity).inflate(R.layout.child_class_fragment_task_detail_student, container, false);
        unbinder = ButterKnife.bind(this, view);
        // initView runs before the placeholder exists, so placeholderView is still null inside it.
        initView(view);
        placeHolderView = new ChildPlaceHolderView(mActivity);
        placeHolderView.addIfGroup(view);
        // Retry asks the presenter to reload explanations with the task id, the user's uid and
        // "0", then shows loading again.
        placeHolderView.onRetryClickListener = new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12828,
                        new Class[]{View.class}, void.class).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                mPresenter.loadExplains(mPresenter.getTaskId(), user.uid + "", "0");
                placeHolderView.showLoading();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        };
        // Loading stays until showTaskDetail shows content or showPlaceholderMessage sets an error
        // text.
        placeHolderView.showLoading();
        return view;
    }

    private void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 12825, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        // The title goes on the holding activity's title view, not on this fragment's layout.
        getHoldingActivity().mTvTitle.setText(getResources().getString(R.string.child_class_my_task));
        layoutTaskDesc = view.findViewById(R.id.layout_task_desc);
        tvTaskDesc = view.findViewById(R.id.tv_task_desc);
        TextView tvVideoNum = view.findViewById(R.id.tv_video_num);
        recyclerMyTasks = view.findViewById(R.id.recycler_my_tasks);
        tvTasksOpen = view.findViewById(R.id.tv_tasks_open);

        layoutReport = view.findViewById(R.id.layout_report);
        layoutTeacherCommit = view.findViewById(R.id.layout_teacher_commit);
        rlTeacherCommit = view.findViewById(R.id.rl_teacher_commit);
        tvTeacherCommit = view.findViewById(R.id.tv_teacher_commit);
        tvTeacherCommitAudio = view.findViewById(R.id.tv_teacher_commit_audio);
        layoutScore = view.findViewById(R.id.layout_score);
        imgLevel = view.findViewById(R.id.img_level);
        tvDubbingCore = view.findViewById(R.id.tv_dubbing_core);
        tvDubbingCoreTitle = view.findViewById(R.id.tv_dubbing_core_title);
        tvAvgCore = view.findViewById(R.id.tv_avg_core);
        ivClassStar = view.findViewById(R.id.iv_class_star);

        layoutAi = view.findViewById(R.id.layout_ai);
        recyclerCorrectSound = view.findViewById(R.id.recycler_correct_sound);
        tvCorrectSoundOpen = view.findViewById(R.id.tv_correct_sound_open);

        layoutForeign = view.findViewById(R.id.layout_foreign);
        recyclerForeign = view.findViewById(R.id.recycler_foreign);
        tvForeignOpen = view.findViewById(R.id.tv_foreign_open);

        // The adapter is built from mPresenter's list, so mPresenter must already be set; creating
        // the fragment through newInstance provides the presenter.
        taskDetailAdapter = new FZDubTaskDetailForClassStudentFragment$3(this, mPresenter.getTaskDetailList());
        // The three lists each get a layout manager that cannot scroll vertically.
        recyclerMyTasks.setLayoutManager(new FZDubTaskDetailForClassStudentFragment$4(this, mActivity));
        recyclerMyTasks.setAdapter(taskDetailAdapter);

        wordAdapter = new FZDubTaskDetailForClassStudentFragment$5(this);
        recyclerCorrectSound.setLayoutManager(new FZDubTaskDetailForClassStudentFragment$6(this, mActivity));
        recyclerCorrectSound.setAdapter(wordAdapter);

        sentenceAdapter = new FZDubTaskDetailForClassStudentFragment$7(this);
        recyclerForeign.setLayoutManager(new FZDubTaskDetailForClassStudentFragment$8(this, mActivity));
        recyclerForeign.setAdapter(sentenceAdapter);

        mediaPlayer = new MediaPlayer();

        // initEvent attaches listeners to the views found above, so it must follow the
        // findViewById calls.
        initEvent();
        // user is read last; the retry handler, showTaskDetail, showReport and onEventRefresh use
        // it later.
        user = mILoginProvider.getUser();
    }

    private void initEvent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12826, new Class[0], void.class).isSupported) {
            return;
        }
        // Each link gets its own handler object holding this fragment; the handlers read the
        // fragment's fields when clicked.
        tvTasksOpen.setOnClickListener(new FZDubTaskDetailForClassStudentFragment$9(this));

        tvCorrectSoundOpen.setOnClickListener(new FZDubTaskDetailForClassStudentFragment$10(this));
        tvForeignOpen.setOnClickListener(new FZDubTaskDetailForClassStudentFragment$11(this));

        tvTeacherCommitAudio.setOnClickListener(new FZDubTaskDetailForClassStudentFragment$12(this));
    }


    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12816, new Class[0], void.class).isSupported) {
            return;
        }
        // The steps run in order: unbind the views, stop and release the player, then unregister
        // from EventBus. Nulling mediaPlayer makes the null check skip a second release.
        super.onDestroy();
        if (unbinder != null)
            unbinder.unbind();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(FZEventUpdateTaskInfo event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 12817,
                new Class[]{FZEventUpdateTaskInfo.class}, void.class).isSupported) {
            return;
        }
        // A completed task closes the whole hosting activity; an unfinished one reloads the
        // explanations for this user.
        if (event.isComplete) {
            mActivity.finish();
        } else {
            mPresenter.loadExplains(mPresenter.getTaskId(), user.uid + "", "0");
        }
    }

    @Override
    public void showToast(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 12820, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showTaskDetail(FZStudentTaskDetail fzStudentTaskDetail, boolean isShowScore) {
        if (PatchProxy.proxy(new Object[]{fzStudentTaskDetail, new Byte(isShowScore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 12818,
                new Class[]{FZStudentTaskDetail.class, boolean.class}, void.class).isSupported) {
            return;
        }
        // Switches the placeholder from loading to content.
        placeHolderView.showContent();
        // An empty or null remark hides the whole description block.
        if (TextUtils.isEmpty(fzStudentTaskDetail.remark)) {
            layoutTaskDesc.setVisibility(View.GONE);
        } else {
            layoutTaskDesc.setVisibility(View.VISIBLE);
            tvTaskDesc.setText(fzStudentTaskDetail.remark);
        }

        // Example: isShowScore false for a VIP user gives showScore true. The new value only
        // affects the report, words and sentences views that run after this; views already shown
        // are not redrawn.
        showScore = isShowScore || user.isVip();
        // The adapter reads the presenter's list, so a data change notice is enough to redraw it.
        taskDetailAdapter.notifyDataSetChanged();
    }

    @Override
    public void reloadTaskDetail() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12824, new Class[0], void.class).isSupported) {
            return;
        }
        // Collapses the task list behind its expand link before loading the report for this user;
        // with no user, no report is requested.
        tvTasksOpen.setVisibility(View.VISIBLE);
        recyclerMyTasks.setVisibility(View.GONE);
        if (user != null) {
            mPresenter.loadTaskReport(mPresenter.getTaskId(), user.uid + "");
        }
    }

    @Override
    public void showReport(TaskDetailReport report) {
        if (PatchProxy.proxy(new Object[]{report}, this, changeQuickRedirect, false, 12821,
                new Class[]{TaskDetailReport.class}, void.class).isSupported) {
            return;
        }
        // A null report leaves every view as it was.
        if (null == report) return;
        // 如果是班级之星显示 ImageView
        if ((user.getUid() + "").equals(report.star_uid))
            ivClassStar.setVisibility(View.VISIBLE);
        else
            ivClassStar.setVisibility(View.GONE);

        // 老师评语内容
        if ("1".equals(report.comment_type)) {
            // comment_type "1" is a text comment: its text shows and the audio button is hidden.
            rlTeacherCommit.setVisibility(View.VISIBLE);
            tvTeacherCommit.setVisibility(View.VISIBLE);
            tvTeacherCommitAudio.setVisibility(View.GONE);
            tvTeacherCommit.setText(report.comment);
        } else if ("2".equals(report.comment_type)) {
            // comment_type "2" is an audio comment: comment is the player's source and
            // comment_duration is the button label.
            rlTeacherCommit.setVisibility(View.VISIBLE);
            tvTeacherCommit.setVisibility(View.GONE);
            tvTeacherCommitAudio.setVisibility(View.VISIBLE);
            tvTeacherCommitAudio.setText(report.comment_duration);
            // The player is prepared asynchronously with the comment value as its data source. On
            // an IOException, the play button still shows but the player is unprepared. A second
            // audio report on the same player would call setDataSource again without a reset.
            try {
                mediaPlayer.setDataSource(report.comment);
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // Any other comment_type, including null, hides the comment row.
            rlTeacherCommit.setVisibility(View.GONE);
        }
        // 既没有老师评语也不是班级之星，则隐藏
        if (!"1".equals(report.comment_type) && !"2".equals(report.comment_type) && !(user.getUid() + "").equals(report.star_uid)) {
            // The teacher comment block is hidden here when there is no comment and no star, and
            // nothing in showReport makes it visible again.
            layoutTeacherCommit.setVisibility(View.GONE);
        }

        // Asks the stage service to open a prop with argument 3; the listener does nothing with
        // the props it receives.
        mIStageProvider.openProp(mActivity, 3, new IStagePropGetListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // 获取到道具之后回调这里。
            @Override
            public void onPropGetResponse(ArrayList<Prop> props) {
            }
        });

        layoutScore.setVisibility(View.VISIBLE);
        layoutReport.setVisibility(View.VISIBLE);
        // Pattern "0" prints no decimals and rounds half-even by default: 79.5 shows as 80 and
        // 78.5 shows as 78.
        DecimalFormat df0 = new DecimalFormat("0");
        // score and avg_score are strings. A null value throws NullPointerException and a
        // non-numeric one throws NumberFormatException; neither is caught here.
        float score = Float.parseFloat(report.score);
        float avgScore = Float.parseFloat(report.avg_score);
        tvDubbingCoreTitle.setText("我的得分");
        // A value of -1 is shown as 0. When showScore is false, the student's score shows "--" but
        // the average still shows.
        tvDubbingCore.setText(showScore ? df0.format(score == -1 ? 0 : score) : "--");
        tvAvgCore.setText(df0.format(avgScore == -1 ? 0 : avgScore));

        // 评级
        if (score >= avgScore || score >= 80) {
            // Reached when the score is at least the average or at least 80. Examples: 50 against
            // an average of 40, or 85 against 90. The raw score is compared, so a -1 score against
            // a -1 average also lands here.
            imgLevel.setImageResource(R.drawable.child_class_img_wonderful);
        } else if (score >= 60) {
            // Reached when the score is below the average and also below 80, but at least 60; for
            // example 70 against an average of 75.
            imgLevel.setImageResource(R.drawable.child_class_img_good);
        } else if (score < avgScore && score < 60) {
            // Reached when the score is below both 60 and the average; for example 50 against 55.
            imgLevel.setImageResource(R.drawable.child_class_img_great);
        }
    }

    @Override
    public void showPlaceholderMessage(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 12819, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }

        placeHolderView.setErrorText(message);
    }

    @Override
    public void showSentences(FZDubReportHandle fzDubReportHandle) {
        if (PatchProxy.proxy(new Object[]{fzDubReportHandle}, this, changeQuickRedirect, false, 12823,
                new Class[]{FZDubReportHandle.class}, void.class).isSupported) {
            return;
        }

        FZLogger.debug(TAG, "展示待加强的句子, mIsShowScore == " + showScore + ", null == fzDubReportHandle : " + (null == fzDubReportHandle));

        // A null handle hides the sentence section and its link.
        if (fzDubReportHandle == null) {
            layoutForeign.setVisibility(View.GONE);
            tvForeignOpen.setVisibility(View.GONE);
            return;
        }

        // 不显示分数时，不显示句型语法
        if (showScore) {
            // When scores are hidden, the report block still shows but the sentence section stays
            // hidden and its list is not filled.
            layoutForeign.setVisibility(View.VISIBLE);
            layoutReport.setVisibility(View.VISIBLE);
        } else {
            layoutForeign.setVisibility(View.GONE);
            layoutReport.setVisibility(View.VISIBLE);
            return;
        }

        // The cast holds only if generalSentences is an ArrayList; any other List type throws
        // ClassCastException.
        ArrayList<FZDubReportHandle.Sentence> badSentences = (ArrayList<FZDubReportHandle.Sentence>) fzDubReportHandle.generalSentences;
        if (Utils.isListEmpty(badSentences)) {
            layoutForeign.setVisibility(View.GONE);
            tvForeignOpen.setVisibility(View.GONE);
            return;
        }
        // Keeps the full list for the "see more" handler.
        if (badSentences.size() > 0) sentences = badSentences;

        if (badSentences.size() <= 0) {
            layoutForeign.setVisibility(View.GONE);
            tvForeignOpen.setVisibility(View.GONE);
        } else if (badSentences.size() > 1) {
            // With two or more sentences, only the first is listed and the link shows the rest;
            // for example, 3 sentences show 1 row plus the link.
            layoutForeign.setVisibility(View.VISIBLE);
            sentenceAdapter.setDatas(badSentences.subList(0, 1));
            tvForeignOpen.setVisibility(View.VISIBLE);
        } else {
            // With exactly one sentence, it is listed and the link stays hidden.
            layoutForeign.setVisibility(View.VISIBLE);
            sentenceAdapter.setDatas(badSentences);
            tvForeignOpen.setVisibility(View.GONE);
        }
    }

    @Override
    public void showWords(FZDubReportHandle fzDubReportHandle) {
        if (PatchProxy.proxy(new Object[]{fzDubReportHandle}, this, changeQuickRedirect, false, 12822,
                new Class[]{FZDubReportHandle.class}, void.class).isSupported) {
            return;
        }
        FZLogger.debug(TAG, "展示待加强单词, mIsShowScore == " + showScore + ", fzDubReportHandle == null:" + (fzDubReportHandle == null));

        // A null handle returns at once, so, unlike showSentences, the AI section keeps whatever
        // visibility it had.
        if (fzDubReportHandle == null) return;

        // 不显示分数时，不显示AI纠音
        if (showScore) {
            // When scores are hidden, the report block still shows but the AI section is hidden
            // and its list is not filled.
            layoutAi.setVisibility(View.VISIBLE);
            layoutReport.setVisibility(View.VISIBLE);
        } else {
            layoutAi.setVisibility(View.GONE);
            layoutReport.setVisibility(View.VISIBLE);
            return;
        }

        // The cast holds only if generalWords is an ArrayList; any other List type throws
        // ClassCastException.
        ArrayList<FZDubReportHandle.Word> badWords = (ArrayList<FZDubReportHandle.Word>) fzDubReportHandle.generalWords;
        // A null or empty list hides the AI section.
        if (Utils.isListEmpty(badWords)) {
            layoutAi.setVisibility(View.GONE);
            return;
        }
        FZLogger.debug(TAG, "badWords.size() == " + badWords.size());
        // Keeps the full list for the "see more" handler.
        if (badWords.size() > 0) words = badWords;

        if (badWords.size() <= 0) {
            layoutAi.setVisibility(View.GONE);
        } else if (badWords.size() > 1) {
            // With two or more words, only the first is listed and the link shows the rest; for
            // example, 4 words show 1 row plus the link.
            layoutAi.setVisibility(View.VISIBLE);
            wordAdapter.setDatas(badWords.subList(0, 1));
            tvCorrectSoundOpen.setVisibility(View.VISIBLE);
        } else {
            // With exactly one word, it is listed and the link stays hidden.
            layoutAi.setVisibility(View.VISIBLE);
            wordAdapter.setDatas(badWords);
            tvCorrectSoundOpen.setVisibility(View.GONE);
        }
    }
}
