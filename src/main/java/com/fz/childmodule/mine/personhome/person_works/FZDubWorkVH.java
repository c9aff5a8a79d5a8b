/*
 * Binds one FZDubWork to a list row. findView wires the row's views through ButterKnife, and
 * updateView then casts each item and passes it with its position to updateDubWorkShowView. That
 * method fills the cover, title and counts, formats the creation time in two ways, and sets
 * visibility for the hidden badge, the sort-dependent lines, the flag-dependent header and the
 * face icon. Rows are reused, so any visibility a path does not set keeps whatever an earlier item
 * left.
 */
package com.fz.childmodule.mine.personhome.person_works;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.R2;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.text.SimpleDateFormat;

public class FZDubWorkVH extends BaseViewHolder {

    public static ChangeQuickRedirect changeQuickRedirect;

    public FZDubWorkVH() {
    }

    @BindView(R2.id.mImgDubFace) public ImageView mImgDubFace;//配音脸部控件
    @BindView(R2.id.mImagePoint) public View mImagePoint;
    @BindView(R2.id.view_line) public View view_line;
    @BindView(R2.id.img_dub_cover) public ImageView mImgDubCover;
    @BindView(R2.id.tv_dub_name) public TextView mTvDubName;
    @BindView(R2.id.tv_dub_time) public TextView mTvDubTime;
    @BindView(R2.id.tv_count_praise) public TextView mTvCountPraise;
    @BindView(R2.id.tv_count_comment) public TextView mTvCountComment;
    @BindView(R2.id.view_space) public View mViewSpace;
    @BindView(R2.id.tv_title) public TextView mTvTitle;
    @BindView(R2.id.layout_title) public LinearLayout mLayoutTitle;
    @BindView(R2.id.layout_left_line) public LinearLayout layout_left_line;
    @BindView(R2.id.ctvCreateTime) public TextView tvCreateTime;
    @BindView(R2.id.more) public ImageView imgMore;
    @BindView(R2.id.iv_show_unlook) public ImageView mIvShowUnLook;


    @Override
    public int getLayoutResId() {
        return R.layout.module_mine_item_dub_work;
    }

    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 19521, new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        // Must run before updateView, since every bound field stays null until ButterKnife assigns
        // it.
        ButterKnife.bind(this, view);
    }

    @Override
    public void updateView(Object o, int position) {
        if (PatchProxy.proxy(new Object[]{o, new Integer(position)}, this, changeQuickRedirect, false, 19523, new Class[]{Object.class, int.class}, void.class).isSupported) {
            return;
        }
        // The cast throws ClassCastException if the adapter holds anything other than an
        // FZDubWork.
        updateDubWorkShowView((FZDubWork) o, position);
    }

    public void updateDubWorkShowView(FZDubWork dubShow, int position) {
        if (PatchProxy.proxy(new Object[]{dubShow, new Integer(position)}, this, changeQuickRedirect, false, 19522, new Class[]{FZDubWork.class, int.class}, void.class).isSupported) {
            return;
        }
        // The more button is hidden on every bind, whatever the item.
        imgMore.setVisibility(View.GONE);
        // The 15 dp corner radius is converted to pixels for this device, and the per-corner flags
        // are passed through as given.
        ChildImageLoader.getInstance().loadRoundImage(mContext, mImgDubCover, dubShow.pic, FZUtils.dpToPx(mContext, 15), new boolean[]{false, false, true, true});
        mTvDubName.setText(dubShow.course_title);
        mTvCountComment.setText(String.valueOf(dubShow.comments));
        mTvCountPraise.setText(String.valueOf(dubShow.supports));

        // The formatter uses the default locale and time zone, and the instant is create_time
        // seconds times 1000 from getCreateTimeMills.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String date = sdf.format(dubShow.getCreateTimeMills());
        mTvDubTime.setText(date);

        String createTimeSdf;
        // A work from an earlier or later year than now gets the y年M月d日 pattern with the year,
        // while one from the current year gets M月d日; itemTime is shown only by the FLAG_NORMAL and
        // default branches.
        if (dubShow.getYear(dubShow.getCreateTimeMills()) != dubShow.getYear(System.currentTimeMillis())) {
            createTimeSdf = "y年M月d日";
        } else {
            createTimeSdf = "M月d日";
        }
        String itemTime = new SimpleDateFormat(createTimeSdf).format(dubShow.getCreateTimeMills());

        // An is_hide of exactly 1 shows the hidden badge, and any other value hides it.
        if (dubShow.getIsHide()) {//隐藏作品，展示隐藏标志
            mIvShowUnLook.setVisibility(View.VISIBLE);
        } else {
            mIvShowUnLook.setVisibility(View.GONE);
        }

        // A sort above 0 shows the tv_dub_time text and hides both left-line views; 0 or a
        // negative sort does the reverse.
        mTvDubTime.setVisibility(dubShow.sort > 0 ? View.VISIBLE : View.GONE);
        layout_left_line.setVisibility(dubShow.sort > 0 ? View.GONE : View.VISIBLE);
        view_line.setVisibility(dubShow.sort > 0 ? View.GONE : View.VISIBLE);
        // FLAG_TOP shows the top-works title and hides the short date, FLAG_NORMAL shows the
        // header layout with its title hidden, and any other flag hides both the header layout and
        // the space.
        switch (dubShow.flag) {
            case FZDubWork.FLAG_TOP:
                mLayoutTitle.setVisibility(View.VISIBLE);
                mViewSpace.setVisibility(View.GONE);
                mTvTitle.setText(mContext.getString(R.string.module_mine_top_dub_));
                mTvTitle.setVisibility(View.VISIBLE);
                tvCreateTime.setVisibility(View.GONE);

                break;
            case FZDubWork.FLAG_NORMAL:
                mLayoutTitle.setVisibility(View.VISIBLE);
                // Only the first row drops the top space; every later row keeps it visible.
                if (position == 0) {
                    mViewSpace.setVisibility(View.GONE);
                } else {
                    mViewSpace.setVisibility(View.VISIBLE);
                }
                mTvTitle.setVisibility(View.GONE);
                mTvTitle.setText(mContext.getString(R.string.module_mine_normal_dub_));

                // Both branches set the point and date, so a recycled row never keeps them visible
                // when isNeedShowData is false.
                if (dubShow.isNeedShowData) {
                    mImagePoint.setVisibility(View.VISIBLE);
                    tvCreateTime.setVisibility(View.VISIBLE);
                    tvCreateTime.setText(itemTime);
                } else {
                    mImagePoint.setVisibility(View.GONE);
                    tvCreateTime.setVisibility(View.GONE);
                }
                break;

            default:
                mLayoutTitle.setVisibility(View.GONE);
                mViewSpace.setVisibility(View.GONE);
                // Handles the point and date the same way as FLAG_NORMAL, only without a header.
                if (dubShow.isNeedShowData) {
                    mImagePoint.setVisibility(View.VISIBLE);
                    tvCreateTime.setVisibility(View.VISIBLE);
                    tvCreateTime.setText(itemTime);
                } else {
                    mImagePoint.setVisibility(View.GONE);

                    tvCreateTime.setVisibility(View.GONE);
                }
                break;
        }
        // Set last and on every bind, from isDubFace, which is true only for a show_type of 2 or
        // 3.
        mImgDubFace.setVisibility(dubShow.isDubFace() ? View.VISIBLE : View.GONE);
    }

}
