/*
 * Acts on a download decision code from 1 to 4, the same codes the check in
 * LandShowDetailFragment$21 emits. Code 1 starts the download at once and code 2 shows the advert
 * dialog. Code 3 asks the user to confirm spending one download coupon. Code 4 asks for
 * confirmation before spending points, with the price highlighted. Any other value does nothing.
 */
package com.fz.childmodule.dubbing.landscape.landshow;

import com.fz.childmodule.dubbing.R;
import android.text.SpannableStringBuilder;

import androidx.core.content.ContextCompat;

import com.fz.childmodule.dubbing.show.ShowDetailContract;
import com.fz.childmodule.dubbing.utils.FZVipTransferUtil;
import com.fz.lib.childbase.utils.SpannableStringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.functions.Consumer;

public class LandShowDetailFragment$19 implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final LandShowDetailFragment fragment;

    public LandShowDetailFragment$19(LandShowDetailFragment landShowDetailFragment) {
        this.fragment = landShowDetailFragment;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object o) throws Exception {
        // The outer proxy covers the generic accept(Object) and the inner one the typed Integer
        // body, so a Robust patch can replace either. The value must be an Integer, or the cast
        // fails.
        if (!PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 4222, new Class[]{Object.class}, Void.TYPE).isSupported) {
            Integer num2 = (Integer) o;
            if (!PatchProxy.proxy(new Object[]{num2}, this, changeQuickRedirect, false, 4221, new Class[]{Integer.class}, Void.TYPE).isSupported) {
                if (num2.intValue() == 1) {
                    // Code 1 needs no confirmation and calls startDownload directly with false.
                    LandShowDetailFragment.startDownload(this.fragment, false);
                } else if (num2.intValue() == 2) {
                    LandShowDetailFragment landShowDetailFragment = this.fragment;
                    // Code 2 hands the fragment's disposables and activity to the advert dialog
                    // under the tag download_show_page_tag.
                    FZVipTransferUtil.showAdvertDialog(landShowDetailFragment.disposables, landShowDetailFragment.mActivity, "download_show_page_tag");
                } else if (num2.intValue() == 3) {
                    LandShowDetailFragment landShowDetailFragment2 = this.fragment;
                    // Code 3 builds a plain confirmation text around the course title. For a title
                    // X it reads "downloading will use 1 work download coupon, confirm downloading
                    // 《X》". It passes true to the dialog, where code 4 passes false.
                    LandShowDetailFragment.showDownloadConfirmDialog(landShowDetailFragment2, String.format("下载作品将消耗作品下载券1张，是否确认下载作品《%s》", ((ShowDetailContract.IPresenter) LandShowDetailFragment.getPresenterForTitle(landShowDetailFragment2)).getShowDetail().course_title), true);
                } else if (num2.intValue() == 4) {
                    // Code 4 reads the points price from download_card_info, so that object must
                    // be non-null on this path.
                    int exchangePrice = ((ShowDetailContract.IPresenter) LandShowDetailFragment.getPresenterForPrice(this.fragment)).getShowDetail().download_card_info.exchange_price;
                    // highlightText is given the price as the text to mark. With exchange_price
                    // 30, the "30" in the message is drawn in R.color.c1.
                    SpannableStringBuilder spannableStringBuilder = SpannableStringUtils.highlightText(String.format("下载作品将消耗积分:%s，是否确认下载作品《%s》", Integer.valueOf(exchangePrice), ((ShowDetailContract.IPresenter) this.fragment.mPresenter).getShowDetail().course_title), String.valueOf(exchangePrice), ContextCompat.getColor(this.fragment.mActivity, R.color.c1));
                    LandShowDetailFragment landShowDetailFragment3 = this.fragment;
                    LandShowDetailFragment.showDownloadConfirmDialog(landShowDetailFragment3, spannableStringBuilder, false);
                }
            }
        }
    }
}
