/*
 * Keeps the bean's commentString and the length counter in step with the description box, then
 * reports each change through the holder's callback with the bound row position. Text that equals
 * a preset's comment after trimming is stored as that preset's name_comment; any other text is
 * stored as typed. The holder's matchedComment flag carries the match out of the loop and is reset
 * before the counter is updated.
 */
package com.fz.childmodule.mclass.ui_institution.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.fz.childmodule.mclass.data.bean.FZTeacherCommentBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZCommentVh$4 implements TextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZCommentVh commentVh;
    public final FZTeacherCommentBean bean;
    public final int position;

    public FZCommentVh$4(FZCommentVh commentVh, FZTeacherCommentBean bean, int position) {
        this.commentVh = commentVh;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 14764, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (s != null) {
            for (int i = 0; i < this.bean.comment.size(); i++) {
                // Example: a preset with comment "Well read" and name_comment "k1"; typing "Well
                // read " trims to a match, so commentString becomes "k1". Empty or blank text
                // never matches.
                if (!TextUtils.isEmpty(this.bean.comment.get(i).comment) && !TextUtils.isEmpty(s.toString().trim()) && this.bean.comment.get(i).comment.equals(s.toString().trim())) {
                    this.bean.commentString = this.bean.comment.get(i).name_comment;
                    this.commentVh.matchedComment = true;
                }
            }
            if (!this.commentVh.matchedComment) {
                this.bean.commentString = s.toString();
            }
            this.commentVh.matchedComment = false;
            // The counter shows the trimmed length against 30, e.g. "  hi " shows 2/30.
            this.commentVh.limitText.setText(s.toString().trim().length() + "/30");
        } else {
            this.bean.commentString = null;
            this.commentVh.limitText.setText("0/30");
        }
        // Runs on every change, including the setText done when a preset is tapped.
        this.commentVh.callback.setCommit(this.position);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
