/*
 * Binds the person-info screen's views to PersonInfoFragment and sends taps on eleven editable
 * rows to the fragment's single onClick. The constructor looks up each required view in source. It
 * writes the display views into the fragment's fields and keeps each clickable row in a field of
 * its own. unbind later uses those row fields to detach the listeners, then clears both sets of
 * references. The constructor runs once per instance, and unbind may follow at most once.
 */
package com.fz.childmodule.mine.personInfo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Implements Unbinder so the owner can release every binding with one unbind call; it holds the
 * fragment and each clickable row for that purpose.
 */
public class PersonInfoFragment_ViewBinding implements Unbinder {
    /**
     * Static hook read by PatchProxy.proxy in unbind; when the proxy reports a call as supported,
     * unbind returns without running its own body. Each anonymous listener below declares its own
     * hook of the same name for its doClick.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until unbind; unbind sets it to null, and a second unbind call
     * sees that null and throws.
     */
    public PersonInfoFragment fragment;
    /**
     * Each row field from here down holds a clickable container typed only as View, since unbind
     * needs nothing beyond setOnClickListener on it; all are set in the constructor and nulled in
     * unbind.
     */
    public View avatarContainer;
    public View coverLayout;
    public View signLayout;
    public View nicknameLayout;
    public View sexLayout;
    public View birthdayLayout;
    public View areaLayout;
    public View identityLayout;
    public View schoolLayout;
    public View gradeLayout;
    public View changePwdLayout;
    /**
     * Must run on the main thread, as the annotation states. Every lookup is required: a missing
     * id or a view of the wrong class makes Utils throw, so a layout lacking any of these views
     * fails here instead of leaving a null field for unbind to trip on.
     */
    @UiThread
    public PersonInfoFragment_ViewBinding(final PersonInfoFragment fragment, View source) {
        // Stored before any lookup so unbind can reach the fragment; if a lookup throws, the
        // constructor never returns an instance, so no unbind can follow.
        this.fragment = fragment;
        // Display-only views are written straight into the fragment's fields, so those fields must
        // stay non-private and keep these exact names and types.
        fragment.mImgFrame = Utils.findRequiredViewAsType(source, R.id.mImgFrame, "field 'mImgFrame'", ImageView.class);
        fragment.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
        View view;
        // The description string names both the field and the onClick method; ButterKnife uses it
        // only in the exception message when the view is not found.
        view = Utils.findRequiredView(source, R.id.rl_avatar, "field 'rlAvatar' and method 'onClick'");
        // castView only checks that the found view is a ViewGroup; its return value is dropped and
        // the untyped view is kept.
        Utils.castView(view, R.id.rl_avatar, "field 'rlAvatar'", ViewGroup.class);
        avatarContainer = view;
        // DebouncingOnClickListener filters rapid repeat taps before calling doClick, so a quick
        // double tap on a row does not reach the fragment twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clickedView) {
                // When the patch proxy reports this click as handled, the fragment is not called;
                // otherwise the tap falls through to the fragment.
                if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 19203, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Every row forwards to the same fragment.onClick, so the fragment must tell rows
                // apart by clickedView's id; a row added here needs matching handling there.
                fragment.onClick(clickedView);
            }
        });
        // The cover row is checked as a LinearLayout, unlike the RelativeLayout rows; changing its
        // layout type means changing the class passed to castView as well.
        view = Utils.findRequiredView(source, R.id.layout_change_cover, "field 'layoutChangeCover' and method 'onClick'");
        Utils.castView(view, R.id.layout_change_cover, "field 'layoutChangeCover'", LinearLayout.class);
        coverLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clickedView) {
                if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 19206, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                fragment.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_change_sign, "field 'layoutChangeSign' and method 'onClick'");
        Utils.castView(view, R.id.layout_change_sign, "field 'layoutChangeSign'", RelativeLayout.class);
        signLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clickedView) {
                if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 19207, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                fragment.onClick(clickedView);
            }
        });
        // findRequiredViewAsType does the lookup and the type check in one call and returns the
        // typed view, which is why the text views need no separate castView step.
        fragment.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
        fragment.signature = Utils.findRequiredViewAsType(source, R.id.signature, "field 'signature'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.text_nickname, "field 'textNickname'", TextView.class);
        fragment.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_nickname, "field 'rlNickname' and method 'onClick'");
        Utils.castView(view, R.id.rl_nickname, "field 'rlNickname'", RelativeLayout.class);
        nicknameLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clickedView) {
                if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 19208, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                fragment.onClick(clickedView);
            }
        });
        fragment.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_sex, "field 'rlSex' and method 'onClick'");
        Utils.castView(view, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
        sexLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clickedView) {
                if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 19209, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                fragment.onClick(clickedView);
            }
        });
        // The field tvTirthday is bound to the id birthday; renaming either side must keep this
        // line and the null-out in unbind in step.
        fragment.tvTirthday = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'tvTirthday'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_birthday, "field 'rlBirthday' and method 'onClick'");
        Utils.castView(view, R.id.rl_birthday, "field 'rlBirthday'", RelativeLayout.class);
        birthdayLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clickedView) {
                if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 19210, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                fragment.onClick(clickedView);
            }
        });
        Utils.findRequiredViewAsType(source, R.id.text_area, "field 'textArea'", TextView.class);
        fragment.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_area, "field 'rlArea' and method 'onClick'");
        Utils.castView(view, R.id.rl_area, "field 'rlArea'", RelativeLayout.class);
        areaLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clickedView) {
                if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 19211, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                fragment.onClick(clickedView);
            }
        });
        fragment.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_identity, "field 'layoutIdentity' and method 'onClick'");
        Utils.castView(view, R.id.layout_identity, "field 'layoutIdentity'", RelativeLayout.class);
        identityLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clickedView) {
                if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 19212, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                fragment.onClick(clickedView);
            }
        });
        Utils.findRequiredViewAsType(source, R.id.text_school, "field 'textSchool'", TextView.class);
        fragment.school = Utils.findRequiredViewAsType(source, R.id.school, "field 'school'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_school, "field 'rlSchool' and method 'onClick'");
        Utils.castView(view, R.id.rl_school, "field 'rlSchool'", RelativeLayout.class);
        schoolLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clickedView) {
                if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 19213, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                fragment.onClick(clickedView);
            }
        });
        Utils.findRequiredViewAsType(source, R.id.text_grade, "field 'textGrade'", TextView.class);
        // As with tvTirthday, the field name and the id differ here: tvGrade reads the view with
        // id grade.
        fragment.tvGrade = Utils.findRequiredViewAsType(source, R.id.grade, "field 'tvGrade'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_grade, "field 'rlGrade' and method 'onClick'");
        Utils.castView(view, R.id.rl_grade, "field 'rlGrade'", RelativeLayout.class);
        gradeLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clickedView) {
                if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 19204, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                fragment.onClick(clickedView);
            }
        });
        // The password row has no display view bound beside it, only the click forwarding.
        view = Utils.findRequiredView(source, R.id.rl_change_pwd, "field 'rlChangePwd' and method 'onClick'");
        Utils.castView(view, R.id.rl_change_pwd, "field 'rlChangePwd'", RelativeLayout.class);
        changePwdLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clickedView) {
                if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 19205, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                fragment.onClick(clickedView);
            }
        });
    }

    /**
     * Marked CallSuper, so an override must call this method or the listener cleanup below is
     * lost.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The patch hook check comes before the already-cleared guard, so a supported patch
        // bypasses that guard as well.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19202, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Reads into a local and clears the field before nulling anything else, so a second call
        // throws at once instead of repeating the cleanup.
        PersonInfoFragment fragment = this.fragment;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;

        // Dropping the fragment's view references lets the view tree be collected while the
        // fragment instance lives on; any later use of these fields in the fragment sees null.
        fragment.mImgFrame = null;
        fragment.avatar = null;
        fragment.tvId = null;
        fragment.signature = null;
        fragment.nickname = null;
        fragment.sex = null;
        fragment.tvTirthday = null;
        fragment.area = null;
        fragment.tvIdentity = null;
        fragment.school = null;
        fragment.tvGrade = null;

        // Listeners are detached before the references are dropped because each anonymous listener
        // captures the fragment, so a view still holding one would keep the fragment reachable.
        // These fields are non-null here because the constructor throws rather than leave one
        // unset.
        avatarContainer.setOnClickListener(null);
        avatarContainer = null;
        coverLayout.setOnClickListener(null);
        coverLayout = null;
        signLayout.setOnClickListener(null);
        signLayout = null;
        nicknameLayout.setOnClickListener(null);
        nicknameLayout = null;
        sexLayout.setOnClickListener(null);
        sexLayout = null;
        birthdayLayout.setOnClickListener(null);
        birthdayLayout = null;
        areaLayout.setOnClickListener(null);
        areaLayout = null;
        identityLayout.setOnClickListener(null);
        identityLayout = null;
        schoolLayout.setOnClickListener(null);
        schoolLayout = null;
        gradeLayout.setOnClickListener(null);
        gradeLayout = null;
        changePwdLayout.setOnClickListener(null);
        changePwdLayout = null;
    }
}
