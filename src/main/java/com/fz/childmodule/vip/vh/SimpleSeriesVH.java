/*
 * Shows one FZSeriesBean.SingleSeries entry in the same layout as the simple course card, but
 * fills only the cover and title. findView hides the price block and subtitle, and applies the
 * same 16:9 sizing when itemWidth was set beforehand. updateView branches on series.type: "album"
 * reads series.album and "course" reads series.course. Any other type leaves the cover and title
 * as they were and makes the click do nothing apart from the Sensors Analytics report.
 */
package com.fz.childmodule.vip.vh;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fz.childmodule.vip.R;
import com.fz.childmodule.vip.VipProviderManager;
import com.fz.childmodule.vip.data.javabean.FZSeriesBean;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.widget.roudview.RoundImageView;
import com.fz.lib.utils.FZUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

/**
 * description：系列会员  数据清单
 */
public class SimpleSeriesVH extends BaseViewHolder {

    public RoundImageView cover;
    public TextView title, subtitle;
    /**
     * A width in pixels that only applies when set before findView; 0 leaves the layout sizes.
     */
    public int itemWidth = 0;
    public RelativeLayout priceLayout;
    public ConstraintLayout rootLayout;

    public SimpleSeriesVH() {

    }

    @Override
    public void findView(View view) {

        TextView blueTag = view.findViewById(R.id.mTvBlue);
        View shadow = view.findViewById(R.id.mShadow);
        View tvTag = view.findViewById(R.id.mTvTag);
        View divider1 = view.findViewById(R.id.mDivider1);
        title = view.findViewById(R.id.mTvTitle);
        subtitle = view.findViewById(R.id.mTvSubTitle);
        ImageView showsIcon = view.findViewById(R.id.mImageShows);
        TextView showsText = view.findViewById(R.id.mTvShows);
        cover = view.findViewById(R.id.mImageCover);
        ImageView durationIcon = view.findViewById(R.id.mImageDuration);
        TextView durationText = view.findViewById(R.id.mTvDuration);
        TextView price = view.findViewById(R.id.tv_price);
        TextView vipPrice = view.findViewById(R.id.tv_vip_price);
        priceLayout = view.findViewById(R.id.price_layout);
        // Hidden once when the views are created; updateView never shows these again.
        priceLayout.setVisibility(View.GONE);
        subtitle.setVisibility(View.GONE);
        rootLayout = view.findViewById(R.id.layout_root);
        if (itemWidth != 0) {
            ViewGroup.LayoutParams params = mItemView.getLayoutParams();
            params.width = itemWidth;
            mItemView.setLayoutParams(params);

            params = cover.getLayoutParams();
            params.width = itemWidth;
            // The cover height is itemWidth × 9 / 16, so a width of 480 gives a height of 270.
            params.height = (int) (params.width * 9.0f / 16);
            cover.setLayoutParams(params);
        }
        int interval = FZUtils.dpToPx(mContext, 5);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_viparea_vh_simplecourse;
    }

    @Override
    public void updateView(Object o, final int position) {

        // The cast requires the adapter to supply SingleSeries items, and the matching album or
        // course field must be non-null for its type.
        final FZSeriesBean.SingleSeries series = (FZSeriesBean.SingleSeries) o;

        if ("album".equals(series.type)) {
            ChildImageLoader.getInstance().loadRoundImage(mContext, cover, series.album.pic, FZUtils.dpToPx(mContext, 8));
            title.setText(series.album.album_title);
        } else if ("course".equals(series.type)) {
            title.setText(series.course.title);
            ChildImageLoader.getInstance().loadRoundImage(mContext, cover, series.course.pic, FZUtils.dpToPx(mContext, 8));
        }

        // The listener is attached to the root layout rather than mItemView, so taps land on the
        // ConstraintLayout with id layout_root.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {


                if ("album".equals(series.type)) {
                    Intent intent = VipProviderManager.getInstance().mDubProvider.openAlbum(mContext, series.album.id);
                    // Starts the provider's intent directly with mContext.startActivity, without
                    // the null-intent guard used by the course card.
                    mContext.startActivity(intent);
                } else if ("course".equals(series.type)) {
                    Intent intent = VipProviderManager.getInstance().mDubProvider.openCourse(mContext, series.course.id);
                    mContext.startActivity(intent);
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }
}
