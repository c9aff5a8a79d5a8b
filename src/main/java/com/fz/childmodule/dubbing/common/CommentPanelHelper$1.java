/*
 * Handles the keyboard's action key in the comment box as a send. The trimmed text goes to the
 * helper's send listener, and an empty comment shows a toast instead. In both cases the box is
 * cleared, the keyboard closed and the cursor hidden.
 */
package com.fz.childmodule.dubbing.common;

import android.view.KeyEvent;
import android.widget.TextView;

import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CommentPanelHelper$1 implements TextView.OnEditorActionListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CommentPanelHelper helper;

    @Override // android.widget.TextView.OnEditorActionListener
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v, new Integer(actionId), event}, this, changeQuickRedirect, false, 2109, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        // When the patch proxy reports the call as handled, its result is returned in place of
        // this method's own work.
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        } else if (actionId != 3 && (event == null || event.getKeyCode() != 66)) {
            return false;
        } else {
            String comment = this.helper.editText.getText().toString().trim();
            // The box is cleared before the check, so text that was only spaces is also removed.
            this.helper.editText.setText("");

            if (FZUtils.isEmptyString(comment) || this.helper.sendBtnClickListener == null) {
                FZToast.showShortToast(this.helper.context, "发布内容不能为空");
            } else {
                this.helper.sendBtnClickListener.onSend(comment);
            }
            FZUtils.hideSoftInput(this.helper.editText);
            // The cursor stays hidden until the helper's touch handler shows it again on the next
            // touch of the box.
            this.helper.editText.setCursorVisible(false);
            return true;
        }
    }

    public CommentPanelHelper$1(CommentPanelHelper helper) {
        this.helper = helper;
    }
}
