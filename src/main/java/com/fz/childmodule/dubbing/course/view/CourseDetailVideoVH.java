/*
 * View holder for a course detail page's video area. Each bind rebuilds the video view and inserts
 * it under the layout's own views, then either plays the course or shows one of several paywall
 * overlays (free SVIP claim, album purchase, VIP, SVIP), chosen in a fixed order of checks. Player
 * callbacks show an end-of-video layer with either a cartoon ad or a next-course card, and retry a
 * failed url once with a fallback url. Clicks go to the CourseVideoListener and are reported as
 * tracking events. bindFinalCourse should be called before bindCourse, because the looping choice
 * is fixed when the player is built.
 */
package com.fz.childmodule.dubbing.course.view;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.fz.childmodule.dubbing.DubPreferenceHelper;
import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.DubbingException;
import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.base.ModuleBaseViewHolder;
import com.fz.childmodule.dubbing.common.FZPopupWindow;
import com.fz.childmodule.dubbing.course.model.CourseAdvert;
import com.fz.childmodule.dubbing.course.model.CourseDetail;
import com.fz.childmodule.dubbing.utils.NetUtils;
import com.fz.childmodule.dubbing.utils.VideoDefinitionUtils;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.childbase.FZVideoViewUtils;
import com.fz.lib.childbase.common.FZApplicationGlobalData;
import com.fz.lib.childbase.data.javaimpl.IFileConstants;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.media.video.FZVideoDefinition;
import com.fz.lib.media.video.FZVideoView;
import com.fz.lib.media.video.FZVideoViewListener;
import com.fz.lib.trans.FZTransManager;
import com.fz.lib.trans.data.DownloadErrorInfo;
import com.fz.lib.trans.download.IDownloadListener;
import com.fz.lib.utils.FZUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import pl.droidsonroids.gif.GifDrawable;

/**
 * 课程详情Holder
 */

public class CourseDetailVideoVH extends ModuleBaseViewHolder {
    @BindView(3980)
    public ImageView carrtonAlbumVideoCover;
    @BindView(4721)
    public ImageView nextAlbumVideoCover;
    @BindView(4722)
    public LinearLayout nextAlbumVideoView;
    @BindView(4468)
    public Button mBtnRec;
    @BindView(5221)

    public TextView tvVideoToVipContent;
    @BindView(5222)
    public TextView tvVideoToVipTitle;
    @BindView(3930)
    public TextView btOpenVip;
    @BindView(3958)
    public LinearLayout btnStartDub;

    @BindView(3953)
    public TextView btnRePlay;

    @BindView(5199)
    public TextView mTvBuyVipTag;
    @BindView(4250)
    public TextView imgVipTip;
    @BindView(4247)
    public ImageView imgVideoCover;
    @BindView(4248)
    public ImageView imgVideoCoverCarrton;
    @BindView(4552)
    public RelativeLayout mLayoutCarrton;
    @BindView(3821)
    public RelativeLayout LayoutToPayOrVip;
    @BindView(5129)
    public TextView mTvNext;
    @BindView(4316) public LinearLayout layoutDub;
    @BindView(4730) public RelativeLayout oCourseFinishView;//课程结束
    /**
     * Course currently shown, replaced by each bindCourseDetail and read by every click and
     * tracking path; the tracking helpers wrap their reads in try/catch, so a missing field only
     * drops the event.
     */
    public CourseDetail courseDetail;
    /**
     * Id of the first course given to bindCourse; together with isResuming it lets that one course
     * skip the paywall checks and play at once.
     */
    public String firstCourseId = "";
    /**
     * Rebuilt on every bind by setupVideoView and null before the first bind, which is why the
     * lifecycle and progress helpers check it.
     */
    public FZVideoView videoView;
    @BindView(4377) public ConstraintLayout mLayoutUseMobileNetwork;// 使用移动网络提示
    public boolean isResuming = false;
    /**
     * Set once the fallback url has been tried and never cleared in this class, so the retry in
     * onUrlChanged runs at most once for the life of this holder.
     */
    public boolean errorHandled = false;
    public CourseVideoListener listener;
    public Activity activity;
    
    /**
     * Affects only whether the next-course card shows at the end; the smaller next label ignores
     * it.
     */
    public boolean autoNextEnabled;//是否自动下一个
    /**
     * Set by bindFinalCourse; read when the player is built (looping) and again when playback ends
     * (next-course card and label).
     */
    public CourseDetail nextCourse;
    /**
     * Not assigned in this class; when non-null its sub_title and title replace the default
     * VIP/SVIP overlay texts.
     */
    public CourseAdvert advert;
    /**
     * Refreshed from the login provider at the start of each bindCourseDetail, so membership
     * checks use the current account.
     */
    public User user;
    @BindView(4573) public ViewGroup mLayoutSVipFree;//会员免费
    @BindView(4616)
    public TextView mTvLeft;//会员免费播放次数
    /**
     * When true, every paywall branch is skipped and the course plays.
     */
    public boolean skipPaywall;

    /**
     * The listener may be null; most click paths check it before calling.
     */
    public CourseDetailVideoVH(boolean autoNextEnabled, CourseVideoListener listener, Activity activity) {
        this.autoNextEnabled = autoNextEnabled;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.m_dub_view_course_video;
    }

    /**
     * Cleared by the first bindCourse so firstCourseId keeps the very first course and later binds
     * don't overwrite it.
     */
    public boolean firstLoad = true;

    /**
     * Stores the flags, then binds. Example: bindCourse(A, true, false) records A; a later
     * bindCourse(B, true, false) still has firstCourseId A, so B does not get the resume shortcut
     * and goes through the paywall checks.
     */
    public void bindCourse(CourseDetail courseDetail, boolean isResuming, boolean skipPaywall) {
        this.isResuming = isResuming;
        this.skipPaywall = skipPaywall;
        if (firstLoad) {
            firstCourseId = courseDetail.getId();
            firstLoad = false;
        }
        bindCourseDetail(courseDetail);
    }

    /**
     * Picks play-or-paywall for a course. A null course returns early and leaves the previous one
     * on screen. The whole body sits in one try block, so an exception from any step is only
     * logged and the UI stays as far as it got.
     */
    public void bindCourseDetail(CourseDetail courseDetail) {
        try {
            if (courseDetail == null)
                return;
            this.user = DubProviderManager.getInstance().getLoginProvider().getUser();//更新用户信息
            this.courseDetail = courseDetail;
            // Must run before setVideoDatas, because it releases and replaces videoView; data set
            // on the old view would be lost.
            setupVideoView();
            videoView.setVideoDatas(courseDetail.getFZVideoData());
            // Hidden by default; only the paywall branches below make the overlay container
            // visible again.
            layoutDub.setVisibility(View.GONE);
            // the two back controls over the video (the second shows in full screen)
            videoView.getFZVideoActionView().backButton.setContentDescription(this.courseDetail.id + "#返回");
            videoView.getFZVideoActionView().lockBackButton.setContentDescription(this.courseDetail.id + "#返回");
            // The first matching branch wins: this SVIP shortcut beats the resume shortcut, which
            // beats every paywall branch. A null user throws here and lands in the outer catch.
            if ("1".equals(courseDetail.is_jk) && user.isSVip()) {
                loadVideo();
            } else if (isResuming && firstCourseId.equals(courseDetail.getId())) {
                loadVideo();
            } else {
                //svip免费领取
                if (courseDetail.svip_publish == 1 && !courseDetail.albumIsBuy() && !courseDetail.isFree() && !skipPaywall) {
                    layoutDub.setVisibility(View.VISIBLE);
                    mLayoutSVipFree.setVisibility(View.VISIBLE);
                    oCourseFinishView.setVisibility(View.GONE);
                    LayoutToPayOrVip.setVisibility(View.GONE);
                    btnStartDub.setVisibility(View.GONE);
                    // Three cases for the count. For -1 the count text is hidden and the renew
                    // label is shown. A positive count shows the remaining number, e.g. 3 gives
                    // "剩余3次". For 0 the open-card label is shown. Any other negative value leaves
                    // both views as they were before.
                    if (courseDetail.give_publish_num == -1) {
                        mTvLeft.setVisibility(View.GONE);
                        mBtnRec.setText("续费SVIP年卡");
                    } else if (courseDetail.give_publish_num > 0) {//是否有免费播放资格
                        mTvLeft.setVisibility(View.VISIBLE);
                        mBtnRec.setText("免费领取");
                        mTvLeft.setText("剩余" + courseDetail.give_publish_num + "次");
                    } else if (courseDetail.give_publish_num == 0) {
                        mTvLeft.setVisibility(View.VISIBLE);
                        mBtnRec.setText("开通svip年卡");
                        mTvLeft.setText("赠送2学期教材");
                    }
                } else if (courseDetail.isAlbum() && courseDetail.isNeedBuy() && !courseDetail.albumIsBuy() && !courseDetail.isFree() && !skipPaywall) {
                    // A non-null cartoon_formal selects the cartoon purchase layout instead of the
                    // generic pay/VIP panel.
                    if (courseDetail.cartoon_formal != null) {//购买卡通
                        ChildImageLoader.getInstance().loadImage(mContext, imgVideoCoverCarrton, courseDetail.pic);
                        tvVideoToVipContent.setVisibility(View.VISIBLE);
                        layoutDub.setVisibility(View.VISIBLE);
                        LayoutToPayOrVip.setVisibility(View.GONE);
                        mLayoutCarrton.setVisibility(View.VISIBLE);
                        oCourseFinishView.setVisibility(View.GONE);//课程结束
                        btnStartDub.setVisibility(View.GONE);
                    } else {
                        ChildImageLoader.getInstance().loadImage(mContext, imgVideoCover, courseDetail.pic);
                        tvVideoToVipTitle.setText(mContext.getString(R.string.m_dub_video_to_pay));
                        btOpenVip.setText("购买");
                        tvVideoToVipContent.setVisibility(View.VISIBLE);
                        layoutDub.setVisibility(View.VISIBLE);
                        LayoutToPayOrVip.setVisibility(View.VISIBLE);
                        // An empty listener still makes the panel clickable, so taps on it are
                        // consumed by the panel instead of reaching views beneath it.
                        LayoutToPayOrVip.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                        oCourseFinishView.setVisibility(View.GONE);//课程结束
                        btnStartDub.setVisibility(View.GONE);
                    }

                } else if (courseDetail.is_vip == 1 && courseDetail.isAlbum() && !user.isVip() && !courseDetail.isFree() && !courseDetail.albumIsBuy() && !skipPaywall) {//VIP

                    ChildImageLoader.getInstance().loadImage(mContext,imgVideoCover, courseDetail.pic);

                    // With an advert, only the title and tag change; tvVideoToVipContent keeps
                    // whatever text it already had. Without one, both title and content take the
                    // default VIP strings.
                    if (advert != null) {
                        tvVideoToVipTitle.setText(advert.sub_title);
                        if (FZUtils.isEmptyString(advert.title)) {
                            mTvBuyVipTag.setVisibility(View.GONE);
                        } else {
                            mTvBuyVipTag.setVisibility(View.VISIBLE);
                            mTvBuyVipTag.setText(advert.title);
                        }
                    } else {
                        tvVideoToVipTitle.setText(mContext.getString(R.string.m_dub_video_to_vip_title));
                        tvVideoToVipContent.setText(mContext.getString(R.string.m_dub_video_to_vip_content));
                    }

                    btOpenVip.setText("开通VIP");
                    tvVideoToVipContent.setVisibility(View.VISIBLE);
                    layoutDub.setVisibility(View.VISIBLE);
                    LayoutToPayOrVip.setVisibility(View.VISIBLE);
                    LayoutToPayOrVip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                    oCourseFinishView.setVisibility(View.GONE);//课程结束
                    btnStartDub.setVisibility(View.GONE);

                } else if (courseDetail.is_vip == 2 && courseDetail.isAlbum() && !user.isSvip() && !courseDetail.isFree() && !courseDetail.albumIsBuy() && !skipPaywall) {//SVIP

                    ChildImageLoader.getInstance().loadImage(mContext, imgVideoCover,courseDetail.pic);
                    if (advert != null) {
                        tvVideoToVipTitle.setText(advert.sub_title);
                        if (FZUtils.isEmptyString(advert.title)) {
                            mTvBuyVipTag.setVisibility(View.GONE);
                        } else {
                            mTvBuyVipTag.setVisibility(View.VISIBLE);
                            mTvBuyVipTag.setText(advert.title);
                        }
                    } else {
                        tvVideoToVipTitle.setText(mContext.getString(R.string.m_dub_video_to_vip_title));
                        tvVideoToVipContent.setText(mContext.getString(R.string.m_dub_video_to_svip_content));
                    }
                    btOpenVip.setText("开通SVIP");
                    tvVideoToVipContent.setVisibility(View.VISIBLE);
                    layoutDub.setVisibility(View.VISIBLE);
                    LayoutToPayOrVip.setVisibility(View.VISIBLE);
                    LayoutToPayOrVip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                    oCourseFinishView.setVisibility(View.GONE);//课程结束
                    btnStartDub.setVisibility(View.GONE);
                } else {
                    // No rule blocked playback: free, bought, member or skipPaywall courses reach
                    // here.
                    loadVideo();
                }
            }
        } catch (Exception e) {
            // Tagged with CourseDetail's simple name; the exception is swallowed and bindCourse
            // callers get no signal.
            Log.e(CourseDetail.class.getSimpleName(), "error:" + e.getMessage());
        }
    }

    /**
     * Plays the current course unless the mobile-data tip applies. The tip shows only when the
     * preference asks for it and Wi-Fi is not connected; in that case nothing loads until
     * tv_continue_play calls this again.
     */
    public final void loadVideo() {
        // the right-center control over the video shows while it plays, not under the mobile-data tip
        videoView.getFZVideoActionView().rightCenterButton.setVisibility(View.VISIBLE);
        if (DubPreferenceHelper.instance.shouldShowMobileNetTip() && !FZUtils.isWifiConnected(mContext)) {
            mLayoutUseMobileNetwork.setVisibility(View.VISIBLE);
            // The right-center control is first shown, then hidden again here, so it is hidden
            // only while the tip is up.
            videoView.getFZVideoActionView().rightCenterButton.setVisibility(View.GONE);
        } else {
            mLayoutUseMobileNetwork.setVisibility(View.GONE);
            // Loads the course's default url, passing the course picture as the cover, and clears
            // the title.
            videoView.prepareAndLoad(courseDetail.getDefaultVideoUrl(mContext), null, courseDetail.pic);
            videoView.setVideoTitle("");
        }
    }

    /**
     * Rebuilds the player for the current course. Any previous view is released, hidden and
     * removed first, so only one player is ever attached. A fresh Builder is used so options like
     * looping reflect the current course and nextCourse.
     */
    public void setupVideoView() {
        if (videoView != null) {
            videoView.release();
            videoView.setVisibility(View.GONE);
            ((RelativeLayout) mItemView).removeView(videoView);
            videoView = null;
        }

        if (videoView == null) {
            // 101: back icon, 102: more icon
            FZVideoView.Builder builder = new FZVideoView.Builder()
                    .addIconResource(101, R.drawable.nav_icon_back_white02)
                    .addIconResource(102, R.drawable.nav_icon_more_white02);
            builder.fitSystemWindows = true;
            builder.orientationSensorEnabled = false;
            builder.lockBackInFull = true;
            // Example: an album with nextCourse set gives false, so playback ends and the end
            // layer can offer the next course; a single video, or an album with no next course,
            // loops.
            builder.looping = !courseDetail.isAlbum() || nextCourse == null;
            builder.allowMobileDataPlay = true;
            builder.screenType = 2;
            builder.useMediaSdkUrl = true;
            // Saves the chosen definition, then tracks its label. SUPER is tracked as "超清" only
            // for SVIP users and as "取消" otherwise; any exception while reading the user is also
            // tracked as "取消".
            builder.definitionListener = (definition, definitionDescription) -> {
                VideoDefinitionUtils.getInstance().saveDefinition(definition);
                try {
                    if (definition == FZVideoDefinition.STANDARD) {
                        trackClarityClick(this, "标清");
                    } else if (definition == FZVideoDefinition.HEIGHT) {
                        trackClarityClick(this, "高清");
                    } else if (definition == FZVideoDefinition.SUPER) {
                        if (DubProviderManager.getInstance().mLoginProvider.getUser().isSvip()) {
                            trackClarityClick(this, "超清");
                        } else {
                            trackClarityClick(this, "取消");
                        }
                    }
                } catch (Exception e) {
                    trackClarityClick(this, "取消");
                }
            };
            builder.listener = new FZVideoViewListener() {
                        @Override
                        public void onViewVisibilityChanged(View view, int action) {
                            // Action codes follow the icon ids registered on the builder: 101
                            // closes the page through the activity's back handling and then tracks
                            // the back click.
                            if (action == 101) {
                                // 返回
                                ((Activity) mContext).onBackPressed();
                                trackBackClick();
                            } else if (action == 102) {
                                // 反馈 -> 帮助页面
                                new FZPopupWindow(mContext, new FZPopupWindow.FZPopupWindowListener() {
                                    @Override
                                    public void onItemClicked(View v, int index) {
                                        if (index == 100) {//qiyu
                                            activity.startActivity(DubProviderManager.getInstance().mIGlobalProvider.goToQiyuActivity(activity));
                                        } else {
                                            if (isLandMode()) {
                                                GlobalRouter.getInstance().startLandMainActivity();
                                            } else {
                                                mContext.startActivity(GlobalRouter.getInstance().getMainActivityIntent(mContext));
                                            }

                                        }
                                    }
                                }).showAnchoredTo(view);
                                // Tracked after the popup opens; a failure here, such as a null
                                // nature, drops only the event.
                                try {
                                    HashMap<String, Object> map = new HashMap<>();
                                    map.put("course_id", courseDetail.id);
                                    map.put("course_title", courseDetail.title);
                                    map.put("click_location", "课程反馈");
                                    map.put("course_play_duration", videoView.getCurrentPosition());
                                    map.put("video_classify", courseDetail.category);
                                    map.put("event_attribute", courseDetail.nature.top + courseDetail.nature.sub);
                                    map.put("video_difficulty", courseDetail.dif_level);
                                    map.put("collection_type", courseDetail.isAlbum() ? "album" : "video");
                                    map.put("collection_id", courseDetail.id);
                                    DubProviderManager.getInstance().mITrackProvider.track("course_page_click", map);
                                } catch (Exception e) {
                                }
                            } else if (action == 201) {
                                // Action 201 only hides the overlay container when it is showing.
                                if (layoutDub.getVisibility() == View.VISIBLE) {
                                    layoutDub.setVisibility(View.GONE);
                                }

                            } else if (action == 202) {
                                // 全屏
                                try {
                                    HashMap<String, Object> map = new HashMap<>();
                                    map.put("course_id", courseDetail.id);
                                    map.put("course_title", courseDetail.title);
                                    map.put("click_location", "全屏播放");
                                    map.put("course_play_duration", videoView.getCurrentPosition());
                                    map.put("video_classify", courseDetail.category);
                                    map.put("event_attribute", courseDetail.nature.top + courseDetail.nature.sub);
                                    map.put("video_difficulty", courseDetail.dif_level);
                                    map.put("collection_type", courseDetail.isAlbum() ? "album" : "video");
                                    map.put("collection_id", courseDetail.id);
                                    DubProviderManager.getInstance().mITrackProvider.track("course_page_click", map);
                                } catch (Exception e) {

                                }
                            }

                        }

                        @Override
                        public void onPositionChanged(int position) {
                            // Positions 9 and -1 both open the end layer. With cartoon_serie set,
                            // the cartoon cover is shown and an exposure event is tracked;
                            // otherwise the next card follows the flags. Example: an album with
                            // nextCourse set and autoNextEnabled false hides the card but still
                            // shows mTvNext.
                            if (position == 9 || position == -1) {
                                layoutDub.setVisibility(View.VISIBLE);
                                oCourseFinishView.setVisibility(View.VISIBLE);
                                btnStartDub.setVisibility(View.GONE);
                                if (courseDetail.cartoon_serie != null) {
                                    try {
                                        HashMap<String, Object> map = new HashMap<>();
                                        map.put("nterbehavior", "曝光");
                                        map.put("ad_site", "视频详情播放器");
                                        DubProviderManager.getInstance().mITrackProvider.track("cartoon_ad", map);
                                    } catch (Exception e) {
                                    }

                                    carrtonAlbumVideoCover.setVisibility(View.VISIBLE);
                                    nextAlbumVideoView.setVisibility(View.GONE);
                                    mTvNext.setVisibility(View.GONE);
                                    btnRePlay.setVisibility(View.GONE);
                                } else {
                                    carrtonAlbumVideoCover.setVisibility(View.GONE);

                                    nextAlbumVideoView.setVisibility(courseDetail.isAlbum() && nextCourse != null && autoNextEnabled ? View.VISIBLE : View.GONE);
                                    mTvNext.setVisibility((courseDetail.isAlbum() && nextCourse != null) ? View.VISIBLE : View.GONE);//专辑
                                }
                            } else if (position == 3) {
                                // Position 3 clears the start-dub button and the pay/VIP panel.
                                btnStartDub.setVisibility(View.GONE);
                                LayoutToPayOrVip.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onDurationChanged(int currentPosition, int duration) {
                        }

                        @Override
                        public void onUrlChanged(final String url) {
                            // Runs on a url failure. It first records diagnostic user data (uid,
                            // network, client ip, subtitle url) and reports an exception, then
                            // retries once.
                            final String uid = DubProviderManager.getInstance().mLoginProvider.getUser().getStringUid();
                            DubProviderManager.getInstance().mINetProvider.setBugtagHeaders();
                            DubProviderManager.getInstance().mITrackProvider.BugtasSetUserData("uid", uid);
                            // Network type 1 is reported as "wifi"; any other value becomes the
                            // number plus "g", e.g. 4 gives "4g".
                            if (NetUtils.getNetworkType(mContext) == 1) {
                                DubProviderManager.getInstance().mITrackProvider.BugtasSetUserData("netStatus", "wifi");
                            } else {
                                DubProviderManager.getInstance().mITrackProvider.BugtasSetUserData("netStatus", NetUtils.getNetworkType(mContext) + "g");
                            }
                            DubProviderManager.getInstance().mITrackProvider.BugtasSetUserData("clientIp",
                                    DubProviderManager.getInstance().mIPlatformProvider.getClientIp());
                            DubProviderManager.getInstance().mITrackProvider.BugtasSetUserData("url", courseDetail.video_srt);
                            DubProviderManager.getInstance().mITrackProvider.trackException(new DubbingException("视频播放失败:" + url));
                            // retry once with the fallback url
                            if (!errorHandled) {
                                // Flag set before the retry, so a failure of the fallback url is
                                // reported but not retried again.
                                errorHandled = true;
                                layoutDub.setVisibility(View.GONE);
                                // The fallback url comes from getChangeDefaultUrl with the global
                                // institution id.
                                videoView.prepareAndLoad(courseDetail.getChangeDefaultUrl(mContext, FZApplicationGlobalData.getInstance().institutionId),
                                        null, courseDetail.pic);
                            }
                        }
                    };
            // Added at index 0 so it is drawn first, leaving the layout's overlays (paywall, end
            // layer, mobile tip) above the video.
            videoView = builder.build(mContext);
            ((RelativeLayout) mItemView).addView(videoView, 0, new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

            FZVideoViewUtils.setupVideoView(videoView);
            videoView.setVolumeTouchEnable(true);
            videoView.setBrightnessTouchEnable(true);
            videoView.setDragTouchEnable(true);
        }

        if (videoView != null && courseDetail.cartoon_serie != null) {
            // Courses with cartoon_serie get looping false on the built view's builder, whatever
            // the builder setting above chose.
            videoView.builder.looping = false;
        }
        if (courseDetail.cartoon_serie != null && courseDetail.cartoon_serie.sale_icon != null) {
            // The "gif" suffix test is case-sensitive and needs more than three characters:
            // "a.gif" goes through loadGif, while "a.GIF" and "gif" go through the image loader.
            if (courseDetail.cartoon_serie.sale_icon.length() > 3 && "gif".equals(courseDetail.cartoon_serie.sale_icon.substring(courseDetail.cartoon_serie.sale_icon.length() - 3))) {
                loadGif();
            } else {
                ChildImageLoader.getInstance().loadImage(mContext, carrtonAlbumVideoCover, courseDetail.cartoon_serie.sale_icon);
            }
        }
    }

    /**
     * Sends a course_page_click with location "返回"; any exception, such as videoView or
     * courseDetail being null, drops the event silently.
     */
    public final void trackBackClick() {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("course_id", courseDetail.id);
            map.put("course_title", courseDetail.title);
            map.put("click_location", "返回");
            map.put("course_play_duration", videoView.getCurrentPosition());
            map.put("video_classify", courseDetail.category);
            map.put("event_attribute", courseDetail.nature.top + courseDetail.nature.sub);
            map.put("video_difficulty", courseDetail.dif_level);
            map.put("collection_type", courseDetail.isAlbum() ? "album" : "video");
            map.put("collection_id", courseDetail.id);
            DubProviderManager.getInstance().mITrackProvider.track("course_page_click", map);
        } catch (Exception e) {

        }
    }

    /**
     * Downloads the cartoon sale icon to a fixed cache path and shows it as an animated GIF. The
     * old file is deleted first, so each call overwrites the shared file. Only onDone acts: it
     * decodes the file into a GifDrawable. Download errors leave the cover unchanged, and a decode
     * IOException is only printed.
     */
    private void loadGif() {

        if (TextUtils.isEmpty(courseDetail.cartoon_serie.sale_icon)) {
            return;
        }
        File gifFile = new File(IFileConstants.APP_CACHE_BASE_DIR + "/gif/carrton_pic");
        if (gifFile.exists()) {
            gifFile.delete();
        }
        FZTransManager.getInstance().createDownloadTask(courseDetail.cartoon_serie.sale_icon, gifFile.getPath()).setDownloadListener(new IDownloadListener() {
            @Override
            public void onPending() {

            }

            @Override
            public void onDownloading(long current, int speed) {

            }

            @Override
            public void onPause() {

            }

            @Override
            public void onCancel(boolean delete, String url) {

            }

            @Override
            public void onError(DownloadErrorInfo info) {


            }

            @Override
            public void onDone(String url) {
                try {
                    GifDrawable gifDrawable = new GifDrawable(gifFile);
                    carrtonAlbumVideoCover.setImageDrawable(gifDrawable);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


    @Override
    public void updateView(Object data, int position) {
        // The cast fails with ClassCastException if data is not a CourseDetail; the value is not
        // used afterwards.
        CourseDetail album = (CourseDetail) data;
    }


    /**
     * Single handler for all the bound buttons; branches are chosen by the view id.
     */
    @OnClick({3958, 3930, 4156, 3953, 4459, 4468, 4722, 3980, 4633, 4634, 4157, 5082})
    public void onClick(View view) {
        final int id = view.getId();
        // Tracks "直接购买" only when a listener exists, then asks it to buy.
        if (id == R.id.mBtnBuy) {
            if (listener != null) {
                trackClickEvent("直接购买", "");
                listener.onBuy();
            }
        } else if (id == R.id.mBtnRec) {
            // A count of 0 or below (including -1) sends the user to the member center; a positive
            // count reports a successful free claim. Each choice is tracked with its own feedback
            // text.
            if (courseDetail.give_publish_num <= 0) {
                listener.onGoToMember();
                trackClickEvent("免费领取", "跳转会员中心");
            } else {
                listener.onFreeClaimSuccess();
                trackClickEvent("免费领取", "领取成功");
            }
        } else if (id == R.id.next_album_video_view) {
            if (listener != null && nextCourse != null) {
                listener.onNextAlbumClick(nextCourse);
            }

        } else if (id == R.id.btnStartDub) {
            if (listener != null) {
                listener.onStartDub();
            }
        } else if (id == R.id.bt_open_vip) {
            // Guest users stop here; the login provider is passed true, and nothing further runs
            // for them.
            if (DubProviderManager.getInstance().getLoginProvider().isGeusterUser(mContext, true)) {//判断当前用户状态
                return;
            }
            // Purchase takes priority: a course needing purchase always goes to onBuy and is
            // tracked as "购买", and only otherwise does is_vip 1 or 2 route to onVipClick.
            if (courseDetail.isNeedBuy()) {

                if (listener != null) {
                    listener.onBuy();
                }
                try {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("course_id", courseDetail.id);
                    map.put("course_title", courseDetail.title);
                    map.put("click_location", "购买");
                    map.put("course_play_duration", videoView.getCurrentPosition());
                    map.put("video_classify", courseDetail.category);
                    map.put("event_attribute", courseDetail.nature.top + courseDetail.nature.sub);
                    map.put("video_difficulty", courseDetail.dif_level);
                    map.put("collection_type", courseDetail.isAlbum() ? "album" : "video");
                    map.put("collection_id", courseDetail.id);
                    DubProviderManager.getInstance().mITrackProvider.track("course_page_click", map);
                } catch (Exception e) {

                }

            } else if (courseDetail.is_vip >= 1) {//1开通vip 2开通svip
                if (listener != null) {
                    listener.onVipClick();
                }
            }

        } else if (id == R.id.imgBack || id == R.id.imgBack_carrton) {
            // Back via either back image notifies the listener, then tracks the same event as the
            // player's back icon.
            if (listener != null) {
                listener.onBack();
                trackBackClick();
            }
        } else if (id == R.id.btnRePlay) {
            //重看一遍
            bindCourseDetail(courseDetail);
        } else if (id == R.id.carrton_album_video_cover) {
            // The cartoon cover tracks a click and opens the cartoon learning page only for
            // courses with cartoon_serie and non-guest users.
            if (courseDetail.cartoon_serie != null) {//卡通
                if (!DubProviderManager.getInstance().mLoginProvider.isGeusterUser(true)) {
                    try {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("nterbehavior", "点击");
                        map.put("ad_site", "视频详情播放器");
                        DubProviderManager.getInstance().mITrackProvider.track("cartoon_ad", map);
                    } catch (Exception ex) {

                    }
                    mContext.startActivity(DubProviderManager.getInstance().mIStudyParkProvider.getCartoonLearnIntent(mContext, courseDetail.cartoon_serie));
                }
            }
        } else if (id == R.id.mTvPurchaseCourse) {
            // Tracked before the guest check, so guests are counted even though no page opens for
            // them.
            try {
                HashMap<String, Object> map = new HashMap<>();
                map.put("course_id", courseDetail.id);
                map.put("course_title", courseDetail.title);
                map.put("click_location", "购买课程");
                map.put("course_play_duration", videoView.getCurrentPosition());
                map.put("video_classify", courseDetail.category);
                map.put("event_attribute", courseDetail.nature.top + courseDetail.nature.sub);
                map.put("video_difficulty", courseDetail.dif_level);
                map.put("collection_type", courseDetail.isAlbum() ? "album" : "video");
                map.put("collection_id", courseDetail.id);
                DubProviderManager.getInstance().mITrackProvider.track("course_page_click", map);
            } catch (Exception e) {

            }
            if (!DubProviderManager.getInstance().mLoginProvider.isGeusterUser(true)) {
                mContext.startActivity(DubProviderManager.getInstance().mIStudyParkProvider.getCartoonDetailIntent(mContext, courseDetail.cartoon_formal));
            }
        } else if (id == R.id.mTvPurchaseAlbum) {
            // Same as the purchase path of bt_open_vip, but with no guest check.
            if (listener != null) {
                listener.onBuy();
            }
            try {
                HashMap<String, Object> map = new HashMap<>();
                map.put("course_id", courseDetail.id);
                map.put("course_title", courseDetail.title);
                map.put("click_location", "购买");
                map.put("course_play_duration", videoView.getCurrentPosition());
                map.put("video_classify", courseDetail.category);
                map.put("event_attribute", courseDetail.nature.top + courseDetail.nature.sub);
                map.put("video_difficulty", courseDetail.dif_level);
                map.put("collection_type", courseDetail.isAlbum() ? "album" : "video");
                map.put("collection_id", courseDetail.id);
                DubProviderManager.getInstance().mITrackProvider.track("course_page_click", map);
            } catch (Exception e) {

            }
        } else if (id == R.id.tv_continue_play) {//点击继续播放
            // Stores the current time through setMobileNetTip, then retries loadVideo, which
            // consults shouldShowMobileNetTip again.
            DubPreferenceHelper.instance.setMobileNetTip(System.currentTimeMillis());
            loadVideo();
        }
    }

    /**
     * Same payload as the other course_page_click events, plus click_feedback for the outcome
     * text.
     */
    public final void trackClickEvent(String location, String feedback) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("course_id", courseDetail.id);
            map.put("course_title", courseDetail.title);
            map.put("click_location", location);
            map.put("click_feedback", feedback);
            map.put("course_play_duration", videoView.getCurrentPosition());
            map.put("video_classify", courseDetail.category);
            map.put("event_attribute", courseDetail.nature.top + courseDetail.nature.sub);
            map.put("video_difficulty", courseDetail.dif_level);
            map.put("collection_type", courseDetail.isAlbum() ? "album" : "video");
            map.put("collection_id", courseDetail.id);
            DubProviderManager.getInstance().mITrackProvider.track("course_page_click", map);
        } catch (Exception e) {

        }
    }

    /**
     * Callbacks the page implements; this holder calls all of them except onFullScreenChanged.
     */
    public interface CourseVideoListener {
        void onVipClick();

        void onNextAlbumClick(CourseDetail courseDetail);

        void onFullScreenChanged(boolean isFullScreen);

        void onBuy();

        void onGoToMember();

        void onFreeClaimSuccess();

        void onStartDub();

        void onBack();
    }


    /**
     * Always false here, which fixes the feedback popup to the portrait main-activity path.
     */
    public boolean isLandMode() {
        return false;
    }


    /**
     * Returns 0 before the first bind, when no player exists yet.
     */
    public float getPlayProgress() {
        if (videoView != null) {
            return videoView.getPlayProgress();
        }
        return 0;
    }

    public int getCurrentPosition() {
        return videoView != null ? videoView.getCurrentPosition() : 0;
    }


    /**
     * Static so the definition lambda can pass the holder in explicitly. It adds the chosen
     * clarity as click_feedback, and any exception drops the event.
     */
    public static void trackClarityClick(CourseDetailVideoVH vh, String clarity) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("course_id", vh.courseDetail.id);
            map.put("course_title", vh.courseDetail.title);
            map.put("click_location", "选择清晰度");
            map.put("click_feedback", clarity);
            map.put("course_play_duration", vh.videoView.getCurrentPosition());
            map.put("video_classify", vh.courseDetail.category);
            map.put("event_attribute", vh.courseDetail.nature.top + vh.courseDetail.nature.sub);
            map.put("video_difficulty", vh.courseDetail.dif_level);
            map.put("collection_type", vh.courseDetail.isAlbum() ? "album" : "video");
            map.put("collection_id", vh.courseDetail.id);
            DubProviderManager.getInstance().mITrackProvider.track("course_page_click", map);
        } catch (Exception e) {
        }
    }
    /** The course the next-item card offers when this one ends. */
    public void bindFinalCourse(CourseDetail nextCourse) {
        // Call before bindCourse: setupVideoView reads this only while building the player to
        // choose looping, while the end layer reads it live when playback finishes.
        this.nextCourse = nextCourse;
    }

    /**
     * The three lifecycle helpers forward to the current player and do nothing before the first
     * bind.
     */
    public void onPause() {
        if (videoView != null) {
            videoView.onPause();
        }
    }

    public void onResume() {
        if (videoView != null) {
            videoView.onResume();
        }
    }

    public void release() {
        if (videoView != null) {
            // The reference is kept after release, so the next setupVideoView calls release on the
            // same view again before removing it.
            videoView.release();
        }
    }
}
