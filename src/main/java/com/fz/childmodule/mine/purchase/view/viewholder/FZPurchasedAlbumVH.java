/*
 * Shows one purchased-album row in a list built on the commonadapter BaseViewHolder. The adapter
 * takes the layout from getLayoutResId(), hands the inflated row to findView() to bind the fields,
 * and then calls updateView(Object, int) for each item, which casts the item and fills the row.
 * Two rows on the same screen can differ in the divider, the out-of-date header, the VIP tag, the
 * subtitle, the expiry line and the title opacity. Because a holder is reused for other items,
 * every branch sets both states of each view it touches.
 */
package com.fz.childmodule.mine.purchase.view.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.purchase.model.FZPurchasedAlbum;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;
import com.fz.lib.utils.FZTimeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Description 已购专辑
 *
 */

public class FZPurchasedAlbumVH extends BaseViewHolder {
    /**
     * Robust patch hook; each method returns early when PatchProxy.proxy reports that a patch
     * handled the call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.view_line)
    public View mViewLine;
    @BindView(R.id.img_cover)
    public ImageView mImgCover;
    @BindView(R.id.tv_tag)
    public TextView mTvTag;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_time)
    public TextView mTvTime;
    @BindView(R.id.tv_out_of_date)
    public TextView mTvOutOfDate;
    @BindView(R.id.tvSubTitle)
    public TextView mTvSubTitle;
    @BindView(R.id.tvCollects)
    public TextView mTvCollects;
    @BindView(R.id.tvViews)
    public TextView mTvViews;

    /**
     * SimpleDateFormat treats only ASCII letters as pattern letters, so the Chinese suffix meaning
     * "expired" is copied into the output as literal text after the date and time.
     */
    public SimpleDateFormat outOfDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm已过期", Locale.CHINA);
    /**
     * Same layout with a suffix meaning "expires", used for albums that are still valid.
     */
    public SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm过期", Locale.CHINA);

    @Override
    public int getLayoutResId() {
        return R.layout.module_mine_view_item_purchased_album;
    }

    @Override
    public void findView(View realContentView) {
        if (PatchProxy.proxy(new Object[]{realContentView}, this, changeQuickRedirect, false, 19722, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Fills the @BindView fields through FZPurchasedAlbumVH_ViewBinding; updateView depends on
        // this having run first, or every view field is null.
        ButterKnife.bind(this, realContentView);
    }

    @Override
    public void updateView(Object curData, int position) {
        if (PatchProxy.proxy(new Object[]{curData, position}, this, changeQuickRedirect, false, 19724, new Class[]{Object.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // The cast throws ClassCastException if the adapter gives this holder anything other than
        // an FZPurchasedAlbum.
        updateView((FZPurchasedAlbum) curData, position);
    }

    public void updateView(FZPurchasedAlbum data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 19723, new Class[]{FZPurchasedAlbum.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The divider is hidden above the first row and above any row that carries the out-of-date
        // header.
        if(position==0 || data.isShowOutOfDateTitle){
            mViewLine.setVisibility(View.GONE);
        }else{
            mViewLine.setVisibility(View.VISIBLE);
        }

        // VIP albums get a tag reading "VIP exclusive" on the VIP background; the others get
        // "album" on the plain tag background.
        if (data.isVip()) {
            mTvTag.setBackgroundResource(R.drawable.module_mine_album_vip_tag);
            mTvTag.setText("VIP专享");
        } else {
            mTvTag.setBackgroundResource(R.drawable.module_mine_album_tag_bg);
            mTvTag.setText("专辑");
        }

        if (!TextUtils.isEmpty(data.sub_title)) {
            mTvSubTitle.setText(data.sub_title);
            mTvSubTitle.setVisibility(View.VISIBLE);
        } else {
            // The sub title is hidden when empty and shown again for rows that have one.
            mTvSubTitle.setVisibility(View.GONE);
        }

        // The cover URL goes to ChildImageLoader with the holder's mContext.
        mTvTitle.setText(data.getTitle());

        ChildImageLoader.getInstance().loadImage(mContext, mImgCover, data.getCover());
        // 阅读量，课程数
        mTvViews.setText(data.views);
        mTvCollects.setText(data.course_num);

        // 没有过期时间时不显示时间
        if (data.end_time > 0) {
            mTvTime.setVisibility(View.VISIBLE);
        } else {
            mTvTime.setVisibility(View.INVISIBLE);
        }

        // 是否显示"已过期"标题
        if (data.isShowOutOfDateTitle) {
            mTvOutOfDate.setVisibility(View.VISIBLE);
            // This repeats the divider rule at 157, so the header row never shows a divider.
            mViewLine.setVisibility(View.GONE);
        } else {
            mTvOutOfDate.setVisibility(View.GONE);
        }

        // The date is built even when end_time is 0; mTvTime is then invisible, so that text is
        // never seen.
        Date date = new Date(FZTimeUtils.toMillis(data.end_time));
        if (data.isOutOfDate) {
            mTvTime.setText(outOfDateTimeFormat.format(date));
            // Expired albums dim the title to half opacity; the else branch puts it back to full,
            // because a recycled holder may have been dimmed.
            mTvTitle.setAlpha(0.5f);
        }else {
            mTvTime.setText(timeFormat.format(date));
            mTvTitle.setAlpha(1.0f);
        }
    }
}
