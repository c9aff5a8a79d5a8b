/*
 * Background thread that asks NetInterface for a new token and reports the result through two
 * abstract callbacks. Both callbacks run on this same thread.
 */
package com.prilavex.child.peiyin.model.net.request;

import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.model.entity.RefreshToken;

public abstract class RefreshTokenThread extends Thread {
	@Override
	public void run() {
		RefreshToken refreshToken = null;
		try {
			refreshToken = NetInterface.getInstance().refreshToken(IShowDubbingApplication.getInstance());
		} catch (Exception e) {
			e.printStackTrace();
			OnRefreshError(0, e.getMessage());
			refreshToken = null;
		}
		// A null result without an exception triggers neither callback.
		if (refreshToken != null) {
			OnRefreshSuccess(refreshToken);
		}
	}
	public abstract void OnRefreshError(int errorCode, String error);
	public abstract void OnRefreshSuccess(RefreshToken refreshToken);
}
