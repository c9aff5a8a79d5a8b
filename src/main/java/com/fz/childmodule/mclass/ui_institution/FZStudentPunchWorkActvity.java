/*
 * Hosts FZStudentPunchWorkFragment for a single student's punch record. createJump packs the
 * record and student identifiers into Intent extras, and initData has ARouter inject those extras
 * into the annotated fields. onCreate then uses the injected values to set the title and to give
 * the hosted fragment its presenter.
 */
package com.fz.childmodule.mclass.ui_institution;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mclass.ui_institution.contract.FZStudentPunchWorkContract;
import com.fz.childmodule.mclass.ui_institution.presenter.FZStudentPunchWorkPresenter;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZStudentPunchWorkActvity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Autowired(name = "key_id")
    public String mPunchId;
    @Autowired(name = "key_uid")
    public String mStudentUid;
    @Autowired(name = "KEY_STUDENT_NAME")
    public String mStudentName;
    @Autowired(name ="KEY_COURSE_ID")
    public String mCourseId;
    @Autowired(name = "KEY_SHOW_ID")
    public String mShowId;
    @Autowired(name = "KEY_INS_ID")
    public String mInstituteId;

    /**
     * Builds the launch jump with the punch id under key_id, then chains the remaining extras.
     * key_jump_from is written here, but no annotated field in this class reads it.
     */
    public static OriginJump createJump(Context context, String punchId, String uid, String studentName, String courseId,
                               String instId, String showId, String from) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, punchId, uid, studentName, courseId, instId, showId, from}, null,
                changeQuickRedirect, true, 14670,
                new Class[]{Context.class, String.class, String.class, String.class, String.class, String.class,
                String.class, String.class}, OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        }
        // The extra keys written here match the names the annotated fields and the injector read,
        // so a value stored under a key arrives in the field with that name.
        return CommonHelper.originJumpWithString(context, FZStudentPunchWorkActvity.class, "key_id", punchId)
                .putExtra("key_uid",uid).putExtra("KEY_STUDENT_NAME",studentName)
                .putExtra("KEY_COURSE_ID",courseId).putExtra("KEY_SHOW_ID",showId)
                .putExtra("",instId).putExtra("key_jump_from",from);
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14672, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initData();
        // Injection runs after super.initData, so the annotated fields are filled only from this
        // point on.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14671, new Class[]{Bundle.class},
                Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The title is built from the injected mStudentName. The presenter is then created from
        // the injected ids and set on the hosted fragment, so these fields must already be filled
        // when this line runs.
        CommonHelper.setTextBuilderTwoStrings(new StringBuilder(),mStudentName,"",mTvTitle);
        ((FZStudentPunchWorkFragment) mFragment).setPresenter(new FZStudentPunchWorkPresenter((FZStudentPunchWorkContract.View) mFragment,
                mPunchId,mStudentUid,mCourseId,mShowId,mInstituteId));
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14674, new Class[0],
                Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // The fragment made here is the one onCreate casts to FZStudentPunchWorkFragment, so that
        // cast depends on this return type.
        return FZStudentPunchWorkFragment.newInstance();
    }
}
