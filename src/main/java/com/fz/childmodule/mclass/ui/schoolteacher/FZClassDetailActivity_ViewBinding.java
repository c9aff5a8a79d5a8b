/*
 * ButterKnife-style binder for the class-detail activity: the constructor looks up each view by
 * resource id in the source view and stores it in the matching field of the activity. unbind later
 * sets the same fields back to null and drops the activity reference. The two methods must be
 * called in that order, and unbind works only once per binding.
 */
package com.fz.childmodule.mclass.ui.schoolteacher;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mclass.R;
import com.fz.lib.childbase.widget.FZNoScrollGridView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZClassDetailActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null only between construction and unbind; unbind uses null here to detect a second
     * call.
     */
    public FZClassDetailActivity target;

    @UiThread
    public FZClassDetailActivity_ViewBinding(FZClassDetailActivity target, View source) {
        this.target = target;

        target.layoutClassAvatar = Utils.findRequiredViewAsType(source, R.id.layoutClassAvatar, "field 'layoutClassAvatar'", LinearLayout.class);
        target.imgTeacherAvatar = Utils.findRequiredViewAsType(source, R.id.imgTeacherAvatar, "field 'imgTeacherAvatar'", ImageView.class);
        target.layoutEditTeacherName = Utils.findRequiredViewAsType(source, R.id.layoutEditName, "field 'layoutEditTeacherName'", LinearLayout.class);
        target.textTeacherNmae = Utils.findRequiredViewAsType(source, R.id.textTeacherNmae, "field 'textTeacherNmae'", TextView.class);
        target.imgClassAvatar = Utils.findRequiredViewAsType(source, R.id.imgClassAvatar, "field 'imgClassAvatar'", ImageView.class);
        target.layoutClassName = Utils.findRequiredViewAsType(source, R.id.layoutClassName, "field 'layoutClassName'", LinearLayout.class);
        target.layoutGradeName = Utils.findRequiredViewAsType(source, R.id.layoutGradeName, "field 'layoutGradeName'", LinearLayout.class);
        target.textClassNum = Utils.findRequiredViewAsType(source, R.id.textClassNum, "field 'textClassNum'", TextView.class);
        target.layoutSchoolName = Utils.findRequiredViewAsType(source, R.id.layoutSchoolName, "field 'layoutSchoolName'", LinearLayout.class);
        target.layoutMyName = Utils.findRequiredViewAsType(source, R.id.layoutMyName, "field 'layoutMyName'", LinearLayout.class);
        // Bound as a plain View with no cast, as are layoutManagerLine and mLayoutManage.
        target.lineMyName = Utils.findRequiredView(source, R.id.lineMyName, "field 'lineMyName'");
        target.layoutManagerName = Utils.findRequiredViewAsType(source, R.id.layoutManagerName, "field 'layoutManagerName'", LinearLayout.class);
        target.layoutManagerLine = Utils.findRequiredView(source, R.id.layoutManagerLine, "field 'layoutManagerLine'");
        target.layoutMember = Utils.findRequiredViewAsType(source, R.id.layoutMember, "field 'layoutMember'", RelativeLayout.class);
        target.layoutMemberMore = Utils.findRequiredViewAsType(source, R.id.layoutMemberMore, "field 'layoutMemberMore'", LinearLayout.class);
        target.gridMember = Utils.findRequiredViewAsType(source, R.id.gridMember, "field 'gridMember'", FZNoScrollGridView.class);
        target.layoutInvite = Utils.findRequiredViewAsType(source, R.id.layoutInvite, "field 'layoutInvite'", LinearLayout.class);
        target.btnQuit = Utils.findRequiredViewAsType(source, R.id.btnQuit, "field 'btnQuit'", TextView.class);
        target.mLayoutManage = Utils.findRequiredView(source, R.id.layout_manage, "field 'mLayoutManage'");
        target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A Robust patch can take over unbind entirely, in which case nothing below runs.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12194, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The target is read into a local and the field is cleared before the views, so a second
        // unbind throws IllegalStateException instead of clearing an activity that is no longer
        // bound.
        FZClassDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field set in the constructor is nulled here, so a view that is added there also has
        // to be cleared here.
        target.layoutClassAvatar = null;
        target.imgTeacherAvatar = null;
        target.layoutEditTeacherName = null;
        target.textTeacherNmae = null;
        target.imgClassAvatar = null;
        target.layoutClassName = null;
        target.layoutGradeName = null;
        target.textClassNum = null;
        target.layoutSchoolName = null;
        target.layoutMyName = null;
        target.lineMyName = null;
        target.layoutManagerName = null;
        target.layoutManagerLine = null;
        target.layoutMember = null;
        target.layoutMemberMore = null;
        target.gridMember = null;
        target.layoutInvite = null;
        target.btnQuit = null;
        target.mLayoutManage = null;
        target.mImgIcon = null;
    }
}
