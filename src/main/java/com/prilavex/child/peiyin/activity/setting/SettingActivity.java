/*
 * Runs the settings screen: it saves the Wi-Fi autoplay and grade switches, shows the version and
 * cache size, and offers cache clearing, logout, rating in an app market and a version check.
 * onCreate calls initActivity, initViews, loadSettings and refreshViews in that order. The views
 * and dialogs must exist before loadSettings sets the grade switch. loadSettings fills
 * autoPlayInWifi and cacheSize, which refreshViews then displays. Confirm dialogs pass the user's
 * choice to their listeners, LogoutTask does the logout steps, and the version check reports back
 * through onLoadFinished under the tag "getVersion".
 */
package com.prilavex.child.peiyin.activity.setting;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welvonor.publicutils.AppInfoUtils;
import com.welvonor.publicutils.FileUtils;
import com.welvonor.publicutils.PreferenceUtils2;
import com.welvonor.publicutils.ToastUtils2;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import com.prilavex.child.peiyin.activity.login.LogoutHelper;
import com.prilavex.child.peiyin.activity.view.ConfirmDialog;
import com.prilavex.child.peiyin.activity.view.SlipButton;
import com.prilavex.child.peiyin.activity.view.TitleBar;
import com.prilavex.child.peiyin.config.AppPaths;
import com.prilavex.child.peiyin.model.entity.Version;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.model.proxy.UserProxy;
import com.prilavex.child.peiyin.model.task.OnLoadFinishListener;
import com.prilavex.child.peiyin.model.task.ProgressTask;
import com.prilavex.child.peiyin.navigation.Navigator;
import com.prilavex.child.peiyin.navigation.login.LoginChecker;
import com.prilavex.child.peiyin.util.ViewUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

import refactor.business.BusinessManager;
import refactor.business.event.FZEventLogin;
import refactor.business.login.LoginManager;
import refactor.common.utils.ChannelUtils;

public class SettingActivity extends BaseActivity implements View.OnClickListener, SlipButton.StateChangeListener, TitleBar.TitleBarListener, OnLoadFinishListener {
    /**
     * Set to this in initActivity; it must be assigned before initViews, because the title bar and
     * dialogs are built with it as their context.
     */
    private SettingActivity activity;
    private TitleBar titleBar;

    /** Wi-Fi下自动播放开关 */
    private SlipButton wifiSwitch;

    /** 版本号 */
    private TextView versionNameView;

    /** 清缓存确认 */
    private ConfirmDialog clearCacheDialog;
    /** 退出登录确认 */
    private ConfirmDialog exitDialog;

    // 年级设置
    private SlipButton gradeSwitch;
    private View gradeSwitchLayout, gradeSwitchTip;
    private ConfirmDialog gradeSwitchDialog;

    /**
     * Stored as an int in preference file "file_setting": 1 means on, 0 means off, and 0 is the
     * default when nothing is saved yet.
     */
    private int autoPlayInWifi;

    /**
     * 清除缓存监听
     */
    private ConfirmDialog.ConfirmDialogListener clearCacheListener = new ConfirmDialog.ConfirmDialogListener() {
        @Override
        public void onConfirm() {
            // The size label is blanked rather than recomputed; the next loadSettings, in a later
            // onCreate, measures again.
            IShowDubbingApplication.getInstance().clearCache();
            ((TextView) findViewById(R.id.cache_size)).setText("");
            ToastUtils2.show(activity, R.string.intl_clear_finish);
        }

        @Override
        public void onCancel() {

        }
    };

    /**
     * 退出登录监听
     */
    private ConfirmDialog.ConfirmDialogListener exitListener = new ConfirmDialog.ConfirmDialogListener() {
        @Override
        public void onConfirm() {
            // Runs in a ProgressTask so the intl_log_off progress dialog is shown while logout
            // runs.
            new LogoutTask().execute();
        }

        @Override
        public void onCancel() {

        }
    };
    /**
     * Sum in bytes of the four cache folders measured in loadSettings; it stays 0 if that
     * measurement throws.
     */
    private long cacheSize;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_setting);
        initActivity();
        initViews();
        loadSettings();
        refreshViews();
    }

    /* 初始化Activity */
    protected void initActivity() {
        activity = this;
    }

    /* 初始化控件 */
    protected void initViews() {
        // title bar
        titleBar = new TitleBar(activity, getActionBar(), this, getString(R.string.setting), R.drawable.back, 0, null, null);
        titleBar.show();

        // 开关
        wifiSwitch = (SlipButton) findViewById(R.id.wifi);

        // 版本号
        versionNameView = (TextView) findViewById(R.id.version_name);

        // 清除缓存确认
        clearCacheDialog = new ConfirmDialog(activity, clearCacheListener,
                getResources().getString(R.string.intl_removed_video));

        exitDialog = new ConfirmDialog(this, exitListener, getResources().getString(R.string.intl_exit_current));
        exitDialog.setTextColor(this.getResources().getColor(R.color.text_red));
        // Users of type 0 get the account and exit rows hidden, so for them the rl_account and
        // rl_exit cases in onClick cannot be reached.
        if (LoginChecker.getInstance().getUserType(UserProxy.getInstance().getUser()) == 0) {
            findViewById(R.id.rl_account).setVisibility(View.GONE);
            findViewById(R.id.rl_exit).setVisibility(View.GONE);
        }

        // 年级
        gradeSwitch = (SlipButton) findViewById(R.id.sb_grade);
        gradeSwitchLayout = findViewById(R.id.layout_grade_switch);
        gradeSwitchTip = findViewById(R.id.tv_grade_switch_tip);
        // Visibility is decided once, at creation, from the current user's VIP flag.
        boolean isVIP = UserProxy.getInstance().getUser().isVip();
        if (isVIP) {
            gradeSwitchLayout.setVisibility(View.VISIBLE);
            gradeSwitchTip.setVisibility(View.VISIBLE);
        } else {
            gradeSwitchLayout.setVisibility(View.GONE);
            gradeSwitchTip.setVisibility(View.GONE);
        }

        // Shown when the user turns the grade switch off. Confirm stores "off". Cancel stores "on"
        // again and flips the switch back, so the saved value and the switch agree.
        gradeSwitchDialog = new ConfirmDialog(this, new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                BusinessManager.getInstance().setGradeSwitch("" + UserProxy.getInstance().getUser().uid, false);
            }

            @Override
            public void onCancel() {
                BusinessManager.getInstance().setGradeSwitch("" + UserProxy.getInstance().getUser().uid, true);
                gradeSwitch.setSelectState(true);
            }
        }, getString(R.string.grade_switch_dlg_msg));
        // Keeps the dialog from being dismissed with the back key, so the user has to press one of
        // the two buttons.
        gradeSwitchDialog.setCancelable(false);
    }

    /* 加载数据 */
    protected void loadSettings() {
        // The grade setting is stored per user, keyed by the user's uid as a string; the change
        // listeners are attached only later, in refreshViews.
        boolean isGrade = BusinessManager.getInstance().isGradeSwitchOn("" + UserProxy.getInstance().getUser().uid);
        gradeSwitch.setSelectState(isGrade);

        // 是否自动播放
        autoPlayInWifi = PreferenceUtils2.getInt(activity, "file_setting", "key_auto_play_in_wifi", 0);

        // If any folder size throws, the sum is never assigned, so cacheSize keeps its earlier
        // value (0 on first load) and a partial total is never shown.
        try {
            // 缓存
            cacheSize = FileUtils.getSize(new File(AppPaths.CACHE_DIR))
                    + FileUtils.getSize(ImageLoader.getInstance().getDiskCache().getDirectory()) + FileUtils.getSize(new File(AppPaths.TEMP_DIR))
                    + FileUtils.getSize(new File(AppPaths.DOWNLOAD_DIR));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /* 刷新视图 */
    protected void refreshViews() {
        // Only a stored 1 shows the switch as on; 0 or any other value shows it as off.
        wifiSwitch.setSelectState(autoPlayInWifi == 1);
        versionNameView.setText(AppInfoUtils.getVersionName(activity) + " release_" + "01181433");
        ((TextView) findViewById(R.id.cache_size)).setText(FileUtils.formatSize(cacheSize));
        ViewUtils.setOnClickListeners(new int[] {  }, activity, activity);
        // Listeners are attached after both switches have their starting states.
        wifiSwitch.setChangeListener(this);
        gradeSwitch.setChangeListener(this);
    }

    @Override
    public void onClick(View arg0) {
        // Each case returns at once; a view id not listed here does nothing.
        switch (arg0.getId()) {
            case R.id.rl_message_push:
                Navigator.getInstance().openMessagePush(activity);
                return;
            case R.id.rl_account:
                startActivity(new Intent(activity, AccountManagerActivity.class).putExtra("phone", UserProxy.getInstance().getUser().mobile));
                return;
            case R.id.rl_give_praise:
                // 应用市场
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                if (ChannelUtils.getChannel(activity).equals("")) {
                    intent.setPackage("");
                }

                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtils2.show(activity, R.string.intl_no_app);
                }
                return;

            case R.id.rl_version_update:
                // The boolean resource is_remove_update turns the check off; otherwise
                // GetVersionTask replies through onLoadFinished with the tag "getVersion".
                if (!getResources().getBoolean(R.bool.is_remove_update))
                    new GetVersionTask(activity, "getVersion", this).execute();
                return;
            case R.id.rl_disclaimer:
                Navigator.getInstance().openDisclaimer(activity);
                return;
            case R.id.rl_clear_cache:
                clearCacheDialog.show();
                return;
            case R.id.rl_exit:
                exitDialog.show();
                return;
        }
    }

    @Override
    public void onLoadFinished(String tag, Object data) {
        // A null result ends the method with nothing shown, and tags other than "getVersion" are
        // ignored.
        if (data == null) {
            return;
        }
        if (tag.equals("getVersion")) {
            final Version version = (Version) data;
            version.saveOpenStrateFlashFlag();
            // Example: server versioncode 12 against an installed 11 opens the update dialog; 11
            // or lower shows the "latest edition" toast.
            if (version.versioncode > AppInfoUtils.getVersionCode(activity)) {
                // 提示升级
                showUpdateDialog(version);
            } else {
                ToastUtils2.show(this, R.string.intl_lasted_edition);
            }
        }
    }

    /**
     * 更新版本
     */
    private void showUpdateDialog(final Version version) {
        // 构建提示框
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        // 提示框标题
        alertDialog.setTitle(getResources().getString(R.string.intl_update_point));
        // 提示框内容
        alertDialog.setMessage(version.info);
        // 提示框按钮
        // 确定按钮
        alertDialog.setPositiveButton(getResources().getString(R.string.intl_update), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                dialog.dismiss();
                final Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                // Opens the download address with ACTION_VIEW, so the system chooses the app that
                // handles it.
                intent.setData(Uri.parse(version.download));
                startActivity(intent);

            }
        });
        // 取消按钮
        alertDialog.setNegativeButton(version.keyupdate == 0 ?
                getResources().getString(R.string.app_cancel) : getResources().getString(R.string.intl_exit),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int arg1) {
                        if (version.keyupdate == 1) {
                            dialog.dismiss();
                            activity.finish();
                        } else {
                            dialog.dismiss();
                        }
                    }
                });
        final AlertDialog alertDlg = alertDialog.create();
        // The back key or a touch outside also closes the dialog, and then neither button's
        // handler runs.
        alertDlg.setCancelable(true);
        alertDlg.setCanceledOnTouchOutside(true);

        alertDlg.show();
    }

    @Override
    public void onStateChanged(final boolean onOff, final View resId) {
        switch (resId.getId()) {
            case R.id.wifi:
                // Writes 1 or 0 under the same key that loadSettings reads.
                PreferenceUtils2
                        .putInt(activity, "file_setting", "key_auto_play_in_wifi", onOff ? 1 : 0);
                break;

            case R.id.sb_grade:
                // Turning the switch on is saved at once; turning it off is only saved once
                // gradeSwitchDialog is confirmed.
                if (onOff)
                    BusinessManager.getInstance().setGradeSwitch("" + UserProxy.getInstance().getUser().uid, true);
                else
                    gradeSwitchDialog.show();

                break;
        }
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
    }

    private class LogoutTask extends ProgressTask {
        private boolean reloginNeeded;

        protected LogoutTask() {
            super(SettingActivity.this);
            setProgressDialog(R.string.intl_log_off);
        }

        /**
         * Runs the LogoutHelper logout first, then the network logout; the 0 it returns is what
         * onLogoutDone receives.
         */
        protected Integer doLogout() throws Exception {
            reloginNeeded = new LogoutHelper().logout();
            NetInterface.getInstance().logout(context);
            return 0;
        }

        /**
         * Tells LoginManager first, then posts FZEventLogin(false) on the default EventBus for
         * subscribers, and finally closes the settings screen.
         */
        protected void onLogoutDone(Integer v) {
            LoginManager.getInstance().onLogout(SettingActivity.this);

            EventBus.getDefault().post(
                    new FZEventLogin(false));

            SettingActivity.this.finish();
        }

        @Override
        protected Object getData() throws Exception {
            return doLogout();
        }

        @Override
        protected void onTaskFinishedBase(Object result) {
            // The cast matches the Integer that getData returns through doLogout.
            onLogoutDone((Integer) result);
        }
    }
}
