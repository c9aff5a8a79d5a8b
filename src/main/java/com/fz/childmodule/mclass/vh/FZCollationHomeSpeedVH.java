/*
 * Runs a speed-setting overlay around FZCollationSpeedBar. show records the current speed, puts it
 * on the bar, registers a progress listener through updateView and reveals the overlay. Each bar
 * change then overwrites the shared speed field. A tap on the overlay root calls hide, which
 * conceals the overlay and reports the latest speed to the listener given at construction.
 */
package com.fz.childmodule.mclass.vh;

import com.fz.childmodule.mclass.R;
import android.view.View;

import com.fz.childmodule.mclass.ui.collation_home.view.FZCollationSpeedBar;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZCollationHomeSpeedVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FZCollationSpeedBar speedBar;

    public CollationHomeSpeedListener listener;
    /**
     * Latest speed shown or picked. It stays 0 until show or the bar sets it, and 0 keeps hide
     * from reporting.
     */
    public float speed = 0;

    public interface CollationHomeSpeedListener {
        void onCollationSpeedSetDimiss(float speed);
    }

    public FZCollationHomeSpeedVH(CollationHomeSpeedListener listener) {
        this.listener = listener;
    }

    @Override
    public void findView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 15878, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        speedBar = itemView.findViewById(R.id.speedBar);
        itemView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 15884,
                        new Class[]{View.class}, void.class).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                hide();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_fz_view_collation_speed_set;
    }

    /**
     * Shows the overlay with the bar at the given speed.
     */
    public void show(float currentSpeed) {
        speed = currentSpeed;
        speedBar.setSpeed(currentSpeed);
        // updateView(null, 0) is used only to attach the progress listener; both arguments are
        // ignored there.
        updateView(null, 0);
        mItemView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15882, new Class[0], void.class).isSupported) {
            return;
        }
        mItemView.setVisibility(View.GONE);
        // Only report a speed once one has been chosen
        if (speed > 0) {
            // show stores currentSpeed, so hiding without touching the bar still reports it:
            // show(1.0f) followed by a tap reports 1.0.
            listener.onCollationSpeedSetDimiss(speed);
        }
    }

    @Override
    public void updateView(Object itemData, int position) {
        if (PatchProxy.proxy(new Object[]{itemData, new Integer(position)}, this, changeQuickRedirect, false, 15879,
                new Class[]{Object.class, int.class}, void.class).isSupported) {
            return;
        }

        // Each call replaces the bar's listener with a new one. That listener writes into the
        // speed field that hide reads later.
        speedBar.setOnProgressChangedListener(new FZCollationSpeedBar.OnProgressChangedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onProgressChanged(float progressSpeed) {
                speed = progressSpeed;
            }
        });
    }
}
