/*
 * Share-result callback for a work row: each outcome shows a short toast through the owning
 * holder's context, reporting success, cancellation or an error.
 */
package com.fz.childmodule.dubbing.work.works.viewhoder;

import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.loginshare.share.ShareCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WorksFollowViewHolder$2 implements ShareCallback {
	 public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Read inside every callback, so the holder's context must already have been set by its
	 * findView before a share starts.
	 */
	public final WorksFollowViewHolder holder;

	public WorksFollowViewHolder$2(WorksFollowViewHolder holder) {
		super();
		this.holder = holder;
	}

	 @Override
    public void onSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7709, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZToast.showShortToast(holder.context, "分享成功");
    }

	@Override
    public void onCancel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7707, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZToast.showShortToast(holder.context, "分享取消");
    }

	@Override
    public void onError(String errorTitle, String errorMessage) {
        if (PatchProxy.proxy(new Object[]{errorTitle, errorMessage}, this, changeQuickRedirect, false, 7708, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // On error, a generic error toast is shown first and then the error title in a second
        // toast; any exception from that second toast is swallowed, so the callback returns
        // normally.
        FZToast.showShortToast(holder.context, "分享错误");
        try {
            FZToast.showShortToast(holder.context, errorTitle);
        } catch (Exception e) {

        }
    }
}
