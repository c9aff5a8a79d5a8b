/*
 * Runs a landscape show detail screen: a video player on top, a header with the author and related
 * users, a paged comment list and a bottom bar for liking, sharing, dubbing and commenting. The
 * presenter supplies the show detail and the comment list and calls this fragment's IView methods
 * to render its results, while the fragment calls back into it to load more, support, report,
 * delete and pay. onCreateView builds the holders and registers the EventBus subscriber, the
 * broadcast receiver and the disposable set, and onDestroyView releases them. A comment panel
 * overlays the screen, and the bottom bar is hidden while it is open.
 */
package com.fz.childmodule.dubbing.landscape.landshow;

import android.util.TypedValue;
import android.content.BroadcastReceiver;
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.fz.childmodule.dubbing.daguan.LoveReportManager;
import com.fz.childmodule.dubbing.data.bean.FZMedal;
import com.fz.childmodule.dubbing.data.eventbus.FZShowRefreshEvent;
import com.fz.childmodule.dubbing.dialog.OverTimeCardDialog;
import com.fz.childmodule.dubbing.dub.DubbingActivity;
import com.fz.childmodule.dubbing.landscape.landdub.LandDubbingActivity;
import com.fz.childmodule.dubbing.landscape.landshow.view.LandShowDetailHeaderVH;
import com.fz.childmodule.dubbing.landscape.landshow.view.LandShowDetailVideoVH;
import com.fz.childmodule.dubbing.newFm.audioPlay.FZAudioPlayManager;
import com.fz.childmodule.dubbing.service.DubbingExtra;
import com.fz.childmodule.dubbing.show.ShowDetailContract;
import com.fz.childmodule.dubbing.show.model.ShowDetail;
import com.fz.childmodule.dubbing.show.model.ShowDetailComment;
import com.fz.childmodule.dubbing.show.model.ShowDetailUser;
import com.fz.childmodule.dubbing.show.view.ReplyPopupWindow;
import com.fz.childmodule.dubbing.show.view.ShowDetailCommentItemVH;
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
import com.fz.lib.childbase.widget.AudioRecorderView;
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
import com.fz.lib.ui.widget.SimpleDialog;
import com.fz.lib.utils.FZUtils;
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

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Besides the presenter's view contract, the fragment is the AudioListener handed to every comment
 * row, so a voice comment's play button reaches onAudioPlay here.
 */
public class LandShowDetailFragment extends FZBaseFragment<ShowDetailContract.IPresenter> implements ShowDetailContract.IView, ShowDetailCommentItemVH.AudioListener {
    @BindView(R2.id.layout_bottom_bar)
    public LinearLayout layoutBottomBar;
    @BindView(R2.id.swipeRefreshLayout)
    public SwipeRefreshRecyclerView swipeRefreshLayout;
    @BindView(R2.id.mImageFeed)
    public ImageView mImageFeed;
    @BindView(R2.id.mLayoutHeader)
    public RelativeLayout mLayoutHeader;
    @BindView(R2.id.layout_video)
    public LinearLayout layoutVideo;
    /**
     * Full-screen overlay built in initCommentPanel that holds the comment panel; its visibility
     * is what onFZBackPressed reads to decide whether the panel is open.
     */
    public FrameLayout commentPanelContainer;
    /**
     * Declared as ShowDetailVideoVH but created as LandShowDetailVideoVH; the tracking helpers
     * read its play progress, and onAudioPlay pauses and resumes it around voice comments.
     */
    public ShowDetailVideoVH videoHolder;
    public LandShowDetailHeaderVH headerHolder;
    public CommonRecyclerAdapter<ShowDetailComment> commentAdapter;
    public ShowDetailSvipBuyTipVH svipBuyTipHolder;
    public ChildPlaceHolderView placeHolderView;
    public CommentPanelHelper commentPanelHelper;
    public MagicSimpleDialog magicDialog;
    /**
     * Collects the subscriptions started here (refreshShowDetail) so onDestroyView can dispose
     * them all at once.
     */
    public CompositeDisposable disposables;
    /**
     * Created and registered on the activity in onCreateView and unregistered in onDestroyView;
     * the two calls must stay paired, since unregistering a receiver that was never registered
     * throws.
     */
    public BroadcastReceiver dubReceiver;
    public OverTimeCardDialog overTimeDialog;
    /**
     * Last result of checkInstitutionFeed for the feedback icon; hideCommentPanel uses it to bring
     * the icon back, and the dub button uses it to choose mCourseJumpFrom.
     */
    public boolean imageFeedVisible;
    /**
     * Set in the share listener right before ShareProxy.share, so the share callbacks and
     * trackShareResult report the channel of the latest share.
     */
    public String shareChannel;
    @BindView(R2.id.textTotalComments)
    public TextView textTotalComments;
    @BindView(R2.id.textSupport)
    public TextView textSupport;
    @BindView(R2.id.iconSupport)
    public ImageView iconSupport;

    /**
     * Built lazily on the first comment tap and reused afterwards; each use passes the tapped
     * comment, so the listener acts on the comment it is given.
     */
    public ReplyPopupWindow replyPopup;
    /**
     * Built once on the first allowed long press and reused; the comment to delete is set on the
     * presenter before each show, so confirm always deletes the latest selection.
     */
    public SimpleDialog deleteDialog;
    /**
     * The comment whose voice clip is playing; onAudioPlay clears its flag before another starts,
     * so at most one row shows as playing.
     */
    public ShowDetailComment playingComment;

    /**
     * Captured once from the window in onCreateView; the record listener toggles the
     * keep-screen-on flag in this object and writes it back with setAttributes.
     */
    public WindowManager.LayoutParams windowParams;
    /**
     * Replaced by a new dialog on each showBuyAlbumDialog call; its buy listener dismisses it
     * after starting payment.
     */
    public FZBuyAlbumDialog buyAlbumDialog;
    @BindView(R2.id.layout_root)
    public RelativeLayout layoutRoot;
    public LinearLayout contentRightLayout;
    public View bottomLine;
    public LinearLayout emptyCommentLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.m_dub_fragment_land_show, container, false);
        // These three views are looked up by hand rather than through @BindView; the play mode
        // listener and the comment callbacks use them, so they must be found before any of those
        // can fire.
        contentRightLayout = (LinearLayout) view.findViewById(R.id.layout_content_right);
        bottomLine = view.findViewById(R.id.view_bottom_line);
        emptyCommentLayout = (LinearLayout) view.findViewById(R.id.layout_comment_empty);
        ButterKnife.bind(this, view);
        // The disposable set and the EventBus registration made here are torn down in
        // onDestroyView; registering twice without unregistering would make EventBus throw.
        disposables = new CompositeDisposable();
        EventBus.getDefault().register(this);
        // The video area starts at full width with a height from FZVideoView.computeVideoSize, the
        // same size the non-vertical play mode restores.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, FZVideoView.computeVideoSize(mActivity));
        layoutVideo.setLayoutParams(layoutParams);
        // All button callbacks of the video holder only record a page click with an empty
        // location; the player handles the actions itself.
        videoHolder = new LandShowDetailVideoVH(new ShowDetailVideoVH.ShowDetailVideoClickListener() {
            @Override
            public void onBackClick(ShowDetail detail) {
                trackShowPageClick(detail, "");
            }

            @Override
            public void onReportClick(ShowDetail detail) {
                trackShowPageClick(detail, "");
            }

            @Override
            public void onFavoriteClick(ShowDetail detail) {
                trackShowPageClick(detail, "");
            }

            @Override
            public void onFullScreenClick(ShowDetail detail) {
                trackShowPageClick(detail, "");
            }

            @Override
            public void onHomeClick(ShowDetail detail) {
                trackShowPageClick(detail, "");
            }

            @Override
            public void onPlayModeChanged(boolean isPlayModeVertical) {
                // Vertical play mode lets the video fill its parent and hides the right-hand
                // content, the header, the bottom bar and its divider line; the other mode
                // restores the computed height and shows them again.
                if (isPlayModeVertical) {
                    RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    layoutParams1.topMargin = 0;
                    layoutVideo.setLayoutParams(layoutParams1);
                    contentRightLayout.setVisibility(View.GONE);
                    mLayoutHeader.setVisibility(View.GONE);
                    layoutBottomBar.setVisibility(View.GONE);
                    bottomLine.setVisibility(View.GONE);
                } else {
                    RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, FZVideoView.computeVideoSize(mActivity));
                    layoutParams2.topMargin = 0;
                    layoutVideo.setLayoutParams(layoutParams2);
                    contentRightLayout.setVisibility(View.VISIBLE);
                    mLayoutHeader.setVisibility(View.VISIBLE);
                    layoutBottomBar.setVisibility(View.VISIBLE);
                    bottomLine.setVisibility(View.VISIBLE);
                }

                // Tracked after the layout change, using the presenter's current detail rather
                // than any argument, since this callback receives none.
                trackShowPageClick(mPresenter.getShowDetail(), "");
            }
        });
        // The video layout is inflated with layoutVideo as parent only for its layout params
        // (attach is false), then added by hand.
        videoHolder.bindView(LayoutInflater.from(mActivity).inflate(R.layout.m_dub_view_show_video, layoutVideo, false));
        layoutVideo.addView(videoHolder.getItemView());
        //init list
        commentAdapter = new CommonRecyclerAdapter<ShowDetailComment>(mPresenter.getComments()) {
            @Override
            public BaseViewHolder<ShowDetailComment> createViewHolder(int viewType) {
                // Each row holder receives the show detail and its id when it is created, so
                // holders must not be created before the presenter has a detail.
                return new ShowDetailCommentItemVH(mPresenter.getShowDetail(), mPresenter.getShowDetail().id + "", new ShowDetailCommentItemVH.CommentItemListener() {

                    @Override
                    public void onItemClick(View view, ShowDetailComment comment) {
                        // Taps that carry no comment are ignored before the popup is touched.
                        if (comment == null) {
                            return;
                        }
                        // The popup and its listener are created once; the listener uses only the
                        // comment it is passed, so one instance serves every row.
                        if (replyPopup == null) {
                            replyPopup = new ReplyPopupWindow(mActivity, new ReplyPopupWindow.ReplyPopupWindowListener() {
                                @Override
                                public void reply(ShowDetailComment comment) {
                                    // Records which comment is answered and puts "reply <nickname>:" into the hint.
                                    mPresenter.setReplyComment(comment);
                                    // The hint is the reply prefix string followed by the nickname
                                    // and a colon, for example prefix plus "Tom" plus ":".
                                    commentPanelHelper.setHint(getResources().getString(R.string.m_dub_hint_reply) + comment.getNickname() + ":");
                                    showCommentPanel();
                                }

                                @Override
                                public void doReport(ShowDetailComment comment) {
                                    mPresenter.reportComment(comment.getId());
                                }

                                @Override
                                public void delComment(ShowDetailComment comment) {
                                    // Deleting from the popup selects the comment and deletes it
                                    // right away, with no confirm step, unlike the long-press path
                                    // below.
                                    mPresenter.setSelectedComment(comment);
                                    mPresenter.deleteComment();
                                }
                            });
                        }
                        ReplyPopupWindow popup = replyPopup;
                        int uid = mPresenter.getShowDetail().uid;
                        popup.showCommentMenu(view, comment, uid);
                    }

                    @Override
                    public void onItemLongClick(View view, ShowDetailComment comment) {
                        if (comment == null) {
                            return;
                        }
                        // A long press offers deletion only when the current user wrote the
                        // comment or owns the show; for anyone else nothing happens.
                        User user = DubProviderManager.getInstance().mLoginProvider.getUser();
                        int detailUid = mPresenter.getShowDetail().uid;
                        if (user.uid == comment.getUid() || detailUid == user.uid) {
                            mPresenter.setSelectedComment(comment);
                            if (deleteDialog == null) {
                                deleteDialog = new SimpleDialog(getActivity()).setMessage(getResources().getString(R.string.m_dub_text_dlg_sure_delete));
                                deleteDialog.clickListener = new SimpleDialog.OnDialogClickListener() {
                                    @Override
                                    public void onConfirmClick(View btn) {
                                        mPresenter.deleteComment();
                                    }

                                    @Override
                                    public void onCancelClick(View btn) {
                                    }
                                };
                            }
                            deleteDialog.show();
                        }
                    }

                    @Override
                    public void onAvatarClick(ShowDetailComment comment) {
                        // Avatar taps only record an event; the tracking block swallows any
                        // failure so a missing field never breaks the click.
                        ShowDetail show = mPresenter.getShowDetail();
                        try {
                            HashMap<String, Object> eventProperties = new HashMap<>();
                            eventProperties.put("click_location", "其他用户头像");
                            eventProperties.put("user_vip_type", show.isSvip() ? "SVIP" : (show.user_vip == 1 ? "VIP" : ""));
                            eventProperties.put("show_play_rate", videoHolder.getPlayProgress());
                            eventProperties.put("", show.uid);
                            DubProviderManager.getInstance().mITrackProvider.track("show_page_user", eventProperties);
                        } catch (Exception ignored) {
                        }
                    }

                    @Override
                    public void onSupportClick(ShowDetailComment comment) {
                        // A null comment sends no support request; the tracking that follows then
                        // fails inside the try and is dropped, so nothing is tracked either.
                        if (comment != null) {
                            mPresenter.supportComment(comment.getId());
                        }
                        try {
                            ShowDetail show = mPresenter.getShowDetail();
                            HashMap<String, Object> eventProperties = new HashMap<>();
                            eventProperties.put("click_location", "");
                            eventProperties.put("course_id", show.course_id);
                            eventProperties.put("course_title", show.course_title);
                            eventProperties.put("show_id", show.id);
                            eventProperties.put("show_title", show.course_title);
                            eventProperties.put("author_id", show.uid);
                            eventProperties.put("show_play_rate", videoHolder.getPlayProgress());
                            eventProperties.put("comment_id", comment.getId() + "");
                            eventProperties.put("comment_message", comment.comment + "");
                            eventProperties.put("video_classify", show.category);
                            // The event attribute is the nature's top and sub values joined by
                            // plus, which concatenates when they are strings.
                            eventProperties.put("event_attribute", show.nature.top + show.nature.sub);
                            eventProperties.put("video_difficulty", show.dif_level);
                            DubProviderManager.getInstance().mITrackProvider.track("show_page_comment", eventProperties);
                        } catch (Exception ignored) {
                        }
                    }
                }, LandShowDetailFragment.this);
            }
        };
        // The header holder is created here but bound only when renderDetail has a detail to show.
        headerHolder = new LandShowDetailHeaderVH(new LandShowDetailHeaderVH.OnCommentClickListener() {
            // The user info and finished-users holders open their pages themselves; the page
            // only records the click.
            @Override
            public void onUserInfoClick() {
                trackShowPageClick(mPresenter.getShowDetail(), "用户信息");
            }

            @Override
            public void onOtherClick() {
                trackShowPageClick(mPresenter.getShowDetail(), "配过的人");
            }

            // The header's comment button opens the panel for a new top-level comment (guests stop here).
            @Override
            public void onCommentClick() {
                // Guest users are stopped before the panel opens; the guest check's own handling
                // decides what they see.
                if (DubProviderManager.getInstance().mLoginProvider.isGeusterUser(true)) {
                    return;
                }
                // Clearing the selected comment and the hint makes the next sent comment a
                // top-level one rather than a reply.
                mPresenter.setSelectedComment(null);
                commentPanelHelper.setHint("");
                showCommentPanel();
            }
        });

        swipeRefreshLayout.setAdapter(commentAdapter);
        swipeRefreshLayout.setLayoutManager(new LinearLayoutManager(mActivity));
        // Pull-to-refresh is off and load-more is on, so the list only grows through
        // presenter.loadMore; the refresh callback is left empty.
        swipeRefreshLayout.setLoadMoreEnable(true);
        swipeRefreshLayout.setRefreshEnable(false);
        swipeRefreshLayout.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                mPresenter.loadMore();
            }
        });

        // The SVIP buy tip is attached to the root layout here; this fragment does not drive it
        // further.
        svipBuyTipHolder = new ShowDetailSvipBuyTipVH();
        svipBuyTipHolder.attachTo(layoutRoot);

        //init placeholder view
        placeHolderView = new ChildPlaceHolderView(mActivity);
        // Retry re-runs the presenter's subscribe, the same entry used by the refresh event, so a
        // failed first load can be repeated.
        placeHolderView.retryListener = new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                mPresenter.subscribe();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        };
        View placeHolderLayout = placeHolderView.rootView;
        // Added last to the root with MATCH_PARENT in both directions so the placeholder covers
        // the content while loading, empty or in error; showList hides it.
        layoutRoot.addView(placeHolderLayout, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        //init comment panel
        initCommentPanel(view);

        // The broadcast only closes an over-time dialog that is already shown; if none exists the
        // broadcast is ignored and nothing is tracked.
        dubReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("dubbing_webview_dialog".equals(intent.getAction()) && overTimeDialog != null) {
                    overTimeDialog.dismiss();
                    try {
                        HashMap<String, Object> eventProperties = new HashMap<>();
                        eventProperties.put("nterbehavior", "");
                        eventProperties.put("show_location", "");
                        DubProviderManager.getInstance().mITrackProvider.track("vip_exercise", eventProperties);
                    } catch (Exception ignored) {
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("dubbing_webview_dialog");
        mActivity.registerReceiver(dubReceiver, filter);

        // The over-time card is requested only for logged-in users; the presenter answers with
        // showOverTimeCard or skipOverTimeCard.
        if (!DubProviderManager.getInstance().mLoginProvider.isGeusterUser(false)) {
            mPresenter.loadOverTimeCard("3");
        }

        // Kept so later flag changes modify the same attribute object before it is applied with
        // setAttributes.
        windowParams = getActivity().getWindow().getAttributes();
        // Any audio playing through FZAudioPlayManager is paused when this page is created, so it
        // does not play over the video.
        FZAudioPlayManager.getInstance().pauseSafely();

        // With the user's isOpenGroupWhite flag set, the like count is made invisible but keeps
        // its space; the comment button checks the same flag.
        if (DubProviderManager.getInstance().mLoginProvider.getUser().isOpenGroupWhite()) {
            textSupport.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    @Override
    public String getTrackName() {
        return "";
    }


    @Override
    public void onDestroyView() {
        // The recorder is reset first, then subscriptions, the player, the receiver and the
        // EventBus registration are released in the reverse of their setup before the view goes
        // away.
        if (commentPanelHelper != null) {
            commentPanelHelper.resetAudioRecorder();
        }
        disposables.dispose();
        videoHolder.releasePlayer();
        mActivity.unregisterReceiver(dubReceiver);
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Any FZShowRefreshEvent makes the presenter load everything again on the main thread;
     * renderDetail then runs again with the new detail.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FZShowRefreshEvent event) {
        mPresenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        videoHolder.resumePlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoHolder.destroyPlayer();
    }

    @Override
    public void showEmpty() {
        placeHolderView.showEmpty();
    }

    @Override
    public void showError() {
        placeHolderView.showError();
    }

    /**
     * Showing the list always hides the placeholder first; hasMore tells the list whether
     * load-more stays available.
     */
    @Override
    public void showList(boolean hasMore) {
        placeHolderView.hide();
        swipeRefreshLayout.showList(hasMore);
    }

    @Override
    public void showLoading() {
        placeHolderView.showLoading();
    }

    /**
     * A new comment means the list is no longer empty, so the empty layout is hidden before the
     * comment event is tracked.
     */
    @Override
    public void onCommentAdded(ShowDetailComment comment) {
        commentAdapter.notifyDataSetChanged();
        emptyCommentLayout.setVisibility(View.GONE);

        trackCommentEvent(comment);
    }


    /**
     * Starts one voice comment: the previous playing row is cleared, the video is paused unless
     * its state is 3, the new row is flagged and the list redrawn, then the clip plays.
     */
    @Override
    public void onAudioPlay(ShowDetailComment comment) {
        if (playingComment != null) {
            playingComment.setIsPlaying(false);
        }
        if (videoHolder.videoView.getState() != 3) {
            videoHolder.pause();
        }
        playingComment = comment;
        comment.setIsPlaying(true);
        commentAdapter.notifyDataSetChanged();
        String audioUrl = comment.getAudio();
        // When the clip ends the row flag is cleared, the list redrawn and the video played again
        // unless its state is 4; any failure in this callback is swallowed.
        AudioFileManager.getInstance().startPlaying(audioUrl, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                try {
                    playingComment.setIsPlaying(false);
                    notifyChanged();
                    if (videoHolder.videoView.getState() != 4) {
                        videoHolder.play();
                    }
                } catch (Exception ignored) {

                }
            }
        }, null);
    }

    private void notifyChanged() {
        commentAdapter.notifyDataSetChanged();
    }

    /**
     * A new dialog replaces any earlier one in overTimeDialog, so dismissOverTimeCard and the
     * broadcast receiver act on the latest one.
     */
    @Override
    public void showOverTimeCard(String url) {
        overTimeDialog = new OverTimeCardDialog(mActivity, url, new OverTimeCardDialog.OnDialogClickListener() {
            @Override
            public void onCancelClick(View btn) {
                overTimeDialog.dismiss();
            }
        });
        // Outside taps cannot close it; only its cancel button, dismissOverTimeCard or the
        // broadcast do.
        overTimeDialog.setCanceledOnTouchOutside(false);
        overTimeDialog.show();

        try {
            HashMap<String, Object> eventProperties = new HashMap<>();
            eventProperties.put("nterbehavior", "");
            eventProperties.put("show_location", "");
            DubProviderManager.getInstance().mITrackProvider.track("vip_exercise", eventProperties);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void dismissOverTimeCard() {
        if (overTimeDialog != null) {
            overTimeDialog.dismiss();
        }
    }

    @Override
    public void showMedals(List<FZMedal> medals) {
        headerHolder.userInfoVH.showMedals(medals);
    }

    /**
     * The header text is the count followed by a closing parenthesis, so 5 comments show as "5)";
     * nothing happens before the header views exist.
     */
    @Override
    public void updateCommentCount(int totalComments) {
        if (headerHolder != null && headerHolder.textTotalComments != null) {
            headerHolder.textTotalComments.setText(totalComments + ")");
        }
    }

    /**
     * The count comes from the show detail, not the argument, so callers must update supports
     * first; the argument only sets the icon's selected state.
     */
    @Override
    public void updateSupportState(boolean isSupported) {
        if (textSupport != null) {
            textSupport.setText(FZUtils.formatNumber(mPresenter.getShowDetail().supports));
            if (!isSupported) {
                iconSupport.setSelected(false);
            } else {
                iconSupport.setSelected(true);
            }
        }
    }

    @Override
    public void showUsers(List<ShowDetailUser> users) {
        headerHolder.bindUsers(users);
    }

    /**
     * Asks for institution feedback only when the show has an institution id, the presenter marks
     * it as an institution show, and the stored identity of the current user is "3" or "2".
     */
    @Override
    public void checkInstitutionFeed(ShowDetail detail) {
        User user = DubProviderManager.getInstance().mLoginProvider.getUser();
        if (!TextUtils.isEmpty(mPresenter.getShowDetail().institution_id) && mPresenter.isInstitutionShow()
                && ("3".equals("" + PreferenceHelper.getInstance(mActivity).getInsIdentity(user.uid))
                || "2".equals("" + PreferenceHelper.getInstance(mActivity).getInsIdentity(user.uid)))) {
            // Errors and completion are ignored, so on failure the icon and imageFeedVisible keep
            // their previous values.
            FZApplicationGlobalData.getInstance().getInsFeedBack(detail.institution_id, false).subscribe(new Observer<FZInsFeedBackBean>() {
                @Override
                public void onNext(FZInsFeedBackBean bean) {
                    if (bean == null) {
                        return;
                    }
                    // The bean is stored globally before the icon decision, so other screens can
                    // read the last feedback settings.
                    FZApplicationGlobalData.getInstance().insFeedBackBean = bean;
                    // a punch show uses its own switch for the feedback entry
                    if (TextUtils.isEmpty(mPresenter.getShowDetail().punch_id)) {
                        if ("1".equals(bean.my_show_detail)) {
                            imageFeedVisible = true;
                            mImageFeed.setVisibility(View.VISIBLE);
                        } else {
                            imageFeedVisible = false;
                            mImageFeed.setVisibility(View.GONE);
                        }
                    } else if ("1".equals(bean.punch_show_detail)) {
                        imageFeedVisible = true;
                        mImageFeed.setVisibility(View.VISIBLE);
                    } else {
                        imageFeedVisible = false;
                        mImageFeed.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onComplete() {
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onSubscribe(Disposable disposable) {
                }
            });
        }
    }

    /**
     * Builds the page for a loaded detail: the header is inflated and added, header and video are
     * bound, the comment total is set, and the empty layout follows the comment count.
     */
    @Override
    public void renderDetail(ShowDetail show) {
        // The header is inflated with layoutRoot only for layout params and then added to
        // mLayoutHeader, once per call.
        headerHolder.bindView(LayoutInflater.from(getContext()).inflate(headerHolder.getLayoutResId(), layoutRoot, false));
        mLayoutHeader.addView(headerHolder.getItemView());
        headerHolder.bindDetail(show, 0);
        textTotalComments.setText("" + show.comments + "");
        videoHolder.bindData(show, 0);
        // Zero comments shows the empty layout; any other count hides it, for example 3 comments
        // hide it.
        if (show.comments == 0) {
            emptyCommentLayout.setVisibility(View.VISIBLE);
        } else {
            emptyCommentLayout.setVisibility(View.GONE);
        }

        // Scoring is offered only when the show can be scored, the current user is its author, and
        // its show_type is neither "1" nor "2".
        boolean canScore = show.isCanScore() && show.uid == DubProviderManager.getInstance().getUser().uid
            && (!"1".equals(show.show_type) && !"2".equals(show.show_type));
        // When the presenter asks for the report, scoring applies and the detail is not yet
        // scored, the report screen is opened right away from the render.
        if (mPresenter.isLandShowReport() && canScore && !mPresenter.getShowDetail().isCnScore()) {
            mActivity.startActivity(DubProviderManager.getInstance().getIStudyNavigationProvider().getLandDubbingReport(mActivity, show.id + "", show.institution_id, true));
        }
    }

    /**
     * The adapter is refreshed so the new comment appears from the presenter's list.
     */
    @Override
    public void onCommentSent(ShowDetailComment comment) {
        FZToast.showShortToast(mActivity, "");
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void showTip(String placeholder) {
        placeHolderView.setErrorText(placeholder);
    }

    /**
     * Shown after the album detail arrives (onAlbumDetailLoaded); the buy click builds an
     * AlbumBuyInfo from that album detail and starts payment.
     */
    @Override
    public void showBuyAlbumDialog() {
        buyAlbumDialog = new FZBuyAlbumDialog(mActivity);
        buyAlbumDialog.buyClickListener = new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Guests and a missing show detail skip payment, but the dialog is still dismissed
                // and the click tracked.
                if (!DubProviderManager.getInstance().getLoginProvider().isGeusterUser(true) && mPresenter.getShowDetail() != null) {
                    AlbumDetail detail = mPresenter.getAlbumDetail();
                    AlbumBuyInfo albumBuyInfo = new AlbumBuyInfo();
                    albumBuyInfo.albumId = detail.id;
                    albumBuyInfo.count = detail.course_num;
                    albumBuyInfo.price = detail.album_price;
                    albumBuyInfo.vipPrice = detail.album_vip_price;
                    albumBuyInfo.title = detail.getTitle();
                    albumBuyInfo.validity = detail.getMonthValidity();

                    // A coupon is passed on only when the album carries one that can be used;
                    // otherwise payment starts with none.
                    if (detail.coupon != null && detail.coupon.isCanUse()) {
                        startAlbumPay(albumBuyInfo, detail.coupon);
                    } else {
                        startAlbumPay(albumBuyInfo, null);
                    }
                }
                buyAlbumDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        };
        buyAlbumDialog.show();
    }

    /**
     * Opens the album pay screen through the pay provider with request code 99; the two branches
     * differ only in whether the coupon is set, and the result callback does nothing.
     */
    public void startAlbumPay(AlbumBuyInfo albumBuyInfo, FZCoupon coupon) {
        if (coupon != null && coupon.isCanUse()) {
            getHoldingActivity().startActivityForResult(DubProviderManager.getInstance().getICommonPayProvider().getAlbumPayActivity(mActivity, new PayDetail.Builder(albumBuyInfo.albumId)
                    .setTitle(albumBuyInfo.title)
                    .setDesc("")
                    .setInstruction(FZUtils.getString(mActivity, R.string.m_dub_strategy_buy_intro))
                    .setAmount(albumBuyInfo.price)
                    .setDiscount(albumBuyInfo.vipPrice)
                    .setDays(albumBuyInfo.getValidity())
                    .setCoupon(coupon)
                    .build()), 99, new ActivityOnResult.Callback() {
                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {

                }
            });
        } else {
            getHoldingActivity().startActivityForResult(DubProviderManager.getInstance().getICommonPayProvider().getAlbumPayActivity(mActivity, new PayDetail.Builder(albumBuyInfo.albumId)
                    .setTitle(albumBuyInfo.title)
                    .setAmount(albumBuyInfo.price)
                    .setDesc("")
                    .setInstruction(FZUtils.getString(mActivity, R.string.m_dub_strategy_buy_intro))
                    .setDiscount(albumBuyInfo.vipPrice)
                    .setDays(albumBuyInfo.getValidity())
                    .build()), 99, new ActivityOnResult.Callback() {
                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {

                }
            });
        }
    }

    /**
     * Single handler for the bottom bar and the feedback icon, told apart by view id; every path
     * ends by reporting the click to the analytics helper, early returns included.
     */
    @OnClick({R2.id.btnSupport, R2.id.btnShare, R2.id.btnStartDub, R2.id.mImageFeed, R2.id.btnComment})
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.btnSupport) {
            // A show already supported ignores the tap, so liking cannot be undone from here.
            if (mPresenter.getShowDetail().is_support == 1) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            ShowDetail show = mPresenter.getShowDetail();
            // With is_support at 0 the count rises by one, for example 12 becomes 13;
            // updateSupportState(true) then shows the new count and selects the icon.
            if (mPresenter.getShowDetail().is_support == 0) {
                mPresenter.getShowDetail().supports += 1;
            } else {
                mPresenter.getShowDetail().supports -= 1;
            }
            show.supports = mPresenter.getShowDetail().supports;
            updateSupportState(mPresenter.getShowDetail().is_support == 0);
            // supportShow is called before the flag flips, so the presenter still sees is_support
            // as 0 when it sends the request.
            mPresenter.supportShow();
            // The flag flips from 0 to 1 afterwards, and later taps hit the early return above.
            mPresenter.getShowDetail().is_support = (mPresenter.getShowDetail().is_support == 0 ? 1 : 0);

            trackShowPageClick(mPresenter.getShowDetail(), "");
            LoveReportManager.getInstance().addLoveReport("like", null, mPresenter.getShowDetail().id + "");
        } else if (v.getId() == R.id.btnShare) {
            try {
                final ShowDetail showDetail = mPresenter.getShowDetail();
                final ShareEntity shareEntity = new ShareEntity();
                // The cover falls back to the show picture when no share logo is set.
                shareEntity.coverUrl = TextUtils.isEmpty(showDetail.share_logo) ? showDetail.pic : showDetail.share_logo;
                shareEntity.title = showDetail.share_title;
                shareEntity.text = showDetail.share_desc;
                shareEntity.url = showDetail.share_url;
                ShareDialog mDialog = new ShareDialog(mActivity, 5, new ShareDialog.ShareListener() {
                    @Override
                    public void onShare(ShareDialog.ShareItem item) {
                        // Each item is mapped to a type number passed to ShareProxy and, for most,
                        // a report code sent to the presenter; WEIBO reports the same code 4 as
                        // QZONE.
                        int type = 1;
                        if (item == ShareDialog.ShareItem.WECHAT || item == ShareDialog.ShareItem.WECHAT_2) {
                            type = 3;
                            shareChannel = "";
                            mPresenter.reportShare(1);
                        } else if (item == ShareDialog.ShareItem.FRIENDS || item == ShareDialog.ShareItem.FRIENDS_2) {
                            type = 4;
                            // Only the friends items replace the share text with share_friend; the
                            // entity is shared by all taps of this dialog, so the change stays for
                            // later shares from it.
                            shareEntity.text = showDetail.share_friend;
                            shareChannel = "";
                            mPresenter.reportShare(2);
                        } else if (item == ShareDialog.ShareItem.QQ) {
                            type = 1;
                            shareChannel = "";
                            mPresenter.reportShare(3);
                        } else if (item == ShareDialog.ShareItem.QZONE) {
                            type = 2;
                            shareChannel = "";
                            mPresenter.reportShare(4);
                        } else if (item == ShareDialog.ShareItem.WEIBO || item == ShareDialog.ShareItem.WEIBO2) {
                            type = 5;
                            shareChannel = "";
                            mPresenter.reportShare(4);
                        } else if (item == ShareDialog.ShareItem.DOWNLOAD || item == ShareDialog.ShareItem.DOWNLOAD_2 || item == ShareDialog.ShareItem.DOWNLOAD_3) {
                            // Download items open the download dialog and track a result at once,
                            // then still reach ShareProxy with type 0.
                            refreshShowDetail();
                            shareChannel = "";
                            trackShareResult("");
                            type = 0;
                        } else if (item == ShareDialog.ShareItem.DINGDING) {
                            type = 7;
                            shareChannel = "钉钉";
                        } else {
                            type = 0;
                        }
                        // Success, error and cancel each record the result with the current
                        // shareChannel; success and error also show a toast.
                        ShareProxy.getInstance().share(mActivity, type, shareEntity, new ShareCallback() {
                            @Override
                            public void onSuccess() {
                                trackShareResult("1");
                                FZToast.showShortToast(mActivity, "");
                            }

                            @Override
                            public void onError(String msg, String extra) {
                                trackShareResult("0");
                                try {
                                    FZToast.showShortToast(mActivity, msg);
                                } catch (Exception ignored) {
                                }
                            }

                            @Override
                            public void onCancel() {
                                trackShareResult("0");
                            }
                        });
                    }
                });
                mDialog.addItem(ShareDialog.ShareItem.FRIENDS_2);
                mDialog.addItem(ShareDialog.ShareItem.WECHAT_2);
                mDialog.addItem(ShareDialog.ShareItem.QQ);
                mDialog.addItem(ShareDialog.ShareItem.QZONE);
                mDialog.addItem(ShareDialog.ShareItem.WEIBO2);
                mDialog.addItem(ShareDialog.ShareItem.DINGDING);
                // The download entry is added only when the current user is the show's author.
                if (mPresenter.getShowDetail().uid == DubProviderManager.getInstance().getUser().uid) {
                    mDialog.addItem(ShareDialog.ShareItem.DOWNLOAD_3);
                }
                mDialog.show();
            } catch (Exception ignored) {
            }
        } else if (v.getId() == R.id.btnStartDub) {
            ShowDetail show = mPresenter.getShowDetail();

            // The album purchase and VIP checks run only when the presenter has no institution id;
            // with one, dubbing starts directly.
            if (TextUtils.isEmpty(mPresenter.getInsId())) {
                // An unbought paid album loads the album detail instead of dubbing; the
                // presenter's onAlbumDetailLoaded then shows the buy dialog.
                if (show.isNeedBuy() && !show.albumIsBuy()) {
                    mPresenter.loadAlbumDetail(mPresenter.getShowDetail().album_id);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                User user = DubProviderManager.getInstance().mLoginProvider.getUser();
                // A VIP-only, non-free show for a non-VIP user shows a dialog whose confirm opens
                // the VIP page; dubbing does not start.
                if (show.is_vip == 1 && !user.isVip() && !show.isFree()) {
                    magicDialog = new MagicSimpleDialog(mActivity).setMessageText("想要观看和配音VIP专辑视频，\n请购买VIP会员");
                    magicDialog.onDialogClickListener = new SimpleDialog.OnDialogClickListener() {
                        @Override
                        public void onConfirmClick(View btn) {
                            Intent intent = DubProviderManager.getInstance().mIVipProvider.createVipIntentWithMode(mActivity, "", 1);
                            new OriginJump(mActivity, intent).jump();
                        }

                        @Override
                        public void onCancelClick(View btn) {

                        }
                    };
                    magicDialog.show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
            }

            // The dubbing extra starts from the course id, with the contest, class and match
            // fields left empty.
            DubbingExtra extra = new DubbingExtra(show.course_id + "");
            extra.contestId = "";
            extra.skip_url = "";
            extra.album_id = show.album_id;
            extra.classGroupId = "";
            extra.classTaskId = "";
            extra.grade = "";
            extra.match_self_id = "";
            extra.match_self_group_id = "";
            extra.magicSchoolId = "";

            int uid = DubProviderManager.getInstance().mLoginProvider.getUser().uid;
            // The author dubs with the show's punch and institution ids, and free grading is on
            // when the show has an institution id, otherwise it comes from the presenter.
            if (uid == mPresenter.getShowDetail().uid) {
                if (TextUtils.isEmpty(show.institution_id)) {
                    extra.isClassTaskFreeGrade = mPresenter.isFreeGradeTask();
                } else {
                    extra.isClassTaskFreeGrade = true;
                }
                extra.punch_id = show.punch_id;
                extra.insId = show.institution_id;

                // The jump source is set only while the feedback icon is visible: an empty punch
                // id gives punch_course_dubbing and any other gives my_show_dubbing.
                if (imageFeedVisible) {
                    if (TextUtils.isEmpty(mPresenter.getShowDetail().punch_id)) {
                        extra.mCourseJumpFrom = "punch_course_dubbing";
                    } else {
                        extra.mCourseJumpFrom = "my_show_dubbing";
                    }
                }
            } else if (("" + PreferenceHelper.getInstance(mActivity).getInsIdentity(uid)).equals("2")
                    && !TextUtils.isEmpty(mPresenter.getInsId())) {
                extra.isClassTaskFreeGrade = true;
                extra.insId = mPresenter.getInsId();
            } else {
                extra.isClassTaskFreeGrade = mPresenter.isFreeGradeTask();
            }
            // The page source from the presenter is passed on to the dubbing screen with the
            // course extra.
            startActivity(LandDubbingActivity.createIntent(mActivity, extra)
                    .putExtra(DubbingActivity.COURSE_PAGE_FROM, mPresenter.getPageFrom())
                    .putExtra("key_jump_from", ""));
            trackShowPageClick(mPresenter.getShowDetail(), "");
        } else if (v.getId() == R.id.mImageFeed) {
            DubProviderManager.getInstance().mModuleMineProvider.openInsFeedBack();
        } else if (v.getId() == R.id.btnComment) {
            // With the user's isOpenGroupWhite flag set, commenting is refused with a toast;
            // guests are stopped next.
            if (DubProviderManager.getInstance().mLoginProvider.getUser().isOpenGroupWhite()) {
                FZToast.showResToast(mActivity, R.string.m_dub_teenager_not_use);
            } else {
                if (DubProviderManager.getInstance().mLoginProvider.isGeusterUser(true)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                mPresenter.setSelectedComment(null);
                commentPanelHelper.setHint("");
                showCommentPanel();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Reads shareChannel as last set in the share listener and also files a share love report; any
     * failure, such as a missing detail, is swallowed.
     */
    private void trackShareResult(String result) {
        try {
            ShowDetail showDetail = mPresenter.getShowDetail();
            HashMap<String, Object> eventProperties = new HashMap<>();
            eventProperties.put("share_location", "");
            eventProperties.put("share_channels", shareChannel);
            eventProperties.put("share_is_success", result);
            eventProperties.put("course_id", showDetail.course_id);
            eventProperties.put("course_title", showDetail.course_title);
            eventProperties.put("author_id", showDetail.uid);
            eventProperties.put("show_id", showDetail.id);
            eventProperties.put("show_title", showDetail.course_title);
            eventProperties.put("show_play_rate", videoHolder.getPlayProgress());
            DubProviderManager.getInstance().mITrackProvider.track("show_page_share", eventProperties);
            LoveReportManager.getInstance().addLoveReport("share", null, "" + mPresenter.getShowDetail().id);
        } catch (Exception ignored) {
        }
    }

    /**
     * Back press from LandShowDetailActivity: an open comment panel is closed first and keeps the
     * screen; otherwise returns true so the activity goes back.
     */
    public boolean onFZBackPressed() {
        if (commentPanelContainer != null && commentPanelContainer.getVisibility() == View.VISIBLE) {
            hideCommentPanel();
            return false;
        }
        return true;
    }

    /**
     * Resets the panel helper and hides the overlay; the feedback icon returns only if the
     * institution check allowed it, and the bottom bar comes back.
     */
    public void hideCommentPanel() {
        commentPanelHelper.reset();
        commentPanelContainer.setVisibility(View.INVISIBLE);
        if (layoutBottomBar != null) {
            if (imageFeedVisible) {
                mImageFeed.setVisibility(View.VISIBLE);
            }
            layoutBottomBar.setVisibility(View.VISIBLE);
        }
    }

    public void showCommentPanel() {
        showCommentPanel(true);
    }

    /**
     * Switches the window to resize for the keyboard before showing the panel, then hides the
     * feedback icon and the bottom bar while it is open.
     */
    private void showCommentPanel(boolean showInputKeyboard) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        commentPanelContainer.setVisibility(View.VISIBLE);
        commentPanelHelper.show();
        if (layoutBottomBar != null) {
            mImageFeed.setVisibility(View.GONE);
            layoutBottomBar.setVisibility(View.GONE);
        }
    }

    private void trackCommentEvent(ShowDetailComment comment) {
        try {
            ShowDetail presenterData = mPresenter.getShowDetail();
            HashMap<String, Object> value = new HashMap<>();
            value.put("click_location", "");
            value.put("course_id", presenterData.course_id);
            value.put("course_title", presenterData.course_title);
            value.put("show_id", presenterData.id);
            value.put("show_title", presenterData.course_title);
            value.put("author_id", presenterData.uid);
            value.put("comment_id", comment.getId() + "");
            value.put("comment_message", comment.comment + "");
            value.put("show_play_rate", videoHolder.getPlayProgress());
            value.put("video_classify", presenterData.category);
            value.put("event_attribute", presenterData.nature.top + presenterData.nature.sub);
            value.put("video_difficulty", presenterData.dif_level);
            DubProviderManager.getInstance().mITrackProvider.track("show_page_comment", value);
        } catch (Exception ignored) {
        }
    }


    /**
     * Records a page click with the show, the viewer's relation to the author and the location;
     * play progress is added only when the video holder exists, and failures are swallowed.
     */
    public final void trackShowPageClick(ShowDetail show, String clickLocation) {
        try {
            int uid = DubProviderManager.getInstance().mLoginProvider.getUser().uid;
            HashMap<String, Object> eventProperties = new HashMap<>();
            eventProperties.put("page_from", mPresenter.getPageFrom() + "");
            eventProperties.put("page_status", show.uid == uid ? "" : "");
            eventProperties.put("course_id", show.course_id);
            eventProperties.put("course_title", show.course_title);
            eventProperties.put("author_id", show.uid);
            eventProperties.put("show_id", show.id);
            eventProperties.put("show_title", show.course_title);
            eventProperties.put("click_location", clickLocation);

            if ((videoHolder != null)) {
                eventProperties.put("show_play_rate", videoHolder.getPlayProgress());
            }
            DubProviderManager.getInstance().mITrackProvider.track("show_page_click", eventProperties);
        } catch (Exception ignored) {
        }
    }

    /**
     * Emits the presenter's current detail synchronously on the calling thread, since no scheduler
     * is set, and shows the download dialog with the course title; an error is ignored.
     */
    private void refreshShowDetail() {
        disposables.add(Observable.create(new ObservableOnSubscribe<ShowDetail>() {
            @Override
            public void subscribe(ObservableEmitter<ShowDetail> emitter) throws Exception {
                try {
                    emitter.onNext(mPresenter.getShowDetail());
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        }).subscribe(new Consumer<ShowDetail>() {
                         @Override
                         public void accept(ShowDetail detail) throws Exception {
                             showDownloadDialog(detail.course_title, false);
                         }
                     }
                , new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }));
    }

    /**
     * Builds the download confirm dialog with a bold highlighted member tip and, when the
     * presenter has one, an extra download tip; confirm starts the download.
     */
    private void showDownloadDialog(CharSequence message, final boolean refresh) {
        SpannableStringBuilder builder = SpannableStringUtils.getHighlightText("开通会员可享无限次下载作品哦", "", Color.parseColor(""));
        MagicSimpleDialog dialog = new MagicSimpleDialog(mActivity).setTitleText("作品下载确认");
        dialog.messageView.setText(message);
        dialog.messageView.setGravity(Gravity.LEFT);
        dialog.tipView.setTypeface(Typeface.DEFAULT_BOLD);
        dialog.tipView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
        dialog.tipView.setTextColor(ContextCompat.getColor(mActivity, R.color.c3));
        dialog.tipView.setVisibility(View.VISIBLE);
        dialog.tipView.setText(builder);
        // An empty or missing download tip leaves the extra text unset.
        if (!TextUtils.isEmpty(mPresenter.getDownloadTip())) {
            dialog.setExtraText(mPresenter.getDownloadTip());
        }
        dialog.setConfirmText("");
        dialog.setCancelText("");
        dialog.onDialogClickListener = new SimpleDialog.OnDialogClickListener() {
            @Override
            public void onConfirmClick(View btn) {
                downloadVideo(refresh);
            }

            @Override
            public void onCancelClick(View btn) {
            }
        };
        dialog.show();
    }

    /**
     * Hands the video, subtitle and audio of the current show to VideoDownLoadUtils, which asks
     * for storage permission before downloading.
     */
    private void downloadVideo(boolean refresh) {
        String video = mPresenter.getShowDetail().video;
        VideoDownLoadUtils.getInstance()
                .setParams(mActivity, mPresenter.getShowDetail().course_title, video, mPresenter.getShowDetail().course_video_srt, mPresenter.getShowDetail().audio)
                .requestPermissionAndDownload();
    }

    /**
     * Builds the comment overlay on top of the root view and hooks up the panel's text, record and
     * send listeners.
     */
    private void initCommentPanel(View rootView) {
        commentPanelContainer = new FrameLayout(mActivity);
        commentPanelContainer.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // It starts GONE; hideCommentPanel later uses INVISIBLE, and both count as closed for
        // onFZBackPressed.
        commentPanelContainer.setVisibility(View.GONE);
        ((ViewGroup) rootView).addView(commentPanelContainer);
        // A tap on the overlay outside the panel closes the panel.
        commentPanelContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideCommentPanel();
            }
        });
        // The panel's listeners: $8 sends a text comment, $9 sends a recorded voice comment.
        commentPanelHelper = new CommentPanelHelper("1", mActivity, new LandShowDetailFragment$8(this), null);
        // Created first so the record listener below can forward every event to it after updating
        // the window.
        final LandShowDetailFragment$10 videoRecordListener = new LandShowDetailFragment$10(this);
        commentPanelHelper.setAudioRecorderListener(new AudioRecorderView.IAudioRecorderListener() {
            // 11113: a recording started, 11114: it ended (AudioRecorderView). The screen stays on
            // while recording, and $10 pauses the video meanwhile.
            @Override
            public void onRecordEvent(int what) {
                if (what == 11113) {
                    windowParams.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    getActivity().getWindow().setAttributes(windowParams);
                } else if (what == 11114) {
                    windowParams.flags &= (~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    getActivity().getWindow().setAttributes(windowParams);
                }
                videoRecordListener.onRecordEvent(what);
            }
        });
        // Voice comments are sent through the $9 listener when the panel's send-audio button is
        // pressed.
        commentPanelHelper.setSendAudioBtnClickListener(new LandShowDetailFragment$9(this));
        FrameLayout.LayoutParams commentPanelParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        // The panel sits at the bottom of the full-screen overlay at its own height.
        commentPanelContainer.addView(commentPanelHelper.panelView, commentPanelParams);
    }

    /**
     * Contract entry for a loaded detail; the rendering itself is in renderDetail.
     */
    @Override
    public void bindShowDetail(ShowDetail detail) {
        renderDetail(detail);
    }

    /**
     * A non-empty message becomes the placeholder's error text before the error state is shown;
     * otherwise the default error text stays.
     */
    @Override
    public void onLoadFail(String message) {
        if (!TextUtils.isEmpty(message)) {
            showTip(message);
        }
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
    public void showCommentCount(int count) {
        updateCommentCount(count);
    }

    /**
     * After a delete the list is redrawn, and the empty layout appears once the presenter's list
     * has no comments left.
     */
    @Override
    public void onCommentDeleted(ShowDetailComment comment) {
        FZToast.showShortToast(mActivity, "删除成功");
        commentAdapter.notifyDataSetChanged();
        if (mPresenter.getComments().isEmpty()) {
            emptyCommentLayout.setVisibility(View.VISIBLE);
        }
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

    /**
     * Only delegates to the base class, so a configuration change does not rebuild anything here.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
