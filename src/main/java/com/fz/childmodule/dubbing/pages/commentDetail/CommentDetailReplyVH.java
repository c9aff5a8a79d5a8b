/*
 * Binds one reply row in a comment-detail list. It shows the reply's time, VIP badge, avatar and a
 * voice bubble whose width follows the audio length, and plays the reply's audio through the
 * SimpleExoPlayer passed to the constructor. updateView and the click handlers rely on the data
 * binding that findView creates. Taps go through onClick: the avatar opens the author's home page,
 * the content bubble toggles playback and a ripple animation, and text or container taps go to the
 * CommentListener. Long presses open a popup that offers delete for the user's own reply and
 * report for anyone else's. Each method first calls PatchProxy and returns early when it reports
 * the call as handled.
 */
package com.fz.childmodule.dubbing.pages.commentDetail;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.databinding.MDubItemCommentDetailReplyBinding;
import com.fz.childmodule.dubbing.databinding.ModuleMinivideoPopCommentBinding;
import com.fz.childmodule.dubbing.show.model.ShowDetailComment;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.childbase.utils.FZVipViewUtils;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.imageloader.loaderOptions.CircleLoaderOptions;
import com.fz.lib.ui.dialog.MainDialog;
import com.fz.lib.utils.FZUtils;
import com.fz.module.service.router.Router;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

public class CommentDetailReplyVH extends BaseViewHolder implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Logged-in user, read once when the holder is built; showPopupMenu compares its uid with the
     * reply's to decide between delete and report.
     */
    public User user;

    public MDubItemCommentDetailReplyBinding binding;
    /**
     * Player supplied by the creator of this holder; onClick stops, prepares and starts it for
     * each reply it plays.
     */
    public SimpleExoPlayer player;
    public LoaderOptions loaderOptions;

    public CommentListener listener;
    /**
     * Router.inject runs after the fields are assigned, so any injection sees the player and
     * listener already set.
     */
    public CommentDetailReplyVH(SimpleExoPlayer player, CommentListener listener) {
        this.player = player;
        this.listener = listener;
        user = DubProviderManager.getInstance().getUser();
        Router.getInstance().inject(this);
    }

    /**
     * Created lazily on the first updateView and kept, so rebinding this holder never adds a
     * second listener to the player.
     */
    public Player.EventListener eventListener;

    @Override
    public int getLayoutResId() {
        return R.layout.m_dub_item_comment_detail_reply;
    }

    @Override
    public void updateView(Object data, int pos) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(pos)}, this, changeQuickRedirect, false, 5821, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // data must be a ShowDetailComment, or this cast throws ClassCastException.
        ShowDetailComment replyComment = (ShowDetailComment) data;

        if (PatchProxy.proxy(new Object[]{replyComment, new Integer(pos)}, this, changeQuickRedirect, false, 5816, new Class[]{ShowDetailComment.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        binding.setComment(replyComment);
        binding.setClickListener(this);
        binding.executePendingBindings();
        // The divider is hidden only for the row at pos 0; every later row shows it.
        binding.dividerView.setVisibility(pos == 0 ? View.GONE : View.VISIBLE);

        // A positive show time is formatted relative to now; zero or a negative value falls back
        // to the raw create_time string.
        if (replyComment.getShowTime() > 0) {
            binding.likeText.setText(FZUtils.formatTime(mContext, replyComment.getShowTime()));
        } else {
            binding.likeText.setText(replyComment.create_time);
        }

        FZVipViewUtils.getInstance().setVipIcon(mContext, binding.gifImage, replyComment.isGeneralVip(), replyComment.isSVip());
        binding.gifImage.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5827, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // Opens the VIP page in mode 1 with a fixed source label.
                mContext.startActivity(DubProviderManager.getInstance().mIVipProvider.createVipIntentWithMode(mContext, "评论页", 1));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // The player is shared, so only one listener is registered per holder
        if (eventListener == null) {
            eventListener = new Player.EventListener() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public void onIsPlayingChanged(boolean isPlaying) {
                    if (PatchProxy.proxy(new Object[]{new Byte(isPlaying ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5828, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Only the transition to not playing is handled here; onClick starts the
                    // animation itself. binding.mComment is read when the callback fires, so the
                    // reset applies to whatever reply the holder shows at that moment.
                    if (!isPlaying) {
                        binding.mComment.setIsPlaying(false);
                        stopAnim(binding.avatarImage);
                    }
                }
            };
            player.addListener(eventListener);
        }

        binding.avatarView.setAvatar(replyComment.avatar, replyComment.avatar_frame);
        RelativeLayout.LayoutParams lp = ((RelativeLayout.LayoutParams) binding.badgeImage.getLayoutParams());
        // The bubble grows 1 dp per unit of audio length on top of a 10 dp base, e.g. an audio
        // length of 15 gives 25 dp.
        lp.width = FZUtils.dpToPx(mContext, 10) + FZUtils.dpToPx(mContext, replyComment.getAudioLen());
        binding.badgeImage.setLayoutParams(lp);
        // The same length is shown with a trailing double quote, e.g. 15".
        binding.nameText.setText(replyComment.getAudioLen() + "\"");

    }


    @Override
    public void findView(View convertView) {
        if (PatchProxy.proxy(new Object[]{convertView}, this, changeQuickRedirect, false, 5815, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The binding created here is the one used by updateView, onClick and showPopupMenu.
        binding = MDubItemCommentDetailReplyBinding.bind(convertView);
        LoaderOptions options = new CircleLoaderOptions();
        // The default avatar image is used both while loading and when loading fails.
        options.errorRes = options.placeholderRes = R.drawable.lib_childbase_img_default_avatar;
        loaderOptions = options;
        // Both long-press listeners return true, which consumes the event so no click fires after
        // the popup opens.
        binding.contentText.setOnLongClickListener(v -> {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5825, new Class[]{View.class}, Boolean.TYPE);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            showPopupMenu(binding.contentText);
            return true;
        });

        binding.contentLayout.setOnLongClickListener(v -> {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5824, new Class[]{View.class}, Boolean.TYPE);
            if (result.isSupported) {
                return (Boolean) result.result;
            }

            showPopupMenu(binding.contentLayout);
            return true;
        });

    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5819, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Views are matched by identity against the bound layout, so only views wired to this
        // holder's click listener reach these branches.
        if (v == binding.avatarView) {
            mContext.startActivity(GlobalRouter.getInstance().mIGlobalProvider.getPersonHomeActivity(binding.mComment.getStringUid()));
        } else if (v == binding.contentLayout) {
            // Playback state is tracked by the isPlaying flag on the comment model, not by asking
            // the player.
            if (binding.mComment.isPlaying()) {
                binding.mComment.setIsPlaying(false);
                player.stop();
            } else {
                // stop() ends any audio already playing before the new source is prepared on the
                // same player.
                player.stop();
                DataSource.Factory factory = new DefaultDataSourceFactory(mContext, mContext.getPackageName());
                MediaSource mediaSource = new ProgressiveMediaSource.Factory(factory).createMediaSource(Uri.parse(binding.mComment.getAudio()));
                // Both reset flags are true, so playback starts from the beginning with fresh
                // player state.
                player.prepare(mediaSource, true, true);
                player.setPlayWhenReady(true);
                binding.mComment.setIsPlaying(true);
                startAnim(binding.avatarImage);
            }
        } else if (v == binding.contentText || v == binding.containerLayout) {
            // The second argument is always null from this holder.
            listener.onReplyReplyClick(binding.mComment, null);
        }
        // Tracking runs on every path, including a view that matches no branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    private void startAnim(ImageView imageView) {
        if (PatchProxy.proxy(new Object[]{imageView}, this, changeQuickRedirect, false, 5817, new Class[]{ImageView.class}, Void.TYPE).isSupported) {
            return;
        }
        // The cast below requires this drawable resource to be an AnimationDrawable; it is set as
        // the background first so getBackground returns it.
        imageView.setBackgroundResource(R.drawable.m_dub_audio_ripple_left);
        AnimationDrawable drawable = (AnimationDrawable) imageView.getBackground();
        drawable.start();

    }

    private void stopAnim(ImageView imageView) {
        if (PatchProxy.proxy(new Object[]{imageView}, this, changeQuickRedirect, false, 5818, new Class[]{ImageView.class}, Void.TYPE).isSupported) {
            return;
        }
        // The background may still be the static drawable if the animation never started, so it is
        // checked before the cast.
        Drawable normalDrawable = imageView.getBackground();
        if (normalDrawable instanceof AnimationDrawable) {
            ((AnimationDrawable)normalDrawable).stop();
        }
        // Restores the still image after the animation stops.
        imageView.setBackgroundResource(R.drawable.m_dub_voice_left_3);

    }

    // Own comments can be deleted, other users' comments can be reported
    public final void showPopupMenu(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5820, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        final ShowDetailComment comment = binding.mComment;
        // Throws a NullPointerException if the logged-in user's uid is null.
        final boolean equals = this.user.getStringUid().equals(comment.getStringUid());
        final PopupWindow popupWindow = new PopupWindow();
        // This local binding is the popup's layout and hides the row binding field for the rest of
        // the method.
        final ModuleMinivideoPopCommentBinding binding = ModuleMinivideoPopCommentBinding.inflate(LayoutInflater.from(mContext));
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable together with outside-touchable lets a tap outside the popup dismiss it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(binding.getRoot());

        // The ownership flag goes to the popup layout so it can show the matching option.
        binding.setSelf(equals);
        binding.setClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{popupWindow, new Byte(equals ? (byte) 1 : (byte) 0), comment, v}, this, changeQuickRedirect, false, 5822, new Class[]{PopupWindow.class, Boolean.TYPE, ShowDetailComment.class, View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The popup closes before either action, so the confirm dialog never opens on top of
            // it.
            popupWindow.dismiss();
            if (equals) {
                MainDialog.Builder builder = new MainDialog.Builder(mContext);
                builder.showButtons = true;
                builder.messageRes = R.string.m_dub_text_dlg_sure_delete;
                builder.leftButtonTextRes = R.string.lib_ui_cancel;
                // Cancel has no handler, so only confirming reaches onCommentDelete.
                builder.leftClickListener = null;
                builder.leftButtonColor = ContextCompat.getColor(mContext, R.color.c1);
                builder.rightButtonTextRes = R.string.m_dub_sure;
                builder.rightClickListener = v12 -> {
                    if (PatchProxy.proxy(new Object[]{comment, v12}, this, changeQuickRedirect, false, 5823, new Class[]{ShowDetailComment.class, View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v12);
                        return;
                    }
                    listener.onCommentDelete(comment);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v12);
                };
                builder.create().show();
            } else {
                // Reporting another user's reply calls the listener at once, with no confirmation.
                listener.onCommentReport(comment);
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Centre the popup horizontally and place it above the anchor view
        int xoff = view.getWidth() / 2 - FZUtils.dpToPx(mContext, 35);
        int h = view.getHeight();
        // Example at density 2: a 200 px wide, 60 px high anchor gives xoff 100 − 70 = 30 px and a
        // y offset of −(60 + 90) = −150 px.
        popupWindow.showAsDropDown(view, xoff, -(h + FZUtils.dpToPx(mContext, 45)));
    }
}
