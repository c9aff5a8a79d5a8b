/*
 * Hosts the dubbing screen and wires it to a DubbingPresenter. Four static builders turn a plain
 * extra, a draft, an institution draft or a MagicExtra into an intent carrying a DubbingExtra
 * under "extra". Each builder first clears the saved dub info and resets the shared DubTimeHelper,
 * so every launch starts with fresh timing. onCreate checks the extra, builds the presenter around
 * the fragment and restores its state, then subscribes to EventBus so that a publish or save
 * success closes the screen. Every method first lets PatchProxy return a replacement result.
 */
package com.fz.childmodule.dubbing.dub;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fz.childmodule.dubbing.DubApplication;
import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.service.DaGuanExtra;
import com.fz.childmodule.dubbing.service.DubbingExtra;
import com.fz.childmodule.dubbing.service.MagicExtra;
import com.fz.childmodule.mine.service.DraftBoxCourse;
import com.fz.childmodule.mine.service.InsDraftBoxCourse;
import com.fz.childmodule.studypark.service.Cartoon;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.data.event.FZEventDubbingSaveSuccess;
import com.fz.lib.childbase.data.event.FZEventPublishSuccess;
import com.fz.lib.childbase.widget.MagicSimpleDialog;
import com.fz.lib.ui.widget.SimpleDialog;
import com.fz.lib.utils.FZSystemBarUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DubbingActivity extends FZBaseFragmentActivity {//MVP
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Intent createIntent(Context context, DubbingExtra extra) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, extra}, null, changeQuickRedirect, true, 3493, new Class[]{Context.class, DubbingExtra.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        // Resetting here, before the activity exists, matters because DubTimeHelper.startTimer
        // ignores calls while an earlier session's start time is still set.
        DubApplication.getInstance().clearSaveDubInfo();
        DubTimeHelper.getInstance().resetTimer();
        Intent intent = new Intent(context, DubbingActivity.class);
        intent.putExtra("extra", extra);
        return intent;
    }

    public static Intent createIntentFromDraft(Context context, DraftBoxCourse draft) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, draft}, null, changeQuickRedirect, true, 3494, new Class[]{Context.class, DraftBoxCourse.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        DubApplication.getInstance().clearSaveDubInfo();
        DubTimeHelper.getInstance().resetTimer();
        // A draft carries only its course and album ids into the new extra; the other DubbingExtra
        // fields keep their defaults.
        DubbingExtra extra = new DubbingExtra(draft.course_id);
        extra.album_id = draft.album_id;
        Intent intent = new Intent(context, DubbingActivity.class);
        intent.putExtra("extra", extra);
        return intent;
    }

    public static Intent createIntentFromInsDraft(Context context, InsDraftBoxCourse insDraft) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, insDraft}, null, changeQuickRedirect, true, 3495, new Class[]{Context.class, InsDraftBoxCourse.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        DubApplication.getInstance().clearSaveDubInfo();
        DubTimeHelper.getInstance().resetTimer();
        DubbingExtra extra = new DubbingExtra(insDraft.course_id);
        extra.album_id = insDraft.album_id;
        // 班级任务自由跟读
        extra.isClassTaskFreeGrade = true;
        // Each id is copied only when non-empty, so an empty draft field leaves the extra's
        // default value in place.
        if (!TextUtils.isEmpty(insDraft.punch_id)) {
            extra.punch_id = insDraft.punch_id;
        }
        if (!TextUtils.isEmpty(insDraft.classTaskId)) {
            extra.classTaskId = insDraft.classTaskId;
        }
        if (!TextUtils.isEmpty(insDraft.match_self_id)) {
            extra.match_self_id = insDraft.match_self_id;
        }
        if (!TextUtils.isEmpty(insDraft.match_self_group_id)) {
            extra.match_self_group_id = insDraft.match_self_group_id;
        }
        if (!TextUtils.isEmpty(insDraft.insId)) {
            extra.insId = insDraft.insId;
        }
        Intent intent = new Intent(context, DubbingActivity.class);
        intent.putExtra("extra", extra);
        return intent;
    }

    public static Intent createIntentFromMagic(Context context, MagicExtra magicExtra) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, magicExtra}, null, changeQuickRedirect, true, 3496, new Class[]{Context.class, MagicExtra.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        DubApplication.getInstance().clearSaveDubInfo();
        DubTimeHelper.getInstance().resetTimer();
        // Only the course id goes into DubbingExtra. The whole MagicExtra travels separately under
        // "magicExtra", which onCreate and onBackPressed check to switch to magic-mode behaviour.
        DubbingExtra extra = new DubbingExtra(magicExtra.courseId);

        Intent intent = new Intent(context, DubbingActivity.class);
        intent.putExtra("extra", extra);
        intent.putExtra("magicExtra", magicExtra);
        return intent;
    }

    public DubbingExtra extra;
    public DubbingPresenter presenter;
    public Cartoon cartoon;
    public static String COURSE_PAGE_FROM = "course_page_from";
    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3504, new Class[]{}, Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // A second PatchProxy check can replace the fragment instance alone; otherwise a new
        // DubbingFragment is created.
        PatchProxyResult fragmentResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3499, new Class[]{}, DubbingFragment.class);
        return fragmentResult.isSupported ? (DubbingFragment) fragmentResult.result : new DubbingFragment();
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3501, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // In magic mode, back press does not leave at once. The dialog's confirm button does
        // nothing, which keeps the user on the screen, and only the cancel button finishes the
        // activity.
        if (getIntent().getSerializableExtra("magicExtra") != null) {
            MagicSimpleDialog dialog = new MagicSimpleDialog(mActivity)
                    .setMessageText("中途退出将不保留已练习记录哦")
                    .setCancelText("仍旧退出")
                    .setConfirmText("继续学习");
            dialog.dialogClickListener = new SimpleDialog.OnDialogClickListener() {
                        @Override
                        public void onConfirmClick(View view) {

                        }

                        @Override
                        public void onCancelClick(View view) {

                            finish();
                        }
                    };

            dialog.show();
            return;
        }
        // Both branches fall through to the default back handling.
        if (presenter.hasDubbedSentence()) {
            super.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3498, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        if (getIntent().getSerializableExtra("extra") != null) {

            extra = (DubbingExtra) getIntent().getSerializableExtra("extra");
        }
        // A missing extra or an empty course id leaves nothing to dub, so the user sees an error
        // toast and the activity ends before the presenter is created.
        if (extra == null || TextUtils.isEmpty(extra.courseId)) {
            FZToast.showResToast(this, R.string.m_dub_course_info_error);
            finish();
            return;
        }
        if (getIntent().getSerializableExtra("key_cartoon_seric") != null) {
            cartoon = (Cartoon) getIntent().getSerializableExtra("key_cartoon_seric");
        }

        hideToolbar();
        setDarkMode(false);

        String fromPage = getJumpFrom();
        String dubFrom = mActivity.getIntent().getStringExtra("key_tab_from");
        String commendType = mActivity.getIntent().getStringExtra("commend_type");
        // mFragment is cast to DubbingContract.View, so whatever fragment it holds must implement
        // that interface or the cast throws. The presenter receives the extra, the optional
        // cartoon, the jump source and the two intent strings.
        presenter = new DubbingPresenter((DubbingContract.View) mFragment, extra, cartoon , fromPage ,dubFrom, commendType);
        // Restores presenter state from savedInstanceState when the activity is recreated.
        presenter.onRestoreState(savedInstanceState);
        // Magic mode uses a fully transparent status bar; all other launches get a solid black
        // one.
        if(getIntent().getSerializableExtra("magicExtra") != null) {
            presenter.magicExtra = (MagicExtra) getIntent().getSerializableExtra("magicExtra");
            FZSystemBarUtils.setStatusBarAlpha(this, 0.0F);
            FZSystemBarUtils.setStatusBarColor(this, Color.TRANSPARENT, 0.0F);
            setDarkMode(false);
        } else {
            FZSystemBarUtils.setStatusBarColor(this, Color.BLACK, 1.0F);
        }

        if (getIntent().getSerializableExtra("daGuanExtra") != null) {
            presenter.daGuanExtra = (DaGuanExtra) getIntent().getSerializableExtra("daGuanExtra");
        }
        // Registration happens last, after every early return, so only a fully set-up activity
        // receives events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3500, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Undoes the registration made in onCreate so the bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FZEventPublishSuccess successEvent) {
        if (PatchProxy.proxy(new Object[]{successEvent}, this, changeQuickRedirect, false, 3502, new Class[]{FZEventPublishSuccess.class}, Void.TYPE).isSupported) {
            return;
        }
        finish();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (PatchProxy.proxy(new Object[]{outState}, this, changeQuickRedirect, false, 3497, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onSaveInstanceState(outState);
        // Lets the presenter write its own state into the same bundle that onCreate later passes
        // to onRestoreState.
        presenter.onSaveState(outState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FZEventDubbingSaveSuccess saveSuccessEvent) {
        if (PatchProxy.proxy(new Object[]{saveSuccessEvent}, this, changeQuickRedirect, false, 3503, new Class[]{FZEventDubbingSaveSuccess.class}, Void.TYPE).isSupported) {
            return;
        }
        finish();
    }
}
