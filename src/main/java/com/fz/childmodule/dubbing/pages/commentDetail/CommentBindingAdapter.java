/*
 * Builds the shown text of a comment reply for an EmojiTextView. setCommentContent adds a reply
 * hint and the target nickname when there is one, and wraps the nickname in a UserClickableSpan.
 * The span colours that nickname, and it receives taps only because setCommentContent also
 * installs LinkMovementMethod.
 */
package com.fz.childmodule.dubbing.pages.commentDetail;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.show.model.ShowDetailComment;
import com.fz.lib.childbase.widget.emoji.EmojiTextView;
import com.fz.lib.logger.FZLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CommentBindingAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Shows a reply's text; a reply to someone reads "<reply hint><to_nickname>: <comment>", with
     * the nickname tappable. Audio replies keep only that prefix.
     */
    public static void setCommentContent(EmojiTextView textView, ShowDetailComment comment) {
        if (comment == null) {
            textView.setText("");
            return;
        }
        // Audio replies and null text both give an empty body, so an audio reply to someone shows
        // only the hint, the nickname and ": ".
        String text = comment.isAudioComment() || comment.getComment() == null ? "" : comment.getComment();
        // With no target nickname there is nothing to link, so no span or movement method is
        // installed.
        if (TextUtils.isEmpty(comment.to_nickname)) {
            textView.setText(text);
            return;
        }
        Context context = textView.getContext();
        String hint = context.getString(R.string.m_dub_hint_reply);
        SpannableStringBuilder builder = new SpannableStringBuilder(hint + comment.to_nickname + ": " + text);
        // The span covers only the nickname. For example, a 3-character hint and the nickname
        // "Amy" give the range [3, 6). EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out
        // of the span.
        builder.setSpan(new UserClickableSpan(context, String.valueOf(comment.to_uid)), hint.length(),
                hint.length() + comment.to_nickname.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
        // A ClickableSpan gets taps only while the TextView has a LinkMovementMethod.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static class UserClickableSpan extends ClickableSpan {
        public static ChangeQuickRedirect changeQuickRedirect;
        public Context context;

        public UserClickableSpan(Context context, String uid) {
            this.context = context;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(@NonNull View widget) {
            // When the patch hook handles the click, the analytics click is still recorded before
            // returning.
            if (PatchProxy.proxy(new Object[]{widget}, this, changeQuickRedirect, false, 5784, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                return;
            }
            FZLogger.debug("aaa", "去会员中心");
            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            if (PatchProxy.proxy(new Object[]{ds}, this, changeQuickRedirect, false, 5785, new Class[]{TextPaint.class}, Void.TYPE).isSupported) {
                return;
            }
            // super applies the default link colour and underline first, and the next two lines
            // override both.
            super.updateDrawState(ds);
            ds.setColor(context.getResources().getColor(R.color.c1));
            ds.setUnderlineText(false); // 去掉下划线
        }
    }
}
