/*
 * Shows one dubbing course in a collection list: cover image, title and creation time, plus a
 * selection layout when the course allows selection. findView looks up the views and sizes the
 * cover from the screen width. updateView stores the bean and position, fills the views and only
 * then sets the click listeners, so onClick always has a stored course to toggle. Each toggle
 * flips the bean's isSelected flag, updates the check box and reports the new state and stored
 * position to the optional FZCollectionCheckListener. Every method first goes through the Robust
 * PatchProxy, which can take over the call.
 */
package com.fz.childmodule.mine.collection.view.viewHolder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.collection.contract.FZCollectionCheckListener;
import com.fz.childmodule.mine.collection.model.bean.FZDubbingCourseBean;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.widget.roudview.RoundImageView;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * function: 配音详情
 */

public class FZDubbingDetailVH extends BaseViewHolder implements View.OnClickListener {
    /**
     * Formats the creation time as year-month-day hour:minute; each holder has its own formatter,
     * which uses the device's default time zone.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    public TextView nameView;
    public TextView timeView;
    public RoundImageView coverView;
    /**
     * May be null; onClick then only toggles the flag and the check box.
     */
    public FZCollectionCheckListener checkListener;
    public RelativeLayout checkLayout;
    public CheckBox checkBox;
    /**
     * Bean from the latest updateView; onClick writes its isSelected flag directly, so the
     * selection lives in the list data and is restored whenever the item is bound again.
     */
    public FZDubbingCourseBean course;
    /**
     * Adapter position from the latest updateView, passed to the listener on each toggle.
     */
    public int position;
    public static ChangeQuickRedirect changeQuickRedirect;

    public FZDubbingDetailVH(FZCollectionCheckListener listener) {
        checkListener = listener;
    }

    @Override
    public void findView(View inflate) {
        if (PatchProxy.proxy(new Object[]{inflate}, this, changeQuickRedirect, false, 16969, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        TextView descView = (TextView) inflate.findViewById(R.id.mTvdec);
        timeView = (TextView) inflate.findViewById(R.id.mTime);
        TextView numView = (TextView) inflate.findViewById(R.id.mTvNum);
        nameView = (TextView) inflate.findViewById(R.id.mTvName);
        coverView = (RoundImageView) inflate.findViewById(R.id.mRoundImageView);
        checkLayout = (RelativeLayout) inflate.findViewById(R.id.layoutCheck);
        RelativeLayout checkClickLayout = (RelativeLayout) inflate.findViewById(R.id.layoutCheckClick);
        checkBox = (CheckBox) inflate.findViewById(R.id.checkbox);
        ViewGroup.LayoutParams layoutParams = coverView.getLayoutParams();
        //封面宽为屏幕宽的 139/375，宽高比 139:78
        int width = FZUtils.getScreenWidth(mContext) * 139 / 375;
        // Integer division truncates at each step: a 1080-pixel-wide screen gives 1080*139/375 =
        // 400 and a height of 400*78/139 = 224; multiplying before dividing keeps precision that
        // dividing first would lose.
        int height = width * 78 / 139;
        layoutParams.height = height;
        layoutParams.width = width;
        coverView.setLayoutParams(layoutParams);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_mine_dubbing_detail_vh;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Even when a patch handles the click, the tap is still reported to the analytics tracker
        // before returning.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16971, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        int id = view.getId();
        // All three ids toggle the selection, so tapping the check box or either layout has the
        // same effect, and one tap flips isSelected exactly once.
        if (id == R.id.layoutCheckClick || id == R.id.checkbox || id == R.id.layoutCheck) {
            course.isSelected = !course.isSelected;
            checkBox.setChecked(course.isSelected);
            if (checkListener != null)
                checkListener.onCheckedChanged(course.isSelected, position);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void updateView(Object o, int pos) {
        if (PatchProxy.proxy(new Object[]{o, new Integer(pos)}, this, changeQuickRedirect, false, 16972, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        FZDubbingCourseBean courseBean = (FZDubbingCourseBean) o;
        // A second patch hook, typed for the bean; a null bean returns early and leaves the views
        // and stored course unchanged.
        if (PatchProxy.proxy(new Object[]{courseBean, new Integer(pos)}, this, changeQuickRedirect, false, 16970, new Class[]{FZDubbingCourseBean.class, Integer.TYPE}, Void.TYPE).isSupported || courseBean == null)
            return;
        this.course = courseBean;
        position = pos;
        ChildImageLoader.getInstance().loadImage(mContext,coverView,courseBean.pic);
        nameView.setText(courseBean.title);
        // create_time is in seconds; multiplying by 1000L turns it into the milliseconds Date
        // expects and keeps the product in long arithmetic, e.g. 3,000,000 seconds becomes
        // 3,000,000,000 ms, beyond int range.
        timeView.setText(dateFormat.format(new Date(courseBean.create_time * 1000L)));
        // For selectable courses the check state is restored from the bean on every bind, so a
        // recycled holder does not show the previous item's selection; otherwise the whole check
        // layout is hidden.
        if (courseBean.isCanSelect) {
            checkLayout.setVisibility(View.VISIBLE);
            checkBox.setChecked(courseBean.isSelected);
            checkBox.setEnabled(true);
        } else {
            checkLayout.setVisibility(View.GONE);
        }
        // Listeners are set on every bind, even when the check layout is hidden, and both point
        // back at this holder's onClick.
        checkLayout.setOnClickListener(this);
        checkBox.setOnClickListener(this);

    }
}
