/*
 * Watches the nickname input and recolours the save action in the title bar after each edit. It
 * uses a dimmed colour when the text is blank and the normal colour otherwise. It only changes the
 * look and does not stop the save click.
 */
package com.fz.childmodule.mclass.ui.editnickname;

import com.fz.childmodule.mclass.R;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class EditClassNicknameActivity$1 implements TextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final EditClassNicknameActivity activity;

    public EditClassNicknameActivity$1(EditClassNicknameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(final Editable s) {
        // When the patch proxy reports that it handled the call, the whole body is skipped.
        if (!PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 11049, new Class[]{Editable.class}, Void.TYPE).isSupported) {
            // The text is trimmed first, so whitespace-only input such as three spaces counts as
            // empty and gets the dimmed colour, matching the emptiness check the save click makes.
            if (TextUtils.isEmpty(s.toString().trim())) {
                this.activity.mTvTitleRight.setTextColor(this.activity.getResources().getColor(R.color.child_class_white_transparent_half));
            } else {
                this.activity.mTvTitleRight.setTextColor(this.activity.getResources().getColor(R.color.child_class_message_title_bg));
            }
        }
    }
}
