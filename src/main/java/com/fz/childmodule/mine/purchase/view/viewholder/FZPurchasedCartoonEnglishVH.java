/*
 * Shows one purchased cartoon-English course row: a divider, a rounded cover, a title and a
 * validity line. The adapter binds views through findView() and then calls updateView(Object,
 * int), which casts the item and fills the row. Expiry is decided by comparing the current Unix
 * time in seconds with the item's expiry string parsed as a number.
 */
package com.fz.childmodule.mine.purchase.view.viewholder;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.CommonHelper;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.purchase.model.FZPurchasedCartoonEnglish;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FZPurchasedCartoonEnglishVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.img_cover)
    public ImageView mImgCover;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_course_count)
    public TextView mTvCourseCount;
    @BindView(R.id.view_line)
    public View mViewLine;

    @Override
    public int getLayoutResId() {
        // This layout is also used by FZPurchasedMainCourseVH, so both holders bind the same ids.
        return R.layout.module_mine_view_item_purchased_main_course;
    }

    @Override
    public void findView(View realContentView) {
        if (PatchProxy.proxy(new Object[]{realContentView}, this, changeQuickRedirect, false, 19726, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Fills the @BindView fields; the views are null until this runs.
        ButterKnife.bind(this, realContentView);
    }

    @Override
    public void updateView(Object curData, int position) {
        if (PatchProxy.proxy(new Object[]{curData, new Integer(position)}, this, changeQuickRedirect, false, 19728, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast throws if the item is not an FZPurchasedCartoonEnglish.
        updateView((FZPurchasedCartoonEnglish) curData, position);
    }

    public void updateView(FZPurchasedCartoonEnglish data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 19727, new Class[]{FZPurchasedCartoonEnglish.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // No divider above the first row, so the list starts without a separating line.
        mViewLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        // The cover is loaded with a corner radius of 8.
        ChildImageLoader.getInstance().loadRoundImage(mContext, mImgCover, data.getCover(), 8);
        mTvTitle.setText(data.getTitle());
        // Milliseconds divided by 1000 give Unix seconds, the same unit as the expiry value.
        long nowTime = new Date().getTime() / 1000;
        // The expiry string must be a decimal number that fits in an int, or parseInt throws
        // NumberFormatException.
        long endTime = Integer.parseInt(data.getExpiresTime());//期限
        // Strictly greater: with now = 1000 and end = 1000 the course still counts as valid; it is
        // expired only from end = 999 downwards.
        if (nowTime > endTime) {
            //已过期
            mTvCourseCount.setText("已过期");
            // Expired rows read "expired" in red.
            mTvCourseCount.setTextColor(Color.parseColor("#FF4422"));
        } else {
            // endTime * 1000 turns seconds back into milliseconds, and the date is printed as
            // year-month-day in the default locale after a "valid until:" prefix.
            mTvCourseCount.setText(CommonHelper.newBuilderOf("有效期至：").append(new SimpleDateFormat("yyyy-MM-dd").format(new Date(endTime * 1000))).toString());
            // The grey colour is set again here because a recycled holder may still be red from an
            // expired item.
            mTvCourseCount.setTextColor(Color.parseColor("#666666"));
        }
    }
}
