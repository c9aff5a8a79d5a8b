/*
 * Shows a student's view of one class task: its description, the list of assigned videos or
 * click-read lessons, the teacher's text or audio comment and star, the score next to the class
 * average, and the words and sentences marked for more practice. onCreate reads the arguments that
 * newInstance packed. initViews then builds the presenter, adapters, media player and current
 * user. After that, onViewCreated asks the presenter for the dub report and hideLoading asks it
 * for the task itself. The show methods share mIsShowScore: showStudentTask sets it, and
 * showReport, showReportHandle and showReportResult read it, so any report shown before
 * showStudentTask runs treats scores as hidden.
 */
package com.fz.childmodule.mclass.ui.task_detail;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.login.service.ILoginProvider;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.magic.service.IMagicProvider;
import com.fz.childmodule.magic.service.IPropGetListener;
import com.fz.childmodule.magic.service.Prop;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.ui.collation_detail.FZCollationData;
import com.fz.childmodule.mclass.ui.task_detail.adapter.FZStudentMyTasksAdapter;
import com.fz.childmodule.mclass.ui.task_detail.bean.FZStudentTaskDetail;
import com.fz.childmodule.mclass.ui.task_detail.bean.TaskDetailReport;
import com.fz.childmodule.mclass.ui.task_detail.vh.CorrectSoundVH;
import com.fz.childmodule.mclass.ui.task_detail.vh.ForeignVH;
import com.fz.childmodule.mclass.util.ClassSPUtil;
import com.fz.childmodule.mclass.util.ClickBookUtils;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.data.event.FZEventUpdateTaskInfo;
import com.fz.lib.childbase.data.javabean.FZDubReportHandle;
import com.fz.lib.logger.FZLogger;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述：学生端任务详情
 */
@SuppressLint("ValidFragment")
public class FZTaskDetailStudentFragment extends FZBaseFragment<FZTaskDetailStudentConstract.Presenter> implements FZTaskDetailStudentConstract.View {

    /**
     * ButterKnife binding handle, released in onDestroy; every view used here is still looked up
     * by hand in initViews.
     */
    private Unbinder unbinder;

    private LinearLayout taskDescLayout;
    private TextView taskDescText;

    private TextView videoNumText;
    private RecyclerView myTasksRecycler;
    private TextView tasksOpenText;

    private LinearLayout reportLayout;
    // 老师点评区域
    private LinearLayout teacherCommitLayout;
    private RelativeLayout teacherCommitContainer;
    private TextView teacherCommitText;
    private TextView teacherCommitAudioText;

    // 评分区域
    private LinearLayout scoreLayout;
    private ImageView levelImage;
    private TextView dubbingCoreText;
    private TextView dubbingCoreTitleText;
    private TextView avgCoreText;

    private LinearLayout aiLayout;
    private RecyclerView correctSoundRecycler;
    private TextView correctSoundOpenText;
    private LinearLayout foreignLayout;
    private RecyclerView foreignRecycler;
    private TextView foreignOpenText;

    private FZStudentMyTasksAdapter myTasksAdapter;

    private ImageView starImage;

    public static int sequence;
    private String taskId;
    private String from;
    private String groupId;

    /**
     * Packs the five values under the keys onCreate reads back, so the keys must stay in step
     * between the two methods. isClickRead later picks the click-read or dubbing wording for the
     * score title in showReport.
     */
    public static FZTaskDetailStudentFragment newInstance(String id, String groupId, String insId, String from, boolean isClickRead) {
        FZTaskDetailStudentFragment taskDetailFragment = new FZTaskDetailStudentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("task_id", id);
        bundle.putString("group_id", groupId);
        bundle.putString("KEY_INSID", insId);
        bundle.putString("from", from);
        bundle.putBoolean("CLICK_READ", isClickRead);
        taskDetailFragment.setArguments(bundle);
        return taskDetailFragment;
    }

    /**
     * Filled by ARouter.inject in onCreate. initViews reads the current user from it, so injection
     * must happen before the view is created.
     */
    @Autowired(name = "/login/router/moduleLogin/iloginprovider")
    public ILoginProvider mILoginProvider;

    /**
     * Used only in showReport, which calls openProp when insId is empty.
     */
    @Autowired(name = "/magic/router/IMagicProvider")
    public IMagicProvider mIMagicProvider;

    /**
     * Records clicks on the three expand toggles, each with the stored page status and a click
     * location.
     */
    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;
    /**
     * Set at the end of initViews. Its uid goes into every presenter request, and its VIP flag
     * feeds mIsShowScore.
     */
    private User user;

    /**
     * When empty or null, "0" is sent to the presenter in its place, and showReport calls
     * openProp.
     */
    private String insId;
    // 是否是点读任务标志
    private boolean isClickRead = false;

    // 保存原始句子列表
    private ArrayList<FZDubReportHandle.Sentence> sentences;

    // 保存原始单词列表
    private ArrayList<FZDubReportHandle.Word> words;

    // 自由作业或者vip用户时开启评分
    private boolean mIsShowScore = false;

    @Override
    public void onCreate(@Nullable Bundle onSavedInstanceState) {
        super.onCreate(onSavedInstanceState);
        // Injection must run before initViews, which calls mILoginProvider.getUser().
        ARouter.getInstance().inject(this);

        // With no arguments, taskId, groupId, from and insId stay null and isClickRead stays
        // false; a null insId is later sent as "0".
        if (getArguments() != null) {
            taskId = (String) getArguments().get("task_id");
            groupId = (String) getArguments().get("group_id");
            from = (String) getArguments().get("from");
            insId = getArguments().getString("KEY_INSID");
            isClickRead = getArguments().getBoolean("CLICK_READ");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to container itself.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.child_class_fragment_task_detail_student, container, false);
        unbinder = ButterKnife.bind(this, view);
        // initViews also creates the presenter, so mPresenter is ready when onViewCreated runs
        // right after this returns.
        initViews(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        myTasksAdapter.init();

        // Requests the dub report for this task and user, with an empty insId replaced by "0";
        // onEventRefresh repeats the same call.
        mPresenter.submitDubReport(taskId, user.uid + "", TextUtils.isEmpty(insId) ? "0" : insId
        );

        // Registered here and unregistered in onDestroy, so refresh events only reach a fragment
        // whose view has been created; a recreated view does not register again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Runs on the main thread whenever an FZEventUpdateTaskInfo is posted and repeats the dub
     * report request from onViewCreated; the event's contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(FZEventUpdateTaskInfo updateClaInfoResponse) {
        mPresenter.submitDubReport(taskId, user.uid + "", TextUtils.isEmpty(insId) ? "0" : insId
        );
    }

    private void initListeners() {
        tasksOpenText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each toggle logs a click with the completion status stored under this key,
                // falling back to the default label when nothing has been saved.
                String status = (String) ClassSPUtil.get(mActivity, "task_detail_complete_status", "有未完成得作业");
                Map<String, Object> data = new HashMap<>();
                data.put("page_status", status);
                data.put("click_location", "展开作业视频");
                mITrackProvider.track("my_homework_click", data);

                // Expands the task list that hideLoading collapsed and hides the toggle itself, so
                // it acts once per load.
                myTasksRecycler.setVisibility(View.VISIBLE);
                tasksOpenText.setVisibility(View.GONE);
            }
        });

        correctSoundOpenText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String status = (String) ClassSPUtil.get(mActivity, "task_detail_complete_status", "有未完成得作业");
                Map<String, Object> data = new HashMap<>();
                data.put("page_status", status);
                data.put("click_location", "单词查看更多");
                mITrackProvider.track("my_homework_click", data);

                // Replaces the one-row preview with the full word list that showReportHandle kept
                // in words.
                wordAdapter.setDatas(words);
                correctSoundOpenText.setVisibility(View.GONE);
            }
        });

        foreignOpenText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String status = (String) ClassSPUtil.get(mActivity, "task_detail_complete_status", "有未完成得作业");
                Map<String, Object> data = new HashMap<>();
                data.put("page_status", status);
                data.put("click_location", "句型语法查看更多");
                mITrackProvider.track("my_homework_click", data);

                // Replaces the one-row preview with the full sentence list that showReportResult
                // kept in sentences.
                sentenceAdapter.setDatas(sentences);
                foreignOpenText.setVisibility(View.GONE);
            }
        });

        teacherCommitAudioText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plays the recording that showReport set as the data source on the shared player.
                mediaPlayer.start();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder stays null if onCreateView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Releases the player created in initViews and clears the field, so the released instance
        // is not kept.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Pairs with the registration in onViewCreated.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showStudentTask(FZStudentTaskDetail detail, boolean isFreeGrade) {
        if (TextUtils.isEmpty(detail.remark)) {
            taskDescLayout.setVisibility(View.GONE);
        } else {
            taskDescLayout.setVisibility(View.VISIBLE);
            taskDescText.setText(detail.remark);
        }

        // When no group id came in the arguments, the one from the task detail is adopted and
        // handed to the adapter, which was built in initViews with the empty value.
        if (TextUtils.isEmpty(groupId)) {
            groupId = detail.group_id;
            myTasksAdapter.setGroupId(groupId);
        }

        // Task type "2" takes the click-read path: items come from task_lists and are filled with
        // book data. Any other type lists the videos in list. An empty list in either branch
        // returns early, which also skips the flags set below, so mIsShowScore keeps its previous
        // value.
        if (detail.task_type.equals("2")) {
            if (detail.task_lists == null || detail.task_lists.size() <= 0) {
                return;
            }
            // The heading carries the item count; for example, three click-read items give a count
            // of 3 in parentheses.
            videoNumText.setText("作业点读(" + detail.task_lists.size() + ")");
            loadBookData(detail);
        } else {
            if (detail.list == null || detail.list.size() <= 0) {
                return;
            }
            videoNumText.setText("作业视频(" + detail.list.size() + ")");
            myTasksAdapter.setTaskList(detail.list);
        }


        myTasksAdapter.setTaskFreeGrade(detail.isTaskFreeGrade());
        myTasksAdapter.setTaskType(mPresenter.getTaskType());
        // Scores and practice lists are shown when the task is free-grade or the user is a VIP.
        // For example, a non-VIP user on a task with isFreeGrade false sees "--" instead of a
        // score, and the word and sentence sections stay hidden.
        mIsShowScore = isFreeGrade || user.isVip() ? true : false;
        this.isFreeGrade = isFreeGrade;

    }

    /**
     * Loads the book's collation data by id and JSON url. For each click-read item, it finds the
     * first catalogue entry with the same catalogue_id and copies the book picture and a two-line
     * lesson name onto the item; for example, unit "Unit 1" and title "Hello" give "Unit 1\n-
     * Hello". Items with no matching entry keep their fields. The filled-in detail then goes to
     * the adapter. On error nothing is shown.
     */
    private void loadBookData(FZStudentTaskDetail detail) {
        ClickBookUtils.getInstance().loadBookData(detail.book_info.id, detail.book_info.json_url, new ClickBookUtils.OnBookDataCallback() {
            @Override
            public void onDataLoaded(FZCollationData collationData) {
                FZTaskDetailStudentFragment.this.collationData = collationData;
                for (FZStudentTaskDetail.ClickReadItem clickReadItem : detail.task_lists) {
                    for (FZCollationData.BookBean.CatalogueBean catalogue : collationData.book.catalogue) {
                        if (clickReadItem.catalogue_id.equals(catalogue.catalogue_id)) {
                            clickReadItem.mPic = detail.book_info.pic;
                            clickReadItem.mLessonName = catalogue.unit + "\n- " + catalogue.title;
                            break;
                        }
                    }
                }
                myTasksAdapter.setClickReadData(collationData, detail);
            }

            @Override
            public void onError(String errorMsg) {

            }
        });
    }

    private boolean isFreeGrade;

    @Override
    public void showToast(String error) {
        Toast.makeText(mActivity, error, Toast.LENGTH_SHORT).show();
    }

    private FZCollationData collationData;

    private MediaPlayer mediaPlayer;

    @Override
    public void showReport(TaskDetailReport report) {
        // A null report leaves every report view in its layout state.
        if (report == null) return;
        // 判断是否老师送了小红星
        if ((user.getUid() + "").equals(report.star_uid)) {
            starImage.setVisibility(View.VISIBLE);
        } else {
            starImage.setVisibility(View.GONE);
        }

        // comment_type "1" is a text comment. "2" is an audio comment, where comment is the
        // recording's source and comment_duration is shown as the label. Any other value hides the
        // comment container.
        if ("1".equals(report.comment_type)) {
            teacherCommitContainer.setVisibility(View.VISIBLE);
            teacherCommitText.setVisibility(View.VISIBLE);
            teacherCommitAudioText.setVisibility(View.GONE);
            teacherCommitText.setText(report.comment);
        } else if ("2".equals(report.comment_type)) {
            teacherCommitContainer.setVisibility(View.VISIBLE);
            teacherCommitText.setVisibility(View.GONE);
            teacherCommitAudioText.setVisibility(View.VISIBLE);
            teacherCommitAudioText.setText(report.comment_duration);
            try {
                // prepare() loads synchronously, so the click listener can start playback
                // directly. A failed load is only printed, and the label still shows.
                mediaPlayer.setDataSource(report.comment);// 录音文件
                mediaPlayer.prepare();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            teacherCommitContainer.setVisibility(View.GONE);
        }

        // The outer teacher section is hidden only when there is no comment of either type and no
        // star; otherwise its visibility is left untouched.
        if (!"1".equals(report.comment_type) && !"2".equals(report.comment_type) && !(user.getUid() + "").equals(report.star_uid)) {
            teacherCommitLayout.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(insId)) {
            int ADD_NUMBER = 3;
            // Passes 3 to openProp; the result callback ignores the returned list.
            mIMagicProvider.openProp(mActivity, ADD_NUMBER, new IPropGetListener() {
                @Override
                public void onPropGetResponse(ArrayList<Prop> previousPropList) {
                }
            });
        }
        scoreLayout.setVisibility(View.VISIBLE);
        reportLayout.setVisibility(View.VISIBLE);
        // The pattern "0" prints whole numbers using DecimalFormat's default half-even rounding,
        // so 87.6 shows "88" and 86.5 shows "86".
        DecimalFormat df = new DecimalFormat("0");
        // Both fields are parsed as floats, and a value of -1 is displayed as 0 on screen.
        float score = Float.parseFloat(report.score);
        float avgScore = Float.parseFloat(report.avg_score);
        if (isClickRead) {
            dubbingCoreTitleText.setText("点读得分");
        } else {
            dubbingCoreTitleText.setText("配音得分");
        }
        // The student's own score is shown only when mIsShowScore is set, otherwise "--". The
        // class average is always shown.
        dubbingCoreText.setText(mIsShowScore ? df.format(score == -1 ? 0 : score) : "--");
        avgCoreText.setText(df.format(avgScore == -1 ? 0 : avgScore));

        // The level picture is wonderful when the score is at or above the average, or at least
        // 80. Otherwise it is good from 60 upward, and great below that. For example, score 70
        // with average 85 gives good, score 50 with average 40 gives wonderful, and score 50 with
        // average 55 gives great.
        if (score >= avgScore || score >= 80) {
            levelImage.setImageResource(R.drawable.child_class_img_wonderful);
        } else if (score >= 60) {
            levelImage.setImageResource(R.drawable.child_class_img_good);
        } else if (score < avgScore && score < 60) {
            levelImage.setImageResource(R.drawable.child_class_img_great);
        }
    }

    /**
     * Created in initViews. Each adapter shows either a one-row preview or, after its toggle is
     * tapped, the full stored list.
     */
    private CommonRecyclerAdapter<FZDubReportHandle.Word> wordAdapter;
    private CommonRecyclerAdapter<FZDubReportHandle.Sentence> sentenceAdapter;

    @Override
    public void showReportHandle(FZDubReportHandle fzDubReportHandle) {
        FZLogger.debug(TAG, "展示待加强单词, mIsShowScore == " + mIsShowScore + ", fzDubReportHandle == " + "null:" + (fzDubReportHandle == null));

        if (fzDubReportHandle == null) return;

        // When scores are hidden, the word section is hidden but the surrounding report area is
        // still shown.
        if (mIsShowScore) {
            aiLayout.setVisibility(View.VISIBLE);
            reportLayout.setVisibility(View.VISIBLE);
            ArrayList<FZDubReportHandle.Word> badWords = fzDubReportHandle.generalWords;
            FZLogger.debug(TAG, "badWords.size() == " + (badWords == null ? null : badWords.size()));
            // words only takes a non-empty list, so a later empty result does not clear the list
            // that the toggle expands.
            if (badWords != null && badWords.size() > 0) {
                words = badWords;
            }

            if (badWords != null && badWords.size() > 0) {
                // word
                if (badWords.size() > 1) {
                    aiLayout.setVisibility(View.VISIBLE);
                    wordAdapter.setDatas(badWords.subList(0, 1));
                    correctSoundOpenText.setVisibility(View.VISIBLE);
                } else {
                    aiLayout.setVisibility(View.VISIBLE);
                    wordAdapter.setDatas(badWords);
                    correctSoundOpenText.setVisibility(View.GONE);
                }

            } else {
                aiLayout.setVisibility(View.GONE);
            }

        } else {
            aiLayout.setVisibility(View.GONE);
            reportLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showReportResult(FZDubReportHandle fzDubReportHandle) {
        FZLogger.debug(TAG, "展示待加强的句子, mIsShowScore == " + mIsShowScore + ", null == fzDubReportHandle : " + (null == fzDubReportHandle));
        if (fzDubReportHandle == null) return;
        // Follows the same rules as showReportHandle, applied to sentences: the one-row preview,
        // the foreignOpenText toggle and the stored sentences list.
        if (mIsShowScore) {
            foreignLayout.setVisibility(View.VISIBLE);
            reportLayout.setVisibility(View.VISIBLE);
            ArrayList<FZDubReportHandle.Sentence> badSentences = fzDubReportHandle.generalSentences;
            FZLogger.debug(TAG, "sentences.size() == " + (badSentences == null ? null : badSentences.size()));
            if (badSentences != null && badSentences.size() > 0) {
                sentences = badSentences;
            }
            if (badSentences != null && badSentences.size() > 0) {
                // sentence
                if (badSentences.size() > 1) {
                    foreignLayout.setVisibility(View.VISIBLE);
                    sentenceAdapter.setDatas(badSentences.subList(0, 1));
                    foreignOpenText.setVisibility(View.VISIBLE);
                } else {
                    foreignLayout.setVisibility(View.VISIBLE);
                    sentenceAdapter.setDatas(badSentences);
                    foreignOpenText.setVisibility(View.GONE);
                }
            } else {
                foreignLayout.setVisibility(View.GONE);
            }

        } else {
            foreignLayout.setVisibility(View.GONE);
            reportLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        // Collapses the task list behind its toggle whenever loading ends, then, if a user is
        // present, requests the task detail with the user's uid.
        tasksOpenText.setVisibility(View.VISIBLE);
        myTasksRecycler.setVisibility(View.GONE);

        if (user != null)
            mPresenter.loadStudentTask(taskId, user.uid + "");
    }

    protected void initViews(View view) {
        // The presenter is created here with the from argument, before onViewCreated first uses
        // mPresenter.
        setPresenter(new FZTaskDetailStudentPresenter(this, mActivity, from));

        // The holding activity's title view receives the task page title.
        getHoldingActivity().mTvTitle.setText(getResources().getString(R.string.child_class_my_task));

        taskDescLayout = (LinearLayout) view.findViewById(R.id.layout_task_desc);
        taskDescText = (TextView) view.findViewById(R.id.tv_task_desc);

        videoNumText = (TextView) view.findViewById(R.id.tv_video_num);
        myTasksRecycler = (RecyclerView) view.findViewById(R.id.recycler_my_tasks);
        tasksOpenText = (TextView) view.findViewById(R.id.tv_tasks_open);

        reportLayout = (LinearLayout) view.findViewById(R.id.layout_report);

        teacherCommitLayout = (LinearLayout) view.findViewById(R.id.layout_teacher_commit);
        teacherCommitContainer = (RelativeLayout) view.findViewById(R.id.rl_teacher_commit);
        teacherCommitText = (TextView) view.findViewById(R.id.tv_teacher_commit);
        teacherCommitAudioText = (TextView) view.findViewById(R.id.tv_teacher_commit_audio);

        scoreLayout = (LinearLayout) view.findViewById(R.id.layout_score);
        levelImage = (ImageView) view.findViewById(R.id.img_level);
        dubbingCoreText = (TextView) view.findViewById(R.id.tv_dubbing_core);
        dubbingCoreTitleText = (TextView) view.findViewById(R.id.tv_dubbing_core_title);
        avgCoreText = (TextView) view.findViewById(R.id.tv_avg_core);

        starImage = (ImageView) view.findViewById(R.id.iv_class_star);

        aiLayout = (LinearLayout) view.findViewById(R.id.layout_ai);
        correctSoundRecycler = (RecyclerView) view.findViewById(R.id.recycler_correct_sound);
        correctSoundOpenText = (TextView) view.findViewById(R.id.tv_correct_sound_open);

        foreignLayout = (LinearLayout) view.findViewById(R.id.layout_foreign);
        foreignRecycler = (RecyclerView) view.findViewById(R.id.recycler_foreign);
        foreignOpenText = (TextView) view.findViewById(R.id.tv_foreign_open);

        // The adapter gets the argument values as they are now; showStudentTask later supplies
        // groupId if it was empty.
        myTasksAdapter = new FZStudentMyTasksAdapter(taskId, groupId, insId, mActivity);
        // The layout managers of all three lists turn off the list's own vertical scrolling.
        myTasksRecycler.setLayoutManager(new LinearLayoutManager(mActivity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        myTasksRecycler.setAdapter(myTasksAdapter);

        // 单词纠音列表
        wordAdapter = new CommonRecyclerAdapter<FZDubReportHandle.Word>() {
            @Override
            public BaseViewHolder<FZDubReportHandle.Word> createViewHolder(int itemType) {
                return new CorrectSoundVH(mActivity);
            }
        };
        correctSoundRecycler.setLayoutManager(new LinearLayoutManager(mActivity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        correctSoundRecycler.setAdapter(wordAdapter);
        // 句子加强列表
        sentenceAdapter = new CommonRecyclerAdapter<FZDubReportHandle.Sentence>() {
            @Override
            public BaseViewHolder<FZDubReportHandle.Sentence> createViewHolder(int itemType) {
                return new ForeignVH(mActivity);
            }
        };
        foreignRecycler.setLayoutManager(new LinearLayoutManager(mActivity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        foreignRecycler.setAdapter(sentenceAdapter);
        // One player per view, loaded by showReport for an audio comment, started by the audio
        // label and released in onDestroy.
        mediaPlayer = new MediaPlayer();
        initListeners();
        // Read last here; onViewCreated uses user.uid right after onCreateView returns.
        user = mILoginProvider.getUser();
    }
}
