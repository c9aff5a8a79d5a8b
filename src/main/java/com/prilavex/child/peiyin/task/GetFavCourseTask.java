/*
 * Plain AsyncTask that loads a page of favourite courses into a pull-to-refresh list helper.
 * onPreExecute puts the helper into its loading state. doInBackground turns one specific error
 * into an empty list. onPostExecute hands the result back to the helper and toasts any remaining
 * error message.
 */
package com.prilavex.child.peiyin.task;

import android.app.Activity;
import android.os.AsyncTask;

import com.welvonor.publicutils.ToastUtils;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.database.course.Course;
import com.prilavex.child.peiyin.util.ExceptionUtils;
import com.prilavex.child.peiyin.view.PullToRefreshListViewLayoutHelper;

import java.util.ArrayList;
import java.util.List;

public class GetFavCourseTask extends
		AsyncTask<Void, Void, List<Course>> {

	private Activity mContext;
	/**
	 * Stored from the constructor; the code shown never reads it.
	 */
	private int mCurrentPage;
	
	private String errorMessage;
	private PullToRefreshListViewLayoutHelper<Course> helper;

	public GetFavCourseTask(Activity context, int currentPage,PullToRefreshListViewLayoutHelper<Course> helper) {
		mContext = context;
		mCurrentPage = currentPage;
		this.helper = helper;
	}

	/**
	 * doInBackground returns whatever this returns; as written here that is null.
	 */
	protected List<Course> getData() throws Exception {
		return null;
	}
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		helper.preLoading();
	}

	@Override
	protected List<Course> doInBackground(Void... params) {
		List<Course> courses = null;
		try {
			courses = getData();
		} catch (Exception e) {
			e.printStackTrace();
			errorMessage = ExceptionUtils.formatExceptionMessage(e);
			// "Nothing collected yet" is treated as an empty list, not an error
			if (errorMessage.equals(
							mContext.getResources().getString(
									R.string.intl_havet_collect))) {
				errorMessage = null;
				courses = new ArrayList<Course>();
			} 
		}
		// Null when getData returns null or throws any other exception; errorMessage stays set in
		// the throwing case.
		return courses;
	}

	@Override
	protected void onPostExecute(List<Course> result) {
		super.onPostExecute(result);
		// The helper is called before the toast and may receive null.
		helper.onFinishLoading(result);
		// Toasts only for a non-empty message, so a cleared message (null) shows nothing.
		if (errorMessage != null && errorMessage.length() != 0) {
			ToastUtils.show(mContext, errorMessage);
		}
	}

}
