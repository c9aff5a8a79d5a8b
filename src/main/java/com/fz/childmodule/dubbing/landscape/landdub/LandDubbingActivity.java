/*
 * Runs the landscape dubbing screen. createIntent clears the saved dub info and the dub timer,
 * then packs the DubbingExtra under "extra". onCreate reads that extra and the optional cartoon,
 * magic and daGuan extras, builds a DubbingPresenter around the hosted fragment and registers for
 * EventBus events. The presenter then drives back-press dialogs and the saving and restoring of
 * state. The activity closes itself when a publish-success or dubbing-save-success event arrives
 * on the main thread. Every method first asks PatchProxy.proxy and returns early when that call
 * reports the method as supported.
 */
package com.fz.childmodule.dubbing.landscape.landdub;

import com.fz.childmodule.dubbing.R;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.fz.childmodule.dubbing.DubApplication;
import com.fz.childmodule.dubbing.dub.DubTimeHelper;
import com.fz.childmodule.dubbing.dub.DubbingContract;
import com.fz.childmodule.dubbing.dub.DubbingPresenter;
import com.fz.childmodule.dubbing.service.DaGuanExtra;
import com.fz.childmodule.dubbing.service.DubbingExtra;
import com.fz.childmodule.dubbing.service.MagicExtra;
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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LandDubbingActivity extends FZBaseFragmentActivity {
    /**
     * Static hook handed to every PatchProxy.proxy call in this class, including the ones in the
     * anonymous dialog listeners, which declare their own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read from the intent in onCreate. When it is null or has an empty courseId, the activity
     * shows an error toast and finishes before anything else is set up.
     */
    public DubbingExtra dubbingExtra = null;
    /**
     * Only assigned once onCreate passes the courseId check. onBackPressed and onSaveInstanceState
     * read it directly.
     */
    public DubbingPresenter presenter;
    /**
     * Optional. It stays null when the intent has no "key_cartoon_seric" extra and is passed to
     * the presenter either way.
     */
    public Cartoon cartoon;


    /**
     * Building the intent also resets shared state: the application's saved dub info and the
     * DubTimeHelper timer are cleared on every call, even if the intent is never started.
     */
    public static Intent createIntent(Context context, DubbingExtra extra) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, extra}, null, changeQuickRedirect, true, 3984, new Class[]{Context.class, DubbingExtra.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        DubApplication.getInstance().clearSaveDubInfo();
        DubTimeHelper.getInstance().resetTimer();
        Intent intent = new Intent(context, LandDubbingActivity.class);
        intent.putExtra("extra", extra);
        return intent;
    }

    /**
     * 创建fragment
     */
    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3994, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        PatchProxyResult fragmentResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3988, new Class[0], LandDubbingFragment.class);
        if (fragmentResult.isSupported) {
            return (LandDubbingFragment) fragmentResult.result;
        }
        return new LandDubbingFragment();
    }

    /**
     * 退出
     */
    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3990, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The magic flow always asks before leaving, whether or not anything was dubbed, because
        // no presenter check is made on this branch.
        if (getIntent().getSerializableExtra("magicExtra") != null) {
            MagicSimpleDialog dialog = new MagicSimpleDialog(mActivity)
                    .setMessageText("中途退出将不保留已练习记录哦")
                    .setCancelText("仍旧退出")
                    .setConfirmText("继续学习");
            // The confirm handler is empty, so only the cancel button ("仍旧退出") finishes the
            // activity.
            dialog.dialogClickListener = new SimpleDialog.OnDialogClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onConfirmClick(View v) {

                }

                @Override
                public void onCancelClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3995, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    finish();
                }
            };
            dialog.show();
        } else {
            // With no dubbed sentence there is nothing to keep, so the default back behaviour runs
            // without a dialog.
            if (presenter.hasDubbedSentence()) {
                new AlertDialog.Builder(mActivity, R.style.m_dub_DubbingBackDlg)
                        .setTitle(R.string.m_dub_text_dlg_dub_not_complete)
                        .setItems(R.array.m_dub_dubbing_back, new DialogInterface.OnClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            @SensorsDataInstrumented
                            public void onClick(DialogInterface dialog, int which) {
                                if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 3996, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
                                    // The tracking call is repeated on this early-return path, so
                                    // the dialog click is recorded whether or not the body runs.
                                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                    return;
                                }
                                // The indexes follow the R.array.m_dub_dubbing_back items. Index 0
                                // and any other value fall through with no action, so the activity
                                // stays open. In both handled cases the draft is saved or deleted
                                // before stopDubbing and finish.
                                switch (which) {
                                    case 1://进入草稿箱
                                        presenter.saveDraft(false);
                                        presenter.stopDubbing();
                                        finish();
                                        break;
                                    case 2://清空配音
                                        presenter.deleteDraftCourse();
                                        presenter.stopDubbing();
                                        finish();
                                        break;
                                }
                                // Reached for every index, including 0 and the two cases that
                                // finish, so each choice is tracked once.
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            }
                        }).create().show();
            } else {
                super.onBackPressed();
            }
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3987, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // super.onCreate runs first so that the base class has set up mActivity and mFragment
        // before they are used below.
        super.onCreate(savedInstanceState);
        if (getIntent().getSerializableExtra("extra") != null) {
            dubbingExtra = (DubbingExtra) getIntent().getSerializableExtra("extra");
        }
        // For example, an extra whose courseId is "" fails this check just like a missing extra.
        // In that case the presenter is never created and EventBus registration is skipped.
        if (dubbingExtra == null || TextUtils.isEmpty(dubbingExtra.courseId)) {
            FZToast.showResToast(this, R.string.m_dub_course_info_error);
            finish();
            return;
        }
        if (getIntent().getSerializableExtra("key_cartoon_seric") != null) {
            cartoon = (Cartoon) getIntent().getSerializableExtra("key_cartoon_seric");
        }
        hideToolbar();
        setDarkMode(false);
        // The report source and the two strings read from the intent may be null when the caller
        // did not set them; they are passed to the presenter unchanged.
        String reportFrom = getJumpFrom();
        String pageName = mActivity.getIntent().getStringExtra("key_tab_from");
        String commendType = mActivity.getIntent().getStringExtra("commend_type");
        // The cast requires the hosted fragment to implement DubbingContract.View; the presenter
        // talks back to the screen through it.
        presenter = new DubbingPresenter((DubbingContract.View) mFragment, dubbingExtra, cartoon, reportFrom, pageName, commendType);
        // Must follow construction. On a first launch savedInstanceState is null; after recreation
        // it carries what onSaveInstanceState stored through presenter.onSaveState.
        presenter.onRestoreState(savedInstanceState);
        // A magic extra switches to a fully transparent status bar and is stored on the presenter.
        // Without it, the status bar is opaque black.
        if (getIntent().getSerializableExtra("magicExtra") != null) {
            MagicExtra extra = (MagicExtra) getIntent().getSerializableExtra("magicExtra");
            presenter.magicExtra = extra;
            FZSystemBarUtils.setStatusBarAlpha(this, 0.0F);// 設置透明狀態欄
            FZSystemBarUtils.setStatusBarColor(this, 0, 0.0F);// 設置背景爲透明
            setDarkMode(false);

        } else {
            FZSystemBarUtils.setStatusBarColor(this, Color.BLACK, 1.0F);// 黑色狀態欄
        }
        // Set on the presenter after it is built, so the presenter's constructor cannot see this
        // value.
        if (getIntent().getSerializableExtra("daGuanExtra") != null) {
            presenter.daGuanExtra = (DaGuanExtra) getIntent().getSerializableExtra("daGuanExtra");
        }
        // Registration comes last, so both event handlers only act on an activity whose presenter
        // exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3989, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A publish success anywhere in the app closes this screen without any back-press dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FZEventPublishSuccess event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 3991, new Class[]{FZEventPublishSuccess.class}, Void.TYPE).isSupported) {
            return;
        }
        finish();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (PatchProxy.proxy(new Object[]{outState}, this, changeQuickRedirect, false, 3986, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onSaveInstanceState(outState);
        // The presenter writes its state after the framework's, into the same bundle that onCreate
        // later passes to onRestoreState.
        presenter.onSaveState(outState);
    }

    /**
     * A saved dubbing also closes the screen directly, skipping the draft dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FZEventDubbingSaveSuccess event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 3992, new Class[]{FZEventDubbingSaveSuccess.class}, Void.TYPE).isSupported) {
            return;
        }
        finish();
    }
}
