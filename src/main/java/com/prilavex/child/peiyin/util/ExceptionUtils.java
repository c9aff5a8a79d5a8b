/*
 * Turns an exception into text for the user: HTTP and operation-failure exceptions keep their own
 * message, known parse and network types map to fixed string resources, and anything else gets a
 * generic "unknown error" string.
 */
package com.prilavex.child.peiyin.util;

import com.google.gson.JsonSyntaxException;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.model.net.base.OperationFailedException;
import com.prilavex.child.peiyin.net.util.HttpException;

import java.io.IOException;
import java.text.ParseException;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;

public class ExceptionUtils {

	public static String formatExceptionMessage(Exception e) {
		String str = "";

		// The instanceof checks run in order and the first match wins, so an exception that is a
		// subtype of several listed classes gets the text of the earliest branch.
		if (e instanceof HttpException) {
			str = e.getMessage();
		} else if (e instanceof  OperationFailedException) {
			str = e.getMessage();
		} else if (e instanceof JSONException) {
			// Resource strings are loaded through the application singleton, so that singleton
			// must exist before this is called.
			str = IShowDubbingApplication.getInstance().getContext()
					.getString(R.string.intl_analyse_failed);
		} else if (e instanceof IOException) {
			str = IShowDubbingApplication.getInstance().getContext()
					.getString(R.string.intl_cache_useble);
		} else if (e instanceof ClientProtocolException) {
			str = IShowDubbingApplication.getInstance().getContext()
					.getString(R.string.intl_connect_wrong);
		} else if (e instanceof ParseException) {
			str = IShowDubbingApplication.getInstance().getContext()
					.getString(R.string.intl_time_wrong);
		} else if (e instanceof JsonSyntaxException) {
			str = IShowDubbingApplication.getInstance().getContext()
					.getString(R.string.intl_json_error);
		} else {
			// Fallback for every type not listed above.
			str = IShowDubbingApplication.getInstance().getContext()
					.getString(R.string.intl_unknow_wrong);
		}

		return str;
	}
}
