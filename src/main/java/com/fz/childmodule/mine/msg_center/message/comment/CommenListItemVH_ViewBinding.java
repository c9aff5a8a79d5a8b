/*
 * Fills the view fields of CommenListItemVH from views found by id under the row's root view, and
 * nulls them on unbind. Each typed lookup throws when the id is absent or the view has the wrong
 * class, and the message names the field. unbind succeeds once, and a second call throws.
 */
package com.fz.childmodule.mine.msg_center.message.comment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;
import com.fz.lib.childbase.widget.emoji.EmojiTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CommenListItemVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public CommenListItemVH target;

    @UiThread
    public CommenListItemVH_ViewBinding(CommenListItemVH target, View source) {
        this.target = target;

        target.from = Utils.findRequiredViewAsType(source, R.id.from, "field 'from'", TextView.class);
        // Field names differ from the ids: tvNickName binds to name, tvContent to content and
        // tvTime to time.
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvNickName'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'tvContent'", EmojiTextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'tvTime'", TextView.class);
        // unreadTv is fetched as a plain View, so no class check is made.
        target.unreadTv = Utils.findRequiredView(source, R.id.unread_tv, "field 'unreadTv'");
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageViewWithBorder.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The body runs only when no patch handles unbind.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18709, new Class[0], Void.TYPE).isSupported) {
            CommenListItemVH target = this.target;
            // The first call clears target and the fields. A later call finds target null and
            // throws below.
            if (target != null) {
                this.target = null;

                target.tvNickName = null;
                target.tvContent = null;
                target.tvTime = null;
                target.unreadTv = null;
                target.avatar = null;

                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
