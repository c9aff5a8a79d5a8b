/*
 * Binds one picture-book row, with a rating bar and an optional selection button, from an
 * FZPictureBook. The adapter base calls findView once to attach the views and getLayoutResId for
 * the row layout. It calls updateView on each bind, which casts the item and passes it to onBind.
 * onBind sets the visibility of every toggled view on each call, because a reused row would
 * otherwise keep what the previous item set. The cover image is the exception: it is reloaded only
 * when its URL changes.
 */
package com.fz.childmodule.mine.dublist.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.R2;
import com.fz.childmodule.mine.personhome.person_picture.FZPictureBook;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.text.SimpleDateFormat;

public class PicBookShowRecycleBinItemVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R2.id.mImagePoint)
    public View mImagePoint;
    @BindView(R2.id.img_dub_cover)
    public ImageView mImgDubCover;

    @BindView(R2.id.view_space)
    public View mViewSpace;

    @BindView(R2.id.layout_left_line)
    public LinearLayout layout_left_line;
    @BindView(R2.id.ctvCreateTime)
    public TextView tvCreateTime;
    @BindView(R2.id.tv_picture_book)
    public TextView mTvPictureBook;

    @BindView(R2.id.ratingBar)
    public RatingBar mRatingBar;

    @BindView(R2.id.selectBtn)
    public ImageView mSelectBtn;

    @BindView(R2.id.ll_score)
    public LinearLayout mLlScore;

    @BindView(R2.id.view_line)
    public View view_line;

    @BindView(R2.id.iv_unlook)
    public ImageView mIvUnLook;


    @Override
    public void findView(View itemView) {
        // When the redirect held in changeQuickRedirect reports the call as supported, it has
        // handled the call and the body is skipped; updateView and onBind open with the same
        // guard.
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 17836,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Fills the @BindView fields through this class's _ViewBinding; it must run before
        // updateView, which uses those fields.
        ButterKnife.bind(this,itemView);
    }




    @Override
    public int getLayoutResId() {
        return R.layout.module_mine_vh_item_picbook_recyclebin;
    }

    @Override
    public void updateView(Object item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false,
                17838, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast throws ClassCastException for any item that is not an FZPictureBook, so only
        // such items may be routed to this holder.
        FZPictureBook fzPictureBook = (FZPictureBook) item;
        onBind(fzPictureBook, position);
    }

    /**
     * 总体数据处理
     */
    void onBind(final FZPictureBook item, final int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false,
                17837, new Class[]{FZPictureBook.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        if (item.getIsHide()) {
            mIvUnLook.setVisibility(View.VISIBLE);
        } else {
            mIvUnLook.setVisibility(View.GONE);
        }

        // The cover tag holds the URL last requested for this view, so rebinding the same book
        // skips a reload. A null URL leaves the current image and tag as they are.
        // getIllustration() must not return null here or below.
        if (item.getIllustration().getPic() != null) {
            if (!item.getIllustration().getPic().equals(mImgDubCover.getTag())) {
                mImgDubCover.setTag(null);
                ChildImageLoader.getInstance().loadRoundImage(mContext, mImgDubCover, item.getIllustration().getPic(), FZUtils.dpToPx(mContext, 5));
                mImgDubCover.setTag(item.getIllustration().getPic());
            }
        }


        SimpleDateFormat format;
        // Books created in a year other than the current one get the year in the label; the others
        // get only month and day. SimpleDateFormat.format accepts the long millis as a Number and
        // uses the default time zone and locale.
        if (item.getYear(item.getCreateTimeMills()) != item.getYear(System.currentTimeMillis())) {
            format = new SimpleDateFormat("y年M月d日");
        } else {
            format = new SimpleDateFormat("M月d日");
        }
        final String date = format.format(item.getCreateTimeMills());
        mTvPictureBook.setText(item.getIllustration().getTitle());

        // A positive sort hides both the left line and view_line; zero or a negative value shows
        // them.
        layout_left_line.setVisibility(item.sort > 0 ? View.GONE : View.VISIBLE);

        view_line.setVisibility(item.sort > 0 ? View.GONE : View.VISIBLE);

        //回收站
        if (item.flag == 2) {
            // The spacer can be shown only in this branch, and then on every row but the one at
            // position 0.
            if (position == 0) {
                mViewSpace.setVisibility(View.GONE);
            } else {
                mViewSpace.setVisibility(View.VISIBLE);
            }

            // The else branch hides the date point and date, so a recycled row keeps nothing from
            // its previous item.
            if(item.isNeedShowData){
                mImagePoint.setVisibility(View.VISIBLE);
                tvCreateTime.setVisibility(View.VISIBLE);
                tvCreateTime.setText(date);
            }else{
                mImagePoint.setVisibility(View.GONE);
                tvCreateTime.setVisibility(View.GONE);
            }

        } else { //非回收站
            mViewSpace.setVisibility(View.GONE);
            if(item.isNeedShowData){
                mImagePoint.setVisibility(View.VISIBLE);
                tvCreateTime.setVisibility(View.VISIBLE);
                tvCreateTime.setText(date);
            }else{
                mImagePoint.setVisibility(View.GONE);
                tvCreateTime.setVisibility(View.GONE);
            }
        }


        // This row type always shows the score area, and the rating is applied again on every
        // bind.
        mLlScore.setVisibility(View.VISIBLE);
        //数值
        mRatingBar.setRating(item.star);

        //是否显示选择按钮,每次更新回显时都需要设置一遍
        mSelectBtn.setVisibility(item.isCanSelect ? View.VISIBLE : View.GONE);
        //是否选中
        mSelectBtn.setSelected(item.isSelected);
    }


}
