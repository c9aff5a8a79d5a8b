/*
 * Runs a dubbing test screen. onCreate reads a DubbingExtra from the intent and closes with a
 * toast if it has no courseId. Otherwise it builds a DubbingTestPresenter around the fragment from
 * createFragment, adding the optional cartoon, magicExtra and daGuanExtra. The presenter's state
 * is saved and restored through the instance Bundle. Back presses and EventBus success events
 * decide how the screen closes.
 */
package com.fz.childmodule.dubbing.dub.test;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.dub.DubbingContract;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DubbingTestActivity extends FZBaseFragmentActivity {

    public Cartoon cartoon;
    public DubbingExtra dubbingExtra;
    public DubbingTestPresenter dubbingPresenter;

    @Override
    public DubbingTestFragment createFragment() {
        return new DubbingTestFragment();
    }
    
    @Override
    public void onBackPressed() {
        // Magic mode is checked first, so in that mode the draft dialog below is never offered and
        // leaving keeps no practice record.
        if (getIntent().getSerializableExtra("magicExtra") != null) {
            MagicSimpleDialog dialog = new MagicSimpleDialog(mActivity)
                    .setMessageText("中途退出将不保留已练习记录哦")
                    .setCancelText("仍旧退出")
                    .setConfirmText("继续学习");
            // The confirm handler is left empty so the dialog just closes and the user stays on
            // the screen; only cancel finishes the activity.
            dialog.onDialogClickListener = new SimpleDialog.OnDialogClickListener() {
                @Override
                public void onConfirmClick(View v) {

                }

                @Override
                public void onCancelClick(View v) {
                    finish();
                }
            };
            dialog.show();
            return;
        }
        // Only when at least one sentence has been dubbed is the user asked about the draft;
        // otherwise back behaves normally.
        if (dubbingPresenter.hasDubbedSentence()) {
            new AlertDialog.Builder(mActivity, R.style.m_dub_DubbingBackDlg).setTitle(R.string.m_dub_text_dlg_dub_not_complete)
                    .setItems(R.array.m_dub_dubbing_back, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // 1：保存草稿后退出；2：删除草稿后退出
                            switch (which) {
                                // Index 0 of the item list has no case, so choosing it only closes
                                // the dialog and the activity stays open.
                                case 1:
                                    dubbingPresenter.saveDraft(false);
                                    // Dubbing is stopped after the draft is saved or deleted and
                                    // before finish, in both branches.
                                    dubbingPresenter.stopDubbing();
                                    finish();
                                    break;
                                case 2:
                                    dubbingPresenter.deleteDraftCourse();
                                    dubbingPresenter.stopDubbing();
                                    finish();
                                    break;
                            }
                        }
                    }).create().show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getSerializableExtra("extra") != null) {
            dubbingExtra = (DubbingExtra) getIntent().getSerializableExtra("extra");
        }

        // Without a course id the screen cannot load anything, so it closes at once and none of
        // the setup below runs.
        if (dubbingExtra == null || TextUtils.isEmpty(dubbingExtra.courseId)) {
            FZToast.showResToast(this, R.string.m_dub_course_info_error);
            finish();
        } else {
            if(getIntent().getSerializableExtra("key_cartoon_seric")!=null){
                cartoon= (Cartoon) getIntent().getSerializableExtra("key_cartoon_seric");
            }
            hideToolbar();
            setDarkMode(false);
            String jumpFrom = getJumpFrom();
            String tabFrom = mActivity.getIntent().getStringExtra("key_tab_from");
            String commend_type = mActivity.getIntent().getStringExtra("commend_type");
            // The hosted fragment is cast to the contract's view, so the presenter drives that
            // fragment; jumpFrom, tabFrom and commend_type may be null if the intent lacks them.
            dubbingPresenter =
                    new DubbingTestPresenter((DubbingContract.View) mFragment, dubbingExtra, cartoon,jumpFrom,tabFrom,commend_type);
            // State is restored right after construction and before the extras are attached;
            // savedInstanceState is null on a first launch.
            dubbingPresenter.onRestoreState(savedInstanceState);
            // In magic mode the status bar is made fully transparent; otherwise it is opaque
            // black.
            if (getIntent().getSerializableExtra("magicExtra") != null) {
                dubbingPresenter.magicExtra =
                        (MagicExtra) getIntent().getSerializableExtra("magicExtra");
                FZSystemBarUtils.setStatusBarAlpha(this, 0.0F);
                FZSystemBarUtils.setStatusBarColor(this, 0, 0.0F);
                setDarkMode(false);
            } else {
                //黑色不透明状态栏
                FZSystemBarUtils.setStatusBarColor(this, Color.BLACK, 1.0F);
            }
            // daGuanExtra is optional and set on the presenter only when present.
            if (getIntent().getSerializableExtra("daGuanExtra") != null) {
                dubbingPresenter.daGuanExtra =
                        (DaGuanExtra) getIntent().getSerializableExtra("daGuanExtra");
            }
            // Registration happens only on the valid-course path, so only a fully set-up screen
            // receives the success events.
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        dubbingPresenter.onSaveState(outState);
    }

    /**
     * Delivered on the main thread; a successful publish closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FZEventPublishSuccess event) {
        finish();
    }

    /**
     * A successful save also closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FZEventDubbingSaveSuccess event) {
        finish();
    }
}
