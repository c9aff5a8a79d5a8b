/*
 * Base fragment that logs its onCreate, onViewCreated and onDestroyView steps under the subclass's
 * simple name, and passes view creation, resume, hide/show and visibility-hint changes to the
 * Sensors Data auto-track helper. Those first three callbacks first call PatchProxy.proxy with the
 * shared static changeQuickRedirect, and if the result reports isSupported, the fragment's own
 * body is skipped. Subclasses can turn the logging off by overriding isShowLifeCycleLog.
 */
package com.fz.lib.base.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fz.lib.logger.FZLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class BaseFragment extends Fragment {
    /**
     * Static, so one redirect value is shared by every instance and passed to each
     * PatchProxy.proxy call below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set in onCreate from getActivity(), so it is null until onCreate has run, and nothing here
     * clears it later.
     */
    public Activity mActivity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 27149,
                new Class[]{Bundle.class}, void.class).isSupported)
            return;
        super.onCreate(savedInstanceState);
        if (isShowLifeCycleLog())
            FZLogger.info(this.getClass().getSimpleName(), "onCreate");

        mActivity = getActivity();
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 27150,
                new Class[]{View.class, Bundle.class}, void.class).isSupported) {
            // Reported even when the body is skipped, so tracking still records this view
            // creation.
            SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        if (isShowLifeCycleLog())
            FZLogger.info(this.getClass().getSimpleName(), "onViewCreated");
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27151,
                new Class[0], void.class).isSupported)
            return;
        super.onDestroyView();
        if (isShowLifeCycleLog())
            FZLogger.info(this.getClass().getSimpleName(), "onDestroyView");
    }

    /**
    * 是否显示周期日志
    */
    public boolean isShowLifeCycleLog() {
        // Returns true by default, so every lifecycle log line above is written unless a subclass
        // overrides this to return false.
        return true;
    }

    /**
     * Unlike the callbacks above, this one and the two below always run super and then the
     * tracking call, with no PatchProxy check.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
