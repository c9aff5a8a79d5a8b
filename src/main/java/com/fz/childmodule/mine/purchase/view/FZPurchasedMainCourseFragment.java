/*
 * Shows the user's purchased main courses and opens the matching album screen on tap. The
 * empty-state text is set once the view exists, and each row uses FZPurchasedMainCourseVH. A tap
 * passes the item's id and title to the study park provider's album intent, tagged with
 * key_jump_from.
 */
package com.fz.childmodule.mine.purchase.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.purchase.contract.FZPurchasedMainCourseContract;
import com.fz.childmodule.mine.purchase.model.FZPurchasedMainCourse;
import com.fz.childmodule.mine.purchase.view.viewholder.FZPurchasedMainCourseVH;
import com.fz.lib.childbase.FZListDataFragment;
import com.pelbelor.commonadapter.BaseViewHolder;

/**
 * 描述　: 我的已购主线课程
 */

public class FZPurchasedMainCourseFragment
        extends FZListDataFragment<FZPurchasedMainCourseContract.Presenter, FZPurchasedMainCourse>
        implements FZPurchasedMainCourseContract.View {


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // placeHolderView is touched only after the base fragment has built the view.
        placeHolderView.setItem1Layout("拥有主线课，学习更快乐~");
    }

    @Override
    public BaseViewHolder<FZPurchasedMainCourse> createViewHolder() {
        return new FZPurchasedMainCourseVH();
    }

    @Override
    public void onItemClick(View view, int position) {
        FZPurchasedMainCourse item = adapter.getItem(position);
        // A null item skips navigation.
        if (item != null) {
            // The id and title both go to the album intent, and key_jump_from marks the purchased
            // detail page as the source.
            startActivity(MineProviderManager.getInstance().mStudyParkProvider
                    .getAlbumIntent(mActivity, item.getId(), item.getTitle())
                    .putExtra("key_jump_from", "我的已购详情"));
        }
    }

}
