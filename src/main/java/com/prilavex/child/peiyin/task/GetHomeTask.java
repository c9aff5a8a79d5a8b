/*
 * Background task that fetches the home page content list and hands it to an ITaskResult, with no
 * progress dialog. Network failures of type HttpException are absorbed in getData, so the callback
 * still runs with a null list.
 */
package com.prilavex.child.peiyin.task;

import com.prilavex.child.peiyin.model.task.ProgressTask;
import android.app.Activity;

import com.prilavex.child.peiyin.model.HomePageContent;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.net.util.HttpException;

import java.util.List;

public class GetHomeTask extends ProgressTask<List<HomePageContent>> {
	private ITaskResult mTaskResult;
	private Activity mContext;

	public GetHomeTask(Activity context, ITaskResult taskResult) {
		super(context);
		setShowProgressDialog(false);
		mContext = context;
		mTaskResult = taskResult;
	}

	@Override
	protected List<HomePageContent> getData() {
		List<HomePageContent> homePageContents = null;
		// An HttpException is swallowed and leaves the list null instead of reaching
		// ProgressTask's error handling; other exceptions are not caught here.
		try {
			homePageContents = NetInterface.getInstance().getIndexPage(mContext);
		} catch (HttpException e) {
		}
		return homePageContents;
	}

	@Override
	protected void onLoadFinished(List<HomePageContent> t) {
		if (mTaskResult != null) {
			// Called on every finish, including with null after a failed request, so the receiver
			// must check for null.
			mTaskResult.onSuccess(t);
		}
	}
	
	public interface ITaskResult{
		void onSuccess(List<HomePageContent> homePageContents);
	}

}
