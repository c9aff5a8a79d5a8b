/*
 * Runs a learner through a list of lesson tests one at a time. The presenter hands the list to
 * showLessons, and showTest picks a view holder by the test's concrete type, swaps it into the
 * content layout and queues that entry's prompt audio. View holders report back through the shared
 * TestListener, which either advances through moveToNextTest or reveals the next/done button.
 * Advancing follows a test's follow lesson, steps the index or finishes the activity. The player,
 * grade engine, dub service and SoundHelper are set up in onCreate/onCreateView and torn down in
 * onDestroyView, where viewDestroyed keeps a pending delayed playback from touching the released
 * player.
 */
package com.fz.childmodule.studypark.ui;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fz.childmodule.studypark.R;
import com.fz.childmodule.studypark.StudyProviderManager;
import com.fz.childmodule.studypark.data.javabean.FillSentenceTest;
import com.fz.childmodule.studypark.data.javabean.FillWordTest;
import com.fz.childmodule.studypark.data.javabean.FollowUpPictureTest;
import com.fz.childmodule.studypark.data.javabean.FollowUpTest;
import com.fz.childmodule.studypark.data.javabean.HavePictureTextTest;
import com.fz.childmodule.studypark.data.javabean.LessonTest;
import com.fz.childmodule.studypark.data.javabean.NoPictureTest;
import com.fz.childmodule.studypark.data.javabean.NoPictureTextTest;
import com.fz.childmodule.studypark.data.javabean.NoTextTest;
import com.fz.childmodule.studypark.data.javaimpl.TestListener;
import com.fz.childmodule.studypark.ui.contracter.LessonTestContract;
import com.fz.childmodule.studypark.utils.SoundHelper;
import com.fz.childmodule.studypark.vh.BaseTestVH;
import com.fz.childmodule.studypark.vh.FillSentenceTestVH;
import com.fz.childmodule.studypark.vh.FillWordTestVH;
import com.fz.childmodule.studypark.vh.FollowUpPictureTestVH;
import com.fz.childmodule.studypark.vh.FollowUpTestVH;
import com.fz.childmodule.studypark.vh.HavePictureTextTestVH;
import com.fz.childmodule.studypark.vh.NoPictureTestVH;
import com.fz.childmodule.studypark.vh.NoPictureTextTestVH;
import com.fz.childmodule.studypark.vh.NoTextTestVH;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.dub.DubService;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.ui.widget.SimpleDialog;
import com.fz.lib.utils.FZUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import pl.droidsonroids.gif.GifImageView;

public class LessonTestFragment extends FZBaseFragment<LessonTestContract.Presenter> implements LessonTestContract.View, View.OnClickListener {

    /**
     * Offset added to currentIndex when the progress text is built, so a run that starts
     * mid-lesson shows its overall position; setTotalCount resets it to 0.
     */
    public int startIndex;
    public int totalCount;
    public List<LessonTest> lessonTests;

    /**
     * Index into lessonTests of the shown entry; the next-button path in onClick raises it one
     * past the last index just before finishLesson.
     */
    public int currentIndex = 0;
    public ImageView backButton;
    public TextView progressView;
    public ImageView audioButton;
    public FrameLayout contentLayout;
    public ImageView nextButton;
    public LayoutInflater inflater;

    public TestListener testListener;
    public BaseTestVH currentTestView;

    public SimpleDialog backDialog;
    public MediaPlayer mediaPlayer;
    /**
     * Set false before each prepareAsync and true only when the delayed playback starts, so audio
     * button clicks are ignored while a new prompt is loading.
     */
    public boolean audioReady;
    /**
     * Checked by the delayed autoplay, which runs on the main thread and may fire after
     * onDestroyView has released the player.
     */
    public boolean viewDestroyed;

    /**
     * The test on screen, which may be a follow lesson that is not itself an element of
     * lessonTests.
     */
    @Nullable
    public LessonTest currentLesson;

    public DubService dubService;
    public GradeEngine gradeEngine;
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Handle for the one-second autoplay; it is disposed when moving on, when recording starts and
     * when the view is destroyed, so a stale prompt never starts over a new test.
     */
    public Disposable delayDisposable;

    /**
     * Argument keys written here are the ones read back in onCreate.
     */
    public static LessonTestFragment newInstance(int startIndex, int totalCount) {
        Bundle bundle = new Bundle();
        bundle.putInt("start_index", startIndex);
        bundle.putInt("count", totalCount);
        LessonTestFragment fragment = new LessonTestFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            startIndex = bundle.getInt("start_index");
            totalCount = bundle.getInt("count");
        }
        // The dub service and grade engine are shared by every follow-up view holder built in
        // showTest and are destroyed with the view.
        dubService = DubService.Factory.getInstance().create();
        gradeEngine = StudyProviderManager.getInstance().mGlobalProvider.initGradeEngine(mActivity);

        // Initialised here and released in onDestroyView; onBackClick plays its finish sound
        // through it.
        SoundHelper.getInstance().init(mActivity);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.module_studypark_fz_fragment_lesson_test, container, false);
        backButton = (ImageView) rootView.findViewById(R.id.img_left);
        backButton.setOnClickListener(this);
        progressView = (TextView) rootView.findViewById(R.id.tv_progress);
        audioButton = (ImageView) rootView.findViewById(R.id.img_audio);
        audioButton.setOnClickListener(this);
        RelativeLayout topLayout = (RelativeLayout) rootView.findViewById(R.id.layout_toolbar);
        contentLayout = (FrameLayout) rootView.findViewById(R.id.layout_root);
        nextButton = (ImageView) rootView.findViewById(R.id.img_next);
        nextButton.setOnClickListener(this);
        GifImageView greatView = (GifImageView) rootView.findViewById(R.id.img_great);

        // Kept so showTest can inflate each view holder's layout into contentLayout.
        this.inflater = inflater;
        this.testListener = new TestListener() {
            @Override
            public void saveResult(String param, int state) {
                mPresenter.saveTestScore(param, state);
            }

            @Override
            public void onStart(boolean isFollow) {
                // Only follow-up tests show the next button from the start; other types reveal it
                // later through onComplete.
                nextButton.setVisibility(!isFollow ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onStartRecord() {
                // Cancels a pending autoplay and pauses the prompt so it does not play over the
                // learner's recording.
                if (delayDisposable != null) {
                    delayDisposable.dispose();
                }
                mediaPlayer.pause();
                onAudioStopped(LessonTestFragment.this);
            }

            @Override
            public void onComplete(boolean shouldNext, boolean correct) {
                if (shouldNext) {
                    onAnswerCorrect(LessonTestFragment.this);
                } else {
                    nextButton.setVisibility(View.VISIBLE);
                    boolean isLast = currentIndex == lessonTests.size() - 1;
                    if (isLast) {
                        nextButton.setImageResource(R.drawable.module_studypark_btn_done);
                    } else {
                        nextButton.setImageResource(R.drawable.module_studypark_btn_next);
                    }
                }
            }
        };

        backDialog = new SimpleDialog(mActivity).setMessage(getString(R.string.module_studypark_lesson_test_back_tip));
        backDialog.listener = new SimpleDialog.OnDialogClickListener() {
            @Override
            public void onConfirmClick(View view) {
                // Confirming leaves the activity directly, without setting the result that
                // finish() sets.
                activityOf(LessonTestFragment.this).finish();
            }

            @Override
            public void onCancelClick(View view) {
            }
        };
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // 准备好后延迟一秒自动播放
                delayDisposable = Observable.just(1).delay(1000, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer value) throws Exception {
                                // Without this check, a delay that ends after onDestroyView would
                                // call start on a released player.
                                if (!viewDestroyed) {
                                    audioReady = true;
                                    mediaPlayer.start();
                                    startAudioAnimation();
                                }
                            }
                        });
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Returns the audio icon to its first frame once the prompt ends on its own.
                onAudioStopped(LessonTestFragment.this);
            }
        });


        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Set before anything is released so a delayed callback racing teardown does nothing.
        viewDestroyed = true;
        disposables.dispose();
        if (delayDisposable != null) {
            delayDisposable.dispose();
        }
        // Tells the presenter how far the learner got before the view goes away.
        mPresenter.submitOnLastPage(currentIndex);
        if (currentTestView != null) {
            currentTestView.release();
        }
        gradeEngine.stop();
        gradeEngine.destroy();
        mediaPlayer.stop();
        mediaPlayer.release();
        SoundHelper.getInstance().release();
    }

    @Override
    public void showLessons(List<LessonTest> lessonTests, int activityIndex) {
        // The same isExercisesLoaded flag decides in onBackClick whether leaving asks for
        // confirmation.
        backButton.setImageResource(mPresenter.isExercisesLoaded() ? R.drawable.module_studypark_icon_video : R.drawable.lib_childbase_ic_back_white);
        backButton.setVisibility(View.VISIBLE);
        this.lessonTests = lessonTests;
        // An empty or null list shows nothing and leaves the current screen as it is.
        if (FZUtils.isNotEmptyList(lessonTests)) {
            showTest(activityIndex);
        }
    }

    @Override
    public void setTotalCount(int totalCount) {
        this.startIndex = 0;
        this.totalCount = totalCount;
    }

    private void showTest(int activityIndex) {
        currentIndex = activityIndex;
        // An out-of-range index still updates currentIndex but shows no test.
        if (FZUtils.isNotEmptyList(lessonTests) && lessonTests.size() > currentIndex) {
            showTest(lessonTests.get(currentIndex));
        }
    }

    /**
     * Saves the position first, then builds the holder whose type matches. A test of none of the
     * listed types keeps the previous holder on screen, though progress and audio are still
     * refreshed.
     */
    public final void showTest(@NonNull LessonTest lessonTest) {
        this.currentLesson = lessonTest;
        mPresenter.saveLessonPosition(currentIndex);

        BaseTestVH viewHolder = null;
        if (lessonTest instanceof HavePictureTextTest) {
            viewHolder = new HavePictureTextTestVH<>(testListener);
        } else if (lessonTest instanceof NoPictureTest) {
            viewHolder = new NoPictureTestVH<>(testListener);
        } else if (lessonTest instanceof NoPictureTextTest) {
            viewHolder = new NoPictureTextTestVH<>(testListener);
        } else if (lessonTest instanceof NoTextTest) {
            viewHolder = new NoTextTestVH<>(testListener);
        } else if (lessonTest instanceof FollowUpTest) {
            // currentLesson was just set to lessonTest, so the follow-up flag comes from the test
            // being shown.
            viewHolder = new FollowUpTestVH<>(testListener, dubService, gradeEngine, currentLesson != null && currentLesson.isHaveFollowUp());
        } else if (lessonTest instanceof FollowUpPictureTest) {
            viewHolder = new FollowUpPictureTestVH<>(testListener, dubService, gradeEngine, currentLesson != null && currentLesson.isHaveFollowUp());
        } else if (lessonTest instanceof FillWordTest) {
            viewHolder = new FillWordTestVH<>(testListener);
        } else if (lessonTest instanceof FillSentenceTest) {
            viewHolder = new FillSentenceTestVH<>(testListener);
        }
        if (viewHolder != null) {
            // The old holder is released before its view is removed so it can stop its own
            // playback or recording.
            if (currentTestView != null) {
                currentTestView.release();
                contentLayout.removeView(currentTestView.getItemView());
            }
            currentTestView = viewHolder;
            viewHolder.bindView(inflater.inflate(viewHolder.getLayoutResId(), contentLayout, false));
            // Index 0 puts the test view beneath any other children of contentLayout.
            contentLayout.addView(viewHolder.getItemView(), 0);
            viewHolder.updateView(lessonTest, 0);
        }

        updateProgressView(totalCount);

        // The audio comes from the list entry at currentIndex rather than from lessonTest, so a
        // follow lesson uses its list entry's audio.
        String audioUrl = lessonTests.get(currentIndex).getAudio();
        if (!TextUtils.isEmpty(audioUrl)) {
            try {
                audioReady = false;
                // reset returns the reused player to the idle state that setDataSource requires;
                // prepareAsync then leads to onPrepared and the delayed start.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(audioUrl);
                mediaPlayer.prepareAsync();
                audioButton.setVisibility(View.VISIBLE);
            } catch (IOException e) {
                // On failure audioReady stays false, so the audio button ignores clicks, and its
                // visibility is left unchanged.
                e.printStackTrace();
            }
        } else {
            audioButton.setVisibility(View.GONE);
        }
    }

    private void updateProgressView(int count) {
        // The shown number is startIndex + 1 + currentIndex, e.g. startIndex 2 and currentIndex 0
        // give 3.
        SpannableString spannableString = new SpannableString(getString(R.string.module_studypark_lesson_test_progress, (startIndex + 1 + currentIndex), count));
        // The size and bold spans stop count's digit length plus one characters before the end, so
        // for count 10 the last three characters keep the plain style.
        spannableString.setSpan(new AbsoluteSizeSpan(FZUtils.dpToPx(mActivity, 23)), 0, spannableString.length() - String.valueOf(count).length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length() - String.valueOf(count).length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        progressView.setText(spannableString);
    }

    public final void moveToNextTest() {
        if (delayDisposable != null) {
            delayDisposable.dispose();
        }
        // A follow lesson takes priority and is shown without changing currentIndex, so the list
        // position resumes after it.
        if (currentLesson != null && currentLesson.getFollowLesson() != null) {
            showTest(currentLesson.getFollowLesson());
        } else if (lessonTests.size() - 1 == currentIndex) {
            finishLesson();
        } else {
            // Moves to the next list entry and hides the next button until the new test's listener
            // callbacks show it again.
            currentIndex++;
            if (FZUtils.isNotEmptyList(lessonTests) && lessonTests.size() > currentIndex) {
                showTest(lessonTests.get(currentIndex));
            }
            nextButton.setVisibility(View.GONE);
        }
    }

    public final void finishLesson() {
        // Stores currentIndex + 1 as the resume position; when called from the next button,
        // currentIndex has already been raised there.
        mPresenter.saveLessonPosition(currentIndex + 1);
        mActivity.finish();
    }

    @Override
    public void finish() {
        // Reports RESULT_OK to the caller before the base class closes the screen.
        mActivity.setResult(Activity.RESULT_OK);
        super.finish();
    }

    public void onBackClick() {
        // Once exercises are loaded, leaving needs confirmation through backDialog; otherwise the
        // screen closes at once.
        if (mPresenter.isExercisesLoaded()) {
            SoundHelper.getInstance().playFinishSound();
            backDialog.show();
        } else {
            finish();
        }
    }

    public final void startAudioAnimation() {
        // The cast requires the audio button's drawable to be an AnimationDrawable.
        AnimationDrawable animationDrawable = (AnimationDrawable) audioButton.getDrawable();
        animationDrawable.start();
    }

    public final void stopAudioAnimation() {
        AnimationDrawable animationDrawable = (AnimationDrawable) audioButton.getDrawable();
        animationDrawable.stop();
        // Resets to the first frame so the icon looks idle rather than frozen mid-animation.
        animationDrawable.selectDrawable(0);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (v == backButton) {
            onBackClick();
        } else if (v == audioButton) {
            // Before the delayed autoplay has begun, clicks do nothing. After that, a click pauses
            // a playing prompt or replays it from the start.
            if (audioReady) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    stopAudioAnimation();
                } else {
                    mediaPlayer.seekTo(0);
                    mediaPlayer.start();
                    startAudioAnimation();
                }
            }
        } else if (v == nextButton) {
            // On any entry but the last, this goes through moveToNextTest, which may still show a
            // follow lesson; on the last it raises the index and finishes.
            if (FZUtils.isNotEmptyList(lessonTests) && lessonTests.size() - 1 > currentIndex) {
                moveToNextTest();
            } else {
                currentIndex = currentIndex + 1;
                finishLesson();
            }
        }
    }


    // 进入下一小节
    public static void onAnswerCorrect(final LessonTestFragment fragment) {
        // Lets the anonymous TestListener advance the fragment that owns it.
        fragment.moveToNextTest();
    }

    /**
     * Used by both the completion listener and onStartRecord to reset the audio icon.
     */
    public static void onAudioStopped(LessonTestFragment fragment) {
        fragment.stopAudioAnimation();
    }

    /**
     * Gives outside code the fragment's presenter as the base presenter type.
     */
    public static IBasePresenter presenterOf(LessonTestFragment fragment) {
        return fragment.mPresenter;
    }

    /**
     * Used by the back dialog to reach the host activity it closes.
     */
    public static Activity activityOf(LessonTestFragment fragment) {
        return fragment.mActivity;
    }
}
