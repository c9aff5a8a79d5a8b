/*
 * Runs the detail page of a dubbing work: a video player, a header with the author and other
 * dubbers, a comment list that loads more pages, a bottom bar for liking, sharing and starting a
 * dub, and a comment input panel. onCreateView builds every view holder, the list, the panel and a
 * broadcast receiver. onDestroyView releases the player, the disposables and the receiver, and
 * onDestroy unregisters from EventBus. Data arrives when the presenter calls the IView methods
 * such as renderDetail, showList and showUsers. User actions go back to the presenter through
 * calls such as supportShow, loadMore, deleteComment, reportShare and loadAlbumDetail. Most
 * methods first ask PatchProxy whether a replacement is registered for their numeric id; if one
 * is, the call goes there and the local body is skipped.
 */
package com.fz.childmodule.dubbing.show;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.WindowManager;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fz.childmodule.commonpay.service.PayDetail;
import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.R2;
import com.fz.childmodule.dubbing.album.model.AlbumBuyInfo;
import com.fz.childmodule.dubbing.album.model.AlbumDetail;
import com.fz.childmodule.dubbing.common.CommentPanelHelper;
import com.fz.lib.childbase.widget.AudioRecorderView;
import com.fz.childmodule.dubbing.course.view.GuideDetailVh;
import com.fz.childmodule.dubbing.daguan.LoveReportManager;
import com.fz.childmodule.dubbing.data.bean.FZMedal;
import com.fz.childmodule.dubbing.data.eventbus.FZShowRefreshEvent;
import com.fz.childmodule.dubbing.dialog.OverTimeCardDialog;
import com.fz.childmodule.dubbing.dub.DubbingActivity;
import com.fz.childmodule.dubbing.newFm.audioPlay.FZAudioPlayManager;
import com.fz.childmodule.dubbing.service.DubbingExtra;
import com.fz.childmodule.dubbing.show.model.ShowDetail;
import com.fz.childmodule.dubbing.show.model.ShowDetailComment;
import com.fz.childmodule.dubbing.show.model.ShowDetailUser;
import com.fz.childmodule.dubbing.show.view.CommentLongPressPopupWindow;
import com.fz.childmodule.dubbing.show.view.ShowDetailCommentItemVH;
import com.fz.childmodule.dubbing.show.view.ShowDetailHeaderVH;
import com.fz.childmodule.dubbing.show.view.ShowDetailSvipBuyTipVH;
import com.fz.childmodule.dubbing.show.view.ShowDetailVideoVH;
import com.fz.childmodule.login.service.User;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.common.FZApplicationGlobalData;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.compat.audiomanager.AudioFileManager;
import com.fz.lib.childbase.data.javabean.FZCoupon;
import com.fz.lib.childbase.data.javabean.FZInsFeedBackBean;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.fz.lib.childbase.utils.SpannableStringUtils;
import com.fz.lib.childbase.utils.VideoDownLoadUtils;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.childbase.widget.FZBuyAlbumDialog;
import com.fz.lib.childbase.widget.MagicSimpleDialog;
import com.fz.lib.loginshare.share.ShareCallback;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.media.video.FZVideoView;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.fz.lib.ui.view.ShareDialog;
import com.fz.lib.utils.FZSystemBarUtils;
import com.fz.lib.ui.widget.SimpleDialog;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.milo.rxactivitylib.ActivityOnResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 作品详情页
 */
public class ShowDetailFragment extends FZBaseFragment<ShowDetailContract.IPresenter>
        implements ShowDetailContract.IView, ShowDetailCommentItemVH.AudioListener {
    /**
     * Read by the guard at the top of most methods. When it is null, the method runs its own body.
     * When it is set and PatchProxy.isSupport accepts the method's id and parameter types, the
     * call goes to accessDispatch or accessDispatchVoid instead. Each guarded method uses its own
     * id, so two methods must never share a number.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Root that hosts the full-screen placeholder view and the SVIP buy tip, both added in
     * onCreateView.
     */
    @BindView(R2.id.layoutRoot)
    public RelativeLayout layoutRoot;
    /**
     * Its selected state mirrors whether the viewer has liked the work; updateSupportState sets
     * it.
     */
    @BindView(R2.id.iconSupport)
    public ImageView iconSupport;
    /**
     * Shows the formatted like count. onCreateView makes it INVISIBLE for isOpenGroupWhite users,
     * so its layout space is kept.
     */
    @BindView(R2.id.textSupport)
    public TextView textSupport;
    /**
     * Hidden in landscape and while the comment panel is open. It is shown again in portrait and
     * when the panel closes.
     */
    @BindView(R2.id.layoutBottomBar)
    public LinearLayout layoutBottomBar;
    /**
     * Its height comes from FZVideoView.computeVideoSize, doubled for face-dub works and set to
     * full screen in landscape; mLayoutVideoGuide always gets the same height.
     */
    @BindView(R2.id.layoutVideo)
    public LinearLayout layoutVideo;
    /**
     * Overlay made visible by judgeBlackList when the loaded detail reports isBlackListed().
     */
    @BindView(R2.id.mLayoutBlack)
    public ConstraintLayout mLayoutBlack;

    /**
     * Set in onCreateView and added to the comment adapter as its header; showCommentCount checks
     * it for null before use.
     */
    public ShowDetailHeaderVH headerVh;
    /**
     * Built and attached in onCreateView. onPause, onResume, onDestroyView and onAudioPlay use it
     * without a null check, so they rely on onCreateView having run.
     */
    public ShowDetailVideoVH videoVh;
    public ShowDetailSvipBuyTipVH svipBuyTipView;

    @BindView(R2.id.swipeRefreshLayout)
    public SwipeRefreshRecyclerView swipeRefreshLayout;
    /**
     * Full-screen overlay that holds the comment panel at the bottom. A tap on the area outside
     * the panel closes it. It starts GONE, becomes VISIBLE in showCommentPanel and INVISIBLE in
     * hideCommentPanel.
     */
    public FrameLayout commentContainer;
    public CommentPanelHelper commentPanel;
    public CommonRecyclerAdapter<ShowDetailComment> commentAdapter;
    /**
     * The comment whose voice clip was last started. onAudioPlay clears its isPlaying flag before
     * starting another clip, and the completion callback clears it when playback ends.
     */
    public ShowDetailComment playingComment;
    public FZBuyAlbumDialog buyAlbumDialog;
    /**
     * Created anew in every onCreateView and disposed in onDestroyView. After disposal, RxJava
     * disposes anything added to it at once, which is why the next view creation makes a fresh
     * one.
     */
    public CompositeDisposable disposables;
    public ChildPlaceHolderView placeHolderView;

    /**
     * Holds the latest over-time card dialog. It is closed by its cancel button, by the
     * dubbing_webview_dialog broadcast, or by dismissOverTimeCard.
     */
    public OverTimeCardDialog overTimeDialog;

    /**
     * Feedback entry in the bottom area. It becomes visible only after checkInstitutionFeed sets
     * isMyShowFeed, and opens the feedback page when tapped.
     */
    @BindView(R2.id.mImageFeed)
    public ImageView mImageFeed;
    /**
     * Guide overlay that initInitGuide fills on a first visit; it is sized to match layoutVideo in
     * every layout pass.
     */
    @BindView(R2.id.mLayoutVideoGuide)
    public LinearLayout mLayoutVideoGuide;

    /**
     * Label of the share target picked last. shareStatusTrack reads it, so each share branch sets
     * it before the event is sent.
     */
    public String shareChannel;
    /**
     * True when the institution feedback config enables feedback for this kind of work. It
     * controls whether hideCommentPanel shows mImageFeed again, and which mCourseJumpFrom value a
     * dub started by the author carries.
     */
    public boolean isMyShowFeed;

    @Override
    public String getTrackName() {
        return "作品详情页";
    }

    /**
     * Sends a show_page_click event. page_status is "我的作品" when the work's uid equals the
     * logged-in uid, otherwise "他人作品". show_play_rate is added only once videoVh exists. Any
     * exception, for example from a null user or detail, is caught and the event is dropped
     * without effect on the page.
     */
    private void trackShowPageClick(ShowDetail detail,String click_name){
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{detail, click_name}, this, changeQuickRedirect, false, 6121, new Class[]{ShowDetail.class, String.class}, Void.TYPE)) {
            try{
                int uid = DubProviderManager.getInstance().mLoginProvider.getUser().uid;
                Map<String,Object> map = new HashMap<>();
                map.put("page_from",mPresenter.getPageFrom()+"");
                map.put("page_status",detail.uid==uid?"我的作品":"他人作品");
                map.put("course_id", detail.course_id);
                map.put("course_title",detail.course_title);
                map.put("author_id",detail.uid);
                map.put("show_id",detail.id);
                map.put("show_title",detail.course_title);
                map.put("click_location",click_name);
                if(videoVh!=null)map.put("show_play_rate",videoVh.getPlayProgress());
                // The event name is fixed; only click_location changes between callers, such as
                // "回首页", "返回", "收藏" or "作品点赞".
                DubProviderManager.getInstance().mITrackProvider.track("show_page_click",map);
            }catch (Exception e){}
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{detail, click_name}, this, changeQuickRedirect, false, 6121, new Class[]{ShowDetail.class, String.class}, Void.TYPE);
        }
    }

    /**
     * Builds the page in a fixed order: bind views, create disposables, register for events, size
     * the video area, and show the guide on a first visit. Then it builds the video holder, the
     * comment adapter with its header, the list, the SVIP tip, the placeholder and the comment
     * panel. Last it registers the broadcast receiver, asks for the over-time card and pauses
     * app-wide audio. Later steps rely on earlier ones; for example, the list callbacks call
     * showCommentPanel, which needs commentPanel from initCommentPanel.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 6077, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 6077, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        } else {
            ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.m_dub_fragment_show, container, false);
            ButterKnife.bind(this, rootView);

            disposables = new CompositeDisposable();

            // Registered on view creation unless already registered, and unregistered only in
            // onDestroy. Keep these two calls paired if either one moves.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }

            // Width fills the parent and the height is the computed video height in pixels;
            // renderDetail doubles it later if the work turns out to be a face dub.
            RelativeLayout.LayoutParams videoParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, FZVideoView.computeVideoSize(mActivity));
            layoutVideo.setLayoutParams(videoParams);

            // This user object is captured by the comment long-press handler below, so its uid
            // checks use the user that was logged in when the view was created.
            User user = DubProviderManager.getInstance().mLoginProvider.getUser();
            //第一次进入视频详情页显示引导
            boolean isFirst = PreferenceHelper.getInstance(mActivity).getBoolean(0,"DUBBING_VIDEO_MANTLE",true);
            // The flag is read with a default of true, so the guide shows until the flag is
            // written false on the next line; later visits skip initGuide.
            if (isFirst) {
                initGuide();
                PreferenceHelper.getInstance(mActivity).putWithUid(0,"DUBBING_VIDEO_MANTLE",false);
            }

            // The guide overlay gets the same height as the video so it covers the player exactly.
            RelativeLayout.LayoutParams guideLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, FZVideoView.computeVideoSize(mActivity));
            mLayoutVideoGuide.setLayoutParams(guideLayoutParams);

            // Every callback here only sends an analytics event through trackShowPageClick;
            // onPlayModeChanged does nothing.
            videoVh = new ShowDetailVideoVH(
                    new ShowDetailVideoVH.ShowDetailVideoClickListener() {

                        @Override
                        public void onHomeClick(ShowDetail detail) {
                            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{detail}, this, changeQuickRedirect, false, 6130, new Class[]{ShowDetail.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{detail}, this, changeQuickRedirect, false, 6130, new Class[]{ShowDetail.class}, Void.TYPE);
                            } else {
                                trackShowPageClick(detail, "回首页");
                            }
                        }

                        @Override
                        public void onReportClick(ShowDetail detail) {
                            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{detail}, this, changeQuickRedirect, false, 6128, new Class[]{ShowDetail.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{detail}, this, changeQuickRedirect, false, 6128, new Class[]{ShowDetail.class}, Void.TYPE);
                            } else {
                                trackShowPageClick(detail, "问题反馈");
                            }
                        }

                        @Override
                        public void onBackClick(ShowDetail detail) {
                            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{detail}, this, changeQuickRedirect, false, 6129, new Class[]{ShowDetail.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{detail}, this, changeQuickRedirect, false, 6129, new Class[]{ShowDetail.class}, Void.TYPE);
                            } else {
                                trackShowPageClick(detail, "返回");
                            }
                        }

                        @Override
                        public void onFullScreenClick(ShowDetail detail) {
                            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{detail}, this, changeQuickRedirect, false, 6131, new Class[]{ShowDetail.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{detail}, this, changeQuickRedirect, false, 6131, new Class[]{ShowDetail.class}, Void.TYPE);
                            } else {
                                trackShowPageClick(detail, "全屏播放");
                            }
                        }

                        // Unlike its siblings this callback has no PatchProxy guard, so it always
                        // runs its local body.
                        @Override
                        public void onFavoriteClick(ShowDetail detail) {
                            trackShowPageClick(detail, "收藏");
                        }

                        @Override
                        public void onPlayModeChanged(boolean fullScreenMode) {
                        }
                    }
            );
            // The holder's view is inflated with layoutVideo as parent for layout params but not
            // attached, so the addView on the next line is what puts it on screen.
            videoVh.bindView(LayoutInflater.from(mActivity).inflate(R.layout.m_dub_view_show_video, this.layoutVideo, false));
            layoutVideo.addView(videoVh.getItemView());
            // The adapter is built over the presenter's comment list. The fragment never edits
            // that list; it only refreshes the rows with notifyDataSetChanged after a comment is
            // sent, a comment is deleted or a clip starts or stops playing.
            commentAdapter = new CommonRecyclerAdapter<ShowDetailComment>(mPresenter.getComments()) {

                @Override
                public BaseViewHolder<ShowDetailComment> createViewHolder(int viewType) {
                    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{viewType}, this, changeQuickRedirect, false, 6144, new Class[]{Integer.TYPE}, BaseViewHolder.class)) {
                        return (BaseViewHolder) PatchProxy.accessDispatch(new Object[]{viewType}, this, changeQuickRedirect, false, 6144, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                    } else {
                        // Each row holder receives the current show detail and its id as a string,
                        // so getShowDetail() must be non-null by the time rows are created, that
                        // is after the detail has loaded.
                        ShowDetailCommentItemVH vh = new ShowDetailCommentItemVH(mPresenter.getShowDetail(), mPresenter.getShowDetail().id + ""
                                , new ShowDetailCommentItemVH.CommentItemListener() {

                            @Override
                            public void onItemClick(View view,ShowDetailComment comment) {
                                if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{view,comment}, this, changeQuickRedirect, false, 6145, new Class[]{View.class ,ShowDetailComment.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatchVoid(new Object[]{view,comment}, this, changeQuickRedirect, false, 6145, new Class[]{View.class,ShowDetailComment.class}, Void.TYPE);
                                } else {
                                    // Tapping a comment logs the click first. Guests then stop.
                                    // isOpenGroupWhite users get a toast instead of the panel.
                                    // Everyone else sets the reply target on the presenter, gets a
                                    // "reply to nickname:" hint and sees the panel open.
                                    trackCommentClick();
                                    Boolean isGuester = DubProviderManager.getInstance().mLoginProvider.isGeusterUser(true);
                                    if (!isGuester) {
                                        if(DubProviderManager.getInstance().mLoginProvider.getUser().isOpenGroupWhite()){
                                            FZToast.showResToast(mActivity, R.string.m_dub_teenager_not_use);
                                        }
                                        else{
                                            // The reply target must be set before the panel opens,
                                            // so that the next sent text goes to this comment.
                                            mPresenter.setReplyComment(comment);
                                            commentPanel.setHint(getResources().getString(R.string.m_dub_hint_reply) + comment.getNickname() + ":");
                                            showCommentPanel();
                                        }
                                    }
                                }

                            }

                            @Override
                            public void onItemLongClick(View view,ShowDetailComment comment) {
                                if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{view,comment}, this, changeQuickRedirect, false, 6146, new Class[]{View.class,ShowDetailComment.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatchVoid(new Object[]{view,comment}, this, changeQuickRedirect, false, 6146, new Class[]{View.class,ShowDetailComment.class}, Void.TYPE);
                                } else {
                                    // Long press opens a popup anchored to the pressed row. The
                                    // first flag is true when the viewer wrote the comment or owns
                                    // the work. The second is true only when the viewer wrote it.
                                    // Example: viewer 5, comment by 7, work by 5 gives true,
                                    // false.
                                    if(comment != null){
                                        int touid = comment.uid;
                                        int loginuid = DubProviderManager.getInstance().getUser().uid;
                                        commentPopup = new CommentLongPressPopupWindow(mActivity, new CommentLongPressPopupWindow.ReplyPopupWindowListener() {

                                            @Override
                                            public void delComment(ShowDetailComment comment) {
                                                // deleteComment takes no argument, so the selected
                                                // comment must be stored on the presenter first.
                                                mPresenter.setSelectedComment(comment);
                                                mPresenter.deleteComment();
                                            }

                                            public void onReplyClick(ShowDetailComment comment) {
                                            }

                                            public void onCopyClick(ShowDetailComment comment) {
                                                // Copy first hides the soft keyboard if the decor
                                                // view exists. It then adds the immersive layout
                                                // flags to the current ones, keeping any already
                                                // set. Last it puts the comment text on the
                                                // clipboard as plain text with no label.
                                                View view = mActivity.getWindow().peekDecorView();
                                                if (view != null) {
                                                    InputMethodManager inputmanger = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                                                    inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                                                }

                                                View decorView = mActivity.getWindow().getDecorView();
                                                int options = decorView.getSystemUiVisibility();
                                                options = options | View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                                                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                                                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                                        View.SYSTEM_UI_FLAG_IMMERSIVE;
                                                mActivity.getWindow().getDecorView().setSystemUiVisibility(options);
                                                ClipboardManager cmb = (ClipboardManager)mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                                                cmb.setPrimaryClip(ClipData.newPlainText(null, comment.comment));
                                            }

                                            @Override
                                            public void doReport(ShowDetailComment comment) {
                                                mPresenter.reportComment(comment.getId());
                                            }

                                        }, user.uid == comment.getUid() || mPresenter.getShowDetail().uid == user.uid, user.uid == comment.getUid());
                                        // The popup is told which comment it acts on before it is
                                        // shown; its callbacks receive that comment back.
                                        commentPopup.comment = comment;
                                        commentPopup.popupWindow.showAsDropDown(view);
                                    }
                                }
                            }

                            @Override
                            public void onSupportClick(ShowDetailComment comment) {
                                if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{comment}, this, changeQuickRedirect, false, 6147, new Class[]{ShowDetailComment.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatchVoid(new Object[]{comment}, this, changeQuickRedirect, false, 6147, new Class[]{ShowDetailComment.class}, Void.TYPE);
                                } else {
                                    // The like request is sent only for a non-null comment. The
                                    // tracking block below reads the comment too, and if it is
                                    // null the exception is caught and no event is sent.
                                    if (comment != null) {
                                        mPresenter.supportComment(comment.getId());
                                    }
                                    try{
                                        ShowDetail detail = mPresenter.getShowDetail();
                                        Map<String,Object> args = new HashMap<>();
                                        args.put("click_location","点赞评论");
                                        args.put("course_id", detail.course_id);
                                        args.put("course_title",detail.course_title);
                                        args.put("show_id",detail.id);
                                        args.put("show_title",detail.course_title);
                                        args.put("author_id",detail.uid);
                                        args.put("show_play_rate", videoVh.getPlayProgress());
                                        args.put("comment_id",comment.getId()+"");
                                        args.put("comment_message",comment.comment+"");
                                        args.put("video_classify",detail.category);
                                        // event_attribute joins the two nature fields with the +
                                        // operator; a null nature throws inside the try and drops
                                        // the whole event.
                                        args.put("event_attribute",detail.nature.top+detail.nature.sub);
                                        args.put("video_difficulty",detail.dif_level);
                                        DubProviderManager.getInstance().mITrackProvider.track("show_page_comment",args);
                                    }catch(Exception e){}
                                }
                            }

                            @Override
                            public void onAvatarClick(ShowDetailComment comment) {
                                if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{comment}, this, changeQuickRedirect, false, 6148, new Class[]{ShowDetailComment.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatchVoid(new Object[]{comment}, this, changeQuickRedirect, false, 6148, new Class[]{ShowDetailComment.class}, Void.TYPE);
                                } else {
                                    ShowDetail detail = mPresenter.getShowDetail();
                                    try{
                                        Map<String,Object> args = new HashMap<>();
                                        args.put("click_location","其他用户头像");
                                        // The vip type and qpy_user_id come from the show detail's
                                        // own fields, not from the commenter whose avatar was
                                        // tapped. SVIP is checked first, then user_vip == 1 for
                                        // VIP, otherwise "非会员".
                                        args.put("user_vip_type",detail.isSvip()?"SVIP":detail.user_vip==1?"VIP":"非会员");
                                        args.put("show_play_rate", videoVh.getPlayProgress());
                                        args.put("qpy_user_id",detail.uid);
                                        DubProviderManager.getInstance().mITrackProvider.track("show_page_user",args);
                                    }catch(Exception e){}
                                }
                            }
                        }, ShowDetailFragment.this);
                        return vh;
                    }
                }
            };

            headerVh = new ShowDetailHeaderVH(new ShowDetailHeaderVH.OnCommentClickListener() {
                @Override
                public void onCommentClick() {
                    // Only non-guest viewers open the panel from the header; guests get nothing
                    // further from this click.
                    boolean isGuester = DubProviderManager.getInstance().mLoginProvider.isGeusterUser(false);
                    if (!isGuester) {
                        showCommentPanel();
                    }
                }

                // The user info and finished-users holders open their pages themselves; the page
                // only records the click.
                @Override
                public void onUserInfoClick() {
                    trackShowPageClick(mPresenter.getShowDetail(), "用户信息");
                }

                @Override
                public void onUserClick() {
                    trackShowPageClick(mPresenter.getShowDetail(), "配过的人");
                }
            });
            // The header is added before the adapter is set on the list, so it shows above the
            // first comment from the first layout.
            commentAdapter.addHeader(headerVh);
            swipeRefreshLayout.setAdapter(commentAdapter);
            swipeRefreshLayout.setLayoutManager(new LinearLayoutManager(mActivity));
            // Pull-to-refresh is off and onRefresh is empty; only load-more is active. It asks the
            // presenter for the next page, and the presenter answers through showList(hasMore).
            swipeRefreshLayout.setLoadMoreEnable(true);
            swipeRefreshLayout.setRefreshEnable(false);
            swipeRefreshLayout.setRefreshListener(new RefreshListener() {

                @Override
                public void onRefresh() {
                }

                @Override
                public void onLoadMore() {
                    if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6167, new Class[0], Void.TYPE)) {
                        mPresenter.loadMore();
                    } else {
                        PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6167, new Class[0], Void.TYPE);
                    }
                }
            });

            // The tip view attaches itself into layoutRoot; the fragment does not add it to a
            // parent.
            svipBuyTipView = new ShowDetailSvipBuyTipVH();
            svipBuyTipView.attachTo(layoutRoot);

            // The placeholder covers the whole root. Its retry button reruns
            // presenter.subscribe(), which reloads the page and ends in showList, showEmpty or
            // showError.
            placeHolderView = new ChildPlaceHolderView(mActivity);
            placeHolderView.onRetryListener = new View.OnClickListener() {

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 6168, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 6168, new Class[]{View.class}, Void.TYPE);
                    } else {
                        mPresenter.subscribe();
                    }
                    // The click is reported to the analytics helper whichever branch ran,
                    // including the patched one.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            };
            layoutRoot.addView(placeHolderView.rootView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            // Must run before any comment tap or header comment click, because those call
            // showCommentPanel, which uses commentPanel and commentContainer.
            initCommentPanel(rootView);

            // Listens for the dubbing_webview_dialog action. If an over-time card is on screen it
            // dismisses it and logs a "点击" vip_exercise event. Without a dialog the broadcast is
            // ignored.
            dialogReceiver = new BroadcastReceiver() {

                @Override
                public void onReceive(Context context, Intent intent) {
                    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, 6169, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{context, intent}, this, changeQuickRedirect, false, 6169, new Class[]{Context.class, Intent.class}, Void.TYPE);
                    } else {
                        if ("dubbing_webview_dialog".equals(intent.getAction())) {
                            if (overTimeDialog != null) {
                                overTimeDialog.dismiss();
                                try {
                                    Map<String, Object> args = new HashMap<>();
                                    args.put("nterbehavior", "点击");
                                    args.put("show_location", "作品弹窗");
                                    DubProviderManager.getInstance().mITrackProvider.track("vip_exercise", args);
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
                }
            };
            IntentFilter filter = new IntentFilter();
            filter.addAction("dubbing_webview_dialog");
            // Registered on the host activity, so it must be unregistered from the same activity
            // in onDestroyView; each onCreateView registers a new receiver object.
            mActivity.registerReceiver(dialogReceiver, filter);

            boolean isGeusterUser = DubProviderManager.getInstance().mLoginProvider.isGeusterUser(false);
            // Guests never request the card; for others the presenter later calls showOverTimeCard
            // or skipOverTimeCard.
            if (!isGeusterUser) {
                mPresenter.loadOverTimeCard("3");
            }

            // Any audio still playing from the app-wide audio player is paused when the page
            // opens, so it does not play over the work's video.
            FZAudioPlayManager.getInstance().pauseSafely();
            if(DubProviderManager.getInstance().mLoginProvider.getUser().isOpenGroupWhite()){
                textSupport.setVisibility(View.INVISIBLE);
            }
            return rootView;
        }
    }

    /**
     * 点击评论埋点
     */
    private void trackCommentClick(){
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6105, new Class[0], Void.TYPE)) {
            Map<String, Object> args = new HashMap<>();
            args.put("page", "作品页");
            args.put("event_type", "点击");
            args.put("elements_type", "按钮");
            args.put("elements_content", "评论内容");
            DubProviderManager.getInstance().mITrackProvider.track("app_page_click", args);
        } else {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6105, new Class[0], Void.TYPE);
        }
    }

    /** 初始化引导页  **/
    private void initGuide() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6078, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6078, new Class[0], Void.TYPE);
        } else {
            mLayoutVideoGuide.setVisibility(View.VISIBLE);
            GuideDetailVh guideDetailVh = new GuideDetailVh();
            guideDetailVh.bindView(LayoutInflater.from(mActivity).inflate(R.layout.m_dub_view_guide_detail_vh, mLayoutVideoGuide, false));
            mLayoutVideoGuide.addView(guideDetailVh.getItemView());
            mLayoutVideoGuide.setOnClickListener((View v) -> {
                mLayoutVideoGuide.setVisibility(View.GONE);
            });
        }
    }

    public BroadcastReceiver dialogReceiver;
    @Override
    public void onDestroyView() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6108, new Class[0], Void.TYPE)) {
            if (commentPanel != null) {
                commentPanel.resetAudioRecorder();
            }
            disposables.dispose();
            videoVh.releasePlayer();
            mActivity.unregisterReceiver(dialogReceiver);
            super.onDestroyView();
        } else {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6108, new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onPause() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6109, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6109, new Class[0], Void.TYPE);
            return;
        }
        super.onPause();
        videoVh.pause();
    }

    @Override
    public void onResume() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6110, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6110, new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        videoVh.resumePlayer();
    }

    @Override
    public void checkInstitutionFeed(ShowDetail detail) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{detail}, this, changeQuickRedirect, false, 6100, new Class[]{ShowDetail.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{detail}, this, changeQuickRedirect, false, 6100, new Class[]{ShowDetail.class}, Void.TYPE);
            return;
        }
        User user = DubProviderManager.getInstance().mLoginProvider.getUser();
        if (!TextUtils.isEmpty(mPresenter.getShowDetail().institution_id)) {
            if (mPresenter.isInstitutionShow()) {
                // The identity is joined with an empty string so the comparison is done on strings
                // whatever type getInsIdentity returns.
                if (("3".equals("" + PreferenceHelper.getInstance(mActivity).getInsIdentity(user.uid))
                        || "2".equals("" + PreferenceHelper.getInstance(mActivity).getInsIdentity(user.uid)))) {
                    FZApplicationGlobalData.getInstance().getFeedBackConfig(detail.institution_id, false).subscribe(new Observer<FZInsFeedBackBean>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(FZInsFeedBackBean fzInsFeedBackBean) {
                            if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{fzInsFeedBackBean}, this, changeQuickRedirect, false, 6140, new Class[]{FZInsFeedBackBean.class}, Void.TYPE)) {
                                if (fzInsFeedBackBean != null) {
                                    // The fetched config is also stored on the app-wide data
                                    // holder, so other screens can read it without fetching again.
                                    FZApplicationGlobalData.getInstance().feedBackBean = fzInsFeedBackBean;
                                    if(TextUtils.isEmpty(mPresenter.getShowDetail().punch_id)) {
                                        if("1".equals(fzInsFeedBackBean.my_show_detail)) {
                                            isMyShowFeed = true;
                                            mImageFeed.setVisibility(View.VISIBLE);
                                        }else{
                                            isMyShowFeed = false;
                                            mImageFeed.setVisibility(View.GONE);
                                        }
                                    } else {
                                        if("1".equals(fzInsFeedBackBean.punch_show_detail)) {
                                            isMyShowFeed = true;
                                            mImageFeed.setVisibility(View.VISIBLE);
                                        } else {
                                            isMyShowFeed = false;
                                            mImageFeed.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            } else {
                                PatchProxy.accessDispatchVoid(new Object[]{fzInsFeedBackBean}, this, changeQuickRedirect, false, 6140, new Class[]{FZInsFeedBackBean.class}, Void.TYPE);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
                }
            }
        }
    }

    /**
     * Delivered on the main thread. Any FZShowRefreshEvent reloads the whole page through
     * presenter.subscribe().
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FZShowRefreshEvent event) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, 6117, new Class[]{FZShowRefreshEvent.class}, Void.TYPE)) {
            mPresenter.subscribe();
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{event}, this, changeQuickRedirect, false, 6117, new Class[]{FZShowRefreshEvent.class}, Void.TYPE);
        }
    }

    /**
     * One handler for four views, chosen by id: like, share, start dubbing and feedback.
     */
    @OnClick({R2.id.btnStartDub, R2.id.btnSupport, R2.id.btnShare, R2.id.mImageFeed})
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 6080, new Class[]{View.class}, Void.TYPE)) {
            if (v.getId() == R.id.btnSupport) {
                // A like is handled only while is_support is not 1. From 0 the count goes up:
                // supports 12 becomes 13, the icon is selected and is_support becomes 1, so later
                // taps are ignored. Any other value lowers the count by one and sets is_support to
                // 0.
                if (mPresenter.getShowDetail().is_support != 1) {
                    ShowDetail detail = mPresenter.getShowDetail();
                    int supportNum;
                    if (mPresenter.getShowDetail().is_support == 0) {
                        supportNum = mPresenter.getShowDetail().supports + 1;
                        mPresenter.getShowDetail().supports = supportNum;
                        detail.supports = supportNum;
                    } else {
                        supportNum = mPresenter.getShowDetail().supports - 1;
                        mPresenter.getShowDetail().supports = supportNum;
                        detail.supports = supportNum;
                    }
                    // updateSupportState reads the count from the detail, so supports must already
                    // hold the new value; the argument is true exactly when the tap started from
                    // 0.
                    updateSupportState(mPresenter.getShowDetail().is_support == 0);
                    // The presenter is called while is_support still holds its value from before
                    // the tap; the flag flips on the next line.
                    mPresenter.supportShow();
                    mPresenter.getShowDetail().is_support = mPresenter.getShowDetail().is_support != 0 ? 0 : 1;
                    trackShowPageClick(mPresenter.getShowDetail(), "作品点赞");
                    LoveReportManager.getInstance().addLoveReport("like", null, mPresenter.getShowDetail().id + "");
                }
            } else {
                if (v.getId() == R.id.btnShare) {
                    try {
                        // A course that is not available shows its disabled tip as a toast, and no
                        // share dialog opens.
                        if (!mPresenter.getShowDetail().courseAvailable()) {
                            showToast(mPresenter.getShowDetail().courseDisabledTips());
                        } else {
                            ShowDetail sdetail = mPresenter.getShowDetail();
                            ShareEntity shareEntity = new ShareEntity();
                            // The cover uses share_logo and falls back to the work's picture when
                            // that is empty.
                            shareEntity.coverUrl = TextUtils.isEmpty(sdetail.share_logo) ? sdetail.pic : sdetail.share_logo;
                            shareEntity.title = sdetail.share_title;
                            shareEntity.text = sdetail.share_desc;
                            shareEntity.url = sdetail.share_url;
                            ShareDialog dialog = new ShareDialog(mActivity, new ShareDialog.ShareListener() {

                                @Override
                                public void onShare(ShareDialog.ShareItem item) {
                                    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, 6134, new Class[]{ShareDialog.ShareItem.class}, Void.TYPE)) {
                                        PatchProxy.accessDispatchVoid(new Object[]{item}, this, changeQuickRedirect, false, 6134, new Class[]{ShareDialog.ShareItem.class}, Void.TYPE);
                                    } else {
                                        // Targets map to ShareProxy channels: QQ 1, QZone 2,
                                        // WeChat 3, Moments 4, Weibo 5, DingTalk 7. reportShare
                                        // receives 1 to 4. A download pick leaves the channel at 0
                                        // and opens the download check instead.
                                        int channel = 0;
                                        if (item == ShareDialog.ShareItem.WECHAT || item == ShareDialog.ShareItem.WECHAT_2) {
                                            channel = 3;
                                            shareChannel = "微信好友";
                                            mPresenter.reportShare(1);
                                        } else {
                                            if (item == ShareDialog.ShareItem.FRIENDS || item == ShareDialog.ShareItem.FRIENDS_2) {
                                                channel = 4;
                                                // Moments replaces the share text with share_friend.
                                                // The entity is shared by every pick in this dialog,
                                                // so later picks keep this text.
                                                shareEntity.text = sdetail.share_friend;
                                                shareChannel = "微信朋友圈";
                                                mPresenter.reportShare(2);
                                            } else {
                                                if (item == ShareDialog.ShareItem.QQ) {
                                                    channel = 1;
                                                    shareChannel = "QQ好友";
                                                    mPresenter.reportShare(3);
                                                } else {
                                                    if (item == ShareDialog.ShareItem.QZONE) {
                                                        channel = 2;
                                                        shareChannel = "QQ空间";
                                                        mPresenter.reportShare(4);
                                                    } else {
                                                        if (item == ShareDialog.ShareItem.WEIBO || item == ShareDialog.ShareItem.WEIBO2) {
                                                            channel = 5;
                                                            shareChannel = "微博";
                                                            mPresenter.reportShare(4);
                                                        } else {
                                                            if (item == ShareDialog.ShareItem.DOWNLOAD || item == ShareDialog.ShareItem.DOWNLOAD_2 || item == ShareDialog.ShareItem.DOWNLOAD_3) {
                                                                checkDownload();
                                                                shareChannel = "下载";
                                                                shareStatusTrack("");
                                                            } else {
                                                                if (item == ShareDialog.ShareItem.DINGDING) {
                                                                    channel = 7;
                                                                    shareChannel = "钉钉";
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // The callback logs "0" on error or cancel and "1" on
                                        // success; a success also shows a toast, and an error
                                        // shows the message from the share library.
                                        ShareProxy.getInstance().share(mActivity, channel, shareEntity, new ShareCallback() {

                                            @Override
                                            public void onError(String msg, String code) {
                                                if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 6136, new Class[]{String.class, String.class}, Void.TYPE)) {
                                                    PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 6136, new Class[]{String.class, String.class}, Void.TYPE);
                                                } else {
                                                    shareStatusTrack("0");
                                                    try {
                                                        FZToast.showShortToast(mActivity, msg);
                                                    } catch (Exception e) {
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onCancel() {
                                                if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6135, new Class[0], Void.TYPE)) {
                                                    shareStatusTrack("0");
                                                } else {
                                                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6135, new Class[0], Void.TYPE);
                                                }
                                            }

                                            @Override
                                            public void onSuccess() {
                                                if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6137, new Class[0], Void.TYPE)) {
                                                    shareStatusTrack("1");
                                                    FZToast.showShortToast(mActivity, "分享成功");
                                                } else {
                                                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6137, new Class[0], Void.TYPE);
                                                }
                                            }
                                        });
                                    }
                                }
                            });
                            // Items appear in this order; the download item is added only when the
                            // viewer is the author of the work.
                            dialog.addShareItem(ShareDialog.ShareItem.FRIENDS_2);
                            dialog.addShareItem(ShareDialog.ShareItem.WECHAT_2);
                            dialog.addShareItem(ShareDialog.ShareItem.QQ);
                            dialog.addShareItem(ShareDialog.ShareItem.QZONE);
                            dialog.addShareItem(ShareDialog.ShareItem.WEIBO2);
                            dialog.addShareItem(ShareDialog.ShareItem.DINGDING);
                            if (mPresenter.getShowDetail().uid == DubProviderManager.getInstance().getUser().uid) {
                                dialog.addShareItem(ShareDialog.ShareItem.DOWNLOAD_3);
                            }
                            dialog.show();
                        }
                    } catch (Exception e) {
                    }
                } else {
                    // Starting a dub first needs an available course. With no institution, a paid
                    // album that is not yet bought loads the album; the presenter then calls
                    // onAlbumDetailLoaded, which shows the buy dialog.
                    if (v.getId() == R.id.btnStartDub) {
                        if (!mPresenter.getShowDetail().courseAvailable()) {
                            showToast(mPresenter.getShowDetail().courseDisabledTips());
                        } else {
                            ShowDetail detail = mPresenter.getShowDetail();
                            if (TextUtils.isEmpty(mPresenter.getInsId()) && detail.isNeedBuy() && !detail.albumIsBuy()) {
                                mPresenter.loadAlbumDetail(mPresenter.getShowDetail().album_id);
                            } else {
                                User user = DubProviderManager.getInstance().mLoginProvider.getUser();
                                // 有机构时不校验VIP
                                if (!TextUtils.isEmpty(mPresenter.getInsId()) || detail.is_vip != 1 || user.isVip() || detail.isFree()) {
                                    DubbingExtra extra = new DubbingExtra(detail.course_id + "");
                                    extra.contestId = "";
                                    extra.skip_url = "";
                                    extra.album_id = detail.album_id;
                                    extra.classGroupId = "";
                                    extra.classTaskId = "";
                                    extra.grade = "";
                                    extra.match_self_id = "";
                                    extra.match_self_group_id = "";
                                    extra.magicSchoolId = "";
                                    int loginUid = DubProviderManager.getInstance().mLoginProvider.getUser().uid;
                                    // For the author, the free-grade flag comes from the presenter
                                    // when there is no institution and is true otherwise; the
                                    // punch and institution ids travel with the extra. With
                                    // feedback enabled, an empty punch_id gives
                                    // "punch_course_dubbing" and a set punch_id gives
                                    // "my_show_dubbing".
                                    if (loginUid == mPresenter.getShowDetail().uid) {
                                        if (TextUtils.isEmpty(detail.institution_id)) {
                                            extra.isClassTaskFreeGrade = mPresenter.isFreeGradeTask();
                                        } else {
                                            extra.isClassTaskFreeGrade = true;
                                        }
                                        extra.punch_id = detail.punch_id;
                                        extra.insId = detail.institution_id;
                                        if (isMyShowFeed) {
                                            if(TextUtils.isEmpty(mPresenter.getShowDetail().punch_id)) {
                                                extra.mCourseJumpFrom = "punch_course_dubbing";
                                            } else {
                                                extra.mCourseJumpFrom = "my_show_dubbing";
                                            }
                                        }
                                    } else if (("" + PreferenceHelper.getInstance(mActivity).getInsIdentity(loginUid)).equals("2") && !TextUtils.isEmpty(mPresenter.getInsId())) {
                                        extra.isClassTaskFreeGrade = true;
                                        extra.insId = mPresenter.getInsId();
                                    } else {
                                        extra.isClassTaskFreeGrade = mPresenter.isFreeGradeTask();
                                    }
                                    // The intent carries the page source, a fixed "作品详情" jump
                                    // label and whether the page was opened in a class, on top of
                                    // the DubbingExtra.
                                    startActivity(DubbingActivity.createIntent(mActivity, extra).
                                            putExtra(DubbingActivity.COURSE_PAGE_FROM,
                                                    mPresenter.getPageFrom()).
                                            putExtra("key_jump_from", "作品详情").
                                            putExtra("isInClass", mPresenter.isInClass())
                                    );
                                } else {
                                    // Non-VIP users on a VIP course get this prompt. Confirm opens
                                    // the VIP purchase page through OriginJump; cancel only closes
                                    // it. The dialog is kept in magicDialog.
                                    MagicSimpleDialog dialog = new MagicSimpleDialog(mActivity).setMessageText("想要观看和配音VIP专辑视频，\n请购买VIP会员");
                                    dialog.onDialogClickListener = new SimpleDialog.OnDialogClickListener() {

                                        @Override
                                        public void onCancelClick(View view) {
                                        }

                                        @Override
                                        public void onConfirmClick(View view) {
                                            if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 6138, new Class[]{View.class}, Void.TYPE)) {
                                                Intent intent = DubProviderManager.getInstance().mIVipProvider.createVipIntentWithMode(mActivity, "视频详情页", 1);
                                                OriginJump originJump = new OriginJump(mActivity, intent);
                                                originJump.jump();
                                            } else {
                                                PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 6138, new Class[]{View.class}, Void.TYPE);
                                            }
                                        }
                                    };
                                    magicDialog = dialog;
                                    dialog.show();
                                }
                            }
                        }
                    } else {
                        if (v.getId() == R.id.mImageFeed) {
                            // Opens the feedback page from the mine module; the icon is only
                            // visible when checkInstitutionFeed enabled it.
                            DubProviderManager.getInstance().mModuleMineProvider.openFeedback();
                        }
                    }
                }
            }
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 6080, new Class[]{View.class}, Void.TYPE);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Logs show_page_share with the current shareChannel and a status: "" when the download item
     * is picked, "0" on error or cancel, "1" on success or confirmed download. Each call also adds
     * a share love report, so picking download and then confirming it adds two.
     */
    private void shareStatusTrack(String status) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{status}, this, changeQuickRedirect, false, 6081, new Class[]{String.class}, Void.TYPE)) {
            try{
            ShowDetail detail = mPresenter.getShowDetail();
            Map<String,Object> map = new HashMap<>();
            map.put("share_location","作品详情");
            map.put("share_channels",shareChannel);
            map.put("share_is_success",status);
            map.put("course_id",detail.course_id);
            map.put("course_title",detail.course_title);
            map.put("author_id",detail.uid);
            map.put("show_id",detail.id);
            map.put("show_title",detail.course_title);
            map.put("show_play_rate",videoVh.getPlayProgress());
            DubProviderManager.getInstance().mITrackProvider.track("show_page_share",map);
                LoveReportManager.getInstance().addLoveReport("share", null, "" + mPresenter.getShowDetail().id);
            }catch(Exception e){}
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{status}, this, changeQuickRedirect, false, 6081, new Class[]{String.class}, Void.TYPE);
        }
    }

    /**
     * Each call replaces the stored dialog with a new one. Touching outside does not close it.
     * Showing it logs a "曝光" vip_exercise event, and the cancel button dismisses it.
     */
    @Override
    public void showOverTimeCard(String overDetail) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{overDetail}, this, changeQuickRedirect, false, 6113, new Class[]{String.class}, Void.TYPE)) {

            overTimeDialog = new OverTimeCardDialog(mActivity, overDetail, new OverTimeCardDialog.OnDialogClickListener() {

                @Override
                public void onCancelClick(View view) {
                    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 6143, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 6143, new Class[]{View.class}, Void.TYPE);
                    } else {
                        overTimeDialog.dismiss();
                    }
                }
            });
            overTimeDialog.setCanceledOnTouchOutside(false);
            overTimeDialog.show();
            try{
                Map<String,Object> args = new HashMap<>();
                args.put("nterbehavior","曝光");
                args.put("show_location","作品弹窗");
                DubProviderManager.getInstance().mITrackProvider.track("vip_exercise",args);
            }catch (Exception e){}
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{overDetail}, this, changeQuickRedirect, false, 6113, new Class[]{String.class}, Void.TYPE);
        }
    }

    @Override
    public void dismissOverTimeCard() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6112, new Class[0], Void.TYPE)) {
            // Null check covers the case where the presenter skips the card before any dialog was
            // built.
            if (overTimeDialog != null) {
                overTimeDialog.dismiss();
            }
        } else {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6112, new Class[0], Void.TYPE);
        }
    }

    @Override
    public void showMedals(List<FZMedal> medals) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{medals}, this, changeQuickRedirect, false, 6102, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{medals}, this, changeQuickRedirect, false, 6102, new Class[]{List.class}, Void.TYPE);
        } else {
            // Medals are drawn by the user-info part of the header holder.
            headerVh.userInfoVH.showMedals(medals);
        }
    }

    /**
     * Face-dub works get double the computed height for both the video and guide areas. Header and
     * video are then bound with 0, and the blacklist overlay is updated. Other works keep the
     * height set in onCreateView.
     */
    @Override
    public void renderDetail(ShowDetail detail) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{detail}, this, changeQuickRedirect, false, 6082, new Class[]{ShowDetail.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{detail}, this, changeQuickRedirect, false, 6082, new Class[]{ShowDetail.class}, Void.TYPE);
        } else {
            if (detail.isFaceDub()) {
                RelativeLayout.LayoutParams videoParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, FZVideoView.computeVideoSize(mActivity) * 2);
                layoutVideo.setLayoutParams(videoParams);
                RelativeLayout.LayoutParams videoGuideParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, FZVideoView.computeVideoSize(mActivity) * 2);
                mLayoutVideoGuide.setLayoutParams(videoGuideParams);
            }
            headerVh.bindDetail(detail, 0);
            videoVh.bindData(detail, 0);
            judgeBlackList(detail);
        }
    }

    private void judgeBlackList(ShowDetail detail) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{detail}, this, changeQuickRedirect, false, 6083, new Class[]{ShowDetail.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{detail}, this, changeQuickRedirect, false, 6083, new Class[]{ShowDetail.class}, Void.TYPE);
        } else {
            if (detail.isBlackListed()) {
                mLayoutBlack.setVisibility(View.VISIBLE);
            } else {
                mLayoutBlack.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sets the like count text and the icon's selected state. The count always comes from the
     * detail's supports field, not from the argument, so callers must update supports first.
     * Nothing happens when the views are not bound.
     */
    @Override
    public void updateSupportState(boolean isSupport) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Byte(isSupport ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6085, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Byte(isSupport ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6085, new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            if (textSupport != null) {
                textSupport.setText(FZUtils.formatCount(mPresenter.getShowDetail().supports));
                if (!isSupport) {
                    iconSupport.setSelected(false);
                } else {
                    iconSupport.setSelected(true);
                }
            }
        }
    }

    /**
     * The placeholder is hidden first so the list shows; hasMore tells the list whether another
     * page can load.
     */
    @Override
    public void showList(boolean hasMore) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Byte(hasMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6086, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Byte(hasMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6086, new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            placeHolderView.hide();
            swipeRefreshLayout.showList(hasMore);
        }
    }

    /**
     * The buy button builds an AlbumBuyInfo from the presenter's album detail, but only for
     * non-guests with a loaded show detail. The coupon is passed on only when isCanUse() is true.
     * The dialog closes after the click whatever the outcome.
     */
    @Override
    public void showBuyAlbumDialog() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6101, new Class[0], Void.TYPE)) {
            buyAlbumDialog = new FZBuyAlbumDialog(mActivity);
            buyAlbumDialog.buyClickListener = new View.OnClickListener() {

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 6142, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 6142, new Class[]{View.class}, Void.TYPE);
                    } else {
                        if (!DubProviderManager.getInstance().getLoginProvider().isGeusterUser(true) && mPresenter.getShowDetail() != null) {
                            AlbumDetail albumDetail = mPresenter.getAlbumDetail();
                            AlbumBuyInfo buyInfo = new AlbumBuyInfo();
                            buyInfo.albumId = albumDetail.id;
                            buyInfo.count = albumDetail.course_num;
                            buyInfo.price = albumDetail.album_price;
                            buyInfo.vipPrice = albumDetail.album_vip_price;
                            buyInfo.title = albumDetail.getTitle();
                            buyInfo.validity = albumDetail.getMonthValidity();
                            if (albumDetail.coupon != null && albumDetail.coupon.isCanUse()) {
                                startAlbumPay(buyInfo, albumDetail.coupon);
                            } else {
                                startAlbumPay(buyInfo, null);
                            }
                        }
                        buyAlbumDialog.dismiss();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            };
            buyAlbumDialog.show();
        } else {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6101, new Class[0], Void.TYPE);
        }
    }

    @Override
    public void showUsers(List<ShowDetailUser> users) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{users}, this, changeQuickRedirect, false, 6084, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{users}, this, changeQuickRedirect, false, 6084, new Class[]{List.class}, Void.TYPE);
        } else {
            // The list of other dubbers is drawn by the header holder.
            headerVh.bindUsers(users);
        }
    }

    @Override
    public void showCommentCount(int count) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, 6111, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, 6111, new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (headerVh != null) {
            headerVh.textTotalComments.setText("评论 (" + count + ")");
        }
    }

    @Override
    public void onCommentDeleted(ShowDetailComment comment) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{comment}, this, changeQuickRedirect, false, 6094, new Class[]{ShowDetailComment.class}, Void.TYPE)) {
            // The presenter has already removed the comment; the fragment only shows a toast and
            // redraws the rows.
            FZToast.showShortToast(mActivity, "删除成功");
            commentAdapter.notifyDataSetChanged();
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{comment}, this, changeQuickRedirect, false, 6094, new Class[]{ShowDetailComment.class}, Void.TYPE);
        }
    }

    @Override
    public void onCommentSent(ShowDetailComment comment) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{comment}, this, changeQuickRedirect, false, 6092, new Class[]{ShowDetailComment.class}, Void.TYPE)) {
            commentAdapter.notifyDataSetChanged();
            // After the rows redraw, the new comment is logged as a "发布评论" show_page_comment
            // event.
            sendCommentCountUmeng(comment);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{comment}, this, changeQuickRedirect, false, 6092, new Class[]{ShowDetailComment.class}, Void.TYPE);
        }
    }

    /**
     * Builds the same field set as the comment-like event, with the new comment's id and text. Any
     * missing field throws inside the try and drops the event.
     */
    private void sendCommentCountUmeng(ShowDetailComment comment) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{comment}, this, changeQuickRedirect, false, 6093, new Class[]{ShowDetailComment.class}, Void.TYPE)) {
            try{
                ShowDetail detail = mPresenter.getShowDetail();
                Map<String,Object> args = new HashMap<>();
                args.put("click_location","发布评论");
                args.put("course_id", detail.course_id);
                args.put("course_title",detail.course_title);
                args.put("show_id",detail.id);
                args.put("show_title",detail.course_title);
                args.put("author_id",detail.uid);
                args.put("comment_id",comment.getId()+"");
                args.put("comment_message",comment.comment+"");
                args.put("show_play_rate",videoVh.getPlayProgress());
                args.put("video_classify",detail.category);
                args.put("event_attribute",detail.nature.top+detail.nature.sub);
                args.put("video_difficulty",detail.dif_level);
                DubProviderManager.getInstance().mITrackProvider.track("show_page_comment",args);
            }catch(Exception e){}
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{comment}, this, changeQuickRedirect, false, 6093, new Class[]{ShowDetailComment.class}, Void.TYPE);
        }
    }

    @Override
    public void showTip(String tip) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{tip}, this, changeQuickRedirect, false, 6099, new Class[]{String.class}, Void.TYPE)) {
            // The text is set on the placeholder and shows the next time its error state is
            // displayed.
            placeHolderView.setErrorText(tip);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{tip}, this, changeQuickRedirect, false, 6099, new Class[]{String.class}, Void.TYPE);
        }
    }

    @Override
    public void showEmpty() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6097, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6097, new Class[0], Void.TYPE);
        } else {
            // Empty, error and loading states are all drawn by the single placeholder view over
            // the page.
            placeHolderView.showEmpty();
        }
    }

    @Override
    public void showError() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6098, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6098, new Class[0], Void.TYPE);
        } else {
            placeHolderView.showError();
        }
    }

    @Override
    public void showLoading() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6106, new Class[0], Void.TYPE)) {
            placeHolderView.showLoading();
        } else {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6106, new Class[0], Void.TYPE);
        }
    }

    /**
     * Starts a comment's voice clip. It clears the flag on the previous clip, pauses the video
     * unless its state equals 3, marks the new comment and redraws the rows. When the clip ends,
     * the flag is cleared, the rows redraw and the video plays again unless its state equals 4.
     * Exceptions in that callback are swallowed.
     */
    @Override
    public void onAudioPlay(ShowDetailComment comment) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{comment}, this, changeQuickRedirect, false, 6095, new Class[]{ShowDetailComment.class}, Void.TYPE)) {
            if (playingComment != null) {
                playingComment.setIsPlaying(false);
            }
            if (videoVh.videoView.getState() != 3) {
                videoVh.pause();
            }
            playingComment = comment;
            comment.setIsPlaying(true);
            commentAdapter.notifyDataSetChanged();
            String url = comment.getAudio();
            AudioFileManager.getInstance().startPlaying(url, new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{mediaPlayer}, this, changeQuickRedirect, false, 6139, new Class[]{MediaPlayer.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{mediaPlayer}, this, changeQuickRedirect, false, 6139, new Class[]{MediaPlayer.class}, Void.TYPE);
                    } else {
                        try {
                            playingComment.setIsPlaying(false);
                            notifyDataSetChanged();
                            if (videoVh.videoView.getState() != 4) {
                                videoVh.play();
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }, null);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{comment}, this, changeQuickRedirect, false, 6095, new Class[]{ShowDetailComment.class}, Void.TYPE);
        }
    }

    /**
     * Lets the anonymous completion listener refresh the rows through the fragment's adapter;
     * inside that listener the bare call resolves to this method.
     */
    private void notifyDataSetChanged() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6096, new Class[0], Void.TYPE)) {
            commentAdapter.notifyDataSetChanged();
        } else {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6096, new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{newConfig}, this, changeQuickRedirect, false, 6114, new Class[]{Configuration.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{newConfig}, this, changeQuickRedirect, false, 6114, new Class[]{Configuration.class}, Void.TYPE);
            return;
        }
        // In landscape the window goes full screen, the video and guide
        // fill the screen, the bottom bar is hidden, and the status bar tint is cleared. Portrait
        // restores the computed video height (doubled for face dubbing), the bar and a black tint.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            p.topMargin = 0;
            layoutVideo.setLayoutParams(p);
            RelativeLayout.LayoutParams guideParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            guideParams.topMargin = 0;
            mLayoutVideoGuide.setLayoutParams(guideParams);
            layoutBottomBar.setVisibility(View.GONE);
            if (FZSystemBarUtils.canChangeStatusBar()) {
                FZSystemBarUtils.setStatusBarColor(mActivity, 0, 0.0F);
            }
        } else {
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // Example: a computed height of 600 gives 1200 for a face-dub work and 600 otherwise;
            // a null detail counts as not face dub.
            int videoHeight = FZVideoView.computeVideoSize(mActivity) * (mPresenter.getShowDetail() != null && mPresenter.getShowDetail().isFaceDub() ? 2 : 1);
            RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoHeight);
            p.topMargin = 0;
            layoutVideo.setLayoutParams(p);
            RelativeLayout.LayoutParams guideParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoHeight);
            guideParams.topMargin = 0;
            mLayoutVideoGuide.setLayoutParams(guideParams);
            layoutBottomBar.setVisibility(View.VISIBLE);
            if (FZSystemBarUtils.canChangeStatusBar()) {
                FZSystemBarUtils.setStatusBarColor(mActivity, Color.BLACK, 0.0F);
            }
        }
        // super runs after the resizing, so every layout change is already queued when the base
        // class handles the new configuration.
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Opens the album payment page with request code 99. The two branches differ only in whether
     * the coupon goes into PayDetail, and that happens only when it is usable. The result callback
     * is empty, so this page takes no action on the result.
     */
    public void startAlbumPay(AlbumBuyInfo buyInfo, FZCoupon couponBean) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{buyInfo, couponBean}, this, changeQuickRedirect, false, 6104, new Class[]{AlbumBuyInfo.class, FZCoupon.class}, Void.TYPE)) {
            if (couponBean != null && couponBean.isCanUse()) {
                getHoldingActivity().startActivityForResult(
                        DubProviderManager.getInstance().getICommonPayProvider().
                                getAlbumPayActivity(mActivity, new PayDetail.Builder(buyInfo.albumId)
                                        .setTitle(buyInfo.title)
                                        .setDesc("全部集数")
                                        .setInstruction(FZUtils.getString(mActivity, R.string.m_dub_strategy_buy_intro))
                                        .setAmount(buyInfo.price)
                                        .setDiscount(buyInfo.vipPrice)
                                        .setDays(buyInfo.getValidity())
                                        .setCoupon(couponBean)
                                        .build()),
                        99, new ActivityOnResult.Callback() {

                            @Override
                            public void onActivityResult(int resultCode, int requestCode, Intent data) {
                            }
                        }
                );
            } else {
                getHoldingActivity().startActivityForResult(
                        DubProviderManager.getInstance().getICommonPayProvider().
                                getAlbumPayActivity(mActivity, new PayDetail.Builder(buyInfo.albumId)
                                        .setTitle(buyInfo.title)
                                        .setAmount(buyInfo.price)
                                        .setDesc("全部集数")
                                        .setInstruction(FZUtils.getString(mActivity, R.string.m_dub_strategy_buy_intro))
                                        .setDiscount(buyInfo.vipPrice)
                                        .setDays(buyInfo.getValidity())
                                        .build()),
                        99, new ActivityOnResult.Callback() {

                            @Override
                            public void onActivityResult(int resultCode, int requestCode, Intent data) {
                            }
                        }
                );
            }
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{buyInfo, couponBean}, this, changeQuickRedirect, false, 6104, new Class[]{AlbumBuyInfo.class, FZCoupon.class}, Void.TYPE);
        }
    }

    /**
     * Holds the VIP prompt from the start-dub click; it is replaced on each prompt.
     */
    public MagicSimpleDialog magicDialog;

    /**
     * Holds the popup from the latest comment long press.
     */
    public CommentLongPressPopupWindow commentPopup;

    /**
     * Adds the full-screen container to the root, GONE at first; a tap on it clears the panel's
     * focus and hides it. The panel view sits at the bottom with its own height, so the
     * container's empty part catches taps outside it.
     */
    private void initCommentPanel(ViewGroup rootView) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{rootView}, this, changeQuickRedirect, false, 6079, new Class[]{ViewGroup.class}, Void.TYPE)) {
            commentContainer = new FrameLayout(mActivity);
            commentContainer.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            commentContainer.setVisibility(View.GONE);
            rootView.addView(commentContainer);
            commentContainer.setOnClickListener(new View.OnClickListener() {

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 6133, new Class[]{View.class}, Void.TYPE)) {
                        commentPanel.clearFocus();
                        hideCommentPanel();
                    } else {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 6133, new Class[]{View.class}, Void.TYPE);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // The panel's listeners: $9 sends a text comment, $10 sends a recorded voice comment,
            // $11 pauses the video while a voice comment is recorded.
            commentPanel = new CommentPanelHelper("1", mActivity, new ShowDetailFragment$9(this), null);
            // The voice send is wrapped so the comment click is logged before the send handler
            // runs.
            commentPanel.setSendAudioBtnClickListener(new AudioRecorderView.ISendAudioBtnClickListener() {
                @Override
                public void onSendAudio(String audioFilePath, int audioDuration) {
                    trackCommentClick();
                    new ShowDetailFragment$10(ShowDetailFragment.this).onSendAudio(audioFilePath, audioDuration);
                }
            });
            commentPanel.setAudioRecorderListener(new ShowDetailFragment$11(this));
            android.widget.FrameLayout.LayoutParams params = new android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            commentContainer.addView(commentPanel.panelView, params);
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{rootView}, this, changeQuickRedirect, false, 6079, new Class[]{ViewGroup.class}, Void.TYPE);
        }
    }

    /**
     * Resets the panel and hides the container. The bottom bar comes back, and the feedback icon
     * too when isMyShowFeed is true. The container becomes INVISIBLE here, while it starts out
     * GONE.
     */
    public void hideCommentPanel() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6087, new Class[0], Void.TYPE)) {
            commentPanel.reset();
            commentContainer.setVisibility(View.INVISIBLE);
            if (layoutBottomBar != null) {
                if(isMyShowFeed)mImageFeed.setVisibility(View.VISIBLE);
                layoutBottomBar.setVisibility(View.VISIBLE);
            }
        } else {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6087, new Class[0], Void.TYPE);
        }
    }

    public void showCommentPanel() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6088, new Class[0], Void.TYPE)) {
            showCommentPanel(true);
        } else {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6088, new Class[0], Void.TYPE);
        }
    }

    /**
     * Switches the window to adjust-resize so the keyboard pushes the panel up. The bottom
     * bar and feedback icon are hidden while the panel is open. showPanel is not read.
     */
    private void showCommentPanel(boolean showPanel) {
        // The soft-input mode is set before the panel shows, so the keyboard that appears resizes
        // the window.
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{new Byte(showPanel ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6089, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            commentContainer.setVisibility(View.VISIBLE);
            commentPanel.show();
            if (layoutBottomBar != null) {
                mImageFeed.setVisibility(View.GONE);
                layoutBottomBar.setVisibility(View.GONE);
            }
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{new Byte(showPanel ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6089, new Class[]{Boolean.TYPE}, Void.TYPE);
        }
    }

    /**
     * Reads the VIP flag inside an Observable with no scheduler, so it emits on the calling thread
     * and the dialog opens at once. Errors are ignored. The subscription is held in disposables,
     * so it is disposed with the view.
     */
    private void checkDownload() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6115, new Class[0], Void.TYPE)) {
            disposables.add(Observable.create(new ObservableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(ObservableEmitter<Boolean> emitter) {
                    emitter.onNext(DubProviderManager.getInstance().getUser().isVip());
                    emitter.onComplete();
                }
            }).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean isVip) {
                    showDownloadConfirm(mPresenter.getShowDetail().course_title, isVip);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                }
            }));
        } else {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6115, new Class[0], Void.TYPE);
        }
    }

    /**
     * Shows a download confirm with the course title as its message. A highlighted tip promotes
     * membership, and the presenter's download tag is shown when it is not empty. The cancel
     * button, labelled "确定下载", logs a "1" share and starts the download. The confirm button,
     * labelled "开通会员", opens the VIP page.
     */
    private void showDownloadConfirm(CharSequence content, boolean mIsVip) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{content, new Byte(mIsVip ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6116, new Class[]{CharSequence.class, Boolean.TYPE}, Void.TYPE)) {
            String more = "开通会员可享无限次下载作品哦";
            int color = Color.parseColor("#EBBA5B");
            SpannableStringBuilder builder = SpannableStringUtils.highlightText(more, "无限次下载", color);
            MagicSimpleDialog dialog = new MagicSimpleDialog(mActivity).setTitleText("作品下载确认");
            dialog.textMessage.setText(content);
            dialog.textMessage.setGravity(Gravity.LEFT);
            dialog.textTip.setTypeface(Typeface.DEFAULT_BOLD);
            dialog.textTip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
            dialog.textTip.setTextColor(ContextCompat.getColor(mActivity, R.color.c3));
            dialog.textTip.setVisibility(View.VISIBLE);
            dialog.textTip.setText(builder);
            if (!TextUtils.isEmpty(mPresenter.getDownloadTip())) {
                dialog.setTagText(mPresenter.getDownloadTip());
            }

            dialog.setCancelText("确定下载");
            dialog.setConfirmText("开通会员");
            dialog.onDialogClickListener = new SimpleDialog.OnDialogClickListener() {

                @Override
                public void onCancelClick(View v) {
                    shareStatusTrack("1");
                    downloadVideo(mIsVip);
                    shareChannel = "下载";
                }

                @Override
                public void onConfirmClick(View v) {
                    Intent intent = DubProviderManager.getInstance().mIVipProvider.createVipIntentWithMode(mActivity, "视频详情页", 1);
                    OriginJump originJump = new OriginJump(mActivity, intent);
                    originJump.jump();
                }
            };
            dialog.show();
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{content, new Byte(mIsVip ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6116, new Class[]{CharSequence.class, Boolean.TYPE}, Void.TYPE);
        }
    }

    /**
     * Hands the work's title, video url, subtitle and audio to the download utility, which asks
     * for permission and then downloads.
     */
    private void downloadVideo(boolean isDetailLoad) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{new Byte(isDetailLoad ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6119, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            String videoUrl = mPresenter.getShowDetail().video;
            VideoDownLoadUtils.getInstance().setParams(mActivity, mPresenter.getShowDetail().course_title, videoUrl, mPresenter.getShowDetail().course_video_srt, mPresenter.getShowDetail().audio).requestPermissionAndDownload();
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{new Byte(isDetailLoad ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6119, new Class[]{Boolean.TYPE}, Void.TYPE);
        }
    }

    @Override
    public void onDestroy() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6118, new Class[0], Void.TYPE)) {
            // Pairs with the registration in onCreateView; while registered the fragment still
            // gets refresh events between onDestroyView and onDestroy.
            super.onDestroy();
            EventBus.getDefault().unregister(this);
        } else {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6118, new Class[0], Void.TYPE);
        }
    }

    /**
     * Static accessors that each return the given fragment's presenter unchanged; all three behave
     * the same.
     */
    public static ShowDetailContract.IPresenter couponPresenter(ShowDetailFragment fragment) {
        return fragment.mPresenter;
    }

    public static ShowDetailContract.IPresenter pointsPresenter(ShowDetailFragment fragment) {
        return fragment.mPresenter;
    }

    public static ShowDetailContract.IPresenter showTypePresenter(ShowDetailFragment fragment) {
        return fragment.mPresenter;
    }

    /**
     * These IView methods forward to the methods above with matching behaviour, so either name
     * runs the same code.
     */
    @Override
    public void bindShowDetail(ShowDetail detail) {
        renderDetail(detail);
    }

    @Override
    public void onLoadFail(String message) {
        // The message is not shown; the page only switches the placeholder to its error state.
        showError();
    }

    @Override
    public void showInstitution(ShowDetail detail) {
        checkInstitutionFeed(detail);
    }

    @Override
    public void showLightMedals(List<FZMedal> medals) {
        showMedals(medals);
    }

    @Override
    public void showHotUsers(List<ShowDetailUser> users) {
        showUsers(users);
    }

    @Override
    public void showSupportStatus(boolean isSupport) {
        updateSupportState(isSupport);
    }

    @Override
    public void updateCommentCount(int count) {
        showCommentCount(count);
    }

    @Override
    public void onCommentAdded(ShowDetailComment comment) {
        // Forwards to onCommentSent, so a comment added this way also redraws the rows and sends
        // the "发布评论" event.
        onCommentSent(comment);
    }

    @Override
    public void skipOverTimeCard() {
        dismissOverTimeCard();
    }

    /** The album is known now, so buying it can be offered. */
    @Override
    public void onAlbumDetailLoaded() {
        showBuyAlbumDialog();
    }
}
