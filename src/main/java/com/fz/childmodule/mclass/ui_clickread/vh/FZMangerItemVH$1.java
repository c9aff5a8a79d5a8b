/*
 * Click listener for the check mark on one managed item. It flips the item's selection and updates
 * the check view. When the holder has a listener, it also adjusts the manager fragment's selected
 * count and the enabled state and colour of its remove button. The holder's listener must be the
 * fragment's listener class, because it is cast to that class here.
 */
package com.fz.childmodule.mclass.ui_clickread.vh;

import com.fz.childmodule.mclass.R;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fz.childmodule.mclass.data.bean.FZMyCollation;
import com.fz.childmodule.mclass.ui_clickread.FZClickReadManagerFragment;
import com.fz.childmodule.mclass.ui_clickread.FZClickReadManagerFragment$1;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZMangerItemVH$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZMangerItemVH owner;
    public final FZMyCollation collation;
    public final int position;

    public FZMangerItemVH$1(FZMangerItemVH owner, FZMyCollation collation, int position) {
        this.owner = owner;
        this.collation = collation;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Even when the patch proxy handles the click, the click is still reported to the Sensors
        // Data tracker before returning.
        if(PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 13884, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        // The flag lives on the item object, so updateView shows the same state when the row is
        // bound again.
        this.collation.isSelected = !this.collation.isSelected;
        owner.checkView.setSelected(this.collation.isSelected);
        FZMangerItemVH.OnSelectListener listener = owner.listener;
        if (listener != null) {
            boolean isSelected = this.collation.isSelected;
            // 选中状态变化后更新管理页的已选数量和按钮状态
            FZClickReadManagerFragment$1 selectListener = (FZClickReadManagerFragment$1) listener;
            // The new selection is passed to the proxy check as a Byte, 1 for selected and 0 for
            // not.
            if (!PatchProxy.proxy(new Object[]{new Integer(this.position), new Byte((byte) (isSelected ? 1 : 0))}, selectListener,
                    FZClickReadManagerFragment$1.changeQuickRedirect, false, 13470,
                    new Class[]{int.class, boolean.class}, Void.TYPE).isSupported) {
                // Example: selecting two items and then clearing one leaves itemCount at 1, so the
                // remove button stays enabled.
                if (isSelected) {
                    selectListener.fragment.itemCount++;
                } else {
                    selectListener.fragment.itemCount--;
                }
                FZClickReadManagerFragment fragment = selectListener.fragment;
                fragment.removeView.setEnabled(fragment.itemCount > 0);
                TextView actionButton = fragment.removeView;
                // The colour follows the enabled state just set: c1 when enabled, c7 when not.
                actionButton.setBackgroundColor(ContextCompat.getColor(fragment.mActivity, actionButton.isEnabled() ? R.color.c1 : R.color.c7));
            }
        }
        // The click is tracked after every state change above.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
