/*
 * Binds one picture-book dubbing row: cover, date, like count, title, star rating, a select marker
 * and a "more" popup with pin and delete actions. updateView casts the item and calls bindData.
 * bindData reads flag, sort, isNeedShowData, isCanSelect and isSelected as the presenter left
 * them, and from these decides which header, date and controls appear. Popup clicks go to the
 * myPictureVhListener given to the constructor, and the popup then closes.
 */
package com.fz.childmodule.mine.dublist.pictureList;

import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.R2;
import com.fz.childmodule.mine.personhome.person_picture.FZPictureBook;
import com.fz.lib.childbase.compat.ImageLoadHelper;
import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.text.SimpleDateFormat;

/**
 * 绘本配音
 *
 */
public class PictureVh extends BaseViewHolder {
    @BindView(R2.id.img_dub_cover)
    ImageView mImgDubCover;
    @BindView(R2.id.view_space)
    View mViewSpace;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;  //是否置顶
    @BindView(R2.id.layout_title)
    LinearLayout mLayoutTitle;
    @BindView(R2.id.ctvCreateTime)
    TextView tvCreateTime;        //配音时间
    @BindView(R2.id.tv_count_praise)
    TextView mTvCountPraise;     //点赞数量
    @BindView(R2.id.tv_picture_book)
    TextView mTvPictureBook;     //绘本名称
    @BindView(R2.id.ratingBar)
    RatingBar mRatingBar;
    @BindView(R2.id.more)
    ImageView mMore;
    @BindView(R2.id.selectBtn)
    ImageView mSelectBtn;
    @BindView(R2.id.ll_score)
    LinearLayout mLlScore;
    @BindView(R2.id.mImagePoint)
    View mImagePoint;
    @BindView(R2.id.layout_left_line)
    LinearLayout layout_left_line;
    @BindView(R2.id.view_line)
    View view_line;


    /**
     * Replaced on every bind, so it always belongs to the book last bound to this holder.
     */
    private PopupWindow morePopup;
    private myPictureVhListener listener;

    @Override
    public void updateView(Object o, int position) {
        // The cast assumes the adapter passes only FZPictureBook items to this holder.
        FZPictureBook book=(FZPictureBook)o;
        bindData(book,position);
    }

    public PictureVh(PictureVh.myPictureVhListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_mine_item_picture_vh;
    }

    @Override
    public void findView(View view) {
        ButterKnife.bind(this, view);
    }

    public void bindData(final FZPictureBook book, int position) {
        // A new popup view is inflated on every bind; the click handlers below capture this call's
        // book.
        final View popView= LayoutInflater.from(mContext).inflate(R.layout.module_mine_my_dub_vh_pop,null);
        TextView tvTop=(TextView) popView.findViewById(R.id.tvTop);
        TextView tvDelete=(TextView) popView.findViewById(R.id.tvDelete);
        popView.findViewById(R.id.mDivider2).setVisibility(View.VISIBLE);
        //设置置顶和取消置顶
        tvTop.setText(book.sort>0?"取消置顶":"设置置顶");
        // The listener is told which book was tapped; choosing between pinning and unpinning is
        // left to it.
        tvTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onTopClick(book);
                morePopup.dismiss();
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onDeleteClick(book);
                morePopup.dismiss();
            }
        });

        // 90 by 90 dp and focusable; a background drawable together with outside-touchable lets a
        // touch outside the popup close it.
        morePopup=new PopupWindow(popView, FZUtils.dpToPx(mContext,90),FZUtils.dpToPx(mContext,90),true);
        morePopup.setFocusable(true);
        morePopup.setBackgroundDrawable(new BitmapDrawable());
        morePopup.setOutsideTouchable(true);

        // The tag holds the URL last loaded into this recycled view, so rebinding the same cover
        // skips a reload; it is cleared before the load and set again after it.
        if (null != book.getIllustration().getPic() && !book.getIllustration().getPic().equals(mImgDubCover.getTag())) {
            mImgDubCover.setTag(null);
            ImageLoadHelper.getInstance().loadRoundImage(mContext, mImgDubCover, book.getIllustration().getPic(), FZUtils.dpToPx(mContext, 5));
            mImgDubCover.setTag(book.getIllustration().getPic());
        }

        String date;
        // The year is shown only when the creation year differs from the current year; a work from
        // this year shows only month and day.
        SimpleDateFormat dateFormat=book.getYear(book.getCreateTimeMills())!=book.getYear(System.currentTimeMillis())?
                new SimpleDateFormat("y年M月d日"):new SimpleDateFormat("M月d日");
        date = dateFormat.format(book.getCreateTimeMills());

        mTvCountPraise.setText(String.valueOf(book.getSupports()));
        mTvPictureBook.setText(book.getIllustration().getTitle());
        // Pinned rows hide the left timeline line and the divider.
        layout_left_line.setVisibility(book.sort>0?View.GONE:View.VISIBLE);
        view_line.setVisibility(book.sort>0?View.GONE:View.VISIBLE);

        //设置绘本置顶数据
        if (book.flag==1){
            // Flag 1 is set only on the first row of a first page with pinned works; there the
            // pinned heading replaces the date.
            mLayoutTitle.setVisibility(View.VISIBLE);
            mViewSpace.setVisibility(View.GONE);
            mTvTitle.setText(mContext.getString(R.string.module_mine_top_dub_));
            mTvTitle.setVisibility(View.VISIBLE);
            tvCreateTime.setVisibility(View.GONE);
        }else if (book.flag==2){
            mLayoutTitle.setVisibility(View.VISIBLE);
            // The space above the normal-works header is dropped when this is the top row, as on a
            // first page with no pinned works.
            if (position==0){
                mViewSpace.setVisibility(View.GONE);
            }else{
                mViewSpace.setVisibility(View.VISIBLE);
            }
            mTvTitle.setVisibility(View.GONE);
            // The normal-works text is set, but the title stays hidden.
            mTvTitle.setText(mContext.getString(R.string.module_mine_normal_dub_));
            // If isNeedShowData is false, the date and point are hidden.
            if (book.isNeedShowData){
                mImagePoint.setVisibility(View.VISIBLE);
                tvCreateTime.setVisibility(View.VISIBLE);
                tvCreateTime.setText(date);
            }else{
                mImagePoint.setVisibility(View.GONE);
                tvCreateTime.setVisibility(View.GONE);
            }
        }else {
            // Other rows get no header, and their date and point follow isNeedShowData alone.
            mLayoutTitle.setVisibility(View.GONE);
            mViewSpace.setVisibility(View.GONE);
            if (book.isNeedShowData){
                mImagePoint.setVisibility(View.VISIBLE);
                tvCreateTime.setVisibility(View.VISIBLE);
                tvCreateTime.setText(date);
            }else{
                mImagePoint.setVisibility(View.GONE);
                tvCreateTime.setVisibility(View.GONE);
            }
        }

        //星级配置
        mLlScore.setVisibility(View.VISIBLE);
        // The score block was made visible just above because a recycled holder may have hidden
        // it. A negative score hides it; otherwise 0-59 gives one star, 60-79 two and 80 or more
        // three, so 75 shows two.
        if (book.getScore() < 0) {
            mLlScore.setVisibility(View.GONE);
        } else if (book.getScore() < 60) {
            mRatingBar.setRating(1f);
        } else if (book.getScore() < 80) {
            mRatingBar.setRating(2f);
        } else if(book.getScore() >= 80){
            mRatingBar.setRating(3f);
        }

        //按钮设置
        mMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the popup built for the current book just below the more button.
                morePopup.showAsDropDown(mMore);
            }
        });

        // Follows the flags set by the presenter's setEditMode and toggleSelect.
        mSelectBtn.setVisibility(book.isCanSelect?View.VISIBLE:View.GONE);
        mSelectBtn.setSelected(book.isSelected);
    }



    /**
     * Callbacks fired from the popup; each receives the book bound when that popup was built.
     */
    public interface myPictureVhListener{
        void onTopClick(FZPictureBook book);
        void onDeleteClick(FZPictureBook book);
    }



}
