/*
 * Copies the class invite code to the clipboard when the invite row is long-pressed, and confirms
 * the copy with a toast.
 */
package com.fz.childmodule.mclass.ui.classsetting;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

        public class ClassSettingFragment$6 implements View.OnLongClickListener {
        /** Robust Change Quick Redirect   **/
        public static ChangeQuickRedirect changeQuickRedirect;
        public final ClassSettingFragment fragment;
        public ClassSettingFragment$6(ClassSettingFragment fragment){

            this.fragment =fragment;
        }

        @Override
        public boolean onLongClick(View v) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{v},this,changeQuickRedirect,false,10657,new Class[]{View.class},Boolean.TYPE);
            // A patched result is unboxed from the Boolean that the patch returns.
            if(patchProxyResult.isSupported) return (Boolean)patchProxyResult.result;
            // With no class info or an empty code, nothing is copied and no toast appears.
            if (fragment.mBean != null && !TextUtils.isEmpty(fragment.mBean.code)) {
                ClipboardManager clipboardManager = (ClipboardManager) fragment.mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardManager.setText(fragment.mBean.code);
                Toast.makeText(fragment.mActivity, "已复制到粘贴板", Toast.LENGTH_SHORT).show();
            }
            // Returning true consumes the long press, so Android does not also deliver a click to
            // the share listener on the same row. This holds even when nothing was copied.
            return true;
        }
}
