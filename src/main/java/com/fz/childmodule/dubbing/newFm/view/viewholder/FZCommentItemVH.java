/*
 * Renders one comment row together with at most two of its replies, which appear in a nested
 * RecyclerView made of CommentReplyItemVH rows. updateView copies an FZIComment into the bound
 * views: it picks the text or audio layout and sets the highlight, the time and the support state.
 * It also caches the row position, which each reply later copies into its own comment object.
 * Clicks and long presses from the row and from its reply rows are routed to the
 * CommentItemListener; on the support button, guest and teenager checks run first. Audio playback
 * state is shown by starting or stopping a frame animation on the audio icon, while stopAudio
 * halts the shared AudioFileManager player.
 */
package com.fz.childmodule.dubbing.newFm.view.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.R2;
import com.fz.childmodule.dubbing.newFm.baseUI.FZEmojiTextView;
import com.fz.childmodule.dubbing.newFm.model.comment.FZIComment;
import com.fz.childmodule.dubbing.newFm.utils.TimeUtil;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.compat.audiomanager.AudioFileManager;
import com.fz.lib.childbase.utils.FZVipViewUtils;
import com.fz.lib.ui.widget.AvatarView;
import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.droidsonroids.gif.GifImageView;

/**
 * {@link #updateView(Object, int)}更新，参数{@link com.fz.childmodule.dubbing.newFm.model.comment.FZIComment}对象
 */

public class FZCommentItemVH extends FZBaseViewHolder<Object> {


    /**
     * Set on each updateView call and null before the first bind; the click handlers read it
     * without a null check.
     */
    public FZIComment comment;
    /**
     * Row position in the outer list, which CommentReplyItemVH copies into each reply as its
     * comment position.
     */
    public int itemPosition;
    @BindView(R2.id.imgAvatar)
    public AvatarView imgAvatar;    //头像
    @BindView(R2.id.img_vip)
    public GifImageView img_vip;
    @BindView(R2.id.rootView)
    public RelativeLayout rootView;
    @BindView(R2.id.textName)
    public TextView textName;
    @BindView(R2.id.mTvLevel)
    public TextView mTvLevel;
    @BindView(R2.id.textTime)
    public TextView textTime;
    @BindView(R2.id.textSuports)
    public TextView textSuports;
    @BindView(R2.id.textComment)
    public FZEmojiTextView textComment;
    @BindView(R2.id.tvOtherReply)
    public TextView tvOtherReply;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.lineView)
    public View lineView;
    @BindView(R2.id.img_audio)
    public ImageView mImgAudio;
    @BindView(R2.id.tv_audio_len)
    public TextView mTvAudioLen;
    @BindView(R2.id.img_enlarge)
    public View mImgEnlarge;
    @BindView(R2.id.layout_audio)
    public View mLayoutAudio;
    @BindView(R2.id.mLayoutReply)
    public View mLayoutReply;

    /**
     * Created lazily on the first bind that has replies, then reused for every later bind of this
     * holder.
     */
    public CommonRecyclerAdapter<FZIComment> replyAdapter;
    /**
     * Must be assigned before the user can tap the row, because every click and long-click path
     * calls it directly.
     */
    public CommentItemListener listener;

    @Override
    public int getLayoutResId() {
        return R.layout.fz_view_comment_item;
    }

    @OnClick({R2.id.imgAvatar, R2.id.textSuports, R2.id.textComment, R2.id.layout_audio_click, R2.id.tvOtherReply, R2.id.mLayoutReply})
    public void onClick(View view) {
        switch (view.getId()) {
            case R2.id.textSuports:
                // Guests stop here; the isGeusterUser check with true is the first gate before any
                // support action.
                if (DubProviderManager.getInstance().mLoginProvider.isGeusterUser(true)) {
                    return;
                }
                // A comment already supported ignores further taps, so no second support request
                // reaches the listener.
                if (comment.isSupport()) {
                    return;
                }
                // Accounts with the teenager restriction get a toast instead of the support
                // action.
                if (DubProviderManager.getInstance().getUser().isOpenGroupWhite()) {
                    FZToast.showResToast(mContext, R.string.teenager_hint);
                    return;
                }
                listener.onItemClick(view, comment);
                break;
            case R2.id.textComment:
            case R2.id.layout_audio_click:
                listener.onItemClick(view, comment);
                break;
            case R2.id.tvOtherReply:
                showAllReplies();
                break;
            case R2.id.mLayoutReply:
                // Tapping the reply area expands only when the "more replies" link is showing,
                // that is, when there are more than two replies.
                if (tvOtherReply.getVisibility() == View.VISIBLE) {
                    showAllReplies();
                }
                break;
        }
    }

    @OnLongClick({R2.id.textComment, R2.id.layout_audio_click})
    public boolean onLongClick(View view) {
        listener.onItemLongClick(view, comment);
        // Returning true consumes the long press, so no click is delivered after it.
        return true;
    }

    @Override
    public void updateView(Object data, int position) {
        if (!(data instanceof FZIComment)) {
            return;
        }
        comment = (FZIComment) data;
        // A comment flagged as the located one gets the highlight background; the else branch
        // resets recycled rows to white.
        if (comment.isLocationedComment()) {
            rootView.setBackgroundColor(mContext.getResources().getColor(R.color.comment_selected_bg));
        } else {
            rootView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        itemPosition = position;
        // The position is written into the comment itself so that the listener can tell which row
        // a clicked comment came from.
        comment.setPosition(position);

        // A comment with an empty id hides the whole row; the background and position set above
        // have already been applied, but the remaining views keep their previous contents.
        if (TextUtils.isEmpty(comment.getId())) {
            itemView.setVisibility(View.GONE);
            return;
        }
        itemView.setVisibility(View.VISIBLE);

        imgAvatar.setAvatarUrl(comment.getAvatar(), comment.getAvatarFrame(), comment.getIconType());
        textName.setText(comment.getNickname());
        if (comment.isVip()) {
            textName.setTextColor(ContextCompat.getColor(mContext, R.color.fm_c10));
        } else {
            textName.setTextColor(ContextCompat.getColor(mContext, R.color.fm_c5));
        }

        FZVipViewUtils.getInstance().setVipIcon(mContext, img_vip, comment.isGeneralVip(), comment.isSVip());
        mTvLevel.setText(comment.getCommunityLevel());
        comment.setBgColor(mTvLevel);
        // A positive show time is preferred; otherwise the creation time is formatted.
        if (comment.getShowTime() > 0) {
            textTime.setText(TimeUtil.formatTime(mContext, comment.getShowTime()));
        } else {
            textTime.setText(TimeUtil.formatTime(mContext, comment.getCreate_time()));
        }
        textSuports.setSelected(comment.isSupport());
        if (comment.isSupport()) {
            textSuports.setTextColor(mContext.getResources().getColor(R.color.fm_c1));
        } else {
            textSuports.setTextColor(mContext.getResources().getColor(R.color.fm_c5));
        }
        if (comment.getSupports() > 0) {
            textSuports.setText(FZUtils.formatNumber(comment.getSupports()));
        } else {
            textSuports.setText(comment.isSupport() ? "" : "");
        }
        if (comment.getReply() != null && comment.getReply().size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            // The adapter, layout manager and nested-scroll setting are applied only once per
            // holder, not on each bind.
            if (replyAdapter == null) {
                replyAdapter = new CommonRecyclerAdapter<FZIComment>() {
                    @Override
                    public BaseViewHolder<FZIComment> createViewHolder(int viewType) {
                        return new CommentReplyItemVH();
                    }
                };
                recyclerView.setAdapter(replyAdapter);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            }

            List<FZIComment> replyComments = comment.getReply();
            // With more than two replies, only the first two are shown and the link shows the
            // total, e.g. 5 replies gives "共5条回复>" and the first two rows. subList returns a view
            // backed by the comment's own list.
            if (replyComments.size() > 2) {
                tvOtherReply.setVisibility(View.VISIBLE);  //显示更多
                tvOtherReply.setText(String.format("共%d条回复>", replyComments.size()));
                replyComments = replyComments.subList(0, 2);
            } else {
                tvOtherReply.setVisibility(View.GONE);  //隐藏
            }
            replyAdapter.setDatas(replyComments);
            mLayoutReply.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
            tvOtherReply.setVisibility(View.GONE);
            mLayoutReply.setVisibility(View.GONE);
        }
        if (comment.showBottomLine()) {
            lineView.setVisibility(View.VISIBLE);
        } else {
            lineView.setVisibility(View.GONE);
        }
        textSuports.setVisibility(View.GONE);
        // Audio comments hide the text and show the sized audio bar; text comments hide the audio
        // bar instead.
        if (comment.isAudioComment()) {
            textComment.setVisibility(View.GONE);
            setupAudio(mContext, comment, mLayoutAudio, mImgEnlarge, mTvAudioLen);
        } else {
            textComment.setVisibility(View.VISIBLE);
            textComment.setText(comment.getComment());
            mLayoutAudio.setVisibility(View.GONE);
        }
        // The animation follows the comment's playing flag on every bind, so a recycled row stops
        // any animation left over from its previous comment.
        if (comment.isPlaying()) {
            startAudioAnimation(mImgAudio);
        } else {
            stopAudioAnimation(mImgAudio);
        }

    }

    /**
     * The parameters shadow the fields so that the same code can size and wire both the main row's
     * and a reply row's audio views.
     */
    public final void setupAudio(final Context mContext, final FZIComment comment, View mLayoutAudio, View mImgEnlarge, TextView mTvAudioLen) {
        mLayoutAudio.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mImgEnlarge.getLayoutParams();
        int width = mContext.getResources().getDimensionPixelSize(R.dimen.width_audio_ibtn);
        // The bar grows with the audio length, e.g. if the dimension resolves to 100 px and
        // getAudioLen returns 12, the bar becomes 112 px wide. The cast requires the view's parent
        // to be a RelativeLayout.
        params.width = width + comment.getAudioLen();
        mImgEnlarge.setLayoutParams(params);
        mTvAudioLen.setText(comment.getAudioLen() + "\"");

        // Each bind replaces the previous listener on this view. A tap on a playing comment only
        // stops playback; any other tap first stops whatever is playing and then asks the listener
        // to handle the comment.
        mLayoutAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (comment.isPlaying()) {
                    stopAudio();  //停止播放音频
                } else {
                    stopAudio();
                    listener.onItemClick(v, comment);
                }
            }
        });
    }


    /**
     * Non-static, so a reply row reads the enclosing row's comment, itemPosition, tvOtherReply and
     * listener.
     */
    public class CommentReplyItemVH  extends FZBaseViewHolder {
        @BindView(R2.id.textReply)
        public FZEmojiTextView textReply;
        @BindView(R2.id.layout_audio)
        public View mLayoutAudio;
        @BindView(R2.id.img_audio)
        public ImageView mImgAudio;
        @BindView(R2.id.tv_audio_len)
        public TextView mTvAudioLen;
        @BindView(R2.id.img_enlarge)
        public View mViewEnlarge;

        public FZIComment comment;
        public int position;


        @Override
        public int getLayoutResId() {
            return R.layout.fz_view_comment_reply_item;
        }

        @OnClick({R2.id.textReply, R2.id.layout_audio_click})
        public void onClick(View view) {
            // While the parent row is collapsed behind the "more replies" link, tapping a reply
            // tries to expand the list instead of reporting the reply.
            if (tvOtherReply.getVisibility() == View.VISIBLE) {
                showAllReplies();
            } else {
                listener.onItemClick(view, comment);
            }
        }

        @OnLongClick({R2.id.textReply, R2.id.layout_audio_click})
        public boolean onLongClick(View view) {
            listener.onItemLongClick(view, comment);
            return true;
        }

        @Override
        public void updateView(Object data, int position) {
            // The cast throws if the data is not an FZIComment; only null is skipped.
            FZIComment comment = (FZIComment) data;
            if (comment == null) {
                return;
            }
            this.position = position;
            this.comment = comment;
            // Each reply records its parent's id and row position; this relies on the outer
            // updateView having set comment and itemPosition, which holds because replies are
            // bound from replyAdapter.setDatas inside it.
            comment.setCommentId(FZCommentItemVH.this.comment.getId());
            comment.setPosition(this.position);
            comment.setCommentPosition(itemPosition);
            textReply.setText(getReplySpan(comment));
            // LinkMovementMethod is needed for the UserClickableSpan ranges in the reply text to
            // receive taps.
            textReply.setMovementMethod(LinkMovementMethod.getInstance());
            if (this.comment.isAudioComment()) {
                setupAudio(mContext, this.comment, mLayoutAudio, mViewEnlarge, mTvAudioLen);
            } else {
                mLayoutAudio.setVisibility(View.GONE);
            }
            if (this.comment.isPlaying()) {
                startAudioAnimation(mImgAudio);
            } else {
                stopAudioAnimation(mImgAudio);
            }
        }
    }

    public final void stopAudio() {
        AudioFileManager.getInstance().stopPlaying();
    }

    public final void showAllReplies() {
        Map<String, String> map = new HashMap<>();
    }

    public final void startAudioAnimation(ImageView img) {
        // The drawable set here must be an animation-list, otherwise the cast below throws
        // ClassCastException.
        img.setBackgroundResource(R.drawable.audio_ripple_left);
        AnimationDrawable animationDrawable = (AnimationDrawable) img.getBackground();
        animationDrawable.start();
    }

    public final void stopAudioAnimation(ImageView img) {
        // A running animation is stopped before its drawable is replaced with the static icon.
        Drawable drawable = img.getBackground();
        if (drawable instanceof  AnimationDrawable){
            ((AnimationDrawable) drawable).stop();
        }
       img.setBackgroundResource(R.drawable.img_voice_left_3);
    }

    /**
     * Styles a nickname range green without an underline and carries the uid of the user it refers
     * to.
     */
    public class UserClickableSpan extends ClickableSpan {
        public int uid;

        public UserClickableSpan(Context context, int uid) {
            this.uid = uid;

        }

        @Override
        public void onClick(View v) {

        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#2ACF6F"));
            ds.setUnderlineText(false);
        }
    }

    /**
     * 转化为评论的显示
     */
    private SpannableStringBuilder getReplySpan(FZIComment reply) {
        final SpannableStringBuilder spannableString;
        // The text is laid out as nickname, reply hint, target nickname, ": ", and then the
        // comment body, which is left out for audio replies.
        String origin = reply.getNickname() + mContext.getString(R.string.hint_reply) + reply.getTo_nickname() + ": ";
        if (!reply.isAudioComment()) {
            origin = new StringBuilder(origin).append(reply.getComment()).toString();
        }
        spannableString = new SpannableStringBuilder(origin);
        int uid = 0;
        String nickName = "";
        int start = 0;
        int end = 0;
        uid = reply.getUid();
        nickName = reply.getNickname();
        start = 0;
        end = nickName.length();

        // The first green, clickable range covers the replier's nickname, from 0 to its length.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#2ACF6F")), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new FZCommentItemVH.UserClickableSpan(mContext, uid), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // These offsets assume the hint string is two characters long, e.g. with nickname "Amy"
        // and target "Bob" the range is from 5 to 8, which covers "Bob".
        start = end + 2;
        uid = reply.getTo_uid();
        nickName = reply.getNickname() + reply.getTo_nickname();
        end = nickName.length() + 2;


        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#2ACF6F")), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new FZCommentItemVH.UserClickableSpan(mContext, uid), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    /**
     * Receives the view that was tapped and the comment it belongs to, which is either the row's
     * comment or one of its replies.
     */
    public interface CommentItemListener {
        void onItemClick(View view, FZIComment comment);

        void onItemLongClick(View view, FZIComment comment);
    }


}
