/*
 * Starts a voice or video call with one teacher after checking that the user may call.
 * startCalling first rejects the request if another call is in progress, a start attempt is
 * already running, or there is no network. It then either asks the server for permission directly
 * or shows a notice first when the network type is 0. requestTalkPermission calls one of two
 * permission endpoints, chosen by foreignTeacher, and both feed onPermissionLoaded. That method
 * either reports the teacher as busy or offline, or makes sure JustalkService is started, builds
 * the talk id, and then starts the call or offers a package purchase.
 */
package com.fz.childmodule.justalk.chat;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.fz.childmodule.justalk.R;
import com.fz.childmodule.justalk.chat.data.CourseInfo;
import com.fz.childmodule.justalk.compat.CompatHelper;
import com.fz.childmodule.justalk.compat.FZLoginManager;
import com.fz.childmodule.justalk.data.javabean.ForeignerTalkPermission;
import com.fz.childmodule.justalk.data.javabean.TalkPermission;
import com.fz.childmodule.justalk.mtc.CallControl;
import com.fz.childmodule.justalk.mtc.sdk.MtcCallDelegate;
import com.fz.childmodule.justalk.net.JustalkNetApi;
import com.fz.childmodule.justalk.service.JustalkService;
import com.fz.childmodule.justalk.service.UploadLogService;
import com.fz.childmodule.justalk.ui.ChatPayActivity;
import com.fz.childmodule.justalk.utils.JustTalkIdCreater;
import com.fz.childmodule.login.service.User;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.ui.widget.SimpleDialog;
import com.fz.lib.ui.widget.WaitDialog;
import com.justalk.cloud.lemon.MtcCli;
import com.milo.rxactivitylib.ActivityOnResult;

public class BeginCallingControl {
    private WaitDialog waitDialog;
    private AppCompatActivity activity;
    private boolean isFree;
    /**
     * Stays empty until onPermissionLoaded builds the id from teacherId and peerId.
     */
    private String talkId = "";
    private String nickname = "";
    private String teacherName;
    private String teacherAvatar;
    private int teacherId;
    private int peerId;
    private int seconds;
    private int limitTime;
    private String createTime;
    /**
     * Guards against starting twice. It is set at the start of startCalling and cleared on each
     * path that ends the attempt, so repeated taps are ignored while a request is pending.
     */
    private boolean calling;
    private CourseInfo courseInfo;
    private boolean foreignTeacher;

    public BeginCallingControl(AppCompatActivity activity, int teacherId, int peerId, String
            teacherName, String teacherAvatar, boolean foreignTeacher) {
        this.activity = activity;
        this.teacherId = teacherId;
        this.peerId = peerId;
        this.teacherName = teacherName;
        this.teacherAvatar = teacherAvatar;
        this.foreignTeacher = foreignTeacher;
        createTime = System.currentTimeMillis() + "";
    }

    /**
     * Closes the wait dialog first so it does not stay on screen behind this prompt. The message
     * names the foreign or Chinese teacher package according to foreignTeacher.
     */
    private void showBuyPackageDialog() {
        dismissWaitDialog();
        new SimpleDialog(activity).setMessage("您的学习时间不足1分钟哦，现在就去购买【" + (foreignTeacher ?
                "外教" :
                "中教") + "学习套餐】吧！").setCancelText("取消").setConfirmText("去购买").setDialogClickListener(new SimpleDialog
                .OnDialogClickListener() {
            @Override
            public void onConfirmClick(View view) {
                // Opens the payment screen with request code 100. It only shows a toast on
                // RESULT_OK and does not retry the call, so the user has to start it again.
                ChatPayActivity.createJump(activity, "外教详情").startForResult(activity, 100, new
                        ActivityOnResult.Callback() {
                            @Override
                            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                                if (resultCode == Activity.RESULT_OK) {
                                    Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            }

            @Override
            public void onCancelClick(View view) {

            }
        }).show();
    }

    /**
     * Reuses the existing dialog if there is one. dismissWaitDialog clears the reference, so the
     * next call after a dismiss creates a new dialog.
     */
    private void showWaitDialog() {
        if (waitDialog == null) {
            waitDialog = new WaitDialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        }
        waitDialog.setCanceledOnTouchOutside(false);
        waitDialog.show();
    }

    /**
     * Both branches hand onPermissionLoaded the same six values in the same order, so that method
     * does not depend on the endpoint.
     */
    private void requestTalkPermission() {
        showWaitDialog();
        if (foreignTeacher) {
            FZNetBaseSubscription.subscribe(new JustalkNetApi().fetchForeignerPermission(teacherId, 0),
                    new FZNetBaseSubscriber<FZResponse<ForeignerTalkPermission>>() {
                        // Clearing calling here lets the user try again after a network or server
                        // error.
                        @Override
                        public void onFail(String error) {
                            super.onFail(error);
                            dismissWaitDialog();
                            calling = false;
                        }

                        @Override
                        public void onSuccess(FZResponse<ForeignerTalkPermission> fzResponse) {
                            super.onSuccess(fzResponse);
                            ForeignerTalkPermission permission = fzResponse.data;
                            // The foreign response gives is_free and is_attend as ints, where 1
                            // means true, and is_online is passed as the status that
                            // onPermissionLoaded checks.
                            onPermissionLoaded(permission.is_free == 1, permission.is_attend == 1,
                                    permission.is_online, permission.seconds,
                            permission.limit, permission.minutes);
                        }
                    });
        } else {
            FZNetBaseSubscription.subscribe(new JustalkNetApi().fetchPermission(teacherId, 0),
                    new FZNetBaseSubscriber<FZResponse<TalkPermission>>() {
                        @Override
                        public void onFail(String error) {
                            super.onFail(error);
                            dismissWaitDialog();
                            calling = false;
                        }

                        @Override
                        public void onSuccess(FZResponse<TalkPermission> fzResponse) {
                            super.onSuccess(fzResponse);
                            TalkPermission permission = fzResponse.data;
                            // For non-foreign teachers the status is fixed at 1 and free/attend
                            // are false. The busy/offline branch is therefore never taken, and
                            // only courseInfo or minute can allow the call.
                            onPermissionLoaded(false, false, 1,
                                    permission.available_time, permission.limit_time, permission.minutes);
                        }
                    });
        }
    }

    private void dismissWaitDialog() {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so showWaitDialog always builds a fresh
        // one next time.
        waitDialog = null;
    }

    public void startCalling() {
        // Checked before calling is set, so this rejection leaves calling unchanged.
        if (CompatHelper.getInstance().isCompatEnabled()) {
            FZLogger.debug("BeginCallingControl", "handleChatBtnOnClik,is talking..");
            Toast.makeText(activity, "正在通话中，请结束后重试!", Toast.LENGTH_SHORT).show();
            return;
        }
        if (calling) {
            return;
        }
        // Set before the network checks so a second tap during the checks returns at the test
        // above.
        calling = true;
        if (!Utils.isNetworkAvailable(activity, true)) {
            FZLogger.info("BeginCallingControl", "onResume,网络不给力");
            calling = false;
            return;
        }
        // When the network type is 0, a notice is shown first. calling is cleared right after the
        // dialog is shown, not when it closes, so confirming calls requestTalkPermission directly
        // and bypasses the re-entry guard.
        if (Utils.getNetworkType(activity) == 0) {
            new SimpleDialog(activity).setMessage(activity.getString(R.string
                    .module_justalk_text_dlg_kVideoTalkNotice)).setDialogClickListener(new SimpleDialog.OnDialogClickListener() {
                @Override
                public void onConfirmClick(View view) {
                    requestTalkPermission();
                }

                @Override
                public void onCancelClick(View view) {

                }
            }).show();
            calling = false;
        } else {
            requestTalkPermission();
        }
    }

    /**
     * status 1 means the teacher is available. For example, status 2 shows the busy toast and
     * status 0 shows the offline toast; both end the attempt and start UploadLogService with
     * false.
     */
    private void onPermissionLoaded(boolean isFree, boolean isAttend, int
            status, int seconds, int limitTime, int minute) {
        if (status != 1) {
            if (status == 2) {
                Toast.makeText(activity, activity.getString(R.string
                        .module_justalk_toast_foreign_teacher_busy), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, activity.getString(R.string
                        .module_justalk_toast_teacher_offline), Toast.LENGTH_SHORT).show();
            }
            FZLogger.info("BeginCallingControl", "onSuccess,teacher_busy or teacher_offline");
            dismissWaitDialog();
            calling = false;
            activity.startService(UploadLogService.buildUploadIntent(activity, false));
        } else {
            // These fields are stored before the call starts, but the call below receives the
            // parameter values directly.
            this.seconds = seconds;
            this.limitTime = limitTime;
            this.isFree = isFree;
            dismissWaitDialog();
            User user = FZLoginManager.getInstance().getUser();
            if (user != null) {
                nickname = user.nickname;
            }
            // When the client state is not 2, JustalkService is started. If it is already running,
            // startReason 2 is added so the running service receives a start request marked with
            // that reason.
            if (MtcCli.Mtc_CliGetState() != 2) {
                if (!Utils.isServiceRunning(activity, JustalkService.class.getName())) {
                    Intent intent = new Intent(activity, JustalkService.class);
                    activity.startService(intent);
                } else {
                    Intent intent = new Intent(activity, JustalkService.class);
                    intent.putExtra("startReason", 2);
                    activity.startService(intent);
                }
            }

            // Foreign and Chinese teachers use different id builders, so the same teacherId and
            // peerId give different ids for each kind.
            talkId = foreignTeacher ? JustTalkIdCreater.createForeignerTalkId(teacherId, peerId) :
                    JustTalkIdCreater.createTalkId(teacherId, peerId);
            // Without free time, attendance or a course, more than one minute is required to call
            if (isFree || isAttend || courseInfo != null || minute > 1) {
                // Attendance or a course sets limitReached on the shared CallControl before the
                // call starts.
                if (isAttend || courseInfo != null) {
                    CallControl.getInstance().limitReached = true;
                }
                // Worked case: not free, not attending, no course and minute 2 passes the check
                // and calls here; with minute 1 the purchase dialog is shown instead.
                MtcCallDelegate.startCall(talkId, nickname, teacherName, teacherAvatar, true, isFree,
                        seconds, limitTime, courseInfo);
                calling = false;
            } else {
                showBuyPackageDialog();
                // calling is reset here as well so the user can try again after buying or
                // cancelling.
                calling = false;
            }
        }
    }

}
