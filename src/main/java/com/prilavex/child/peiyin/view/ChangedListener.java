/*
 * Declares a callback that takes a view and a clicked flag.
 */
package com.prilavex.child.peiyin.view;

import android.view.View;

public interface ChangedListener {

	public void OnChanged(boolean isClicked, View v);

}
