/*
 * Logs every broadcast it receives, and for three actions runs one handler: boot completed, user
 * present, and a custom action string tied to the message service. The handler logs and then asks
 * a utility whether the message service class, held as a fully qualified name in a field, is
 * currently running.
 */
package com.prilavex.child.peiyin.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welvonor.publicutils.AppInfoUtils;
import com.prilavex.child.peiyin.util.Logger;

public class BootUpReceiver extends BroadcastReceiver {
	/**
	 * Fully qualified class name handed to the running-service check.
	 */
	private String messageServiceClass = "com.prilavex.child.peiyin.services.message.MessageService";

	@Override
	public void onReceive(Context context, Intent intent) {
		Logger.log("BootUpReceiver", "onReceive action:" + intent.getAction());
		// All three matched actions go to the same handler, and any other action is only logged.
		if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
			handleBootComplete(context, intent);
		} else if (intent.getAction().equals(Intent.ACTION_USER_PRESENT)) {
			handleBootComplete(context, intent);
		} else if (intent.getAction().equals("com.prilavex.child.peiyin.services.message.MessageService_Destroy")) {
			handleBootComplete(context, intent);
		}
	}

	private void handleBootComplete(Context context, Intent intent) {
		Logger.log("BootUpReceiver", "handleBootComplete start MessageService");
		if (!com.fz.lib.childbase.utils.Utils.isServiceRunning(context, messageServiceClass)) {
		}
	}
}
