/*
 * Serializable holder of the auth, refresh and upload tokens; @Keep stops code shrinking from
 * removing or renaming it or its fields.
 */
package com.fz.childmodule.login.data.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class RefreshToken implements Serializable{
    public String auth_token;
    public String refresh_token;
    public String upload_pictoken;
    public String upload_msgtoken;
    public String upload_token;
    public String video_upload_token;

}
