package com.fz.childmodule.dubbing.newFm.pages.audioDetail;

import android.view.Gravity;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.util.CommonHelper;

import com.fz.childmodule.commonpay.service.PayDetail;
import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.R2;
import com.fz.childmodule.dubbing.newFm.audioPlay.FZAudioPlayManager;
import com.fz.childmodule.dubbing.newFm.audioPlay.FZAudioPlaysevice;
import com.fz.childmodule.dubbing.newFm.audioPlay.FZIAudio;
import com.fz.childmodule.dubbing.newFm.baseUI.GlossaryDialog;
import com.fz.childmodule.dubbing.newFm.baseUI.ListDataFragment.FZSwipeRefreshRecyclerView;
import com.fz.childmodule.dubbing.newFm.model.bean.FZFmAudioHeader;
import com.fz.childmodule.dubbing.newFm.model.bean.FZFmCourseContent;
import com.fz.childmodule.dubbing.newFm.model.bean.FZFmCourseDetail;
import com.fz.childmodule.dubbing.newFm.pages.FmSrtLanguage;
import com.fz.childmodule.dubbing.newFm.utils.FZSystemBarHelper;
import com.fz.childmodule.dubbing.newFm.utils.image.LoaderOptionsFactory;
import com.fz.childmodule.dubbing.newFm.utils.image.MyImageLoader;
import com.fz.childmodule.dubbing.newFm.view.viewholder.FZFmAudioHeaderVH;
import com.fz.childmodule.dubbing.newFm.view.viewholder.FZFmAudioListVH;
import com.fz.childmodule.dubbing.newFm.view.viewholder.FmAudioSrtVH;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.data.javaimpl.IBroadCastConstants;
import com.fz.lib.childbase.utils.translate.TranslateInfo;
import com.fz.lib.childbase.utils.translate.TranslateRequest;
import com.fz.lib.childbase.utils.translate.TranslateRequestCallBack;
import com.fz.lib.childbase.widget.FZShareDialog;
import com.fz.lib.loginshare.share.ShareCallback;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.ui.view.ShareDialog;
import com.fz.lib.utils.FZSystemBarUtils;
import com.fz.lib.utils.FZUtils;
import com.fz.lib.utils.FZViewUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.milo.rxactivitylib.ActivityOnResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Implements the presenter's view contract and the audio player's listener; onViewCreated
 * registers it with FZAudioPlayManager, which then reports status changes to onStatusChanged.
 */
public class FZFmCourseAudioDetailFragment extends FZBaseFragment<FZFmCourseAudioDetailContract.Presenter> implements FZFmCourseAudioDetailContract.View, FZAudioPlaysevice.AudioPlayListener {
    /**
     * Static hook consulted by each PatchProxy.proxy call in this class; the integer passed with
     * it differs per method and identifies that method to PatchProxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R2.id.img_cover)
    public ImageView mImgCover;
    @BindView(R2.id.img_back)
    public ImageView mImgBack;
    @BindView(R2.id.img_back_normal)
    public ImageView mImgBackNormal;
    @BindView(R2.id.img_fm_cover)
    public ImageView mImgFmCover;
    @BindView(R2.id.sb_progress)
    public SeekBar mSeekBar;
    @BindView(R2.id.tv_end_time)
    public TextView mTvEndTime;
    @BindView(R2.id.tv_now_time)
    public TextView mTvNowTime;
    @BindView(R2.id.img_subscribe)
    public ImageView mImgSubscribe;
    @BindView(R2.id.iv_collect)
    public ImageView mIvCollect;
    @BindView(R2.id.iv_share)
    public ImageView mIvShare;
    @BindView(R2.id.img_play)
    public ImageView mImgPlay;
    @BindView(R2.id.img_play_back)
    public ImageView mImgPlayBack;
    @BindView(R2.id.img_play_forward)
    public ImageView mImgPlayForward;
    @BindView(5024)
    public Toolbar mToolbar;
    @BindView(R2.id.appbar)
    public AppBarLayout mAppbar;
    @BindView(R2.id.ctl_toolbar)
    public CollapsingToolbarLayout mCollapsingToolbar;
    @BindView(R2.id.tl_tab)
    public TabLayout mTabLayout;
    @BindView(R2.id.tv_subscribe)
    public TextView mTvSubscribe;
    @BindView(R2.id.tv_buy)
    public TextView mTvBuy;
    @BindView(R2.id.img_title_play)
    public ImageView mImgTitlePlay;
    @BindView(R2.id.view_line)
    public View mViewLine;
    @BindView(4352)
    public LinearLayout mLayoutBuy;
    @BindView(R2.id.pb_progress)
    public ProgressBar mProgressBar;
    @BindView(R2.id.view_click_mark)
    public View mViewClickMark;
    @BindView(4359)
    public View mLayoutContent;
    @BindView(R2.id.layout_operation)
    public View mLayoutOperation;
    @BindView(R2.id.layout_audio_content)
    public LinearLayout mLayoutAudioContent;
    @BindView(R2.id.layout_tab)
    public View mLayoutTab;
    @BindView(R2.id.tv_tip)
    public TextView mTvTip;
    @BindView(R2.id.tv_open_vip_tip)
    public TextView mTvOpenVipTip;
    @BindView(R2.id.tv_list)
    public TextView mTvList;
    @BindView(R2.id.tv_change_language)
    public TextView mTvChangeLanguage;
    @BindView(R2.id.tv_ai_srt_tip)
    public TextView mTvAISrtTip;

    /**
     * Pattern mm:ss with no hour field, used by showPlayProgress only for values under one hour;
     * unlike longTimeFormat, no time zone is set on it.
     */
    public SimpleDateFormat shortTimeFormat = new SimpleDateFormat("mm:ss", Locale.CHINESE);
    public SimpleDateFormat longTimeFormat = new SimpleDateFormat("HH:mm:ss", Locale.CHINESE);

    {
        // Runs at construction, before any showPlayProgress call, so the hour field counts elapsed
        // hours from zero: 3725000 ms formats as 01:02:05.
        longTimeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public Unbinder butterKnifeUnbinder;

    /**
     * Recreated by hideContent each time the current content changes; the old instance is removed
     * from mLayoutAudioContent before the new one is added.
     */
    public ViewPager pagerView;
    /**
     * Created once in onCreateView; AudioContentAdapter inflates a new item view into it for page
     * 0, and hideContent and showCourseDetail rebind it to the presenter's header.
     */
    public FZFmAudioHeaderVH headerHolder;
    /**
     * Subtitle list and its adapter, built the first time content with subtitles is shown and kept
     * across later content changes; the adapter is created from the presenter's subtitle list.
     */
    public RecyclerView srtRecyclerView;
    public CommonRecyclerAdapter<FmAudioSrtVH.FmAudioSrt> srtAdapter;

    /**
     * Kept from onCreateView so initAudioListDialog can inflate the dialog layout later.
     */
    public LayoutInflater inflater;
    /**
     * Lesson list inside the bottom dialog; both are created in initAudioListDialog, which the
     * tv_list click relies on having run.
     */
    public FZSwipeRefreshRecyclerView audioListRecycler;
    public Dialog audioListDialog;

    /**
     * Adapter for the lesson list, created from the presenter's content list and refreshed after
     * each content switch.
     */
    public CommonRecyclerAdapter<FZFmCourseContent> contentAdapter;
    /**
     * Content last rendered by hideContent, compared by reference so the pager is rebuilt only
     * when the presenter's current content object changes.
     */
    public FZFmCourseContent lastCourse;
    /**
     * Page titles; the pager shows both only when the current content has subtitles, otherwise
     * only the first.
     */
    public String[] tabTitles = {"内容简介", "字幕"};
    /**
     * Set by showCourseDetail; the buy and share click handlers do nothing while it is null.
     */
    public FZFmCourseDetail courseDetail;

    /**
     * Rebuilt by setupShare from the course detail's share fields; the share click rebuilds both
     * before showing the dialog.
     */
    public ShareEntity shareEntity;
    public FZShareDialog shareDialog;
    /**
     * Turns mImgFmCover a full circle every 30 seconds without end; onStatusChanged starts,
     * resumes and pauses it.
     */
    public ObjectAnimator coverAnimator;
    /**
     * Guards against restarting the animator when the playing state is reported again while it is
     * already rotating.
     */
    public boolean isRotating;
    /**
     * True from a down or move touch on the subtitle scroll view until the up event; while true,
     * showPlayProgress leaves the subtitle highlight and scroll position alone.
     */
    public boolean isTouchingSrt;
    /**
     * Position in the subtitle list of the highlighted line; reset to 0 when new subtitled content
     * is shown and used to redraw the previous row when the highlight moves.
     */
    public int currentSrtIndex = 0;
    /**
     * Holds srtRecyclerView and is the view shown as pager page 1; all automatic subtitle
     * scrolling is done on it because the RecyclerView's own nested scrolling is off.
     */
    public NestedScrollView srtScrollView;
    /**
     * Handed to the shared TranslateRequest instance the first time a word is translated and
     * detached from it in onDestroyView.
     */
    public TranslateRequestCallBack translateCallback;
    /**
     * Set by the share listener to the name of the chosen channel; items not matched there leave
     * it unchanged.
     */
    public String shareChannel;
    /**
     * Listens for VIP and SVIP pay success broadcasts; registered on the activity in onViewCreated
     * and unregistered in onDestroyView.
     */
    public BroadcastReceiver payReceiver;

    /**
     * Redraws the subtitle rows, updates the language switch label from the presenter's current
     * subtitle language and scrolls so the highlighted line (currentSrtIndex) sits near the top
     * again.
     */
    @Override
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4575, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        srtAdapter.notifyDataSetChanged();
        FmSrtLanguage language = mPresenter.getSrtLanguage();
        setTextContent(language);
        scrollToSrt(currentSrtIndex);

    }

    /**
     * Shows the language's title with its icon drawn above the text; language must not be null,
     * since both getters are called on it.
     */
    private void setTextContent(FmSrtLanguage language) {
        if (!PatchProxy.proxy(new Object[]{language}, this, changeQuickRedirect, false, 4584, new Class[]{FmSrtLanguage.class}, Void.TYPE).isSupported) {
            mTvChangeLanguage.setText(language.getTitle());
            mTvChangeLanguage.setCompoundDrawablesWithIntrinsicBounds(0, language.getIcon(), 0, 0);
        }
    }

    /**
     * Only shows a toast: subscribe success when true, subscribe failure when false; no view
     * visibility changes here.
     */
    @Override
    public void setBuyVisible(boolean visible) {
        if (!PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4572, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            if (visible) {
                showToast(R.string.subscribe_course_success);
            } else {
                showToast(R.string.subscribe_course_fail);
            }
        }
    }

    /**
     * Flips the collect icon's selection back, undoing the toggle the iv_collect click made, then
     * shows a collect failure toast when true or a cancel-collect failure toast when false.
     */
    @Override
    public void setSubscribeVisible(boolean visible) {
        if (!PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4571, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            mIvCollect.setSelected(!mIvCollect.isSelected());
            if (visible) {
                FZToast.showResToast(getContext(), R.string.collect_fail);
            } else {
                FZToast.showResToast(getContext(), R.string.cancel_collect_fail);
            }
        }
    }

    /**
     * Called when a word inside a subtitle row is tapped. Playback is paused and a progress
     * indicator shown before the request; onTranslateResult hides the indicator again.
     */
    private void translateSrt(String word) {
        if (!PatchProxy.proxy(new Object[]{word}, this, changeQuickRedirect, false, 4564, new Class[]{String.class}, Void.TYPE).isSupported) {
            FZAudioPlayManager.getInstance().pause();
            showProgress();
            // The callback is created and handed to the shared TranslateRequest only once, so
            // repeated taps reuse it until onDestroyView detaches it.
            if (this.translateCallback == null) {
                this.translateCallback = (translateInfo1, word1) -> onTranslateResult(translateInfo1, word1);
                TranslateRequest.getInstance().setCallBack(this.translateCallback);
            }
            TranslateRequest.getInstance().translate(word);
        }
    }

    /**
     * Hides the progress shown by translateSrt and opens a glossary dialog for the result with an
     * empty listener and a null last argument.
     */
    public void onTranslateResult(TranslateInfo translateInfo, String word) {
        if (!PatchProxy.proxy(new Object[]{translateInfo, word}, this, changeQuickRedirect, false, 4589, new Class[]{TranslateInfo.class, String.class}, Void.TYPE).isSupported) {
            hideProgress();
            new GlossaryDialog(FZFmCourseAudioDetailFragment.this.mActivity, new GlossaryDialog.GlossaryDialogListener() {
                public static ChangeQuickRedirect changeQuickRedirect;
            }, translateInfo, null).show();
        }
    }

    /**
     * Scrolls srtScrollView so the row at index sits 150 dp below its top. The row top is measured
     * inside the RecyclerView and the current scroll is subtracted, so the scroll lands at top
     * minus limit. Example at density 3: limit 450 px, row top 900, scrollY 200 gives diff 450 and
     * a scroll by 250, ending at 450. Rows closer to the top than 150 dp scroll the view to 0, and
     * a row with no laid-out view causes no scroll.
     */
    public final void scrollToSrt(int index) {
        if (!PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 4578, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) srtRecyclerView.getLayoutManager();
            if (linearLayoutManager != null) {
                View view = linearLayoutManager.findViewByPosition(index);
                int limit = FZUtils.dpToPx(mActivity, 150);
                if (view != null) {
                    int diff = view.getTop() - limit;
                    if (diff > 0) {
                        srtScrollView.smoothScrollBy(0, diff - srtScrollView.getScrollY(), 800);
                    } else {
                        srtScrollView.smoothScrollTo(0, 0, 800);
                    }
                }
            }
        }
    }

    /**
     * Refreshes the covers, the purchase prompt and the player controls for the presenter's
     * current content. Subscribed users get the buy layout hidden; others see it over a black
     * cover, with text chosen from the course's is_vip level.
     */
    @Override
    public void showError() {
        String tip;
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4583, new Class[0], Void.TYPE).isSupported) {
            if (mPresenter.isSubscribed()) {
                mLayoutBuy.setVisibility(View.GONE);
                if (!FZUtils.isEmptyString(mPresenter.getCurrentContent().pic)) {
                    MyImageLoader.getInstance().loadImage(getContext(), mImgCover, mPresenter.getCurrentContent().pic, LoaderOptionsFactory.createBlurOptions(70));
                    MyImageLoader.getInstance().loadImage(getContext(), mImgFmCover, mPresenter.getCurrentContent().pic);
                } else {
                    MyImageLoader.getInstance().loadImage(getContext(), mImgCover, mPresenter.getAlbumPic(), LoaderOptionsFactory.createBlurOptions(70));
                    MyImageLoader.getInstance().loadImage(getContext(), mImgFmCover, mPresenter.getAlbumPic());
                }
            } else {
                mLayoutBuy.setVisibility(View.VISIBLE);
                mImgCover.setImageResource(R.color.black);
                // is_vip 1 and any higher value both offer opening membership; only the value 1
                // gets the VIP tip, higher values the SVIP tip. Values below 1 offer a one-off
                // purchase instead.
                if (mPresenter.getCourseDetail().is_vip >= 1) {
                    mTvBuy.setText("立即开通");
                    if (mPresenter.getCourseDetail().is_vip == 1) {
                        tip = "这是VIP专享专辑,需要开通VIP才能使用哦~";
                    } else {
                        tip = "这是SVIP专享专辑,需要开通SVIP才能使用哦~";
                    }
                    mTvTip.setText(tip);
                } else {
                    mTvBuy.setText("立即购买");
                    mTvTip.setText("这是付费内容,需要购买才能使用哦~");
                }
                mTvBuy.setTextColor(-11581638);
                mTvBuy.setTextSize(16.0f);
                mTvBuy.setBackgroundResource(R.drawable.bg_oval_e5bf83);
                mTvOpenVipTip.setVisibility(View.GONE);
            }
            // Cover source is the current content's pic when non-empty, else the album picture;
            // the top cover gets it with createBlurOptions(70), the round cover gets it unchanged.
            if (!FZUtils.isEmptyString(mPresenter.getCurrentContent().pic)) {
                MyImageLoader.getInstance().loadImage(getContext(), mImgCover, mPresenter.getCurrentContent().pic, LoaderOptionsFactory.createBlurOptions(70));
                MyImageLoader.getInstance().loadImage(getContext(), mImgFmCover, mPresenter.getCurrentContent().pic);
            } else {
                MyImageLoader.getInstance().loadImage(getContext(), mImgCover, mPresenter.getAlbumPic(), LoaderOptionsFactory.createBlurOptions(70));
                MyImageLoader.getInstance().loadImage(getContext(), mImgFmCover, mPresenter.getAlbumPic());
            }
            mImgPlayBack.setEnabled(mPresenter.isPlaying() ^ true);
            mImgPlayForward.setEnabled(mPresenter.isCollected() ^ true);
            // Both play icons follow the current content's isPlaying flag through setImmPlay.
            setImmPlay(mPresenter.getCurrentContent().isPlaying);
            // Content that is not free to listen gets the seek bar and both time labels reset to
            // zero, so no earlier progress stays on screen.
            if (!mPresenter.getCurrentContent().isFreeListen()) {
                mSeekBar.setMax(0);
                mSeekBar.setProgress(0);
                mTvNowTime.setText("00:00");
                mTvEndTime.setText("00:00");
            }
        }
    }

    /**
     * Switches both the main play button and the small title-bar button together; playing shows
     * the pause icons, otherwise the play icons.
     */
    private void setImmPlay(boolean playing) {
        if (!PatchProxy.proxy(new Object[]{new Byte(playing ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 4565, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            if (playing) {
                mImgPlay.setImageResource(R.drawable.img_fm_pause_selector);
                mImgTitlePlay.setImageResource(R.drawable.guide_icon_smallpause);
                return;
            }
            mImgPlay.setImageResource(R.drawable.img_fm_play_selector);
            mImgTitlePlay.setImageResource(R.drawable.guide_icon_smallplay);
        }
    }

    /**
     * Rebuilds the content pager and header for the presenter's current content, but only when it
     * is a different object from lastCourse, so repeated calls for the same content do nothing.
     * With subtitles it also builds the subtitle views once, resets the highlight and calls
     * playNext on the presenter; without them it clears the subtitle list and hides the tab bar.
     */
    public void hideContent() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4561, new Class[0], Void.TYPE).isSupported) {
            if (this.lastCourse != mPresenter.getCurrentContent()) {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4562, new Class[0], Void.TYPE).isSupported) {
                    // Both page views are detached from the old pager before it is dropped.
                    // headerHolder.itemView and srtScrollView are reused by the new adapter,
                    // and a view can only have one parent.
                    if (this.pagerView != null) {
                        this.pagerView.removeView(this.headerHolder.itemView);
                        this.pagerView.removeView(this.srtScrollView);
                        this.mLayoutAudioContent.removeView(this.pagerView);
                    }
                    // One page for content without subtitles, two otherwise; getPageTitle indexes
                    // tabTitles by position, so the count must not exceed its length.
                    PagerAdapter adapter = new AudioContentAdapter(mPresenter.getCurrentContent().isHaveSrt() ? this.tabTitles.length : 1);
                    this.pagerView = new ViewPager(this.mActivity);
                    this.mLayoutAudioContent.addView(this.pagerView, -1, -1);
                    // A limit of 2 keeps both pages attached, so switching tabs does not destroy
                    // and re-add the shared header and subtitle views.
                    this.pagerView.setOffscreenPageLimit(2);
                    this.pagerView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        }

                        public void onPageScrollStateChanged(int state) {
                        }

                        public void onPageSelected(int position) {
                            if (!PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 4597, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                                // The language switch is shown only on the subtitle page (position
                                // 1) when subtitle_type is 0.
                                FZFmCourseAudioDetailFragment.this.mTvChangeLanguage.setVisibility((position != 1 || ((FZFmCourseAudioDetailContract.Presenter) FZFmCourseAudioDetailFragment.this.mPresenter).getCurrentContent().subtitle_type != 0) ? View.GONE : View.VISIBLE);
                            }
                        }
                    });
                    // The page listener is attached before the adapter, and the tab layout is
                    // linked afterwards so it reads the adapter's page titles.
                    this.pagerView.setAdapter(adapter);
                    this.mTabLayout.setupWithViewPager(this.pagerView);
                    // Subtitled content opens on the subtitle page.
                    if (mPresenter.getCurrentContent().isHaveSrt()) {
                        this.pagerView.setCurrentItem(1);
                    }
                }
                // The presenter's header object is updated in place before binding: its title is
                // taken from the current content's lesson_html_url and its collected flag from the
                // subscription state.
                FZFmAudioHeader audioHeader = mPresenter.getAudioHeader();
                audioHeader.title = mPresenter.getCurrentContent().lesson_html_url;
                audioHeader.isCollected = mPresenter.isSubscribed();
                mPresenter.getCurrentContent().getAlbumId();
                this.headerHolder.bindHeader(mPresenter.getAudioHeader(), 0);
                // Recorded only after the rebuild, so a later call with the same content returns
                // early.
                this.lastCourse = mPresenter.getCurrentContent();
                if (mPresenter.getCurrentContent().isHaveSrt()) {
                    this.mLayoutTab.setVisibility(View.VISIBLE);
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4563, new Class[0], Void.TYPE).isSupported) {
                        // Built once; later subtitled content reuses the same scroll view, list
                        // and adapter, and only the data behind them changes.
                        if (this.srtScrollView == null) {
                            this.srtScrollView = new NestedScrollView(this.mActivity);
                            // Tracks whether the user is touching the subtitles so the automatic
                            // scrolling in showPlayProgress does not run against a manual scroll.
                            this.srtScrollView.setOnTouchListener((view, event) -> {
                                PatchProxyResult result = PatchProxy.proxy(new Object[]{view, event}, this, changeQuickRedirect, false, 4591, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
                                if (result.isSupported) {
                                    return (Boolean) result.result;
                                }
                                // Returning false leaves the scrolling to the NestedScrollView
                                // itself.
                                if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_DOWN) {
                                    isTouchingSrt = true;
                                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                                    isTouchingSrt = false;
                                }
                                return false;
                            });
                            // Nested scrolling is off so the enclosing scroll view handles the
                            // scrolling; -1 is the color int for opaque white.
                            this.srtRecyclerView = new RecyclerView(this.mActivity);
                            this.srtRecyclerView.setNestedScrollingEnabled(false);
                            this.srtRecyclerView.setBackgroundColor(-1);
                            // Vertical divider, 1 px high, drawn in the line color between
                            // subtitle rows.
                            DividerItemDecoration itemDecoration = new DividerItemDecoration(this.mActivity, 1);
                            ShapeDrawable divider = new ShapeDrawable();
                            divider.setIntrinsicHeight(1);
                            divider.getPaint().setColor(ContextCompat.getColor(this.mActivity, R.color.line));
                            itemDecoration.setDrawable(divider);
                            this.srtRecyclerView.addItemDecoration(itemDecoration);
                            // Each row holder gets a callback that translates the word tapped
                            // inside it.
                            this.srtAdapter = new CommonRecyclerAdapter<FmAudioSrtVH.FmAudioSrt>(mPresenter.getSrtList()) {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                public BaseViewHolder<FmAudioSrtVH.FmAudioSrt> createViewHolder(int viewType) {
                                    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 4598, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                                    if (result.isSupported) {
                                        return (BaseViewHolder) result.result;
                                    }
                                    return new FmAudioSrtVH(word -> {
                                        if (!PatchProxy.proxy(new Object[]{FZFmCourseAudioDetailFragment.this, word}, null, changeQuickRedirect, true, 4599, new Class[]{FZFmCourseAudioDetailFragment.class, String.class}, Void.TYPE).isSupported) {
                                            FZFmCourseAudioDetailFragment.this.translateSrt(word);
                                        }
                                    });
                                }
                            };
                            // Tapping a row seeks the player to that line's position, passing the
                            // seek bar's maximum as the total, and resumes playback; a null item
                            // is ignored.
                            this.srtAdapter.setOnItemClickListener((view, i) -> {
                                if (!PatchProxy.proxy(new Object[]{view, new Integer(i)}, this, changeQuickRedirect, false, 4590, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                                    FmAudioSrtVH.FmAudioSrt item = this.srtAdapter.getItem(i);
                                    if (item != null) {
                                        FZAudioPlayManager.getInstance().seekTo(item.position, this.mSeekBar.getMax());
                                        FZAudioPlayManager.getInstance().resume();
                                        CommonHelper.logInfoInt("onClickSrt ", i, this.TAG);
                                    }
                                }
                            });
                            this.srtRecyclerView.setLayoutManager(new LinearLayoutManager(this.mActivity));
                            this.srtRecyclerView.setAdapter(this.srtAdapter);
                            // Adds bottom space under the last row only: screen height minus 300
                            // dp. With a 2400 px screen at density 3 that is 2400 - 900 = 1500 px,
                            // enough room for scrollToSrt to lift the last line to its 150 dp
                            // mark. A bottom offset already set by the base class is kept.
                            this.srtRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                                    if (!PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 4600, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
                                        super.getItemOffsets(outRect, view, parent, state);
                                        if (parent.getChildLayoutPosition(view) == ((FZFmCourseAudioDetailContract.Presenter) FZFmCourseAudioDetailFragment.this.mPresenter).getSrtList().size() - 1 && outRect.bottom <= 0) {
                                            outRect.bottom = FZUtils.getScreenHeight(FZFmCourseAudioDetailFragment.this.mActivity) - FZUtils.dpToPx(FZFmCourseAudioDetailFragment.this.mActivity, 300);
                                        }
                                    }
                                }
                            });
                            // The list fills the scroll view; AudioContentAdapter later adds the
                            // scroll view itself as page 1.
                            this.srtScrollView.addView(this.srtRecyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        }
                    }
                    // The highlight restarts from the first line for the new content before
                    // playNext is called on the presenter; the return skips the no-subtitle branch
                    // below.
                    this.currentSrtIndex = 0;
                    this.mPresenter.playNext();
                    return;
                }
                // Without subtitles the shared list is cleared, so the progress tracking in
                // showPlayProgress skips the content.
                mPresenter.getSrtList().clear();
                // Hiding the tab bar leaves only the single intro page reachable.
                this.mLayoutTab.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds the bottom dialog that lists the course's lessons. Each call from showCourseDetail
     * creates a new dialog, list and adapter; the tv_list click only scrolls and shows it.
     */
    public final void initAudioListDialog() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4579, new Class[0], Void.TYPE).isSupported) {
            this.audioListDialog = new Dialog(this.mActivity, R.style.QpyBottomDialog);
            View view = this.inflater.inflate(R.layout.fz_view_fm_audio_list, null, false);
            this.audioListDialog.setContentView(view);
            Window window = this.audioListDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.BottomDlgAnim);
            // Full width with height wrapping the list, placed at the bottom of the window.
            window.setLayout(-1, -2);
            this.audioListRecycler = (FZSwipeRefreshRecyclerView) view.findViewById(R.id.srr_list);
            // The dialog is passed to setCloseListener together with a listener whose own body
            // only records the click for analytics.
            FZViewUtils.setCloseListener(view.findViewById(R.id.tv_close), new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @SensorsDataInstrumented
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            }, this.audioListDialog);
            this.contentAdapter = new CommonRecyclerAdapter<FZFmCourseContent>(mPresenter.getContents()) {
                public static ChangeQuickRedirect changeQuickRedirect;

                public BaseViewHolder<FZFmCourseContent> createViewHolder(int viewType) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 4605, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                    if (result.isSupported) {
                        return (BaseViewHolder) result.result;
                    }
                    return new FZFmAudioListVH();
                }
            };
            // Choosing a lesson moves the presenter to that position, then repeats the refresh
            // used after switching content: list rows, pager and header, then covers and controls.
            this.contentAdapter.setOnItemClickListener((view1, position) -> {
                if (!PatchProxy.proxy(new Object[]{view1, new Integer(position)}, this, changeQuickRedirect, false, 4588, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    if (!PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 4568, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                        mPresenter.seekTo(position);
                        this.contentAdapter.notifyDataSetChanged();
                        hideContent();
                        showError();
                    }
                }
            });
            // Loading more and pull-to-refresh are off, so the list shows only the presenter's
            // contents.
            this.audioListRecycler.setLayoutManager(new LinearLayoutManager(this.mActivity));
            this.audioListRecycler.setLoadMoreEnable(false);
            this.audioListRecycler.setAdapter(this.contentAdapter);
            this.audioListRecycler.setRefreshEnable(false);
            this.audioListRecycler.showList(true);
        }
    }

    /**
     * Only forwards to the base class, unless a replacement ran.
     */
    @SuppressLint({"HandlerLeak"})
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4555, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
        }
    }

    /**
     * Inflates and binds the layout, sizes the header cover, wires the app bar, cover animator and
     * seek bar, and creates headerHolder, which hideContent and AudioContentAdapter need later.
     */
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 4556, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        this.inflater = inflater;
        View rootView = inflater.inflate(R.layout.fz_fragment_fm_course_audio_detail, container, false);
        this.butterKnifeUnbinder = ButterKnife.bind(this, rootView);
        // Top padding equal to the status bar height keeps the toolbar content below the status
        // bar.
        this.mToolbar.setPadding(0, FZSystemBarUtils.getStatusBarHeight(this.mActivity), 0, 0);
        ViewGroup.LayoutParams layoutParams = this.mImgCover.getLayoutParams();
        // Cover height keeps a 220:375 ratio to the screen width; a 1080 px screen gives 1080 *
        // 220 / 375 = 633 px after integer division.
        layoutParams.height = (FZUtils.getScreenWidth(this.mActivity) * 220) / 375;
        this.mImgCover.setLayoutParams(layoutParams);
        this.mSeekBar.setPadding(0, 0, 0, 0);
        // Treats the bar as collapsed once the visible part of the collapsing toolbar, its height
        // plus the negative offset, is no taller than two toolbar heights. Example: height 800 and
        // toolbar 200; offset -350 leaves 450 and stays expanded, offset -450 leaves 350 and
        // collapses. Collapsed shows mImgBack, the divider and the title play button; expanded
        // shows mImgBackNormal, collect and share.
        this.mAppbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            if (!PatchProxy.proxy(new Object[]{appBarLayout, verticalOffset}, this, changeQuickRedirect, false, 4592, new Class[]{AppBarLayout.class, Integer.TYPE}, Void.TYPE).isSupported && this.mCollapsingToolbar != null && this.mToolbar != null) {
                boolean collapsed = true;
                if (this.mCollapsingToolbar.getHeight() + verticalOffset > this.mToolbar.getHeight() * 2) {
                    collapsed = false;
                }
                if (collapsed) {
                    // A black status bar is set only when isLightStatusBarSupported returns false;
                    // otherwise only the collapsed style is applied.
                    if (!FZSystemBarHelper.isLightStatusBarSupported()) {
                        FZSystemBarHelper.setStatusBarColor(this.mActivity, Color.BLACK, 0.0f);
                    }
                    FZSystemBarHelper.applyCollapsedStyle(this.mActivity);
                    this.mImgBack.setVisibility(View.VISIBLE);
                    this.mImgBackNormal.setVisibility(View.GONE);
                    this.mImgSubscribe.setVisibility(View.GONE);
                    this.mViewLine.setVisibility(View.VISIBLE);
                    this.mIvCollect.setVisibility(View.GONE);
                    this.mIvShare.setVisibility(View.GONE);
                } else {
                    // Expanded resets the status bar color to 0, which is fully transparent.
                    FZSystemBarHelper.setStatusBarColor(this.mActivity, 0, 0.0f);
                    FZSystemBarHelper.applyExpandedStyle(this.mActivity);
                    this.mImgBack.setVisibility(View.GONE);
                    this.mImgBackNormal.setVisibility(View.VISIBLE);
                    this.mImgSubscribe.setVisibility(View.GONE);
                    this.mViewLine.setVisibility(View.GONE);
                    this.mIvCollect.setVisibility(View.VISIBLE);
                    this.mIvShare.setVisibility(View.VISIBLE);
                }
                this.mImgTitlePlay.setVisibility(collapsed ? View.VISIBLE : View.GONE);
            }
        });
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4558, new Class[0], Void.TYPE).isSupported) {
            // The animator is only configured here; onStatusChanged decides when it runs.
            this.coverAnimator = ObjectAnimator.ofFloat(this.mImgFmCover, "rotation", new float[]{0.0f, 360.0f});
            this.coverAnimator.setDuration(30000L);
            this.coverAnimator.setInterpolator(new LinearInterpolator());
            this.coverAnimator.setRepeatCount(ValueAnimator.INFINITE);
            this.coverAnimator.setRepeatMode(ValueAnimator.RESTART);
        }
        // Seeking happens only when the finger is lifted, not on every progress change while
        // dragging; seekTo receives the new progress and the seek bar maximum, then playback
        // resumes.
        this.mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @SensorsDataInstrumented
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (PatchProxy.proxy(new Object[]{seekBar}, this, changeQuickRedirect, false, 4594, new Class[]{SeekBar.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
                    return;
                }
                FZAudioPlayManager.getInstance().seekTo(seekBar.getProgress(), FZFmCourseAudioDetailFragment.this.mSeekBar.getMax());
                FZAudioPlayManager.getInstance().resume();
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        });
        // Needs the presenter to be attached already, since the header data is read from it.
        this.headerHolder = new FZFmAudioHeaderVH(mPresenter.getAudioHeader());
        return rootView;
    }

    /**
     * Releases what onCreateView and onViewCreated set up: view bindings, the translate callback
     * on the shared TranslateRequest and the pay receiver.
     */
    public void onDestroyView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4559, new Class[0], Void.TYPE).isSupported) {
            super.onDestroyView();
            this.butterKnifeUnbinder.unbind();
            if (this.translateCallback != null) {
                this.translateCallback = null;
                TranslateRequest.getInstance().setCallBack(null);
            }
            // unregisterReceiver throws when the receiver is not registered, for instance if
            // registration in onViewCreated failed; that exception is ignored.
            try {
                this.mActivity.unregisterReceiver(this.payReceiver);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Dispatches every bound click by view id. The subscribe, buy and collect branches act only
     * when isGeusterUser(true) returns false.
     */
    @OnClick({R2.id.img_back, R2.id.img_back_normal, R2.id.tv_list, R2.id.iv_collect, R2.id.img_play, R2.id.img_play_back, R2.id.img_play_forward, R2.id.img_subscribe, R2.id.img_title_play, R2.id.iv_share, R2.id.tv_buy, R2.id.tv_subscribe, R2.id.tv_change_language})
    public void onViewClicked(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4560, new Class[]{View.class}, Void.TYPE).isSupported) {
            int id = view.getId();
            if (id == R.id.tv_change_language) {
                mPresenter.refreshContent();
            } else if (id == R.id.img_subscribe || id == R.id.tv_subscribe) {
                // Subscribe taps call playPrevious on the presenter.
                if (!DubProviderManager.getInstance().mLoginProvider.isGeusterUser(true)) {
                    mPresenter.playPrevious();
                }
            } else if (id == R.id.tv_buy) {
                if (!DubProviderManager.getInstance().mLoginProvider.isGeusterUser(true) && this.courseDetail != null) {
                    // is_vip 1 or above opens the membership page; lower values start a one-off
                    // purchase of the whole course.
                    if (this.courseDetail.is_vip >= 1) {
                        startActivity(DubProviderManager.getInstance().getIVipProvider().createVipIntentWithMode(this.mActivity, "FM详情页", 1));
                    } else if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4586, new Class[0], Void.TYPE).isSupported && !DubProviderManager.getInstance().getLoginProvider().isGeusterUser(true)) {
                        final FZFmCourseDetail detail = mPresenter.getCourseDetail();
                        // Single.create with no scheduler runs the emitter on this thread during
                        // subscribe, so the pay screen starts synchronously. The PayDetail carries
                        // the course id, title, both prices and the coupon only when it is
                        // non-null and isCanUse() is true.
                        Single.create(emitter -> {
                            if (!PatchProxy.proxy(new Object[]{emitter}, this, changeQuickRedirect, false, 4595, new Class[]{SingleEmitter.class}, Void.TYPE).isSupported) {
                                PayDetail.Builder desc = new PayDetail.Builder(detail.id).setTitle(detail.title).setDesc("全部集数")
                                        .setInstruction(FZUtils.getString(this.mActivity, R.string.m_dub_strategy_buy_intro))
                                        .setAmount(detail.audio_price)
                                        .setDiscount(detail.audio_vip_price)
                                        .setDays("长期有效");
                                emitter.onSuccess(desc.setCoupon(detail.coupon != null && detail.coupon.isCanUse() ? detail.coupon : null).build());
                            }
                        }).subscribe(new SingleObserver() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onSuccess(@NonNull Object payInfo) {
                                if (!PatchProxy.proxy(new Object[]{payInfo}, this, changeQuickRedirect, false, 4607, new Class[]{Object.class}, Void.TYPE).isSupported) {
                                    PayDetail payDetail = (PayDetail) payInfo;
                                    if (!PatchProxy.proxy(new Object[]{payDetail}, this, changeQuickRedirect, false, 4606, new Class[]{PayDetail.class}, Void.TYPE).isSupported) {
                                        // Launched with request code 100 and an ActivityOnResult
                                        // callback; a RESULT_OK return makes the presenter handle
                                        // onBackPressed, with any exception from it ignored.
                                        getHoldingActivity().startActivityForResult(DubProviderManager.getInstance().getICommonPayProvider().getCommonPayActivity(FZFmCourseAudioDetailFragment.this.mActivity, payDetail, 3, "FM详情页"), 100, new ActivityOnResult.Callback() {
                                            public static ChangeQuickRedirect changeQuickRedirect;

                                            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                                                // Only a completed payment moves on.
                                                if (!PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 4608, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported && resultCode == Activity.RESULT_OK) {
                                                    try {
                                                        mPresenter.onBackPressed();
                                                    } catch (Exception e) {
                                                    }
                                                }
                                            }
                                        });
                                    }
                                }
                            }

                            // Subscription and error events are ignored.
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                            }
                        });
                    }
                }
            } else if (id == R.id.img_back || id == R.id.img_back_normal) {
                // Both back icons finish the host activity.
                this.mActivity.finish();
            } else if (id == R.id.iv_share) {
                // Share data is rebuilt from the stored course detail just before the dialog
                // shows.
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4567, new Class[0], Void.TYPE).isSupported && this.courseDetail != null) {
                    setupShare(this.courseDetail);
                    this.shareDialog.show();
                }
            } else if (id == R.id.tv_list) {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4580, new Class[0], Void.TYPE).isSupported) {
                    // Opens the lesson list scrolled so the current lesson, the first with
                    // isCurrent set, appears third from the top. Example: current at 5 scrolls to
                    // 3; current at 0 or 1, or none marked, scrolls to 0.
                    int index = 0;
                    Iterator it = mPresenter.getContents().iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        FZFmCourseContent content = (FZFmCourseContent) it.next();
                        if (content.isCurrent) {
                            index = mPresenter.getContents().indexOf(content);
                            break;
                        }
                    }
                    if (index >= 2) {
                        index -= 2;
                    } else {
                        index = 0;
                    }
                    ((LinearLayoutManager) this.audioListRecycler.getRecyclerView().getLayoutManager()).scrollToPositionWithOffset(index, 0);
                    // Relies on initAudioListDialog having run, which showCourseDetail does.
                    this.audioListDialog.show();
                }
            } else if (id == R.id.iv_collect) {
                // Passes the desired collect state to the presenter and toggles the icon at once;
                // setSubscribeVisible flips the icon back.
                if (!DubProviderManager.getInstance().mLoginProvider.isGeusterUser(true)) {
                    mPresenter.setPlaying(!mIvCollect.isSelected());
                    mIvCollect.setSelected(!mIvCollect.isSelected());
                }
            } else if (id == R.id.img_play || id == R.id.img_title_play) {
                // Main and title play buttons both ask the presenter to seek to its current
                // position.
                mPresenter.seekTo(mPresenter.getCurrentPosition());
            } else if (id == R.id.img_play_back) {
                // After togglePlay, the list, pager, covers and controls are refreshed in the same
                // order as a lesson selection.
                mPresenter.togglePlay();
                contentAdapter.notifyDataSetChanged();
                hideContent();
                showError();
            } else if (id == R.id.img_play_forward) {
                // After switchLanguage, the same refresh sequence runs as for a lesson selection.
                mPresenter.switchLanguage();
                contentAdapter.notifyDataSetChanged();
                hideContent();
                showError();
            }
        }
    }

    /**
     * Registers this fragment with the shared player so onStatusChanged is called, then registers
     * the pay receiver on the host activity.
     */
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 4557, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            super.onViewCreated(view, savedInstanceState);
            FZAudioPlayManager.getInstance().addListener(this);
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4587, new Class[0], Void.TYPE).isSupported) {
                try {
                    this.payReceiver = new BroadcastReceiver() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        public void onReceive(Context context, Intent intent) {
                            if (!PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 4596, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
                                String action = intent.getAction();
                                // Either VIP or SVIP pay success makes the presenter handle
                                // onBackPressed; exceptions from it are ignored.
                                if (IBroadCastConstants.ACTION_VIP_PAY_SUC.equals(action) || IBroadCastConstants.ACTION_SVIP_PAY_SUC.equals(action)) {
                                    try {
                                        mPresenter.onBackPressed();
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    };
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction(IBroadCastConstants.ACTION_VIP_PAY_SUC);
                    intentFilter.addAction(IBroadCastConstants.ACTION_SVIP_PAY_SUC);
                    // Registered on the activity, so onDestroyView unregisters it from the same
                    // activity.
                    this.mActivity.registerReceiver(this.payReceiver, intentFilter);
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Builds a share entity from the detail's share fields and a new dialog whose listener maps
     * the chosen item to a share type for ShareProxy.
     */
    public final void setupShare(FZFmCourseDetail data) {
        if (!PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 4566, new Class[]{FZFmCourseDetail.class}, Void.TYPE).isSupported) {
            this.shareEntity = new ShareEntity();
            this.shareEntity.url = data.share_url;
            this.shareEntity.text = data.share_description;
            this.shareEntity.title = data.share_title;
            this.shareEntity.coverUrl = data.share_pic;
            this.shareEntity.type = 0;
            this.shareDialog = new FZShareDialog(this.mActivity, new ShareDialog.ShareListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onShare(ShareDialog.ShareItem item) {
                    int shareType;
                    if (!PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 4601, new Class[]{ShareDialog.ShareItem.class}, Void.TYPE).isSupported) {
                        // Items map to share types 3, 4, 1, 2 and 5 and record a channel name; any
                        // other item uses type 0 and leaves shareChannel unchanged.
                        if (item == ShareDialog.ShareItem.WECHAT) {
                            shareType = 3;
                            FZFmCourseAudioDetailFragment.this.shareChannel = "微信好友";
                        } else if (item == ShareDialog.ShareItem.FRIENDS) {
                            shareType = 4;
                            FZFmCourseAudioDetailFragment.this.shareChannel = "微信朋友圈";
                        } else if (item == ShareDialog.ShareItem.QQ) {
                            shareType = 1;
                            FZFmCourseAudioDetailFragment.this.shareChannel = "QQ好友";
                        } else if (item == ShareDialog.ShareItem.QZONE) {
                            shareType = 2;
                            FZFmCourseAudioDetailFragment.this.shareChannel = "QQ空间";
                        } else if (item == ShareDialog.ShareItem.WEIBO) {
                            shareType = 5;
                            FZFmCourseAudioDetailFragment.this.shareChannel = "微博";
                        } else {
                            shareType = 0;
                        }
                        // Results come back as toasts: cancel and success show fixed messages,
                        // errors show the message passed in, with any exception while showing it
                        // ignored.
                        ShareProxy.getInstance().share(FZFmCourseAudioDetailFragment.this.mActivity, shareType, FZFmCourseAudioDetailFragment.this.shareEntity, new ShareCallback() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            public void onCancel() {
                                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4602, new Class[0], Void.TYPE).isSupported) {
                                    FZFmCourseAudioDetailFragment.this.showToast("分享取消");
                                }
                            }

                            public void onError(String msg, String errorCode) {
                                if (!PatchProxy.proxy(new Object[]{msg, errorCode}, this, changeQuickRedirect, false, 4603, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                                    try {
                                        FZToast.showShortToast(FZFmCourseAudioDetailFragment.this.mActivity, msg);
                                    } catch (Exception e) {
                                    }
                                }
                            }

                            public void onSuccess() {
                                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4604, new Class[0], Void.TYPE).isSupported) {
                                    FZFmCourseAudioDetailFragment.this.showToast("分享成功");
                                }
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Entry point after the course detail loads: hides the progress bar, shows the content and
     * stores the detail. Sold-out courses get a click-blocking overlay, disabled controls and a
     * tip without a buy button; every course then gets the collect state, list dialog, share
     * dialog, pager, covers, subscribe state and header bound.
     */
    public void showCourseDetail(FZFmCourseDetail data) {
        if (!PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 4581, new Class[]{FZFmCourseDetail.class}, Void.TYPE).isSupported) {
            this.mProgressBar.setVisibility(View.GONE);
            this.mLayoutContent.setVisibility(View.VISIBLE);
            this.courseDetail = data;
            this.mLayoutOperation.setVisibility(View.VISIBLE);
            if (this.courseDetail.isSoldOut()) {
                this.mViewClickMark.setVisibility(View.VISIBLE);
                // swallows clicks on the sold-out cover
                this.mViewClickMark.setOnClickListener(view -> SensorsDataAutoTrackHelper.trackViewOnClick(view));
                this.mImgTitlePlay.setEnabled(false);
                this.mImgSubscribe.setEnabled(false);
                this.mTvList.setEnabled(false);
                this.mIvCollect.setEnabled(false);
                this.mTvSubscribe.setEnabled(false);
                this.mImgPlay.setEnabled(false);
                this.mImgPlayBack.setEnabled(false);
                this.mImgPlayForward.setEnabled(false);
                this.mTvTip.setText(R.string.fm_sold_out);
                // INVISIBLE hides the buy button but keeps its space in the buy layout.
                this.mTvBuy.setVisibility(View.INVISIBLE);
                this.mLayoutBuy.setVisibility(View.VISIBLE);
                this.mImgCover.setImageResource(R.color.black);
            } else {
                // VIP-free courses get the buy button text and styling that showError uses for
                // membership courses.
                if (data.isVipFree()) {
                    this.mTvBuy.setText("立即开通");
                    this.mTvBuy.setTextColor(-11581638);
                    this.mTvBuy.setTextSize(16.0f);
                    this.mTvBuy.setBackgroundResource(R.drawable.bg_oval_e5bf83);
                    this.mTvOpenVipTip.setVisibility(View.GONE);
                }
                this.mIvCollect.setSelected(data.isCollected());
                initAudioListDialog();
                setupShare(data);
                hideContent();
                showError();
                updateCourseDetail(data);
            }
            this.mIvCollect.setSelected(data.isCollected());
            initAudioListDialog();
            setupShare(data);
            hideContent();
            showError();
            updateCourseDetail(data);
            // Header bound last, after hideContent may have updated its title and collected flag.
            this.headerHolder.bindHeader(mPresenter.getAudioHeader(), 0);
        }
    }

    /**
     * Shows collect success when true, cancel-collect success when false; nothing else changes.
     */
    public void setPlayVisible(boolean visible) {
        if (!PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4570, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            if (visible) {
                FZToast.showResToast(getContext(), R.string.collect_success);
            } else {
                FZToast.showResToast(getContext(), R.string.cancel_collect_success);
            }
        }
    }

    /**
     * Shows the unsubscribe success toast when true, the unsubscribe failure toast when false.
     */
    public void setCollectVisible(boolean visible) {
        if (!PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4573, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            if (visible) {
                showToast(R.string.unsubscribe_course_success);
            } else {
                showToast(R.string.unsubscribe_course_fail);
            }
        }
    }

    /**
     * Does nothing until initAudioListDialog has created the list.
     */
    @Override
    public void showAudioList(boolean show) {
        if (PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4582, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (this.audioListRecycler != null) {
            this.audioListRecycler.showList(show);
        }
    }

    public void showPlayProgress(int progress, int total) {
        if (!PatchProxy.proxy(new Object[]{new Integer(progress), new Integer(total)}, this, changeQuickRedirect, false, 4569, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            // Max is set before progress so the new progress is not clamped to an older, smaller
            // maximum.
            if (this.mSeekBar != null) {
                this.mSeekBar.setMax(total);
                this.mSeekBar.setProgress(progress);
                // Values below 3600000 ms (one hour) use the mm:ss pattern. Longer values use the
                // longer pattern. The value is formatted as a Date from epoch millis, and the
                // longer pattern uses UTC so its hour field shows elapsed hours.
                if (progress < 3600000) {
                    this.mTvNowTime.setText(this.shortTimeFormat.format(new Date(progress)));
                } else {
                    this.mTvNowTime.setText(this.longTimeFormat.format(new Date(progress)));
                }
                // Each label picks its pattern on its own, so progress can use mm:ss while a total
                // over an hour uses HH:mm:ss.
                if (total < 3600000) {
                    this.mTvEndTime.setText(this.shortTimeFormat.format(new Date(total)));
                } else {
                    this.mTvEndTime.setText(this.longTimeFormat.format(new Date(total)));
                }
            }
            if (!this.isTouchingSrt && !PatchProxy.proxy(new Object[]{new Integer(progress)}, this, changeQuickRedirect, false, 4577, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                List<FmAudioSrtVH.FmAudioSrt> srtList = mPresenter.getSrtList();
                // An empty list, as left by hideContent for content without subtitles, skips the
                // tracking.
                if (FZUtils.isNotEmptyList(srtList)) {
                    // mark the subtitle line that covers the current progress
                    boolean update = false;
                    // clickable serves as the marked flag; update becomes true only when some line
                    // switches from unmarked to marked.
                    int index = 0;
                    int i = 0;
                    while (true) {
                        if (i >= srtList.size()) {
                            break;
                        }
                        FmAudioSrtVH.FmAudioSrt fmAudio = srtList.get(i);
                        boolean changed = true;
                        // Progress before the first line's start returns the view to the top and
                        // stops, leaving all flags as they were.
                        if (i == 0 && progress < fmAudio.position) {
                            if (this.srtScrollView.getScrollY() != 0) {
                                this.srtScrollView.smoothScrollTo(0, 0, 800);
                            }
                            break;
                        } else if (i == srtList.size() - 1) {
                            if (fmAudio.position <= progress) {
                                if (fmAudio.clickable) {
                                    changed = false;
                                }
                                update = update | changed;
                                fmAudio.clickable = true;
                                index = srtList.indexOf(fmAudio);
                            } else {
                                fmAudio.clickable = false;
                            }
                            i++;
                        } else {
                            // A middle line is marked only while progress lies in the range from
                            // its start up to, but not including, the next line's start.
                            if (fmAudio.position > progress || srtList.get(i + 1).position <= progress) {
                                fmAudio.clickable = false;
                            } else {
                                if (fmAudio.clickable) {
                                    changed = false;
                                }
                                update = update | changed;
                                fmAudio.clickable = true;
                                index = srtList.indexOf(fmAudio);
                            }
                            i++;
                        }
                    }
                    // Redraws the previously marked row and the new one, then records and scrolls
                    // to the new index.
                    if (update) {
                        this.srtAdapter.notifyItemChanged(this.currentSrtIndex);
                        this.srtAdapter.notifyItemChanged(index);
                        this.currentSrtIndex = index;
                        scrollToSrt(index);
                    }
                }
            }
        }
    }

    /**
     * Sets the subscribe text and icon from the detail. When subscribing is allowed both show the
     * current state; when it is not, subscribed users see the selected state and others get both
     * views disabled.
     */
    public void updateCourseDetail(FZFmCourseDetail fmCourseDetail) {
        if (!PatchProxy.proxy(new Object[]{fmCourseDetail}, this, changeQuickRedirect, false, 4574, new Class[]{FZFmCourseDetail.class}, Void.TYPE).isSupported) {
            boolean isCollected = fmCourseDetail.isSubscribed();
            if (fmCourseDetail.isCanSubscribe()) {
                this.mTvSubscribe.setSelected(isCollected);
                this.mImgSubscribe.setSelected(isCollected);
                if (isCollected) {
                    this.mTvSubscribe.setText(R.string.subscribed_course);
                } else {
                    this.mTvSubscribe.setText(R.string.subscribe_course);
                }
            } else if (isCollected) {
                this.mTvSubscribe.setSelected(true);
                this.mImgSubscribe.setSelected(true);
                this.mTvSubscribe.setText(R.string.subscribed_course);
            } else {
                this.mTvSubscribe.setEnabled(false);
                this.mImgSubscribe.setEnabled(false);
                this.mTvSubscribe.setText(R.string.subscribe_course);
            }
        }
    }

    /**
     * Progress callbacks from the player are ignored here; seek bar updates arrive through
     * showPlayProgress.
     */
    public void onProgress(FZIAudio fzIAudio, int position, int total) {
    }

    /**
     * Only drives the cover rotation: state 3 starts or resumes it, states 5, 9, 4 and -1 pause it
     * at its current angle, and other states leave it as it is.
     */
    public void onStatusChanged(FZIAudio fzIAudio, int state, String message) {
        if (!PatchProxy.proxy(new Object[]{fzIAudio, new Integer(state), message}, this, changeQuickRedirect, false, 4585, new Class[]{FZIAudio.class, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            if (state == 3) {
                if (!this.isRotating) {
                    this.isRotating = true;
                    // A paused animator resumes from its current angle; start is used when it is
                    // not paused.
                    if (this.coverAnimator.isPaused()) {
                        this.coverAnimator.resume();
                    } else {
                        this.coverAnimator.start();
                    }
                }
            } else if (state == 5 || state == 9 || state == 4 || state == -1) {
                // Cleared before pausing so the next state 3 resumes the animator.
                this.isRotating = false;
                this.coverAnimator.pause();
            }
        }
    }

    /**
     * Pager adapter over two views owned by the fragment: headerHolder's item view for page 0 and
     * srtScrollView for any other page. Because those views are shared, destroyItem must remove
     * them before they can be added to another container.
     */
    public class AudioContentAdapter extends PagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Set once at construction; hideContent creates a new adapter when the page count must
         * change.
         */
        public int pageCount;

        public AudioContentAdapter(int count) {
            pageCount = count;
        }

        /**
         * Pages are their own key objects, so identity comparison matches a page to its key.
         */
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, 4610, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
            if (result.isSupported) {
                return result.result;
            } else if (position == 0) {
                // A fresh header layout is inflated and bound into headerHolder each time page 0
                // is created, and then bound to the presenter's header data.
                FZFmCourseAudioDetailFragment.this.headerHolder.bindView(LayoutInflater.from(FZFmCourseAudioDetailFragment.this.mActivity).inflate(R.layout.fz_item_fm_audio_head, container, false));
                container.addView(FZFmCourseAudioDetailFragment.this.headerHolder.itemView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                FZFmCourseAudioDetailFragment.this.headerHolder.bindHeader(FZFmCourseAudioDetailFragment.this.mPresenter.getAudioHeader(), 0);
                return FZFmCourseAudioDetailFragment.this.headerHolder.itemView;
            } else {
                // mTvAISrtTip shows only when the current content's upload_type equals the string
                // "1".
                if ("1".equals(FZFmCourseAudioDetailFragment.this.mPresenter.getCurrentContent().upload_type)) {
                    mTvAISrtTip.setVisibility(View.VISIBLE);
                }else{
                    mTvAISrtTip.setVisibility(View.GONE);
                }
                // Requires srtScrollView to exist; hideContent builds it for subtitled content,
                // the only case with more than one page.
                container.addView(FZFmCourseAudioDetailFragment.this.srtScrollView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return FZFmCourseAudioDetailFragment.this.srtScrollView;
            }
        }

        /**
         * Count fixed at construction.
         */
        @Override
        public int getCount() {
            return pageCount;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 4611, new Class[]{Integer.TYPE}, CharSequence.class);
            if (result.isSupported) {
                return (CharSequence) result.result;
            }
            // Position indexes tabTitles directly, which stays in range because hideContent sets
            // pageCount to 1 or 2.
            return tabTitles[position];
        }

        /**
         * Removes the same shared view that instantiateItem added for that position.
         */
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            if (PatchProxy.proxy(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, 4609, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
                return;
            }
            if (position == 0) {
                container.removeView(FZFmCourseAudioDetailFragment.this.headerHolder.itemView);
            } else {
                container.removeView(FZFmCourseAudioDetailFragment.this.srtScrollView);
            }
        }
    }

}
