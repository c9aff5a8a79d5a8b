/*
 * Recomputes the join button's background after any edit to either form field of
 * ClassJoinFragment. It reads both fields through the fragment, so it works only once the
 * fragment's initView has assigned codeEdit, nameEdit and joinButton.
 */
package com.fz.childmodule.mclass.ui.class_join;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.fz.childmodule.mclass.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

// Highlights the join button only while both the code and the name are filled in
public class CodeNameTextWatcher implements TextWatcher {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final ClassJoinFragment fragment;

        public CodeNameTextWatcher(ClassJoinFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(final Editable s) {
            if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 10503, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                return;
            }
            // Both fields are read from the fragment rather than from s, so one instance serves
            // both, and whitespace-only text counts as filled; the colour is only a cue, since
            // onClick validates again.
            if (!TextUtils.isEmpty(fragment.codeEdit.getText().toString()) && !TextUtils.isEmpty(fragment.nameEdit.getText().toString())) {
                fragment.joinButton.setBackgroundResource(R.drawable.child_class_radius_24_green_1);
            } else {
                fragment.joinButton.setBackgroundResource(R.drawable.child_class_radius_24_gray_1);
            }
        }
    }
