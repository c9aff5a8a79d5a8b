/*
 * Contract for an HTTP helper whose GET and POST calls return the response body as a string or
 * throw HttpException, with a settable timeout.
 */
package com.prilavex.child.peiyin.net.util;

import java.util.List;

import org.apache.http.NameValuePair;

public interface IRequestTool {
	String httpGetRequestJson(String uriStr) throws HttpException;
	String httpsGetRequest(String uriStr) throws HttpException;
	String httpsPostRequest(String uriStr,String json) throws HttpException;
	String httpPostRequestJson(String uriStr, List<NameValuePair> params) throws HttpException;
	void setTimeout(int timeout);
}
