/*
 * Draws one medal in an eight-slot grid and opens its details on tap. bindMedal picks the image by
 * row position from one of two matching drawable arrays: lit when the medal is obtained, plain
 * otherwise. It then writes the position and the chosen drawable back onto the medal, which lets
 * FZMedalDialog show the same picture. The click listener is replaced on every bind, so a reused
 * row opens the medal that was bound last.
 */
package com.fz.module.main.signIn;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.fz.module.main.R;
import com.fz.module.main.data.bean.FZMedal;
import com.fz.module.main.view.MainModuleBaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZMedalVH extends MainModuleBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled in by FZMedalVH_ViewBinding from the row layout.
     */
    @BindView(3287)
    public ImageView mImgMedal;

    /**
     * Indexed by row position. It must keep the same order and length as litResIds, because both
     * arrays are read with the same index.
     */
    public int normalResIds[] = {
            R.drawable.medal_egg,
            R.drawable.medal_birth,
            R.drawable.medal_baby,
            R.drawable.medal_parrot_student,
            R.drawable.medal_expert,
            R.drawable.medal_doctor,
            R.drawable.medal_prince,
            R.drawable.medal_superbparrot,
    };

    /**
     * Highlighted variants: entry i is the lit form of normalResIds[i].
     */
    public int litResIds[] = {
            R.drawable.medal_egg_h,
            R.drawable.medal_birth_h,
            R.drawable.medal_baby_h,
            R.drawable.medal_parrot_student_h,
            R.drawable.medal_expert_h,
            R.drawable.medal_doctor_h,
            R.drawable.medal_prince_h,
            R.drawable.medal_superbparrot_h,
    };

    @Override
    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 34005, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The data must be an FZMedal, or this cast throws ClassCastException.
        bindMedal((FZMedal) data, position);
    }

    public void bindMedal(final FZMedal medal, int position) {
        if (PatchProxy.proxy(new Object[]{medal, new Integer(position)}, this, changeQuickRedirect, false, 34004, new Class[]{FZMedal.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        int resId;
        // Position must be from 0 to 7, since both arrays hold eight entries. For example,
        // position 2 with an obtained medal gives medal_baby_h, and position 8 throws
        // ArrayIndexOutOfBoundsException.
        if (medal.isGet()) {
            resId = litResIds[position];
        } else {
            resId = normalResIds[position];
        }
        mImgMedal.setImageResource(resId);
        // Stored on the medal because FZMedalDialog reads the image id from the medal, not from
        // this row.
        medal.setIndex(position);
        medal.setImgResId(resId);
        mItemView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 34006, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // Click tracking is recorded on both paths, whether a patch handled the click
                    // or not.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Each tap opens a new dialog. Because medal is final, the listener always uses
                // the medal from this bind.
                new FZMedalDialog(mContext, medal).show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fz_item_medal;
    }

}
