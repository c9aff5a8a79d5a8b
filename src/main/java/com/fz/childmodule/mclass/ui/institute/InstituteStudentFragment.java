/*
 * Student variant of InstituteTeacherFragment that reuses the parent's screen and changes only the
 * arguments it is built with and the value of isLoadEnabled.
 */
package com.fz.childmodule.mclass.ui.institute;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class InstituteStudentFragment extends InstituteTeacherFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Fragment newInstance(String keyId, String title) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{keyId, title}, null, changeQuickRedirect, true, 11140, new Class[]{String.class, String.class}, Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // The key id goes under "KEY_ID" and the title under "key_title"; the two keys differ in
        // case, so lookups have to use them exactly.
        Bundle bundle = new Bundle();
        bundle.putString("KEY_ID", keyId);
        bundle.putString("key_title", title);
        Fragment fragment = new InstituteStudentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean isLoadEnabled() {
        return false;
    }
}
