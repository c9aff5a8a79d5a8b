/*
 * Binds one comment row: avatar, name with VIP styling, time, support count, a text or voice body,
 * and a nested list of replies drawn by the inner CommentReplyItemVH. User actions leave through
 * two callbacks: CommentActionListener for reply, support and long press, and PlayListener for
 * starting a voice clip. Stopping a clip goes straight to the shared AudioFileManager. The outer
 * holder keeps the bound comment and position, which the reply holders read to stamp each reply
 * with its parent. Reply text is built as a spannable whose two name ranges open that user's home
 * page through PersonLinkSpan.
 */
package refactor.common.baseUi.comment.view.viewholder;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.pelbelor.commonadapter.AdapterViewHolder;
import com.pelbelor.commonadapter.BaseRecyclerAdapter;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.activity.dubbingart.audio.AudioFileManager;

import router.core.IntentRouter;

import refactor.business.FZIntentCreator;
import refactor.business.IconTypes;
import refactor.business.login.LoginManager;
import refactor.common.utils.DateUtil2;
import refactor.common.utils.Preconditions;
import refactor.common.utils.ResUtil;
import refactor.common.baseUi.BaseViewHolder;
import refactor.common.baseUi.comment.model.bean.FZIComment;
import refactor.common.baseUi.widget.FZEmojiTextView;
import refactor.common.baseUi.widget.FZVipView;
import refactor.thirdParty.image.ImageLoader2;

/**
 * 描述：评论列表
 */

public class FZCommentItemVH extends BaseViewHolder<Object> {
    @BindView(R.id.imgAvatar)
    ImageView imgAvatar;
    @BindView(R.id.textName)
    TextView textName;
    @BindView(R.id.textComment)
    FZEmojiTextView textComment;

    @BindView(R.id.textTime)
    TextView textTime;
    @BindView(R.id.textSuports)
    TextView textSuports;//点赞
    @BindView(R.id.lineView)
    View lineView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rootView)
    RelativeLayout rootView;

    @BindView(R.id.img_audio)
    ImageView mImgAudio;
    @BindView(R.id.layout_audio)
    View mLayoutAudio;
    @BindView(R.id.tv_audio_len)
    TextView mTvAudioLen;
    @BindView(R.id.img_enlarge)
    View mImgEnlarge;
    @BindView(R.id.imgDaV)
    ImageView imgDaV;
    @BindView(R.id.img_vip)
    FZVipView img_vip;


    /**
     * Adapter position from the last bindData; it is copied into the comment, and into each reply
     * as its comment position.
     */
    private int position;
    private FZIComment comment;

    /**
     * Created on the first bind that has replies and then reused, so the nested RecyclerView is
     * configured only once per holder.
     */
    private BaseRecyclerAdapter<FZIComment> replyAdapter;

    private CommentActionListener actionListener;
    /**
     * Defaults to shown. It is applied only inside bindData, so set it before binding.
     */
    private boolean supportVisible = true;// 判断点赞是否可见

    public FZCommentItemVH(CommentActionListener actionListener) {
        this.actionListener = actionListener;
    }

    //声音
    private PlayListener playListener;

    /**
     * Must be set before the user taps a voice clip, because playAudio calls it without a null
     * check.
     */
    public void setPlayListener(PlayListener playListener) {
        this.playListener = playListener;
    }

    public void setSupportVisible(boolean visible) {
        this.supportVisible = visible;
    }

    @Override
    public void bindData(Object bean, int position) {
        // Any bean that is not an FZIComment leaves the row as it was.
        if (bean != null && bean instanceof FZIComment) {
            comment = (FZIComment) bean;
            // Located comments get a highlight, and every other bind resets the background to
            // white, so a recycled holder loses an earlier highlight.
            if(comment.isLocationedComment()){
                rootView.setBackgroundColor(ResUtil.getColor(R.color.comment_selected_bg));
            }else{
                rootView.setBackgroundColor(ResUtil.getColor(cn.galvetor.fltv.R.color.white));
            }
            this.position = position;
            comment.setPosition(this.position);
            // A comment with an empty id is treated as placeholder data: the whole row is hidden
            // and nothing else is bound.
            if (TextUtils.isEmpty(comment.getId())) {//占位数据
                itemView.setVisibility(View.GONE);
            } else {
                itemView.setVisibility(View.VISIBLE);
                ImageLoader2.getInstance().load(this, imgAvatar, comment.getAvatar(),
                        cn.galvetor.fltv.R.drawable.default_avatar, cn.galvetor.fltv.R.drawable.default_avatar);
                textName.setText(comment.getNickname());
                if(comment.isVip()){
                    textName.setTextColor(ContextCompat.getColor(context,R.color.c10));
                    img_vip.setVisibility(View.VISIBLE);
                }else
                {
                    textName.setTextColor(ContextCompat.getColor(context,R.color.c5));
                    img_vip.setVisibility(View.GONE);
                }
                IconTypes.setIcon(imgDaV,comment);
                textTime.setText(DateUtil2.formatTime(context,comment.getCreate_time()));
                textSuports.setSelected(comment.isSupport());
                if (comment.isSupport()) {
                    textSuports.setTextColor(ResUtil.getColor(R.color.c1));
                } else {
                    textSuports.setTextColor(ResUtil.getColor(R.color.c5));
                }
                // A count of zero or below shows no number, only the selected state; larger counts
                // are shortened by Preconditions.formatCount.
                if (comment.getSupports() > 0) {
                    textSuports.setText(Preconditions.formatCount(comment.getSupports()));
                } else {
                    textSuports.setText("");
                }

                // A null or empty reply list hides the nested list; otherwise the reused adapter
                // just receives the new list.
                if (comment.getReply() != null && comment.getReply().size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    if (replyAdapter == null) {
                        replyAdapter = new BaseRecyclerAdapter<FZIComment>() {
                            @Override
                            public AdapterViewHolder<FZIComment> onCreateViewHolder(int viewType) {
                                return new CommentReplyItemVH();
                            }
                        };
                        recyclerView.setAdapter(replyAdapter);
                        recyclerView.setNestedScrollingEnabled(false);
                        recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    }
                    replyAdapter.setData(comment.getReply());
                } else {
                    recyclerView.setVisibility(View.GONE);
                }
                if (comment.showBottomLine()) {
                    lineView.setVisibility(View.VISIBLE);
                } else {
                    lineView.setVisibility(View.GONE);
                }

                if(supportVisible){
                    textSuports.setVisibility(View.VISIBLE);
                }else{
                    textSuports.setVisibility(View.GONE);
                }
                // Voice comments hide the text and show the clip bubble; text comments hide the
                // bubble, so a recycled row never shows both.
                if (comment.isAudioComment()) {
                    textComment.setVisibility(View.GONE);
                    bindAudio(context, comment, mLayoutAudio, mImgEnlarge, mTvAudioLen);
                } else {
                    textComment.setVisibility(View.VISIBLE);
                    textComment.setText(comment.getComment());
                    mLayoutAudio.setVisibility(View.GONE);
                }
                // The animation follows comment.isPlaying on every bind, so a row that scrolls
                // back into view matches the model's playing state.
                if (comment.isPlaying()) {
                    startPlayAnimation(mImgAudio);
                } else {
                    stopPlayAnimation(mImgAudio);
                }


            }
        }
    }

    /**
     * Used by both the parent and the reply rows, so every view comes in as a parameter. The
     * bubble width is the width_audio_ibtn dimension plus getAudioLen in pixels; for example, a
     * 60px base and a length of 12 give 72px, and the label reads 12".
     */
    private void bindAudio(Context context, FZIComment comment, View layoutAudio, View viewEnlarge, TextView tvAudioLen) {
        layoutAudio.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewEnlarge.getLayoutParams();
        params.width = context.getResources().getDimensionPixelSize(R.dimen.width_audio_ibtn) + comment.getAudioLen();
        viewEnlarge.setLayoutParams(params);
        String content = comment.getAudioLen() + "\"";
        tvAudioLen.setText(content);
        // Set again on every bind so the toggle always acts on the comment now bound. If that
        // comment is playing the tap stops it; otherwise it starts it.
        layoutAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (comment.isPlaying()) {
                    stopAudio();
                } else {
                    playAudio(comment);
                }
            }
        });
    }

    /**
     * Swaps in the ripple drawable as the background and starts it; the cast requires
     * audio_ripple_left to be an animation-list drawable.
     */
    private void startPlayAnimation(ImageView imgPlay) {
        imgPlay.setBackgroundResource(R.drawable.audio_ripple_left);
        AnimationDrawable ad = (AnimationDrawable) imgPlay.getBackground();
        ad.start();
    }

    /**
     * Stops the background only when it is an animation, then resets it to the static voice icon,
     * so it can also be called on an idle row.
     */
    private void stopPlayAnimation(ImageView imgPlay) {
        Drawable drawable = imgPlay.getBackground();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).stop();
        }
        imgPlay.setBackgroundResource(R.drawable.img_voice_left_3);
    }

    /**
     * The current clip is stopped before the listener is asked to start the new one.
     */
    private void playAudio(FZIComment comment) {
        stopAudio();
        playListener.onPlay(comment);
    }

    private void stopAudio() {
        AudioFileManager.getInstance().stop();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fz_view_comment_item;
    }

    @OnClick({R.id.imgAvatar, R.id.textComment, R.id.textSuports,R.id.layout_audio_click})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgAvatar:
                // Opens the author's home page, passing the uid as a string.
                context.startActivity(IntentRouter
                        .create(FZIntentCreator.class)
                        .personHomeActivity(context, comment.getUid() + ""));
                break;
            // Taps on the text or on the voice bubble both mean reply to this comment.
            case R.id.textComment:
            case R.id.layout_audio_click:
                actionListener.onReply(v, comment);
                break;
            // Support is sent only when checkLogin(true) returns false and the comment is not yet
            // supported, so a tap on an already supported comment does nothing.
            case R.id.textSuports:
                if (!LoginManager.getInstance().checkLogin(true) && !comment.isSupport()) {
                    actionListener.onSupport(comment);
                }
                break;
        }
    }

    /**
     * Returning true consumes the long press, so the same touch does not also fire onClick.
     */
    @OnLongClick({R.id.textComment,R.id.layout_audio_click})
    public boolean onLongClick(View view){
        actionListener.onLongPress(view,comment);
        return true;
    }

    public interface PlayListener {
        void onPlay(FZIComment comment);
    }

    public interface CommentActionListener {
        void onReply(View view, FZIComment comment);

        void onSupport(FZIComment comment);

        void onLongPress(View view,FZIComment comment);
    }

    /**
     * Non-static inner holder that uses the outer holder's comment, position, actionListener and
     * audio helpers. The outer bindData assigns comment before it hands the replies to the
     * adapter.
     */
    class CommentReplyItemVH extends BaseViewHolder<FZIComment> {
        @BindView(R.id.textReply)
        FZEmojiTextView textReply;

        @BindView(R.id.img_audio)
        ImageView mImgAudio;
        @BindView(R.id.layout_audio)
        View mLayoutAudio;
        @BindView(R.id.tv_audio_len)
        TextView mTvAudioLen;
        @BindView(R.id.img_enlarge)
        View mViewEnlarge;

        int position;
        FZIComment comment;

        @Override
        public void bindData(FZIComment subComment, int position) {
            if (subComment != null) {
                this.position = position;
                this.comment = subComment;
                // Stamps the reply with its parent's id and both positions, so a callback that
                // receives only the reply still carries its parent row.
                comment.setCommentId(FZCommentItemVH.this.comment.getId());
                comment.setPosition(this.position);
                comment.setCommentPosition(FZCommentItemVH.this.position);

                textReply.setText(buildSpannableText(comment));
                // LinkMovementMethod is required for taps to reach the PersonLinkSpan ranges.
                textReply.setMovementMethod(LinkMovementMethod.getInstance());
                if (comment.isAudioComment()) {
                    bindAudio(context, comment, mLayoutAudio, mViewEnlarge, mTvAudioLen);
                } else {
                    mLayoutAudio.setVisibility(View.GONE);
                }
                if (comment.isPlaying()) {
                    startPlayAnimation(mImgAudio);
                } else {
                    stopPlayAnimation(mImgAudio);
                }

            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.fz_view_comment_reply_item;
        }

        @OnClick({R.id.textReply, R.id.layout_audio_click})
        public void onClick(View view) {
            actionListener.onReply(view, comment);
        }

        @OnLongClick({R.id.textReply, R.id.layout_audio_click})
        public boolean onLongClick(View view){
            actionListener.onLongPress(view,comment);
            return true;
        }

        private SpannableStringBuilder buildSpannableText(FZIComment comment2) {
            // Text reads nickname, hint_reply, to_nickname, then ": "; the reply text is appended
            // only for non-audio replies.
            String content = comment2.getNickname() + context.getString(R.string.hint_reply) + comment2.getTo_nickname() + ": ";
            if (!comment2.isAudioComment()) {
                content += comment2.getComment();
            }
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.c1));
            ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(context.getResources().getColor(R.color.c1));
            int startIndex = 0;
            int endIndex = comment2.getNickname().length();
            spannableStringBuilder.setSpan(foregroundColorSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableStringBuilder.setSpan(new PersonLinkSpan(context, comment2.getUid()), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);


            // The offsets assume hint_reply is exactly two characters. With nickname "Amy" and
            // to_nickname "Bob", the spans cover 0–3 and 5–8.
            startIndex = comment2.getNickname().length() + 2;
            endIndex = (comment2.getNickname() + comment2.getTo_nickname()).length() + 2;
            spannableStringBuilder.setSpan(foregroundColorSpan2, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableStringBuilder.setSpan(new PersonLinkSpan(context, comment2.getTo_uid()), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);


            return spannableStringBuilder;
        }

    }

    /**
     * Clickable name range inside a reply. A uid of 0 is ignored, and any other uid opens that
     * person's home page.
     */
    class PersonLinkSpan extends ClickableSpan {
        private Context context;
        private int uid;

        public PersonLinkSpan(Context context, int uid) {
            this.context = context;
            this.uid = uid;
        }

        @Override
        public void onClick(View view) {
            if (uid != 0) {
                FZCommentItemVH.this.context.startActivity(IntentRouter
                        .create(FZIntentCreator.class)
                        .personHomeActivity(context, uid + ""));
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(context.getResources().getColor(R.color.c1));
            ds.setUnderlineText(false);
        }
    }
}
