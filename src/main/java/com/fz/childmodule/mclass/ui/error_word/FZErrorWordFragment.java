/*
 * Shows one student's error-word report and lets the teacher leave a typed or recorded comment.
 * onCreateView binds the views, builds the comment panel and a shared audio listener, wires the
 * two lists, and asks the presenter to load the report data and task detail; results come back
 * through the show callbacks. One MediaPlayer plays word clips and the teacher's audio comment. It
 * remembers the prepared path, so replaying that path only seeks, and an Rx timer can stop a clip
 * after a set number of milliseconds. A second MediaPlayer measures a recording, which is then
 * uploaded and committed as type "2", while typed text is committed directly as type "1".
 */
package com.fz.childmodule.mclass.ui.error_word;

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
import com.fz.childmodule.mclass.data.bean.FZErrorWord;
import com.fz.childmodule.mclass.data.bean.FZTeacherCommitResult;
import com.fz.childmodule.mclass.data.bean.FZUnMasterWordInfo;
import com.fz.childmodule.mclass.data.impl.AudioPlayListener;
import com.fz.childmodule.mclass.data.impl.AudioStopListener;
import com.fz.childmodule.mclass.ui.error_word.adapter.FZStudentTaskAdapter;
import com.fz.childmodule.mclass.ui.error_word.adapter.FZUnMasteredWordAdapter;
import com.fz.childmodule.mclass.ui.task_detail.bean.FZStudentTaskDetail;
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

@SuppressLint("ValidFragment")
public class FZErrorWordFragment extends FZBaseFragment<FZErrorWordContract.Presenter>
        implements FZErrorWordContract.View, CommentPanelHelper.onSendBtnClickListener {
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_time_min)
    TextView tvTimeMin;
    @BindView(R.id.tv_time_sec)
    TextView tvTimeSec;
    @BindView(R.id.tv_word_count)
    TextView tvWordCount;
    @BindView(R.id.recycler_unmaster)
    RecyclerView mUnMasteredRecycler;
    @BindView(R.id.layout_openVip)
    RelativeLayout layoutOpenVip;
    @BindView(R.id.taskRv)
    RecyclerView mStudentRecycler;
    @BindView(R.id.img_openVip)
    ImageView imgOpenVip;
    @BindView(R.id.layout_bottom)
    RelativeLayout mLayoutBottom;
    @BindView(R.id.layout_teacher_commit)
    LinearLayout mLayoutTeacherCommit;
    @BindView(R.id.tv_teacher_commit)
    TextView mTvTeacherCommit;
    @BindView(R.id.tv_teacher_commit_audio)
    TextView mTvTeacherCommitAudio;
    @BindView(R.id.layout_unmaster_words)
    LinearLayout mLinearUnmasterWords;
    /**
     * Bottom input panel for typed and recorded comments; its view is added into mLayoutBottom.
     */
    private CommentPanelHelper commentPanel;

    private FZUnMasteredWordAdapter unMasteredAdapter;
    private FZStudentTaskAdapter studentTaskAdapter;

    private Unbinder unbinder;
    /**
     * Shared play and stop handler, built in initCommentPanel and used by the unmastered-word
     * adapter and by the audio comment button.
     */
    private AudioPlayListener audioPlayListener;
    /**
     * Stop listener of the clip now playing; it is told to stop when another clip interrupts it.
     */
    private AudioStopListener audioStopListener;
    /**
     * Created on first play and nulled in onDestroyView, which is why the timed-stop callback
     * checks it for null.
     */
    private MediaPlayer audioPlayer;
    /**
     * Path already prepared in audioPlayer. It is null while a new source is being prepared, so
     * repeating that path before onPrepared takes the reset branch again.
     */
    private String currentAudioPath;
    /**
     * Pending timed stop from playAudioFrom, cancelled before each new play and in onDestroyView.
     */
    private Subscription playbackSubscription;
    /**
     * Used only to read a recording's length before upload; created in onCreateView and released
     * in onDestroyView.
     */
    private MediaPlayer recordPlayer;
    /**
     * Comment type as handled here: "1" is text and "2" is audio.
     */
    private String teacherCommentType;
    /**
     * The comment text for type "1", or the audio source played when the audio comment is tapped.
     */
    private String teacherCommentContent;

    public static FZErrorWordFragment newInstance() {
        return new FZErrorWordFragment();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.child_class_fz_activity_fzerror_word, container,false);
        unbinder = ButterKnife.bind(this,view);
        recordPlayer = new MediaPlayer();
        // initCommentPanel must run before initAdapters, because it assigns audioPlayListener and
        // initAdapters hands that listener to the unmastered-word adapter; in the other order the
        // adapter would get null.
        initCommentPanel();
        initAdapters();
        // mPresenter must already be set at this point, because it is used here and in
        // initAdapters for the student id and name.
        mPresenter.loadData();
        mPresenter.loadTaskDetail();
        return view;
    }

    private void initAdapters() {
        studentTaskAdapter = new FZStudentTaskAdapter(mActivity, mPresenter.getStudentId(), mPresenter.getStudentName());
        // Both lists refuse vertical scrolling, so neither scrolls by itself.
        mStudentRecycler.setLayoutManager(new LinearLayoutManager(mActivity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mStudentRecycler.setAdapter(studentTaskAdapter);
        unMasteredAdapter = new FZUnMasteredWordAdapter(mActivity, audioPlayListener);
        mUnMasteredRecycler.setAdapter(unMasteredAdapter);
        mUnMasteredRecycler.setLayoutManager(new LinearLayoutManager(mActivity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The remind action in the task list asks the presenter to warn the student.
        studentTaskAdapter.setOnWarnStudentListener(new FZStudentTaskAdapter.OnWarnStudentListener() {
            @Override
            public void onRemind() {
                mPresenter.warnStudent();
            }
        });
    }

    private void initCommentPanel() {
        audioPlayListener = new AudioPlayListener() {
            @Override
            public void playAudio(final String path, final int start, final int duration, final AudioStopListener stopListener) {
                // Created again here if onDestroyView has released it.
                if (audioPlayer == null) {
                    audioPlayer = new MediaPlayer();
                }
                // 停止上一个录音
                if (audioPlayer.isPlaying()) {
                    audioPlayer.pause();
                    // The interrupted clip's listener is notified so it can react to being cut
                    // off.
                    if (audioStopListener != null) {
                        audioStopListener.onAudioStop();
                    }
                }
                // Cancels a pending timed stop from the last clip so that it cannot pause the new
                // one.
                if (playbackSubscription != null) {
                    playbackSubscription.unsubscribe();
                }
                audioStopListener = stopListener;
                // For the same path the source is already prepared, so two segments of one
                // recording share a single prepare and only seek.
                if (currentAudioPath != null && currentAudioPath.equals(path)) {
                    // 播放当前的录音
                    playAudioFrom(start, duration, stopListener);
                } else {
                    // 重新播放新的录音
                    currentAudioPath = null;
                    // reset returns the player to idle so that setDataSource can be called. If
                    // setDataSource fails, the error is only printed and nothing plays.
                    audioPlayer.reset();
                    audioPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    try {
                        audioPlayer.setDataSource(path);
                        // 播放结束后
                        audioPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {
                                stopListener.onAudioStop();
                            }
                        });
                        // prepareAsync does not block the calling thread; playback starts once the
                        // source is ready.
                        audioPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mediaPlayer) {
                                // The path is recorded only once preparation succeeds.
                                currentAudioPath = path;
                                playAudioFrom(start, duration, stopListener);
                            }
                        });
                        audioPlayer.prepareAsync();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void stopAudio() {
                // Only pauses. No stop listener is notified, and any timed stop stays scheduled.
                if (audioPlayer != null) {
                    audioPlayer.pause();
                }
            }
        };

        // The fragment itself receives typed sends through onSend; audio sends and panel events go
        // to the two listener fields below.
        commentPanel = new CommentPanelHelper(getContext(), this, null);
        commentPanel.setAudioSendListener(sendAudioListener);
        commentPanel.setCommentMsgCallback(commentMsgCallback);
        View view = commentPanel.getPanelView();
        // updateCommentVisibility hides this container once a comment exists.
        mLayoutBottom.addView(view);


        mTvTeacherCommitAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An empty content shows a toast instead of playing.
                if (TextUtils.isEmpty(teacherCommentContent)){
                    FZToast.showShortToast(mActivity,"播放地址为空");
                    return;
                }
                // Start 0 and duration 0 play the whole clip from the beginning, since
                // playAudioFrom schedules a stop only for a positive duration.
                audioPlayListener.playAudio(teacherCommentContent,0,0, new AudioStopListener() {
                    @Override
                    public void onAudioStop() {

                    }
                });
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, the bound view fields are null.
        unbinder.unbind();
        // The order is pause, cancel the timer, then release and null the player, so a late timer
        // callback sees null and does nothing. Clearing currentAudioPath forces a fresh prepare on
        // any new player.
        audioPlayListener.stopAudio();
        if (playbackSubscription != null) {
            playbackSubscription.unsubscribe();
        }
        if (audioPlayer != null) {
            audioPlayer.release();
            audioPlayer = null;
        }
        currentAudioPath = null;
        recordPlayer.release();
    }

    @Override
    public void reloadData() {

    }

    @Override
    public void showErrorWordStats(FZErrorWord data) {
        // An average score of "-1" is shown as "--".
        if (!data.avg_score.equals("-1")) {
            tvScore.setText(data.avg_score);
        } else {
            tvScore.setText("--");
        }
        // use_time is split into minutes and seconds; for example, 125 shows 2 minutes and 5
        // seconds.
        tvTimeSec.setText(data.use_time % 60 + "");
        tvTimeMin.setText(data.use_time / 60 + "");
        tvWordCount.setText(data.error_words);
        // 假布局插在第一位
        data.words.add(0, "");
    }

    @Override
    public void showTaskDetail(FZStudentTaskDetail data) {
        // The VIP prompt shows only when the current uid equals the signed-in user's uid and
        // isVip2 is false; in every other case it is hidden.
        if (!mPresenter.getCurrentUid().equals(ClassProviderManager.getInstance().getUser().getStringUid())){
            layoutOpenVip.setVisibility(View.GONE);
        }else{
            layoutOpenVip.setVisibility(!mPresenter.isVip2()? View.VISIBLE : View.GONE);
        }
        studentTaskAdapter.setTaskDetails(data.list, data.isTaskFreeGrade());
    }

    @Override
    public void showUnMasteredWords(List<FZUnHolderWordInfo> data) {
        // The adapter receives the list even when it is null or empty; only the section's
        // visibility depends on its size.
        unMasteredAdapter.setData(data);
        if (data != null && data.size() > 0) {
            mLinearUnmasterWords.setVisibility(View.VISIBLE);
        } else {
            mLinearUnmasterWords.setVisibility(View.GONE);
        }


    }

    @Override
    public void showTeacherComment(String comment_type, String comment, String comment_duration) {

        // Both fields are stored first, because updateCommentVisibility reads them.
        teacherCommentContent = comment;
        teacherCommentType = comment_type;
        // An audio comment's duration gets a trailing quote mark, so "15" shows as 15".
        if (teacherCommentType.equals("2")){
            mTvTeacherCommitAudio.setText(comment_duration+"\"");
        }
        // An empty comment brings back the input panel; otherwise the saved comment replaces the
        // panel.
        if (TextUtils.isEmpty(comment)) {
            updateCommentVisibility(false);
        } else {
            updateCommentVisibility(true);
        }

    }

    @Override
    public void showCommitResult(boolean success, FZTeacherCommitResult result) {

        // A failed commit may bring no result (null), and then the fields are left as they were.
        if (result != null) {
            teacherCommentContent = result.comment;
            teacherCommentType = result.comment_type;
            if (teacherCommentType.equals("2")){
                mTvTeacherCommitAudio.setText(result.comment_duration+"\"");
            }
        }

        // On success the comment is shown and the panel hidden; on failure the panel stays open
        // for another try.
        if (success) {
            updateCommentVisibility(true);
        } else {
            updateCommentVisibility(false);
        }
        // The keyboard is hidden in both cases.
        FZUtils.hideSoftInput(mTvTeacherCommitAudio);
    }

    /**
     * true shows the saved comment in its text or audio form and hides the input panel, and false
     * does the reverse. For a type other than "1" or "2", the two comment views keep whatever
     * visibility they had.
     */
    private void updateCommentVisibility(boolean b) {
        if (b) {
            mLayoutTeacherCommit.setVisibility(View.VISIBLE);
            mLayoutBottom.setVisibility(View.GONE);

            mTvTeacherCommit.setText(teacherCommentContent);
            if (teacherCommentType.equals("1")) {
                mTvTeacherCommit.setVisibility(View.VISIBLE);
                mTvTeacherCommitAudio.setVisibility(View.GONE);
            } else if (teacherCommentType.equals("2")) {
                mTvTeacherCommit.setVisibility(View.GONE);
                mTvTeacherCommitAudio.setVisibility(View.VISIBLE);
            }
        } else {
            mLayoutTeacherCommit.setVisibility(View.GONE);
            mLayoutBottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Plays the prepared source from start milliseconds. A positive duration schedules a pause on
     * the main thread that many milliseconds later and then notifies stopListener; for example,
     * start 2000 with duration 1500 plays roughly from 2.0 s to 3.5 s.
     */
    private void playAudioFrom(final int start, final int duration, final AudioStopListener stopListener) {
        // 指定开始播放的位置 毫秒数
        audioPlayer.seekTo(start);
        audioPlayer.start();
        if (duration > 0) {
            // 指定时间播放停止
            playbackSubscription = Observable.just(1)
                    .delay(duration, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Integer>() {
                        @Override
                        public void onCompleted() {
                            // The null check covers a timer that fires after onDestroyView
                            // released the player. The listener is still told to stop even if the
                            // clip had already ended.
                            if (audioPlayer != null) {
                                if (audioPlayer.isPlaying()) {
                                    try {
                                        // pause can throw IllegalStateException when the player is
                                        // not in a playable state; here the error is only printed.
                                        audioPlayer.pause();
                                    } catch (IllegalStateException e) {
                                        e.printStackTrace();
                                    }
                                }
                                stopListener.onAudioStop();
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
     * The duration the panel passes is ignored; uploadRecording measures the file itself.
     */
    private CommentPanelHelper.onSendAudioBtnClickListener sendAudioListener = new CommentPanelHelper.onSendAudioBtnClickListener() {
        @Override
        public void onSendAudio(String filePath, int duration) {
            // 上传音频文件
            uploadRecording(filePath);
        }
    };
    private CommentPanelHelper.ICommentMsgCallback commentMsgCallback = new CommentPanelHelper.ICommentMsgCallback() {
        @Override
        public void onCommentEvent(int code, int value) {

        }
    };

    /**
     * Prepares the recording only to read its length and rejects anything under one second. It
     * then uploads the file with the user's upload token and, on success, commits the returned key
     * as an audio comment with its length in whole seconds.
     */
    private void uploadRecording(final String filePath) {
        try {
            FZLogger.debug(TAG, "filePath  == " + filePath);
            recordPlayer.reset();
            recordPlayer.setDataSource(filePath);
            recordPlayer.prepareAsync();
            recordPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    final int duration = recordPlayer.getDuration();
                    // The check works in whole seconds: 950 ms gives 0 and is rejected, while 2600
                    // ms gives 2 and is sent as 2.
                    if (duration / 1000 < 1) {
                        FZToast.showShortToast(mActivity, "录音时间不能低于1秒");
                        return;
                    }
                    //上传
                    FZTransManager.getInstance().upload(filePath, Utils.getUploadKey(filePath), ClassProviderManager.getInstance().getUser().upload_token)
                            .setListener(new IUploadListener() {
                                @Override
                                public void onUploading(int percent) {
                                }

                                @Override
                                public void onStart() {
                                }


                                @Override
                                public void onDone(String key, ResponseInfo info, JSONObject response) {
                                    //发送
                                    mPresenter.commitTeacherComment("2", key, duration / 1000);
                                }

                                @Override
                                public void onError(ResponseInfo info) {
                                    // A failed upload only shows a toast; no comment is committed.
                                    FZToast.showShortToast(mActivity, "上传失败");
                                }
                            }).start();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Typed text from the panel and from the view contract both go through sendTextComment.
     */
    @Override
    public void onSend(String content) {
        sendTextComment(content);
    }

    @Override
    public void onSendBtnClick(String comment) {
        sendTextComment(comment);
    }

    @Override
    public void sendTextComment(String comment) {
        // Text comments are committed as type "1" with duration 0.
        mPresenter.commitTeacherComment("1", comment, 0);
    }
}
