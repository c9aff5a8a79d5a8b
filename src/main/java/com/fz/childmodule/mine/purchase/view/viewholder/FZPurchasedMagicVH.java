/*
 * Shows one purchased "magic" row whose content depends on the viewType given at construction:
 * type 1 reads the good fields of FZPurchasedMagic, and type 2 reads its episode fields.
 * findView() looks up the views directly with findViewById, without ButterKnife, and updateView()
 * then fills the cover, the title and a validity line. The validity line is computed from
 * end_time, a string of Unix seconds.
 */
package com.fz.childmodule.mine.purchase.view.viewholder;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.CommonHelper;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.purchase.model.FZPurchasedMagic;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FZPurchasedMagicVH extends BaseViewHolder {
    /**
     * Robust patch hook; each patched method returns early when PatchProxy.proxy reports the call
     * as handled.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public View mViewLine;
    public ImageView mImgCover;
    public TextView mTvTitle;
    public TextView mTvCourseCount;
    /**
     * Fixed for the holder's lifetime; chooses between good fields (1) and episode fields (2). For
     * any other value, updateView fills only the validity line.
     */
    public int viewType;

    /**
     * The caller has to choose the type up front; the holder has no other way to learn it.
     */
    public FZPurchasedMagicVH(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_mine_purchase_magic_item;
    }

    @Override
    public void findView(View realContentView) {
        if (PatchProxy.proxy(new Object[]{realContentView}, this, changeQuickRedirect, false, 19730, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // findViewById returns null for an id that is not in the layout, so a missing view shows
        // up only later, as a NullPointerException in updateView.
        mImgCover = realContentView.findViewById(R.id.img_cover);
        mTvTitle = realContentView.findViewById(R.id.tv_title);
        realContentView.findViewById(R.id.tv_sub_title);
        mTvCourseCount = realContentView.findViewById(R.id.tv_course_count);
        mViewLine = realContentView.findViewById(R.id.view_line);
    }

    @Override
    public void updateView(Object curData, int position) {
        if (PatchProxy.proxy(new Object[]{curData, new Integer(position)}, this, changeQuickRedirect, false, 19732, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast throws if the item is not an FZPurchasedMagic.
        updateView((FZPurchasedMagic) curData, position);
    }

    public void updateView(FZPurchasedMagic data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 19731, new Class[]{FZPurchasedMagic.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Type 1 shows the good's image and title, rounded with a radius of 8, and hides the
        // divider on the first row.
        if (viewType == 1) {
            mViewLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            ChildImageLoader.getInstance().loadRoundImage(mContext, mImgCover, data.img, 8);
            mTvTitle.setText(data.good_title);
        } else if (viewType == 2) {
            mViewLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            ChildImageLoader.getInstance().loadRoundImage(mContext, mImgCover, data.episodeImg, 8);
            mTvTitle.setText(data.episodeTitle);
        }
        // Current time in Unix seconds, to compare with end_time.
        long nowTime = new Date().getTime() / 1000;
        // An end_time of "0" means the course has not started, and the row reads "not started yet,
        // no validity period"; a non-numeric end_time makes parseLong throw.
        if (Long.parseLong(data.end_time) == 0) {
            mTvCourseCount.setText("还未开课，暂无有效期");
        } else if (nowTime > Long.parseLong(data.end_time)) {
            //已过期
            mTvCourseCount.setText("已过期");
            mTvCourseCount.setTextColor(Color.parseColor("#FF4422"));
        } else {
            // Seconds times 1000 give the milliseconds that Date needs, printed as year-month-day
            // after "valid until:", with the text set back to grey.
            mTvCourseCount.setText(CommonHelper.newBuilderOf("有效期至：").append(new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(data.end_time) * 1000))).toString());
            mTvCourseCount.setTextColor(Color.parseColor("#666666"));
        }
    }
}
