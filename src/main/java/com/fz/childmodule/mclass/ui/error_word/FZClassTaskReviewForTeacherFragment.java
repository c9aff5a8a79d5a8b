/*
 * Screen for reviewing one student's task results and leaving a text or audio comment.
 * onCreateView binds the views, shows a loading placeholder and wires the comment panel and lists.
 * The presenter then fills the screen through the View callbacks: task details pick picture-book
 * or dubbing rows, error-word stats fill the score and time fields, and unmastered words fill a
 * second list. Text comments go through onSend and recordings through uploadRecording. commentText
 * and commentType, stored by showStudentInfo or onCommitResult, decide through
 * updateCommentVisibility whether the saved comment or the input panel is shown.
 */
package com.fz.childmodule.mclass.ui.error_word;

import android.annotation.SuppressLint;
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

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.R2;
import com.fz.childmodule.mclass.data.bean.FZErrorWord;
import com.fz.childmodule.mclass.data.bean.FZTeacherCommitResult;
import com.fz.childmodule.mclass.data.bean.FZUnHolderWordInfo;
import com.fz.childmodule.mclass.data.impl.AudioPlayListener;
import com.fz.childmodule.mclass.data.impl.AudioStopListener;
import com.fz.childmodule.mclass.ui.error_word.adapter.FZUnMasteredWordAdapter;
import com.fz.childmodule.mclass.ui.error_word.vh.DubTaskItemVH;
import com.fz.childmodule.mclass.ui.error_word.vh.PicBookTaskItemVH;
import com.fz.childmodule.mclass.ui.task_detail.bean.FZStudentTaskDetail;
import com.fz.childmodule.mclass.util.CommentPanelHelper;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.childbase.widget.MagicSimpleDialog;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.io.IOException;
import java.util.List;

import rx.Subscription;

/**
 * The fragment implements the contract's View so the presenter can push data into it, and
 * onSendBtnClickListener so text sent from the comment panel lands in onSend.
 */
@SuppressLint("ValidFragment")
public class FZClassTaskReviewForTeacherFragment extends FZBaseFragment<FZClassTaskReviewForTeacherContract.Presenter> implements FZClassTaskReviewForTeacherContract.View, CommentPanelHelper.onSendBtnClickListener {

    /**
     * Returns a new instance on every call, with no arguments bundle set.
     */
    public static FZClassTaskReviewForTeacherFragment getInstance() {
        return new FZClassTaskReviewForTeacherFragment();
    }
    @BindView(R2.id.layout_error_word_teacher_commit)
    public LinearLayout mLayoutTeacherCommit;
    @BindView(R2.id.tv_score)
    public TextView tvScore;
    @BindView(R2.id.tv_time_sec)
    public TextView tvTimeSec;
    @BindView(R2.id.tv_time_min)
    public TextView tvTimeMin;
    @BindView(R2.id.tv_word_count)
    public TextView tvWordCount;
    @BindView(R2.id.fz_recycler_view_unmastered_word)
    public RecyclerView mUnMasteredRecycler;
    @BindView(R2.id.fz_recycler_view_student_task)
    public RecyclerView mStudentRecycler;
    @BindView(R2.id.teacher_commitText)
    public TextView mTvTeacherCommit;
    @BindView(R2.id.teacher_commitAudio)
    public TextView mTvTeacherCommitAudio;
    @BindView(R2.id.delete)
    public ImageView mDetele;
    @BindView(R2.id.layout_audio_content)
    public ViewGroup mLayoutErrorWord;
    @BindView(R2.id.layout_bottom)
    public RelativeLayout mLayoutBottom;
    @BindView(R2.id.layout_unmaster_words)
    public LinearLayout mLinearUnmasterWords;
    /**
     * Not bound by ButterKnife: it is created in initPlaceHolderView and hidden once
     * showTaskDetail runs.
     */
    public ChildPlaceHolderView placeHolderView;
    public CommonRecyclerAdapter<FZStudentTaskDetail.TaskDetail> studentTaskAdapter;
    public FZUnMasteredWordAdapter unMasteredWordAdapter;
    public CommentPanelHelper commentPanelHelper;
    public MagicSimpleDialog magicDialog;
    /**
     * Used only to prepare a recorded file and read its duration before upload; comment and word
     * playback goes through FZExoAudioPlayer instead.
     */
    public MediaPlayer mediaPlayer;

    public AudioPlayListener audioPlayListener;
    public Subscription playSubscription;
    /**
     * Holds the stop callback of the clip now playing, so the next play request in
     * FZClassTaskReviewForTeacherFragment$6 can notify it before replacing it.
     */
    public AudioStopListener audioStopListener;
    public Unbinder unbinder;

    @BindView(R2.id.layout_open_vip)
    public RelativeLayout layoutOpenVip;

    /**
     * commentType "1" is a text comment and "2" an audio comment, matching the first argument to
     * commitReview. commentText holds the text or, for audio, the URL that the audio button plays.
     */
    public String commentType;
    public String commentText;

    public FZClassTaskReviewForTeacherFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.child_class_fz_activity_fzerror_word, container, false);
        // Binding must come before initExtraView, which uses the bound views such as mLayoutBottom
        // and the recyclers.
        unbinder = ButterKnife.bind(this, rootView);
        mediaPlayer = new MediaPlayer();

        initPlaceHolderView(rootView);
        initExtraView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds the views and releases the shared audio player, so playback does not continue
        // after the view is gone.
        unbinder.unbind();
        audioPlayListener.stopAudio();
    }

    private void initPlaceHolderView(View rootView) {
        placeHolderView = new ChildPlaceHolderView(mActivity);
        placeHolderView.addIfGroup(rootView);
        placeHolderView.showLoading();
        placeHolderView.setRetryListener(new FZClassTaskReviewForTeacherFragment$1(this));
    }


    private void initExtraView() {
        // The play listener must exist before the unmastered-word adapter is built, since the
        // adapter receives it in its constructor.
        audioPlayListener = new FZClassTaskReviewForTeacherFragment$6(this);
        // The fragment is passed as the send listener, so panel text reaches onSend while
        // recordings reach audioSendListener; 100 is passed as the maximum length.
        commentPanelHelper = new CommentPanelHelper(getContext(), this, null);
        commentPanelHelper.setAudioSendListener(audioSendListener);
        commentPanelHelper.setCommentMsgCallback(commentMsgCallback);
        commentPanelHelper.setHint("");
        commentPanelHelper.setMaxLength(100);
        // The panel sits in mLayoutBottom, which updateCommentVisibility hides once a comment
        // exists and shows again otherwise.
        mLayoutBottom.addView(commentPanelHelper.getPanelView());

        mTvTeacherCommitAudio.setOnClickListener(new FZClassTaskReviewForTeacherFragment$7(this));

        mDetele.setOnClickListener(new FZClassTaskReviewForTeacherFragment$8(this));

        //学生语音或文字回复
        mStudentRecycler.setLayoutManager(new FZClassTaskReviewForTeacherFragment$4(this, mActivity));
        unMasteredWordAdapter = new FZUnMasteredWordAdapter(mActivity, audioPlayListener);
        mUnMasteredRecycler.setAdapter(unMasteredWordAdapter);
        mUnMasteredRecycler.setLayoutManager(new FZClassTaskReviewForTeacherFragment$5(this, mActivity));
    }

    /**
     * Prepares the recorded file; once prepared it is checked for length and uploaded as an audio comment.
     */
    public static void uploadRecording(FZClassTaskReviewForTeacherFragment fragment, String filePath) {
        try {
            FZLogger.debug(fragment.TAG, "filePath  == " + filePath);
            // reset returns the shared player to its idle state so setDataSource can be called
            // again; without it, a second recording would throw IllegalStateException.
            fragment.mediaPlayer.reset();
            fragment.mediaPlayer.setDataSource(filePath);
            // prepareAsync returns at once, and the prepared listener registered next performs the
            // length check and the upload.
            fragment.mediaPlayer.prepareAsync();
            fragment.mediaPlayer.setOnPreparedListener(new FZClassTaskReviewForTeacherFragment$11(fragment, filePath));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Static accessor that lets the separate listener classes reach the fragment's activity.
     */
    public static Activity getHostActivity(FZClassTaskReviewForTeacherFragment fragment) {
        return fragment.mActivity;
    }

    /**
     * All seven presenterFor accessors return the same mPresenter; each is called from the place
     * its suffix names, such as retry, delete, upload or warning.
     */
    public static IBasePresenter presenterForReload(FZClassTaskReviewForTeacherFragment fragment) {
        return fragment.mPresenter;
    }

    public static IBasePresenter presenterForDelete(FZClassTaskReviewForTeacherFragment fragment) {
        return fragment.mPresenter;
    }

    public static IBasePresenter presenterForTaskId(FZClassTaskReviewForTeacherFragment fragment) {
        return fragment.mPresenter;
    }

    public static IBasePresenter presenterForUpload(FZClassTaskReviewForTeacherFragment fragment) {
        return fragment.mPresenter;
    }

    public static IBasePresenter presenterForWarn(FZClassTaskReviewForTeacherFragment fragment) {
        return fragment.mPresenter;
    }

    public static IBasePresenter presenterForDub(FZClassTaskReviewForTeacherFragment fragment) {
        return fragment.mPresenter;
    }

    public static IBasePresenter presenterForDubWarn(FZClassTaskReviewForTeacherFragment fragment) {
        return fragment.mPresenter;
    }

    /**
     * Recorded audio from the panel goes to uploadRecording. The duration the panel reports is
     * ignored, and MediaPlayer measures it again.
     */
    public CommentPanelHelper.onSendAudioBtnClickListener audioSendListener = new CommentPanelHelper.onSendAudioBtnClickListener() {

        @Override
        public void onSendAudio(String filePath, int duration) {
            uploadRecording(FZClassTaskReviewForTeacherFragment.this, filePath);
        }
    };

    public CommentPanelHelper.ICommentMsgCallback commentMsgCallback = new CommentPanelHelper.ICommentMsgCallback() {

        @Override
        public void onCommentEvent(int requestCode, int priseNum) {
        }
    };

    @Override
    public void onSend(String content) {
        // Text comments are committed as type "1" with duration 0.
        mPresenter.commitReview("1", content, 0);
    }

    /**
     * Left empty because the placeholder already shows loading, both from onCreateView and on
     * retry.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void showTaskDetail(FZStudentTaskDetail studentTaskDetail) {
        placeHolderView.hide();
        // Task type 5 uses picture-book rows and hides the audio/error-word area, and type 1 uses
        // dubbing rows. Any other type installs no adapter on the student list.
        if (studentTaskDetail.getTaskType() == 5) {
            // Each branch builds a fresh adapter over the presenter's data list every time details
            // arrive, replacing the previous adapter.
            studentTaskAdapter = new CommonRecyclerAdapter<FZStudentTaskDetail.TaskDetail>(mPresenter.getDataList()) {
                @Override
                public BaseViewHolder createViewHolder(int viewType) {
                    return new PicBookTaskItemVH(((FZClassTaskReviewForTeacherContract.Presenter) presenterForTaskId(FZClassTaskReviewForTeacherFragment.this)).getTaskId(), mPresenter.getGroupId(), new PicBookTaskItemVH.OnWarnStudentListener() {
                        @Override
                        public void onWarnStudent() {
                            ((FZClassTaskReviewForTeacherContract.Presenter) presenterForWarn(FZClassTaskReviewForTeacherFragment.this)).warnStudent();
                        }
                    });
                }
            };
            mStudentRecycler.setAdapter(studentTaskAdapter);
            mLayoutErrorWord.setVisibility(View.GONE);

        } else if (studentTaskDetail.getTaskType() == 1) {
            // The open-VIP banner depends on whose task this is. It is hidden when the student
            // shown is a different user; for the logged-in user it is hidden only if the presenter
            // reports VIP.
            if (!mPresenter.getStudentUid().equals(ClassProviderManager.getInstance().getUser().getStringUid())) {

                layoutOpenVip.setVisibility(View.GONE);
            } else {
                boolean vip = mPresenter.isVip();
                layoutOpenVip.setVisibility(vip ? View.GONE : View.VISIBLE);
            }
            studentTaskAdapter = new CommonRecyclerAdapter<FZStudentTaskDetail.TaskDetail>(mPresenter.getDataList()) {
                @Override
                public BaseViewHolder createViewHolder(int viewType) {
                    return new DubTaskItemVH(((FZClassTaskReviewForTeacherContract.Presenter) presenterForDub(FZClassTaskReviewForTeacherFragment.this)).getTaskId(), mPresenter.getGroupId(), new DubTaskItemVH.OnWarnStudentListener() {
                        @Override
                        public void OnWarnListener() {
                            ((FZClassTaskReviewForTeacherContract.Presenter) presenterForDubWarn(FZClassTaskReviewForTeacherFragment.this)).warnStudent();
                        }
                    });
                }
            };
            mStudentRecycler.setAdapter(studentTaskAdapter);
        }
        // When not every item of the task is completed, the comment panel's keyboard is hidden;
        // otherwise it is left as is.
        if (!studentTaskDetail.isAllCompleted()) {
            commentPanelHelper.hideKeyboard();
        }
    }

    @Override
    public void showErrorWord(FZErrorWord errorWord) {
        // An avg_score of "-1" means there is no score, and it is shown as "--".
        if (!errorWord.avg_score.equals("-1")) {
            tvScore.setText(errorWord.avg_score);
        } else {
            tvScore.setText("--");
        }
        // use_time is split into minutes and seconds: 125 puts "2" in the minute field and "5" in
        // the second field.
        tvTimeSec.setText(errorWord.use_time % 60 + "");
        tvTimeMin.setText(errorWord.use_time / 60 + "");
        tvWordCount.setText(errorWord.error_words);
        // Prepends an empty entry to the passed-in words list in place, so repeated calls with the
        // same object add one entry each time.
        errorWord.words.add(0, "");
    }

    @Override
    public void showUnMasteredWords(List<FZUnHolderWordInfo> unMasteredWords) {
        // The adapter receives the list even when it is null or empty. The section is shown only
        // when at least one word is present.
        unMasteredWordAdapter.setData(unMasteredWords);
        if (unMasteredWords != null && unMasteredWords.size() > 0) {
            mLinearUnmasterWords.setVisibility(View.VISIBLE);
        } else {
            mLinearUnmasterWords.setVisibility(View.GONE);
        }
    }

    @Override
    public void showEmpty() {
        // Hides the stored-comment area and shows the input panel, like
        // updateCommentVisibility(false) except that the delete icon is left as it was.
        mLayoutTeacherCommit.setVisibility(View.GONE);
        mLayoutBottom.setVisibility(View.VISIBLE);
    }

    @Override
    public void showStudentInfo(String comment_type, String commentText, String comment_duration) {
        // Both fields are stored first because updateCommentVisibility reads them.
        this.commentText = commentText;
        this.commentType = comment_type;
        if (comment_type.equals("2")) {
            // For audio comments the duration text goes on the audio button; text comments leave
            // the button unchanged.
            mTvTeacherCommitAudio.setText(comment_duration + "");
        }
        if (TextUtils.isEmpty(commentText)) {
            updateCommentVisibility(false);
        } else {
            updateCommentVisibility(true);
        }
    }

    @Override
    public void onCommitResult(boolean success, FZTeacherCommitResult data) {
        // When data is present, its comment replaces the stored one before visibility is updated;
        // when it is null, the earlier values are kept.
        if (data != null) {
            commentText = data.comment;
            commentType = data.comment_type;
            if (commentType.equals("2")) {
                mTvTeacherCommitAudio.setText(data.comment_duration + "");
            }
        }
        // Success shows the stored comment, and failure brings the input panel back so another
        // comment can be entered.
        if (success) {
            updateCommentVisibility(true);
        } else {
            updateCommentVisibility(false);
        }
        // Hides the soft keyboard after either outcome.
        FZUtils.hideSoftInput(mTvTeacherCommitAudio);
    }


    /**
     * Show mode displays the stored comment and the delete icon and hides the input panel; hide
     * mode does the reverse. In show mode, type "1" shows the text view and "2" shows the audio
     * button, while any other type leaves both views as they were.
     */
    public final void updateCommentVisibility(boolean show) {
        if (show) {
            mLayoutTeacherCommit.setVisibility(View.VISIBLE);
            mDetele.setVisibility(View.VISIBLE);
            mLayoutBottom.setVisibility(View.GONE);
            // The text is set even for audio comments, where the text view stays hidden.
            mTvTeacherCommit.setText(commentText);
            if (commentType.equals("1")) {
                mTvTeacherCommit.setVisibility(View.VISIBLE);
                mTvTeacherCommitAudio.setVisibility(View.GONE);
            } else if (commentType.equals("2")) {
                mTvTeacherCommit.setVisibility(View.GONE);
                mTvTeacherCommitAudio.setVisibility(View.VISIBLE);
            }
        } else {
            mLayoutTeacherCommit.setVisibility(View.GONE);
            mDetele.setVisibility(View.GONE);
            mLayoutBottom.setVisibility(View.VISIBLE);
        }
    }
}
