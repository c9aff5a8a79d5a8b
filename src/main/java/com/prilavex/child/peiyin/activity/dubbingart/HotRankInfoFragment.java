/*
 * Shows one dubbing work as a video player on top, the work's details as the first list header,
 * and a comment list with a bottom panel for text and voice comments and replies. newInstance
 * stores the work, the source type and an outer full-screen listener, onCreate caches the
 * activity, screen density and user, and onCreateView wires every view and adds a child
 * PlayerFragment. onViewCreated then calls refreshContent, which binds the work, configures the
 * player and starts the comment and view-count tasks. New comments and replies raise the visible
 * count at once, are sent by tasks that report back through onLoadFinished, and that callback
 * reloads the list. Playing a comment's audio pauses the video, and the video resumes when the
 * audio ends or is stopped.
 */
package com.prilavex.child.peiyin.activity.dubbingart;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvonor.publicutils.FileUtils;
import com.welvonor.publicutils.TaskUtils;
import com.welvonor.publicutils.TimeFormatter;
import com.welvonor.publicutils.ToastUtils2;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.Room.Course.PlayMediaInfo;
import com.prilavex.child.peiyin.activity.Room.Course.PlayerFragment;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import com.prilavex.child.peiyin.baseclass.BaseFragment;
import com.prilavex.child.peiyin.activity.dubbingart.audio.AudioFileManager;
import com.prilavex.child.peiyin.activity.login.LoginHelper;
import com.prilavex.child.peiyin.activity.space.webview.WebViewActivity;
import com.prilavex.child.peiyin.activity.view.CommentPanel;
import com.prilavex.child.peiyin.activity.view.ConfirmDialog;
import com.prilavex.child.peiyin.activity.view.DubViewHelper;
import com.prilavex.child.peiyin.activity.view.adapter.CommentAdapter;
import com.prilavex.child.peiyin.config.AppPaths;
import com.prilavex.child.peiyin.config.share.ShareParams;
import com.prilavex.child.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.child.peiyin.model.entity.Comment;
import com.prilavex.child.peiyin.model.entity.CommentWrapper;
import com.prilavex.child.peiyin.model.entity.Result;
import com.prilavex.child.peiyin.model.entity.ResultWithId;
import com.prilavex.child.peiyin.model.entity.User;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.model.proxy.UserProxy;
import com.prilavex.child.peiyin.model.task.CommitCommentTask;
import com.prilavex.child.peiyin.model.task.DelCommentTask;
import com.prilavex.child.peiyin.model.task.OnLoadFinishListener;
import com.prilavex.child.peiyin.model.task.ProgressTask;
import com.prilavex.child.peiyin.model.task.ReplyCommentTask;
import com.prilavex.child.peiyin.navigation.Navigator;
import com.prilavex.child.peiyin.navigation.login.LoginChecker;
import com.prilavex.child.peiyin.util.JsonCacheUtils;
import com.prilavex.child.peiyin.util.Logger;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.sensorsdata.analytics.android.runtime.FragmentAspectj;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

import refactor.business.login.LoginManager;
import refactor.business.me.vip_pay.FZVipPayActivity;
import refactor.common.baseUi.FZConfirmDialog;
import refactor.common.baseUi.FZEmptyView;
import refactor.service.db.dao.NicknameResolver;
import refactor.thirdParty.analytics.EventTracker;

/**
 * One instance serves as click handler for the buttons and the panel wrapper, full-screen listener
 * for the child player, action listener for the comment adapter, send listener for the comment
 * panel, confirm listener for the delete dialog and finish listener for the comment tasks.
 */
public class HotRankInfoFragment extends BaseFragment implements View.OnClickListener,
        PlayerFragment.FullScreenListener, CommentAdapter.CommentActionListener,
        CommentPanel.SendListener, ConfirmDialog.ConfirmDialogListener, OnLoadFinishListener{

    /**
     * Static join point descriptors, filled by initJoinPoints from the static initializer: tjp_0
     * describes onClick and tjp_1 describes onCreateView, and each call builds a JoinPoint from
     * them for the analytics aspects.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;

    /**
     * Screen density read in initData and handed to CommentAdapter, for example 3.0 on a
     * 1080-pixel-wide phone at 480 dpi.
     */
    private float density;
    /**
     * User cached in initData; onDeleteClick reloads it from UserProxy, and onReplyClick uses it
     * to ignore replies to one's own comment.
     */
    private User user;
    private RelativeLayout.LayoutParams playerLayoutParams;
    private LoginHelper loginHelper;
    /**
     * The last CommentListTask started; loadCommentsAndDub starts a new one only when
     * TaskUtils.isIdle accepts this one, so repeated reloads do not stack list fetches.
     */
    private AsyncTask<?,?,?> commentTask;
    private ConfirmDialog guestDialog;
    private ConfirmDialog deleteDialog;
    /**
     * Read only once, in inflateLayout, so disableDub must be called before the view is created to
     * hide the dub button.
     */
    private boolean dubDisabled;
    /**
     * Set in onViewCreated so restoreState refreshes only once the views and player fragment
     * exist; before that, onViewCreated does the refresh itself.
     */
    private boolean viewCreated;

    private ListView commentList;
    private TextView commentBtn;
    private TextView dubBtn;
    protected PlayerFragment playerFragment;
    private DubViewHelper dubViewHelper;
    private ViewGroup playerContainer;
    private CommentAdapter commentAdapter;
    private ConfirmDialog specialDialog;
    private TextView headerListTitle;//使其能实时更新评论数，head中的title
    private TextView commentListTitle;//实时更新评论数，ControlBar的title
    private TextView emptyTipView;
    private Activity activity;
    /**
     * Confirming the album dialog opens the album with album_id narrowed to int; the dub button
     * shows this dialog when the work has a nonzero album_id.
     */
    private ConfirmDialog.ConfirmDialogListener specialDialogListener = new ConfirmDialog.ConfirmDialogListener() {
        @Override
        public void onConfirm() {
            Navigator.getInstance().openAlbum(activity,(int)dubbingArt.album_id);
        }

        @Override
        public void onCancel() {

        }
    };
    private CommentPanel commentPanel;
    private FrameLayout commentPanelWrapper;
    /**
     * Copy of the comment being replied to; null means the next send is a top-level comment.
     * onReplyClick sets it, the comment button clears it, and both send handlers branch on it.
     */
    private Comment replyTarget;
    private DubbingArt dubbingArt;
    private View playerInclude;
    private View shareLayout;
    private View layoutRoot;
    private View layoutContent;
    private View controlBar;
    private View commentListLayout;
    /**
     * Seeded from the work's server comment total in newInstance and restoreState, raised by one
     * on every text or voice send, and shown by updateCommentCount.
     */
    private int commentCount = 0;
    /**
     * Outer listener that receives the player's full-screen changes after this fragment adjusts
     * its own layout; it may be null.
     */
    private PlayerFragment.FullScreenListener playerListener;
    private FZConfirmDialog vipDialog;
    /**
     * Id of the comment awaiting delete confirmation, narrowed from the comment's id;
     * onDeleteClick sets it and onConfirm uses it for both the local removal and DelCommentTask.
     */
    private int deleteCommentId;
    private View headerView;
    /**
     * Defaults to -1; the value 1 turns on the adapter's teacher mode and picks the "t_dubpage_"
     * event names, and the value is stored as is_teacher on each new comment wrapper.
     */
    private int sourceType = -1;
    /**
     * View of the comment audio now playing, or null; onPlayClick, playCompletionListener and
     * recordPanelListener read and clear it so only one comment plays at a time.
     */
    private View playingView;


    /**
     * Only builds the dialog and registers this fragment, so onConfirm and onCancel below handle
     * the answer; callers build it once and call show() themselves.
     */
    private void showDeleteDialog() {
        deleteDialog = new ConfirmDialog(activity, this, getResources().getString(R.string.intl_sure_delete));
    }
    /**
     * Built once on the first guest action; confirming opens registration, and the button texts
     * are replaced with the register and cancel strings.
     */
    private void showGuestDialog() {
        guestDialog = new ConfirmDialog(activity,new ConfirmDialog.ConfirmDialogListener(){

            @Override
            public void onConfirm() {
                Navigator.getInstance().openRegister(activity);
            }

            @Override
            public void onCancel() {
            }
        }, getResources().getString(R.string.intl_guest_no_comment));
        guestDialog.setPositiveText(getString(R.string.go_register));
        guestDialog.setNegativeText(getString(R.string.cancel_btn_text));
    }

    /**
     * Fields are set directly on the instance; with a null work, commentCount stays 0 and
     * refreshContent returns early until restoreState supplies a work under "dubbing_art".
     */
    public static HotRankInfoFragment newInstance(DubbingArt dubbingArt, PlayerFragment.FullScreenListener listener, int type) {
        HotRankInfoFragment fragment = new HotRankInfoFragment();
        if (dubbingArt != null) {
            fragment.dubbingArt = dubbingArt;
            fragment.commentCount = dubbingArt.comments;
        }
        fragment.sourceType = type;
        fragment.playerListener = listener;
        return fragment;
    }

    /**
     * initData runs here, before onCreateView, because inflateLayout and the view setup all use
     * the activity reference it stores.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    /**
     * Reads the display metrics through the activity's window manager and fetches the current
     * user; getActivity is attached by onCreate, so activity is non-null from here on.
     */
    private void initData() {
        activity = getActivity();
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        density = dm.density;
        user = UserProxy.getInstance().getUser();
        loginHelper = new LoginHelper();
    }

    //作品不允许展示时，用空视图显示受限提示
    private void showVideoLimit() {
        // The normal content is hidden, and an empty view with the restriction text is attached to
        // layoutRoot, which must therefore be a ViewGroup.
        View container = layoutContent;
        container.setVisibility(View.GONE);

        FZEmptyView emptyView = new FZEmptyView((Context)this.activity);
        emptyView.setEmptyText(this.getString(R.string.video_limit));
        emptyView.attachTo((ViewGroup)layoutRoot);
        emptyView.showEmpty();
    }

    /**
     * Builds the album dialog first, since it needs the activity, then inflates without attaching
     * to the container, as onCreateView requires, and caches every view later steps use;
     * playerContainer lives inside the included player layout.
     */
    private ViewGroup inflateLayout(LayoutInflater inflater, ViewGroup container) {
        initSpecialDialog();
        ViewGroup base = (ViewGroup) inflater.inflate(
                R.layout.hot_rank_view_container, container, false);
        layoutRoot = base.findViewById(R.id.layout_root);
        layoutContent = base.findViewById(R.id.layout_content);
        controlBar = base.findViewById(R.id.control_bar_ryt);
        commentListLayout = base.findViewById(R.id.ll_commentlist);
        commentListTitle = (TextView) base.findViewById(R.id.comment_list_title);
        commentList = (ListView) base.findViewById(R.id.commentlist);
        commentBtn = (TextView) base.findViewById(R.id.commentBtn);
        dubBtn = (TextView) base.findViewById(R.id.dubBtn);
        commentPanelWrapper = (FrameLayout) base.findViewById(R.id.comment_panel_Wrapper);

        playerInclude = base.findViewById(R.id.include1);
        shareLayout = (View) base.findViewById(R.id.shareLayout);
        playerContainer = (ViewGroup) playerInclude.findViewById(R.id.playerContainer);
        if (dubDisabled) {
            base.findViewById(R.id.dubBtn).setVisibility(View.GONE);
        }
        return base;
    }

    //初始化dubView
    private void initDubView() {
        // Must run before setupCommentList, which adds this helper's view as the list's first
        // header.
        dubViewHelper = DubViewHelper.create(activity, dubbingArt, sourceType);
    }

    /**
     * The container gets its normal height before the player is added; the commit runs later, but
     * the playerFragment field is set at once, so refreshContent can call it right after view
     * creation; commitAllowingStateLoss avoids an exception if state was already saved.
     */
    private void addPlayerFragment() {
        setPlayerHeight(false);
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        playerFragment = new PlayerFragment();
        ft.add(R.id.playerContainer, playerFragment, "playerFragment");
        ft.commitAllowingStateLoss();
    }

    private void initHeader() {
        // Inflated with no parent because the view becomes a ListView header, which supplies its
        // own layout params.
        headerView = LayoutInflater.from(activity).inflate(R.layout.header_comment_list, null);
        headerListTitle = (TextView) headerView.findViewById(R.id.comment_header_list_title);
        emptyTipView = (TextView) headerView.findViewById(R.id.empty_tip);
    }

    /**
     * Both headers are added before setAdapter, the order older Android versions require: the dub
     * view sits at position 0 and the comment-title header at 1, and the list's scroll listener
     * keys off that order.
     */
    private void setupCommentList() {
        commentList.addHeaderView(dubViewHelper.getView());
        commentList.addHeaderView(headerView);
        commentList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                // The first visible position i reaches 1 once the dub view header scrolls away;
                // the control-bar title then shows so the count stays visible, and for i = 0 it
                // hides again because the header's own title is on screen.
                if (commentListTitle != null){
                    if (i>=1) {
                        commentListTitle.setVisibility(View.VISIBLE);
                    } else {
                        commentListTitle.setVisibility(View.GONE);
                    }
                }
            }

        });
        // The adapter gets this fragment as its action listener, so reply, report, delete and play
        // taps come back to the callbacks below.
        commentAdapter = new CommentAdapter(activity, this, density, user);
        commentAdapter.setTeacherMode(sourceType == 1);
        commentList.setAdapter(commentAdapter);
    }

    /**
     * The wrapper takes clicks so a tap outside the panel reaches onClick and hides the panel; the
     * panel is added full width at the bottom with the voice and record listeners attached.
     */
    private void setupCommentPanel() {
        commentPanelWrapper.setOnClickListener(this);
        commentPanel = new CommentPanel(activity, this, null);
        commentPanel.setAudioSendListener(audioSendListener);
        commentPanel.setRecordPanelListener(recordPanelListener);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        commentPanelWrapper.addView(commentPanel.getView(), params);
    }

    private void bindClickListeners() {
        commentBtn.setOnClickListener(this);
        dubBtn.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        refreshContent();
    }

    @Override
    public void restoreState(Bundle state) {
        dubbingArt = (DubbingArt) state.getSerializable("dubbing_art");
        //只能用服务器返回台词的总评论，若用comments_list长度可能为0(comment_list含子评论)
        if (dubbingArt != null) {
            commentCount = dubbingArt.comments;
        }
        if (dubbingArt != null && viewCreated) {
            refreshContent();
        }
    }

    /**
     * Message, confirm and cancel texts come from resources; the listener field decides what
     * confirm does.
     */
    private void initSpecialDialog() {

        specialDialog = new ConfirmDialog(activity, specialDialogListener, getResources().getString(R.string.intl_study_special), getResources().getString(R.string.intl_in_special),getResources().getString(R.string.app_cancel));

    }

    //更新课程信息，及播放数据源
    private void refreshContent() {
        // Without a work there is nothing to bind, and a later restoreState with a work triggers
        // the refresh again.
        if (dubbingArt == null) {
            return;
        }
        // A work not permitted for display still shows for its owner, whose uid matches the
        // logged-in user; anyone else sees only the limit message.
        if (!dubbingArt.isPermitShow() && dubbingArt.uid != LoginManager.getInstance().getUser().uid) {
            showVideoLimit();
        } else {
            updateCommentCount();

            downloadCoursePic();
            dubViewHelper.bind(dubbingArt);

            // Title, this fragment as full-screen listener, and the media bundle are pushed to the
            // child player before the comment load starts.
            playerFragment.setTitle(dubbingArt.course_title);
            playerFragment.setFullScreenListener(this);
            playerFragment.restoreState(buildPlayArguments());
            loadCommentsAndDub();

            if (dubbingArt != null) {
                // Any exception from the analytics call is swallowed so a tracking failure cannot
                // stop the page from showing.
                try {
                    EventTracker.track("browse_video", "video_type", "作品页", "is_album", dubbingArt.isalbum > 0, "album_title", dubbingArt.album_title + "", "video_title", dubbingArt.course_title + "", "show_id", dubbingArt._id + "", "video_id", dubbingArt.course_id + "", "video_difficulty", dubbingArt.dif_level + "", "video_classify", dubbingArt.category + "", "event_attribute", dubbingArt.nature + "");
                } catch (Exception e) {
                }
            }
        }
    }

    private void loadCommentsAndDub() {
        // Works with no positive art_id get neither a comment list nor a view count;
        // AddDubViewTask starts on every call, including each reload after a sent comment or
        // reply.
        if (dubbingArt.art_id > 0) {
            if (TaskUtils.isIdle(commentTask)) {
                commentTask = new CommentListTask(activity).execute();
            }
            new AddDubViewTask().execute();
        }
    }
    //实时更新评论数
    private void updateCommentCount() {
        // Both the control-bar title and the header title get the same text, for example the left
        // string, then "3", then the right string for a count of 3; the empty tip is only hidden
        // here, and CommentListTask shows it again when the list is empty.
        commentListTitle.setText(getResources().getString(R.string.intl_comment_left)+commentCount+getResources().getString(R.string.intl_comment_right));
        headerListTitle.setText(getResources().getString(R.string.intl_comment_left)+commentCount+getResources().getString(R.string.intl_comment_right));
        if (commentCount > 0) {
            emptyTipView.setVisibility(View.GONE);
        }
    }
    //下载课程预览图
    private void downloadCoursePic() {
        // The preview image is downloaded to AppPaths.tempPath, the same path buildShareParams
        // gives as the share image; on failure the file at that path is deleted, and success needs
        // no handling.
        if (dubbingArt.pic == null) {
            Logger.i("HotRankInfoFragment", "downloadCourseImage dubbingArt.pic == null");
            return;
        }
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.download(dubbingArt.pic, AppPaths.tempPath, new RequestCallBack<File>() {
            @Override
            public void onSuccess(ResponseInfo<File> responseInfo) {

            }

            @Override
            public void onFailure(HttpException e, String s) {
                File tempFile = new File(AppPaths.tempPath);
                tempFile.delete();
            }
        });
    }

    /**
     * Safe to call before view creation, when the wrapper is still null; INVISIBLE, as set by
     * hideCommentPanel, counts as hidden.
     */
    public boolean isCommentPanelShown() {
        return commentPanelWrapper != null && commentPanelWrapper.getVisibility() == View.VISIBLE;
    }

    /**
     * Tracks a comment event with the work's fields each time the panel opens while a work is set.
     */
    public void showCommentPanel() {
        commentPanelWrapper.setVisibility(View.VISIBLE);
        commentPanel.show();
        if (dubbingArt != null) {
            EventTracker.track("comment", "show_id", dubbingArt._id + "", "is_album", dubbingArt.isalbum > 0, "album_title", dubbingArt.album_title + "", "video_title", dubbingArt.course_title + "", "video_id", dubbingArt.course_id + "", "video_difficulty", dubbingArt.dif_level + "", "video_classify", dubbingArt.category + "", "event_attribute", dubbingArt.nature + "");
        }
    }

    /**
     * Effective only before onCreateView, since inflateLayout reads the flag once.
     */
    public void disableDub() {
        dubDisabled = true;
    }

    /**
     * The wrapper becomes INVISIBLE rather than GONE, which isCommentPanelShown treats as hidden.
     */
    public void hideCommentPanel() {
        commentPanel.hide();
        commentPanelWrapper.setVisibility(View.INVISIBLE);
    }

    /**
     * Stops the shared audio manager and resets the view it reports as playing; unlike
     * playCompletionListener it does not clear playingView, its content description, or resume the
     * video.
     */
    public void stopAudioAndResetView() {
        AudioFileManager audioFileManager = AudioFileManager.getInstance();
        if (audioFileManager != null) {
            audioFileManager.stop();
            if (audioFileManager.getPlayingView() != null) {
                audioFileManager.getPlayingView().setBackgroundResource(R.drawable.audio_ripple0_comment);
            }
        }
    }

    @Override
    public void onReplyClick(View view, Comment comment) {
        Logger.i("HotRankInfoFragment", "onReplyBtnClick 回复" + comment.nickname + ":");
        if(activity instanceof BaseActivity) ((BaseActivity) activity).trackEvent("art_reply", null);
        if(loginHelper.isGuest()){
            if(guestDialog == null){
                showGuestDialog();
            }
            guestDialog.show();
        }
        else if (user == null || comment.uid == user.uid) {
            return;
        } else {
            replyTarget = copyComment(comment);
            commentPanel.setHint(getResources().getString(R.string.intl_reply) + comment.nickname + ":");
            showCommentPanel();
        }
    }


    @Override
    public void onReportClick(View view, Comment comment) {
        if(activity instanceof BaseActivity) ((BaseActivity) activity).trackEvent("art_report", null);
        if(loginHelper.isGuest()){
            if(guestDialog == null){
                showGuestDialog();
            }
            guestDialog.show();
        }
        else {
            startActivity(WebViewActivity.createIntent(activity, dubbingArt.report_url + "&comment_uid=" + comment.uid, getString(R.string.intl_set_tip), null));
        }
    }


    @Override
    public void onDeleteClick(View view, Comment comment) {
        if(comment == null || dubbingArt == null) return;
        user = UserProxy.getInstance().getUser();
        if (comment.uid == user.uid || dubbingArt.uid == user.uid) {
            deleteCommentId = (int)comment.id;
            if (deleteDialog == null) {
                showDeleteDialog();
            }
            deleteDialog.show();
        } else {
            return;
        }
    }

    @Override
    public void onPlayClick(View view, Comment comment) {
        Logger.i("HotRankInfoFragment", "onReppleBtnClick comment.audio:" + comment.audio);
        String playingDes = view.getContentDescription().toString();
        if (playingDes != null && !playingDes.isEmpty() && playingDes.equals("isPlaying")) {
            stopPlayingView(view);
            view.setContentDescription("");
            playingView = null;
        } else {
            if (playingView == null) {
                playAudio(comment, view);
            } else {
                playingView.setContentDescription("");
                stopPlayingView(playingView);
                playAudio(comment, view);
            }
            view.setContentDescription("isPlaying");
            playingView = view;
        }


    }

    /**
     * Copies the id, author, reply-to name, text, audio and time fields into a new Comment; the
     * send handlers use its id, uid and nickname.
     */
    private Comment copyComment(Comment comment) {
        Comment tempComment = new Comment();
        tempComment.id = comment.id;
        tempComment.uid = comment.uid;
        tempComment.nickname = comment.nickname;
        tempComment.to_nickname = comment.to_nickname;
        tempComment.comment = comment.comment;
        tempComment.audio = comment.audio;
        tempComment.create_time = comment.create_time;
        tempComment.audio_timelen = comment.audio_timelen;

        return tempComment;
    }

    @Override
    public void onSendClick(String content) {
        Logger.v("HotRankInfoFragment", "onSendBtnClick content:" + content);
        commentCount++;
        updateCommentCount();
        if (replyTarget != null) {
            hideCommentPanel();
            Comment comment = new Comment();
            // The reply is built locally with the current uid and nickname, no audio and a length
            // of "0", addressed to the name NicknameResolver gives for the target.
            comment.uid = NetInterface.getInstance().getUid();
            comment.comment = content;
            comment.nickname  = user.nickname;
            comment.to_nickname = NicknameResolver.getInstance().resolve(replyTarget.uid, replyTarget.nickname);
            comment.audio = null;
            comment.audio_timelen = "0";
            // The reply goes into the first wrapper whose own id matches the target, or into a
            // wrapper whose reply list holds a comment with that id; each add is followed by
            // break, so no list is changed while still being iterated, though the inner break only
            // ends the reply loop.
            for (CommentWrapper commentWrapper : commentAdapter.getComments()){
                if(commentWrapper.id == replyTarget.id){
                    Logger.v("HotRankInfoFragment", "onSendBtnClick commentWrapper.audio:" + commentWrapper.audio);
                    commentWrapper.reply.add(comment);
                    break;
                }
                else{
                    for (Comment comment2 : commentWrapper.reply){
                        if(comment2.id == replyTarget.id){
                            Logger.v("HotRankInfoFragment", "onSendBtnClick comment2.audio:" + comment2.audio);
                            commentWrapper.reply.add(comment);
                            break;
                        }
                    }
                }
            }

            commentAdapter.notifyDataSetChanged();

            // The task name "ReplyComment" is what onLoadFinished matches to reset the panel and
            // reload the list.
            new ReplyCommentTask(activity, "ReplyComment", comment, content, replyTarget.id, dubbingArt.uid, this).execute();
            return;
        }
        hideCommentPanel();
        CommentWrapper commentWrapper = createWrapper(content,sourceType);
        commentList.setSelection(0);
        // The art id and owner uid are passed as strings, and "CommitComment" triggers the reload
        // in onLoadFinished.
        new CommitCommentTask(activity, "CommitComment", commentWrapper, content, dubbingArt.art_id+"", dubbingArt.uid+"", this).execute();
    }

    /**
     * Author fields come from the current user, the time is now as formatted by TimeFormatter,
     * there is no audio with a length of "0", and is_teacher carries the source type, so -1 by
     * default.
     */
    private CommentWrapper createWrapper(String comment, int type) {
        User user = UserProxy.getInstance().getUser();
        CommentWrapper commentWrapper = new CommentWrapper();
        commentWrapper.avatar = user.avatar;
        commentWrapper.nickname = user.nickname;
        commentWrapper.uid = user.uid;
        commentWrapper.audio = null;
        commentWrapper.audio_timelen = "0";
        commentWrapper.create_time = TimeFormatter.format(new Date());
        commentWrapper.comment = comment;
        commentWrapper.is_teacher = type;
        return commentWrapper;
    }

    /**
     * Like createWrapper but carries the local audio file path and the record length as text, for
     * example 7 becomes "7".
     */
    private CommentWrapper createAudioWrapper(String comment,String audioFilePath, int recordLength,  int type) {
        User user = UserProxy.getInstance().getUser();
        CommentWrapper commentWrapper = new CommentWrapper();
        commentWrapper.avatar = user.avatar;
        commentWrapper.nickname = user.nickname;
        commentWrapper.uid = user.uid;
        commentWrapper.create_time = TimeFormatter.format(new Date());
        commentWrapper.comment = comment;
        commentWrapper.audio = audioFilePath;
        commentWrapper.audio_timelen = recordLength + "";
        commentWrapper.audio_timelen = recordLength + "";
        commentWrapper.is_teacher = type;
        return commentWrapper;
    }

    @Override
    public void onLoadFinished(String taskName, Object result) {
        // A null result skips everything, so a failed send leaves the panel and the list as they
        // are; delete results are not matched, since onConfirm already updated the list.
        if(result == null) return;
        if("ReplyComment".equals(taskName) || "CommitComment".equals(taskName)){
            if((ResultWithId)result != null){
                commentPanel.reset();
            }
            loadCommentsAndDub();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            try {
                switch (v.getId()) {
                    case R.id.comment_panel_Wrapper:
                        hideCommentPanel();
                        break;
                    case R.id.shareLayout:
                        if (activity instanceof BaseActivity)
                            ((BaseActivity) activity).trackEvent(sourceType == 1 ? "t_dubpage_share" : "art_share", null);
                        if (!hasDubbingArt()) {
                            return;
                        } else {
                            // An art_id of 0 gets a retry-upload toast instead of sharing, and the
                            // share screen opens with a fade animation.
                            if (dubbingArt.art_id == 0) {
                                ToastUtils2.show(activity, getResources().getString(R.string.intl_retry_upload));
                                return;
                            }
                            Navigator.getInstance().openShare(activity,buildShareParams());
                            activity.overridePendingTransition(R.anim.fading_in_0_1, R.anim.fading_in_0_1);
                            break;
                        }
                    case R.id.commentBtn:
                        // A true result from LoginChecker.checkLogin(true) ends the click;
                        // otherwise guests get the register dialog, an art_id of 0 gets the retry
                        // toast, and only then is replyTarget cleared so the panel sends a
                        // top-level comment.
                        if (!LoginChecker.checkLogin(true)) {
                            if (activity instanceof BaseActivity)
                                ((BaseActivity) activity).trackEvent(sourceType == 1 ? "t_dubpage_comment" : "art_comment", null);
                            if (!hasDubbingArt()) {
                                return;
                            } else {
                                if (loginHelper.isGuest()) {
                                    if (guestDialog == null) {
                                        showGuestDialog();
                                    }
                                    guestDialog.show();
                                    return;
                                }
                                if (dubbingArt.art_id == 0) {
                                    ToastUtils2.show(activity, getResources().getString(R.string.intl_retry_upload));
                                    return;
                                }
                                replyTarget = null;
                                commentPanel.setHint(getResources().getString(R.string.intl_say_something));
                                showCommentPanel();
                                break;
                            }
                        } else {
                            return;
                        }
                    case R.id.dubBtn:
                        if (activity instanceof BaseActivity)
                            ((BaseActivity) activity).trackEvent("art_iwantdub", null);
                        if (!hasDubbingArt()){
                            return;
                        }else {
                            // Only paid works, with is_vip of 1 or more, refresh the login state
                            // and stop when checkLogin(true) returns true; a non-VIP user then
                            // gets the buy-VIP dialog, which is built once and reused.
                            if (dubbingArt != null && dubbingArt.is_vip>= 1){
                                //只有收费的视频用这个方法
                                LoginChecker.refresh();
                                if (LoginChecker.checkLogin(true)){
                                    return;
                                }
                            }
                            if (dubbingArt != null && dubbingArt.is_vip >= 1 && !UserProxy.getInstance().getUser().isVip()){
                                if (vipDialog == null){
                                    vipDialog = new FZConfirmDialog(getActivity(),  getResources().getString(R.string.buy_vip_tip), getResources().getString(R.string.cancel), getResources().getString(R.string.buy_vip_ok), new FZConfirmDialog.OnButtonClickListener() {
                                            @Override
                                            public void onCancel() {
                                                vipDialog.dismiss();
                                            }
                                            @Override
                                            public void onConfirm() {
                                                startActivity(FZVipPayActivity.createIntent(getActivity()));
                                            }
                                        });
                                    // With its cancel button hidden and back and outside taps
                                    // disabled, the dialog offers only the button that opens the
                                    // VIP payment screen.
                                    vipDialog.setCancelButtonVisible(false);
                                    vipDialog.setCancelable(false); //点击屏幕无法关闭
                                    vipDialog.setCanceledOnTouchOutside(false);//点击屏幕无法关闭
                                }
                                vipDialog.show();
                                return;
                            }
                            // Works in an album go to the album dialog; only works with album_id 0
                            // open dubbing directly for their course.
                            if (dubbingArt.album_id != 0){
                                specialDialog.show();
                                return;
                            }
                            //配音
                            Navigator.getInstance().openDubbing(activity, dubbingArt.course_id);
                            break;
                        }
                }
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private ShareParams buildShareParams() {
        // The image path is the temp file that downloadCoursePic writes, with the image URL as
        // well, plus the work's share texts and the work itself.
        ShareParams shareParams = new ShareParams.ShareParamsBuilder()
                .setShareUrl(dubbingArt.share_url)
                .setTitle(dubbingArt.course_title)
                .setNickname(dubbingArt.nickname)
                .setVideoEnabled(true)
                .setImagePath(AppPaths.tempPath)
                .setImageUrl(dubbingArt.pic)
                .setArtId(dubbingArt.art_id)
                .setCourseId(dubbingArt.course_id)
                .setVideoUrl(dubbingArt.video)
                .setDubbingArt(dubbingArt)
                .setShareTalk(dubbingArt.share_talk)
                .setShareTitle(dubbingArt.share_title)
                .setShareDesc(dubbingArt.share_desc)
                .build();
        return shareParams;
    }

    private boolean hasDubbingArt() {
        return dubbingArt != null;
    }

    @Override
    public void onConfirm() {
        for (int i=0; i<commentAdapter.getComments().size(); i++){
            CommentWrapper commentWrapper = commentAdapter.getComments().get(i);
            if(commentWrapper.id == deleteCommentId ){
                commentAdapter.getComments().remove(commentWrapper);
                commentAdapter.notifyDataSetChanged();
                break;
            }
            else if(commentWrapper != null && commentWrapper.reply != null) {
                for (int j = 0; j < commentWrapper.reply.size(); j++){
                    Comment comment2 = commentWrapper.reply.get(j);
                    if(comment2.id == deleteCommentId){
                        commentWrapper.reply.remove(comment2);
                        commentAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        }
        new DelCommentTask(activity, "DelCommentTask", deleteCommentId, this).execute();
    }

    @Override
    public void onCancel() {

    }

    //全屏时播放器布局参数修改
    private void setPlayerHeight(boolean isFull) {
        // The container's params are fetched once and reused; the normal height keeps a 464:260
        // shape in integer math, for example a 1080-pixel screen width gives 1080 * 260 / 464 =
        // 605.
        if (playerLayoutParams == null) {
            playerLayoutParams = (RelativeLayout.LayoutParams) playerContainer.getLayoutParams();
        }

        if (isFull) {
            playerLayoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        } else {
            playerLayoutParams.height = IShowDubbingApplication.getInstance().getScreenWidth() * 260 / 464;
        }
        playerContainer.setLayoutParams(playerLayoutParams);
    }

    private Bundle buildPlayArguments() {
        Bundle arguments = new Bundle();
        PlayMediaInfo mediaInfo;
        // A work with an art_id passes its video as the second constructor argument and subtitles
        // as the fourth; with art_id 0 they move to the third and fifth, while is_vip and the
        // whole work go into the bundle either way.
        if (dubbingArt.art_id != 0) {
            mediaInfo = new PlayMediaInfo(false, dubbingArt.video,
                    null, dubbingArt.subtitle_en, null, dubbingArt.pic);
            arguments.putInt("is_vip", dubbingArt.is_vip);
        } else {
            mediaInfo = new PlayMediaInfo(false, null, dubbingArt.video,
                    null, dubbingArt.subtitle_en, dubbingArt.pic);
            arguments.putInt("is_vip", dubbingArt.is_vip);
        }
        arguments.putSerializable("play_media_info", mediaInfo);
        arguments.putSerializable("dubbingArt", dubbingArt);
        return arguments;
    }

    private boolean uploadAudioForWrapper(String comment, CommentWrapper commentWrapper, String filePath, final int recordLength, final String artId, final String uid){
        // Nothing is sent for an empty path, and a user without upload_token gets a
        // try-login-again toast; the return value is false in every case because the comment is
        // committed later, from the callback.
        if(filePath != null && !filePath.isEmpty()){
            User user = UserProxy.getInstance().getUser();
            if(user != null && user.upload_token != null){
                com.qiniu.a.a_2 auth = new com.qiniu.a.a_2();
                auth.a(user.upload_token);
                // The key is FileUtils.hashName of the local path, and the options map gets the
                // "x:a" entry with the text-message string.
                final String key = FileUtils.hashName(filePath);
                Logger.d("sendFile key:", key);
                final com.qiniu.e.d options = new com.qiniu.e.d();
                options.a = new HashMap<String, String>();
                options.a.put("x:a", getResources().getString(R.string.intl_text_message));

                final CommentWrapper commentWrapper1 = commentWrapper;
                final String comment1 = comment;
                // The local path becomes a path-only Uri; of the callback's overloads, the
                // two-long one does nothing, the one taking error shows a no-network toast and the
                // error text, and the one taking a result object commits the comment.
                com.qiniu.c.a_2.a(activity, auth, key, new Uri.Builder().path(filePath).build(), options, new com.qiniu.e.a_2() {

                    @Override
                    public void a(long current, long total) {
                    }

                    @Override
                    public void a(com.qiniu.e.b_2 error) {
                        ToastUtils2.show(activity, R.string.intl_no_net);
                        ToastUtils2.show(activity, error.d());
                    }

                    @Override
                    public void a(com.qiniu.e.e result) {
                        // Two values read from the result become the "key" and "hash" fields of a
                        // JSON string, which is sent as the comment's audio.
                        String filekey = result.g();
                        String filehash = result.f();
                        JSONObject uploadFileInfo = new JSONObject();
                        try {
                            uploadFileInfo.put("key", filekey);
                            uploadFileInfo.put("hash", filehash);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        commitComment(comment1, commentWrapper1, uploadFileInfo.toString(), recordLength, artId, uid);
                    }
                });
            }
            else {
                ToastUtils2.show(activity, R.string.intl_try_loginagain);
            }
        }
        else{
            Logger.i("HotRankInfoFragment", "sendFile filePath == null");
        }

        return false;
    }

    private boolean uploadAudioForReply(String comment, Comment commentWrapper, String filePath, int recordLength, long commentId ){
        // Same flow as uploadAudioForWrapper, but the callback ends in replyComment for the target
        // comment id; the arguments are copied into final locals so the anonymous callback can
        // read them.
        if(filePath != null && !filePath.isEmpty()){
            User user = UserProxy.getInstance().getUser();
            if(user != null && user.upload_token != null){
                com.qiniu.a.a_2 auth = new com.qiniu.a.a_2();
                auth.a(user.upload_token);
                final String key = FileUtils.hashName(filePath);
                Logger.d("sendFile key:", key);
                final com.qiniu.e.d options = new com.qiniu.e.d();
                options.a = new HashMap<String, String>();
                options.a.put("x:a", getResources().getString(R.string.intl_text_message));

                final Comment commentWrapper1 = commentWrapper;
                final String comment1 = comment;
                final int duration = recordLength;
                final long commentId1 = commentId;
                com.qiniu.c.a_2.a(activity, auth, key, new Uri.Builder().path(filePath).build(), options, new com.qiniu.e.a_2() {

                    @Override
                    public void a(long current, long total) {
                    }

                    @Override
                    public void a(com.qiniu.e.b_2 error) {
                        ToastUtils2.show(activity, R.string.intl_no_net);
                        ToastUtils2.show(activity, error.d());
                    }

                    @Override
                    public void a(com.qiniu.e.e result) {
                        String filekey = result.g();
                        String filehash = result.f();
                        JSONObject uploadFileInfo = new JSONObject();
                        try {
                            uploadFileInfo.put("key", filekey);
                            uploadFileInfo.put("hash", filehash);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        replyComment(comment1, commentWrapper1, uploadFileInfo.toString(), duration, commentId1);
                    }
                });
            }
            else {
                ToastUtils2.show(activity, R.string.intl_try_loginagain);
            }
        }
        else{
            Logger.i("HotRankInfoFragment", "sendFile filePath == null");
        }

        return false;
    }

    private void commitComment(String comment, CommentWrapper wrapper, String audio, int length, final String artId, final String uid){
        // Audio overload of CommitCommentTask: the audio is the JSON key and hash string and
        // length is the record length; the "CommitComment" name triggers the reload in
        // onLoadFinished.
        new CommitCommentTask(activity, "CommitComment", wrapper, comment, audio,length, artId, uid, this).execute();

    }

    private void replyComment(String comment, Comment wrapper, String audio, int length, long commentId){
        // The reply goes to commentId with the work owner's uid, under the "ReplyComment" name
        // that onLoadFinished matches.
        new ReplyCommentTask(activity, "ReplyComment", wrapper, comment,audio, length, commentId, dubbingArt.uid, this).execute();
    }

    private void playAudio(Comment comment, View view) {
        // Only when playback starts does the view switch to the animated ripple background, which
        // needs the view to be an ImageView with an AnimationDrawable, and the video pauses so the
        // two do not play together.
        if (startPlayAudio(comment.audio, view)) {
            if(view != null){
                view.setBackgroundResource(R.drawable.audio_ripple_comment);
                AnimationDrawable animationDrawable = (AnimationDrawable) ((ImageView) view).getBackground();
                animationDrawable.start();
            }
            playerFragment.pausePlayback();
        }
    }

    private void stopPlayingView(View view) {
        // A null view only skips the background reset; the video still resumes and the audio
        // manager still stops, which recordPanelListener relies on when nothing is playing.
        if(view != null){
            view.setBackgroundResource(R.drawable.audio_ripple0_comment);
        }
        playerFragment.resumePlayback();
        stopAudioPlayback();
    }

    private void stopAudioPlayback() {
        AudioFileManager.getInstance().stop();
    }

    private boolean startPlayAudio(String audioFileUrl, View view) {
        // True only when a non-empty path was found and AudioFileManager.playFile reported
        // success; in every other case it logs and returns false.
        boolean result = false;
        String audioFilePath = getAudioFilePath(audioFileUrl);
        if(audioFilePath != null && !audioFilePath.isEmpty()){
            AudioFileManager audioFileManager = AudioFileManager.getInstance();
            if(!audioFileManager.playFile(audioFilePath, playCompletionListener, view)){
                Logger.i("HotRankInfoFragment", "startPlayAudio startPlayAudioFile fail");
            }
            else {
                result = true;
            }
        }
        else{
            Logger.i("HotRankInfoFragment", "startPlayAudio audioFilePath == null");
        }
        return result;
    }

    /**
     * When a clip ends, the view the manager reports as playing goes back to the still background
     * with its "isPlaying" mark cleared, playingView is cleared so the next tap starts fresh, and
     * the video resumes.
     */
    private MediaPlayer.OnCompletionListener playCompletionListener = new MediaPlayer.OnCompletionListener() {

        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            Logger.i("HotRankInfoFragment", "onCompletionListener onCompletion");
            AudioFileManager audioFileManager = AudioFileManager.getInstance();
            if(audioFileManager != null){
                audioFileManager.stop();
                if(audioFileManager.getPlayingView() != null){
                    audioFileManager.getPlayingView().setBackgroundResource(R.drawable.audio_ripple0_comment);
                    audioFileManager.getPlayingView().setContentDescription("");
                }
                playingView = null;
                playerFragment.resumePlayback();
            }
        }
    };

    private String getAudioFilePath(String audioUrl) {
        // A cached copy, named by the hash of the URL inside JsonCacheUtils' cache directory, is
        // used when present; otherwise the URL itself is returned for AudioFileManager to play.
        String audioFileName = FileUtils.hashName(audioUrl);
        String audioFilePath = JsonCacheUtils.getCacheDir()
                + File.separator + audioFileName;
        if (FileUtils.exists(audioFilePath)) {
            Logger.i("HotRankInfoFragment", "getAudioFilePath filePath:" + audioFilePath);
            return audioFilePath;
        }
        Logger.i("HotRankInfoFragment", "getAudioFilePath audioFilePath:" + audioUrl);
        return audioUrl;
    }

    @Override
    public void enterFullScreen() {
        setPlayerHeight(true);
        setCommentMode(false);
        if(playerListener != null)
            playerListener.enterFullScreen();
    }

    @Override
    public void exitFullScreen() {
        if(playerListener != null)
            playerListener.exitFullScreen();
        setPlayerHeight(false);
        setCommentMode(true);
    }

    //非全屏时显示评论相关区域，全屏时隐藏
    private void setCommentMode(boolean show) {
        controlBar.setVisibility(show ? View.VISIBLE : View.GONE);
        commentListLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        commentListTitle.setVisibility(!show ? View.GONE : View.VISIBLE);
    }

    /**
     * A voice send raises the count and uses a fixed voice-comment text; a reply is added to the
     * local thread with the local audio path before sending, while a top-level voice comment is
     * only built into a wrapper, with the list scrolled to the top.
     */
    private CommentPanel.AudioSendListener audioSendListener = new CommentPanel.AudioSendListener() {
        @Override
        public void onSendAudio(String audioFilePath, int recordLength) {
            Logger.v("HotRankInfoFragment", "onSendAudioBtnClick filePath:" + audioFilePath);
            Logger.v("HotRankInfoFragment", "onSendAudioBtnClick recordLen:" + recordLength);
            String commentTxt = getResources().getString(R.string.intl_voice_recomment);
            commentCount++;
            updateCommentCount();

            if (replyTarget != null) {
                Comment comment = new Comment();
                comment.uid = NetInterface.getInstance().getUid();
                comment.comment = commentTxt;
                comment.audio = audioFilePath;
                comment.audio_timelen = recordLength+"";
                comment.nickname  = user.nickname;
                comment.to_nickname = NicknameResolver.getInstance().resolve(replyTarget.uid, replyTarget.nickname);

                // Same placement rule as the text reply: the first wrapper whose id matches, or
                // one whose reply list holds the target, gets the comment, and each add is
                // followed by break.
                for (CommentWrapper commentWrapper : commentAdapter.getComments()){
                    if(commentWrapper.id == replyTarget.id){
                        commentWrapper.reply.add(comment);
                        break;
                    }
                    else{
                        for (Comment comment2 : commentWrapper.reply){
                            if(comment2.id == replyTarget.id){
                                commentWrapper.reply.add(comment);
                                break;
                            }
                        }
                    }
                }

                commentAdapter.notifyDataSetChanged();
                // The target id is read here, while replyTarget is still set, and is passed on to
                // the upload callback.
                uploadAudioForReply(commentTxt, comment, audioFilePath, recordLength, replyTarget.id);
                return;
            }

            final CommentWrapper commentWrapper = createAudioWrapper(commentTxt,audioFilePath, recordLength, sourceType);
            commentList.setSelection(0);
            uploadAudioForWrapper(commentTxt, commentWrapper, audioFilePath, recordLength, dubbingArt.art_id+"", dubbingArt.uid+"");
        }
    } ;

    /**
     * actionType 11113 stops any comment audio and then pauses the video, and 11114 resumes the
     * video; other values and the data argument are ignored.
     */
    private CommentPanel.RecordPanelListener recordPanelListener = new CommentPanel.RecordPanelListener() {
        @Override
        public void onRecordAction(int actionType, int data) {
            if(actionType == 11113){
                stopPlayingView(playingView);

                playerFragment.pausePlayback();
            }
            else if(11114 == actionType){
                playerFragment.resumePlayback();
            }
        }
    };

/**
 * Fetches the work's comment threads off the UI thread with no progress dialog shown, then refills
 * the adapter on completion.
 */
private class CommentListTask extends ProgressTask{

    protected CommentListTask(Context context) {
        super(context);
        setShowProgressDialog(false);
        setProgressDialog(R.string.loading_data_ing);
    }

    /**
     * 在网络线程中调用，在此方法里从网络获取数据。
     * @return 由线程返回的数据
     * @throws Exception 发生网络异常
     */
    @Override
    protected Object getData() throws Exception {
        List<CommentWrapper> commentWrappers = loadCommentWrappers();
        return commentWrappers;
    }


    protected List<CommentWrapper> loadCommentWrappers() throws Exception{
        // The work's art_id is passed along with the arguments 0 and 100.
        return NetInterface.getInstance().getCommentsLayer(context, dubbingArt.art_id, 0, 100);
    }

    @Override
    protected void onTaskFinishedBase(Object result) {
        onCommentsLoaded((List<CommentWrapper>) result);
    }

    protected void onCommentsLoaded(List<CommentWrapper> commentWrappers){
        // A null result keeps the comments already shown; a non-null list replaces them all, and
        // the empty tip appears whenever the adapter ends up with no items.
        if(commentWrappers != null){
            emptyTipView.setVisibility(View.GONE);
            commentAdapter.clearComments();
            commentAdapter.addComments(commentWrappers);
            logCommentWrappers(commentWrappers);
        }
        if (commentAdapter.getCount() == 0){
            emptyTipView.setVisibility(View.VISIBLE);
        }
    }


    private void logCommentWrappers(List<CommentWrapper> commentWrappers) {
        if (commentWrappers != null) {
            for (CommentWrapper wrapper : commentWrappers) {
                Logger.i("HotRankInfoFragment", "onLoadFinished commentWrapper.avatar:" + wrapper.avatar);
                Logger.i("HotRankInfoFragment", "onLoadFinished commentWrapper.audio:" + wrapper.audio);
                Logger.i("HotRankInfoFragment", "onLoadFinished commentWrapper.nickname:" + wrapper.nickname);
                Logger.i("HotRankInfoFragment", "onLoadFinished commentWrapper.to_nickname:" + wrapper.to_nickname);
                // Each wrapper's reply list is iterated without a null check, so it must be
                // non-null.
                for (Comment comment : wrapper.reply) {
                    Logger.i("HotRankInfoFragment", "onLoadFinished comment2.audio:" + comment.audio);
                    Logger.i("HotRankInfoFragment", "onLoadFinished comment2.nickname:" + comment.nickname);
                    Logger.i("HotRankInfoFragment", "onLoadFinished comment2.to_nickname:" + comment.to_nickname);
                }
            }
        }
    }


}

    /**
     * Records a view of the work on the server, without a dialog, each time loadCommentsAndDub
     * runs; the result is ignored.
     */
    private class AddDubViewTask extends ProgressTask{

        public AddDubViewTask() {
            super(activity, false);
        }

        @Override
        protected Object getData() throws Exception {
            return requestAddDubView();
        }

        @Override
        protected void onTaskFinishedBase(Object result) {
            onAddDubViewResult((Result) result);
        }

        protected Result requestAddDubView() throws Exception{
            return NetInterface.getInstance().addDubView(activity, dubbingArt.art_id);
        }

        protected void onAddDubViewResult(Result result){
        }

    }

    /**
     * Body of onCreateView, run through the aspect closure. The dub view must exist before
     * setupCommentList adds it as a header, the player needs playerContainer from inflation, and
     * the header view must exist before the list setup.
     */
    static final View ajc$inlineAccessMethod$prilavex_com_child_peiyin_activity_dubbingart_HotRankInfoFragment$prilavex_com_child_peiyin_activity_dubbingart_HotRankInfoFragment$createFragmentView(HotRankInfoFragment fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, JoinPoint joinPoint) {
        ViewGroup fullView = fragment.inflateLayout(inflater, container);
        fragment.initDubView();                              //显示和课程相关的数据
        fragment.addPlayerFragment();                      //添加播放器
        fragment.initHeader();                                  //初始化HeaderView
        fragment.setupCommentList();
        fragment.setupCommentPanel();
        fragment.bindClickListeners();                      //绑定点击事件
        return fullView;
    }

    static {
        // Join point descriptors are built when the class loads, so they exist before any onClick
        // or onCreateView call.
        HotRankInfoFragment.initJoinPoints();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view-building work is wrapped in a closure holding this fragment, the arguments and
        // the join point, and handed to FragmentAspectj, which returns the created view; any
        // Throwable is rethrown unchanged.
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, new Object[]{inflater, container, savedInstanceState});
            View res = (View) FragmentAspectj.aspectOf().fragmentOnCreateViewMethod(new HotRankInfoFragmentAjcClosure(new Object[]{this, inflater, container, savedInstanceState, joinPoint}).linkClosureAndJoinPoint(69648));
            return res;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }


    private static void initJoinPoints() {
        // Builds the onCreateView and onClick method signatures, with their parameter types, names
        // and return types, into the two static parts.
        Factory factory = new Factory("HotRankInfoFragment.java", HotRankInfoFragment.class);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateView", "com.prilavex.child.peiyin.activity.dubbingart.HotRankInfoFragment", "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle", "inflater:container:savedInstanceState", "", "android.view.View"), 311);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.prilavex.child.peiyin.activity.dubbingart.HotRankInfoFragment", "android.view.View", "arg0", "", "void"), 769);
    }

    //不经包装地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception leave a method that declares none, and the
        // RuntimeException return type lets callers write "throw sneakyThrow(t)" so the compiler
        // sees the path end.
        throw (T) thrown;
    }

}
