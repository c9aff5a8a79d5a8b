/*
 * Binds one unpublished picture-book draft row. ButterKnife fills the annotated views in findView;
 * updateView casts the item to PicBookDraft and fills the cover, title, page progress, time and
 * selection state through setContent. Each bind builds a new delete popup whose entry reports to
 * the myPictureVhListener given at construction, and the more button opens that popup. getYear
 * chooses between two formatters, depending on whether the draft falls in the current year.
 */
package com.fz.childmodule.mine.dublist.vh;

import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.CommonHelper;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.R2;
import com.fz.childmodule.mine.service.PicBookDraft;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/*
* 绘本未发布
*/
public class PicBookDraftVh extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Replaced on every setContent; both click listeners read this field when tapped, so they use
     * the popup from the most recent bind.
     */
    public PopupWindow popupWindow;
    @BindView(R2.id.mImagePoint)
    public View mImagePoint;
    @BindView(R2.id.img_dub_cover)
    public ImageView mImgDubCover;
    @BindView(R2.id.ctvCreateTime)
    public TextView tvCreateTime;
    @BindView(R2.id.progressRightText)
    public TextView mProgressRightText;//总页数
    @BindView(R2.id.progressLeftText)
    public TextView mProgressLeftText;//当前页数
    @BindView(R2.id.mProgressBar)
    public ProgressBar mProgressBar;
    @BindView(R2.id.tv_picture_book)
    public TextView mTvPictureBook;
    @BindView(R2.id.more)
    public ImageView mMore;
    @BindView(R2.id.selectBtn)
    public ImageView mSelectBtn;
    @BindView(R2.id.submit)
    public ImageView mSubmit;
    /**
     * Receives delete requests from the popup; it is used without a null check, so it must be
     * non-null.
     */
    public myPictureVhListener listener;

    public interface myPictureVhListener {
        /** The row's delete entry was tapped; the host asks for confirmation and deletes the draft. */
        void showMoreDelete(View view, PicBookDraft draft, int position);
    }

    public PicBookDraftVh(myPictureVhListener listener) {
        this.listener = listener;
    }

    /**
     * Converts epoch milliseconds to a calendar year in the default time zone; for example, time 0
     * gives 1970 in zones at or east of UTC.
     */
    public int getYear(long time) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{time}, this, changeQuickRedirect, false, 17820, new Class[]{long.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(time));
        return calendar.get(Calendar.YEAR);
    }

    @Override
    public void findView(View rootView) {
        if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 17817, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Assigns the @BindView fields through PicBookDraftVh_ViewBinding, which throws if a
        // required view is missing.
        ButterKnife.bind(this, rootView);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_mine_item_picture_unpublish_vh;
    }

    @Override
    public void updateView(Object item, int position) {
        if (PatchProxy.proxy(new Object[]{item, position}, this, changeQuickRedirect, false, 17821, new Class[]{Object.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        final PicBookDraft picBookDraft = (PicBookDraft) item;
        setContent(picBookDraft, position);
    }

    private void setContent(final PicBookDraft picBookDraft, int position) {
        if (PatchProxy.proxy(new Object[]{picBookDraft, position}, this, changeQuickRedirect, false, 17818, new Class[]{PicBookDraft.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // The content is inflated with no parent, and the delete listener captures this bind's
        // draft and position.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.module_mine_delete_vh_pop, null);
        TextView tvDelete = contentView.findViewById(R.id.tvDelete);
        tvDelete.setOnClickListener(new PicBookDraftVh$1(this, picBookDraft, position));
        // The popup is 90 by 45 dp and focusable; setting a background drawable along with
        // outside-touchable lets a tap outside the popup dismiss it.
        popupWindow = new PopupWindow(contentView, FZUtils.dpToPx(mContext, 90), FZUtils.dpToPx(mContext, 45), true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        // The cover URL is kept in the view tag so that rebinding the same draft skips the reload;
        // a null pic leaves the previous cover in place.
        if (picBookDraft.getPic() != null && !picBookDraft.getPic().equals(mImgDubCover.getTag())) {
            mImgDubCover.setTag(null);
            ChildImageLoader.getInstance().loadRoundImage(mContext, mImgDubCover, picBookDraft.getPic(), FZUtils.dpToPx(mContext, 5));
            mImgDubCover.setTag(picBookDraft.getPic());
        }
        mSubmit.setVisibility(View.GONE);

        // Integer math gives progress as finished*100/total, so 3 of 8 pages gives 37. Empty
        // strings skip the block and keep the old values; a null or non-numeric string makes
        // parseInt throw, and a total of "0" throws ArithmeticException.
        if (!"".equals(picBookDraft.finishedPages) && !"".equals(picBookDraft.totalPages)) {
            int progress = (Integer.parseInt(picBookDraft.finishedPages) * 100) / Integer.parseInt(picBookDraft.totalPages);
            mProgressBar.setProgress(progress);
            mProgressLeftText.setText(picBookDraft.finishedPages);
            CommonHelper.setTextBuilderString(CommonHelper.newBuilderOf("/"), picBookDraft.totalPages, mProgressRightText);
        }
        mMore.setOnClickListener(new PicBookDraftVh$2(this));//删除
        mTvPictureBook.setText(picBookDraft.getTitle());
        // A null time falls back to 0, the epoch; a non-numeric string makes parseLong throw.
        long time = 0;
        if (picBookDraft.getTime() != null) {
            time = Long.parseLong(picBookDraft.getTime());
        }
        //根据当前年进行格式化
        SimpleDateFormat simpleDateFormat;
        if (getYear(time) != getYear(System.currentTimeMillis())) {
            simpleDateFormat = new SimpleDateFormat("");
        } else {
            simpleDateFormat = new SimpleDateFormat("");
        }
        String formatDate = simpleDateFormat.format(time);
        tvCreateTime.setText(formatDate);
        // The dot and the time show or hide together.
        if (picBookDraft.isNeedShowData) {
            mImagePoint.setVisibility(View.VISIBLE);
            tvCreateTime.setVisibility(View.VISIBLE);
        } else {
            mImagePoint.setVisibility(View.GONE);
            tvCreateTime.setVisibility(View.GONE);
        }
        mSelectBtn.setVisibility(picBookDraft.isCanSelect ? View.VISIBLE : View.GONE);
        // The selected state follows isSelected even while the button is hidden.
        mSelectBtn.setSelected(picBookDraft.isSelected);
    }
}
