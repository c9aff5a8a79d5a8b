/*
 * Zips the log folder in the external cache and uploads it through Qiniu with the current user's
 * upload token. This happens only for non-guest users and only when the log folder exists. Intents
 * from buildUploadIntent carry a flag that decides whether upload errors and completion are shown
 * as toasts. Each start command zips and uploads on a new thread, and the zip file is deleted
 * after a successful upload.
 */
package com.fz.childmodule.justalk.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.fz.childmodule.justalk.JustalkProviderManager;
import com.fz.childmodule.justalk.compat.FZLoginManager;
import com.fz.childmodule.login.service.User;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.trans.FZTransManager;
import com.fz.lib.trans.upload.IUploadListener;
import com.fz.lib.trans.upload.QiNiuUploadTask;
import com.fz.lib.utils.FZUtils;
import com.qiniu.android.http.ResponseInfo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

public class UploadLogService extends Service {
	private String logPath;
	private String zipPath;

	private Context context;
	private boolean logExists;
	private boolean showToast;

	@Nullable
	@Override public IBinder onBind(Intent intent) {
		return null;
	}

	@Override public void onCreate() {
		super.onCreate();
		context = this;
		// Computed once per service instance. The zip goes to a sibling path made of logPath plus
		// ".zip".
		this.logPath = getExternalCacheDir().getPath() + File.separator + "";
		this.zipPath = logPath + ".zip";
	}

	@Override public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null) {
			// Both fields are overwritten on each start and read by the upload listener, so a
			// later start changes the toast behaviour of an earlier upload still running.
			showToast = intent.getBooleanExtra("is_show_toast", false);
			logExists = new File(logPath).exists();

			// Nothing happens for guest users or when the log folder is missing; a null intent is
			// skipped as well.
			if (!JustalkProviderManager.getInstance().getLoginProvider().isGuesterUser()
					&& logExists) {
				new Thread(new Runnable() {
					@Override public void run() {
						// Exceptions from zipping or from creating the upload are caught and
						// printed; if zipping throws, no upload is attempted.
						try {
							FZUtils.zipFolder(logPath,
									zipPath);
							uploadLog();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}).start();
			}
		}
		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * JustalkService passes false, so login-triggered uploads never show toasts.
	 */
	public static Intent buildUploadIntent(
			Context context, boolean showToast) {
		Intent intent = new Intent(context, UploadLogService.class);
		intent.putExtra("is_show_toast", showToast);
		return intent;
	}

	private void uploadLog() {
		User user = FZLoginManager.getInstance().getUser();
		Date curDate = new Date(System.currentTimeMillis());
		SimpleDateFormat df = new SimpleDateFormat("", Locale.CHINA); //设置时间格式
		// The date is always formatted in GMT+8, whatever the device's time zone.
		df.setTimeZone(TimeZone.getTimeZone("GMT+8"));
		String date = df.format(curDate);

		// The remote key joins the user's uid and the formatted date and ends in ".zip".
		String zipFileName = "" + user.uid + "_" + date + ".zip";
		FZLogger.debug("UploadLog", zipFileName);

		QiNiuUploadTask<String> uploadTask = FZTransManager.getInstance().createUploadTask(zipPath, zipFileName, user
						.upload_token);

		uploadTask.setUploadListener(new IUploadListener() {
			@Override
			public void onStart() {

			}

			@Override
			public void onError(ResponseInfo info) {
				if (showToast) {

					Toast.makeText(context, "" + info.error, Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onDone(String key, ResponseInfo info, JSONObject response) {

				try {
					// Failures to delete are ignored. The zip is removed only on success and stays
					// on disk after an error.
					Utils.deleteFile(new File(zipPath));
				} catch (Exception e) {

				}

				if (showToast) {

					Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onUploading(int percent) {

			}
		});
		uploadTask.start();
	}
}
