/*
 * Checks the server for a newer app version and walks the user through downloading and installing
 * it. doUpdate fetches the version record, stores several server-driven settings, then shows an
 * install-now dialog for an already downloaded APK, the regular update dialog, or a toast; it also
 * reports the current version code's install to the server once. The dialogs start either a
 * blocking download behind a progress dialog or a background download shown as a notification.
 * Both paths share the isDownloadIng flag and end in doInstall, which relies on mActivity having
 * been set by doUpdate. A per-day counter in preferences caps how often the update dialog appears.
 */
package com.fz.childdubbing.utils;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.arthenica.mobileffmpeg.R;
import com.fz.childdubbing.PreferenceHelper;
import com.fz.childdubbing.data.bean.Version;
import com.fz.childdubbing.net.MainModel;
import com.fz.childmodule.dubbing.DubApplication;
import com.fz.childmodule.dubbing.DubPreferenceHelper;
import com.fz.childmodule.vip.utils.ToastUtils;
import com.fz.lib.childbase.common.FZApplicationGlobalData;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.childbase.utils.prefer.PreferProcessFactory;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.trans.FZTransSDK;
import com.fz.lib.trans.download3.DownloadListener;
import com.fz.lib.trans.download3.FZFileDownloader;
import com.fz.lib.trans.download3.FileDownloadTask;
import com.fz.lib.ui.widget.SimpleDialog;
import com.fz.lib.utils.FZUtils;
import com.fz.module.main.MainModuleSDK;
import com.prilavex.child.peiyin.DubbingApplication;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ta.utdid2.android.utils.NetworkUtils;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;

public class UpdateUtils {
    /**
     * Application context saved by doUpdate; doInstall and getInstallIntent pass it to
     * FileProvider, so doUpdate must run before any install.
     */
    public Application mActivity;
    public final static String TAG = UpdateUtils.class.getSimpleName();
    public NotificationCompat.Builder notificationBuilder;
    /**
     * The one notification id used both for download progress and for cancelling that notification
     * when doInstall finds no usable APK.
     */
    public static final int notify_id = 19920121;
    public static UpdateUtils mInstance;
    /**
     * Shared by the forced and normal download paths, so only one download runs at a time; it is
     * cleared in every done, error and cancel callback.
     */
    public boolean isDownloadIng;
    /**
     * Read on each progress callback, so a later startNormalDownload call can switch notifications
     * on or off for a download already running.
     */
    public boolean mShowNotification;
    /**
     * Last version record from the server; updateNotificationProgress builds the install intent
     * from it when progress reaches 100.
     */
    public Version mVersion;

    public boolean isDownloadIng() {
        return isDownloadIng;
    }

    /**
     * Accessors the update flow reads: where to fetch the APK, where to save it, and whether an
     * update is needed, forced, or already on disk.
     */
    public interface UpdateInfo {
        String getDownloadUrl();

        String getSaveName();

        String getSavePath();

        boolean needUpdate();

        boolean isForce();

        boolean isApkExists();
    }


    /**
     * Creates the shared instance on the first call and returns the same one afterwards.
     */
    public static UpdateUtils getInstance() {
        if (mInstance == null) {
            synchronized (UpdateUtils.class) {
                mInstance = new UpdateUtils();
            }
        }
        return mInstance;
    }

    /**
     * isToast shows "already latest" when no update is needed; forceShowUpdate skips the daily tip
     * limit so the dialog appears regardless of how often it was shown today.
     */
    public void doUpdate(final Activity activity, final boolean isToast, final boolean forceShowUpdate) {
        mActivity = activity.getApplication();
        FZNetBaseSubscription.subscribe(
                MainModel.getRequestApi().getVersion("android", Utils.getUuid(activity)),
                new FZNetBaseSubscriber<FZResponse<Version>>() {
                    @Override
                    public void onSuccess(FZResponse<Version> response) {
                        super.onSuccess(response);
                        // The response can arrive after the activity has closed; returning here
                        // skips both the preference writes and any dialog.
                        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
                        mVersion = response.data;
                        PreferenceHelper.getInstance().setAdSecond(mVersion.advert_second);
                        PreferenceHelper.getInstance().saveClientIp(mVersion.getClientIp());
                        PreferenceHelper.getInstance().saveTrackControl(mVersion.getAutoClickOpen());
                        FZApplicationGlobalData.getInstance().institutionId = mVersion.getRetryDomain();
                        long time = System.currentTimeMillis() / 1000;
                        // Server time minus local time in seconds, e.g. server timestamp 1000 and
                        // local clock 990 gives an offset of 10 for later time corrections.
                        long offset = mVersion.timestamp - time;
                        PreferenceHelper.getInstance().saveSerTimeOffset(offset);
                        MainModuleSDK.logEnabled = mVersion.isNewUser();//是否按新用户统计

                        // These server flags arrive as strings; only the exact value "1" turns a
                        // feature on, and null or any other value turns it off.
                        DubPreferenceHelper.instance.setOpenWhole("1".equals(response.data.openDubWhole));
                        DubPreferenceHelper.instance.setOpenFaceVideo("1".equals(response.data.openDubFace));
                        com.fz.lib.childbase.utils.PreferenceHelper.getInstance(activity).putWithUid(0, "KEY_IS_FORCE_NAVI_SVIP", "1".equals(response.data.is_force_navi_svip));

                        File file = new File(getApkPath(mVersion));
                        if (mVersion.needUpdate() && activity != null) {
                            if (forceShowUpdate) {
                                if (mVersion.isApkExists()) {
                                    showApkExistsDialog(mVersion, activity);
                                } else {
                                    showUpdateDialog(mVersion, activity);
                                }
                            } else if (Version.getIntFromString(mVersion.updateTipsLimit, 0) > 0 && Version.getIntFromString(mVersion.updateTipsLimit, 0) <= getAppUpdateTipCount()) {
                                FZLogger.debug(TAG, "每日更新提示超出" + Version.getIntFromString(mVersion.updateTipsLimit, 0) + "次， 不予出现。");
                            } else if (mVersion.isApkExists()) {
                                showApkExistsDialog(mVersion, activity);
                            } else {
                                showUpdateDialog(mVersion, activity);
                            }
                        } else {
                            // Without an update, any APK left at the save path is deleted, but
                            // only on this toast-enabled call.
                            if (isToast && activity != null) {
                                ToastUtils.showText(activity, "已经是最新版本");
                                if (file.exists()) {
                                    file.delete();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(@Nullable String error) {

                    }
                });

        int versionCode = FZUtils.getVersionCode(activity);

        // The flag key includes the version code (e.g. "app_has_install_120"), so each version is
        // reported once; it is set only after a successful report, so failures retry on the next
        // call.
        if (!PreferProcessFactory.getProcess("module_main").getBoolean(String.format("app_has_install_%s", versionCode), false)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("versioncode", versionCode + "");

            FZNetBaseSubscription.subscribe(
                    MainModel.getRequestApi().androidVersionInstall(params),
                    new FZNetBaseSubscriber<FZResponse>() {
                        @Override
                        public void onSuccess(FZResponse response) {
                            super.onSuccess(response);
                            PreferProcessFactory.getProcess("module_main").put(String.format("app_has_install_%s", versionCode), true);
                            FZLogger.debug(TAG, "版本安装数上报成功");
                        }

                        @Override
                        public void onFail(@Nullable String error) {

                        }
                    });
        }

    }

    /**
     * 弹出更新提示框
     */
    private void showUpdateDialog(final Version version, final Activity activity) {
        // Counted when the dialog is built, before the user picks anything, so each showing uses
        // one of today's allowed tips.
        addAppUpdateTipCount();
        final String force_update_msg = "退出";
        final String general_update_msg = "取消";

        final View dialog_update_content = LayoutInflater.from(activity).inflate(R.layout.dialog_update_content, null);
        final Dialog dialog = new Dialog(activity, com.fz.childmodule.stage.service.R.style.lib_childbase_MyDialogStyle);
        dialog.setContentView(dialog_update_content);
        dialog.setCancelable(false);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        Display d = activity.getWindowManager()
                .getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Dialog width is 70% of the screen width; the message is capped at half the screen height
        // and scrolls for long release notes.
        p.width = (int) (d.getWidth() * 0.7);
        dialogWindow.setAttributes(p);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        final TextView title = (TextView) dialog_update_content.findViewById(R.id.title);
        final TextView message = (TextView) dialog_update_content.findViewById(R.id.message);
        message.setMaxHeight((int) (d.getHeight() * 0.5));
        message.setMovementMethod(ScrollingMovementMethod.getInstance());
        final TextView btn_right = (TextView) dialog_update_content.findViewById(R.id.btn_right);
        final TextView btn_left = (TextView) dialog_update_content.findViewById(R.id.btn_left);

        message.setText(version.info);
        // keyupdate 0 labels this button as cancel; any other value labels it as exit.
        btn_right.setText(version.keyupdate == 0 ? general_update_msg : force_update_msg);
        btn_right.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // In a forced update, declining ends the whole process, so the old version cannot
                // be used.
                if (version.keyupdate == 1) {
                    //强制更新
                    dialog.dismiss();
                    System.exit(0);
                } else {
                    //非强制更新

                    boolean isWifiConnect = false;
                    try {
                        // Only the first element of the returned array is compared with "Wi-Fi";
                        // any exception, including an empty array, counts as not on Wi-Fi.
                        if (activity != null && NetworkUtils.a(activity)[0].equals("Wi-Fi")) {
                            //wifi连接
                            isWifiConnect = true;
                        }
                    } catch (Exception e) {
                        isWifiConnect = false;
                    }

                    if (isWifiConnect) {
                        // Cancelling on Wi-Fi still fetches the APK quietly, with no notification
                        // and no auto-install, so a later check can offer the install-now dialog.
                        startNormalDownload(version, false, false);
                    }
                    dialog.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Forced updates block the UI with a progress dialog; otherwise the download runs
                // in the background with a notification and installs when finished.
                if (version.needUpdate() && version.isForce()) {
                    // 强制更新
                    startForceDownload(version, activity, false);
                } else {
                    // 非强制更新
                    startNormalDownload(version, true, true);
                    FZToast.showShortToast(activity, "开始更新，可在通知栏中查看...");
                }
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * direct is handed to the download task unchanged; it is true when re-downloading from the
     * install-now dialog and false from the update dialog.
     */
    private void startForceDownload(Version version, Activity activity, boolean direct) {
        if (isDownloadIng) return;
        isDownloadIng = true;
        final String savePath = getApkPath(version);
        final ProgressDialog pDialog = new ProgressDialog(activity);

        pDialog.setMessage("拼命下载中…");
        // Max stays 0 until the first progress callback sets it to 100, so the kb number format is
        // not filled with real sizes before then.
        pDialog.setMax(0);
        pDialog.setProgressNumberFormat("%1d kb/%2d kb");
        pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pDialog.setCancelable(false);
        pDialog.show();
        FileDownloadTask.Builder builder = FZFileDownloader.getInstance().newTaskBuilder();
        builder.url = version.getDownloadUrl();
        builder.savePath = savePath;
        builder.direct = direct;
        builder.listener = new DownloadListener() {
            @Override
            public void onConnectIng() {
            }

            @Override
            public void onGetSize(long len) {
            }

            @Override
            public void onDownloadIng(float speed, int progress) {
                pDialog.setMax(100);
                pDialog.setProgress(progress);
            }

            @Override
            public void onDone(String path) {
                isDownloadIng = false;
                if (activity != null && !activity.isFinishing()) {
                    pDialog.dismiss();
                }
                // Runs even if the activity has finished, since doInstall uses application
                // contexts rather than the activity.
                doInstall(savePath);
            }

            @Override
            public void onRepeatTask() {
            }

            @Override
            public void onError(String errormsg) {
                isDownloadIng = false;
                if (activity != null && !activity.isFinishing()) {
                    pDialog.dismiss();
                    // Error and cancel both bring the update dialog back, so a forced update
                    // cannot be bypassed by a failed download.
                    showUpdateDialog(version, activity);
                }
            }

            @Override
            public void onCancel() {
                isDownloadIng = false;
                if (activity != null && !activity.isFinishing()) {
                    pDialog.dismiss();
                    showUpdateDialog(version, activity);
                }
            }
        };
        FileDownloadTask task = builder.build();
        task.start();
    }

    private void startNormalDownload(Version version, boolean showNotification, boolean autoInstall) {
        startNormalDownload(version, showNotification, autoInstall, false);
    }

    private void startNormalDownload(Version version, boolean showNotification, boolean autoInstall, boolean direct) {
        // Set before the busy check, so it takes effect even when this call starts nothing because
        // a download is already running.
        mShowNotification = showNotification;
        if (isDownloadIng) return;
        isDownloadIng = true;
        final String savePath = getApkPath(version);
        // Replaces the notification builder before the download starts; progress updates reuse it.
        initNotification(version);
        FileDownloadTask.Builder builder = FZFileDownloader.getInstance().newTaskBuilder();
        builder.url = version.getDownloadUrl();
        builder.savePath = savePath;
        builder.direct = direct;
        builder.listener = new DownloadListener() {
            @Override
            public void onConnectIng() {
            }

            @Override
            public void onGetSize(long len) {
            }

            @Override
            public void onDownloadIng(float speed, int progress) {
                if (mShowNotification) updateNotificationProgress(notify_id, progress);
            }

            @Override
            public void onDone(String path) {
                isDownloadIng = false;
                // Background downloads started from Wi-Fi pass false here, so they only save the
                // file.
                if (autoInstall) {
                    doInstall(savePath);
                }
            }

            @Override
            public void onRepeatTask() {
            }

            @Override
            public void onError(String errormsg) {
                isDownloadIng = false;
            }

            @Override
            public void onCancel() {
                isDownloadIng = false;
            }
        };
        FileDownloadTask task = builder.build();
        task.start();
    }

    private void doInstall(final String savePath) {
        final File apkFile = new File(savePath);
        // Files missing or under 10 * 1024 * 1024 = 10,485,760 bytes are treated as unusable: the
        // progress notification is cancelled and no installer opens.
        if (!apkFile.exists() || apkFile.length() < 10 * 1024 * 1024) {
            NotificationManager mNotificationManager = (NotificationManager) DubbingApplication.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
            mNotificationManager.cancel(notify_id);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The intent starts from an application context rather than an activity, which needs a new
        // task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From Android N a plain file URI cannot be shared with another app, so a content URI from
        // the FileProvider under the package name plus ".fileProvider" is used, with read
        // permission granted to the installer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uriForFile = FileProvider.getUriForFile(mActivity, DubApplication.getInstance().context.getApplicationContext().getPackageName() + ".fileProvider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uriForFile, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        DubApplication.getInstance().context.startActivity(intent);
    }

    /**
     * Builds the same installer intent as doInstall but without the size check, for the
     * notification tap action.
     */
    private Intent getInstallIntent(Version version) {
        String savePath = getApkPath(version);
        final File apkFile = new File(savePath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uriForFile = FileProvider.getUriForFile(mActivity, DubApplication.getInstance().context.getApplicationContext().getPackageName() + ".fileProvider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uriForFile, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        return intent;
    }

    private String getApkPath(Version version) {
        // Concatenated as-is, so getSavePath must already end with a path separator.
        return version.getSavePath() + version.getSaveName();
    }

    private void showApkExistsDialog(final Version version, final Activity activity) {
        final SimpleDialog dialog = new SimpleDialog(activity);
        dialog.setTitleText("小趣君已为您准备好更新了哦(本次更新不消耗流量)");
        dialog.setMessage(version.info);
        dialog.setCancelText("重新下载");
        dialog.setConfirmText("立即安装");
        // Confirm installs the file already on disk; cancel downloads it again with direct set,
        // forced or normal like the update dialog.
        dialog.dialogClickListener = new SimpleDialog.OnDialogClickListener() {
            @Override
            public void onConfirmClick(View view) {
                doInstall(getApkPath(version));
            }

            @Override
            public void onCancelClick(View view) {
                if (version.needUpdate() && version.isForce()) {
                    // 强制更新
                    startForceDownload(version, activity, true);
                } else {
                    // 非强制更新
                    startNormalDownload(version, true, true, true);
                }
            }
        };
        dialog.setCancelable(true);
        dialog.show();
    }


    /**
     * 创建并初始化展示下载进度的通知
     */
    private void initNotification(Version version) {
        // The channel id "default" must match the channel updateNotificationProgress registers on
        // Android O and later.
        notificationBuilder = new NotificationCompat.Builder(FZTransSDK.getInstance().context, "default");
        notificationBuilder.setTicker("开始下载");
        notificationBuilder.setContentText("资源链接中");
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
    }

    /**
     * 更新通知栏的下载进度
     *
     * @param notifyID 通知栏ID
     * @param progress 进度
     */
    public void updateNotificationProgress(final int notifyID, int progress) {
        if (notificationBuilder == null) {
            return;
        }
        // Keeps the frequent progress updates from sounding or vibrating again after the first
        // notice.
        notificationBuilder.setOnlyAlertOnce(true);
        notificationBuilder.setProgress(100, progress, false);
        // At exactly 100 the text switches to done and tapping the notification opens the
        // installer; request code 100 with FLAG_UPDATE_CURRENT updates an existing pending intent
        // rather than adding another.
        if (progress == 100) {
            notificationBuilder.setContentText("下载完成");
            notificationBuilder.setContentIntent(PendingIntent.getActivity(DubApplication.getInstance().context, 100, getInstallIntent(mVersion), PendingIntent.FLAG_UPDATE_CURRENT));
        } else {
            notificationBuilder.setContentText("已下载" + progress + "%");
        }
        NotificationManager mNotificationManager = (NotificationManager) FZTransSDK.getInstance().context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (mNotificationManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Registered before each notify; registering the same id again does not create a
                // second channel.
                NotificationChannel channel = new NotificationChannel("default", "默认通知", NotificationManager.IMPORTANCE_LOW);
                mNotificationManager.createNotificationChannel(channel);
            }
            mNotificationManager.notify(notifyID, notificationBuilder.build());
        }
    }

    private void addAppUpdateTipCount() {
        try {
            int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
            int count = getAppUpdateTipCount();
            count++;
            // Stored as "day#count" with day of year, e.g. the third showing on day 45 saves
            // "45#3".
            String tip_count_str = String.format("%s#%s", day, count);
            PreferProcessFactory.getProcess("module_main").put("app_update_tip_count", tip_count_str);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private int getAppUpdateTipCount() {
        try {
            String tip_count = PreferProcessFactory.getProcess("module_main").getString("app_update_tip_count", "");
            int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
            if (!TextUtils.isEmpty(tip_count)) {
                String[] splits = tip_count.split("#");
                // A count stored on another day is ignored and 0 is returned, which resets the
                // limit each day; a malformed value is caught and also gives 0.
                if (Version.getIntFromString(splits[0], -1) == day) {
                    return Version.getIntFromString(splits[1], 0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
