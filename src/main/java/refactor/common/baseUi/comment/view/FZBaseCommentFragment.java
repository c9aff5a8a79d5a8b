/*
 * Base fragment for a comment list screen, built on a list fragment that already supplies the
 * refresh view, adapter and presenter. It adds a full-screen overlay holding a text/voice input
 * bar, an optional bottom action bar, and an adapter that picks a view holder by the class of each
 * presenter data item. Taps from the rows, the action menu, the input bar and the bottom bar are
 * forwarded to the presenter, most of them only when LoginManager.checkLogin(true) returns false.
 * Presenter callbacks then redraw the list or restyle the bottom bar. Subclasses should call
 * addTopView, addBottomView or setupBottomBar only after onCreateView has set container.
 */
package refactor.common.baseUi.comment.view;

import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import cn.galvetor.fltv.R;

import com.pelbelor.commonadapter.AdapterViewHolder;
import com.pelbelor.commonadapter.BaseRecyclerAdapter;
import com.prilavex.child.peiyin.activity.dubbingart.audio.AudioFileManager;
import com.prilavex.child.peiyin.activity.space.webview.WebViewActivity;
import com.prilavex.child.peiyin.activity.view.ConfirmDialog;
import com.prilavex.child.peiyin.view.audioRecorderButton.AudioRecorderView;

import refactor.business.login.LoginManager;
import refactor.common.utils.DensityUtil;
import refactor.common.utils.ResUtil;
import refactor.common.base.FZListDateFragment;
import refactor.common.baseUi.BaseViewHolder;
import refactor.common.baseUi.RefreshView.FZSwipeRefreshRecyclerView;
import refactor.common.baseUi.RefreshView.RefreshListener;
import refactor.common.baseUi.comment.contract.FZBaseCommentContract;
import refactor.common.baseUi.comment.model.bean.FZCommentBase;
import refactor.common.baseUi.comment.model.bean.FZCommentEmpty;
import refactor.common.baseUi.comment.model.bean.FZCommentLoadMore;
import refactor.common.baseUi.comment.model.bean.FZIComment;
import refactor.common.baseUi.comment.model.bean.FZICommentTitle;
import refactor.common.baseUi.comment.view.viewholder.FZCommentBottomVH;
import refactor.common.baseUi.comment.view.viewholder.FZCommentEmptyVH;
import refactor.common.baseUi.comment.view.viewholder.FZCommentItemVH;
import refactor.common.baseUi.comment.view.viewholder.FZCommentLoadMoreVH;
import refactor.common.baseUi.comment.view.viewholder.FZCommentTitleVH;

/**
 * Type parameter P is the comment presenter; the list item type is Object because titles,
 * load-more rows, empty markers and comments share one data list.
 */
public abstract class FZBaseCommentFragment<P extends FZBaseCommentContract.IPresenter> extends FZListDateFragment<P,
        Object> implements AudioRecorderView.RecordStateListener, AudioRecorderView.SendAudioListener,
        FZBaseCommentContract.CommentView<P>, CommentInputBar.CommentInputListener, FZCommentBottomVH
        .BottomActionListener, FZCommentItemVH.PlayListener, FZCommentItemVH.CommentActionListener {

    /**
     * Root view returned by the parent fragment's onCreateView; the overlay and any top or bottom
     * views are added to it, and it schedules onRowsUpdated's delayed work.
     */
    protected ViewGroup container;
    protected CommentInputBar inputBar;
    CommentActionMenu commentMenu;
    /**
     * Full-screen layer holding the input bar; it starts GONE, and taps on it outside the bar
     * close the input.
     */
    FrameLayout inputOverlay;
    FZCommentBottomVH bottomBar;
    ConfirmDialog deleteDialog;
    /**
     * Comment whose audio was started last; it lets playComment clear the previous row's playing
     * flag before marking the new one.
     */
    private FZIComment playingComment;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.container = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);
        inputOverlay = new FrameLayout(context);
        // RelativeLayout parameters are used because container is laid out as a RelativeLayout,
        // which addBottomView and addTopView also depend on when they cast the refresh view's
        // parameters.
        inputOverlay.setLayoutParams(new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        inputOverlay.setVisibility(View.GONE);
        this.container.addView(inputOverlay);
        inputOverlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInput();
            }
        });
        inputBar = new CommentInputBar(context, this, null);
        inputBar.setSendAudioListener(this);
        inputBar.setRecordStateListener(this);
        // Gravity.BOTTOM pins the bar to the bottom edge of the overlay, so it sits above the
        // keyboard once showInput switches the window to resize mode.
        FrameLayout.LayoutParams inputParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        inputOverlay.addView(inputBar.getView(), inputParams);
        // Pull-to-refresh re-subscribes the presenter, which reloads from scratch; scrolling to
        // the end asks it for the next page.
        refreshView.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                presenter.subscribe();
            }

            @Override
            public void onLoadMore() {
                presenter.loadMore();
            }
        });
        refreshView.getSwipeRefreshLayout().setBackgroundColor(ResUtil.getColor(R.color.white));
        return this.container;
    }

    /**
     * Does nothing while adapter is null, so headers added before the adapter exists are dropped.
     */
    protected <T> void addHeaderView(BaseViewHolder<T> holder) {
        if (adapter != null) {
            adapter.addHeader(holder);
        }
    }

    /**
     * Inflates the holder's layout without attaching it, binds it, then adds it to container and
     * lifts the list by gap + 10 px. For example, setupBottomBar passes dip2px(60); at density 2
     * that is 120, so the bottom margin becomes 130 px, and the extra 10 is pixels, not dp.
     */
    protected <T> void addBottomView(BaseViewHolder<T> holder, int gap) {
        View view = LayoutInflater.from(container.getContext()).inflate(holder.getLayoutId(), container, false);
        holder.bindView(view);
        container.addView(holder.getItemView());
        FZSwipeRefreshRecyclerView refreshView = (FZSwipeRefreshRecyclerView) this.refreshView;
        RelativeLayout.LayoutParams param = ((RelativeLayout.LayoutParams) refreshView.getLayoutParams());
        param.bottomMargin = gap + 10;
        refreshView.setLayoutParams(param);
    }

    protected void clearInputBar() {
        if (inputBar != null) {
            inputBar.clear();
        }
    }

    /**
     * Same as addBottomView but sets the list's top margin to padding exactly, with no extra
     * pixels added.
     */
    protected <T> void addTopView(BaseViewHolder<T> holder, final int padding) {
        View view = LayoutInflater.from(container.getContext()).inflate(holder.getLayoutId(), container, false);
        holder.bindView(view);
        container.addView(holder.getItemView());
        FZSwipeRefreshRecyclerView refreshView = (FZSwipeRefreshRecyclerView) this.refreshView;
        RelativeLayout.LayoutParams param = ((RelativeLayout.LayoutParams) refreshView.getLayoutParams());
        param.topMargin = padding;
        refreshView.setLayoutParams(param);
    }

    /**
     * The third flag is passed to setShareVisible. The container is hidden at the end and is shown
     * again by setCollectState once the presenter reports a load result.
     */
    protected void setupBottomBar(boolean commentVisible, boolean collectVisible, boolean favVisible) {
        bottomBar = new FZCommentBottomVH(this);
        addBottomView(bottomBar, DensityUtil.dip2px(context, 60));
        bottomBar.setSubVisible(commentVisible);
        bottomBar.setCollectVisible(collectVisible);
        bottomBar.setShareVisible(favVisible);
        bottomBar.hideContainer();
    }

    /**
     * Returns null because the adapter built in createAdapter makes its own holders per view type.
     */
    @Override
    protected BaseViewHolder<Object> createViewHolderFactory() {
        return null;
    }

    @Override
    protected BaseRecyclerAdapter<Object> createAdapter() {
        BaseRecyclerAdapter<Object> adapter = new BaseRecyclerAdapter<Object>(presenter.getDataList()) {

            @Override
            public int getItemViewType(int position) {
                // Checks run in this order, so an item matching more than one type gets the first
                // one; title, load-more and empty rows are tested before the general FZIComment
                // case.
                if (getItem(position) instanceof FZICommentTitle) {
                    return 1;
                } else if (getItem(position) instanceof FZCommentLoadMore) {
                    return 2;
                } else if (getItem(position) instanceof FZCommentEmpty) {
                    return 4;
                } else if (getItem(position) instanceof FZIComment) {
                    return 3;
                }
                return super.getItemViewType(position);
            }

            @Override
            public AdapterViewHolder<Object> createViewHolder(int viewType) {
                BaseViewHolder viewHolder;
                switch (viewType) {
                    case 1:
                        viewHolder = new FZCommentTitleVH();
                        break;
                    case 2:
                        // A load-more row passes its own offset to the presenter, which loads more
                        // data at that point in the list rather than at the end.
                        viewHolder = new FZCommentLoadMoreVH(new FZCommentLoadMoreVH.LoadMoreListener() {
                            @Override
                            public void onLoadMore(int offset) {
                                presenter.loadLocationMoreData(offset);
                            }
                        });
                        break;
                    case 3:
                        FZCommentItemVH itemVH = new FZCommentItemVH(FZBaseCommentFragment.this);
                        itemVH.setPlayListener(FZBaseCommentFragment.this);
                        viewHolder = itemVH;
                        break;
                    case 4:
                        viewHolder = new FZCommentEmptyVH();
                        break;
                    // Types not listed above still get a comment row, but without a play listener,
                    // so voice playback taps are not routed to playComment.
                    default:
                        viewHolder = new FZCommentItemVH(FZBaseCommentFragment.this);
                }
                return viewHolder;
            }
        };
        return adapter;
    }

    @Override
    public void onCommentClicked(FZIComment clickComment) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCommentDeleted(FZIComment delComment) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRowsUpdated(final int index) {
        // handleScrollState runs on the UI thread 100 ms after this call instead of straight away.
        container.postDelayed(new Runnable() {
            @Override
            public void run() {
                handleScrollState(index);
            }
        }, 100);
    }

    @Override
    protected void onItemClick2(View view, int position) {

    }

    @Override
    public void showCommentMenu(View anchorView, final FZIComment comment) {
        if (null != comment) {
            // The menu is built once and reused; its callbacks use the comment passed to them
            // rather than the one from this first call, so later calls act on the right row.
            if (commentMenu == null) {

                commentMenu = new CommentActionMenu(context, new CommentActionMenu.MenuActionListener() {
                    @Override
                    public void onReply(FZIComment comment) {
                        if (!LoginManager.getInstance().checkLogin(true)) {
                            // Storing the selection makes the next sendComment or onRecordFinished
                            // a reply to this comment; onComment clears it again.
                            presenter.setCurSelectComment(comment);
                            inputBar.setHint(getResources().getString(com.prilavex.child.peiyin.R.string.hint_reply)
                                    + comment.getNickname() + ":");
                            showInput();
                        }
                    }

                    @Override
                    public void onReport(FZIComment comment) {
                        if (!LoginManager.getInstance().checkLogin(true) && presenter.getParamas().report_url !=
                                null) {
                            // The uid is appended with '&', so report_url is expected to already
                            // contain a query string.
                            String reportUrl = presenter.getParamas().report_url + "&comment_uid=" + comment.getUid();
                            context.startActivity(WebViewActivity.createUrlIntent(context, reportUrl,
                                    getString(com.prilavex.child.peiyin.R.string.text_set_tip), null));
                        }
                    }
                });
            }
            commentMenu.showMenu(anchorView, comment);
        }
    }

    @Override
    public void onCommentLongClick(View view, final FZIComment comment) {
        if (null != comment) {
            int uid = LoginManager.getInstance().getLoginUser().uid;
            // Only the logged-in user's own comments open the delete dialog; long presses on other
            // comments do nothing.
            if (uid == comment.getUid()) {
                presenter.setCurSelectComment(comment);
                if (deleteDialog == null) {
                    deleteDialog = new ConfirmDialog(getActivity(), new ConfirmDialog.ConfirmDialogListener() {

                        @Override
                        public void onConfirm() {
                            // delComment takes no argument; the comment stored by
                            // setCurSelectComment above is how the presenter knows what to delete.
                            presenter.delComment();
                        }

                        @Override
                        public void onCancel() {
                        }
                    }, getResources().getString(com.prilavex.child.peiyin.R.string.text_dlg_sure_delete));
                }
                deleteDialog.show();
            }
        }
    }

    @Override
    public void onSupportComment(FZIComment comment) {
        if (null != comment) {
            // The count and flag are changed locally at once, without waiting for the presenter's
            // result; the cast requires the row to be an FZCommentBase.
            presenter.suportComment(comment.getId());
            ((FZCommentBase) comment).supports++;
            ((FZCommentBase) comment).isSupport = true;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCommentAdded(String toast) {
        // The message is shown through the refresh view's empty view.
        refreshView.getEmptyView().showMessage(toast);
    }

    @Override
    public void onCommentsLoaded() {
        // Calling setCollectState also reveals the bottom bar container that setupBottomBar hid.
        setCollectState(false);
    }

    @Override
    public void onLoadFailed() {
        setCollectState(true);
    }

    @Override
    public void onSubscribed() {
        setSubscribeState(false, false);
    }

    @Override
    public void onCollected() {
        setSubscribeState(true, false);
    }

    @Override
    public void onComment() {
        if (!LoginManager.getInstance().checkLogin(true)) {
            // A null selection makes the next sent comment a new top-level comment instead of a
            // reply, and the empty hint removes any earlier reply prompt.
            presenter.setCurSelectComment(null);
            inputBar.setHint("");
            showInput();
        }
    }

    @Override
    public void onCollect() {
        if (!LoginManager.getInstance().checkLogin(true)) {
            // The button toggles on the presenter's current collect flag and restyles at once,
            // without waiting for the server.
            if (!presenter.getParamas().isCollect()) {
                presenter.collect();
                setCollectState(true);
            } else {
                presenter.delCollect();
                setCollectState(false);
            }
        }
    }

    @Override
    public void onShare() {

    }

    @Override
    public void onSupport() {
        if (!LoginManager.getInstance().checkLogin(true)) {
            // Subscribes only when not yet subscribed and the target is subscribable, otherwise it
            // unsubscribes if already subscribed. An unsubscribed, non-subscribable target gets no
            // change. Unsubscribing passes canGoCollect = true, which setSubscribeState uses for
            // the non-subscribable style.
            if (!presenter.getParamas().isSub()) {
                if (presenter.getParamas().isSubscribable()) {
                    presenter.addSubscribe();
                    setSubscribeState(true, false);
                }
            } else {
                presenter.delSubscribe();
                setSubscribeState(false, true);
            }
        }
    }

    // 判断输入框是否显示
    public boolean isInputShowing() {
        // Only VISIBLE counts as showing; both the initial GONE and the INVISIBLE set by hideInput
        // count as hidden.
        return (inputOverlay != null && inputOverlay.getVisibility() == View.VISIBLE);
    }

    /**
     * The keyboard is dismissed before the overlay is hidden, and the bottom bar is shown again in
     * place of the input.
     */
    protected void hideInput() {
        inputBar.hideKeyboard();
        inputOverlay.setVisibility(View.INVISIBLE);
        if (bottomBar != null) {
            bottomBar.showContainer();
        }
    }

    protected void showInput() {
        // ADJUST_RESIZE makes the window shrink for the keyboard, so the bottom-aligned input bar
        // stays visible above it; this needs the fragment to be attached to an activity.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        inputOverlay.setVisibility(View.VISIBLE);
        inputBar.showKeyboard();
        if (bottomBar != null) {
            bottomBar.hideContainer();
        }

    }

    @Override
    public void onRecordFinished(String path, int duration) {
        // The input is closed before the file path and duration in the recorder's units go to the
        // presenter, as a reply or a new comment depending on the current selection.
        if (!LoginManager.getInstance().checkLogin(true)) {
            hideInput();
            presenter.addComment(path, duration);
        }
    }

    @Override
    public void onRecordStateChanged(int state) {

    }

    @Override
    public void playComment(FZIComment comment) {
        // Only one row shows as playing: the previous comment's flag is cleared before the new one
        // is marked and the list is redrawn.
        if (playingComment != null)
            playingComment.setIsPlaying(false);

        playingComment = comment;
        playingComment.setIsPlaying(true);
        adapter.notifyDataSetChanged();

        final String path = comment.getAudio();
        AudioFileManager.getInstance().play(path, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                // The completion callback reads the playingComment field when it fires, so it
                // clears whichever comment is stored there at that moment.
                playingComment.setIsPlaying(false);
                onPlayFinished();
            }
        }, null);
    }

    public void onPlayFinished() {
        adapter.notifyDataSetChanged();
    }


    @Override
    public void sendComment(String comment) {
        if (!LoginManager.getInstance().checkLogin(true)) {
            hideInput();
            presenter.addComment(comment);
        }
    }

    /**
     * true shows the selected style with the collected label, and false shows the plain fav label.
     * It does nothing until setupBottomBar has created bottomBar, and each call also makes the
     * bar's container visible.
     */
    protected void setCollectState(boolean s) {
        if (bottomBar != null) {
            bottomBar.showContainer();
            bottomBar.textCollect.setSelected(s);
            if (s) {
                bottomBar.textCollect.setText(ResUtil.getString(com.prilavex.child.peiyin.R.string.text_collected));
            } else {
                bottomBar.textCollect.setText(ResUtil.getString(com.prilavex.child.peiyin.R.string.text_fav));
            }
        }
    }

    /**
     * Unlike setCollectState, this uses bottomBar without a null check, so it must only run after
     * setupBottomBar. For a non-subscribable target, only select true with canGoCollect false
     * gives the pressed icon in c1; other cases use c6 and the already-subscribed icon. For a
     * subscribable target, select alone picks the pressed or normal icon, and the colour stays c1.
     */
    protected void setSubscribeState(boolean select, boolean canGoCollect) {
        Drawable drawable = null;
        if (!presenter.getParamas().isSubscribable()) {
            if (select && !canGoCollect) {
                drawable = getResources().getDrawable(com.prilavex.child.peiyin.R.drawable.dubbing_icon_subscribe_pressed);
                bottomBar.textSub.setTextColor(ResUtil.getColor(com.prilavex.child.peiyin.R.color.c1));
            } else {
                bottomBar.textSub.setTextColor(ResUtil.getColor(com.prilavex.child.peiyin.R.color.c6));
                drawable = getResources().getDrawable(com.prilavex.child.peiyin.R.drawable.icon_subscribe_already);
            }
        } else {
            if (select) {
                drawable = getResources().getDrawable(com.prilavex.child.peiyin.R.drawable.dubbing_icon_subscribe_pressed);
                bottomBar.textSub.setTextColor(ResUtil.getColor(com.prilavex.child.peiyin.R.color.c1));
            } else {
                drawable = getResources().getDrawable(com.prilavex.child.peiyin.R.drawable.dubbing_icon_subscribe);
                bottomBar.textSub.setTextColor(ResUtil.getColor(com.prilavex.child.peiyin.R.color.c1));
            }
        }
        // setCompoundDrawables draws a drawable within its own bounds, so the bounds are set to
        // its minimum size first; without this the icon would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        bottomBar.textSub.setCompoundDrawables(drawable, null, null, null);
        if (select) {
            bottomBar.textSub.setText(ResUtil.getString(com.prilavex.child.peiyin.R.string.subscribed_text));
        } else {
            bottomBar.textSub.setText(ResUtil.getString(com.prilavex.child.peiyin.R.string.subscribe_text));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The input bar is released only if onCreateView created it.
        if (inputBar != null) {
            inputBar.release();
        }
    }


    public void hideBottomBar() {
        if (bottomBar != null) {
            bottomBar.showContainer();
        }
    }

    public void showBottomBar() {
        if (bottomBar != null) {
            bottomBar.hideContainer();
        }
    }

    /**
     * Returns false when the back press was used to close the input, and true when the caller
     * should go on with normal back handling.
     */
    public boolean handleBackPressed() {
        if (isInputShowing()) {
            hideInput();
            return false;
        }
        return true;
    }

}
