/*
 * Builds a study report card that lists words and sentences. Each list is trimmed to its first
 * three entries, and a see-more control toggles the full list. attachTo inflates the card into a
 * parent; updateView then hides the card when both lists are empty, and otherwise creates one
 * recycler adapter per list on first use and fills it with WordItemVH or SentenceItemVH rows. Word
 * rows play a clip through a shared static player, send a word to the addWords request and tell
 * the card's DubReportListener. The card also owns one MediaPlayer, reached through the
 * AudioPlayListener it hands to word rows, which plays from a seek offset and pauses after a given
 * length on a timer.
 */
package com.fz.childmodule.studynavigation.report;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fz.childmodule.studynavigation.R;
import com.fz.childmodule.studynavigation.R2;
import com.fz.childmodule.studynavigation.StudyNavigationProviderManager;
import com.fz.childmodule.studynavigation.dubReport.Word;
import com.fz.childmodule.studynavigation.net.ModuleStudyNavigationApi;
import com.fz.childmodule.studynavigation.report.StudyReport.LastWeekAchievementBean;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.data.javabean.FZDubReportHandle;
import com.fz.lib.childbase.data.javaimpl.IFileConstants;
import com.fz.lib.media.player.FZStaticAudioPlayer;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 学习报告中知识打点
 */
public class KnowLedgeVH extends BaseViewHolder<LastWeekAchievementBean.StudyKnowledgeBean.ListBeanX> {

    @BindView(R2.id.seeMoreWord)
    public TextView seeMoreWord;
    @BindView(2765)
    public LinearLayout layoutSentence;
    @BindView(R2.id.seeMoreSentence)
    public TextView seeMoreSentence;
    @BindView(R2.id.recyclerWord)
    public RecyclerView mRecyclerWord;
    @BindView(R2.id.recyclerSentence)
    public RecyclerView recyclerSentence;
    @BindView(2768)
    public LinearLayout mLayoutFineWord;

    /**
     * Whether the full word list is shown; flipped only by onClick on see-more.
     */
    public boolean isOpenWord;
    public boolean isOpenSentence;
    /**
     * Reused buffer for the collapsed list. When a list has more than three entries, the adapter
     * is given this very instance, so each later trim call clears and refills what the adapter
     * shows.
     */
    public List<LastWeekAchievementBean.StudyKnowledgeBean.ListBeanX.WordBean> wordListRetract = new ArrayList<>();
    public List<LastWeekAchievementBean.StudyKnowledgeBean.ListBeanX.SentenceBean> sentenceListRetract = new ArrayList<>();
    public DubReportListener mListener;
    public LastWeekAchievementBean.StudyKnowledgeBean.ListBeanX mData;
    public CommonRecyclerAdapter<LastWeekAchievementBean.StudyKnowledgeBean.ListBeanX.WordBean> mWordAdapter;
    public CommonRecyclerAdapter<LastWeekAchievementBean.StudyKnowledgeBean.ListBeanX.SentenceBean> mSentenceAdapter;
    /**
     * Created lazily by playAudio and kept across plays, so a repeat of the same URL can seek
     * without preparing the clip again.
     */
    public MediaPlayer mMediaPlayer;
    /**
     * URL last loaded into mMediaPlayer; playAudio compares against it to choose between seeking
     * and reloading.
     */
    public String mCurrentAudio;
    public AudioPlayListener mAudioPlayListener;
    public AudioStopListener mAudioStopListener;
    /**
     * Pending timer that pauses playback after leftTime; cancelled when a new playAudio call
     * interrupts a playing clip.
     */
    public Subscription mSubscription;

    public KnowLedgeVH(DubReportListener listener) {
        mListener = listener;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.module_study_navigation_view_report_part2;
    }

    @Override
    public void findView(View view) {
        ButterKnife.bind(this, view);
    }

    /**
     * Inflating with attachToRoot false returns the card unattached, and the explicit addView is
     * what places it in the parent.
     */
    public void attachTo(ViewGroup viewGroup) {
        bindView(LayoutInflater.from(viewGroup.getContext()).inflate(getLayoutResId(), viewGroup, false));
        viewGroup.addView(getItemView());
    }

    /**
     * 单词缩略
     */
    private List<LastWeekAchievementBean.StudyKnowledgeBean.ListBeanX.WordBean> getRetractWordList(List<LastWeekAchievementBean.StudyKnowledgeBean.ListBeanX.WordBean> lists) {
        // Worked case: with five words, the shared buffer ends up holding entries 0 to 2. With
        // three or fewer words, including an empty list, the same list object is returned
        // untouched. A null list would throw on size().
        wordListRetract.clear();
        if (lists.size() > 3) {//大于三个只显示三个
            for (int i = 0; i < 3; i++) {
                wordListRetract.add(lists.get(i));
            }
            return wordListRetract;
        } else {
            return lists;
        }
    }

    /**
     * 句子缩略
     */
    private List<LastWeekAchievementBean.StudyKnowledgeBean.ListBeanX.SentenceBean> getRetractSentenceList(List<LastWeekAchievementBean.StudyKnowledgeBean.ListBeanX.SentenceBean> lists) {
        // Same three-entry rule as the word list, but with its own buffer, so trimming words never
        // disturbs the sentence rows.
        sentenceListRetract.clear();
        if (lists.size() > 3) {//大于三个只显示三个
            for (int i = 0; i < 3; i++) {
                sentenceListRetract.add(lists.get(i));
            }
            return sentenceListRetract;
        } else {
            return lists;
        }
    }


    /**
     * card消失
     */
    public void hide() {
        // The null check lets hide run before any view has been bound.
        if (mItemView != null) {
            mItemView.setVisibility(View.GONE);
        }
    }

    /**
     * card展示
     */
    public void show() {
        if (mItemView != null) {
            mItemView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R2.id.seeMoreWord, R2.id.seeMoreSentence})
    public void onClick(View view) {
        // Each toggle swaps the adapter data between the full list and the first three entries,
        // then refreshes; the expanded state is kept in isOpenWord or isOpenSentence.
        if (view.getId() == R.id.seeMoreWord) {
            if (!isOpenWord) {
                //展开
                isOpenWord = true;
                mWordAdapter.setDatas(mData.word);
                seeMoreWord.setText("");
                // Tracking is best effort: any exception from the provider is swallowed, so the
                // expand still completes.
                try {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("click_location", "单词查看更多");
                    StudyNavigationProviderManager.getInstance().mTrackProvider.track("studyreport_page_click", map);
                } catch (Exception e) {
                }
            } else {
                //缩起
                isOpenWord = false;
                mWordAdapter.setDatas(getRetractWordList(mData.word));
                seeMoreWord.setText("");
            }
            mWordAdapter.notifyDataSetChanged();
        } else if (view.getId() == R.id.seeMoreSentence) {
            if (!isOpenSentence) {
                //展开
                isOpenSentence = true;
                mSentenceAdapter.setDatas(mData.sentence);
                seeMoreSentence.setText("");
                try {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("click_location", "句子查看更多");
                    StudyNavigationProviderManager.getInstance().mTrackProvider.track("studyreport_page_click", map);
                } catch (Exception e) {
                }
            } else {
                //缩起
                isOpenSentence = false;
                mSentenceAdapter.setDatas(getRetractSentenceList(mData.sentence));
                seeMoreSentence.setText("");
            }
            mSentenceAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void updateView(LastWeekAchievementBean.StudyKnowledgeBean.ListBeanX data, int position) {
        if (data != null) {
            mData = data;
            // A fresh play listener is built on every bind, before the visibility check, even when
            // the card ends up hidden.
            initPlayAudioListener();
            // The card shows if either list has entries. With null data or both lists empty it is
            // hidden and nothing else is updated.
            if (FZUtils.isNotEmptyList(data.word) || FZUtils.isNotEmptyList(data.sentence)) {
                show();
            } else {
                hide();
                return;
            }
        } else {
            hide();
            return;
        }
        if (FZUtils.isNotEmptyList(data.word)) {//单词数据
            // The adapter and layout manager are set up once per card; later binds only replace
            // the data.
            if (mWordAdapter == null) {
                mWordAdapter = new CommonRecyclerAdapter<LastWeekAchievementBean.StudyKnowledgeBean.ListBeanX.WordBean>() {
                    @Override
                    public BaseViewHolder<LastWeekAchievementBean.StudyKnowledgeBean.ListBeanX.WordBean> createViewHolder(int i) {
                        // mAudioPlayListener is read when each row is created, so rows made before
                        // a later bind keep the listener that was current when they were created.
                        return new WordItemVH(mAudioPlayListener);
                    }
                };
                mRecyclerWord.setAdapter(mWordAdapter);
                mRecyclerWord.setLayoutManager(new LinearLayoutManager(mContext));
            }
            // See-more appears exactly when trimming drops entries: with four words three are
            // shown and see-more is visible; with three words it is hidden.
            if (data.word.size() > 3) {//显示查看更多
                seeMoreWord.setVisibility(View.VISIBLE);
            } else {
                seeMoreWord.setVisibility(View.GONE);
            }
            mWordAdapter.setDatas(getRetractWordList(data.word));
        } else {
            // Only the word block is hidden; the card itself stays shown, because the sentence
            // list must be non-empty to reach this point.
            mLayoutFineWord.setVisibility(View.GONE);
        }

        if (FZUtils.isNotEmptyList(data.sentence)) {//句子数据
            if (mSentenceAdapter == null) {
                mSentenceAdapter = new CommonRecyclerAdapter<LastWeekAchievementBean.StudyKnowledgeBean.ListBeanX.SentenceBean>() {
                    @Override
                    public BaseViewHolder<LastWeekAchievementBean.StudyKnowledgeBean.ListBeanX.SentenceBean> createViewHolder(int i) {
                        return new SentenceItemVH();
                    }
                };
                recyclerSentence.setAdapter(mSentenceAdapter);
                recyclerSentence.setLayoutManager(new LinearLayoutManager(mContext));
            }
            mSentenceAdapter.setDatas(data.sentence);

            if (data.sentence.size() > 3) {//显示查看更多
                seeMoreSentence.setVisibility(View.VISIBLE);
            } else {
                seeMoreSentence.setVisibility(View.GONE);
            }
            mSentenceAdapter.setDatas(getRetractSentenceList(data.sentence));
        } else {
            layoutSentence.setVisibility(View.GONE);
        }
    }

    public class WordItemVH extends BaseViewHolder<LastWeekAchievementBean.StudyKnowledgeBean.ListBeanX.WordBean> {
        @BindView(R2.id.textEn)
        public TextView mTextEn;
        @BindView(R2.id.textCh)
        public TextView mTextCh;
        @BindView(R2.id.imgAdd)
        public ImageView mImgAdd;
        @BindView(R2.id.textErrorPhonetic)
        public TextView mTextErrorPhonetic;
        @BindView(R2.id.img_standard)
        public ImageView mImgStandard;

        public LastWeekAchievementBean.StudyKnowledgeBean.ListBeanX.WordBean mData;
        public File mAudiosArray[];
        public AudioPlayListener mAudioPlayListener;

        /**
         * Stores the card's play listener as it was when the adapter created this row.
         */
        public WordItemVH(AudioPlayListener listener) {
            mAudioPlayListener = listener;
        }

        @Override
        public int getLayoutResId() {
            return R.layout.module_study_navigation_view_report_word;
        }

        @Override
        public void findView(View view) {
            ButterKnife.bind(this, view);
        }


        @Override
        public void updateView(LastWeekAchievementBean.StudyKnowledgeBean.ListBeanX.WordBean data, int position) {
            // A null entry leaves the row showing whatever it displayed before.
            if (data == null) {
                return;
            }

            mData = data;
            mTextEn.setText(data.root_en);
            mTextCh.setText(data.cn);

            if (data.soundmark != null) {
                mTextErrorPhonetic.setText("[" + data.soundmark + "");
            }
            refreshAdd(mData);
            File root = new File(IFileConstants.APP_DUB_TEMP_RECORD);
            if (root.exists() && root.isDirectory()) {
                mAudiosArray = root.listFiles();
            }
        }

        private void refreshAdd(LastWeekAchievementBean.StudyKnowledgeBean.ListBeanX.WordBean wordBean) {
            // Returns without change if the icon view is not bound yet or the bean is null.
            if (wordBean == null || mImgAdd == null) {
                return;
            }
            // isAdded picks the icon: true shows the added drawable, false the adding one.
            mImgAdd.setImageResource(wordBean.isAdded ? R.drawable.report_icon_added : R.drawable.report_icon_adding);
        }

        @OnClick({R2.id.imgAdd, R2.id.img_standard})
        public void onClick(View view) {
            // The clip in mData.audio plays through the shared static player only when a network
            // is available; otherwise a short toast is shown. The click is tracked in both cases.
            if (view.getId() == R.id.img_standard) {
                //播放录音
                if (FZUtils.isNetworkAvailable(mContext)) {
                    FZStaticAudioPlayer.getInstance().play(mData.audio);
                } else {
                    FZToast.showShortToast(mContext, "");
                }
                try {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("click_location", "");
                    StudyNavigationProviderManager.getInstance().mTrackProvider.track("studyreport_page_click", map);
                } catch (Exception e) {
                }
            } else if (view.getId() == R.id.imgAdd) {
                try {
                    // An already added word returns at once, which also skips the tracking call at
                    // the end of this branch.
                    if (mData.isAdded) {
                        return;
                    }
                    if (mListener != null) {
                        // mListener is the enclosing card's listener, so the host is told of the
                        // add before the request is sent.
                        mListener.onClickAddWord(mData.root_en);
                    }

                    Word word = new Word();
                    word.meaning = mData.cn;
                    word.usphonetic = mData.soundmark;
                    word.word = mData.root_en;
                    List<Word> list = new ArrayList<>();
                    list.add(word);
                    // The flag and icon change before the request is sent, so a second tap during
                    // the request already returns early.
                    mData.isAdded = true;
                    refreshAdd(mData);
                    // The response is not used; onSuccess and onFail leave the row as it is.
                    FZNetBaseSubscription.subscribe(new ModuleStudyNavigationApi().addWords(new ArrayList<>(list)), new FZNetBaseSubscriber<FZResponse>() {
                        @Override
                        public void onSuccess(FZResponse fzResponse) {
                        }

                        @Override
                        public void onFail(@Nullable String s) {

                        }


                    });
                } catch (Exception e) {
                }

                try {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("click_location", "");
                    StudyNavigationProviderManager.getInstance().mTrackProvider.track("studyreport_page_click", map);
                } catch (Exception e) {
                }
            }
        }
    }

    public class SentenceItemVH extends BaseViewHolder<LastWeekAchievementBean.StudyKnowledgeBean.ListBeanX.SentenceBean> {
        @BindView(R2.id.textEn)
        public TextView mTextEn;
        @BindView(R2.id.textCn)
        public TextView mTextCn;
        @BindView(R2.id.tv_standard)
        public TextView tvStandard;
        @BindView(R2.id.tv_example_en)
        public TextView tvExampleEn;
        @BindView(R2.id.tv_example_cn)
        public TextView tvExampleCn;

        @Override
        public int getLayoutResId() {
            return R.layout.module_study_navigation_view_report_sentence;
        }

        @Override
        public void findView(View view) {
            ButterKnife.bind(this, view);
        }

        @Override
        public void updateView(LastWeekAchievementBean.StudyKnowledgeBean.ListBeanX.SentenceBean mData, int position) {
            if (mData == null) {
                return;
            }
            // The position number is prefixed with two spaces; for example, position 2 with the
            // text Good morning shows as 2  Good morning.
            mTextEn.setText(position + "  " + mData.root_en);
            mTextCn.setText(mData.cn);
            // String concatenation renders a null example field as the text null instead of
            // throwing.
            tvExampleEn.setText(mData.example_sentence_en + "");
            tvExampleCn.setText(mData.example_sentence_cn + "");

        }
    }

    /**
     * Callbacks to the host of the card; onClickAddWord receives the word's root_en when a word
     * not yet added is tapped.
     */
    public interface DubReportListener {
        void onClickAi(FZDubReportHandle.Word word);

        void onClickAddWord(String word);
    }

    /**
     * 初始化播放监听
     */
    private void initPlayAudioListener() {

        // playAudio interrupts any clip that is playing: it tells the previous stop listener and
        // cancels its timer, so the old timer cannot pause the new clip. It then either seeks
        // within the already loaded URL or loads the new one.
        mAudioPlayListener = new AudioPlayListener() {

            @Override
            public void playAudio(String audioUrl, int seekTime, int leftTime, AudioStopListener audioStopListener) {

                if (mMediaPlayer == null) {
                    mMediaPlayer = new MediaPlayer();
                }
                if (mMediaPlayer.isPlaying()) {
                    mMediaPlayer.pause();
                    if (mAudioStopListener != null) {
                        mAudioStopListener.onAudioStop();
                    }
                    if (mSubscription != null) {
                        mSubscription.unsubscribe();
                    }
                }
                // Replaced only after the previous listener has been told of the stop, so each
                // listener hears about its own clip.
                mAudioStopListener = audioStopListener;

                // Same URL: the loaded clip is reused and only repositioned, skipping reset and
                // prepare.
                if (mCurrentAudio != null && mCurrentAudio.equals(audioUrl)) {
                    seekPlayAudio(seekTime, leftTime, audioStopListener);
                } else {
                    mCurrentAudio = audioUrl;
                    // reset returns a player that has played before to the idle state, which
                    // setDataSource requires.
                    mMediaPlayer.reset();
                    mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    try {
                        mMediaPlayer.setDataSource(audioUrl);
                        // prepare is synchronous, so the clip is ready before seekPlayAudio seeks
                        // and starts it.
                        mMediaPlayer.prepare();

                        // The completion listener captures this call's stop listener and is set
                        // only when a new URL is loaded.
                        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                audioStopListener.onAudioStop();
                            }
                        });
                        seekPlayAudio(seekTime, leftTime, audioStopListener);
                    } catch (IOException e) {
                        // On a load error the exception is printed and no playback starts.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void stopAudio() {
                // Only pauses: the loaded source and position stay, so a later playAudio with the
                // same URL seeks within the prepared clip.
                if (mMediaPlayer != null) {
                    mMediaPlayer.pause();
                }
            }
        };
    }


    /**
     * 音频seek播放控制
     */
    private void seekPlayAudio(int seekTime, int leftTime, AudioStopListener audioStopListener) {
        // Requires mMediaPlayer to be created and prepared, which playAudio ensures before
        // calling.
        mMediaPlayer.seekTo(seekTime);
        mMediaPlayer.start();
        // A positive leftTime sets a one-shot timer: seekTime 2000 with leftTime 1500 starts at 2
        // s and pauses at about 3.5 s. With zero or less, the clip runs to its end and the
        // completion listener reports the stop.
        if (leftTime > 0) {
            // Observable.just emits one item and completes, so onCompleted fires once after the
            // delay; results arrive on the main thread, where the player was started.
            mSubscription = Observable.just(1)
                    .delay(leftTime, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Integer>() {
                        // The stop listener is told even when the player was already paused by
                        // other means.
                        @Override
                        public void onCompleted() {
                            if (mMediaPlayer != null) {
                                if (mMediaPlayer.isPlaying()) {//判断播放器是否在播放
                                    // pause is guarded because it throws IllegalStateException
                                    // when the player is in a state where pausing is invalid.
                                    try {
                                        mMediaPlayer.pause();
                                    } catch (IllegalStateException e) {
                                        e.printStackTrace();
                                    }
                                }
                                audioStopListener.onAudioStop();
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

}
