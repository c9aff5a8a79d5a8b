/*
 * Shows a drop-down menu over a comment that offers reply, report and delete, and routes each
 * choice to a listener. The constructor inflates the view and keeps the delete and report rows in
 * fields. showCommentMenu should run before any click, because it stores the comment and sets each
 * row's visibility from the logged-in uid read through DubProviderManager. onClick dismisses the
 * window and calls reply, doReport or delComment with that stored comment.
 */
package com.fz.childmodule.dubbing.show.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.show.model.ShowDetailComment;
import com.fz.lib.childbase.compat.FZToast;

public class ReplyPopupWindow implements View.OnClickListener{

    public interface ReplyPopupWindowListener{
        void reply(ShowDetailComment comment);
        void doReport(ShowDetailComment comment);
        void delComment(ShowDetailComment comment);
    }

    public Context context;
    public PopupWindow popupWindow;
    /**
     * This is read in initPopWindow, which runs from the constructor while the value is still
     * true. showCommentMenu reads it again on every show, so setting it before a show takes effect
     * there.
     */
    public boolean showReport = true;
    public ReplyPopupWindowListener listener;
    /**
     * These are kept as fields so showCommentMenu can toggle the delete and report rows per
     * comment without looking them up again.
     */
    public View delView;
    public View reportView;

    // Comment the popup acts on; assigned by the caller
    public ShowDetailComment comment;

    public ReplyPopupWindow(Context context, ReplyPopupWindowListener listener){
        this.context = context;
        this.listener = listener;
        initPopWindow();
    }

    private void initPopWindow() {
        View view = LayoutInflater.from(context).inflate(R.layout.m_dub_comment_report_layout, null);
        View comment = view.findViewById(R.id.ll_comment);
        delView = view.findViewById(R.id.ll_del);
        reportView = view.findViewById(R.id.ll_report);

        if (!showReport) {
            reportView.setVisibility(View.GONE);
        }

        popupWindow = new PopupWindow( view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);

        comment.setOnClickListener(this);
        reportView.setOnClickListener(this);
        delView.setOnClickListener(this);

    }

    /**
     * Shows the menu under the anchor for a comment. The delete row is offered to the comment's
     * author and to the owner of the work (showUid); a user's own comment has no report row.
     */
    public void showCommentMenu(View anchor, ShowDetailComment comment, int showUid) {
        this.comment = comment;
        // Example: with loginUid 7, a comment by uid 7 shows delete and hides report. A comment by
        // uid 9 on a work with showUid 7 shows both rows, with report depending on showReport. A
        // comment by uid 9 with showUid 5 shows report but not delete.
        int loginUid = DubProviderManager.getInstance().mLoginProvider.getUser().uid;
        boolean ownComment = comment.getUid() == loginUid;
        delView.setVisibility(ownComment || showUid == loginUid ? View.VISIBLE : View.GONE);
        reportView.setVisibility(showReport && !ownComment ? View.VISIBLE : View.GONE);
        popupWindow.showAsDropDown(anchor);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_comment){
            // When isGeusterUser(true) returns true, no reply is sent, but the window still closes
            // below. A reply to one's own comment shows a toast instead of calling the listener.
            if (!DubProviderManager.getInstance().mLoginProvider.isGeusterUser(true)) {
                if (comment.getUid() != DubProviderManager.getInstance().mLoginProvider.getUser().uid) {
                    listener.reply(comment);
                } else {
                    FZToast.showResToast(context, R.string.m_dub_toast_cant_reply_self);
                }
            }
            popupWindow.dismiss();
        }else if (v.getId() == R.id.ll_report){
            popupWindow.dismiss();
            listener.doReport(comment);
        }else if (v.getId() == R.id.ll_del) {
            popupWindow.dismiss();
            listener.delComment(comment);
        }
    }

}
