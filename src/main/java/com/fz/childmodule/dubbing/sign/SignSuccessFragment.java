/*
 * Runs the reward screen shown after a dubbing is published. onCreateView inflates the layout,
 * wires the share area from the presenter and loads two sounds into a SoundPool that lives until
 * onDestroyView. The presenter later calls showSignPage, which fills the streak text and sign
 * strip, then either plays a one-shot jump GIF or waits 500 ms before postRewardAnimation flies
 * the reward icon along a Bezier curve into the Lottie view. Once that flight reaches its end
 * point, postAnim plays a crystal or box animation and, when it ends, writes the reward numbers,
 * adds box rows and plays the stone sound. Sharing goes through ShareProxy, and for an
 * original-work share a successful share opens a report or detail screen and closes this one.
 */
package com.fz.childmodule.dubbing.sign;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.fz.childmodule.dubbing.DubPreferenceHelper;
import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.data.bean.BoxInfoItem;
import com.fz.childmodule.dubbing.data.bean.SignItem;
import com.fz.childmodule.dubbing.data.bean.SignPageV6;
import com.fz.childmodule.dubbing.dialog.DubbingGuideDialog;
import com.fz.childmodule.dubbing.dialog.FZShareDDDialog;
import com.fz.childmodule.dubbing.preview.DubbingPreview;
import com.fz.childmodule.dubbing.pubsuc.view.ShareItem;
import com.fz.childmodule.dubbing.pubsuc.view.ShareItemDDVH;
import com.fz.childmodule.dubbing.show.ShowDetailActivity;
import com.fz.childmodule.dubbing.sign.view.SignItemVH;
import com.fz.childmodule.dubbing.utils.BezierEvaluator;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.fz.lib.childbase.utils.SpannableStringUtils;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.loginshare.share.ShareCallback;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.ui.view.ShareDialog;
import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;

/**
 * Every piece of data comes from mPresenter, and initViews already reads its share list,
 * isOriginShare and getDubPreview, so the presenter has to be usable by the time onCreateView
 * runs. Clicks on the remind switch, the VIP icon and both share buttons all arrive at the single
 * onClick method below.
 */
public class SignSuccessFragment extends FZBaseFragment<SignSuccessContract.Presenter> implements SignSuccessContract.View, View.OnClickListener{
    public LinearLayout originShareLayout;
    public LinearLayout picBookShareLayout;
    public ImageView switchImage;
    public ImageView openVipImage;          //打开会员的小图标
    public ImageView lightImage;
    /**
     * Small reward icon that postRewardAnimation moves frame by frame along the curve; it is
     * hidden when the flight ends.
     */
    public ImageView besselImage;

    public LottieAnimationView animView;    //奖励动画
    public TextView stoneInfoText;          //奖励魔法石数量提示
    public ViewGroup boxInfoLayout;         //奖励魔法盒信息
    public TextView vipAddText;             //会员 奖励宝石提示
    public TextView keepText;               //连续配音xx天

    /**
     * Wraps the presenter's share list directly, so the presenter changes that list and the
     * adapter is redrawn through notifyShareViewChanged.
     */
    public CommonRecyclerAdapter shareAdapter;
    /**
     * Created only inside showSignPage, so notifySignAdapterChanged must not run before the sign
     * page has been shown.
     */
    public CommonRecyclerAdapter signAdapter;

    public RecyclerView signRecycler;
    public RecyclerView shareRecycler;
    public Button shareButton;
    public Button unShareButton;

    /**
     * Hosts the one-shot jump GIF and is hidden once that GIF completes.
     */
    public ImageView animImage;

    /**
     * Created in onCreateView and released in onDestroyView; jumpSoundId and stoneSoundId are only
     * valid for this pool instance.
     */
    public SoundPool soundPool;
    public int jumpSoundId;
    public int stoneSoundId;
    /**
     * Stays null unless the guide has not been seen yet.
     */
    public DubbingGuideDialog guideDialog;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.m_dub_sign_suc, container, false);
        initViews(view);
        initGuideView();
        // Up to 10 simultaneous streams on the music stream. Loading is asynchronous, so a play
        // issued before a sound has finished loading can be silent.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 10);
        jumpSoundId = soundPool.load(mActivity, R.raw.dub_jump_a, 0);
        stoneSoundId = soundPool.load(mActivity, R.raw.lib_childbase_stone, 0);
        return view;
    }

    /**
     * Shows the dubbing guide on the first visit only. The "dubbing_guide" flag is written as soon
     * as the dialog is shown, not when it is closed, so leaving the screen with the dialog open
     * still counts as seen.
     */
    private void initGuideView() {
        if(PreferenceHelper.getInstance(mActivity).getBoolean(0 , "dubbing_guide" , false)){
            return;
        }
        guideDialog = new DubbingGuideDialog(mActivity, new DubbingGuideDialog.OnDialogClickListener() {
        });
        // The dialog cannot be dismissed by tapping outside it, so the user has to close it
        // through its own controls.
        guideDialog.setCanceledOnTouchOutside(false);
        guideDialog.show();

        PreferenceHelper.getInstance(mActivity).putWithUid(0 , "dubbing_guide" , true);
    }
    public ImageView imageComplete;
    /**
     * Looks up every view and picks one of two share layouts based on presenter.isOriginShare().
     * Only that layout is made visible. For a picture-book share it also fills in the cover,
     * title, word count, read time and stars from the dub preview.
     */
    private void initViews(View view){
        imageComplete = view.findViewById(R.id.mImageComplete);
        // Height-to-width ratio, for example 2340/1080 ≈ 2.17, which is above 16/9 ≈ 1.78 and
        // picks the tall artwork. A 1920/1080 screen gives exactly 16/9, so it keeps the default
        // background.
        float screenWH = FZUtils.getScreenHeight(mActivity) * 1.0f / FZUtils.getScreenWidth(mActivity) * 1.0f;
        if(screenWH > 16f / 9f){
            FZLogger.debug(TAG, "检测到屏幕比例大于16:9");
            imageComplete.setBackgroundResource(R.drawable.dub_img_complete_iphonex);
        }
        originShareLayout = view.findViewById(R.id.lv_origin_share);
        picBookShareLayout = view.findViewById(R.id.lv_picbook_share);
        switchImage = view.findViewById(R.id.mImageSwitch);
        switchImage.setOnClickListener(this);
        // The switch icon mirrors the stored sign-remind setting, and onClick flips it.
        switchImage.setImageResource(DubPreferenceHelper.instance.isSignRemindOpen() ? R.drawable.dub_img_switch_check : R.drawable.dub_img_switch_checkoff);
        vipAddText = view.findViewById(R.id.mTvVipAdd);
        keepText = view.findViewById(R.id.mTvKeep);
        lightImage = view.findViewById(R.id.mImageLight);
        besselImage = view.findViewById(R.id.mImageBessel);

        animView = view.findViewById(R.id.mLottieAnimView);
        stoneInfoText = view.findViewById(R.id.mTvStoneInfo);
        boxInfoLayout = view.findViewById(R.id.mLayoutBoxInfo);
        openVipImage = view.findViewById(R.id.mImgOpenVip);
        // Hidden here and shown only by the box animation's end callback, and there only for
        // non-VIP users.
        openVipImage.setVisibility(View.GONE);
        openVipImage.setOnClickListener(this);

        signRecycler = view.findViewById(R.id.mRecyclerSign);
        signRecycler.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        animImage = view.findViewById(R.id.mImageAnim);

        shareRecycler = view.findViewById(R.id.mRecyclerView);
        shareButton = view.findViewById(R.id.mBtnShare);
        shareButton.setOnClickListener(this);
        unShareButton = view.findViewById(R.id.mBtnUnShare);
        unShareButton.setOnClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        shareRecycler.setLayoutManager(layoutManager);
        // An item click only reports the selected position to the presenter; any visual change
        // comes back through notifyShareViewChanged.
        shareAdapter = new CommonRecyclerAdapter<ShareItem>(mPresenter.getShareList()) {
            @Override
            public BaseViewHolder createViewHolder(int viewType) {
                return new ShareItemDDVH();
            }
        };
        shareAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int item) {
                mPresenter.setShareSelectPosition(item);
            }
        });
        shareRecycler.setAdapter(shareAdapter);

        if (mPresenter.isOriginShare()) {
            originShareLayout.setVisibility(View.VISIBLE);
        } else {
            picBookShareLayout.setVisibility(View.VISIBLE);
            final ImageView iv_picbook_cover = (ImageView) view.findViewById(R.id.iv_picbook_cover);
            ImageView iv_picbook_play = (ImageView) view.findViewById(R.id.iv_icon_picbook_play);
            TextView tv_picbook_title = (TextView) view.findViewById(R.id.tv_picbook_title);
            ImageView iv_star_1 = (ImageView) view.findViewById(R.id.iv_star_1);
            ImageView iv_star_2 = (ImageView) view.findViewById(R.id.iv_star_2);
            ImageView iv_star_3 = (ImageView) view.findViewById(R.id.iv_star_3);
            TextView tv_picbook_read_time = (TextView) view.findViewById(R.id.tv_picbook_read_time);
            TextView iv_picbook_words_num = (TextView) view.findViewById(R.id.iv_picbook_words_num);
            final Button mPicBookShareBtn = (Button) view.findViewById(R.id.mBtnPicBookShare);
            // The cancel icon closes the whole hosting activity, not just this fragment.
            final ImageView iv_picbook_cancel = (ImageView) view.findViewById(R.id.iv_picbook_cancel);
            iv_picbook_cancel.setVisibility(View.VISIBLE);
            iv_picbook_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mActivity.finish();
                }
            });

            mPicBookShareBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Picture-book sharing opens its own dialog instead of using the share list.
                    // It converts the chosen ShareDialog.ShareItem to a ShareProxy channel number
                    // before sharing.
                    new FZShareDDDialog(mActivity, new ShareDialog.ShareListener() {
                        @Override
                        public void onShare(ShareDialog.ShareItem shareItem) {
                            int shareChannel;
                            // Mapping is keyed on the enum's ordinal, so reordering ShareItem
                            // constants changes which channel each one sends. For example, ordinal
                            // 5 sends channel 1, ordinal 19 sends channel 7, and any unlisted
                            // ordinal falls back to channel 3, the same as ordinal 0.
                            switch (shareItem.ordinal()) {
                                case 0:
                                    shareChannel = 3;
                                    break;
                                case 3:
                                    shareChannel = 4;
                                    break;
                                case 5:
                                    shareChannel = 1;
                                    break;
                                case 6:
                                    shareChannel = 2;
                                    break;
                                case 7:
                                    shareChannel = 5;
                                    break;
                                case 19:
                                    shareChannel = 7;
                                    break;
                                default:
                                    shareChannel = 3;
                                    break;
                            }
                            // The callback mirrors the one in share(): toast, report to the
                            // presenter, track the outcome and, for an original share, navigate
                            // and finish.
                            ShareProxy.getInstance().share(mActivity, shareChannel, mPresenter.getShareEntity(), new ShareCallback() {
                                @Override
                                public void onSuccess() {
                                    FZToast.showShortToast(mActivity, "分享成功!");
                                    mPresenter.reportShare();
                                    trackPublishShare(true, mPresenter.getShareChannle());
                                    if (mPresenter.isOriginShare()) {    //大作品跳转de分数界面
                                        if (mPresenter.getDubPreview().isCanSocre && !mPresenter.getDubPreview().isScoreByCn){
                                            // 跳到作品流转页面
                                            DubbingPreview dubPreview = mPresenter.getDubPreview();
                                            if (dubPreview.cartoon != null && dubPreview.todayShowNums <= 3) {
                                                //流转出去的可视化图
                                                mActivity.startActivity(DubProviderManager.getInstance().getIStudyNavigationProvider()
                                                        .getDubbingReportVisImage(mActivity, dubPreview.isClassTaskFreeGrade, dubPreview.showId,
                                                                dubPreview.cartoon));
                                            } else {
                                                mActivity.startActivity(DubProviderManager.getInstance().getIStudyNavigationProvider()
                                                        .getDubbingReport(mActivity, dubPreview.isClassTaskFreeGrade, dubPreview.showId));
                                            }

                                        } else {
                                            // 如果没有满足跳到流转页面的条件, 那么直接跳到详情页面
                                            mActivity.startActivity(ShowDetailActivity.newIntent(mActivity, mPresenter.getDubPreview().showId));
                                        }
                                        SignSuccessFragment.this.finish();
                                    }
                                }

                                @Override
                                public void onError(String message, String code) {
                                    trackPublishShare(false, mPresenter.getShareChannle());
                                    try {
                                        FZToast.showShortToast(mActivity, message);
                                    } catch (Exception e) {
                                        //ignore Toast
                                    }
                                }

                                @Override
                                public void onCancel() {
                                    FZToast.showShortToast(mActivity, "分享取消!");
                                    trackPublishShare(false, mPresenter.getShareChannle());
                                }
                            });
                        }
                    }).show();
                }
            });

            // Cover is drawn with 10 dp rounded corners.
            ChildImageLoader.getInstance().loadRoundImage(mActivity, iv_picbook_cover, mPresenter.getDubPreview().picBook_url, FZUtils.dpToPx(mActivity, 10));
            iv_picbook_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DubProviderManager.getInstance().mPicBookProvider.startWeexEntry(mActivity, mPresenter.getDubPreview().showId, "作品发布页");
                    trackPicBookClick("看作品");
                }
            });
            // 格式化阅读时间
            String readTime = mPresenter.getDubPreview().picBook_read_time;
            // A null or non-numeric read time is shown as 0 seconds.
            int time;
            try {
                time = Integer.valueOf(readTime);
            } catch (NumberFormatException e) {
                readTime = "0";
                time = 0;
            }
            // Seconds under one minute are shown as "N秒", with the number bold at 22 dp. For
            // example, "45" becomes "45秒" with the first two characters styled.
            if (time < 60) {
                // 少于1分钟
                String phrase = readTime + "秒";
                SpannableString styledPhrase = new SpannableString(phrase);
                // The second argument true makes 22 a dp size rather than pixels. The span covers
                // only the digits, up to readTime.length().
                styledPhrase.setSpan(new AbsoluteSizeSpan(22, true), 0, readTime.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                styledPhrase.setSpan(new StyleSpan(Typeface.BOLD), 0, readTime.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_picbook_read_time.setText(styledPhrase);
            } else {
                // For example, time 75 gives minutes "1" and seconds "15", so the phrase is
                // "1分15秒". Seconds are not zero-padded, so 65 gives "1分5秒".
                String minutes = String.valueOf(time / 60);
                String seconds = String.valueOf(time % 60);
                int minuteLength = minutes.length();
                int secondLength = seconds.length();
                String phrase = minutes + "分" + seconds + "秒";
                SpannableString styledPhrase = new SpannableString(phrase);
                styledPhrase.setSpan(new AbsoluteSizeSpan(22, true), 0, minuteLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // minuteLength + 1 skips the single "分" character. With "1分15秒" the second span
                // covers characters 2 to 4, which is "15".
                styledPhrase.setSpan(new AbsoluteSizeSpan(22, true), minuteLength + 1, minuteLength + 1 + secondLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                styledPhrase.setSpan(new StyleSpan(Typeface.BOLD), 0, minuteLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                styledPhrase.setSpan(new StyleSpan(Typeface.BOLD), minuteLength + 1, minuteLength + 1 + secondLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_picbook_read_time.setText(styledPhrase);
            }
            iv_picbook_words_num.setText(mPresenter.getDubPreview().picBook_word);
            tv_picbook_title.setText(mPresenter.getDubPreview().picBook_title);
            // Stars are set from picBook_score: "1" selects none, "2" the first, "3" the first
            // two, and any other value, null included, selects all three.
            if ("1".equals(mPresenter.getDubPreview().picBook_score)) {
                iv_star_1.setSelected(false);
                iv_star_2.setSelected(false);
                iv_star_3.setSelected(false);
            } else if ("2".equals(mPresenter.getDubPreview().picBook_score)) {
                iv_star_1.setSelected(true);
                iv_star_2.setSelected(false);
                iv_star_3.setSelected(false);
            } else if ("3".equals(mPresenter.getDubPreview().picBook_score)) {
                iv_star_1.setSelected(true);
                iv_star_2.setSelected(true);
                iv_star_3.setSelected(false);
            } else {
                iv_star_1.setSelected(true);
                iv_star_2.setSelected(true);
                iv_star_3.setSelected(true);
            }
        }

    }

    @Override
    public void onClick(View view) {
        if(view == switchImage){
            // Toggles the stored setting, logs a picture-book click, then re-reads the setting to
            // choose the switch icon.
            DubPreferenceHelper.instance.setSignRemindOpen(! DubPreferenceHelper.instance.isSignRemindOpen());
            trackPicBookClick("开启打卡");
            switchImage.setImageResource(DubPreferenceHelper.instance.isSignRemindOpen() ? R.drawable.dub_img_switch_check : R.drawable.dub_img_switch_checkoff);
        }else if(view == openVipImage){
            // Opens the VIP purchase screen through the VIP provider with source "打卡" and mode 1,
            // launched via OriginJump.
            Intent intent = DubProviderManager.getInstance().mIVipProvider.createVipIntentWithMode(mActivity , "打卡" , 1);
            new OriginJump(mActivity , intent).jump();
        }else if(view == shareButton){
            share();
        }else if(view == unShareButton){
            // The same routing is used by both share success callbacks. A scorable dubbing not
            // scored by Cn goes to the report, and to the visual-image report when a cartoon
            // exists and todayShowNums is at most 3 (for example, 4 falls back to the plain
            // report). Every other case opens the show detail page.
            if (mPresenter.getDubPreview().isCanSocre && !mPresenter.getDubPreview().isScoreByCn) {
                // 跳到作品流转页面
                DubbingPreview dubPreview = mPresenter.getDubPreview();
                if (dubPreview.cartoon != null && dubPreview.todayShowNums <= 3) {
                    //流转出去的可视化图
                    mActivity.startActivity(DubProviderManager.getInstance().getIStudyNavigationProvider()
                            .getDubbingReportVisImage(mActivity, dubPreview.isClassTaskFreeGrade, dubPreview.showId,
                                    dubPreview.cartoon));
                } else {
                    mActivity.startActivity(DubProviderManager.getInstance().getIStudyNavigationProvider()
                            .getDubbingReport(mActivity, dubPreview.isClassTaskFreeGrade, dubPreview.showId));
                }
            } else {
                // 如果没有满足跳到流转页面的条件, 那么直接跳到详情页面
                mActivity.startActivity(ShowDetailActivity.newIntent(mActivity, mPresenter.getDubPreview().showId));
            }
            // The fragment finishes after starting the next screen, whichever branch was taken.
            finish();
        }
    }

    /**
     * Shares with the presenter's current share type and entity, unlike the picture-book path,
     * which derives the channel from the dialog choice. A success is reported to the presenter and
     * tracked, but navigation happens only for an original-work share.
     */
    private void share(){
        ShareProxy.getInstance().share(mActivity, mPresenter.getShareType(), mPresenter.getShareEntity(), new ShareCallback() {
            @Override
            public void onSuccess() {
                FZToast.showShortToast(mActivity, "分享成功!");
                mPresenter.reportShare();
                trackPublishShare(true, mPresenter.getShareChannle());
                if(mPresenter.isOriginShare()){    //大作品跳转de分数界面
                    if (mPresenter.getDubPreview().isCanSocre && !mPresenter.getDubPreview().isScoreByCn){
                       // 跳到作品流转页面
                        DubbingPreview dubPreview = mPresenter.getDubPreview();
                        if (dubPreview.cartoon != null && dubPreview.todayShowNums <= 3) {
                            //流转出去的可视化图
                            mActivity.startActivity(DubProviderManager.getInstance().getIStudyNavigationProvider()
                                    .getDubbingReportVisImage(mActivity, dubPreview.isClassTaskFreeGrade, dubPreview.showId,
                                            dubPreview.cartoon));
                        } else {
                            mActivity.startActivity(DubProviderManager.getInstance().getIStudyNavigationProvider()
                                    .getDubbingReport(mActivity, dubPreview.isClassTaskFreeGrade, dubPreview.showId));
                        }

                    } else {
                        // 如果没有满足跳到流转页面的条件, 那么直接跳到详情页面
                        mActivity.startActivity(ShowDetailActivity.newIntent(mActivity, mPresenter.getDubPreview().showId));
                    }
                    finish();
                }
            }

            @Override
            public void onError(String message, String code) {
                // Tracking runs before the toast, and any exception thrown while showing the toast
                // is swallowed.
                trackPublishShare(false, mPresenter.getShareChannle());
                try {
                    FZToast.showShortToast(mActivity, message);
                } catch (Exception e) {
                    //ignore Toast
                }
            }

            @Override
            public void onCancel() {
                // A cancelled share is tracked the same way as a failure, with share_is_success
                // false.
                FZToast.showShortToast(mActivity, "取消分享!");
                trackPublishShare(false, mPresenter.getShareChannle());
            }
        });
    }

    @Override
    public void showSignPage(final SignPageV6 signPageV6) {
        String dayText = signPageV6.day + "";
        String keepString = "连续配音" + dayText + "天奖励";
        SpannableStringBuilder builder = com.fz.childmodule.dubbing.utils.SpannableStringUtils.createBoldText(keepString, dayText);
        builder = com.fz.childmodule.dubbing.utils.SpannableStringUtils.setSizeSpan(builder, dayText, 20);
        keepText.setText(builder);

        // This is the only place signAdapter is assigned.
        signAdapter = new CommonRecyclerAdapter<SignItem>(mPresenter.getSignList()) {
            @Override
            public BaseViewHolder createViewHolder(int viewType) {
                return new SignItemVH();
            }
        };
        signRecycler.setAdapter(signAdapter);

        // In the jump path the recycler is disabled while the GIF plays once. On completion it is
        // re-enabled, the GIF view hidden, the presenter told, and the reward flight started. If
        // the GIF fails to load, the exception is only printed; the recycler stays disabled and no
        // reward flight starts on that path.
        if(mPresenter.isNeedJumpAnim()){
            try {
                signRecycler.setEnabled(false);
                GifDrawable gifDrawable = new GifDrawable(getResources(), R.drawable.m_dub_gif_jump_a);
                gifDrawable.setLoopCount(1);
                AnimationListener listener = new AnimationListener() {
                    @Override
                    public void onAnimationCompleted(int loopNumber) {
                        signRecycler.setEnabled(true);
                        animImage.setVisibility(View.GONE);
                        mPresenter.onJumpAnimEnd();
                        postRewardAnimation(signPageV6.isYestodaySign());
                    }
                };
                gifDrawable.addAnimationListener(listener);
                animImage.setImageDrawable(gifDrawable);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }else{
            // keepText is used only as a handler for the delay, giving the strip half a second
            // before the flight starts.
            keepText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    postRewardAnimation(signPageV6.isYestodaySign());
                }
            }, 500);
        }

        // Runs in both branches, so the jump sound plays 300 ms after the page is shown, whether
        // or not the GIF plays.
        keepText.postDelayed(new Runnable() {
            @Override
            public void run() {
                soundPool.play(jumpSoundId, 1, 1, 0, 0, 1);
            }
        }, 300);
    }

    /**
     * Posted to signRecycler's queue so that item views are laid out and their positions can be
     * read. isOld picks the second visible child instead of the first. If that child does not
     * exist, nothing flies and postAnim is never reached.
     */
    private void postRewardAnimation(final boolean isOld){
        signRecycler.post(new Runnable() {
            @Override
            public void run() {
                besselImage.setBackgroundResource(mPresenter.getRewardSignItem().mRewordResId);
                // The crystal explanation toast is attached to the Lottie view only when the
                // reward resource is the glowing-crystal drawable.
                if(R.drawable.dub_img_shuijingglowing == mPresenter.getRewardSignItem().mRewordResId){
                    animView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            FZToast.showShortToast(mActivity, "魔法水晶，可用于购买宠物空间的建筑物和装饰物");
                        }
                    });
                }
                // getChildAt indexes the children currently attached, not adapter positions, so
                // the choice depends on what is on screen.
                View itemView = signRecycler.getChildAt(isOld ? 1 : 0);
                if(itemView == null){
                    return;
                }
                // Start is the item's horizontal centre minus the icon width minus 10 px, with y
                // at the recycler's top plus half the item height minus 45 dp. For example, item x
                // 0, width 200 and icon width 40 give start x 100 - 40 - 10 = 50. Width halves use
                // integer division.
                final PointF pointStart = new PointF(itemView.getX() + itemView.getWidth() / 2 - besselImage.getWidth() - 10, signRecycler.getY() + itemView.getHeight() / 2 - FZUtils.dpToPx(mActivity, 45));
                // End sits at the Lottie view's vertical centre, shifted left by twice the icon
                // width from its horizontal centre.
                final PointF pointEnd = new PointF(animView.getX() + animView.getWidth() / 2 - besselImage.getWidth() * 2, animView.getY() + animView.getHeight() / 2);
                // Control point is 150 px left of the end x and 150 px above the start y, which
                // bends the path upward between the two points.
                final PointF pointControl = new PointF(pointEnd.x - 150, pointStart.y - 150);
                FZLogger.debug(TAG, "pointStart == " + pointStart.x + "/" + pointStart.y);
                FZLogger.debug(TAG, "pointEnd == " + pointEnd.x + "/" + pointEnd.y);
                FZLogger.debug(TAG, "pointControl == " + pointControl.x + "/" + pointControl.y);
                final ValueAnimator valueAnimator = ValueAnimator.ofObject(new BezierEvaluator(pointControl), pointStart, pointEnd);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        PointF pointF = (PointF) valueAnimator.getAnimatedValue();
                        besselImage.setX(pointF.x);
                        besselImage.setY(pointF.y);
                        // The flight counts as finished only when the animated point equals
                        // pointEnd exactly; only then is the icon hidden and postAnim started.
                        boolean isEnd = pointF.x == pointEnd.x && pointF.y == pointEnd.y;
                        if (isEnd) {
                            besselImage.setVisibility(View.GONE);
                            postAnim();
                        }
                    }
                });
                // 800 ms with an accelerating interpolator, so the icon speeds up as it nears the
                // Lottie view.
                valueAnimator.setDuration(800);
                valueAnimator.setInterpolator(new AccelerateInterpolator());
                valueAnimator.start();
            }
        });
    }

    /**
     * Picks the animation from the presenter's reward item: stone rewards show the crystal Lottie
     * and a "+N" line, others show one of two box animations and build one row per box entry. Both
     * branches start an endlessly rotating light behind the reward.
     */
    private void postAnim() {
        if(mPresenter.getRewardSignItem().isStoneReword()){
            animView.setVisibility(View.VISIBLE);
            // The image-asset folder has to be set alongside the matching JSON so Lottie can
            // resolve the frames that file references.
            animView.setImageAssetsFolder("images_stone");
            animView.setAnimation("anim_stone.json");
            animView.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The end callback can fire after the user has left, so it returns early when
                    // the activity is gone or the fragment is detached.
                    if(mActivity == null || mActivity.isDestroyed() || !isAdded()){
                        return;
                    }
                    // For example, mRewordNum 5 produces "魔法水晶+5" with "+5" highlighted in colour
                    // c11.
                    String appendText = "+" + mPresenter.getRewardSignItem().mRewordNum;
                    String mainText = "魔法水晶" + appendText;
                    SpannableStringBuilder builder = SpannableStringUtils.highlightText(mainText, appendText, getResources().getColor(R.color.c11));
                    stoneInfoText.setText(builder);
                    stoneInfoText.setVisibility(View.VISIBLE);

                    // The VIP bonus line is filled only when the VIP extra is nonzero. Its layout
                    // params are cast to RelativeLayout.LayoutParams, so the view's parent has to
                    // be a RelativeLayout.
                    if(mPresenter.getRewardSignItem().mRewordVipNum != 0){
                        String appendText2 = "+" + mPresenter.getRewardSignItem().mRewordVipNum;
                        String mainText2 = "会员" + appendText2;
                        SpannableStringBuilder builder2 = SpannableStringUtils.highlightText(mainText2, appendText2, getResources().getColor(R.color.m_dub_cl_c5));
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) vipAddText.getLayoutParams();
                        int baseMarginLeft = FZUtils.getScreenWidth(mActivity) / 2;
                        int extraMarginLeft = FZUtils.dpToPx(mActivity, 10);
                        // Left margin is half the screen width plus 10 dp, and the top margin is
                        // 80 dp. On a 1080 px wide screen at density 3 that is 540 + 30 = 570 px.
                        params.setMargins(baseMarginLeft + extraMarginLeft, FZUtils.dpToPx(mActivity, 80), 0, 0);
                        vipAddText.setLayoutParams(params);
                        vipAddText.setText(builder2);
                    }

                    soundPool.play(stoneSoundId, 1, 1, 0, 0, 1);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animView.playAnimation();

            // One full turn about the view's centre every 10 s at constant speed. A repeat count
            // of -1 means it repeats indefinitely.
            RotateAnimation rotate = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setRepeatCount(-1);
            rotate.setInterpolator(new LinearInterpolator());
            rotate.setDuration(10000);
            rotate.setFillAfter(true);
            lightImage.setVisibility(View.VISIBLE);
            lightImage.setAnimation(rotate);
        }else{
            animView.setVisibility(View.VISIBLE);
            // The box matching SignItem.mRewordBox3Id gets the "images_box" animation; every other
            // box reward uses the "_two" set.
            if(mPresenter.getRewardSignItem().mRewordResId == SignItem.mRewordBox3Id){
                animView.setImageAssetsFolder("images_box");
                animView.setAnimation("anim_box.json");
            }else{
                animView.setImageAssetsFolder("images_box_two");
                animView.setAnimation("anim_box_two.json");
            }
            animView.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if(mActivity == null || mActivity.isDestroyed() || !isAdded()){
                        return;
                    }
                    // The VIP shortcut appears only for users who are not VIP.
                    if(! DubProviderManager.getInstance().getUser().isVip()){
                        openVipImage.setVisibility(View.VISIBLE);
                    }
                    soundPool.play(stoneSoundId, 1, 1, 0, 0, 1);
                    // A null list returns after the sound has played. An empty list adds no rows.
                    List<BoxInfoItem> list = mPresenter.getRewardSignItem().getFormatBoxList();
                    if(list == null){
                        return;
                    }
                    for(int i = 0; i < list.size(); i ++){
                        final BoxInfoItem infoItem = list.get(i);
                        // Rows are inflated against boxInfoLayout without attaching so they get
                        // that parent's layout params type, which makes the
                        // LinearLayout.LayoutParams cast below valid.
                        View view = LayoutInflater.from(mActivity).inflate(R.layout.m_dub_view_box_sign_item, boxInfoLayout, false);
                        ImageView imageView = view.findViewById(R.id.mImageIcon);
                        TextView addTextView = view.findViewById(R.id.mTvAdd);
                        TextView vipTextView = view.findViewById(R.id.mTvVip);

                        // The VIP extra text is set only when extra_nums is nonzero; otherwise the
                        // row keeps whatever its layout defines.
                        if(infoItem.extra_nums != 0){
                            String appendText2 = "+" + infoItem.extra_nums;
                            String mainText2 = "vip" + appendText2;
                            SpannableStringBuilder builder2 = SpannableStringUtils.highlightText(mainText2, appendText2, getResources().getColor(R.color.m_dub_cl_c5));
                            vipTextView.setText(builder2);
                        }

                        ChildImageLoader.getInstance().loadImage(mActivity, imageView, infoItem.pic);
                        addTextView.setText("+" + infoItem.nums);

                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                FZToast.showShortToast(mActivity, infoItem.getToastText());
                            }
                        });

                        boxInfoLayout.addView(view);
                        // Every row after the first gets a 5 dp left margin. The params object is
                        // changed after addView, and the next layout pass applies it.
                        if(i != 0){
                            ((LinearLayout.LayoutParams)view.getLayoutParams()).setMargins(FZUtils.dpToPx(mActivity, 5), 0, 0, 0);
                        }
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animView.playAnimation();

            RotateAnimation rotate = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setRepeatCount(-1);
            rotate.setInterpolator(new LinearInterpolator());
            rotate.setDuration(10000);
            rotate.setFillAfter(true);
            lightImage.setVisibility(View.VISIBLE);
            lightImage.setAnimation(rotate);
        }
    }

    /**
     * Sends a "publish_share" event with a fixed location, the channel and the success flag. Any
     * exception from building or sending it is swallowed, so share callbacks keep running.
     */
    private void trackPublishShare(final boolean succes, final String channel) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("share_location", "发布成功弹窗");
            map.put("share_channels", channel);
            map.put("share_is_success", succes);
            DubProviderManager.getInstance().mITrackProvider.track("publish_share" , map);
        } catch (Exception e) {

        }
    }

    /**
     * Sends a "picturebook_readed_click" event with the picture book's id, title and level plus
     * the clicked label. Unlike trackPublishShare, exceptions are not caught here.
     */
    public final void trackPicBookClick(String clickText) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("picturebook_id", mPresenter.getDubPreview().picBook_Id);
        map.put("picturebook_title", mPresenter.getDubPreview().picBook_title);
        map.put("picturebook_level", mPresenter.getDubPreview().picBook_Level);
        map.put("click_location", clickText);
        DubProviderManager.getInstance().mITrackProvider.track("picturebook_readed_click" , map);
    }

    @Override
    public void notifySignAdapterChanged() {
        signAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyShareViewChanged() {
        shareAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        try {
            // Releasing frees the loaded sounds. Any exception is ignored so that
            // super.onDestroyView still runs.
            soundPool.release();
        } catch (Exception e) {
            //ignore
        }
        super.onDestroyView();
    }
}
