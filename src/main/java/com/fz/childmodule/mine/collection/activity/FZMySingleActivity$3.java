package com.fz.childmodule.mine.collection.activity;

import com.fz.childmodule.mine.collection.FZDubbingSinglePopup;

/**
 * Popup listener that holds the activity it acts on.
 */
public class FZMySingleActivity$3 implements FZDubbingSinglePopup.OnClickListener {
	public final FZMySingleActivity activity;

	public FZMySingleActivity$3(FZMySingleActivity activity) {
		this.activity = activity;
	}
}
