/*
 * Draws one picture-book row from the fields the presenter set. sort decides whether the row looks
 * pinned, flag marks the section heads (1 for pinned, 2 for the first normal row), and
 * isNeedShowData decides whether the date dot and the date text appear. The row also shows the
 * cover, a hidden-work icon, the like count, the title and a score of one to three stars.
 * Visibility is set explicitly in most branches because row views are reused.
 */
package com.fz.childmodule.mine.personhome.person_picture;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.R2;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.text.SimpleDateFormat;

public class FZPersonPictureVH extends BaseViewHolder<FZPictureBook> {
    @BindView(R2.id.mImagePoint)
    public View mImagePoint;
    @BindView(R2.id.view_line)
    public View view_line;
    @BindView(R2.id.img_dub_cover)
    public ImageView mImgDubCover;
    @BindView(R2.id.view_space)
    public View mViewSpace;
    @BindView(R2.id.tv_title)
    public TextView mTvTitle;
    @BindView(R2.id.layout_title)
    public LinearLayout mLayoutTitle;
    @BindView(R2.id.layout_left_line)
    public LinearLayout layout_left_line;
    @BindView(R2.id.ctvCreateTime)
    public TextView tvCreateTime;
    @BindView(R2.id.tv_count_praise)
    public TextView mTvCountPraise;
    @BindView(R2.id.tv_picture_book)
    public TextView mTvPictureBook;
    @BindView(R2.id.ratingBar)
    public RatingBar mRatingBar;
    @BindView(R2.id.ll_score)
    public LinearLayout mLlScore;
    @BindView(R2.id.iv_unlook)
    public ImageView mIvUnLook;

    @Override
    public int getLayoutResId() {
        return R.layout.module_mine_item_picture_book;
    }

    @Override
    public void findView(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void updateView(FZPictureBook pictureBook, int position) {
        // The cover URL is kept as the view's tag, so binding the same URL again skips reloading
        // it. The tag is cleared before the load and set again afterwards.
        if (pictureBook.getIllustration().getPic() != null && !pictureBook.getIllustration().getPic().equals(mImgDubCover.getTag())){
            mImgDubCover.setTag(null);
            ChildImageLoader.getInstance().loadRoundImage(mContext, mImgDubCover, pictureBook.getIllustration().getPic(), FZUtils.dpToPx(mContext,5));
            mImgDubCover.setTag(pictureBook.getIllustration().getPic());
        }

        //根据是否隐藏显示图标
        if (pictureBook.getIsHide()){
            mIvUnLook.setVisibility(View.VISIBLE);
        } else {
            mIvUnLook.setVisibility(View.GONE);
        }


        // The year only appears when the work was created in a different calendar year from now. A
        // work from an earlier year uses the year-month-day pattern; one from this year uses
        // month-day.
        SimpleDateFormat simpleDateFormat = pictureBook.getYear(pictureBook.getCreateTimeMills())
                != pictureBook.getYear(System.currentTimeMillis()) ? new SimpleDateFormat("y年M月d日") : new SimpleDateFormat("M月d日");
        String time = simpleDateFormat.format(pictureBook.getCreateTimeMills());
        mTvCountPraise.setText(String.valueOf(pictureBook.getSupports()));
        mTvPictureBook.setText(pictureBook.getIllustration().getTitle());

        //排行榜置顶没有前缀竖线
        layout_left_line.setVisibility(pictureBook.sort > 0 ? View.GONE : View.VISIBLE);
        view_line.setVisibility(pictureBook.sort > 0 ? View.GONE : View.VISIBLE);

        // The pinned-section head shows the header with the pinned title, leaves no gap above it,
        // and shows no date.
        if (pictureBook.flag == 1){
            mLayoutTitle.setVisibility(View.VISIBLE);
            mViewSpace.setVisibility(View.GONE);
            mTvTitle.setText(mContext.getString(R.string.module_mine_top_dub_));
            mTvTitle.setVisibility(View.VISIBLE);
            tvCreateTime.setVisibility(View.GONE);
        } else if (pictureBook.flag == 2){
            mLayoutTitle.setVisibility(View.VISIBLE);
            // Position 0 means there are no pinned rows above, so the gap before the
            // normal-section header is only added when something sits above it.
            if (position == 0){
                mViewSpace.setVisibility(View.GONE);
            }else {
                mViewSpace.setVisibility(View.VISIBLE);
            }

            // The title text is set even though the title stays hidden.
            mTvTitle.setVisibility(View.GONE);
            mTvTitle.setText(mContext.getString(R.string.module_mine_normal_dub_));

            // The presenter sets isNeedShowData to true for every flag-2 row, so in practice this
            // row shows its date.
            if (pictureBook.isNeedShowData){
                mImagePoint.setVisibility(View.VISIBLE);
                tvCreateTime.setVisibility(View.VISIBLE);
                tvCreateTime.setText(time);
            }
        } else {
            mLayoutTitle.setVisibility(View.GONE);
            mViewSpace.setVisibility(View.GONE);

            if ((pictureBook.isNeedShowData)){
                mImagePoint.setVisibility(View.VISIBLE);
                tvCreateTime.setVisibility(View.VISIBLE);
                tvCreateTime.setText(time);
            }else {
                mImagePoint.setVisibility(View.GONE);
                tvCreateTime.setVisibility(View.GONE);
            }
        }

        //分数
        mLlScore.setVisibility(View.VISIBLE);
        if (pictureBook.getScore() < 0){
            mLlScore.setVisibility(View.GONE);
        } else if (pictureBook.getScore() < 60){
            mRatingBar.setRating(1);
        } else if (pictureBook.getScore() < 80){
            mRatingBar.setRating(2);
        } else if (pictureBook.getScore() >= 80){
            mRatingBar.setRating(3);
        }

    }
}
