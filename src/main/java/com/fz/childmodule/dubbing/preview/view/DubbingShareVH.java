/*
 * Runs a share panel inside the dubbing preview: it inflates its layout, hides itself as soon as
 * its views are found, and turns taps into calls on the DubbingShareListener given to the
 * constructor. Four share buttons each call share with a fixed numeric type and a platform label.
 * The background and the close button both call dismiss, and the VIP button calls openVip. Every
 * method first asks the Robust PatchProxy whether a loaded patch handles the call, and returns
 * early if it does. Data passed to updateView is ignored, so the panel's content comes only from
 * its layout.
 */
package com.fz.childmodule.dubbing.preview.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.R2;
import com.fz.childmodule.dubbing.base.ModuleBaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DubbingShareVH extends ModuleBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R2.id.layoutVipBuy)
    public LinearLayout layoutVipBuy;
    public DubbingShareListener listener;

    public DubbingShareVH(DubbingShareListener listener) {
        this.listener = listener;
    }

    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5972, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.findView(view);
        // Hides right after binding, so the panel stays invisible until mItemView is made visible
        // again elsewhere.
        hide();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.m_dub_view_preview_share;
    }

    @Override
    public void updateView(Object data, int pos) {

    }

    @Override
    public void hide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5976, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // mItemView can be null if hide runs before a view has been attached; in that case the
        // call does nothing.
        if (mItemView != null) {
            mItemView.setVisibility(View.GONE);
        }
    }

    @OnClick({R2.id.btnWechat, R2.id.btnFriend, R2.id.btnQQ, R2.id.btnQQZone, R2.id.layoutRoot, R2.id.btnClose, R2.id.btnOpenVip})
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5973, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Records the click for analytics even when a patch took over, so tracking happens
            // whichever body ran.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // listener is used without a null check, so it must be non-null before the first click;
        // for example, a tap on btnQQ calls share(1, ...) and a tap on btnFriend calls share(4,
        // ...).
        if (view.getId() == R.id.btnWechat) {
            listener.share(3, "微信好友");
        } else if (view.getId() == R.id.btnFriend) {
            listener.share(4, "微信朋友圈");
        } else if (view.getId() == R.id.btnQQ) {
            listener.share(1, "QQ好友");
        } else if (view.getId() == R.id.btnQQZone) {
            listener.share(2, "QQ空间");
        } else if (view.getId() == R.id.layoutRoot) {
            listener.dismiss();
        } else if (view.getId() == R.id.btnClose) {
            listener.dismiss();
        } else if (view.getId() == R.id.btnOpenVip) {
            listener.openVip();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public interface DubbingShareListener {
        void dismiss();

        void openVip();

        void share(int shareType, String sharePlatformName);
    }
}
