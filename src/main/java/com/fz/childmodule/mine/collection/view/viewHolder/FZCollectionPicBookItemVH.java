/*
 * Shows one FZCollectionPicBook entry in the collection list. It uses the same layout as the FM
 * item holder and adds a difficulty label and, when mode is 0, a tag for limited-free, paid or VIP
 * books. updateView stores the book and its position and fills in the row. onClick flips the
 * book's selected flag, mirrors it into the checkbox and reports it, with the stored position, to
 * the FZCollectionCheckListener. Clicks depend on updateView having run first, because onClick
 * reads picBook without a check.
 */
package com.fz.childmodule.mine.collection.view.viewHolder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.collection.contract.FZCollectionCheckListener;
import com.fz.childmodule.mine.collection.model.bean.FZCollectionPicBook;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.text.SimpleDateFormat;

public class FZCollectionPicBookItemVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only by the listener constructor. The mode constructor leaves it null, so toggles are
     * then not reported.
     */
    public FZCollectionCheckListener checkListener;
    public int position;

    @BindView(R.id.tvViews)
    public TextView tvViews;
    @BindView(R.id.tv_level_difficult)
    public TextView tvDifficult;
    @BindView(R.id.tvDuration)
    public TextView tvDuration;
    @BindView(R.id.img_cover)
    public ImageView mImgCover;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_tag)
    public TextView mTvTag;
    @BindView(R.id.view_line)
    public View mViewLine;
    @BindView(R.id.tv_time)
    public TextView mTvTime;
    @BindView(R.id.checkbox)
    public CheckBox mCheckbox;
    @BindView(R.id.layoutCheck)
    public RelativeLayout mLayoutCheck;
    public FZCollectionPicBook picBook;
    /**
     * At 0, updateView shows the price tags; any other value keeps the tag hidden. The listener
     * constructor leaves it at 0.
     */
    public int mode = 0;

    public FZCollectionPicBookItemVH(FZCollectionCheckListener checkListener) {
        this.checkListener = checkListener;
    }

    public FZCollectionPicBookItemVH(int mode) {
        this.mode = mode;
    }

    @Override
    public void findView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 16960, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        ButterKnife.bind(this, itemView);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_mine_item_colletion_pic_book;
    }

    @OnClick({R.id.layoutCheckClick, R.id.checkbox, R.id.layoutCheck})
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16963, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        int id = view.getId();
        if (id == R.id.layoutCheckClick || id == R.id.checkbox || id == R.id.layoutCheck) {
            // As in the FM holder, the new state comes from the model, so every click target
            // toggles one flag and the checkbox follows it.
            boolean isChecked = !picBook.isSelected();
            picBook.setIsSelected(isChecked);
            mCheckbox.setChecked(isChecked);
            if (checkListener != null) {
                checkListener.onCheckedChanged(isChecked, position);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    @Override
    public void updateView(final Object data, final int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 16964, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        FZCollectionPicBook data2 = (FZCollectionPicBook) data;
        // The first check covers the generic Object signature and this one covers the typed
        // FZCollectionPicBook signature; either can cut binding short.
        if (PatchProxy.proxy(new Object[]{data2, new Integer(position)}, this, changeQuickRedirect, false, 16961, new Class[]{FZCollectionPicBook.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        picBook = data2;
        if (position == 0) {
            mViewLine.setVisibility(View.GONE);
        } else {
            mViewLine.setVisibility(View.VISIBLE);
        }
        this.position = position;

        CharSequence title = picBook.difficultyTitle;
        tvDifficult.setText("" + title);

        mTvTitle.setText(data2.getTitle());
        ChildImageLoader.getInstance().loadRoundImage(mContext, mImgCover, data2.getCover(), FZUtils.dpToPx(mContext, 8));
        // A new formatter with the default locale is built on each bind. format accepts a Date or
        // a Number of milliseconds, and getCreateTimeMills is passed straight in with no digit
        // adjustment, unlike in the FM holder.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        mTvTime.setText(format.format(data2.getCreateTimeMills()));
        // The tag is hidden first so that a reused row does not keep the previous book's tag. The
        // checks below show it for the first matching case only, in the order limited-free,
        // need-buy, VIP. A book that is both limited-free and VIP, for example, gets the
        // limited-free background.
        mTvTag.setVisibility(View.GONE);
        if (mode == 0) {
            if (data2.isLimitedFree()) {
                mTvTag.setVisibility(View.VISIBLE);
                mTvTag.setBackgroundResource(R.drawable.fz_bg_oval_c11);
                mTvTag.setText("");
            } else if (data2.isNeedBuy()) {
                mTvTag.setVisibility(View.VISIBLE);
                mTvTag.setBackgroundResource(R.drawable.fz_bg_oval_c10);
                mTvTag.setText("");
            } else if (data2.isVip()) {
                mTvTag.setVisibility(View.VISIBLE);
                mTvTag.setBackgroundResource(R.drawable.fz_bg_oval_c10);
                mTvTag.setText("VIP");
            }
        }
        tvDuration.setText(formatDurationBigUnitZH((data2.duration)));
        tvViews.setVisibility(View.GONE);
        // Both branches set the checkbox and its container, so a reused row does not carry over
        // the previous book's check state.
        if (data2.isCanSelect()) {
            mLayoutCheck.setVisibility(View.VISIBLE);
            mCheckbox.setEnabled(true);
            mCheckbox.setChecked(data2.isSelected());
        } else {
            mCheckbox.setEnabled(false);
            mLayoutCheck.setVisibility(View.GONE);
        }
    }

    private String formatDurationBigUnitZH(int duration) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(duration)}, this, changeQuickRedirect, false, 16962, new Class[]{Integer.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // There is no hour unit. 3600 gives 60 minutes and 0 seconds, so only the minutes appear,
        // and 75 gives 1 and 15, so both appear.
        int minutes = duration / 60;
        int seconds = duration % 60;
        if (minutes > 0) {
            return seconds > 0 ? "" + minutes + "" + seconds + "" : "" + minutes + "";
        }
        return "" + seconds + "";
    }
}
