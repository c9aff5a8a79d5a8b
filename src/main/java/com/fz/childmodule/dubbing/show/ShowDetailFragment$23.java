/*
 * Reacts to the two buttons of the download confirm dialog. The useCoupon flag given at
 * construction decides whether the download is charged to a coupon or to points.
 */
package com.fz.childmodule.dubbing.show;

import android.view.View;

import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.lib.childbase.data.event.FZShowDownloadSucEvent;
import com.fz.lib.ui.widget.SimpleDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.greenrobot.eventbus.EventBus;

public class ShowDetailFragment$23 implements SimpleDialog.OnDialogClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ShowDetailFragment fragment;
    /**
     * True charges a coupon; false charges download_card_info.exchange_price points.
     */
    public final boolean useCoupon;

    public ShowDetailFragment$23(ShowDetailFragment fragment, boolean z) {
        this.fragment = fragment;
        this.useCoupon = z;
    }

    @Override
    public void onCancelClick(View view) {
        // The cancel-side callback is the one that carries out the download. It starts the
        // download, posts FZShowDownloadSucEvent with the show id as courseId, and only then asks
        // the presenter to consume the coupon or the points.
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6158, new Class[]{View.class}, Void.TYPE).isSupported) {
            ShowDetailFragment.startDownload(this.fragment, false);
            FZShowDownloadSucEvent event = new FZShowDownloadSucEvent();
            event.courseId = String.valueOf(((ShowDetailContract.IPresenter) this.fragment.mPresenter).getShowDetail().id);
            EventBus.getDefault().post(event);
            // The leading arguments 6 and 1 are passed as given. The points path also sends
            // exchange_price as a string, so a price of 30 becomes "30".
            if (this.useCoupon) {
                ((ShowDetailContract.IPresenter) this.fragment.mPresenter).consumeCoupon(6, String.valueOf(((ShowDetailContract.IPresenter) this.fragment.mPresenter).getShowDetail().id));
            } else {
                ((ShowDetailContract.IPresenter) this.fragment.mPresenter).consumePoints(1, String.valueOf(((ShowDetailContract.IPresenter) this.fragment.mPresenter).getShowDetail().id), String.valueOf(((ShowDetailContract.IPresenter) this.fragment.mPresenter).getShowDetail().download_card_info.exchange_price));
            }
        }
    }

    @Override
    public void onConfirmClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6159, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Opens the VIP screen built by mIVipProvider, using the context from getVipContext
            // and a fixed source label. No download starts from this button.
            this.fragment.startActivity(DubProviderManager.getInstance().mIVipProvider.createVipIntent(ShowDetailFragment.getVipContext(this.fragment), "作品页下载作品", 1));
        }
    }
}
