/*
 * Opens the institute teacher page. The base fragment activity asks createFragment for its
 * content, which builds an InstituteTeacherFragment for id "1" with the same fixed name passed as
 * both string arguments, and onCreate then titles the screen.
 */
package com.fz.childmodule.mclass.ui.institute;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class InstituteTeacherActivity extends FZBaseFragmentActivity<Fragment> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11143, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        return InstituteTeacherFragment.newInstance("1","测试机构哈哈","测试机构哈哈");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 11142, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The title is set after super.onCreate so the base activity's setup has run before
        // mTvTitle is used; the text reads "Teacher home page".
        mTvTitle.setText("老师主页");
    }
}
