/*
 * Hosts FZMyCenterFragment in an activity whose toolbar is hidden. onCreate runs the base setup
 * first and then hides the toolbar; createFragment supplies the content fragment.
 */
package com.fz.childmodule.mine.landscape;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fz.childmodule.mine.mycenter.FZMyCenterFragment;
import com.fz.lib.childbase.FZBaseFragmentActivity;

public class LandCenterActivity extends FZBaseFragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideToolbar();
    }

    /**
     * 由子类创建相应的Fragment
     */
    @Override
    public Fragment createFragment(){
        return new FZMyCenterFragment();
    }
}
