/*
 * Loads the home page content list through getIndexPage, from cache or not according to the
 * getCache flag. It reports the list through its own ITaskResult callback rather than
 * OnLoadFinishListener.
 */
package com.prilavex.child.peiyin.model.task;

import android.app.Activity;

import com.prilavex.child.peiyin.model.entity.HomePageContent;
import com.prilavex.child.peiyin.net.NetInterface;

import java.util.List;

public class GetHomeTask extends ProgressTask<List<HomePageContent>> {
private ITaskResult mTaskResult;
private boolean getCache;

public GetHomeTask(Activity context, ITaskResult result , boolean getCache) {
	super(context);
	setShowProgressDialog(false);
	mTaskResult = result;
	this.getCache = getCache;
	// Toasts follow the inverse of getCache: true gives setShowToast(false), and false gives true.
	setShowToast(!getCache);
}

@Override
protected List<HomePageContent> getData() {
	// Any exception is caught and printed here, so getData never throws and returns null on
	// failure.
	try {
		return NetInterface.getInstance().getIndexPage(getCache);
	} catch (Exception e) {
		e.printStackTrace();
	}
	return null;
}

@Override
protected void onTaskFinishedBase(List<HomePageContent> result) {
	if (mTaskResult != null) {
		// onSuccess receives whatever result arrives, including null, with no check here.
		mTaskResult.onSuccess(result);
	}
}

/**
 * Has a single success method and no separate failure method.
 */
public interface ITaskResult {
	void onSuccess(List<HomePageContent> result);
}
}
