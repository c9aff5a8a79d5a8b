/*
 * Click handler for a follow-message row's follow button. It keeps the holder, the message and the
 * row position given at construction and, on click, asks the holder's FZFollowListener to follow
 * or unfollow the message's sender, passing the sender id as a string along with the position.
 * Before calling the listener it puts the button into its loading state; the click is tracked with
 * Sensors Analytics on both exit paths.
 */
package com.fz.childmodule.mine.visitor;

import android.view.View;

import com.fz.childmodule.mine.data.javabean.MessageV2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class MsgListItemVH$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MsgListItemVH holder;
    public final MessageV2 message;
    public final int position;

    public MsgListItemVH$1(MsgListItemVH holder, MessageV2 message, int position) {
        this.holder = holder;
        this.message = message;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // When a Robust patch handles this call, the click is still tracked before returning.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20556, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // With no listener the button is not put into loading and only the tracking call runs.
        if (holder.followListener != null) {
            // The action follows the message's current state: not following calls onFollow,
            // following calls onUnfollow.
            if (!this.message.isFollowing()) {
                // Nothing in this handler turns loading off again; MsgListItemVH.updateView does
                // that with setLoading(false) on the holder's next bind.
                holder.mViewFollow.setLoading(true);
                // Appending an empty string passes the sender id as a String; the position lets
                // the listener tell which row the click came from.
                holder.followListener.onFollow(this.message.from_uid + "", this.position);
            } else {
                holder.mViewFollow.setLoading(true);
                holder.followListener.onUnfollow(this.message.from_uid + "", this.position);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
