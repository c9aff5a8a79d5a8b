/*
 * Shows one purchased main-course row: a divider, a rounded cover, a title, a subtitle and a
 * formatted course count. The adapter inflates getLayoutResId(), calls findView() to bind the
 * fields through ButterKnife, and then calls updateView(Object, int), which casts the item and
 * fills the views. The pay time is written to its view, but that view is then hidden.
 */
package com.fz.childmodule.mine.purchase.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.purchase.model.FZPurchasedMainCourse;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class FZPurchasedMainCourseVH extends BaseViewHolder {
    /**
     * Robust patch hook; the methods return early when PatchProxy.proxy reports the call as
     * handled.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.view_line)
    public View mViewLine;
    @BindView(R.id.img_cover)
    public ImageView mImgCover;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_sub_title)
    public TextView mTvSubTitle;
    @BindView(R.id.tv_course_count)
    public TextView mTvCourseCount;
    @BindView(R.id.tv_time)
    public TextView mTvTime;

    @Override
    public int getLayoutResId() {
        // The same layout as FZPurchasedCartoonEnglishVH, which is why tv_sub_title and tv_time
        // are bound here too.
        return R.layout.module_mine_view_item_purchased_main_course;
    }

    @Override
    public void findView(View realContentView) {
        if (PatchProxy.proxy(new Object[]{realContentView}, this, changeQuickRedirect, false, 19733, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The fields stay null until this bind runs, so updateView must come after it.
        ButterKnife.bind(this, realContentView);
    }

    @Override
    public void updateView(Object curData, int position) {
        if (PatchProxy.proxy(new Object[]{curData, new Integer(position)}, this, changeQuickRedirect, false, 19735, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast throws if the item is not an FZPurchasedMainCourse.
        updateView((FZPurchasedMainCourse) curData, position);
    }

    public void updateView(FZPurchasedMainCourse data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 19734, new Class[]{FZPurchasedMainCourse.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The first row (position 0) has no divider above it, and every later row has one.
        mViewLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        // The cover is loaded with a corner radius of 8.
        ChildImageLoader.getInstance().loadRoundImage(mContext, mImgCover, data.getCover(), 8);
        mTvTitle.setText(data.getTitle());
        mTvSubTitle.setText(data.getSubTitle());
        // The count is passed as a format argument to the module_mine_d_course_count string
        // resource.
        mTvCourseCount.setText(mContext.getString(R.string.module_mine_d_course_count, data.getCourseCount()));
        mTvTime.setText(data.getPayTime());
        // Because this follows setText, the row never shows the pay time, whatever value it holds.
        mTvTime.setVisibility(View.GONE);
    }
}
