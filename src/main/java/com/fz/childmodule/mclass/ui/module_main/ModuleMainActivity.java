/*
 * Hosts the module's main fragment inside the base fragment activity, with the toolbar hidden once
 * the base onCreate has run.
 */
package com.fz.childmodule.mclass.ui.module_main;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.fz.lib.childbase.FZBaseFragmentActivity;

public class ModuleMainActivity extends FZBaseFragmentActivity{

    @Override
    protected Fragment createFragment() {
        // createFragment goes through createModuleFragment, so a subclass can override that method
        // to supply its own ModuleMainFragment; this class passes an empty jump-from value.
        return createModuleFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideToolbar();
    }

    protected ModuleMainFragment createModuleFragment() {
        return ModuleMainFragment.newInstance("");
    }
}
