/*
 * Hosts the institute student screen, creating its fragment with a fixed institute id and name.
 */
package com.fz.childmodule.mclass.ui.institute;

import androidx.fragment.app.Fragment;

import com.fz.lib.childbase.FZBaseFragmentActivity;

public class InstituteStudentActivity extends FZBaseFragmentActivity<Fragment> {

    @Override
    protected Fragment createFragment() {
        return InstituteStudentFragment.newInstance("1", "测试机构哈哈哈");
    }
}
