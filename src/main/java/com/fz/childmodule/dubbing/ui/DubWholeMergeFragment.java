/*
 * Shows the result screen after a whole dubbing is recorded: it plays the recorded work, shows its
 * grade, and lets the user adjust the mix, redo the recording or publish it. bindView runs inside
 * onCreateView and reads the presenter's dubbing data, so the presenter must be attached before
 * the view is inflated. That data is shared state: the score-visible and hide-work toggles write
 * straight into it for the presenter to use when publishing. seekPosition is kept current by the
 * player callbacks and passed back to the presenter whenever a volume slider is released. After a
 * publish, the presenter calls onPublishSuccess, which routes to a web page, the publish-success
 * screen or the sign-in success screen.
 */
package com.fz.childmodule.dubbing.ui;

import android.os.Bundle;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.fz.childmodule.dubbing.DubPreferenceHelper;
import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.data.eventbus.DubReSetEvent;
import com.fz.childmodule.dubbing.dialog.FZCnSrtGradeDialog;
import com.fz.childmodule.dubbing.dub.model.DubbingScore;
import com.fz.childmodule.dubbing.dub.model.DubbingScoreResult;
import com.fz.childmodule.dubbing.preview.DubbingPreview;
import com.fz.childmodule.dubbing.pubsuc.PublishSuccessActivity;
import com.fz.childmodule.dubbing.sign.SignSuccessActivity;
import com.fz.childmodule.dubbing.ui.contract.DubWholeMergeContract;
import com.fz.childmodule.dubbing.utils.ScoreViewUtils;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.childmodule.stage.service.IStagePropGetListener;
import com.fz.childmodule.stage.service.data.Prop;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.FZVideoViewUtils;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.data.event.FZEventPublishSuccess;
import com.fz.lib.childbase.widget.TouchProgressView;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.media.video.FZVideoView;
import com.fz.lib.media.video.FZVideoViewListener;
import com.fz.lib.ui.widget.SimpleDialog;
import com.fz.lib.utils.FZUtils;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.HashMap;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the View side of DubWholeMergeContract. Every click on the redo, submit, reverb and
 * VIP-buy controls comes through the single onClick at the bottom, which matches the clicked view
 * by identity.
 */
public class DubWholeMergeFragment extends FZBaseFragment<DubWholeMergeContract.Presenter> implements DubWholeMergeContract.View, View.OnClickListener {

    public ViewGroup    videoLayout;
    public TextView     submitButton;
    public TouchProgressView foregroundProgressView;
    public TouchProgressView backgroundProgressView;
    public LinearLayout reverbLayout;
    public ImageView    reverbImage;
    public TextView     redoButton;

    public FZVideoView  videoView;
    /**
     * Playback position in milliseconds of the video view. It is updated by onDurationChanged,
     * reset to 0 on completion or error, and overwritten by play(); the volume sliders read it.
     */
    public int          seekPosition;
    public RelativeLayout workVisibleLayout;
    public CheckBox     workVisibleCheckBox;
    public TextView     scoreText;
    public ProgressBar  accuracyBar;
    public TextView     accuracyText;
    public ProgressBar  fluencyBar;
    public TextView     fluencyText;
    public ProgressBar  integrityBar;
    public TextView     integrityText;
    public LinearLayout scoreLayout;
    public TextView     srtText;
    public LinearLayout srtLayout;
    public LinearLayout vipLayout;
    public LinearLayout vipBuyButton;
    public RelativeLayout scoreVisibleLayout;
    public CheckBox scoreVisibleCheckBox;

    /**
     * Returns false when the presenter has no sign info, so a missing record is treated as a
     * normal publish.
     */
    public final boolean isSign() {
        if (mPresenter.getSignInfo() != null) {
            return mPresenter.getSignInfo().isSign();
        }
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.m_dub_fragment_dub_whole_merge, container, false);
        // Must come before the view is returned, because every field and listener below is set up
        // here.
        bindView(view);
        return view;
    }

    /**
     * Looks up the views, fills the grade panel and wires the toggles and volume sliders, then
     * builds the player last, once videoLayout exists.
     */
    private void bindView(@NonNull View view) {
        videoLayout = (ViewGroup) view.findViewById(R.id.mLayoutVideo);
        workVisibleCheckBox = (CheckBox) view.findViewById(R.id.score_work_checkbox);

        redoButton = (TextView) view.findViewById(R.id.mBtnReDo);
        redoButton.setOnClickListener(this);
        submitButton = (TextView) view.findViewById(R.id.mBtnSubmit);
        submitButton.setOnClickListener(this);

        foregroundProgressView = (TouchProgressView) view.findViewById(R.id.mTpvFog);
        scoreText = (TextView) view.findViewById(R.id.textSocre);//总评分
        accuracyBar = (ProgressBar) view.findViewById(R.id.pb_accuracy);
        fluencyBar = (ProgressBar) view.findViewById(R.id.pb_fluency);
        integrityBar = (ProgressBar) view.findViewById(R.id.pb_integrity);
        fluencyText = (TextView) view.findViewById(R.id.tv_fluency);
        accuracyText = (TextView) view.findViewById(R.id.tv_accuracy);
        integrityText = (TextView) view.findViewById(R.id.tv_integrity);
        scoreLayout = (LinearLayout) view.findViewById(R.id.layout_score);
        srtText = (TextView) view.findViewById(R.id.tv_srt);
        srtLayout = (LinearLayout) view.findViewById(R.id.layout_srt);

        vipLayout = (LinearLayout) view.findViewById(R.id.layoutVip);
        vipBuyButton = (LinearLayout) view.findViewById(R.id.btnVipBuy);

        //评分显示隐藏初始化
        scoreVisibleLayout = (RelativeLayout) view.findViewById(R.id.layout_score_visible);
        scoreVisibleCheckBox = (CheckBox) view.findViewById(R.id.score_visible_checkbox);
        // A null result or a total of 0 counts as "not graded", and the whole score panel is
        // hidden.
        GradeResult gradeResult = mPresenter.getDubbingData().gradeResult;
        if (gradeResult != null && gradeResult.getTotalScore() > 0) {
            scoreVisibleLayout.setVisibility(View.VISIBLE);
            scoreText.setText("" + gradeResult.getTotalScore());
            scoreText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            ScoreViewUtils.applyScoreStyle(mActivity, gradeResult.getTotalScore(), scoreText);
            accuracyBar.setProgress(gradeResult.getAccuracyScore());
            accuracyText.setText("" + gradeResult.getAccuracyScore());
            fluencyBar.setProgress(gradeResult.getFluencyScore());
            fluencyText.setText("" + gradeResult.getFluencyScore());
            integrityBar.setProgress(gradeResult.getIntegrityScore());
            integrityText.setText("" + gradeResult.getIntegrityScore());

            // Stores the grade on the dubbing data so the visibility toggles below have an object
            // to write to. Those toggles are only wired in this branch, where scoreResult is known
            // to be set.
            DubbingScoreResult dubbingScoreResult =
                new DubbingScoreResult(gradeResult.getTotalScore(), gradeResult.getFluencyScore(), gradeResult.getAccuracyScore(), gradeResult.getIntegrityScore(), 1);
            mPresenter.getDubbingData().scoreResult = dubbingScoreResult;

            scoreLayout.setVisibility(View.VISIBLE);
            FZLogger.info("aaa", "句子--->" + mPresenter.getDubbingData().gradeCnStr);

            //高亮评分句子
            srtText.setText(mPresenter.getDubbingData().gradeCnStr, TextView.BufferType.SPANNABLE);
            // The cast is valid only because the text was set with BufferType.SPANNABLE just
            // above.
            Spannable spannable = (Spannable) srtText.getText();

            // Search cursor, so each word is looked up after the end of the previous match, and
            // repeated words map to their later occurrences in order.
            int userStart = 0;
            for (GradeResult.WordResult vo : gradeResult.getWordResultList()) {
                if (TextUtils.isEmpty(vo.getWord())) {
                    continue;
                }
                int startPosition = spannable.toString().toLowerCase().indexOf(vo.getWord().toLowerCase(), userStart);
                userStart = startPosition + vo.getWord().length();

                DubbingScore dubbingScore = new DubbingScore();
                dubbingScore.end = userStart;
                dubbingScore.startTime = vo.getStart();
                dubbingScore.endTime = vo.getEnd();
                dubbingScore.durTime = vo.getDur();
                dubbingScore.start = startPosition;
                dubbingScore.color = 0;
                dubbingScore.score = vo.getScore();
                dubbingScore.audioUrl = vo.getAudioUrl();
                FZLogger.debug(dubbingScore.startTime + "durTime" + "  " + dubbingScore.durTime);

                int colorRes;
                // Sets the word color by score: below 60 gives c10, 80 or above gives c1, and 60
                // to 79 gives c3. For example, 75 gives c3.
                if (vo.getScore() < 60) {
                    colorRes = R.color.c10;
                } else if (vo.getScore() >= 80) {
                    colorRes = R.color.c1;
                } else {
                    colorRes = R.color.c3;
                }

                // Skips words that were not found, or whose end runs past the text, so setSpan
                // never gets an invalid range.
                if (startPosition >= 0 && userStart <= spannable.length()) {
                    spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mActivity, colorRes)),
                        startPosition, userStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            // Tapping the row flips the checkbox. setChecked also fires the checked listener
            // registered below, which writes the same value again, so the two always agree:
            // unchecked means visible = 1 and checked means visible = 0.
            scoreVisibleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mPresenter.getDubbingData().scoreResult.visible == 1) {
                        scoreVisibleCheckBox.setChecked(true);
                        mPresenter.getDubbingData().scoreResult.visible = 0;
                    } else {
                        scoreVisibleCheckBox.setChecked(false);
                        mPresenter.getDubbingData().scoreResult.visible = 1;
                    }
                }
            });

            // Starts unchecked with visible = 1. This is done before the listener is attached, so
            // it does not fire here.
            scoreVisibleCheckBox.setChecked(false);
            mPresenter.getDubbingData().scoreResult.visible = 1;

            scoreVisibleCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (isChecked) {
                        mPresenter.getDubbingData().scoreResult.visible = 0;
                    } else {
                        mPresenter.getDubbingData().scoreResult.visible = 1;
                    }
                }
            });
        } else {
            scoreLayout.setVisibility(View.GONE);
        }

        // For Chinese scoring by a non-VIP user, the real scores just filled in are overwritten
        // with placeholders. The sentence panel is replaced by the VIP purchase entry.
        if (mPresenter.getDubbingData().isScoreByCn && !DubProviderManager.getInstance().getUser().isVip()) {
            vipLayout.setVisibility(View.VISIBLE);
            srtLayout.setVisibility(View.GONE);
            vipBuyButton.setOnClickListener(this);

            // 非会员语文单句评测 占位
            scoreText.setText("?");
            accuracyBar.setProgress(0);
            accuracyText.setText("?");
            fluencyBar.setProgress(0);
            fluencyText.setText("?");
            integrityBar.setProgress(0);
            integrityText.setText("?");
            scoreText.setText("");
            scoreText.setBackgroundResource(R.drawable.m_dub_img_fighting);
        }
        // Opens the per-sentence grade dialog on the full dubbing data. It is wired even when
        // srtLayout was hidden above.
        srtLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new FZCnSrtGradeDialog(mActivity, mPresenter.getDubbingData()).show();
            }
        });
        // Both mix sliders start at 50. The presenter sees a value only after a drag ends.
        foregroundProgressView.setProgress(50, 0);
        foregroundProgressView.setOnProgressChangedListener(new TouchProgressView.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(View v, int mCurProgress, int action) {
                // Only the end of a touch triggers a remix. Playback is stopped first, and the
                // last recorded position goes to the presenter so the remixed work can resume
                // there.
                if (action == 1) {
                    //停止触摸 seek 播放
                    videoView.stopPlayback();
                    mPresenter.changeForegroundVolume(mCurProgress, seekPosition);
                }
            }
        });

        backgroundProgressView = (TouchProgressView) view.findViewById(R.id.mTpvBg);
        backgroundProgressView.setProgress(50, 0);
        backgroundProgressView.setOnProgressChangedListener(new TouchProgressView.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(View v, int mCurProgress, int action) {
                if (action == 1) {
                    //停止触摸 seek 播放
                    videoView.stopPlayback();
                    mPresenter.changeBackgroundVolume(mCurProgress, seekPosition);
                }
            }
        });

        reverbLayout = (LinearLayout) view.findViewById(R.id.mLayoutRever);
        reverbLayout.setOnClickListener(this);
        reverbImage = (ImageView) view.findViewById(R.id.mImgRever);
        workVisibleLayout = (RelativeLayout) view.findViewById(R.id.layout_work_visible);
        // The work defaults to not hidden. is_hide mirrors the checkbox the same way the score
        // toggle does: checked gives 1, unchecked gives 0.
        workVisibleCheckBox.setChecked(false);
        // This null check is the only one; the listeners below read getDubbingData() without it.
        if (mPresenter.getDubbingData() != null) {
            mPresenter.getDubbingData().is_hide = 0;
        }
        workVisibleCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    mPresenter.getDubbingData().is_hide = 1;
                } else {
                    mPresenter.getDubbingData().is_hide = 0;
                }
            }
        });

        // The row toggles from the current is_hide value rather than the checkbox state, then sets
        // the checkbox to match.
        workVisibleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPresenter.getDubbingData().is_hide == 1) {
                    workVisibleCheckBox.setChecked(false);
                    mPresenter.getDubbingData().is_hide = 0;
                } else {
                    workVisibleCheckBox.setChecked(true);
                    mPresenter.getDubbingData().is_hide = 1;
                }
            }
        });

        // Runs last because initVideo adds the player to videoLayout and reads the dubbing data.
        initVideo();
    }

    /**
     * Builds the player once per fragment instance. Later calls return immediately while videoView
     * is set.
     */
    private void initVideo() {
        if (videoView != null) {
            return;
        }
        FZVideoView.Builder builder = new FZVideoView.Builder();
        // Seek bar enabled; share (action 102), title and the center play button are hidden below,
        // once the view exists; played and total time show by default.
        builder.definitionEnabled = true;
        builder.fullscreenEnabled = false;
        builder.screenType = 2;
        // 101: back action id
        builder = builder.addIconResource(101, R.drawable.nav_icon_back_white02);
        // The callbacks here drive seekPosition and restart playback at it after each prepare.
        builder.listener = new FZVideoViewListener() {

            @Override
            public void onUrlChanged(String error) {
                FZLogger.debug(TAG, "videoError: " + error);
            }

            @Override
            public void onViewVisibilityChanged(View view, int actionId) {
                // 101 is the id given to the back icon above, so tapping it acts like the system
                // back key.
                if (actionId == 101) {
                    mActivity.onBackPressed();
                }
            }

            @Override
            public void onPositionChanged(int state) {
                // 2: prepared, 9: completed, -1: error
                if (state == 2) {
                    videoView.getFZVideoActionView().showControls();
                    // Each time the video becomes prepared, it seeks to the saved position and
                    // starts. This resumes a remix where the user was. Max progress and total time
                    // are then taken from the loaded duration.
                    videoView.setSeekContainsMedia(seekPosition);
                    videoView.startPlayback(true);
                    videoView.getFZVideoActionView().setMaxProgress(videoView.getDuration());
                    videoView.getFZVideoActionView().totalTimeView.setText(formatDuration(videoView.getDuration()));
                } else if (state == 9 || state == -1) {
                    FZLogger.debug(TAG, "videoStatus: STATE_COMPLETED or STATE_ERROR ");
                    // After completion or an error, the next slider release or prepare starts from
                    // the beginning.
                    seekPosition = 0;
                }
            }

            @Override
            public void onDurationChanged(int duration, int position) {
                // Called as playback moves, so seekPosition follows the current position.
                seekPosition = position;
            }
        };
        videoView = builder.build(mActivity);
        videoView.getFZVideoActionView().setIconInvisible(102);
        videoView.getFZVideoActionView().titleView.setVisibility(View.GONE);
        videoView.getFZVideoActionView().setAlwaysHidePlayIcon(true);
        videoView.setMute(true);
        // Clears any earlier child, so the container holds only this player.
        videoLayout.removeAllViews();
        videoLayout.addView(videoView);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
        layoutParams.width = FZUtils.getScreenWidth(mActivity);
        // Height is width × 0.5625, truncated to an int. A 1080 px width gives 607. When mDubMode
        // is 1 and mShowType is "2", that value is doubled to 1214.
        if (mPresenter.getDubbingData().mDubMode == 1 && "2".equals(mPresenter.getDubbingData().mShowType)) {
            layoutParams.height = (int) (layoutParams.width * 0.5625F) * 2;
        } else {
            layoutParams.height = (int) (layoutParams.width * 0.5625F);
        }
        videoView.setLayoutParams(layoutParams);
        FZVideoViewUtils.setupVideoView(videoView);
    }

    /**
     * Turns milliseconds into a clock string, dropping leftover milliseconds. For example, 3725000
     * ms is 3725 s, giving 1 h 2 min 5 s, shown as "1:02:05". 65000 ms has no hours, so it shows
     * as "01:05".
     */
    private String formatDuration(long duration) {
        StringBuilder sb = new StringBuilder();
        Formatter mFormatter = new Formatter(sb, Locale.getDefault());
        int mFormatSeconds = (int) (duration / 1000);
        int seconds = mFormatSeconds % 60;
        int minutes = (mFormatSeconds / 60) % 60;
        int hours = mFormatSeconds / 3600;
        sb.setLength(0);
        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return mFormatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }

    @Override
    public void setReverbChecked(boolean isChecked) {
        // Only changes the icon; the reverb state itself is held by the presenter.
        reverbImage.setBackgroundResource(isChecked ? R.drawable.icon_checkbox_selected : R.drawable.icon_checkbox_normal_white);
    }

    @Override
    public void play(String videoUrl, String mixAudioUrl, int seekTo) {
        FZLogger.debug(TAG, "seek to == " + seekTo + ", mixAudioUrl == " + mixAudioUrl);
        // Saved so the prepared callback seeks here. Auto-play after prepare is turned on only for
        // a start from 0. Either way, the prepared handler calls startPlayback itself.
        seekPosition = seekTo;
        videoView.setAutoPlayAfterPrepared(seekTo == 0);
        videoView.prepareAndLoad(videoUrl, mixAudioUrl, null);
    }

    @Override
    public void onPublishSuccess(final DubbingPreview preview) {
        // The success event is posted first for every publish, whichever screen follows. Contest
        // works also get a toast.
        EventBus.getDefault().post(new FZEventPublishSuccess(preview.courseId, preview.showId,
            preview.album_id + "",
            preview.classGroupId, null, isSign(), null));
            if (preview.isContest()) {
                FZToast.showShortToast(mActivity, "恭喜您参赛作品提交成功");
            }
        // Normal publish: when the work came from a web page with a return URL, it goes back
        // there. Otherwise it fetches props and opens the success screen. The fragment finishes
        // only after the props response arrives.
        if (!isSign()) {
            hideProgress();
            if (preview.mIsFromWeb && !FZUtils.isEmptyString(preview.mToWebUrl)) {
                GlobalRouter.getInstance().startWebViewActivity(preview.mToWebUrl);
                finish();
                return;
            }
            DubProviderManager.getInstance().mIStageProvider.openProp(mActivity, 1, new IStagePropGetListener() {
                @Override
                public void onPropGetResponse(ArrayList<Prop> props) {

                    mActivity.startActivity(PublishSuccessActivity.createJump(mActivity, preview, props, "1").intent);
                    finish();
                }
            });
            return;
        }
        // Sign-in publish: after a 1.5 s delay, it records the sign-in time for the current uid
        // and opens the sign-in success screen. The progress indicator stays up during the wait.
        redoButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideProgress();
                DubPreferenceHelper.instance.setSignInDoneShowTime(DubProviderManager.getInstance().getUser().uid + "", System.currentTimeMillis());
                mActivity.startActivity(SignSuccessActivity.createOriginJump(mActivity, preview, "1").intent);
                finish();
            }
        }, 1500);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the player whenever the fragment leaves the foreground.
        videoView.pausePlayback();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the player's resources; the fragment never reuses videoView after this.
        videoView.release();
    }

    @Override
    public void onClick(View v) {
        if (v == redoButton) {//重录
            // Redo only asks for confirmation. On confirm, it broadcasts DubReSetEvent and closes
            // this screen, and cancel does nothing.
            SimpleDialog simpleDialog = new SimpleDialog(mActivity).setMessage("确定重录？");
            simpleDialog.listener = new SimpleDialog.OnDialogClickListener() {
                @Override
                public void onCancelClick(View view) {

                }

                @Override
                public void onConfirmClick(View view) {
                    EventBus.getDefault().post(new DubReSetEvent());
                    finish();
                }
            };
            simpleDialog.show();
            // Tracking runs whether or not the dialog is confirmed. Any exception it throws is
            // swallowed, so tracking can never block the click.
            try {
                HashMap<String, Object> properties = new HashMap<>();
                properties.put("click_location", "重录");
                DubProviderManager.getInstance().mITrackProvider.track("all_dubbing_publish_page_publish_click", properties);
            } catch (Exception e) {

            }
        } else if (v == submitButton) {
            // Stops here for a guest user, so the presenter is never asked to publish a guest's
            // work.
            if (DubProviderManager.getInstance().getLoginProvider().isGeusterUser(mActivity, true)) {
                return;
            }
            mPresenter.publish();
            try {
                HashMap<String, Object> properties = new HashMap<>();
                properties.put("click_location", "发布作品");
                DubProviderManager.getInstance().mITrackProvider.track("all_dubbing_publish_page_publish_click", properties);
            } catch (Exception e) {

            }
        } else if (v == reverbLayout) {
            // The presenter owns the reverb state. This only asks it to switch.
            mPresenter.switchReverb();
        } else if (v == vipBuyButton) {
            // Opens the VIP purchase page in mode 0, with the source label "发布页".
            mActivity.startActivity(DubProviderManager.getInstance().mIVipProvider.createVipIntentWithMode(mActivity, "发布页", 0));
        }
    }
}
