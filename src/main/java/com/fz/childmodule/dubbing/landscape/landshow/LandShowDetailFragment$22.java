/*
 * Click listener for the download confirmation dialog, built with a flag that selects how the
 * download is paid for. The cancel callback starts the download, posts an FZShowDownloadSucEvent
 * carrying the show's id on the default EventBus, and then asks the presenter to charge a coupon
 * or points. The confirm callback instead opens the VIP page.
 */
package com.fz.childmodule.dubbing.landscape.landshow;

import android.view.View;

import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.show.ShowDetailContract;
import com.fz.lib.childbase.data.event.FZShowDownloadSucEvent;
import com.fz.lib.ui.widget.SimpleDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.greenrobot.eventbus.EventBus;

public class LandShowDetailFragment$22 implements SimpleDialog.OnDialogClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final LandShowDetailFragment fragment;
    /**
     * True charges a download coupon; false charges points at the show's exchange_price.
     */
    public final boolean useCoupon;

    public LandShowDetailFragment$22(LandShowDetailFragment landShowDetailFragment, boolean z) {
        this.fragment = landShowDetailFragment;
        this.useCoupon = z;
    }

    @Override // com.fz.lib.ui.widget.SimpleDialog.OnDialogClickListener
    public void onCancelClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4237, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The download starts and the event is posted before the presenter is asked to charge;
            // the event carries the show id converted to a string.
            LandShowDetailFragment.startDownload(this.fragment, false);
            FZShowDownloadSucEvent fZShowDownloadSucEvent = new FZShowDownloadSucEvent();
            fZShowDownloadSucEvent.courseId = String.valueOf(((ShowDetailContract.IPresenter) this.fragment.mPresenter).getShowDetail().id);
            EventBus.getDefault().post(fZShowDownloadSucEvent);
            // The coupon path calls downloadWithCoupon with 6 and the id. The points path calls
            // downloadWithPoints with 1, the id and exchange_price, both as strings; for example,
            // id 123 and price 30 give "123" and "30". The points path needs download_card_info to
            // be non-null.
            if (this.useCoupon) {
                ((ShowDetailContract.IPresenter) this.fragment.mPresenter).downloadWithCoupon(6, String.valueOf(((ShowDetailContract.IPresenter) this.fragment.mPresenter).getShowDetail().id));
            } else {
                ((ShowDetailContract.IPresenter) this.fragment.mPresenter).downloadWithPoints(1, String.valueOf(((ShowDetailContract.IPresenter) this.fragment.mPresenter).getShowDetail().id), String.valueOf(((ShowDetailContract.IPresenter) this.fragment.mPresenter).getShowDetail().download_card_info.exchange_price));
            }
        }
    }

    @Override // com.fz.lib.ui.widget.SimpleDialog.OnDialogClickListener
    public void onConfirmClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4238, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Builds the VIP intent with mode 1 and a source label meaning "download a work from
            // the work page", then launches it from the fragment.
            this.fragment.startActivity(DubProviderManager.getInstance().mIVipProvider.createVipIntentWithMode(LandShowDetailFragment.contextForVipPage(this.fragment), "作品页下载作品", 1));
        }
    }
}
