/*
 * Background service that keeps the Justalk session logged in. onCreate builds a login control
 * with this service as both login and logout listener, and registers receivers. onStartCommand
 * marks a login as wanted and calls relogin. The loginRequested flag gates every retry path:
 * network-restored and force-login broadcasts, a delayed retry after a failure, and relogin after
 * a logout when startReason is 2. The flag is cleared on success or on destroy. Every successful
 * or failed login starts UploadLogService to upload logs.
 */
package com.fz.childmodule.justalk.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;

import com.fz.childmodule.justalk.chat.ChatControl;
import com.fz.childmodule.justalk.init.ILoginJustalkListener;
import com.fz.childmodule.justalk.init.ILogoutJustalkListener;
import com.fz.childmodule.justalk.init.JustalkLoginControl;
import com.fz.childmodule.justalk.utils.JustTalkIdCreater;
import com.fz.lib.logger.FZLogger;

public class JustalkService extends Service implements ILoginJustalkListener, ILogoutJustalkListener {

    private JustalkLoginControl loginControl;
    /**
     * Set in onStartCommand and cleared by onLoginOk and onDestroy; it is read from the broadcast
     * receiver and from the retry thread.
     */
    private boolean loginRequested;
    /**
     * Kept from the last intent that had one. A value of 2 means log out before relogging in, and
     * relog in again when that logout ends.
     */
    private int startReason =1;
    private BroadcastReceiver networkReceiver;

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override public void onCreate() {
        FZLogger.debug("JustalkService", "onCreate..");
        loginControl = new JustalkLoginControl(this, this, this);
        loginControl.registerReceivers();
        networkReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null) {
                    return;
                }
                // Both actions only log in again while a login is still wanted, so a session that
                // is already up is not disturbed.
                if ("com.prilavex.peiyin.action.network_connected".equals(intent.getAction())) {
                    if (loginRequested) {//登录尚未成功时，网络恢复后重新登录
                        loginControl.login();
                    }
                    return;
                } else if ("com.prilavex.peiyin.action.loginJustalk".equals(intent.getAction())) {
                    FZLogger.debug("JustalkService", "onReceive ACTION_FORCE_LOGIN_JUSTALK..");
                    if (loginRequested) {
                        loginControl.login();
                    }
                }
            }
        };

        // One receiver is registered for two filters through the local broadcast manager, so only
        // in-process broadcasts reach it.
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(this);
        lbm.registerReceiver(networkReceiver, new IntentFilter("com.prilavex.peiyin.action.network_connected"));
        lbm.registerReceiver(networkReceiver, new IntentFilter("com.prilavex.peiyin.action.loginJustalk"));

        ChatControl.getInstance().registerReceivers(this);

        super.onCreate();
    }

    @Override public void onDestroy() {
        FZLogger.error("JustalkService", "onDestroy..");
        if (loginControl != null) {
            // The flag is cleared before logout, so onLogout and any retry thread still waiting
            // will not start a new login.
            loginRequested = false;
            loginControl.logout();
            FZLogger.error("JustalkService", "onDestroy,logout..");
            loginControl.unregisterReceivers();
        }
        ChatControl.getInstance().unregisterReceivers(this);

        super.onDestroy();
    }

    @Override public int onStartCommand(Intent intent, int flags, int startId) {
        FZLogger.debug("JustalkService", "onStartCommand..");
        if (intent != null) {
            // A missing extra gives 1. A null intent leaves startReason at its previous value.
            startReason = intent.getIntExtra("startReason", 1);
            FZLogger.debug("JustalkService", "onStartCommand..startReason:" + startReason);
            // After this logout, onLogout also calls relogin unless the code is 1, so reason 2 can
            // lead to two relogin calls.
            if (startReason == 2) {
                FZLogger.debug("JustalkService", "onStartCommand..mJustalkLoginControl logout..:" + startReason);
                loginControl.logout();
            }
        }
        loginRequested = true;
        FZLogger.debug("JustalkService", "onStartCommand..mJustalkLoginControl login..:"+startReason + ""
                + JustTalkIdCreater.getCurrentId());
        // Runs on every start command, including repeated starts while already logged in.
        loginControl.relogin();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override public void onLoginOk() {
        // Clearing the flag cancels any retry thread that is still sleeping and stops
        // broadcast-triggered logins.
        loginRequested = false;
        FZLogger.debug("JustalkService", "onLoginJustalkSuccess..");
        ChatControl.getInstance().refreshIm(this);
        //上传日志
        startService(UploadLogService.buildUploadIntent(this, false));
    }

    @Override public void onLoginFailed(int error) {
        FZLogger.debug("JustalkService", "onLoginJustalkFail..errorCode:" + error);
        startService(UploadLogService.buildUploadIntent(this, false));
        // The retry runs on a fresh thread. It checks the flag before and after a 15000 ms sleep,
        // so a success or destroy during the wait cancels it. An interrupt only prints the stack
        // trace and the second check still runs.
        new Thread() {
            public void run() {
                if (loginRequested) {
                    try {
                        Thread.sleep(15000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (loginRequested) {
                        FZLogger.debug("JustalkService", "reLogin..");
                        loginControl.login();
                    }
                }
            }
        }.start();
    }

    @Override public void onLogout(int code) {
        FZLogger.debug("JustalkService", "onLogoutJustalkEnd..");
        // 1: 被踢下线
        if (code == 1) {
            FZLogger.debug("JustalkService", "onLogoutJustalkEnd,CODE_BE_OFFLINE..");
        } else {
            // Relogs in only for a start with reason 2 whose login is still wanted.
            if (loginRequested && startReason == 2) {
                FZLogger.debug("JustalkService", "onLogoutJustalkEnd..mJustalkLoginControl login..:"+startReason);
                loginControl.relogin();
            }
        }
    }

}
