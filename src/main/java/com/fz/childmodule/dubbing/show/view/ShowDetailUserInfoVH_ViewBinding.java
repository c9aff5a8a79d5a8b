/*
 * Binds a ShowDetailUserInfoVH to its inflated layout. The constructor looks up each required
 * child view by id, stores it in the holder's fields, and gives the avatar container a debounced
 * click listener that forwards to the holder's onClick. unbind reverses this by nulling the fields
 * and detaching the listener, and it may run only once per binding.
 */
package com.fz.childmodule.dubbing.show.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.dubbing.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShowDetailUserInfoVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The bound holder is set in the constructor and cleared by unbind, so null here means the
     * binding is already released.
     */
    public ShowDetailUserInfoVH holder;
    /**
     * Kept only so that unbind can remove the click listener installed on it.
     */
    public View layoutAvatar;

    @UiThread
    public ShowDetailUserInfoVH_ViewBinding(final ShowDetailUserInfoVH target, View source) {
        this.holder = target;
        // Each lookup throws if the id is missing from source or the view is not of the given
        // class; the quoted string names the field in that error message.
        target.mImgFrame = Utils.findRequiredViewAsType(source, R.id.mImgFrame, "field 'mImgFrame'", ImageView.class);
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
        target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
        target.textFans = Utils.findRequiredViewAsType(source, R.id.textFans, "field 'textFans'", TextView.class);
        target.textTime = Utils.findRequiredViewAsType(source, R.id.textTime, "field 'textTime'", TextView.class);
        target.textViews = Utils.findRequiredViewAsType(source, R.id.textViews, "field 'textViews'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.btnFollow, "field 'btnFollow'", TextView.class);
        target.imgMedalNew1 = Utils.findRequiredViewAsType(source, R.id.imgMedalNew1, "field 'imgMedalNew1'", ImageView.class);
        target.imgMedalNew2 = Utils.findRequiredViewAsType(source, R.id.imgMedalNew2, "field 'imgMedalNew2'", ImageView.class);
        target.imgMedalNew3 = Utils.findRequiredViewAsType(source, R.id.imgMedalNew3, "field 'imgMedalNew3'", ImageView.class);
        target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.layoutAvatar, "method 'onClick'");
        layoutAvatar = view;
        // ButterKnife's debouncing listener filters out rapid repeated clicks before calling
        // doClick, so a burst of taps reaches the holder once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                // When a Robust patch handles this method, isSupported is true and the forwarding
                // to the holder is skipped.
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 6332, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6331, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ShowDetailUserInfoVH target = holder;
        // A second unbind finds holder already null and fails here instead of clearing the views
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        holder = null;

        target.mImgFrame = null;
        target.avatar = null;
        target.nickname = null;
        target.textFans = null;
        target.textTime = null;
        target.textViews = null;
        target.imgMedalNew1 = null;
        target.imgMedalNew2 = null;
        target.imgMedalNew3 = null;
        target.mTvScore = null;

        // Removing the listener drops the anonymous class's captured reference to the holder as
        // well.
        layoutAvatar.setOnClickListener(null);
        layoutAvatar = null;
    }
}
