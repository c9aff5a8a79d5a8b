/*
 * Acts on a download decision code delivered as an Integer, using the same four values that
 * ShowDetailFragment$22 emits. Code 1 starts the download at once, 2 shows the advert dialog, 3
 * asks for confirmation before spending a download coupon, and 4 asks for confirmation before
 * spending points.
 */
package com.fz.childmodule.dubbing.show;

import android.text.SpannableStringBuilder;

import androidx.core.content.ContextCompat;

import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.utils.FZVipTransferUtil;
import com.fz.lib.childbase.utils.SpannableStringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.functions.Consumer;

public class ShowDetailFragment$20 implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ShowDetailFragment fragment;

    public ShowDetailFragment$20(ShowDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) throws Exception {
        // Two PatchProxy checks guard the body, one for the Object signature and one for the
        // Integer signature. The Integer cast already happens here, so a non-Integer value fails
        // with ClassCastException before any branch runs, and values outside 1 to 4 do nothing.
        if (!PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 6154, new Class[]{Object.class}, Void.TYPE).isSupported && !PatchProxy.proxy(new Object[]{(Integer) o}, this, changeQuickRedirect, false, 6153, new Class[]{Integer.class}, Void.TYPE).isSupported) {
            Integer type = (Integer) o;
            if (type.intValue() == 1) {
                ShowDetailFragment.startDownload(this.fragment, false);
            } else if (type.intValue() == 2) {
                FZVipTransferUtil.showAdvertDialog(this.fragment.advert, this.fragment.mActivity, "download_show_page_tag");
            } else if (type.intValue() == 3) {
                // The third argument is true only on this coupon path and false on the points path
                // below. The message embeds the show's course_title.
                ShowDetailFragment.showDownloadConfirm(this.fragment, String.format("下载作品将消耗作品下载券1张，是否确认下载作品《%s》", new Object[]{((ShowDetailContract.IPresenter) ShowDetailFragment.couponPresenter(this.fragment)).getShowDetail().course_title}), true);
            } else if (type.intValue() == 4) {
                int point = ((ShowDetailContract.IPresenter) ShowDetailFragment.pointsPresenter(this.fragment)).getShowDetail().download_card_info.exchange_price;
                // For an exchange_price of 30, the message contains "30", and the same string "30"
                // is passed to highlightText as the text to mark, with colour R.color.c1.
                SpannableStringBuilder builder = SpannableStringUtils.highlightText(String.format("下载作品将消耗积分:%s，是否确认下载作品《%s》", new Object[]{Integer.valueOf(point), ((ShowDetailContract.IPresenter) this.fragment.mPresenter).getShowDetail().course_title}), String.valueOf(point), ContextCompat.getColor(this.fragment.mActivity, R.color.c1));
                ShowDetailFragment.showDownloadConfirm(this.fragment, builder, false);
            }
        }
    }
}
