/*
 * Builds a focusable drop-down menu for a long-pressed comment, with a delete row and a report row
 * whose visibility is fixed when the object is built. The constructor inflates and configures the
 * window once. Callers assign the comment field and then show popupWindow. Each row click
 * dismisses the window and hands that comment to the listener's delComment or doReport.
 */
package com.fz.childmodule.dubbing.show.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.show.model.ShowDetailComment;

public class CommentLongPressPopupWindow implements View.OnClickListener{

    public interface ReplyPopupWindowListener{
        void doReport(ShowDetailComment comment);
        void delComment(ShowDetailComment comment);
    }

    public Context context;
    public PopupWindow popupWindow;
    public boolean allowComment;
    public boolean hideReport;
    public ReplyPopupWindowListener listener;

    // Comment the popup acts on; assigned by the caller
    public ShowDetailComment comment;

    /**
     * allowComment shows the delete row (ll_comment) and hideReport hides the report row. Both are
     * read only once, inside initPopWindow, so changing the public fields afterwards does not
     * change the built view.
     */
    public CommentLongPressPopupWindow(Context context, ReplyPopupWindowListener listener, boolean allowComment, boolean hideReport) {
        this.context = context;
        this.listener = listener;
        this.allowComment = allowComment;
        this.hideReport = hideReport;
        initPopWindow();
    }

    private void initPopWindow() {
        View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_comment_report_layout, null);
        ((TextView) view.findViewById(R.id.tv_content_1)).setText("删除");
        View llComment = view.findViewById(R.id.ll_comment);
        View llReport = view.findViewById(R.id.ll_report);
        llComment.setVisibility(allowComment ? View.VISIBLE : View.GONE);
        llReport.setVisibility(hideReport ? View.GONE : View.VISIBLE);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        // A non-null background drawable together with outside-touchable lets a touch outside the
        // popup dismiss it, including on older platform versions that ignore outside touches
        // without a background.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);

        llComment.setOnClickListener(this);
        llReport.setOnClickListener(this);

    }



    @Override
    public void onClick(View v) {
        // The window is dismissed before the listener runs. The listener gets whatever comment was
        // last assigned, which is null if the caller never set it.
        if (v.getId() == R.id.ll_comment){
            popupWindow.dismiss();
            listener.delComment(comment);
        }else if (v.getId() == R.id.ll_report){
            popupWindow.dismiss();
            listener.doReport(comment);
        }
    }

}
