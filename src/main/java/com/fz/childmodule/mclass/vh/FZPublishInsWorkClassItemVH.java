/*
 * Shows one class as a selectable tile with a background image, a name and a selection mark.
 * updateView stores the bound FZClassBean and its position. onClick reports the flipped selection
 * to OnSelectedChangedListener without changing any state itself, so the listener must update the
 * bean and rebind before the mark changes. A tap on the mark and a tap on the whole tile trigger
 * the same report.
 */
package com.fz.childmodule.mclass.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZPublishInsWorkClassItemVH extends FZBaseViewHolder implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageView classBgImage;
    public TextView classNameText;
    public ImageView selectImage;
    /**
     * Receives selection requests, always with the position of the last bound item.
     */
    public OnSelectedChangedListener listener;
    public int position;
    public FZClassBean classBean;

    public interface OnSelectedChangedListener {
        void onSelectedChanged(int position, boolean selected);
    }

    public FZPublishInsWorkClassItemVH(OnSelectedChangedListener selectedChangedListener) {
        this.listener = selectedChangedListener;
    }

    @Override
    public void findView(View view) {
        Object[] objArr = new Object[]{view};
        Class[] clsArr = new Class[]{View.class};
        // When a Robust hot patch handles this call, the method returns before binding any views.
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 16001, clsArr, Void.TYPE).isSupported) {
            return;
        }
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16004, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        this.classBgImage = (ImageView) view.findViewById(R.id.imgClazzBg);
        this.selectImage = (ImageView) view.findViewById(R.id.imgClazzSelect);
        this.classNameText = (TextView) view.findViewById(R.id.textClazzName);
        TextView textView = (TextView) view.findViewById(R.id.textGradeName);
        // The check image and the whole item view share this holder as listener, so a tap on
        // either one gives a single report.
        this.selectImage.setOnClickListener(this);
        this.mItemView.setOnClickListener(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_vh_publish_ins_work_class_item;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        Object[] objArr = new Object[]{view};
        Class[] clsArr = new Class[]{View.class};
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 16003, clsArr, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (view == this.selectImage || this.mItemView == view) {
            // Asks for the opposite of the bean's current isSelected. classBean must have been set
            // by updateView before any click, or this line dereferences null.
            this.listener.onSelectedChanged(this.position, !this.classBean.isSelected);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void updateView(Object data, int position) {
        Object[] objArr = new Object[]{data, Integer.valueOf(position)};
        Class[] clsArr = new Class[]{Object.class, Integer.TYPE};
        if (!PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 16005, clsArr, Void.TYPE).isSupported) {
            FZClassBean bean = (FZClassBean) data;
            Object[] objArr2 = new Object[]{bean, Integer.valueOf(position)};
            Class[] clsArr2 = new Class[]{FZClassBean.class, Integer.TYPE};
            // A null bean skips binding entirely, leaving the previous position, bean and views in
            // place.
            if (!PatchProxy.proxy(objArr2, this, changeQuickRedirect, false, 16002, clsArr2, Void.TYPE).isSupported && bean != null) {
                this.position = position;
                this.classBean = bean;
                // The background image is loaded through the shared image loader with a corner
                // value of 4.
                ChildImageLoader.getInstance().loadRoundImage(this.mContext, this.classBgImage, bean.image, 4);
                this.classNameText.setText(bean.name);
                // The mark's selected state is read straight from the bean, so it only changes
                // after the bean is updated and rebound.
                this.selectImage.setSelected(bean.isSelected);
            }
        }
    }
}
