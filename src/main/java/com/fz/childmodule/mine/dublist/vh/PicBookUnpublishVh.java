/*
 * Binds one unpublished picture-book row from a PicBookUnpublish: cover, title, creation date,
 * selection state, a submit button and a more button with a delete popup. Clicks reach the host
 * only through the myPictureVhListener passed to the constructor. The submit button calls
 * onSubmitClick, and the popup's delete entry calls onDeleteClick. Each onBind builds a fresh
 * popup and fresh listeners that capture the current item. The click classes PicBookUnpublishVh$1
 * to $3 read the holder's popupWindow and listener fields when clicked.
 */
package com.fz.childmodule.mine.dublist.vh;

import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.R2;
import com.fz.childmodule.mine.service.PicBookUnpublish;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PicBookUnpublishVh extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R2.id.img_dub_cover)
    public ImageView mImgDubCover;

    @BindView(R2.id.ctvCreateTime)
    public TextView tvCreateTime;
    @BindView(R2.id.mImagePoint)
    public View mImagePoint;
    @BindView(R2.id.more)
    public ImageView mMore;
    @BindView(R2.id.tv_picture_book)
    public TextView mTvPictureBook;
    @BindView(R2.id.ll_score)
    public LinearLayout mLlScore;
    @BindView(R2.id.submit)
    public ImageView mSubmit;
    @BindView(R2.id.selectBtn)
    public ImageView mSelectBtn;
    /**
     * Replaced on every onBind. The more button shows whichever instance is current, and the
     * delete entry dismisses it after notifying the listener.
     */
    public PopupWindow popupWindow;

    /**
     * Must be non-null, because the submit and delete click handlers call it without a check.
     */
    public myPictureVhListener listener;

    public interface myPictureVhListener {
        /** Delete entry of the row's popup: the host confirms, then removes the book. */
        void onDeleteClick(PicBookUnpublish item);

        /** Submit button: publishes the book, or toggles its selection in edit mode. */
        void onSubmitClick(PicBookUnpublish item);
    }

    public PicBookUnpublishVh(myPictureVhListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the year of a millisecond timestamp in the default time zone; it decides whether the
     * date label includes the year.
     */
    public int getYear(long time) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(time)}, this, changeQuickRedirect, false, 17843, new Class[]{Long.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(time));
        return cal.get(Calendar.YEAR);
    }

    @Override
    public void findView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 17840, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Fills the @BindView fields; it must run before updateView uses them.
        ButterKnife.bind(this, itemView);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.module_mine_item_picture_unpublish_vh;
    }

    @Override
    public void updateView(Object item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 17844, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast throws ClassCastException for items that are not PicBookUnpublish.
        onBind((PicBookUnpublish) item, position);
    }


    /**
     * 总体数据处理
     */
    void onBind(final PicBookUnpublish item, final int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 17841, new Class[]{PicBookUnpublish.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }


        // 创建PopupWindow
        View popView = LayoutInflater.from(mContext).inflate(R.layout.module_mine_delete_vh_pop, null);
        TextView mTvDelete = popView.findViewById(R.id.tvDelete);
        mTvDelete.setOnClickListener(new PicBookUnpublishVh$1(this, item));

        // The popup is 90 by 45 dp and focusable. A background drawable together with
        // outside-touchable lets a touch outside the popup dismiss it.
        popupWindow = new PopupWindow(popView, FZUtils.dpToPx(mContext, 90), FZUtils.dpToPx(mContext, 45), true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);


        // The cover tag holds the URL last requested, so rebinding the same book skips a reload. A
        // null URL leaves the image and tag as they are.
        if (item.getPic() != null) {
            if (!item.getPic().equals(mImgDubCover.getTag())) {
                mImgDubCover.setTag(null);
                ChildImageLoader.getInstance().loadRoundImage(mContext, mImgDubCover, item.getPic(), FZUtils.dpToPx(mContext, 5));
                mImgDubCover.setTag(item.getPic());
            }
        }

        mSubmit.setOnClickListener(new PicBookUnpublishVh$2(this, item));


        mMore.setOnClickListener(new PicBookUnpublishVh$3(this));

        mTvPictureBook.setText(item.getTitle());
        SimpleDateFormat format;
        long createtime;
        // A null time becomes 0, the epoch, whose year differs from the current one, so the label
        // takes the long form with the year. A non-numeric time makes parseLong throw
        // NumberFormatException.
        if (item.getTime() != null) {
            createtime = Long.parseLong(item.getTime());
        } else {
            createtime = 0;
        }

        if (getYear(createtime) != getYear(System.currentTimeMillis())) {
            format = new SimpleDateFormat("y年M月d日");
        } else {
            format = new SimpleDateFormat("M月d日");
        }
        final String date = format.format(createtime);
        tvCreateTime.setText(date);

        if (item.isNeedShowData) {
            mImagePoint.setVisibility(View.VISIBLE);
            tvCreateTime.setVisibility(View.VISIBLE);
        } else {
            mImagePoint.setVisibility(View.GONE);
            tvCreateTime.setVisibility(View.GONE);
        }

        // This row type never shows the score area.
        mLlScore.setVisibility(View.GONE);

        //是否显示选择按钮,每次更新回显时都需要设置一遍
        mSelectBtn.setVisibility(item.isCanSelect ? View.VISIBLE : View.GONE);
        //是否选中
        mSelectBtn.setSelected(item.isSelected);


    }


}
