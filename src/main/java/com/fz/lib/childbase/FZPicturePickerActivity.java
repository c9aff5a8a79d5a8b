/*
 * Hosts the picture picker. onCreate reads the is_single and max_select extras, reuses the
 * FZPicturePickerFragment already in layout_content or creates one, and attaches a new
 * FZPicturePickerPresenter to it. The fragment is added only if it is not already attached.
 */
package com.fz.lib.childbase;

import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.fz.lib.childbase.presenter.FZPicturePickerPresenter;
import com.fz.lib.utils.FZSystemBarUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZPicturePickerActivity extends AppCompatActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When PatchProxy reports the call as handled, onCreate returns before even super.onCreate
        // runs.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 27347, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_childbase_fz_activity_base_fragment);

        // getExtras() returns null when the intent has no extras, so an empty bundle is used
        // instead and the defaults apply.
        Bundle intentExtras = getIntent().getExtras();
        if (intentExtras == null) {
            intentExtras = new Bundle();
        }
        // Defaults are multi mode with a limit of 1 when the extras are missing.
        boolean isSingle = intentExtras.getBoolean("is_single", false);
        int maxCount = intentExtras.getInt("max_select", 1);

        // Dark status-bar text on a white bar is applied only where FZSystemBarUtils reports the
        // status bar can be changed.
        if (FZSystemBarUtils.canChangeStatusBar()) {
            FZSystemBarUtils.setStatusBarDarkFont(this);
            FZSystemBarUtils.setStatusBarColor(this, Color.WHITE, 0f);
        }

        // After the activity is recreated, the fragment manager has already restored the fragment
        // into layout_content, so it is found here instead of being created twice.
        FZPicturePickerFragment fragment = (FZPicturePickerFragment)getSupportFragmentManager().findFragmentById(R.id.layout_content);
        if (fragment == null) {
            fragment = new FZPicturePickerFragment();
        }
        // A presenter is built on every onCreate, for a found fragment as well as a new one.
        // maxCount is passed only in multi mode.
        if (isSingle) {
            new FZPicturePickerPresenter(fragment);
        } else {
            new FZPicturePickerPresenter(fragment, maxCount);
        }

        if (!fragment.isAdded()) {
            FragmentTransaction fragmentTrans = getSupportFragmentManager().beginTransaction();
            fragmentTrans.add(R.id.layout_content, fragment);
            fragmentTrans.commit();
        }
    }
}
