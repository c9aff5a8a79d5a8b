/*
 * Detail screen for one custom dubbing task, opened with a teacher flag. createJump packs the task
 * id, student id, nickname and flag into the launch intent. onCreate lets ARouter copy them back
 * into the fields, then gives the fragment that createFragment built a FZCustomDubDetailPresenter
 * and sets the title. onBackPressed asks for confirmation through a reusable dialog when
 * canExitDirectly is false.
 */
package com.fz.childmodule.mclass.newClass.pages.customCubWorkDetail;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.widget.MagicSimpleDialog;
import com.fz.lib.ui.widget.SimpleDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZCustomDubDetailActivity extends FZBaseFragmentActivity {
    public static final String KEY_TASK_ID = "KEY_TASK_ID";
    public static final String KEY_STU_ID = "KEY_STU_ID";
    public static final String KEY_NICK_NAME = "KEY_NICK_NAME";
    public static final String KEY_IS_FROM_TEACHER = "KEY_IS_FROM_TEACHER";

    @Autowired(name = KEY_IS_FROM_TEACHER)
    public boolean mIsFromTeacher;
    @Autowired(name = KEY_TASK_ID)
    public String mTaskId;
    @Autowired(name = KEY_STU_ID)
    public String mStuUid;
    @Autowired(name = KEY_NICK_NAME)
    public String mNickName;
    /**
     * True by default, so back exits at once; when it is false, back asks for confirmation first.
     */
    public boolean canExitDirectly = true;
    /**
     * Created on the first back press that needs it and reused afterwards.
     */
    public MagicSimpleDialog exitDialog;

    public static OriginJump createJump(Context context, String clsName, String taskId, String stuUid, boolean isFromTeacher, String nickname) {
        // The boolean is boxed as a Byte of 1 or 0 so it can travel in the patch argument array.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, clsName, taskId, stuUid, new Byte(isFromTeacher ? (byte) 1 : (byte) 0), nickname}, null,
                changeQuickRedirect, true, 9725, new Class[]{Context.class, String.class, String.class, String.class, boolean.class, String.class},
                OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        }
        // The generated Autowired class reads these extras back, so the keys here must match the
        // ones it reads.
        return CommonHelper.originJumpWithString(context, FZCustomDubDetailActivity.class, "", clsName)
                .putExtra(KEY_TASK_ID, taskId)
                .putExtra("", stuUid)
                .putExtra(KEY_NICK_NAME, nickname)
                .putExtra(KEY_IS_FROM_TEACHER, isFromTeacher);
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9729, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // A second patch hook, separate from the one above, lets a patch replace only the fragment
        // construction.
        PatchProxyResult fragmentResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9727, new Class[0], FZCustomDubDetailFragment.class);
        return fragmentResult.isSupported ? (FZCustomDubDetailFragment) fragmentResult.result
                : FZCustomDubDetailFragment.newInstance(mTaskId, mStuUid);
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9728, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!canExitDirectly) {
            // Only the dialog object is reused; the message and a fresh listener are applied on
            // every press.
            if (exitDialog == null) {
                exitDialog = new MagicSimpleDialog(this);
            }
            exitDialog.setMessageText("");
            exitDialog.listener = new SimpleDialog.OnDialogClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onCancelClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9731, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    exitDialog.dismiss();
                }

                @Override
                public void onConfirmClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9732, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Confirm finishes the activity directly instead of going through
                    // super.onBackPressed.
                    FZCustomDubDetailActivity.this.finish();
                }
            };
            exitDialog.show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 9726, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // Injection comes first so that mTaskId, mStuUid and the flag are already set while
        // super.onCreate runs. Afterwards mFragment is cast to FZCustomDubDetailFragment, so
        // createFragment must keep returning that type.
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        FZCustomDubDetailFragment fragment = (FZCustomDubDetailFragment) mFragment;
        // The presenter gets the same flag and ids that the fragment was created with.
        fragment.setPresenter(new FZCustomDubDetailPresenter(fragment, mIsFromTeacher, mTaskId, mStuUid));
        // When opened as teacher, the title combines mNickName with a second string through
        // CommonHelper; otherwise a fixed text is set.
        if (mIsFromTeacher) {
            CommonHelper.setTextBuilderTwoStrings(new StringBuilder(), mNickName, "", mTvTitle);
        } else {
            mTvTitle.setText("");
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
