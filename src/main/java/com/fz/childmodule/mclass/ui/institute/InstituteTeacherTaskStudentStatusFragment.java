/*
 * Shows a teacher one student's task result: summary stats, unmastered words, a per-task status
 * list and a teacher comment area. onCreateView binds views, creates the record player, builds the
 * comment panel and the shared audio player callback, then the two lists, and only then asks the
 * presenter for data. The presenter answers through the view callbacks, which fill the stats,
 * lists and comment state. All clip playback shares one lazily created MediaPlayer together with
 * currentAudioPath and progressSubscription. Text comments are committed as type "1"; recorded
 * comments are checked for length, uploaded, then committed as type "2" with the upload key.
 */
package com.fz.childmodule.mclass.ui.institute;

import com.fz.childmodule.mclass.data.bean.FZUnHolderWordInfo;
import android.annotation.SuppressLint;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.R2;
import com.fz.childmodule.mclass.data.bean.FZErrorWord;
import com.fz.childmodule.mclass.data.bean.FZTeacherCommitResult;
import com.fz.childmodule.mclass.data.bean.FZUnMasterWordInfo;
import com.fz.childmodule.mclass.data.impl.AudioPlayListener;
import com.fz.childmodule.mclass.data.impl.AudioStopListener;
import com.fz.childmodule.mclass.ui.collation_detail.FZCollationData;
import com.fz.childmodule.mclass.ui.error_word.FZErrorWordContract;
import com.fz.childmodule.mclass.ui.error_word.adapter.FZUnMasteredWordAdapter;
import com.fz.childmodule.mclass.ui.task_detail.bean.FZStudentTaskDetail;
import com.fz.childmodule.mclass.util.ClickBookUtils;
import com.fz.childmodule.mclass.util.CommentPanelHelper;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.trans.FZTransManager;
import com.fz.lib.trans.upload.IUploadListener;
import com.fz.lib.utils.FZUtils;
import com.qiniu.android.http.ResponseInfo;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @desc 老师端学生作业情况
 */
@SuppressLint("ValidFragment")
public class InstituteTeacherTaskStudentStatusFragment extends FZBaseFragment<FZErrorWordContract.Presenter>
        implements FZErrorWordContract.View, CommentPanelHelper.onSendBtnClickListener{

    @BindView(R2.id.tv_score)
    TextView tvScore;
    @BindView(R2.id.tv_time_min)
    TextView tvTimeMin;
    @BindView(R2.id.tv_time_sec)
    TextView tvTimeSec;
    @BindView(R2.id.tv_time_min_title)
    TextView tvTimeMinTitle;
    @BindView(R2.id.tv_time_sec_title)
    TextView tvTimeSecTitle;
    @BindView(R2.id.tv_word_count)
    TextView tvWordCount;
    @BindView(R2.id.recycler_unmaster)
    RecyclerView mUnMasteredRecycler;
    @BindView(R2.id.layout_openVip)
    RelativeLayout layoutOpenVip;
    @BindView(R2.id.taskRv)
    RecyclerView mStudentRecycler;
    @BindView(R2.id.img_openVip)
    ImageView imgOpenVip;
    @BindView(R2.id.layout_bottom)
    RelativeLayout mLayoutBottom;
    @BindView(R2.id.layout_teacher_commit)
    LinearLayout mLayoutTeacherCommit;
    @BindView(R2.id.tv_teacher_commit)
    TextView mTvTeacherCommit;
    @BindView(R2.id.tv_teacher_commit_audio)
    TextView mTvTeacherCommitAudio;
    @BindView(R2.id.layout_unmaster_words)
    LinearLayout mLinearUnmasterWords;
    private FZUnMasteredWordAdapter unMasteredWordAdapter;
    private InstituteTeacherTaskStudentStatusAdapter studentStatusAdapter;
    /**
     * URL whose source is loaded and prepared in mediaPlayer; null forces the next playAudio to
     * reload, even for the same URL.
     */
    private String currentAudioPath;
    private MediaPlayer mediaPlayer;
    /**
     * Listener of the clip now playing, told to stop when another playAudio call interrupts it.
     */
    private AudioStopListener audioStopListener;
    private Unbinder unbinder;
    private AudioPlayListener audioPlayListener;
    /**
     * Timed stop for a clip played with a length; cancelled by the next playAudio and by
     * onDestroyView.
     */
    private Subscription progressSubscription;
    /**
     * Picks the click-read path in showTaskDetail and is also passed to the status adapter.
     */
    private boolean clickReadMode;
    /**
     * Used only to read a recorded comment's duration before it is uploaded.
     */
    private MediaPlayer recordPlayer;
    /**
     * For a text comment this holds the text itself, shown in mTvTeacherCommit; for an audio
     * comment it holds the address that is played.
     */
    private String commentUrl;
    /**
     * "1" marks a text comment, "2" an audio comment; setCommitVisible and the length label branch
     * on it.
     */
    private String commentType;
    private CommentPanelHelper commentPanelHelper;
    private CommentPanelHelper.onSendAudioBtnClickListener sendAudioListener = new CommentPanelHelper.onSendAudioBtnClickListener() {
        @Override
        public void onSendAudio(String filePath, int localUrl) {
            // The second argument is not used; only the file path goes on to the length check and
            // upload.
            prepareAndUploadRecord(filePath);
        }
    };
    private CommentPanelHelper.ICommentMsgCallback commentMsgCallback = new CommentPanelHelper.ICommentMsgCallback() {
        @Override
        public void onCommentEvent(int cmd, int sendFrom) {

        }
    };

    public static InstituteTeacherTaskStudentStatusFragment newInstance(boolean isReadMode) {
        InstituteTeacherTaskStudentStatusFragment fragment = new InstituteTeacherTaskStudentStatusFragment();
        // The mode is set once here and read later in initRecyclerViews and showTaskDetail.
        fragment.clickReadMode = isReadMode;
        return fragment;
    }



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.child_class_view_institute_task_student_status, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Created per view and released in onDestroyView, so prepareAndUploadRecord works only
        // while the view exists.
        recordPlayer = new MediaPlayer();
        // Must run before initRecyclerViews, because the unmastered-word adapter is given
        // audioPlayListener, which is created here.
        initCommentPanel();
        initRecyclerViews();
        // Both requests run at once; their results come back through showErrorWordStats,
        // showUnMasteredWords, showTeacherComment and showTaskDetail.
        mPresenter.loadData();
        mPresenter.loadTaskDetail();
        return view;
    }

    private void initRecyclerViews() {
        studentStatusAdapter = new InstituteTeacherTaskStudentStatusAdapter(mActivity, mPresenter.getStudentId(), mPresenter.getStudentName(), clickReadMode);
        // Vertical scrolling is turned off in the layout manager, so this list does not scroll by
        // itself.
        mStudentRecycler.setLayoutManager(new LinearLayoutManager(mActivity){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mStudentRecycler.setAdapter(studentStatusAdapter);

        unMasteredWordAdapter = new FZUnMasteredWordAdapter(mActivity, audioPlayListener);
        mUnMasteredRecycler.setAdapter(unMasteredWordAdapter);
        mUnMasteredRecycler.setLayoutManager(new LinearLayoutManager(mActivity){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // A warn action inside the status list goes straight to the presenter.
        studentStatusAdapter.setWarnListener(new InstituteTeacherTaskStudentStatusAdapter.OnWarnStudentListener() {
            @Override
            public void onWarnStudent() {
                mPresenter.warnStudent();
            }
        });
    }

    private void initCommentPanel() {
        // Plays part of a clip: startTime is an offset in milliseconds, and a positive timeLength
        // stops it after that many milliseconds, while 0 plays to the end.
        audioPlayListener = new AudioPlayListener() {
            @Override
            public void playAudio(String audioUrl, int startTime, int timeLength, AudioStopListener listener) {
                if (mediaPlayer == null)
                    mediaPlayer = new MediaPlayer();
                // Any pending timed stop is cancelled, even when the earlier clip already ended, so
                // its timer cannot pause the clip that is about to start.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    if (audioStopListener != null)
                        audioStopListener.onAudioStop();
                }
                if (progressSubscription != null)
                    progressSubscription.unsubscribe();
                audioStopListener = listener;
                // When the URL matches the loaded source, the player skips reset and prepare and
                // only seeks. Any other URL reloads the source, prepares it asynchronously and
                // starts playback once it is prepared.
                if (currentAudioPath != null && currentAudioPath.equals(audioUrl)) {
                    startPlayback(startTime, timeLength, listener);
                } else {
                    // Cleared before reset so that a failed or still-pending prepare never counts
                    // as a loaded source; it is set again only in onPrepared.
                    currentAudioPath = null;
                    mediaPlayer.reset();
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    try {
                        mediaPlayer.setDataSource(audioUrl);
                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {
                                // Notifies the listener passed to the playAudio call that loaded
                                // this source.
                                listener.onAudioStop();
                            }
                        });
                        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                currentAudioPath = audioUrl;
                                startPlayback(startTime, timeLength, listener);
                            }
                        });
                        mediaPlayer.prepareAsync();
                    } catch (IOException e) {
                        e.printStackTrace();
                        // Tells the caller playback ended, so its playing state does not stay on.
                        listener.onAudioStop();
                    }
                }
            }

            @Override
            public void stopAudio() {
                // Only pauses and keeps currentAudioPath, so replaying the same URL later just
                // seeks instead of reloading.
                if (mediaPlayer != null)
                    mediaPlayer.pause();
            }
        };
        // The panel reports text sends back to this fragment through onSendBtnClick.
        commentPanelHelper = new CommentPanelHelper(getContext(), this, null);
        commentPanelHelper.setAudioSendListener(sendAudioListener);
        commentPanelHelper.setCommentMsgCallback(commentMsgCallback);
        mLayoutBottom.addView(commentPanelHelper.getPanelView());
        mTvTeacherCommitAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(commentUrl)){
                    FZToast.showShortToast(mActivity, "播放地址为空");
                    return;
                }
                // Plays the whole comment from the start; a length of 0 schedules no timed stop.
                audioPlayListener.playAudio(commentUrl, 0, 0, new AudioStopListener() {
                    @Override
                    public void onAudioStop() {

                    }
                });;
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Pauses before releasing and cancels the timer, so no pending stop touches a released
        // player. Both players are set to null and currentAudioPath is cleared, so a new view
        // starts from scratch.
        super.onDestroyView();
        unbinder.unbind();
        audioPlayListener.stopAudio();
        if (progressSubscription != null) {
            progressSubscription.unsubscribe();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        currentAudioPath = null;
        if (recordPlayer != null) {
            recordPlayer.release();
            recordPlayer = null;
        }
    }

    @Override
    public void reloadData() {
        // Placeholder values shown before real stats arrive; the minute and second titles are
        // hidden with them.
        tvScore.setText("--");
        tvTimeSec.setText("-");
        tvTimeMin.setText("-");
        tvWordCount.setText("--");
        tvTimeMinTitle.setVisibility(View.GONE);
        tvTimeSecTitle.setVisibility(View.GONE);
    }

    @Override
    public void showErrorWordStats(FZErrorWord errorWord) {
        // An average score of "-1" is shown as "--".
        if (!errorWord.avg_score.equals("-1"))
            tvScore.setText(errorWord.avg_score);
        else
            tvScore.setText("--");
        // Splits the time into minutes and seconds, e.g. use_time 125 gives minutes 2 and seconds
        // 5.
        tvTimeSec.setText(errorWord.use_time % 60 + "");
        tvTimeMin.setText(errorWord.use_time / 60 + "");
        tvWordCount.setText(errorWord.error_words);
        // This changes the bean's list in place, after all stats have been written.
        errorWord.words.add(0, "");//在列表开头插入一个空占位项
    }

    @Override
    public void showTaskDetail(FZStudentTaskDetail taskDetail) {
        // The VIP banner can show only when the viewed uid is the logged-in user's uid, and even
        // then only when isVip2 is false.
        if (!mPresenter.getCurrentUid().equals(ClassProviderManager.getInstance().getUser().getStringUid())) {
            layoutOpenVip.setVisibility(View.GONE);
        } else {
            layoutOpenVip.setVisibility(mPresenter.isVip2() ?
                    View.GONE : View.VISIBLE);
        }
        if (clickReadMode) {
            loadClickBookData(taskDetail);
        } else {
            // In normal mode the task list goes straight to the adapter; click-read mode first
            // needs the book data loaded.
            studentStatusAdapter.setTaskData(taskDetail.list, taskDetail.isTaskFreeGrade());
        }
    }

    /**
     * Loads the book, then fills each click-read item before handing the list to the adapter.
     * sentenceNumber is the sum of track counts of the book pages whose ids match the item's page
     * ids; for example, two matched pages with 3 and 5 tracks give 8. A page id with no match adds
     * nothing. The first catalogue entry with the same id supplies the picture and a lesson name
     * of the form unit, a line break, then "- " and the title. onError does nothing, so the
     * adapter gets no data when loading fails.
     */
    private void loadClickBookData(FZStudentTaskDetail taskDetail) {
        ClickBookUtils.getInstance().loadBookData(taskDetail.book_info.id, taskDetail.book_info.json_url, new ClickBookUtils.OnBookDataCallback() {
            @Override
            public void onDataLoaded(FZCollationData data) {
                for (FZStudentTaskDetail.ClickReadItem clickReadItem : taskDetail.task_lists) {
                    int sentenceNumber = 0;
                    for (FZStudentTaskDetail.PageId pageId : clickReadItem.page_id) {
                        for (FZCollationData.BookBean.PageBean page : data.book.page) {
                            if (page.page_id.equals(pageId.page_id)) {
                                sentenceNumber += page.track.size();
                                break;
                            }
                        }
                    }
                    clickReadItem.sentenceNumber = sentenceNumber;
                    for (FZCollationData.BookBean.CatalogueBean catalogue : data.book.catalogue) {
                        if (clickReadItem.catalogue_id.equals(catalogue.catalogue_id)) {
                            clickReadItem.mPic = taskDetail.book_info.pic;
                            clickReadItem.mLessonName = catalogue.unit + "\n- " + catalogue.title;
                            break;
                        }
                    }
                }
                studentStatusAdapter.setClickReadData(taskDetail.task_lists, taskDetail.isTaskFreeGrade(), data, taskDetail);
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    @Override
    public void showUnMasteredWords(List<FZUnHolderWordInfo> data) {
        // The adapter is updated even for empty data; the section is hidden when the list is null
        // or empty.
        unMasteredWordAdapter.setData(data);
        if (data != null && data.size() > 0) {
            mLinearUnmasterWords.setVisibility(View.VISIBLE);
        } else {
            mLinearUnmasterWords.setVisibility(View.GONE);
        }
    }

    @Override
    public void showTeacherComment(String type, String url, String length) {
        commentUrl = url;
        commentType = type;
        // For audio comments, the label shows the given length followed by a double-quote mark.
        if (commentType.equals("2")) {
            mTvTeacherCommitAudio.setText(length + "\"");
        }
        // An empty url means no comment exists, so the input panel is shown instead.
        if (TextUtils.isEmpty(url))
            setCommitVisible(false);
        else
            setCommitVisible(true);
    }

    @Override
    public void showCommitResult(boolean isHasTeacherComment, FZTeacherCommitResult result) {
        if (result != null) {
            commentUrl = result.comment;
            commentType = result.comment_type;
            if (commentType.equals("2")) {
                mTvTeacherCommitAudio.setText(result.comment_duration + "\"");
            }
        }
        if (isHasTeacherComment) {
            setCommitVisible(true);
        } else {
            setCommitVisible(false);
        }
        FZUtils.hideSoftInput(mTvTeacherCommitAudio);
    }

    @Override
    public void onSend(String content) {
        // All text-send entry points end in onSendBtnClick.
        onSendBtnClick(content);
    }

    @Override
    public void sendTextComment(String comment) {
        onSendBtnClick(comment);
    }

    @Override
    public void onSendBtnClick(String comment) {
        // Text comments are committed as type "1" with a length of 0.
        mPresenter.commitTeacherComment("1", comment, 0);
    }

    /**
     * Shows either the existing comment or the input panel, never both. For a type other than "1"
     * or "2", the two comment views keep their current visibility.
     */
    private void setCommitVisible(boolean flag) {
        if (flag) {
            mLayoutTeacherCommit.setVisibility(View.VISIBLE);
            mLayoutBottom.setVisibility(View.GONE);
            mTvTeacherCommit.setText(commentUrl);
            if (commentType.equals("1")) {
                mTvTeacherCommit.setVisibility(View.VISIBLE);
                mTvTeacherCommitAudio.setVisibility(View.GONE);
            } else if (commentType.equals("2")) {
                mTvTeacherCommit.setVisibility(View.GONE);
                mTvTeacherCommitAudio.setVisibility(View.VISIBLE);
            }
        } else {
            mLayoutTeacherCommit.setVisibility(View.GONE);
            mLayoutBottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Seeks to startTime, starts playback, and for a positive timeLength schedules a pause on the
     * main thread. For example, startTime 3000 with timeLength 2000 stops about 2000 ms after
     * start, near the 5000 ms mark. The timer counts wall time from this call, not the player's
     * position.
     */
    private void startPlayback(int startTime, int timeLength, final AudioStopListener listener) {
        mediaPlayer.seekTo(startTime);
        mediaPlayer.start();
        if (timeLength > 0) {
            progressSubscription = Observable.just(1).delay(timeLength, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Integer>() {
                        @Override
                        public void onCompleted() {
                            // The listener is notified even when the clip already ended, as long
                            // as the player still exists.
                            if (mediaPlayer != null) {
                                if (mediaPlayer.isPlaying()) {
                                    try {
                                        mediaPlayer.pause();
                                    } catch (IllegalStateException e) {
                                        e.printStackTrace();
                                    }
                                }
                                listener.onAudioStop();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Integer integer) {

                        }
                    });
        }
    }

    /**
     * Reads the recording's length with recordPlayer before uploading. getDuration is in
     * milliseconds, and whole seconds below 1 are rejected: 800 ms gives 0, so a toast is shown
     * and nothing is uploaded. Otherwise the file is uploaded with a key from
     * Utils.createUploadKey and the user's upload token. On success the presenter commits type "2"
     * with the returned key and the whole seconds, e.g. 2500 ms gives 2.
     */
    private void prepareAndUploadRecord(final String filePath) {
        try {
            FZLogger.debug(TAG, "filePath  == " + filePath);
            recordPlayer.reset();
            recordPlayer.setDataSource(filePath);
            recordPlayer.prepareAsync();
            recordPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    final int duration = recordPlayer.getDuration();
                    if (duration / 1000 < 1) {
                        FZToast.showShortToast(mActivity, "录音时间不能低于1秒");
                        return;
                    }
                    FZTransManager.getInstance()
                            .upload(filePath, Utils.createUploadKey(filePath), ClassProviderManager.getInstance().getUser().upload_token)
                            .setUploadListener(new IUploadListener() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onError(ResponseInfo info) {
                                    FZToast.showShortToast(mActivity, "上传失败");
                                }

                                @Override
                                public void onDone(String key, ResponseInfo info, JSONObject response) {
                                    mPresenter.commitTeacherComment("2", key, duration / 1000);
                                }

                                @Override
                                public void onUploading(int progress) {

                                }
                            }).start();

                }
            });
        } catch (IOException e) {
            // Errors from reset or setDataSource are only printed; no toast appears and nothing is
            // uploaded.
            e.printStackTrace();
        }
    }
}
