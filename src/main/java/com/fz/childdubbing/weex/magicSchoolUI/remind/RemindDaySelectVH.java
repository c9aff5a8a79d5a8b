/*
 * Binds one weekday cell of the reminder grid. findView caches the day label and the check image
 * from the inflated item layout, and updateView writes a SelectDay's text and selection flag into
 * them. The adapter must call findView before updateView, because both fields start null.
 */
package com.fz.childdubbing.weex.magicSchoolUI.remind;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.stage.service.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class RemindDaySelectVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ImageView mImgSelected;
    public TextView mTvDay;

    @Override
    public int getLayoutResId() {
        return R.layout.child_item_remind_select_day;
    }

    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1078, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        mImgSelected = (ImageView) view.findViewById(R.id.img_selected);
        mTvDay = (TextView) view.findViewById(R.id.tv_day);
    }

    @Override
    public void updateView(Object obj, int position) {
        if (PatchProxy.proxy(new Object[]{obj, new Integer(position)}, this, changeQuickRedirect, false, 1080, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The untyped adapter callback casts to SelectDay and hands off to the typed overload, so
        // any other item type throws ClassCastException.
        updateView((SelectDay) obj, position);
    }

    public RemindDaySelectVH() {
    }

    public void updateView(SelectDay selectDay, int index) {
        if (PatchProxy.proxy(new Object[]{selectDay, new Integer(index)}, this, changeQuickRedirect, false, 1079, new Class[]{SelectDay.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        mTvDay.setText(selectDay.day);
        // The image's selected state mirrors the flag, so rebinding after the flag is toggled
        // updates the check mark.
        mImgSelected.setSelected(selectDay.isSelected);
    }
}
