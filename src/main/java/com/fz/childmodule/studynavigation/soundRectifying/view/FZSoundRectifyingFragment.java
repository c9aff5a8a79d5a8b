/*
 * Runs a spoken pronunciation-correction chat for one word and its mispronounced sound: left-side
 * entries hold graded results or explanation audio, and right-side entries hold the learner's own
 * recordings. The presenter delivers explanation and grading results through the view callbacks.
 * Each result rebuilds the shared audioUrl playlist and starts playing it from showWelcomAudio.
 * onCompletion then steps through that playlist one clip at a time, using the isPlayFollow and
 * isPlayWord flags. The record button starts a recording through the presenter, and stops it
 * either on a second tap or after a ten second timer; clicks are ignored while recording, and
 * stopAudio resets the playing flags.
 */
package com.fz.childmodule.studynavigation.soundRectifying.view;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mine.service.DubbingArt;
import com.fz.childmodule.studynavigation.R;
import com.fz.childmodule.studynavigation.StudyNavigationProviderManager;
import com.fz.childmodule.studynavigation.soundRectifying.contract.FZSoundRectifyingContract;
import com.fz.childmodule.studynavigation.soundRectifying.model.bean.FZPhoneticExplains;
import com.fz.childmodule.studynavigation.soundRectifying.model.bean.FZSoundRecLeftBean;
import com.fz.childmodule.studynavigation.soundRectifying.model.bean.FZSoundRecRightBean;
import com.fz.childmodule.studynavigation.soundRectifying.view.viewHolder.FZSoundRecLeftVH;
import com.fz.childmodule.studynavigation.soundRectifying.view.viewHolder.FZSoundRecRightVH;
import com.fz.childmodule.studynavigation.utils.ModuleStudyNavitionSp;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.data.javaimpl.IFileConstants;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.lib_grade.GradePhonogram;
import com.fz.lib.lib_grade.GradeUtils;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.permission.FZPermissionItem;
import com.fz.lib.permission.FZPermissionSDK;
import com.fz.lib.permission.FZSimplePermissionListener;
import com.fz.lib.utils.FZUtils;
import com.hjq.toast.ToastUtils;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as the presenter's view and as the completion and error listener of the list player, and
 * receives audio clicks from both kinds of chat row.
 */
public class FZSoundRectifyingFragment extends FZBaseFragment<FZSoundRectifyingContract.Presenter>
        implements FZSoundRectifyingContract.View, MediaPlayer.OnCompletionListener, FZSoundRecLeftVH.clickLeftVhAudio,
        FZSoundRecRightVH.clickRightVhAudio, MediaPlayer.OnErrorListener {

    /**
     * View type for explanation and result rows; createViewHolder compares against the literal 1,
     * so the two must stay equal.
     */
    public static final int TYPE_LEFT = 1;
    public static final int TYPE_RIGHT = 2;
    public String mWord;
    /**
     * True from the start of a recording until it is stopped by a tap or by the timer; while set,
     * retries, video, phonetic playback and chat audio clicks are ignored.
     */
    public boolean isRecordIng;
    /**
     * Cleared whenever a playlist starts and set again when onCompletion runs past its end or
     * stopAudio runs; it gates left-row clicks and the UK/US buttons.
     */
    public boolean isCanClickLeft;
    /**
     * Holds FZSoundRecLeftBean and FZSoundRecRightBean items in display order; getItemViewType
     * chooses the row kind by the runtime class of each item.
     */
    public List<Object> mDataList = new ArrayList<>();
    public String mPhoneTic = "";

    /**
     * Holds the current playlist of Uri entries plus one String dictionary URL; a String only ever
     * sits in the last slot, and showWelcomAudio expects that slot to be a String exactly when
     * isNeedPlayWord is true. Stays null until getPhoneticExplainS runs.
     */
    public ArrayList<Object> audioUrl;
    public MediaPlayer mMediaPlayer;
    public MediaPlayer mPhoneTicPlayer;
    /**
     * Index into audioUrl of the clip now playing; onCompletion increments it before choosing the
     * next clip.
     */
    public int mPlayPosition = 0;
    public AnimationDrawable mAnimation;
    public boolean isPlayOrignal;
    public boolean isPlayFollow;
    public boolean isPlayRecord;
    public boolean isFinished;
    /**
     * Passed to the presenter with each recording: 3 after a phonetic-level result, 0 otherwise.
     */
    public int scoreType = 0;
    public boolean mIsPhoneTic = false;
    /**
     * Entry whose isPlaying flag is cleared when playback stops, fails or finishes.
     */
    public FZSoundRecLeftBean mCurrentAudio;
    @BindView(2554)
    public LinearLayout badWordLayout;
    @BindView(2807)
    public TextView learningWord;
    @BindView(2984)
    public RecyclerView rectifyList;
    @BindView(3198)
    public TextView ukSound;
    @BindView(3203)
    public TextView usSound;
    @BindView(3135)
    public TextView tvDub;
    @BindView(3235)
    public SoundRecWaveformView viewWave;
    public Unbinder unbinder;
    public CommonRecyclerAdapter<Object> mSoundRecAdapter;
    public HashMap<String, FZSoundRecLeftBean> mSpeechcraftContent;
    public FZPhoneticExplains mPhoneticExplains;
    public String ukPhoneTic;
    /**
     * Index of the mispronounced sound inside the UK phonetic string, or -1 if it is absent;
     * reported through getFirstPosition.
     */
    public int badPosition;
    public boolean isPlayWord;
    /**
     * When true, the last playlist slot is the dictionary URL String rather than a Uri.
     */
    public boolean isNeedPlayWord = true;

    public Timer timer;
    public TimerTask timerTask;

    public static final String KEY_BADWORD = "badWord";
    public static final String KEY_BADPHONE = "BadPhone";
    public static final String KEY_USPHONETIC = "USPhoneTic";
    public static final String KEY_UKPHONETIC = "UKPhoneTic";
    public static final String KEY_USBADPHONETIC = "USbadPhoneTic";
    public static final String KEY_UKBADPHONETIC = "UKbadPhoneTic";

    /**
     * Reads the word, the bad sound key and both phonetics from the host activity's intent. The
     * key is looked up in the grade phonogram map to get the display form that is searched for in
     * the UK phonetic.
     */
    private void initParams() {

        Map<String, GradePhonogram> phonograms = GradeUtils.getGradePhonograms(mActivity);
        Intent intent = mActivity.getIntent();
        mWord = intent.getStringExtra(KEY_BADWORD);
        mPhoneTic = intent.getStringExtra(KEY_BADPHONE);
        GradePhonogram bagPhonogram = phonograms.get(mPhoneTic);
        String badPhone = bagPhonogram.en;
        ukPhoneTic = intent.getStringExtra(KEY_UKPHONETIC);
        String usPhoneTic = intent.getStringExtra(KEY_USPHONETIC);
        String ukPhones = "英/" + ukPhoneTic + "/";
        String usPhones = "美/" + usPhoneTic + "/";
        // For example, UK phonetic "kæt" with bad sound "æ" gives badPosition 1.
        badPosition = ukPhoneTic.indexOf(badPhone);
        // Only the UK line gets the second colour for the bad sound; the US line is highlighted as
        // a whole.
        difColorText(ukPhones, ukPhoneTic, badPhone, ukSound, getResources().getColor(R.color.c1), getResources().getColor(R.color.c10));
        Utils.setHighlightText(usPhones, usPhoneTic, usSound, getResources().getColor(R.color.c1));
        learningWord.setText(mWord);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Players and the adapter are created here, so callbacks that use them must not run before
        // onCreateView.
        View view = inflater.inflate(R.layout.module_study_navigation_fragment_sound_rectify, container, false);
        unbinder = ButterKnife.bind(this, view);
        tvDub.setSelected(false);
        isCanClickLeft = false;
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnCompletionListener(this);
        mMediaPlayer.setOnErrorListener(this);
        mPhoneTicPlayer = new MediaPlayer();
        // Must follow ButterKnife.bind because it writes into the bound TextViews.
        initParams();
        mSoundRecAdapter = new CommonRecyclerAdapter<Object>(mDataList) {

            @Override
            public BaseViewHolder<Object> createViewHolder(int viewType) {
                if (viewType == 1) {
                    return new FZSoundRecLeftVH(mWord, FZSoundRectifyingFragment.this);
                } else
                    return (BaseViewHolder<Object>) new FZSoundRecRightVH(FZSoundRectifyingFragment.this);
            }

            @Override
            public int getItemViewType(int position) {
                // Decides the row type from the item's class, so adding a new bean type would
                // render it as a recording row.
                Object item = mSoundRecAdapter.getItem(position);
                if (item instanceof FZSoundRecLeftBean) {
                    return TYPE_LEFT;
                } else
                    return TYPE_RIGHT;
            }
        };
        rectifyList.setLayoutManager(new LinearLayoutManager(mActivity));
        rectifyList.setAdapter(mSoundRecAdapter);

        return view;
    }

    @Override
    public boolean isNetworkAvailable() {
        return FZUtils.isNetworkAvailable(mActivity);
    }

    /**
     * 显示录音波形
     */
    @Override
    public void showDubWave(final double volume) {
        // Posted to the UI thread so it can be called from any thread; volume is scaled by 1/100,
        // so 45 becomes an amplitude of 0.45.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (viewWave != null)
                    viewWave.updateAmplitude((float) (volume * 1.0 / 100));
            }
        });

    }

    /**
     * 设置单个音频正在播放
     */
    private void setPlayingByPosition(int position) {
        // item is always the entry at position, and callers pass the last index, so the loop ends
        // with the newly appended entry marked playing and isPlayOrignal set.
        Object item = mDataList.get(position);
        for (int i = 0; i <= mDataList.size() - 1; i++) {
            if (i == position && item instanceof FZSoundRecLeftBean) {
                ((FZSoundRecLeftBean) item).isPlaying = true;
                isPlayOrignal = true;
            } else if (item instanceof FZSoundRecLeftBean) {
                ((FZSoundRecLeftBean) item).isPlaying = false;
            }

        }
        mSoundRecAdapter.notifyDataSetChanged();
    }


    @Override
    public void showError(int resultCode) {
        // Codes other than these four are ignored; code 5 is only logged and not shown to the
        // user.
        switch (resultCode) {
            case 5:
                FZLogger.error("ERROR_DECODE_MP3");
                break;
            case 8:
                FZToast.showResToast(mActivity, R.string.module_study_navigation_grade_engine_start_error);
                break;
            case 9:
                FZToast.showResToast(mActivity, R.string.module_study_navigation_dub_grade_error_no_network);
                break;
            case 10:
                FZToast.showResToast(mActivity, R.string.module_study_navigation_download_fail);
                break;
            default:
                break;
        }
    }

    /**
     * 评分失败时，标记最后一条录音需要重试
     */
    @Override
    public void showGradeFail() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Assumes the last chat item is the recording entry that was appended when
                // recording stopped; the retry flag makes its row show the retry control.
                FZSoundRecRightBean fzSoundRecRightBean = (FZSoundRecRightBean) mSoundRecAdapter.getItem(mDataList.size() - 1);
                fzSoundRecRightBean.isNeedReTry = true;
                mSoundRecAdapter.notifyDataSetChanged();
                if (viewWave != null)
                    viewWave.setVisibility(View.GONE);
                FZToast.showShortToast(mActivity, "网络好像有些问题哦～");
            }
        });

    }

    /**
     * 纠音完成后展示并播放结果音频
     */
    @Override
    public void showFinished(final FZSoundRecLeftBean showFinished) {

        // Switches to the finished state: the playlist is reduced to the single closing clip, and
        // isNeedPlayWord is false so that slot is played as a Uri.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mCurrentAudio = showFinished;
                mDataList.add(showFinished);
                setPlayingByPosition(mDataList.size() - 1);
                audioUrl.clear();
                isNeedPlayWord = false;
                audioUrl.add(0, Uri.parse(showFinished.audio_key));
                showWelcomAudio(0);

                tvDub.setText("完成纠音");
                // Once isFinished is set, the next tap on the record button closes the screen
                // instead of recording.
                isFinished = true;
                tvDub.setEnabled(true);
                mSoundRecAdapter.notifyDataSetChanged();
                rectifyList.scrollToPosition(mDataList.size() - 1);
                viewWave.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 拿到评分结果
     */
    @Override
    public void showResult(final FZSoundRecLeftBean fzDubSound, final boolean isPhoneTic, final String wordphone) {
        // Builds a four-clip playlist when a word-grade clip exists (grade clip, result clip,
        // explanation clip, pronunciation) and otherwise a three-clip one, then plays it from
        // index 0.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mCurrentAudio = fzDubSound;
                mIsPhoneTic = isPhoneTic;
                mDataList.add(fzDubSound);
                setPlayingByPosition(mDataList.size() - 1);
                if (!TextUtils.isEmpty(fzDubSound.wordGradeAudioKey)) {
                    audioUrl.clear();
                    audioUrl.add(0, Uri.parse(fzDubSound.wordGradeAudioKey));
                    audioUrl.add(1, Uri.parse(fzDubSound.audio_key));
                    audioUrl.add(2, Uri.parse(mPhoneticExplains.speechcraft.get(0).audio_key));
                    audioUrl.add(3, "http://dict.youdao.com/dictvoice?audio=" + mWord + "&type=" + 1);
                } else {
                    audioUrl.clear();
                    audioUrl.add(0, Uri.parse(fzDubSound.audio_key));
                    audioUrl.add(1, Uri.parse(mPhoneticExplains.speechcraft.get(0).audio_key));
                    audioUrl.add(2, "http://dict.youdao.com/dictvoice?audio=" + mWord + "&type=" + 1);
                }

                // The pronunciation slot becomes the result's IPA clip (a Uri) only for a
                // phonetic-level result that has one; otherwise it stays the dictionary URL
                // String, and isNeedPlayWord marks which of the two it is.
                if (!TextUtils.isEmpty(fzDubSound.ipa_audio_file) && isPhoneTic) {
                    //直接替换最后一位
                    audioUrl.set(audioUrl.size() - 1, Uri.parse(fzDubSound.ipa_audio_file));//替换
                    isNeedPlayWord = false;
                } else {
                    audioUrl.set(audioUrl.size() - 1, "http://dict.youdao.com/dictvoice?audio=" + mWord + "&type=" + 1);
                    isNeedPlayWord = true;
                }

                // Both flags are cleared so that onCompletion will advance through the remaining
                // clips again.
                isPlayFollow = false;
                isPlayWord = false;
                showWelcomAudio(0);
                mSoundRecAdapter.notifyDataSetChanged();
                viewWave.setVisibility(View.GONE);
                rectifyList.scrollToPosition(mDataList.size() - 1);
                // Remembers whether the next recording should target the single sound (wordphone)
                // or the whole word; toScore and the recording file name read these fields.
                if (isPhoneTic) {
                    scoreType = 3;
                    mPhoneTic = wordphone;
                } else {
                    scoreType = 0;
                    mPhoneTic = "";
                }
                tvDub.setEnabled(true);
            }
        });
    }

    /**
     * 展示发音视频
     */
    @Override
    public void showVideo(FZSoundRecLeftBean data) {
        // Stops current audio and opens the host's dubbing screen for the pronunciation video, but
        // only when the row allows the video and the device has a network connection.
        if (isRecordIng) return;
        if (!isNetworkAvailable()) {
            Toast.makeText(mActivity, "网络好像有些问题哦～", Toast.LENGTH_SHORT).show();
            return;
        }
        if (data.isshowPronunVideo) {
            stopAudio();
            DubbingArt dubbingArt = new DubbingArt();
            dubbingArt.video = data.pronun_video;
            dubbingArt.course_title = "";
            Intent videoIntent = StudyNavigationProviderManager.getInstance().mModuleMineProvider.createDubbingIntent(mActivity, dubbingArt);
            startActivity(videoIntent);
        }
    }

    /**
     * 接收音标讲解和话术内容，并准备初始播放列表
     */
    @Override
    public void getPhoneticExplainS(FZPhoneticExplains phoneticExplains, HashMap<String, FZSoundRecLeftBean> speechcraftContent) {

        // Builds the opening playlist: explanation clip 1, explanation clip 0, then the dictionary
        // URL String for the word. isNeedPlayWord is still true from its initial value, so the
        // String slot is read correctly.
        mSpeechcraftContent = speechcraftContent;
        mPhoneticExplains = phoneticExplains;
        audioUrl = new ArrayList<>();
        audioUrl.add(Uri.parse(phoneticExplains.speechcraft.get(1).audio_key));
        audioUrl.add(Uri.parse(mPhoneticExplains.speechcraft.get(0).audio_key));
        audioUrl.add("http://dict.youdao.com/dictvoice?audio=" + mWord + "&type=" + 1);
        // Asks the presenter for the first explanation entry of the bad sound; the later result
        // callbacks rebuild the playlist.
        mPresenter.getFirstExplain(mPhoneTic, true);
    }

    /**
     * @return 多少条对话列表
     */
    @Override
    public String getChatCount() {
        // Returns the number of chat entries as a decimal string, for example "3".
        return mDataList.size() + "";
    }

    @OnClick({3135, 3198, 3203})
    public void onClick(View view) {
        // Drops rapid repeat taps before any permission request or playback starts.
        if (FZUtils.isFastDoubleClick()) return;
        int id = view.getId();
        if (id == R.id.tv_dub) {
            ArrayList<FZPermissionItem> permissionItems = new ArrayList<>();
            permissionItems.add(new FZPermissionItem(Manifest.permission.RECORD_AUDIO, "录音权限", "开启录音权限,才能使用使用纠音跟读功能哦~", "您未打开\"示例应用\"访问您的手机麦克风的权限，请在手机的设置中进行开启", mActivity.getClass().getSimpleName()));
            FZPermissionSDK.requestPermissions(permissionItems, new FZSimplePermissionListener() {
                @Override
                public void onPermissionFinish() {
                    // After completion the same button closes the screen and reports an analytics
                    // event. Tracking errors are caught so that they never block the exit.
                    if (isFinished) {
                        stopAudio();
                        stopCountTimer();
                        finish();
                        try {
                            boolean b1 = ModuleStudyNavitionSp.getInstance().isFirstAccess("pronunciation_corretion_clickUK", StudyNavigationProviderManager.getInstance().mLoginProvider.getUser().uid);
                            HashMap<String, Object> properties = new HashMap();
                            properties.put("click_location", "完成纠音");
                            properties.put("is_first_access", b1);
                            User user = StudyNavigationProviderManager.getInstance().mLoginProvider.getUser();
                            // VIP is checked before SVIP, so a user flagged as both is reported as
                            // VIP.
                            if (user.isVip()) {
                                properties.put("user_vip_type", "VIP");
                            } else if (user.isSVip()) {
                                properties.put("user_vip_type", "SVIP");
                            } else {
                                properties.put("user_vip_type", "非会员");
                            }
                            StudyNavigationProviderManager.getInstance().mTrackProvider.track("pronunciation_corretion_click", properties);
                        } catch (Exception e) {
                        }
                    } else {
                        // Selected means a recording is in progress. The recording row is appended
                        // with a file path that ends in the current chat size (for example word +
                        // "4.wav"), so each take gets its own file.
                        if (tvDub.isSelected()) {
                            viewWave.setVisibility(View.GONE);
                            int fileEndCount = mDataList.size();
                            mDataList.add(new FZSoundRecRightBean("", false, mIsPhoneTic ? IFileConstants.APP_DUB_TEMP_RECORD + mPhoneTic + fileEndCount + ".wav" : IFileConstants.APP_DUB_TEMP_RECORD + mWord + fileEndCount + ".wav"));
                            // The presenter stop is posted instead of called directly, so the list
                            // update and the button changes below happen first.
                            tvDub.post(new Runnable() {
                                @Override
                                public void run() {
                                    mPresenter.stopRecod(false);
                                }
                            });
                            stopCountTimer();
                            isRecordIng = false;
                            // The button stays disabled until showResult or showFinished
                            // re-enables it.
                            tvDub.setEnabled(false);
                            mSoundRecAdapter.notifyDataSetChanged();
                            rectifyList.getLayoutManager().scrollToPosition(mDataList.size() - 1);
                            tvDub.setText("我要跟读");
                            tvDub.setSelected(false);
                        } else {
                            isRecordIng = true;
                            viewWave.setVisibility(View.VISIBLE);
                            // Recording starts before the ten second timer, and any playing audio
                            // is paused so it is not picked up in the recording.
                            toScore(mIsPhoneTic);
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    startCountTimer();
                                }
                            });
                            stopAudio();
                            tvDub.setText("结束录音");
                            tvDub.setSelected(true);
                        }
                    }

                }

                @Override
                public void onPermissionCancle() {
                    ToastUtils.show("录音权限被拒绝,无法使用纠音跟读功能~");
                }
            });
        } else if (id == R.id.uk_sound) {
            //播放英音
            playPhoneTic(true);
            // The analytics failure is swallowed here too, so playback is never affected by
            // tracking.
            try {
                boolean b1 = ModuleStudyNavitionSp.getInstance().isFirstAccess("pronunciation_corretion_clickUK", StudyNavigationProviderManager.getInstance().mLoginProvider.getUser().uid);
                HashMap<String, Object> properties = new HashMap();
                properties.put("click_location", "播放标准英音");
                properties.put("is_first_access", b1);
                User user = StudyNavigationProviderManager.getInstance().mLoginProvider.getUser();
                if (user.isVip()) {
                    properties.put("user_vip_type", "VIP");
                } else if (user.isSVip()) {
                    properties.put("user_vip_type", "SVIP");
                } else {
                    properties.put("user_vip_type", "非会员");
                }
                StudyNavigationProviderManager.getInstance().mTrackProvider.track("pronunciation_corretion_click", properties);
            } catch (Exception e) {
            }
        } else if (id == R.id.us_sound) {
            //播放美音
            playPhoneTic(false);
            try {
                boolean b1 = ModuleStudyNavitionSp.getInstance().isFirstAccess("pronunciation_corretion_clickUS", StudyNavigationProviderManager.getInstance().mLoginProvider.getUser().uid);
                HashMap<String, Object> properties = new HashMap();
                properties.put("click_location", "播放标准美音");
                properties.put("is_first_access", b1);
                User user = StudyNavigationProviderManager.getInstance().mLoginProvider.getUser();
                if (user.isVip()) {
                    properties.put("user_vip_type", "VIP");
                } else if (user.isSVip()) {
                    properties.put("user_vip_type", "SVIP");
                } else {
                    properties.put("user_vip_type", "非会员");
                }
                StudyNavigationProviderManager.getInstance().mTrackProvider.track("pronunciation_corretion_click", properties);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Cancels any earlier timer first, so only one auto-stop is pending. After 10000 ms it stops
     * the recording on the UI thread and appends a recording row with "10" as its first value and
     * a path without a take count.
     */
    private void startCountTimer() {
        if (timer != null) {
            timer.cancel();
            timerTask.cancel();
            timer = null;
            timerTask = null;
        }
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.stopRecod(false);
                        isRecordIng = false;
                        tvDub.setSelected(false);
                        tvDub.setEnabled(false);
                        tvDub.setText("我要跟读");
                        mDataList.add(new FZSoundRecRightBean("10", false, mIsPhoneTic ? IFileConstants.APP_DUB_TEMP_RECORD + File.separator + mPhoneTic + ".wav" : IFileConstants.APP_DUB_TEMP_RECORD + File.separator + mWord + ".wav"));
                        mSoundRecAdapter.notifyDataSetChanged();
                        viewWave.setVisibility(View.GONE);
                    }
                });
            }
        };
        timer.schedule(timerTask, 10000);// 10000毫秒
    }

    /**
     * Safe to call when no timer exists; both references are nulled so the next start builds fresh
     * objects.
     */
    private void stopCountTimer() {
        if (timer != null) {
            timer.cancel();
        }
        if (timerTask != null) {
            timerTask.cancel();
        }
        timer = null;
        timerTask = null;
    }

    /**
     * Records the single bad sound when the last result was phonetic-level, and the whole word
     * otherwise, passing the current scoreType.
     */
    public void toScore(boolean isPhoneTic) {
        if (isPhoneTic) {
            mPresenter.recodThenMix(mPhoneTic, scoreType);
        } else {
            mPresenter.recodThenMix(mWord, scoreType);
        }
    }

    /**
     * 重发
     */
    @Override
    public void clickRetry(ImageView ivRetry) {
        // Clears the retry mark on the last recording entry and asks the presenter to resend it
        // through stopRecod(true).
        if (isRecordIng) return;
        FZSoundRecRightBean fzSoundRecRightBean = (FZSoundRecRightBean) mSoundRecAdapter.getItem(mDataList.size() - 1);
        fzSoundRecRightBean.isNeedReTry = false;
        ivRetry.setVisibility(View.GONE);
        mPresenter.stopRecod(true);
    }

    /**
     * 学生自己录的跟读自己播放
     */
    @Override
    public void clickRightVhAudio(TextView tvTime, AnimationDrawable animation, String musicPath) {
        // Plays a learner's own recording on the shared list player. audioUrl is cleared, so
        // onCompletion treats this as the end of a playlist: it stops the row animation,
        // re-enables the button and left-row clicks, and returns.
        if (isRecordIng) return;
        stopAudio();
        // reset is required before setDataSource on a player that has already been used.
        mMediaPlayer.reset();
        audioUrl.clear();
        isPlayRecord = true;
        if (mAnimation != null && mAnimation.isRunning()) {
            mAnimation.stop();
        }
        mAnimation = animation;
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        animation.start();
        try {
            if (mIsPhoneTic) {
                mMediaPlayer.setDataSource(musicPath);
            } else {
                mMediaPlayer.setDataSource(musicPath);
            }
            mMediaPlayer.prepare();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                //当装载流媒体完毕的时候回调
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击左侧对话中的音频进行播放
     */
    @Override
    public void clickLeftAudio(final FZSoundRecLeftBean fzSoundRecLeftBean, AnimationDrawable animation) {
        // stopAudio runs before the guard, so current playback stops and mCurrentAudio is replaced
        // even when this click is then ignored.
        stopAudio();
        mCurrentAudio = fzSoundRecLeftBean;
        if (!isCanClickLeft || isRecordIng) return;
        if (!isNetworkAvailable()) {
            Toast.makeText(mActivity, "网络好像有些问题哦～", Toast.LENGTH_SHORT).show();
            return;
        }
        isCanClickLeft = false;
        if (mAnimation != null && mAnimation.isRunning()) {
            mAnimation.stop();
        }
        isPlayOrignal = true;
        mAnimation = animation;
        isPlayWord = false;
        // Rebuilds the playlist the same way as the matching result callback: four clips with a
        // word-grade clip, one clip for a finished entry, three clips otherwise. The last slot is
        // the IPA Uri when present, or the dictionary URL String.
        if (!TextUtils.isEmpty(fzSoundRecLeftBean.wordGradeAudioKey)) {
            audioUrl.clear();
            audioUrl.add(0, Uri.parse(fzSoundRecLeftBean.wordGradeAudioKey));
            audioUrl.add(1, Uri.parse(fzSoundRecLeftBean.audio_key));
            audioUrl.add(2, Uri.parse(mPhoneticExplains.speechcraft.get(0).audio_key));
            if (!TextUtils.isEmpty(fzSoundRecLeftBean.ipa_audio_file)) {
                audioUrl.add(3, Uri.parse(fzSoundRecLeftBean.ipa_audio_file));
                isNeedPlayWord = false;
            } else {
                audioUrl.add(3, "http://dict.youdao.com/dictvoice?audio=" + mWord + "&type=" + 1);
                isNeedPlayWord = true;
            }
            isPlayFollow = false;
            isPlayWord = false;
        } else if (fzSoundRecLeftBean.isFinish) {
            audioUrl.clear();
            audioUrl.add(0, Uri.parse(fzSoundRecLeftBean.audio_key));
            isNeedPlayWord = false;
        } else {
            audioUrl.clear();
            audioUrl.add(0, Uri.parse(fzSoundRecLeftBean.audio_key));
            audioUrl.add(1, Uri.parse(mPhoneticExplains.speechcraft.get(0).audio_key));
            if (!TextUtils.isEmpty(fzSoundRecLeftBean.ipa_audio_file)) {
                audioUrl.add(2, Uri.parse(fzSoundRecLeftBean.ipa_audio_file));
                isNeedPlayWord = false;
            } else {
                audioUrl.add(2, "http://dict.youdao.com/dictvoice?audio=" + mWord + "&type=" + 1);
                isNeedPlayWord = true;
            }
            isPlayFollow = false;

        }

        // Posted so that playback starts after the list refresh below. Entries not marked
        // isNeedPlayAll start at the second-to-last clip: a three-clip list starts at index 1 and
        // plays the explanation clip and then the pronunciation.
        ukSound.post(new Runnable() {
            @Override
            public void run() {
                if (fzSoundRecLeftBean.isNeedPlayAll) {
                    showWelcomAudio(0);
                } else {
                    showWelcomAudio(audioUrl.size() - 2);
                }
            }
        });
        fzSoundRecLeftBean.isPlaying = true;
        mSoundRecAdapter.notifyDataSetChanged();
        isCanClickLeft = false;
    }

    /**
     * 播放音标
     */
    private void playPhoneTic(boolean isUK) {
        // Uses the separate phonetic player with no completion listener, so the list playlist and
        // its onCompletion sequence are left alone. Dictionary type 1 is UK and type 2 is US.
        if (!isCanClickLeft || isRecordIng) return;
        if (!isNetworkAvailable()) {
            Toast.makeText(mActivity, "网络好像有些问题哦～", Toast.LENGTH_SHORT).show();
            return;
        }
        int type = isUK ? 1 : 2;
        // The data source is prepared synchronously, so the call blocks until the player is ready
        // or throws.
        mPhoneTicPlayer.reset();
        mPhoneTicPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            mPhoneTicPlayer.setDataSource("http://dict.youdao.com/dictvoice?audio=" + mWord + "&type=" + type);
            mPhoneTicPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
        mPhoneTicPlayer.start();
    }

    /**
     * 色彩显示音标
     */
    public void difColorText(String ipaStr, String phonetic, String word
            , TextView textView, int position, int highLight) {
        // position and highLight are colours, not indices. Matching is case-insensitive. Example:
        // ipaStr "英/kæt/", phonetic "kæt" and word "æ" give start 2 and secondStart 3. The first
        // colour covers indices 2 to 5, and the second covers 3 to 4.
        if (ipaStr == null || ipaStr.length() <= 0)
            return;
        if (phonetic == null || phonetic.length() <= 0) {
            textView.setText(ipaStr);
            return;
        }
        int start = ipaStr.toLowerCase(Locale.ENGLISH).indexOf(phonetic.toLowerCase(Locale.ENGLISH));
        int secondStart = ipaStr.toLowerCase(Locale.ENGLISH).indexOf(word.toLowerCase(Locale.ENGLISH));
        // Falls back to plain text when the phonetic is not found or its trimmed length would run
        // past the end of ipaStr.
        if (start <= -1 || start >= ipaStr.length() || phonetic.trim().length() + start > ipaStr.length()) {
            textView.setText(ipaStr);
            return;
        }

        SpannableString spannable = new SpannableString(ipaStr);
        ForegroundColorSpan badPhone = new ForegroundColorSpan(position);
        ForegroundColorSpan badWord = new ForegroundColorSpan(highLight);
        spannable.setSpan(badPhone, start, start + phonetic.trim().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // 坏音在音标中存在时才单独着色
        if (secondStart > -1) {
            spannable.setSpan(badWord, secondStart, secondStart + word.trim().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        textView.setText(spannable);
    }

    /**
     * 按位置播放音频列表中的音频
     */
    private void showWelcomAudio(int which) {
        // Plays slot which of audioUrl. Without a network it clears the current entry's playing
        // flag and returns before mPlayPosition changes.
        if (viewWave != null)
            viewWave.setVisibility(View.GONE);
        if (!isNetworkAvailable()) {
            Toast.makeText(mActivity, "网络好像有些问题哦～", Toast.LENGTH_SHORT).show();
            if (mCurrentAudio != null) {
                mCurrentAudio.isPlaying = false;
                mSoundRecAdapter.notifyDataSetChanged();
            }
            return;
        }
        mPlayPosition = which;
        try {
            // reset is wrapped because the player may be in any state when a new clip is chosen.
            mMediaPlayer.reset();
        } catch (Exception e) {
        }
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            // Only the last slot can hold the String URL, and only while isNeedPlayWord is true;
            // every other path passes a Uri with the activity as context.
            if ((which == audioUrl.size() - 1 && !isFinished) || (which == audioUrl.size() - 1 && isNeedPlayWord)) {
                if (isNeedPlayWord) {
                    mMediaPlayer.setDataSource((String) audioUrl.get(which));//这样才能播音标
                } else {
                    mMediaPlayer.setDataSource(mActivity, (Uri) audioUrl.get(which));
                }
            } else if (which == audioUrl.size() - 1 && isFinished) {
                mMediaPlayer.setDataSource(mActivity, (Uri) audioUrl.get(which));
            } else {
                mMediaPlayer.setDataSource(mActivity, (Uri) audioUrl.get(which));
            }
            mMediaPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mMediaPlayer.start();
    }

    /**
     * 音频播放顺序
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        // Advances the playlist. onError returns false, so a failed clip also arrives here and the
        // sequence moves on. With a four-clip list starting at 0: position 1 plays through the
        // size check below, 2 through isPlayFollow, 3 through isPlayWord, and 4 ends the list.
        mPlayPosition++;
        if (audioUrl == null) return;
        if (isPlayRecord) {
            mAnimation.stop();
            isPlayRecord = false;
        }
        // Running past the last slot re-enables the record button and left-row clicks; in the
        // finished state the button is re-enabled after every clip.
        if (audioUrl != null && mPlayPosition > audioUrl.size() - 1) {
            tvDub.setEnabled(true);
            isCanClickLeft = true;
        } else if (isFinished) {
            tvDub.setEnabled(true);

        }

        if (mPlayPosition >= audioUrl.size()) {
            if (isPlayOrignal) {
                if (mAnimation != null)
                    mAnimation.stop();
                if (mCurrentAudio != null) {
                    mCurrentAudio.isPlaying = false;
                    mSoundRecAdapter.notifyDataSetChanged();
                }
                isPlayOrignal = false;
            }

            return;
        }
        // In a four-clip list the second clip plays without touching the flags, so the flags are
        // still unused for clips three and four.
        if (audioUrl.size() > 3) {
            if (mPlayPosition == 1) {
                showWelcomAudio(mPlayPosition);
                return;
            }
        }
        // Each flag lets exactly one further clip through; once both are set, the sequence stops
        // without reaching the end branch above.
        if (audioUrl.size() > mPlayPosition) {
            if (!isPlayFollow) {
                showWelcomAudio(mPlayPosition);
                isPlayFollow = true;
            } else if (!isPlayWord) {
                showWelcomAudio(mPlayPosition);
                isPlayWord = true;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer must be cancelled before unbinding, because its task touches the bound views.
        stopCountTimer();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases only the list player.
        mMediaPlayer.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the list player only; the phonetic player is left running.
        mMediaPlayer.pause();
    }

    /**
     * Cancels the auto-stop timer and silences both players before closing the screen.
     */
    public void onBackPressed() {
        stopCountTimer();
        stopAudio();
        finish();
    }

    @Override
    public String getPhone() {
        // Gives the presenter the UK phonetic read from the intent.
        return ukPhoneTic;
    }

    @Override
    public int getFirstPosition() {
        return badPosition;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Only reacts when the network is down: it clears the playing flag and shows a toast.
        // Returning false lets onCompletion run next.
        if (!isNetworkAvailable()) {
            if (mCurrentAudio != null) {
                mCurrentAudio.isPlaying = false;
                mSoundRecAdapter.notifyDataSetChanged();
            }
            Toast.makeText(mActivity, "网络好像有些问题哦～", Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    /**
     * Pauses instead of resetting, so a later showWelcomAudio call must reset the player itself.
     * It also re-enables left-row clicks and clears the current entry's playing flag.
     */
    public void stopAudio() {
        mMediaPlayer.pause();
        mPhoneTicPlayer.pause();
        isCanClickLeft = true;
        if (mCurrentAudio != null) {
            mCurrentAudio.isPlaying = false;
            mSoundRecAdapter.notifyDataSetChanged();
        }
    }
}
