/*
 * Binds one picture-book row of a list and builds that row's popup menu. findView binds the
 * widgets. updateView then casts the item to FZPictureBook, fills in the cover, praise count,
 * title, rating and date, and sets header and divider visibility from the book's flag and sort and
 * the row position. Each bind creates a new PopupWindow whose pin, delete and share entries get
 * handlers that hold this holder and the current book, and the more button shows whatever popup is
 * stored when it is clicked. Pin and delete requests go to the host's myPictureVhListener, which
 * is passed in through the constructor.
 */
package com.fz.childmodule.mine.dublist.vh;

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
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.text.SimpleDateFormat;

public class PicBookShowItemVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R2.id.mImagePoint)
    public View mImagePoint;

    @BindView(R2.id.view_line)
    public View view_line;

    @BindView(R2.id.img_dub_cover)
    public ImageView mImgDubCover;

    @BindView(R2.id.iv_unlook)
    public ImageView mIvUnLook;

    @BindView(R2.id.view_space)
    public View mViewSpace;

    @BindView(R2.id.tv_title)
    public TextView mTvTitle;

    @BindView(R2.id.ctvCreateTime)
    public TextView tvCreateTime;

    @BindView(R2.id.layout_title)
    public LinearLayout mLayoutTitle;

    @BindView(R2.id.layout_left_line)
    public LinearLayout layout_left_line;

    @BindView(R2.id.tv_count_praise)
    public TextView mTvCountPraise;

    @BindView(R2.id.tv_picture_book)
    public TextView mTvPictureBook;

    @BindView(R2.id.ratingBar)
    public RatingBar mRatingBar;

    @BindView(R2.id.more)
    public ImageView mMore;

    @BindView(R2.id.selectBtn)
    public ImageView mSelectBtn;

    @BindView(R2.id.ll_score)
    public LinearLayout mLlScore;

    /**
     * Replaced on every updateView. The menu and more-button handlers read this field when
     * clicked, so they act on the latest bind.
     */
    public PopupWindow popupWindow;
    /**
     * Set to a channel label by the share dialog's listener, and reset to empty each time the
     * share entry is clicked.
     */
    public String shareChannel;
    /**
     * Receives pin and delete requests from the popup. It is used without a null check, so the
     * host must supply one.
     */
    public myPictureVhListener listener;

    public PicBookShowItemVH(myPictureVhListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_mine_item_picture_vh;
    }

    @Override
    public void findView(View view) {
        // When a Robust patch reports isSupported, the patch has handled the call and the original
        // body is skipped.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17825, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Fills the @BindView fields through PicBookShowItemVH_ViewBinding, and updateView depends
        // on them being set.
        ButterKnife.bind(this, view);
    }

    @Override
    public void updateView(Object o, int position) {
        if (PatchProxy.proxy(new Object[]{o, new Integer(position)}, this, changeQuickRedirect, false, 17827, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Throws ClassCastException if the adapter passes any other item type.
        FZPictureBook book = (FZPictureBook) o;
        // A second patch point that receives the typed book; the body runs only when no patch
        // supports the call.
        if (!PatchProxy.proxy(new Object[]{book, new Integer(position)}, this, changeQuickRedirect, false, 17826, new Class[]{FZPictureBook.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // The menu is rebuilt on every bind, so the listeners attached below always hold the
            // book currently shown in this row.
            View popView = LayoutInflater.from(mContext).inflate(R.layout.module_mine_my_dub_vh_pop, null);
            View mDivider2 = popView.findViewById(R.id.mDivider2);
            TextView mTop = (TextView) popView.findViewById(R.id.tvTop);
            TextView mDelete = (TextView) popView.findViewById(R.id.tvDelete);
            TextView mShare = (TextView) popView.findViewById(R.id.tvShare);
            mDivider2.setVisibility(View.VISIBLE);
            mShare.setVisibility(View.VISIBLE);
            if (book.getIsHide()) {
                mIvUnLook.setVisibility(View.VISIBLE);
            } else {
                mIvUnLook.setVisibility(View.GONE);
            }
            // Any sort above 0 counts as pinned: sort 3 gets the first label, and sort 0 gets the
            // second.
            String stateText = book.sort > 0 ? "取消置顶" : "设置置顶";
            mTop.setText(stateText);
            mTop.setOnClickListener(new PicBookShowItemVH$1(this, book));
            mDelete.setOnClickListener(new PicBookShowItemVH$2(this, book));
            mShare.setOnClickListener(new PicBookShowItemVH$3(this, book));
            // The popup is 90dp wide and 135dp tall and is focusable. It gets a background and is
            // made outside-touchable so a tap outside can dismiss it.
            popupWindow = new PopupWindow(popView, FZUtils.dpToPx(mContext, 90), FZUtils.dpToPx(mContext, 135), true);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);
            // The tag holds the URL last loaded into the cover, so an unchanged URL skips
            // reloading on rebind. A null pic leaves the previous image in place. The tag is
            // cleared before the load call and set again after it.
            if (book.getIllustration().getPic() != null && !book.getIllustration().getPic().equals(mImgDubCover.getTag())) {
                mImgDubCover.setTag(null);
                ChildImageLoader.getInstance().loadRoundImage(mContext, mImgDubCover, book.getIllustration().getPic(), FZUtils.dpToPx(mContext, 5));
                mImgDubCover.setTag(book.getIllustration().getPic());
            }

            // The year is only shown for books not created in the current year
            SimpleDateFormat formatter;
            // A book created in an earlier year is formatted with the y pattern, which includes
            // the year, and a book from the current year shows month and day only.
            if (book.getYear(book.getCreateTimeMills()) != book.getYear(System.currentTimeMillis())) {
                formatter = new SimpleDateFormat("y年M月d日");
            } else {
                formatter = new SimpleDateFormat("M月d日");
            }
            String mDate = formatter.format(book.getCreateTimeMills());
            mTvCountPraise.setText(String.valueOf(book.getSupports()));
            mTvPictureBook.setText(book.getIllustration().getTitle());
            // Pinned books (sort > 0) hide both the left line and the line view, and all other
            // books show both.
            layout_left_line.setVisibility(book.sort > 0 ? View.GONE : View.VISIBLE);
            view_line.setVisibility(book.sort > 0 ? View.GONE : View.VISIBLE);
            // flag chooses the header: 1 shows the pinned title and no date, 2 shows the header
            // layout with its title hidden, and 3 or any unknown value hides the header entirely.
            switch (book.flag) {
                case 1://置顶
                    mLayoutTitle.setVisibility(View.VISIBLE);
                    mViewSpace.setVisibility(View.GONE);
                    mTvTitle.setText(mContext.getString(R.string.module_mine_top_dub_));
                    mTvTitle.setVisibility(View.VISIBLE);

                    tvCreateTime.setVisibility(View.GONE);
                    break;
                case 2://普通
                    mLayoutTitle.setVisibility(View.VISIBLE);
                    // The first row gets no top spacer, and every later flag-2 row gets one.
                    if (position == 0) {
                        mViewSpace.setVisibility(View.GONE);
                    } else {
                        mViewSpace.setVisibility(View.VISIBLE);
                    }
                    mTvTitle.setVisibility(View.GONE);
                    mTvTitle.setText(mContext.getString(R.string.module_mine_normal_dub_));

                    // isNeedShowData alone decides whether the dot and the date appear.
                    if (book.isNeedShowData) {
                        mImagePoint.setVisibility(View.VISIBLE);
                        tvCreateTime.setVisibility(View.VISIBLE);
                        tvCreateTime.setText(mDate);
                    } else {
                        mImagePoint.setVisibility(View.GONE);
                        tvCreateTime.setVisibility(View.GONE);
                    }
                    break;
                case 3:
                default:
                    mLayoutTitle.setVisibility(View.GONE);
                    mViewSpace.setVisibility(View.GONE);
                    if (book.isNeedShowData) {
                        mImagePoint.setVisibility(View.VISIBLE);
                        tvCreateTime.setVisibility(View.VISIBLE);
                        tvCreateTime.setText(mDate);
                    } else {
                        mImagePoint.setVisibility(View.GONE);
                        tvCreateTime.setVisibility(View.GONE);
                    }
                    break;
            }
            mLlScore.setVisibility(View.VISIBLE);
            // star is passed unchanged to the rating bar.
            mRatingBar.setRating(book.star);

            mMore.setOnClickListener(new PicBookShowItemVH$4(this));

            // The select button appears only when isCanSelect is set, and its selected state
            // mirrors isSelected.
            mSelectBtn.setVisibility(book.isCanSelect ? View.VISIBLE : View.GONE);
            mSelectBtn.setSelected(book.isSelected);
        }
    }

    /**
     * Implemented by the host to act on menu choices. Each call comes right after its entry is
     * clicked and before the popup is dismissed.
     */
    public interface myPictureVhListener {
        /** Pin entry of the row's menu: pins an unpinned book, unpins a pinned one. */
        void onTopClick(FZPictureBook book);

        /** Delete entry of the row's menu: the host confirms, then deletes the book. */
        void onDeleteClick(FZPictureBook book);
    }
}
