/*
 * Callback the host implements to be told that share was clicked.
 */
package com.prilavex.child.peiyin.Room.Share;

public interface OnShowFragmentObserver {
	public void onShareClicked();
}
