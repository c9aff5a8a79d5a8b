/*
 * Lists purchased cartoon English courses and opens one only while it has not expired. A tap reads
 * the row, parses its expiry as seconds and compares it with the current time in seconds. If the
 * course is still valid, it starts the cartoon screen built by the stage service.
 */
package com.fz.childmodule.mine.purchase.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.purchase.contract.FZPurchasedCartoonEnglishContract;
import com.fz.childmodule.mine.purchase.model.FZPurchasedCartoonEnglish;
import com.fz.childmodule.mine.purchase.view.viewholder.FZPurchasedCartoonEnglishVH;
import com.fz.lib.childbase.FZListDataFragment;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.Date;

public class FZPurchasedCartoonEnglishFragment
        extends FZListDataFragment<FZPurchasedCartoonEnglishContract.Presenter, FZPurchasedCartoonEnglish>
        implements FZPurchasedCartoonEnglishContract.View {

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        placeHolderView.setItem1Layout("拥有动画课，学习更快乐~");
    }

    @Override
    public BaseViewHolder<FZPurchasedCartoonEnglish> createViewHolder() {
        return new FZPurchasedCartoonEnglishVH();
    }

    @Override
    public void onItemClick(View view, int position) {
        FZPurchasedCartoonEnglish cartoonEnglish = adapter.getItem(position);
        if (cartoonEnglish != null) {
            // Integer.parseInt needs a decimal string within int range, otherwise it throws
            // NumberFormatException; the int is then widened to long.
            long expireTime = Integer.parseInt(cartoonEnglish.getExpiresTime());
            // Milliseconds divided by 1000 give seconds: 1,700,000,500,000 ms becomes
            // 1,700,000,500, so an expiry of 1,700,000,000 has passed and the tap does nothing. An
            // equal value still opens.
            if (new Date().getTime() / 1000 > expireTime) {
                return;
            }
            startActivity(MineProviderManager.getInstance().mStageService.createCartoonWeex(mActivity, cartoonEnglish.getId()));
        }
    }

}
