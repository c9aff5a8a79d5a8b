/*
 * Binds a message list row's views onto the public fields of a GoodMessageListItemVH and later
 * releases them. The constructor looks up each view by resource id in the row's root view and
 * assigns it to the target. unbind drops the binding's target reference and nulls the fields it
 * lists, so each binding can be unbound only once.
 */
package com.fz.childmodule.mine.msg_center.message.GoodMessage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.msg_center.message.comment.CircleImageViewWithBorder;
import com.fz.lib.childbase.widget.emoji.EmojiTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GoodMessageListItemVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public GoodMessageListItemVH target;

    @UiThread
    public GoodMessageListItemVH_ViewBinding(GoodMessageListItemVH target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when the id is absent or the view is of
        // another class.
        target.from = Utils.findRequiredViewAsType(source, R.id.from, "field 'from'", TextView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvNickName'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'tvContent'", EmojiTextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'tvTime'", TextView.class);
        // unreadTv is fetched as a plain View, so any view class is accepted for this id.
        target.unreadTv = Utils.findRequiredView(source, R.id.unread_tv, "field 'unreadTv'");
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageViewWithBorder.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18633, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        GoodMessageListItemVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing target first means a repeat unbind hits the guard above and throws.
        this.target = null;

        target.tvNickName = null;
        target.tvContent = null;
        target.tvTime = null;
        target.unreadTv = null;
        target.avatar = null;
    }
}
