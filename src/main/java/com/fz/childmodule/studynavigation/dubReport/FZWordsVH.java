/*
 * Shows a dub report section that lists general words in a RecyclerView. Each row shows English,
 * Chinese and phonetic text, plus buttons to hear a standard pronunciation, replay the user's own
 * recorded segment, add the word to a word list, or ask for AI help. The outer holder owns one
 * MediaPlayer, the source last prepared and a pause timer. Rows reach these through an
 * AudioPlayListener, so starting a segment interrupts the one playing. The outer updateView builds
 * that listener and the row adapter, and it must run before any row is created. Rows report their
 * clicks back through DubReportListener.
 */
package com.fz.childmodule.studynavigation.dubReport;

import android.media.MediaPlayer;
import android.text.TextUtils;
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

import app.util.CommonHelper;

import com.fz.childmodule.studynavigation.R;
import com.fz.childmodule.studynavigation.net.ModuleStudyNavigationApi;
import com.fz.childmodule.studynavigation.report.AudioPlayListener;
import com.fz.childmodule.studynavigation.report.AudioStopListener;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.data.javabean.FZDubReportHandle;
import com.fz.lib.childbase.data.javaimpl.IFileConstants;
import com.fz.lib.media.player.FZStaticAudioPlayer;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.internal.util.ScalarSynchronousObservable;
import rx.schedulers.Schedulers;

public class FZWordsVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(2768)
    public LinearLayout mLayoutFineWord;
    @BindView(2987)
    public RecyclerView mRecyclerWord;

    /**
     * Created on the first report that has general words and reused after that; later reports only
     * replace its data.
     */
    public CommonRecyclerAdapter<FZDubReportHandle.Word> mFineAdapter;
    /**
     * May be null; every use checks it before calling.
     */
    public DubReportListener mListener;
    public AudioPlayListener mAudioPlayListener;
    public AudioStopListener mAudioStopListener;
    public MediaPlayer mMediaPlayer;
    /**
     * Source the player has prepared. It stays null while a new source is still preparing, so a
     * repeat request before onPrepared prepares again instead of seeking a player that is not
     * ready.
     */
    public String mCurrentAudio;
    /**
     * Timer that pauses playback once a segment's duration has passed; it is cancelled when a new
     * clip interrupts one that is playing.
     */
    public Subscription mSubscription;

    public FZWordsVH(DubReportListener listener) {
        mListener = listener;
    }

    /**
     * Each call replaces the listener. Rows created afterwards get the new instance and older rows
     * keep theirs, but every instance works on this holder's shared player fields.
     */
    private void initPlayAudioListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24153, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.mAudioPlayListener = new AudioPlayListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void playAudio(final String url, final int start, final int dur, final AudioStopListener audioStopListener) {
                if (PatchProxy.proxy(new Object[]{url, Integer.valueOf(start), Integer.valueOf(dur), audioStopListener}, this, changeQuickRedirect, false, 24161, new Class[]{String.class, Integer.TYPE, Integer.TYPE, AudioStopListener.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (FZWordsVH.this.mMediaPlayer == null) {
                    FZWordsVH.this.mMediaPlayer = new MediaPlayer();
                }
                // The clip being interrupted is paused and its owner is told it stopped. Its
                // pending timer is cancelled so it cannot later pause the new clip.
                if (FZWordsVH.this.mMediaPlayer.isPlaying()) {
                    FZWordsVH.this.mMediaPlayer.pause();
                    if (FZWordsVH.this.mAudioStopListener != null) {
                        FZWordsVH.this.mAudioStopListener.onAudioStop();
                    }
                    if (FZWordsVH.this.mSubscription != null) {
                        FZWordsVH.this.mSubscription.unsubscribe();
                    }
                }
                // Stored so that a later interruption can notify the owner of this clip.
                FZWordsVH.this.mAudioStopListener = audioStopListener;
                // A new source is prepared first; the same source is only sought and replayed
                if (FZWordsVH.this.mCurrentAudio == null || !FZWordsVH.this.mCurrentAudio.equals(url)) {
                    // Clearing this first means that if setDataSource fails, no stale match
                    // remains, and the next call with this url tries to prepare again.
                    FZWordsVH.this.mCurrentAudio = null;
                    FZWordsVH.this.mMediaPlayer.reset();
                    FZWordsVH.this.mMediaPlayer.setAudioStreamType(3);
                    try {
                        FZWordsVH.this.mMediaPlayer.setDataSource(url);
                        // prepareAsync() returns at once; the source is recorded and played only
                        // once it is ready.
                        FZWordsVH.this.mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                FZWordsVH.this.mCurrentAudio = url;
                                FZWordsVH.this.seekPlayAudio(start, dur, audioStopListener);
                            }
                        });
                        // prepareAsync returns at once, so playback starts only in onPrepared and
                        // never on this thread.
                        FZWordsVH.this.mMediaPlayer.prepareAsync();
                        // Reports a stop when playback reaches the end of the source rather than
                        // being cut short by the timer.
                        FZWordsVH.this.mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {
                                if (PatchProxy.proxy(new Object[]{mediaPlayer}, this, changeQuickRedirect, false, 24163, new Class[]{MediaPlayer.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                audioStopListener.onAudioStop();
                            }
                        });
                    } catch (IOException e) {
                        // On IOException nothing plays and no stop callback fires.
                        e.printStackTrace();
                    }
                } else {
                    // The same source is already prepared, so only a seek and restart are needed.
                    FZWordsVH.this.seekPlayAudio(start, dur, audioStopListener);
                }
            }

            @Override
            public void stopAudio() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24162, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (FZWordsVH.this.mMediaPlayer != null) {
                    FZWordsVH.this.mMediaPlayer.pause();
                }
            }
        };
    }

    /**
     * Requires a prepared player. If dur is 0 or less, it plays from start to the end of the
     * source with no timer. Example: start 1200 and dur 800 play from 1.2 s and pause at about 2.0
     * s.
     */
    private void seekPlayAudio(int start, int dur, final AudioStopListener audioStopListener) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(start), Integer.valueOf(dur), audioStopListener}, this, changeQuickRedirect, false, 24154, new Class[]{Integer.TYPE, Integer.TYPE, AudioStopListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mMediaPlayer.seekTo(start);
        this.mMediaPlayer.start();
        if (dur > 0) {
            // Pause the player once dur milliseconds have passed
            Integer integer = 1;
            // The delay runs off the main thread and the result is observed on the main thread, so
            // the pause and the stop callback run where the player and the views are used.
            this.mSubscription = ScalarSynchronousObservable.create(integer).delay(dur, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onCompleted() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24164, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    if (FZWordsVH.this.mMediaPlayer != null) {
                        // Pauses only if the player is still playing, and catches
                        // IllegalStateException from a player state that rejects pause. The
                        // listener is notified in either case.
                        if (FZWordsVH.this.mMediaPlayer.isPlaying()) {
                            try {
                                FZWordsVH.this.mMediaPlayer.pause();
                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                            }
                        }
                        audioStopListener.onAudioStop();
                    }
                }

                // An error from the timer is ignored, so no pause or stop callback happens.
                @Override
                public void onError(Throwable throwable) {
                }

                @Override
                public void onNext(Object obj) {
                    if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 24165, new Class[]{Object.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // The emitted value is ignored; only completion after the delay matters.
                    onNext((Integer) obj);
                }

                public void onNext(Integer num) {
                }
            });
        }
    }

    public void attachTo(ViewGroup viewGroup) {
        if (PatchProxy.proxy(new Object[]{viewGroup}, this, changeQuickRedirect, false, 24157, new Class[]{ViewGroup.class}, Void.TYPE).isSupported) {
            return;
        }
        // Inflated with attachToRoot false and then added through addView, so the parent receives
        // the view exactly once.
        bindView(LayoutInflater.from(viewGroup.getContext()).inflate(getLayoutResId(), viewGroup, false));
        viewGroup.addView(getItemView());
    }

    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 24151, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Fills the @BindView fields through the generated binding.
        ButterKnife.bind(this, view);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_study_navigation_view_dub_report_part2;
    }

    public void hide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24155, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Does nothing if no view has been bound yet; show behaves the same way.
        View view = this.mItemView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24156, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        View view = this.mItemView;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, Integer.valueOf(position)}, this, changeQuickRedirect, false, 24158, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        updateView((FZDubReportHandle) data, position);
    }

    /**
     * A null report, or a report whose two word lists are both empty, hides the section. If only
     * fine words exist, the section is shown but the word layout is hidden, since only
     * generalWords are listed. Otherwise the adapter is created once and given the general words.
     */
    public void updateView(FZDubReportHandle reportHandle, int position) {
        if (PatchProxy.proxy(new Object[]{reportHandle, Integer.valueOf(position)}, this, changeQuickRedirect, false, 24152, new Class[]{FZDubReportHandle.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (reportHandle != null) {
            // Runs on every update so mAudioPlayListener exists before createViewHolder reads it.
            initPlayAudioListener();
            if (!FZUtils.isNotEmptyList(reportHandle.fineWords) && !FZUtils.isNotEmptyList(reportHandle.generalWords)) {
                hide();
            } else {
                show();
                if (FZUtils.isNotEmptyList(reportHandle.generalWords)) {
                    if (this.mFineAdapter == null) {
                        this.mFineAdapter = new CommonRecyclerAdapter<FZDubReportHandle.Word>() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public BaseViewHolder<FZDubReportHandle.Word> createViewHolder(int i) {
                                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 24160, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                                if (result.isSupported) {
                                    return (BaseViewHolder) result.result;
                                }
                                // Every row is a GeneralWordItemVH whatever the view type, and it
                                // receives the listener as it is at creation time.
                                return new GeneralWordItemVH(FZWordsVH.this.mAudioPlayListener);
                            }
                        };
                        this.mRecyclerWord.setAdapter(this.mFineAdapter);
                        // Adapter and layout manager are set together, once, when the adapter is
                        // first created.
                        this.mRecyclerWord.setLayoutManager(new LinearLayoutManager(this.mContext));
                    }
                    this.mFineAdapter.setDatas(reportHandle.generalWords);
                } else {
                    this.mLayoutFineWord.setVisibility(View.GONE);
                }
            }
        } else {
            hide();
        }
    }

    public class GeneralWordItemVH extends BaseViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(2671)
        public ImageView mImgAdd;
        @BindView(2672)
        public ImageView mImgAi;
        @BindView(2725)
        public ImageView mImgMy;
        @BindView(2735)
        public ImageView mImgStandard;
        @BindView(3079)
        public TextView mTextCh;
        @BindView(3083)
        public TextView mTextEn;
        @BindView(3084)
        public TextView mTextErrorPhonetic;
        /**
         * Files in the temporary dub recording directory, listed on each updateView. When a word
         * has no audioUrl, its index picks the user's recording from these files.
         */
        public File[] mAudiosArray;
        public AudioPlayListener mAudioPlayListener;
        /**
         * Set by updateView, and read by onClick for every button.
         */
        public FZDubReportHandle.Word mData;

        public GeneralWordItemVH(AudioPlayListener audioPlayListener) {
            this.mAudioPlayListener = audioPlayListener;
        }

        /**
         * The add icon shows whether the word is already added. A null word or an unbound icon is
         * skipped.
         */
        private void refreshAdd(FZDubReportHandle.Word word) {
            if (PatchProxy.proxy(new Object[]{word}, this, changeQuickRedirect, false, 24168, new Class[]{FZDubReportHandle.Word.class}, Void.TYPE).isSupported || word == null) {
                return;
            }
            if (this.mImgAdd != null) {
                this.mImgAdd.setImageResource(word.isAdded ? R.drawable.report_icon_added : R.drawable.report_icon_adding);
            }
        }

        @Override
        public void findView(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 24166, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            ButterKnife.bind(this, view);
        }

        @Override
        public int getLayoutResId() {
            return R.layout.module_study_navigation_view_dub_report_general_word;
        }

        @OnClick({2671, 2672, 2735, 2725})
        @SensorsDataInstrumented
        public void onClick(View view) {
            // When a patch handles the click, only the click tracking runs.
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 24169, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            } else {
                int id = view.getId();
                if (id == R.id.img_standard) {
                    // The standard pronunciation is requested online by the English word through
                    // the shared static player, and only when a network is available. The listener
                    // is notified either way.
                    if (FZUtils.isNetworkAvailable(this.mContext)) {
                        FZStaticAudioPlayer.getInstance().play(CommonHelper.newBuilderOf("http://dict.youdao.com/dictvoice?audio=").append(this.mData.valueEn).append("").toString());
                    } else {
                        FZToast.showShortToast(this.mContext, "");
                    }
                    if (FZWordsVH.this.mListener != null) {
                        FZWordsVH.this.mListener.onClickStandard();
                    }
                } else if (id == R.id.img_my) {
                    // The user's segment is played from the local recording when there is no
                    // audioUrl, from the url for dur ms when dur is set, and otherwise for end
                    // minus start.
                    if (TextUtils.isEmpty(this.mData.audioUrl)) {
                        // Bounds check: with 3 files, an index of 3 or -1 gives null and nothing
                        // plays. The word's dur is passed unchanged, so 0 plays to the end of the
                        // file.
                        File file = this.mAudiosArray != null && this.mData.index >= 0 && this.mData.index < this.mAudiosArray.length
                                ? this.mAudiosArray[this.mData.index] : null;
                        if (file != null) {
                            this.mAudioPlayListener.playAudio(file.getAbsolutePath(), this.mData.statrt, this.mData.dur, new AudioStopListener() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void onAudioStop() {
                                }
                            });
                        }
                    } else if (this.mData.dur != 0) {
                        AudioPlayListener audioPlayListener = this.mAudioPlayListener;
                        String audioUrl = this.mData.audioUrl;
                        FZDubReportHandle.Word word = this.mData;
                        audioPlayListener.playAudio(audioUrl, word.statrt, word.dur, new AudioStopListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onAudioStop() {
                            }
                        });
                    } else {
                        // Example: statrt 1500 and end 2300 give 800 ms. A length of 0 or less
                        // plays nothing.
                        FZDubReportHandle.Word data = this.mData;
                        int end = data.end;
                        int start = data.statrt;
                        int length = end - start;
                        if (length > 0) {
                            this.mAudioPlayListener.playAudio(data.audioUrl, start, length, new AudioStopListener() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void onAudioStop() {
                                }
                            });
                        }
                    }
                    if (FZWordsVH.this.mListener != null) {
                        FZWordsVH.this.mListener.onClickMy();
                    }
                } else if (id == R.id.imgAdd) {
                    try {
                        // The word is marked added and its icon refreshed before the request
                        // finishes, so a second tap does nothing. The request's result is ignored,
                        // and the flag stays true even on failure.
                        if (!this.mData.isAdded) {
                            if (FZWordsVH.this.mListener != null) {
                                FZWordsVH.this.mListener.onClickAddWord(this.mData.valueEn);
                            }
                            // Copies the row's English text, Chinese meaning and phonetic into the
                            // request item.
                            Word word = new Word();
                            word.meaning = this.mData.valueCh;
                            word.usphonetic = this.mData.phonetic;
                            word.word = this.mData.valueEn;
                            ArrayList words = new ArrayList();
                            words.add(word);
                            this.mData.isAdded = true;
                            refreshAdd(this.mData);
                            // The request body is a list holding this single word.
                            FZNetBaseSubscription.subscribe(new ModuleStudyNavigationApi().addWords(new ArrayList(words)), new FZNetBaseSubscriber() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void onFail(@Nullable String fail) {
                                }

                                @Override
                                public void onSuccess(FZResponse response) {
                                }
                            });
                        }
                    } catch (Exception e) {
                    }
                    // This branch returns early, so tracking runs exactly once for it; any
                    // exception inside the try is swallowed first.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                } else if (id == R.id.imgAi && FZWordsVH.this.mListener != null) {
                    // Only forwarded when a listener is set; the whole word is passed, not just
                    // its text.
                    FZWordsVH.this.mListener.onClickAi(this.mData);
                }
            }
            // Tracking for the other buttons runs after their handling.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @Override
        public void updateView(Object data, int position) {
            if (PatchProxy.proxy(new Object[]{data, Integer.valueOf(position)}, this, changeQuickRedirect, false, 24170, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            updateView((FZDubReportHandle.Word) data, position);
        }

        public void updateView(FZDubReportHandle.Word word, int position) {
            if (PatchProxy.proxy(new Object[]{word, Integer.valueOf(position)}, this, changeQuickRedirect, false, 24167, new Class[]{FZDubReportHandle.Word.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // A null word leaves the row showing its previous content.
            if (word != null) {
                this.mData = word;
                this.mTextEn.setText(word.valueEn);
                this.mTextCh.setText(word.valueCh);
                // A prepared phonetic span is shown as it is; otherwise the plain phonetic is
                // built with a leading bracket.
                if (word.phoneticSpannableString != null) {
                    this.mTextErrorPhonetic.setText(word.phoneticSpannableString);
                } else {
                    CommonHelper.setTextBuilderTwoStrings(CommonHelper.newBuilderOf("["), word.phonetic, "", this.mTextErrorPhonetic);
                }
                refreshAdd(this.mData);
                File file = new File(IFileConstants.APP_DUB_TEMP_RECORD);
                // If the directory is missing, the previous file list is kept.
                if (file.exists() && file.isDirectory()) {
                    this.mAudiosArray = file.listFiles();
                }
            }
        }
    }

    /**
     * Callbacks for the row buttons. onClickAddWord gets the English word before the add request
     * is sent.
     */
    public interface DubReportListener {
        void onClickAddWord(String word);

        void onClickAi(FZDubReportHandle.Word word);

        void onClickMy();

        void onClickStandard();
    }
}
