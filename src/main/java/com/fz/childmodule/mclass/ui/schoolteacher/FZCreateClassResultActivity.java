/*
 * Shows the screen reached after a class is created, and hosts one fragment that displays that
 * class. getStartIntent packs the class bean into the intent under "key_class_data". initData
 * reads it back into mClassData, and createFragment passes whatever mClassData holds at that
 * moment to FZCreateClassResultFragment.newInstance. onCreate sets the title and turns the
 * right-hand title view into a button that closes the screen. Each method first asks PatchProxy
 * whether a Robust patch handles it, and returns the patch's result instead of running its body
 * when one does.
 */
package com.fz.childmodule.mclass.ui.schoolteacher;

import com.fz.childmodule.mclass.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZCreateClassResultActivity extends FZBaseFragmentActivity{
    /**
     * Redirect hook that every PatchProxy.proxy call in this class reads; a loaded patch can route
     * the methods through it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Class bean restored from the launch intent in initData; it stays null when the extra is
     * absent.
     */
    public FZClassBean mClassData;

    /**
     * The bean travels as a Serializable extra, which is how initData reads it back.
     */
    public static Intent getStartIntent(Context context, FZClassBean classData) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context,classData}, null, changeQuickRedirect, true, 12267, new Class[]{Context.class, FZClassBean.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        Intent intent = new Intent(context, FZCreateClassResultActivity.class);
        // This key must match the one read in initData, or the fragment receives null.
        intent.putExtra("key_class_data", classData);
        return intent;
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12271, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // A second patch hook may supply the fragment itself; otherwise a new result fragment is
        // built from mClassData.
        PatchProxyResult fragmentResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12269, new Class[0], FZCreateClassResultFragment.class);
        return fragmentResult.isSupported ? (FZCreateClassResultFragment) fragmentResult.result : FZCreateClassResultFragment.newInstance(mClassData);
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12270, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initData();
        Intent intent = getIntent();
        // getSerializableExtra returns null when the key is missing, and the fragment then leaves
        // its views empty.
        mClassData = (FZClassBean) intent.getSerializableExtra("key_class_data");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12268, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // mTvTitle and mTvTitleRight are inherited from FZBaseFragmentActivity; the right-hand
        // view is made visible and used as a close button.
        mTvTitle.setText(R.string.child_class_create_clazz_sucess);
        mTvTitleRight.setVisibility(View.VISIBLE);
        mTvTitleRight.setText(R.string.child_class_app_finish);
        mTvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The click is still reported to Sensors Data tracking when a patch takes over, so
                // analytics records every tap.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12272, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
