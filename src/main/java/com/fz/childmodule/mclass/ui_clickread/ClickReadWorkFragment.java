/*
 * Runs a paged click-read exercise screen in which the user plays book audio, taps a sentence and
 * records it. onCreateView binds the views and shows a loading placeholder. When the presenter has
 * data, dismissLoading builds one page fragment per book page and wires the shared player's
 * callbacks to page turns and highlighting. onClick then drives the record, play, submit and
 * my-voice buttons against the presenter. The state they share is recordIndex, the sentence the
 * record button targets, and each button is enabled by attaching or removing this fragment as its
 * click listener. Most methods first call PatchProxy and return early when it reports the call as
 * supported.
 */
package com.fz.childmodule.mclass.ui_clickread;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.fz.childmodule.dubbing.service.ClickReadExtra;
import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData;
import com.fz.childmodule.mclass.ui.collation_home.model.FZCollationIJKPlayer;
import com.fz.childmodule.mclass.ui_clickread.contract.ClickReadDoWorkContract;
import com.fz.childmodule.mclass.ui_clickread.presenter.FZClickReadPageItemPresenter;
import com.fz.childmodule.mclass.util.ClickReadTimeHelper;
import com.fz.childmodule.mclass.widget.NoScrollViewPager;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.FZBaseFragmentAdapter;
import com.fz.lib.childbase.common.WeakHandler;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.childbase.widget.CountCircleAnimView;
import com.fz.lib.childbase.widget.roudview.RoundImageView;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.permission.FZPermissionSDK;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Acts as the View of ClickReadDoWorkContract; every handler reads the book, page list and track
 * detail list through mPresenter.
 */
public class ClickReadWorkFragment extends FZBaseFragment<ClickReadDoWorkContract.Presenter>
        implements ClickReadDoWorkContract.View, View.OnClickListener {
    /**
     * Returns a fresh instance with no argument bundle.
     */
    public static ClickReadWorkFragment newInstance() {
        return new ClickReadWorkFragment();
    }


    /**
     * Static value passed to every PatchProxy.proxy call in this class, including those in the
     * anonymous listeners, which declare their own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public ChildPlaceHolderView placeHolderView;
    /**
     * Index into the presenter's track detail list of the sentence the record button acts on; -1
     * means no sentence is targeted.
     */
    public int recordIndex = -1;
    public ImageView returnButton;
    public ImageView submitButton;
    public ImageView readButton;
    public ImageView playButton;
    public TextView recordButton;
    public ImageView myRecordButton;
    public TextView utilLessonText;
    public TextView utilText;
    public CountCircleAnimView countCircleView;
    public NoScrollViewPager viewPager;
    /**
     * Rebuilt on each dismissLoading; its position i holds the fragment for page i of
     * mPresenter.getPageList().
     */
    public FZBaseFragmentAdapter pagerAdapter;
    public LinearLayout scoreLayout;
    public TextView scoreText;
    public ConstraintLayout constantLayout;
    public RoundImageView gifImage;
    /**
     * Its visibility is the state isScoreVisible reports, and while it shows, onClick does nothing
     * but hide it.
     */
    public LinearLayout gifLayout;

    @Override
    public void dismissLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13326, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The cast requires this fragment to be hosted by ClickReadWorkActivity, whose title is
        // set to the unit name.
        placeHolderView.hide();
        ((ClickReadWorkActivity) getActivity()).mTvTitle.setText(mPresenter.getUnitInfo().unit);

        // The adapter is created before the empty check, so with no pages the method returns
        // without giving the pager an adapter or setting a player listener.
        pagerAdapter = new FZBaseFragmentAdapter(getChildFragmentManager());

        //填充数据
        if (Utils.isListEmpty(mPresenter.getPageList())) {
            return;
        }
        // the swipe guide gif is shown only once per user
        if (mPresenter.getPageList().size() >= 2) {
            // The flag is read per user id with a default of true, so a user with no stored value
            // sees the gif. It is written false before the gif is shown.
            boolean hasphoto = PreferenceHelper.getInstance(mActivity).getBoolean(ClassProviderManager.getInstance().mLoginProvider.getUser().uid, "KEY_CLICK_READ_GIF", true);
            if (hasphoto) {
                PreferenceHelper.getInstance(mActivity).putWithUid(ClassProviderManager.getInstance().mLoginProvider.getUser().uid, "KEY_CLICK_READ_GIF", false);
                gifLayout.setVisibility(View.VISIBLE);
                Glide.with(mActivity).load(Integer.valueOf(R.drawable.child_class_readbook_gif)).asGif().into(gifImage);
            }
        }
        // Each page fragment gets the same track detail list and the same listener. The loop order
        // keeps adapter positions equal to page-list positions, which onTrackStart and the submit
        // branch rely on.
        for (FZMaterialJsonData.BookBean.PageBean pageBean : mPresenter.getPageList()) {
            FZClickDoReadPageItemFragment itemFragment = FZClickDoReadPageItemFragment.newInstance();
            itemFragment.setTrackDetails(mPresenter.getTrackDetailList());
            itemFragment.setCollationPageListener(new FZClickDoReadPageItemFragment.CollationPageListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                /**
                 * A tapped sentence is ready: autoplay stops, the sentence plays and becomes the
                 * target of the record button, which shows its last score if it has one.
                 */
                @Override
                public void onSentenceClicked(FZMaterialJsonData.BookBean.PageBean.TrackBean track, int index) {
                    mPresenter.playCurrent();
                    playButton.setImageResource(R.drawable.child_class_readbook_btn_autoplay);
                    mPresenter.setCurrentTrack(track);
                    mPresenter.updateTrack(track);
                    // findIndexByText gives -1 when no detail matches the track id, which disables
                    // recording and hides the score. For example, index 3 in a five-item list
                    // whose grade result totals 72 ends in refreshRecordScore(72), showing "72".
                    recordIndex = mPresenter.findIndexByText(track.track_id);
                    setRecordEnabled(recordIndex != -1);
                    int score = -1;
                    // The size check keeps a stale index from reading past the end of the detail
                    // list.
                    if (recordIndex != -1 && recordIndex < mPresenter.getTrackDetailList().size()) {
                        GradeResult result = mPresenter.getTrackDetailList().get(recordIndex).gradeResult;
                        if (result != null) {
                            score = result.getTotalScore();
                        }
                    }
                    refreshRecordScore(score);
                }

                @Override
                public void onComplete() {
                    gifLayout.setVisibility(View.GONE);
                }

                @Override
                public void onActionUp() {
                    // Hides the gif only when it is visible.
                    if (isScoreVisible()) {
                        gifLayout.setVisibility(View.GONE);
                    }
                }
            });

            pagerAdapter.addFragment(itemFragment);

            // The page presenter is built from the fragment, the book id and this page; no
            // reference to it is kept here.
            new FZClickReadPageItemPresenter(itemFragment, mPresenter.getBook().book_id, pageBean);
        }
        viewPager.setAdapter(pagerAdapter);
        // Keeps up to two pages on each side of the current one alive in the pager.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 13356, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Any page change, by swipe or by setCurrentItem, calls playNext before the
                // indicator is updated.
                mPresenter.playNext();
                updatePageIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Selecting the item that is already current does not fire onPageSelected, so the
        // indicator for page 0 is set directly.
        viewPager.setCurrentItem(0);
        updatePageIndicator(0);

        // The player is a single shared instance. Its listener is replaced on each dismissLoading,
        // and the player is released in onDestroyView.
        FZCollationIJKPlayer.getInstance().setListener(new FZCollationIJKPlayer.CollationIJKPlayerListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onProgress(FZMaterialJsonData.BookBean.PageBean.TrackBean trackBean) {
                if (PatchProxy.proxy(new Object[]{trackBean}, this, changeQuickRedirect, false, 13361, new Class[]{FZMaterialJsonData.BookBean.PageBean.TrackBean.class}, Void.TYPE).isSupported) {
                    return;
                }
                FZLogger.debug(TAG, "onTractShowSeekProgress");
            }

            @Override
            public void onSeekComplete(FZMaterialJsonData.BookBean.PageBean.TrackBean trackBean) {
                if (PatchProxy.proxy(new Object[]{trackBean}, this, changeQuickRedirect, false, 13360, new Class[]{FZMaterialJsonData.BookBean.PageBean.TrackBean.class}, Void.TYPE).isSupported) {
                    return;
                }
                FZLogger.debug(TAG, "onTractSeekComplete");
            }

            @Override
            public void onComplete(FZMaterialJsonData.BookBean.PageBean.TrackBean trackBean) {
                if (PatchProxy.proxy(new Object[]{trackBean}, this, changeQuickRedirect, false, 13357, new Class[]{FZMaterialJsonData.BookBean.PageBean.TrackBean.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Acts only when the presenter reports the finished track as checked: the play
                // button returns to its autoplay icon and playNext is called.
                if (mPresenter.isTrackChecked(trackBean)) {
                    FZLogger.debug(TAG, "播放到最后一句自动暂停");
                    mPresenter.playCurrent();
                    playButton.setImageResource(R.drawable.child_class_readbook_btn_autoplay);
                    mPresenter.playNext();
                }
            }

            @Override
            public void onError(FZMaterialJsonData.BookBean.PageBean.TrackBean trackBean) {
                if (PatchProxy.proxy(new Object[]{trackBean}, this, changeQuickRedirect, false, 13359, new Class[]{FZMaterialJsonData.BookBean.PageBean.TrackBean.class}, Void.TYPE).isSupported) {
                    return;
                }
                // On a playback error the user sees a toast, the play icon is reset and recording
                // is re-enabled.
                showToast("网络状况异常，请确认网络后重试!");
                mPresenter.playCurrent();
                playButton.setImageResource(R.drawable.child_class_readbook_btn_autoplay);
                setRecordEnabled(true);
            }

            @Override
            public void onTrackStart(FZMaterialJsonData.BookBean.PageBean.TrackBean track) {
                if (PatchProxy.proxy(new Object[]{track}, this, changeQuickRedirect, false, 13358, new Class[]{FZMaterialJsonData.BookBean.PageBean.TrackBean.class}, Void.TYPE).isSupported) {
                    return;
                }
                // When the starting track belongs to another page, the pager jumps to that page's
                // index, which also fires onPageSelected and its playNext call.
                if (!mPresenter.getPageList().get(viewPager.getCurrentItem()).page_id.equals(track.page_id)) {
                    viewPager.setCurrentItem(mPresenter.getIndexOfId(track.page_id));

                }
                // Reads the current item after any jump, so the fragment that highlights the track
                // is the one now shown.
                FZClickDoReadPageItemFragment fragment = (FZClickDoReadPageItemFragment) pagerAdapter.getItem(viewPager.getCurrentItem());
                fragment.onTractPlay(track);
                mPresenter.updateTrack(track);
            }
        });
    }

    @Override
    public void showError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13332, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        placeHolderView.showError();
    }

    @Override
    public void showGradeResult(final int index, final boolean isSuccess, final GradeResult gradeResult) {
        if (PatchProxy.proxy(new Object[]{new Integer(index), new Byte(isSuccess ? (byte) 1 : (byte) 0), gradeResult}, this, changeQuickRedirect, false, 13333, new Class[]{Integer.TYPE, Boolean.TYPE, GradeResult.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.mActivity != null) {
            this.mActivity.runOnUiThread(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13362, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    // The current page always refreshes its sentence results, whatever index the
                    // result is for.
                    FZClickDoReadPageItemFragment fragment = (FZClickDoReadPageItemFragment) pagerAdapter.getItem(viewPager.getCurrentItem());
                    fragment.setTrackDetails(mPresenter.getTrackDetailList());
                    fragment.showSentenceResult();
                    // A null result only enables my-voice. A result for a sentence other than
                    // recordIndex changes no buttons. For the targeted sentence, success shows the
                    // score and failure only enables my-voice; for example recordIndex 2, index 2,
                    // success, score 85 shows "85".
                    if (gradeResult == null) {
                        showMyVoiceButton();
                    } else {
                        int score = gradeResult.getTotalScore();
                        if (index == recordIndex) {
                            if (isSuccess) {
                                refreshRecordScore(score);
                            } else {
                                showMyVoiceButton();
                            }

                        }
                    }
                }
            });
        }
    }

    @Override
    public void showMessage(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 13340, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        showToast("网络异常");
    }

    @Override
    public void updatePage(final int index) {
        if (PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 13334, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (this.mActivity != null) {
            this.mActivity.runOnUiThread(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13363, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    showMyVoiceButton();
                    FZToast.showShortToast(mActivity, getString(R.string.child_class_grade_error, index));
                }
            });
        }
    }

    @Override
    public Context getContext() {
        // Returns the host activity field from the base class rather than Fragment's own context.
        return this.mActivity;
    }

    /**
     * Ends a recording session by undoing what starting one in onClick locked: it restores the
     * record drawable, clears the countdown text, reattaches submit and play, and re-enables
     * swiping, after telling the presenter startReading.
     */
    @Override
    public void hideHighlight() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13336, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mPresenter.startReading();
        recordButton.setBackgroundResource(R.drawable.child_class_readbook_btn_record);
        playButton.setImageResource(R.drawable.child_class_readbook_btn_autoplay);
        recordButton.setText("");
        submitButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        setScrollEnabled(true);
    }

    @Override
    public void onPlayComplete() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13331, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        placeHolderView.hide();
    }

    @Override
    public void onStopReading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13337, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // onStopReading and showEmpty map to the base class progress indicator: one shows it, the
        // other hides it.
        showProgress();
    }

    @Override
    public void setIsPlaying(boolean playing) {

    }

    @Override
    public void showEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13338, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        hideProgress();
    }

    @Override
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13330, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        placeHolderView.showLoading();
    }

    @Override
    public void showPageProgress(int progress) {
        if (PatchProxy.proxy(new Object[]{new Integer(progress)}, this, changeQuickRedirect, false, 13335, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Shows progress as whole part and last digit, for example 37 becomes "3.7". It also
        // switches the record button to its recording image; hideHighlight restores it.
        recordButton.setText(new StringBuilder().append(progress / 10).append(".").append(progress % 10).toString());
        recordButton.setBackgroundResource(R.drawable.child_class_readbook_img_record);
        FZLogger.info(TAG, (progress / 10) + "." + (progress % 10));
    }

    /**
     * Reports only whether the guide gif layout is showing; scoreLayout is not consulted.
     */
    public boolean isScoreVisible() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 13342, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        return gifLayout.getVisibility() == View.VISIBLE;
    }

    @Override
    public void refreshPage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13339, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        FZToast.showShortToast(mActivity, "活动提交成功");
        finish();
    }

    /**
     * Stops playing back the recorded voice.
     */
    public void stopScorePlaying() {
        mPresenter.resetReading();
    }

    /**
     * Always passes isVisible true, so a score of 0 or more is shown and -1 hides the score and
     * disables my-voice.
     */
    public final void refreshRecordScore(int score) {
        if (PatchProxy.proxy(new Object[]{new Integer(score)}, this, changeQuickRedirect, false, 13344, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        updateMyVoiceButton(score, true);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13321, new Class[]{View.class}, Void.TYPE)
                .isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (isScoreVisible()) {
            gifLayout.setVisibility(View.GONE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v == recordButton) {
            // The record button toggles: while the countdown animates it stops playback and the
            // countdown, then hideHighlight unlocks the screen.
            if (countCircleView.isAnimating()) {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13324, new Class[0], Void.TYPE).isSupported) {
                    mPresenter.stopPlayback();
                    countCircleView.stopCount();
                    hideHighlight();
                }
            } else {
                // Recording starts only when the PatchProxy check is not supported,
                // requestAudioPermission returns false and the presenter accepts recordIndex.
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13323, new Class[0], Void.TYPE).isSupported
                        && !FZPermissionSDK.requestAudioPermission("开启录音权限,才能进行录音哦~", ClickReadWorkFragment.class.getSimpleName())
                        && mPresenter.canPlayPage(this.recordIndex)) {
                    FZLogger.debug(TAG, "开始录音成功，替换当前VH");
                    int index = this.recordIndex;
                    if (!PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 13325, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                        // The start and end strings are parsed as floats and scaled by 1000. For
                        // example "1.2" and "3.5" give 3500 - 1200 = 2300. If either fails to
                        // parse, duration stays 0.
                        String start = mPresenter.getTrackDetailList().get(index).audio_start;
                        String end = mPresenter.getTrackDetailList().get(index).audio_end;
                        long duration = 0;
                        try {
                            duration = (long) (Float.valueOf(end) * 1000) - (long) (Float.valueOf(start) * 1000);
                        } catch (Exception e) {

                        }
                        mPresenter.seekToTime(duration);
                        // The countdown view is shown even when duration is negative, but only a
                        // duration of 0 or more starts it.
                        countCircleView.setVisibility(View.VISIBLE);
                        if ((int) duration >= 0) {
                            countCircleView.startCount((int) duration);
                        }
                    }

                    mPresenter.playCurrent();
                    // Once recording has started, the score is hidden, and
                    // submit, play and swiping stay locked until hideHighlight.
                    refreshRecordScore(-1);
                    submitButton.setOnClickListener(null);
                    playButton.setOnClickListener(null);
                    setScrollEnabled(false);
                    playButton.setImageResource(R.drawable.child_class_readbook_btn_autoplay_unclickable);
                }
            }
        } else {
            // Rapid repeat clicks are ignored for every button except record, which is handled
            // above.
            if (FZUtils.isFastDoubleClick()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            // Before any other button acts, every page drops its displayed sentence result.
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                FZClickDoReadPageItemFragment pageItemFragment = (FZClickDoReadPageItemFragment) pagerAdapter.getItem(i);
                pageItemFragment.removeResultView();
            }

            if (v == constantLayout || v == gifLayout) {
                gifLayout.setVisibility(View.GONE);
            } else if (v == returnButton) {
                ((ClickReadWorkActivity) mActivity).onBackPressed();
            } else if (v == submitButton) {
                // When the presenter returns a track detail with a valid index, the user is told
                // to finish all sentences first. The pager moves to that index, the page shows
                // that track and becomes its current track, and recordIndex points at it. With no
                // detail or index -1, playback is only paused.
                mPresenter.playCurrent();
                playButton.setImageResource(R.drawable.child_class_readbook_btn_autoplay);
                ClickReadExtra.TrackDetailsItem item = mPresenter.getCurrentTrackDetail();
                int index = mPresenter.getTrackIndex(item);
                if (item == null || index == -1) {
                    mPresenter.pausePlayback();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                showToast("请完成所有句子的配音后再提交");
                viewPager.setCurrentItem(index, true);
                FZMaterialJsonData.BookBean.PageBean.TrackBean track = mPresenter.findTrackBean(item);
                if (track != null) {
                    FZClickDoReadPageItemFragment fragment = (FZClickDoReadPageItemFragment) pagerAdapter.getItem(index);
                    fragment.showCollationItem(track);
                    ((FZClickDoReadPageItemFragment) pagerAdapter.getItem(index)).currentTrack = track;
                }
                // Uses the item's track_id, so it can be -1 if no detail matches.
                recordIndex = mPresenter.findIndexByText(item.track_id);
            } else if (v == myRecordButton) {
                mPresenter.playCurrent();
                // Checks recordIndex against the track detail list size before passing it to the
                // presenter. Index 0 is included.
                if (this.recordIndex >= 0 && mPresenter.getTrackDetailList().size() > this.recordIndex) {
                    mPresenter.isPageChecked(this.recordIndex);
                }
            } else if (v == playButton) {
                // The play button clears the record target, then toggles on isPlaying. Playing
                // turns autoplay off; otherwise autoplay starts from the current page with the
                // stop icon. Both paths hide the score and disable recording.
                this.recordIndex = -1;
                mPresenter.resetReading();
                if (mPresenter.isPlaying()) {
                    mPresenter.playCurrent();
                    playButton.setImageResource(R.drawable.child_class_readbook_btn_autoplay);
                    refreshRecordScore(-1);
                    setRecordEnabled(false);
                } else {
                    playButton.setImageResource(R.drawable.child_class_readbook_btn_stop);
                    mPresenter.selectPage(viewPager.getCurrentItem());
                    refreshRecordScore(-1);
                    setRecordEnabled(false);
                    FZClickDoReadPageItemFragment pageItemFragment = (FZClickDoReadPageItemFragment) pagerAdapter.getItem(viewPager.getCurrentItem());
                    // removeResultView already ran for all pages above; the current page is
                    // cleared once more after selectPage.
                    pageItemFragment.removeResultView();
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Binds every view field used elsewhere, so this must run before dismissLoading or any
        // click handler.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState},
                this, changeQuickRedirect, false, 13319, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        View root = inflater.inflate(R.layout.child_class_click_read_work, container, false);
        if (!PatchProxy.proxy(new Object[]{root}, this, changeQuickRedirect, false, 13320,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            constantLayout = root.findViewById(R.id.mLayoutConstant);
            constantLayout.setOnClickListener(this);
            gifImage = root.findViewById(R.id.mIvGif);
            gifLayout = root.findViewById(R.id.mLLGif);
            gifLayout.setOnClickListener(this);
            returnButton = root.findViewById(R.id.mIvReturn);
            submitButton = root.findViewById(R.id.mIvSubmit);
            readButton = root.findViewById(R.id.mIvRead);
            playButton = root.findViewById(R.id.mIvPlay);
            recordButton = root.findViewById(R.id.mTvRecord);
            myRecordButton = root.findViewById(R.id.mIvMyRecord);
            utilText = root.findViewById(R.id.mTvUtil);
            utilLessonText = root.findViewById(R.id.mTvUtilLesson);
            scoreLayout = root.findViewById(R.id.mLLScore);
            scoreText = root.findViewById(R.id.mTvScore);
            countCircleView = root.findViewById(R.id.mCountView);
            countCircleView.setPaintColor(Color.parseColor("#58EA5C"));
            countCircleView.setStrokeWidth(FZUtils.dpToPx(mActivity, 3));
            viewPager = root.findViewById(R.id.mViewPager);
            // The countdown callback has no methods, and the view stays hidden until a recording
            // starts.
            countCircleView.setCallback(new CountCircleAnimView.Callback() {
                public static ChangeQuickRedirect changeQuickRedirect;
            });
            countCircleView.setVisibility(View.GONE);

            ClickReadWorkFragment.this.returnButton.setOnClickListener(this);
            ClickReadWorkFragment.this.submitButton.setOnClickListener(this);
            ClickReadWorkFragment.this.readButton.setOnClickListener(this);
            ClickReadWorkFragment.this.playButton.setOnClickListener(this);
            ClickReadWorkFragment.this.myRecordButton.setOnClickListener(this);
        }
        // The placeholder is attached to the root and shows loading until dismissLoading or
        // showError replaces it.
        placeHolderView = new ChildPlaceHolderView(mActivity);
        placeHolderView.addIfGroup(root);
        placeHolderView.showLoading();
        return root;
    }

    /**
     * The enabled state is expressed only by attaching or removing the click listener and swapping
     * the drawable, so a disabled record button never reaches onClick.
     */
    public final void setRecordEnabled(boolean isEnabled) {
        if (PatchProxy.proxy(new Object[]{new Byte(isEnabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 13343, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (isEnabled) {
            recordButton.setOnClickListener(this);
            this.recordButton.setBackgroundResource(R.drawable.child_class_readbook_btn_record);
            return;
        }
        recordButton.setOnClickListener(null);
        this.recordButton.setBackgroundResource(R.drawable.child_class_readbook_btn_record_unclickable);
    }

    public final void setScrollEnabled(boolean isEnabled) {
        if (PatchProxy.proxy(new Object[]{new Byte(isEnabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 13322, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // NoScrollViewPager takes the inverse flag: true blocks swiping.
        viewPager.setNoScroll(!isEnabled);
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13349, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Drops queued countdown messages and clears the handler so nothing touches the view after
        // it is destroyed.
        WeakHandler handler = countCircleView.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            countCircleView.handler = null;
        }
        // Releases the shared player whose listener was set in dismissLoading.
        FZCollationIJKPlayer.getInstance().release();

    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13348, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Leaving the screen resets it to idle: no score, recording disabled, autoplay icon, and
        // the reading timer paused. onResume resumes the timer.
        super.onPause();
        refreshRecordScore(-1);
        setRecordEnabled(false);
        mPresenter.playCurrent();
        playButton.setImageResource(R.drawable.child_class_readbook_btn_autoplay);
        ClickReadTimeHelper.getInstance().pauseTimer();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13347, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        ClickReadTimeHelper.getInstance().resumeTimer();
    }

    /**
     * Enables my-voice without changing the score layout, used when a grade arrives without a
     * showable score.
     */
    private void showMyVoiceButton() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13346, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        myRecordButton.setImageResource(R.drawable.child_class_readbook_btn_myvoice);
        myRecordButton.setOnClickListener(this);
    }

    /**
     * Any score of 0 or more enables my-voice. With isVisible it also shows the score layout:
     * below 60, for example 59, an encouragement image with empty text; 60 or more, for example
     * 60, the number "60" with no background. Scores below 0 hide the layout and disable my-voice.
     * With isVisible false the layout keeps its current visibility.
     */
    public final void updateMyVoiceButton(int score, boolean isVisible) {
        if (PatchProxy.proxy(new Object[]{new Integer(score), new Byte(isVisible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 13345, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        if (score > -1) {
            myRecordButton.setImageResource(R.drawable.child_class_readbook_btn_myvoice);
            myRecordButton.setOnClickListener(this);
            if (isVisible) {
                scoreLayout.setVisibility(View.VISIBLE);
                if (score < 60) {
                    scoreText.setText("");
                    scoreText.setBackgroundResource(R.drawable.child_class_answer_img_encourage);
                } else {
                    scoreText.setText(score + "");
                    scoreText.setBackgroundResource(0);
                }
            }
        } else {
            scoreLayout.setVisibility(View.GONE);
            myRecordButton.setOnClickListener(null);
            myRecordButton.setImageResource(R.drawable.child_class_readbook_btn_myvoice_unclickable);
        }
    }


    public void updatePageIndicator(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 13329, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Converts the 0-based position to a 1-based page number clamped to 1..pageCount. With
        // five pages, position 0 shows "1/5" and position 7 shows "5/5"; with no pages it shows
        // "0/0". Any exception, such as a null unit info, leaves the texts as they were.
        try {
            int position2 = position + 1;
            int pageCount = mPresenter.getPageList().size();
            int position3 = position2 < 1 ? 1 : position2;
            if (position3 > pageCount) {
                position3 = pageCount;
            }
            utilText.setText(mPresenter.getUnitInfo().unit);
            utilLessonText.setText(mPresenter.getUnitInfo().title + "   " + position3 + "/" + pageCount);
        } catch (Exception e) {

        }
    }
}
