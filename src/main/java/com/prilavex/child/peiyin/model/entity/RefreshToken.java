/*
 * Serializable bundle of an auth token, a refresh token and four upload-related token strings,
 * without logic.
 */
package com.prilavex.child.peiyin.model.entity;

import java.io.Serializable;

public class RefreshToken implements Serializable {

	public String auth_token;
	public String refresh_token;
	public String upload_msgtoken;
	public String upload_token;
	public String upload_pictoken;
	public String video_upload_token;
}
