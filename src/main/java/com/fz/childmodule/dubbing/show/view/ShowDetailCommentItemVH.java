/*
 * Binds one top-level comment to a list row: avatar and frame, name color, VIP and badge icons,
 * time, like count, up to two nested replies, a text or audio body, and up to four medal icons.
 * updateView stores the comment and its position, and the click handlers, openCommentDetail and
 * the reply rows all read them later, so it must run before any tap is handled. Likes, item taps,
 * long presses and avatar taps go to CommentItemListener. An audio tap first stops the shared
 * AudioFileManager playback and then asks AudioListener to play. Reply rows are inner holders that
 * stamp the parent's id and position onto each reply and build a colored, clickable "sender reply
 * recipient: text" line. Most methods first offer the call to the Robust PatchProxy and return
 * early when a patch handles it.
 */
package com.fz.childmodule.dubbing.show.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import app.util.CommonHelper;

import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.R2;
import com.fz.childmodule.dubbing.base.ModuleBaseViewHolder;
import com.fz.childmodule.dubbing.pages.commentDetail.CommentDetailActivity;
import com.fz.childmodule.dubbing.show.model.ShowDetail;
import com.fz.childmodule.dubbing.show.model.ShowDetailComment;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.compat.audiomanager.AudioFileManager;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.utils.FZHeadIconHelper;
import com.fz.lib.childbase.utils.FZVipViewUtils;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.childbase.widget.emoji.EmojiTextView;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class ShowDetailCommentItemVH extends ModuleBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R2.id.imgAvatar)
    public ImageView imgAvatar;
    @BindView(R2.id.textSuports)
    public TextView textSuports;
    @BindView(R2.id.textComment)
    public EmojiTextView textComment;
    @BindView(4967)
    public TextView textName;
    @BindView(4986)
    public TextView textTime;
    @BindView(4429)
    public View lineView;
    @BindView(4803)
    public RecyclerView recyclerView;
    @BindView(4823)
    public ConstraintLayout rootView;
    @BindView(R2.id.tv_other_reply)
    public TextView tvOtherReply;
    @BindView(4249)
    public GifImageView img_vip;
    @BindView(4166)
    public ImageView imgDaV;
    @BindView(4562)
    public ViewGroup mLayoutMedal;
    @BindView(R2.id.layout_audio)
    public View mLayoutAudio;
    @BindView(R2.id.tv_audio_len)
    public TextView mTvAudioLen;
    @BindView(R2.id.img_enlarge)
    public View mImgEnlarge;
    @BindView(R2.id.img_audio)
    public ImageView mImgAudio;
    @BindView(4167)
    public ImageView imgFrame;
    @BindView(R2.id.layout_reply)
    public LinearLayout mLayoutReply;

    /**
     * Created on the first bind whose comment has replies, then reused when this holder is
     * recycled for other comments.
     */
    public CommonRecyclerAdapter<ShowDetailComment> adapter;

    /**
     * Set by updateView and null before the first bind. onClick, openCommentDetail and each reply
     * row read it.
     */
    public ShowDetailComment comment;
    public int position;
    public String showId;
    public CommentItemListener itemListener;
    public AudioListener audioListener;
    /**
     * openCommentDetail reads its uid and report_url, so it must be non-null whenever a reply area
     * is tapped.
     */
    public ShowDetail showDetail;


    /**
     * No views are looked up here. The layout comes from getLayoutResId, and the fields are bound
     * afterwards.
     */
    public ShowDetailCommentItemVH(ShowDetail showDetail, String showId, CommentItemListener itemlistener, AudioListener audioListener) {
        this.showId = showId;
        this.audioListener = audioListener;
        this.itemListener = itemlistener;
        this.showDetail = showDetail;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.m_dub_view_show_comment_item;
    }

    @Override
    public void updateView(Object object, int position) {
        // Two patch checks run: one for the generic Object signature, and one below for the typed
        // comment form. A null comment leaves the row exactly as it was last bound.
        if (PatchProxy.proxy(new Object[]{object, new Integer(position)}, this, changeQuickRedirect, false, 6257, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ShowDetailComment comment = (ShowDetailComment) object;
        if (PatchProxy.proxy(new Object[]{comment, new Integer(position)}, this, changeQuickRedirect, false, 6246, new Class[]{ShowDetailComment.class, Integer.TYPE}, Void.TYPE).isSupported || comment == null) {
            return;
        }
        this.comment = comment;
        // A comment with an empty id hides the whole row. Its stored position and other views keep
        // whatever an earlier bind set.
        if (TextUtils.isEmpty(comment.getId())) {
            mItemView.setVisibility(View.GONE);
        } else {
            mItemView.setVisibility(View.VISIBLE);
            this.position = position;
            this.comment.setPosition(position);
            renderMedals(comment.medals);
            // The frame is handled the same way whether or not an avatar URL exists. INVISIBLE,
            // rather than GONE, keeps the frame's space in the layout.
            if (TextUtils.isEmpty(this.comment.getAvatar())) {
                imgAvatar.setImageResource(R.drawable.lib_childbase_img_default_avatar);
                if (FZUtils.isEmptyString(this.comment.avatar_frame)) {
                    imgFrame.setVisibility(View.INVISIBLE);
                } else {
                    imgFrame.setVisibility(View.VISIBLE);
                    ChildImageLoader.getInstance().loadImage(mContext, imgFrame, this.comment.avatar_frame);
                }
            } else {
                ChildImageLoader.getInstance().loadAvatar(mContext, imgAvatar, this.comment.getAvatar());
                if (FZUtils.isEmptyString(this.comment.avatar_frame)) {
                    imgFrame.setVisibility(View.INVISIBLE);
                } else {
                    imgFrame.setVisibility(View.VISIBLE);
                    ChildImageLoader.getInstance().loadImage(mContext, imgFrame, this.comment.avatar_frame);
                }
            }

            textName.setText(this.comment.getNickname());
            if (this.comment.isVip()) {
                textName.setTextColor(FZUtils.getColor(mContext, R.color.c10));
            } else {
                textName.setTextColor(FZUtils.getColor(mContext, R.color.m_dub_comment_333333));
            }
            FZVipViewUtils.getInstance().setVipIcon(mContext, img_vip, this.comment.isGeneralVip(), this.comment.isSVip());
            // A new listener is attached on every bind, replacing the one from the previous
            // comment.
            img_vip.setOnClickListener(new ShowDetailCommentItemVH$1(this));
            FZHeadIconHelper.setDaVIcon(imgDaV, this.comment);
            // A positive showTime is formatted. Otherwise the raw create_time string is shown as
            // it is.
            if (this.comment.getShowTime() > 0) {
                textTime.setText(FZUtils.formatTime(mContext, this.comment.getShowTime()));
            } else {
                textTime.setText(this.comment.create_time);
            }
            textSuports.setSelected(this.comment.isSupport());
            if (this.comment.isSupport()) {
                textSuports.setTextColor(FZUtils.getColor(mContext, R.color.m_dub_comment_ff554c));
            } else {
                textSuports.setTextColor(FZUtils.getColor(mContext, R.color.c4));
            }
            // Zero or a negative count shows a literal "0" instead of going through formatCount.
            if (this.comment.getSupports() > 0) {
                textSuports.setText(FZUtils.formatCount(this.comment.getSupports()));
            } else {
                textSuports.setText("0");
            }
            if (this.comment.getReply() != null && this.comment.getReply().size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                // Scroll nesting and the layout manager are set only once, together with the
                // adapter, since recycled holders keep them.
                if (adapter == null) {
                    adapter = new ShowDetailCommentItemVH$2(this);
                    recyclerView.setAdapter(adapter);
                    recyclerView.setNestedScrollingEnabled(false);
                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                }
                List<ShowDetailComment> comments = this.comment.getReply();
                // For example, 5 replies show the label with the full count 5 while only the first
                // two are listed. subList is a view backed by the comment's own list.
                if (comments.size() > 2) {
                    tvOtherReply.setVisibility(View.VISIBLE);
                    tvOtherReply.setText(String.format("共%d条回复>", comments.size()));
                    comments = comments.subList(0, 2);
                } else {
                    tvOtherReply.setVisibility(View.GONE);
                }
                adapter.setDatas(comments);
                mLayoutReply.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.GONE);
                tvOtherReply.setVisibility(View.GONE);
                mLayoutReply.setVisibility(View.GONE);
            }
            if (this.comment.showBottomLine()) {
                lineView.setVisibility(View.VISIBLE);
            } else {
                lineView.setVisibility(View.GONE);
            }

            textSuports.setVisibility(View.VISIBLE);
            // bindAudio makes the audio layout visible, so only the text needs hiding here.
            if (this.comment.isAudioComment()) {
                textComment.setVisibility(View.GONE);
                bindAudio(mContext, this.comment, mLayoutAudio, mImgEnlarge, mTvAudioLen);
            } else {
                textComment.setVisibility(View.VISIBLE);
                textComment.setText(this.comment.getComment());
                mLayoutAudio.setVisibility(View.GONE);
            }
            // The animation follows comment.isPlaying on every bind, so a recycled row never keeps
            // the previous comment's animation.
            if (this.comment.isPlaying()) {
                startAudioAnim(mImgAudio);
            } else {
                stopAudioAnim(mImgAudio);
            }
        }

    }

    /**
     * Shared by top-level rows and reply rows. Reply rows call it through the outer instance with
     * their own views and reply comment.
     */
    public final void bindAudio(Context context, ShowDetailComment comment, View layout, View enlarge, TextView textView) {
        if (PatchProxy.proxy(new Object[]{context, comment, layout, enlarge, textView}, this, changeQuickRedirect, false, 6247, new Class[]{Context.class, ShowDetailComment.class, View.class, View.class, TextView.class}, Void.TYPE).isSupported) {
            return;
        }
        layout.setVisibility(View.VISIBLE);
        // The cast requires enlarge to sit inside a RelativeLayout. Any other parent makes it
        // throw ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) enlarge.getLayoutParams();
        // The audio length is added directly as pixels to the 10 dp base. For example, if
        // dpToPx(10) yields 20 and the length is 15, the width is 35 px.
        params.width = FZUtils.dpToPx(mContext, 10) + comment.getAudioLen();
        enlarge.setLayoutParams(params);
        // A length of 15 displays as 15".
        textView.setText(comment.getAudioLen() + "\"");
        // Set on the layout passed in, not on layout_audio_click, which the binder routes to
        // onClick instead. The captured comment decides between stop and play.
        layout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6265, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (comment.isPlaying()) {
                    stopAudio();
                } else {
                    // A separately patchable step. Any current playback is stopped before
                    // audioListener is asked to start this comment, so audioListener must be
                    // non-null.
                    if (!PatchProxy.proxy(new Object[]{comment}, ShowDetailCommentItemVH.this, ShowDetailCommentItemVH.changeQuickRedirect, false, 6250, new Class[]{ShowDetailComment.class}, Void.TYPE).isSupported) {
                        stopAudio();
                        audioListener.onAudioPlay(comment);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void renderMedals(List<ShowDetailComment.RankMedalItem> medals) {
        if (PatchProxy.proxy(new Object[]{medals}, this, changeQuickRedirect, false, 6256, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }

        // Old icons are removed first so rebinds do not pile up medals, including when the new
        // list is empty.
        mLayoutMedal.removeAllViews();
        if (Utils.isListEmpty(medals)) {
            return;
        }

        // The condition i <= 3 caps the strip at four icons. With 6 medals, indices 0 to 3 are
        // drawn.
        for (int i = 0; i < medals.size() && i <= 3; i++) {
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mLayoutMedal.addView(imageView);
            // addView gave the child the parent's default params. The cast therefore assumes
            // mLayoutMedal is a LinearLayout. Each icon is a 19 dp square with a 5 dp left gap.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            params.width = FZUtils.dpToPx(mContext, 19);
            params.height = FZUtils.dpToPx(mContext, 19);
            params.leftMargin = FZUtils.dpToPx(mContext, 5);
            imageView.setLayoutParams(params);
            ChildImageLoader.getInstance().loadFrame(mContext, imageView, medals.get(i).pic);
        }
    }

    @OnClick({R2.id.imgAvatar, R2.id.textSuports, R2.id.textComment, R2.id.layout_audio_click, R2.id.tv_other_reply, R2.id.layout_reply})
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6252, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Each id is tested in its own if, and the views are distinct, so one tap matches at most
        // one branch. Every early return reports analytics itself, because the final report call
        // is skipped.
        if (view.getId() == R.id.imgAvatar) {
            //进入个人详情页面
            mContext.startActivity(GlobalRouter.getInstance().mIGlobalProvider.getPersonHomeActivity(this.comment.uid + ""));
            if (itemListener != null) {
                itemListener.onAvatarClick(this.comment);
            }
        }

        if (view.getId() == R.id.textSuports) {
            // Guests, comments the user has already liked, and restricted users all stop here
            // without any change to the count.
            if (DubProviderManager.getInstance().mLoginProvider.isGeusterUser(true)) {//未登录
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            if (comment.isSupport()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }

            if (DubProviderManager.getInstance().mLoginProvider.getUser().isOpenGroupWhite()) {//受限
                FZToast.showResToast(mContext, R.string.m_dub_teenager_not_use);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }

            // The count and selected state update locally before the listener is told, so the UI
            // changes even if the request handled elsewhere fails. itemListener must be non-null
            // on this path.
            comment.supports++;
            comment.isSupport = true;
            textSuports.setText(FZUtils.formatCount(comment.getSupports()));
            textSuports.setSelected(true);
            itemListener.onSupportClick(comment);
        }

        // Both the text body and the audio click area forward the whole top-level comment.
        if (view.getId() == R.id.textComment || view.getId() == R.id.layout_audio_click) {
            itemListener.onItemClick(view, comment);
        }


        // Tapping "more replies" opens the detail page and logs an app_page_click event whose
        // element content marks the button.
        if (view.getId() == R.id.tv_other_reply) {
            openCommentDetail();
            //评论点击次数
            HashMap<String, Object> props = new HashMap<>();
            props.put("page", "作品页");
            props.put("event_type", "点击");
            CommonHelper.putPairsAndGetDub(props, "elements_type", "按钮", "elements_content", "更多回复").mITrackProvider.track("app_page_click", props);
        }

        // Tapping the reply area opens the detail page only while the "more replies" label is
        // visible, that is, when there are more than two replies.
        if (view.getId() == R.id.layout_reply && tvOtherReply.getVisibility() == View.VISIBLE) {
            openCommentDetail();
            //评论点击次数
            trackCommentClick();
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void trackCommentClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6254, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Same event as the more-replies tap, but its element content marks the reply area.
        HashMap<String, Object> props = CommonHelper.hashMapOfTwo("page", "作品页", "event_type", "点击");
        CommonHelper.putPairsAndGetDub(props, "elements_type", "按钮", "elements_content", "回复区").mITrackProvider.track("app_page_click", props);
    }

    public final void openCommentDetail() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6253, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Passes the show id, the comment id and object, the show owner's uid as a string, and the
        // report URL. comment and showDetail must both be set.
        mContext.startActivity(CommentDetailActivity.newIntent(mContext, showId, comment.id, comment, String.valueOf(showDetail.uid), showDetail.report_url));
    }

    @OnLongClick({R2.id.textComment, R2.id.layout_audio_click})
    public boolean onLongClick(View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6255, new Class[]{View.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Returning true consumes the long press, so no click is fired after it.
        itemListener.onItemLongClick(view, comment);
        return true;
    }

    public final void startAudioAnim(ImageView imgAudio) {
        if (PatchProxy.proxy(new Object[]{imgAudio}, this, changeQuickRedirect, false, 6248, new Class[]{ImageView.class}, Void.TYPE).isSupported) {
            return;
        }
        // The cast assumes this background resource inflates to an AnimationDrawable.
        imgAudio.setBackgroundResource(R.drawable.m_dub_audio_ripple_left);
        AnimationDrawable drawable = (AnimationDrawable) imgAudio.getBackground();
        drawable.start();
    }

    public final void stopAudioAnim(ImageView imgAudio) {
        if (PatchProxy.proxy(new Object[]{imgAudio}, this, changeQuickRedirect, false, 6249, new Class[]{ImageView.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stops the frame animation only if one is running, then resets the background to a static
        // frame, so it can be called on a row that never animated.
        Drawable drawable = imgAudio.getBackground();
        if (drawable instanceof AnimationDrawable) {
            AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
            animationDrawable.stop();
        }
        imgAudio.setBackgroundResource(R.drawable.m_dub_voice_left_3);
    }

    public final void stopAudio() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6251, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Stops playback through the shared AudioFileManager instance, whichever comment started
        // it.
        AudioFileManager.getInstance().stopPlaying();

    }

    /**
     * Non-static, so each reply row reads the outer row's comment, position and listeners, and
     * reuses the outer bindAudio and animation helpers. Its views are bound by the generated
     * ViewBinding class.
     */
    public class CommentReplyItemVH extends ModuleBaseViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        @BindView(R2.id.textReply)
        public EmojiTextView textReply;
        @BindView(R2.id.layout_audio)
        public View mLayoutAudio;
        @BindView(R2.id.img_audio)
        public ImageView mImgAudio;
        @BindView(R2.id.tv_audio_len)
        public TextView mTvAudioLen;
        @BindView(R2.id.img_enlarge)
        public View mViewEnlarge;

        /**
         * The reply bound to this row, forwarded to the listener in place of the parent comment.
         */
        public ShowDetailComment comment;
        public int position;

        @Override
        public int getLayoutResId() {
            return R.layout.m_dub_view_show_comment_reply_item;
        }

        @OnClick({R2.id.textReply, R2.id.layout_audio_click})
        @SensorsDataInstrumented
        public void onClick(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6267, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // Forwards the reply itself, not the parent comment. itemListener comes from the outer
            // holder.
            itemListener.onItemClick(view, comment);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @OnLongClick({R2.id.textReply, R2.id.layout_audio_click})
        public boolean onLongClick(View view) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6268, new Class[]{View.class}, Boolean.TYPE);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            itemListener.onItemLongClick(view, comment);
            return true;
        }

        @Override
        public void updateView(Object object, int position) {
            if (PatchProxy.proxy(new Object[]{object, new Integer(position)}, this, changeQuickRedirect, false, 6270, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            ShowDetailComment comment = (ShowDetailComment) object;
            if (PatchProxy.proxy(new Object[]{comment, new Integer(position)}, this, changeQuickRedirect, false, 6266, new Class[]{ShowDetailComment.class, Integer.TYPE}, Void.TYPE).isSupported || comment == null) {
                return;
            }
            this.position = position;
            this.comment = comment;
            // The reply is stamped with the parent's id, its own position in the reply list and
            // the parent row's position. The outer updateView must therefore have run first.
            this.comment.setCommentId(ShowDetailCommentItemVH.this.comment.getId());
            this.comment.setPosition(this.position);
            this.comment.setCommentPosition(ShowDetailCommentItemVH.this.position);
            textReply.setText(handleText(this.comment));
            // Without LinkMovementMethod, taps on the UserClickableSpan ranges would not reach
            // their onClick.
            textReply.setMovementMethod(LinkMovementMethod.getInstance());
            // An audio reply keeps the name line visible and adds the audio layout. A text reply
            // hides that layout.
            if (this.comment.isAudioComment()) {
                bindAudio(mContext, this.comment, mLayoutAudio, mViewEnlarge, mTvAudioLen);
            } else {
                mLayoutAudio.setVisibility(View.GONE);
            }
            if (this.comment.isPlaying()) {
                startAudioAnim(mImgAudio);
            } else {
                stopAudioAnim(mImgAudio);
            }
            renderMedals(ShowDetailCommentItemVH.this.comment.medals);
        }

        private SpannableStringBuilder handleText(ShowDetailComment comment) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{comment}, this, changeQuickRedirect, false, 6269, new Class[]{ShowDetailComment.class}, SpannableStringBuilder.class);
            if (result.isSupported) {
                return (SpannableStringBuilder) result.result;
            }
            // Audio replies get only "sender, hint, recipient: " with no body. Text replies append
            // the comment text.
            String text = comment.getNickname() + mContext.getString(R.string.m_dub_hint_reply) + comment.getTo_nickname() + ": ";
            if (!comment.isAudioComment()) {
                text = CommonHelper.newBuilderOf(text)
                        .append(comment.getComment()).toString();
            }
            SpannableStringBuilder style = new SpannableStringBuilder(text);

            // Sender nickname and recipient nickname are colored and open the user's home page
            int fromEndLength = comment.getNickname().length();
            // SPAN_EXCLUSIVE_INCLUSIVE means text inserted at a span's end would extend that span.
            style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.m_dub_comment_2acf6f)), 0, fromEndLength, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            style.setSpan(new UserClickableSpan(mContext, comment.getUid()), 0, fromEndLength, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            // These offsets assume the reply-hint resource is exactly two characters long. For
            // example, with sender "Amy" and recipient "Bob", the sender span covers 0 to 3 and
            // the recipient span covers 5 to 8.
            int toStartLength = comment.getNickname().length() + 2;
            int toEndLength = (comment.getNickname() + comment.getTo_nickname()).length() + 2;
            style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.m_dub_comment_2acf6f)), toStartLength, toEndLength, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            style.setSpan(new UserClickableSpan(mContext, comment.getTo_uid()), toStartLength, toEndLength, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            return style;
        }


    }

    /**
     * Colors a nickname range and opens that user's home page when tapped. Launching uses the
     * outer holder's mContext, while coloring uses the stored context.
     */
    public class UserClickableSpan extends ClickableSpan {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int uid;
        public Context context;

        public UserClickableSpan(Context context, int uid) {
            this.context = context;
            this.uid = uid;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(@NonNull View widget) {
            if (PatchProxy.proxy(new Object[]{widget}, this, changeQuickRedirect, false, 6276, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                return;
            }
            // A uid of 0 leaves the span inert, but the tap is still reported to analytics.
            if (uid != 0) {
                mContext.startActivity(GlobalRouter.getInstance().mIGlobalProvider.getPersonHomeActivity(uid + ""));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            if (PatchProxy.proxy(new Object[]{ds}, this, changeQuickRedirect, false, 6277, new Class[]{TextPaint.class}, Void.TYPE).isSupported) {
                return;
            }
            super.updateDrawState(ds);
            // Forces the highlight color and removes the default link underline after the
            // superclass styling has been applied.
            ds.setColor(context.getResources().getColor(R.color.m_dub_comment_2acf6f));
            ds.setUnderlineText(false);
        }
    }

    /**
     * Receives the row's user actions. onSupportClick arrives after the local count and selected
     * state have already been changed.
     */
    public interface CommentItemListener {
        void onSupportClick(ShowDetailComment comment);

        void onItemClick(View view, ShowDetailComment comment);

        void onItemLongClick(View view, ShowDetailComment comment);

        void onAvatarClick(ShowDetailComment comment);
    }

    /**
     * Asked to play a comment only after any current playback has been stopped.
     */
    public interface AudioListener {
        void onAudioPlay(ShowDetailComment comment);
    }

}
