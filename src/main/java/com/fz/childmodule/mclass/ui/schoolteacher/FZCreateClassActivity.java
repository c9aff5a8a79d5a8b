/*
 * Hosts the create-class fragment inside the base fragment activity's title-bar layout.
 * createIntent packs the teacher authentication status into the intent, onCreate reads it back
 * into authStatus, and createFragment passes it on to the fragment. Clicks on the left title
 * button are handed to the fragment's handleBackBtn.
 */
package com.fz.childmodule.mclass.ui.schoolteacher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.FZTeacherAuthStatus;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZCreateClassActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FZTeacherAuthStatus authStatus;

    /**
     * Static accessor that the anonymous click listener uses to reach the base class's mFragment.
     */
    public static Fragment getFragment(FZCreateClassActivity activity) {
        return activity.mFragment;
    }

    /**
     * The extra key must match the one read in onCreate; FLAG_ACTIVITY_NEW_TASK lets the intent be
     * started from a non-Activity context.
     */
    public static Intent createIntent(Context context, FZTeacherAuthStatus authStatus) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context,authStatus},null,changeQuickRedirect,true,12235,new Class[]{Context.class,FZTeacherAuthStatus.class},Intent.class);
        if(result.isSupported){
          return(Intent)result.result;
        }
        Intent intent = new Intent(context, FZCreateClassActivity.class);
        intent.putExtra("teacher_auth_status",authStatus);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,12238,new Class[]{},Fragment.class);
        if(result.isSupported){
            return(Fragment)result.result;
        }
        PatchProxyResult fragmentResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,12237,new Class[0],FZCreateClassFragment.class);
        if(fragmentResult.isSupported){
            return(FZCreateClassFragment) fragmentResult.result;
        }
        // Uses authStatus as set in onCreate; if the extra was missing, null is passed on.
        return FZCreateClassFragment.newInstance(authStatus);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12236, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // Read before super.onCreate, so authStatus is already set if the base class creates the
        // fragment during that call.
        if(getIntent() != null){
            authStatus = (FZTeacherAuthStatus) getIntent().getSerializableExtra("teacher_auth_status");
        }
        super.onCreate(savedInstanceState);
        mTvTitle.setText(R.string.child_class_create_clazz);
        mImgTitleLeft.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12239, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The cast relies on mFragment being the fragment that createFragment built.
                FZCreateClassFragment fragment = (FZCreateClassFragment) getFragment(FZCreateClassActivity.this);
                fragment.handleBackBtn();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
