/*
 * Watches the school search box and runs a new school search through the activity on every text
 * change, using the activity's current areaId. When the trimmed text is empty, it hides both the
 * result list and the no-results panel. It remembers the trimmed text so afterTextChanged can show
 * the delete button only while there is text.
 */
package com.fz.childmodule.mine.personInfo;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SelectSchoolActivity$2 implements TextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Trimmed text from the latest onTextChanged, read by afterTextChanged; it is null until the
     * first change.
     */
    public String lastText = null;
    public final SelectSchoolActivity activity;

    public SelectSchoolActivity$2(SelectSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 19272, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        this.lastText = s.toString().trim();
        // The raw box text is passed on, and requestNetwoke trims it itself before the request is
        // built.
        this.activity.requestNetwoke(this.activity.areaId, this.activity.searchEditText.getText().toString());
        if (this.lastText.length() <= 0) {
            this.activity.schoolListView.setVisibility(View.GONE);
            this.activity.searchNoDataLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 19273, new Class[]{Editable.class}, Void.TYPE).isSupported) {
            return;
        }

        // Whitespace alone counts as empty: "  " trims to "", so the button becomes INVISIBLE,
        // which keeps its layout space, rather than GONE.
        if (this.lastText != null && !this.lastText.isEmpty()) {
            this.activity.deleteButton.setVisibility(View.VISIBLE);
        } else {
            this.activity.deleteButton.setVisibility(View.INVISIBLE);
        }
    }
}
