/*
 * Turns system connectivity-change broadcasts into the app's own ACTION_NETWORK_CONNECTION_CHANGE
 * broadcast. When SystemUtils reports a network, the receiver rebroadcasts and asks GotyeAPI to
 * begin receiving offline messages. When there is no network, it rebroadcasts only if
 * SystemUtils.isTopApp reports this app's package.
 */
package com.prilavex.child.peiyin.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welvonor.publicutils.SystemUtils;
import com.gotye.api.GotyeAPI;
import com.prilavex.child.peiyin.services.message.Constants_MSG;
import com.prilavex.child.peiyin.view.CLog;

/**
 * 应用 状态 接收
 * 
 */
public class StateReceiver extends BroadcastReceiver {

	private static final String TAG = "StateReceiver";

	@Override
	public void onReceive(Context context, Intent intent) {
		CLog.d(TAG, "onReceive action:" + intent.getAction());
		// Any other action that reaches this receiver is logged above and then ignored.
		if (intent.getAction().equals(CONNECTIVITY_CHANGE)) {// 网络改变时
			handleNetworkChanage(context, intent);
		}
	}

	/**
	 * 处理网络状态改变
	 */
	private void handleNetworkChanage(Context context, Intent intent) {
		boolean isAvail = SystemUtils.isNetworkAvailable(context);
		if (isAvail) {// 有网络连接时
			if (intent.getAction().equals(CONNECTIVITY_CHANGE)) {
				Intent whiteIntent = new Intent(Constants_MSG.ACTION_NETWORK_CONNECTION_CHANGE);
				context.sendBroadcast(whiteIntent);
				// This runs on every connectivity change that leaves a network available, not only
				// on a change from offline to online.
				GotyeAPI.getInstance().beginReceiveOfflineMessage();
				CLog.d(TAG, "网络状态改变, 当前网络可用");
			}
		} else {// 无网络链接
			if (!isAvail) {
				// With no network and the app not on top, nothing is sent, and no offline-message
				// request is made.
				if (SystemUtils.isTopApp("com.prilavex.child.peiyin", context)) {
					if (intent.getAction().equals(CONNECTIVITY_CHANGE)) {
						Intent whiteIntent = new Intent(Constants_MSG.ACTION_NETWORK_CONNECTION_CHANGE);
						context.sendBroadcast(whiteIntent);
						CLog.d(TAG, "网络状态改变, 当前网络不可用");
					}
				}
			}
		}
	}

	public static final String BOOT_COMPLETED = "android.intent.action.BOOT_COMPLETED";

	public static final String USER_PRESENT = "android.intent.action.USER_PRESENT";

	private static final String CONNECTIVITY_CHANGE = "android.net.conn.CONNECTIVITY_CHANGE";
}
