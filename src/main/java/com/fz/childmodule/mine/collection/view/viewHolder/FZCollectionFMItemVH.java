/*
 * Shows one FZCollectionFM entry in the collection list and lets the user toggle its selection.
 * updateView stores the item and its position, then fills in the title, rounded cover, creation
 * time and duration. It shows the check area only for items that can be selected. It reuses the
 * picture-book item layout and hides that layout's tag and view-count text. onClick then flips the
 * stored item's selected flag, mirrors it into the checkbox and reports the new state, with the
 * stored position, to the FZCollectionCheckListener. Because of this, updateView must run before
 * any click.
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
import com.fz.childmodule.mine.collection.model.bean.FZCollectionFM;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FZCollectionFMItemVH extends BaseViewHolder {

    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.tvViews)
    public TextView tvViews;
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
    /**
     * Set by updateView and passed back to the listener on each toggle.
     */
    public int position;
    /**
     * May be null; a toggle then changes only the item and the checkbox.
     */
    public FZCollectionCheckListener checkListener;
    public FZCollectionFM collectionFM;

    /**
     * One formatter per holder, reused for every bound item; Locale.CHINA fixes the locale used
     * when formatting.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    public FZCollectionFMItemVH(FZCollectionCheckListener checkListener) {
        this.checkListener = checkListener;
    }


    @Override
    public void findView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 16950, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        ButterKnife.bind(this, itemView);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_mine_item_colletion_pic_book;
    }

    @OnClick({R.id.layoutCheckClick,R.id.checkbox, R.id.layoutCheck})
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16953, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        int id = view.getId();
        if (id == R.id.layoutCheckClick || id == R.id.checkbox || id == R.id.layoutCheck) {
            // The new state comes from the item, not from the checkbox. All three click targets
            // therefore toggle the same flag, and the checkbox only mirrors it. collectionFM is
            // read without a check, so updateView must have run first.
            boolean isChecked = !collectionFM.isSelected();
            collectionFM.setIsSelected(isChecked);
            mCheckbox.setChecked(isChecked);
            if (checkListener != null) {
                checkListener.onCheckedChanged(isChecked, position);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void updateView(final Object data, final int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 16955, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        FZCollectionFM data2 = (FZCollectionFM) data;
        // The first check covers the generic Object signature and this one covers the typed
        // FZCollectionFM signature; either can cut binding short.
        if (PatchProxy.proxy(new Object[]{data2, new Integer(position)}, this, changeQuickRedirect, false, 16951, new Class[]{FZCollectionFM.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        collectionFM = data2;
        // The divider is hidden on the first row so that no line appears above the top item.
        if (position == 0) {
            mViewLine.setVisibility(View.GONE);
        } else {
            mViewLine.setVisibility(View.VISIBLE);
        }
        this.position = position;
        mTvTitle.setText(data2.getTitle());
        ChildImageLoader.getInstance().loadRoundImage(mContext, mImgCover, data2.getCover(), FZUtils.dpToPx(mContext, 8));

        // create_time is cast to long, then brought to milliseconds by convert13longTimeStamp
        // before it is wrapped in a Date.
        long cTime = (long) collectionFM.create_time;
        Date date = new Date(convert13longTimeStamp(cTime));
        mTvTime.setText(dateFormat.format(date));
        tvDuration.setText(formatDurationBigUnitZH((collectionFM.duration)));
        mTvTag.setVisibility(View.GONE);
        tvViews.setVisibility(View.GONE);
        // Both branches set the checkbox and its container, because the holder is reused for other
        // items and would otherwise keep the previous item's state.
        if (data2.isCanSelect()) {
            mLayoutCheck.setVisibility(View.VISIBLE);
            mCheckbox.setEnabled(true);
            mCheckbox.setChecked(data2.isSelected());
        } else {
            mCheckbox.setEnabled(false);
            mLayoutCheck.setVisibility(View.GONE);
        }
    }

    // Scales the timestamp to 13 digits, i.e. milliseconds.
    private static long convert13longTimeStamp(long time) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(time)}, null, changeQuickRedirect, true, 16954, new Class[]{Long.TYPE}, Long.TYPE);
        if (result.isSupported) {
            return (Long) result.result;
        }
        // The digit count comes from the decimal string. A 10-digit value such as 1234567890 lacks
        // 3 digits and is multiplied by 1000, giving 1234567890000. A 16-digit value gives -3 and
        // is divided by 1000. A 13-digit value is divided by 10 to the power 0 and so is kept.
        int missingDigits = 13 - String.valueOf(time).length();
        if (missingDigits > 0) {
            return (long) (Math.pow(10.0, missingDigits) * (double) time);
        }
        return (long) ((double) time / Math.pow(10.0, -missingDigits));
    }

    private String formatDurationBigUnitZH(int duration) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(duration)}, this, changeQuickRedirect, false, 16952, new Class[]{Integer.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // duration is split into whole minutes and the remaining seconds. 125 gives 2 and 5, and
        // both go into the text. 120 gives 2 and 0, so only the minutes appear. 45 gives 0
        // minutes, so only the seconds appear.
        int minutes = duration / 60;
        int seconds = duration % 60;
        if (minutes > 0) {
            return seconds > 0 ? "" + minutes + "" + seconds + "" : "" + minutes + "";
        }
        return "" + seconds + "";
    }
}
