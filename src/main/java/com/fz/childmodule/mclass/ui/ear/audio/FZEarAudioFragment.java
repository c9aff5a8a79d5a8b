/*
 * Drives a full-screen audio player screen: it registers a listener with the shared
 * FZAudioPlayManager, turns its progress and status callbacks into seek-bar, time-label,
 * cover-rotation and subtitle-highlight updates, and forwards user actions back to the manager or
 * to the presenter. The presenter owns the channel list, the audio list and the current audio, and
 * the fragment reads them through getters whenever it needs them. Subtitles come in through
 * refreshSrt and are kept in mSrts, which highlightSrt walks on every progress tick. A lock mode
 * hides most controls, freezes the subtitle list and the seek bar, and is left only through a
 * two-second press on the unlock area. The listener is added in onCreateView and removed in
 * onDestroyView.
 */
package com.fz.childmodule.mclass.ui.ear.audio;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.R2;
import com.fz.childmodule.mclass.data.bean.FZEarChannel;
import com.fz.childmodule.mclass.data.bean.FZEarHistory;
import com.fz.childmodule.mclass.data.bean.FZEarInfo;
import com.fz.childmodule.mclass.data.bean.FZEarSrt;
import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.FZEmptyView;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.media.audio.FZAudioPlayManager;
import com.fz.lib.media.audio.FZAudioPlaysevice;
import com.fz.lib.media.audio.FZIAudio;
import com.fz.lib.utils.FZSystemBarUtils;
import com.fz.lib.utils.FZUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;


/**
 * Implements the view side of FZEarAudioContract; mPresenter is supplied by FZBaseFragment and is
 * used from onCreateView onward.
 */
public class FZEarAudioFragment extends FZBaseFragment<FZEarAudioContract.IHomePresenter> implements FZEarAudioContract.IHomeView {

    @BindView(R2.id.layoutTop)
    public LinearLayout mLayoutTop;
    @BindView(R2.id.textTitle)
    public TextView mTextTitle;
    /**
     * Bound by a literal id instead of an R2 constant; the view is only read by stopRotating.
     */
    @BindView(3414)
    public ImageView mImgMore;
    @BindView(R2.id.layoutMiddle)
    public LinearLayout mLayoutMiddle;
    @BindView(R2.id.textName)
    public TextView mTextName;
    @BindView(R2.id.layoutDisc)
    public RelativeLayout mLayoutDisc;
    @BindView(R2.id.imgBg)
    public ImageView mImgBg;
    @BindView(R2.id.srtRecyclerView)
    public RecyclerView mSrtRecyclerView;
    @BindView(R2.id.imgPlayType)
    public Button mImgPlayType;
    @BindView(R2.id.imgPlay)
    public Button mImgPlay;
    @BindView(R2.id.layoutBottomAction)
    public RelativeLayout mLayoutBottomAction;
    @BindView(R2.id.layoutBottom)
    public LinearLayout mLayoutBottom;
    /**
     * Spacer whose height is set to the status bar height in onCreateView and whose background is
     * switched by lock and unLock.
     */
    @BindView(4681)
    public View mViewHold;
    @BindView(R2.id.imgLock)
    public ImageView mImgLock;
    @BindView(R2.id.imgSubscribe)
    public ImageView mImgSubscribe;
    @BindView(R2.id.layoutUnLock)
    public LinearLayout mLayoutUnLock;
    @BindView(R2.id.textStartTime)
    public TextView mTextStartTime;
    @BindView(R2.id.seekBar)
    public SeekBar mSeekBar;
    @BindView(R2.id.textEndTime)
    public TextView mTextEndTime;
    @BindView(R2.id.channelRecyclerView)
    public RecyclerView mChannelRecyclerView;

    public FZEarAudioListVH mEarListVH;
    public FZEarAudioCollectGuideVH mCollectGuideVH;
    public CommonRecyclerAdapter<FZEarChannel> mChannelAdapter;
    public CommonRecyclerAdapter<FZEarSrt> mSrtAdapter;
    public FZEmptyView mEmptyView;

    /**
     * Written on every progress callback, whichever audio it is for.
     */
    public int mCurProgress; //当前进度
    public int mTotalDuration; //总时长
    /**
     * Set to true on the first progress callback for the current audio, so the pause icon is
     * applied only once rather than on every tick.
     */
    public boolean mPlaying; //播放中
    /**
     * Read by the subtitle layout manager, the subtitle item click, the disc toggle and
     * highlightSrt to block or adjust interaction while locked.
     */
    public boolean mLocked; //播放背景是否锁定
    public SimpleDateFormat mShortTimeFormat = new SimpleDateFormat("", Locale.CHINESE);
    public SimpleDateFormat mLongTimeFormat = new SimpleDateFormat("", Locale.CHINESE);
    /**
     * Toggled between 201 and 200 by the play-type button and passed to
     * FZAudioPlayManager.setPlayType.
     */
    public int mPlayType = 201;
    public List<FZEarSrt> mSrts;
    /**
     * A single instance is kept so that removeCallbacks on ACTION_UP cancels exactly the runnable
     * posted on ACTION_DOWN.
     */
    public FZEarAudioFragment.UnLockRunnable mUnLockRunnable = new FZEarAudioFragment.UnLockRunnable();

    //播放动画
    public Animation mRotateAnim = null;

    @Override
    public void refreshChannels() {
        // Passes no data; it only rebinds the adapter built over the presenter's channel list in
        // onCreateView.
        mChannelAdapter.notifyDataSetChanged();
    }

    public class UnLockRunnable implements Runnable{

        @Override
        public void run() {
            unLock();
        }
    }

    public FZAudioPlaysevice.AudioPlayListener mAudioPlayListener = new FZAudioPlaysevice.AudioPlayListener() {
        @Override
        public void onProgress(FZIAudio audio, int sec, int duration) {
            // A progress report can belong to audio other than the one the presenter holds as
            // current; only a matching id updates the seek bar and subtitles.
            FZLogger.debug(TAG, "onAudioProgressChanged, total == " + duration + ", cur == " + sec);
            try {
                mCurProgress = sec;
                mTotalDuration = duration;

                // Any exception here, for example a null current audio, is swallowed, and
                // onPlayProgress is then skipped for that tick.
                if (mPresenter.getCurrentAudio().id.equals(audio.getAudioId())) {
                    updateProgress(sec, duration);
                    highlightSrt(sec);
                    if (!mPlaying) {
                        mPlaying = true;
                        mImgPlay.setBackgroundResource(R.drawable.child_class_sel_ear_audio_pause);
                    }
                }
                // Called for every progress report, not only for the current audio.
                mPresenter.onPlayProgress();
            } catch (Exception e) {
                // ignore
            }
        }

        @Override
        public void onAudioState(FZIAudio audio, boolean isComplete, int playAction) {
            //播放进度加载到本地进行缓存
            try {
                // A failed write is ignored so that playback callbacks keep running.
                FZEarHistory.insertOrUpdate(audio, isComplete, playAction, 1);
            } catch (Exception e) {
                // ignore
            }
        }

        @Override
        public void onPlayStatus(FZIAudio audio, int state, String url) {
            FZLogger.debug(TAG, "onAudioStateChanged");

            // States 4, 5, 9 and -1 restore the play icon and stop the cover rotation; states 1, 2
            // and 3 sync the presenter to the playing item and start the rotation; other states
            // change nothing.
            switch (state) {
                case 4:
                case 5:
                case 9:
                case -1:
                    try {

                        mImgPlay.setBackgroundResource(R.drawable.child_class_sel_ear_audio_play);
                        mImgBg.clearAnimation();

                        // The flag is a static shared by every channel item, so the adapter is
                        // rebound only when it actually flips, not on each status event.
                        if (FZEarAudioChannelsItemVH.useSelectedIcon02) {
                            FZEarAudioChannelsItemVH.useSelectedIcon02 = false;
                            mChannelAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        // ignore
                    }
                    break;
                case 1:
                case 3:
                case 2:
                    try {

                        // Moves the presenter's current position to the index the player reports,
                        // so getCurrentAudio on the next line returns the audio that is playing.
                        mPresenter.setCurrentPosition(audio.getAudioPosition(), true);

                        ChildImageLoader.getInstance().loadImage(mActivity, mImgBg, mPresenter.getCurrentAudio().pic);
                        mImgPlay.setBackgroundResource(R.drawable.child_class_sel_ear_audio_pause);

                        mImgBg.clearAnimation();
                        // The same Animation instance loaded in onCreateView is reattached after
                        // clearing, which restarts the rotation.
                        mImgBg.setAnimation(mRotateAnim);

                        if (!FZEarAudioChannelsItemVH.useSelectedIcon02) {
                            FZEarAudioChannelsItemVH.useSelectedIcon02 = true;
                            mChannelAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        // ignore
                    }
                    break;
            }
        }
    };

    /**
     * Marks only the first subtitle whose isPlayTime accepts the progress and deselects all
     * others; with no match, index stays 0 and the list scrolls to the top.
     */
    public void highlightSrt(int progress) {
        try {
            int index = 0;
            int position = 0;
            boolean find = false;
            // If refreshSrt has not run yet, mSrts is null, the loop throws, and the catch leaves
            // the list as it was.
            for (FZEarSrt s : mSrts) {
                if (!find && s.isPlayTime(progress)) {
                    s.isSelected = true;
                    index = position;
                    find = true;
                } else {
                    s.isSelected = false;
                }
                position++;
            }
            mSrtAdapter.notifyDataSetChanged();

            // The highlighted line is placed 20dp from the top while unlocked with the disc layout
            // showing, and 100dp otherwise; e.g. in lock mode item 5 lands 100dp down.
            if (!mLocked && mLayoutDisc.getVisibility() == View.VISIBLE) {
                ((LinearLayoutManager) mSrtRecyclerView.getLayoutManager()).scrollToPositionWithOffset(index, FZUtils.dpToPx(mActivity, 20));
            } else {
                ((LinearLayoutManager) mSrtRecyclerView.getLayoutManager()).scrollToPositionWithOffset(index, FZUtils.dpToPx(mActivity, 100));
            }
        } catch (Exception e) {

        }
    }

    /**
     * Both values go into Date, which reads them as milliseconds, so 1000 * 60 * 60 = 3,600,000 is
     * one hour: 3,540,000 uses the short format and 3,600,000 uses the long one.
     */
    public void updateProgress(int cur, int total) {
        // The null check guards calls that arrive before ButterKnife has bound the views.
        if (mSeekBar != null) {
            // The max is set before the progress so the new position is not clamped to the old
            // max.
            mSeekBar.setMax(total);
            mSeekBar.setProgress(cur);
            if (cur < 1000 * 60 * 60) {
                mTextStartTime.setText(mShortTimeFormat.format(new Date(cur)));
            } else {
                mTextStartTime.setText(mLongTimeFormat.format(new Date(cur)));
            }

            if (total < 1000 * 60 * 60) {
                mTextEndTime.setText(mShortTimeFormat.format(new Date(total)));
            } else {
                mTextEndTime.setText(mLongTimeFormat.format(new Date(total)));
            }
        }
    }

    @Override
    public void showTitle(String title) {
        mTextTitle.setText(title);
        // The appended empty string makes a null author show as the text "null" instead of failing
        // in setText.
        mTextName.setText(mPresenter.getCurrentAudio().author + "");
    }

    @Override
    public void showCover(String url) {
        FZLogger.debug(TAG, url + "");
        ChildImageLoader.getInstance().loadImage(mActivity, mImgBg, url);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View createdView = inflater.inflate(R.layout.child_class_activity_ear_audio, container, false);
        // Views must be bound before any of the layout-param and adapter setup below, which
        // dereferences them.
        ButterKnife.bind(this, createdView);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mViewHold.getLayoutParams();
        // Sizes the spacer to the status bar so the content below starts under it.
        layoutParams.height = FZSystemBarUtils.getStatusBarHeight((Context) mActivity);
        mViewHold.setLayoutParams(layoutParams);
        mViewHold.setBackgroundColor(FZUtils.getColor(mActivity, R.color.white));

        //頻道 Adapter
        mChannelAdapter = new CommonRecyclerAdapter<FZEarChannel>(mPresenter.getChannels()) {
            @Override
            public BaseViewHolder<FZEarChannel> createViewHolder(int viewType) {
                // Every channel row uses the same item holder, whatever the view type.
                return new FZEarAudioChannelsItemVH(0);
            }
        };
        mChannelAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                FZEarChannel channel = mChannelAdapter.getItem(position);
                if (channel != null) {
                    mPresenter.onChannelClick(channel, view);
                }
            }
        });
        mChannelRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        mChannelRecyclerView.setAdapter(mChannelAdapter);

        mSrtAdapter = new CommonRecyclerAdapter<FZEarSrt>(){
            @Override
            public BaseViewHolder<FZEarSrt> createViewHolder(int viewType) {
                return new FZEarAudioSrtItemVH();
            }
        };
        // Touch scrolling of subtitles is blocked while mLocked is true; highlightSrt still moves
        // the list through scrollToPositionWithOffset.
        mSrtRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity){
            @Override
            public boolean canScrollVertically() {
                return !mLocked;
            }
        });
        mSrtRecyclerView.setAdapter(mSrtAdapter);
        mSrtAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping a subtitle toggles the disc layout, except in lock mode.
                if(!mLocked){
                    mLayoutDisc.setVisibility(mLayoutDisc.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            }
        });

        //列表功能
        mEarListVH = new FZEarAudioListVH(new FZEarAudioListVH.EarAudioListListener() {

        });
        mEarListVH.attachTo((ViewGroup) createdView);

        //播放进度
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user seek; updateProgress sets the progress with fromUser
                // false, so player ticks do not feed back into seekTo.
                if (fromUser) {
                    // The seek is sent as a position and the bar's max, and playback resumes right
                    // after.
                    FZAudioPlayManager.getInstance().seekTo(progress, mSeekBar.getMax());
                    FZAudioPlayManager.getInstance().resume();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            @SensorsDataInstrumented
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Reports the end of a drag to Sensors Data analytics as a click.
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        });

        //播放监听
        FZAudioPlayManager.getInstance().addListener(mAudioPlayListener);

        mLayoutUnLock.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Unlocking needs a press held for 2000 ms; lifting earlier removes the
                    // pending runnable.
                    mLayoutUnLock.postDelayed(mUnLockRunnable, 2000);// in msec
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    mLayoutUnLock.removeCallbacks(mUnLockRunnable);
                }
                // Consuming every event keeps ACTION_UP delivered to this listener after the
                // ACTION_DOWN.
                return true;
            }
        });

        //失败view
        mEmptyView = new FZEmptyView(mActivity);
        mEmptyView.setRetryListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Retry restarts the presenter's loading through subscribe.
                mPresenter.subscribe();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mEmptyView.attachTo((ViewGroup) createdView);

        // The animation is loaded once and reused by every later status change.
        if (mRotateAnim == null) {
            mRotateAnim = AnimationUtils.loadAnimation(mActivity, R.anim.child_class_rotate_ear_audio);
        }
        mImgBg.setAnimation(mRotateAnim);

        //收藏引导
        mCollectGuideVH = new FZEarAudioCollectGuideVH();
        mCollectGuideVH.attachTo((ViewGroup) createdView);
        // The guide is attached hidden and is later filled and shown through showCollectGuide.
        mCollectGuideVH.hide();
        return createdView;
    }

    @OnClick({R2.id.imgBack, R2.id.layoutMore, R2.id.imgLock, R2.id.imgSubscribe, R2.id.imgPlayType,
            R2.id.imgPlayPre, R2.id.imgPlay, R2.id.imgPlayNext, R2.id.imgMenu, R2.id.layoutDisc, R2.id.layoutMiddle
    })
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Each branch matches one id from the @OnClick list; the analytics call at the end runs
        // for all of them.
        if (view.getId() == R.id.imgBack) {
            finish();
        } else if (view.getId() == R.id.layoutMore) {
            // Opens the channel picker with a copy of the presenter's extra channels; the choice
            // comes back through onActivityResult.
            Intent intent = FZEarAudioChannelsActivity.createIntentWithChannels(mActivity, new ArrayList<>(mPresenter.getMoreChannels()));
            startActivityForResult(intent, 100);
        } else if (view.getId() == R.id.imgLock) {
            lock();
        } else if (view.getId() == R.id.imgSubscribe) {
            //收藏与取消收藏
            mPresenter.toggleCollect();
        } else if (view.getId() == R.id.imgPlayType) {
            // Alternates between the two play types and swaps the loop icon to match.
            if (mPlayType == 201) {
                mPlayType = 200;
                mImgPlayType.setBackgroundResource(R.drawable.child_class_icon_loop02);
            } else {
                mPlayType = 201;
                mImgPlayType.setBackgroundResource(R.drawable.child_class_icon_loop);
            }
            FZAudioPlayManager.getInstance().setPlayType(mPlayType);
        } else if (view.getId() == R.id.imgPlayPre) {
            // The presenter moves its position first, so playAudio below receives the new current
            // item.
            mPresenter.playPrevious();
            playAudio(mPresenter.getCurrentAudio());
        } else if (view.getId() == R.id.imgPlay) {
            // Play and pause are left to the manager; the icon changes through onPlayStatus and
            // onProgress callbacks.
            FZAudioPlayManager.getInstance().toggle();
        } else if (view.getId() == R.id.imgPlayNext) {
            mPresenter.playNext();
            playAudio(mPresenter.getCurrentAudio());
        } else if (view.getId() == R.id.imgMenu) {
            // Fills the list holder with the current channel's title and its audio list.
            mEarListVH.refreshList(mPresenter.getCurrentChannel().title, mPresenter.getAudioList());
        } else if (view.getId() == R.id.layoutDisc || view.getId() == R.id.layoutMiddle) {
            // The disc toggle does nothing in lock mode or when no subtitles are loaded.
            if (!mLocked && FZUtils.isNotEmptyList(mSrts)) {
                mLayoutDisc.setVisibility(mLayoutDisc.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Undoes every change made by lock: restores the top bar, a 0 top margin, a 120dp bottom area,
     * the action row and the seek bar, and hides the unlock area.
     */
    private void unLock(){
        mLocked = false;
        ((FZBaseActivity)mActivity).setDarkMode(true);

        mViewHold.setBackgroundColor(FZUtils.getColor(mActivity, R.color.white));
        mLayoutTop.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLayoutMiddle.getLayoutParams();
        layoutParams.topMargin = 0;
        mLayoutMiddle.setLayoutParams(layoutParams);
        mImgLock.setVisibility(View.VISIBLE);
        mImgSubscribe.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams layoutParamsBottom = (RelativeLayout.LayoutParams) mLayoutBottom.getLayoutParams();
        layoutParamsBottom.height = FZUtils.dpToPx(mActivity, 120);
        mLayoutBottom.setLayoutParams(layoutParamsBottom);
        mLayoutBottomAction.setVisibility(View.VISIBLE);
        mLayoutUnLock.setVisibility(View.GONE);
        mSeekBar.setEnabled(true);
    }

    /**
     * Hides the top bar and action controls, pushes the middle area 30dp down, shrinks the bottom
     * area to 90dp, disables seeking and forces the disc layout visible.
     */
    private void lock(){
        ((FZBaseActivity)mActivity).setDarkMode(false);

        mViewHold.setBackgroundColor(Color.parseColor(""));
        mLayoutDisc.setVisibility(View.VISIBLE);
        mLayoutUnLock.setVisibility(View.VISIBLE);
        // Set before the layout changes so the touch and scroll checks see lock mode immediately.
        mLocked = true;
        mLayoutTop.setVisibility(View.GONE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLayoutMiddle.getLayoutParams();
        layoutParams.topMargin = FZUtils.dpToPx(mActivity, 30);
        mLayoutMiddle.setLayoutParams(layoutParams);
        mImgLock.setVisibility(View.GONE);
        mImgSubscribe.setVisibility(View.GONE);
        RelativeLayout.LayoutParams layoutParamsBottom = (RelativeLayout.LayoutParams) mLayoutBottom.getLayoutParams();
        layoutParamsBottom.height = FZUtils.dpToPx(mActivity, 90);
        mLayoutBottom.setLayoutParams(layoutParamsBottom);
        mLayoutBottomAction.setVisibility(View.GONE);
        mSeekBar.setEnabled(false);
        stopRotating();
    }

    private void stopRotating() {
        // Clears any animation on mImgMore; the cover's rotation on mImgBg is not touched.
        mImgMore.clearAnimation();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 is handled; the picker's chosen channel is read from the "channel"
        // extra and passed to the presenter.
        if (resultCode == 200) {

            FZEarChannel ear = (FZEarChannel) data.getSerializableExtra("channel");
            mPresenter.selectChannel(ear);
        }
    }


    @Override
    public void onDestroyView() {
        // Unregisters the listener added in onCreateView so the manager stops calling into views
        // that are being destroyed.
        FZAudioPlayManager.getInstance().removeListener(mAudioPlayListener);
        super.onDestroyView();
    }

    @Override
    public void refreshSrt(List<FZEarSrt> srts) {
        // The size is logged before storing, so a null list throws here.
        FZLogger.debug(TAG, "refreshSrt srts.size == " + srts.size());
        // mSrts and the adapter get the same list, which highlightSrt then marks and redraws.
        mSrts = srts;
        mSrtAdapter.setDatas(srts);
    }

    @Override
    public void showError() {
        mEmptyView.showError();
    }

    @Override
    public void showLoading() {
        mEmptyView.showLoading();
    }

    @Override
    public void showCollectGuide(View view) {
        mCollectGuideVH.init(view, mPresenter.getCurrentChannel());
    }

    @Override
    public void hideLoading() {
        mEmptyView.hide();
    }

    @Override
    public void playAudio(FZEarInfo item) {
        // Plays the item with a new ArrayList copy of the presenter's audio list as the queue,
        // starting at the item's saved currentDuration cast to int.
        FZAudioPlayManager.getInstance().play(item, new ArrayList<>(mPresenter.getAudioList()), (int)item.currentDuration);
    }

    @Override
    public void showCollectState(FZEarInfo item) {
        // Picks the filled or outline collect icon from the item's collected flag.
        if (item.isCollected()) {
            mImgSubscribe.setImageResource(R.drawable.child_class_icon_hascollect);
        } else {
            mImgSubscribe.setImageResource(R.drawable.child_class_icon_collect);
        }
    }
}
