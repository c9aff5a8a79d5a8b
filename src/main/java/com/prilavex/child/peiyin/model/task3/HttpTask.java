/*
 * Runs one HTTP request on an AsyncTask worker and returns the parsed result to a listener. A
 * TaskBuilder collects URL, GET/POST choice, Gson target Type, listener and name, and seeds the
 * parameters with the current user's credentials; build() wraps it in an HttpTask. doInBackground
 * sends the request, checkRespone checks the status envelope and takes out "data", and
 * JsonConvertor maps that to mType. A 403 for a non-guider user starts a RefreshTokenThread and
 * blocks the worker until the refresh ends, and a successful refresh repeats the request.
 * onPostExecute toasts most errors and then always calls the listener.
 */
package com.prilavex.child.peiyin.model.task3;

import android.app.Application;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.welvonor.publicutils.ToastUtils2;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.model.entity.RefreshToken;
import com.prilavex.child.peiyin.model.entity.User;
import com.prilavex.child.peiyin.model.net.base.HttpHelper;
import com.prilavex.child.peiyin.model.net.base.OperationFailedException;
import com.prilavex.child.peiyin.model.net.request.RefreshTokenThread;
import com.prilavex.child.peiyin.model.net.request.Server;
import com.prilavex.child.peiyin.model.proxy.UserProxy;
import com.prilavex.child.peiyin.model.task.OnLoadFinishListener;
import com.prilavex.child.peiyin.util.ErrorMessages;
import com.prilavex.child.peiyin.util.JsonFieldReader;
import com.prilavex.child.peiyin.util.Logger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class HttpTask extends AsyncTask<Void, Void, Object> {

	private static final String TAG = "HttpTask";
	TaskBuilder mTaskBuilder;

	private Application mApplication;

	/**
	 * Set in doInBackground and read in onPostExecute to decide the toast.
	 */
	private String mErrorMessage;

	private boolean mShowToast = true;

	/**
	 * Non-null only while a refresh is running; addLock waits while it is set, and both refresh
	 * callbacks clear it before waking waiters.
	 */
	private RefreshTokenThread refreshTokenThread;

	/**
	 * Cleared before a refresh starts and set true only on refresh success, so after waiting it
	 * tells handleStatusCode which exception to throw.
	 */
	private boolean isAuthTokenAvailable = true;

	/**
	 * One private monitor per waiting call; the list itself is the guard for adding and clearing.
	 */
	private List<Object> threadLocks = new ArrayList<Object>();

	private HttpTask(TaskBuilder taskBuilder) {
		this.mTaskBuilder = taskBuilder;
		mApplication = IShowDubbingApplication.getInstance();
	}

	public static class TaskBuilder {

		/**
		 * HTTP_GET is 0.
		 */
		public static final int HTTP_GET = 0;

		/**
		 * HTTP_POST is 1.
		 */
		public static final int HTTP_POST = 1;

		private static final String HTTP_KEY_UID = "uid";

		private static final String HTTP_KEY_AUTH_TOKEN = "auth_token";

		private static final String HTTP_KEY_REFRESH_TOKEN = "refresh_token";

		private String mUrl;

		/**
		 * doInBackground only tests for 0, so any other value, not just HTTP_POST, sends a POST.
		 */
		private int mHttpType;

		/**
		 * Starts with three entries added by the constructor, in order auth_token, refresh_token,
		 * uid.
		 */
		private List<NameValuePair> mParams = new ArrayList<NameValuePair>();

		private Type mType;

		private OnLoadFinishListener mOnLoadFinishListener;

		public String mTaskName;

		/**
		 * Creates a builder pre-filled with the current user's credentials.
		 */
		public TaskBuilder() {
			super();

			initUserData();
		}

		private void initUserData() {
			// Read when the builder is created, so the request carries the tokens current at that
			// moment rather than when the task runs.
			User user = UserProxy.getInstance().getUser();
			setAuthToken(user.auth_token);
			setRefreshToken(user.refresh_token);
			setUid(user.uid);
		}

		/**
		 * set task name.
		 * 
		 */
		public void setTaskName(String name) {
			mTaskName = name;
		}

		/**
		 * set Http Type, 0 means get method, 1 means post method.
		 * 
		 */
		public void setHttpType(int type) {
			mHttpType = type;
		}

		/**
		 * set Http Url.
		 * 
		 */
		public void setUrl(String url) {
			mUrl = url;
		}

		/**
		 * set auth token.
		 * 
		 * @param authToken
		 */
		private void setAuthToken(String authToken) {
			addParam(new BasicNameValuePair(HTTP_KEY_AUTH_TOKEN, authToken));
		}

		/**
		 * set refresh token.
		 * 
		 * @param refreshToken
		 */
		private void setRefreshToken(String refreshToken) {
			addParam(new BasicNameValuePair(HTTP_KEY_REFRESH_TOKEN, refreshToken));
		}

		/**
		 * set uid.
		 * 
		 * @param uid
		 */
		private void setUid(int uid) {
			addParam(new BasicNameValuePair(HTTP_KEY_UID, String.valueOf(uid)));
		}

		/**
		 * add Param of net.
		 * 
		 */
		private void addParam(BasicNameValuePair pram) {
			mParams.add(pram);
		}

		/**
		 * new an HttpTask Instance with TaskBuilder.
		 * 
		 */
		public HttpTask build() {
			return new HttpTask(this);
		}

		/**
		 * set Type of convert.
		 * 
		 */
		public void setType(Type type) {
			mType = type;
		}

		/**
		 * set OnLoadFinishListener.
		 * 
		 */
		public void setOnLoadFinishListener(OnLoadFinishListener lis) {
			mOnLoadFinishListener = lis;
		}

	}

	@Override
	protected Object doInBackground(Void... params) {
		Object obj = null;
		String json = null;

		try {
			// GET folds the parameters into the URL through Server.getUrl; POST passes the raw URL
			// and the parameter list to httpPostRequestJson.
			json = mTaskBuilder.mHttpType == 0
					? HttpHelper.getInstance().httpGetRequestJson(Server.getUrl(mTaskBuilder.mUrl, mTaskBuilder.mParams))
					: HttpHelper.getInstance().httpPostRequestJson(mTaskBuilder.mUrl, mTaskBuilder.mParams);
			json = checkRespone(json);
			obj = JsonConvertor.getInstance().convertJsonToObject(mTaskBuilder.mType, json);
		} catch (Exception e) {
			// Any failure, including a JSON parse error, lands here and leaves obj null unless the
			// retry below succeeds.
			mErrorMessage = ErrorMessages.getMessage(e);
			// the auth token was refreshed: repeat the request with the new token
			if (TextUtils.equals(mErrorMessage, mApplication.getString(R.string.error_try_again))) {
				// Cleared so a retry that succeeds shows no toast; a retry that fails sets its own
				// message. Each further 403 with a successful refresh adds one more nested call.
				mErrorMessage = null;
				obj = (Object) doInBackground();
			}
		}
		return obj;
	}

	/**
	 * 检查响应
	 * 
	 * @param json
	 * @throws Exception
	 */
	private String checkRespone(String json) throws Exception {
		if (null == json || json.equals("")) {
			Logger.warn(TAG, "checkRespone null == json || json.equals(\"\")");
			throw new Exception(mApplication.getString(R.string.error_web_response_null));
		}
		// Keys are found by substring search, not parsing. With no "status" the body is returned
		// whole. With "status" but no "data" the status is checked and the whole body is still
		// returned. With both, for example {"status":"1","data":{"a":2}}, the value of data,
		// {"a":2}, is returned as text.
		if (!json.contains("status")) {
			Logger.warn(TAG, "handleStatusCode json not status");
		} else if (!json.contains("data")) {
			Logger.warn(TAG, "handleStatusCode json not contains(\"data\")");
			// The boolean result is ignored here, so a 403 for a guider user still passes the
			// whole body on.
			handleStatusCode(json);
		} else {
			if (!handleStatusCode(json)) {
				// Reached only when handleStatusCode returns false, which in the code it calls
				// means a 403 for a guider user.
				throw new Exception("");
			} else {
				JSONObject object = new JSONObject(json);
				json = object.getString("data");
			}
		}
		return json;
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);

		// Runs on the main thread, so the toast can be shown directly.
		if (checkShowToast()) {
			ToastUtils2.show(mApplication, mErrorMessage);
		}
		if (mTaskBuilder.mOnLoadFinishListener != null) {
			// Called on failure too, with a null result.
			mTaskBuilder.mOnLoadFinishListener.onLoadFinished(mTaskBuilder.mTaskName, result);
		}
	}

	/**
	 * 处理状态码
	 * 
	 * @throws Exception
	 */
	private boolean handleStatusCode(String json) throws Exception {
		JSONObject jsonObject = new JSONObject(json);
		if (jsonObject != null) {
			// Status is compared as trimmed text: "1" succeeds, "403" takes the token path, and
			// any other value throws OperationFailedException carrying the "msg" field.
			String status = JsonFieldReader.getString(jsonObject, "status").trim();
			if (status.equals("1")) {
				return true;
			} else if (status.equals("403")) {
				User user = UserProxy.getInstance().getUser();
				// A guider user skips the refresh and gets false, with no exception.
				boolean expired = User.isGuiderUser(user);
				if (!expired) {
					getRefreshToken();
					// The flag now reflects how the blocking refresh ended: success throws
					// error_try_again, which makes doInBackground repeat the request; failure
					// throws error_repeat_request, which is not retried.
					if (isAuthTokenAvailable) {
						throw new Exception(mApplication.getString(R.string.error_try_again));
					} else {
						throw new Exception(mApplication.getString(R.string.error_repeat_request));
					}
				}
				return false;
			} else {
				throw new OperationFailedException(JsonFieldReader.getString(jsonObject, "msg"));
			}
		}
		return false;
	}

	private void getRefreshToken() {
		// Set false first so that a wake-up caused by a failed refresh, or an interrupted wait,
		// reads as unavailable.
		isAuthTokenAvailable = false;
		// Only one refresh thread runs per HttpTask; a call made while one is running just waits
		// for it.
		if (refreshTokenThread == null) {
			refreshTokenThread = new RefreshTokenThread() {
				@Override
				public void OnRefreshSuccess(RefreshToken result) {
					// The new tokens are added to the builder's parameters for the retry, and the
					// stored user is updated as well.
					mTaskBuilder.setRefreshToken(result.refresh_token);
					mTaskBuilder.setAuthToken(result.auth_token);
					isAuthTokenAvailable = true;
					User user = UserProxy.getInstance().getUser();
					user.auth_token = result.auth_token;
					user.refresh_token = result.refresh_token;
					UserProxy.getInstance().setUser(user);
					Logger.debug(TAG, "notifyWaitThread" + System.currentTimeMillis());
					// Cleared before notifying so the while loop in addLock exits once woken.
					refreshTokenThread = null;
					notifyWaitThread();
				}

				@Override
				public void OnRefreshError(int status, String msg) {
					// The failure path is posted to the main handler, so the worker stays blocked
					// until the main thread has shown the login dialog and run the reset and
					// notify.
					IShowDubbingApplication.getInstance().getHandler().post(new Runnable() {

						@Override
						public void run() {
							IShowDubbingApplication.getInstance().showLoginDialog(R.string.auth_empire);
							isAuthTokenAvailable = false;
							refreshTokenThread = null;
							notifyWaitThread();
						}
					});
				}
			};
			refreshTokenThread.start();
		}
		addLock();
	}

	// blocks the calling thread until the token refresh finishes
	private void addLock() {
		// A fresh monitor for each call. It is held while it is registered and then released only
		// inside wait(), so notifyWaitThread cannot notify before the wait starts. If the refresh
		// has already ended, refreshTokenThread is null and the loop is skipped. The loop also
		// guards against spurious wake-ups.
		Object lock = new Object();
		try {
			synchronized (lock) {
				synchronized (threadLocks) {
					threadLocks.add(lock);
				}
				while (refreshTokenThread != null) {
					lock.wait();
				}
			}
		} catch (InterruptedException e) {
			// An interrupt ends the wait early, and the caller then continues with whatever
			// isAuthTokenAvailable holds at that moment.
			e.printStackTrace();
		}
	}

	private void notifyWaitThread() {
		synchronized (threadLocks) {
			for (Object lock : threadLocks) {
				synchronized (lock) {
					// notify rather than notifyAll is enough, because each monitor has at most one
					// waiter.
					lock.notify();
				}
			}
			// Emptied so that monitors already woken are not notified again by a later refresh.
			threadLocks.clear();
		}
	}

	private boolean checkShowToast() {
		// A toast appears only for a non-empty message that contains neither the no_more_data text
		// nor the error_user text.
		return mShowToast && !TextUtils.isEmpty(mErrorMessage)
				&& !mErrorMessage.contains(mApplication.getString(R.string.no_more_data))
				&& !mErrorMessage.contains(mApplication.getString(R.string.error_user));
	}
}
