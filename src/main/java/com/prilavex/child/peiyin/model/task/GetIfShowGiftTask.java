/*
 * Asks the server through getIfShowGift for a ShowGiftEntity, with the progress dialog switched
 * off. The entity goes to an optional listener under the literal tag "GetIfShowGiftTask".
 */
package com.prilavex.child.peiyin.model.task;

import android.app.Activity;

import com.prilavex.child.peiyin.model.entity.ShowGiftEntity;
import com.prilavex.child.peiyin.net.NetInterface;

public class GetIfShowGiftTask extends ProgressTask<ShowGiftEntity>{
	private OnLoadFinishListener finishListener;
	private long id;
	public GetIfShowGiftTask(Activity context, OnLoadFinishListener clickListener) {
		super(context);
		setShowProgressDialog(false);
		finishListener = clickListener;
	}
	@Override
	protected ShowGiftEntity getData() throws Exception {
		return NetInterface.getInstance().getIfShowGift();
	}
	@Override
	protected void onTaskFinishedBase(ShowGiftEntity courseDetail) {
		if (finishListener != null) {
			// Runs only when a listener was given at construction.
			finishListener.onLoadFinished("GetIfShowGiftTask", courseDetail);
		} 
	}

}
