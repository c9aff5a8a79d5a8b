/*
 * ButterKnife binding for FZCreateClassResultFragment. The constructor finds the five text views
 * and the invite button in the inflated view, stores them in the fragment's fields, and routes
 * button clicks to the fragment's onClick. unbind reverses this by setting the fields to null and
 * removing the click listener; it may succeed only once per binding.
 */
package com.fz.childmodule.mclass.ui.schoolteacher;

import com.fz.childmodule.mclass.R;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZCreateClassResultFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Becomes null after unbind, which is how a second unbind is detected.
     */
    public FZCreateClassResultFragment target;
    /**
     * Kept so that unbind can remove the click listener.
     */
    public View inviteButtonView;

    @UiThread
    public FZCreateClassResultFragment_ViewBinding(final FZCreateClassResultFragment target, View source) {
        this.target = target;

        // Throws IllegalStateException naming the field if the id is missing from the layout or
        // has the wrong view type.
        target.mTvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'mTvSchoolName'", TextView.class);
        target.mTvClassGrade = Utils.findRequiredViewAsType(source, R.id.tv_class_grade, "field 'mTvClassGrade'", TextView.class);
        target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
        target.mTvClassId = Utils.findRequiredViewAsType(source, R.id.tv_class_id, "field 'mTvClassId'", TextView.class);
        target.mTvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'mTvInviteCode'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.btn_invite, "field 'mBtnCreate' and method 'onClick'");
        // Only checks that the view is a Button; the cast result is not kept, just the plain View.
        Utils.castView(view, R.id.btn_invite, "field 'mBtnCreate'", Button.class);
        inviteButtonView = view;
        // DebouncingOnClickListener drops further clicks until it re-arms on the main thread, so a
        // fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View clicked) {
                if (PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 12285, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12284, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        
        FZCreateClassResultFragment target = this.target;
        // A second call finds target already null and fails here.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTvSchoolName = null;
        target.mTvClassGrade = null;
        target.mTvClassName = null;
        target.mTvClassId = null;
        target.mTvInviteCode = null;
        // Removing the listener drops the anonymous listener's reference to the fragment.
        inviteButtonView.setOnClickListener(null);
        inviteButtonView = null;
    }
}
