/*
 * Handles the comment text box's editor action. When the keyboard's search action or an Enter key
 * event arrives, it takes the typed text, clears the box and passes the text to the helper's
 * sendBtnListener, then hides the keyboard and cursor. It reads and writes the helper's
 * contentEdit and sendBtnListener fields directly.
 */
package com.fz.childmodule.mclass.util;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 编辑框搜索或回车时发送评论
 */
public class CommentPanelHelper$1 implements TextView.OnEditorActionListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CommentPanelHelper helper;

    public CommentPanelHelper$1(CommentPanelHelper helper) {
        this.helper = helper;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{v, new Integer(actionId), event}, this, changeQuickRedirect, false, 15611, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        FZLogger.debug("CommentPanelHelper", "onEditorAction:" + actionId + "," + event);
        // For plain keyboard actions event can be null, so it is checked before its key code is
        // read.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || (null != event && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            String content = helper.contentEdit.getText().toString();
            // The box is cleared before sending, so a second trigger for the same input finds it
            // empty and sends nothing. The box is cleared even when no listener is set.
            helper.contentEdit.setText("");

            if (content != null && !content.isEmpty() && helper.sendBtnListener != null) {
                helper.sendBtnListener.onSend(content);
            }
            FZUtils.hideSoftInput(helper.contentEdit);
            helper.contentEdit.setCursorVisible(false);
            // Returning true consumes the action, so the keyboard's default handling for it does
            // not run.
            return true;
        }
        return false;
    }
}
