/*
 * Shows a single comment together with its replies, and lets the user answer, play audio, report
 * or delete. The parent comment comes from CommentDetailViewModel, which is taken from the hosting
 * activity's ViewModelStore, and is bound to the layout. Its reply list feeds a RecyclerView whose
 * view holders share the fragment's one SimpleExoPlayer and a listener built by
 * createCommentListener. A bottom CommentPanelHelper sends text or audio replies to the view
 * model, while LiveData observers on loading state and comment status drive the wait dialog, list
 * refresh and toasts. Most methods first hand the call to PatchProxy and stop early when a patch
 * handles it.
 */
package com.fz.childmodule.dubbing.pages.commentDetail;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.common.CommentPanelHelper;
import com.fz.childmodule.dubbing.data.eventbus.FZShowRefreshEvent;
import com.fz.childmodule.dubbing.databinding.ModuleMinivideoFragmentCommentDetailBinding;
import com.fz.childmodule.dubbing.net.DubModel;
import com.fz.childmodule.dubbing.pages.commentDetail.state.CommentStatus;
import com.fz.childmodule.dubbing.show.model.ShowDetailComment;
import com.fz.childmodule.dubbing.ui.onedub.ViewModelFactory;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.base.fragment.ToolbarFragment;
import com.fz.lib.childbase.utils.FZVipViewUtils;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.imageloader.loaderOptions.CircleLoaderOptions;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.lib.ui.widget.WaitDialog;
import com.fz.lib.utils.FZUtils;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.hjq.toast.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 评论详情页面<br>
 */
public class CommentDetailFragment extends ToolbarFragment implements View.OnClickListener {
    /**
     * Robust patch hook for the fragment's own methods. When a patch is installed,
     * PatchProxy.proxy reports isSupported and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Analytics sink taken from DubProviderManager in onCreate; it is used for the reply-button
     * click event.
     */
    public ITrackProvider trackProvider;
    /**
     * Data binding for the layout, created in initView. onViewCreated and the click handlers read
     * the parent comment through binding.comment.
     */
    public ModuleMinivideoFragmentCommentDetailBinding binding;
    /**
     * One player is shared by the parent comment and every reply view holder, so starting any clip
     * first stops whatever was playing. It is built in onViewCreated, paused in onPause and
     * released in onDestroyView.
     */
    public SimpleExoPlayer player;
    /**
     * Reply input panel built in initCommentPanel; its hint names whoever is being answered.
     */
    public CommentPanelHelper commentPanel;
    /**
     * Full-size layer that holds the panel. A tap that lands on this layer rather than on the
     * panel closes the panel.
     */
    public FrameLayout panelContainer;
    public CommonRecyclerAdapter<ShowDetailComment> adapter;
    /**
     * Set in onViewCreated. It holds the parent comment, the reply target, and the send, delete
     * and report plumbing.
     */
    public CommentDetailViewModel viewModel;
    /**
     * Signed-in user read in onCreate; showCommentMenu compares its uid with the parent comment's
     * uid.
     */
    public User user;
    /**
     * 当前评论
     */
    public ShowDetailComment currentComment;
    /**
     * Set to the parent comment in onViewCreated and not reassigned elsewhere in this class.
     * onReplyClicked compares currentComment against it.
     */
    public ShowDetailComment replyComment;
    /**
     * Shown and dismissed by the loading state observer. It is dismissed again in onDestroyView so
     * it does not outlive the view.
     */
    public WaitDialog waitDialog;
    public LoaderOptions avatarOptions;

    @Override
    public int getContentId() {
        return R.layout.module_minivideo_fragment_comment_detail;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5790,
                new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The user and the tracking provider are read once here, before any view is built, so
        // every later handler sees the same user.
        user = DubProviderManager.getInstance().getUser();
        trackProvider = DubProviderManager.getInstance().mITrackProvider;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5791, new Class[0], void.class).isSupported) {
            return;
        }
        mTvTitle.setText(R.string.m_dub_comment_detail);
        // Binds to the layout_root view inside mRootView; everything below and onViewCreated
        // depend on this binding.
        binding = ModuleMinivideoFragmentCommentDetailBinding.bind(mRootView.findViewById(R.id.layout_root));
        // Long-pressing the comment text or the user comment row opens the comment menu at that
        // view. Returning true consumes the press, so Android does not also deliver a click for
        // it.
        binding.tvComment.setOnLongClickListener(v -> {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5805,
                    new Class[]{View.class}, boolean.class);
            if (result.isSupported) {
                // A patch that handles the long press supplies the return value itself.
                return (Boolean) result.result;
            }
            showCommentMenu(binding.tvComment);
            return true;
        });
        binding.layoutUserComment.setOnLongClickListener(v -> {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5804,
                    new Class[]{View.class}, boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            showCommentMenu(binding.layoutUserComment);
            return true;
        });
        // Circle-cropped avatar options that use the default avatar as both the placeholder and
        // the error image.
        LoaderOptions loaderOptions = new CircleLoaderOptions();
        loaderOptions.errorRes = R.drawable.lib_childbase_img_default_avatar;
        loaderOptions.placeholderRes = R.drawable.lib_childbase_img_default_avatar;
        avatarOptions = loaderOptions;
        // Every reply row uses CommentDetailReplyVH; the viewType argument does not select between
        // holder types.
        adapter = new CommonRecyclerAdapter<ShowDetailComment>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<ShowDetailComment> createViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this,
                        changeQuickRedirect, false, 5807, new Class[]{int.class}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                // Each holder gets the fragment's shared player and its own listener from
                // createCommentListener, and that listener acts on the fragment's state.
                return new CommentDetailReplyVH(player, createCommentListener());
            }
        };
        binding.rvReplay.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rvReplay.setAdapter(adapter);
        waitDialog = new WaitDialog(mActivity);
        // The panel is built last, inside frameLayoutComment, so that onViewCreated can set its
        // hint.
        initCommentPanel(binding.frameLayoutComment);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 5795,
                new Class[]{View.class, Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // The view model must be fetched before the binding reads parentComment. The binding,
        // adapter and panel built in initView must already exist here.
        viewModel = getViewModel();
        binding.setComment(viewModel.parentComment);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Clicks routed through the binding arrive at this fragment's onClick.
        binding.setClickListener(this);
        // Rows come from the parent comment's getReply list. The commentStatus observer refreshes
        // them with notifyDataSetChanged.
        adapter.setDatas(binding.comment.getReply());
        // Both currentComment and replyComment start at the parent comment, so a reply sent before
        // any row is chosen answers the top comment.
        replyComment = currentComment = binding.comment;
        // A positive showTime is formatted by FZUtils.formatTime. A zero or negative value falls
        // back to the raw create_time string.
        if (binding.comment.getShowTime() > 0) {
            binding.tvTime.setText(FZUtils.formatTime(mActivity, binding.comment.getShowTime()));
        } else {
            binding.tvTime.setText(replyComment.create_time);
        }
        binding.avatar.setAvatarUrls(replyComment.avatar, replyComment.avatar_frame);
        // The VIP badge follows the parent comment's general VIP and super VIP flags, and tapping
        // it opens the VIP page.
        FZVipViewUtils.getInstance().setVipIcon(mActivity, binding.imgVip, replyComment.isGeneralVip(), replyComment.isSVip());
        binding.imgVip.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5814,
                        new Class[]{View.class}, void.class).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Opens the screen returned by the VIP provider for the comment page label, with
                // mode 1.
                mActivity.startActivity(DubProviderManager.getInstance().mIVipProvider
                        .createVipIntentWithMode(mActivity, "评论页", 1));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // LoadingState ordinal 2 shows the wait dialog and ordinal 3 dismisses it. Every other
        // ordinal leaves the dialog as it is.
        viewModel.loadingState.observe(getViewLifecycleOwner(), state -> {
            if (PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 5803,
                    new Class[]{LoadingState.class}, void.class).isSupported) {
                return;
            }
            switch (state.ordinal()) {
                case 2:
                    waitDialog.show();
                    break;
                case 3:
                    waitDialog.dismiss();
                    break;
            }
        });
        // CommentStatus ordinal 0 redraws the reply list and posts FZShowRefreshEvent on the
        // default EventBus. Ordinal 1 shows the status message as a toast, and other ordinals are
        // ignored.
        viewModel.commentStatus.observe(getViewLifecycleOwner(), status -> {
            if (PatchProxy.proxy(new Object[]{status}, this, changeQuickRedirect, false, 5802,
                    new Class[]{CommentStatus.class}, void.class).isSupported) {
                return;
            }
            switch (status.ordinal()) {
                case 0:
                    FZLogger.error("aaa", "刷新数据------->");
                    adapter.notifyDataSetChanged();
                    EventBus.getDefault().post(new FZShowRefreshEvent());
                    break;
                case 1:
                    ToastUtils.show(status.getMsg());
                    break;
            }
        });
        viewModel.topCommentDeleted.observe(getViewLifecycleOwner(), isDelete -> {
            if (PatchProxy.proxy(new Object[]{isDelete}, null, changeQuickRedirect, true, 5801,
                    new Class[]{Boolean.class}, void.class).isSupported) {
                return;
            }
        });
        // Until a reply row is chosen, the panel hint names the parent comment's author.
        commentPanel.setHint(getString(R.string.m_dub_minivideo_reply, viewModel.parentComment.getNickname()));
        // The player is built with requireContext, so the fragment must be attached at this point.
        player = new SimpleExoPlayer.Builder(requireContext()).build();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.imgEnlarge.getLayoutParams();
        // The audio bar width grows with the clip: dpToPx(10) plus dpToPx(getAudioLen). For
        // example, an audioLen of 20 gives the pixel size of 10 dp added to that of 20 dp.
        int length = FZUtils.dpToPx(mActivity, 10) + FZUtils.dpToPx(mActivity, binding.comment.getAudioLen());
        layoutParams.width = length;
        // The view model's replyTarget starts at the parent comment.
        viewModel.replyTarget = currentComment;
        binding.imgEnlarge.setLayoutParams(layoutParams);
    }

    private void initCommentPanel(ViewGroup container) {
        if (PatchProxy.proxy(new Object[]{container}, this, changeQuickRedirect, false, 5792,
                new Class[]{ViewGroup.class}, void.class).isSupported) {
            return;
        }
        // A match-parent layer is stacked inside the container and owns the panel. Taps that reach
        // this layer rather than the panel close it through CommentDetailFragment$2.
        panelContainer = new FrameLayout(mActivity);
        panelContainer.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(panelContainer);
        panelContainer.setOnClickListener(new CommentDetailFragment$2(this));
        // Text sends go to CommentDetailFragment$3, audio sends to CommentDetailFragment$4, and
        // recorder events to CommentDetailFragment$5.
        commentPanel = new CommentPanelHelper("2", mActivity, new CommentDetailFragment$3(this), null);
        commentPanel.setSendAudioBtnClickListener(new CommentDetailFragment$4(this));
        commentPanel.setAudioRecorderListener(new CommentDetailFragment$5(this));
        // The panel view is pinned to the bottom of the layer at its own wrapped height.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        panelContainer.addView(commentPanel.getPanelView(), layoutParams);
    }

    private CommentDetailViewModel getViewModel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5794, new Class[0],
                CommentDetailViewModel.class);
        if (result.isSupported) {
            return (CommentDetailViewModel) result.result;
        }
        // Scoped to the activity's ViewModelStore, so the instance outlives this fragment's view
        // and is the same one given to any other caller using that store. ViewModelFactory builds
        // it only when the store holds none yet.
        return new ViewModelProvider(requireActivity().getViewModelStore(), ViewModelFactory.getInstance())
                .get(CommentDetailViewModel.class);
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5796, new Class[0], void.class).isSupported) {
            return;
        }
        super.onDestroyView();
        // The dialog is dismissed and the player released together with the view; the player must
        // not be used after this.
        waitDialog.dismiss();
        player.release();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5797, new Class[0], void.class).isSupported) {
            return;
        }
        super.onPause();
        // Pausing only clears play-when-ready, so the loaded clip and its position remain, and
        // nothing here restarts playback on resume.
        player.setPlayWhenReady(false);
    }

    public final void showCommentMenu(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5800, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        // isMe is true when the signed-in user's uid string equals the parent comment's uid. user
        // must be non-null, as set in onCreate.
        boolean isMe = user.getStringUid().equals(binding.comment.getUid());
        PopupWindow popupWindow = new PopupWindow();
    }

    public void hideCommentPanel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5793, new Class[0], void.class).isSupported) {
            return;
        }
        // Resetting is how the panel is hidden; the panel layer's tap and both send listeners call
        // this method.
        commentPanel.reset();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5798, new Class[]{View.class},
                void.class).isSupported) {
            // A patched click is still reported to click tracking before returning.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Views are matched by identity against the binding's fields; a view that matches none of
        // them is only tracked.
        if (binding.tvPraise == v) {
            // For users flagged by isOpenGroupWhite, a praise tap shows the m_dub_teenager_not_use
            // notice.
            if (DubProviderManager.getInstance().mLoginProvider.getUser().isOpenGroupWhite()) {
                ToastUtils.show(R.string.m_dub_teenager_not_use);
            }
        } else if (binding.avatar == v) {
            // The avatar opens the personal home page for the parent comment's uid.
            mActivity.startActivity(GlobalRouter.getInstance().mIGlobalProvider.getPersonHomeActivity(binding.comment.getStringUid()));
        } else if (binding.layoutUserComment == v) {
            // Tapping the parent comment's row toggles its audio: a clip that is playing is
            // stopped and its flag cleared.
            if (binding.comment.isPlaying()) {
                binding.comment.setIsPlaying(false);
                player.stop();
            } else {
                // The shared player is stopped first, so a reply's clip cannot keep playing.
                // Preparing with both reset flags true starts the new source from its beginning
                // with fresh player state.
                player.stop();
                DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(mActivity, mActivity.getPackageName());
                ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(defaultDataSourceFactory).createMediaSource(Uri.parse(binding.comment.getAudio()));
                player.prepare(mediaSource, true, true);
                player.setPlayWhenReady(true);
                binding.comment.setIsPlaying(true);
            }
        } else if (binding.tvComment == v || binding.frameLayoutAudio == v) {
            // Choosing the parent comment's text or audio makes it currentComment and puts its
            // author in the hint, then logs an app_page_click event.
            currentComment = binding.comment;
            commentPanel.setHint(getString(R.string.m_dub_minivideo_reply, binding.comment.getNickname()));
            HashMap<String, Object> trackMap = new HashMap<>();
            trackMap.put("page", "评论详情");
            trackMap.put("event_type", "点击");
            trackMap.put("elements_type", "按钮");
            trackMap.put("elements_content", "回复内容");
            trackMap.put("page_from", "作品页");
            trackProvider.track("app_page_click", trackMap);
        }
        // Every click, whether handled or not, ends with the SensorsData click report.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Builds a fresh listener for each reply view holder. Every callback acts on the fragment's
     * fields, so all holders share the player, the panel and the view model.
     */
    private CommentListener createCommentListener() {
        return new CommentListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLongClick(View view, ShowDetailComment comment) {

            }

            @Override
            public void onAvatarClicked(View view, ShowDetailComment comment) {

            }

            @Override
            public void onAudioClicked(View view, ShowDetailComment comment) {
                // Same toggle as the parent comment's audio row, but applied to the tapped reply.
                if (comment.isPlaying()) {
                    comment.setIsPlaying(false);
                    player.stop();
                } else {
                    player.stop();
                    DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(mActivity, mActivity.getPackageName());
                    // The source is the clicked reply's audio, and the isPlaying flag is set on
                    // the clicked reply.
                    ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(defaultDataSourceFactory).createMediaSource(Uri.parse(comment.getAudio()));
                    player.prepare(mediaSource, true, true);
                    player.setPlayWhenReady(true);
                    comment.setIsPlaying(true);
                }
            }

            @Override
            public void onReplyClicked(View view, ShowDetailComment comment) {
                // The tapped reply becomes currentComment; then the panel gets focus and is shown
                // with that author's name in the hint.
                currentComment = comment;
                if (replyComment == currentComment) {
                    commentPanel.setHint(getString(R.string.m_dub_minivideo_reply, comment.getNickname()));
                } else {
                    commentPanel.setHint(getString(R.string.m_dub_minivideo_reply, comment.getNickname()));
                }
                commentPanel.setFocus();
                commentPanel.setShowPanel(true);
            }

            @Override
            public void onPriseClicked(View view, ShowDetailComment comment) {

            }

            @Override
            public void onInfoClicked(ShowDetailComment replyContent) {
                openCommentWebView(replyContent);
            }

            // Tapping a reply's text answers that reply, like its reply button.
            @Override
            public void onReplyReplyClick(ShowDetailComment comment, View view) {
                onReplyClicked(view, comment);
            }

            @Override
            public void onCommentDelete(ShowDetailComment comment) {
                // Deletion goes entirely through the view model.
                viewModel.deleteComment(comment);
            }

            // Reports the comment of this work (show_id) through the same api the work page uses.
            @Override
            public void onCommentReport(ShowDetailComment comment) {
                // show_id is the view model's contentId and comment_id is the reported reply's id.
                HashMap<String, String> map = new HashMap<>();
                map.put("show_id", viewModel.contentId);
                map.put("comment_id", comment.getId());
                // The request is added to viewModel.disposables, so it is tied to the view model
                // rather than to this holder. Only success is answered here, with a toast.
                viewModel.disposables.add(FZNetBaseSubscription.subscribe(DubModel.getApi().reportComment(map), new FZNetBaseSubscriber<FZResponse>() {
                    @Override
                    public void onSuccess(FZResponse response) {
                        super.onSuccess(response);
                        ToastUtils.show("举报成功");
                    }
                }));
            }
        };
    }

    /**
     * Builds the URL as audioUrl, then "&comment_uid=" with the uid, then "&tymsg=" with the audio
     * URL, or with the URL-encoded comment text when there is no audio.
     */
    private void openCommentWebView(ShowDetailComment replyContent) {
        if (PatchProxy.proxy(new Object[]{replyContent}, this, changeQuickRedirect, false, 5799,
                new Class[]{ShowDetailComment.class}, void.class).isSupported) {
            return;
        }
        StringBuilder builder = new StringBuilder().append(viewModel.audioUrl)
                .append("&comment_uid=").append(replyContent.getUid());
        String postUrl = builder.toString() + "&tymsg=";
        // For example, audioUrl A, uid 7, no audio and the text "hi you" give
        // A&comment_uid=7&tymsg=hi%20you. When the reply has audio, its URL is appended without
        // encoding.
        builder = FZUtils.isEmptyString(replyContent.getAudio()) ?
                new StringBuilder().append(postUrl).append(Uri.encode(replyContent.getComment())) :
                new StringBuilder().append(postUrl).append(replyContent.getAudio());
        // The finished URL is opened in a web view screen through GlobalRouter.
        GlobalRouter.getInstance().startWebViewActivity(builder.toString());
    }
}
