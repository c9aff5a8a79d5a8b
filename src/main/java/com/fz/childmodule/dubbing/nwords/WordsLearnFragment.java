/*
 * Word learning screen: a header shows one word with its pronunciation, recording and score, and
 * the list below holds video rows whose subtitles contain that word. A single shared video view is
 * moved between rows to play only the word's fragment. The intent's type picks the word source and
 * the advance method: -1 uses a passed list with nextWord, 3 and 4 use passed intensify items with
 * advanceWord, and other types use presenter pages with nextWordWithCheck, which onLoadComplete
 * calls. Each advance stops playback and recording, loads the new word's subtitles and plays its
 * audio 200 ms later.
 */
package com.fz.childmodule.dubbing.nwords;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.course.CourseDetailActivity;
import com.fz.childmodule.dubbing.dub.model.FZExplain;
import com.fz.childmodule.dubbing.newFm.baseUI.ListDataFragment.FZListDataFragment;
import com.fz.childmodule.dubbing.newFm.baseUI.ListDataFragment.FZRefreshListener;
import com.fz.childmodule.dubbing.newFm.view.viewholder.FZBaseViewHolder;
import com.fz.childmodule.dubbing.nwords.model.bean.FZNewWordsBean;
import com.fz.childmodule.dubbing.nwords.model.bean.IntensifyWordItem;
import com.fz.childmodule.dubbing.nwords.model.bean.ListRecordBean;
import com.fz.childmodule.dubbing.nwords.presenter.FZWordsLearnPresenter;
import com.fz.childmodule.dubbing.nwords.videoSubtitle.PlayerBaseVideoController;
import com.fz.childmodule.dubbing.nwords.videoSubtitle.VideoSubtitle;
import com.fz.childmodule.dubbing.nwords.videoSubtitle.VideoSubtitleContract;
import com.fz.childmodule.dubbing.nwords.videoSubtitle.VideoSubtitleHead;
import com.fz.childmodule.dubbing.nwords.videocontroller.component.VodControlView;
import com.fz.childmodule.dubbing.work.videoplayer.controller.BaseVideoController;
import com.fz.childmodule.dubbing.work.videoplayer.player.VideoView;
import com.fz.childmodule.dubbing.utils.DubUtils;
import com.fz.childmodule.dubbing.work.works.Utils.Utils;
import com.fz.childmodule.login.service.ILoginProvider;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.lib_grade.GradePhonogram;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.lib_grade.GradeUtils;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.media.player.FZStaticAudioPlayer;
import com.fz.lib.ui.view.WaveformView;
import com.fz.lib.ui.widget.SimpleDialog;
import com.fz.lib.utils.FZUtils;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.hjq.toast.ToastUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class WordsLearnFragment extends FZListDataFragment<VideoSubtitleContract.Presenter, VideoSubtitle> implements VideoSubtitleContract.View, View.OnClickListener {
    /**
     * Set in onCreate from the presenter's word data. The advance methods read it at wordIndex.
     */
    public ArrayList<FZNewWordsBean> wordsList;
    public FZNewWordsBean currentWord;
    /**
     * Index of the next word to show. Each advance reads this index and then increments it, so
     * while word i is shown it holds i+1.
     */
    public int wordIndex;
    /**
     * The is_grasp intent extra. Value 1 picks the end dialog whose confirm finishes the screen;
     * any other value's confirm starts the main activity with argument 0.
     */
    public int graspMode;
    /**
     * Set the first time nextWord runs past the end. Afterwards, reaching the end again shows the
     * end dialog instead of wrapping.
     */
    public boolean wrapped;
    public Handler handler;
    /**
     * Time the current word was shown. reportStayTime measures the stay from it.
     */
    public long startTime;
    /**
     * List index where a type -1 session began. When the list wraps, the words from this index to
     * the end are removed.
     */
    public int startIndex;
    public ImageView audioImage;
    public ImageView actionImage;
    public TextView nextText;
    /**
     * Audio player for recordings, used by playUrl. It is stopped whenever a clip starts, a word
     * advances or the screen pauses.
     */
    public SimpleExoPlayer player;
    /**
     * Wave view of the row being recorded, assigned by the header when recording starts.
     * updateAmplitude draws into it.
     */
    public WaveformView waveView;
    public TextView readsText;

    public VideoView videoView;
    public BaseVideoController videoController;
    public ILoginProvider loginProvider;

    public LayoutInflater inflater;
    /**
     * Adapter position of the row that hosts the video view, or -1 when no row does.
     */
    public int selectedPosition = -1;
    /**
     * Holds the current clip's start and length. It is posted on the list view to pause the video
     * when the clip ends.
     */
    public WordPlayRunnable playRunnable = new WordPlayRunnable();
    public Disposable timerDisposable;
    /**
     * Set when a clip has been paused at its end, so the next play tap is tracked as a replay. It
     * is cleared once tracked or when another row is chosen.
     */
    public boolean replay;
    public MyVodControlView vodControlView;
    /**
     * Launch mode from the intent extra "type", or -1 when the extra is absent.
     */
    public int type;
    /**
     * Phone-to-phonogram table loaded by showScore for the header. aiCorrection reuses it.
     */
    public Map<String, GradePhonogram> phonograms;
    /**
     * The current word's entry in the last header grade result that showScore found. aiCorrection
     * reads its phones.
     */
    public GradeResult.WordResult wordResult;
    public SimpleDialog dialog;
    public TextView aiSymbolsText;
    public GradeDialog gradeDialog;
    /**
     * Clips started for the current word. It is reset by nextWord and nextWordWithCheck and
     * reported by reportStayTime.
     */
    public int playCount;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        getActivity().getIntent().getStringExtra("from");
        // Only type -1 takes its words from the intent here. Other types get theirs in
        // onViewCreated or from loadFirstPage.
        type = getActivity().getIntent().getIntExtra("type", -1);
        if (type == -1) {
            wordsList = (ArrayList<FZNewWordsBean>) getActivity().getIntent().getSerializableExtra("wordsList");
            // The start index and the cursor both begin at the passed index, which nextWord later
            // uses when it wraps.
            startIndex = wordIndex = getActivity().getIntent().getIntExtra("wordsIndex", 0);
            graspMode = getActivity().getIntent().getIntExtra("is_grasp", 0);
            ((FZWordsLearnPresenter) mPresenter).wordsData.addAll(wordsList);
        }
        wordsList = ((FZWordsLearnPresenter) mPresenter).wordsData.getList();
        // Created once per fragment and released in onDestroy.
        player = new SimpleExoPlayer.Builder(mActivity).build();

        handler = new Handler();
        dialog = new SimpleDialog(mActivity);
        dialog.setTitle("温馨提示");
        gradeDialog = new GradeDialog(mActivity, ((FZWordsLearnPresenter) mPresenter));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loginProvider = DubProviderManager.getInstance().mLoginProvider;
        initView(view);
        initVideo();

        // When a row scrolls off, any recording in that row is stopped and its layout reset. If
        // the row hosts the video view and it is not full screen, playback is released and no row
        // stays selected. Any exception is only logged.
        swipeRefreshView.getRecyclerView().addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                try {
                    int position = swipeRefreshView.getRecyclerView().getChildAdapterPosition(view);
                    if (((FZWordsLearnPresenter) mPresenter).isRecordingAt(position)) {
                        ((FZWordsLearnPresenter) mPresenter).stopRecording();
                        view.findViewById(R.id.wave_view).setVisibility(View.GONE);
                        view.findViewById(R.id.tv_tips).setVisibility(View.GONE);
                        view.findViewById(R.id.rl_audio).setVisibility(View.VISIBLE);
                    }

                    // Rows without a holder tag, or without a video container, end the handler
                    // after the recording check.
                    NewWordsVideoSubtitleVH holder = (NewWordsVideoSubtitleVH) view.getTag();
                    if (holder == null) return;
                    FrameLayout frameLayout = holder.mVideoView;
                    if (frameLayout == null) {
                        return;
                    }
                    for (int i = 0; i < frameLayout.getChildCount(); i++) {
                        View child = frameLayout.getChildAt(i);

                        if (child != null && child == videoView && !videoView.isFullScreen()) {
                            stopPlayback();
                            selectedPosition = -1;
                        }
                    }
                    // The row's video container and detail link are hidden whether or not it held
                    // the video view.
                    holder.tvOpenDetail.setVisibility(View.GONE);
                    holder.mVideoView.setVisibility(View.GONE);
                } catch (Exception e) {
                    FZLogger.warn(e.getMessage());
                }
            }
        });
        swipeRefreshView.setRefreshListener(new FZRefreshListener() {
            @Override
            public void onRefresh() {
                // The selection is cleared before reloading, so selectedPosition never points into
                // the replaced rows.
                selectedPosition = -1;
                mPresenter.refresh();
            }

            @Override
            public void onLoadMore() {
                mPresenter.loadMore();
            }
        });

        // The selection starts empty. Type -1 shows its first word immediately because its list is
        // already present.
        selectedPosition = -1;
        if (type == -1) {
            nextWord(false);
        }
        // Types 3 and 4 turn each intensify item into a word bean with uploaded 2 and not grasped,
        // then show the first word. Other types load the first page, and onLoadComplete shows a
        // word after it arrives.
        if (type == 3 || type == 4) {
            ArrayList<IntensifyWordItem> wordList = (ArrayList<IntensifyWordItem>) getActivity().getIntent().getSerializableExtra("wordsList");
            List<FZNewWordsBean> list = new ArrayList<>();
            if (FZUtils.isNotEmptyList(wordList)) {
                for (int i = 0; i < wordList.size(); i++) {
                    FZNewWordsBean newWordsBean = new FZNewWordsBean();
                    newWordsBean.id = (wordList.get(i).getId());
                    newWordsBean.word = (wordList.get(i).getWord());
                    newWordsBean.meaning = (wordList.get(i).getTranslate());
                    newWordsBean.usphonetic = (wordList.get(i).getPhonetic());
                    newWordsBean.uploaded = 2;
                    newWordsBean.is_grasp = 0;
                    list.add(newWordsBean);
                }
                ((FZWordsLearnPresenter) mPresenter).wordsData.addAll(list);
            }
            // This still runs when the passed list is empty, and advanceWord then returns without
            // choosing a word.
            advanceWord(false);
        } else if (type != -1) {
            ((FZWordsLearnPresenter) mPresenter).loadFirstPage();
        }
    }

    private void initView(View view) {
        swipeRefreshView.setBackgroundColor(Color.parseColor("#EEF3F3"));
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) swipeRefreshView.getLayoutParams();
        // The list gets an 80 dp bottom margin, and the bottom bar with the grasp and next buttons
        // is added to the root view.
        layoutParams.bottomMargin = FZUtils.dpToPx(mActivity, 80);

        inflater = LayoutInflater.from(mActivity);
        View bottomView = inflater.inflate(R.layout.fragment_new_words_learn_bottom, (ViewGroup) view, false);
        ((ViewGroup) view).addView(bottomView);
        actionImage = bottomView.findViewById(R.id.iv_action);
        nextText = bottomView.findViewById(R.id.tv_next);

        actionImage.setOnClickListener(this);
        nextText.setOnClickListener(this);
        // The word header is added as the adapter's header holder, ahead of the video rows.
        adapter.addHeader(new WordsLearnFragment$2(this));
    }

    private void initVideo() {
        // Builds the single video view and controller that onItemClick moves between rows.
        // Orientation changes are off and the control's bottom container is hidden.
        videoController = new PlayerBaseVideoController(mActivity);
        videoView = new VideoView<>(mActivity);
        vodControlView = new MyVodControlView(mActivity);
        videoController.addControlComponents(vodControlView);

        videoController.setEnableOrientation(false);

        ImageView centerPlayImage = vodControlView.getView().findViewById(R.id.center_play_image);
        // The state listener must be attached before playback starts, because it is what seeks to
        // the word's start and arms the end-of-clip timer.
        videoView.setOnStateChangeListener(new WordsLearnFragment$6(this, centerPlayImage));
        videoView.setVideoController(videoController);
        vodControlView.getView().findViewById(R.id.bottom_container).setVisibility(View.GONE);
        centerPlayImage.setOnClickListener(v -> {
            // The center button restarts the clip from the word's start, not from the paused
            // position.
            videoView.mCurrentPosition = playRunnable.seekTime;
            videoView.start();
        });

        // The control callback only tracks play and replay taps.
        vodControlView.setCallback(new WordsLearnFragment$7(this));
    }

    @Override
    public void onClick(View v) {
        // Stay time is reported for the outgoing word before advancing, except for type 3. The
        // advance method is chosen by type, and afterwards the presenter's grade and read counts
        // are zeroed and the header is rebound.
        if (nextText == v) {
            if (type != 3)
                reportStayTime();
            if (type == -1) {
                nextWord(true);
            } else if (type == 3 || type == 4) {
                advanceWord(true);
            } else {
                nextWordWithCheck(true);
            }
            ((FZWordsLearnPresenter) mPresenter).gradeCount = 0;
            ((FZWordsLearnPresenter) mPresenter).readCount = 0;
            adapter.notifyDataSetChanged();
            trackClick("按钮", "下一个", null);
        } else if (actionImage == v) {
            ((FZWordsLearnPresenter) mPresenter).setGrasp(currentWord.is_grasp == 1 ? 2 : 1, currentWord.id);
            trackClick("按钮", "已掌握", null);
        }
    }

    /**
     * 延时暂停视频，并把下一次播放记为重播
     *
     * @param fragment
     */
    static void resumePlayback(WordsLearnFragment fragment) {
        // The pause is posted 200 ms later on the list view. replay is set at once, before the
        // pause runs.
        fragment.swipeRefreshView.postDelayed(new WordsLearnFragment$13(fragment), 200L);
        fragment.replay = true;

    }

    /** Whether the phone is online now (grading needs the network). */
    public boolean isNetworkAvailable() {
        return FZUtils.isNetworkAvailable(mActivity);
    }

    /**
     * The recording volume as a wave height; the presenter calls this off the main thread, so
     * the wave is updated on it.
     */
    public void updateAmplitude(final float amplitude) {
        // Without a wave view, for example before any recording has been shown, the amplitude is
        // dropped.
        if (waveView != null) {
            waveView.post(() -> waveView.setAmplitude(amplitude));
        }
    }

    /** Opens the course of the row at position (its detail page handles buying and playing). */
    public void onOpenCourse(int position) {
        // A position with no item does nothing.
        VideoSubtitle item = adapter.getItem(position);
        if (item != null) {
            startActivity(CourseDetailActivity.createIntent(mActivity, item.getId()));
        }
    }

    /** Fetches the row's English subtitle file into the subtitle cache (a file already there is kept). */
    public void downloadSrt(VideoSubtitle subtitle) {
        // A null subtitle or an empty subtitle_en skips the download.
        if (subtitle != null && !TextUtils.isEmpty(subtitle.subtitle_en)) {
            mPresenter.downloadSubtitles(subtitle.getId(), subtitle.subtitle_en, null);
        }
    }

    @Override
    public FZBaseViewHolder createItemViewHolder() {
        return new NewWordsVideoSubtitleVH<>(this);
    }

    @Override
    public void onItemClick(View v, int position) {
        // Tapping the selected row toggles between pause and a restart from the word's start.
        // Tapping another row releases the old playback, moves the video view into this row and
        // starts its clip. Every start increments playCount and refreshes the counter line, except
        // for type 3.
        NewWordsVideoSubtitleVH holder = (NewWordsVideoSubtitleVH) v.getTag();
        VideoSubtitle item = adapter.getItem(position);
        if (selectedPosition == position) {
            if (replay) {
                trackClick("按钮", "重播", null);
                replay = false;
            } else {
                trackClick("按钮", "播放", null);
            }
            if (videoView.isPlaying()) {
                videoView.pause();
                holder.mPrepareView.setAlpha(1f);
            } else {
                holder.mPrepareView.setAlpha(0f);
                // seekTime and wordDuration come from the download listener that matched the
                // word's cue.
                playRunnable.seekTime = item.seekTime;
                playRunnable.duration = item.wordDuration;

                videoView.mCurrentPosition = playRunnable.seekTime;
                videoView.start();

                playCount++;
                if (type != 3)
                    readsText.setText(String.format("已跟读 %d 次，看过%d个关联视频", Integer.valueOf(currentWord.reads) + ((FZWordsLearnPresenter) mPresenter).readCount, Integer.valueOf(currentWord.course_views) + playCount));
            }
        } else {
            videoView.pause();
            replay = false;

            trackClick("按钮", "播放", null);
            playCount++;
            if (type != 3)
                readsText.setText(String.format("已跟读 %d 次，看过%d个关联视频", Integer.valueOf(currentWord.reads) + ((FZWordsLearnPresenter) mPresenter).readCount, Integer.valueOf(currentWord.course_views) + playCount));
            // The old row is released and rebound, so it is redrawn without the video.
            if (selectedPosition != -1) {
                stopPlayback();
                adapter.notifyItemChanged(selectedPosition);
            }
            selectedPosition = position;
            VideoSubtitle item1 = adapter.getItem(position);

            videoView.setUrls(item1.video, item1.original_audio);
            // The view is detached from its previous parent before being added at index 0 of this
            // row's container.
            Utils.removeFromParent(videoView);
            holder.tvOpenDetail.setVisibility(View.VISIBLE);
            holder.mVideoView.setVisibility(View.VISIBLE);
            holder.mVideoView.addView(videoView, 0);
            holder.mPrepareView.setAlpha(0f);
            // This path reads the clip range from the holder's currentSubtitle, while the toggle
            // path reads it from the adapter item.
            playRunnable.seekTime = holder.currentSubtitle.seekTime;
            playRunnable.duration = holder.currentSubtitle.wordDuration;
            videoView.mCurrentPosition = playRunnable.seekTime;
            videoView.start();
        }
    }


    public final void stopPlayback() {
        // The pending end-of-clip pause is removed first, so it cannot fire on the released view.
        swipeRefreshView.removeCallbacks(playRunnable);
        playRunnable.enabled = false;
        videoView.pause();
        videoView.release();
    }

    @Override
    public void showEmpty() {
        // Empty and error both hide the list.
        showList(false);
    }

    @Override
    public void showError() {
        showEmpty();
    }

    @Override
    public void showHead(VideoSubtitleHead head) {

    }

    public void onLoadFinished() {

    }

    @Override
    public void onLoadComplete() {
        // Each completed load advances without the read check, in the same way as the first page.
        nextWordWithCheck(false);

    }

    @Override
    public void onPause() {
        super.onPause();
        // The video is only paused here, not released; onDestroy releases it.
        videoView.pause();
        swipeRefreshView.removeCallbacks(playRunnable);
        playRunnable.enabled = false;
        player.stop();
    }

    @Override
    public void onDestroy() {
        // Stay time is reported before playback is released. Type 3 never reports it.
        if (type != 3)
            reportStayTime();
        stopPlayback();
        player.release();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes only the latest audio-icon timer, so its completion step no longer stops the
        // animation.
        if (timerDisposable != null) timerDisposable.dispose();

    }

    public void setGrasp(int grasp) {
        // With no current word, neither the state nor the icon changes. State 1 shows the cancel
        // icon and any other value shows the grasp icon.
        if (currentWord != null) {
            currentWord.is_grasp = grasp;
            if (grasp == 1) {
                actionImage.setImageResource(R.drawable.ic_cancel_grasps2);
            } else {
                actionImage.setImageResource(R.drawable.ic_grasps2);
            }
        }
    }

    public final void nextWord(boolean isManually) {
        // Advance for type -1: a manual advance of an ungrasped word needs at least one read this
        // session. The first time it runs past the end, it removes the words from startIndex on,
        // restarts at index 0 and switches the presenter's list type. Otherwise the end shows a
        // dialog whose target depends on graspMode. Example: with 5 words started at 2, after
        // showing 2, 3 and 4, index 5 keeps words 0 and 1, shows word 0 and leaves wordIndex at 1.
        startTime = System.currentTimeMillis();
        if (isManually && currentWord.is_grasp != 1) {
            if (((FZWordsLearnPresenter) mPresenter).readCount <= 0) {
                ToastUtils.show("该单词还未学习，至少跟读一次，才可以学习下个单词哦~");
                return;
            }
        }

        if (wordsList == null || wordsList.isEmpty()) return;
        if (wordIndex < wordsList.size()) {
            currentWord = wordsList.get(wordIndex);
        } else {
            if (startIndex > 0 && !wrapped) {
                // Wrapping only happens when the session did not start at index 0. A start at 0
                // goes straight to the end dialog.
                wordsList.removeAll(wordsList.subList(startIndex, wordsList.size()));
                wordIndex = 0;
                currentWord = wordsList.get(0);
                wrapped = true;
                FZWordsLearnPresenter.Data data = ((FZWordsLearnPresenter) mPresenter).wordsData;
                int listType = data.getListType();
                // A list type other than 1 switches between 0 and 2, and paging restarts from page
                // 0 so loadMoreWords fetches the other list.
                if (listType != 1) {
                    data.setListType(listType == 0 ? 2 : 0);
                    data.setPage(0);
                    data.setReset(false);
                    data.setNeedLoadMore(true);
                    data.setLoading(false);
                }
            } else {
                if (graspMode == 1) {
                    dialog.setOnConfirmClickListener(new SimpleDialog.OnDialogClickListener() {
                        @Override
                        public void onConfirmClick(View view) {
                            finish();
                        }

                        @Override
                        public void onCancelClick(View view) {

                        }
                    });
                    dialog.setConfirmText("返回生词本");
                    dialog.setMessage("没有其余已掌握单词了，可返回生词本学习其余单词");
                } else {
                    dialog.setOnConfirmClickListener(new SimpleDialog.OnDialogClickListener() {
                        @Override
                        public void onConfirmClick(View view) {
                            GlobalRouter.getInstance().startMainActivity(0);
                        }

                        @Override
                        public void onCancelClick(View view) {

                        }
                    });
                    dialog.setConfirmText("返回首页");
                    dialog.setMessage("太棒了，没有待掌握的单词了，去首页配个音吧~");
                }
                dialog.show();
            }
        }
        wordIndex++;
        if (currentWord != null) {
            ((FZWordsLearnPresenter) mPresenter).readCount = 0;
            playCount = 0;
            videoView.pause();
            player.stop();
            ((FZWordsLearnPresenter) mPresenter).stopRecording();
            ((FZWordsLearnPresenter) mPresenter).recordMap.clear();
            mPresenter.loadSubtitles(currentWord.word);
            setGrasp(currentWord.is_grasp);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    playWordAudio(currentWord.word);
                }
            }, 200);
            trackPageBrowse("浏览", -1, currentWord.word);
        }
        // More words are requested once the next index reaches the last word. With 10 words,
        // showing index 8 leaves wordIndex at 9, which is at least 9.
        if (wordIndex >= wordsList.size() - 1) {
            ((FZWordsLearnPresenter) mPresenter).loadMoreWords();
        }
    }

    public final void nextWordWithCheck(boolean isManually) {
        // Advance for paged types. A manual advance of an ungrasped word needs server reads plus
        // session reads to be positive. If the button already shows the finish label, the
        // completion screen opens with the type and this activity finishes.
        startTime = System.currentTimeMillis();
        if (isManually) {
            if (currentWord.is_grasp != 1) {
                // Empty reads are refused before parsing, so Integer.valueOf only sees non-empty
                // text.
                if (FZUtils.isEmptyString(currentWord.reads)) {
                    ToastUtils.show("该单词还未学习，至少跟读一次，才可以学习下个单词哦~");
                    return;
                } else if (((FZWordsLearnPresenter) mPresenter).readCount + Integer.valueOf(currentWord.reads) <= 0) {
                    ToastUtils.show("该单词还未学习，至少跟读一次，才可以学习下个单词哦~");
                    return;
                }
            }

            if ("完成学习".equals(nextText.getText().toString().trim())) {
                startActivity(new Intent(mActivity, NewWordsCompleteActivity.class).putExtra("type", type));
                mActivity.finish();
                return;
            }
        }
        // The label is reset and then set to the finish label when the word about to be shown is
        // the last. Example: with 3 words, showing index 2 sets it.
        nextText.setText("下一个");
        startTime = System.currentTimeMillis();
        if (wordsList == null || wordsList.isEmpty()) return;
        if (wordIndex == wordsList.size() - 1) nextText.setText("完成学习");
        if (wordIndex < wordsList.size()) {
            currentWord = wordsList.get(wordIndex);
        }
        wordIndex++;
        if (currentWord != null) {
            ((FZWordsLearnPresenter) mPresenter).readCount = 0;
            playCount = 0;
            videoView.pause();
            player.stop();
            ((FZWordsLearnPresenter) mPresenter).stopRecording();
            ((FZWordsLearnPresenter) mPresenter).recordMap.clear();
            mPresenter.loadSubtitles(currentWord.word);
            setGrasp(currentWord.is_grasp);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    playWordAudio(currentWord.word);
                }
            }, 200);
            // Type 2 reports its own page name and other types send an empty one.
            trackBrowse(type == 2 ? "词汇复习页" : "");
        }
        if (wordIndex >= wordsList.size() - 1) {
            ((FZWordsLearnPresenter) mPresenter).loadMoreWords();
        }
    }

    public final void advanceWord(boolean isManually) {
        // Advance for types 3 and 4: only type 4 applies the read check, and a tap while the
        // finish label is shown simply closes the activity. Unlike the other advances, this one
        // does not reset playCount or readCount, track the browse or load more words. onClick
        // zeroes readCount afterwards.
        if (isManually && type == 4 && currentWord.is_grasp != 1) {
            if (FZUtils.isEmptyString(currentWord.reads)) {
                ToastUtils.show("该单词还未学习，至少跟读一次，才可以学习下个单词哦~");
                return;
            } else if (((FZWordsLearnPresenter) mPresenter).readCount + Integer.valueOf(currentWord.reads) <= 0) {
                ToastUtils.show("该单词还未学习，至少跟读一次，才可以学习下个单词哦~");
                return;
            }
        }
        if ("完成学习".equals(nextText.getText().toString().trim())) {
            mActivity.finish();
            return;
        }
        startTime = System.currentTimeMillis();
        nextText.setText("下一个");
        startTime = System.currentTimeMillis();
        if (wordsList == null || wordsList.isEmpty()) return;
        if (wordIndex == wordsList.size() - 1) nextText.setText("完成学习");
        if (wordIndex < wordsList.size()) {
            currentWord = wordsList.get(wordIndex);
        }
        wordIndex++;
        if (currentWord != null) {
            videoView.pause();
            player.stop();
            ((FZWordsLearnPresenter) mPresenter).stopRecording();
            ((FZWordsLearnPresenter) mPresenter).recordMap.clear();
            mPresenter.loadSubtitles(currentWord.word);
            setGrasp(currentWord.is_grasp);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    playWordAudio(currentWord.word);
                }
            }, 200);
        }
    }

    public void reportStayTime() {
        // Reports the word's read, play and grade counts, plus a stay event, only if the word was
        // read at least once in this session.
        if (currentWord != null && ((FZWordsLearnPresenter) mPresenter).readCount > 0) {
            ((FZWordsLearnPresenter) mPresenter).reportWordStudy(currentWord.id,
                    String.valueOf(((FZWordsLearnPresenter) mPresenter).readCount),
                    String.valueOf(playCount),
                    String.valueOf(((FZWordsLearnPresenter) mPresenter).gradeCount));
            // 停留秒数向上取整
            float seconds = (System.currentTimeMillis() - startTime) / 1000.0F;
            // Fractional seconds round up: 2.4 s minus the 2 whole seconds leaves 0.4, which is
            // positive, so 3 is sent; exactly 2.0 s sends 2.
            trackPageBrowse("停留", (int) (seconds - (System.currentTimeMillis() - startTime) / 1000L > 0.0F ? seconds + 1.0F : seconds), currentWord.word);
        }
    }

    private void trackBrowse(String page) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("event_type", "浏览");
        map.put("page_status", "");
        DubProviderManager.getInstance().mITrackProvider.track("app_page_browse", map);
    }

    public final void trackPageBrowse(String eventType, int stayTime, String title) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", "词汇学习");
        map.put("event_type", eventType);
        map.put("page_title", title);
        // stay_time is added only when positive, so browse events, which pass -1, omit it.
        if (stayTime > 0) {
            map.put("stay_time", stayTime);
        }
        map.put("page_from", "智能生词本");
        DubProviderManager.getInstance().mITrackProvider.track("app_page_browse", map);
    }

    public final void trackClick(String type, String content, String relationalContent) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", "词汇学习");
        // Reads currentWord.word, so a current word must be set. A null relational content goes
        // into the map as null.
        map.put("page_title", currentWord.word);
        map.put("event_type", "点击");
        map.put("elements_type", type);
        map.put("elements_content", content);
        map.put("elements_relational_content", relationalContent);
        DubProviderManager.getInstance().mITrackProvider.track("app_page_click", map);
    }

    public void showScore(int position, TextView scoreText, TextView seeScoreText, TextView wordsText) {
        // Shows the score of the recording at position, where -1 is the header. For the header it
        // also finds the current word's result and builds its phonetic line from the phonogram
        // table, colouring phones that scored under 60, in aiSymbolsText. The total is clamped to
        // 0–100. A non-member who has not unlocked the score sees it masked, plus a see-score
        // link. If wordsText is given, each graded word found in it is coloured by score.
        ListRecordBean recordBean = ((FZWordsLearnPresenter) mPresenter).getRecordBean(position);
        GradeResult gradeResult = null;
        if (recordBean != null) {
            gradeResult = recordBean.gradeResult;
            if (position == -1 && gradeResult != null) {
                phonograms = GradeUtils.getGradePhonograms(getContext().getApplicationContext());
                for (GradeResult.WordResult wr : gradeResult.getWordResultList()) {
                    // The match ignores case and the first matching word wins.
                    if (currentWord.word.equalsIgnoreCase(wr.getWord())) {
                        wordResult = wr;
                        break;
                    }
                }
                if (wordResult != null && FZUtils.isNotEmptyList(wordResult.getPhoneResults())) {
                    List<String> errors = new ArrayList<>();
                    StringBuilder symbols = new StringBuilder("/");
                    for (GradeResult.WordPhoneResult pr : wordResult.getPhoneResults()) {
                        // Phones missing from the table are left out of the line and cannot be
                        // marked as errors.
                        GradePhonogram phonogram = phonograms.get(pr.getPhone());
                        if (phonogram != null) {
                            symbols.append(phonogram.en);
                            if (pr.getScore() < 60) {
                                errors.add(phonogram.en);
                            }
                        }
                    }
                    symbols.append("/");
                    SpannableString spannableString = new SpannableString(symbols);
                    if (FZUtils.isNotEmptyList(errors)) {
                        for (String error : errors) {
                            // Only the first occurrence of each weak phonogram is coloured, and
                            // only when it lies strictly inside the slashes. In /kæt/ with a weak
                            // æ, start 2 and end 3 pass, since 3 is less than the length 5.
                            int start = symbols.indexOf(error);
                            int end = start + error.length();
                            if (start > 0 && start < end && end < symbols.length()) {
                                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.c10)), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            }
                        }

                        aiSymbolsText.setVisibility(View.VISIBLE);
                        aiSymbolsText.setText(spannableString);
                    } else {
                        // With no weak phone the corrected line stays hidden.
                        aiSymbolsText.setVisibility(View.GONE);
                    }
                }
            }
        }
        if (gradeResult != null) {
            int score = gradeResult.getTotalScore();
            if (score > 100) score = 100;
            if (score < 0) score = 0;
            scoreText.setText("");
            scoreText.setText(String.valueOf(score));
            final int finalPosition = position;
            View.OnClickListener listener = v -> {
                // The unlock is stored on the record bean, so later binds of this row skip the
                // mask.
                recordBean.scoreUnlocked = true;

                gradeDialog.showGrade(finalPosition);
                refreshAdapter();

                trackClick("按钮", "查看评分", null);
            };
            // Members never see the link. A non-member who has already unlocked the score sees it
            // plain.
            if (loginProvider.getUser().isVip()) {
                seeScoreText.setVisibility(View.GONE);
            } else if (!recordBean.scoreUnlocked) {
                String text = scoreText.getText().toString();
                // Masks every digit but the last: 85 becomes ?5 and 100 becomes ?0.
                scoreText.setText("?" + text.substring(text.length() - 1));
                scoreText.setOnClickListener(listener);

                seeScoreText.setVisibility(View.VISIBLE);
                seeScoreText.setOnClickListener(listener);
            }

            scoreText.setVisibility(View.VISIBLE);
            // Badges: below 60 shows only the fighting image with the number cleared, 60–70 is
            // good, 71–84 is great, and 85 or more is excellent.
            if (score < 60) {
                scoreText.setText("");
                scoreText.setBackgroundResource(R.drawable.dubbing_img_fighting);
            } else if (score <= 70) {
                scoreText.setTextColor(ContextCompat.getColor(getContext(), R.color.dub_score_good));
                scoreText.setBackgroundResource(R.drawable.dubbing_img_good);
            } else if (score <= 84) {
                scoreText.setTextColor(ContextCompat.getColor(getContext(), R.color.dub_score_great));
                scoreText.setBackgroundResource(R.drawable.dubbing_img_great);
            } else {
                scoreText.setTextColor(ContextCompat.getColor(getContext(), R.color.dub_score_excellent));
                scoreText.setBackgroundResource(R.drawable.dubbing_img_excellent);
            }
        }
        if (gradeResult != null && gradeResult.getWordResultList() != null && wordsText != null) {
            // The text must already be a Spannable, or this cast throws.
            Spannable spannable = (Spannable) wordsText.getText();
            int from = 0;
            for (GradeResult.WordResult pr : gradeResult.getWordResultList()) {
                if (!TextUtils.isEmpty(pr.getWord())) {
                    // Each search starts after the previous match, so repeated words are coloured
                    // in order. In "go to go" the second "go" is searched from index 5 and found
                    // at 6.
                    int start = spannable.toString().toLowerCase().indexOf(pr.getWord().toLowerCase(), from);
                    from = start + pr.getWord().length();
                    int colorRid;
                    // Word thresholds are below 60, below 80, and 80 or more, which differ from
                    // the badge bands.
                    if (pr.getScore() < 60) {
                        colorRid = R.color.c10;
                    } else if (pr.getScore() < 80) {
                        colorRid = R.color.c3;
                    } else {
                        colorRid = R.color.c1;
                    }
                    if (start >= 0 && from <= spannable.length()) {
                        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), colorRid)), start, from, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }
    }

    public void playUrl(@NonNull String url, int position) {
        // Pauses the video and stops earlier audio first. prepare resets the player's position and
        // state before seeking to position.
        videoView.pause();
        player.stop();
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(mActivity, "" + mActivity.getPackageName());
        ExtractorMediaSource videoSource = new ExtractorMediaSource.Factory(dataSourceFactory)
                .createMediaSource(Uri.parse(url));
        player.prepare(videoSource, true, true);
        player.seekTo(position);
        player.setPlayWhenReady(true);
    }

    public void refreshAdapter() {
        // The rebind is posted to the list view's queue, so it runs after the current handler
        // returns.
        swipeRefreshView.post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 视频播到单词片段结束时暂停
     */
    public class WordPlayRunnable implements Runnable {
        /**
         * seekTime is applied to the video's position. duration is the postDelayed delay in
         * milliseconds, counted from when the state listener reposts the runnable.
         */
        public int seekTime;
        public int duration;
        public boolean enabled;

        @Override
        public void run() {
            // Pauses only if the video is still playing, so a clip the user paused early is not
            // marked as a replay.
            if (videoView.isPlaying()) {
                resumePlayback(WordsLearnFragment.this);
            }
        }
    }

    /**
     * Automatic stop for a recording, posted 3000 ms after it starts. The rebind then shows the
     * new recording and its score.
     */
    public Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            ((FZWordsLearnPresenter) mPresenter).stopRecording();
            adapter.notifyDataSetChanged();
        }
    };

    /**
     * 词汇学习页面AI纠音
     *
     * @param fragment
     */
    static void aiCorrection(WordsLearnFragment fragment) {
        // Finds the lowest-scoring phone in a sorted copy of the word result and opens correction
        // for it if the helper knows that phone; otherwise it shows a toast. wordResult and
        // phonograms must already have been set by showScore.
        boolean found = false;
        ArrayList<GradeResult.WordPhoneResult> phoneResults = new ArrayList<>(fragment.wordResult.getPhoneResults());
        if (FZUtils.isNotEmptyList(phoneResults)) {
            Collections.sort(phoneResults, new Comparator<GradeResult.WordPhoneResult>() {
                @Override
                public int compare(GradeResult.WordPhoneResult o1, GradeResult.WordPhoneResult o2) {
                    // Scores are truncated to int before subtracting, so 71.2 and 71.9 compare as
                    // equal.
                    return (int) o1.getScore() - (int) o2.getScore();
                }
            });
            GradeResult.WordPhoneResult wordPhoneResult = phoneResults.get(0);
            FZExplain.Phonetic phonetic = AiCorrectionHelper.getInstance().getPhonetic(wordPhoneResult.getPhone());
            if (phonetic != null) {
                found = true;
                StringBuilder en = new StringBuilder();
                StringBuilder us = new StringBuilder();
                // The en and us strings are built from the unsorted phones in their original
                // order, skipping any phone without an en form.
                for (GradeResult.WordPhoneResult pr : fragment.wordResult.getPhoneResults()) {
                    GradePhonogram phonogram = fragment.phonograms.get(pr.getPhone());
                    if (phonogram != null && phonogram.en != null) {
                        en.append(phonogram.en);
                        us.append(phonogram.us);
                    }
                }
                AiCorrectionHelper.getInstance().goAiCorrection(fragment.mActivity, fragment.currentWord.word, en.toString(), us.toString(), wordPhoneResult.getPhone(), "词汇学习", false, "ai纠音提醒");
            }
        }
        if (!found) {
            FZToast.showResToast(fragment.getContext(), R.string.no_ai_correction);
        }
    }

    /**
     * 播放对应单词的音频
     *
     * @param word
     */
    void playWordAudio(String word) {
        // Plays the word's audio from a remote dictionary service by URL. While it plays, the
        // audio icon is animated: the timer ticks at 0, 1 and 2 s and stops the animation when it
        // completes.
        FZStaticAudioPlayer.getInstance().play("http://dict.youdao.com/dictvoice?audio=" + word + "&amp;type=1");
        if (audioImage != null) {
            DubUtils.startAnimation(audioImage);
            timerDisposable = Flowable.intervalRange(0L, 3L, 0L, 1L, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete(() -> {
                        if (audioImage != null) {
                            DubUtils.stopAnimation(audioImage);
                        }
                    })
                    .subscribe();
        }
    }

    /**
     * Overrides the visibility hook with an empty body, so this view does not respond when the
     * controller is shown or hidden.
     */
    public class MyVodControlView extends VodControlView {
        public MyVodControlView(@NonNull Context context) {
            super(context);
        }

        @Override
        public void onVisibilityChanged(boolean isVisible, Animation anim) {
        }
    }
}
