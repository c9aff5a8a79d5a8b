package com.fz.childmodule.mine.collection.activity;

import com.fz.childmodule.mine.collection.FZDubbingSinglePopup;
import com.fz.childmodule.mine.collection.view.FZMySingleFragment;

/**
 * Popup listener that holds the activity it acts on.
 */
public class FZMySingleActivity$3 implements FZDubbingSinglePopup.OnClickListener {
	public final FZMySingleActivity activity;

	public FZMySingleActivity$3(FZMySingleActivity activity) {
		this.activity = activity;
	}

	/**
	 * First item: edit the list's name and details.
	 */
	@Override
	public void onOneClick() {
		FZMySingleActivity.startFolderEdit(activity);
	}

	/**
	 * Second item: manage the list; like the title button on the default list, it refreshes the
	 * rows and enters edit mode.
	 */
	@Override
	public void onTwoClick() {
		FZMySingleFragment singleFragment = (FZMySingleFragment) activity.mFragment;
		if (singleFragment != null) {
			singleFragment.refreshList();
			activity.toggleEditMode();
		}
	}
}
